/*
 * Mutable record of one gesture step: the translation, scale and rotation deltas, the pivot they
 * apply around, and the scale limits.
 */
package com.talvitia.creation.collage.support;

/**
 * One step of a gesture, for TransformTouchListener.applyTransform.
 */
class TransformInfo {
	final TransformTouchListener owner;
	float deltaX;
	float deltaY;
	/**
	 * A scale delta of 1 means no change, while the other deltas start at 0.
	 */
	float deltaScale = 1;
	float deltaAngle;
	float pivotX;
	float pivotY;
	float minScale;
	float maxScale;

	TransformInfo(TransformTouchListener owner) {
		this.owner = owner;
	}
}
