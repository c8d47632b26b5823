/*
 * Binds one item of a horizontally scrolling curation row: a square cover image sized from the
 * screen, plus up to two text lines. Each bind runs through the base holder first, then tags the
 * model with the curation page as its source. It then sizes and styles the cover, aligns, sizes
 * and shows or hides the text, loads the image and text, and wires the click and long-click
 * listeners. Every setting comes from the page metadata, read through the holder's isOnMorePage
 * flag. Each is applied again on every bind, so recycled holders pick up the new item's values.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.flatCircle;

import android.content.res.Configuration;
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
import com.beldetia.radio.mobile.app.studioeast.databinding.CurationItemCircleScrollBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.image.BitmapHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.ShadowHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

public class FlatCircleScrollHolder extends BaseCurationItemHolder {
    // ╔══════════════════════════════════════════╗
    // ║ PROPERTY                                 ║
    // ╚══════════════════════════════════════════╝

    CurationItemCircleScrollBinding binding;

    // ╔══════════════════════════════════════════╗
    // ║ CONSTRUCTOR                              ║
    // ╚══════════════════════════════════════════╝

    private FlatCircleScrollHolder(CurationItemCircleScrollBinding binding, boolean isOnMorePage) {
        super(binding.getRoot(), isOnMorePage);
        this.binding = binding;

        // The bold font is set once per holder at construction, not on each bind, since it never
        // depends on the item.
        FontHelper.Bold(binding.getRoot().getContext(), binding.tvLine1);
    }

    public FlatCircleScrollHolder(ViewGroup parent) {
        this(parent, false);
    }

    public FlatCircleScrollHolder(ViewGroup parent, boolean isOnMorePage) {
        // attachToRoot is false because RecyclerView attaches the item view itself; passing the
        // parent still gives the inflated root correct layout params.
        this(
                CurationItemCircleScrollBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                isOnMorePage
        );
    }

    // ╔══════════════════════════════════════════╗
    // ║ PUBLIC METHOD                            ║
    // ╚══════════════════════════════════════════╝

    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata, ModelWithAction model, int lineNumber, View.OnClickListener onCoverClick, View.OnClickListener onPlayClick, CurationAdapter.CurationListener curationListener) {
        super.onBindViewHolder(curationPagesMetadata, model, lineNumber, onCoverClick, onPlayClick, curationListener);

        // Resets the cover to the blurred background first, so a recycled view never shows the
        // previous item's art; the later load in bindData replaces this request on the same
        // target.
        Glide.with(binding.imgCover).load(R.drawable.bg_blur).into(binding.imgCover);
        // The model is tagged with the page id and source type before the click listeners are
        // attached, so handlers that receive the model see these values.
        model.setSourceContentId(curationPagesMetadata.getCurationPageId());
        model.setSourceContentType("CurationPageContent");

        setupImageCover(curationPagesMetadata, curationListener.getBaseActivity().getResources().getDisplayMetrics(), curationListener.getBaseActivity().getResources().getConfiguration().orientation);
        setupInfoText(curationPagesMetadata, lineNumber);
        bindData(model);

        // The frame and the image share one click listener, so a tap on either one opens the same
        // cover action.
        binding.cardFrame.setOnClickListener(onCoverClick);
        binding.imgCover.setOnClickListener(onCoverClick);

        // Returning true consumes the long press, so no ordinary click fires after it; the image
        // gets the same handler below.
        binding.cardFrame.setOnLongClickListener(view -> {
            model.onLongClick(curationListener.getBaseActivity());
            return true;
        });

        binding.imgCover.setOnLongClickListener(view -> {
            model.onLongClick(curationListener.getBaseActivity());
            return true;
        });
    }

    // ╔══════════════════════════════════════════╗
    // ║ PRIVATE HELPER                           ║
    // ╚══════════════════════════════════════════╝

    private void setupImageCover(CurationPagesMetadata curationPagesMetadata, DisplayMetrics displayMetrics, int orientation){
        // In portrait the base is the screen width; in any other orientation it is the height,
        // which keeps cover sizes close to their portrait values. Example: a 1080 px base with
        // "small" gives a 270 px cover.
        int width = (orientation == Configuration.ORIENTATION_PORTRAIT) ? displayMetrics.widthPixels : displayMetrics.heightPixels;

        // Any unrecognised size key falls to the default branch, which shares the "medium"
        // one-third branch.
        switch (curationPagesMetadata.getSize(isOnMorePage)) {
            case "extra-small":
                width = width/5;
                break;
            case "small":
                width = width/4;
                break;
            case "large":
                width = width/2;
                break;
            default:
            case "medium":
                width = width/3;
                break;
        }

        // Height is set equal to width, so the cover is always square; both are written into the
        // existing layout params object.
        binding.imgCover.getLayoutParams().width = width;
        binding.imgCover.getLayoutParams().height = width;

        // Padding is only added when a shadow is shown, leaving room for it inside the cover
        // bounds; "large" has no case of its own and gets the 12 dp default.
        if(curationPagesMetadata.isShowShadow(isOnMorePage)){
            int padding;
            switch (curationPagesMetadata.getSize(isOnMorePage)){
                case "extra-small":
                    padding = 6;
                    break;
                case "small":
                    padding = 8;
                    break;
                case "medium":
                default:
                    padding = 12;
                    break;
            }
            padding = PixelHelper.dpToPixel(padding, displayMetrics);
            binding.imgCover.setPadding(padding, padding, padding, padding);
        }

        ShadowHelper.setupShadow(curationPagesMetadata, displayMetrics, isOnMorePage, binding.cardFrame);

        // The outline is 1 dp when enabled and otherwise explicitly 0, so a recycled view drops a
        // border it had before.
        binding.imgCover.setBorderWidth(
                curationPagesMetadata.isImgOutline(isOnMorePage) ?
                        PixelHelper.dpToPixel(1f, displayMetrics) :
                        0f
        );

    }

    private void setupInfoText(CurationPagesMetadata curationPagesMetadata, int lineNumber){
        int alignment;
        // Maps the metadata alignment onto both text lines; any value other than "right" or "left"
        // centres them.
        switch (curationPagesMetadata.getTextAlign(isOnMorePage)){
            case "right":
                alignment = Gravity.END;
                break;
            case "left":
                alignment = Gravity.START;
                break;
            default:
            case "center":
                alignment = Gravity.CENTER;
                break;
        }

        binding.tvLine1.setGravity(alignment);
        binding.tvLine2.setGravity(alignment);

        // The text size uses the same size key as the cover, so text scales along with the image.
        setupInfoSize(curationPagesMetadata.getSize(isOnMorePage));
        setupTextVisibility(lineNumber);
    }

    /**
     * Sizes are in sp so they follow the user's font scale: 11, 12, 13 and 14 sp from extra-small
     * to large, with unknown keys treated as medium.
     */
    private void setupInfoSize(String layoutSize){
        switch (layoutSize){
            case "extra-small":
                binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
                binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
                break;
            case "small":
                binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                break;
            case "large":
                binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                break;
            default:
            case "medium":
                binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                break;
        }
    }

    /**
     * 0 hides both lines and 1 shows only the first; 2, any larger value and any negative value
     * all fall to default and show both.
     */
    private void setupTextVisibility(int lineNumber){
        switch (lineNumber){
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
                break;
        }
    }

    private void bindData(ModelWithAction model){
        // Loads the 300-size image with the model's placeholder through the shared helper.
        PlaceholderUtil.into(
                binding.imgCover.getContext(),
                model.getImages().getPlaceholder(),
                model.getImages().getImage300(),
                binding.imgCover
        );

        // Both lines are set even when they are hidden, so getLines() must hold at least two
        // entries or get(1) throws.
        binding.tvLine1.setText(model.getLines().get(0));
        binding.tvLine2.setText(model.getLines().get(1));

        if(model instanceof TtxModel){
            TtxModel ttxModel = (TtxModel) model;

            // Covers the empty string too: any TtxModel whose 300-size image value has fewer than
            // 3 characters gets a solid colour fill instead of a picture.
            if(ttxModel.getImages().getImage300().isEmpty() || ttxModel.getImages().getImage300().length() < 3){
                try {
                    Glide.with(binding.imgCover.getContext())
                            .load(BitmapHelper.fromColor(Color.parseColor(ttxModel.getColor())))
                            .into(binding.imgCover);
                }catch (Exception e){
                    // Color.parseColor throws IllegalArgumentException on an unrecognised colour
                    // string; in that case the cover falls back to the app's primary colour.
                    Glide.with(binding.imgCover.getContext())
                            .load(BitmapHelper.fromColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.colorPrimary)))
                            .into(binding.imgCover);
                    e.printStackTrace();
                }
            }
        }
    }

    // ╔══════════════════════════════════════════╗
    // ║ LISTENER                                 ║
    // ╚══════════════════════════════════════════╝

    @Override
    public void onSelectCompleted(boolean isSelected) {
    }

}
