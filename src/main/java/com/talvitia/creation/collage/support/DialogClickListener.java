/*
 * Maps the picker dialog's buttons to outcomes: neutral dismisses and reports white, negative only
 * dismisses, and positive reports the owner's current color through its callback; any other button
 * value does nothing.
 */
package com.talvitia.creation.collage.support;

import android.content.DialogInterface;
import android.graphics.Color;

class DialogClickListener implements DialogInterface.OnClickListener {
	final ColorPickerDialog owner;
	
	DialogClickListener(ColorPickerDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Select reports the picked color without dismissing here.
		switch (which) {
		case DialogInterface.BUTTON_NEUTRAL: // noColor
			dialog.dismiss();
			// White is reported after the dismiss call, so the dialog is already closing when the
			// callback runs.
			owner.callback.onColorChanged(Color.WHITE);
			break;
		case DialogInterface.BUTTON_NEGATIVE: // cancel
			dialog.dismiss();
			break;
		case DialogInterface.BUTTON_POSITIVE: // select
			owner.callback.onColorChanged(owner.color);
			break;
		}
	}
}
