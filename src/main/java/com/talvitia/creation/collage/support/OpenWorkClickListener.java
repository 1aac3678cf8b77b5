/*
 * Opens the saved-work gallery on click, clearing adEnabled first so the result screen's
 * interstitial won't appear later; the result screen itself is not finished.
 */
package com.talvitia.creation.collage.support;

import android.content.Intent;
import android.view.View;

class OpenWorkClickListener implements View.OnClickListener {
	final Last_Activity activity;
	
	OpenWorkClickListener(Last_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.adEnabled = false;
		Intent intent = new Intent(activity.getApplicationContext(), User_Work_Activity.class);
		activity.startActivity(intent);
	}
}
