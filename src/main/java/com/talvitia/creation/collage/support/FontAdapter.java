/*
 * Adapter over FontItem rows. It inflates typeface_row_layout only when no recycled row is given,
 * then sets each row's typeface and label from the item at that position.
 */
package com.talvitia.creation.collage.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The font strip: each row shows its label in its own typeface.
 */
public class FontAdapter extends ArrayAdapter<FontItem> {

	public FontAdapter(Context context, int resource, ArrayList<FontItem> items) {
		super(context, resource, items);
	}

	@Override
	public View getView(int position, View result, ViewGroup parent) {
		// A recycled row keeps its old typeface and text until the two lines below reset them, so
		// both must be set for every position.
		if (result == null)
			result = LayoutInflater.from(getContext()).inflate(R.layout.typeface_row_layout, null);
		TextView text = (TextView) result.findViewById(R.id.typeface_row_text);
		FontItem item = getItem(position);
		text.setTypeface(item.typeface);
		text.setText(item.label);
		return result;
	}
}
