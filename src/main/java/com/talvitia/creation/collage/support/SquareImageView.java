/*
 * Image view that is always square: it measures normally, then sets its height equal to the
 * measured width.
 */
package com.talvitia.creation.collage.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView{

	public SquareImageView(Context context) {
		super(context);
	}
	
	public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The parent's height spec is ignored, so a view measured 300 px wide is 300 px tall even
        // in a 200 px tall slot.
        setMeasuredDimension(width, width);
    }
	

}
