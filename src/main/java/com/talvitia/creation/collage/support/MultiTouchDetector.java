/*
 * Turns pointer events into a two-finger gesture. When the second finger goes down, the detector
 * measures the pair and asks the listener whether to begin. Each later move is measured again and
 * reported to the listener. The gesture ends when one of the first two fingers lifts, the last
 * finger lifts, or the event is cancelled. Scale is taken against keptSpan, which moves forward
 * only when the listener accepts a move.
 */
package com.talvitia.creation.collage.support;

import android.view.MotionEvent;
import android.view.View;

/**
 * Follows the first two fingers on a view: their focus, the vector between them and how far they
 * spread, in the view's own coordinates.
 */
class MultiTouchDetector {
	private final MultiTouchListener listener;
	private boolean inProgress;
	private float focusX;
	private float focusY;
	private final AngleTracker currentVector = new AngleTracker();
	private float currentSpan;
	private float keptSpan;

	MultiTouchDetector(MultiTouchListener listener) {
		this.listener = listener;
	}

	boolean onTouchEvent(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_POINTER_DOWN:
			// Only the second finger starts a gesture; a third finger going down leaves the
			// current gesture running.
			if (event.getPointerCount() == 2) {
				measure(event);
				keptSpan = currentSpan;
				inProgress = listener.onGestureBegin(view, this);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (inProgress) {
				measure(event);
				if (listener.onGestureMove(view, this))
					keptSpan = currentSpan;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The gesture follows the first two fingers; it ends when one of them lifts.
			if (event.getActionIndex() < 2)
				inProgress = false;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			inProgress = false;
			break;
		}
		return true;
	}

	private void measure(MotionEvent event) {
		currentVector.set(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
		focusX = (event.getX(0) + event.getX(1)) / 2;
		focusY = (event.getY(0) + event.getY(1)) / 2;
		currentSpan = currentVector.length();
	}

	boolean isInProgress() {
		return inProgress;
	}

	float getFocusX() {
		return focusX;
	}

	float getFocusY() {
		return focusY;
	}

	AngleTracker getCurrentVector() {
		return currentVector;
	}

	/** The fingers' span now over the span last kept. */
	float getScaleFactor() {
		// Fingers 100 apart at the kept state and 150 apart now give 1.5; a kept span of zero
		// gives 1, which avoids dividing by zero.
		return keptSpan > 0 ? currentSpan / keptSpan : 1;
	}
}
