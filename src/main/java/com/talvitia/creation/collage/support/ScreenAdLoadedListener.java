/*
 * Shows the second interstitial only if it is ready and the splash is still waiting. It clears
 * waiting before showing, so a later call finds the flag false and shows nothing.
 */
package com.talvitia.creation.collage.support;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the splash's second interstitial like ScreenAdListener shows the first, and goes home when
 * it closes.
 */
class ScreenAdLoadedListener extends ScreenAdListener implements AdHelper.Callback {

	ScreenAdLoadedListener(Justin_Screen screen) {
		super(screen);
	}

	@Override
	public void onAdLoaded(InterstitialAd ad) {
		if (ad.isLoaded() && screen.waiting) {
			screen.waiting = false;
			// Replaces AdHelper as the ad's listener, so the close reaches the inherited
			// ScreenAdListener callbacks.
			ad.setAdListener(this);
			ad.show();
		}
	}
}
