/*
 * View holder for a wide rectangular card with two text lines, a wide cover image and a play
 * button, inflated from row_image_rectangle with the more-page flag off. Binding tags the model
 * with the curation page as its source, fills the views from the model, and wires tap and
 * long-press handlers.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;

public class CardViewHolder extends BaseCurationItemHolder {
    public TextView mUpperText;
    public TextView mLowerText;
    public View mLayout;
    public ImageView mCoverArt;
    public ImageView btnPlay;

    public CardViewHolder(ViewGroup viewGroup) {
        this(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_image_rectangle, viewGroup, false), false);
    }

    /**
     * Views are looked up once here and kept in public fields for reuse across binds.
     */
    private CardViewHolder(View view, boolean isOnMorePage) {
        super(view, isOnMorePage);
        mUpperText = view.findViewById(R.id.tv_upper);
        mLowerText = view.findViewById(R.id.tv_below);

        mLayout = view.findViewById(R.id.layout_main);
        mCoverArt = view.findViewById(R.id.img_cover_art);
        btnPlay = view.findViewById(R.id.btn_play);
    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata, ModelWithAction model, int lineNumber, @Nullable View.OnClickListener coverListener, @Nullable View.OnClickListener playListener, @Nullable CurationAdapter.CurationListener curationListener) {
        super.onBindViewHolder(curationPagesMetadata, model, lineNumber, coverListener, playListener, curationListener);
        // ModelContract turns the content type string into a category number. Categories 5 and 12
        // get no play listener, while every other category has playListener attached.
        int itemType = ModelContract.getCategoryInt(model.getContentTypeString());

        if (itemType == 5 || itemType == 12) {
            btnPlay.setVisibility(View.GONE);
        } else {
            btnPlay.setVisibility(View.GONE);
            btnPlay.setOnClickListener(playListener);
        }

        // Changes the model passed in, so later actions on it report the curation page id and the
        // "CurationPageContent" type as their source.
        model.setSourceContentId(curationPagesMetadata.getCurationPageId());
        model.setSourceContentType("CurationPageContent");
        mUpperText.setText(model.getLines().get(0));
        mLowerText.setText(model.getLines().get(1));
        String img = model.getCoverImageWide();
        PlaceholderUtil.into(mCoverArt.getContext(), model.getImages().getPlaceholderWide(), img, mCoverArt);


        // A null coverListener clears any previous tap handler. The long press returns true to
        // consume the event and needs a non-null curationListener to reach the base activity.
        itemView.setOnClickListener(coverListener);
        itemView.setOnLongClickListener(v -> {
            model.onLongClick(curationListener.getBaseActivity());
            return true;
        });
    }

    @Override
    protected int getAnimation() {
        // Replaces the base zoom animation with a plain fade.
        return R.anim.fade_in;
    }

    @Override
    public void onSelectCompleted(boolean isSelect) {

    }


}
