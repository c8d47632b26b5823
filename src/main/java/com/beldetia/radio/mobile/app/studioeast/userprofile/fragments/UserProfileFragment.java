/*
 * Shows a user's profile page and lets the viewer follow or unfollow the user and open cover-image
 * options. It loads three things: the account, its stats, and whether the current user follows it.
 * View building and display are handed to a UserProfilePresenter, which the fragment creates in
 * onCreate and feeds as each network result arrives; the presenter reaches back into the fragment
 * through the UserProfileListener held in a field. Every resume re-fetches all three results.
 * Follow changes update the presenter before the server replies and roll back on failure, and
 * onDestroy cancels any stored calls still pending.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.AccountStatsResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogShowImage;
import com.beldetia.radio.mobile.app.studioeast.dialog.listdialog.SimpleArrayDialog;
import com.beldetia.radio.mobile.app.studioeast.userprofile.presenter.BaseUserProfilePresenter;
import com.beldetia.radio.mobile.app.studioeast.userprofile.presenter.UserProfilePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfileFragment extends BaseFragment implements SimpleArrayDialog.SimpleDialogItemClickListener {

    public static final String EXTRA_USER = "userId";

    /**
     * Request code sent with the storage-permission request in onDialogItemClick.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private BaseUserProfilePresenter userProfilePresenter;
    private String userId;
    private Account account;
    private String title = "Account";
    private AccountStatsResponse accountStats;
    /**
     * Local follow flag; it decides whether a follow click follows or unfollows, and it changes
     * before the server confirms.
     */
    private boolean isFollowed = false;
    /**
     * Keeps this true default only when the fragment has no arguments; with arguments, a missing
     * key reads as false.
     */
    private boolean showBottomNavigation = true;
    private boolean showMiniPlayer = false;
    private boolean isDrawerRequired = false;

    AccountsService accountsService;

    /**
     * Each request is kept so onDestroy can cancel it; a new request of the same kind replaces the
     * field, so only the latest one of each kind can be cancelled.
     */
    Call<Account> accountCall;
    Call<AccountStatsResponse> accountStatsCall;
    Call<Void> followStateCall;
    Call<Void> followCall;
    Call<Void> unfollowCall;

    /**
     * Passed to the presenter in onCreate, giving it this fragment's context, activity, account
     * and actions without exposing the fragment's fields.
     */
    private UserProfileListener userProfileListener = new UserProfileListener() {
        @Override
        public Context getContext() {
            return UserProfileFragment.this.getContext();
        }

        @Override
        public BaseActivity getBaseActivity() {
            return UserProfileFragment.this.getBaseActivity();
        }

        @Override
        public Fragment getFragment() {
            return UserProfileFragment.this;
        }

        @Override
        public Account getAccount() {
            // Before the profile has loaded, a fresh empty Account is returned, so callers never
            // receive null.
            if (account == null) return new Account();
            return account;
        }

        @Override
        public void showChangeCover() {
            showPopupCover();
        }

        @Override
        public void onFollowClick() {
            // The choice uses the local flag, which doFollow and doUnfollow flip immediately, so
            // quick repeated taps alternate between the two requests.
            if (isFollowed) {
                doUnfollow();
            } else {
                doFollow();
            }
        }

        @Override
        public void reloadAccount() {
            getAccountDetail();
        }
    };

    @Override
    public boolean isShowMiniPlayer() {
        return showMiniPlayer;
    }

    @Override
    public boolean isDrawerRequired() {
        return isDrawerRequired;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return title;
    }

    public static UserProfileFragment newInstance(String userId) {
        // The short form passes false for showBottomNavigation, so the presenter receives true as
        // its third argument.
        return newInstance(userId, false);
    }

    public static UserProfileFragment newInstance(String userId, boolean showBottomNavigation) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_USER, userId);
        bundle.putBoolean("showBottomNavigation", showBottomNavigation);
        UserProfileFragment fragment = new UserProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static UserProfileFragment newInstance(String title, String userId, boolean showBottomNavigation, boolean showMiniPlayer, boolean isDrawerRequired) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_USER, userId);
        bundle.putString("title", title);
        bundle.putBoolean("showBottomNavigation", showBottomNavigation);
        bundle.putBoolean("showMiniPlayer", showMiniPlayer);
        bundle.putBoolean("isDrawerRequired", isDrawerRequired);
        UserProfileFragment fragment = new UserProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            userId = "";
        } else {
            userId = getArguments().getString(EXTRA_USER);
            // Missing keys read as false here, overriding the field defaults.
            showBottomNavigation = getArguments().getBoolean("showBottomNavigation", false);
            isDrawerRequired = getArguments().getBoolean("isDrawerRequired", false);
            showMiniPlayer = getArguments().getBoolean("showMiniPlayer", false);
        }

        accountsService = ServiceGenerator.createServiceWithAuth(AccountsService.class, getContext());
        // The presenter receives the inverse of showBottomNavigation. It is created only here, so
        // isToolbarRequired and getStatusBarColor must not be called before onCreate.
        userProfilePresenter = new UserProfilePresenter(userProfileListener, userId, !showBottomNavigation);
    }

    @Override
    public void onResume() {
        // Reloading on every resume keeps the profile, counts and follow state current after
        // returning from another screen; the three requests are queued together and may finish in
        // any order.
        getAccountDetail();
        getAccountStats();
        getFollowState();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pager adapter is created with this fragment before the presenter inflates the view.
        userProfilePresenter.createPagerAdapter(UserProfileFragment.this);
        return userProfilePresenter.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        userProfilePresenter.onViewCreated(v, savedInstanceState);
    }

    private void getAccountDetail() {
        accountCall = accountsService.getProfile(userId);
        accountCall.enqueue(new Callback<Account>() {
            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                // Only a successful response with a body replaces the account; error statuses and
                // failures leave the previous account and the presenter untouched.
                if (response.isSuccessful() && response.body() != null) {
                    account = response.body();
                    userProfilePresenter.onAccountLoaded(account);
                }
            }

            @Override
            public void onFailure(Call<Account> call, Throwable t) {
            }
        });
    }

    private void getAccountStats() {
        accountStatsCall = accountsService.getAccountStats(userId);
        accountStatsCall.enqueue(new Callback<AccountStatsResponse>() {
            @Override
            public void onResponse(Call<AccountStatsResponse> call, Response<AccountStatsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    accountStats = response.body();
                    userProfilePresenter.onStatsLoaded(accountStats.getAccountStats());
                }
            }

            @Override
            public void onFailure(Call<AccountStatsResponse> call, Throwable t) {
            }
        });
    }

    private void getFollowState() {
        followStateCall = accountsService.isFollowing(userId);
        followStateCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Any successful status counts as following and any other status as not following;
                // a network failure leaves the flag as it was.
                isFollowed = response.isSuccessful();
                userProfilePresenter.onFollowStateLoaded(isFollowed);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    private void showPopupCover() {
        String[] choices;
        // A header image that is null, empty or a single space counts as none, so only the change
        // option is offered; otherwise the view and reset options are added at positions 1 and 2.
        if (account == null || account.getHeaderImage() == null || account.getHeaderImage().isEmpty() || account.getHeaderImage().equals(" ")) {
            choices = new String[]{getContext().getString(R.string.fragment_user_profile_option_change_cover)};
        } else {
            choices = new String[]{
                    getContext().getString(R.string.fragment_user_profile_option_change_cover),
                    getContext().getString(R.string.fragment_user_profile_option_view_cover),
                    getContext().getString(R.string.fragment_user_profile_option_reset_cover),
            };
        }
        SimpleArrayDialog.newInstance(choices, this).show(getFragmentManager(), "dialog");
    }

    @Override
    public void onDialogItemClick(int position) {
        // The dialog can call back after the fragment has detached, when getContext() is null and
        // the permission checks below could not run.
        if (getContext() == null) return;
        switch (position) {
            case 0:
                // Both storage permissions must be granted; if either is missing, both are
                // requested together.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Runtime permission requests exist only from API 23; below that, permissions
                    // are granted at install, so the chooser is opened directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, IMAGE_REQUEST_CODE);
                    } else {
                        loadImageChooser();
                    }
                } else {
                    loadImageChooser();
                }
                break;
            case 1:
                // Position 1 is offered only when the account had a header image, so account is
                // non-null here.
                DialogShowImage.newInstance(getContext(), account.getWideCoverImageMedium()).show(getBaseActivity().getSupportFragmentManager(), "dialog");
                break;
        }
    }

    private void loadImageChooser() {
    }

    private void doFollow() {
        // Optimistic update: the presenter shows the followed state before the request is sent,
        // and both failure paths set it back to false.
        isFollowed = true;
        userProfilePresenter.onFollowStateLoaded(true);

        followCall = accountsService.follow(userId);
        followCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) {
                    isFollowed = false;
                    userProfilePresenter.onFollowStateLoaded(false);
                }
                // Stats are reloaded after any response, success or error, so the follower count
                // matches the server.
                getAccountStats();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                isFollowed = false;
                userProfilePresenter.onFollowStateLoaded(false);
                // The toast is skipped when the fragment has already detached.
                if (getContext() != null) {
                    Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void doUnfollow() {
        // Mirrors doFollow: the unfollowed state shows at once and is restored to true if the
        // server rejects the request or it fails.
        isFollowed = false;
        userProfilePresenter.onFollowStateLoaded(false);

        unfollowCall = accountsService.unfollow(userId);
        unfollowCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) {
                    isFollowed = true;
                    userProfilePresenter.onFollowStateLoaded(true);
                }
                getAccountStats();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                isFollowed = true;
                userProfilePresenter.onFollowStateLoaded(true);
                if (getContext() != null) {
                    Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled before super.onDestroy, so their responses no longer
        // reach onResponse for a destroyed fragment.
        if (accountCall != null) accountCall.cancel();
        if (accountStatsCall != null) accountStatsCall.cancel();
        if (followStateCall != null) followStateCall.cancel();
        if (followCall != null) followCall.cancel();
        if (unfollowCall != null) unfollowCall.cancel();
        super.onDestroy();
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int position) {

    }

    @Override
    public boolean isToolbarRequired() {
        return userProfilePresenter.isToolbarRequired();
    }

    @Override
    public int getStatusBarColor() {
        return userProfilePresenter.getStatusBarColor();
    }

    @Override
    protected void initOpenPage() {
        // The id is read from the arguments rather than the userId field; a missing key gives "-",
        // while no arguments at all give an empty string.
        String userId = getArguments() != null ? getArguments().getString(EXTRA_USER, "-") : "";
        openPage = new OpenPage("user profile", userId);
    }

    @Override
    public boolean showBottomNavigation() {
        return showBottomNavigation;
    }

    /**
     * Callback surface the fragment hands to the presenter. It gives access to the context, the
     * activity, the fragment itself and the current account, plus actions for the cover menu, the
     * follow toggle and an account reload.
     */
    public interface UserProfileListener {
        Context getContext();

        BaseActivity getBaseActivity();

        Fragment getFragment();

        Account getAccount();

        void showChangeCover();

        void onFollowClick();

        void reloadAccount();
    }
}
