/*
 * Shows the finished collage from SharedBitmap.bitmap, loads a banner and an interstitial, and
 * wires the share, folder and home buttons to their listeners. The adEnabled flag is shared with
 * LastAdListener, and each navigation path clears it so an interstitial that finishes loading
 * after the user moves on is not shown.
 */
package com.talvitia.creation.collage.support;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Last_Activity extends Activity{
	
	boolean adEnabled = true;
	String imagePath;
	/**
	 * Static, so one value is shared by every instance; the home button sets it to false.
	 */
	static boolean sSkipHomeAd = true;
	ImageView finalImage;
	ImageView shareButton;
	ImageView folderButton;
	ImageView homeButton;
	InterstitialAd interstitialAd;
	@Override
	public void onBackPressed() {
		adEnabled = false;
		// Also finishes the editor screen when one is recorded, so going back does not return to
		// it.
		if(Editor_Activity.currentActivity != null) {
			Editor_Activity.currentActivity.finish();
		}
		startActivity(new Intent(getApplicationContext(), Home_Activity.class));
		finish();
		super.onBackPressed();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.last_activity);
		AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		
		//setup interstitial full screen ad
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		interstitialAd.setAdListener(new LastAdListener(this));
		AdRequest interstitialAdRequest = new AdRequest.Builder().build();
		// The interstitial starts loading here and LastAdListener decides on load whether to show
		// it.
		interstitialAd.loadAd(interstitialAdRequest);
		
		finalImage = (ImageView)findViewById(R.id.final_image);
		shareButton = (ImageView)findViewById(R.id.btn_share);
		folderButton = (ImageView)findViewById(R.id.btn_folder);
		homeButton = (ImageView)findViewById(R.id.btn_home);
		imagePath = getIntent().getStringExtra("path");
		
		finalImage.setImageBitmap(SharedBitmap.bitmap);
		
		
		shareButton.setOnClickListener(new ShareClickListener(this));
		folderButton.setOnClickListener(new OpenWorkClickListener(this));
		homeButton.setOnClickListener(new HomeNavClickListener(this));
		
		// A separate AdHelper load runs last, after the views are wired, and reports to
		// AdLoadedListener.
		AdHelper adHelper = new AdHelper(this);
		adHelper.setAdLoadedListener(new AdLoadedListener(this));
		adHelper.load();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the shared bitmap on every resume, so returning from another screen shows
		// whatever SharedBitmap.bitmap holds now.
		finalImage.setImageBitmap(SharedBitmap.bitmap);
	}
}
