/*
 * Drives a collapsing page header from an app bar offset. Alpha values read from resources fade
 * the header background and the status bar, and the same offset sets the title's margins. Both
 * methods are meant to be called with the same offset on each scroll change.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.svaraPage;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.beldetia.radio.mobile.app.studioeast.R;

public class SvaraHeaderPageHelper {
    private float collapseAlpha;
    private float expandAlpha;

    public SvaraHeaderPageHelper(Context context){
        TypedValue alphaCollapse = new TypedValue();
        TypedValue alphaExpand = new TypedValue();
        // getFloat reads the resolved data as a float, so these two resources must hold float
        // values.
        context.getResources().getValue(R.integer.svaraPageHeaderCollapseAlpha, alphaCollapse, true);
        context.getResources().getValue(R.integer.svaraPageHeaderExpandAlpha, alphaExpand, true);

        this.collapseAlpha = alphaCollapse.getFloat();
        this.expandAlpha = alphaExpand.getFloat();
    }

    /**
     * result1 works out to expand + (expand - collapse) * offset and result2 to -collapse *
     * offset. With expand 1 and collapse 0.5, an offset of 0 gives background 1 and status bar 0.
     * An offset of -1 gives background 0.5 and status bar 0.5.
     */
    public void computeAlpha(float appBarOffset, View headerBackground, View statusBar) {
        float bgAlpha1 = -(expandAlpha - collapseAlpha);
        float bgAlpha2 = expandAlpha;
        float result1 = bgAlpha2 - (bgAlpha1 * appBarOffset);

        float statusAlpha1 = -collapseAlpha;
        float statusAlpha2 = 0;
        float result2 = statusAlpha2 + (statusAlpha1 * appBarOffset);

        headerBackground.setAlpha(result1);
        statusBar.setAlpha(result2);
    }

    public void moveTitle(float appBarOffset, Resources resources, View titleHeader) {
        RelativeLayout.LayoutParams titleHeaderParams = (RelativeLayout.LayoutParams) titleHeader.getLayoutParams();
        // The top margin is fixed at 10dp whatever the offset.
        int topMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, resources.getDisplayMetrics()));
        int headerCollapseLeftMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, resources.getDisplayMetrics()));

        int mar1 = headerCollapseLeftMargin * -1;
        int mar2 = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, resources.getDisplayMetrics()));
        // left = 13dp - 40dp * offset, truncated toward zero. An offset of 0 gives 13dp and an
        // offset of -1 gives 53dp.
        int left = (int) (mar2 + mar1 * appBarOffset);

        titleHeaderParams.leftMargin = left;
        titleHeaderParams.topMargin = topMargin;

        // Setting the params again makes the view request a new layout with the changed margins.
        titleHeader.setLayoutParams(titleHeaderParams);
    }
}
