/*
 * Gesture tests. send builds multi-finger MotionEvents from screen points, turning each point into
 * the view's own coordinates through the inverse of its transform. drag and pinch string such
 * events into whole gestures, each event stamped 10 ms after the last through time. One test
 * checks that the editor's photo and text follow the fingers; the other checks AngleTracker's sign
 * and wrap-around and TransformTouchListener's scale limits on a bare view.
 */
package com.talvitia.creation.collage.support;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransformTest {
	/**
	 * Pointer index 1 shifted into the action's index bits, so POINTER_DOWN and POINTER_UP name
	 * the second finger.
	 */
	private static final int POINTER_1 = 1 << ACTION_POINTER_INDEX_SHIFT;
	private long time;

	/** Where screen point (x, y) falls in v's own coordinates, as a parent's dispatch works it out. */
	private static float[] local(View v, float x, float y) {
		Matrix inverse = new Matrix();
		assertTrue(v.getMatrix().invert(inverse));
		// getMatrix covers translation, scale and rotation but not the layout position, so that
		// position is subtracted first.
		float[] p = {x - v.getLeft(), y - v.getTop()};
		inverse.mapPoints(p);
		return p;
	}

	/** Fingers at screen points p (x, y, ...), handed to v in its own coordinates. */
	private void send(View v, int action, float... p) {
		int n = p.length / 2;
		PointerProperties[] props = new PointerProperties[n];
		PointerCoords[] coords = new PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new PointerProperties();
			props[i].id = i;
			float[] q = local(v, p[2 * i], p[2 * i + 1]);
			coords[i] = new PointerCoords();
			coords[i].x = q[0];
			coords[i].y = q[1];
		}
		// Down time 0, no meta or button state, precision 1, and zero for device, edge flags,
		// source and flags.
		MotionEvent e = MotionEvent.obtain(0, time += 10, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		assertTrue("touch listener consumes", v.dispatchTouchEvent(e));
		e.recycle();
	}

	private void drag(View v, float x, float y, float dx, float dy) {
		send(v, ACTION_DOWN, x, y);
		for (int s = 1; s <= 10; s++)
			send(v, ACTION_MOVE, x + dx * s / 10, y + dy * s / 10);
		send(v, ACTION_UP, x + dx, y + dy);
	}

	/** The fingers a fraction k of the way from waypoint i - 4 to waypoint i of w. */
	private static float[] fingers(float[] w, int i, float k) {
		float[] p = new float[4];
		for (int j = 0; j < 4; j++)
			p[j] = w[i - 4 + j] + (w[i + j] - w[i - 4 + j]) * k;
		double a = Math.toRadians(p[3]);
		float c = (float) (p[2] * Math.cos(a)), s = (float) (p[2] * Math.sin(a));
		// The fingers sit opposite each other about the centre: centre (50, 50), distance 20 and
		// angle 0 give (30, 50) and (70, 50). The angle runs clockwise because screen y grows
		// downward.
		return new float[] {p[0] - c, p[1] - s, p[0] + c, p[1] + s};
	}

	/** Two fingers; w holds waypoints (centre x, y, each finger's distance from it, angle clockwise). */
	private void pinch(View v, float... w) {
		// Index 4 at fraction 0 is the first waypoint, where both fingers start.
		float[] f = fingers(w, 4, 0);
		send(v, ACTION_DOWN, f[0], f[1]);
		send(v, ACTION_POINTER_DOWN | POINTER_1, f);
		for (int i = 4; i < w.length; i += 4)
			for (int s = 1; s <= 10; s++)
				send(v, ACTION_MOVE, f = fingers(w, i, s / 10f));
		// The second finger lifts before the first, and both release events carry the last
		// positions.
		send(v, ACTION_POINTER_UP | POINTER_1, f);
		send(v, ACTION_UP, f[0], f[1]);
	}

	@Test
	public void photoAndTextFollowTheFingersInTheEditor() throws Exception {
		Screens.launch();
		Screens.next().findViewById(R.id.start).performClick();
		GridView frames = Screens.next().findViewById(R.id.grid_view);
		frames.performItemClick(null, 0, 0);
		Editor_Activity editor = Screens.next();
		for (int id : new int[] {R.id.editor_img_back, R.id.editor_img_text}) {
			View v = editor.findViewById(id);
			// The view's centre in its parent's coordinates, which are the screen points send
			// works from.
			float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
			drag(v, x, y, 40, 30);
			assertEquals(40, v.getTranslationX(), .01f);
			assertEquals(30, v.getTranslationY(), .01f);
			x += 50; // pinched off the view's pivot, so the pivot moves
			y += 30;
			// The view point under the fingers' centre before the pinch; after the pinch it must
			// lie under the new centre.
			float[] held = local(v, x, y);
			// Finger distance 20 grows to 40 and the angle goes from 0 to 90, so the pinch means
			// scale 2 and a quarter turn, with the centre moving by (10, -20).
			pinch(v, x, y, 20, 0, x + 10, y - 20, 40, 90);
			x += 10;
			y -= 20;
			assertEquals(2, v.getScaleX(), .01f);
			assertEquals(2, v.getScaleY(), .01f);
			assertEquals(90, v.getRotation(), .1f);
			assertArrayEquals("moved with the fingers", held, local(v, x, y), .05f);
			drag(v, x, y, -20, 10);
			assertArrayEquals("turned view follows the finger", held, local(v, x - 20, y + 10), .05f);
		}
	}

	private static float angle(float x0, float y0, float x1, float y1) {
		return AngleTracker.angleBetween(new PointF(x0, y0), new PointF(x1, y1));
	}

	@Test
	public void turnsClockwiseAndKeepsScaleWithinLimits() {
		// Going from (1, 0) to (0, 3) is a quarter turn clockwise on screen, which gives +90
		// whatever the lengths.
		assertEquals("clockwise on screen is positive", 90, angle(1, 0, 0, 3), 1e-4);
		assertEquals(-90, angle(0, 1, 1, 0), 1e-4);
		// (-1, 0.01) is just short of half a turn, so the result is 179.4, not -180.6.
		assertEquals("the short way round", 179.4, angle(1, 0, -1, .01f), .1);
		assertEquals(-179.4, angle(1, 0, -1, -.01f), .1);
		View v = new View(Screens.app());
		v.layout(0, 0, 100, 100);
		v.setOnTouchListener(new TransformTouchListener());
		// A distance growing from 10 to 300 would scale 30 times; the scale stops at 10.
		pinch(v, 50, 50, 10, 0, 50, 50, 300, 135);
		assertEquals("maxScale", 10, v.getScaleX(), .01f);
		// Shrinking from 40 to 1 divides by 40, which from 10 would give 0.25; the scale is held
		// at 0.5. Each pinch turns 135 degrees, so the two add up to 270, which wraps to -90.
		pinch(v, 50, 50, 40, 0, 50, 50, 1, 135);
		assertEquals("minScale", .5f, v.getScaleX(), .01f);
		assertEquals("wrapped into -180..180", -90, v.getRotation(), .1f);
	}
}
