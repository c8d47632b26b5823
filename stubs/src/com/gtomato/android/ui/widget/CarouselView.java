/*
 * Stand-in for the gtomato carouselview library's com.gtomato.android.ui.widget.CarouselView (the
 * registry doesn't serve it): a horizontal RecyclerView that centres one item, lets a
 * ViewTransformer shape each item by its distance from the centre, can keep extra items laid out
 * on both sides, can scroll a tapped side item to the centre and can turn flinging off.
 */
package com.gtomato.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CarouselView extends RecyclerView {

    /** Shapes an item; position is its centre's distance from the carousel's centre, in item widths. */
    public interface ViewTransformer {
        void transform(View view, float position);
    }

    private final LinearLayoutManager layoutManager;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private ViewTransformer transformer;
    private int extraVisibleChilds;
    private boolean enableFling = true;
    private boolean clickToScroll;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false) {
            @Override
            protected void calculateExtraLayoutSpace(State state, int[] extraLayoutSpace) {
                int extra = extraVisibleChilds * getWidth() / 2;
                extraLayoutSpace[0] = extra;
                extraLayoutSpace[1] = extra;
            }
        };
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                transformChildren();
            }
        });
        final GestureDetector taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (!taps.onTouchEvent(e) || !clickToScroll) return false;
                View child = findChildViewUnder(e.getX(), e.getY());
                if (child == null || child == snapHelper.findSnapView(layoutManager)) return false;
                int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, child);
                smoothScrollBy(distance[0], distance[1]);
                return true;
            }
        });
    }

    public void setTransformer(ViewTransformer transformer) {
        this.transformer = transformer;
        transformChildren();
    }

    /** How many items beyond the visible ones stay laid out, half on each side. */
    public void setExtraVisibleChilds(int extraVisibleChilds) {
        this.extraVisibleChilds = extraVisibleChilds;
        requestLayout();
    }

    /** Whether a tap on a side item scrolls it to the centre instead of clicking it. */
    public void setClickToScroll(boolean clickToScroll) {
        this.clickToScroll = clickToScroll;
    }

    public void setEnableFling(boolean enableFling) {
        this.enableFling = enableFling;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return enableFling && super.fling(velocityX, velocityY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformChildren();
    }

    private void transformChildren() {
        if (transformer == null) return;
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() == 0) continue;
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            transformer.transform(child, (childCentre - centre) / child.getWidth());
        }
    }
}
