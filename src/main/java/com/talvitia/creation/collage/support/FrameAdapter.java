/*
 * Grid adapter over six frame drawables, each shown in a square cell on a light grey background.
 * The position serves as the item id and as the index into resIds.
 */
package com.talvitia.creation.collage.support;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The frame chooser's grid; the editor takes the frame at the tapped position from resIds.
 */
public class FrameAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * This order decides which frame each grid position gives, and the editor and the test both
	 * index into it by the tapped position.
	 */
	public int[] resIds = { R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3,
			R.drawable.frame_4, R.drawable.frame_5, R.drawable.frame_6 };

	public FrameAdapter(Context context) {
		this.context = context;
	}

	public int getCount() {
		return resIds.length;
	}

	public Object getItem(int position) {
		return resIds[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View result, ViewGroup parent) {
		// A recycled cell is cast to SquareImageView, which holds because getView only ever
		// returns those.
		SquareImageView image = result == null ? new SquareImageView(context) : (SquareImageView) result;
		image.setBackgroundColor(0xFFE0E0E0);
		image.setImageResource(resIds[position]);
		return image;
	}
}
