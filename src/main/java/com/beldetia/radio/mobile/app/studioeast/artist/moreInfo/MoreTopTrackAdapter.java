/*
 * Pages an artist's top tracks into a list and lets each row start playback of all loaded tracks.
 * The endless-scroll base calls onLoadMore with the number of items it already holds; that number
 * becomes the request offset, and the authenticated ArtistService call fetches the next page. A
 * successful page goes to onLoadFinished, while an error status or a network failure clears the
 * loading flag and calls errorConnection. Holders are Row3Line rows trimmed once at creation, and
 * binding fills the text and images and wires the tap, long-press and more-button actions.
 */
package com.beldetia.radio.mobile.app.studioeast.artist.moreInfo;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ArtistService;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.Row3Line;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MoreTopTrackAdapter extends EndlessScrollAdapter<Music, Row3Line> {
    private BaseActivity mActivity;
    /**
     * Page size sent as the limit on every request; it is never changed.
     */
    private int mLimit = 15;
    private int mOffset;
    private String mArtistId;

    public MoreTopTrackAdapter(BaseActivity activity, String artistId) {
        mActivity = activity;
        mArtistId = artistId;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // The offset is the count of items already loaded, so after two full pages totalItemsCount
        // is 30 and the next request starts at item 30.
        mOffset = totalItemsCount;
        ServiceGenerator.createServiceWithAuth(ArtistService.class, mActivity)
                .getTopMusics(mArtistId, mOffset, mLimit)
                .enqueue(new Callback<DataListModel>() {
                    @Override
                    public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                        if (response.isSuccessful()) {
                            List<Music> data = response.body().getDataList();
                            onLoadFinished(data);
                        } else {
                            // The error-status path and the failure path below both clear the
                            // loading flag and call errorConnection, so an HTTP error and a
                            // network error are reported the same way.
                            setLoading(false);
                            Timber.e("Failed to add musics: %d %s", response.code(), response.errorBody());
                            errorConnection();
                        }
                    }

                    @Override
                    public void onFailure(Call<DataListModel> call, Throwable t) {
                        setLoading(false);
                        Timber.e("Failed load musics: %s", t.getMessage());
                        errorConnection();
                    }
                });
    }

    @NonNull
    @Override
    public Row3Line onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Row3Line holder = new Row3Line(parent);
        // These views are hidden here rather than in onBindViewHolder; binding never shows them
        // again, so reused holders keep them hidden.
        holder.mSubtitleBottom.setVisibility(View.GONE);
        holder.icnSubtitleBottom.setVisibility(View.GONE);
        holder.imgOffline.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Row3Line holder, int position) {
        // Visibility is reset on every bind so a reused holder is always shown.
        holder.itemView.setVisibility(View.VISIBLE);
        final Music musics = get(position);
        holder.mTitle.setText(musics.getName());
        holder.mSubtitleUpper.setText(musics.getAlbum().getName());
        String imThumb = musics.getCoverImageSmall();

        PlaceholderUtil.into(holder.mImg.getContext(), musics.getPlaceholder(), imThumb, holder.mImg);
        Glide.with(mActivity).load(R.drawable.ic_radio_content).into(holder.icnSubtitleUpper);
        holder.icnSubtitleUpper.setColorFilter(ThemeHelper.getColorAttr(holder.itemView.getContext(), R.attr.colorIcon1));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are sent to login instead of starting playback.
                if (AuthenticationUtils.isGuest(mActivity)) {
                    AuthenticationUtils.goLogin(mActivity);
                } else {
                    List<PlayableModel> playableModelList = new ArrayList<>();
                    // The queue holds every loaded track in adapter order, each tagged with the
                    // artist id as its source, so position points at the tapped row inside this
                    // list.
                    for (Music music : getAll()) {
                        music.setSourceContentType("Album");
                        music.setSourceContentId(mArtistId);
                        playableModelList.add(music);
                    }

                    // Only skips playback when nothing has been loaded yet.
                    if (playableModelList.size() > 0) {
                        mActivity.Play(playableModelList, position);
                    }
                }
            }
        });
        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-press and the more button open the same track action; returning true
                // consumes the long-press so no click follows it.
                musics.onLongClick(mActivity);
                return true;
            }
        });
        holder.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musics.onLongClick(mActivity);
            }
        });
    }
}
