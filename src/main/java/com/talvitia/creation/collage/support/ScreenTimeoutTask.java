package com.talvitia.creation.collage.support;

class ScreenTimeoutTask implements Runnable {
	final Justin_Screen screen;
	
	ScreenTimeoutTask(Justin_Screen screen) {
		this.screen = screen;
	}
	
	@Override
	public void run() {
		// Does nothing if navigatedAway was cleared before the delay ran, as ScreenAdListener does
		// when it shows the ad.
		if (screen.navigatedAway)
			screen.goHome();
	}
}
