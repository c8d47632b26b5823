/*
 * Supplies a view pager with the three tabs of an artist page (top tracks, albums and similar
 * artists), all built for the same artist id. The array holds the live fragment for each position
 * and also answers the count and the tab titles. playTracks forwards to the top-tracks tab at
 * index 0.
 */
package com.beldetia.radio.mobile.app.studioeast.artist.Adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.AlbumFragment;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.SimilarArtistFragment;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.TopTracksFragment;

public class ArtistPagerAdapter extends FragmentPagerAdapter {

    private BaseFragment[] mFragments;
    private Context mContext;

    public ArtistPagerAdapter(FragmentManager fm, Context context, String artistId) {
        super(fm);
        // Fragments are built once here and handed out by getItem; instantiateItem swaps in any
        // instance the fragment manager restored for a position.
        mFragments = new BaseFragment[3];
        mFragments[0] = TopTracksFragment.newInstance(artistId);
        mFragments[1] = AlbumFragment.newInstance(artistId);
        mFragments[2] = SimilarArtistFragment.newInstance(artistId);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to 2 exist; any other index throws ArrayIndexOutOfBoundsException.
        return mFragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof BaseFragment) {
            // Without this swap, after the pager restores its fragments the array would still hold
            // the unattached instances built in the constructor, and playTracks would act on a
            // fragment that is not shown.
            mFragments[position] = (BaseFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragments[position].getFragmentTitle(mContext);
    }

    public void playTracks(){
        // The type check covers a restored item at index 0 that is some other BaseFragment, and in
        // that case nothing is played.
        if (mFragments.length > 0 && mFragments[0] instanceof TopTracksFragment) {
            ((TopTracksFragment) mFragments[0]).playTracks();
        }
    }
}
