package com.talvitia.creation.collage.support;

class RetryLoadTask implements Runnable {
	final ScreenAdListener adListener;
	
	RetryLoadTask(ScreenAdListener adListener) {
		this.adListener = adListener;
	}

	@Override
	public void run() {
		// Does not reload the ad; it only calls goHome if waiting is still set.
		if (adListener.screen.waiting) 
			adListener.screen.goHome();
	}
}
