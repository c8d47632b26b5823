/*
 * Binds one curation item onto a square card: cover image, up to two text lines, a dim overlay and
 * a LIVE/OFF badge for radio items. onBindViewHolder calls the base bind, then lays out the cover
 * (setupImageCover), the text (setupInfoText), fills in the data (bindData) and finally attaches
 * click listeners. Styling comes from CurationPagesMetadata, mostly keyed on isOnMorePage. Each
 * branch resets what the other branch sets (colors, margins, visibility, constraint anchors), so a
 * second bind of the same holder starts from a known state. The default text colors captured at
 * construction are the only state kept between binds besides the views.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.flatSquare;

import android.content.res.ColorStateList;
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
import com.beldetia.radio.mobile.app.studioeast.databinding.CurationItemSquareBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.image.BitmapHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.ShadowHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

public class FlatSquareGridHolder extends BaseCurationItemHolder {

    /**
     * Inflated views for one card; every method reads and mutates views through this binding.
     */
    private CurationItemSquareBinding binding;
    /**
     * Text colors taken from the inflated layout before any bind. The "outside" branch restores
     * them because setupImageOverly overwrites both lines with white.
     */
    private final ColorStateList defaultLine1Colors;
    private final ColorStateList defaultLine2Colors;

    /**
     * The default colors must be read here, before any setTextColor call, or the white overlay
     * color could be captured as the default.
     */
    private FlatSquareGridHolder(CurationItemSquareBinding _binding, boolean isOnMorePage) {
        super(_binding.getRoot(), isOnMorePage);
        binding = _binding;
        defaultLine1Colors = binding.tvLine1.getTextColors();
        defaultLine2Colors = binding.tvLine2.getTextColors();

        FontHelper.Bold(_binding.getRoot().getContext(), binding.tvLine1);
    }

    /**
     * Same as the two-argument constructor with isOnMorePage set to false.
     */
    public FlatSquareGridHolder(ViewGroup parent) { this(parent, false); }

    public FlatSquareGridHolder(ViewGroup parent, boolean isOnMorePage) {
        // Inflates with attachToRoot false: parent only supplies layout params, and attaching is
        // left to the caller of the holder.
        this(CurationItemSquareBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isOnMorePage);
    }

    /**
     * Selection changes need no visual update on this card.
     */
    @Override
    public void onSelectCompleted(boolean isSelected) {
    }

    /**
     * curationListener must be non-null, since the display metrics and long-click actions both go
     * through its activity.
     */
    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata, ModelWithAction model, int lineCount, View.OnClickListener onCoverClicked, View.OnClickListener onPlayClicked, CurationAdapter.CurationListener curationListener) {
        super.onBindViewHolder(curationPagesMetadata, model, lineCount, onCoverClicked, onPlayClicked, curationListener);

        // Set placeholder image
        Glide.with(binding.imgCover).load(R.drawable.bg_blur).into(binding.imgCover);

        // Source info
        model.setSourceContentId(curationPagesMetadata.getCurationPageId());
        // Mutates the model itself, tagging it with this page's id and a fixed content type before
        // it is displayed or clicked.
        model.setSourceContentType("CurationPageContent");

        // Get display metrics
        DisplayMetrics displayMetrics = curationListener.getBaseActivity().getResources().getDisplayMetrics();


        // Setup shadow
        setupImageCover(curationPagesMetadata, displayMetrics);

        // Setup info visibility, gravity
        setupInfoText(curationPagesMetadata, model, displayMetrics, lineCount);

        // Display data
        bindData(model);



        // Setup click listener
        binding.cardFrame.setOnClickListener(onCoverClicked);
        binding.imgCover.setOnClickListener(onCoverClicked);
        // Returning true consumes the long press, so the short-click listener does not also fire
        // afterwards.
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
     * Shadow setup is delegated. The outline decides both the dim view's margin and the cover
     * border width. For example, if dpToPixel gives 3 for 1dp, the dim view is inset 3px on every
     * side and the border is 3px wide. Without an outline, both are reset to zero.
     */
    private void setupImageCover(CurationPagesMetadata curationPagesMetadata, DisplayMetrics displayMetrics) {
        ShadowHelper.setupShadow(curationPagesMetadata, displayMetrics, isOnMorePage, binding.cardFrame, binding.imgCover, binding.viewDim);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.viewDim.getLayoutParams();
        if (curationPagesMetadata.isImgOutline(isOnMorePage)) { // Add 1dp outline
            int _outline = PixelHelper.dpToPixel(1f, displayMetrics);
            params.setMargins(_outline,_outline,_outline,_outline);
            binding.imgCover.setBorderWidth((float) _outline);
        }
        else {
            params.setMargins(0,0,0,0);
            binding.imgCover.setBorderWidth(0f);
        }
    }

    /**
     * Any text-align value other than "left" or "right", including unknown ones, centers both
     * lines. A null value would throw, because a switch on a String dereferences it.
     */
    private void setupInfoText(CurationPagesMetadata curationPagesMetadata, ModelWithAction model, DisplayMetrics displayMetrics, int lineCount) {
        int _textGravity = Gravity.CENTER;
        switch (curationPagesMetadata.getTextAlign(isOnMorePage)) {
            case "left":
                _textGravity = Gravity.START;
                break;
            case "right":
                _textGravity = Gravity.END;
                break;
        }
        binding.tvLine1.setGravity(_textGravity);
        binding.tvLine2.setGravity(_textGravity);

        // Text size always follows getLayout(false), whatever isOnMorePage is.
        setupInfoSize(curationPagesMetadata.getLayout(false));
        setupTextVisibility(lineCount);

        ConstraintLayout.LayoutParams textContainerParams = (ConstraintLayout.LayoutParams) binding.textContainer.getLayoutParams();
        // "inside" overlays the text on the cover with the dim view and white text. Any other
        // value, including unknown ones, is handled as "outside", with the text placed under the
        // cover.
        switch (curationPagesMetadata.getTextPosition(isOnMorePage)) {
            case "inside":
                binding.viewDim.setVisibility(View.VISIBLE);
                setupImageOverly(model);

                // Each vertical case sets all four anchors, clearing the ones another case or the
                // "outside" branch may have left set.
                int _padding = PixelHelper.dpToPixel(4f, displayMetrics);
                switch (curationPagesMetadata.getTextVertAlign(isOnMorePage)) {
                    case "top":
                        textContainerParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textContainerParams.topToTop = binding.imgCover.getId();
                        textContainerParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textContainerParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(_padding, _padding, _padding, _padding);
                        break;
                    case "bottom":
                        textContainerParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textContainerParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                        textContainerParams.bottomToBottom = binding.imgCover.getId();
                        textContainerParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(_padding, _padding, _padding, _padding);
                        break;
                    // Anchoring both the top and the bottom to the cover centers the text
                    // vertically. Unknown values land here too, and the vertical padding is
                    // dropped so the text stays centered.
                    default:  // case "middle"
                        textContainerParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textContainerParams.topToTop = binding.imgCover.getId();
                        textContainerParams.bottomToBottom = binding.imgCover.getId();
                        textContainerParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(_padding, 0, _padding, 0);
                        break;
                }
                break;
            default:  // case "outside":
                binding.viewDim.setVisibility(View.GONE);
                binding.tvLine1.setTextColor(defaultLine1Colors);
                binding.tvLine2.setTextColor(defaultLine2Colors);

                // Padding only appears when there are lines to show. For lineCount 0 both paddings
                // are 0. For lineCount 2 with shadow, the top gets the 4dp pixel value and the
                // bottom the 8dp pixel value. Without shadow, the bottom stays 0.
                String _paddingTop = "0", _paddingBottom = "0";
                if (lineCount != 0) _paddingTop = PixelHelper.dpToPixel(4f, displayMetrics)+"";
                if (lineCount != 0 && curationPagesMetadata.isShowShadow(isOnMorePage)) _paddingBottom = PixelHelper.dpToPixel(8f, displayMetrics)+"";

                binding.textContainer.setPadding(0,Integer.parseInt(_paddingTop), 0, Integer.parseInt(_paddingBottom));
                // The text sits below the cover here. Every other anchor is cleared, so nothing
                // left from an "inside" bind stays set alongside topToBottom.
                textContainerParams.topToBottom = binding.imgCover.getId();
                textContainerParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                textContainerParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                textContainerParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                break;
        }
    }

    /**
     * Maps a layout name to a column count: plain "grid" counts as 3, and any unlisted name falls
     * back to 1.
     */
    private int getGridSpan(String layout) {
        int _gridSpan = 1;
        switch (layout) {
            case "grid": _gridSpan = 3; break;
            case "grid-1": _gridSpan = 1; break;
            case "grid-2": _gridSpan = 2; break;
            case "grid-3": _gridSpan = 3; break;
            case "grid-4": _gridSpan = 4; break;
        }
        return _gridSpan;
    }

    /**
     * Smaller text for denser grids: spans 1 and 2 (and unknown layouts) get 14sp, span 3 gets
     * 13sp and span 4 gets 12sp.
     */
    private void setupInfoSize(String layout) {
        int _gridSpan = getGridSpan(layout);
        if (_gridSpan < 3) {
            binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        else if (_gridSpan == 3) {
            binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        else {
            binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
    }

    /**
     * 0 hides both lines and 1 shows only the first. Every other value, including negatives or
     * counts above 2, shows both.
     */
    private void setupTextVisibility(int lineCount) {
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

    /**
     * Black is set first, so a TtxModel whose color fails to parse keeps the black overlay. The
     * exception is caught and only printed.
     */
    private void setupImageOverly(ModelWithAction model) {
        binding.viewDim.setImageBitmap(BitmapHelper.fromColor(Color.BLACK));
        binding.tvLine1.setTextColor(Color.WHITE);
        binding.tvLine2.setTextColor(Color.WHITE);

        // Set background color
        if (model instanceof TtxModel) {
            TtxModel ttxModel = (TtxModel) model;
            try {
                // A color string of length 1 or less keeps black, so a lone "#" never reaches
                // parseColor.
                binding.viewDim.setImageBitmap(ttxModel.getColor().length() > 1 ? BitmapHelper.fromColor(Color.parseColor(ttxModel.getColor())) : BitmapHelper.fromColor(Color.BLACK));
            } catch (Exception e) { e.printStackTrace(); }
        }

    }


    /**
     * The model must have images and at least two lines: get(1) on a list shorter than two entries
     * throws.
     */
    private void bindData(ModelWithAction model) {
        // Set image
        PlaceholderUtil.into(
                binding.imgCover.getContext(),
                model.getImages().getPlaceholder(),
                model.getImages().getImage300(),
                binding.imgCover);

        // Set text
        binding.tvLine1.setText(model.getLines().get(0));
        binding.tvLine2.setText(model.getLines().get(1));

        // Set background color
        if (model instanceof TtxModel) {
            TtxModel ttxModel = (TtxModel) model;
            // A TtxModel whose image300 is shorter than 3 characters gets a solid cover of its own
            // color instead. This later Glide load into the same view replaces the earlier
            // requests. If the color fails to parse, colorPrimary is used.
            if (ttxModel.getImages().getImage300().isEmpty() || ttxModel.getImages().getImage300().length() < 3) {
                try {
                    Glide.with(binding.imgCover.getContext()).load(BitmapHelper.fromColor(Color.parseColor(ttxModel.getColor()))).into(binding.imgCover);
                } catch (Exception e) {
                    Glide.with(binding.imgCover.getContext()).load(BitmapHelper.fromColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.colorPrimary))).into(binding.imgCover);
                    e.printStackTrace();
                }
            }
        }

        // Display streaming status (category 4 is radio)
        if (ModelContract.getCategoryInt(model.getContentTypeString()) == 4) {
            Radio radio = (Radio) model;
            if (radio.isStreamStatManual()) {
                // Only the exact string "1" shows LIVE with the red badge. Any other manual value
                // shows OFF with the grey badge.
                if (radio.getStat_stream_manual().equals("1")) {
                    binding.tvStatStream.setText("LIVE");
                    binding.tvStatStream.setBackgroundResource(R.drawable.background_badge_red);
                }
                else {
                    binding.tvStatStream.setText("OFF");
                    binding.tvStatStream.setBackgroundResource(R.drawable.background_badge_grey);
                }
                binding.tvStatStream.setVisibility(View.VISIBLE);
            }
            else {
                binding.tvStatStream.setVisibility(View.GONE);
            }
        }
        else {
            binding.tvStatStream.setVisibility(View.GONE);
        }

    }
}
