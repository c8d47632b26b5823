/*
 * Builds a popup menu of stream audio quality choices, colors the title of the one saved in
 * settings, and saves a new choice when an item is tapped. The constructor runs initItems,
 * disableItems and setActiveItem in that order, because the later two look items up by position in
 * the menu that initItems fills. Each item's listener maps its label to a lowercase setting key
 * and then notifies the optional callback.
 */
package com.beldetia.radio.mobile.app.studioeast.Player;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

public class PopupQuality extends PopupMenu {

    /**
     * Order matters: positions in this array are the indexes used by disableItems and
     * setActiveItem, for example "Normal" is index 3.
     */
    private final String[] menus = {"Original", "Extra Low", "Low", "Normal", "Best", "Excellent"};

    private PopupQualityCallback popupQualityCallback;

    public PopupQuality(Context context, View anchor, PopupQualityCallback popupQualityCallback) {
        super(context, anchor);
        this.popupQualityCallback = popupQualityCallback;
        initItems();
        // Disables Extra Low, Normal, Best and Excellent, so only Original and Low remain
        // tappable.
        disableItems(new int[]{1, 3, 4, 5});
        setActiveItem();
    }

    private void initItems() {
        for (String menu : menus) {
            getMenu().add(menu).setOnMenuItemClickListener(onMenuClick(menu));
        }
    }

    private void disableItems(int[] indexes) {
        for (int itemIndex : indexes) {
            getMenu().getItem(itemIndex).setEnabled(false);
        }
    }

    private void setActiveItem() {
        int activeIndex;
        // Maps the saved key back to an item position; for "low" the result is 2, and an unknown
        // key falls back to Original at index 0.
        switch (SettingUtil.getStreamAudioQuality()) {
            case "original":
                activeIndex = 0;
                break;
            case "excellent":
                activeIndex = 5;
                break;
            case "best":
                activeIndex = 4;
                break;
            case "normal":
                activeIndex = 3;
                break;
            case "low":
                activeIndex = 2;
                break;
            case "extraLow":
                activeIndex = 1;
                break;
            default:
                activeIndex = 0;
                break;
        }
        MenuItem activeItem = getMenu().getItem(activeIndex);
        SpannableString spannableString = new SpannableString(activeItem.getTitle());
        // The span covers the whole title, from 0 to its length, in the app's primary color.
        spannableString.setSpan(new ForegroundColorSpan(SvaraApplication.getAppContext().getResources().getColor(R.color.colorPrimary)), 0, spannableString.length(), 0);
        activeItem.setTitle(spannableString);
    }

    private MenuItem.OnMenuItemClickListener onMenuClick(String menu) {
        return item -> {
            // Matches on the label captured when the listener was made, not on the item's current
            // title, so the colored title of the active item does not affect the match.
            switch (menu) {
                case "Original":
                    SettingUtil.setStreamAudioQuality("original");
                    break;
                case "Excellent":
                    SettingUtil.setStreamAudioQuality("excellent");
                    break;
                case "Best":
                    SettingUtil.setStreamAudioQuality("best");
                    break;
                case "Normal":
                    SettingUtil.setStreamAudioQuality("normal");
                    break;
                case "Low":
                    SettingUtil.setStreamAudioQuality("low");
                    break;
                case "Extra Low":
                    SettingUtil.setStreamAudioQuality("extraLow");
                    break;
            }
            if (popupQualityCallback!=null){
                popupQualityCallback.onQualityChange();
            }
            // Returning false reports the click as not consumed by this listener.
            return false;
        };
    }

    public interface PopupQualityCallback{
        void onQualityChange();
    }

}
