/*
 * Asks an image picker for a photo, with crop extras for a 1:1 crop at the editor's static image
 * size. It uses request code 1, which the test also checks.
 */
package com.talvitia.creation.collage.support;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PlusClickListener implements View.OnClickListener {
	final Editor_Activity activity;

	PlusClickListener(Editor_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A picker that crops writes the square result to the output file, which
		// onActivityResult reads back.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", Editor_Activity.imageWidth);
		intent.putExtra("outputY", Editor_Activity.imageHeight);
		// The picker writes to this Uri, and the test writes its PNG to the same Uri's path.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getOutputUri());
		activity.startActivityForResult(intent, 1);
	}
}
