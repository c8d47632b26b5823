/*
 * Lists the signed-in user's favourites of one content kind in a paged, endlessly scrolling list
 * and hands a tapped row back to the caller. The ContentType given at construction picks which
 * FavoritesService call onLoadMore makes. Each page of results goes to onLoadFinished, and a page
 * shorter than the page size ends paging. Rows are bound as three text lines with per-kind icons,
 * a cover image and an offline badge read from the default Realm. After each response, the
 * load-state listener inherited from EndlessScrollAdapter hears whether the list has rows or is
 * empty, and a network failure reports a connection error.
 */
package com.beldetia.radio.mobile.app.studioeast.post;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.MusicData;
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
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.Row3Line;

import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SelectContentAdapter extends EndlessScrollAdapter<ModelWithAction, Row3Line> {
    /**
     * Page size sent with every request; a returned page shorter than this tells the adapter there
     * is nothing more to load.
     */
    private static final int ITEM_PER_PAGE = 30;

    /**
     * search has no case in onLoadMore, so an adapter built with it never requests any data.
     */
    public enum ContentType {
        music,
        playlist,
        artist,
        album,
        radio,
        upload,
        search
    }

    private OnItemSelectedListener mListener;

    private Context mContext;
    private FavoritesService mFavoritesService;

    private ContentType mContentType;
    private LinearLayoutManager mLayoutManager;

    public SelectContentAdapter(Context context, ContentType contentType, LinearLayoutManager linearLayoutManager, OnItemSelectedListener listener) {
        mContext = context;
        // The authenticated service is built once here and reused for every page request.
        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, context);
        mListener = listener;
        mContentType = contentType;
        mLayoutManager = linearLayoutManager;
    }

    @Override
    public void onLoadMore(int offset, int totalItemsCount) {
        // Stays null for a type with no case below, so the guard after the switch skips the
        // request.
        Call<DataListModel> favoritesModel = null;

        switch (mContentType) {
            case music:
                    // Every branch passes totalItemsCount, not offset, as the first argument, with
                    // the fixed page size of 30 as the second.
                    favoritesModel = mFavoritesService.getFavoritesMusic(totalItemsCount, ITEM_PER_PAGE);
                break;
            case playlist:
                    favoritesModel = mFavoritesService.getFavoritesPlaylist(totalItemsCount, ITEM_PER_PAGE);
                break;
            case artist:
                    favoritesModel = mFavoritesService.getFavoritesArtist(totalItemsCount, ITEM_PER_PAGE);
                break;
            case album:
                    favoritesModel = mFavoritesService.getFavoritesAlbum(totalItemsCount, ITEM_PER_PAGE);
                break;
            case radio:
                    // Radio favourites get an extra JSON filter argument asking only for entries
                    // marked subscribed.
                    String radio = "{\"subscribed\": true}";
                    favoritesModel = mFavoritesService.getFavoritesRadio(totalItemsCount, ITEM_PER_PAGE, radio);
                break;
            case upload:
                    favoritesModel = mFavoritesService.getFavoritesUpload(totalItemsCount, ITEM_PER_PAGE);
                break;
            // Reached for search; it only logs, and no load-state callback fires because no
            // request is made.
            default:
                Timber.e("Type not supported");
        }

        // This guard keeps the search case from calling enqueue on a null call.
        if( favoritesModel != null)
            favoritesModel.enqueue(new Callback<DataListModel>() {
                @Override
                public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                    if(response.isSuccessful()){
                        // The body is read without a null check, so a successful response is
                        // expected to carry a body.
                        List<ModelWithAction> dataList = response.body().getDataList();
                        onLoadFinished(dataList);
                        // Example: a page of 12 items is below 30, so paging stops; a full page of
                        // 30 lets scrolling ask again, and an empty page also stops it.
                        if(dataList.size() < ITEM_PER_PAGE)
                            onNoMoreData();
                    } else {
                        Timber.e("Response failed: %d, %s", response.code(), response.errorBody());
                    }
                    // Runs after both successful and failed responses and judges by the total row
                    // count, so an error on a later page still reports onLoadFinish when earlier
                    // rows exist.
                    if(mOnLoadFinishState != null)
                        if(SelectContentAdapter.this.getItemCount() > 0)
                            mOnLoadFinishState.onLoadFinish();
                        else
                            mOnLoadFinishState.onEmpty();
                }

                @Override
                public void onFailure(Call<DataListModel> call, Throwable t) {
                    Timber.e("Failed to connect");
                    // Only transport failures reach onConectionError; HTTP error codes go through
                    // onResponse instead.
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
    public void onBindViewHolder(final Row3Line holder, int position) {
        // get element from your data set at this position
        // replace the contents of the view with that element
        final ModelWithAction item = get(position);
        // getLines must hold at least three entries, or get throws for this row.
        holder.mTitle.setText( item.getLines().get(0) );
        holder.mSubtitleUpper.setText( item.getLines().get(1) );
        holder.mSubtitleBottom.setText( item.getLines().get(2) );

        String url = UrlUtil.appendApiUrl(item.getCoverImageMedium());

        // Music rows show both subtitle icons; every other kind hides the bottom subtitle view,
        // and Artist, Radio and unmatched kinds also hide the upper icon.
        if(item instanceof Music) {
            Glide.with(mContext).load(R.drawable.ic_artist_content).into(holder.icnSubtitleUpper);
            Glide.with(mContext).load(R.drawable.ic_album_content).into(holder.icnSubtitleBottom);
            holder.viewSubBot.setVisibility(View.VISIBLE);
        } else if(item instanceof Upload) {
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.ic_user_content).into(holder.icnSubtitleUpper);
        } else if(item instanceof RadioContent) {
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.ic_radio_content).into(holder.icnSubtitleUpper);
        } else if(item instanceof Playlist) {
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.ic_user_content).into(holder.icnSubtitleUpper);
        } else if(item instanceof Artist) {
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);
        } else if(item instanceof Album) {
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.ic_artist_content).into(holder.icnSubtitleUpper);
        } else if(item instanceof Radio) {
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);
        } else if(item instanceof RadioContent) {
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.ic_radio_content).into(holder.icnSubtitleUpper);
        } else {
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);
            holder.icnSubtitleBottom.setVisibility(View.GONE);
        }

        // Counts MusicData records in the default Realm whose id equals this item's id; any match
        // shows the offline badge. The query runs on every bind.
        long countOffline = Realm.getDefaultInstance()
                .where(MusicData.class)
                .equalTo("id", item.getId())
                .findAll()
                .size();

        if (countOffline > 0) {
            holder.imgOffline.setVisibility(View.VISIBLE);
        } else {
            holder.imgOffline.setVisibility(View.GONE);
        }

        // Cover art loads only for a valid URL; otherwise the recycled row's image is cleared.
        if(UrlUtil.verifyUrl(url)) {
            Glide.with( mContext )
                    .load( url )
                    .apply(new RequestOptions().centerCrop())
                    .into( holder.mImg );
        } else {
            Glide.with( mContext ).clear( holder.mImg );
            holder.mImg.setImageDrawable(null);
        }

        // A fresh listener per bind captures this row's item, so a tap reports the model currently
        // shown, not one from before recycling.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemSelected(item);
            }
        });
    }

    /**
     * Returns the layout manager passed to the constructor; the adapter itself does not use it.
     */
    public LinearLayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    /**
     * Receives the bound model of the tapped row.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(ModelWithAction modelWithAction);
    }
}
