/*
 * Builds the options menu for one music track and runs whichever option is chosen.
 * loadDialogActions assembles an ordered list of DialogAction objects from feature settings, local
 * offline state, the track's feed link and the user's role. It then asks the favorites service
 * whether the track is favorited and puts the matching toggle at the front before handing the list
 * to the LoadFinishedListener. The private action classes all act on the track in mMusic, and the
 * favorite toggles reuse the FavoritesService created during loading, so loadDialogActions must
 * run before either toggle is clicked.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.album.AlbumFragment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.ArtistFragment;
import com.beldetia.radio.mobile.app.studioeast.music.EditMusicFragment;
import com.beldetia.radio.mobile.app.studioeast.offilne.OfflineUtils;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MusicActionManager extends DialogActionManager {

    /**
     * Set only by the four-argument constructor; with the three-argument form it stays false and
     * no close-player entry is listed.
     */
    private boolean isMiniPlayerOpen;
    private Music mMusic;
    private DialogAction[] mActions;
    /**
     * Created in loadDialogActions and reused later by both favorite toggles when they are
     * clicked.
     */
    private FavoritesService mFavoritesService;

    public MusicActionManager(Music music, ClickOnDialog baseFragment, int pos) {
        mMusic = music;
        targetFragment = baseFragment;
        position = pos;
    }

    public MusicActionManager(Music music, ClickOnDialog baseFragment, int pos, boolean miniPlayer) {
        mMusic = music;
        targetFragment = baseFragment;
        position = pos;
        isMiniPlayerOpen = miniPlayer;
    }

    @Override
    public void loadDialogActions(final BaseActivity activity, final LoadFinishedListener callback) {
        final List<DialogAction> dialogActions = new ArrayList<>();
        if (isMiniPlayerOpen) {
            dialogActions.add(new CloseMiniPlayer());
        }
        // Add-to-next is offered only when the app settings feature flag enables it.
        if (SettingUtil.getAppSettings().getFeatures().isAddToUpNextOption()) {
            dialogActions.add(new ActionAddToNext());
        }
        dialogActions.add(new AddToPlaylist());
        dialogActions.add(new GoToAlbum());
        dialogActions.add(new GoToArtist());
        // Offline entries appear unless the settings disable them. Whether the track is already
        // stored locally decides between the removal entry and the download entry.
        if (!SettingUtil.getAppSettings().getFeatures().isDisableTakeOffline()) {
            if (OfflineUtils.isLocal(activity, "music", mMusic.getId())) {
                dialogActions.add(new RemoveOffline());
            } else {
                dialogActions.add(new TakeOffline());
            }
        }
        // When a feed is attached, its edit and delete entries come before the posting and sharing
        // entries. Without a feed, only posting and sharing are added.
        if (mMusic.getFeed() == null) {
            dialogActions.add(new PostToTimeline());
            dialogActions.add(new Share());
        } else {
            dialogActions.add(new feedEdit(mMusic.getFeed()));
            dialogActions.add(new feedDelete(activity, mMusic.getFeed()));
            dialogActions.add(new PostToTimeline());
            dialogActions.add(new Share());
        }
        // The edit entry is added only for admins and radio music managers.
        if (AuthenticationUtils.isAdmin(activity) || AuthenticationUtils.isRadioMusicManager(activity)) {
            dialogActions.add(new editMusic());
        }
        // Report stays last; the favorite toggle is inserted later at the front, so it never
        // shifts the report entry's place at the end.
        dialogActions.add(new ReportAction(mMusic));
        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);
        // A successful response means the track is already favorited. Any other HTTP status, for
        // example a 404, produces the add option instead. The toggle goes to index 0, so it heads
        // the list even above the close-player entry.
        mFavoritesService.isMusicFavorited(mMusic.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    dialogActions.add(0, new ActionRemoveFromFavorites());
                } else {
                    dialogActions.add(0, new ActionAddToFavorites());
                }
                callback.onLoadFinished(dialogActions);
            }

            // On a network failure a toast is shown and the action list is delivered without a
            // favorite toggle.
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                callback.onLoadFinished(dialogActions);
            }
        });

    }

    @Override
    public String getFirstLine(Context context) {
        return mMusic.getName();
    }

    @Override
    public String getSecondLIne(Context context) {
        return mMusic.getArtistFormatted();
    }

    @Override
    public String getCoverImageUrl() {
        return mMusic.getCoverImageMedium();
    }

    /**
     * Listed only when the manager was built with the mini-player flag set; clicking it stops
     * playback through the activity.
     */
    private class CloseMiniPlayer extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_close_mini_player);
        }

        @Override
        public void onClick(BaseActivity activity) {
            activity.stop();
        }
    }

    private class Share extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_share);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Guests are sent to login instead of sharing. The same guard protects the playlist,
            // up-next, favorite-add, timeline and take-offline actions.
            if (AuthenticationUtils.isGuest(activity)){
                AuthenticationUtils.goLogin(activity);
            }else{
                String reason = Util.getShareReason(mMusic.getContentTypeString());
                String name = mMusic.getName();
                String by = activity.getString(R.string.by);
                String author = mMusic.getArtistFormatted();
                String in = activity.getString(R.string.in);
                String appName = AuthenticationUtils.getAppName();
                String source = com.beldetia.radio.mobile.app.studioeast.helper.share.Share.getAppSource(activity);
                // The link is built from the base share URL, the content type, a slash, the id,
                // and a query made from the app source. For example, type "music" and id 42 give
                // base + "music/42?" + source.
                String shareUrl = AuthenticationUtils.getBaseShareUrl() + mMusic.getContentTypeString() + "/" + mMusic.getId() + "?" + source;
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The pieces are joined with no spaces added, then a newline and the link, so any
                // spacing has to come from the string resources or the values themselves.
                shareIntent.putExtra(Intent.EXTRA_TEXT, reason + name + by + author + in + appName + "\n" + shareUrl);
                shareIntent.setType("text/plain");
                activity.startActivity(shareIntent);
            }
        }
    }

    private class PostToTimeline extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_post_to_timeline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)){
                AuthenticationUtils.goLogin(activity);
            }else{
                // Opens the share composer fragment for this track.
                activity.startFragment(ShareFragment.newInstance(mMusic));
            }
        }
    }

    private class GoToArtist extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_go_to_artist);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Opens the first artist in the track's artist list.
            activity.startFragment(ArtistFragment.newInstance(mMusic.getArtists().get(0).getId()));
        }
    }

    private class editMusic extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_edit_music);
        }

        @Override
        public void onClick(BaseActivity activity) {
            activity.startFragment(EditMusicFragment.newInstance(mMusic));
        }
    }

    private class GoToAlbum extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_go_to_album);
        }

        @Override
        public void onClick(BaseActivity activity) {
            activity.startFragment(AlbumFragment.newInstance(mMusic.getAlbum().getId()));

        }
    }

    private class AddToPlaylist extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_add_to_playlist);
        }

        @Override
        public void onClick(BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)){
                AuthenticationUtils.goLogin(activity);
            }else{
                // Playlist selection is handed to the Music object itself.
                mMusic.onAddToPlaylist(activity);
            }
        }
    }

    private class ActionAddToNext extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_add_to_next);
        }

        @Override
        public void onClick(BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)){
                AuthenticationUtils.goLogin(activity);
            }else{
                activity.showSnackBar(activity.getString(R.string.dialog_add_to_next));
                // Clears the feed on the Music object before queuing it. Because mMusic is that
                // same instance, any later read of getFeed through this manager also sees null.
                mMusic.setFeed(null);
                activity.add(mMusic, true);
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
            // Relies on mFavoritesService, so it can only follow loadDialogActions. A success
            // shows a snackbar with the track name, an error status shows nothing, and a network
            // failure shows a toast.
            mFavoritesService.removeMusicFromFavorite(mMusic.getId()).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()) {
                        activity.showSnackBar(
                                activity.getString(R.string.dialog_success_remove_favorite, mMusic.getName()));
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    private class ActionAddToFavorites extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_add_to_library);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)){
                AuthenticationUtils.goLogin(activity);
            }else{
                // Follows the same flow as removal: a snackbar on success, nothing on an error
                // status, and a toast on network failure.
                mFavoritesService.addMusicToFavorite(mMusic.getId()).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            activity.showSnackBar(activity.getString(R.string.dialog_success_favorite, mMusic.getName()));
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

    private class RemoveOffline extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_remove_offline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            activity.removeOffline(mMusic);
        }
    }

    private class TakeOffline extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_take_offline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)){
                AuthenticationUtils.goLogin(activity);
            }else{
                activity.takeOffline(mMusic);
            }
        }
    }
}
