/*
 * Shows either the followers or the followings of one user in an endless-scroll list, chosen by
 * the mode passed at construction. onLoadMore picks the request for that mode, using the current
 * item count as the offset. Its callback feeds each page to the base adapter and sets the loading
 * and no-more-data flags. Each row lets the viewer follow or unfollow the listed account through
 * the same AccountsService. On success the account's followed flag flips and all rows rebind, so
 * the two buttons swap.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.userprofile.viewHolder.FollowingsViewHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FollowingsAdapter extends EndlessScrollAdapter<Account, FollowingsViewHolder> {
    /**
     * Page size, used as the limit of each follower or following request.
     */
    private static final int ITEM_PER_PAGE = 15;
    private String mUserId;
    private BaseActivity mActivity;
    private AccountsService mService;
    /**
     * Holds MODE_FOLLOWING or MODE_FOLLOWER. Any other value falls through to the follower request
     * in onLoadMore.
     */
    private int MODE = 0;

    /**
     * Mode constants passed to the constructor; their only requirement here is that the two values
     * differ.
     */
    public static final int MODE_FOLLOWING = 1001001;
    public static final int MODE_FOLLOWER = 1001002;

    public FollowingsAdapter(BaseActivity activity, String userId, int MODE) {
        mActivity = activity;
        mUserId = userId;
        this.MODE = MODE;
        mService = ServiceGenerator.createServiceWithAuth(AccountsService.class, activity);
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {

        // The follower call is built first as the default, so call is never null. This means an
        // unrecognised mode loads followers.
        Call<List<Account>> call = mService.GET_FOLLOWER(mUserId, getItemCount(), ITEM_PER_PAGE);
        if(this.MODE == MODE_FOLLOWER){     // Untuk Follower
            call = mService.GET_FOLLOWER(mUserId, getItemCount(), ITEM_PER_PAGE);
        }else if(this.MODE == MODE_FOLLOWING){        // Untuk Following
            call = mService.GET_FOLLOWING(mUserId, getItemCount(), ITEM_PER_PAGE);
        }

        call.enqueue(new BaseCallback<List<Account>>() {

            @Override
            public void onSuccess(Call<List<Account>> call, Response<List<Account>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    onLoadFinished(response.body());

                    // A page with zero or one entries ends paging. Any larger page clears the
                    // no-more-data flag, so further scrolling can request again.
                    if(response.body().size() < 2){
                        onNoMoreData();
                    } else {
                        setNoMoreData(false);
                    }
                    // Loading is cleared on the success, error and failure paths alike, so the
                    // base adapter is free to start another request.
                    setLoading(false);
                } else {
                    Timber.e("Response failed: %d, %s", response.code(), response.errorBody());
                    // An error is raised on any failed page here, even when rows are already
                    // loaded, and paging then stops.
                    errorConnection();
                    setLoading(false);
                    onNoMoreData();
                }
            }

            @Override
            public void onFailure(Call<List<Account>> call, Throwable t) {
                errorConnection();
                setLoading(false);
                onNoMoreData();
            }
        });
    }

    @Override
    public FollowingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FollowingsViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final FollowingsViewHolder holder, int position) {
        final Account account = get(position);

        // Both buttons are set on every bind because holders are recycled. Exactly one of them is
        // visible, based on isFollowed.
        holder.btnFollow.setVisibility(account.isFollowed() ? View.GONE : View.VISIBLE);
        holder.btnUnFollow.setVisibility(account.isFollowed() ? View.VISIBLE : View.GONE);

        holder.txtName.setText(account.getFirstName() + " " + account.getLastName());

        holder.txtCaption.setText(account.getAbout());

        // The small cover image is loaded through PlaceholderUtil together with the account's
        // placeholder value.
        PlaceholderUtil.into(mActivity,account.getPlaceholder(),account.getCoverImageSmall(), holder.imgProfile);

        // Listeners are rebuilt on each bind so they capture this position's account, not the
        // account a recycled holder showed before.
        holder.btnFollow.setOnClickListener(followThisUser(account, holder));
        holder.btnUnFollow.setOnClickListener(unfollowThisUser(account, holder));

        // Tapping either the photo or the name opens the account through its own onClick.
        holder.imgProfile.setOnClickListener(v -> {
            account.onClick(mActivity);
        });

        holder.txtName.setOnClickListener(v -> {
            account.onClick(mActivity);
        });
    }

    private View.OnClickListener followThisUser(final Account account, final FollowingsViewHolder holder) {
        return v -> {
            // Guests are sent to login instead of issuing the follow request; the unfollow
            // listener has no such check.
            if (AuthenticationUtils.isGuest(mActivity)) {
                AuthenticationUtils.goLogin(mActivity);
            } else {
                // A null account makes the click a no-op.
                if (account == null) {
                    return;
                }

                mService.follow(account.getId())
                        .enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                if (response.isSuccessful()) {
                                    // The buttons swap only after the server accepts; the
                                    // account's followed flag is updated and the rows rebound, so
                                    // a recycled holder shows its own account's state.
                                    account.setFollowed(true);
                                    notifyDataSetChanged();
                                } else {
                                    // errorBody().string() can throw; the catch then logs only the
                                    // status code.
                                    try {
                                        Timber.e("Failed to follow user: %d %s",
                                                response.code(),
                                                response.errorBody().string());
                                    } catch (Exception e) {
                                        Timber.e("Failed to follow user: %d", response.code());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                // A network failure shows a short toast and leaves the buttons and
                                // followed flag unchanged.
                                if (mActivity != null) {
                                    Toast.makeText(mActivity, R.string.network_failure, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
              };
    }

    private View.OnClickListener unfollowThisUser(final Account account, final FollowingsViewHolder holder) {
        return v -> {
            if (account == null) {
                return;
            }
            mService.unfollow(account.getId())
                    .enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                // The followed flag changes only after the server accepts the
                                // request, and the rebind then shows the follow button again.
                                account.setFollowed(false);
                                notifyDataSetChanged();
                            } else {
                                try {
                                    Timber.e("Failed to follow user: %d %s",
                                            response.code(),
                                            response.errorBody().string());
                                } catch (Exception e) {
                                    Timber.e("Failed to follow user: %d", response.code());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            // The flag and buttons stay as they were; only a toast reports the
                            // failure.
                            Toast.makeText(mActivity, R.string.network_failure, Toast.LENGTH_SHORT).show();
                        }
                    });
        };
    }

}
