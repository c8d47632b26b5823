/*
 * Renders one curation item as a rectangular cover with up to two text lines, styled from the
 * section's metadata. A bind first loads a blur drawable into the cover and records the curation
 * page as the model's source. It then sets the cover's shadow, outline and aspect ratio, and the
 * text's alignment, size, visibility and position. Last it loads the image, text and radio status
 * badge and attaches the click handlers. Holders are recycled, so each setup step writes its
 * properties in every branch. The isOnMorePage flag goes to the metadata getters, and isSingleView
 * picks the larger image and a size-based aspect ratio.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.rectangle;

import android.graphics.Color;
import android.text.TextUtils;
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
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.databinding.CurationItemRectangleBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.image.BitmapHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.ShadowHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

public class RectangleDescriptionGridHolder extends BaseCurationItemHolder {
    CurationItemRectangleBinding binding;
    /**
     * When true, the cover loads the 640 image instead of the 300 one and takes its aspect ratio
     * from the metadata size.
     */
    boolean isSingleView;

    /**
     * Settings made here are never reset on bind, so they hold for every item this holder shows:
     * the second line wraps to at most 10 lines with an end ellipsis, and the first line is bold.
     */
    private RectangleDescriptionGridHolder(CurationItemRectangleBinding binding, boolean isOnMorePage, boolean isSingleView) {
        super(binding.getRoot(), isOnMorePage);
        this.binding = binding;
        this.isSingleView = isSingleView;

        binding.tvLine2.setSingleLine(false);
        binding.tvLine2.setMaxLines(10);
        binding.tvLine2.setEllipsize(TextUtils.TruncateAt.END);
        FontHelper.Bold(binding.getRoot().getContext(), binding.tvLine1);
    }

    /**
     * Shorthand for a holder that is neither single view nor on the more page.
     */
    public RectangleDescriptionGridHolder(ViewGroup parent) {
        this(parent, false);
    }

    /**
     * Always passes isOnMorePage as false.
     */
    public RectangleDescriptionGridHolder(ViewGroup parent, boolean isSingleView) {
        this(parent, false, isSingleView);
    }


    public RectangleDescriptionGridHolder(ViewGroup parent, boolean isOnMorePage, boolean isSingleView) {
        // The binding is inflated with attachToRoot false because the RecyclerView attaches the
        // item view itself.
        this(CurationItemRectangleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isOnMorePage, isSingleView);
    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata, ModelWithAction model, int lineNumber, View.OnClickListener onCoverClick, View.OnClickListener onPlayClick, CurationAdapter.CurationListener curationListener) {
        super.onBindViewHolder(curationPagesMetadata, model, lineNumber, onCoverClick, onPlayClick, curationListener);
        // A cover request into the same view replaces the previous one, so a recycled cover shows
        // this drawable before the item's own image is set.
        Glide.with(binding.imgCover)
                .load(R.drawable.bg_blur)
                .into(binding.imgCover);

        // The source id and type are written onto the model itself, so they remain set after this
        // holder is recycled.
        model.setSourceContentId(curationPagesMetadata.getCurationPageId());
        model.setSourceContentType("CurationPageContent");

        // These metrics drive every dp-to-pixel conversion in this bind.
        DisplayMetrics displayMetrics = curationListener.getBaseActivity().getResources().getDisplayMetrics();
        setupImageCover(curationPagesMetadata, displayMetrics);
        setupInfoText(curationPagesMetadata, model, displayMetrics, lineNumber);

        // bindData runs after setupInfoText, so a TtxModel color loaded into the cover replaces
        // the image chosen just before it.
        bindData(model);

        binding.cardFrame.setOnClickListener(onCoverClick);
        binding.imgCover.setOnClickListener(onCoverClick);

        // Returning true consumes the long press, so the click listener does not also fire. The
        // cover carries the same pair of handlers as the card.
        binding.cardFrame.setOnLongClickListener(v -> {
            model.onLongClick(curationListener.getBaseActivity());
            return true;
        });

        binding.imgCover.setOnLongClickListener(v -> {
            model.onLongClick(curationListener.getBaseActivity());
            return true;
        });
    }

    private void setupImageCover(CurationPagesMetadata curationPagesMetadata, DisplayMetrics displayMetrics) {
        int gridSize = getGridSpan(curationPagesMetadata.getLayout(false));
        // Rounded covers get a 4dp radius when the grid has 4 or more columns and 6dp otherwise,
        // for example 4dp for "grid-4" and 6dp for "grid-2"; unrounded covers get 0.
        ShadowHelper.setupShadow(curationPagesMetadata, curationPagesMetadata.isImgRounded(isOnMorePage) ? PixelHelper.dpToPixel(gridSize >= 4 ? 4 : 6, displayMetrics) : 0,
                isOnMorePage, binding.cardFrame, binding.imgCover, binding.viewDim);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.viewDim.getLayoutParams();
        // The outline is a 1dp border on the cover, and the dim view is inset by the same 1dp so
        // it stays inside that border.
        if (curationPagesMetadata.isImgOutline(isOnMorePage)) {
            int sizeInPx = PixelHelper.dpToPixel(1, displayMetrics);
            params.setMargins(sizeInPx, sizeInPx, sizeInPx, sizeInPx);
            binding.imgCover.setBorderWidth((float) sizeInPx);
        } else {
            params.setMargins(0, 0, 0, 0);
            binding.imgCover.setBorderWidth(0f);
        }


        // Only single-view holders change the ratio, given as width:height. For example, "small"
        // makes the height 5/16 of the width, and any unknown size uses 16:9.
        if (isSingleView) {
            ConstraintLayout.LayoutParams imageParams = (ConstraintLayout.LayoutParams) binding.imgCover.getLayoutParams();

            switch (curationPagesMetadata.getSize(false)) {
                case "extra-small":
                    imageParams.dimensionRatio = "16:3";
                    break;
                case "small":
                    imageParams.dimensionRatio = "16:5";
                    break;
                case "large":
                    imageParams.dimensionRatio = "16:12";
                    break;
                case "medium":
                default:
                    imageParams.dimensionRatio = "16:9";
                    break;
            }
        }
    }

    private void setupInfoText(CurationPagesMetadata curationPagesMetadata, ModelWithAction model, DisplayMetrics displayMetrics, int lineNumber) {
        // Both lines always share one gravity; any unknown value centres them.
        switch (curationPagesMetadata.getTextAlign(isOnMorePage)) {
            case "left":
                binding.tvLine1.setGravity(Gravity.START);
                binding.tvLine2.setGravity(Gravity.START);
                break;
            case "right":
                binding.tvLine1.setGravity(Gravity.END);
                binding.tvLine2.setGravity(Gravity.END);
                break;
            case "center":
            default:
                binding.tvLine1.setGravity(Gravity.CENTER);
                binding.tvLine2.setGravity(Gravity.CENTER);
                break;
        }


        setupInfoSize(curationPagesMetadata.getLayout(false));

        setupTextVisibility(lineNumber);


        ConstraintLayout.LayoutParams textContainer = (ConstraintLayout.LayoutParams) binding.textContainer.getLayoutParams();
        // Each branch resets all the constraints it uses to UNSET or the cover id, because a recycled
        // holder may still hold the other branch's anchors.
        switch (curationPagesMetadata.getTextPosition(isOnMorePage)) {
            // With the text over the image, the dim view is shown behind it and the text turns
            // white. Padding is 4dp on every side, except in the middle position, which keeps only
            // the side padding.
            case "inside":
                binding.viewDim.setVisibility(View.VISIBLE);
                setupImageOverly(model);

                int padding = PixelHelper.dpToPixel(4, displayMetrics);
                switch (curationPagesMetadata.getTextVertAlign(isOnMorePage)) {
                    case "top":
                        textContainer.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textContainer.topToTop = binding.imgCover.getId();
                        textContainer.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textContainer.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(padding, padding, padding, padding);
                        break;
                    case "bottom":
                        textContainer.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textContainer.topToTop = ConstraintLayout.LayoutParams.UNSET;
                        textContainer.bottomToBottom = binding.imgCover.getId();
                        textContainer.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(padding, padding, padding, padding);
                        break;
                    // Anchoring both top and bottom to the cover centres the text container
                    // vertically on it.
                    case "middle":
                    default:
                        textContainer.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textContainer.topToTop = binding.imgCover.getId();
                        textContainer.bottomToBottom = binding.imgCover.getId();
                        textContainer.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(padding, 0, padding, 0);
                        break;
                }
                break;
            // With the text below the cover, side padding is 8dp only when the shadow is shown.
            // The top padding is 4dp and the bottom 8dp (shadow) or 0, and both drop to 0 when no
            // lines are shown. For example, 2 lines with a shadow give 8, 4, 8, 8 dp, and 0 lines
            // give 8, 0, 8, 0.
            case "outside":
            default:
                binding.viewDim.setVisibility(View.GONE);
                binding.textContainer.setPadding(
                        curationPagesMetadata.isShowShadow(isOnMorePage) ? PixelHelper.dpToPixel(8, displayMetrics) : 0,
                        lineNumber == 0 ? 0 : PixelHelper.dpToPixel(4, displayMetrics),
                        curationPagesMetadata.isShowShadow(isOnMorePage) ? PixelHelper.dpToPixel(8, displayMetrics) : 0,
                        lineNumber == 0 ? 0 : (curationPagesMetadata.isShowShadow(isOnMorePage) ? PixelHelper.dpToPixel(8, displayMetrics) : 0));

                textContainer.topToBottom = binding.imgCover.getId();
                textContainer.topToTop = ConstraintLayout.LayoutParams.UNSET;
                textContainer.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                textContainer.bottomToTop = ConstraintLayout.LayoutParams.UNSET;

                // The theme text color is set again here because the inside branch leaves the
                // lines white on recycled holders.
                binding.tvLine1.setTextColor(ThemeHelper.getColorAttr(binding.getRoot().getContext(), R.attr.colorText1));
                binding.tvLine2.setTextColor(ThemeHelper.getColorAttr(binding.getRoot().getContext(), R.attr.colorText1));
                break;
        }
    }

    /**
     * Maps the layout to a column count for sizing within this holder: "grid" and "grid-3" give 3,
     * and "grid-1" or any unknown value gives 1.
     */
    private int getGridSpan(String layout) {
        switch (layout) {
            case "grid":
                return 3;
            case "grid-2":
                return 2;
            case "grid-3":
                return 3;
            case "grid-4":
                return 4;
            case "grid-1":
            default:
                return 1;
        }
    }

    /**
     * The text shrinks as columns increase: 1 or 2 columns give 14sp, 3 give 13sp, and 4 give
     * 12sp.
     */
    private void setupInfoSize(String layout) {
        int gridSize = getGridSpan(layout);

        if (gridSize < 3) {
            binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (gridSize == 3) {
            binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        } else {
            binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
    }

    /**
     * A count of 0 hides both lines, 1 shows only the first, and 2 or any other value shows both.
     */
    private void setupTextVisibility(int lineNumber) {
        switch (lineNumber) {
            case 0:
                binding.tvLine1.setVisibility(View.GONE);
                binding.tvLine2.setVisibility(View.GONE);
                break;
            case 1:
                binding.tvLine1.setVisibility(View.VISIBLE);
                binding.tvLine2.setVisibility(View.GONE);
                break;
            case 2:
            default:
                binding.tvLine1.setVisibility(View.VISIBLE);
                binding.tvLine2.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setupImageOverly(ModelWithAction model) {
        // Black is set before the model color is tried, so it stays as the overlay when the color
        // is one character or shorter or fails to parse.
        binding.viewDim.setImageBitmap(BitmapHelper.fromColor(Color.BLACK));
        binding.tvLine1.setTextColor(Color.WHITE);
        binding.tvLine2.setTextColor(Color.WHITE);
        if (model instanceof TtxModel) {
            TtxModel ttx = ((TtxModel) model);

            try {
                binding.viewDim.setImageBitmap(
                        ttx.getColor().length() > 1 ? BitmapHelper.fromColor(Color.parseColor(ttx.getColor())) : BitmapHelper.fromColor(Color.BLACK));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void bindData(ModelWithAction model) {
        // The image is chosen by isSingleView: the 640 version for single view, the 300 version
        // otherwise.
        PlaceholderUtil.into(binding.imgCover.getContext(), model.getImages().getPlaceholder(),
                isSingleView ? model.getImages().getImage640() : model.getImages().getImage300(),
                binding.imgCover);

        // The lines are read at indexes 0 to 2. The second text line shows lines[2] when it is
        // longer than one character and falls back to lines[1] otherwise.
        binding.tvLine1.setText(model.getLines().get(0));
        if (model.getLines().get(2).length() > 1) {
            binding.tvLine2.setText(model.getLines().get(2));
        } else {
            binding.tvLine2.setText(model.getLines().get(1));
        }

        if (model instanceof TtxModel) {
            TtxModel ttxData = ((TtxModel) model);

            // A TtxModel whose 300 image is under 3 characters gets a cover of solid color from
            // its color string; if parsing fails, it uses colorPrimary instead.
            if (ttxData.getImages().getImage300().isEmpty() || ttxData.getImages().getImage300().length() < 3) {
                try {
                    Glide.with(binding.imgCover.getContext())
                            .load(BitmapHelper.fromColor(Color.parseColor(ttxData.getColor())))
                            .into(binding.imgCover);
                } catch (Exception e) {
                    Glide.with(binding.imgCover.getContext())
                            .load(BitmapHelper.fromColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.colorPrimary)))
                            .into(binding.imgCover);

                    e.printStackTrace();
                }
            }
        }

        // category 4 is radio content
        if (ModelContract.getCategoryInt(model.getContentTypeString()) == 4) {
            // The cast relies on category 4 content always being a Radio instance.
            Radio data = ((Radio) model);
            // A manual status of "1" shows a red LIVE badge, and any other value shows a grey OFF
            // badge. Without a manual status, the badge is hidden.
            if (data.isStreamStatManual()) {
                if (data.getStat_stream_manual().equals("1")) {
                    binding.tvStatStream.setText("LIVE");
                    binding.tvStatStream.setBackgroundResource(R.drawable.background_badge_red);
                } else {
                    binding.tvStatStream.setText("OFF");
                    binding.tvStatStream.setBackgroundResource(R.drawable.background_badge_grey);
                }

                binding.tvStatStream.setVisibility(View.VISIBLE);
            } else {
                binding.tvStatStream.setVisibility(View.GONE);
            }

        } else {
            // The badge is hidden for every non-radio item so a recycled holder does not keep a
            // previous radio's badge.
            binding.tvStatStream.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSelectCompleted(boolean isSelected) {

    }
}
