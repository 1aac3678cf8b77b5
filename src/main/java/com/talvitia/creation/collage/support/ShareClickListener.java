/*
 * Shares a saved picture as a file Uri through a system chooser titled with the share string. The
 * static share method is also used for pictures in the saved-work grid.
 */
package com.talvitia.creation.collage.support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class ShareClickListener implements View.OnClickListener {
	final Last_Activity activity;

	ShareClickListener(Last_Activity activity) {
		this.activity = activity;
	}

	/** Offers the picture at path to the apps that take ACTION_SEND. */
	static void share(Activity activity, String path) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
	}

	@Override
	public void onClick(View v) {
		share(activity, activity.imagePath);
	}
}
