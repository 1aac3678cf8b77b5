/*
 * Handles a click by starting a new Home_Activity from the application context, finishing the
 * current activity, and then dismissing that activity's exit dialog.
 */
package com.talvitia.creation.collage.support;

import android.content.Intent;
import android.view.View;

class HomeClickListener implements View.OnClickListener {
	final Home_Activity activity;
	
	HomeClickListener(Home_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(), Home_Activity.class);
		activity.startActivity(intent);   
		activity.finish();
		activity.exitDialog.dismiss();
	}
}
