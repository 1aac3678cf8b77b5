/*
 * Toggles the editor's text options panel using the editor's visibleFlag, not the panel's current
 * visibility.
 */
package com.talvitia.creation.collage.support;

import android.view.View;

class TextButtonListener implements View.OnClickListener {
	final Editor_Activity activity;

	TextButtonListener(Editor_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// visibleFlag tells whether the next tap shows the text options or hides them.
		activity.innerTextLayout.setVisibility(activity.visibleFlag ? View.VISIBLE : View.GONE);
		// The flag is flipped after it is used, so starting from true, the first tap shows the
		// panel and the second hides it.
		activity.visibleFlag = !activity.visibleFlag;
	}
}
