/*
 * Drives Justin_Screen's interstitial through its waiting flag. A load shows the ad only while
 * waiting, clearing the flag first, and closing the ad goes home. A failed load posts a
 * RetryLoadTask that goes home after 9000 ms if still waiting.
 */
package com.talvitia.creation.collage.support;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class ScreenAdListener extends AdListener {
	final Justin_Screen screen;
	
	ScreenAdListener(Justin_Screen screen) {
		this.screen = screen;
	}
    
    @Override
    public void onAdClosed() {
    	screen.goHome();
    }

	@Override
	public void onAdFailedToLoad(int errorCode) {
		Handler handler = new Handler();
        handler.postDelayed(new RetryLoadTask(this), 9000);
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
	}

	@Override
	public void onAdLoaded() {
		// Clearing waiting before show stops RetryLoadTask or a timeout from also going home.
		if (screen.interstitialAd.isLoaded() && screen.waiting) {
			screen.waiting = false;
			screen.interstitialAd.show();
		}
	}
}
