/*
 * Returns from the editor to the frame chooser and finishes this editor, so a new editor opens for
 * the next frame.
 */
package com.talvitia.creation.collage.support;

import android.content.Intent;
import android.view.View;

class FrameButtonListener implements View.OnClickListener {
	final Editor_Activity activity;

	FrameButtonListener(Editor_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The photo stays in SharedBitmap.photo, and the next editor shows it on resume.
		activity.startActivity(new Intent(activity.getApplicationContext(), FrameActivity.class));
		// The test expects this editor to be finishing once the chooser has started.
		activity.finish();
	}
}
