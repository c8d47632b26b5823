/*
 * Binds an artist's top tracks into two-line rows showing the track name, the album name in the
 * theme's text color and a small cover or placeholder. Tapping a row sends guests to login and,
 * for signed-in users, plays the whole list starting from that row. A long press and the more
 * button both open the track's long-click action. The artist id from the constructor is stamped on
 * every track as its play source.
 */
package com.beldetia.radio.mobile.app.studioeast.artist.Adapter;

import android.view.View;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.home.adapter.Row2Line;

import java.util.ArrayList;
import java.util.List;

public class TopTracksAdapter extends ListAdapter<Music, Row2Line> {

    private BaseActivity mActivity;
    private String mArtistId;

    public TopTracksAdapter(String artistId, BaseActivity activity) {

        mArtistId = artistId;
        mActivity = activity;
    }

    @Override
    public Row2Line onCreateViewHolder(ViewGroup parent, int viewType) {
        Row2Line row2Line = new Row2Line(parent);
        // The offline marker is hidden once per holder, and binding never shows it again.
        row2Line.imgOffline.setVisibility(View.GONE);
        return row2Line;
    }


    @Override
    public void onBindViewHolder(Row2Line holder, int position) {

        // Visibility is forced back on at each bind, so a recycled row is always shown whatever
        // its earlier state.
        holder.itemView.setVisibility(View.VISIBLE);

        final Music track = get(position);


        holder.mTitle.setText(track.getName());
        holder.mSubtitleUpper.setTextColor(ThemeHelper.getColorAttr(holder.itemView.getContext(), R.attr.colorText1));
        // A track whose getAlbum returns null fails with NullPointerException during binding.
        holder.mSubtitleUpper.setText(track.getAlbum().getName());

        String imageUrl = track.getCoverImageSmall();
        PlaceholderUtil.into(holder.mImg.getContext(), track.getPlaceholder(), imageUrl, holder.mImg);

        holder.itemView.setOnClickListener(view -> {
            if (AuthenticationUtils.isGuest(mActivity)) {
                AuthenticationUtils.goLogin(mActivity);
            } else {
                List<PlayableModel> mediaItems = new ArrayList<>();
                // Every track in the adapter is tagged in place and queued, not just the tapped
                // one, and position picks where play starts; tapping the third of five rows queues
                // all five and starts at index 2. Each item must be a PlayableModel, or the cast
                // throws ClassCastException.
                for (ModelWithAction dataListModel : getAll()) {
                    dataListModel.setSourceContentType("Album");
                    dataListModel.setSourceContentId(mArtistId);
                    mediaItems.add((PlayableModel) dataListModel);
                }

                mActivity.Play(mediaItems, position);

            }
        });

        holder.itemView.setOnLongClickListener(view -> {
            track.onLongClick(mActivity);
            return true;
        });

        // The more button runs the same action as a long press on the row.
        holder.btnMore.setOnClickListener(view -> {
            track.onLongClick(mActivity);
        });


    }

}
