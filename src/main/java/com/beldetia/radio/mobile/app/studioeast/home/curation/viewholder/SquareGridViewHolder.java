/*
 * Binds a curated item into a square grid cell with a large cover, up to two text lines inside a
 * container, and an optional play button. The play button shows only when the global flag is on
 * and the item's category is not in the excluded set; only then is the play handler attached. Text
 * limits and content come from the page metadata. The line count from the caller decides last
 * whether the text container and each line are visible.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;

public class SquareGridViewHolder extends BaseCurationItemHolder {

    public TextView mUpperText;
    public TextView mLowerText;
    public ImageView mImage;
    public ImageView btnPlay;
    public View mTextContainer;

    /**
     * Private, so creation goes through the ViewGroup constructor and the fixed square grid
     * layout.
     */
    private SquareGridViewHolder(View itemView, boolean isOnMorePage) {
        super(itemView, isOnMorePage);
        mUpperText = itemView.findViewById(R.id.tv_upper);
		FontHelper.Bold(itemView.getContext(), mUpperText);
        mLowerText = itemView.findViewById(R.id.tv_below);
        mImage = itemView.findViewById(R.id.img_cover_art);
        btnPlay = itemView.findViewById(R.id.btn_play);
        mTextContainer = itemView.findViewById(R.id.container_tv);
    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata, ModelWithAction model, final int lineNumber,
                                 View.OnClickListener onCoverClick, View.OnClickListener onPlayClick, CurationAdapter.CurationListener curationListener) {
        super.onBindViewHolder(curationPagesMetadata, model, lineNumber, onCoverClick, onPlayClick, curationListener);
        // Maps the content-type string to a category number before the play-button decision.
        final int category = ModelContract.getCategoryInt(model.getContentTypeString());
        // The global flag is checked first: when it is off, the category is never considered and
        // the button stays hidden.
        if (!CustomProject.isShowButtonPlay){
            btnPlay.setVisibility(View.GONE);
        }else {
            // these categories get no play button
            if (category == 5
                    || category == 2
                    || category == 12
                    || category == 1
                    || category == 8
                    || category == 6) {
                btnPlay.setVisibility(View.GONE);
            } else {
                btnPlay.setVisibility(View.VISIBLE);
                btnPlay.setOnClickListener(onPlayClick);
            }
        }
        // Line limits and the choice of field for each line both come from the page metadata, as
        // in the other curation rows.
        mUpperText.setMaxLines(curationPagesMetadata.getmDynamicField1Row());
        mLowerText.setMaxLines(curationPagesMetadata.getmDynamicField2Row());
        mUpperText.setText(model.getDynamicField1(curationPagesMetadata.getmDynamicField1()));
        mLowerText.setText(model.getDynamicField2(curationPagesMetadata.getmDynamicField2()));

        Glide.with(mImage).load(R.drawable.bg_blur).into(mImage);

        // Uses the large cover, since the grid cell shows the image at full cell width.
        String imageUrl = model.getCoverImageLarge();

        PlaceholderUtil.into(mImage.getContext(), model.getPlaceholder(), imageUrl, mImage);

        itemView.setOnClickListener(onCoverClick);
        itemView.setOnLongClickListener(view -> {
				model.onLongClick(curationListener.getBaseActivity());
			return true;
		});

        // With 0, the whole text container is hidden along with both lines. With 1, only the upper
        // line shows. With 2 or more, or a negative number, both show. Unlike the flat circle
        // holder, this switch never touches the play button.
        switch (lineNumber) {
            case 0:
                mLowerText.setVisibility(View.GONE);
                mUpperText.setVisibility(View.GONE);
                mTextContainer.setVisibility(View.GONE);
                break;
            case 1:
                mLowerText.setVisibility(View.GONE);
                mUpperText.setVisibility(View.VISIBLE);
                mTextContainer.setVisibility(View.VISIBLE);
                break;
            case 2:
                mLowerText.setVisibility(View.VISIBLE);
                mUpperText.setVisibility(View.VISIBLE);
                mTextContainer.setVisibility(View.VISIBLE);
                break;
            default:
                mLowerText.setVisibility(View.VISIBLE);
                mUpperText.setVisibility(View.VISIBLE);
                mTextContainer.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onSelectCompleted(boolean isSelected) {

    }

    /**
     * Inflates the fixed square grid layout without attaching it and passes on the more-page flag.
     */
    public SquareGridViewHolder(ViewGroup parent, boolean isOnMorePage) {
        this(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_square_grid_fix, parent, false), isOnMorePage);
    }

}
