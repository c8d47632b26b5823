/*
 * A plain holder pairing a tab title with the fragment shown under it; both are set once in the
 * constructor and only read afterwards.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;

/**
 * One tab of the user profile: its title and the page fragment it shows.
 */
public class UserTabItem {

    private String title;
    private BaseFragment baseFragment;

    public UserTabItem(String title, BaseFragment baseFragment) {
        this.title = title;
        this.baseFragment = baseFragment;
    }

    public String getTitle() {
        return title;
    }

    public BaseFragment getBaseFragment() {
        return baseFragment;
    }
}
