/*
 * Only opens the editor's save confirmation dialog.
 */
package com.talvitia.creation.collage.support;

import android.view.View;

class SaveButtonListener implements View.OnClickListener {
	final Editor_Activity activity;

	SaveButtonListener(Editor_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSaveDialog();
	}
}
