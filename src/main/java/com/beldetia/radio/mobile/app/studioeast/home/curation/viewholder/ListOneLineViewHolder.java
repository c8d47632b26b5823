/*
 * Binds a curation item as a single-line list row, with a title built from the model's first two
 * lines and a small cover image. The model is tagged with its curation page first; taps then go to
 * the adapter's cover handler and long-presses to the model.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;

public class ListOneLineViewHolder extends BaseCurationItemHolder {

    public View mRow;
    public TextView mTvTitle;
    public ImageView mImgCover;

    private ListOneLineViewHolder(View view) {
        super(view, false);
        this.mRow = view.findViewById(R.id.row);
        this.mTvTitle = view.findViewById(R.id.tv_title);
        this.mImgCover = view.findViewById(R.id.img_cover_art);
    }

    @Override
    public void onSelectCompleted(boolean selected) {
    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata,
                                 ModelWithAction model,
                                 int position,
                                 View.OnClickListener onCoverItemClick,
                                 View.OnClickListener onPlayButtonClick,
                                 CurationAdapter.CurationListener listener) {
        super.onBindViewHolder(curationPagesMetadata, model, position, onCoverItemClick, onPlayButtonClick, listener);
        model.setSourceContentId(curationPagesMetadata.getCurationPageId());
        model.setSourceContentType("CurationPageContent");

        // Joins the lines with " - " only when the second is non-null and non-empty: "Song" and
        // "Artist" give "Song - Artist", while "Song" and "" give "Song". The list needs at least
        // two entries, and the first must not be null.
        String lTitle = model.getLines().get(0).toString();
        if(model.getLines().get(1) != null && !model.getLines().get(1).toString().isEmpty()) {
            lTitle += " - " + model.getLines().get(1).toString();
        }
        this.mTvTitle.setText(lTitle);
        // Reset image before setting the next one
        Glide.with(this.mImgCover).load(R.drawable.bg_blur).into(this.mImgCover);

        String imageUrl;
        // Loads the small cover size to match the compact row.
        imageUrl = model.getCoverImageSmall();
        PlaceholderUtil.into(mImgCover.getContext(), model.getPlaceholder(), imageUrl, this.mImgCover);

        itemView.setOnClickListener(onCoverItemClick);

        itemView.setOnLongClickListener((view) -> {
            model.onLongClick(listener.getBaseActivity());
            return true;
        });

    }

    public ListOneLineViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list_one_line, parent, false));
    }

    /**
     * Overrides the base holder's animation resource with a fade-in.
     */
    @Override
    protected int getAnimation() {
        return R.anim.fade_in;
    }
}
