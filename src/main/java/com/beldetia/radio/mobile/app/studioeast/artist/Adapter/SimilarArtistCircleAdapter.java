/*
 * Binds similar artists into circular cells that show the artist name and a center-cropped medium
 * cover loaded with Glide. The play button of each holder is hidden once, when the holder is
 * created. The cell button forwards a click or a long press to the artist's own actions through
 * the activity.
 */
package com.beldetia.radio.mobile.app.studioeast.artist.Adapter;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.artist.viewholder.SimilarArtistCircleViewHolder;

public class SimilarArtistCircleAdapter extends ListAdapter<Artist, SimilarArtistCircleViewHolder> {

    private BaseActivity mActivity;

    public SimilarArtistCircleAdapter(BaseActivity activity) {
        mActivity = activity;

    }


    @Override
    public SimilarArtistCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimilarArtistCircleViewHolder holder = new SimilarArtistCircleViewHolder(parent);
        // The button is hidden at creation rather than in bind because holders are reused and
        // nothing in binding shows it again.
        holder.btnPlay.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(SimilarArtistCircleViewHolder holder, final int position) {

        final Artist artists = get(position);
        holder.mUpperText.setText(artists.getName());
        String cover = UrlUtil.appendApiUrl(artists.getCoverImageMedium());
        // An unverified cover skips loading and clears the recycled image.
        if (UrlUtil.verifyUrl(cover)) {
            Glide.with(mActivity)
                    .load(cover)
                    .apply(new RequestOptions()
                            .centerCrop())
                    .into(holder.mImage);
        } else {
            Glide.with(mActivity).clear(holder.mImage);
            // Setting a null drawable after the clear leaves the circle blank even if the view
            // held a drawable that was not set through Glide.
            holder.mImage.setImageDrawable(null);
        }

        holder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                artists.onClick(mActivity);
            }
        });

        holder.mBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                artists.onLongClick(mActivity);
                // True consumes the long press, so the artist's click action does not also fire.
                return true;
            }
        });
    }

}
