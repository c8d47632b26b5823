/*
 * Binds one curation item into a grid cell with a play button, a lower caption and an extra-large
 * cover image, after the base holder's own binding. The public ViewGroup constructor inflates the
 * row layout, and the private constructor looks up the child views once, so each bind only updates
 * them. On bind, the play button's visibility depends on CustomProject.isShowButtonPlay and the
 * item's category code, and the model is tagged with its curation page. The cover is reset to a
 * blur drawable before the real image loads. Account items get a click that only hides the scrim
 * layer, while other items forward clicks to the adapter's cover handler.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder;

import android.content.Context;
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
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;

public class Grid1ViewHolder extends BaseCurationItemHolder {

    public View mBtn;
    public TextView mUpperText;
    public TextView mLowerText;
    private View mLayoutSociety;
    public ImageView mImage;
    public ImageView btnPlay;

    /**
     * Looks up the child views once per holder and sets the upper title's bold font here rather
     * than on every bind.
     */
    private Grid1ViewHolder(View view) {
        super(view, false);

        this.mBtn = view.findViewById(R.id.btn);
        this.mUpperText = view.findViewById(R.id.tv_upper);

        this.mLowerText = view.findViewById(R.id.tv_below);

        FontHelper.Bold(view.getContext(), this.mUpperText);

        this.mImage = view.findViewById(R.id.img_cover_art);
        this.mLayoutSociety = itemView.findViewById(R.id.layout_scrim);
        this.btnPlay = itemView.findViewById(R.id.btn_play);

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
        Context context = itemView.getContext();

        // Reloads the play icon with fitCenter on every bind, before its visibility is decided
        // below.
        Glide.with(context)
                .load(R.drawable.ic_play_circle_mini_mini)
                .apply(new RequestOptions().fitCenter())
                .into(btnPlay);
        // The category code comes from the model's content-type string; when the flag is on, codes
        // 5 and 12 take the first branch.
        int category = ModelContract.getCategoryInt(model.getContentTypeString());
        if (!CustomProject.isShowButtonPlay) {
            btnPlay.setVisibility(View.GONE);
        } else {
            if (category == 5 || category == 12) {
                btnPlay.setVisibility(View.GONE);
            } else {
                btnPlay.setVisibility(View.GONE);
                btnPlay.setOnClickListener(onPlayButtonClick);
            }
        }
        // Tags the model with the curation page id and a fixed source type, so handlers that act
        // on this model afterwards can read where it was shown.
        model.setSourceContentId(curationPagesMetadata.getCurationPageId());
        model.setSourceContentType("CurationPageContent");

        CharSequence lowText;
        // With an empty lines list the lower text is not touched, so it keeps whatever it showed
        // in its previous binding.
        if(model.getLines().size() > 0) {
            lowText = model.getLines().get(0);
            this.mLowerText.setText(lowText);
        }
        String imageUrl = model.getCoverImageExtraLarge();
        // Reset image before setting the next one
        Glide.with(this.mImage).load(R.drawable.bg_blur).into(this.mImage);

        // Loads the extra-large cover here, while the other grid holders load the medium size.
        PlaceholderUtil.into(mImage.getContext(), model.getPlaceholder(), imageUrl, this.mImage);
        // An Account tap does not reach onCoverItemClick; it only hides the scrim if it is
        // currently visible.
        if ((model instanceof Account)) {
            itemView.setOnClickListener(v -> {
                if (mLayoutSociety.getVisibility() == View.VISIBLE) {
                    mLayoutSociety.setVisibility(View.GONE);
                }
            });
        } else {
            itemView.setOnClickListener(onCoverItemClick);
        }

        // Returning true consumes the long-press, so the normal click listener does not also fire
        // for the same gesture.
        itemView.setOnLongClickListener((view) -> {
            model.onLongClick(listener.getBaseActivity());
            return true;
        });

    }

    public Grid1ViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot false because RecyclerView attaches item views itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_grid_1, parent, false));
    }

}
