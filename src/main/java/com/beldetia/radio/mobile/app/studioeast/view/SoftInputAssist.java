/*
 * Listens for global layouts and, on each one, sets the height of the content's first child. The
 * height is the distance from the content's top to the bottom of the window's visible frame. The
 * listener is added in onResume and removed in onPause; onDestroy also drops every view reference.
 * It must be built after setContentView, or there is no root and every method does nothing.
 */
package com.beldetia.radio.mobile.app.studioeast.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps a screen's input field above the soft keyboard where the window draws behind the status
 * bar, in which case adjustResize does not shrink the content: while resumed, the activity's
 * content view is resized to the part of the window that the keyboard leaves visible.
 * Screens call onResume, onPause and onDestroy from their own.
 */
public class SoftInputAssist {

    /**
     * Both views are found once in the constructor and are null after onDestroy.
     */
    private ViewGroup contentContainer;
    private View rootView;
    /**
     * Cached, but onResume fetches a fresh observer whenever this one is no longer alive.
     */
    private ViewTreeObserver viewTreeObserver;
    private final Rect visibleFrame = new Rect();
    private final int[] location = new int[2];
    /**
     * Last height applied; 0 means none yet.
     */
    private int usableHeightPrevious = 0;
    /**
     * One instance is kept so removeOnGlobalLayoutListener can find the same listener that was
     * added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener listener = this::resizeToVisibleFrame;

    public SoftInputAssist(Activity activity) {
        contentContainer = activity.findViewById(android.R.id.content);
        if (contentContainer != null && contentContainer.getChildCount() > 0) {
            rootView = contentContainer.getChildAt(0);
        }
    }

    public void onResume() {
        if (rootView == null) {
            return;
        }
        if (viewTreeObserver == null || !viewTreeObserver.isAlive()) {
            viewTreeObserver = rootView.getViewTreeObserver();
        }
        viewTreeObserver.addOnGlobalLayoutListener(listener);
    }

    public void onPause() {
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnGlobalLayoutListener(listener);
        }
    }

    public void onDestroy() {
        onPause();
        viewTreeObserver = null;
        rootView = null;
        contentContainer = null;
    }

    private void resizeToVisibleFrame() {
        if (rootView == null || contentContainer == null) {
            return;
        }
        contentContainer.getWindowVisibleDisplayFrame(visibleFrame);
        contentContainer.getLocationOnScreen(location);
        // Example: with the content's top at 0 on screen, a visible frame bottom of 2000 with the
        // keyboard hidden and 1200 with it shown gives heights 2000 and 1200.
        int usableHeightNow = visibleFrame.bottom - location[1];
        // An unchanged height returns early, since setting the params again would trigger another
        // layout and with it another call.
        if (usableHeightNow <= 0 || usableHeightNow == usableHeightPrevious) {
            return;
        }
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        // The root's own params are reused, so only the height changes.
        params.height = usableHeightNow;
        rootView.setLayoutParams(params);
        usableHeightPrevious = usableHeightNow;
    }
}
