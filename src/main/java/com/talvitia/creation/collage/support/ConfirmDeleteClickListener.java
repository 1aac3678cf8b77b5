/*
 * Deletes the saved picture for the position this listener was built with, closes the dialog and
 * rebuilds the screen.
 */
package com.talvitia.creation.collage.support;

import android.view.View;

import java.io.File;

class ConfirmDeleteClickListener implements View.OnClickListener {
	final User_Work_Activity activity;
	final int position;

	ConfirmDeleteClickListener(User_Work_Activity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The result of delete is not checked, so the screen is recreated either way.
		new File(activity.imagePaths[position]).delete();
		activity.deleteDialog.dismiss();
		// Created again, the screen lists the folder anew and shows the empty layout when none
		// is left.
		activity.recreate();
	}
}
