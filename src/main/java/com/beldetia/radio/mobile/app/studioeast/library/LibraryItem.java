/*
 * Plain holder for one menu entry: name, icon and type are set once in the constructor and only
 * read afterwards, while the selected flag is the one value that changes.
 */
package com.beldetia.radio.mobile.app.studioeast.library;

/**
 * One badge of the library menu: its label, icon, the list type it opens and whether it is the
 * selected one.
 */
public class LibraryItem {

    private String name;
    private int icon;
    private int type;
    /**
     * Every item starts unselected; setSelected is the only thing that changes it.
     */
    private boolean selected = false;

    public LibraryItem(String name, int icon, int type) {
        this.name = name;
        this.icon = icon;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
