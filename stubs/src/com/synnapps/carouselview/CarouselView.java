/*
 * Stand-in for the carouselview library's com.synnapps.carouselview.CarouselView (the registry
 * doesn't serve it): a swipeable row of pages whose views the ViewListener builds, moving on to
 * the next page every few seconds while it is on screen. After the last page it goes back to the
 * first, sliding there when animate-on-boundary is set and jumping there otherwise.
 */
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CarouselView extends FrameLayout {

    /**
     * Fixed here, with no setter or attribute, while the library takes the interval from
     * app:slideInterval or setSlideInterval.
     */
    private static final long SLIDE_INTERVAL_MILLIS = 3500;

    private final ViewPager pager;
    private ViewListener viewListener;
    private int pageCount;
    private boolean animateOnBoundary = true;

    private final Runnable slide = new Runnable() {
        @Override
        public void run() {
            if (pageCount > 1) {
                int next = pager.getCurrentItem() + 1;
                if (next >= pageCount) {
                    pager.setCurrentItem(0, animateOnBoundary);
                } else {
                    pager.setCurrentItem(next, true);
                }
            }
            postDelayed(this, SLIDE_INTERVAL_MILLIS);
        }
    };

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        // Only the pager is added, so no page indicator is shown, unlike the library, which draws
        // indicator dots under the pages.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
        refresh();
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        refresh();
    }

    public void setAnimateOnBoundary(boolean animateOnBoundary) {
        this.animateOnBoundary = animateOnBoundary;
    }

    private void refresh() {
        if (pager.getAdapter() == null) {
            pager.setAdapter(new Pages());
        } else {
            pager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(slide);
        postDelayed(slide, SLIDE_INTERVAL_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(slide);
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {

        @Override
        public int getCount() {
            return viewListener == null ? 0 : pageCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = viewListener.setViewForPosition(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt whenever the count or the listener changes.
            return POSITION_NONE;
        }
    }
}
