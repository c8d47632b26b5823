/*
 * Stand-in for the carouselview library's com.synnapps.carouselview.ViewListener (the registry
 * doesn't serve it): builds the view of one CarouselView page.
 */
package com.synnapps.carouselview;

import android.view.View;

public interface ViewListener {

    View setViewForPosition(int position);
}
