/*
 * Pages through the user's favourite playlists and lets the caller pick one. The FavoritesService
 * is created once in the constructor. onLoadMore requests 30 items per page, appends them through
 * onLoadFinished and stops paging on a short page. After every response, the load-state listener
 * hears whether the list has rows or is empty, and a network failure reports onConectionError.
 * Rows show the playlist name, owner username, a user icon and the cover, and a tap hands the
 * Playlist to SelectPlaylistListener.
 */
package com.beldetia.radio.mobile.app.studioeast.post;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.Row3Line;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SelectPlaylistAdapter extends EndlessScrollAdapter<Playlist, Row3Line> {
    /**
     * Page size for each request and the threshold for ending paging.
     */
    private static final int ITEM_PER_PAGE = 30;

    private Context mContext;
    private FavoritesService mFavoritesService;

    private SelectPlaylistListener mListener;

    public SelectPlaylistAdapter(Context context, SelectPlaylistListener listener) {
        mContext = context;
        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, context);
        mListener = listener;
    }

    @Override
    public void onLoadMore(int offset, int totalItemsCount) {
        // Passes totalItemsCount as the first argument and the page size as the second.
        mFavoritesService.getFavoritesPlaylist(totalItemsCount, ITEM_PER_PAGE).enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if(response.isSuccessful()){
                    List<Playlist> dataList = response.body().getDataList();
                    onLoadFinished(dataList);
                    // Example: 30 playlists keep paging open; a page of 7 ends it.
                    if(dataList.size() < ITEM_PER_PAGE)
                        onNoMoreData();
                } else {
                    Timber.e("Response failed: %d, %s", response.code(), response.errorBody());
                }
                // Judged on the total row count across pages, so an HTTP error on page two after
                // 30 rows still reports onLoadFinish.
                if(mOnLoadFinishState != null)
                    if(SelectPlaylistAdapter.this.getItemCount() > 0)
                        mOnLoadFinishState.onLoadFinish();
                    else
                        mOnLoadFinishState.onEmpty();
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                // Only a transport failure lands here; HTTP error codes are handled in onResponse.
                Timber.e("Failed to connect");
                if(mOnLoadFinishState != null)
                    mOnLoadFinishState.onConectionError();
            }
        });
    }

    @Override
    public Row3Line onCreateViewHolder(ViewGroup parent, int type) {
        // Both view types build the same Row3Line.
        if (type == LAYOUT_DEFAULT) {
            return new Row3Line(parent);
        } else {
            return new Row3Line(parent);
        }
    }

    @Override
    public void onBindViewHolder(Row3Line holder, int position) {
        // get element from your data set at this position
        // replace the contents of the view with that element
        final Playlist playlist = get( position );
        holder.mTitle.setText( playlist.getName() );
        // The owner is read without a null check, so every playlist is expected to carry one.
        holder.mSubtitleUpper.setText( playlist.getOwner().getUsername() );
        // Playlists have no bottom subtitle, so its text is cleared and its view hidden; the
        // offline badge is always hidden for these rows.
        holder.mSubtitleBottom.setText("");
        Glide.with(mContext).load(R.drawable.ic_user_content)                    .into(holder.icnSubtitleUpper);
        holder.imgOffline.setVisibility(View.GONE);
        holder.viewSubBot.setVisibility(View.GONE);

        String url = UrlUtil.appendApiUrl(playlist.getCoverImageMedium());

        // The cover is requested only when the built URL passes verification.
        if(UrlUtil.verifyUrl(url)) {
            Glide.with( mContext )
                    .load( url )
                    .apply(new RequestOptions().centerCrop())
                    .into( holder.mImg );
        }

        // Each bind captures this row's playlist, so a tap reports the model currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onPlaylistSelected(playlist);
            }
        });
    }

    public interface SelectPlaylistListener {
        void onPlaylistSelected(Playlist playlist);
    }
}
