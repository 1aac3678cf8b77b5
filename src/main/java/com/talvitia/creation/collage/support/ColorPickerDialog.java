/*
 * Builds an alert dialog that stacks a colour wheel, a black-bordered colour bar and a
 * black-bordered swatch vertically inside a relative layout, with Cancel and OK buttons. The
 * starting colour is pushed into the wheel, the bar, the swatch and the color field. The wheel and
 * bar report changes through listener objects built from this dialog, and both buttons share one
 * click listener also built from it. Vertical placement depends on ids 1 and 2 set here, which the
 * BELOW rules refer to.
 */
package com.talvitia.creation.collage.support;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class ColorPickerDialog extends AlertDialog {

	// == attributes ==
	final ColorListener callback;

	/**
	 * Current colour, starting at initialColor.
	 */
	int color;

	private ColorWheelView picker;
	ColorBarView slider;
	View swatch;

	// == constructors ==
	public ColorPickerDialog(Context context, int initialColor, ColorListener listener) {
		super(context);
		this.color = initialColor;
		this.callback = listener;
		
		// initialize picker and slider
		picker = new ColorWheelView(context);
		slider = new ColorBarView(context);

		// Converts dp to pixels and truncates, e.g. 20 at density 2.0 gives 40 pixels.
		int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
		// One dp of black border; at density 1.5 this truncates to 1 pixel.
		int borderPadding = (int) (1 * context.getResources().getDisplayMetrics().density);

		RelativeLayout dialogContainer = new RelativeLayout(context);
		RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		containerParams.bottomMargin = (int) (20 * context.getResources().getDisplayMetrics().density); 
		picker.setListener(new PickerHueListener(this));
		picker.setColor(initialColor);
		// Id 1 is the anchor that the colour bar's BELOW rule refers to.
		picker.setId(1);
		dialogContainer.addView(picker, containerParams);

		// ==================================================================
		// Color Bar
		// ==================================================================
		int colorbarHeight = (int) (50 * context.getResources().getDisplayMetrics().density); 
		FrameLayout colorbarBorder = new FrameLayout(context);
		colorbarBorder.setBackgroundColor(Color.BLACK); // black border
		colorbarBorder.setPadding(borderPadding, borderPadding, borderPadding, borderPadding);
		colorbarBorder.setId(2);
		// Height adds the border padding on both sides so the slider keeps colorbarHeight inside
		// the frame, e.g. density 2 gives 100 + 2 * 2 = 104 pixels.
		RelativeLayout.LayoutParams colorbarBorderParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, colorbarHeight + 2 * borderPadding);
		colorbarBorderParams.bottomMargin = (int) (20 * context.getResources().getDisplayMetrics().density); 
		colorbarBorderParams.addRule(RelativeLayout.BELOW, 1);
		dialogContainer.addView(colorbarBorder, colorbarBorderParams);


		slider.setColor(initialColor, false);
		slider.setListener(new BackgroundColorListener(this));
		colorbarBorder.addView(slider);

		// ==================================================================
		// color display swatch
		// ==================================================================
		FrameLayout colorswatchBorder = new FrameLayout(context);
		colorswatchBorder.setBackgroundColor(Color.BLACK); // black border
		RelativeLayout.LayoutParams colorswatchBorderParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, colorbarHeight + 2 * borderPadding);
		colorswatchBorder.setPadding(borderPadding, borderPadding, borderPadding, borderPadding);
		// Places the swatch under the colour bar frame, whose id is 2.
		colorswatchBorderParams.addRule(RelativeLayout.BELOW, 2);
		dialogContainer.addView(colorswatchBorder, colorswatchBorderParams);

		swatch = new View(context);
		swatch.setBackgroundColor(color);
		colorswatchBorder.addView(swatch);

		// ==================================================================
		// Confirmation buttons
		// ==================================================================
		setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), clickListener);
		// Field initialisers run before this constructor body, so clickListener is already set
		// when both buttons are registered.
		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), clickListener);

		// ==================================================================
		// final assembly
		// ==================================================================
		setView(dialogContainer, padding, padding, padding, padding);
	}

	// Handle button clicks
	private DialogInterface.OnClickListener clickListener = new DialogClickListener(this);
}
