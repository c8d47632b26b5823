/*
 * Binds one item into a square cover whose side is a fixed fraction of the screen, with up to two
 * text lines and, for accounts, a status line and online badge. onBindViewHolder first runs the
 * base class bind, then shows a blur drawable and tags the model with its curation page. It then
 * sizes and styles the cover, sets up the text, loads the model's data and wires click and
 * long-click on the card frame and cover. One size string from the page metadata drives the cover
 * side, the shadow padding and the text size, while infoSize decides how many text lines show. A
 * TtxModel without a usable image gets a solid colour cover instead.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.account.holder;

import android.content.res.Configuration;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.databinding.CurationAccountCircleScrollBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.image.BitmapHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.ShadowHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

public class CurationAccountScrollHolder extends BaseCurationItemHolder {
    /**
     * Generated binding for the circle scroll layout, set once in the constructor and used by
     * every setup step.
     */
    CurationAccountCircleScrollBinding binding;

    /**
     * Makes the first line bold once at creation; because the holder is reused across binds, no
     * bind step needs to repeat it.
     */
    private CurationAccountScrollHolder(CurationAccountCircleScrollBinding binding, boolean isOnMorePage) {
        super(binding.getRoot(), isOnMorePage);
        this.binding = binding;
        FontHelper.Bold(binding.getRoot().getContext(), binding.tvLine1);
    }

    public CurationAccountScrollHolder(ViewGroup parent) {
        this(parent, false);
    }

    /**
     * Inflates the layout through its binding into parent without attaching it, then hands it to
     * the private constructor.
     */
    public CurationAccountScrollHolder(ViewGroup parent, boolean isOnMorePage) {
        this(
            CurationAccountCircleScrollBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
            isOnMorePage
        );
    }

    @Override
    public void onSelectCompleted(boolean isVisible) {
        // blank method
    }

    @Override
    public void onBindViewHolder(
        CurationPagesMetadata item,
        ModelWithAction model,
        int infoSize,
        View.OnClickListener onCoverClick,
        @Nullable View.OnClickListener onButtonClick,
        CurationAdapter.CurationListener listener
    ) {
        // The base class bind runs before this holder's setup, so anything it sets on these views
        // can be overridden below.
        super.onBindViewHolder(item, model, infoSize, onCoverClick, onButtonClick, listener);
        // Blur drawable shown on the cover until bindData starts the model's own image load.
        Glide.with(binding.imgCover).load(R.drawable.bg_blur).into(binding.imgCover);

        model.setSourceContentId(item.getCurationPageId());
        model.setSourceContentType("CurationPageContent");

        // Orientation is passed along so that cover sizing measures against the screen's portrait
        // width even in landscape.
        setupImageCover(item, listener.getBaseActivity().getResources().getDisplayMetrics(), listener.getBaseActivity().getResources().getConfiguration().orientation);
        setupInfoText(item, infoSize);

        bindData(model);

        binding.cardFrame.setOnClickListener(onCoverClick);
        binding.imgCover.setOnClickListener(onCoverClick);

        binding.cardFrame.setOnLongClickListener((View view) -> {
            model.onLongClick(listener.getBaseActivity());
            return true;
        });

        binding.imgCover.setOnLongClickListener((View view) -> {
            model.onLongClick(listener.getBaseActivity());
            return true;
        });
    }

    /**
     * The base length is widthPixels in portrait and heightPixels otherwise, then divided by the
     * size: extra-small by 5, small by 4, large by 2, and medium or unknown by 3, with integer
     * division. For example, 1080 px in portrait with "small" gives a 270 px square.
     */
    private void setupImageCover(CurationPagesMetadata item, DisplayMetrics dm, int orientation) {
        // Setup Cover Size
        int parentWidth = (orientation == Configuration.ORIENTATION_PORTRAIT) ? dm.widthPixels : dm.heightPixels;
        int viewSize;
        switch (item.getSize(isOnMorePage)) {
            case "extra-small":
                // [20%]
                viewSize = parentWidth / 5;
                break;
            case "small":
                // [25%]
                viewSize = parentWidth / 4;
                break;
            case "large":
                // [50%]
                viewSize = parentWidth / 2;
                break;
            case "medium":
            default:
                // [33%]
                viewSize = parentWidth / 3;
                break;
        }
        // Width and height both get viewSize, so the cover is square; the layout params set at
        // inflation are changed in place.
        binding.imgCover.getLayoutParams().width = viewSize;
        binding.imgCover.getLayoutParams().height = viewSize;

        // Setup Shadow Margin
        if (item.isShowShadow(isOnMorePage)) {
            // Shadow padding follows the size: extra-small 6 dp, small 8 dp, and medium, large or
            // any other 12 dp. The padding sits inside the square, so if 8 dp comes to 16 px, a
            // 270 px cover keeps 270 - 2*16 = 238 px for the image.
            int shadowSize = 12;
            switch (item.getSize(isOnMorePage)) {
                case "extra-small":
                    shadowSize = 6;
                    break;
                case "small":
                    shadowSize = 8;
                    break;
            }
            int shadowSizePx = PixelHelper.dpToPixel(shadowSize, dm);
            binding.imgCover.setPadding(
                shadowSizePx,
                shadowSizePx,
                shadowSizePx,
                shadowSizePx
            );
        }

        // Card frame shadow styling comes from ShadowHelper and is applied whether or not padding
        // was added above.
        ShadowHelper.setupShadow(item, dm, isOnMorePage, binding.cardFrame);

        // Setup Image Outline
        binding.imgCover.setBorderWidth(item.isImgOutline(isOnMorePage) ? PixelHelper.dpToPixel(1.0F, dm) : 0f);
    }

    /**
     * "right" maps to END and "left" to START, so alignment follows layout direction; everything
     * else centres. Text size and line visibility are applied after alignment.
     */
    private void setupInfoText(CurationPagesMetadata item, int infoSize) {
        int gravity;
        switch (item.getTextAlign(isOnMorePage)) {
            case "right":
                gravity = Gravity.END;
                break;
            case "left":
                gravity = Gravity.START;
                break;
            case "center":
            default:
                gravity = Gravity.CENTER;
                break;
        }
        binding.tvLine1.setGravity(gravity);
        binding.tvLine2.setGravity(gravity);
        setupInfoSize(item.getSize(isOnMorePage));
        setupTextVisibility(infoSize);
    }

    /**
     * Text size per cover size: extra-small 11 sp, small 12 sp, large 14 sp, and medium or unknown
     * 13 sp. The status line keeps its layout size.
     */
    private void setupInfoSize(String item) {
        switch (item) {
            case "extra-small":
                binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                break;
            case "small":
                binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;
            case "large":
                binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case "medium":
            default:
                binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                break;
        }
    }

    /**
     * infoSize is the number of lines to show: 0 hides both, 1 shows only the first, and any other
     * value, negative included, shows both. Each case sets both views, so a recycled holder never
     * keeps an earlier item's visibility.
     */
    private void setupTextVisibility(int infoSize) {
        switch (infoSize) {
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
     * Starts the image load through PlaceholderUtil, then fills both lines, so the model's line
     * list must hold at least two entries.
     */
    private void bindData(ModelWithAction data) {
        PlaceholderUtil.into(
            binding.imgCover.getContext(),
            data.getImages().getPlaceholder(),
            data.getImages().getImage300(),
            binding.imgCover
        );

        binding.tvLine1.setText(data.getLines().get(0));
        binding.tvLine2.setText(data.getLines().get(1));

        // A TtxModel whose 300 image string is empty or shorter than three characters gets a
        // one-colour bitmap as its cover, loaded after the PlaceholderUtil call above.
        if (data instanceof TtxModel) {
            TtxModel model = (TtxModel) data;
            if (model.getImages().getImage300().isEmpty() || model.getImages().getImage300().length() < 3) {
                // The model's colour string goes through Color.parseColor, which throws
                // IllegalArgumentException for an unknown format; any exception here falls through
                // to the app's primary colour.
                try {
                    Glide.with(binding.imgCover.getContext()).load(BitmapHelper.fromColor(Color.parseColor(model.getColor()))).into(binding.imgCover);
                } catch (Exception e){
                    // Prints the stack trace and fills the cover with the primary colour from
                    // resources instead.
                    Glide.with(binding.imgCover.getContext()).load(BitmapHelper.fromColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.colorPrimary))).into(binding.imgCover);
                    e.printStackTrace();
                }
            }
        }

        // For Account models the status and badge are made visible again when their feature is on,
        // since a recycled holder may have hidden them for an earlier item.
        if (data instanceof Account) {
            Account model = (Account) data;

            if (model.getAccountType().getFeaturesAccountType().isStatus()){
                // Status text is the default name of the default account's status.
                binding.tvStatus.setText(model.getDefaultAccount().getStatusAccount().getDefaultName());
                binding.tvStatus.setVisibility(View.VISIBLE);
            } else {
                binding.tvStatus.setVisibility(View.GONE);
            }

            if (model.getAccountType().getFeaturesAccountType().isOnlineStatus()){
                binding.bgBadge.setVisibility(View.VISIBLE);
                // Green badge for an online account, grey otherwise.
                if (model.isOnline()){
                    binding.bgBadge.setImageResource(R.drawable.background_badge_green);
                } else {
                    binding.bgBadge.setImageResource(R.drawable.background_badge_grey);
                }
            } else {
                binding.bgBadge.setVisibility(View.GONE);
            }
        }
    }
}
