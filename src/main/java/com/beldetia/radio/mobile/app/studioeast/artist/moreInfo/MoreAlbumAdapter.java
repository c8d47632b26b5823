/*
 * Lists an artist's albums as a paged, endless-scroll list. onLoadMore asks ArtistService for the
 * next block, starting at the current item count, and passes the returned albums to
 * onLoadFinished. A rejected or failed request clears the loading flag and calls errorConnection.
 * Each bound row shows the album title and cover; a tap opens AlbumFragment and a long press is
 * handled by the Album itself.
 */
package com.beldetia.radio.mobile.app.studioeast.artist.moreInfo;

import android.view.View;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.album.AlbumFragment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Album;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ArtistService;
import com.beldetia.radio.mobile.app.studioeast.artist.viewholder.AlbumViewHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MoreAlbumAdapter extends EndlessScrollAdapter<Album, AlbumViewHolder> {
    private BaseActivity mActivity;
    private String mArtistId;
    private int mOffset;
    /**
     * Page size. For example, with 30 albums already shown, the next request asks for offset 30
     * and limit 15, which is items 30 to 44.
     */
    private int mLimit = 15;

    public MoreAlbumAdapter(BaseActivity activity, String artistId) {
        mActivity = activity;
        mArtistId = artistId;
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        // The offset comes from the number of items already held, so consecutive requests continue
        // where the list ends.
        mOffset = totalItemCount;
        // A new authenticated service is built from the activity on each load.
        ArtistService service = ServiceGenerator.createServiceWithAuth(ArtistService.class, mActivity);

        service.getAlbums(mArtistId, mOffset, mLimit).enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful()) {
                    // The page's albums go to the base class's onLoadFinished.
                    List<Album> dataList = response.body().getDataList();
                    onLoadFinished(dataList);
                } else {
                    // The loading flag is cleared before errorConnection reports the problem, for
                    // both an HTTP error status and a transport failure.
                    setLoading(false);
                    Timber.e("Failed to add radioContent: %d %s", response.code(), response.errorBody());
                    errorConnection();
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                setLoading(false);
                Timber.e("Failed load radioContent: %s", t.getMessage());
                errorConnection();
            }
        });
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        // Visibility is reset on every bind, so a recycled holder is always displayed.
        holder.itemView.setVisibility(View.VISIBLE);
        // Final so the click and long-click listeners below capture the album at this position.
        final Album albums = get(position);
        holder.mTvTitle.setText(albums.getName());

        String coverArtUrl = albums.getCoverImageMedium();
        PlaceholderUtil.into(holder.mCoverArt.getContext(), albums.getPlaceholder(), coverArtUrl, holder.mCoverArt);

        holder.mRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap opens the album's own screen through the activity's fragment navigation.
                mActivity.startFragment(AlbumFragment.newInstance(albums.getId()));
            }
        });

        holder.mRow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                albums.onLongClick(mActivity);
                // Returning true consumes the long press, so the tap listener does not also fire.
                return true;
            }
        });
    }
}
