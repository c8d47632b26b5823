/*
 * Makes a ViewPager2 less eager to start a swipe by using reflection to reach its private
 * RecyclerView and triple that view's touch slop, which is the drag distance needed before a
 * scroll begins. Each call triples the current value again, so two calls give nine times the
 * default.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.viewPager2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

public class ReduceScrollSensitivity {

    public static void reduce(ViewPager2 viewPager2) {
        try {
            Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(viewPager2);

            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            int touchSlop = (int) touchSlopField.get(recyclerView);
            // Triple the touch slop so horizontal swipes need a longer drag
            touchSlopField.set(recyclerView, touchSlop * 3);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
