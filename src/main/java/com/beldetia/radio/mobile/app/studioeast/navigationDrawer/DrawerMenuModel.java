/*
 * Describes one drawer row through its icon resource, label, badge and click action. The badge
 * count can be changed later through its setter, but whether a badge shows is fixed when the row
 * is built. A tap reaches the stored action through onClick.
 */
package com.beldetia.radio.mobile.app.studioeast.navigationDrawer;

/**
 * One row of the navigation drawer: icon, label, optional badge count and the action it runs.
 */
public class DrawerMenuModel {

    private int iconRes;
    private String name;
    private int badgeCount;
    private boolean showBadge;
    private DrawerAdapter.OnMenuClick onMenuClick;

    public DrawerMenuModel(int iconRes, String name, DrawerAdapter.OnMenuClick onMenuClick) {
        // Count 0 and showBadge false, so a row built this way starts with no badge.
        this(iconRes, name, 0, false, onMenuClick);
    }

    public DrawerMenuModel(int iconRes, String name, int badgeCount, boolean showBadge, DrawerAdapter.OnMenuClick onMenuClick) {
        this.iconRes = iconRes;
        this.name = name;
        this.badgeCount = badgeCount;
        this.showBadge = showBadge;
        this.onMenuClick = onMenuClick;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    /**
     * A row built with a null action still takes taps without error; the tap is simply ignored.
     */
    public void onClick() {
        if (onMenuClick != null) onMenuClick.onClick();
    }
}
