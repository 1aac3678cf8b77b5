/*
 * Finds which list is showing by comparing the current adapter with sizeAdapter and fontAdapter;
 * any other adapter counts as effects. Size and font taps store a preference and redraw the text,
 * and effect taps replace the background photo.
 */
package com.talvitia.creation.collage.support;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

/**
 * Acts on a tap in the editor's strip, by the adapter it shows: sizes, fonts or effects. The first
 * entry of each closes the strip.
 */
class InnerItemClickListener implements AdapterView.OnItemClickListener {
	final Editor_Activity activity;

	InnerItemClickListener(Editor_Activity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Object adapter = activity.innerList.getAdapter();
		if (position == 0) {
			activity.innerItemsLayout.setVisibility(View.GONE);
		} else if (adapter == activity.sizeAdapter) {
			// Position 1 gives 20 and position 2 gives 25, growing by 5 per row after the close
			// entry at 0.
			int size = 15 + 5 * position;
			activity.saveSizePreference(activity.sizeKey, size, activity);
			activity.renderText(activity.currentTypeface, Editor_Activity.textColor, size);
		} else if (adapter == activity.fontAdapter) {
			activity.saveFontPreference(activity.fontKey, activity.fontAdapter.getItem(position).label,
					activity);
			// The size is read back from the stored preference, so changing the font keeps the
			// last chosen size.
			activity.renderText(activity.currentTypeface, Editor_Activity.textColor,
					Editor_Activity.getSizePreference(activity.sizeKey, activity));
		} else if (position == 1) {
			activity.backImage.setImageBitmap(SharedBitmap.photo);
		} else {
			// Rows from 2 onward map by name to filter_1, filter_2 and so on; getIdentifier
			// returns 0 when no such drawable exists.
			int resId = activity.getResources().getIdentifier("filter_" + (position - 1), "drawable",
					activity.getPackageName());
			activity.overlayFrame(SharedBitmap.photo,
					BitmapFactory.decodeResource(activity.getResources(), resId));
		}
	}
}
