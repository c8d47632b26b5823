/*
 * Pages through the user's favorites of one content kind (music, radio content or uploads) and
 * shows them as selectable rows for building a playlist. The endless-scroll base calls onLoadMore,
 * which picks a FavoritesService request by ContentType and enqueues it. A successful page is
 * appended through onLoadFinished, and a short page ends paging. Each bind fills the row and picks
 * subtitle icons by the item's runtime type. It also reflects whether the item is in the caller's
 * selected list, which a row click toggles before telling the listener.
 */
package com.beldetia.radio.mobile.app.studioeast.playlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Album;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class NewPlaylistMoreContentAdapter extends EndlessScrollAdapter<ModelWithAction, NewPlaylistMoreContentViewHolder> {

    /**
     * Selects which favorites request onLoadMore sends; only the constructor sets it, so it stays
     * fixed for the adapter's lifetime.
     */
    public enum ContentType {
        music, radioContent, upload;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(ModelWithAction model);
    }

    /**
     * Sent as the request limit and also used as the end-of-data threshold: a page shorter than
     * this means the server has nothing more.
     */
    private static final int ITEM_PER_PAGE = 30;
    private OnItemSelectedListener mListener;
    private FavoritesService mFavoritesService;
    private Context mContext;
    private ContentType mContentType;
    private LinearLayoutManager mLayoutManager;
    /**
     * The same list object the caller passed in, held by reference, so toggles made here change
     * the caller's selection too.
     */
    private List<ModelWithAction> mSelectedItems;
    public NewPlaylistMoreContentAdapter(Context context, ContentType contentType, LinearLayoutManager layoutManager, OnItemSelectedListener listener, List<ModelWithAction> selectedItems) {
        super();
        mContext = context;
        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, context);
        mListener = listener;
        mContentType = contentType;
        mLayoutManager = layoutManager;
        mSelectedItems = selectedItems;
    }

    /**
     * The number of rows already loaded is the request offset, and the page argument is not used.
     * Example: with 30 rows shown, the next request asks for offset 30 and limit 30.
     */
    @Override
    public void onLoadMore(int page, int totalItemCount) {
        Call<DataListModel> call = null;
        switch (mContentType) {
            case music:
                call = mFavoritesService.getFavoritesMusic(totalItemCount, ITEM_PER_PAGE);
                break;
            case radioContent:
                call = mFavoritesService.getFavoritesRadioContents(totalItemCount, ITEM_PER_PAGE);
                break;
            case upload:
                call = mFavoritesService.getFavoritesUpload(totalItemCount, ITEM_PER_PAGE);
                break;
            default:
                Timber.e("Type not supported");
                break;
        }

        if (call != null) {
            call.enqueue(new Callback<DataListModel>() {
                @Override
                public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                    if (response.isSuccessful()) {
                        List<ModelWithAction> dataList = response.body().getDataList();
                        onLoadFinished(dataList);
                        // A page of 12 items, fewer than the 30 asked for, ends paging. A full
                        // page of exactly 30 still allows another load, even if that load returns
                        // nothing.
                        if (dataList.size() < ITEM_PER_PAGE) {
                            onNoMoreData();
                        }

                    } else {
                        Timber.e("Response failed: %d, %s", response.code(), response.errorBody());
                    }

                    // Runs after both a successful and an HTTP-error response, so the screen
                    // leaves its loading state either way. It reports empty only when no rows
                    // exist at all, counting rows from earlier pages.
                    if (mOnLoadFinishState != null) {
                        if (getItemCount() > 0) {
                            mOnLoadFinishState.onLoadFinish();
                        } else {
                            mOnLoadFinishState.onEmpty();
                        }
                    }
                }

                @Override
                public void onFailure(Call<DataListModel> call, Throwable t) {
                    // A network failure reports a connection error, whatever the current row count
                    // is.
                    Timber.e("Failed to connect");

                    if (mOnLoadFinishState != null) {
                        mOnLoadFinishState.onConectionError();
                    }
                }
            });
        }
    }

    @Override
    public NewPlaylistMoreContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewPlaylistMoreContentViewHolder(parent);
    }

    /**
     * Expects getLines to hold at least three entries, for the title and two subtitles. The cover
     * path is made into a full URL by UrlUtil before PlaceholderUtil loads it.
     */
    @Override
    public void onBindViewHolder(final NewPlaylistMoreContentViewHolder holder, final int position) {
        final ModelWithAction item = get(position);
        holder.mTvTitle.setText(item.getLines().get(0));
        holder.mTvSubtitleUpper.setText(item.getLines().get(1));
        holder.mTvSubtitleBottom.setText(item.getLines().get(2));
        String urlCoverArt = UrlUtil.appendApiUrl(item.getCoverImageMedium());
        PlaceholderUtil.into(holder.mImageCoverArt.getContext(), item.getPlaceholder(), urlCoverArt, holder.mImageCoverArt);

        if (item.onOffline()) {
            holder.imgOffline.setVisibility(View.VISIBLE);
        } else {
            holder.imgOffline.setVisibility(View.GONE);
        }

        // The first matching instanceof branch wins, so a type that passes several checks gets the
        // earliest branch's icons. Only the Music branch shows the bottom subtitle row.
        if(item instanceof Music){
            Glide.with(mContext).load(R.drawable.ic_artist_content).into(holder.icnSubtitleUpper);
            Glide.with(mContext).load(R.drawable.ic_album_content).into(holder.icnSubtitleBottom);
            holder.viewSubBot.setVisibility(View.VISIBLE);

        } else if (item instanceof Upload){
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.ic_user_content).into(holder.icnSubtitleUpper);

        } else if (item instanceof RadioContent){
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.ic_radio_content).into(holder.icnSubtitleUpper);

        } else if (item instanceof Playlist){
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.ic_user_content).into(holder.icnSubtitleUpper);

        }else if (item instanceof Artist){
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);

        }else if (item instanceof Album){
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.ic_artist_content).into(holder.icnSubtitleUpper);

        }else if (item instanceof Radio){
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);

        }else if (item instanceof RadioContent){
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.ic_radio_content).into(holder.icnSubtitleUpper);
        }
        else {
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);
            holder.icnSubtitleBottom.setVisibility(View.GONE);
        }
        // The captured position is the one from bind time. notifyItemChanged rebinds that row so
        // the add/added icons below follow the new selection. The list changes before the listener
        // is called, so the listener sees the updated selection.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedItems.contains(item)) {
                    mSelectedItems.remove(item);
                } else {
                    mSelectedItems.add(item);
                }
                notifyItemChanged(position);
                mListener.onItemSelected(item);
            }
        });

        // Runs on each bind, so a recycled row never keeps another item's add/added state.
        if (mSelectedItems.contains(item)) {
            holder.mImageSongAdded.setVisibility(View.VISIBLE);
            holder.mImageAddSong.setVisibility(View.GONE);
        }
        else {
            holder.mImageSongAdded.setVisibility(View.GONE);
            holder.mImageAddSong.setVisibility(View.VISIBLE);
        }

    }

    public LinearLayoutManager getLayoutManager() {
        return mLayoutManager;
    }
}
