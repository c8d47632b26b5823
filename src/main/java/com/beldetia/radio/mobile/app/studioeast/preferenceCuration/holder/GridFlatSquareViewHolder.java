/*
 * Binds one curation item into a square grid cell with cover art, up to two text lines, a play
 * button and a selection overlay. Both public bind overloads first call the base holder, then run
 * the same private helper, which sets play-button visibility, copies the curation page id onto the
 * model, fills the texts and loads images. The two overloads then differ only in extras: the home
 * curation adapter gets a long-click action, while the preference adapter gets the selection
 * overlay.
 */
package com.beldetia.radio.mobile.app.studioeast.preferenceCuration.holder;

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
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.CurationPreferenceAdapter;

/**
 * Layer to use inflate view
 */
public class GridFlatSquareViewHolder extends BaseCurationItemHolder {
    public TextView mUpperText;
    public TextView mLowerText;
    public ImageView mImage;
    public ImageView btnPlay;
    private View viewForeground;
    private ImageView imgSelected;

    /**
     * Reached only through the ViewGroup constructor, so the view passed in always comes from
     * row_flat_square_grid and every looked-up id is expected to exist in it.
     */
    private GridFlatSquareViewHolder(View v) {
        super(v, false);
        mUpperText = (TextView) v.findViewById(R.id.tv_upper);
        FontHelper.Bold(v.getContext(), mUpperText);
        mLowerText = (TextView) v.findViewById(R.id.tv_below);
        mImage = (ImageView) v.findViewById(R.id.img_cover_art);
        btnPlay = (ImageView) v.findViewById(R.id.btn_play);
        imgSelected = v.findViewById(R.id.img_selected);
        viewForeground = v.findViewById(R.id.view_foreground);
    }

    /**
     * Inflating with attachToRoot false gives the row the parent's layout params without adding it
     * to the parent, leaving attachment to the list that owns the holder.
     */
    public GridFlatSquareViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_flat_square_grid, parent, false));
    }

    /**
     * Sets the dim foreground and the check icon together, to VISIBLE or GONE, so both always
     * match the flag passed in.
     */
    @Override
    public void onSelectCompleted(boolean isSelected) {
        if (isSelected) {
            viewForeground.setVisibility(View.VISIBLE);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            viewForeground.setVisibility(View.GONE);
            imgSelected.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by both public overloads; it touches only this holder's views and the model's source
     * fields, and leaves click and long-click handling to the caller.
     */
    private void onBindViewHolder(final CurationPagesMetadata curationPage, final ModelWithAction currentModel, final int lineNumber, final View.OnClickListener coverListener, final View.OnClickListener playListener) {
        int contentType = ModelContract.getCategoryInt(currentModel.getContentTypeString());

        // When the project flag is off the button is hidden for every item; otherwise it is hidden
        // for six listed category codes and shown with the play listener for any other code.
        if (!CustomProject.isShowButtonPlay) {
            btnPlay.setVisibility(View.GONE);
        } else {
            if (contentType == 5
                    || contentType == 2
                    || contentType == 12
                    || contentType == 1
                    || contentType == 8
                    || contentType == 6)
                btnPlay.setVisibility(View.GONE);
            else {
                btnPlay.setVisibility(View.VISIBLE);
                btnPlay.setOnClickListener(playListener);
            }
        }

        // Written on every bind, so the model records the current page id and the fixed source
        // type before any listener attached later can read them.
        currentModel.setSourceContentId(curationPage.getCurationPageId());
        currentModel.setSourceContentType("CurationPageContent");

        // Row limits come from the page metadata, so every cell on a page gets the same height
        // budget for its two texts.
        mUpperText.setMaxLines(curationPage.getmDynamicField1Row());
        mLowerText.setMaxLines(curationPage.getmDynamicField2Row());
        mUpperText.setText(currentModel.getDynamicField1(curationPage.getmDynamicField1()));
        mLowerText.setText(currentModel.getDynamicField2(curationPage.getmDynamicField2()));

        // blurr img
        Glide.with(mImage).load(R.drawable.bg_blur).into(mImage);
        // The blur drawable is loaded into the same ImageView just before the cover URL and model
        // placeholder are handed to PlaceholderUtil.
        String img = currentModel.getCoverImageLarge();
        PlaceholderUtil.into(mImage.getContext(), currentModel.getPlaceholder(), img, mImage);

        // Example: lineNumber 0 hides both texts, 1 shows only the upper text, and 2 or any other
        // value, including negatives, shows both.
        switch (lineNumber) {
            case 0:
                mLowerText.setVisibility(View.GONE);
                mUpperText.setVisibility(View.GONE);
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
                break;
        }
    }

    /**
     * Used by the home curation adapter; the whole cell opens the item through coverListener, and
     * no selection overlay is set here.
     */
    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPage, ModelWithAction currentModel, int lineNumber, View.OnClickListener coverListener, View.OnClickListener playListener, CurationAdapter.CurationListener listener) {
        super.onBindViewHolder(curationPage, currentModel, lineNumber, coverListener, playListener, listener);
        onBindViewHolder(curationPage, currentModel, lineNumber, coverListener, playListener);

        itemView.setOnClickListener(coverListener);
        // Returning true marks the long press as handled; listener must be non-null here, since
        // getBaseActivity is called on it when the press happens.
        itemView.setOnLongClickListener(view -> {
            currentModel.onLongClick(listener.getBaseActivity());
            return true;
        });
    }

    /**
     * Used by the preference adapter, where a tap is expected to toggle the item's selection
     * through coverListener.
     */
    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPage, ModelWithAction currentModel, int lineNumber, View.OnClickListener coverListener, View.OnClickListener playListener, CurationPreferenceAdapter.CurationListener listener) {
        super.onBindViewHolder(curationPage, currentModel, lineNumber, coverListener, playListener, listener);
        onBindViewHolder(curationPage, currentModel, lineNumber, coverListener, playListener);
        // Applied on every bind so that a reused cell takes this model's selected state instead of
        // keeping the overlay left by an earlier item.
        onSelectCompleted(currentModel.isSelected());

        itemView.setOnClickListener(coverListener);
    }
}
