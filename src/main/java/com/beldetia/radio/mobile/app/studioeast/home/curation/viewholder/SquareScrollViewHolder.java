/*
 * Binds one curation item into a square tile with cover art, up to two text lines and an optional
 * play button. The public constructors inflate the row and hand it to the private one, which looks
 * up the views once. Each call to onBindViewHolder then decides whether the play button shows,
 * from a global flag and the item's content category. It also tags the item with the curation page
 * as its source, loads a blur drawable and then the item's cover, and wires click and long-click.
 * Last, it hides text lines by adapter position. Every visibility is set on each bind, so a reused
 * holder carries no state from its previous item.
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

public class SquareScrollViewHolder extends BaseCurationItemHolder {

    public TextView mUpperText;
    public TextView mLowerText;
    public View mTextContainer;
    public ImageView mImage;
    public ImageView btnPlay;

    /**
     * Private so that holders are only built through the ViewGroup constructors, which inflate the
     * row layout. onMorePage is passed to the base holder unchanged.
     */
    private SquareScrollViewHolder(View view, boolean onMorePage) {
        super(view, onMorePage);
        mUpperText = view.findViewById(R.id.tv_upper);
        // The bold font is applied once here rather than on every bind, because the same TextView
        // is reused across items.
        FontHelper.Bold(view.getContext(), mUpperText);
        mLowerText = view.findViewById(R.id.tv_below);
        mImage = view.findViewById(R.id.img_cover_art);
        btnPlay = view.findViewById(R.id.btn_play);
        mTextContainer = view.findViewById(R.id.container_tv);
    }

    public SquareScrollViewHolder(ViewGroup parent) {
        // Same as the two-argument form with onMorePage false.
        this(parent, false);
    }

    public SquareScrollViewHolder(ViewGroup parent, boolean onMorePage) {
        // attachToRoot is false because the RecyclerView attaches holder views itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_square_scroll, parent, false), onMorePage);
    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata metadata, ModelWithAction item, int position,
                                 View.OnClickListener onImagePressed, View.OnClickListener onPlayPressed,
                                 CurationAdapter.CurationListener listener) {
        super.onBindViewHolder(metadata, item, position, onImagePressed, onPlayPressed, listener);
        // The category number comes from the item's content type string and is compared against
        // fixed values below.
        int categoryInt = ModelContract.getCategoryInt(item.getContentTypeString());
        // The global flag takes precedence over the category: while it is off, no tile shows a
        // play button, whatever its type.
        if (!CustomProject.isShowButtonPlay) {
            btnPlay.setVisibility(View.GONE);
        } else {
            // These content categories cannot be played directly
            if (categoryInt == 5 ||
                    categoryInt == 2 || categoryInt == 12 || categoryInt == 1 ||
                    categoryInt == 8 || categoryInt == 6) {
                btnPlay.setVisibility(View.GONE);
            } else {
                btnPlay.setVisibility(View.VISIBLE);
                // The play listener is attached only in the visible branch, so hidden buttons keep
                // whatever listener they had and cannot be tapped while GONE.
                btnPlay.setOnClickListener(onPlayPressed);
            }
        }

        // This changes the item object itself, so any later reader of its source id and type sees
        // this curation page.
        item.setSourceContentId(metadata.getCurationPageId());
        item.setSourceContentType("CurationPageContent");

        // Line limits come from the page metadata, so each curation page sets how many rows each
        // text field may use.
        mUpperText.setMaxLines(metadata.getmDynamicField1Row());
        mLowerText.setMaxLines(metadata.getmDynamicField2Row());

        // The metadata's field keys choose which of the item's values each line shows.
        mUpperText.setText(item.getDynamicField1(metadata.getmDynamicField1()));
        mLowerText.setText(item.getDynamicField2(metadata.getmDynamicField2()));
        // The blur drawable is set first as the view's initial content, and the cover request
        // below then targets the same ImageView.
        Glide.with(mImage).load(R.drawable.bg_blur).into(mImage);

        String imgUrl = item.getCoverImageLarge();
        PlaceholderUtil.into(mImage.getContext(), item.getPlaceholder(), imgUrl, mImage);

        itemView.setOnClickListener(onImagePressed);
        // Returning true consumes the long press, so the click listener set above does not also
        // fire. The listener passed in must not be null here.
        itemView.setOnLongClickListener(v -> {
            item.onLongClick(listener.getBaseActivity());
            return true;
        });

        // Position decides the text. Position 0 hides both lines and their container, so the tile
        // shows only the image. Position 1 shows only the upper line. Position 2 and any higher
        // position, for example 5 through default, show both lines.
        switch (position) {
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
            default:
                mLowerText.setVisibility(View.VISIBLE);
                mUpperText.setVisibility(View.VISIBLE);
                mTextContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onSelectCompleted(boolean selected) {

    }
}
