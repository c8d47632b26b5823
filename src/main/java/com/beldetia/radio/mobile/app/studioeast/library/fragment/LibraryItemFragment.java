/*
 * Library screen with two flexbox grids of LibraryItemAdapter entries, one for the library and one
 * for content, plus an optional ad and a guest sign-up prompt. Choosing an entry in the library
 * grid highlights it and puts a LibraryDetailFragment for that index into frameLibrary. The static
 * key_tab keeps the last chosen index across instances, and onViewCreated chooses it again after
 * 200 ms. The title and toolbar-logo flag come from the arguments set by newInstance.
 */
package com.beldetia.radio.mobile.app.studioeast.library.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.admob.AdmobHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentLibraryBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.library.LibraryFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.library.adapter.LibraryItemAdapter;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

public class LibraryItemFragment extends BaseFragment {

    /**
     * Used when no arguments are given; the same value is the default when the bundle lacks a
     * title.
     */
    String title = "Library";
    /**
     * Static, so every instance shares it and it lasts as long as the process. It starts at 0, so
     * the first screen opens entry 0.
     */
    private static int key_tab;
    private boolean canShowToolbarIcon = false;

    /**
     * Set in onCreateView; onResume relies on it being there.
     */
    FragmentLibraryBinding binding;

    public static LibraryItemFragment newInstance(String title, boolean canShowToolbarIcon) {
        LibraryItemFragment fragment = new LibraryItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putBoolean("canShowToolbarIcon", canShowToolbarIcon);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean showToolbarLogo() {
        return canShowToolbarIcon;
    }

    @Nullable
    @Override
    public String getFragmentTitle(Context context) {
        return title;
    }

    /**
     * Built in onCreate with the signed-in user's id, before any view exists.
     */
    LibraryItemAdapter libraryItemAdapter, contentItemAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The defaults match the fields' initial values, so a missing key changes nothing.
            title = getArguments().getString("title", "Library");
            canShowToolbarIcon = getArguments().getBoolean("canShowToolbarIcon", false);
        }

        // The trailing IN_LIBRARY and IN_CONTENT tell the two adapters apart; only the library
        // grid, the one with IN_LIBRARY, acts on selection.
        libraryItemAdapter = new LibraryItemAdapter(AuthenticationUtils.getLoggeInUserId(getBaseActivity()), libraryFragmentListener, LibraryItemAdapter.IN_LIBRARY);
        contentItemAdapter = new LibraryItemAdapter(AuthenticationUtils.getLoggeInUserId(getBaseActivity()), contentFragmentListener, LibraryItemAdapter.IN_CONTENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentLibraryBinding.inflate(inflater, container, false);

        FontHelper.Bold(getContext(), binding.tvLibrary);
        FontHelper.Bold(getContext(), binding.tvContents);

        // Each RecyclerView gets its own layout manager, since one LayoutManager cannot be
        // attached to two RecyclerViews.
        FlexboxLayoutManager layoutManagerLib = new FlexboxLayoutManager(getContext());
        layoutManagerLib.setFlexDirection(FlexDirection.ROW);
        layoutManagerLib.setJustifyContent(JustifyContent.FLEX_START);

        binding.rvLibrary.setLayoutManager(layoutManagerLib);
        binding.rvLibrary.setAdapter(libraryItemAdapter);
        binding.rvLibrary.setNestedScrollingEnabled(true);

        FlexboxLayoutManager layoutManagerCont = new FlexboxLayoutManager(getContext());
        layoutManagerCont.setFlexDirection(FlexDirection.ROW);
        layoutManagerCont.setJustifyContent(JustifyContent.FLEX_START);

        binding.rvContent.setLayoutManager(layoutManagerCont);
        binding.rvContent.setAdapter(contentItemAdapter);
        binding.rvContent.setNestedScrollingEnabled(true);
        // Ads load unless the library ad unit is disabled in the app settings; if it is disabled,
        // the ad view is removed from the layout with GONE.
        if (!SettingUtil.getAppSettings().getFeatures().getDisableAdMobByUnit().isUnitLibrary()) {
            AdmobHelper.getAds(binding.adView);
        } else
            binding.adView.setVisibility(View.GONE);

        // guestMode only shows the prompt. onResume hides it again once the user is no longer a
        // guest, for example after coming back from login.
        if (AuthenticationUtils.isGuest(getBaseActivity()))
            guestMode();

        return binding.getRoot();
    }

    private void guestMode() {
        binding.guestContainer.setVisibility(View.VISIBLE);
        binding.btnSignUp.setOnClickListener(view -> {
            // The drawer is closed before the login screen opens.
            getBaseActivity().closeDrawer();
            AuthenticationUtils.goLogin(getBaseActivity());
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs 200 ms later on the current thread's looper. The isAdded check in onSelect covers a
        // fragment that is detached during the wait.
        new Handler().postDelayed(() -> libraryFragmentListener.onSelect(key_tab), 200);
    }

    LibraryFragmentListener libraryFragmentListener = new LibraryFragmentListener() {
        @Override
        public void onSelect(int index) {
            // Avoids using the child fragment manager after the fragment is gone.
            if (!isAdded()) return;
            libraryItemAdapter.onSelectedItemChange(selectTabIndex(index));
            // The grid index is passed directly as the detail type, so grid positions must match
            // the LibraryItemAdapter TYPE_ values. commitAllowingStateLoss lets the delayed post
            // commit even after state is saved, at the cost of losing the transaction in that
            // case.
            getChildFragmentManager().beginTransaction().
                    replace(R.id.frameLibrary, LibraryDetailFragment.newInstance(AuthenticationUtils.getLoggeInUserId(getBaseActivity()), index)).commitAllowingStateLoss();
        }

        @Override
        public BaseActivity getBaseActivity() {
            return LibraryItemFragment.this.getBaseActivity();
        }
    };

    /**
     * Its onSelect is empty, so choosing an entry in the content grid opens nothing here.
     */
    LibraryFragmentListener contentFragmentListener = new LibraryFragmentListener() {
        @Override
        public void onSelect(int index) {

        }

        @Override
        public BaseActivity getBaseActivity() {
            return LibraryItemFragment.this.getBaseActivity();
        }
    };

    /**
     * For 0 to 8 it stores the index in key_tab and returns it. Any other value leaves key_tab
     * alone and returns it: with key_tab at 3, index 12 highlights entry 3 while onSelect still
     * opens type 12.
     */
    private int selectTabIndex(int index) {
        switch (index) {
            case 0:
                key_tab = 0;
                return 0;
            case 1:
                key_tab = 1;
                return 1;
            case 2:
                key_tab = 2;
                return 2;
            case 3:
                key_tab = 3;
                return 3;
            case 4:
                key_tab = 4;
                return 4;
            case 5:
                key_tab = 5;
                return 5;
            case 6:
                key_tab = 6;
                return 6;
            case 7:
                key_tab = 7;
                return 7;
            case 8:
                key_tab = 8;
                return 8;
        }
        return key_tab;
    }

    @Override
    protected void initOpenPage() {
        // The top-level screen is tracked only by name, unlike the detail fragment.
        openPage = new OpenPage("library");
    }


    @Override
    public void deleteSelected(int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // binding is set here because onResume follows onCreateView.
        if (!AuthenticationUtils.isGuest(getBaseActivity()))
            binding.guestContainer.setVisibility(View.GONE);
    }

    @Override
    public boolean isDrawerRequired() {
        // The drawer is required; the guest sign-up button closes it before going to login.
        return true;
    }

    @Override
    public boolean showBottomNavigation() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Only delegates to the base class.
        super.onDestroy();
    }
}
