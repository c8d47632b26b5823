/*
 * Lists favourite tracks in pages of 10. Tracks come from the favourites service, or from Realm
 * when the device is offline or a request fails. Each bind tags the track as free library content,
 * shows its album and artists, and shows an offline badge when a MusicData row with the same id
 * exists. Tapping a row builds a play queue of at most 20 neighbouring tracks from the loaded
 * list. The queue goes to the activity together with the tapped track's index inside it.
 */
package com.beldetia.radio.mobile.app.studioeast.library.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.MusicData;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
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

public class FavoritesMusicAdapter extends BaseLibraryAdapter<Music, Row3Line> {

    /**
     * This page is smaller than in the other favourites lists. Offsets still follow the running
     * item count, giving 0, 10, 20 while every page is full.
     */
    private static final int ITEM_PER_PAGE = 10;

    /**
     * Opened once per adapter and queried on every bind for the offline badge.
     */
    private Realm mRealm;

    public FavoritesMusicAdapter(BaseActivity activity) {
        // mActivity is not declared in this class, so this assigns a field inherited from
        // BaseLibraryAdapter.
        mActivity = activity;
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {

        if (!mActivity.isOnline()) {
            getLocalData();
            return;
        }

        FavoritesService service = ServiceGenerator.createServiceWithAuth(
                FavoritesService.class, mActivity);

        Call<DataListModel> call = service.getFavoritesMusic(totalItemCount, ITEM_PER_PAGE);
        call.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {

                if (response.isSuccessful()) {

                    List<Music> items = response.body().getDataList();

                    onLoadFinished(items);

                    // A last page sets both the no-more-data and loading flags to true. A response
                    // with more to come clears both.
                    if (!response.body().getHasNext()) {
                        setNoMoreData(true);
                        setLoading(true);
                    } else {
                        setNoMoreData(false);
                        setLoading(false);
                    }

                } else {
                    // A non-2xx status is logged and then handled like a connection failure: the
                    // Realm copy is loaded.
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
        // viewType makes no difference, since both branches build a Row3Line.
        if (viewType == LAYOUT_DEFAULT) {
            return new Row3Line(parent);
        } else {
            return new Row3Line(parent);
        }
    }

    @Override
    public void onBindViewHolder(final Row3Line holder, final int position) {

        holder.itemView.setVisibility(View.VISIBLE);

        final Music item = get(position);

        // These values are written onto the Music object itself, on every bind of this row.
        item.setFree(true);
        item.setSourceContentId(" ");
        item.setSourceContentType("Library");

        holder.mTitle.setText(item.getName());

        Glide.with(mActivity)
                .load(R.drawable.ic_album_content)
                .into(holder.icnSubtitleBottom);

        holder.mSubtitleBottom.setText(item.getAlbum().getName());

        Glide.with(mActivity)
                .load(R.drawable.ic_artist_content)
                .into(holder.icnSubtitleUpper);

        holder.mSubtitleUpper.setText(item.getArtistFormatted());

        // A track counts as stored offline when any MusicData row matches its id.
        RealmResults result = mRealm.where(MusicData.class).equalTo("id", item.getId()).findAll();

        if (result.size() > 0) {
            holder.imgOffline.setVisibility(View.VISIBLE);
        } else {
            holder.imgOffline.setVisibility(View.GONE);
        }

        // The album's medium cover path is passed as it is, without UrlUtil.appendApiUrl.
        String coverImageMedium = item.getAlbum().getCoverImageMedium();

        PlaceholderUtil.into(
                mActivity,
                item.getImages().getPlaceholder(),
                coverImageMedium,
                holder.mImg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Queue a window of up to 20 tracks around the tapped one
                int POSITION = 10;
                List<PlayableModel> templist=new ArrayList<>();
                int allmusic=getAll().size();


                // With twenty or fewer tracks loaded, all of them are queued and playback starts
                // at the tapped index. For example, with 15 tracks and a tap on 7, playback starts
                // at 7.
                if(allmusic<=POSITION+POSITION){
                    for( Music music:getAll()){
                        templist.add(music);
                    }
                    POSITION = position;

                }
                else {
                    if (position > POSITION) {
                        if (getAll().size() -position < POSITION) {
                            // Near the end, the window is shifted back so it still holds 20
                            // tracks. With 25 loaded and a tap on 20, this loop copies tracks 5 to
                            // 24.
                            for (int i = position - POSITION - (POSITION - (getAll().size() - position)); i < getAll().size(); i++) {
                                templist.add(get(i));

                            }
                            // The start index becomes 10 plus the shift, for example 10 + 5 = 15,
                            // which is where track 20 sits in a queue that begins at track 5.
                            POSITION = POSITION + (POSITION - (getAll().size() - position));
                            mActivity.Play(templist, POSITION);
                            return;

                        }
                    }
                    if (position< POSITION){
                        // Near the start, the upper bound works out to 20. Tracks 0 to 19 are
                        // queued, and the tapped index is already the right start index.
                        for (int i=0;i<position+POSITION+(POSITION-position);i++){

                            templist.add(get(i));

                        }
                        POSITION = position;
                        mActivity.Play(templist, POSITION);
                        return;
                    }

                    // Otherwise the window holds 10 tracks before and 10 from the tapped one on.
                    // With 50 loaded and a tap on 30, tracks 20 to 39 are queued and playback
                    // starts at index 10.
                    for (int i=position-POSITION;i<position+POSITION;i++){
                        templist.add(get(i));
                    }
                    }
                    mActivity.Play(templist, POSITION);

            }
        });

        // A long press and the more button both open the track's long-click action.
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
     * Loads every stored MusicData, unwraps the tracks and passes them to onLoadFinished in one
     * batch. It then calls onNoMoreData, because stored data has no further pages.
     */
    public void getLocalData() {
        Realm realm = Realm.getDefaultInstance();

        RealmResults<MusicData> musics = realm.where(MusicData.class).findAll();

        List<Music> result = new ArrayList<>();
        for (MusicData musicData:musics) {
            result.add(musicData.getMusic());
        }

        onLoadFinished(result);

        result.clear();
        onNoMoreData();

    }
}
