/*
 * Feeds favourite artists to the library screen in pages of 30. The favourites service is created
 * once in the constructor and reused by every onLoadMore call. Each call requests the page
 * starting at the current item count and passes the results to onLoadFinished. Unlike the album,
 * track and playlist lists, this one has no Realm fallback: any failed request ends in
 * errorConnection. Each Row3Line shows the artist's name and genre and forwards taps to the
 * artist.
 */
package com.beldetia.radio.mobile.app.studioeast.library.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.BaseLibraryAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.Row3Line;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FavoritesArtistAdapter extends BaseLibraryAdapter<Artist, Row3Line> {

    private static final int ITEM_PER_PAGE = 30;

    private BaseActivity mActivity;
    private FavoritesService mService;

    public FavoritesArtistAdapter(BaseActivity activity) {
        mActivity = activity;
        mService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {

        // There is no online check, so every call goes to the server and any failure is reported
        // through errorConnection.
        Call<DataListModel> call = mService.getFavoritesArtist(totalItemCount, ITEM_PER_PAGE);
        call.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {

                if (response.isSuccessful()) {

                    List<Artist> items = response.body().getDataList();

                    onLoadFinished(items);

                    // If there is no next page, both the no-more-data and loading flags are set.
                    // Otherwise both are cleared.
                    if (!response.body().getHasNext()) {
                        setNoMoreData(true);
                        setLoading(true);
                    } else {
                        setNoMoreData(false);
                        setLoading(false);
                    }

                } else {
                    // A non-2xx status is logged with its code and error body and then handled
                    // like a lost connection.
                    Timber.e("Response failed: %d, %s", response.code(), response.errorBody());
                    errorConnection();
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                Timber.e("Failed to connect");
                errorConnection();
            }
        });
    }

    @Override
    public Row3Line onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches return the same Row3Line.
        if (viewType == LAYOUT_DEFAULT) {
            return new Row3Line(parent);
        } else {
            return new Row3Line(parent);
        }
    }

    @Override
    public void onBindViewHolder(final Row3Line holder, int position) {

        holder.itemView.setVisibility(View.VISIBLE);

        final Artist item = get(position);

        holder.mTitle.setText(item.getName());
        // The upper subtitle holds the genre, and its icon is hidden rather than loaded.
        holder.mSubtitleUpper.setText(item.getGenre());

        // The offline badge and the bottom subtitle are always hidden for artists.
        holder.imgOffline.setVisibility(View.GONE);
        holder.viewSubBot.setVisibility(View.GONE);

        holder.icnSubtitleUpper.setVisibility(View.GONE);

        // The medium cover path is completed by UrlUtil.appendApiUrl and passed with the artist's
        // placeholder value.
        String imageUrl = UrlUtil.appendApiUrl(item.getCoverImageMedium());

        PlaceholderUtil.into(
                mActivity,
                item.getImages().getPlaceholder(),
                imageUrl,
                holder.mImg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.onClick(mActivity);
            }
        });

        // A long press and the more button share the artist's long-click action. Returning true
        // marks the press as consumed.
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
}
