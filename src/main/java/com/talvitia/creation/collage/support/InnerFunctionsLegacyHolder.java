/*
 * Caches a legacy grid cell's layout and image views so getView reuses them without looking them
 * up again.
 */
package com.talvitia.creation.collage.support;

import android.widget.ImageView;
import android.widget.RelativeLayout;

public class InnerFunctionsLegacyHolder {
	final InnerFunctionsLegacyAdapter adapter;
	RelativeLayout layout;
	ImageView image;
	public InnerFunctionsLegacyHolder(InnerFunctionsLegacyAdapter adapter) {
		this.adapter = adapter;
	}
}
