/*
 * Reports, by list position, an item to add to or remove from a target.
 */
package com.beldetia.radio.mobile.app.studioeast.series;

public interface SeriesBrowseAdapterListener {
    void onItemAddToTarget(int position);
    void onItemRemoveFromTarget(int position);
}
