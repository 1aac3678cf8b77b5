/*
 * Closes the save dialog without drawing or writing anything, and leaves the editor open.
 */
package com.talvitia.creation.collage.support;

import android.view.View;

class SaveNoListener implements View.OnClickListener {
	final Editor_Activity activity;

	SaveNoListener(Editor_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveDialog.dismiss();
	}
}
