/*
 * Binds one curation item into a rectangular card: a background image, a tinted dim layer over it,
 * a title and a selection check icon. Both public bind overloads call the base holder, then a
 * private helper that picks the cover URL, tint and title by model type, and then set the card's
 * click listener. The helper hides the check icon and the loading spinner, so the preference
 * overload has to set the check icon after it. The layout can be chosen by the caller, but it must
 * hold the ids looked up in the View constructor.
 */
package com.beldetia.radio.mobile.app.studioeast.preferenceCuration.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.CurationPreferenceAdapter;

/**
 * Layer to use inflate view
 */
public class GridRectangleViewHolder extends BaseCurationItemHolder {
    /**
     * The root view of the card; click listeners are set on it rather than on the image or title.
     */
    public View item;
    public TextView txtTitle;
    public ImageView viewBackground;
    public View viewDim;
    public ProgressBar loading;
    public ImageView imgSelected;

    /**
     * Any layout passed here must contain view_background, view_dim, txt_title, img_selected and
     * loading, because every bind uses all five views without null checks.
     */
    public GridRectangleViewHolder(ViewGroup parent, int layout) {
        this(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    public GridRectangleViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_inline_bg, parent, false));
    }

    /**
     * Unlike the square holder this constructor is public, so a caller can also wrap a view it has
     * already inflated.
     */
    public GridRectangleViewHolder(View v) {
        super(v, false);

        item = v;
        viewBackground = (ImageView) v.findViewById(R.id.view_background);
        viewDim = v.findViewById(R.id.view_dim);
        txtTitle = (TextView) v.findViewById(R.id.txt_title);
        imgSelected = v.findViewById(R.id.img_selected);
        loading = v.findViewById(R.id.loading);
    }

    /**
     * Only the check icon is toggled; this card has no separate foreground overlay for selection.
     */
    @Override
    public void onSelectCompleted(boolean isSelected) {
        if (isSelected) {
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            imgSelected.setVisibility(View.GONE);
        }
    }

    /**
     * Each call resets both the check icon and the spinner to GONE, so neither keeps an earlier
     * item's state on a reused card.
     */
    private void onBindViewHolder(final CurationPagesMetadata curationPage, final ModelWithAction currentModel, final int lineNumber, final View.OnClickListener coverListener, View.OnClickListener playListener) {
        // TtxModel items tint the dim layer with their own color and take the title from
        // getT().getName() instead of the model's text lines.
        if (currentModel instanceof TtxModel) {
            TtxModel model = (TtxModel) currentModel;
            imgSelected.setVisibility(View.GONE); // hide checker
            loading.setVisibility(View.GONE);

            // A cover value that is null, empty or under five characters long, such as "abc", is
            // replaced by the 300 image URL, which is loaded without a further check.
            String cover = model.getImages().getCoverImages().getCoverImage640();
            if (cover == null || cover.isEmpty() || cover.length() < 5) {
                cover = model.getImages().getImage300();
            }
            Glide.with(viewBackground).load(cover).into(viewBackground);
            int color = Color.BLACK;
            // Only colors longer than one character are parsed; Color.parseColor throws
            // IllegalArgumentException on text it cannot read, such as "blue2", so the stored
            // value must be a valid color string.
            if (model.getColor().length() > 1) {
                color = Color.parseColor(model.getColor());
            }
            viewDim.setBackgroundColor(color);
            viewDim.setAlpha(0.4f);
            txtTitle.setText(model.getT().getName());
        } else {
            imgSelected.setVisibility(View.GONE); // hide checker
            loading.setVisibility(View.GONE);

            String cover = currentModel.getImages().getCoverImages().getCoverImage640();
            if (cover == null || cover.isEmpty() || cover.length() < 5) {
                cover = currentModel.getImages().getImage300();
            }
            Glide.with(viewBackground).load(cover).into(viewBackground);
            viewDim.setBackgroundColor(Color.BLACK);
            viewDim.setAlpha(0.4f);

            // The title is the first text line, so getLines() must hold at least one entry or
            // get(0) throws IndexOutOfBoundsException.
            txtTitle.setText(currentModel.getLines().get(0));
        }

        // Only lineNumber 1 shows the dim layer and title; 0, 2 and every other value show the
        // bare image.
        switch (lineNumber) {
            case 0:
                viewDim.setVisibility(View.GONE);
                txtTitle.setVisibility(View.GONE);
                break;
            case 1:
                viewDim.setVisibility(View.VISIBLE);
                txtTitle.setVisibility(View.VISIBLE);
                break;
            default:
                viewDim.setVisibility(View.GONE);
                txtTitle.setVisibility(View.GONE);
                break;
        }

        // The TtxModel branch here reads the cover through currentModel, which is the same object
        // as model, so it selects the same cover URL as the branch above.
        if (currentModel instanceof TtxModel) {
            TtxModel model = (TtxModel) currentModel;
            imgSelected.setVisibility(View.GONE); // hide checker
            loading.setVisibility(View.GONE);

            String cover = currentModel.getImages().getCoverImages().getCoverImage640();
            if (cover == null || cover.isEmpty() || cover.length() < 5) {
                cover = currentModel.getImages().getImage300();
            }
            Glide.with(viewBackground).load(cover).into(viewBackground);
            int color = Color.BLACK;
            if (model.getColor().length() > 1) {
                color = Color.parseColor(model.getColor());
            }
            viewDim.setBackgroundColor(color);
            viewDim.setAlpha(0.4f);
            txtTitle.setText(model.getT().getName());
        } else {
            imgSelected.setVisibility(View.GONE); // hide checker
            loading.setVisibility(View.GONE);

            String cover = currentModel.getImages().getCoverImages().getCoverImage640();
            if (cover == null || cover.isEmpty() || cover.length() < 5) {
                cover = currentModel.getImages().getImage300();
            }
            Glide.with(viewBackground).load(cover).into(viewBackground);
            viewDim.setBackgroundColor(Color.BLACK);
            viewDim.setAlpha(0.4f);
            txtTitle.setText(currentModel.getLines().get(0));
        }

        // The helper sets the click listener itself as well, and both public overloads set the
        // same listener again after calling it.
        item.setOnClickListener(coverListener);

        // Same mapping as before: 1 shows the title and dim layer, any other value hides both.
        switch (lineNumber) {
            case 0:
                viewDim.setVisibility(View.GONE);
                txtTitle.setVisibility(View.GONE);
                break;
            case 1:
                viewDim.setVisibility(View.VISIBLE);
                txtTitle.setVisibility(View.VISIBLE);
                break;
            default:
                viewDim.setVisibility(View.GONE);
                txtTitle.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Used by the home curation adapter; because the helper has hidden the check icon, it stays
     * GONE on these cards.
     */
    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPage, ModelWithAction currentModel, int lineNumber, View.OnClickListener coverListener, View.OnClickListener playListener, CurationAdapter.CurationListener listener) {
        super.onBindViewHolder(curationPage, currentModel, lineNumber, coverListener, playListener, listener);
        onBindViewHolder(curationPage, currentModel, lineNumber, coverListener, playListener);

        item.setOnClickListener(coverListener);
    }

    /**
     * The selection state has to be applied after the helper, which always hides the check icon
     * first.
     */
    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPage, ModelWithAction currentModel, int lineNumber, View.OnClickListener coverListener, View.OnClickListener playListener, CurationPreferenceAdapter.CurationListener listener) {
        super.onBindViewHolder(curationPage, currentModel, lineNumber, coverListener, playListener, listener);
        onBindViewHolder(curationPage, currentModel, lineNumber, coverListener, playListener);

        // Writes the same visibility onSelectCompleted would, but directly here on each bind.
        if (currentModel.isSelected()) {
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            imgSelected.setVisibility(View.GONE);
        }
        item.setOnClickListener(coverListener);
    }
}
