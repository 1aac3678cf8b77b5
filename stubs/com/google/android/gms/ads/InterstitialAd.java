/*
 * Stand-in for the Google Mobile Ads service, which no public registry serves. The app builds and
 * runs against these few classes; they show no ads and reach no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in: a load reports onAdLoaded on the main looper, or onAdFailedToLoad with
 * ERROR_CODE_NETWORK_ERROR when the device is offline; show() reports onAdOpened, then onAdClosed,
 * as a user who closes the ad at once.
 */
public final class InterstitialAd {
	private AdListener listener = new AdListener() {
	};
	private final Context context;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	/**
	 * The id is ignored here, whereas the real class keeps it and needs it set before loadAd.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		NetworkInfo network = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		final boolean online = network != null && network.isConnected();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = online;
				if (online)
					listener.onAdLoaded();
				else
					listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded)
			return;
		loaded = false;
		listener.onAdOpened();
		listener.onAdClosed();
	}
}
