/*
 * Returns from the result screen to Home_Activity, first setting the shared sSkipHomeAd flag to
 * false and clearing adEnabled so a late-loading interstitial is not shown.
 */
package com.talvitia.creation.collage.support;

import android.content.Intent;
import android.view.View;

class HomeNavClickListener implements View.OnClickListener {
	final Last_Activity activity;
	
	HomeNavClickListener(Last_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	    Last_Activity.sSkipHomeAd = false;
	    activity.adEnabled = false;
		Intent intent = new Intent(activity.getApplicationContext(), Home_Activity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
