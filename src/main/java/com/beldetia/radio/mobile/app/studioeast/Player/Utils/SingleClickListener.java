/*
 * onClick is final, so every subclass gets the gate. It compares elapsed real time with the last
 * tap it let through and calls performClick only for taps outside the interval.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops taps arriving within the interval after the last accepted one, so a
 * double tap does not run an action twice.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private static final long DEFAULT_INTERVAL = 1000;

    private final long interval;
    private long lastClickTime = 0;

    public SingleClickListener() {
        this(DEFAULT_INTERVAL);
    }

    public SingleClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // 0 means no tap yet, so the first tap always passes. With 1000 ms, taps at 5000, 5600 and
        // 6100 pass, drop and pass, because a dropped tap does not move lastClickTime.
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return;
        }
        lastClickTime = now;
        performClick(v);
    }

    public abstract void performClick(View v);
}
