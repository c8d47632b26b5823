/*
 * Lists the user's favorite series as Playlist items. When the activity is online, pages come from
 * the favorites service; otherwise the list is filled from playlists stored in the default Realm.
 * A failed reply, an empty body or a network failure also takes the local path, which loads every
 * stored playlist at once and ends paging. Rows are bound into the shared three-line holder with
 * the owner name, a user icon and the cover, and taps are passed to the series object.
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

public class FavoritesSeriesAdapter extends BaseLibraryAdapter<Playlist, Row3Line> {
    private static final String TAG = "FavSeriesAdapter";

    /**
     * Page size, so each remote request asks for up to 30 series.
     */
    private static final int ITEM_PER_PAGE = 30;
    private BaseActivity mActivity;
    private FavoritesService mFavoritesService;

    public FavoritesSeriesAdapter(BaseActivity activity) {
        mActivity = activity;
        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        // The online check comes first so no request is attempted without a connection; the stored
        // list stands in for the remote one.
        if (!mActivity.isOnline()) {
            getLocalData();
            return;
        }

        // The count of items already held is the first argument and the page size the second. With
        // 30 items loaded, the call is getFavoritesSeries(30, 30).
        mFavoritesService.getFavoritesSeries(totalItemCount, ITEM_PER_PAGE).enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                // The body is null-checked before use. A successful reply with no body is treated
                // like a failure and shows stored data instead.
                if (response.isSuccessful() && response.body() != null) {
                    List<Playlist> items = response.body().getDataList();
                    onLoadFinished(items);

                    // No further page sets both the no-more-data and loading flags true; otherwise
                    // both are cleared for the next load.
                    if (!response.body().getHasNext()) {
                        setNoMoreData(true);
                        setLoading(true);
                    } else {
                        setNoMoreData(false);
                        setLoading(false);
                    }
                } else {
                    getLocalData();
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                getLocalData();
            }
        });
    }

    @Override
    public Row3Line onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both branches build the same default holder, so the view type does not change the
        // layout.
        switch (i) {
            case LAYOUT_DEFAULT:
                return new Row3Line(viewGroup);
            default:
                return new Row3Line(viewGroup);
        }
    }

    @Override
    public void onBindViewHolder(Row3Line holder, int position) {
        holder.itemView.setVisibility(View.VISIBLE);
        final Playlist series = get(position);
        holder.mTitle.setText(series.getName());

        // The upper subtitle shows the owner's username next to a fixed user icon loaded by Glide.
        // The bottom subtitle area and offline badge are hidden.
        holder.mSubtitleUpper.setText(series.getOwner().getUsername());
        Glide.with(mActivity).load(R.drawable.ic_user_content).into(holder.icnSubtitleUpper);

        holder.imgOffline.setVisibility(View.GONE);
        holder.viewSubBot.setVisibility(View.GONE);

        String imageUrl = UrlUtil.appendApiUrl(series.getCoverImageMedium());
        PlaceholderUtil.into(mActivity, series.getImages().getPlaceholder(), imageUrl, holder.mImg);


        // The click passes the bind-time position along with the activity. All three lambdas
        // capture this bind's series, so recycled holders act on the current item.
        holder.itemView.setOnClickListener(v -> series.onClick(mActivity, position));
        holder.itemView.setOnLongClickListener(v -> {
            series.onLongClick(mActivity);
            return true;
        });

        holder.imgMore.setOnClickListener(v -> series.onLongClick(mActivity));
    }

    /**
     * Reads every PlaylistData row from the default Realm, unwraps each to its Playlist and hands
     * them to onLoadFinished in one batch. onNoMoreData then ends paging, so the local path yields
     * a single page and no further loads.
     */
    private void getLocalData() {
        RealmResults<PlaylistData> playlistData = Realm.getDefaultInstance()
                .where(PlaylistData.class)
                .findAll();

        List<Playlist> listData = new ArrayList<>();
        for (PlaylistData data : playlistData) {
            listData.add(data.getPlaylist());
        }
        onLoadFinished(listData);
        // The temporary list is cleared only after onLoadFinished has been called with it.
        listData.clear();
        onNoMoreData();
    }
}
