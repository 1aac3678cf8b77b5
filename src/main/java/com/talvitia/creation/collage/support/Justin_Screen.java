/*
 * Splash screen: it requests an interstitial, starts a nine-second timeout, runs an AdHelper load,
 * and goHome moves on to the home screen. waiting is true while an ad request is pending, and
 * goHome and onDestroy clear it.
 */
package com.talvitia.creation.collage.support;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Justin_Screen extends Activity {
	InterstitialAd interstitialAd;
	boolean waiting = false;

	final void goHome() {
		waiting = false;
		Intent intent = new Intent(Justin_Screen.this, Home_Activity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// requestWindowFeature must come before setContentView, so it runs first.
			super.onCreate(savedInstanceState);
			setContentView(R.layout.justin_screen);
			final Handler handler = new Handler();
			// 3000 * 3 gives a delay of 9000 ms before ScreenTimeoutTask runs.
			handler.postDelayed(new ScreenTimeoutTask(this), 3000 * 3);
			interstitialAd = new InterstitialAd(this);
			interstitialAd
					.setAdUnitId(getString(R.string.interstitial_full_screen));
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
			// waiting becomes true only after the load request; if setup throws earlier, it stays
			// false.
			waiting = true;
			interstitialAd.setAdListener(new ScreenAdListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs even when the try above failed, because it sits outside the try.
		AdHelper helper = new AdHelper(this);
		helper.setAdLoadedListener(new ScreenAdLoadedListener(this));
		helper.load();
	}

	@Override
	protected void onDestroy() {
		// Left before the ad or the nine seconds: the timeout and retry tasks still pending must
		// not go home.
		waiting = false;
		super.onDestroy();
	}
}
