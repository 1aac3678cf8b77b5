/*
 * Shows a grid of frames from FrameAdapter with a banner ad, an interstitial and an AdHelper load,
 * and hands item clicks to FunctionItemClickListener. Back clears showAd and returns to the home
 * screen.
 */
package com.talvitia.creation.collage.support;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class FrameActivity extends Activity {

	InterstitialAd interstitialAd;

	boolean showAd = true;

	@Override
	public void onBackPressed() {
		showAd = false;

		Intent intent = new Intent(this, Home_Activity.class);
		// CLEAR_TOP brings back a Home_Activity already in the task and finishes the activities
		// above it instead of stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		// The default back handling then finishes this activity.
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frames);
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		interstitialAd = new InterstitialAd(this);
		// Insert the Ad Unit ID
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		interstitialAd.setAdListener(new InterstitialAdListener(this));	
		// Load ads into Interstitial Ads
		interstitialAd.loadAd(new AdRequest.Builder().build());
		GridView frames = (GridView) findViewById(R.id.grid_view);
		frames.setAdapter(new FrameAdapter(this));
		frames.setOnItemClickListener(new FunctionItemClickListener(this));
		AdHelper helper = new AdHelper(this);
		helper.setAdLoadedListener(new FrameAdLoadedListener(this));
		helper.load();
	}
}
