/*
 * Builds the action dialog for one video. loadDialogActions fills a list from the video's feed
 * link, the offline setting and a Realm VideoData lookup. It then waits for the favorites service
 * to say whether the video is favorited, puts the matching favorite entry first and passes the
 * list on. The inner action classes read the shared video and the favorites service set during
 * that load. The header shows the video name, the owner's first line and the 300 image.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.VideoData;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoActionManager extends DialogActionManager {

    /**
     * Assigned in loadDialogActions, before the favorite request. The favorite entries that call
     * it are built only in that request's reply.
     */
    private FavoritesService mFavoritesService;
    Video video;
    /**
     * Opened in the constructor and used only for the offline lookup.
     */
    private Realm mRealm;

    public VideoActionManager(Video video, ClickOnDialog targetFragment, int position) {
        this.video = video;
        this.targetFragment = targetFragment;
        this.position = position;
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public String getCoverImageUrl() {
        return video.getImages().getImage300();
    }


    /**
     * Order depends on the branch. Without a feed it is share, post, report; with a feed it is
     * edit, delete, share, post, with no report entry. Example: a video with a feed, offline
     * enabled and a stored copy, and a successful reply. The list becomes remove-favorite, edit,
     * delete, share, post, remove-offline.
     */
    @Override
    public void loadDialogActions(final BaseActivity activity, final LoadFinishedListener callback) {
        final List<DialogAction> dialogActions = new ArrayList<>();
        if (video.getFeed() == null) {
            dialogActions.add(new Share());
            dialogActions.add(new ActionPostToTimeline());
            dialogActions.add(new ReportAction(video));
        } else {
            dialogActions.add(new feedEdit(video.getFeed()));
            dialogActions.add(new feedDelete(activity, video.getFeed()));
            dialogActions.add(new Share());
            dialogActions.add(new ActionPostToTimeline());
        }
        // A VideoData row with this id means a copy is stored, so removal is offered instead of
        // download. With the feature disabled, neither entry is offered.
        if (!SettingUtil.getAppSettings().getFeatures().isDisableTakeOffline()) {
            if (mRealm.where(VideoData.class).equalTo("id",video.getId()).findAll().size() > 0) {
                dialogActions.add(new RemoveOffline());
            } else {
                dialogActions.add(new TakeOffline());
            }
        }
        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);
        // Only a successful status means favorited; every other HTTP status produces the add
        // entry.
        mFavoritesService.isVideoFavorited(video.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    dialogActions.add(0, new ActionRemoveFromFavorites());
                } else {
                    dialogActions.add(0, new ActionAddToFavorites());
                }
                // onFailure shows a toast and calls onLoadFinished without a favorite action.
                callback.onLoadFinished(dialogActions);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                callback.onLoadFinished(dialogActions);
            }
        });
    }

    @Override
    public String getFirstLine(Context context) {
        return video.getName();
    }

    @Override
    public String getSecondLIne(Context context) {
        // Expects the owner to have at least one line; get(0) on an empty list throws
        // IndexOutOfBoundsException.
        return video.getOwner().getLines().get(0).toString();
    }

    private class ActionAddToFavorites extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_add_to_library);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                mFavoritesService.addVideoToFavorite(video.getId()).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            activity.showSnackBar(activity.getString(R.string.dialog_success_favorite, video.getName()));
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

    private class ActionRemoveFromFavorites extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_remove_from_library);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            // Sends the request with no guest check. Success shows a snackbar, other statuses show
            // nothing, and a transport failure shows a toast.
            mFavoritesService.removeVideoFromFavorite(video.getId()).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()) {
                        activity.showSnackBar(activity.getString(R.string.dialog_success_remove_favorite, video.getName()));
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
            });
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
                // Pieces are concatenated with no separators added here; the owner part is the
                // first owner line, not a first and last name. The link follows a newline.
                // Example: for content type T and id 42, the link is the base share URL plus
                // "T/42?" plus the app source.
                String shareMessage = Util.getShareReason(video.getContentTypeString())
                        + video.getName()
                        + activity.getString(R.string.by)
                        + video.getOwner().getLines().get(0)
                        + activity.getString(R.string.in)
                        + AuthenticationUtils.getAppName()
                        + "\n"
                        + AuthenticationUtils.getBaseShareUrl() + video.getContentTypeString() + "/" + video.getId()+ "?" + com.beldetia.radio.mobile.app.studioeast.helper.share.Share.getAppSource(activity);

                final Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                shareIntent.setType("text/plain");
                activity.startActivity(shareIntent);
            }

        }
    }
    private class ActionPostToTimeline extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_post_to_timeline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                activity.startFragment(ShareFragment.newInstance(video));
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
            // Calls removeOffline directly, with no guest redirect.
            activity.removeOffline(video);
        }
    }

    private class TakeOffline extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_take_offline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Guests go to login instead of starting a download.
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                activity.takeOffline(video);
            }
        }
    }
}
