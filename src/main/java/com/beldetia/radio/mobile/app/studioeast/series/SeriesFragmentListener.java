/*
 * Callbacks for toggling like or dislike on a series and deleting it, and for getting a
 * BaseActivity and a FragmentPagerAdapter.
 */
package com.beldetia.radio.mobile.app.studioeast.series;

import androidx.fragment.app.FragmentPagerAdapter;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;

public interface SeriesFragmentListener {
    void toggleDislike();
    void deleteSeries();
    void toggleLike();
    BaseActivity getBaseActivity();
    FragmentPagerAdapter getPagerAdapter();
}
