/*
 * Loads the effect entries into the editor's strip, then makes the strip visible;
 * InnerItemClickListener treats them as effects.
 */
package com.talvitia.creation.collage.support;

import android.view.View;

class EffectButtonListener implements View.OnClickListener {
	final Editor_Activity activity;

	EffectButtonListener(Editor_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadEffectOptions();
		activity.innerItemsLayout.setVisibility(View.VISIBLE);
	}
}
