/*
 * Binds the entries of one playlist, or of one chart when isChart is set, into Row3Line rows and
 * pages them in through EndlessScrollAdapter. While online, onLoadMore fetches pages from
 * PlaylistService and passes them to onLoadFinished. When offline, or when a first page fails, it
 * falls back to the rows stored in Realm by getLocalData. onBindViewHolder picks the Music, Upload
 * or RadioContent object of each row by category and tags it with this playlist as its source. A
 * click rebuilds the whole playable list from getAll() and hands it to the activity together with
 * the clicked position.
 */
package com.beldetia.radio.mobile.app.studioeast.playlist;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.MusicPlaylist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.PlaylistsContentsResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.PlaylistService;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.Row3Line;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class PlaylistContentAdapter extends EndlessScrollAdapter<PlaylistsContentsResponse, Row3Line> {
    private BaseActivity mActivity;
    private PlaylistService mPlaylistService;
    private String mPlaylistId;
    /**
     * Row index that getItemViewType treats as the playing row; it starts at the first row and
     * changes only through setSelectedPosition.
     */
    private int mSelectedPosition = 0;
    private static final int VIEW_PLAYING = 0;
    private String playingId = "NAN";
    private static final int VIEW_NOT_PLAYING = 1;

    /**
     * Switches rows to chart mode: the rank and rank change replace the cover image, and a click
     * does not start playback.
     */
    private boolean isChart = false;

    /**
     * Builds an authenticated PlaylistService from the activity. mPlaylistId is both the query key
     * for remote and Realm loads and the source id stamped on each entry.
     */
    public PlaylistContentAdapter(final BaseActivity activity, String playlistId) {
        mActivity = activity;
        mPlaylistService = ServiceGenerator.createServiceWithAuth(PlaylistService.class, mActivity);
        this.mPlaylistId = playlistId;
    }

    public PlaylistContentAdapter(BaseActivity activity, String playlistId, boolean isChart) {
        this(activity, playlistId);
        this.isChart = isChart;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.mSelectedPosition = selectedPosition;
    }

    public String getPlayingId() {
        return playingId;
    }

    public void setPlayingId(String playingId) {
        this.playingId = playingId;
    }

    @Override
    public Row3Line onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same Row3Line layout, so the playing and not-playing split from
        // getItemViewType does not change the holder here.
        return new Row3Line(parent);
    }

    @Override
    public void onBindViewHolder(Row3Line holder, final int position) {
        // Holders are recycled, so each visibility that a branch below may hide is reset to a
        // known state on every bind.
        holder.itemView.setVisibility(View.VISIBLE);
        if (isChart) {
            holder.viewChartContainer.setVisibility(View.VISIBLE);
            holder.mImg.setVisibility(View.INVISIBLE);
            holder.mChartPosition.setText(get(position).getRank() + "");
            holder.imgChartPositionChange.setVisibility(View.VISIBLE);
            holder.mChartPositionChange.setVisibility(View.VISIBLE);
            // rankStatus picks the arrow and the delta, and both deltas show as positive numbers.
            // For example, oldRank 7 and rank 3 give "up" with 4, while oldRank 3 and rank 7 give
            // "down" with 4.
            switch (get(position).getRankStatus()) {
                case "up":
                    Glide.with(mActivity).load(R.drawable.ic_arrow_drop_up).into(holder.imgChartPositionChange);
                    holder.imgChartPositionChange.setColorFilter(Color.GREEN);
                    holder.mChartPositionChange.setText((get(position).getOldRank() - get(position).getRank()) + "");
                    break;
                case "down":
                    Glide.with(mActivity).load(R.drawable.ic_arrow_drop_down).into(holder.imgChartPositionChange);
                    holder.imgChartPositionChange.setColorFilter(Color.RED);
                    holder.mChartPositionChange.setText((get(position).getRank() - get(position).getOldRank()) + "");
                    break;
                // New entries show a marker without a number; any other status hides both the
                // marker and the number.
                case "new":
                    Glide.with(mActivity).load(R.drawable.ic_circle).into(holder.imgChartPositionChange);
                    holder.imgChartPositionChange.setColorFilter(Color.BLUE);
                    holder.mChartPositionChange.setVisibility(View.INVISIBLE);
                    break;
                default:
                    holder.imgChartPositionChange.setVisibility(View.INVISIBLE);
                    holder.mChartPositionChange.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {

            // Outside chart mode the rank block is hidden with INVISIBLE, so it keeps its space,
            // and the cover image is shown instead.
            holder.viewChartContainer.setVisibility(View.INVISIBLE);
            holder.mImg.setVisibility(View.VISIBLE);
        }

        ModelWithAction entry;
        // Stays 0 when the category is unknown, and is still passed to Glide below.
        int icn = 0;
        // Category numbers 1, 6 and 8 select the Music, Upload and RadioContent payload. Only
        // music rows use the third text line and show the bottom subtitle row.
        switch (ModelContract.getCategoryInt(get(position).getContentType())) {
            case 1:
                entry = get(position).getMusic();
                holder.mSubtitleBottom.setText(entry.getLines().get(2));
                holder.viewSubBot.setVisibility(View.VISIBLE);
                icn = R.drawable.ic_artist_content;
                Glide.with(mActivity).load(R.drawable.ic_album_content).into(holder.icnSubtitleBottom);
                break;
            case 6:
                entry = get(position).getUpload();
                holder.viewSubBot.setVisibility(View.GONE);
                icn = R.drawable.ic_user_content;
                break;
            case 8:
                entry = get(position).getRadioContent();
                holder.viewSubBot.setVisibility(View.GONE);
                icn = R.drawable.ic_radio_content;
                break;
            default:
                entry = null;
                Timber.e("Not defined category: %s", get(position).getContentId());
                break;
        }
        // The offline marker appears only for a known entry whose onOffline() returns true.
        if (entry != null && entry.onOffline()) {
            holder.imgOffline.setVisibility(View.VISIBLE);
        } else {
            holder.imgOffline.setVisibility(View.GONE);
        }

        Glide.with(mActivity).load(icn)
                .into(holder.icnSubtitleUpper);

        if (entry != null) {
            // Each entry is tagged with this playlist as its source before it is bound or played.
            entry.setSourceContentId(mPlaylistId);
            entry.setSourceContentType("Playlist");
            PlaceholderUtil.into(mActivity, entry.getPlaceholder(), entry.getCoverImageMedium(), holder.mImg);
            holder.mTitle.setText(entry.getLines().get(0));
            holder.mSubtitleUpper.setText(entry.getLines().get(1));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is rebuilt from getAll() at click time, so it holds every page
                    // loaded so far and not just the visible rows. Entries whose category is
                    // unknown are left out.
                    List<PlayableModel> list = new ArrayList<>();
                    for (PlaylistsContentsResponse content : getAll()) {

                        switch (ModelContract.getCategoryInt(content.getContentType())) {
                            case 1:
                                Music music = content.getMusic();
                                music.setSourceContentId(mPlaylistId);
                                music.setSourceContentType("Playlist");
                                list.add(music);
                                break;
                            case 6:
                                Upload upload = content.getUpload();
                                upload.setSourceContentId(mPlaylistId);
                                upload.setSourceContentType("Playlist");
                                list.add(upload);
                                break;
                            case 8:
                                RadioContent radioContent = content.getRadioContent();
                                radioContent.setSourceContentId(mPlaylistId);
                                radioContent.setSourceContentType("Playlist");
                                list.add(radioContent);
                                break;
                            default:
                                Timber.e("Not defined category: %s", content.getContentId());
                                break;
                        }
                    }

                    // Chart rows only show a short toast. Guests are sent to login, and everyone
                    // else plays the list starting at the clicked position.
                    if (isChart) {
                        Toast.makeText(mActivity, "belum tau kalo chart di klik ngapain", Toast.LENGTH_SHORT).show();
                    } else {
                        if (AuthenticationUtils.isGuest(mActivity)) {
                            AuthenticationUtils.goLogin(mActivity);
                        } else {
                            mActivity.Play(list, position);
                        }
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press and the more button both open the entry's own action menu
                    // through onLongClick. Returning true consumes the long press, so no click
                    // follows it.
                    entry.onLongClick(mActivity);
                    return true;
                }
            });
            holder.imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    entry.onLongClick(mActivity);
                }
            });
        }
    }

    /**
     * Called for each next page. Offline, it falls back to this playlist's locally stored entries
     * and stops paging.
     */
    @Override
    public void onLoadMore(int page, int itemCount) {
        // Offline paging never calls the service: the stored copy is loaded and paging is ended.
        if (!mActivity.isOnline()) {
            getLocalData();
            return;
        }
        // Sends the playlist id, the number of items already loaded and 20. Results arrive on the
        // callback and are appended through onLoadFinished.
        mPlaylistService.getPlaylistContents(mPlaylistId, itemCount, 20)
                .enqueue(new BaseCallback<List<PlaylistsContentsResponse>>() {
                    @Override
                    public void onSuccess(Call<List<PlaylistsContentsResponse>> call, Response<List<PlaylistsContentsResponse>> response) {

                        if (response.isSuccessful()) {
                            onLoadFinished(response.body());
                            // A page with fewer than 5 items ends paging. For example, a reply of
                            // 3 items is shown and no further page is requested, while a reply of
                            // 5 to 20 items keeps paging on.
                            if (response.body().size() < 5) {
                                onNoMoreData();
                            }
                        } else {
                            Timber.e("Response failed");
                            // Both an HTTP error and a network failure load the local copy
                            // instead when nothing is loaded yet, so the list is never left empty
                            // just because the request failed.
                            if (itemCount == 0) getLocalData(); else onLoadFinished(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PlaylistsContentsResponse>> call, Throwable t) {
                        // A failed later page finishes the load with an empty list, keeping the
                        // rows already shown. The error text is appended to the generic error
                        // string in a toast.
                        if (itemCount == 0) getLocalData(); else onLoadFinished(new ArrayList<>());
                        Toast.makeText(mActivity, mActivity.getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public int getItemViewType(int position) {
        // Only the row at mSelectedPosition gets VIEW_PLAYING; every other row is
        // VIEW_NOT_PLAYING.
        return position == mSelectedPosition ? VIEW_PLAYING : VIEW_NOT_PLAYING;
    }

    /**
     * Loads the stored MusicPlaylist rows of mPlaylistId and marks paging as finished.
     */
    public void getLocalData() {
        // Queries the default Realm for every MusicPlaylist row whose playlistId matches. An empty
        // result still calls onLoadFinished, with an empty list.
        RealmResults<MusicPlaylist> results = Realm.getDefaultInstance()
                .where(MusicPlaylist.class)
                .equalTo("playlistId", mPlaylistId)
                .findAll();
        List<PlaylistsContentsResponse> list = new ArrayList<>();
        for (MusicPlaylist mp : results) {
            // getPCR turns each stored row back into the same response type the network returns,
            // so binding runs the same way offline.
            list.add(mp.getPCR());
        }
        onLoadFinished(list);
        list.clear();
        // Paging always ends after a local load, because the stored rows are not requested in
        // pages.
        onNoMoreData();
    }
}
