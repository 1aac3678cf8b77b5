/*
 * Closes the delete dialog and leaves the file and the grid as they are.
 */
package com.talvitia.creation.collage.support;

import android.view.View;

class CancelDeleteClickListener implements View.OnClickListener {
	final User_Work_Activity activity;

	CancelDeleteClickListener(User_Work_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.deleteDialog.dismiss();
	}
}
