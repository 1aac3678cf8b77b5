/*
 * Static helpers that follow the app from screen to screen. Robolectric only records the intents
 * the app starts, and next() pops the next recorded intent and starts it through start().
 * nextIntent() also removes the intent it returns, so an intent that was read can no longer be
 * started with next(). start() runs the main looper after setup, so work the new screen posted is
 * done before a test looks at it.
 */
package com.talvitia.creation.collage.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: starts screens the way Android does, from the intents the app sends. */
final class Screens {
	private Screens() {
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the screen an intent names and lets the main looper run. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(Intent intent) throws Exception {
		// The intent must name its class explicitly; an implicit intent has no component and fails
		// here.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// setup() takes the activity through create, start, resume and visible.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** The launcher's screen, as a tap on the app's icon starts it. */
	static <T extends Activity> T launch() throws Exception {
		return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
	}

	/** The next intent the app started, without starting it. */
	static Intent nextIntent() {
		return shadowOf(app()).getNextStartedActivity();
	}

	/** Starts the next screen the app asked for. */
	static <T extends Activity> T next() throws Exception {
		return start(nextIntent());
	}

	/** A device with a browser but no store app: only the web address can be opened. */
	static void onlyBrowser(String web) {
		// With checks on, starting an intent that no activity resolves throws, as on a device
		// without that app.
		shadowOf(app()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
	}
}
