/*
 * Copies the dialog's text into the shared static textContent, then redraws it with the current
 * typeface, the static color and the stored size before closing the dialog.
 */
package com.talvitia.creation.collage.support;

import android.view.View;

class ContinueChangeTextListener implements View.OnClickListener {
	final Editor_Activity activity;

	ContinueChangeTextListener(Editor_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Editor_Activity.textContent = activity.changeEditText.getText().toString();
		activity.renderText(activity.currentTypeface, Editor_Activity.textColor,
				Editor_Activity.getSizePreference(activity.sizeKey, activity));
		activity.changeTextDialog.dismiss();
	}
}
