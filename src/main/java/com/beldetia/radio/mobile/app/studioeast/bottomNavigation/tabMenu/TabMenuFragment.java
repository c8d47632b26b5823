/*
 * Shows a collapsing toolbar above a tab strip and a ViewPager2 whose pages come from the children
 * of one Menu. The menu reaches the fragment as JSON in its arguments and is parsed in onCreate.
 * onCreateView then builds the toolbar, the TabMenuAdapter, and the TabLayoutMediator that ties
 * tab labels to pages. Toolbar extras such as the drawer button, search, profile picture, logo and
 * notification badge depend on account and settings checks. The profile button is bound again on
 * each resume, so a change in login state shows up on return.
 */
package com.beldetia.radio.mobile.app.studioeast.bottomNavigation.tabMenu;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Menu;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentTabMenuBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.ColorHelpers;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.viewPager2.ReduceScrollSensitivity;
import com.beldetia.radio.mobile.app.studioeast.search.fragment.SearchHistoryFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

public class TabMenuFragment extends BaseFragment {

    FragmentTabMenuBinding binding;
    Menu menu;

    TabMenuAdapter tabMenuAdapter;

    public static TabMenuFragment newInstance(Menu menu) {
        TabMenuFragment fragment = new TabMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("menu", new Gson().toJson(menu));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("tab menu");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            // Without arguments a fresh Menu is used, so onCreateView still has an object to read
            // the title and children from.
            menu = new Menu();
            return;
        }

        menu = new Gson().fromJson(getArguments().getString("menu", ""), Menu.class);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTabMenuBinding.inflate(inflater, container, false);

        ((AppBarLayout.LayoutParams) binding.toolbar.toolbar.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);

        binding.toolbar.tvTitle.setText(menu.getmDisplayName());

        // The drawer button appears only when the account settings allow a drawer; otherwise its
        // container takes no space.
        if (AuthenticationUtils.isShowDrawer(getContext())) {
            binding.toolbar.drawerContainer.setVisibility(View.VISIBLE);
            binding.toolbar.btnDrawer.setOnClickListener(view -> getBaseActivity().openDrawer());
        } else {
            binding.toolbar.drawerContainer.setVisibility(View.GONE);
        }

        // The adapter builds its page list in its constructor, so menu must already be parsed at
        // this point.
        tabMenuAdapter = new TabMenuAdapter(this, menu);

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangedListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {


                // The shadow is hidden when the bar is collapsed or the feature switch is off. In
                // any other state that is not EXPANDED, it keeps its last visibility.
                if (state == State.COLLAPSED || !SettingUtil.getAppSettings().getFeatures().isEnableShadowTabMenu()) {
                    binding.lineShadow.setVisibility(View.GONE);
                } else if (state == State.EXPANDED) {
                    binding.lineShadow.setVisibility(View.VISIBLE);
                }
            }
        });

        // The adapter must be set before the mediator is attached, because attach reads the
        // pager's adapter to create the tabs.
        binding.viewPager.setAdapter(tabMenuAdapter);
        ReduceScrollSensitivity.reduce(binding.viewPager);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(tabMenuAdapter.getTabTitle(position))).attach();


        if (getContext() != null) {
            int colorText = ThemeHelper.getColorAttr(getContext(), R.attr.colorTextTabLayoutHome);
            // Unselected labels use the theme colour at 80% alpha, and the selected label uses it
            // in full.
            binding.tabLayout.setTabTextColors(ColorHelpers.adjustAlpha(colorText, 0.8f), colorText);
        }

        setupTabLayoutMode();

        bindUserProfile();

        setSearchMenuVisibility();
        setProfileMenuVisibility();
        setToolbarLogoVisibility();
        setupBadge();

        return binding.getRoot();
    }


    private void setupTabLayoutMode() {
        // Posted so the measuring runs after layout; the isAdded check drops the work if the
        // fragment was detached in between.
        binding.tabLayout.post(() -> {

            if (!isAdded()) {
                return;
            }

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getBaseActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int screenWith = displayMetrics.widthPixels;

            // Measuring with unspecified bounds gives the natural width of all tabs side by side,
            // which is compared with the screen width in pixels.
            binding.tabLayout.measure(0, 0);

            // Tabs fit on screen: stretch them across the full width
            if (screenWith > binding.tabLayout.getMeasuredWidth()) {
                // For example, a 1080 px screen with tabs measuring 700 px switches to fixed mode
                // with full width, while tabs measuring 1400 px keep the mode set in the layout.
                binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
                binding.tabLayout.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
            }

        });

    }

    private void setupBadge() {

        // The count is read once when the view is built; the badge is hidden at zero or below.
        int notifyCount = getBaseActivity().getNotifyCount();

        binding.toolbar.badgeNotification.setText(String.valueOf(notifyCount));
        binding.toolbar.badgeNotification.setVisibility(notifyCount > 0 ? View.VISIBLE : View.GONE);

    }

    private void bindUserProfile() {
        // Guests get a login action, while signed-in users open their own profile and see their
        // account image once it loads, with a default picture until then.
        if (AuthenticationUtils.isGuest(getContext())) {
            binding.toolbar.btnProfile.setOnClickListener(view -> AuthenticationUtils.goLogin(getBaseActivity()));
        } else {
            binding.toolbar.btnProfile.setOnClickListener(view -> {
                getBaseActivity().startFragment(UserProfileFragment.newInstance(AuthenticationUtils.getLoggeInUserId(getContext())));
            });

            AuthenticationUtils.getCurrentAccount(getContext(), new ResponseHelper<Account>() {
                @Override
                public void onSuccess(Account body) {
                    Glide.with(binding.toolbar.btnProfile)
                            .load(body.getImages().getImage150())
                            .placeholder(R.drawable.default_profile)
                            .into(binding.toolbar.btnProfile);
                }
            });

        }
    }

    public void setSearchMenuVisibility() {
        // Search is shown unless the account settings disable it, and the click listener is set
        // either way.
        binding.toolbar.btnSearch.setVisibility(!AuthenticationUtils.isDisableSearch(getContext())
                ? View.VISIBLE
                : View.GONE);

        binding.toolbar.btnSearch.setOnClickListener(view -> getBaseActivity().startFragment(new SearchHistoryFragment()));
    }


    public void setProfileMenuVisibility() {
        binding.toolbar.btnProfile.setVisibility(AuthenticationUtils.isEnableProfileMenu(getContext())
                ? View.VISIBLE
                : View.GONE);
    }

    public void setToolbarLogoVisibility() {
        binding.toolbar.toolbarLogo.setVisibility(CustomProject.enableToolbarLogo ?
                View.VISIBLE :
                View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the profile button on every resume, which also requests the account image again
        // for signed-in users.
        bindUserProfile();
    }

    @Override
    public boolean isDrawerRequired() {
        return true;
    }

    @Override public boolean isToolbarRequired() {
        // This page draws its toolbar from its own layout binding, unlike DrawerFragment, which
        // returns true here.
        return false;
    }
    @Override
    public boolean showBottomNavigation() {
        return true;
    }
}
