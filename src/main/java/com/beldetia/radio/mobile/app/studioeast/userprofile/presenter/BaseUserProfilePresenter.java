/*
 * Base for presenters that build and update the profile screen of one user id. Context and
 * activity are fetched from the listener on every call, so they follow the fragment's current
 * attachment. Subclasses create the view and react as the follow state, account and stats load. By
 * default no pager adapter is built, no toolbar is required, and the status bar colour comes from
 * the theme.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.AccountStats;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

public abstract class BaseUserProfilePresenter {
    /**
     * Package-private, so subclasses in this package can call back to the hosting profile
     * fragment.
     */
    UserProfileFragment.UserProfileListener userProfileListener;
    protected String userId;

    BaseUserProfilePresenter(UserProfileFragment.UserProfileListener userProfileListener, String userId) {
        this.userProfileListener = userProfileListener;
        this.userId = userId;
    }

    protected Context getContext() {
        return userProfileListener.getContext();
    }

    protected BaseActivity getBaseActivity() {
        return userProfileListener.getBaseActivity();
    }

    public int getStatusBarColor()
    {
        // Falls back to black when no context is available, since the theme attribute cannot be
        // resolved without one.
        if(getContext() == null) return Color.BLACK;
        return ThemeHelper.getColorAttr(getContext(), R.attr.colorStatusBarBackground);
    }

    /**
     * Hook that does nothing by default; subclasses with tabs can build their pager from the given
     * fragment here.
     */
    public void createPagerAdapter(Fragment fragment)
    {

    }

    /**
     * Subclasses return true to request a toolbar.
     */
    public boolean isToolbarRequired()
    {
        return false;
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void onViewCreated(View view, Bundle savedInstanceState);

    public abstract void onFollowStateLoaded(final boolean isFollowing);
    public abstract void onAccountLoaded(Account account);
    public abstract void onStatsLoaded(AccountStats accountStats);
}
