/*
 * RecyclerView adapter for album screens that draws every row with one holder kind, chosen by the
 * constructor's type rather than per position. TYPE_ALBUM gives AlbumHolder rows that open another
 * album, and any other value gives TrackHolder rows. Binding passes the row's model, its position
 * and the shared AlbumListener to the holder.
 */
package com.beldetia.radio.mobile.app.studioeast.album;

import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;

public class AlbumAdapter extends ListAdapter<ModelWithAction, BaseAlbumHolder> {

    public static final int TYPE_TRACK = 0;
    public static final int TYPE_ALBUM = 1;
    private AlbumListener albumListener;
    private int type;
    private String albumId;

    public AlbumAdapter(int type, String albumId, AlbumListener albumListener) {
        this.type = type;
        this.albumId = albumId;
        this.albumListener = albumListener;
    }

    @Override
    public BaseAlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored. Because default shares the TYPE_TRACK branch, an unknown type such
        // as 5 also yields a TrackHolder.
        switch (type) {
            default:
            case TYPE_TRACK:
                return new TrackHolder(parent, albumId);
            case TYPE_ALBUM:
                return new AlbumHolder(parent, albumId);
        }
    }


    @Override
    public void onBindViewHolder(BaseAlbumHolder holder, int position) {
        holder.onBindView(get(position), position, albumListener);
    }

}
