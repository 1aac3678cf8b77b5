/*
 * Loads the size entries into the editor's strip, then makes the strip visible.
 */
package com.talvitia.creation.collage.support;

import android.view.View;

class TextSizeLayoutListener implements View.OnClickListener {
	final Editor_Activity activity;

	TextSizeLayoutListener(Editor_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadSizeOptions();
		activity.innerItemsLayout.setVisibility(View.VISIBLE);
	}
}
