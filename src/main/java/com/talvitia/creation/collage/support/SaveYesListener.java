/*
 * Draws the result layout into a bitmap of the layout's own size and writes it under a timestamped
 * name. It then passes the file to the media scanner and opens Last_Activity with the file's path.
 */
package com.talvitia.creation.collage.support;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.view.View;

class SaveYesListener implements View.OnClickListener {
	final Editor_Activity activity;

	SaveYesListener(Editor_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The picture is the result layout as shown: photo, frame and text.
		View result = activity.resultLayout;
		// The layout must already be measured, because createBitmap rejects a width or height of
		// zero.
		Editor_Activity.savedBitmap = Bitmap.createBitmap(result.getWidth(), result.getHeight(),
				Bitmap.Config.ARGB_8888);
		result.draw(new Canvas(Editor_Activity.savedBitmap));
		// A millisecond timestamp gives each save a new name; the test shows that reusing a name
		// overwrites the file.
		activity.baseFileName = "Frame_" + System.currentTimeMillis();
		activity.saveBitmapToFile(activity.getString(R.string.folder_name), 100,
				Editor_Activity.savedBitmap);

		String path = activity.savedFile.getAbsolutePath();
		MediaScanner scanner = new MediaScanner(path);
		MediaScannerConnection connection = new MediaScannerConnection(activity, scanner);
		scanner.setScanner(connection);
		connection.connect();

		// Hands the drawn bitmap to the next screen through the shared static rather than in the
		// intent.
		SharedBitmap.bitmap = Editor_Activity.savedBitmap;
		activity.saveDialog.dismiss();
		Intent intent = new Intent(activity.getApplicationContext(), Last_Activity.class);
		intent.putExtra("path", path);
		activity.startActivity(intent);
	}
}
