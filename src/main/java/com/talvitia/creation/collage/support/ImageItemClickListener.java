/*
 * Passes the tapped grid position straight to showImageDialog.
 */
package com.talvitia.creation.collage.support;

import android.view.View;
import android.widget.AdapterView;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
	final User_Work_Activity activity;

	ImageItemClickListener(User_Work_Activity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.showImageDialog(position);
	}
}
