/*
 * Animates a view's layout height between 0 and its natural measured height. Both expand and
 * collapse go through animate, whose ValueAnimator writes the height on every frame. When the
 * animation ends, each restores WRAP_CONTENT and then runs the optional callback. The view needs
 * layout params, because every frame writes to them.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Slides a view open to its natural height or shut to nothing, then runs a callback.
 */
public class CollapseExpandView {

    private static final long DURATION = 200;

    public static void expand(final View view, final Runnable onEnd) {
        // The view is measured at its parent's width so that wrapping content gets its real
        // height; a parent not yet laid out (width 0) gives an unconstrained measure instead.
        int width = view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0;
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // A visible view grows from its current height, a hidden one from 0.
        int startHeight = view.getVisibility() == View.VISIBLE ? view.getHeight() : 0;

        // The height is pinned before the view becomes visible, so it does not show at full height
        // before the first frame.
        view.getLayoutParams().height = startHeight;
        view.setVisibility(View.VISIBLE);
        animate(view, startHeight, targetHeight, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Back to wrap content, so later content changes resize the view.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        });
    }

    public static void collapse(final View view, final Runnable onEnd) {
        // Uses the last measured height; a view never measured gives 0, so it animates 0 to 0 and
        // simply ends GONE.
        final int startHeight = view.getMeasuredHeight();
        animate(view, startHeight, 0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE with WRAP_CONTENT restored, so the next expand measures the content afresh.
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        });
    }

    private static void animate(final View view, int from, int to, AnimatorListenerAdapter listener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(listener);
        animator.start();
    }
}
