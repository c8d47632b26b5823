/*
 * Callbacks for removing, adding or editing podcast entries by id or list position, and for
 * supplying the current list of ids.
 */
package com.beldetia.radio.mobile.app.studioeast.series;

import com.beldetia.radio.mobile.app.studioeast.series.model.PodcastCreateModel;

import java.util.List;

public interface CreateSeriesFragmentListener {
    void onItemRemove(String id);

    void onItemEdited(PodcastCreateModel itemEdited, int position);

    void onItemAdd(PodcastCreateModel item);

    void editPodcast(PodcastCreateModel item, int position);

    List<String> getIdList();
}
