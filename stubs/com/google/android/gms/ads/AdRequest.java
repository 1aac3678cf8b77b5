/*
 * Stand-in for the Google Mobile Ads service, which no public registry serves. The app builds and
 * runs against these few classes; they show no ads and reach no network.
 */
package com.google.android.gms.ads;

/** Stand-in: an ad request carries nothing. */
public final class AdRequest {
	public static final int ERROR_CODE_NETWORK_ERROR = 2;

	AdRequest() {
	}

	public static final class Builder {
		/**
		 * Empty here; the real request carries targeting.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
