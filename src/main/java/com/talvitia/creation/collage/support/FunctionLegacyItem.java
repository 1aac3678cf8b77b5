/*
 * Holds one legacy grid cell's bitmap, which starts as null.
 */
package com.talvitia.creation.collage.support;

import android.graphics.Bitmap;

public class FunctionLegacyItem {
	public Bitmap bitmap = null;
	public FunctionLegacyItem() {
	}
}
