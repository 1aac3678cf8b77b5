/*
 * Supplies grid cells for a list of FunctionItem objects. Each cell is inflated from
 * inner_functions_grid_row, its views are cached in an InnerFunctionsHolder kept as the view's
 * tag, and its image is set to the item's bitmap. The constructor keeps a reference to the
 * caller's list, so getCount and itemAt follow later changes to it.
 */
package com.talvitia.creation.collage.support;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class InnerFunctionsAdapter extends BaseAdapter {
	private Context context;
	Typeface font;
	ArrayList items = new ArrayList();
	public LayoutInflater inflater;
	int selectedPosition = -1;

	/**
	 * If loading the font throws, inflater stays null; getView then returns null for new cells
	 * because its catch swallows the failure.
	 */
	public InnerFunctionsAdapter(Context activity, int textViewResourceId, ArrayList objects) { 
		try
		{
			context = activity;
			items = objects;
			font = Typeface.createFromAsset(context.getAssets(), "fonts/ROBOTO-MEDIUM.TTF");
			inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public FunctionItem itemAt(int position) {
		return (FunctionItem)items.get(position);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return itemAt(position);
	}

	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	FunctionItem selectedItem;
	/**
	 * A recycled view reuses the holder from its tag; only a null view is inflated.
	 */
	public View getView(final int position, View result, ViewGroup parent) {
		InnerFunctionsHolder holder;
		try
		{
			if (result == null)
			{
				holder = new InnerFunctionsHolder(this);
				result = inflater.inflate(R.layout.inner_functions_grid_row, null);
				holder.layout = (RelativeLayout) result.findViewById(R.id.inner_function_row_main_layout);
				holder.image = (ImageView) result.findViewById(R.id.inner_function_row_image);
				result.setTag(holder);
			} 
			else
			{
				holder = (InnerFunctionsHolder)result.getTag();
			}		

			// If the lookup fails, a recycled cell keeps the bitmap it showed before.
			try
			{
				selectedItem = itemAt(position);
				holder.image.setImageBitmap(selectedItem.bitmap);
			}
			catch (Exception ex)
			{
				ex.toString();
			}
		}
		catch (Exception ex)
		{
			ex.toString();
		}
		return result;
	}
}
