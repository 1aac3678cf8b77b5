/*
 * Shows User_Work_Activity's own interstitial when it finishes loading, but only while showAd is
 * still set.
 */
package com.talvitia.creation.collage.support;

import com.google.android.gms.ads.AdListener;

class WorkAdListener extends AdListener {
	final User_Work_Activity activity;

	WorkAdListener(User_Work_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		// Back clears showAd, so an ad that finishes loading after the user leaves is not shown.
		if (activity.showAd)
			activity.interstitialAd.show();
	}
}
