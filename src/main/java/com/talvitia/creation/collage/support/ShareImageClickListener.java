/*
 * Shares the picture at this listener's grid position, taking its path from imagePaths.
 */
package com.talvitia.creation.collage.support;

import android.view.View;

class ShareImageClickListener implements View.OnClickListener {
	final User_Work_Activity activity;
	final int position;

	ShareImageClickListener(User_Work_Activity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		ShareClickListener.share(activity, activity.imagePaths[position]);
	}
}
