/*
 * Builds the pages of a tabbed screen from the children of one Menu. The constructor walks the
 * children once, keeps only those whose type maps to a known fragment, and records each kept child
 * and its title in parallel lists. ViewPager2 then asks for the item count and for fragments by
 * position. createFragment builds a fresh fragment from the recorded child, and getTabTitle
 * supplies the tab labels.
 */
package com.beldetia.radio.mobile.app.studioeast.bottomNavigation.tabMenu;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.gson.Gson;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Menu;
import com.beldetia.radio.mobile.app.studioeast.home.fragment.CurationPageFragment;
import com.beldetia.radio.mobile.app.studioeast.library.fragment.LibraryItemFragment;
import com.beldetia.radio.mobile.app.studioeast.searchPage.SearchPageFragment;
import com.beldetia.radio.mobile.app.studioeast.social.SocialFragment;
import com.beldetia.radio.mobile.app.studioeast.social.adapter.SocialAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabMenuAdapter extends FragmentStateAdapter {

    Menu menu;
    List<BaseFragment> fragmentList;
    private List<String> titleList;
    /**
     * Kept in step with fragmentList and titleList, so index i in each list refers to the same
     * child and pager positions line up with tab titles.
     */
    private List<Menu> tabMenuList = new ArrayList<>();

    public TabMenuAdapter(Fragment fragment, Menu menu) {
        super(fragment);
        this.menu = menu;
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();

        initMenu();
    }

    private void initMenu() {
        for (Menu m : menu.getChilds()) {
            addFragment(m);
        }
    }

    private void addFragment(Menu m) {
        BaseFragment fragment = newFragment(m);
        // An unknown type yields null and that child is dropped, so the children curationPage,
        // video and search give two tabs, at positions 0 and 1.
        if (fragment != null) {
            fragmentList.add(fragment);
            titleList.add(m.getmDisplayName());
            tabMenuList.add(m);
        }
    }

    private BaseFragment newFragment(Menu m) {
        switch (m.getmType()) {
            case "curationPage":
                return CurationPageFragment.newInstance(new Gson().toJson(m), false, false);
            case "library":
                // The library and social pages take the parent menu's display name, not the
                // child's.
                return LibraryItemFragment.newInstance(menu.getmDisplayName(), false);
            case "social":
                return SocialFragment.newInstance("", true, menu.getmDisplayName(), SocialAdapter.MODE_FEED,true);
            case "search":
                return new SearchPageFragment();
        }
        return null;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns a new instance of the fragment for the position's menu child each time.
        return newFragment(tabMenuList.get(position));
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }

    public String getTabTitle(int position) {
        return titleList.get(position);
    }

}
