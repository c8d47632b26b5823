package com.beldetia.radio.mobile.app.studioeast.home.curation;

/**
 * To define every type of view for curation widget
 */
public class ViewTypes {
    /* Card view */
    public static final String VIEW_CARD_2                          = "card-2";
    /**
     * These values are compared with the view type string from page metadata, so each must match
     * it exactly; several, like grid-1 and grid-2, share text with layout values, but the two are
     * read from different fields.
     */
    public static final String VIEW_CARD_2_NO_ICON                  = "card-2-ni";
    public static final String VIEW_CARD_BG_COL                     = "card-bg-col";            // Card with full background

    public static final String VIEW_B_1_NI                          = "card-b-1-ni";            // card brief

    /* List view */
    public static final String VIEW_LIST_2_CONCAT                   = "list-2-cc";              // Image title subtitle1 and subtitle2 in the same line horizontally
    public static final String VIEW_LIST_3                          = "list-3";                 // Image3 title subtitle1 and subtitle2

    /* Grid view */
    public static final String VIEW_GRID_1                         = "grid-1";                 // Grid scroll, single grid, colored, fill full grid
    public static final String VIEW_GRID_2                         = "grid-2";                 // Grid scroll, single grid, colored, fill full space

    /* Single view*/
    public static final String VIEW_SINGLE_FLAT_RECTANGLE           = "single-flat-rectangle";
    public static final String VIEW_SINGLE_RECTANGLE_0              = "single-rectangle-0";     // Single rectangle with description
    public static final String VIEW_SINGLE_RECTANGLE_1              = "single-rectangle-1";     // Single rectangle to other tape
    public static final String VIEW_SINGLE_RECTANGLE_2              = "single-rectangle-2";
    public static final String VIEW_SINGLE_FLAT_SQUARE_0            = "single-flat-square-0";
    public static final String VIEW_SINGLE_FLAT_SQUARE_1            = "single-flat-square-1";
    public static final String VIEW_SINGLE_FLAT_SQUARE_2            = "single-flat-square-2";
    public static final String VIEW_RECTANGLE_0                     = "rectangle-0";            // Rectangle with description
    public static final String VIEW_RECTANGLE_1                     = "rectangle-1";            // Rectangle to other tape
    public static final String VIEW_RECTANGLE_2                     = "rectangle-2";
    public static final String VIEW_LONG_RECTANGLE_0                = "long-rectangle-0";            // Rectangle with description
    public static final String VIEW_LONG_RECTANGLE_1                = "long-rectangle-1";            // Rectangle to other tape
    public static final String VIEW_LONG_RECTANGLE_2                = "long-rectangle-2";
    public static final String VIEW_FLAT_SQUARE_0                   = "flat-square-0";          // Square of flat view with rectangle image (landscape) behind
    public static final String VIEW_FLAT_SQUARE_1                   = "flat-square-1";          // Square of flat view with background landscape image
    public static final String VIEW_FLAT_SQUARE_2                   = "flat-square-2";
    public static final String VIEW_SQUARE_0                        = "square-0";               // Square visual with description. Image is not loaded background related.
    public static final String VIEW_SQUARE_1                        = "square-1";               // Square visual with description. Image is not loaded background related.
    public static final String VIEW_SQUARE_2                        = "square-2";               // Square visual with description. Image is not loaded background related.
    public static final String VIEW_RECTANGLE_VERT_0                = "rectangle-vert-0";       // Vertical Rectangle  visual with description.
    public static final String VIEW_RECTANGLE_VERT_1                = "rectangle-vert-1";       // Vertical Rectangle  visual with description.
    public static final String VIEW_RECTANGLE_VERT_2                = "rectangle-vert-2";       // Vertical Rectangle  visual with description.

    /**
     * The trailing digit of these circle types is what CurationAccountAdapter turns into its line
     * number of zero, one or two.
     */
    public static final String VIEW_FLAT_CIRCLE_0                   = "flat-circle-0";          // Circle with flat view
    public static final String VIEW_FLAT_CIRCLE_1                   = "flat-circle-1";          // Circle with flat view
    public static final String VIEW_FLAT_CIRCLE_2                   = "flat-circle-2";          // Circle with flat view

    /* Other */
    public static final String VIEW_CAROUSEL                        = "carousel";
    public static final String VIEW_SINGLE_RECTANGLE_DESCRIPTION    = "single-rectangle-description";
    public static final String VIEW_SINGLE                          = "single";
    public static final String VIEW_SEARCH_INFO                     = "search-info";
}
