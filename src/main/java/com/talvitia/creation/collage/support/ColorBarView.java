package com.talvitia.creation.collage.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal brightness (HSV value) bar for the current hue and saturation. It is a one-pixel-high
 * bitmap stretched to the view height.
 */
class ColorBarView extends View {
	
	private Bitmap bitmap;
	private Rect srcRect;
    private Rect dstRect;
    private int[] pixels;
    
    private ColorListener listener;
    
    float[] hsv = new float[] {0.0f, 0.0f, 1.0f};
  
	public ColorBarView(Context context) {
		super(context);
	}

	private void renderBar() {
    
    	// With no bitmap yet, setColor still updates hsv and notifies the listener.
    	if (bitmap == null) return;

        int width = getWidth();
        
        // Store current Hue and Saturation
        float[] currentHSV = new float[]{hsv[0],hsv[1],1};
        
        // Determine the X position of indicator
        int indicatorX = (int) (hsv[2] * width);
        
        // Value step per pixel
        float s = 1f / width, currentV = 0;
        
        // currentV is incremented before use, so x 0 has value 1/width and the last pixel reaches
        // about 1.0.
        for (int x = 0; x < width; x++) {
            
        	// Increment grey tone
            currentV += s;
            
            // If this is the X position at which indicator should be drawn
            // change the pixel to the inverse grey tone
            if (x >= indicatorX - 1 && x <= indicatorX + 1) {
            	// The three pixels around indicatorX are drawn in the inverse grey. For example,
            	// value 0.5 on a 200 px bar puts them at x 99..101; currentV 0.25 gives opaque
            	// grey 192.
            	pixels[x] = 
            		(255 - (int)(255 * currentV)) * 0x010101 + 0xFF000000;
            }
            else {
            	// Set pixel in graddient bitmap 
                currentHSV[2] = currentV;
                pixels[x] = Color.HSVToColor(currentHSV);
            }
        }
    
        // Save the pixels to the bitmap.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, 1);
        this.invalidate();
    }
    
    public void setColor (int color, boolean retainValue) 
    {
    	float previousValue = hsv[2];
    	
    	Color.colorToHSV(color, hsv);
    	
    	// With retainValue, the bar keeps its brightness and takes only hue and saturation from
    	// color.
    	if (retainValue)
    		hsv[2] = previousValue;
    	
    	// The listener is called even when only hue or saturation changed.
    	if (listener != null)
    		listener.onColorChanged(Color.HSVToColor(hsv));
    	
    	renderBar();
    }
    
    public void setListener (ColorListener listener) {
    	this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, srcRect, dstRect, null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    	super.onSizeChanged(w, h, oldw, oldh);        
        
        // One-row source stretched over the full view height.
        srcRect = new Rect(0, 0, w, 1);
        dstRect = new Rect(0, 0, w, h);
        
        bitmap = Bitmap.createBitmap(w, 1, Bitmap.Config.ARGB_8888);
        pixels = new int[w];
        
        renderBar();
    }
    
    @Override
    public boolean onTouchEvent (MotionEvent event) 
    {
    	boolean rc = true;
    	
    	switch (event.getActionMasked())
    	{
    		case MotionEvent.ACTION_DOWN:
    		case MotionEvent.ACTION_MOVE:
    		{
    			int x = (int) event.getX();
    			// x is clamped to the bitmap, so v stays below 1. On a 200 px bar, x 250 clamps to
    			// 199, giving 0.995; negative x gives 0.
    			float v = (float) Math.max(0, Math.min(bitmap.getWidth() - 1, x)) / bitmap.getWidth();
    			
    			// Moves within the same pixel change nothing, so there is no callback and no
    			// redraw.
    			if (hsv[2] != v) 
    			{
    				hsv[2] = v;    

    				if (listener != null)
    					listener.onColorChanged(Color.HSVToColor(hsv));
    				    				
    				renderBar();
    				this.invalidate();
    			}
    			
    			break;
    		}
    		default:
    			rc = super.onTouchEvent(event);
    			break;
    	}
    	
    	return rc;
    }
}
