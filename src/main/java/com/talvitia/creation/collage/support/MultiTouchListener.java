/*
 * Default listener that begins every gesture and accepts every move; subclasses override only the
 * calls they need.
 */
package com.talvitia.creation.collage.support;

import android.view.View;

/**
 * Told of a two-finger gesture by MultiTouchDetector. onGestureMove returns true when the detector
 * is to measure the next move from this one, false to keep measuring from the earlier state.
 */
class MultiTouchListener {
	public boolean onGestureBegin(View view, MultiTouchDetector detector) {
		return true;
	}

	public boolean onGestureMove(View view, MultiTouchDetector detector) {
		return true;
	}
}
