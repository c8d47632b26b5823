/*
 * Builds the option list for a playlist dialog and runs the chosen option. loadDialogActions puts
 * together entries based on whether the mini player is open, whether the playlist has a feed, and
 * the user's ownership and roles. It then asks the favourites service whether the playlist is
 * saved, inserts an add-to-library or remove-from-library entry, and only after that hands the
 * list to the listener. The header getters and every inner action read the same mPlaylist. The two
 * library actions reuse the FavoritesService that loadDialogActions creates, so that method must
 * run before either of them is clicked.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.PlaylistRwquest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.PlaylistsContentsResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.PlaylistService;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;
import com.beldetia.radio.mobile.app.studioeast.singleList.SingleListFragment;
import com.beldetia.radio.mobile.app.studioeast.singleList.adapters.AddToRadioAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PlaylistActionManager extends DialogActionManager {

    /**
     * Set only by the constructors and read by the header getters and every action, so each entry
     * acts on the same playlist.
     */
    private Playlist mPlaylist;
    /**
     * Assigned at the start of each loadDialogActions call and later used by ActionAddToLibrary
     * and ActionRemoveFromLibrary; before that first call it is null.
     */
    private FavoritesService mFavoritesService;
    /**
     * Only the four-argument constructor sets this; the three-argument one leaves it false, so
     * that dialog never offers a close-mini-player entry.
     */
    private boolean isMiniPlayerOpen;

    /**
     * targetFragment and position are not declared in this class, so they are fields inherited
     * from DialogActionManager.
     */
    public PlaylistActionManager(Playlist playlist, ClickOnDialog target, int pos) {
        mPlaylist = playlist;
        targetFragment = target;
        position = pos;
    }

    public PlaylistActionManager(Playlist playlist, ClickOnDialog target, int pos, boolean isMiniPlayerOpen) {
        mPlaylist = playlist;
        targetFragment = target;
        position = pos;
        this.isMiniPlayerOpen = isMiniPlayerOpen;
    }

    @Override
    public void loadDialogActions(BaseActivity activity, final LoadFinishedListener callback) {

        // A new authenticated service is created on every load, so the library actions always use
        // the one from the most recent load.
        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);
        final List<DialogAction> dialogActions = new ArrayList<>();

        // Entries are appended in display order, but the library entry is later inserted at index
        // 0. With the mini player open, no feed and no radio rights, the result is: library, close
        // mini player, shuffle play, post to timeline, share.
        if (isMiniPlayerOpen) {
            dialogActions.add(new CloseMiniPlayer());
        }

        dialogActions.add(new ActionShufflePlay());
        // Both branches end with post to timeline and share; a playlist with a feed also gets edit
        // and delete for that feed, placed just after shuffle play.
        if (mPlaylist.getFeed() == null) {
            dialogActions.add(new ActionPostToTimeline());
            dialogActions.add(new Share());
        } else {
            dialogActions.add(new feedEdit(mPlaylist.getFeed()));
            dialogActions.add(new feedDelete(activity, mPlaylist.getFeed()));
            dialogActions.add(new ActionPostToTimeline());
            dialogActions.add(new Share());
        }

        // Both conditions must hold: the logged-in user id must equal the owner id, and the user
        // must have at least one of the three roles. The title depends on radioId at build time: a
        // non-empty value such as "7" gives the remove title, while null or "" gives the add
        // title.
        if(AuthenticationUtils.getLoggeInUserId(activity).equals(mPlaylist.getOwner().getId()) && (AuthenticationUtils.isAdmin(activity) || AuthenticationUtils.isRadioAdmin(activity) || AuthenticationUtils.isRadioMusicManager(activity))) {

            dialogActions.add(new AddToRadioAction(activity.getString(mPlaylist.getRadioId() != null && !mPlaylist.getRadioId().isEmpty() ? R.string.inter_dialog_remove_from_radio : R.string.inter_dialog_add_to_radio)));
        }

        // The list is handed to the callback after the favourite check returns or fails; on
        // failure no library action is offered. Any successful status counts as favourited, and
        // any other HTTP status counts as not favourited.
        mFavoritesService.isPlaylistFavorited(mPlaylist.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // Inserting at index 0 puts the library entry above everything added
                    // synchronously, including the close-mini-player entry.
                    dialogActions.add(0, new ActionRemoveFromLibrary());
                } else {
                    dialogActions.add(0, new ActionAddToLibrary());
                }
                callback.onLoadFinished(dialogActions);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onLoadFinished(dialogActions);
            }
        });
    }

    @Override
    public String getFirstLine(Context context) {
        return mPlaylist.getName();
    }

    @Override
    public String getSecondLIne(Context context) {
        // Built the same way as the owner part of the share text in Share, a single space between
        // first and last name.
        return mPlaylist.getOwner().getFirstName() + " " + mPlaylist.getOwner().getLastName();
    }

    @Override
    public String getCoverImageUrl() {
        return mPlaylist.getCoverImageMedium();
    }

    /**
     * Hands the shared playlist to the activity's takeOffline without any network call of its own.
     */
    private class TakeOffline extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_take_offline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            activity.takeOffline(mPlaylist);
        }

    }

    private class ActionDownload extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.dialog_add_to_playlist);
        }

        @Override
        public void onClick(BaseActivity activity) {
        }

    }

    /**
     * Shows a snackbar with the playlist name only for a successful response; a non-success HTTP
     * status produces no message, and a transport failure shows a short network-failure toast.
     */
    private class ActionAddToLibrary extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_add_to_library);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            mFavoritesService.addPlaylistToFavorite(mPlaylist.getId()).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()) {
                        activity.showSnackBar(activity.getString(R.string.dialog_success_favorite, mPlaylist.getName()));
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Mirrors ActionAddToLibrary with the remove call and its own success string; the same rules
     * apply to a non-success status and to a failure.
     */
    private class ActionRemoveFromLibrary extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_remove_from_library);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            mFavoritesService.removePlaylistFromFavorite(mPlaylist.getId()).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()) {
                        activity.showSnackBar(activity.getString(R.string.dialog_success_remove_favorite, mPlaylist.getName()));
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private class ActionShufflePlay extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_shuffle_play);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            // A separate authenticated PlaylistService is created per click, unlike the library
            // actions, which share mFavoritesService.
            ServiceGenerator.createServiceWithAuth(PlaylistService.class, activity)
                .getPlaylistContents(mPlaylist.getId(), 0, 100)
                .enqueue(new BaseCallback<List<PlaylistsContentsResponse>>() {

                    @Override
                    public void onSuccess(Call<List<PlaylistsContentsResponse>> call, Response<List<PlaylistsContentsResponse>> response) {
                        // The content type is mapped to an integer by ModelContract. Categories 1,
                        // 6 and 8 fall through to break, and any other value logs the content id
                        // as an error.
                        for (PlaylistsContentsResponse playListsContentsResponse : response.body()) {
                            // Contents of unsupported categories are only logged
                            switch (ModelContract.getCategoryInt(playListsContentsResponse.getContentType())) {
                                case 1:
                                case 6:
                                case 8:
                                    break;
                                default:
                                    Timber.e("Not defined category: %s", playListsContentsResponse.getContentId());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PlaylistsContentsResponse>> call, Throwable t) {
                        // The base class handling runs first, and only then is the toast shown.
                        super.onFailure(call, t);
                        // The error string and the throwable message are joined with nothing
                        // between them.
                        Toast.makeText(activity, activity.getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        }
    }

    private class ActionPostToTimeline extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_post_to_timeline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Guests are sent to the login flow and never reach the share screen.
            if(AuthenticationUtils.isGuest(activity)){
                AuthenticationUtils.goLogin(activity);
            }else {
                activity.startFragment(ShareFragment.newInstance(mPlaylist));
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
            // The message is plain concatenation with no separators added, so any spacing must
            // come from the share-reason, by and in strings themselves.
            String shareReason = Util.getShareReasonPlaylist(activity,mPlaylist.getKind());
            String name = mPlaylist.getName();
            String by = activity.getString(R.string.by);
            String ownerName = mPlaylist.getOwner().getFirstName() + " " + mPlaylist.getOwner().getLastName();
            String in = activity.getString(R.string.in);
            String app = AuthenticationUtils.getAppName();
            // For example, a kind of "playlist" and an id of "42" give the share base URL followed
            // by "playlist/42?" and then the app-source text.
            String url = AuthenticationUtils.getBaseShareUrl() + mPlaylist.getKind() + "/" + mPlaylist.getId() + "?" + com.beldetia.radio.mobile.app.studioeast.helper.share.Share.getAppSource(activity);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareReason + name + by + ownerName + in + app+" \n"+url);
            // ACTION_SEND with type text/plain is sent straight to startActivity, with no chooser
            // wrapping it.
            sendIntent.setType("text/plain");
            activity.startActivity(sendIntent);
        }
    }

    private class CloseMiniPlayer extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_close_mini_player);
        }

        @Override
        public void onClick(BaseActivity activity) {
            activity.stop();
            activity.releaseMiniPlayer();
        }
    }


    private class AddToRadioAction extends DialogAction {
        /**
         * Fixed when the list is built, so the label reflects radioId at that moment, while
         * onClick reads radioId again when it is clicked.
         */
        String title;
        AddToRadioAction(String title){
            this.title = title;
        }

        @Override
        public String getActionTitle(Context context) {
            return title;
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Uses the same non-empty test as the title choice in loadDialogActions, so with an
            // unchanged playlist the label and the action match.
            if(mPlaylist.getRadioId() != null && !mPlaylist.getRadioId().isEmpty()) {
                removeFromRadio(activity);
            }else{
                goToRadioList(activity);
            }

        }

        private void goToRadioList(BaseActivity activity) {
            // The adapter is given the playlist id, and the list screen lays it out vertically in
            // normal order.
            AddToRadioAdapter addToRadioAdapter = new AddToRadioAdapter(activity,mPlaylist.getId());
            SingleListFragment resultFragment = SingleListFragment.newInstance(activity.getString(R.string.playlist_to_radio), addToRadioAdapter,new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            activity.startFragment(resultFragment);
        }


        private void removeFromRadio(BaseActivity activity) {
            PlaylistRwquest playlistRwquest = new PlaylistRwquest();
            // Sets radioId to the empty string, the value that both the title choice and the click
            // check treat as not on a radio.
            playlistRwquest.setRadioId("");
            ServiceGenerator.createServiceWithAuth(PlaylistService.class, activity).edit(mPlaylist.getId(), playlistRwquest).enqueue(new Callback<Playlist>() {
                @Override
                public void onResponse(Call<Playlist> call, Response<Playlist> response) {

                }

                @Override
                public void onFailure(Call<Playlist> call, Throwable t) {
                    // A transport failure is only written to the debug log, and the user sees no
                    // message.
                    Log.d("onFailure", "onFailure: " + t.getMessage());
                }
            });
        }


    }



}
