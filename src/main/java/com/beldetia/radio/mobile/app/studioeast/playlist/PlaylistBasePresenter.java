/*
 * Shared logic for a playlist detail screen, with the view and the favourite button left to
 * subclasses. The context, arguments and fragment are all reached through the listener. onCreate
 * must run first: it creates both services, reads playlistId and the parent position, and builds
 * the content adapter that getData, editPlaylist and playAll rely on. isFavored is shared by
 * checkFavorite, addToFavorite and removeFromFavorite, and each ends by calling setBtnFavorite to
 * redraw the button. editPlaylist and playAll turn the adapter's content rows into Music,
 * RadioContent or Upload entities. onDestroy cancels the in-flight info and favourite-check calls.
 */
package com.beldetia.radio.mobile.app.studioeast.playlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.PlaylistsContentsResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.PlaylistService;
import com.beldetia.radio.mobile.app.studioeast.interfaces.OnItemDeleted;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class PlaylistBasePresenter {
    View view;
    AppBarLayout appBarLayout;

    PlaylistFragment.PlaylistFragmentListener listener;
    boolean showBtnBack;

    PlaylistService playlistService;
    FavoritesService favoritesService;
    /**
     * The info and favourite-check calls are kept so onDestroy can cancel them.
     */
    Call<Playlist> playlistCall;
    Call<Void> checkFavoriteCall;
    boolean isFavored = false;
    PlaylistContentAdapter contentAdapter;
    String playlistId = "";
    String playlistName = "";

    /**
     * Position of this playlist in the list that opened it; -1 means none was passed, and deletion
     * then skips telling the target fragment.
     */
    int parentPosition = -1;

    PlaylistBasePresenter(PlaylistFragment.PlaylistFragmentListener listener, boolean showBtnBack) {
        this.listener = listener;
        this.showBtnBack = showBtnBack;
    }

    protected Context getContext() {
        return listener.getContext();
    }

    protected Bundle getArguments() {
        return listener.getArguments();
    }

    protected PlaylistFragment getPlaylistFragment() {
        return listener.getPlaylistFragment();
    }

    BaseActivity getBaseActivity() {
        return listener.getPlaylistFragment().getBaseActivity();
    }

    public void onDestroy() {
        if (playlistCall != null) {
            playlistCall.cancel();
        }
        if (checkFavoriteCall != null) {
            checkFavoriteCall.cancel();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        playlistService = ServiceGenerator.createServiceWithAuth(PlaylistService.class, getContext());
        favoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, getContext());
        // Without arguments, playlistId stays empty and parentPosition stays -1.
        if (getArguments() != null) {
            playlistId = getArguments().getString("playlistId");
            parentPosition = getArguments().getInt("position", -1);
        }

        contentAdapter = new PlaylistContentAdapter(getPlaylistFragment().getBaseActivity(), playlistId);
        contentAdapter.initData();
    }
    protected abstract void setBtnFavorite();

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void bindData(Playlist playlistInfo);

    void getData() {
        // Only a successful response with a body reaches bindData. Error codes and network
        // failures leave the screen unchanged.
        playlistCall = playlistService.getPlaylistInfo(playlistId);
        playlistCall.enqueue(new Callback<Playlist>() {
            @Override
            public void onResponse(Call<Playlist> call, Response<Playlist> response) {
                if (response.isSuccessful() && response.body() != null) {
                    bindData(response.body());
                }
            }

            @Override
            public void onFailure(Call<Playlist> call, Throwable t) {
                // do nothing
            }
        });
    }

    void addToFavorite() {
        favoritesService.addPlaylistToFavorite(playlistId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // A 500 status is treated like success, so isFavored becomes true. The button is
                // redrawn whatever the outcome.
                if (response.isSuccessful() || response.code() == 500) {
                    isFavored = true;
                }
                setBtnFavorite();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // do nothing
            }
        });
    }

    void removeFromFavorite() {
        favoritesService.removePlaylistFromFavorite(playlistId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Mirrors addToFavorite: success or 500 clears isFavored, then the button is
                // redrawn from the current state.
                if (response.isSuccessful() || response.code() == 500) {
                    isFavored = false;
                }
                setBtnFavorite();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // do nothing
            }
        });
    }

    void checkFavorite() {
        checkFavoriteCall = favoritesService.isPlaylistFavorited(playlistId);
        checkFavoriteCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The favourite state is inferred from the status code alone: a 2xx or 500
                // response means favoured, and any other code means not favoured.
                isFavored = response.isSuccessful() || response.code() == 500;
                setBtnFavorite();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // do nothing
            }
        });
    }

    void editPlaylist(Playlist playlistInfo) {
        // Each row of the current type becomes its entity, carrying the row id as
        // playlistContentId. Rows of any other category are dropped from the edit list.
        List<ModelWithAction> contents = new ArrayList<>();

        for (PlaylistsContentsResponse content : contentAdapter.getAll()) {
            switch (ModelContract.getCategoryInt(content.getContentType())) {
                case 1:
                    Music music = content.getMusic();
                    music.setPlaylistContentId(content.getId());
                    contents.add(music);
                    break;
                case 8:
                    RadioContent radioContent = content.getRadioContent();
                    radioContent.setPlaylistContentId(content.getId());
                    contents.add(radioContent);
                    break;
                case 6:
                    Upload upload = content.getUpload();
                    upload.setPlaylistContentId(content.getId());
                    contents.add(upload);
                    break;
                default:
                    break;
            }
        }
        Fragment createPlaylistFragment = NewPlaylistFragment.newInstance(playlistInfo, contents);
        // The edit screen targets this playlist fragment, with request code 0, so it can report
        // back to it.
        createPlaylistFragment.setTargetFragment(getPlaylistFragment(), 0);
        getBaseActivity().startFragment(createPlaylistFragment);
    }

    void delete() {
        // Returns early when the listener has no context, because the dialog builder needs one.
        if (getContext() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The message includes playlistName, which stays empty unless something sets it.
        builder.setMessage(getPlaylistFragment().getString(R.string.popup_playlist_delete, playlistName));
        builder.setPositiveButton(getContext().getString(R.string.delete), (dialog, id) -> deletePlaylist());
        builder.setNegativeButton(getContext().getString(R.string.cancel), (dialog, id) -> {
            // User cancelled the dialog
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void deletePlaylist() {
        playlistService.delete(playlistId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) {
                    getBaseActivity().showSnackBar(playlistName + getContext().getString(R.string.failed_to_deleted));
                    return;
                }
                // The target fragment is cast to OnItemDeleted, so whatever opened this screen
                // must implement that interface.
                OnItemDeleted fragmentOnItemDeleted = (OnItemDeleted) getPlaylistFragment().getTargetFragment();
                // This runs only on a successful HTTP response; error codes and network failures
                // take the failure path.
                if (parentPosition != -1 && fragmentOnItemDeleted != null) {
                    fragmentOnItemDeleted.deleteSelected(parentPosition);
                }
                getBaseActivity().showSnackBar(playlistName + getContext().getString(R.string.deleted));
                // The snack bar is shown before the fragment is finished, while the activity
                // reference is still in use.
                getBaseActivity().finishFragment(getPlaylistFragment());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                getBaseActivity().showSnackBar(playlistName + getContext().getString(R.string.failed_to_deleted));
            }
        });
    }

    public void update() {
        // Re-fetches the playlist info and reloads the contents together, so the header and the
        // list stay in step after an edit.
        getData();
        contentAdapter.refresh();
    }

    void playAll() {
        // Returns at once on an empty playlist, and again after the loop if no row matched a
        // playable case.
        if (contentAdapter.getAll().isEmpty()) {
            return;
        }
        List<PlayableModel> playableModelList = new ArrayList<>();
        PlayableModel model = null;
        // category keeps the content type of the last item that took the Music branch. It is the
        // only value the guest check looks at.
        String category = "";
        for (int i = 0; i < contentAdapter.getItemCount(); i++) {
            model = null;
            switch (ModelContract.getCategoryInt(contentAdapter.get(i).getContentType())) {
                case 1:
                    // model is reset on each pass, so an item of an unknown type adds nothing.
                    model = contentAdapter.get(i).getMusic();
                    category = contentAdapter.get(i).getContentType();
                    break;
                case 8:
                    model = contentAdapter.get(i).getRadioContent();
                    break;
                case 6:
                    model = contentAdapter.get(i).getUpload();
                    break;
                default:
                    break;
            }
            if (model != null) {
                // Every queued item is tagged with this playlist as its source before playback.
                model.setSourceContentType("Playlist");
                model.setSourceContentId(playlistId);
                playableModelList.add(model);
            }
        }

        if (playableModelList.isEmpty()) {
            return;
        }
        // A guest is sent to login instead of playing, but only when the queue held an item from
        // the Music branch. Otherwise playback starts at index 0.
        if (AuthenticationUtils.isGuest(getBaseActivity()) && ModelContract.getCategoryInt(category) == 1) {
            AuthenticationUtils.goLogin(getBaseActivity());
        } else {
            getBaseActivity().Play(playableModelList, 0);
        }
    }
}
