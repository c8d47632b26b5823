/*
 * Draws one curation tile with up to two text lines. On each bind the holder first resets the
 * cover to a blur drawable and tags the model with the curation page as its source. It then sets
 * padding, shadow and outline from the metadata, and aligns, sizes and shows or hides the text by
 * layout and line count. Last, it loads the image and text from the model. Tap and long-press
 * handlers go on both the card frame and the cover image, and the grid span is derived locally
 * from the layout string.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.flatCircle;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.databinding.CurationItemCircleBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.image.BitmapHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.ShadowHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

public class FlatCircleGridHolder extends BaseCurationItemHolder {
    /**
     * The inflated binding is held so every setup step reaches the same cover, card frame and text
     * views.
     */
    CurationItemCircleBinding binding;

    /**
     * Both public constructors funnel here, so the bold font on the first line is applied once per
     * holder, not on each bind.
     */
    private FlatCircleGridHolder(CurationItemCircleBinding binding, boolean isOnMorePage) {
        super(binding.getRoot(), isOnMorePage);
        this.binding = binding;

        FontHelper.Bold(binding.getRoot().getContext(), binding.tvLine1);
    }

    public FlatCircleGridHolder(ViewGroup parent) {
        this(parent, false);
    }

    public FlatCircleGridHolder(ViewGroup parent, boolean isOnMorePage) {
        // Inflates with attachToParent false, since RecyclerView adds the item view itself.
        this(CurationItemCircleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isOnMorePage);
    }

    @Override
    public void onSelectCompleted(boolean isSelected) {

    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata,
                                 ModelWithAction model,
                                 int lineNumber,
                                 View.OnClickListener onCoverClick,
                                 View.OnClickListener onPlayClick,
                                 CurationAdapter.CurationListener curationListener) {
        super.onBindViewHolder(curationPagesMetadata, model, lineNumber, onCoverClick, onPlayClick, curationListener);

        // The cover is reset to the blur drawable before the real image is requested, so a
        // recycled holder does not keep the previous item's picture in the meantime.
        Glide.with(binding.imgCover)
                .load(R.drawable.bg_blur)
                .into(binding.imgCover);

        // The model is tagged with the page id and the fixed type "CurationPageContent" before the
        // handlers below are attached, so it carries both by the time a tap or long-press reaches
        // it.
        model.setSourceContentId(curationPagesMetadata.getCurationPageId());
        model.setSourceContentType("CurationPageContent");

        setupImageCover(curationPagesMetadata, curationListener.getBaseActivity().getResources().getDisplayMetrics());
        setupInfoText(curationPagesMetadata, lineNumber);

        bindData(model);

        binding.cardFrame.setOnClickListener(onCoverClick);
        binding.imgCover.setOnClickListener(onCoverClick);
        // A long-press on either view calls the model's onLongClick with the activity and returns
        // true. That consumes the event, so no ordinary click fires as well.
        binding.cardFrame.setOnLongClickListener(view -> {
            model.onLongClick(curationListener.getBaseActivity());
            return true;
        });
        binding.imgCover.setOnLongClickListener(view -> {
            model.onLongClick(curationListener.getBaseActivity());
            return true;
        });
    }

    private void setupImageCover(CurationPagesMetadata curationPagesMetadata, DisplayMetrics displayMetrics) {
        // Padding is added only when shadows are on, and it is scaled to the span: 3 columns give
        // 8dp, 4 give 6dp, and any other span gives 12dp. For example, "grid-4" with a shadow pads
        // the cover by 6dp on every side.
        if (curationPagesMetadata.isShowShadow(isOnMorePage)) {
            int padding;
            switch (getGridSpan(curationPagesMetadata.getLayout(isOnMorePage))) {
                case 3:
                    padding = PixelHelper.dpToPixel(8f, displayMetrics);
                    break;
                case 4:
                    padding = PixelHelper.dpToPixel(6f, displayMetrics);
                    break;
                default:
                    padding = PixelHelper.dpToPixel(12f, displayMetrics);
            }
            binding.imgCover.setPadding(padding, padding, padding, padding);
        }
        // Shadow and outline are applied whether or not padding was set, and the border is 1dp
        // when outline is on and 0 otherwise.
        ShadowHelper.setupShadow(curationPagesMetadata, displayMetrics, isOnMorePage, binding.cardFrame);
        binding.imgCover.setBorderWidth(curationPagesMetadata.isImgOutline(isOnMorePage) ? PixelHelper.dpToPixel(1f, displayMetrics) : 0f);
    }

    private void setupInfoText(CurationPagesMetadata curationPagesMetadata, int lineNumber) {
        int gravity;
        // "left" maps to START and "right" to END, so both follow layout direction. "center" and
        // any other value center both lines.
        switch (curationPagesMetadata.getTextAlign(isOnMorePage)) {
            case "left":
                gravity = Gravity.START;
                break;
            case "right":
                gravity = Gravity.END;
                break;
            case "center":
            default:
                gravity = Gravity.CENTER;
        }
        binding.tvLine1.setGravity(gravity);
        binding.tvLine2.setGravity(gravity);

        setupInfoSize(curationPagesMetadata.getLayout(isOnMorePage));
        setupTextVisibility(lineNumber);
    }

    /**
     * Recognised grid strings map to their column count, with a plain "grid" counted as 3.
     * "scroll" and any unknown string count as 1.
     */
    private int getGridSpan(String layoutType) {
        switch (layoutType) {
            case "grid-1":
                return 1;
            case "grid-2":
                return 2;
            case "grid-4":
                return 4;
            case "grid-3":
            case "grid":
                return 3;
            default:
                return 1;
        }
    }

    private void setupInfoSize(String layoutType) {
        int span = getGridSpan(layoutType);
        // Text steps down as columns narrow: 1 or 2 columns use 14sp, 3 use 13sp, and 4 use 12sp.
        if (span < 3) {
            binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (span == 3) {
            binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        } else {
            binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
    }

    private void setupTextVisibility(int lineCount) {
        // The adapter's line number decides what shows: 0 hides both lines, 1 shows only the
        // first, and 2 or any other value shows both.
        switch (lineCount) {
            case 0:
                binding.tvLine1.setVisibility(View.GONE);
                binding.tvLine2.setVisibility(View.GONE);
                break;
            case 1:
                binding.tvLine1.setVisibility(View.VISIBLE);
                binding.tvLine2.setVisibility(View.GONE);
                break;
            default:
                binding.tvLine1.setVisibility(View.VISIBLE);
                binding.tvLine2.setVisibility(View.VISIBLE);
        }
    }

    private void bindData(ModelWithAction model) {
        PlaceholderUtil.into(
                binding.imgCover.getContext(),
                model.getImages().getPlaceholder(),
                model.getImages().getImage300(),
                binding.imgCover);
        // The model's lines list must hold at least two entries, or get(1) throws.
        binding.tvLine1.setText(model.getLines().get(0));
        binding.tvLine2.setText(model.getLines().get(1));

        if (model instanceof TtxModel) {
            TtxModel ttxModel = (TtxModel) model;
            // A TtxModel whose getImage300() string is shorter than 3 characters, empty included,
            // gets a solid color tile built from its color string instead.
            if (ttxModel.getImages().getImage300().isEmpty() || ttxModel.getImages().getImage300().length() < 3) {
                try {
                    // If the color string cannot be parsed, or any other exception occurs while
                    // loading, the app's primary color is used and the stack trace is printed.
                    int color = Color.parseColor(ttxModel.getColor());
                    Glide.with(binding.imgCover.getContext())
                            .load(BitmapHelper.fromColor(color))
                            .into(binding.imgCover);
                } catch (Exception e) {
                    Glide.with(binding.imgCover.getContext())
                            .load(BitmapHelper.fromColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.colorPrimary)))
                            .into(binding.imgCover);
                    e.printStackTrace();
                }
            }
        }
    }

}
