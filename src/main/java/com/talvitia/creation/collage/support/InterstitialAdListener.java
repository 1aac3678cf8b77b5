package com.talvitia.creation.collage.support;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
	final FrameActivity activity;
	InterstitialAdListener(FrameActivity activity) {
		this.activity = activity;
	}
	public void onAdLoaded() {
		// Shows the ad only while showAd is set; the item click clears it before leaving.
		if (activity.showAd) activity.interstitialAd.show();
	}
	public void onAdFailedToLoad(int errorCode) {
	}
}
