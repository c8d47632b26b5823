/*
 * Binds one curation item, a cover image with up to two text lines and an optional stream badge,
 * into a view holder. onBindViewHolder runs the base bind, puts a blur drawable on the cover and
 * tags the model with its curation page, then sizes the cover, lays out the text, fills in data
 * and wires the listeners, in that order. Every layout choice comes from the metadata getters with
 * the inherited isOnMorePage flag. Each branch resets all the properties it touches, so values
 * left by an earlier bind are replaced.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.rectangle;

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
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.databinding.CurationItemRectangleScrollBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.image.BitmapHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.ShadowHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

public class RectangleScrollHolder extends BaseCurationItemHolder {
    /**
     * Generated view binding. Every setup method reads and writes views through this one field.
     */
    CurationItemRectangleScrollBinding binding;

    /**
     * Bolding tvLine1 once here means no bind has to repeat it.
     */
    private RectangleScrollHolder(CurationItemRectangleScrollBinding binding, boolean isOnMorePage) {
        super(binding.getRoot(), isOnMorePage);
        this.binding = binding;
        FontHelper.Bold(binding.getRoot().getContext(), binding.tvLine1);
    }

    public RectangleScrollHolder(ViewGroup parent) {
        // Treats the item as not being on the more page.
        this(parent, false);
    }
    public RectangleScrollHolder(ViewGroup parent, boolean isOnMorePage) {
        // Inflates with attachToParent false, so the returned root is unattached and the parent
        // can add it itself.
        this(
                CurationItemRectangleScrollBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                ),
                isOnMorePage
        );
    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata, ModelWithAction modelWithAction, int lineCount, View.OnClickListener onCoverClickListener, View.OnClickListener onPlayButtonClickListener, CurationAdapter.CurationListener listener) {
        // The base bind runs first, so isOnMorePage and anything it sets up are ready before the
        // steps below.
        super.onBindViewHolder(curationPagesMetadata, modelWithAction, lineCount, onCoverClickListener, onPlayButtonClickListener, listener);

        // The blur drawable is a first fill for the cover. bindData later loads the real image or
        // a solid color into the same view.
        Glide
                .with(binding.imgCover)
                .load(R.drawable.bg_blur)
                .into(binding.imgCover);
        // The source id and type are set before bindData and the listeners, so the long-click
        // handler sees the updated model.
        modelWithAction.setSourceContentId(curationPagesMetadata.getCurationPageId()); //saving curation id here
        modelWithAction.setSourceContentType("CurationPageContent"); //saving source content type here

        // Metrics and orientation come from the activity's resources and are passed down, so both
        // setup calls use the same display values.
        DisplayMetrics displayMetrics = listener.getBaseActivity().getResources().getDisplayMetrics();
        setupImageCover(curationPagesMetadata, displayMetrics, listener.getBaseActivity().getResources().getConfiguration().orientation);
        setupInfoText(curationPagesMetadata, modelWithAction, displayMetrics, lineCount);

        bindData(modelWithAction);

        binding.cardFrame.setOnClickListener(onCoverClickListener);
        binding.imgCover.setOnClickListener(onCoverClickListener);

        // Returning true consumes the long press, so no ordinary click fires after it. Frame and
        // cover get identical handlers.
        binding.cardFrame.setOnLongClickListener(v -> {
            modelWithAction.onLongClick(listener.getBaseActivity());
            return true;
        });
        binding.imgCover.setOnLongClickListener(v -> {
            modelWithAction.onLongClick(listener.getBaseActivity());
            return true;
        });
    }

    private void setupImageCover(CurationPagesMetadata curationPagesMetadata, DisplayMetrics displayMetrics, int orientation) {
        int displayWidth;
        // Portrait uses widthPixels and landscape uses heightPixels, so in both orientations the
        // base is normally the short side. For example, 1080x2340 gives 1080 either way, and
        // medium then makes the cover 360 px wide.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            displayWidth = displayMetrics.widthPixels;
        } else
            displayWidth = displayMetrics.heightPixels;

        //set width
        int size = 5, width = displayWidth/3;//medium
        // The defaults above equal the medium case, so an unknown size string leaves a third of
        // the width and 5 dp. size is the corner radius in dp; the small and extra-small cases
        // both use 4.
        switch (curationPagesMetadata.getSize(isOnMorePage)) {
            case "medium":
                width = displayWidth/3;
                size = 5;
                break;
            case "large":
                width = displayWidth/2;
                size = 6;
                break;
            case "small":
                width = displayWidth/4;
                size = 4;
                break;
            case "extra-small":
                width = displayWidth/5;
                size = 4;
                break;
        }

        // Only the width of the existing layout params changes; the height is not set here.
        binding.imgCover.getLayoutParams().width = width;

        // The corner radius is zero unless the metadata asks for rounded images.
        ShadowHelper.setupShadow(curationPagesMetadata,
                curationPagesMetadata.isImgRounded(isOnMorePage)?
                        PixelHelper.dpToPixel(size, displayMetrics) : 0,
                isOnMorePage, binding.cardFrame, binding.imgCover, binding.viewDim);

        // This cast needs viewDim to sit directly in a ConstraintLayout.
        ConstraintLayout.LayoutParams viewDimPrams = (ConstraintLayout.LayoutParams) binding.viewDim.getLayoutParams();

        // With an outline, the dim view is inset by the stroke width on every side so it lies
        // inside the 1 dp border. Without one, both margins and border go back to zero.
        if(curationPagesMetadata.isImgOutline(isOnMorePage)) {
            int strokeWidth = PixelHelper.dpToPixel(1.0F, displayMetrics);
            viewDimPrams.setMargins(strokeWidth,strokeWidth,strokeWidth,strokeWidth);
            binding.imgCover.setBorderWidth((float) strokeWidth);
        } else {
            viewDimPrams.setMargins(0,0,0,0);
            binding.imgCover.setBorderWidth(0.0F);
        }
    }

    private void setupInfoText(CurationPagesMetadata curationPagesMetadata, ModelWithAction modelWithAction, DisplayMetrics displayMetrics, int lineCount) {
        //set text align
        int textAlign = Gravity.CENTER;
        // An unknown value keeps CENTER, and START/END follow the layout direction rather than a
        // fixed left/right.
        switch (curationPagesMetadata.getTextAlign(isOnMorePage)) {
            case "left":
                textAlign = Gravity.START;
                break;
            case "center":
                textAlign = Gravity.CENTER;
                break;
            case "right":
                textAlign = Gravity.END;
                break;
        }

        binding.tvLine1.setGravity(textAlign);
        binding.tvLine2.setGravity(textAlign);

        // Text size uses the same size key as the cover width, so the cover and its text scale
        // together.
        setupInfoSize(curationPagesMetadata.getSize(isOnMorePage));
        setupTextVisibility(lineCount);

        ConstraintLayout.LayoutParams textContainerLayout = (ConstraintLayout.LayoutParams) binding.textContainer.getLayoutParams();

        //set text position
        switch (curationPagesMetadata.getTextPosition(isOnMorePage)) {
            // Inside: the text sits over the cover, so the dim view is shown and setupImageOverly
            // sets its color and the white text.
            case "inside":
                binding.viewDim.setVisibility(View.VISIBLE);
                setupImageOverly(modelWithAction);

                int padding = PixelHelper.dpToPixel(4.0F, displayMetrics);

                // Each case sets all four vertical constraints, clearing any left by the outside
                // branch. Unknown values fall to middle, where the text is pinned to both edges of
                // the cover and so centered.
                switch (curationPagesMetadata.getTextVertAlign(isOnMorePage)) {
                    case "top":
                        textContainerLayout.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textContainerLayout.topToTop = binding.imgCover.getId();
                        textContainerLayout.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textContainerLayout.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(padding, padding, padding, padding);
                        break;
                    case "middle":
                    default:
                        textContainerLayout.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textContainerLayout.topToTop = binding.imgCover.getId();
                        textContainerLayout.bottomToBottom = binding.imgCover.getId();
                        textContainerLayout.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        // Middle pads only the sides, since the text is already centered
                        // vertically.
                        binding.textContainer.setPadding(padding, 0, padding, 0);
                        break;
                    case "bottom":
                        textContainerLayout.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textContainerLayout.topToTop = ConstraintLayout.LayoutParams.UNSET;
                        textContainerLayout.bottomToBottom = binding.imgCover.getId();
                        textContainerLayout.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(padding, padding, padding, padding);
                        break;
                }

                break;
            case "outside":
            // Unknown positions are treated as outside, with the text placed below the cover.
            default:
                binding.viewDim.setVisibility(View.GONE);

                // With no visible lines the container gets no padding. Otherwise it gets 4 dp on
                // top, plus 8 dp at the bottom only when the shadow is shown.
                padding = lineCount == 0 ? 0 : PixelHelper.dpToPixel(4.0F, displayMetrics);
                binding.textContainer.setPadding(0, padding, 0, lineCount == 0 || !curationPagesMetadata.isShowShadow(isOnMorePage) ? 0 : PixelHelper.dpToPixel(8.0F, displayMetrics));

                textContainerLayout.topToBottom = binding.imgCover.getId();
                textContainerLayout.topToTop = ConstraintLayout.LayoutParams.UNSET;
                textContainerLayout.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                textContainerLayout.bottomToTop = ConstraintLayout.LayoutParams.UNSET;

                // Restores the theme text color, because an earlier inside bind may have left the
                // text white.
                binding.tvLine1.setTextColor(ThemeHelper.getColorAttr(binding.getRoot().getContext(), R.attr.colorText1));
                binding.tvLine2.setTextColor(ThemeHelper.getColorAttr(binding.getRoot().getContext(), R.attr.colorText1));
                break;
        }
    }

    private void setupInfoSize(String size) {
        // Sizes run from 11 sp for extra-small to 14 sp for large; unknown strings get the medium
        // 13 sp.
        switch (size) {
            case "medium":
            default:
                binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                break;
            case "large":
                binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case "small":
                binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;
            case "extra-small":
                binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                break;
        }
    }

    private void setupTextVisibility(int lineCount) {
        // Zero hides both lines and one shows only the first. Any other value, including a
        // negative one, shows both.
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
                break;
        }
    }

    private void setupImageOverly(ModelWithAction modelWithAction) {
        // Black is set first so the overlay stays black when the model is not a TtxModel or its
        // color cannot be used.
        int color = Color.BLACK;
        binding.viewDim.setImageBitmap(BitmapHelper.fromColor(color));

        binding.tvLine1.setTextColor(Color.WHITE);
        binding.tvLine2.setTextColor(Color.WHITE);

        if(modelWithAction instanceof TtxModel) {
            TtxModel ttx = (TtxModel) modelWithAction;

            try {
                // A color string of one character or less gives black. An unparseable or null
                // color throws, the exception is caught, and the black from above remains.
                binding.viewDim.setImageBitmap(ttx.getColor().length() > 1 ? BitmapHelper.fromColor(Color.parseColor(ttx.getColor())) : BitmapHelper.fromColor(Color.BLACK));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSelectCompleted(boolean isSelected) {
    }

    private void bindData(ModelWithAction modelWithAction) {
        // Requires getLines() to hold at least two entries; get(1) throws on a shorter list.
        PlaceholderUtil.into(binding.imgCover.getContext(), modelWithAction.getImages().getPlaceholder(), modelWithAction.getImages().getImage300(), binding.imgCover);
        binding.tvLine1.setText(modelWithAction.getLines().get(0));
        binding.tvLine2.setText(modelWithAction.getLines().get(1));

        // A TtxModel whose image300 is shorter than 3 characters, empty included, gets a
        // solid-color cover instead of the image. If its color fails to parse, colorPrimary is
        // used.
        if(modelWithAction instanceof TtxModel) {
            TtxModel ttx = (TtxModel) modelWithAction;

            //if show default image
            if (ttx.getImages().getImage300().isEmpty() || ttx.getImages().getImage300().length() < 3) {
                //set default image
                try {
                    Glide.with(binding.imgCover.getContext())
                            .load(BitmapHelper.fromColor(Color.parseColor(ttx.getColor())))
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
        if (ModelContract.getCategoryInt(modelWithAction.getContentTypeString()) == 4) {
            Radio radio = (Radio) modelWithAction;

            // A manual status of "1" shows a red LIVE badge and any other value a grey OFF badge.
            // Non-manual radios and all other content hide the badge.
            if (radio.isStreamStatManual()) {
                if (radio.getStat_stream_manual().equals("1")) {
                    //show LIVE! badge
                    binding.tvStatStream.setText("LIVE");
                    binding.tvStatStream.setBackgroundResource(R.drawable.background_badge_red);
                } else {
                    //show OFF badge
                    binding.tvStatStream.setText("OFF");
                    binding.tvStatStream.setBackgroundResource(R.drawable.background_badge_grey);
                }
                binding.tvStatStream.setVisibility(View.VISIBLE);
            } else {
                binding.tvStatStream.setVisibility(View.GONE);
            }
        } else {
            binding.tvStatStream.setVisibility(View.GONE);
        }
    }
}
