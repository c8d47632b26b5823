/*
 * Styles a curation card frame, plus an optional cover image and dim overlay, from page metadata.
 * The shorter overloads fill in null for missing views or turn the rounded flag into a pixel
 * corner size, and all of them reach the int overload that does the work. With a shadow, the frame
 * gets a themed background, a radius, an elevation picked from the shadow level, and per-corner
 * rounding on the images. Without one, the frame becomes transparent and flat, and each supplied
 * image is rounded evenly.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType;

import android.graphics.Color;
import android.util.DisplayMetrics;

import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;

public class ShadowHelper {
    /**
     * Styles only the frame. Cover and dim are null, so no image corners change.
     */
    public static void setupShadow(CurationPagesMetadata curationPagesMetadata, DisplayMetrics displayMetrics, boolean isMorePage, OptRoundCardView cardFrame) {
        setupShadow(curationPagesMetadata, displayMetrics, isMorePage, cardFrame, null, null);
    }

    /**
     * Styles the frame and cover; the dim overlay is passed as null and left alone.
     */
    public static void setupShadow(CurationPagesMetadata curationPagesMetadata, DisplayMetrics displayMetrics, boolean isMorePage, OptRoundCardView cardFrame, RoundedImageView imgCover) {
        setupShadow(curationPagesMetadata, displayMetrics, isMorePage, cardFrame, imgCover, null);
    }

    public static void setupShadow(CurationPagesMetadata curationPagesMetadata, DisplayMetrics displayMetrics, boolean isMorePage, OptRoundCardView cardFrame, RoundedImageView imgCover, RoundedImageView viewDim) {
        // The corner size is 8 dp converted to pixels by PixelHelper when the metadata marks
        // images rounded. Otherwise it is 0, which leaves every corner square.
        int cornerSize;
        if (curationPagesMetadata.isImgRounded(isMorePage)) cornerSize = PixelHelper.dpToPixel(8F, displayMetrics);
        else cornerSize = 0;

        setupShadow(curationPagesMetadata, cornerSize, isMorePage, cardFrame, imgCover, viewDim);
    }

    /**
     * cornerSize is in pixels and serves as the frame radius and the image corner radius.
     * cardFrame must be non-null on both branches, while imgCover and viewDim may be null.
     */
    public static void setupShadow(CurationPagesMetadata curationPagesMetadata, int cornerSize, boolean isMorePage, OptRoundCardView cardFrame, RoundedImageView imgCover, RoundedImageView viewDim) {
        if (curationPagesMetadata.isShowShadow(isMorePage)) {
            cardFrame.setCardBackgroundColor(ThemeHelper.getColorAttr(cardFrame.getContext(), R.attr.colorBackground1));
            cardFrame.setRadius(cornerSize);

            // Shadow levels 0, 1, 3, 4 and 5 map to rising elevations. Level 2 and any unlisted
            // value, such as 7 or -1, fall through to 6.
            switch (curationPagesMetadata.getShadowLevel(isMorePage)) {
                case 0:
                    cardFrame.setElevation(1f);
                    break;
                case 1:
                    cardFrame.setElevation(3f);
                    break;
                case 3:
                    cardFrame.setElevation(9f);
                    break;
                case 4:
                    cardFrame.setElevation(11f);
                    break;
                case 5:
                    cardFrame.setElevation(16f);
                    break;
                case 2:
                default:
                    cardFrame.setElevation(6f);
                    break;
            }
            // Corner indices: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left
            if (curationPagesMetadata.isImgBottomRounded(isMorePage)) {
                // Bottom rounding sets only corners 3 and 2, so the top pair keeps whatever radius
                // the view already had unless the top check below also applies. Null views are
                // skipped.
                if (imgCover != null) {
                    imgCover.setCornerRadius(3, cornerSize);
                    imgCover.setCornerRadius(2, cornerSize);
                }
                if (viewDim != null) {
                    viewDim.setCornerRadius(3, cornerSize);
                    viewDim.setCornerRadius(2, cornerSize);
                }
            }
            // The top check is independent of the bottom one, so when both flags are true all four
            // corners of each supplied view get cornerSize.
            if (curationPagesMetadata.isImgTopRounded(isMorePage)) {
                if (imgCover != null) {
                    imgCover.setCornerRadius(0, cornerSize);
                    imgCover.setCornerRadius(1, cornerSize);
                }
                if (viewDim != null) {
                    viewDim.setCornerRadius(0, cornerSize);
                    viewDim.setCornerRadius(1, cornerSize);
                }
            }
            // The first two arguments come from isImgTopRounded, and the last two from
            // isImgRounded.
            cardFrame.showCorner(curationPagesMetadata.isImgTopRounded(isMorePage),
                    curationPagesMetadata.isImgTopRounded(isMorePage),
                    curationPagesMetadata.isImgRounded(isMorePage),
                    curationPagesMetadata.isImgRounded(isMorePage));
        } else {
            // With no shadow, the frame draws no background and no elevation. Every corner of each
            // supplied view gets the same cornerSize, which is 0 when rounding is off.
            cardFrame.setCardBackgroundColor(Color.TRANSPARENT);
            cardFrame.setElevation(0f);

            if (imgCover != null)
                imgCover.setCornerRadius(cornerSize);
            if (viewDim != null)
                viewDim.setCornerRadius(cornerSize);
        }
    }
}
