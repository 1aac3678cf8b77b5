/*
 * Stand-in for the Google Mobile Ads service, which no public registry serves. The app builds and
 * runs against these few classes; they show no ads and reach no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in: the banner's place in a layout, left empty. */
public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * No banner loads here, unlike the real AdView.
	 */
	public void loadAd(AdRequest request) {
	}
}
