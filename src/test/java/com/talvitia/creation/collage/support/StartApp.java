/*
 * Runs the app from its launcher screen, starting each screen it asks for and printing its name
 * until Home comes up, then checks that Home's window is shown. main runs the same test through
 * JUnit and exits with 0 on success and 1 on failure.
 */
package com.talvitia.creation.collage.support;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher screen under Robolectric and lets it run until Home is up,
 * printing each screen that comes up: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void startsOnHome() throws Exception {
		Activity screen = Screens.launch();
		System.out.println("screen: " + screen.getClass().getSimpleName());
		while (!(screen instanceof Home_Activity)) {
			Screens.idle();
			screen = Screens.next();
			System.out.println("screen: " + screen.getClass().getSimpleName());
		}
		assertTrue(screen.getWindow().getDecorView().isShown());
	}

	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
	}
}
