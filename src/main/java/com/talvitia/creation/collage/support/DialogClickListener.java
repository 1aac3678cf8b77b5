package com.talvitia.creation.collage.support;

import android.content.DialogInterface;
import android.graphics.Color;

/**
 * Handles the three color picker dialog buttons.
 */
class DialogClickListener implements DialogInterface.OnClickListener {
	final ColorPickerDialog owner;
	
	DialogClickListener(ColorPickerDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which uses DialogInterface button constants: -3 neutral, -2 negative, -1 positive.
		// Select reports the picked color without dismissing here.
		switch (which) {
		case -3: // noColor
			dialog.dismiss();
			owner.callback.onColorChanged(Color.WHITE);
			break;
		case -2: // cancel
			dialog.dismiss();
			break;
		case -1: // select
			owner.callback.onColorChanged(owner.color);
			break;
		}
	}
}
