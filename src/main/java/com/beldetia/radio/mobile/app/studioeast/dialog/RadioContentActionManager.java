/*
 * Builds the options shown in the action dialog for one radio content item, and runs the option
 * the user picks. loadDialogActions first builds the list synchronously from several inputs: the
 * item itself, the mini player flag, the app feature settings and the local Realm offline copies.
 * It then asks the server whether the item is a favorite, and only that network callback hands the
 * finished list to the listener. Each action is an inner class that reads the shared
 * mRadioContent. The library actions reuse the FavoritesService created during loading.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;
import android.content.Intent;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.RadioContentData;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.WebView.WebviewFragment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RadioContentActionManager extends DialogActionManager {
    /**
     * Created in loadDialogActions and called by the library actions on click; those actions are
     * only added from within that method's callback, so the field is set by then.
     */
    private FavoritesService mFavoritesService;
    private RadioContent mRadioContent;
    /**
     * Default Realm instance opened by both constructors; it is read only to check whether an
     * offline copy of this item exists.
     */
    private Realm mRealm;
    /**
     * When true, a close mini player action heads the synchronous list; the three-argument
     * constructor leaves it false.
     */
    private boolean isMiniPlayerOpen = false;


    public RadioContentActionManager(RadioContent radioContent, ClickOnDialog targetFragment, int dataPosition) {
        mRadioContent = radioContent;
        this.targetFragment = targetFragment;
        this.position = dataPosition;
        mRealm = Realm.getDefaultInstance();
    }

    public RadioContentActionManager(RadioContent radioContent, ClickOnDialog targetFragment, int dataPosition, boolean isMiniPlayerOpen) {
        mRadioContent = radioContent;
        this.targetFragment = targetFragment;
        this.position = dataPosition;
        mRealm = Realm.getDefaultInstance();
        this.isMiniPlayerOpen = isMiniPlayerOpen;
    }

    @Override
    public void loadDialogActions(final BaseActivity activity, final LoadFinishedListener callback) {
        // The order of adds here is the order shown, except the library action, which the favorite
        // check later inserts at index 0 above everything else.
        final List<DialogAction> actions = new ArrayList<>();

        if(isMiniPlayerOpen)
            actions.add(new CloseMiniPlayer());

        actions.add(new ActionAddUpNext());
        actions.add(new GoToUserRadio());

        // Added only when the info field passes URLUtil.isValidUrl, so the article action appears
        // only for values that URLUtil accepts as URLs.
        if(URLUtil.isValidUrl(mRadioContent.getInfo()))
            actions.add(new ShowArticle());

        // Feed items also get edit and delete actions built from the feed; both branches end with
        // post to timeline and then share.
        if (mRadioContent.getFeed() == null) {
            actions.add(new ActionPostToTimeline());
            actions.add(new Share());
        } else {
            actions.add(new feedEdit(mRadioContent.getFeed()));
            actions.add(new feedDelete(activity, mRadioContent.getFeed()));
            actions.add(new ActionPostToTimeline());
            actions.add(new Share());
        }

        // The offline toggle is left out entirely when the feature is disabled; otherwise any
        // Realm row with the same id gives RemoveOffline, and zero rows gives TakeOffline.
        if (!SettingUtil.getAppSettings().getFeatures().isDisableTakeOffline()) {
            RealmResults<RadioContentData> mRadioContentData = mRealm.where(RadioContentData.class)
                    .equalTo("id", mRadioContent.getId()).findAll();
            if (mRadioContentData.size() > 0)
                actions.add(new RemoveOffline());
            else
                actions.add(new TakeOffline());
        }
        actions.add(new ReportAction(mRadioContent));


        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);

        // Any successful status counts as favorited and any other status as not; either way the
        // library action goes to index 0. Example: mini player open, no feed, valid info URL, not
        // stored offline, favorited gives Remove from library, Close mini player, Add up next, Go
        // to radio, Show article, Post to timeline, Share, Take offline, Report.
        mFavoritesService.isRadioContentFavorited(mRadioContent.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    actions.add(0, new ActionRemoveFromLibrary());
                } else {
                    actions.add(0, new ActionAddToLibrary());
                }
                callback.onLoadFinished(actions);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // On a network failure the listener still receives the actions built so far,
                // without a library action.
                Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                callback.onLoadFinished(actions);
            }
        });
    }

    @Override
    public String getFirstLine(Context context) {
        return mRadioContent.getName();
    }

    @Override
    public String getSecondLIne(Context context) {
        return mRadioContent.getRadio().getName();
    }

    @Override
    public String getCoverImageUrl() {
        return mRadioContent.getCoverImageMedium();
    }

    private class CloseMiniPlayer extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_close_mini_player);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Playback is stopped before the mini player is released.
            activity.stop();
            activity.releaseMiniPlayer();
        }
    }

    private class ShowArticle extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.show_article);
        }

        @Override
        public void onClick(BaseActivity activity) {
            activity.startFragment(WebviewFragment.newInstance(mRadioContent.getInfo(), activity.getString(R.string.article)));
        }
    }

    private class Share extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_share);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // The text is the share reason for the content type, then name, the by string, radio
            // name, the in string and app name. A new line follows with the link: base share URL +
            // content type + "/" + id + "?" + app source. For id 42 of type T, the link ends in
            // T/42? followed by the source.
            String shareMessage = Util.getShareReason(mRadioContent.getContentTypeString());
            shareMessage += mRadioContent.getName() + activity.getString(R.string.by) + mRadioContent.getRadio().getName() + activity.getString(R.string.in) + AuthenticationUtils.getAppName();
            shareMessage += "\n" + AuthenticationUtils.getBaseShareUrl() + mRadioContent.getContentTypeString() + "/" + mRadioContent.getId() + "?" + com.beldetia.radio.mobile.app.studioeast.helper.share.Share.getAppSource(activity);
            // Sent directly as an ACTION_SEND plain text intent with no chooser, so the system
            // resolves which app receives it.
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_TEXT, shareMessage);
            i.setType("text/plain");
            activity.startActivity(i);
        }
    }

    private class ActionPostToTimeline extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_post_to_timeline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Guests are sent to login instead of the share fragment.
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else
                activity.startFragment(ShareFragment.newInstance(mRadioContent));
        }
    }

    private class GoToUserRadio extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_go_to_radio);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Opens the radio profile by the item's radio id, passing null as the second argument.
            activity.startFragment(RadioProfileFragment.newInstance(mRadioContent.getRadioId(), null));
        }
    }

    private class ActionAddUpNext extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_add_to_next);
        }

        @Override
        public void onClick(BaseActivity activity) {
            activity.showSnackBar(activity.getString(R.string.dialog_add_to_next));
            // Clears the feed on the same RadioContent this manager holds before queueing it, so
            // the queued item and any later use of this object carry no feed.
            mRadioContent.setFeed(null);

            activity.add(mRadioContent, true);
        }
    }

    private class ActionRemoveFromLibrary extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_remove_from_library);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            // Guests go to login; for signed-in users the removal request is sent, and only a
            // successful response shows a snackbar with the item name.
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else
                mFavoritesService.removeRadioContentFromFavorite(mRadioContent.getId()).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful())
                            activity.showSnackBar(activity.getString(R.string.dialog_success_remove_favorite, mRadioContent.getName()));
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {

                    }
                });
        }
    }

    private class ActionAddToLibrary extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_add_to_library);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            // Guests go to login; for signed-in users only a successful add shows the confirmation
            // snackbar with the item name.
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else
                mFavoritesService.addRadioContentToFavorite(mRadioContent.getId()).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful())
                            activity.showSnackBar(activity.getString(R.string.dialog_success_favorite, mRadioContent.getName()));
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {

                    }
                });
        }
    }

    private class RemoveOffline extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_remove_offline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Offline changes are delegated to the activity; the action list is not rebuilt here,
            // so the toggle reflects the Realm state at load time.
            activity.removeOffline(mRadioContent);

        }
    }

    private class TakeOffline extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_take_offline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            activity.takeOffline(mRadioContent);
        }
    }
}
