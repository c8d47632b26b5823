/*
 * Binds a curation item into a square image cell showing two text lines, a medium cover and an
 * optional play button. The ViewGroup constructor inflates the layout, and the private constructor
 * looks up the child views once. Every bind shows or hides the play button from
 * CustomProject.isShowButtonPlay and the item's category, and tags the model with its curation
 * page. It then routes taps to the adapter's cover handler and long-presses to the model. It holds
 * references to follow and unfollow buttons and a scrim but never changes them during binding.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;

public class GridViewHolder extends BaseCurationItemHolder {
    public TextView mUpperText;
    public TextView mLowerText;
    public ImageView mImage;
    public Button mBtnView;
    public ImageView btnPlay;

    public View mLayoutSociety;
    public Button mBtnFollow;
    public Button mBtnUnfollow;

    private GridViewHolder(View view) {
        super(view, false);
        this.mUpperText = view.findViewById(R.id.tv_upper);
        this.mLowerText = view.findViewById(R.id.tv_below);
        this.mImage = view.findViewById(R.id.img_cover_art);

        this.mLayoutSociety = view.findViewById(R.id.layout_scrim);
        this.mBtnFollow = view.findViewById(R.id.btn_follow);
        this.mBtnUnfollow = view.findViewById(R.id.btn_unfollow);
        this.mBtnView = view.findViewById(R.id.btn_view);

        this.btnPlay = view.findViewById(R.id.btn_play);


    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata, ModelWithAction model,
                                 int position,
                                 View.OnClickListener onCoverItemClick,
                                 View.OnClickListener onPlayButtonClick,
                                 CurationAdapter.CurationListener listener) {
        super.onBindViewHolder(curationPagesMetadata, model, position, onCoverItemClick, onPlayButtonClick, listener);
        // When the flag is on, the same six category codes as in GridOneViewHolder hide the play
        // button; every other code shows it.
        int category = ModelContract.getCategoryInt(model.getContentTypeString());
        if (!CustomProject.isShowButtonPlay) {
            btnPlay.setVisibility(View.GONE);
        } else {
            if (category == 5
                    || category == 2
                    || category == 12
                    || category == 1
                    || category == 8
                    || category == 6) {
                btnPlay.setVisibility(View.GONE);
            } else {
                btnPlay.setVisibility(View.VISIBLE);
                btnPlay.setOnClickListener(onPlayButtonClick);
            }

        }
        model.setSourceContentId(curationPagesMetadata.getCurationPageId());
        model.setSourceContentType("CurationPageContent");

        // Needs at least two lines: the second goes to the upper text and the first to the lower
        // text.
        this.mUpperText.setText(model.getLines().get(1));
        this.mLowerText.setText(model.getLines().get(0));

        // Reset image before setting the next one
        Glide.with(this.mImage).load(R.drawable.bg_blur).into(this.mImage);

        String imageUrl;
        // Uses the medium cover size, which suits the square cell.
        imageUrl = model.getCoverImageMedium();
        PlaceholderUtil.into(mImage.getContext(), model.getPlaceholder(), imageUrl, this.mImage);
        itemView.setOnClickListener(onCoverItemClick);

        // Returning true consumes the long-press, so the tap listener set just above does not also
        // fire.
        itemView.setOnLongClickListener((view) -> {
            model.onLongClick(listener.getBaseActivity());
            return true;
        });
        // The play listener is attached on every bind whatever the button's visibility; a hidden
        // button receives no taps.
        btnPlay.setOnClickListener(onPlayButtonClick);
    }

    public GridViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_squared, parent, false));
    }

    @Override
    public void onSelectCompleted(boolean selected) {

    }

    /**
     * Overrides the base holder's animation resource with a fade-in.
     */
    @Override
    protected int getAnimation() {
        return R.anim.fade_in;
    }
}
