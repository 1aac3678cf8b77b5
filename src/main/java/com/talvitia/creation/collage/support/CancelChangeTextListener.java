/*
 * Closes the change-text dialog without touching textContent, so the text stays as it was.
 */
package com.talvitia.creation.collage.support;

import android.view.View;

class CancelChangeTextListener implements View.OnClickListener {
	final Editor_Activity activity;

	CancelChangeTextListener(Editor_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.changeTextDialog.dismiss();
	}
}
