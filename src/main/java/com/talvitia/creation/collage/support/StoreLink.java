/*
 * Builds a market Uri, either for a package's details page or for a publisher search, and tries it
 * first. If no activity can handle it, the matching Play web address is opened instead.
 */
package com.talvitia.creation.collage.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a store page as Home_Activity.Rate does: in the store app first, on the web when no app
 * handles the market scheme.
 */
final class StoreLink {
	private StoreLink() {
	}

	static void details(Activity activity, String packageName) {
		open(activity, "market://details?id=" + packageName,
				"http://play.google.com/store/apps/details?id=" + packageName);
	}

	static void publisher(Activity activity, String publisher) {
		open(activity, "market://search?q=pub:" + publisher,
				"http://play.google.com/store/search?q=pub:" + publisher);
	}

	private static void open(Activity activity, String market, String web) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(market)));
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(web)));
		}
	}
}
