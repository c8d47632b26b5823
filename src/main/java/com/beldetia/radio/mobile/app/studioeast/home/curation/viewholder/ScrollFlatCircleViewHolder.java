/*
 * Binds a curated item into a horizontally scrolled item with a circular cover and up to two text
 * lines. It first decides the play button from a global flag and the item's category. It then
 * writes the page id onto the model, fills the text and the medium cover, and wires click and
 * long-press. Last, the line count from the caller sets which texts are visible, and its zero case
 * overrides the earlier play-button choice.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;

public class ScrollFlatCircleViewHolder extends BaseCurationItemHolder {

    public TextView mUpperText;
    public TextView mLowerText;
    public ImageView mImage;
    public ImageView btnPlay;

    /**
     * Passes false as the more-page flag to the base class, since this holder takes no such
     * argument.
     */
    private ScrollFlatCircleViewHolder(View itemView) {
        super(itemView, false);
        mUpperText = itemView.findViewById(R.id.tv_upper);
		FontHelper.Bold(itemView.getContext(), mUpperText);
        mLowerText = itemView.findViewById(R.id.tv_below);
        mImage = itemView.findViewById(R.id.img_cover_art);
        btnPlay = itemView.findViewById(R.id.btn_play);
    }

    @Override
    public void onBindViewHolder(final CurationPagesMetadata curationPagesMetadata, ModelWithAction model,
                                 final int lineNumber, View.OnClickListener onCoverClick, View.OnClickListener onPlayClick, CurationAdapter.CurationListener curationListener) {
        super.onBindViewHolder(curationPagesMetadata, model, lineNumber, onCoverClick, onPlayClick, curationListener);
        // Reloads the play icon with fitCenter scaling on every bind.
        Glide.with(itemView.getContext()).load(R.drawable.ic_play_circle_mini_mini).apply(new RequestOptions().fitCenter()).into(btnPlay);
        // Maps the model's content-type string to the category number tested below.
        final int category = ModelContract.getCategoryInt(model.getContentTypeString());
        if (!CustomProject.isShowButtonPlay){
            btnPlay.setVisibility(View.GONE);
        }else {
            // category 5 never gets a play button
            if (category == 5) {
                btnPlay.setVisibility(View.GONE);
            } else {
                btnPlay.setVisibility(View.GONE);
                btnPlay.setOnClickListener(onPlayClick);
            }
        }
        // Stamps this page's id and a fixed source type onto the model object.
        model.setSourceContentId(curationPagesMetadata.getCurationPageId());
		model.setSourceContentType("CurationPageContent");
        mUpperText.setMaxLines(curationPagesMetadata.getmDynamicField1Row());
        mLowerText.setMaxLines(curationPagesMetadata.getmDynamicField2Row());
        mUpperText.setText(model.getDynamicField1(curationPagesMetadata.getmDynamicField1()));
        mLowerText.setText(model.getDynamicField2(curationPagesMetadata.getmDynamicField2()));

        Glide.with(mImage).load(R.drawable.bg_blur).into(mImage);

        // This holder uses the medium cover, where the square grid uses the large one.
        String imageUrl = model.getCoverImageMedium();

        PlaceholderUtil.into(mImage.getContext(), model.getPlaceholder(), imageUrl, mImage);

        itemView.setOnClickListener(onCoverClick);
        // Returning true consumes the long press, so the cover click does not also fire.
        itemView.setOnLongClickListener(view -> {
				model.onLongClick(curationListener.getBaseActivity());
			    return true;
		});

        // Runs after every other step, so it has the final say on visibility. With 0, both texts
        // and the play button are hidden. With 1, only the upper text shows. With 2 or more, or a
        // negative number, both texts show.
        switch (lineNumber) {
            case 0:
                mLowerText.setVisibility(View.GONE);
                mUpperText.setVisibility(View.GONE);
                btnPlay.setVisibility(View.GONE);
                break;
            case 1:
                mLowerText.setVisibility(View.GONE);
                mUpperText.setVisibility(View.VISIBLE);
                break;
            case 2:
                mLowerText.setVisibility(View.VISIBLE);
                mUpperText.setVisibility(View.VISIBLE);
                break;
            default:
                mLowerText.setVisibility(View.VISIBLE);
                mUpperText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSelectCompleted(boolean isSelected) {

	}

	/**
	 * Inflates the flat circle layout without attaching it to the parent.
	 */
	public ScrollFlatCircleViewHolder(ViewGroup parent) {
		this(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.row_flat_circle, parent, false));
	}

}
