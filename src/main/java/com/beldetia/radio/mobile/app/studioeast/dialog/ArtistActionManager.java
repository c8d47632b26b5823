/*
 * Builds the action menu for an artist dialog. loadDialogActions creates an authenticated
 * favorites service and adds feed edit and delete when the artist carries a feed, then post to
 * timeline, share and report. It then asks the server whether the artist is favorited and inserts
 * a remove or add entry at the top before calling the listener. The favorite actions call the
 * service stored there, so loadDialogActions must run before they are clicked. The header shows
 * the artist name, an empty second line and the medium cover.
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
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.helper.share.Share;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArtistActionManager extends DialogActionManager {
    /**
     * The artist supplies the id, name and content type used by every action.
     */
    private Artist mArtist;

    /**
     * Assigned in loadDialogActions and shared with the favorite actions.
     */
    private FavoritesService mFavoritesService;

    public ArtistActionManager(Artist artist, ClickOnDialog clickOnDialog, int pos) {
        mArtist = artist;
        targetFragment = clickOnDialog;
        // The click target and position go into fields inherited from DialogActionManager.
        position = pos;
    }

    @Override
    public void loadDialogActions(final BaseActivity activity, final LoadFinishedListener callback) {
        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);

        final List<DialogAction> dialogActions = new ArrayList<>();

        // Without a feed the order is post, share, report. With a feed it is edit, delete, post,
        // share, report.
        if (mArtist.getFeed()==null) {
            dialogActions.add(new ActionPostToTimeline());
            dialogActions.add(new ActionShare());
        }
        else{
            dialogActions.add(new feedEdit(mArtist.getFeed()));
            dialogActions.add(new feedDelete(activity, mArtist.getFeed()));

            dialogActions.add(new ActionPostToTimeline());
            dialogActions.add(new ActionShare());
        }
        dialogActions.add(new ReportAction(mArtist));

        // Any unsuccessful status counts as not favorited. For example, a 200 puts the remove
        // entry first, while any error status puts the add entry first.
        mFavoritesService.isArtistFavorited(mArtist.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // Index 0 places the toggle above every entry added earlier.
                    dialogActions.add(0, new ActionRemoveFromFavorites());
                }
                else {
                    dialogActions.add(0, new ActionAddToFavorites());
                }
                // The list reaches the listener only after the favorite check returns, so the
                // dialog waits for that round trip.
                callback.onLoadFinished(dialogActions);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // On network failure a toast is shown and the action list is delivered without a
                // favorite toggle.
                Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                callback.onLoadFinished(dialogActions);
            }
        });
    }

    @Override
    public String getFirstLine(Context context) {
        return mArtist.getName();
    }

    @Override
    public String getCoverImageUrl() {
        return mArtist.getCoverImageMedium();
    }

    @Override
    public String getSecondLIne(Context context) {
        // An artist has no second header line, so an empty string is returned instead of null.
        return "";
    }

    public class ActionGoToProfile extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.dialog_go_to_profile);
        }

        @Override
        public void onClick(BaseActivity activity) {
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
                // ShareFragment receives the artist itself, not its id.
                activity.startFragment(ShareFragment.newInstance(mArtist));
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
            // This entry is offered only after the favorite check succeeded.
            mFavoritesService.removeArtistFromFavorite(mArtist.getId()).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // Only a successful status shows a snackbar, and an error status gives no
                    // feedback.
                    if (response.isSuccessful()) {
                        activity.showSnackBar(activity.getString(R.string.dialog_success_remove_favorite, mArtist.getName()));
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public class ActionAddToFavorites extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_add_to_library);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            // Guests are sent to log in instead of making the favorite request.
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                mFavoritesService.addArtistToFavorite(mArtist.getId()).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            // The snackbar text is the dialog_success_favorite string formatted
                            // with the artist's name.
                            activity.showSnackBar(activity.getString(R.string.dialog_success_favorite, mArtist.getName()));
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

    public class ActionShare extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_share);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Guests are sent to log in instead of sharing.
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            }
            else {
                String reason = Util.getShareReason(mArtist.getContentTypeString());
                String title = mArtist.getName();
                // The link is the base share URL, then the content type, "/", the artist id, "?"
                // and the app source. For example, type t and id 7 give base + "t/7?" + source.
                String link = AuthenticationUtils.getBaseShareUrl() + mArtist.getContentTypeString() + "/" + mArtist.getId() + "?" + Share.getAppSource(activity);

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // Unlike the album text, there is no by or in part: only the reason, the name, a
                // newline and the link.
                shareIntent.putExtra(Intent.EXTRA_TEXT, reason + title + "\n" + link);
                shareIntent.setType("text/plain");
                activity.startActivity(shareIntent);
            }
        }
    }


}
