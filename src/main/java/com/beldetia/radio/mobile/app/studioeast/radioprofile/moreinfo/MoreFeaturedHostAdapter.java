/*
 * Binds Host items into the shared ScrollFlatCircleViewHolder layout. Each row shows only the host
 * name and an image; the lower text and play button are hidden. The image comes from the host's
 * 300-size image when one is set, otherwise from its picture field, and is loaded with Glide
 * center-crop.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile.moreinfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Host;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.ScrollFlatCircleViewHolder;

public class MoreFeaturedHostAdapter  extends ListAdapter<Host, ScrollFlatCircleViewHolder> {

    private Context mContext;

    public MoreFeaturedHostAdapter(Context context){
        mContext = context;
    }

    @Override
    public ScrollFlatCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScrollFlatCircleViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final ScrollFlatCircleViewHolder holder, final int position) {
        // Recycled holders may carry an earlier visibility, so the row is forced visible on each
        // bind.
        holder.itemView.setVisibility(View.VISIBLE);
        Host model = get(position);

        holder.mUpperText.setText(model.getName());
        // The holder is shared with other lists. The second text line and play button are hidden
        // on every bind, since a host row has no use for them.
        holder.mLowerText.setVisibility(View.GONE);
        holder.btnPlay.setVisibility(View.GONE);

        String imageUrl;

        // Prefers image300 only when images exists and image300 is non-null and non-empty. For
        // example, images present with image300 "" falls back to getPicture().
        if (model.getImages() != null && model.getImages().getImage300() != null && !model.getImages().getImage300().equals("")) {
            imageUrl = UrlUtil.appendApiUrl(model.getImages().getImage300());
        }else{
            imageUrl = UrlUtil.appendApiUrl(model.getPicture());
        }

        // A URL that fails verifyUrl starts no load, so the image view is left unchanged.
        if (UrlUtil.verifyUrl(imageUrl))
            Glide.with(mContext)
                    .load(imageUrl)
                    .apply(new RequestOptions().centerCrop())
                    .into(holder.mImage);
    }

}
