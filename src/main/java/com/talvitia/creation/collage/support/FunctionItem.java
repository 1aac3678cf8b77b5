/*
 * Holds one grid cell's bitmap, which starts as null.
 */
package com.talvitia.creation.collage.support;

import android.graphics.Bitmap;

public class FunctionItem {
	public Bitmap bitmap = null;
	public FunctionItem() {
	}
}
