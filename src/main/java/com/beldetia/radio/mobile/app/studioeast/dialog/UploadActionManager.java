/*
 * Builds the action dialog for one upload. loadDialogActions puts together an ordered list of
 * DialogAction objects. The list depends on the upload's feed link, the offline-download setting
 * and a local Realm lookup. It then asks the favorites service whether the upload is already in
 * the library, and only after that reply does it hand the list to the listener. The private action
 * classes share the manager's upload and favorites service. Guests who pick a post, share, offline
 * or library action are sent to login.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.UploadedData;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Supplies the dialog header from the upload: its name, its owner's full name and the medium cover
 * image.
 */
public class UploadActionManager extends DialogActionManager {

    /**
     * Every action reads this one shared object; ActionAddUpNext also changes it by clearing its
     * feed.
     */
    private Upload mUpload;
    /**
     * Null until loadDialogActions runs. The library actions are built only inside that call's
     * reply, after this is set, so their clicks can rely on it.
     */
    private FavoritesService mFavoritesService;
    /**
     * Opened here and used only for the offline-copy lookup in loadDialogActions.
     */
    private Realm mRealm;
    /**
     * When true, a close-mini-player entry is offered in the list.
     */
    private boolean isMiniPlayerOpen;

    /**
     * Leaves isMiniPlayerOpen at its default false, so this constructor never offers the
     * close-mini-player entry.
     */
    public UploadActionManager(Upload upload, ClickOnDialog fragment, int position) {
        this.mUpload = upload;
        this.targetFragment = fragment;
        this.position = position;
        this.mRealm = Realm.getDefaultInstance();
    }

    public UploadActionManager(Upload upload, ClickOnDialog fragment, int position,boolean isMiniPLayerOpen) {
        this.mUpload = upload;
        this.targetFragment = fragment;
        this.position = position;
        this.mRealm = Realm.getDefaultInstance();
        this.isMiniPlayerOpen = isMiniPLayerOpen;
    }

