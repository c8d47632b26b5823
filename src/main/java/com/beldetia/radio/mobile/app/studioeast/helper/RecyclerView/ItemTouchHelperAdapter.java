package com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView;

/**
 * Receives drag and swipe events from an item touch helper; the adapter reorders or removes its
 * backing data to match.
 */
public interface ItemTouchHelperAdapter {
    /**
     * Called when an item has been dragged far enough to trigger a move.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * Called when an item has been dismissed by a swipe.
     *
     * @param position The position of the item swiped.
     */
    void onItemDismiss(int position);
}
