/*
 * Holds one home tab row's name and selected flag, and builds the row's click action.
 */
package com.beldetia.radio.mobile.app.studioeast.setting.dialog.Layout;

import android.content.Context;
import android.view.View;

import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

/**
 * One row of the home tab choice: its name and whether it is the stored tab.
 */
public class ModelLayout {
    private String name;
    /**
     * Set by whoever builds the rows; nothing here compares it with the stored tab.
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Tapping a row stores its position as the home tab and closes the dialog.
     */
    public View.OnClickListener onClick(Context context, int position, LayoutSetting layoutSetting) {
        // The listener keeps the context, position and dialog; the position is stored as the tab
        // index that getHomeTabPosition returns.
        return v -> {
            SettingUtil.setHomeTabPosition(context, position);
            layoutSetting.dismiss();
        };
    }
}
