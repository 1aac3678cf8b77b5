/*
 * Scans one file path into the media store. setScanner must be called before the connection
 * connects, because the scan starts in onMeasure-free callback onMediaScannerConnected and the
 * connection is closed once the scan for that same path completes.
 */
package com.talvitia.creation.collage.support;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient 
{
    MediaScannerConnection scanner;
    String path;
    
    public MediaScanner(String path) 
    {
        this.path = path;
    }
    
    public void setScanner(MediaScannerConnection scanner) 
    {
        this.scanner = scanner;
    }
    
    @Override
	public void onMediaScannerConnected() 
    {
    	scanner.scanFile(this.path, null);
	}

	@Override
	public void onScanCompleted(String path, Uri uri) 
	{
	    // Only a completion for the stored path disconnects.
	    if(path.equals(this.path)) 
	    {
	    	scanner.disconnect();
	    }
	}
}
