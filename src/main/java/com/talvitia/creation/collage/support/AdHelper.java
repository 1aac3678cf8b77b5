/*
 * Builds an interstitial for the activity's ad unit string and starts its request, with this
 * helper as the ad's listener. When the ad reports that it has loaded, the helper passes that same
 * interstitial to the Callback. Each call to load replaces the previous interstitial.
 */
package com.talvitia.creation.collage.support;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Requests one interstitial for a screen and hands it to the screen's listener once it has loaded.
 */
class AdHelper extends AdListener {
	/** Told when the interstitial has loaded; it decides whether to show it. */
	interface Callback {
		void onAdLoaded(InterstitialAd ad);
	}

	final Activity activity;
	Callback callback;
	InterstitialAd interstitialAd;

	AdHelper(Activity activity) {
		this.activity = activity;
	}

	void setAdLoadedListener(Callback callback) {
		this.callback = callback;
	}

	void load() {
		interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_full_screen));
		interstitialAd.setAdListener(this);
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onAdLoaded() {
		// The callback is read only here, so setAdLoadedListener must run before the load
		// finishes.
		callback.onAdLoaded(interstitialAd);
	}
}
