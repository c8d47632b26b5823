/*
 * View holder for a card with a background image, a cover image, three text lines and a play
 * button, all sized from the page metadata. Binding clears the old images and applies an optional
 * elevation from the shadow level. It then fills text and images and sets or clears the click
 * listeners. Finally it sizes text by the size name and images by one screen dimension chosen by
 * orientation. The same size name, read through the holder's more-page flag, drives setupInfoSize
 * and setupImageCover, so text and images stay in one size band.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder;

import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.databinding.CardBgColBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;

public class CardBgColHolder extends BaseCurationItemHolder {
    CardBgColBinding binding;

    public CardBgColHolder(ViewGroup parent, boolean isOnMorePage) {
        this(CardBgColBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isOnMorePage);
    }

    private CardBgColHolder(CardBgColBinding binding, boolean isOnMorePage) {
        super(binding.getRoot(), isOnMorePage);
        this.binding = binding;
    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata, ModelWithAction modelWithAction, int lineNumber, @Nullable View.OnClickListener coverListener, @Nullable View.OnClickListener playListener, @Nullable CurationAdapter.CurationListener curationListener) {

        // Clears the previous background and resets the cover to the blur drawable before this
        // item's images are requested, so a recycled card starts empty.
        binding.imgBg.setImageDrawable(null);
        Glide.with(binding.imgCover)
                .load(R.drawable.bg_blur)
                .into(binding.imgCover);

        if (curationPagesMetadata.isShowShadow(isOnMorePage)) {
            int shadow = curationPagesMetadata.getShadowLevel(isOnMorePage);

            // Shadow levels map to elevations passed to setElevation in pixels: 0 gives 1, 1 gives
            // 3, 3 gives 9, 4 gives 11, 5 gives 16, and level 2 or any other value gives 6.
            float shadowSize = 6;

            switch (shadow) {
                case 0:
                    shadowSize = 1;
                    break;
                case 1:
                    shadowSize = 3;
                    break;
                case 3:
                    shadowSize = 9;
                    break;
                case 4:
                    shadowSize = 11;
                    break;
                case 5:
                    shadowSize = 16;
                    break;
                default:
                    shadowSize = 6;
                    break;

            }

            binding.cardFrame.setElevation(shadowSize);
        }

        FontHelper.Bold(itemView.getContext(), binding.tvTitle);
        // Reads indices 0 to 2 without checking, so the model's lines must hold at least three
        // entries.
        binding.tvTitle.setText(modelWithAction.getLines().get(0));
        binding.tvSubtitle.setText(modelWithAction.getLines().get(1));
        binding.tvSubtitle1.setText(modelWithAction.getLines().get(2));
        // The background takes the 640 cover image with the cover placeholder, and the small cover
        // takes the 300 image with the general placeholder.
        PlaceholderUtil.into(itemView.getContext(), modelWithAction.getImages().getCoverImages().getPlaceholder(), modelWithAction.getImages().getCoverImages().getCoverImage640(), binding.imgBg);
        PlaceholderUtil.into(itemView.getContext(), modelWithAction.getImages().getPlaceholder(), modelWithAction.getImages().getImage300(), binding.imgCover);

        // Listeners are cleared explicitly when absent; otherwise a recycled card would keep the
        // previous item's click handlers.
        if (coverListener != null) itemView.setOnClickListener(coverListener);
        else itemView.setOnClickListener(null);

        if (playListener != null) binding.btnPlay.setOnClickListener(playListener);
        else binding.btnPlay.setOnClickListener(null);

        setupInfoSize(curationPagesMetadata.getSize(isOnMorePage));

        // Binding needs a non-null curationListener, since its activity supplies the display
        // metrics and orientation.
        DisplayMetrics displayMetrics = curationListener.getBaseActivity().getResources().getDisplayMetrics();
        setupImageCover(curationPagesMetadata, displayMetrics, curationListener.getBaseActivity().getResources().getConfiguration().orientation);


    }

    private void setupImageCover(CurationPagesMetadata curationPagesMetadata, DisplayMetrics displayMetrics, int orientation) {
        // Takes widthPixels in portrait and heightPixels in any other orientation; the three base
        // values are the same number and differ only in their divisors.
        int width = orientation == Configuration.ORIENTATION_PORTRAIT ? displayMetrics.widthPixels : displayMetrics.heightPixels;

        int widthOut = orientation == Configuration.ORIENTATION_PORTRAIT ? displayMetrics.widthPixels : displayMetrics.heightPixels;

        int widthIn = orientation == Configuration.ORIENTATION_PORTRAIT ? displayMetrics.widthPixels : displayMetrics.heightPixels;

        // Defaults equal the "small" case, so an unknown size name is sized like "small". In
        // portrait at 1080 px with "medium": cover 1080/4 = 270, frame 270 + 32 = 302, play
        // 1080/10 = 108. With "extra-small" the three values are 180, 216 and 90.
        int coverSizeDimen = width / 5;
        int frameSizeDimen = widthOut / 4;
        int playSizeDimen = widthIn / 11;

        switch (curationPagesMetadata.getSize(isOnMorePage)) {
            case "extra-small":
                coverSizeDimen = width / 6;
                frameSizeDimen = widthOut / 5;
                playSizeDimen = widthIn / 12;
                break;
            case "large":
                coverSizeDimen = width / 3;
                frameSizeDimen = (widthOut / 3) + 32;
                playSizeDimen = widthIn / 9;
                break;
            case "medium":
                coverSizeDimen = width / 4;
                frameSizeDimen = (widthOut / 4) + 32;
                playSizeDimen = widthIn / 10;
                break;
            case "small":
                coverSizeDimen = width / 5;
                frameSizeDimen = widthOut / 4;
                playSizeDimen = widthIn / 11;
                break;
        }

        // Sizes are written into the views' existing layout params. The cover and play button are
        // kept square, while the frame only gets a height.
        binding.imgCover.getLayoutParams().width = coverSizeDimen;
        binding.imgCover.getLayoutParams().height = coverSizeDimen;

        binding.cardFrame.getLayoutParams().height = frameSizeDimen;

        binding.btnPlay.getLayoutParams().height = playSizeDimen;
        binding.btnPlay.getLayoutParams().width = playSizeDimen;

        // The cast requires viewDim's parent to be a ConstraintLayout, or ClassCastException is
        // thrown.
        ConstraintLayout.LayoutParams frameCoverParams = (ConstraintLayout.LayoutParams) binding.viewDim.getLayoutParams();

        // With outline on, viewDim is inset by 1 dp, converted to pixels, on each side and the
        // cover gets a border of the same width. With it off both return to 0, so a recycled card
        // does not keep the previous setting.
        if (curationPagesMetadata.isImgOutline(isOnMorePage)) {
            int margin = PixelHelper.dpToPixel(1, displayMetrics);
            frameCoverParams.setMargins(margin, margin, margin, margin);
            binding.imgCover.setBorderWidth((float) margin);
        } else {
            frameCoverParams.setMargins(0, 0, 0, 0);
            binding.imgCover.setBorderWidth(0f);
        }

    }

    private void setupInfoSize(String size) {
        // The title is 1 sp larger than both subtitles in every case: extra-small 13/12, medium
        // 15/14, large 16/15, and small or any unknown value 14/13.
        switch (size) {
            case "extra-small":
                binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

                binding.tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                binding.tvSubtitle1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;
            case "large":
                binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                binding.tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                binding.tvSubtitle1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            case "medium":
                binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                binding.tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                binding.tvSubtitle1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                break;
            case "small":
            default:
                binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                binding.tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                binding.tvSubtitle1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                break;
        }
    }

    @Override
    public void onSelectCompleted(boolean isSelected) {

    }
}
