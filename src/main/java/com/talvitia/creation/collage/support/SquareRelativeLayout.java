/*
 * RelativeLayout that is always as tall as it is wide, copying its measured width into its height
 * after normal measuring.
 */
package com.talvitia.creation.collage.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout{

	public SquareRelativeLayout(Context context) {
		super(context);
	}
	
	public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children keep the sizes super.onMeasure gave them against the original height spec; only
        // this layout's own height changes.
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
	

}
