/*
 * Presents the podcast section of the library as two tabs, user podcasts and radio podcasts. The
 * tabs sit in a ViewPager fed by a FragmentPagerAdapter that is built once in the constructor from
 * the given FragmentManager. The add button opens the upload screen when either the create content
 * flag or the create podcast flag is set. addItem, updateItem and onDestroy do nothing, so the tab
 * fragments handle their own list changes.
 */
package com.beldetia.radio.mobile.app.studioeast.library.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.library.LibraryFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.library.fragment.LibraryPodcastFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;
import com.beldetia.radio.mobile.app.studioeast.upload.UploadFragment;

import java.util.ArrayList;
import java.util.List;

public class LibraryPodcastTabLayout extends BaseLibraryDetailPresenter {
    /**
     * Created in the constructor, so its two fragment instances are made once per presenter.
     */
    private ViewPagerPodcastAdapter viewPagerPodcastAdapter;

    public LibraryPodcastTabLayout(String accountId, int type, LibraryFragmentListener libraryFragmentListener, FragmentManager fragmentManager) {
        super(accountId, type, libraryFragmentListener);
        viewPagerPodcastAdapter = new ViewPagerPodcastAdapter(fragmentManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view is returned without rebinding the pager or the button.
        if (view != null) {
            return view;
        }
        view = inflater.inflate(R.layout.fragment_library_podcast_tab_layout, container, false);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabPodcast);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPagerPodcast);
        FloatingActionButton btnFab = (FloatingActionButton) view.findViewById(R.id.fab);

        viewPager.setAdapter(viewPagerPodcastAdapter);
        // The tabs are built from the adapter's getPageTitle, so their labels are the strings
        // passed to addPage.
        tabLayout.setupWithViewPager(viewPager);

        // Unlike LibraryDetailPresenter, the podcast create flag alone is enough to show the
        // button here.
        if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateContent()
                || SettingUtil.getAppSettings().getFeatures().isAllowUserToCreatePodcast()) {
            btnFab.show();
            btnFab.setOnClickListener(
                    view -> libraryFragmentListener.getBaseActivity().startFragment(
                            UploadFragment.newInstance())
            );
        } else {
            btnFab.hide();
        }
        return view;
    }

    @Override
    public void addItem(ModelWithAction model) {
        //Do Nothing
    }

    @Override
    public void updateItem(ModelWithAction model) {
    }

    @Override
    public void onDestroy() {
    }

    private class ViewPagerPodcastAdapter extends FragmentPagerAdapter {
        /**
         * fragmentList and titles are parallel lists: addPage appends to both, so index i of one
         * matches index i of the other.
         */
        List<BaseFragment> fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        private ViewPagerPodcastAdapter(FragmentManager fm) {
            super(fm);
            // Page 0 holds user podcasts and page 1 radio podcasts; each mode passed to
            // newInstance has the value of its page index.
            addPage("User Podcast", LibraryPodcastFragment.newInstance(LibraryPodcastFragment.MODE_USER_PODCAST));
            addPage("Radio Podcast", LibraryPodcastFragment.newInstance(LibraryPodcastFragment.MODE_RADIO_PODCAST));
        }

        @Override
        public int getCount() {
            // Equals the size of fragmentList because addPage keeps both lists the same length;
            // here the count is 2.
            return this.titles.size();
        }

        private void addPage(String title, BaseFragment fragment) {
            fragmentList.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the prebuilt instance rather than a new one. FragmentPagerAdapter asks for
            // it only when the manager holds no fragment for that position yet.
            return this.fragmentList.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0 to 1 throw IndexOutOfBoundsException.
            return this.titles.get(position);
        }
    }
}
