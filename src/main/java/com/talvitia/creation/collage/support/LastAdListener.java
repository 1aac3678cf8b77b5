/*
 * Shows the owning activity's interstitial as soon as it loads, unless adEnabled was cleared first
 * by back, home or folder navigation; load failures are ignored.
 */
package com.talvitia.creation.collage.support;

import com.google.android.gms.ads.AdListener;

class LastAdListener extends AdListener {
	final Last_Activity activity;
	
	LastAdListener(Last_Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAdLoaded() {
		if (activity.adEnabled)
			activity.interstitialAd.show();
    }

	@Override
	public void onAdFailedToLoad(int errorCode) {
	}
}
