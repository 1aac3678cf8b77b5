package com.talvitia.creation.collage.support;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hue and saturation color wheel.
 */
class ColorWheelView extends View {
	
	private final Context context;
    private Bitmap bitmap;
    private Paint paint = new Paint();
    private Rect bounds; 
    private int centerX, centerY;
    private int inset;
    private int markerRadius;
    private int cellSize;
    
    private ColorListener listener; 

    /**
     * Current marker as hue in degrees and saturation 0..1. Set by colorAt on touch and by
     * setColor.
     */
    float[] hsv = new float[] {0.0f, 0.0f, 1.0f};

    private static final int STROKE_WIDTH = 2;
    private static final int MARKER_RADIUS = 10;
	//The width of the squares that make up the wheel, in dp
	private static final int CELL_SIZE = 2;
    //The outer radius of the color wheel in pixels
    private float wheelRadius;
    //The inner radius of fully saturated colors on the wheel in cells
    private float saturationRadius;
    //distance between saturationRadius and gridRadius in cells
    private float fadeRange;
    //The outer radius of the color wheel in cells
	private float gridRadius; 
    //the number and length of columns and rows that make up the wheel in cells
	private int columns;
	private int rows; 
	private int[] palette;
	private int[] pixels;
    private Point markerPos = new Point();
	
	public ColorWheelView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private void init() {
    	Resources resources = context.getResources();
    	DisplayMetrics metrics = resources.getDisplayMetrics();
    	float density = metrics.density;
    	
    	// For example density 2.0 gives 4 px cells and a 20 px marker radius. inset leaves half a
    	// marker of margin on each side.
    	this.cellSize = (int) (CELL_SIZE * density);
    	this.markerRadius = (int) (MARKER_RADIUS * density);
    	this.paint.setStrokeWidth((int) (STROKE_WIDTH * density));
    	this.inset = markerRadius / 2;
	}
    
    
    
   /** Renders the color wheel into the bitmap */
    private void renderWheel() {
    	
    	int width = bounds.width();
    	int height = bounds.height();
    	
    	
		float angle;
		double distance;
		
    	//Render the colors at the wheel's resolution
        float[] hsv = new float[]{0,0,1};
        // row is incremented at i = 0 as well, so the first palette row is -gridRadius + 1. The
        // palette is row-major: index = row * columns + col.
        int row = (int)-gridRadius;
        int col = (int)-gridRadius;

    	for (int i = 0; i < palette.length; i++)
    	{
    		if (i % columns == 0)
    		{
    			col = (int)-gridRadius;
    			row++;
    		}
    		else
    			col++;
    		
    		//Points outside the imagePalette's bounds are transparent
    	    distance = Math.sqrt(Math.pow(row, 2) + Math.pow(col, 2));
    	        
    		if (distance > gridRadius) {
    			palette[i] = Color.TRANSPARENT;
    		}
    	    else
    	    {
    	    	// atan2 returns -180..180 degrees; adding 180 moves hue into 0..360.
    	    	angle = (float) (Math.atan2(row, col)/Math.PI*180) + 180;
    	    		
    	        hsv[0] = angle; //Angle of point is hue of color
    	        // Exceeds 1 in the fade ring between saturationRadius and gridRadius.
    	        hsv[1] = (float) (distance / saturationRadius); //Distance to center is saturation
    	        
    	        int a;
    	        
    	        //If the currentPoint is in the fully saturated circle set the saturation 
    	        if (distance <= saturationRadius)
    	        {
    	        	a = 255;
    	        }
    	        else //the point is somewhere's in the unsaturated ring around the outside
    	        {
    	        	// Alpha falls linearly across the outer ring. Halfway from saturationRadius to
    	        	// gridRadius gives offset 127, so alpha 128.
    	        	int offset = (int) (((distance - saturationRadius) / (fadeRange)) * 255); 
    	        	a = 255 - offset;
    	        }
    	        
    	        
    	        //Get a color for the point at the position and set it
    	        palette[i] = Color.HSVToColor(a, hsv);
    	    }
    	}
    	
    	//Render the colors at the view's resolution
    	for (int x = 0; x < width; x++)
    	{
    		col = x / cellSize;
    		
    		if (col >= columns)
    			col = columns - 1;
    			
    		for (int y = 0; y < height; y++)
    		{
    			row = y / cellSize;
    			
    			if (row >= rows)
    				row = rows - 1;

    			// Both indexes here are column-major while setPixels reads row-major with stride
    			// width. For a square view, as onMeasure requests, the two swaps cancel, so screen
    			// y maps to palette row and screen x to palette column.
    			pixels[(x * height) + y] = palette[(rows*col) + row];
    		}
    	}
     	
    	bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    	this.invalidate();
    }
    
