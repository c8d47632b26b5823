/*
 * Binds one curation item into a rectangular card whose look comes from the page metadata: corner
 * rounding, outline, aspect ratio in single view, text alignment, font size by grid columns, and
 * whether the text sits on the image or under it. onBindViewHolder runs these layout steps first,
 * then bindData fills the cover, the two text lines and a radio live/off badge, and last it wires
 * click and long-click on both the card frame and the cover. Holders are recycled, so most steps
 * set every property they touch on each path, and no value from an earlier item stays behind. The
 * layout name is read with getLayout(false), while most style getters take isOnMorePage.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.rectangle;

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
import com.beldetia.radio.mobile.app.studioeast.databinding.CurationItemRectangleBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.image.BitmapHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.ShadowHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

public class RectangleGridHolder extends BaseCurationItemHolder {

    /**
     * Views of the inflated card layout, used again on every bind of this holder.
     */
    CurationItemRectangleBinding binding;
    /**
     * Fixed when the holder is built. It turns on the aspect-ratio switch and picks the 640 image
     * over the 300 one.
     */
    boolean isSingleView;

    /**
     * All public constructors lead here. The first line is made bold once, because its font never
     * changes between binds.
     */
    private RectangleGridHolder(CurationItemRectangleBinding binding, boolean isOnMorePage, boolean isSingleView) {
        super(binding.getRoot(), isOnMorePage);
        this.binding = binding;
        this.isSingleView = isSingleView;

        FontHelper.Bold(binding.getRoot().getContext(), binding.tvLine1);
    }

    /**
     * Both isOnMorePage and isSingleView are false here.
     */
    public RectangleGridHolder(ViewGroup parent) {
        this(parent, false);
    }

    public RectangleGridHolder(ViewGroup parent, boolean isSingleView) {
        this(parent, false, isSingleView);
    }

    /**
     * The layout is inflated without attaching it, so parent only supplies context and layout
     * params.
     */
    public RectangleGridHolder(ViewGroup parent, boolean isOnMorePage, boolean isSingleView) {
        this(CurationItemRectangleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isOnMorePage, isSingleView);
    }

    /**
     * Left empty, so selection results have no effect on this card.
     */
    @Override
    public void onSelectCompleted(boolean success) {

    }

    /**
     * line is how many text lines to show: 0 hides both, 1 shows the first, and any other value
     * shows both.
     */
    @Override
    public void onBindViewHolder(CurationPagesMetadata content, ModelWithAction item, int line,
                                 View.OnClickListener onClickListener, View.OnClickListener onPlayListener,
                                 CurationAdapter.CurationListener curationListener) {
        super.onBindViewHolder(content, item, line, onClickListener, onPlayListener, curationListener);

        // A blurred background is shown first. bindData later loads the real cover into the same
        // view.
        Glide.with(binding.imgCover)
                .load(R.drawable.bg_blur)
                .into(binding.imgCover);

        // Tags the item with the curation page it came from, before the item is bound and its
        // listeners are set.
        item.setSourceContentId(content.getCurationPageId());
        item.setSourceContentType("CurationPageContent");

        DisplayMetrics dm = curationListener.getBaseActivity().getResources().getDisplayMetrics();

        //image
        int cols = getGridSpan(content.getLayout(false));
        // Corners are rounded only when the content asks for it: 4dp for four or more columns,
        // otherwise 6dp. For example, grid-4 gives 4dp and grid-2 gives 6dp.
        ShadowHelper.setupShadow(content,
                content.isImgRounded(isOnMorePage) ? PixelHelper.dpToPixel((cols >= 4) ? 4f : 6f, dm) : 0,
                isOnMorePage, binding.cardFrame, binding.imgCover, binding.viewDim);

        ConstraintLayout.LayoutParams dimParams = (ConstraintLayout.LayoutParams) binding.viewDim.getLayoutParams();
        // With an outline, the dim view is inset by the same 1dp as the cover border, so the
        // overlay sits inside the border. Otherwise both go back to zero.
        if (content.isImgOutline(isOnMorePage)) {
            int pixel = PixelHelper.dpToPixel(1f, dm);
            dimParams.setMargins(pixel, pixel, pixel, pixel);
            binding.imgCover.setBorderWidth((float) pixel);
        } else {
            dimParams.setMargins(0, 0, 0, 0);
            binding.imgCover.setBorderWidth(0f);
        }

        // A ConstraintLayout ratio is width:height. For example, "small" gives 16:5, so a
        // 320px-wide cover is 100px tall. Any unknown size falls back to 16:9.
        if (isSingleView) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.imgCover.getLayoutParams();
            switch (content.getSize(false)) {
                case "extra-small":
                    layoutParams.dimensionRatio = "16:3";
                    break;
                case "small":
                    layoutParams.dimensionRatio = "16:5";
                    break;
                case "large":
                    layoutParams.dimensionRatio = "16:12";
                    break;
                case "medium":
                default:
                    layoutParams.dimensionRatio = "16:9";
                    break;
            }
        }

        //text
        int gravity;
        // Maps the align text to gravity for both lines. Any other value centres the text.
        switch (content.getTextAlign(isOnMorePage)) {
            case "left":
                gravity = Gravity.START;
                break;
            case "right":
                gravity = Gravity.END;
                break;
            case "center":
            default:
                gravity = Gravity.CENTER;
                break;
        }

        binding.tvLine1.setGravity(gravity);
        binding.tvLine2.setGravity(gravity);

        // Font size follows the same grid span that set the corner radius.
        setupInfoSize(content.getLayout(false));
        setupTextVisibility(line);

        ConstraintLayout.LayoutParams tcParam = (ConstraintLayout.LayoutParams) binding.textContainer.getLayoutParams();

        // With "inside", the dim overlay is shown and tinted by setupImageOverly, and the text
        // turns white. With "outside" or any unknown value, the overlay is hidden and the text
        // takes the theme color.
        switch (content.getTextPosition(isOnMorePage)) {
            case "inside":
                binding.viewDim.setVisibility(View.VISIBLE);

                setupImageOverly(item);
                // The 4dp inset around overlaid text. For "middle" it is applied only on the
                // sides, since the text is centred between top and bottom.
                int pixel = PixelHelper.dpToPixel(4f, dm);
                switch (content.getTextVertAlign(isOnMorePage)) {
                    case "middle":
                    default:
                        // A constraint set to UNSET is cleared. Every branch sets all four vertical
                        // anchors because recycled holders keep the last binding's constraints.
                        tcParam.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        tcParam.topToTop = binding.imgCover.getId();
                        tcParam.bottomToBottom = binding.imgCover.getId();
                        tcParam.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(pixel, 0, pixel, 0);
                        break;
                    case "bottom":
                        tcParam.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        tcParam.topToTop = ConstraintLayout.LayoutParams.UNSET;
                        tcParam.bottomToBottom = binding.imgCover.getId();
                        tcParam.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(pixel, pixel, pixel, pixel);
                        break;
                    case "top":
                        tcParam.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        tcParam.topToTop = binding.imgCover.getId();
                        tcParam.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                        tcParam.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(pixel, pixel, pixel, pixel);
                        break;
                }
                break;
            case "outside":
            default:
                binding.viewDim.setVisibility(View.GONE);
                binding.textContainer.setPadding(
                        content.isShowShadow(isOnMorePage) ? PixelHelper.dpToPixel(8f, dm) : 0,
                        line == 0 ? 0 : PixelHelper.dpToPixel(4f, dm),
                        content.isShowShadow(isOnMorePage) ? PixelHelper.dpToPixel(8f, dm) : 0,
                        line != 0 && content.isShowShadow(isOnMorePage) ? PixelHelper.dpToPixel(8f, dm) : 0);
                // Outside text hangs below the cover. topToTop is cleared so that a value left
                // from an earlier "inside" binding of this holder does not stay in place.
                tcParam.topToBottom = binding.imgCover.getId();
                tcParam.topToTop = ConstraintLayout.LayoutParams.UNSET;
                tcParam.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                tcParam.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                binding.tvLine1.setTextColor(ThemeHelper.getColorAttr(binding.getRoot().getContext(), R.attr.colorText1));
                binding.tvLine2.setTextColor(ThemeHelper.getColorAttr(binding.getRoot().getContext(), R.attr.colorText1));
                break;
        }

        //data
        bindData(item);

        // Frame and cover share the same click listener, so a tap on either one opens the item.
        binding.cardFrame.setOnClickListener(onClickListener);
        binding.imgCover.setOnClickListener(onClickListener);
        // Returning true consumes the long press, so no normal click follows it. The same handler
        // is repeated on the cover.
        binding.cardFrame.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                item.onLongClick(curationListener.getBaseActivity());
                return true;
            }
        });
        binding.imgCover.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                item.onLongClick(curationListener.getBaseActivity());
                return true;
            }
        });
    }

    /**
     * "grid" is a second name for three columns. "grid-1" and any unknown layout give one column.
     */
    private int getGridSpan(String layout) {
        switch (layout) {
            case "grid-4":
                return 4;
            case "grid":
            case "grid-3":
                return 3;
            case "grid-2":
                return 2;
            case "grid-1":
            default:
                return 1;
        }
    }

    /**
     * The more columns there are, the smaller the text: 1 or 2 columns give 14sp, 3 give 13sp, and
     * 4 give 12sp.
     */
    private void setupInfoSize(String layout) {
        switch (getGridSpan(layout)) {
            case 1:
            case 2:
                binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 3:
                binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                break;
            case 4:
            default:
                binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;
        }
    }

    /**
     * Both lines are set on every path, so a recycled holder never keeps an old visibility.
     */
    private void setupTextVisibility(int line) {
        switch (line) {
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

    /**
     * Starts with a black overlay and white text. A TtxModel whose color string is longer than one
     * character tints the overlay instead. If that color can't be parsed, the exception is caught
     * and the black set first stays.
     */
    private void setupImageOverly(ModelWithAction item) {
        binding.viewDim.setImageBitmap(BitmapHelper.fromColor(Color.BLACK));
        binding.tvLine1.setTextColor(Color.WHITE);
        binding.tvLine2.setTextColor(Color.WHITE);
        if (item instanceof TtxModel) {
            TtxModel data = (TtxModel) item;
            try {
                binding.viewDim.setImageBitmap(data.getColor().length() > 1 ? BitmapHelper.fromColor(Color.parseColor(data.getColor())) : BitmapHelper.fromColor(Color.BLACK));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The single view loads the 640 image, and the grid loads the 300 one. getLines must hold at
     * least two entries, since indexes 0 and 1 are read.
     */
    private void bindData(ModelWithAction data) {
        PlaceholderUtil.into(binding.imgCover.getContext(), data.getImages().getPlaceholder(),
                isSingleView ? data.getImages().getImage640() : data.getImages().getImage300(), binding.imgCover);

        binding.tvLine1.setText(data.getLines().get(0));
        binding.tvLine2.setText(data.getLines().get(1));
        if (data instanceof TtxModel) {
            TtxModel ttxModel = (TtxModel) data;
            // A TtxModel whose 300 image is shorter than three characters, or empty, gets a plain
            // color cover instead. If its color string can't be parsed, the app's primary color is
            // used.
            if (ttxModel.getImages().getImage300().isEmpty() || ttxModel.getImages().getImage300().length() < 3) {
                try {
                    Glide.with(binding.imgCover.getContext())
                            .load(BitmapHelper.fromColor(Color.parseColor(ttxModel.getColor())))
                            .into(binding.imgCover);
                } catch (Exception e) {
                    Glide.with(binding.imgCover.getContext())
                            .load(BitmapHelper.fromColor(ContextCompat.getColor(binding.getRoot().getContext(),
                                    R.color.colorPrimary)))
                            .into(binding.imgCover);
                    e.printStackTrace();
                }
            }
        }

        // category 4 is radio content
        if (ModelContract.getCategoryInt(data.getContentTypeString()) == 4) {
            // This cast relies on every category-4 item being a Radio.
            Radio radio = (Radio) data;
            // The badge shows only for a manual stream status: "1" gives a red LIVE badge, and any
            // other value gives a grey OFF badge. In every other case the badge is hidden.
            if (radio.isStreamStatManual()) {
                if (radio.getStat_stream_manual().equals("1")) {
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
            binding.tvStatStream.setVisibility(View.GONE);
        }
    }
}
