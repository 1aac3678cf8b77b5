/*
 * Handles User_Work_Activity's helper interstitial, reading the showAd flag only once the ad has
 * loaded.
 */
package com.talvitia.creation.collage.support;

import com.google.android.gms.ads.InterstitialAd;

class WorkAdCallback implements AdHelper.Callback {
	final User_Work_Activity activity;

	WorkAdCallback(User_Work_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded(InterstitialAd ad) {
		// Shown only while showAd holds, as the screen's own interstitial is.
		if (activity.showAd)
			ad.show();
	}
}
