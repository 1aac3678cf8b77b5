/*
 * Handles FrameActivity's helper interstitial, reading the showAd flag only once the ad has
 * loaded.
 */
package com.talvitia.creation.collage.support;

import com.google.android.gms.ads.InterstitialAd;

class FrameAdLoadedListener implements AdHelper.Callback {
	final FrameActivity activity;

	FrameAdLoadedListener(FrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded(InterstitialAd ad) {
		// Shown only while showAd holds, as the screen's own interstitial is.
		if (activity.showAd)
			ad.show();
	}
}
