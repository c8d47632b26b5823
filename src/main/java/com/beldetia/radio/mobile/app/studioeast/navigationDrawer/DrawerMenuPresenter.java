package com.beldetia.radio.mobile.app.studioeast.navigationDrawer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.AccountStatsResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.AccountStats;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;
import com.beldetia.radio.mobile.app.studioeast.setting.UserSettingFragment;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrawerMenuPresenter {
    private final ViewGroup navView;
    private final BaseActivity baseActivity;
    private DrawerAdapter adapter;
    /**
     * When false, the profile header is hidden and its view fields stay null.
     */
    private final boolean showProfile;

    private TextView tvName;
    private TextView tvUsername;
    private TextView tvFollower;
    private TextView tvFollowing;
    private ImageView imgCover;
    private ImageView imgProfile;

    /**
     * The adapter is built before initMenu so that the RecyclerView receives a populated list.
     */
    public DrawerMenuPresenter(final ViewGroup navView, final BaseActivity baseActivity, boolean showProfile) {
        this.navView = navView;
        this.baseActivity = baseActivity;
        this.showProfile = showProfile;
        intiBetaText();
        if (AuthenticationUtils.isGuest(baseActivity)) {
           guestMode();

        } else {

            adapter = new DrawerAdapter(baseActivity);
            loginMode();
            initHeader();
            initMenu();
        }
    }


    /**
     * Re-applies the guest or login layout from the current auth state. An adapter is created only
     * if none exists, so an adapter built earlier keeps the entries chosen when it was built.
     */
    public void resetDrawerIfNeeded(){

        if (AuthenticationUtils.isGuest(baseActivity)) {
            guestMode();

        } else {
            loginMode();

            if (adapter == null) adapter = new DrawerAdapter(baseActivity);

            initHeader();
            initMenu();
        }
    }


    public void updateBadge(final int count) {
        if(adapter!=null) adapter.updateBadge(count);
    }

    private void guestMode() {
        final View guestContainer = navView.findViewById(R.id.guestContainer);
        final View navContainer = navView.findViewById(R.id.navContainer);
        final View btnSignUp = navView.findViewById(R.id.btnSignUp);
        navContainer.setVisibility(View.GONE);
        guestContainer.setVisibility(View.VISIBLE);
        // Closes the drawer before starting the login flow.
        btnSignUp.setOnClickListener((v) -> {
            baseActivity.closeDrawer();
            AuthenticationUtils.goLogin(baseActivity);
        });
    }

    private void loginMode() {
        final View guestContainer = navView.findViewById(R.id.guestContainer);
        final View navContainer = navView.findViewById(R.id.navContainer);
        // Top padding equal to the status bar height is added only when the profile header is
        // shown.
        if (showProfile) {
            navContainer.setPadding(0, baseActivity.getStatusBarHeight(), 0, 0);
        }
        navContainer.setVisibility(View.VISIBLE);
        guestContainer.setVisibility(View.GONE);
    }

    /**
     * Returns the application context, which is used for resources, the layout manager and the API
     * calls.
     */
    private Context getContext() {
        return navView.getContext().getApplicationContext();
    }

    private void intiBetaText() {
        final TextView tvBeta = (TextView) navView.findViewById(R.id.tvBeta);
        final TextView tvPatch = (TextView) navView.findViewById(R.id.patch);
        final TextView tvCopyright = (TextView) navView.findViewById(R.id.copyright);
        tvBeta.setText(getContext().getString(R.string.beta, getContext().getString(R.string.app_version_name)));
        tvPatch.setText(getContext().getString(R.string.patch, getContext().getString(R.string.patch_version)));
        if (SettingUtil.getAppSettings().getFeatures().getCopyright() != null) {
            tvCopyright.setText(SettingUtil.getAppSettings().getFeatures().getCopyright());
        } else {
            tvCopyright.setVisibility(View.GONE);
        }
    }

    private void initMenu() {
        final RecyclerView rvDrawer = (RecyclerView) navView.findViewById(R.id.rvDrawer);
        rvDrawer.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDrawer.setAdapter(adapter);
    }

    private void initHeader() {
        // Without a profile, the container is hidden and no requests are made.
        if (!showProfile) {
            final ViewGroup profileContainer = (ViewGroup) navView.findViewById(R.id.profileContainer);
            profileContainer.setVisibility(View.GONE);
            return;
        }
        tvName = (TextView) navView.findViewById(R.id.tvName);
        tvUsername = (TextView) navView.findViewById(R.id.tvUsername);
        tvFollower = (TextView) navView.findViewById(R.id.tvFollower);
        tvFollowing = (TextView) navView.findViewById(R.id.tvFollowing);
        final View dot = navView.findViewById(R.id.dot);
        imgCover = (ImageView) navView.findViewById(R.id.imgCover);
        imgProfile = (ImageView) navView.findViewById(R.id.imgProfile);
        final ImageView btnUserSetting = (ImageView) navView.findViewById(R.id.btnUserSetting);
        btnUserSetting.setOnClickListener((v) -> baseActivity.startFragment(UserSettingFragment.newInstance()));
        imgCover.setOnClickListener((v) -> baseActivity.startFragment(UserProfileFragment
                .newInstance(AuthenticationUtils.getLoggeInUserId(getContext()))));
        // INVISIBLE rather than GONE keeps the follower row's space in the layout when following
        // is off.
        if(CustomProject.withFollowFeature){
            tvFollower.setVisibility(View.VISIBLE);
            tvFollowing.setVisibility(View.VISIBLE);
            dot.setVisibility(View.VISIBLE);
        }
        else {
            tvFollower.setVisibility(View.INVISIBLE);
            tvFollowing.setVisibility(View.INVISIBLE);
            dot.setVisibility(View.INVISIBLE);
        }
        // Name, username and images come from this fetch. A failed request leaves the header as it
        // was.
        AuthenticationUtils.fetchAccount(getContext(), new Callback<Account>() {
            @Override
            public void onResponse(final Call<Account> call, final Response<Account> response) {
                // The header updates only on a successful response with a body. First name A and
                // last name B give "A B", and username u shows as "@u".
                if (response.isSuccessful() && response.body() != null && imgProfile != null) {
                    final Account account = response.body();
                    tvName.setText(String.format("%s %s", account.getFirstName(),
                            account.getLastName()));
                    tvUsername.setText(String.format("@%s", account.getUsername()));
                    final String profileUrl = account.getImages().getImage150();
                    final String coverUrl = account.getWideCoverImageMedium();
                    // Each image loads only when UrlUtil accepts its URL; otherwise the view keeps
                    // its current image.
                    if (UrlUtil.verifyUrl(profileUrl)) {
                        Glide.with(imgProfile).load(profileUrl)
                                .placeholder(R.drawable.default_profile).into(imgProfile);
                    }
                    if (UrlUtil.verifyUrl(coverUrl)) {
                        Glide.with(imgCover).load(coverUrl)
                                .placeholder(R.drawable.default_cover).into(imgCover);
                    }
                }
            }

            @Override
            public void onFailure(final Call<Account> call, final Throwable t) {

            }
        });
        final AccountsService accountService = ServiceGenerator.createServiceWithAuth(AccountsService.class, getContext());
        // Follower counts come from a separate authenticated request for the logged-in user id.
        accountService.getAccountStats(AuthenticationUtils.getLoggeInUserId(getContext())).enqueue(new BaseCallback<AccountStatsResponse>() {
            @Override
            public void onSuccess(final Call<AccountStatsResponse> call, final Response<AccountStatsResponse> response) {
                if (response.isSuccessful()) {
                    final AccountStats accountStats = response.body().getAccountStats();
                    // Each line is the localized label, a space, then the count. For example, a
                    // label Followers with a count of 12 gives "Followers 12".
                    tvFollower.setText(String.format("%s %s", getContext()
                            .getResources().getString(R.string.inter_followers), accountStats.getFollowers().toString()));
                    tvFollowing.setText(String.format("%s %s", getContext()
                            .getResources().getString(R.string.inter_followings), accountStats.getFollowings().toString()));
                }
            }
        });
    }

    /**
     * Re-runs the header setup, which looks up the views again and repeats both requests.
     */
    public void updateHeader(){
        if(this.navView == null) return;
        initHeader();
    }

    /**
     * Both resume-play methods forward to the adapter and do nothing in guest mode.
     */
    public void addResumePlay(){
        if(adapter!=null)adapter.addResumePlay();
    }

    public void removeResumePlay(){
        if(adapter!=null)adapter.removeResumePlay();
    }
}
