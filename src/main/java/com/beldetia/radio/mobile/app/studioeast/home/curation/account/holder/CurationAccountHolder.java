/*
 * Fills one grid cell of a curation page with an item's cover and two text lines, plus a status
 * line and online badge for accounts. onBindViewHolder drives the whole bind. It shows a blur
 * drawable on the cover, tags the model with its curation page, and styles the cover and text from
 * the page metadata. It then loads the model's image and lines and wires click and long-click on
 * both the card frame and the cover. getGridSpan turns the metadata layout string into a column
 * count, which sets both the shadow padding and the text size.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.account.holder;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.databinding.ItemAccountGridHolderBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.ShadowHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

public class CurationAccountHolder extends BaseCurationItemHolder {
    /**
     * Generated view binding for the grid item layout, set once in the constructor and used by
     * every setup step to reach the cover, card frame, text views and badge.
     */
    ItemAccountGridHolderBinding binding;

    public CurationAccountHolder(ItemAccountGridHolderBinding binding, boolean isOnMorePage) {
        super(binding.getRoot(), isOnMorePage);
        this.binding = binding;
    }

    public CurationAccountHolder(@LayoutRes int layoutRes, ViewGroup parent) {
        this(layoutRes, parent, false);
    }

    /**
     * Inflates the item layout through its generated binding into parent without attaching it, as
     * view holder views must not be attached at inflation, and keeps the given isOnMorePage flag.
     */
    public CurationAccountHolder(@LayoutRes int layoutRes, ViewGroup parent, boolean isOnMorePage) {
        this(ItemAccountGridHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isOnMorePage);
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
        CurationAdapter.CurationListener listener) {

        // The blur drawable goes into the cover first so it shows until bindData starts loading
        // the model's own image.
        Glide.with(binding.imgCover).load(R.drawable.bg_blur).into(binding.imgCover);

        // Records on the model which curation page it is shown from, before the click handlers
        // below can reach the model.
        model.setSourceContentId(item.getCurationPageId());
        model.setSourceContentType("CurationPageContent");

        // Display metrics come from the activity's resources and turn dp sizes into pixels for the
        // padding and the border.
        setupImageCover(item, listener.getBaseActivity().getResources().getDisplayMetrics());
        setupInfoText(item, infoSize);

        bindData(model);

        binding.cardFrame.setOnClickListener(onCoverClick);
        binding.imgCover.setOnClickListener(onCoverClick);

        // Returning true consumes the long press, so the click listener does not also fire for it;
        // the frame and the cover behave the same way.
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
     * Maps a layout name to its column count: "grid" is treated as "grid-3", and "grid-1" or any
     * unknown name gives 1. A null name throws NullPointerException, since a switch on a String
     * dereferences it.
     */
    private int getGridSpan(String item) {
        switch (item) {
            case "grid-2":
                return 2;
            case "grid":
            case "grid-3":
                return 3;
            case "grid-4":
                return 4;
            case "grid-1":
            default:
                return 1;
        }
    }

    private void setupImageCover(CurationPagesMetadata item, DisplayMetrics dm) {
        // Setup Shadow Margin
        if (item.isShowShadow(isOnMorePage)) {
            // Padding in dp shrinks as columns get narrower: one or two columns keep 12, three use
            // 8, four use 6. For example "grid" gives span 3, so 8 dp is converted to pixels and
            // set on all four sides of the cover.
            int shadowSize = 12;
            switch (getGridSpan(item.getLayout(isOnMorePage))) {
                case 3:
                    shadowSize = 8;
                    break;
                case 4:
                    shadowSize = 6;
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

        // Runs whether or not the shadow padding above was applied; ShadowHelper reads the same
        // metadata and flag to style the card frame.
        ShadowHelper.setupShadow(item, dm, isOnMorePage, binding.cardFrame);
        // Setup Image Outline
        binding.imgCover.setBorderWidth(item.isImgOutline(isOnMorePage) ? PixelHelper.dpToPixel(1.0F, dm) : 0f);
    }

    /**
     * "right" maps to END and "left" to START, so alignment follows layout direction; "center" and
     * any other value centre the text. Only the two info lines are aligned, not the status line.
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

        setupInfoSize(item.getLayout(isOnMorePage));
    }

    /**
     * Text size follows the same column count as the shadow: up to two columns use 14 sp, three
     * use 13 sp and four use 12 sp, for both lines and the status.
     */
    private void setupInfoSize(String item) {
        int gridSpan = getGridSpan(item);
        if (gridSpan < 3) {
            binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (gridSpan == 3) {
            binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            binding.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        } else {
            binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            binding.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
    }

    /**
     * Starts the image load through PlaceholderUtil with the model's placeholder and 300 image,
     * then fills both lines, so the model's line list must hold at least two entries.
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

        // Status text and badge are set only for Account models; for other models these views are
        // left as they are.
        if (data instanceof Account) {
            Account model = (Account) data;

            // With the status feature on, the text shown is the default name of the default
            // account's status.
            if (model.getAccountType().getFeaturesAccountType().isStatus()){
                binding.tvStatus.setText(model.getDefaultAccount().getStatusAccount().getDefaultName());
            } else {
                binding.tvStatus.setVisibility(View.GONE);
            }

            // With the online-status feature on, the badge is green for an online account and grey
            // otherwise; without it the badge is hidden.
            if (model.getAccountType().getFeaturesAccountType().isOnlineStatus()){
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
