/*
 * Shows the drawer menu as an ordinary page inside the bottom-navigation screen. newInstance
 * stores a title and a toolbar-logo flag in the arguments, and onCreate reads them back.
 * onCreateView inflates the layout and hands its root to a DrawerMenuPresenter. onResume uses that
 * presenter again, so it depends on onCreateView having run first.
 */
package com.beldetia.radio.mobile.app.studioeast.bottomNavigation.drawer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.databinding.DrawerMenuBinding;
import com.beldetia.radio.mobile.app.studioeast.navigationDrawer.DrawerMenuPresenter;

public class DrawerFragment extends BaseFragment {

    DrawerMenuBinding binding;
    DrawerMenuPresenter drawerMenuPresenter;
    String  title;

    private boolean canShowToolbarIcon = false;

    /**
     * The argument keys written here must match the ones read in onCreate, or onCreate silently
     * falls back to its defaults.
     */
    public static DrawerFragment newInstance(String title, boolean canShowToolbarIcon){
        DrawerFragment fragment = new DrawerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);

        bundle.putBoolean("canShowToolbarIcon", canShowToolbarIcon);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initOpenPage() {openPage = new OpenPage("drawer");}

    @Override
    public boolean showToolbarLogo() {return canShowToolbarIcon;}

    @Override
    public String getFragmentTitle(Context context) {return title;}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, such as a fragment built directly instead of through newInstance, the
        // title stays null and the logo flag stays false.
        if(getArguments() == null)
            return;
        title = getArguments().getString("title", "More");

        canShowToolbarIcon = getArguments().getBoolean("canShowToolbarIcon", false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DrawerMenuBinding.inflate(inflater, container, false);
        drawerMenuPresenter = new DrawerMenuPresenter(binding.getRoot(), getBaseActivity(), false);
        return binding.getRoot();
    }

    // region state cycle
    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to this page, so the presenter can bring the drawer back to its
        // starting state when needed.
        drawerMenuPresenter.resetDrawerIfNeeded();
    }
    // endregion

    @Override
    public boolean isDrawerRequired() {
        return true;
    }

    @Override public boolean isToolbarRequired() {
        return true;
    }

    @Override
    public boolean showBottomNavigation() {
        return true;
    }

}
