/*
 * Pages through the user's favourite music tracks and lets the caller pick one. onLoadMore fetches
 * 30 tracks at a time, appends them through onLoadFinished and stops when a short page arrives.
 * Each row shows the track name, album name, formatted artists and cover, and a tap passes the
 * Music to SelectMusicListener.
 */
package com.beldetia.radio.mobile.app.studioeast.post;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.home.adapter.RowLibraryViewHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SelectMusicAdapter extends EndlessScrollAdapter<Music, RowLibraryViewHolder> {
    private static final int ITEM_PER_PAGE = 30;

    private Context mContext;
    private SelectMusicListener mListener;

    public SelectMusicAdapter(Context context, SelectMusicListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void onLoadMore(int offset, int totalItemsCount) {
        // A new authenticated service is built on every page request rather than kept in a field.
        FavoritesService favoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, mContext);
        // Passes totalItemsCount as the first argument and the page size of 30 as the second.
        favoritesService.getFavoritesMusic(totalItemsCount, ITEM_PER_PAGE).enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if(response.isSuccessful()){
                    List<Music> dataList = response.body().getDataList();
                    onLoadFinished(dataList);
                    // Example: 30 returned tracks keep paging open; 29 or fewer end it.
                    if(dataList.size() < ITEM_PER_PAGE)
                        onNoMoreData();
                } else {
                    // Errors are only logged; no load-state listener is notified anywhere in this
                    // adapter.
                    Timber.e("Response failed: %d, %s", response.code(), response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                Timber.e("Failed to connect");
            }
        });
    }

    @Override
    public RowLibraryViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new RowLibraryViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowLibraryViewHolder holder, int position) {
        // get element from your data set at this position
        // replace the contents of the view with that element
        final Music m = get(position);
        // Marks each bound track free on the model object held in the list, so the flag is already
        // set when that object reaches the listener.
        m.setFree(true);

        holder.mTitle.setText(m.getName());
        // The album is read without a null check, so every track is expected to carry one.
        holder.mSubtitleBottom.setText(m.getAlbum().getName());
        holder.mSubtitleUpper.setText(m.getArtistFormatted());

        String url = UrlUtil.appendApiUrl(m.getCoverImageMedium());

        // Without a valid URL the recycled row's cover is cleared.
        if(UrlUtil.verifyUrl(url)) {
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions().centerCrop())
                    .into(holder.mImg);
        } else {
            Glide.with(mContext).clear(holder.mImg);
            holder.mImg.setImageDrawable(null);
        }

        // Taps are taken on mLayout, not on the whole itemView.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onMusicSelected(m);
            }
        });
    }

    public interface SelectMusicListener {
        void onMusicSelected(Music m);
    }
}
