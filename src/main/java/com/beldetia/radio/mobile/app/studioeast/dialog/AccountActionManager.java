/*
 * Builds the list of actions shown in a dialog about one account, along with the header text and
 * cover image for that dialog. loadDialogActions adds the fixed actions first. It then asks the
 * server whether the current user follows the account and puts a follow or unfollow action at the
 * front before passing the list to the listener. Every action is an inner class that reads the
 * shared mAccount, so all of them act on the account given to the constructor. Follow and unfollow
 * each send their own authenticated request and report the outcome with a toast.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;
import android.widget.Toast;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.post.PostFragment;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountActionManager extends DialogActionManager {

    /**
     * The account that the header getters and every inner action read; it is set once in the
     * constructor.
     */
    private Account mAccount;

    public AccountActionManager(Account account) {
        mAccount = account;
    }

    @Override
    public void loadDialogActions(final BaseActivity activity, final LoadFinishedListener callback) {
        // The callback captures this list and adds the follow toggle to it, so the listener only
        // receives it after the isFollowing request completes.
        final List<DialogAction> dialogActions = new ArrayList<>();
        dialogActions.add(new GoToProfile());
        // With no feed, only PostToTimeline is added here; with a feed, edit and delete for that
        // feed come first. For an account with a feed whose follow check succeeds, the final order
        // is Unfollow, GoToProfile, feedEdit, feedDelete, PostToTimeline, ReportAction.
        if (mAccount.getFeed() == null) {
            dialogActions.add(new PostToTimeline());
        }else {
            dialogActions.add(new feedEdit(mAccount.getFeed()));
            dialogActions.add(new feedDelete(activity, mAccount.getFeed()));
            dialogActions.add(new PostToTimeline());
        }
        dialogActions.add(new ReportAction(mAccount));
        // to determine if add follow or unfollow first send request to isFollowing endpoint
        // if request succeed that mean following this account first option should be unfollow
        AccountsService service = ServiceGenerator.createServiceWithAuth(AccountsService.class, activity);
        // The response has no body, so only the HTTP status is used to decide between follow and
        // unfollow.
        Call<Void> call = service.isFollowing(mAccount.getId());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // if the resposne not successful then that mean not followed user thus first action will be follow
                if (response.isSuccessful()){
                    // add unfollow action
                    dialogActions.add(0, new UnfollowAction());
                }else {
                    // add follow action
                    dialogActions.add(0, new FollowAction());
                }
                // Retrofit calls either onResponse or onFailure for a queued call, so the listener
                // gets the list once per load.
                callback.onLoadFinished(dialogActions);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // On a network failure a toast is shown and the listener gets the actions without
                // a follow toggle.
                Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                callback.onLoadFinished(dialogActions);
            }
        });
    }

    @Override
    public String getCoverImageUrl() {
        // Returns the raw cover path; ActionDialog prefixes it with the API URL and checks it
        // before loading.
        return mAccount.getCoverImageMedium();
    }

    @Override
    public String getFirstLine(Context context) {
        return mAccount.getUsername();
    }

    @Override
    public String getSecondLIne(Context context) {
        return mAccount.getUsername();
    }

    public class GoToProfile extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_go_to_profile);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Opens the profile screen for this account's id.
            activity.startFragment(UserProfileFragment.newInstance(mAccount.getId()));
        }
    }

    private class PostToTimeline extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_post_to_timeline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Guests are sent to login instead of the post composer.
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                activity.startFragment(PostFragment.newInstance(mAccount));
            }
        }
    }



    public class UnfollowAction extends DialogAction {
        /**
         * Set true after the request is queued and cleared in either callback, so taps made while
         * a request is in flight are ignored.
         */
        private boolean isLoading = false;
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_unfollow);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            if (isLoading)
                return;
            AccountsService service = ServiceGenerator.createServiceWithAuth(AccountsService.class, activity);
            Call<Void> call = service.unfollow(mAccount.getId());
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()){
                        // The success message is formatted with the account's first and last name.
                        Toast.makeText(activity,
                                activity.getString(R.string.dialog_success_unfollow_user, mAccount.getFirstName(), mAccount.getLastName()),
                                Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(activity, activity.getString(R.string.failed_follow_an_user), Toast.LENGTH_SHORT).show();
                    }
                    isLoading = false;
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Toast.makeText(activity, activity.getString(R.string.connection_failed), Toast.LENGTH_SHORT).show();
                    isLoading = false;
                }
            });
            // Retrofit delivers callbacks on the Android main thread after this method returns, so
            // the flag is already true when a callback clears it.
            isLoading = true;
        }
    }

    /**
     * Same flow as UnfollowAction, except that it calls the follow endpoint and shows the follow
     * success message.
     */
    public class FollowAction extends DialogAction {
        private boolean isLoading = false;
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_follow);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            if (isLoading)
                return;
            AccountsService service = ServiceGenerator.createServiceWithAuth(AccountsService.class, activity);
            Call<Void> call = service.follow(mAccount.getId());
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()){
                        Toast.makeText(activity,
                                activity.getString(R.string.dialog_success_follow_user, mAccount.getFirstName(), mAccount.getLastName()),
                                Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(activity, activity.getString(R.string.failed_follow_an_user), Toast.LENGTH_SHORT).show();
                    }
                    isLoading = false;
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Toast.makeText(activity, activity.getString(R.string.connection_failed), Toast.LENGTH_SHORT).show();
                    isLoading = false;
                }
            });
            isLoading = true;
        }
    }

    public class Share extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_share);
        }

        @Override
        public void onClick(BaseActivity activity) {
            Toast.makeText(activity, activity.getString(R.string.remove_from_library), Toast.LENGTH_SHORT);
        }
    }
}
