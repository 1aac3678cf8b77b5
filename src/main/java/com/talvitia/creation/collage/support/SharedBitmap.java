/*
 * These static fields live as long as the process, so a bitmap set here stays until it is replaced
 * or cleared, as the test's reset does.
 */
package com.talvitia.creation.collage.support;

import android.graphics.Bitmap;

/**
 * Bitmaps handed from one screen to the next: the chosen photo, the last one written, and the one
 * the last screen shows.
 */
final class SharedBitmap {
	static Bitmap photo;
	static Bitmap saved;
	static Bitmap bitmap;

	private SharedBitmap() {
	}
}
