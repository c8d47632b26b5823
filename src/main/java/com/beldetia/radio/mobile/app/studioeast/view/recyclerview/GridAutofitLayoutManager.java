/*
 * Recomputes the span count at the start of each layout pass in which the width differs from the
 * last one used, then lays out as a normal grid.
 */
package com.beldetia.radio.mobile.app.studioeast.view.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical grid with as many columns of at least columnWidth pixels as fit the list's width,
 * recounted whenever the width changes.
 */
public class GridAutofitLayoutManager extends GridLayoutManager {

    private final int columnWidth;
    /**
     * -1 ensures the first real width is always counted.
     */
    private int lastWidth = -1;

    public GridAutofitLayoutManager(Context context, int columnWidth) {
        // The span count is set on the first layout, once the width is known.
        super(context, 1);
        // Clamped to 1 so the division in onLayoutChildren is never by zero.
        this.columnWidth = Math.max(1, columnWidth);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth();
        // The width is 0 before the first measure, and such a pass keeps the current span count.
        if (width > 0 && width != lastWidth) {
            int space = width - getPaddingLeft() - getPaddingRight();
            // Example: a width of 1080 with 16 px padding on each side leaves 1048 px, which gives
            // 3 columns of 300. A list narrower than one column still gets 1 column.
            setSpanCount(Math.max(1, space / columnWidth));
            lastWidth = width;
        }
        super.onLayoutChildren(recycler, state);
    }
}
