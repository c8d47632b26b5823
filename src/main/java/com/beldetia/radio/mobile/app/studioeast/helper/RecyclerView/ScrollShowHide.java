/*
 * Counts scroll distance only in the direction that would change state. When the count passes the
 * threshold, it calls the subclass's hide or show and starts counting again from zero.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView form of NestedScrollShowHide: calls hide after about 100 px of downward scroll
 * while visible, and show after 50 px of upward scroll while hidden.
 */
public abstract class ScrollShowHide extends RecyclerView.OnScrollListener {

    private static final int HIDE_THRESHOLD = 100;
    private static final int SHOW_THRESHOLD = 50;
    private int scrollDist = 0;
    private boolean isVisible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is positive when the content moves up, that is when scrolling down.
        if (isVisible && scrollDist > HIDE_THRESHOLD) {
            hide();
            scrollDist = 0;
            isVisible = false;
        } else if (!isVisible && scrollDist < -SHOW_THRESHOLD) {
            show();
            scrollDist = 0;
            isVisible = true;
        }

        if (isVisible && dy > 0 || !isVisible && dy < 0) {
            // Scrolling the other way is not counted and does not reset the distance.
            scrollDist += dy;
        }
    }

    public abstract void hide();

    public abstract void show();
}
