/*
 * Only opens the editor's color picker.
 */
package com.talvitia.creation.collage.support;

import android.view.View;

class TextColorLayoutListener implements View.OnClickListener {
	final Editor_Activity activity;

	TextColorLayoutListener(Editor_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showColorPicker();
	}
}
