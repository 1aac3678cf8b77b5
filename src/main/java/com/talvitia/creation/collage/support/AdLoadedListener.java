/*
 * Handles Last_Activity's helper interstitial, reading the adEnabled flag when the ad arrives
 * rather than when it was requested.
 */
package com.talvitia.creation.collage.support;

import com.google.android.gms.ads.InterstitialAd;

class AdLoadedListener implements AdHelper.Callback {
	final Last_Activity activity;

	AdLoadedListener(Last_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded(InterstitialAd ad) {
		// Shown only while adEnabled holds, as the screen's own interstitial is.
		if (activity.adEnabled)
			ad.show();
	}
}
