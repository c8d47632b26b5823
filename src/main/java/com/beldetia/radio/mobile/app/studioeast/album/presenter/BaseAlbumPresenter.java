/*
 * Loads an album screen's data and tracks its favourite state, leaving layout and view binding to
 * subclasses. onCreate builds the authenticated album and favourites services, reads the album id
 * from the fragment arguments, creates the track and similar-album adapters, then fires three
 * independent requests. Their responses feed bindData, the track adapter (followed by
 * getTrackCallback) and the album adapter. Favourite requests update the shared isFavored flag and
 * then call setBtnFavorite. Pending calls kept in fields are cancelled by onDestroy.
 */
package com.beldetia.radio.mobile.app.studioeast.album.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.album.AlbumAdapter;
import com.beldetia.radio.mobile.app.studioeast.album.AlbumFragment;
import com.beldetia.radio.mobile.app.studioeast.album.AlbumListener;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Album;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AlbumService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseAlbumPresenter {

    /**
     * Empty until onCreate reads the album_id argument, and it stays empty if the fragment has no
     * arguments; every request below is built from this value.
     */
    protected String albumId = "";
    /**
     * Written only by the favourite callbacks below; subclasses read it to choose between follow
     * and unFollow.
     */
    protected boolean isFavored = false;
    protected AlbumAdapter albumAdapter, trackAdapter;
    AlbumFragment.AlbumFragmentListener listener;
    boolean showBtnBack;

    private FavoritesService favoritesService;
    protected AlbumService albumService;
    private Call<DataListModel> albumCall, musicCall;
    private Call<Album> dataCall;
    private Call<Void> checkFavoriteCall;

    /**
     * Reads the adapter field at call time, so it sees the adapter created in onCreate rather than
     * the null that is present when this listener is constructed.
     */
    private AlbumListener albumListener = new AlbumListener() {
        @Override
        public BaseActivity getBaseActivity() {
            return BaseAlbumPresenter.this.getBaseActivity();
        }

        @Override
        public List<ModelWithAction> gelAllData() {
            return albumAdapter.getAll();
        }
    };

    /**
     * Same as albumListener but backed by the track adapter.
     */
    private AlbumListener trackListener = new AlbumListener() {
        @Override
        public BaseActivity getBaseActivity() {
            return BaseAlbumPresenter.this.getBaseActivity();
        }

        @Override
        public List<ModelWithAction> gelAllData() {
            return trackAdapter.getAll();
        }
    };

    BaseAlbumPresenter(AlbumFragment.AlbumFragmentListener listener, boolean showBtnBack) {
        this.listener = listener;
        this.showBtnBack = showBtnBack;
    }

    Context getContext() {
        return listener.getContext();
    }

    private Bundle getArguments() {
        return listener.getFragment().getArguments();
    }

    protected BaseActivity getBaseActivity() {
        return listener.getFragment().getBaseActivity();
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState);

    protected abstract void bindData(Album album);

    protected abstract void setBtnFavorite();

    protected abstract void getTrackCallback();

    /**
     * Cancelling makes Retrofit invoke each callback's onFailure, which is empty here, so no UI
     * work runs after destruction. Follow and unfollow calls are not kept in fields, so they are
     * not cancelled.
     */
    public void onDestroy() {
        if (albumCall != null) albumCall.cancel();

        if (musicCall != null) musicCall.cancel();

        if (dataCall != null) dataCall.cancel();

        if (checkFavoriteCall != null) checkFavoriteCall.cancel();
    }

    //region getData
    public void onCreate(Bundle savedInstanceState) {
        // The services are created before the argument check, so follow, unFollow and
        // checkFavorite still have a service when the method returns early.
        albumService = ServiceGenerator.createServiceWithAuth(
                AlbumService.class, getContext());
        favoritesService = ServiceGenerator.createServiceWithAuth(
                FavoritesService.class, getContext());

        // Without arguments nothing is loaded and both adapters stay null, so subclasses attach
        // null adapters in onCreateView.
        if (getArguments() == null) return;
        albumId = getArguments().getString("album_id");

        trackAdapter = new AlbumAdapter(AlbumAdapter.TYPE_TRACK, albumId, trackListener);
        albumAdapter = new AlbumAdapter(AlbumAdapter.TYPE_ALBUM, albumId, albumListener);

        // The three requests run in parallel, and their responses can arrive in any order,
        // including before the view exists.
        getData();

        getTrack();

        getAlbum();
    }

    public void getData() {
        dataCall = albumService.getAlbumInfo(albumId);
        dataCall.enqueue(new Callback<Album>() {
            @Override
            public void onResponse(Call<Album> call, Response<Album> response) {
                // Error statuses and null bodies are ignored, and so are network failures in
                // onFailure; the screen then keeps whatever it showed before.
                if (!response.isSuccessful() || response.body() == null) return;

                bindData(response.body());
            }

            @Override
            public void onFailure(Call<Album> call, Throwable t) {

            }
        });
    }

    private void getTrack() {
        musicCall = albumService.getMusics(albumId, 0, 10);
        musicCall.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (!response.isSuccessful()
                        || response.body() == null
                        || response.body().getDataList() == null)
                    return;

                // Copies the list before handing it to the adapter. getTrackCallback runs only
                // after a successful response that carries a list.
                trackAdapter.add(new ArrayList<>(response.body().getDataList()));

                getTrackCallback();
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {

            }
        });
    }

    private void getAlbum() {
        albumCall = albumService.getSimilarAlbum(albumId);
        albumCall.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (!response.isSuccessful()
                        || response.body() == null
                        || response.body().getDataList() == null)
                    return;

                albumAdapter.add(new ArrayList<>(response.body().getDataList()));
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {

            }
        });
    }
    //endregion

    protected void follow() {
        // Any HTTP response, including an error status, sets isFavored to true. Only a network
        // failure leaves it unchanged.
        favoritesService.addAlbumToFavorite(albumId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                isFavored = true;
                setBtnFavorite();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    protected void unFollow() {
        favoritesService.removeAlbumFromFavorite(albumId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Mirrors follow: any response, whatever its status, clears the flag.
                isFavored = false;
                setBtnFavorite();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    protected void checkFavorite() {
        // Unlike the follow and unfollow calls, this call is stored in a field, so onDestroy can
        // cancel it.
        checkFavoriteCall = favoritesService.isAlbumFavorited(albumId);
        checkFavoriteCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // A 2xx reply and a 500 both count as favourited. Any other status, for example
                // 404, counts as not favourited.
                isFavored = response.isSuccessful() || response.code() == 500;
                setBtnFavorite();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

}
