/*
 * Card view holder for the preference picker that shows an item's 300-size image as the card
 * background, a tinted overlay and a title, plus a checkmark for the selected state. Both public
 * bind methods run the shared private bind, which hides the checkmark and loading spinner and
 * fills in the image, overlay and title. The preference-adapter variant then shows the checkmark
 * from the model's selected flag. The whole card forwards clicks to the cover click listener, and
 * onSelectCompleted lets the owner update the checkmark after a selection request finishes.
 */
package com.beldetia.radio.mobile.app.studioeast.preference.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.CurationPreferenceAdapter;

public class PreferenceTtxHolder extends BaseCurationItemHolder {
    public View item;

    public View viewBackground;
    public View viewDim;
    public ProgressBar loading;
    public TextView txtTitle;
    public ImageView imgSelected;


    /**
     * Looks up the child views once per holder, so binding only sets their content. Every id must
     * exist in the inflated layout, or the later binds throw NullPointerException on the missing
     * view.
     */
    private PreferenceTtxHolder(View itemView) {
        super(itemView, false);
        item = itemView;


        viewBackground = itemView.findViewById(R.id.view_background);
        viewDim = itemView.findViewById(R.id.view_dim);
        txtTitle = itemView.findViewById(R.id.txt_title);
        imgSelected = itemView.findViewById(R.id.img_selected);
        loading = itemView.findViewById(R.id.loading);
    }

    @Override
    public void onSelectCompleted(boolean isComplete) {
        if (isComplete)
            imgSelected.setVisibility(View.VISIBLE);
        else
            imgSelected.setVisibility(View.GONE);
    }

    /**
     * Shared binding for both adapter variants. The checkmark and spinner are hidden on every
     * call, so a recycled holder starts from the hidden state before the caller decides otherwise.
     */
    private void onBindViewHolder(CurationPagesMetadata curationMetadata, ModelWithAction modelWithAction, int position, final View.OnClickListener onCoverClick, View.OnClickListener onPlayClick) {
        if (modelWithAction instanceof TtxModel) {
            TtxModel ttxModel = (TtxModel) modelWithAction;
            imgSelected.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
            // Glide loads the image asynchronously, and the target applies it as the card's
            // background drawable once it is ready.
            Glide.with(item.getContext())
                    .load(ttxModel.getImages().getImage300())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            viewBackground.setBackground(resource);
                        }
                    });

            // Black is the fallback overlay. A colour string must be longer than one character to
            // be parsed, so an empty string or a lone # keeps black, while #336699 gives that
            // colour. A longer string that Color.parseColor cannot read throws
            // IllegalArgumentException.
            int color = Color.BLACK;
            if (ttxModel.getColor().length() > 1) {
                color = Color.parseColor(ttxModel.getColor());
            }

            // The overlay is drawn at 40% opacity over the background image, tinting it with the
            // chosen colour.
            viewDim.setBackgroundColor(color);
            viewDim.setAlpha(0.4f);
            txtTitle.setText(ttxModel.getT().getName());
        } else {
            imgSelected.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
            Glide.with(item.getContext())
                    .load(modelWithAction.getImages().getImage300())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            viewBackground.setBackground(resource);
                        }
                    });

            viewDim.setBackgroundColor(Color.BLACK);
            viewDim.setAlpha(0.4f);
            // Non-TtxModel items take their title from the first entry of getLines(), so that list
            // must hold at least one line or get(0) throws.
            txtTitle.setText(modelWithAction.getLines().get(0));
        }
    }

    /**
     * Binding used by the curation adapter. No selection state is read here, so the checkmark
     * stays hidden after the shared bind.
     */
    @Override
    public void onBindViewHolder(CurationPagesMetadata curationMetadata, ModelWithAction modelWithAction, int position, final View.OnClickListener onCoverClick, View.OnClickListener onPlayClick, CurationAdapter.CurationListener curationListener) {
        super.onBindViewHolder(curationMetadata, modelWithAction, position, onCoverClick, onPlayClick, curationListener);
        onBindViewHolder(curationMetadata, modelWithAction, position, onCoverClick, onPlayClick);

        item.setOnClickListener(onCoverClick);
    }

    @Override

    public void onBindViewHolder(CurationPagesMetadata curationMetadata, ModelWithAction modelWithAction, int position, View.OnClickListener onCoverClick, View.OnClickListener onPlayClick, CurationPreferenceAdapter.CurationListener curationListener) {
        super.onBindViewHolder(curationMetadata, modelWithAction, position, onCoverClick, onPlayClick, curationListener);
        onBindViewHolder(curationMetadata, modelWithAction, position, onCoverClick, onPlayClick);

        // The shared bind hid the checkmark, so it is restored here from the model's selected flag
        // for the preference list.
        if (modelWithAction.isSelected()) {
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            imgSelected.setVisibility(View.GONE);
        }

        item.setOnClickListener(onCoverClick);
    }


    /**
     * Inflates the default card_inline_bg layout. The parent only supplies layout parameters,
     * since attachToRoot is false and the view is added by the list later.
     */
    public PreferenceTtxHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_inline_bg, parent, false));
    }

    /**
     * Same as the default constructor but with a layout chosen by the caller, which must contain
     * the same view ids.
     */
    public PreferenceTtxHolder(ViewGroup parent, int resource) {
        this(LayoutInflater.from(parent.getContext()).inflate(resource, parent, false));
    }

}
