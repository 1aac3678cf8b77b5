/*
 * Forwards each reported color to the owner's slider with retainValue true, so the slider keeps
 * its current brightness value.
 */
package com.talvitia.creation.collage.support;

class PickerHueListener implements ColorListener {
	final ColorPickerDialog owner;
	
	PickerHueListener(ColorPickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onColorChanged(Integer color) {
		owner.slider.setColor(color, true);
	}
}
