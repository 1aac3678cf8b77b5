/*
 * Stand-in for the Google Mobile Ads service, which no public registry serves. The app builds and
 * runs against these few classes; they show no ads and reach no network.
 */
package com.google.android.gms.ads;

/** Stand-in: the callbacks an ad reports; each does nothing unless overridden. */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}
}
