/*
 * Only opens the editor's change-text dialog.
 */
package com.talvitia.creation.collage.support;

import android.view.View;

class TextChangeLayoutListener implements View.OnClickListener {
	final Editor_Activity activity;

	TextChangeLayoutListener(Editor_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showChangeTextDialog();
	}
}
