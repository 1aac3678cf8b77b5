package com.talvitia.creation.collage.support;

import com.google.android.gms.ads.AdListener;

class HomeAdListener extends AdListener {
	final Home_Activity activity;
	
	HomeAdListener(Home_Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAdLoaded() {
		// Shows the interstitial only if showAd is set when loading finishes; load failures
		// are ignored.
		if (activity.showAd) 
			activity.interstitialAd.show();


	}

	@Override
	public void onAdFailedToLoad(int errorCode) {

	}
}