    /** Returns the color at the given point and stores its hue and saturation in c
    @param x,y position of the point in the view
    @return The color at the point
    */
    public int colorAt (int x, int y, float[] c)
    {
    	// dx is the horizontal offset and dy the vertical one, so atan2(dy, dx) matches
    	// atan2(row, col) in renderWheel, where row is vertical.
    	int dx = x - bounds.left - centerX;
    	int dy = y - bounds.top - centerY;
    	
        double distance = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
        float angle = (float) (Math.atan2(dy, dx)/Math.PI*180) + 180;
            
    	c[0] = angle; //Angle of point is hue of color
    	// Clamped to 0..1 against wheelRadius, so touches beyond the wheel give the fully
    	// saturated edge color. The value is whatever c[2] already holds.
    	c[1] = Math.max(0.0f, Math.min(1.0f, (float) (distance / wheelRadius)));
    		
    	return Color.HSVToColor(c);
    }
    
    public void setColor (int color) 
    {
    	// Only moves the marker; the listener is not called.
    	Color.colorToHSV(color, hsv);
    	
    	this.invalidate();
    }
    
    public void setListener (ColorListener listener) {
    	this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // There is no bitmap before the first onSizeChanged.
        if (bitmap == null) return;
        
        // Drawn into bounds, which is inset by half a marker on every side.
        canvas.drawBitmap(bitmap, null, bounds, null);
        
        float angle = hsv[0] / 180 * (float)Math.PI;
        
        // The +180 added to the hue is undone by the negated cos and sin, which puts the marker
        // back in the touched direction.
        markerPos.x = bounds.left + (int) (centerX + -FloatMath.cos(angle) * hsv[1] * wheelRadius);
        markerPos.y = bounds.top + (int) (centerY + -FloatMath.sin(angle) * hsv[1] * wheelRadius);
        
        canvas.drawLine(markerPos.x - markerRadius, markerPos.y, markerPos.x + markerRadius, markerPos.y, paint);
        canvas.drawLine(markerPos.x, markerPos.y - markerRadius, markerPos.x, markerPos.y + markerRadius, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec modes are ignored. An UNSPECIFIED spec with size 0 measures the view as 0x0.
        int width = Math.min(
                MeasureSpec.getSize(widthMeasureSpec), 
                MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    	super.onSizeChanged(w, h, oldw, oldh);

        // Example: a 300x300 view at density 2 has inset 10, a 280x280 bitmap, centerX 140,
        // wheelRadius 135.8, 70 columns, gridRadius 35, saturationRadius 33.95 and fadeRange 1.05.
        bounds = new Rect(inset, inset, (w - inset), (h - inset));
    	bitmap = Bitmap.createBitmap((w - inset * 2), (h - inset * 2), Bitmap.Config.ARGB_8888);
        // Centers are relative to bounds; onDraw adds bounds.left and bounds.top.
        centerX = centerY = (Math.min(bounds.width(), bounds.height()) / 2);
        wheelRadius = centerX * 0.97f;
        
        columns = bounds.width() / cellSize;
        rows = bounds.height() / cellSize;
        //Set grid Radius in cells
        gridRadius = Math.min(columns, rows) / 2;
        //All points smaller than this number of cells from the center of the image are entirely colored in
        saturationRadius = gridRadius * 0.97f;
        //This is how many cells go from unsaturated to saturated in the color wheel
        fadeRange = gridRadius - saturationRadius;

        palette = new int[columns * rows];
        pixels = new int[bounds.width() * bounds.height()];
        
        renderWheel();
    }
    
    @Override
    public boolean onTouchEvent (MotionEvent event) 
    {
    	// Down and move are consumed so later move events keep arriving. Other actions go to View.
    	boolean rc = true;
		
    	switch (event.getActionMasked())
    	{
    		case MotionEvent.ACTION_DOWN:
    		case MotionEvent.ACTION_MOVE:
    		{    			
    			if (listener != null)
    			{
    				int c = colorAt((int) event.getX(), (int) event.getY(), hsv);
    				listener.onColorChanged(c);
    			}
    			
    			this.invalidate();
    			
    			break;
    		}
    		default:
    			rc = super.onTouchEvent(event);
    			break;
    	}
    	
    	return rc;
    }
}
