/*
 * Binds one long-rectangle curation item in grid form: a cover image in a card frame, a dim
 * overlay view and up to two caption lines. onBindViewHolder runs the base binding, resets the
 * cover, tags the model with its source page, then styles the cover, lays out and colors the
 * caption, loads image and text, and finally wires the click and long-click listeners. Every
 * styling value is read from CurationPagesMetadata using the holder's isOnMorePage flag. Both
 * text-position branches set caption colors, padding and constraints, so a reused holder does not
 * keep the previous item's layout.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.longRectangle;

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
import com.beldetia.radio.mobile.app.studioeast.databinding.CurationItemLongRectangleBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.image.BitmapHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.ShadowHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

public class LongRectangleGridHolder extends BaseCurationItemHolder {

    /**
     * Holds the inflated item views; it is assigned once in the private constructor and read by
     * every setup method.
     */
    CurationItemLongRectangleBinding binding;

    public LongRectangleGridHolder(ViewGroup parent) {
        this(parent, false);
    }

    public LongRectangleGridHolder(ViewGroup parent, boolean isOnMorePage) {
        // Inflates with attachToRoot false because the RecyclerView attaches the item view itself.
        this(CurationItemLongRectangleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isOnMorePage);
    }

    private LongRectangleGridHolder(CurationItemLongRectangleBinding binding, boolean isOnMorePage) {
        super(binding.getRoot(), isOnMorePage);
        this.binding = binding;
        // Only the first caption line is made bold; the second keeps the layout's font.
        FontHelper.Bold(binding.getRoot().getContext(), binding.tvLine1);
    }


    @Override
    public void onSelectCompleted(boolean isMultiSelect) {

    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata, ModelWithAction modelWithAction, int lineNumber, View.OnClickListener onCoverClickListener, View.OnClickListener onPlayClickListener, CurationAdapter.CurationListener curationListener) {
        super.onBindViewHolder(curationPagesMetadata, modelWithAction, lineNumber, onCoverClickListener, onPlayClickListener, curationListener);

        // Loads the bg_blur drawable into the cover before bindData starts the item's own image
        // load, so the cover is reset on each bind.
        Glide.with(binding.imgCover).load(R.drawable.bg_blur).into(binding.imgCover);

        // The shared model is tagged with this page's id and the "CurationPageContent" source type
        // before the listeners below can act on it.
        modelWithAction.setSourceContentId(curationPagesMetadata.getCurationPageId());
        modelWithAction.setSourceContentType("CurationPageContent");

        DisplayMetrics displayMetrics = curationListener.getBaseActivity().getResources().getDisplayMetrics();

        setupImageCover(curationPagesMetadata, displayMetrics);
        setupInfoText(curationPagesMetadata, modelWithAction, displayMetrics, lineNumber);
        bindData(modelWithAction);

        binding.cardFrame.setOnClickListener(onCoverClickListener);
        binding.imgCover.setOnClickListener(onCoverClickListener);

        // Both long-click handlers return true to consume the event, so a long press does not also
        // fire the cover click.
        binding.cardFrame.setOnLongClickListener(v -> {
            modelWithAction.onLongClick(curationListener.getBaseActivity());
            return true;
        });

        binding.imgCover.setOnLongClickListener(v -> {
            modelWithAction.onLongClick(curationListener.getBaseActivity());
            return true;
        });

    }


    private void setupImageCover(CurationPagesMetadata curationPagesMetadata, DisplayMetrics displayMetrics) {

        // setup Shadow
        int shadowGap= 0;
        // A shadow gap is only used for rounded images: 4dp when the grid span is 4 or more,
        // otherwise 6dp; unrounded images pass 0.
        if (curationPagesMetadata.isImgRounded(isOnMorePage)){
            shadowGap = PixelHelper.dpToPixel(getGridSpan(curationPagesMetadata.getLayout(isOnMorePage)) >= 4 ? 4 : 6, displayMetrics);
        }
        ShadowHelper.setupShadow(curationPagesMetadata, shadowGap, isOnMorePage, binding.cardFrame, binding.imgCover, binding.viewDim);



        ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) binding.viewDim.getLayoutParams());

        // setup Outline
        if (curationPagesMetadata.isImgOutline(isOnMorePage)) {
            int borderWidth = PixelHelper.dpToPixel(1, displayMetrics);
            layoutParams.setMargins(borderWidth, borderWidth, borderWidth, borderWidth);
            binding.imgCover.setBorderWidth((float) borderWidth);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
            binding.imgCover.setBorderWidth(0f);
        }

    }


    private void setupInfoText(CurationPagesMetadata curationPagesMetadata, ModelWithAction modelWithAction, DisplayMetrics displayMetrics, int lineNumber) {

        int activeGravity;
        // Unknown text-align values fall through to centered text.
        switch (curationPagesMetadata.getTextAlign(isOnMorePage)) {
            case "right":
                activeGravity = Gravity.END;
                break;
            case "left":
                activeGravity = Gravity.START;
                break;
            default:
            case "center":
                activeGravity = Gravity.CENTER;
                break;
        }
        binding.tvLine1.setGravity(activeGravity);
        binding.tvLine2.setGravity(activeGravity);

        setupInfoSize(curationPagesMetadata.getLayout(isOnMorePage));
        setupTextVisibility(lineNumber);
        ConstraintLayout.LayoutParams textContainerLayoutParams = ((ConstraintLayout.LayoutParams) binding.textContainer.getLayoutParams());
        switch (curationPagesMetadata.getTextPosition(isOnMorePage)) {
            // Inside text shows the dim overlay behind the caption and anchors the caption
            // container to the cover according to the vertical align value.
            case "inside":
                binding.viewDim.setVisibility(View.VISIBLE);

                setupImageOverly(modelWithAction);

                // 4dp of padding; "top" and "bottom" apply it on all four sides, while "middle"
                // applies it only left and right.
                int thirtyPixel = PixelHelper.dpToPixel(4, displayMetrics);
                switch (curationPagesMetadata.getTextVertAlign(isOnMorePage)) {
                    case "top":
                        textContainerLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textContainerLayoutParams.topToTop = binding.imgCover.getId();
                        textContainerLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textContainerLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;

                        binding.textContainer.setPadding(thirtyPixel, thirtyPixel, thirtyPixel, thirtyPixel);

                        break;
                    case "bottom":
                        textContainerLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textContainerLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                        textContainerLayoutParams.bottomToBottom = binding.imgCover.getId();
                        textContainerLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;

                        binding.textContainer.setPadding(thirtyPixel, thirtyPixel, thirtyPixel, thirtyPixel);

                        break;
                    // Anchoring both top and bottom to the cover centers the caption vertically;
                    // unknown vertical align values land here.
                    case "middle":
                    default:
                        textContainerLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textContainerLayoutParams.topToTop = binding.imgCover.getId();
                        textContainerLayoutParams.bottomToBottom = binding.imgCover.getId();
                        textContainerLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;

                        binding.textContainer.setPadding(thirtyPixel, 0, thirtyPixel, 0);

                        break;
                }

                break;
            // Outside text hides the overlay and places the caption below the cover; unknown text
            // positions land here.
            case "outside":
            default:
                binding.viewDim.setVisibility(View.GONE);

                // Top padding is 4dp unless there are no caption lines; bottom padding is 8dp only
                // when a shadow is shown and lines exist, otherwise 0.
                binding.textContainer.setPadding(
                        0,
                        lineNumber == 0 ? 0 : PixelHelper.dpToPixel(4, displayMetrics),
                        0,
                        lineNumber == 0 ? 0 : (curationPagesMetadata.isShowShadow(isOnMorePage) ? PixelHelper.dpToPixel(8, displayMetrics) : 0)
                );

                textContainerLayoutParams.topToBottom = binding.imgCover.getId();
                textContainerLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                textContainerLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                textContainerLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                // The theme text color is restored here because the inside branch sets the
                // captions to white.
                binding.tvLine1.setTextColor(ThemeHelper.getColorAttr(binding.getRoot().getContext(), R.attr.colorText1));
                binding.tvLine2.setTextColor(ThemeHelper.getColorAttr(binding.getRoot().getContext(), R.attr.colorText1));

                break;
        }

    }


    /**
     * Maps a layout name to its column count: "grid" counts as 3, and "grid-1" or any unknown
     * layout gives 1.
     */
    private int getGridSpan(String layout) {
        switch (layout) {
            case "grid-2":
                return 2;
            case "grid":
            case "grid-3":
                return 3;
            case "grid-4":
                return 4;
            default:
            case "grid-1":
                return 1;
        }
    }

    /**
     * Text shrinks as columns grow: spans 1 and 2 use 14sp, span 3 uses 13sp, and span 4 uses
     * 12sp.
     */
    private void setupInfoSize(String layout) {
        int gridSpan = getGridSpan(layout);
        if (gridSpan < 3) {
            binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        } else if (gridSpan == 3) {
            binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        } else {
            binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
    }

    /**
     * 0 hides both lines and 1 shows only the first; 2 and any other value show both.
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
            default:
            case 2:
                binding.tvLine1.setVisibility(View.VISIBLE);
                binding.tvLine2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Starts with a black overlay and white captions, then lets a TtxModel replace the overlay
     * with its own color when that string is longer than one character.
     */
    private void setupImageOverly(ModelWithAction modelWithAction) {
        binding.viewDim.setImageBitmap(BitmapHelper.fromColor(Color.BLACK));

        binding.tvLine1.setTextColor(Color.WHITE);
        binding.tvLine2.setTextColor(Color.WHITE);

        if (modelWithAction instanceof TtxModel) {
            TtxModel ttxModel = (TtxModel) modelWithAction;
            try {
                binding.viewDim.setImageBitmap(ttxModel.getColor().length() > 1 ? BitmapHelper.fromColor(Color.parseColor(ttxModel.getColor())) : BitmapHelper.fromColor(Color.BLACK));
            } catch (Exception ex) {
                // If the color string cannot be parsed, the black overlay set earlier stays in
                // place.
                ex.printStackTrace();
            }
        }
    }


    /*
        Set Data
     */

    private void bindData(ModelWithAction modelWithAction) {
        // Loads the 300-size image with its placeholder into the cover; this request is issued
        // after the bg_blur load in onBindViewHolder.
        PlaceholderUtil.into(
                binding.imgCover.getContext(),
                modelWithAction.getImages().getPlaceholder(),
                modelWithAction.getImages().getImage300(),
                binding.imgCover
        );

        // Both indices are read, so the model's lines list must hold at least two entries.
        binding.tvLine1.setText(modelWithAction.getLines().get(0));
        binding.tvLine2.setText(modelWithAction.getLines().get(1));

        if (modelWithAction instanceof TtxModel) {
            TtxModel ttxModel = (TtxModel) modelWithAction;
            // When a TtxModel's 300-size image string is shorter than three characters, the cover
            // is loaded with a solid bitmap of the model's color instead.
            if (ttxModel.getImages().getImage300().isEmpty() || ttxModel.getImages().getImage300().length() < 3) {
                try {
                    Glide.with(binding.imgCover.getContext())
                            .load(BitmapHelper.fromColor(Color.parseColor(ttxModel.getColor())))
                            .into(binding.imgCover);

                } catch (Exception e) {
                    // If the model's color cannot be parsed, the app's primary color is used for
                    // the solid cover.
                    Glide.with(binding.imgCover.getContext())
                            .load(BitmapHelper.fromColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.colorPrimary)))
                            .into(binding.imgCover);
                    e.printStackTrace();
                }
            }
        }
    }
}
