/*
 * Tracks the list's size across scroll callbacks to decide when the next page is due, then hands
 * the page number and current size to onLoadMore. A list that shrinks, or a call to resetState,
 * starts the count over from page 0.
 */
package com.beldetia.radio.mobile.app.studioeast.social;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page of a feed when the last visible row comes within a few rows of the end.
 * A page counts as arrived once the list has grown; until then no further page is asked for.
 */
public abstract class SocialEndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * How many rows from the end the next page is asked for.
     */
    private static final int VISIBLE_THRESHOLD = 5;
    private static final int STARTING_PAGE_INDEX = 0;

    private final LinearLayoutManager layoutManager;
    /**
     * Last page asked for, so the first onLoadMore gets page 1.
     */
    private int currentPage = STARTING_PAGE_INDEX;
    private int previousTotalItemCount = 0;
    /**
     * Starts true so no page is asked for until the first rows have arrived.
     */
    private boolean loading = true;

    public SocialEndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        // A shorter list means it was emptied or refreshed, so paging starts over.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = STARTING_PAGE_INDEX;
            previousTotalItemCount = totalItemCount;
            // An emptied list waits for new rows before paging again; a list that is merely
            // shorter may page right away.
            if (totalItemCount == 0) loading = true;
        }

        // The first callback after the list has grown marks the pending page as arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // Example: with 20 rows, last visible position 16 gives 16 + 5 = 21 > 20 and asks for page
        // 1; position 15 gives 20 and does not.
        if (!loading && lastVisibleItemPosition + VISIBLE_THRESHOLD > totalItemCount) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, totalItemCount, view);
        }
    }

    /**
     * Forgets the pages seen so far, for a list that is loaded again from its first page.
     */
    public void resetState() {
        currentPage = STARTING_PAGE_INDEX;
        previousTotalItemCount = 0;
        loading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
