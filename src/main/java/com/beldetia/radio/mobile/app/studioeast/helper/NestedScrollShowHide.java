/*
 * Scroll listener that sums vertical scroll distance against the bar's current state, then calls
 * hide after more than 100 px of downward scrolling while visible, or show after more than 50 px
 * of upward scrolling while hidden. Subclasses supply hide and show. scrollDist and isVisible
 * carry state between events.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import androidx.core.widget.NestedScrollView;

public abstract class NestedScrollShowHide implements NestedScrollView.OnScrollChangeListener {

    private static final float HIDE_THRESHOLD = 100;
    private static final float SHOW_THRESHOLD = 50;
    int scrollDist = 0;
    private boolean isVisible = true;

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // deltaY is positive when scrolling up toward the top of the content and negative when
        // scrolling down.
        int deltaY = oldScrollY - scrollY;
        if(!isVisible && scrollDist > SHOW_THRESHOLD)
        {
            show();
            scrollDist = 0;
            isVisible = true;
        }
        else if(isVisible && scrollDist < -HIDE_THRESHOLD)
        {
            hide();
            scrollDist = 0;
            isVisible = false;
        }

        // The thresholds are checked before the new delta is added, so the switch fires on the
        // event after the limit is crossed. While visible, only downward deltas add up: three
        // events of -40 reach -120, and the next event hides the bar.
        if(isVisible && deltaY < 0 || !isVisible && deltaY > 0)
            scrollDist = scrollDist + deltaY;
    }

    public abstract void hide();

    public abstract void show();
}
