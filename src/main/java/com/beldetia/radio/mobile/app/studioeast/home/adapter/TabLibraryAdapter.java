/*
 * Supplies a pager with one tab per content type for a single library id. The constructor fills
 * three parallel lists through addFragmentItem in a fixed order. Seven tabs are always added, then
 * private documents and video only when AuthenticationUtils enables them for the app context.
 * Positions index all three lists alike, so getTabTitle, createFragment and getItemCount stay in
 * step.
 */
package com.beldetia.radio.mobile.app.studioeast.home.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.library.adapter.LibraryItemAdapter;
import com.beldetia.radio.mobile.app.studioeast.library.fragment.LibraryDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentStateAdapter to provide the library tabs
 */
public class TabLibraryAdapter extends FragmentStateAdapter {
    private List<BaseFragment> fragmentList;
    private List<String> titleList;
    /**
     * Content type for each tab position; createFragment reads it to build the page for that
     * position.
     */
    private List<Integer> typeList = new ArrayList<>();
    private String libraryId;
    private Context context;

    public TabLibraryAdapter(Fragment fragment, Context context, String id) {
        super(fragment);
        this.context = context;
        this.libraryId = id;
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();

        addFragmentItem(id,R.string.fragment_library_playlist, LibraryItemAdapter.TYPE_PLAYLIST);
        addFragmentItem(id,R.string.fragment_library_music, LibraryItemAdapter.TYPE_MUSIC);
        addFragmentItem(id,R.string.fragment_library_artist, LibraryItemAdapter.TYPE_ARTIST);
        addFragmentItem(id,R.string.fragment_library_album,LibraryItemAdapter.TYPE_ALBUM);
        addFragmentItem(id,R.string.fragment_library_radio,LibraryItemAdapter.TYPE_RADIO);
        addFragmentItem(id,R.string.fragment_library_podcast,LibraryItemAdapter.TYPE_PODCAST);
        addFragmentItem(id,R.string.fragment_library_series,LibraryItemAdapter.TYPE_SERIES);

        if (AuthenticationUtils.isEnablePrivateDoc(SvaraApplication.getAppContext()))
            addFragmentItem(id,R.string.fragment_library_private_doc,LibraryItemAdapter.TYPE_PRIVATE_DOC);

        if (AuthenticationUtils.isEnableVideo(SvaraApplication.getAppContext()))
            addFragmentItem(id,R.string.fragment_library_video,LibraryItemAdapter.TYPE_VIDEO);

    }

    /**
     * Appends to all three lists at once so their sizes and positions always match. With both
     * optional tabs on there are nine tabs, with private documents at position 7 and video at 8;
     * with only video enabled, video takes position 7.
     */
    private void addFragmentItem(String id,int titleId, int fragmentType) {
        fragmentList.add(LibraryDetailFragment.newInstance(id,fragmentType));
        typeList.add(fragmentType);
        titleList.add(context.getString(titleId));
    }

    /**
     * The position must be below getItemCount, or the list throws IndexOutOfBoundsException.
     */
    public String getTabTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns a new instance of the fragment type registered for the position each time.
        return LibraryDetailFragment.newInstance(libraryId, typeList.get(position));
    }

    @Override
    public int getItemCount() {
        // Equals the size of the type and title lists too, since addFragmentItem grows all three
        // together.
        return fragmentList.size();
    }



}
