package com.talvitia.creation.collage.support;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drag, pinch-scale and rotate for a view through its translation, scale, pivot and rotation
 * properties. Attach it as the view's OnTouchListener; it consumes every event.
 */
@SuppressLint("NewApi") public class TransformTouchListener implements View.OnTouchListener {

	private MultiTouchDetector detector;
	
	public TransformTouchListener() {
		this.detector = new MultiTouchDetector( new TransformGestureListener(this)); 
	}
	
	private float lastX;
	private float lastY;
	/**
	 * Finger that drives one-finger drags; INVALID_POINTER_ID when none is down.
	 */
	private int activePointer = MotionEvent.INVALID_POINTER_ID;

	/**
	 * Capabilities of the transform touch listener
	 */
	public boolean canRotate = true;
	public boolean canTranslate = true;
	public boolean canScale = true;
	
	/**
	 * Constraints for the scaling operation
	 */
	public float minScale = 0.5f;
	/**
	 * Copied into each TransformInfo by TransformGestureListener.
	 */
	public float maxScale = 10;
	
	/**
	 * Wraps one step over the range, so 190 becomes -170. Inputs beyond ±540 stay outside
	 * -180..180.
	 */
	private static float normalizeAngle (float angle) {
		if (angle > 180) {
			return angle - 360;
		}
		else if (angle < -180) {
			return angle + 360;
		}
		
		return angle;
	}

	// Multiplies the view config matrix by the translation vector.
	// translation vector is specified in world coordinates so that linear adjustments
	// are made in upright directions objects are translated according to where
	// the visible points are now (because they may have been scaled or rotated by a previous gesture)
	private static void translateView (View view, float dX, float dY) {

		// mapVectors applies the view's scale and rotation but not its translation. A drag of (10,
		// 0) on a view rotated 90 and scaled 2 moves it by (0, 20).
		float[] vec = {dX, dY};
		view.getMatrix().mapVectors(vec);

		view.setTranslationX(view.getTranslationX() + vec[0]);
		view.setTranslationY(view.getTranslationY() + vec[1]);
	}

	
	/**
	 * Sets the Pivot of the view so that future transforms are 
	 * applied to the view based upon the new pivot 
	 * 
	 * @param view		The view to modify
	 * @param pivotX   	The X element of the new pivot
	 * @param pivotY	The Y element of the new pivot
	 */
	private static void setPivot (View view, float pivotX, float pivotY) {
		// Skipped when unchanged, avoiding two matrix reads.
		if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
			
			// Calculate the new pivot point(x',y') in screen coordinates
			// and translate our view by the difference (x' - x, y' - y), this
			// ensures the screen pivot is pivoted correctly
			float[] oldPivot = {0,0};
			// Example: at scale 2, moving the pivot by 10 px shifts the origin on screen by 10 px,
			// and that shift is then subtracted.
			view.getMatrix().mapPoints(oldPivot);
			
			view.setPivotX(pivotX);
			view.setPivotY(pivotY);
			
			float[] newPivot = {0,0};
			view.getMatrix().mapPoints(newPivot);
			
			float deltaX = newPivot[0] - oldPivot[0];			
	        float deltaY = newPivot[1] - oldPivot[1];
	        
	        view.setTranslationX(view.getTranslationX() - deltaX);
	        view.setTranslationY(view.getTranslationY() - deltaY);
		}
	}
	
	/**
	 * Apply a transform to a view	
	 * 
	 * @param view 			The view to transform
	 * @param info			An object containing the data necessary to describe this transform
	 * 						including translation, scale, rotation, and pivot point
	 */
	static void applyTransform (View view, TransformInfo info) {
		// Apply Translation
		setPivot(view, info.pivotX, info.pivotY);
		// The pivot is set first so the compensation is computed with the previous scale and
		// rotation.
		translateView(view, info.deltaX, info.deltaY);

		// Apply Scale
		float scale = view.getScaleX() * info.deltaScale;
        // With maxScale 10, scale 8 times a step of 1.5 gives 12, which is clamped to 10.
        scale = Math.max(info.minScale, Math.min(info.maxScale, scale));
        
        view.setScaleX(scale);
		// X and Y are kept equal; only getScaleX is read as the current scale.
		view.setScaleY(scale);	        
		
		// Apply Rotation
		view.setRotation(normalizeAngle(view.getRotation() + info.deltaAngle));
	}
	
	// handle touch events
	@Override
	public boolean onTouch(View view, MotionEvent event) {
				
		// Notify the detector that a touch event has occurred
		detector.onTouchEvent(view, event);
		
		// The detector is fed every event even when translation is off, so pinch and rotate still
		// work.
		if (canTranslate) {
			
	        final int action = event.getAction();
	        switch (event.getActionMasked()) {
	            case MotionEvent.ACTION_DOWN: {
	                final float x = event.getX();
	                final float y = event.getY();
	
	                // Touch coordinates are local to the view, which moves with the finger. So
	                // lastX and lastY stay the grab point, and each move translates by the
	                // finger's offset from it.
	                lastX = x;
	                lastY = y;
	                
	                // Save the ID of this pointer
	                activePointer = event.getPointerId(0);
	                break;
	            }
	            
	            case MotionEvent.ACTION_MOVE: {
	                // Find the index of the active pointer and fetch its position
	                final int pointerIndex = event.findPointerIndex(activePointer);
	                
	            	// Only proceed if the pointer is down
	                if (pointerIndex != -1) {  
	                	float x = event.getX(pointerIndex);
	                	float y = event.getY(pointerIndex);
	                	
		    			float dX = x - lastX;
		    			float dY = y - lastY;


	                	// Only move if the detector isn't doing its thing.
		    			if (!detector.isInProgress()) {
			                translateView(view, dX, dY);
		    			}
	                }
	                
	                break;
	            }
	            
	            case MotionEvent.ACTION_UP: {
	                // Later moves are ignored until the next down.
	                activePointer = MotionEvent.INVALID_POINTER_ID;
	                break;
	            }
	            
	            case MotionEvent.ACTION_CANCEL: {
	                activePointer = MotionEvent.INVALID_POINTER_ID;
	                break;
	            }
	            
	            case MotionEvent.ACTION_POINTER_UP: {
	                // Index of the finger that lifted, taken from the pointer bits of getAction().
	                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
	                final int pointerId = event.getPointerId(pointerIndex);
	                if (pointerId == activePointer) {
	                    // This was our active pointer going up. Choose a new
	                    // active pointer and adjust accordingly.
	                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
	                    // The remaining finger becomes the grab point, so the drag continues
	                    // without a jump.
	                    lastX = event.getX(newPointerIndex);
	                    lastY = event.getY(newPointerIndex);
	                    activePointer = event.getPointerId(newPointerIndex);
	                }
	                break;
	            }
	        }      
		}        		
		
		// Always true, so move and up events keep arriving.
		return true;
	}
}
