package com.beldetia.radio.mobile.app.studioeast.home.curation;

/**
 * Class for specifying every type of layout for curation widget
 */
public class LayoutTypes {
    /* Layout type definition */
    public static final String LAYOUT_SCROLL    = "scroll";
    /**
     * Layout names are compared with the layout string from page metadata, so each value must
     * match it exactly.
     */
    public static final String LAYOUT_LIST      = "list";
    public static final String LAYOUT_GRID      = "grid";

    /* Grid number */
    public static final String LAYOUT_GRID_0    = "grid-0";
    /**
     * The grid number suffix selects the column count in adapters that handle it.
     */
    public static final String LAYOUT_GRID_1    = "grid-1";
    public static final String LAYOUT_GRID_2    = "grid-2";
    public static final String LAYOUT_GRID_3    = "grid-3";
    public static final String LAYOUT_GRID_4    = "grid-4";
}
