/*
 * Renders a flat-circle grid cell: a cover image, two text lines, a play button and a selection
 * overlay. Both public bind overloads first call the base bind, then a shared private bind that
 * fills texts, images and visibility from the metadata and lineNumber. The home-curation overload
 * adds a long click that calls model.onLongClick. The preference overload instead shows or hides
 * the overlay from model.isSelected(). onSelectCompleted toggles the same overlay when a selection
 * finishes.
 */
package com.beldetia.radio.mobile.app.studioeast.preferenceCuration.holder;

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
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.CurationPreferenceAdapter;

public class GridFlatCircleViewHolder extends BaseCurationItemHolder {
    /**
     * Looks up every child view once; the upper text is given a bold face here rather than on each
     * bind.
     */
    private GridFlatCircleViewHolder(View item) {
        super(item, false);
        mUpperText = item.findViewById(R.id.tv_upper);
        FontHelper.Bold(item.getContext(), mUpperText);

        mLowerText = item.findViewById(R.id.tv_below);
        mImage = item.findViewById(R.id.img_cover_art);
        btnPlay = item.findViewById(R.id.btn_play);

        imgSelected = item.findViewById(R.id.img_selected);
        viewForeground = item.findViewById(R.id.view_foreground);
    }

    public GridFlatCircleViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_flat_circle_grid, parent, false));
    }

    public TextView mUpperText;
    public TextView mLowerText;
    public ImageView mImage;
    public ImageView btnPlay;

    /**
     * These two views together form the selection overlay and are always shown or hidden as a
     * pair.
     */
    private ImageView imgSelected;
    private View viewForeground;

    /**
     * Shows the overlay when isSelect is true and hides both views otherwise.
     */
    @Override
    public void onSelectCompleted(boolean isSelect) {
        if (isSelect) {
            viewForeground.setVisibility(View.VISIBLE);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            viewForeground.setVisibility(View.GONE);
            imgSelected.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by both public overloads; coverClick is not used here, the callers attach it to
     * itemView themselves.
     */
    private void onBindViewHolder(CurationPagesMetadata curationPagesMetadata,
                                  ModelWithAction model, int lineNumber, View.OnClickListener coverClick,
                                  View.OnClickListener playClick) {
        // The play icon is reloaded on every bind, whatever branch below decides about its
        // visibility.
        Glide.with(itemView.getContext()).load(R.drawable.ic_play_circle_mini_mini).apply(new RequestOptions().fitCenter()).into(btnPlay);
        int modelCategory = ModelContract.getCategoryInt(model.getContentTypeString());

        // Every branch leaves the button GONE: with the flag off, with any category other than 4,
        // and with category 4, where it is set VISIBLE and then GONE but still receives playClick.
        if (!CustomProject.isShowButtonPlay) {
            btnPlay.setVisibility(View.GONE);
        } else {
            if (modelCategory == 4) {
                btnPlay.setVisibility(View.VISIBLE);
                btnPlay.setVisibility(View.GONE);
                btnPlay.setOnClickListener(playClick);
            } else {
                btnPlay.setVisibility(View.GONE);
            }
        }
        // Mutates the model itself, tagging it with the curation page id and the source type
        // CurationPageContent.
        model.setSourceContentId(curationPagesMetadata.getCurationPageId());
        model.setSourceContentType("CurationPageContent");

        // Line limits for each text come from the metadata, independently of the lineNumber
        // visibility rules below.
        mUpperText.setMaxLines(curationPagesMetadata.getmDynamicField1Row());
        mLowerText.setMaxLines(curationPagesMetadata.getmDynamicField2Row());

        mUpperText.setText(model.getDynamicField1(curationPagesMetadata.getmDynamicField1()));

        mLowerText.setText(model.getDynamicField2(curationPagesMetadata.getmDynamicField2()));

        // bg_blur is loaded first as a backdrop; PlaceholderUtil.into is then given the model's
        // placeholder and large cover URL for the same view.
        Glide.with(mImage).load(R.drawable.bg_blur).into(mImage);
        String url = model.getCoverImageLarge();
        PlaceholderUtil.into(mImage.getContext(), model.getPlaceholder(), url, mImage);

        // 0 hides both texts and the play button, 1 shows only the upper text, and 2 or any other
        // value shows both.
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
                mUpperText.setVisibility(View.VISIBLE);
                mLowerText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Home-curation bind: a click runs coverClick, and a long click opens the model's long-click
     * action on the listener's base activity, returning true to consume the event.
     */
    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata,
                                 ModelWithAction model, int lineNumber,
                                 View.OnClickListener coverClick, View.OnClickListener playClick,
                                 CurationAdapter.CurationListener listener) {

        super.onBindViewHolder(curationPagesMetadata, model, lineNumber, coverClick, playClick, listener);

        onBindViewHolder(curationPagesMetadata, model, lineNumber, coverClick, playClick);

        itemView.setOnClickListener(coverClick);
        itemView.setOnLongClickListener(v -> {
            model.onLongClick(listener.getBaseActivity());

            return true;
        });
    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata,
                                 ModelWithAction model, int lineNumber,
                                 View.OnClickListener coverClick, View.OnClickListener playClick,
                                 CurationPreferenceAdapter.CurationListener listener) {
        // Preference bind: no long-click listener is set, and the overlay is set in both branches,
        // so a recycled cell never keeps the previous model's selection state.
        super.onBindViewHolder(curationPagesMetadata, model, lineNumber, coverClick, playClick, listener);
        onBindViewHolder(curationPagesMetadata, model, lineNumber, coverClick, playClick);
        if (model.isSelected()) {
            viewForeground.setVisibility(View.VISIBLE);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            viewForeground.setVisibility(View.GONE);
            imgSelected.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(coverClick);
    }
}
