package com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Listens for the beginning of a drag following a user's long press event over a RecyclerView item.
 */
public interface OnStartDragListener
{
	/**
	 * Called when a view is requesting a start of a drag.
	 *
	 * @param viewHolder The holder of the view to drag.
	 */
	void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
