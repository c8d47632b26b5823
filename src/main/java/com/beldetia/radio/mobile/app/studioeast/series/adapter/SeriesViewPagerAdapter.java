/*
 * Feeds a two-page pager with series content at 0 and comments at 1. instantiateItem puts whatever
 * fragment the FragmentManager returns back into the array. That fragment can be a restored
 * instance rather than the one built in the constructor, so setDescription and onDestroy reach the
 * fragments that are actually shown.
 */
package com.beldetia.radio.mobile.app.studioeast.series.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.comment.adapter.BaseCommentAdapter;
import com.beldetia.radio.mobile.app.studioeast.series.fragment.SeriesFragmentComment;
import com.beldetia.radio.mobile.app.studioeast.series.fragment.SeriesFragmentContent;

public class SeriesViewPagerAdapter extends FragmentPagerAdapter {
    private BaseFragment[] fragments;

    public SeriesViewPagerAdapter(String seriesId, FragmentManager fm, BaseCommentAdapter.CommentFragmentListener commentAdapterListener) {
        super(fm);
        fragments = new BaseFragment[2];
        fragments[0] = SeriesFragmentContent.newInstance(seriesId);
        fragments[1] = SeriesFragmentComment.newInstance(seriesId, commentAdapterListener);
    }

    public void setDescription(String description) {
        // The check lets this call skip the update if slot 0 holds something other than a content
        // fragment.
        if (fragments[0] instanceof SeriesFragmentContent) {
            ((SeriesFragmentContent) fragments[0]).setDescription(description);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object = super.instantiateItem(container, position);
        // Without this step, the array could keep the constructor's instances while restored ones
        // are displayed.
        fragments[position] = (BaseFragment) object;
        return object;
    }

    /**
     * Calls each fragment's onDestroy directly, using whichever instances the array currently
     * holds.
     */
    public void onDestroy() {
        for (int i = 0; i < fragments.length; i++)
            fragments[i].onDestroy();
    }

}
