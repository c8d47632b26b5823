/*
 * Stand-in for the slidinglayer library's com.wunderlist.slidinglayer.SlidingLayer (the registry
 * doesn't serve it): a panel that slides in from the right edge when opened and out to the right
 * when closed, telling its listener about each change. It starts closed. A layout may keep a strip
 * of the closed layer in sight with app:offsetDistance (a dimension attr the app declares).
 */
package com.wunderlist.slidinglayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingLayer extends FrameLayout {

    private static final int SLIDE_MILLIS = 250;

    /**
     * onShowPreview and onPreviewShowed are never called here, because this stub has no preview
     * state, unlike the library, which calls them when the layer is opened to its preview.
     */
    public interface OnInteractListener {
        void onOpen();

        void onShowPreview();

        void onClose();

        void onClosed();

        default void onOpened() {
        }

        default void onPreviewShowed() {
        }
    }

    private OnInteractListener listener;
    private boolean opened;
    private boolean slidingEnabled = true;
    private boolean changeStateOnTap = true;
    private int offsetDistance;

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("offsetDistance", "attr", context.getPackageName());
        if (attr != 0 && attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            offsetDistance = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }
    }

    public void setOnInteractListener(OnInteractListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    /** Whether a swipe across the layer may open or close it. */
    public void setSlidingEnabled(boolean slidingEnabled) {
        this.slidingEnabled = slidingEnabled;
    }

    /** Whether a tap on the layer opens or closes it. */
    public void setChangeStateOnTap(boolean changeStateOnTap) {
        this.changeStateOnTap = changeStateOnTap;
    }

    public void openLayer(boolean smoothAnim) {
        if (opened) return;
        opened = true;
        if (listener != null) listener.onOpen();
        slideTo(0, smoothAnim, () -> {
            if (listener != null) listener.onOpened();
        });
    }

    public void closeLayer(boolean smoothAnim) {
        if (!opened) return;
        opened = false;
        if (listener != null) listener.onClose();
        slideTo(closedX(), smoothAnim, () -> {
            if (listener != null) listener.onClosed();
        });
    }

    private void slideTo(float x, boolean smoothAnim, Runnable end) {
        animate().cancel();
        if (smoothAnim && isLaidOut()) {
            animate().translationX(x).setDuration(SLIDE_MILLIS).withEndAction(end).start();
        } else {
            setTranslationX(x);
            end.run();
        }
    }

    private float closedX() {
        // Only the right edge is used, while the library can also attach the layer to the left,
        // top or bottom edge through its stickTo setting.
        return Math.max(0, getWidth() - offsetDistance);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!opened) setTranslationX(closedX());
    }

    private float downX;

    /** Touches that no child took: a swipe to the right closes, to the left opens; a tap toggles. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            return slidingEnabled || changeStateOnTap;
        }
        // The layer does not follow the finger while it moves and only slides once the finger
        // lifts, whereas the library drags it along with the touch.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getRawX() - downX;
            boolean tap = Math.abs(dx) <= ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (tap && changeStateOnTap) {
                if (opened) closeLayer(true);
                else openLayer(true);
            } else if (!tap && slidingEnabled) {
                if (dx > 0) closeLayer(true);
                else openLayer(true);
            }
        }
        return slidingEnabled || changeStateOnTap;
    }
}
