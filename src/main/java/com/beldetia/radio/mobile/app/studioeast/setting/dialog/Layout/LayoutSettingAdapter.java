/*
 * Supplies the rows of the home-tab dialog: five fixed entries, each with a name, a tinted icon
 * and a check mark on the saved tab. init must run once before the list is shown. It reads the
 * saved position and adds one model per name. Binding takes the name and the selection from each
 * model and the icon from the array at the same index. The row's click listener comes from the
 * model itself.
 */
package com.beldetia.radio.mobile.app.studioeast.setting.dialog.Layout;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

public class LayoutSettingAdapter extends ListAdapter<ModelLayout, LayoutSettingHolder> {

    /**
     * stringList and mResId are read with the same index, so their order and length must match.
     * Both hold five entries.
     */
    private final static String[] stringList = {"Sosial", "Discover", "Hits", "Radio", "Library"};
    private static final int[] mResId = {R.drawable.ic_social, R.drawable.ic_discover, R.drawable.ic_star, R.drawable.ic_radio, R.drawable.ic_library};
    LayoutSetting layoutSetting;
    Context mContext;
    BaseActivity baseActivity;

    public LayoutSettingAdapter(BaseActivity baseActivity, LayoutSetting layoutSetting) {
        this.mContext = baseActivity;
        this.baseActivity = baseActivity;
        this.layoutSetting = layoutSetting;
    }

    @Override
    public LayoutSettingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LayoutSettingHolder(parent);
    }

    @Override
    public void onBindViewHolder(LayoutSettingHolder h, int position) {
        Drawable drawable = ContextCompat.getDrawable(baseActivity, mResId[position]);
        // Tints the icon with the primary color. SRC_ATOP keeps the icon's shape and replaces its
        // colors.
        drawable.setColorFilter(new PorterDuffColorFilter((ContextCompat.getColor(baseActivity, R.color.colorPrimary)), PorterDuff.Mode.SRC_ATOP));
        h.imgIcon.setImageDrawable(drawable);

        h.txtTitle.setText(get(position).getName());
        if (get(position).isSelected()) {
            h.imgCheck.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the check mark's layout space, so rows measure the same whether or
            // not they are selected.
            h.imgCheck.setVisibility(View.INVISIBLE);
        }
        h.view.setOnClickListener(get(position).onClick(mContext, position, layoutSetting));
    }

    public void init() {
        int defaultPosition = SettingUtil.getHomeTabPosition(mContext);
        for (int i = 0; i < stringList.length; i++) {
            ModelLayout modelLayout = new ModelLayout();
            modelLayout.setName(stringList[i]);
            // For example, a saved position of 2 marks only "Hits" as selected. A position outside
            // 0 to 4 leaves every row unselected.
            if (defaultPosition == i) {
                modelLayout.setSelected(true);
            } else {
                modelLayout.setSelected(false);
            }
            add(modelLayout);
        }
    }
}
