/*
 * Stores each color reported to it in the owning picker dialog and paints the dialog's swatch with
 * it.
 */
package com.talvitia.creation.collage.support;

class BackgroundColorListener implements ColorListener {
	final ColorPickerDialog owner;
	
	BackgroundColorListener(ColorPickerDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onColorChanged(Integer color) {
		owner.color = color;
		owner.swatch.setBackgroundColor(color);
	}
}
