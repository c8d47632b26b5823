/*
 * Lists artists similar to a given artist as a paged, endless-scroll list. Its paging matches the
 * album list: the current item count is the offset, pages hold 15 items, results go to
 * onLoadFinished, and failures clear the loading flag before calling errorConnection. Rows show a
 * circular image with the artist's name, and their play button is hidden. Tap and long press are
 * both handed to the bound Artist.
 */
package com.beldetia.radio.mobile.app.studioeast.artist.moreInfo;

import android.view.View;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ArtistService;
import com.beldetia.radio.mobile.app.studioeast.artist.viewholder.SimilarArtistCircleViewHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MoreSimilarArtistAdapter extends EndlessScrollAdapter<Artist, SimilarArtistCircleViewHolder> {
    private BaseActivity mActivity;
    private String mArtistId;
    private int mOffset;
    /**
     * Page size. For example, after one full page totalItemCount is 15, so the next request uses
     * offset 15 and limit 15.
     */
    private int mLimit = 15;

    public MoreSimilarArtistAdapter(BaseActivity activity, String artistId) {
        mActivity = activity;
        mArtistId = artistId;
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        // Paging follows the number of items already shown, not the page argument.
        mOffset = totalItemCount;
        // Each load builds a fresh authenticated ArtistService from the activity.
        ArtistService service = ServiceGenerator.createServiceWithAuth(ArtistService.class, mActivity);

        service.getSimilarArtist(mArtistId, mOffset, mLimit).enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful()) {
                    // The returned artists go to the base class's onLoadFinished.
                    List<Artist> dataList = response.body().getDataList();
                    onLoadFinished(dataList);
                } else {
                    // An HTTP error status clears the loading flag and logs the status code before
                    // errorConnection is called.
                    setLoading(false);
                    Timber.e("Failed to add radioContent: %d %s", response.code(), response.errorBody());
                    errorConnection();
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                // A transport failure takes the same path without a status code.
                setLoading(false);
                Timber.e("Failed load radioContent: %s", t.getMessage());
                errorConnection();
            }
        });
    }

    @Override
    public SimilarArtistCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimilarArtistCircleViewHolder view = new SimilarArtistCircleViewHolder(parent);
        // The play button is hidden once, when the holder is created. Every holder in this list
        // comes from this method, so no row shows it.
        view.btnPlay.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onBindViewHolder(SimilarArtistCircleViewHolder holder, int position) {
        // Visibility is set again on each bind, so recycled holders appear.
        holder.itemView.setVisibility(View.VISIBLE);
        // Final so the listeners below act on the artist bound at this position.
        final Artist artists = get(position);
        holder.mUpperText.setText(artists.getName());
        String coverArtUrl = artists.getCoverImageMedium();
        PlaceholderUtil.into(holder.mImage.getContext(), artists.getPlaceholder(), coverArtUrl, holder.mImage);

        holder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // What a tap does is decided by Artist.onClick, which receives the activity.
                artists.onClick(mActivity);
            }
        });

        holder.mBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                artists.onLongClick(mActivity);
                // Returning true consumes the long press, so the tap listener does not also fire.
                return true;
            }
        });
    }
}
