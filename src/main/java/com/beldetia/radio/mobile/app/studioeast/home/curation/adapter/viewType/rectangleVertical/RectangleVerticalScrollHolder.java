/*
 * Binds one curation item as a cover image sized to a fraction of the screen, with up to two text
 * lines placed under it or over it. onBindViewHolder runs the base bind and sets a blur drawable
 * on the cover. It tags the model with its source, then applies cover sizing, shadow and outline,
 * and text alignment, size, visibility and placement. It then loads the model's image and text and
 * wires click and long-click on both the frame and the cover. Every layout choice comes from
 * CurationPagesMetadata, read with the base class's isOnMorePage flag.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.rectangleVertical;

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
import com.beldetia.radio.mobile.app.studioeast.databinding.CurationItemRectangleVertScrollBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.image.BitmapHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.ShadowHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

public class RectangleVerticalScrollHolder extends BaseCurationItemHolder {
    /**
     * Views inflated once per holder and reused on every bind.
     */
    private CurationItemRectangleVertScrollBinding binding;

    private RectangleVerticalScrollHolder(CurationItemRectangleVertScrollBinding binding, boolean isOnMorePage) {
        super(binding.getRoot(), isOnMorePage);
        this.binding = binding;
        FontHelper.Bold(binding.getRoot().getContext(), binding.tvLine1);
    }

    public RectangleVerticalScrollHolder(ViewGroup parent) {
        this(parent, false);
    }

    /**
     * The view is inflated with attachToRoot false, leaving the parent to attach it.
     */
    public RectangleVerticalScrollHolder(ViewGroup parent, boolean isOnMorePage) {
        this(CurationItemRectangleVertScrollBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isOnMorePage);
    }

    @Override
    public void onBindViewHolder(final CurationPagesMetadata curationPagesMetadata, final ModelWithAction model, int lineNumber, View.OnClickListener onCoverClick, View.OnClickListener onPlayClick, CurationAdapter.CurationListener curationListener) {
        super.onBindViewHolder(curationPagesMetadata, model, lineNumber, onCoverClick, onPlayClick, curationListener);

        // The blur drawable goes into the cover first, and bindData later loads the model's own
        // image into the same view.
        Glide.with(binding.imgCover).load(R.drawable.bg_blur).into(binding.imgCover);

        // Records the curation page as the source of this model, with a fixed source type string.
        model.setSourceContentId(curationPagesMetadata.getCurationPageId());
        model.setSourceContentType("CurationPageContent");

        // In landscape, heightPixels is used as the width base, so the short side of the screen
        // sizes the cover in both orientations.
        DisplayMetrics dm = curationListener.getBaseActivity().getResources().getDisplayMetrics();
        setupImageCover(curationPagesMetadata, dm, curationListener.getBaseActivity().getResources().getConfiguration().orientation);
        setupInfoText(curationPagesMetadata, model, dm, lineNumber);

        bindData(model);

        binding.cardFrame.setOnClickListener(onCoverClick);
        binding.imgCover.setOnClickListener(onCoverClick);

        // Returning true consumes the long press, so the normal click listener does not also fire.
        binding.cardFrame.setOnLongClickListener(v -> {
            model.onLongClick(curationListener.getBaseActivity());
            return true;
        });

        binding.imgCover.setOnLongClickListener(v -> {
            model.onLongClick(curationListener.getBaseActivity());
            return true;
        });
    }

    /**
     * Selection changes have no visible effect on this item type.
     */
    @Override
    public void onSelectCompleted(boolean isSelected) {

    }

    private void setupImageCover(CurationPagesMetadata curationPagesMetadata, DisplayMetrics dm, int orientation) {
        // Example: a portrait screen 1080 px wide with size "medium" gives a cover 360 px wide and
        // a padding of 5 dp.
        int width = orientation == Configuration.ORIENTATION_PORTRAIT ? dm.widthPixels : dm.heightPixels;
        int padding = 0;
        // Any unknown size string falls into default and then through to "medium"; a null size
        // throws NullPointerException in a String switch.
        switch (curationPagesMetadata.getSize(isOnMorePage)) {
            case "extra-small":
                width = width / 5;
                padding = 4;
                break;
            case "small":
                width = width / 4;
                padding = 4;
                break;
            default:
            case "medium":
                width = width / 3;
                padding = 5;
                break;
            case "large":
                width = width / 2;
                padding = 6;
                break;
        }

        // Only the width is set here; the height comes from the layout.
        binding.imgCover.getLayoutParams().width = width;

        // The padding is converted from dp to pixels and passed only when the image is rounded;
        // otherwise 0 is passed.
        ShadowHelper.setupShadow(
                curationPagesMetadata,
                curationPagesMetadata.isImgRounded(isOnMorePage) ? PixelHelper.dpToPixel(padding, dm) : 0,
                isOnMorePage,
                binding.cardFrame,
                binding.imgCover,
                binding.viewDim
        );

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.viewDim.getLayoutParams();
        if (curationPagesMetadata.isImgOutline(isOnMorePage)) {
            // A 1 dp border in pixels is used both as the border stroke and as the inset of the
            // dim overlay, so the overlay sits inside the border.
            int borderWidth = PixelHelper.dpToPixel(1.0F, dm);

            // Inset the dim overlay and draw the cover border
            params.setMargins(
                    borderWidth,
                    borderWidth,
                    borderWidth,
                    borderWidth
            );
            binding.imgCover.setBorderWidth((float) borderWidth);
        } else {
            // Margins and border are reset to zero so a reused holder does not keep an outline
            // from an earlier bind.
            params.setMargins(
                    0,
                    0,
                    0,
                    0
            );
            binding.imgCover.setBorderWidth(0.0F);
        }
    }

    private void setupInfoText(CurationPagesMetadata curationPagesMetadata, ModelWithAction model, DisplayMetrics dm, int lineNumber) {
        int alignText;
        // Unknown or missing-case alignment strings fall through to center.
        switch (curationPagesMetadata.getTextAlign(isOnMorePage)) {
            case "left":
                alignText = Gravity.START;
                break;
            case "right":
                alignText = Gravity.END;
                break;
            default:
            case "center":
                alignText = Gravity.CENTER;
                break;
        }
        binding.tvLine1.setGravity(alignText);
        binding.tvLine2.setGravity(alignText);

        // Text size follows the same size key as the cover width, so small covers get small text.
        setupInfoSize(curationPagesMetadata.getSize(isOnMorePage));

        setupTextVisibility(lineNumber);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.textContainer.getLayoutParams();

        switch (curationPagesMetadata.getTextPosition(isOnMorePage)) {
            case "inside":
                binding.viewDim.setVisibility(View.VISIBLE);

                setupImageOverly(model);

                int dp4 = PixelHelper.dpToPixel(4.0F, dm);
                // "top" anchors only the container's top to the cover top, "bottom" only its
                // bottom, and "middle" anchors both, which centers it; unknown values act as
                // middle.
                switch (curationPagesMetadata.getTextVertAlign(isOnMorePage)) {
                    case "top":
                        params.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        params.topToTop = binding.imgCover.getId();
                        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                        params.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        // Top and bottom placements pad 4 dp on every side, while middle pads only
                        // left and right.
                        binding.textContainer.setPadding(dp4, dp4, dp4, dp4);
                        break;
                    default:
                    case "middle":
                        params.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        params.topToTop = binding.imgCover.getId();
                        params.bottomToBottom = binding.imgCover.getId();
                        params.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(dp4, 0, dp4, 0);
                        break;
                    case "bottom":
                        params.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        params.topToTop = ConstraintLayout.LayoutParams.UNSET;
                        params.bottomToBottom = binding.imgCover.getId();
                        params.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(dp4, dp4, dp4, dp4);
                        break;
                }
                break;
            default:
            case "outside":
                binding.viewDim.setVisibility(View.GONE);
                // Example: with two lines and shadow on, the padding is 4 dp on top and 8 dp at
                // the bottom; with lineNumber 0 all padding is zero.
                binding.textContainer.setPadding(0, lineNumber == 0 ? 0 : PixelHelper.dpToPixel(4.f, dm), 0,
                        lineNumber == 0 || !curationPagesMetadata.isShowShadow(isOnMorePage) ? 0 : PixelHelper.dpToPixel(8f, dm)
                );
                // topToTop is reset here, so a holder that was bound as "inside" before keeps only
                // one top anchor.
                params.topToTop = ConstraintLayout.LayoutParams.UNSET;
                // The text container is placed directly below the cover.
                params.topToBottom = binding.imgCover.getId();
                params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                params.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                // The theme text colour is restored here because the inside branch sets the text
                // to white.
                binding.tvLine1.setTextColor(ThemeHelper.getColorAttr(binding.getRoot().getContext(), R.attr.colorText1));
                binding.tvLine2.setTextColor(ThemeHelper.getColorAttr(binding.getRoot().getContext(), R.attr.colorText1));
                break;
        }
    }

    /**
     * Sizes map to 11, 12, 13 and 14 sp; unknown values use the 13 sp medium size.
     */
    private void setupInfoSize(String size) {
        switch (size) {
            case "extra-small":
                binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                break;
            case "small":
                binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;
            default:
            case "medium":
                binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                break;
            case "large":
                binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
        }
    }

    private void setupTextVisibility(int lineNumber) {
        // 0 hides both lines and 1 shows only the first; any other value, negatives included,
        // shows both.
        switch (lineNumber) {
            case 0:
                binding.tvLine1.setVisibility(View.GONE);
                binding.tvLine2.setVisibility(View.GONE);
                break;
            case 1:
                binding.tvLine1.setVisibility(View.VISIBLE);
                binding.tvLine2.setVisibility(View.GONE);
                break;
            default:
            case 2:
                binding.tvLine1.setVisibility(View.VISIBLE);
                binding.tvLine2.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setupImageOverly(ModelWithAction model) {
        // A black overlay and white text are set first, so they remain if the model is not a
        // TtxModel or its colour cannot be used.
        binding.viewDim.setImageBitmap(BitmapHelper.fromColor(Color.BLACK));
        binding.tvLine1.setTextColor(Color.WHITE);
        binding.tvLine2.setTextColor(Color.WHITE);

        if (model instanceof TtxModel) {
            TtxModel ttxModel = (TtxModel) model;

            try {
                // Only a colour string longer than one character is parsed. A parse failure, or a
                // null colour, is caught, and the black overlay set above stays in place.
                binding.viewDim.setImageBitmap(ttxModel.getColor().length() > 1 ? BitmapHelper.fromColor(Color.parseColor(ttxModel.getColor())) : BitmapHelper.fromColor(Color.BLACK));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void bindData(ModelWithAction model) {
        // Loads the 300 image into the cover, showing the model's placeholder while it loads.
        PlaceholderUtil.into(binding.imgCover.getContext(), model.getImages().getPlaceholder(), model.getImages().getImage300(), binding.imgCover);

        // The lines list needs at least two entries; otherwise get(1) throws
        // IndexOutOfBoundsException.
        binding.tvLine1.setText(model.getLines().get(0));
        binding.tvLine2.setText(model.getLines().get(1));

        if (model instanceof TtxModel) {
            TtxModel ttxModel = (TtxModel) model;
            // An image300 value shorter than three characters counts as no image, and the cover is
            // filled with the model's colour instead.
            if (ttxModel.getImages().getImage300().isEmpty() ||
                    ttxModel.getImages().getImage300().length() < 3) {
                try {
                    Glide.with(binding.imgCover.getContext()).load(BitmapHelper.fromColor(Color.parseColor(ttxModel.getColor()))).into(binding.imgCover);
                } catch (Exception e) {
                    // If the colour cannot be parsed, the cover falls back to the app's primary
                    // colour.
                    Glide.with(binding.imgCover.getContext()).load(BitmapHelper.fromColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.colorPrimary))).into(binding.imgCover);
                    e.printStackTrace();
                }
            }
        }
    }
}
