/*
 * Grid adapter over two parallel arrays of saved picture paths and names. Each cell decodes its
 * file at reduced size and takes the matching name as its content description.
 */
package com.talvitia.creation.collage.support;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The saved work grid: one square cell a picture, at the same index as its path.
 */
public class ImageGridAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * The count comes from paths alone, so names must be at least as long as paths.
	 */
	final String[] paths;
	final String[] names;

	public ImageGridAdapter(Context context, String[] paths, String[] names) {
		this.context = context;
		this.paths = paths;
		this.names = names;
	}

	public int getCount() {
		return paths.length;
	}

	public Object getItem(int position) {
		return paths[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View result, ViewGroup parent) {
		SquareImageView image = result == null ? new SquareImageView(context) : (SquareImageView) result;
		// A cell needs far fewer pixels than the saved picture holds.
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A value of 4 keeps one pixel in four each way, so a 1080x1080 picture decodes to
		// 270x270, a sixteenth of the memory.
		options.inSampleSize = 4;
		image.setImageBitmap(BitmapFactory.decodeFile(paths[position], options));
		image.setContentDescription(names[position]);
		return image;
	}
}
