/*
 * Adds a leading gap to every item but the first, so gaps appear only between items; the direction
 * follows the layout manager's orientation.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of spacing pixels between the items of a list, along its orientation: beside each other in
 * a horizontal list, above each other in a vertical one. The first item gets none.
 */
public class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Not final, so setSpacing can change it; getItemOffsets reads it anew for each item.
     */
    private int spacing;

    public LinearSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    /**
     * Takes effect at the list's next layout.
     */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position == 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Only a horizontal LinearLayoutManager counts as horizontal (grids included, as they
        // extend it); any other manager gets top gaps.
        boolean horizontal = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            // Left, not start, so the gap stays on the left even in right-to-left layouts.
            outRect.left = spacing;
        } else {
            outRect.top = spacing;
        }
    }
}
