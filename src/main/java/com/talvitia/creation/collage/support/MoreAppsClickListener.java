/*
 * On a tap, opens the store search for apps by the publisher named in the account_name string.
 */
package com.talvitia.creation.collage.support;

import android.view.View;

class MoreAppsClickListener implements View.OnClickListener {
	final User_Work_Activity activity;

	MoreAppsClickListener(User_Work_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		StoreLink.publisher(activity, activity.getString(R.string.account_name));
	}
}
