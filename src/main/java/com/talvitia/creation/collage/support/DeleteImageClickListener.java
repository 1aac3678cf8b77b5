/*
 * Opens the confirm dialog for this listener's grid position; ConfirmDeleteClickListener does the
 * deletion.
 */
package com.talvitia.creation.collage.support;

import android.view.View;

class DeleteImageClickListener implements View.OnClickListener {
	final User_Work_Activity activity;
	final int position;

	DeleteImageClickListener(User_Work_Activity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		activity.showDeleteDialog(position);
	}
}
