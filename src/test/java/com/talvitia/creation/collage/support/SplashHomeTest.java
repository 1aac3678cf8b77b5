/*
 * Tests for the splash screen Justin_Screen and for Home. The splash is expected to start Home
 * once its interstitial closes, or after nine seconds when no ad loads, and never after back.
 * Home's buttons and exit dialog are checked by the intents they start. These rely on the stub
 * InterstitialAd, which loads on the main looper and closes at once when shown, and which fails
 * when offline() removes the active network.
 */
package com.talvitia.creation.collage.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashHomeTest {

	@Before
	public void reset() {
		// The last test expects Home, when reached from the last screen, to leave this static flag
		// true, so it is set again for every test.
		Last_Activity.sSkipHomeAd = true;
	}

	private static Home_Activity home() throws Exception {
		Justin_Screen splash = Screens.launch();
		// With the network online by default, the splash is expected to have finished during the
		// looper run inside launch.
		assertTrue(splash.isFinishing());
		return Screens.next();
	}

	private static String viewed() {
		// Consumes the next started intent and returns its data address.
		return Screens.nextIntent().getDataString();
	}

	@Test
	public void splashGoesHomeWhenItsAdCloses() throws Exception {
		assertNotNull(home());
		assertNull("Home is started once", Screens.nextIntent());
	}

	private static void offline() {
		ConnectivityManager network = (ConnectivityManager) Screens.app()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the stub's loadAd report a failure instead of a load.
		shadowOf(network).setActiveNetworkInfo(null);
	}

	@Test
	public void splashGoesHomeAfterNineSecondsWhenNoAdLoads() throws Exception {
		offline();
		Justin_Screen splash = Screens.launch();
		// Running 8.9 s and then 0.1 s brackets the nine-second timeout: nothing is started at 8.9
		// s, and Home is started at 9 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8900));
		assertNull(Screens.nextIntent());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(splash.isFinishing());
		assertEquals(Home_Activity.class.getName(), Screens.nextIntent().getComponent().getClassName());
		assertNull("the timeout and the failed load go home once", Screens.nextIntent());
	}

	@Test
	public void backOnSplashBeforeTheNineSecondsStartsNoHome() throws Exception {
		offline();
		ActivityController<Justin_Screen> splash = Robolectric.buildActivity(Justin_Screen.class,
				Screens.app().getPackageManager().getLaunchIntentForPackage(Screens.app().getPackageName()))
				.setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		splash.get().onBackPressed();
		assertTrue(splash.get().isFinishing());
		// Ending the screen matters here: the pending timeout must not start Home afterwards,
		// which the 20 s of looper time below would expose.
		splash.pause().stop().destroy(); // as Android ends a finished screen
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		assertNull(Screens.nextIntent());
	}

	@Test
	public void homeButtonsStartFolderAndRateAndFramesGoBackHome() throws Exception {
		Home_Activity home = home();
		home.findViewById(R.id.rate).performClick();
		assertEquals("market://details?id=" + home.getPackageName(), viewed());
		home.findViewById(R.id.folder).performClick();
		// The folder button keeps Home alive, while start finishes Home before the frame screen
		// comes up.
		assertFalse(home.isFinishing());
		assertTrue(Screens.next() instanceof User_Work_Activity);
		home.findViewById(R.id.start).performClick();
		assertTrue(home.isFinishing());
		FrameActivity frames = Screens.next();
		frames.onBackPressed();
		assertTrue(frames.isFinishing());
		assertEquals(Home_Activity.class.getName(), Screens.nextIntent().getComponent().getClassName());
	}

	@Test
	public void rateFallsBackToTheWebWithoutAStoreApp() throws Exception {
		Home_Activity home = home();
		String web = "http://play.google.com/store/apps/details?id=" + home.getPackageName();
		Screens.onlyBrowser(web);
		home.findViewById(R.id.rate).performClick();
		assertEquals(web, viewed());
	}

	@Test
	public void exitDialogLinksExitAndCancel() throws Exception {
		Home_Activity home = home();
		home.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The two ad links open store pages for the packages named in the resources.
		dialog.findViewById(R.id.ads1).performClick();
		assertEquals("market://details?id=" + home.getString(R.string.ads1_package), viewed());
		dialog.findViewById(R.id.ads2).performClick();
		assertEquals("market://details?id=" + home.getString(R.string.ads2_package), viewed());
		dialog.findViewById(R.id.cancle).performClick();
		assertFalse(dialog.isShowing());
		// Cancel closes the dialog but still finishes Home and starts a fresh Home, which the next
		// line picks up.
		assertTrue(home.isFinishing());
		Home_Activity again = Screens.next();
		again.onBackPressed();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.exit).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(again.isFinishing());
		assertNull(Screens.nextIntent());
	}

	@Test
	public void homeLoadsItsInterstitialOnlyWhenReachedFromTheLastScreen() throws Exception {
		// Reached from the splash, Home holds no interstitial.
		assertNull(home().interstitialAd);
		Last_Activity last = Screens.start(new Intent(Screens.app(), Last_Activity.class));
		last.findViewById(R.id.btn_home).performClick();
		Home_Activity home = Screens.next();
		assertNotNull(home.interstitialAd);
		assertTrue(Last_Activity.sSkipHomeAd);
	}
}
