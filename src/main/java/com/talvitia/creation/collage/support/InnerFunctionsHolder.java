/*
 * Caches a grid cell's layout and image views so getView reuses them without looking them up
 * again.
 */
package com.talvitia.creation.collage.support;

import android.widget.ImageView;
import android.widget.RelativeLayout;

public class InnerFunctionsHolder {
	final InnerFunctionsAdapter adapter;
	RelativeLayout layout;
	ImageView image;
	public InnerFunctionsHolder(InnerFunctionsAdapter adapter) {
		this.adapter = adapter;
	}
}
