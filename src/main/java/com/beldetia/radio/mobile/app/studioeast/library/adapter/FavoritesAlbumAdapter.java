/*
 * Feeds favourite albums to the library screen, page by page. onLoadMore asks the favourites
 * service for the next 30 albums, offset by the count already loaded, and hands each page to the
 * base adapter through onLoadFinished. When the device is offline or a request fails, getLocalData
 * supplies the albums stored in Realm instead and ends paging. Each Row3Line is filled with the
 * album's name, artist and cover, and taps are routed to the album itself.
 */
package com.beldetia.radio.mobile.app.studioeast.library.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.AlbumData;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Album;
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

public class FavoritesAlbumAdapter extends BaseLibraryAdapter<Album, Row3Line> {

    /**
     * Page size sent with every request. The offset is the running item count, so after two full
     * pages the next call asks for offset 60.
     */
    private static final int ITEM_PER_PAGE = 30;

    private BaseActivity mActivity;
    private Realm mRealm;

    public FavoritesAlbumAdapter(BaseActivity activity) {
        mActivity = activity;
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {

        // When offline no request is made, and only stored albums are shown.
        if (!mActivity.isOnline()) {
            getLocalData();
            return;
        }

        FavoritesService service = ServiceGenerator.createServiceWithAuth(FavoritesService.class, mActivity);

        Call<DataListModel> call = service.getFavoritesAlbum(totalItemCount, ITEM_PER_PAGE);
        call.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {

                if (response.isSuccessful()) {

                    List<Album> items = response.body().getDataList();

                    onLoadFinished(items);

                    // When the server reports no next page, both the no-more-data and loading
                    // flags are set to true. Otherwise both are cleared for the next page.
                    if (!response.body().getHasNext()) {
                        setNoMoreData(true);
                        setLoading(true);
                    } else {
                        setNoMoreData(false);
                        setLoading(false);
                    }

                } else {
                    // A non-2xx status and a connection failure end the same way: a log entry,
                    // then the Realm copy.
                    Timber.e("Response failed: %d, %s", response.code(), response.errorBody());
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
        // Both branches build the same Row3Line, so viewType does not change the row layout.
        if (viewType == LAYOUT_DEFAULT) {
            return new Row3Line(parent);
        } else {
            return new Row3Line(parent);
        }
    }

    @Override
    public void onBindViewHolder(final Row3Line holder, int position) {

        holder.itemView.setVisibility(View.VISIBLE);

        final Album item = get(position);

        // The artist icon is loaded before the null check, so it is set even on rows that have no
        // item.
        Glide.with(mActivity)
                .load(R.drawable.ic_artist_content)
                .into(holder.icnSubtitleUpper);

        holder.imgOffline.setVisibility(View.GONE);
        holder.viewSubBot.setVisibility(View.GONE);

        // For a null item, binding stops after the resets above.
        if (item == null) {
            return;
        }

        holder.mTitle.setText(item.getName());
        holder.mSubtitleUpper.setText(item.getArtistFormatted());


        // The medium cover path is completed by UrlUtil.appendApiUrl and passed with the album's
        // placeholder value.
        String imgUrl = UrlUtil.appendApiUrl(item.getCoverImageMedium());

        PlaceholderUtil.into(
                mActivity,
                item.getImages().getPlaceholder(),
                imgUrl,
                holder.mImg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.onClick(mActivity);
            }
        });

        // A long press and the more button both lead to the album's long-click action. Returning
        // true marks the long press as handled.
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
     * Reads every stored AlbumData, unwraps each one to an Album and passes the whole set to
     * onLoadFinished at once. It then calls onNoMoreData, because stored data has no further
     * pages.
     */
    public void getLocalData() {
        Realm realm = Realm.getDefaultInstance();

        RealmResults<AlbumData> albums = realm.where(AlbumData.class).findAll();

        List<Album> result = new ArrayList<>();
        for (AlbumData albumData:albums) {
            result.add(albumData.getAlbum());
        }

        onLoadFinished(result);

        result.clear();
        onNoMoreData();
    }
}
