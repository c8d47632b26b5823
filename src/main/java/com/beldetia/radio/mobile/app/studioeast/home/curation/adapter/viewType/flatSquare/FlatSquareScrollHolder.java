/*
 * Binds one curation item into a square card that sits in a scrolling curation row.
 * onBindViewHolder runs the base bind and tags the item with its source page. It then sizes the
 * cover from the screen, lays out the two text lines, loads the images, text and radio badge, and
 * attaches click and long-click handlers. Every bind rewrites layout params, margins, paddings,
 * colors and visibilities, so a recycled holder carries nothing over from the item it showed
 * before. The text colors captured at construction are the shared state that lets later binds undo
 * the white overlay colors.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.flatSquare;

import android.content.res.ColorStateList;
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
import com.beldetia.radio.mobile.app.studioeast.databinding.CurationItemSquareScrollBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.image.BitmapHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.ShadowHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

/**
 * Card holder whose per-page look comes from CurationPagesMetadata getters called with
 * isOnMorePage, so one metadata object can give different sizes and positions depending on that
 * flag.
 */
public class FlatSquareScrollHolder extends BaseCurationItemHolder {

    private CurationItemSquareScrollBinding binding;
    /**
     * Captured from the freshly inflated layout so the outside text position can restore them
     * after an inside binding has turned both lines white.
     */
    private final ColorStateList defaultLine1Colors;
    private final ColorStateList defaultLine2Colors;

    private FlatSquareScrollHolder(CurationItemSquareScrollBinding binding, boolean isMorePage) {
        super(binding.getRoot(), isMorePage);
        this.binding = binding;
        this.defaultLine1Colors = binding.tvLine1.getTextColors();
        this.defaultLine2Colors = binding.tvLine2.getTextColors();
        // Applied once here, since no bind path changes the typeface of the first line again.
        FontHelper.Bold(binding.getRoot().getContext(), binding.tvLine1);
    }

    /**
     * Builds a holder for a regular page, with the more-page flag set to false.
     */
    public FlatSquareScrollHolder(ViewGroup parent) {
        this(parent, false);
    }

