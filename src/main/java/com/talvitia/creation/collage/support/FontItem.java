/*
 * Holds a typeface and its label; InnerItemClickListener saves the label as the font preference.
 */
package com.talvitia.creation.collage.support;

import android.graphics.Typeface;

/**
 * One entry of the font strip: the typeface it shows and the asset name it is stored under.
 */
public class FontItem {
	public Typeface typeface;
	public String label;
}
