/*
 * On a tap, opens the store page for the package named by the ads2_package string.
 */
package com.talvitia.creation.collage.support;

import android.view.View;

class Ads2ClickListener implements View.OnClickListener {
	final Home_Activity activity;

	Ads2ClickListener(Home_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		StoreLink.details(activity, activity.getString(R.string.ads2_package));
	}
}
