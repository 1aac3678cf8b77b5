/*
 * Turns multi-touch detector callbacks into view transforms for TransformTouchListener. At gesture
 * start it records the focus point and the current finger vector. On each move it builds a
 * TransformInfo that honors the owner's canScale, canRotate and canTranslate flags and its scale
 * limits, then passes it to applyTransform.
 */
package com.talvitia.creation.collage.support;

import android.view.View;

class TransformGestureListener extends MultiTouchListener {

	final TransformTouchListener owner;
	private float startX;
	private float startY;
	
	private AngleTracker lastVector = new AngleTracker();
	
	TransformGestureListener (TransformTouchListener owner) {
		this.owner = owner;
	}
	
	@Override
	public boolean onGestureBegin (View view, MultiTouchDetector detector) {
		startX = detector.getFocusX();
		startY = detector.getFocusY();
    	lastVector.set(detector.getCurrentVector());
    	return true;
	}
	
	@Override
	public boolean onGestureMove (View view, MultiTouchDetector detector) {
		
		TransformInfo info = new TransformInfo(owner);
		
		// Each disabled capability gets its neutral value: scale factor 1, angle 0, and offsets 0.
		info.deltaScale = owner.canScale ? detector.getScaleFactor() : 1.0f;
		info.deltaAngle = owner.canRotate ? AngleTracker.angleBetween(lastVector, detector.getCurrentVector()) : 0;
		info.deltaX = owner.canTranslate ? detector.getFocusX() - startX : 0;
		info.deltaY = owner.canTranslate ? detector.getFocusY() - startY : 0;
		// The pivot stays at the focus point recorded when the gesture began.
		info.pivotX = startX;
		info.pivotY = startY;
		info.minScale = owner.minScale;
		info.maxScale = owner.maxScale;
								
		// Apply the transform
		TransformTouchListener.applyTransform(view, info);
		
		return false;
	}
}
