/*
 * Binds a list of Host entries into circular scroll cards, each showing the host's name and image.
 * When the host has an account id, a tap opens that account's UserProfileFragment through the
 * BaseActivity passed in. The play button and the lower text line are hidden because these cards
 * are not playable.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Host;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.ScrollFlatCircleViewHolder;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

public class FeaturedHostAdapter extends ListAdapter<Host, ScrollFlatCircleViewHolder> {

    private BaseActivity baseActivity;
    public FeaturedHostAdapter(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public ScrollFlatCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ScrollFlatCircleViewHolder holder = new ScrollFlatCircleViewHolder(parent);
        // Hidden once per holder, since binding never makes it visible again.
        holder.btnPlay.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(ScrollFlatCircleViewHolder holder, int position) {
        holder.itemView.setVisibility(View.VISIBLE);




        Host host = get(position);

        holder.mUpperText.setText(host.getName());
        holder.mLowerText.setVisibility(View.GONE);
        String url;

        // Uses the 300 image when it is set; a null images object or a null or empty 300 value
        // falls back to the host picture.
        if (host.getImages() != null && host.getImages().getImage300() != null && !host.getImages().getImage300().equals("")) {
            url = UrlUtil.appendApiUrl(host.getImages().getImage300());
        } else {
            url = UrlUtil.appendApiUrl(host.getPicture());
        }
        if (UrlUtil.verifyUrl(url)) {
            Glide.with(holder.mImage).load(url).apply(new RequestOptions().centerCrop()).into(holder.mImage);
        }
        // The listener must be cleared because holders are reused; without that, a host with no
        // account would keep the previous host's profile link.
        if (host.getAccountId() == null || host.getAccountId().isEmpty()) {
            holder.itemView.setOnClickListener(null);
        } else {
            holder.itemView.setOnClickListener(v -> baseActivity.startFragment(UserProfileFragment.newInstance(host.getAccountId())));
        }
    }
}
