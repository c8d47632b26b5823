/*
 * View holder for one rectangle-vertical card in a grid layout. A bind first lets the base holder
 * run, tags the item with the curation page as its source, styles the cover's shadow and outline,
 * places and colours the text lines, and finally loads the cover image and text. Holders are
 * recycled, so each setup step writes every property it touches in all of its branches, including
 * margins, border width, constraint anchors, colours and visibility. This keeps an earlier bind
 * from leaking into the next one. Clicks and long clicks on both the card frame and the cover go
 * to the same handlers.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.rectangleVertical;

import android.content.Context;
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
import com.beldetia.radio.mobile.app.studioeast.databinding.CurationItemRectangleVertBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.image.BitmapHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.ShadowHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

public class RectangleVerticalGridHolder extends BaseCurationItemHolder {

    /**
     * View binding inflated once per holder; every setup method below writes through it.
     */
    private CurationItemRectangleVertBinding binding;

    /**
     * The first line is made bold once here, so this is not repeated on each bind.
     */
    private RectangleVerticalGridHolder(CurationItemRectangleVertBinding binding, boolean isOnMorePage) {
        super(binding.getRoot(), isOnMorePage);
        this.binding = binding;
        FontHelper.Bold(binding.getRoot().getContext(), binding.tvLine1);
    }

    public RectangleVerticalGridHolder(ViewGroup viewGroup) {
        this(viewGroup, false);
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches item views itself.
     */
    public RectangleVerticalGridHolder(ViewGroup viewGroup, boolean isOnMorePage) {
        this(CurationItemRectangleVertBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false), isOnMorePage);
    }

    @Override
    public void onSelectCompleted(boolean isSelected) {
    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata, ModelWithAction model, int lineNumber, View.OnClickListener onCoverClick, View.OnClickListener onPlayClick, CurationAdapter.CurationListener curationListener) {
        super.onBindViewHolder(curationPagesMetadata, model, lineNumber, onCoverClick, onPlayClick, curationListener);
        // A blurred background drawable is loaded first, so the cover shows something until
        // bindData requests the real image later in this method.
        Glide.with(binding.imgCover).load(R.drawable.bg_blur).into(binding.imgCover);
        // The model is tagged with this curation page id and a fixed source type on every bind,
        // before the click handlers below can use it.
        model.setSourceContentId(curationPagesMetadata.getCurationPageId());
        model.setSourceContentType("CurationPageContent");
        DisplayMetrics metrics = curationListener.getBaseActivity().getResources().getDisplayMetrics();
        setupImageCover(curationPagesMetadata, metrics);
        setupInfoText(curationPagesMetadata, model, metrics, lineNumber);
        bindData(model);

        binding.cardFrame.setOnClickListener(onCoverClick);
        binding.imgCover.setOnClickListener(onCoverClick);

        // Returning true consumes the long press, so a long press on the frame or the cover does
        // not also fire the click listener.
        binding.cardFrame.setOnLongClickListener(v -> {
            model.onLongClick(curationListener.getBaseActivity());
            return true;
        });

        binding.imgCover.setOnLongClickListener(v -> {
            model.onLongClick(curationListener.getBaseActivity());
            return true;
        });
    }

    private void setupImageCover(CurationPagesMetadata curationPagesMetadata, DisplayMetrics metrics) {
        int gridSpan = getGridSpan(curationPagesMetadata.getLayout(false));

        // Shadow elevation is used only for rounded images: 4dp on grids of 4 or more columns and
        // 6dp otherwise. For "grid-3", a rounded cover gets 6dp and a square one gets none.
        int elevation = curationPagesMetadata.isImgRounded(isOnMorePage)
                ? PixelHelper.dpToPixel(gridSpan >= 4 ? 4f : 6f, metrics)
                : 0;
        ShadowHelper.setupShadow(curationPagesMetadata, elevation, isOnMorePage,
                binding.cardFrame, binding.imgCover, binding.viewDim);

        ConstraintLayout.LayoutParams dimOverlayParam = (ConstraintLayout.LayoutParams) binding.viewDim.getLayoutParams();
        // With an outline, the dim overlay is inset by the 1dp border on every side. Without one,
        // margins and border width go back to zero, in case a recycled holder had an outline.
        if (curationPagesMetadata.isImgOutline(isOnMorePage)) {
            int border = PixelHelper.dpToPixel(1f, metrics);
            dimOverlayParam.setMargins(border, border, border, border);
            binding.imgCover.setBorderWidth((float) border);
        } else {
            dimOverlayParam.setMargins(0, 0, 0, 0);
            binding.imgCover.setBorderWidth(0f);
        }
    }

    private void setupInfoText(CurationPagesMetadata curationPagesMetadata, ModelWithAction model, DisplayMetrics metrics, int lineNumber) {
        ConstraintLayout.LayoutParams textParams;
        int textGravity;

        // Both lines share one gravity, and any alignment other than "left" or "right" centres the
        // text.
        switch (curationPagesMetadata.getTextAlign(isOnMorePage)) {
            case "left":
                textGravity = Gravity.START;
                break;
            case "right":
                textGravity = Gravity.END;
                break;
            case "center":
            default:
                textGravity = Gravity.CENTER;
                break;
        }
        binding.tvLine1.setGravity(textGravity);
        binding.tvLine2.setGravity(textGravity);

        // Size follows the layout's column count and visibility follows lineNumber, and both apply
        // whatever the text position.
        setupInfoSize(curationPagesMetadata.getLayout(false));
        setupTextVisibility(lineNumber);

        textParams = (ConstraintLayout.LayoutParams) binding.textContainer.getLayoutParams();

        switch (curationPagesMetadata.getTextPosition(isOnMorePage)) {
            case "outside":
            default:
                binding.viewDim.setVisibility(View.GONE);
                // Below the cover, the top gap is 4dp unless no lines are shown. The bottom gap is
                // 8dp only when lines are shown and the shadow is on, so lineNumber 2 with a
                // shadow gives padding 0, 4dp, 0, 8dp.
                binding.textContainer.setPadding(0,
                        lineNumber == 0 ? 0 : PixelHelper.dpToPixel(4f, metrics),
                        0,
                        lineNumber == 0 || !curationPagesMetadata.isShowShadow(isOnMorePage)
                                ? 0
                                : PixelHelper.dpToPixel(8f, metrics));
                // Anchors the text below the cover and clears the top and bottom anchors that an
                // earlier "inside" bind may have set.
                textParams.topToBottom = binding.imgCover.getId();
                textParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                textParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                textParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                // The colour is taken from the theme again because an "inside" bind on this
                // recycled holder turns the text white.
                binding.tvLine1.setTextColor(ThemeHelper.getColorAttr(binding.getRoot().getContext(), R.attr.colorText1));
                binding.tvLine2.setTextColor(ThemeHelper.getColorAttr(binding.getRoot().getContext(), R.attr.colorText1));
                break;
            case "inside":
                // Inside the cover, the dim overlay is shown and tinted, and setupImageOverly
                // turns the text white.
                binding.viewDim.setVisibility(View.VISIBLE);
                setupImageOverly(model);
                int textPadding = PixelHelper.dpToPixel(4f, metrics);
                // Each vertical alignment sets all four anchors, clearing any that another
                // alignment or the outside case used. Unknown values act like "middle", which pins
                // the top and bottom to the cover to centre the text, with side padding only.
                switch (curationPagesMetadata.getTextVertAlign(isOnMorePage)) {
                    case "top":
                        textParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textParams.topToTop = binding.imgCover.getId();
                        textParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(textPadding, textPadding, textPadding, textPadding);
                        break;
                    case "middle":
                    default:
                        textParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textParams.topToTop = binding.imgCover.getId();
                        textParams.bottomToBottom = binding.imgCover.getId();
                        textParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(textPadding, 0, textPadding, 0);
                        break;
                    case "bottom":
                        textParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                        textParams.bottomToBottom = binding.imgCover.getId();
                        textParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(textPadding, textPadding, textPadding, textPadding);
                        break;
                }
                break;
        }
    }

    /**
     * Column count for a layout string: plain "grid" counts as 3 columns, and any unknown layout
     * counts as 1.
     */
    private int getGridSpan(String layout) {
        switch (layout) {
            case "grid":
            case "grid-3":
                return 3;
            case "grid-4":
                return 4;
            case "grid-2":
                return 2;
            case "grid-1":
            default:
                return 1;
        }
    }

    private void setupInfoSize(String layout) {
        int gridSpan = getGridSpan(layout);
        // Text shrinks as columns grow: 14sp for 1 or 2 columns, 13sp for 3, and 12sp for 4.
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

    private void setupTextVisibility(int lineNumber) {
        // lineNumber 0 hides both lines, 1 shows only the first, and 2 or any other value shows
        // both.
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

    private void setupImageOverly(ModelWithAction modelWithAction) {
        // Black is applied first, so the overlay stays black when the item is not a TtxModel or
        // its colour cannot be parsed.
        binding.viewDim.setImageBitmap(BitmapHelper.fromColor(Color.BLACK));
        binding.tvLine1.setTextColor(Color.WHITE);
        binding.tvLine2.setTextColor(Color.WHITE);

        if (modelWithAction instanceof TtxModel) {
            try {
                TtxModel ttxModel = (TtxModel) modelWithAction;
                // A colour string of one character or less falls back to black. A longer one goes
                // to Color.parseColor, which throws on strings it cannot read; the catch below
                // handles that and keeps the black set above.
                binding.viewDim.setImageBitmap(ttxModel.getColor().length() > 1
                        ? BitmapHelper.fromColor(Color.parseColor(ttxModel.getColor()))
                        : BitmapHelper.fromColor(Color.BLACK)
                );
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void bindData(ModelWithAction model) {
        Context context = binding.imgCover.getContext();

        // The placeholder and the 300 image go to PlaceholderUtil. For TtxModel items without a
        // usable image, the Glide loads below then target the same cover view.
        PlaceholderUtil.into(context, model.getImages().getPlaceholder(), model.getImages().getImage300(), binding.imgCover);

        // The model must supply at least two lines, because both indexes are read even when
        // setupTextVisibility has hidden them.
        binding.tvLine1.setText(model.getLines().get(0));
        binding.tvLine2.setText(model.getLines().get(1));

        if (model instanceof TtxModel) {
            TtxModel ttxModel = (TtxModel) model;
            // Without a usable cover image, fill the cover with the model's color
            if (ttxModel.getImages().getImage300().isEmpty() || ttxModel.getImages().getImage300().length() < 3) {
                try {
                    Glide.with(binding.imgCover.getContext())
                            .load(BitmapHelper.fromColor(Color.parseColor(ttxModel.getColor())))
                            .into(binding.imgCover);
                } catch (Exception ex) {
                    // If that colour cannot be parsed, the app's primary colour is used, so the
                    // cover is still filled.
                    Glide.with(binding.imgCover.getContext())
                            .load(BitmapHelper.fromColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.colorPrimary)))
                            .into(binding.imgCover);
                    ex.printStackTrace();
                }
            }
        }
    }
}
