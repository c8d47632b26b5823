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

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one tab per supported child of the menu; fragments are created up front, and the title
 * list is filled at the same time so both stay index-aligned.
 */
public class TabMenuAdapter extends FragmentStateAdapter {

    Menu menu;
    List<BaseFragment> fragmentList;
    private List<String> titleList;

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

    /**
     * Child types outside these four cases are skipped entirely, so the tab count can be smaller
     * than the child count.
     */
    private void addFragment(Menu m) {
        switch (m.getmType()) {
            case "curationPage":
                fragmentList.add(CurationPageFragment.newInstance(new Gson().toJson(m), false, false));
                titleList.add(m.getmDisplayName());
                break;
            case "library":
                // The title passed here is the parent menu's display name, while the tab title
                // uses the child's.
                fragmentList.add(LibraryItemFragment.newInstance(menu.getmDisplayName(), false));
                titleList.add(m.getmDisplayName());
                break;
            case "social":
                fragmentList.add(SocialFragment.newInstance("", true, menu.getmDisplayName(), 0,true));
                titleList.add(m.getmDisplayName());
                break;
            case "search":
                fragmentList.add(new SearchPageFragment());
                titleList.add(m.getmDisplayName());
                break;
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the same prebuilt instance for a position instead of creating a new one on each
        // call.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }

    public String getTabTitle(int position) {
        return titleList.get(position);
    }

}
