/*
 * Opens Editor_Activity for a tapped grid cell, passing its position as the "id" extra, then
 * finishes the hosting activity.
 */
package com.talvitia.creation.collage.support;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FunctionItemClickListener implements AdapterView.OnItemClickListener {
	final FrameActivity activity;
	FunctionItemClickListener(FrameActivity activity) {
		this.activity = activity;
	}
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Cleared first so an interstitial that finishes loading later is not shown.
		activity.showAd = false;
		Intent intent = new Intent(activity.getApplicationContext(), Editor_Activity.class);
		intent.putExtra("id", position);
		activity.startActivity(intent);
		activity.finish(); // so the back button does not return to this screen
	}
}
