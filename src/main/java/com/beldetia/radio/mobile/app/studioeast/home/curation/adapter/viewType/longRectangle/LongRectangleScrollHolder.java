/*
 * Binds one curation item shown as a cover image with up to two text lines, sizing the cover from
 * the screen and styling the text from the page metadata. onBindViewHolder runs the base bind and
 * tags the model with this page as its source. It then calls setupImageCover, then setupInfoText,
 * which in turn uses setupInfoSize, setupTextVisibility and, for text inside the cover,
 * setupImageOverly. Next it calls bindData and wires the click and long-click handlers. Layout
 * anchors, padding, sizes and colours are assigned outright rather than left at defaults, because
 * a recycled holder keeps whatever the previous bind set.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.longRectangle;

import android.content.res.Configuration;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.databinding.CurationItemLongRectangleScrollBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.image.BitmapHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.ShadowHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

public class LongRectangleScrollHolder extends BaseCurationItemHolder {
    /**
     * Generated view binding for the item layout; every setup method reads and writes views only
     * through it.
     */
    CurationItemLongRectangleScrollBinding binding;

    /**
     * Both public constructors end here after inflating. Bolding tvLine1 does not depend on bound
     * data, so it is done once per holder rather than on each bind.
     */
    private LongRectangleScrollHolder(CurationItemLongRectangleScrollBinding binding, boolean isOnMorePage) {
        super(binding.getRoot(), isOnMorePage);
        this.binding = binding;
        FontHelper.Bold(binding.getRoot().getContext(), binding.tvLine1);
    }

    /**
     * Used where the item is not on the more page.
     */
    public LongRectangleScrollHolder(ViewGroup parent) {
        this(parent, false);
    }

    public LongRectangleScrollHolder(ViewGroup parent, boolean isOnMorePage) {
        // The parent supplies layout params only; passing false leaves attaching the view to the
        // caller.
        this(CurationItemLongRectangleScrollBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isOnMorePage);
    }

    @Override
    public void onBindViewHolder(
            CurationPagesMetadata curationPagesMetadata,
            ModelWithAction model,
            int lineNumber,
            View.OnClickListener onCoverClick,
            View.OnClickListener onPlayClick,
            CurationAdapter.CurationListener curationListener
    ) {
        super.onBindViewHolder(curationPagesMetadata, model, lineNumber, onCoverClick, onPlayClick, curationListener);

        // The bg_blur drawable goes into the cover first, and bindData later loads the model's own
        // image into the same view.
        Glide.with(binding.imgCover).load(R.drawable.bg_blur).into(binding.imgCover);

        // The page id and content type are set on the model before any click or long-click handler
        // below can act on it.
        model.setSourceContentId(curationPagesMetadata.getCurationPageId());
        model.setSourceContentType("CurationPageContent");

        // Orientation decides which display dimension counts as the screen width in
        // setupImageCover.
        DisplayMetrics displayMetrics = curationListener.getBaseActivity().getResources().getDisplayMetrics();
        int orientation = curationListener.getBaseActivity().getResources().getConfiguration().orientation;
        setupImageCover(curationPagesMetadata, displayMetrics, orientation);
        setupInfoText(curationPagesMetadata, model, displayMetrics, lineNumber);
        bindData(model);

        // The cover has its own listener, so taps on it are not left to the frame beneath it.
        binding.cardFrame.setOnClickListener(onCoverClick);
        binding.imgCover.setOnClickListener(onCoverClick);

        // Returning true consumes the long press, so the click listener does not also fire on
        // release.
        binding.cardFrame.setOnLongClickListener(view -> {
            model.onLongClick(curationListener.getBaseActivity());
            return true;
        });

        binding.imgCover.setOnLongClickListener(view -> {
            model.onLongClick(curationListener.getBaseActivity());
            return true;
        });
    }

    private void setupImageCover(CurationPagesMetadata curationPagesMetadata, DisplayMetrics displayMetrics, int orientation) {
        int shadowSize;
        int imageWidth;
        // The shorter side is used in either orientation: a 1080x2340 screen gives 1080 in
        // portrait, and in landscape the metrics read 2340x1080, so heightPixels also gives 1080.
        // The cover therefore keeps the same width when the device rotates.
        int displayWidth = orientation == Configuration.ORIENTATION_PORTRAIT?displayMetrics.widthPixels:displayMetrics.heightPixels;


        // A size string that matches no case falls to medium. For example, 1080 / 3 gives a 360 px
        // cover with a 5 dp shadow. A null size would throw, because Java switches on a String by
        // calling its hashCode.
        switch (curationPagesMetadata.getSize(isOnMorePage)) {
            case "extra-small": {
                imageWidth = displayWidth/5;
                shadowSize = 4;
            }
            break;
            case "small": {
                imageWidth = displayWidth/4;
                shadowSize = 4;
            }
            break;
            case "large": {
                imageWidth = displayWidth/2;
                shadowSize = 6;
            }
            break;
            case "medium":
            default: {
                imageWidth = displayWidth/3;

                shadowSize = 5;
            }
            break;
        }

        // Only the width is set here; the height comes from the layout.
        binding.imgCover.getLayoutParams().width = imageWidth;

        // Rounded images get a shadow converted from dp to pixels; all other images pass 0.
        int shadowSizeInPixels = curationPagesMetadata.isImgRounded(isOnMorePage)?PixelHelper.dpToPixel(shadowSize, displayMetrics):0;

        ShadowHelper.setupShadow(curationPagesMetadata, shadowSizeInPixels, isOnMorePage, binding.cardFrame, binding.imgCover, binding.viewDim);

        // The cast requires viewDim to sit directly in a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.viewDim.getLayoutParams();
        // With an outline, the dim view is inset 1 dp on every side and the cover draws a border
        // of that same width, so the overlay stays inside the border. Without one, both are reset
        // to zero.
        if (curationPagesMetadata.isImgOutline(isOnMorePage)) {
            int value = PixelHelper.dpToPixel(1F, displayMetrics);
            layoutParams.setMargins(value, value, value, value);
            binding.imgCover.setBorderWidth((float) value);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
            binding.imgCover.setBorderWidth(0F);
        }
    }


    private void setupInfoText(CurationPagesMetadata curationPagesMetadata, ModelWithAction model, DisplayMetrics displayMetrics, int lineNumber) {
        int textAlign;

        // Unknown alignment values fall back to centred text, and a null value would throw in the
        // switch.
        switch (curationPagesMetadata.getTextAlign(isOnMorePage)) {
            case "left": {
                textAlign = Gravity.START;
            }
            break;
            case "right": {
                textAlign = Gravity.END;
            }
            break;
            case "center":
            default: {
                textAlign = Gravity.CENTER;
            }
            break;
        }

        binding.tvLine1.setGravity(textAlign);
        binding.tvLine2.setGravity(textAlign);

        setupInfoSize(curationPagesMetadata.getSize(isOnMorePage));

        setupTextVisibility(lineNumber);

        // textContainer must also be a direct child of a ConstraintLayout for this cast to
        // succeed.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.textContainer.getLayoutParams();

        switch(curationPagesMetadata.getTextPosition(isOnMorePage)) {
            // Text inside the cover shows the dim overlay, turns the text white through
            // setupImageOverly, and pads the text 4 dp away from the cover edges.
            case "inside": {
                binding.viewDim.setVisibility(View.VISIBLE);

                setupImageOverly(model);

                int value = PixelHelper.dpToPixel(4, displayMetrics);
                // "middle" and unknown values anchor both the top and the bottom to the cover,
                // which centres the text vertically. That branch pads only left and right.
                switch (curationPagesMetadata.getTextVertAlign(isOnMorePage)) {
                    case "top": {
                        // Holder views are recycled, so every anchor is reset to UNSET here,
                        // not only the one used; otherwise a constraint left from an earlier bind
                        // would stay in place.
                        layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        layoutParams.topToTop = binding.imgCover.getId();
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                        layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(value, value, value, value);
                    }
                    break;
                    case "bottom": {
                        layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                        layoutParams.bottomToBottom = binding.imgCover.getId();
                        layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(value, value, value, value);
                    }
                    break;
                    case "middle":
                    default: {
                        layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        layoutParams.topToTop = binding.imgCover.getId();
                        layoutParams.bottomToBottom = binding.imgCover.getId();
                        layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(value, 0, value, 0);
                    }
                }
            }
            break;
            // Text outside the cover is placed below it and drops the overlay. Top padding is 4 dp
            // and bottom padding is 8 dp, but bottom padding applies only when a shadow is shown.
            // With lineNumber 0 both paddings are 0, since no text is visible.
            case "outside":
            default: {
                binding.viewDim.setVisibility(View.GONE);
                binding.textContainer.setPadding(
                        0,
                        lineNumber==0?0:PixelHelper.dpToPixel(4,displayMetrics),
                        0,
                        (lineNumber==0 || !curationPagesMetadata.isShowShadow(isOnMorePage))?0:PixelHelper.dpToPixel(8,displayMetrics)
                );
                // This branch also clears topToTop, so a value set by an earlier "inside" bind on
                // a recycled holder does not remain.
                layoutParams.topToBottom = binding.imgCover.getId();
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;

                // The theme colour is restored here because the "inside" branch may have left
                // white text on this recycled holder.
                binding.tvLine1.setTextColor(ThemeHelper.getColorAttr(binding.getRoot().getContext(), R.attr.colorText1));
                binding.tvLine2.setTextColor(ThemeHelper.getColorAttr(binding.getRoot().getContext(), R.attr.colorText1));
            }
        }
    }

    private void setupInfoSize(String size) {
        float textSize1;
        float textSize2;

        // Sizes are in sp, so they follow the user's font scale; unknown sizes use 13 sp.
        switch (size) {
            case "extra-small": {
                textSize1 = 11f;
                textSize2 = 11f;
            }
            break;
            case "small": {
                textSize1 = 12f;
                textSize2 = 12f;
            }
            break;
            case "large": {
                textSize1 = 14f;
                textSize2 = 14f;
            }
            break;
            case "medium":
            default: {
                textSize1 = 13f;
                textSize2 = 13f;
            }
        }

        binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize1);
        binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize2);
    }

    private void setupTextVisibility(int lineNumber) {
        // A lineNumber of 0 hides both lines and 1 shows only the first. Two, any larger value and
        // any negative value show both lines.
        switch (lineNumber) {
            case 0: {
                binding.tvLine1.setVisibility(View.GONE);
                binding.tvLine2.setVisibility(View.GONE);
            }
            break;
            case 1: {
                binding.tvLine1.setVisibility(View.VISIBLE);
                binding.tvLine2.setVisibility(View.GONE);
            }
            break;
            case 2:
            default: {
                binding.tvLine1.setVisibility(View.VISIBLE);
                binding.tvLine2.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupImageOverly(ModelWithAction model) {
        // Black is set first so that non-TtxModel items, and any failure below, keep a black
        // overlay.
        binding.viewDim.setImageBitmap(BitmapHelper.fromColor(Color.BLACK));
        binding.tvLine1.setTextColor(Color.WHITE);
        binding.tvLine2.setTextColor(Color.WHITE);

        if (model instanceof TtxModel) {
            TtxModel ttxModel = (TtxModel) model;

            try {
                // Colours of one character or fewer keep black. An unparseable colour makes
                // parseColor throw, which the catch below swallows, leaving the black set above.
                if (ttxModel.getColor().length() > 1) {
                    binding.viewDim.setImageBitmap(BitmapHelper.fromColor(Color.parseColor(ttxModel.getColor())));
                } else {
                    binding.viewDim.setImageBitmap(BitmapHelper.fromColor(Color.BLACK));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void bindData(ModelWithAction model) {
        // getLines must hold at least two entries, or get(1) throws.
        PlaceholderUtil.into(binding.imgCover.getContext(), model.getImages().getPlaceholder(), model.getImages().getImage300(), binding.imgCover);

        binding.tvLine1.setText(model.getLines().get(0));
        binding.tvLine2.setText(model.getLines().get(1));

        if (model instanceof TtxModel) {
            TtxModel ttxModel = (TtxModel) model;

            // An image300 value that is empty or shorter than 3 characters is treated as no image,
            // and the cover becomes a solid bitmap of the model's colour. If that colour fails to
            // parse, colorPrimary is used instead.
            if (ttxModel.getImages().getImage300().isEmpty() || ttxModel.getImages().getImage300().length() < 3) {
                try {
                    Glide.with(binding.imgCover.getContext()).load(BitmapHelper.fromColor(Color.parseColor(ttxModel.getColor()))).into(binding.imgCover);
                } catch (Exception e) {
                    Glide.with(binding.imgCover.getContext()).load(BitmapHelper.fromColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.colorPrimary))).into(binding.imgCover);

                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Selection changes nothing on this item.
     */
    @Override
    public void onSelectCompleted(boolean selected) {

    }
}
