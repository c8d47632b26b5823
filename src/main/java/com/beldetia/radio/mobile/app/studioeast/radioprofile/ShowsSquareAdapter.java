/*
 * Binds Show items into square cover-art cells. Each bind loads the show's 150-size image through
 * Glide, and only when the URL passes UrlUtil.verifyUrl. A tap opens a DialogProgramRadio built
 * from the 640-size image. The same activity is used as the Glide context and as the source of the
 * fragment manager for that dialog.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Show;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogProgramRadio;

/**
 * Rows come from ListAdapter's get(position). The visible count given to the constructor is stored
 * but is not read by any method here.
 */
public class ShowsSquareAdapter extends ListAdapter<Show, ShowsSquareViewHolder> {

    private int mVisibleCount;
    private BaseActivity mActivity;
    private Context mContext;

    /**
     * The activity is kept twice: as a plain Context for Glide and the dialog, and as a
     * BaseActivity for its support fragment manager.
     */
    public ShowsSquareAdapter(BaseActivity activity, int visibleCount) {
        mContext = activity;
        mActivity = activity;
        mVisibleCount = visibleCount;
    }

    @Override
    public ShowsSquareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShowsSquareViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ShowsSquareViewHolder holder, int position) {
        // Holders are recycled, so the row is set visible on every bind rather than keeping
        // whatever state the holder's last position left it in.
        holder.itemView.setVisibility(View.VISIBLE);

        final Show show = get(position);
        // Both image paths go through UrlUtil.appendApiUrl. The small one fills the cell and the
        // large one is passed on to the dialog.
        String imageUrlSmall = UrlUtil.appendApiUrl(show.getImages().getImage150());
        final String imageUrlBig = UrlUtil.appendApiUrl(show.getImages().getImage640());

        // When the URL fails verification no Glide load starts, and the ImageView keeps whatever
        // it last showed.
        if (UrlUtil.verifyUrl(imageUrlSmall))
            Glide.with(mContext)
                    .load(imageUrlSmall)
                    .apply(new RequestOptions().centerCrop())
                    .into(holder.mCoverArt);

        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The show and large image URL captured at bind time are what the dialog receives.
                // The dialog is added under the tag "dialog".
                DialogProgramRadio.newInstance(mContext, imageUrlBig, show).show(mActivity.getSupportFragmentManager(), "dialog");
            }
        });
    }

}
