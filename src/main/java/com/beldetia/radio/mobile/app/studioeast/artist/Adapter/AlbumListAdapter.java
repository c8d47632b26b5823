/*
 * Binds a list of albums into grid cells, each showing the album name and, when its medium cover
 * URL passes verification, a center-cropped cover loaded with Glide through the activity. Taps on
 * a cell go either to the album's own click action or to opening the album page by id, and long
 * presses go to the album's long-click action. The activity given to the constructor serves as
 * Glide's lifecycle owner and as the target of every action.
 */
package com.beldetia.radio.mobile.app.studioeast.artist.Adapter;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.album.AlbumFragment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Album;
import com.beldetia.radio.mobile.app.studioeast.artist.viewholder.AlbumViewHolder;

public class AlbumListAdapter extends ListAdapter<Album, AlbumViewHolder> {

    private BaseActivity mActivity;

    public AlbumListAdapter(BaseActivity activity) {
        mActivity = activity;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, final int position) {
        final Album albums = get(position);
        holder.mTvTitle.setText(albums.getName());
        // The cover path goes through appendApiUrl before the check, so verifyUrl tests the same
        // string that Glide would load.
        String cover = UrlUtil.appendApiUrl(albums.getCoverImageMedium());
        // A cover that fails verification loads nothing, so a recycled holder's previous image is
        // cleared instead.
        if(UrlUtil.verifyUrl(cover)){
            Glide.with(mActivity)
                    .load(cover)
                    .apply(new RequestOptions()
                            .centerCrop())
                    .into(holder.mCoverArt);
        } else {
            Glide.with(mActivity).clear(holder.mCoverArt);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                albums.onClick(mActivity);
            }
        });

        holder.mRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the AlbumFragment from the album package, not the artist tab of the same
                // name, and it is opened with only the album id.
                mActivity.startFragment(AlbumFragment.newInstance(albums.getId()));
            }
        });


        holder.mRow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                albums.onLongClick(mActivity);
                // Returning true consumes the long press, so the row's click action does not also
                // run when the finger lifts.
                return true;
            }
        });
    }
}
