/*
 * Maps the app bar's vertical offset to one of three states and calls onStateChanged only when the
 * state differs from the last one reported.
 */
package com.beldetia.radio.mobile.app.studioeast.bottomNavigation.tabMenu;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns app bar offsets into state changes: fully expanded, fully collapsed or in between. Only a
 * change of state is reported.
 */
public abstract class AppBarStateChangedListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset partway through is not reported. For a scroll range of
     * 300, offset 0 reports EXPANDED, -150 reports IDLE, and -300 reports COLLAPSED.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
