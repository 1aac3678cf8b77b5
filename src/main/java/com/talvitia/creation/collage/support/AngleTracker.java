/*
 * A PointF used as a vector; angleBetween gives the turn from one vector to another.
 */
package com.talvitia.creation.collage.support;

import android.graphics.PointF;

/**
 * A vector between two fingers.
 */
class AngleTracker extends PointF {

	/** The signed angle in degrees, -180..180, that turns from onto to. */
	static float angleBetween(PointF from, PointF to) {
		// From (1,0) to (0,1): cross is 1 and dot is 0, so atan2 gives 90; swapping the two
		// vectors gives -90.
		double cross = from.x * to.y - from.y * to.x;
		double dot = from.x * to.x + from.y * to.y;
		return (float) Math.toDegrees(Math.atan2(cross, dot));
	}
}
