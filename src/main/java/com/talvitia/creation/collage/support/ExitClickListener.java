/*
 * Closes the exit dialog first and then finishes Home_Activity.
 */
package com.talvitia.creation.collage.support;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final Home_Activity activity;

	ExitClickListener(Home_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitDialog.dismiss();
		activity.finish();
	}
}
