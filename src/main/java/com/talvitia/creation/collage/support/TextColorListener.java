/*
 * Stores each chosen color as the text color preference and redraws the text with it at once,
 * keeping the current typeface and the stored size.
 */
package com.talvitia.creation.collage.support;

class TextColorListener implements ColorListener {
	final Editor_Activity activity;

	TextColorListener(Editor_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onColorChanged(Integer color) {
		activity.saveColorPreference(activity.colorKey, color, activity);
		activity.renderText(activity.currentTypeface, color,
				Editor_Activity.getSizePreference(activity.sizeKey, activity));
	}
}