    public FlatSquareScrollHolder(ViewGroup parent, boolean isMorePage) {
        // attachToRoot is false because RecyclerView attaches item views itself and rejects views
        // that already have a parent.
        this(CurationItemSquareScrollBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isMorePage);
    }


    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata,
                                 ModelWithAction item,
                                 int modeTextInfo,
                                 View.OnClickListener onClickListener,
                                 View.OnClickListener onClickListenerPlay,
                                 CurationAdapter.CurationListener curationListener) {

        super.onBindViewHolder(curationPagesMetadata, item,
                modeTextInfo, onClickListener, onClickListenerPlay,
                curationListener);


        // Puts the blur drawable on the cover before bindData requests the item's own image for
        // the same view.
        Glide.with(binding.imgCover).load(R.drawable.bg_blur).into(binding.imgCover);
        // Records the curation page and a fixed content type on the item before the click
        // handlers, which receive this item, can run.
        item.setSourceContentId(curationPagesMetadata.getCurationPageId());
        item.setSourceContentType("CurationPageContent");

        // Metrics and orientation come from the activity and are passed down for all pixel sizing
        // in this bind.
        DisplayMetrics displayMetrics = curationListener.getBaseActivity().getResources().getDisplayMetrics();
        int orientation = curationListener.getBaseActivity().getResources().getConfiguration().orientation;

        setupImageCover(curationPagesMetadata,
                displayMetrics, orientation);


        setupInfoText(curationPagesMetadata,
                item,
                displayMetrics, modeTextInfo);


        bindData(item);

        binding.cardFrame.setOnClickListener(onClickListener);
        binding.imgCover.setOnClickListener(onClickListener);


        // Returning true consumes the long press, so Android does not also deliver a normal click
        // for it; the cover gets the same handler as the card.
        binding.cardFrame.setOnLongClickListener(v -> {
            item.onLongClick(curationListener.getBaseActivity());
            return true;
        });
        binding.imgCover.setOnLongClickListener(v -> {
            item.onLongClick(curationListener.getBaseActivity());
            return true;
        });


    }

    /**
     * Selection has no visual effect on this card.
     */
    @Override
    public void onSelectCompleted(boolean selectd) {

    }

    private void setupImageCover(CurationPagesMetadata curationPagesMetadata, DisplayMetrics displayMetrics, int orientation) {
        // In landscape heightPixels is the short side, so the base width stays the portrait width.
        // For example, a 1080x2400 screen gives 1080 in either orientation.
        int widthScreen = orientation == Configuration.ORIENTATION_PORTRAIT ? displayMetrics.widthPixels : displayMetrics.heightPixels;


        int imgSize;
        // With a base of 1080: extra-small 216, small 270, medium 360, large 540. Unknown strings
        // fall back to medium, and a null size throws NullPointerException from the string switch.
        switch (curationPagesMetadata.getSize(isOnMorePage)) {
            case "extra-small":
                imgSize = widthScreen / 5;
                break;
            case "small":
                imgSize = widthScreen / 4;
                break;
            case "large":
                imgSize = widthScreen / 2;
                break;
            case "medium":
            default:
                imgSize = widthScreen / 3;
                break;
        }

        // Width and height get the same value, which keeps the cover square. The existing params
        // object is changed in place.
        binding.imgCover.getLayoutParams().width = imgSize;
        binding.imgCover.getLayoutParams().height = imgSize;


        ShadowHelper.setupShadow(curationPagesMetadata,
                displayMetrics, isOnMorePage,
                binding.cardFrame,
                binding.imgCover,
                binding.viewDim);


        // The cast requires viewDim to be a direct child of a ConstraintLayout in the inflated
        // layout.
        ConstraintLayout.LayoutParams imgLp = (ConstraintLayout.LayoutParams) binding.viewDim.getLayoutParams();

        // The dim view is inset by the same 1dp as the cover border so the overlay leaves the
        // border visible. Both branches reset margins and border width so an earlier outline does
        // not persist.
        if (curationPagesMetadata.isImgOutline(isOnMorePage)) {
            int borderWidth = PixelHelper.dpToPixel(1f, displayMetrics);
            imgLp.setMargins(borderWidth, borderWidth, borderWidth, borderWidth);
            binding.imgCover.setBorderWidth((float) borderWidth);
        } else {
            imgLp.setMargins(0, 0, 0, 0);
            binding.imgCover.setBorderWidth(0f);
        }
    }

    private void setupInfoText(CurationPagesMetadata curationPagesMetadata,
                               ModelWithAction item,
                               DisplayMetrics displayMetrics, int modeTextInfo) {

        //Align Setup
        int gravity;
        // START and END follow layout direction, so under right-to-left layout "right" places text
        // on the left edge. Unknown values center the text.
        switch (curationPagesMetadata.getTextAlign(isOnMorePage)) {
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

        // Both lines share one horizontal gravity.
        binding.tvLine1.setGravity(gravity);
        binding.tvLine2.setGravity(gravity);


        //Size Setup
        setupInfoSize(curationPagesMetadata.getSize(isOnMorePage));


        //Text Visibility Setup
        setupTextVisibility(modeTextInfo);


        //Text Container Setup
        ConstraintLayout.LayoutParams textContainerLp = (ConstraintLayout.LayoutParams) binding.textContainer.getLayoutParams();
        // Any value other than "inside" takes the outside layout.
        switch (curationPagesMetadata.getTextPosition(isOnMorePage)) {
            case "inside":
                binding.viewDim.setVisibility(View.VISIBLE);
                //SETUP COLOR TEXT
                setupImageOverly(item);

                // Inside text gets a 4dp inset from the cover edges.
                final int defaultPadding = PixelHelper.dpToPixel(4f, displayMetrics);
                // Each branch sets all four vertical constraints, with UNSET clearing a constraint. A
                // recycled holder must not keep an anchor from a different alignment. An unknown
                // value falls back to middle.
                switch (curationPagesMetadata.getTextVertAlign(isOnMorePage)) {
                    case "bottom":
                        textContainerLp.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textContainerLp.topToTop = ConstraintLayout.LayoutParams.UNSET;

                        textContainerLp.bottomToBottom = binding.imgCover.getId();
                        textContainerLp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
                        break;
                    case "middle":
                    default:
                        textContainerLp.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textContainerLp.topToTop = binding.imgCover.getId();
                        textContainerLp.bottomToBottom = binding.imgCover.getId();
                        textContainerLp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        // A vertically centered container needs only side padding.
                        binding.textContainer.setPadding(defaultPadding, 0, defaultPadding, 0);
                        break;
                    // Only the top is anchored, so the container hangs from the cover's top edge.
                    case "top":
                        textContainerLp.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textContainerLp.topToTop = binding.imgCover.getId();
                        textContainerLp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                        textContainerLp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                        binding.textContainer.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
                        break;
                }
                break;
            case "outside":
            default:
                // Hides the overlay and puts back the captured colors, undoing the white set by
                // setupImageOverly on an earlier bind.
                binding.viewDim.setVisibility(View.GONE);
                binding.tvLine1.setTextColor(defaultLine1Colors);
                binding.tvLine2.setTextColor(defaultLine2Colors);
                // Top padding is 4dp only when some text shows, since mode 0 hides both lines.
                // Bottom padding is 8dp only when text shows and the shadow is on. Mode 2 with
                // shadow gives 4dp and 8dp, and mode 0 gives 0 and 0.
                binding.textContainer.setPadding(0,
                        modeTextInfo !=
                        0 ? PixelHelper.dpToPixel(4f, displayMetrics) : 0,
                        0,
                        modeTextInfo != 0 &&
                                curationPagesMetadata.isShowShadow(isOnMorePage) ? PixelHelper.dpToPixel(8f, displayMetrics)
                                : 0);

                // The top constraint set in the inside branch is cleared here, so no anchor stays
                // from an earlier inside binding.
                textContainerLp.topToTop = ConstraintLayout.LayoutParams.UNSET;
                // Anchors the container's top to the cover's bottom, placing the text under the
                // image.
                textContainerLp.topToBottom = binding.imgCover.getId();
                textContainerLp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                textContainerLp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;

                break;
        }
    }

    /**
     * Text sizes follow the same size keys as the cover: 11, 12, 13 and 14 sp, with unknown keys
     * treated as medium.
     */
    private void setupInfoSize(String textSize) {
        switch (textSize) {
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
            case "medium":
            default:
                binding.tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                binding.tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                break;
        }
    }

    /**
     * 0 hides both lines and 1 shows only the first. Any other value, negatives included, shows
     * both.
     */
    private void setupTextVisibility(int modeTextInfo) {
        switch (modeTextInfo) {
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
        }
    }

    private void setupImageOverly(ModelWithAction item) {
        // The dim image is solid black for every item, and both lines turn white for contrast.
        binding.viewDim.setImageBitmap(BitmapHelper.fromColor(Color.BLACK));
        binding.tvLine1.setTextColor(Color.WHITE);
        binding.tvLine2.setTextColor(Color.WHITE);
        if (item instanceof TtxModel) {
            TtxModel ttx = (TtxModel) item;
            try {
                // A color string of length 0 or 1 gives a black background. A null string or one
                // that parseColor rejects throws inside the try, and the background keeps whatever
                // it held before.
                binding.viewDim.setBackgroundColor(ttx.getColor().length() > 1 ? Color.parseColor(ttx.getColor()) : Color.BLACK);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void bindData(ModelWithAction item) {

        // Requests the 300-size image with the item's placeholder for the cover.
        PlaceholderUtil.into(
                binding.imgCover.getContext(),
                item.getImages().getPlaceholder(),
                item.getImages().getImage300(),
                binding.imgCover
        );
        // Requires at least two entries in getLines(), otherwise get(1) throws
        // IndexOutOfBoundsException.
        binding.tvLine1.setText(item.getLines().get(0));
        binding.tvLine2.setText(item.getLines().get(1));


        /** IMPLEMENTING TTX BACKGROUND **/
        if (item instanceof TtxModel) {
            TtxModel ttx = (TtxModel) item;
            // A Ttx item with an image URL under three characters gets a solid-color cover. Glide
            // cancels the earlier request on the same view, so this color replaces the
            // PlaceholderUtil load.
            if (ttx.getImages().getImage300().isEmpty() || ttx.getImages().getImage300().length() < 3) {
                try {
                    Glide.with(binding.imgCover.getContext())
                            .load(BitmapHelper.fromColor(Color.parseColor(ttx.getColor()))).into(binding.imgCover);
                } catch (Exception e) {
                    // An unparseable item color falls back to the app's primary color.
                    Glide.with(binding.imgCover.getContext()).load(BitmapHelper.fromColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.colorPrimary))).into(binding.imgCover);
                    e.printStackTrace();
                }

            }
        }
        // category 4 is radio
        if(ModelContract.getCategoryInt(item.getContentTypeString()) == 4)
        {
            // The cast assumes every item of category 4 is a Radio, otherwise it throws
            // ClassCastException.
            Radio radio = (Radio)item;
            if(radio.isStreamStatManual())
            {
                // Only the exact string "1" shows the red LIVE badge; any other value shows the
                // grey OFF badge, and a null value throws NullPointerException.
                if(radio.getStat_stream_manual().equals("1"))
                {
                    binding.tvStatStream.setText("LIVE");
                    binding.tvStatStream.setBackgroundResource(R.drawable.background_badge_red);
                }
                else
                {
                    binding.tvStatStream.setText("OFF");
                    binding.tvStatStream.setBackgroundResource(R.drawable.background_badge_grey);
                }
                binding.tvStatStream.setVisibility(View.VISIBLE);
            }
            else
            {
                // The badge is hidden here and for non-radio items, so a recycled holder never
                // keeps a badge from a previous radio.
                binding.tvStatStream.setVisibility(View.GONE);
            }

        }
        else
        {
            binding.tvStatStream.setVisibility(View.GONE);
        }


    }
}
