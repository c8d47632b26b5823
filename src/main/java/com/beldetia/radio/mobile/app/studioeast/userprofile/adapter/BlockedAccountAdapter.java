/*
 * Lists the accounts returned by getUserBlockedAccount page by page, reusing the followings row
 * layout with no follow action. onLoadMore requests the next batch from an authenticated
 * AccountsService and hands each page to the inherited endless-scroll methods. It also signals
 * when paging should stop. The activity given to the constructor is used to build the service and
 * as the target of row clicks.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.BlockedAccount;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.userprofile.viewHolder.FollowingsViewHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlockedAccountAdapter extends EndlessScrollAdapter<BlockedAccount.BlockedUser, FollowingsViewHolder> {
    /**
     * Page size, sent as the limit of every blocked-account request.
     */
    private static final int ITEM_PER_PAGE = 15;
    private BaseActivity mActivity;
    private AccountsService mService;

    public BlockedAccountAdapter(BaseActivity activity) {
        mActivity = activity;

        mService = ServiceGenerator.createServiceWithAuth(AccountsService.class, activity);
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        // The offset is totalItemCount and page is unused. With 30 rows already loaded, the next
        // request asks for 15 entries starting at 30.
        mService.getUserBlockedAccount(totalItemCount, ITEM_PER_PAGE).enqueue(new Callback<BlockedAccount>() {
            @Override
            public void onResponse(Call<BlockedAccount> call, Response<BlockedAccount> response) {
                if (response.isSuccessful() && response.body() != null) {
                    onLoadFinished(response.body().getDataList());

                    // Paging stops only when the server reports hasNext false, even if this page
                    // came back full.
                    if (!response.body().getHasNext()) {
                        onNoMoreData();
                    }
                } else {
                    // The error view is raised only when nothing has loaded yet. If a later page
                    // fails, the rows already shown stay and paging just stops.
                    if (getItemCount() < 1) {
                        errorConnection();
                    }
                    onNoMoreData();
                }
            }

            @Override
            public void onFailure(Call<BlockedAccount> call, Throwable t) {
                if (getItemCount() < 1) {
                    errorConnection();
                }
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
        final BlockedAccount.BlockedUser blockedAccount = get(position);

        // Blocked rows offer no follow or unfollow action, so both buttons are hidden on every
        // bind, including recycled holders.
        holder.btnFollow.setVisibility(View.GONE);
        holder.btnUnFollow.setVisibility(View.GONE);

        holder.txtName.setText(blockedAccount.getBlockedUserAccount().getFirstName()+" "+blockedAccount.getBlockedUserAccount().getLastName());

        holder.txtCaption.setText(blockedAccount.getBlockedUserAccount().getUsername());

        Glide.with(holder.imgProfile)
                .load(blockedAccount.getBlockedUserAccount().getProfilePicture())
                .into(holder.imgProfile);

        holder.container.setOnClickListener(v -> {
            // The click handler receives the blocked-entry id together with the activity, not the
            // blocked user's account fields.
            blockedAccount.onClick(mActivity, blockedAccount.getBlockedAccountId());
        });
    }
}
