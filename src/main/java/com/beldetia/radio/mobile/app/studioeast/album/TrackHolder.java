/*
 * Shows an album track row with a title and artist, and adds an options button on top of the base
 * album holder's binding.
 */
package com.beldetia.radio.mobile.app.studioeast.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;

class TrackHolder extends BaseAlbumHolder {

    private TextView tvTitle;
    private TextView tvArtist;
    private View btnOption;

    private TrackHolder(View itemView, String albumId) {
        super(itemView, albumId);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvArtist = itemView.findViewById(R.id.tvArtist);
        btnOption = itemView.findViewById(R.id.btnOption);
    }

    @Override
    void onBindView(ModelWithAction data, int position, AlbumListener listener) {
        // The base binding runs first, then the first two lines fill the title and artist, so the
        // item needs at least two lines.
        super.onBindView(data, position, listener);
        tvTitle.setText(data.getLines().get(0));
        tvArtist.setText(data.getLines().get(1));

        btnOption.setOnClickListener(v -> data.onLongClick(listener.getBaseActivity()));
    }

    TrackHolder(ViewGroup parent, String albumId) {
        // Inflates the track row against the parent for layout sizing without attaching it, then
        // hands the view to the private constructor.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_album_track, parent, false), albumId);
    }
}
