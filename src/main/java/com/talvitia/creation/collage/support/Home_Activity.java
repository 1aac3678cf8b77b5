/*
 * Home screen: Start, Folder and Rate each take the clicked View and open the frame list, the
 * user's work, or the app's store page. Back opens an exit dialog with four buttons instead of
 * leaving. A banner and an AdHelper load run on every creation, while the interstitial loads only
 * as the existing comment below describes.
 */
package com.talvitia.creation.collage.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Home_Activity extends Activity {
	Dialog exitDialog;
	boolean showAd = true;
	String tag = "Home_Activity ::";
	InterstitialAd interstitialAd;

	/**
	 * The dialog's four buttons each get their own listener class built with this activity.
	 */
	private void showExitDialog() {
		exitDialog = new Dialog(this);
		exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		exitDialog.setContentView(R.layout.exit_dialog);
		exitDialog.findViewById(R.id.ads1).setOnClickListener(
				new Ads1ClickListener(this));
		exitDialog.findViewById(R.id.ads2).setOnClickListener(
				new Ads2ClickListener(this));
		exitDialog.findViewById(R.id.exit).setOnClickListener(
				new ExitClickListener(this));
		exitDialog.findViewById(R.id.cancle).setOnClickListener(
				new HomeClickListener(this));
		exitDialog.show();
	}

	/**
	 * This activity is not finished, so back from the work screen returns here.
	 */
	public void Folder(View v) {
		showAd = false;
		Intent intent = new Intent(getApplicationContext(),
				User_Work_Activity.class);
		startActivity(intent);

	}

	/**
	 * Tries the store app through the market: scheme first; if no app handles it,
	 * ActivityNotFoundException sends the same package id to the store's web page instead.
	 */
	public void Rate(View v) {
		Uri uri = Uri.parse("market://details?id="
				+ getApplicationContext().getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ getApplicationContext().getPackageName())));
		}
	}

	public void Start(View v) {
		showAd = false;
		Intent intent = new Intent(getApplicationContext(),
				FrameActivity.class);
		startActivity(intent);
		// Finishing here leaves the frame list as the only entry, and its own back handling
		// reopens the home screen.
		finish();
	}

	@Override
	public void onBackPressed() {
		showAd = false;
		showExitDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// The interstitial loads only while Last_Activity.sSkipHomeAd is false. Setting it
		// below stops later Home_Activity creations from loading another until that flag is
		// cleared.
		if (!Last_Activity.sSkipHomeAd) {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
			interstitialAd.setAdListener(new HomeAdListener(this));
			interstitialAd.loadAd(new AdRequest.Builder().build());

			Last_Activity.sSkipHomeAd = true;
		}
		AdHelper helper = new AdHelper(this);
		helper.setAdLoadedListener(new HomeAdLoadedListener(this));
		helper.load();
	}
}
