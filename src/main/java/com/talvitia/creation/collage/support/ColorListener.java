package com.talvitia.creation.collage.support;

/**
 * Generic interface for listening for a color change
 */
public interface ColorListener {
	/**
	 * Called when the color changed
	 * @param color ARGB value of the new color
	 */
	void onColorChanged(Integer color);
}