    /**
     * Actions are added in a fixed order, and with a feed the edit and delete entries come before
     * post and share. The reply later inserts the library entry at index 0, so it lands above even
     * the close-mini-player entry. Example: mini player open, a feed present, offline enabled, no
     * stored copy. The final list is library, close, up-next, go-to-account, edit, delete, post,
     * share, take-offline, report.
     */
    @Override
    public void loadDialogActions(final BaseActivity activity, final LoadFinishedListener callback) {

        final List<DialogAction> actions = new ArrayList<>();
        if(isMiniPlayerOpen){
            actions.add(new CloseMiniPlayer());
        }
        actions.add(new ActionAddUpNext());
        actions.add(new GoToUserRadio());
        if (mUpload.getFeed() == null) {
            actions.add(new ActionPostToTimeline());
            actions.add(new Share());
        } else {
            actions.add(new feedEdit(mUpload.getFeed()));
            actions.add(new feedDelete(activity, mUpload.getFeed()));
            actions.add(new ActionPostToTimeline());
            actions.add(new Share());
        }

        // The offline entry works as a toggle. A stored UploadedData row with this id offers
        // removal, otherwise download is offered. With the feature disabled, neither entry is
        // offered.
        if (!SettingUtil.getAppSettings().getFeatures().isDisableTakeOffline()) {
            if (mRealm.where(UploadedData.class).equalTo("id", mUpload.getId()).findAll().size() > 0) {
                actions.add(new RemoveOffline());
            } else {
                actions.add(new TakeOffline());
            }
        }

        // Report is added last and stays last, since the reply only inserts at the front.
        actions.add(new ReportAction(mUpload));

        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);
        // Only a successful status counts as favorited. Any other HTTP status, not just a
        // not-found, is read as not favorited and yields the add entry.
        mFavoritesService.isUploadFavorited(mUpload.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    actions.add(0, new ActionRemoveFromLibrary());
                } else {
                    actions.add(0, new ActionAddToLibrary());
                }
                // The listener fires only after the network reply. On failure a toast is shown and
                // it fires with the other actions, without a library action.
                callback.onLoadFinished(actions);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                callback.onLoadFinished(actions);
            }
        });

    }

    @Override
    public String getFirstLine(Context context) {
        return mUpload.getName();
    }

    @Override
    public String getSecondLIne(Context context) {
        // Joins first and last name with one space; Java string concatenation turns a null part
        // into the text "null".
        return mUpload.getOwner().getFirstName() + " " + mUpload.getOwner().getLastName();
    }

    @Override
    public String getCoverImageUrl() {
        return this.mUpload.getCoverImageMedium();
    }



    private class ActionAddUpNext extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_add_to_next);
        }

        @Override
        public void onClick(BaseActivity activity) {
            activity.showSnackBar(activity.getString(R.string.dialog_add_to_next));
            // Clearing the feed changes the shared Upload before it is queued. The queued item no
            // longer carries the feed, and a later load from this same object takes the no-feed
            // branch.
            mUpload.setFeed(null);
            activity.add(mUpload, true);
        }
    }

    private class GoToUserRadio extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_go_to_account);
        }

        @Override
        public void onClick(BaseActivity activity) {
            activity.startFragment(UserProfileFragment.newInstance(mUpload.getOwner().getId()));
        }
    }

    private class ActionPostToTimeline extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_post_to_timeline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Guests go to login instead; only signed-in users reach the share screen.
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                activity.startFragment(ShareFragment.newInstance(mUpload));
            }
        }
    }

    private class Share extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_share);
        }

        @Override
        public void onClick(BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                String reason = Util.getShareReason(mUpload.getContentTypeString());
                String name = mUpload.getName();
                String by = activity.getString(R.string.by);

                String username = mUpload.getOwner().getFirstName() + " " + mUpload.getOwner().getLastName();
                String in = activity.getString(R.string.in);
                String app = AuthenticationUtils.getAppName();
                // The link is the base share URL, then content type, a slash, the id and a query
                // holding the app source. Example: for content type T and id 42, it is the base
                // plus "T/42?" plus that source.
                String shareUrl = AuthenticationUtils.getBaseShareUrl() + mUpload.getContentTypeString() + "/" + mUpload.getId()+ "?" + com.beldetia.radio.mobile.app.studioeast.helper.share.Share.getAppSource(activity);

                final Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The parts are joined with no separators added here, so spacing comes from the
                // share reason and the "by" and "in" strings. The link sits on its own line.
                shareIntent.putExtra(Intent.EXTRA_TEXT, reason + name + by + username + in + app + "\n" + shareUrl);
                shareIntent.setType("text/plain");
                activity.startActivity(shareIntent);
            }
        }
    }

    private class TakeOffline extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_take_offline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                activity.takeOffline(mUpload);
            }
        }
    }

    private class RemoveOffline extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_remove_offline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                activity.removeOffline(mUpload);
            }
        }
    }

    private class ActionAddToLibrary extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_add_to_library);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                // A successful status shows a snackbar naming the upload. Any other status shows
                // nothing; only a transport failure shows the toast.
                mFavoritesService.addUploadToFavorite(mUpload.getId()).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            activity.showSnackBar(activity.getString(R.string.dialog_success_favorite, mUpload.getName()));
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    private class ActionRemoveFromLibrary extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_remove_from_library);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                // Same reply handling as the add entry: a snackbar on success, nothing on other
                // statuses, a toast on transport failure.
                mFavoritesService.removeUploadFromFavorite(mUpload.getId()).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            activity.showSnackBar(activity.getString(R.string.dialog_success_remove_favorite, mUpload.getName()));
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    private class CloseMiniPlayer extends DialogAction{

        @Override
        public String getActionTitle(Context context) {
            return context.getString((R.string.inter_dialog_close_mini_player));
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Runs for guests too, since this entry has no login check.
            activity.stop();
        }
    }
}
