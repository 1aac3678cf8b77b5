/*
 * Loads the font entries into the editor's strip, then makes the strip visible.
 */
package com.talvitia.creation.collage.support;

import android.view.View;

class TextStyleLayoutListener implements View.OnClickListener {
	final Editor_Activity activity;

	TextStyleLayoutListener(Editor_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadFontItems();
		activity.innerItemsLayout.setVisibility(View.VISIBLE);
	}
}
