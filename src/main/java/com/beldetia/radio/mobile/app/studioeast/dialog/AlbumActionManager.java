/*
 * Builds the action menu for an album dialog. loadDialogActions creates an authenticated favorites
 * service and assembles the fixed entries: go to artist, feed edit and delete when the album
 * carries a feed, post to timeline, share and report. It then asks the server whether the album is
 * favorited. The answer decides whether a remove or an add entry goes at the top before the list
 * reaches the listener. The favorite actions call the service stored by that method, so they
 * depend on it having run. The header shows the album name, its formatted artists and its medium
 * cover.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Album;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.ArtistFragment;
import com.beldetia.radio.mobile.app.studioeast.helper.share.Share;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumActionManager extends DialogActionManager {
    /**
     * The album supplies every header line, id and name used by the actions.
     */
    private Album mAlbum;
    /**
     * Assigned in loadDialogActions and shared with the add and remove favorite actions.
     */
    private FavoritesService mFavoritesService;

    public AlbumActionManager(Album album, ClickOnDialog clickOnDialog, int pos) {
        mAlbum = album;
        // The click target and position go into fields inherited from DialogActionManager.
        targetFragment = clickOnDialog;
        position = pos;
    }

    @Override
    public void loadDialogActions(BaseActivity activity, final LoadFinishedListener callback) {
        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);

        final List<DialogAction> dialogActions = new ArrayList<>();
        dialogActions.add(new ActionGoToArtist());
        // Without a feed the order is artist, post, share, report. With a feed it is artist, edit,
        // delete, post, share, report.
        if(mAlbum.getFeed()==null){
            dialogActions.add(new ActionPostToTimeline());
            dialogActions.add(new ActionShare());
        }
        else {
            dialogActions.add(new feedEdit(mAlbum.getFeed()));
            dialogActions.add(new feedDelete(activity, mAlbum.getFeed()));
            dialogActions.add(new ActionPostToTimeline());
            dialogActions.add(new ActionShare());
        }
        dialogActions.add(new ReportAction(mAlbum));

        // Any unsuccessful status counts as not favorited. For example, a 200 adds the remove
        // entry, while a 404 or a 500 adds the add entry.
        mFavoritesService.isAlbumFavorited(mAlbum.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // Index 0 puts the favorite toggle above go-to-artist, so it becomes the first
                    // entry.
                    dialogActions.add(0, new ActionRemoveFromFavorites());
                }
                else {
                    dialogActions.add(0, new ActionAddToFavorites());
                }
                callback.onLoadFinished(dialogActions);
            }

            // On a network failure the dialog gets the action list without a favorite toggle.
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onLoadFinished(dialogActions);
            }
        });
    }

    @Override
    public String getFirstLine(Context context) {
        return mAlbum.getName();
    }

    @Override
    public String getSecondLIne(Context context) {
        return mAlbum.getArtistFormatted();
    }

    @Override
    public String getCoverImageUrl() {
        return mAlbum.getCoverImageMedium();
    }

    private class ActionGoToArtist extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_go_to_artist);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Opens only the first listed artist. An empty artist list makes get(0) throw
            // IndexOutOfBoundsException.
            activity.startFragment(ArtistFragment.newInstance(mAlbum.getArtists().get(0).getId()));
        }
    }

    private class ActionShare extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_share);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Guests are sent to log in instead of sharing.
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                String reason = Util.getShareReason(mAlbum.getContentTypeString());
                // The link is the base share URL, then the content type string, "/", the album id,
                // "?" and the app source. For example, type t and id 42 give base + "t/42?" +
                // source.
                String link = AuthenticationUtils.getBaseShareUrl() + mAlbum.getContentTypeString() + "/" + mAlbum.getId() + "?" + Share.getAppSource(activity);

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The text is the share reason, the album name, the by string, the artists, the in
                // string and the app name, followed by the link on a new line.
                shareIntent.putExtra(Intent.EXTRA_TEXT, reason + mAlbum.getName() + activity.getString(R.string.by)
                        + mAlbum.getArtistFormatted() + activity.getString(R.string.in)
                        + AuthenticationUtils.getAppName() + "\n" + link);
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
                activity.startFragment(ShareFragment.newInstance(mAlbum));
            }
        }
    }

    public class ActionAddToFavorites extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_add_to_library);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                mFavoritesService.addAlbumToFavorite(mAlbum.getId()).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // Only a successful status shows a snackbar, and an error status gives no
                        // feedback.
                        if (response.isSuccessful()) {
                            activity.showSnackBar(activity.getString(R.string.dialog_success_favorite, mAlbum.getName()));
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // A network failure is reported with a short toast instead of a snackbar.
                        Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    public class ActionRemoveFromFavorites extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_remove_from_library);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            // This entry is offered only after the favorite check succeeded, and it sends the
            // removal at once.
            mFavoritesService.removeAlbumFromFavorite(mAlbum.getId()).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()) {
                        activity.showSnackBar(activity.getString(R.string.dialog_success_remove_favorite, mAlbum.getName()));
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private class TakeOffline extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_take_offline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Delegates to the activity's takeOffline with this album.
            activity.takeOffline(mAlbum);
        }

    }

}
