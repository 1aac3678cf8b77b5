package com.talvitia.creation.collage.support;

class ScreenTimeoutTask implements Runnable {
	final Justin_Screen screen;
	
	ScreenTimeoutTask(Justin_Screen screen) {
		this.screen = screen;
	}
	
	@Override
	public void run() {
		// Does nothing if waiting was cleared before the delay ran, as ScreenAdListener does
		// when it shows the ad.
		if (screen.waiting)
			screen.goHome();
	}
}
