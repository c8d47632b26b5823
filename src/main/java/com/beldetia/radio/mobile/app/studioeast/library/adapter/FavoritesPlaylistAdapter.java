/*
 * Shows favourite playlists in pages of 30 from a favourites service that is built once in the
 * constructor. When offline, onLoadMore sends no request and calls getLocalData. Any failed call
 * also ends in getLocalData. Each Row3Line shows the playlist name, the owner's username with a
 * user icon, and a cover. A tap hands the row position to the playlist.
 */
package com.beldetia.radio.mobile.app.studioeast.library.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.PlaylistData;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.BaseLibraryAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.Row3Line;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Pages favourite playlists. Each successful response adds to the list, and the first page
 * replaces it; Realm is the fallback.
 */
public class FavoritesPlaylistAdapter extends
        BaseLibraryAdapter<Playlist, Row3Line> {

    private static final String TAG = "FavPlaylistAdapter";
    private static final int ITEM_PER_PAGE = 30;

    private BaseActivity mActivity;
    /**
     * Built once here and reused for every page request.
     */
    private FavoritesService mFavoritesService;

    public FavoritesPlaylistAdapter(BaseActivity activity) {
        mActivity = activity;
        mFavoritesService = ServiceGenerator.createServiceWithAuth(
                FavoritesService.class, activity);
    }

    /**
     * The offset is totalItemCount, so each page is appended after the rows already loaded.
     */
    @Override
    public void onLoadMore(int page, final int totalItemCount) {


        // When offline, no request is sent and the stored playlists are loaded instead.
        if (!mActivity.isOnline()) {
            getLocalData();
            return;
        }

        Call<DataListModel> call = mFavoritesService.getFavoritesPlaylist(
                totalItemCount, ITEM_PER_PAGE);

        call.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call,
                                   Response<DataListModel> response) {

                if (response.isSuccessful()) {

                    List<Playlist> items = response.body().getDataList();

                    // The list is cleared only before the first page is added, so later pages
                    // are appended to the rows already loaded.
                    if (totalItemCount == 0) {
                        clearAll();
                    }

                    onLoadFinished(items);

                    // When the server reports no next page, both flags are set to true. A response
                    // with a further page clears both.
                    if (!response.body().getHasNext()) {
                        setNoMoreData(true);
                        setLoading(true);
                    } else {
                        setNoMoreData(false);
                        setLoading(false);
                    }

                } else {
                    // Non-2xx responses are logged with their code and error body, then the Realm
                    // copy is loaded.
                    Timber.e("Response failed: %d, %s", response.code(),
                            response.errorBody());
                    getLocalData();
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                Timber.e("Failed to connect");
                getLocalData();
            }
        });
    }

    @Override
    public Row3Line onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches build the same Row3Line.
        if (viewType == LAYOUT_DEFAULT) {
            return new Row3Line(parent);
        } else {
            return new Row3Line(parent);
        }
    }

    @Override
    public void onBindViewHolder(final Row3Line holder, final int position) {

        holder.itemView.setVisibility(View.VISIBLE);

        final Playlist item = get(position);

        holder.mTitle.setText(item.getName());
        // getOwner() is dereferenced without a check, so every bound playlist needs an owner.
        holder.mSubtitleUpper.setText(item.getOwner().getUsername());

        Glide.with(mActivity).load(R.drawable.ic_user_content).into(holder.icnSubtitleUpper);

        // The offline badge and the bottom subtitle stay hidden for playlists.
        holder.imgOffline.setVisibility(View.GONE);
        holder.viewSubBot.setVisibility(View.GONE);

        String imageUrl = UrlUtil.appendApiUrl(item.getCoverImageMedium());

        // This overload also takes R.drawable.bg_blur, alongside the placeholder value and the
        // cover URL completed by UrlUtil.appendApiUrl.
        PlaceholderUtil.into(
                mActivity,
                item.getImages().getPlaceholder(),
                R.drawable.bg_blur,
                imageUrl,
                holder.mImg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other favourites rows, the click passes a position to the playlist.
                // It is the position captured when this row was bound.
                item.onClick(mActivity, position);
            }
        });

        // A long press and the more button share the long-click action. Returning true consumes
        // the long press.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                item.onLongClick(mActivity);
                return true;
            }
        });

        holder.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.onLongClick(mActivity);
            }
        });
    }

    /**
     * Reads all stored PlaylistData, unwraps each playlist, passes the batch to onLoadFinished and
     * then calls onNoMoreData. clearAll is never called here, unlike on the first network page.
     */
    public void getLocalData() {
        Realm realm = Realm.getDefaultInstance();

        RealmResults<PlaylistData> playlists = realm.where(PlaylistData.class).findAll();

        List<Playlist> result = new ArrayList<>();
        for (PlaylistData playlistData:playlists) {
            result.add(playlistData.getPlaylist());
        }

        onLoadFinished(result);

        result.clear();
        onNoMoreData();

    }
}
