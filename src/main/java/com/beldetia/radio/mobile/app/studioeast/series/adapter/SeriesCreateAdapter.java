/*
 * Holds the podcasts chosen for a new series, with idList kept parallel to the adapter list so
 * that index i of idList is the id of the row at position i. Every method that changes the rows
 * changes idList at the same index, which is what lets lookups by id return row positions.
 */
package com.beldetia.radio.mobile.app.studioeast.series.adapter;

import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.series.CreateSeriesFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.series.holder.SeriesCreateHolder;
import com.beldetia.radio.mobile.app.studioeast.series.model.PodcastCreateModel;

import java.util.ArrayList;
import java.util.List;

public class SeriesCreateAdapter extends ListAdapter<PodcastCreateModel, SeriesCreateHolder> {
    private List<String> idList;
    private CreateSeriesFragmentListener seriesFragmentListener;

    public SeriesCreateAdapter(CreateSeriesFragmentListener seriesFragmentListener) {
        idList = new ArrayList<>();
        this.seriesFragmentListener = seriesFragmentListener;
    }

    @Override
    public SeriesCreateHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SeriesCreateHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(SeriesCreateHolder holder, int position) {
        holder.bindView(get(position), position, seriesFragmentListener);
    }

    public void addItem(PodcastCreateModel model) {
        // Duplicates are ignored, and new items go to the top of both lists.
        if (idList.indexOf(model.getId()) >= 0)
            return;
        idList.add(0, model.getId());
        add(model, 0);
    }

    public void addItems(List<PodcastCreateModel> models) {
        // Unlike addItem, there is no duplicate check here. A repeated id gives two rows, and
        // indexOf then finds only the first.
        for (PodcastCreateModel model : models)
            idList.add(model.getId());
        add(models);
    }

    public void removeItem(String id) {
        int pos = idList.indexOf(id);
        if (pos < 0)
            return;
        idList.remove(pos);
        remove(pos);
    }

    public int getIndexById(String id) {
        return idList.indexOf(id);
    }

    /**
     * Swaps the entry under oldId for the created upload in place. With idList ["tmp", "x"] and
     * oldId "tmp", slot 0 gets the upload's id and a new model, and only row 0 is redrawn.
     */
    public void onPodcastCreated(String oldId, Upload upload) {
        int pos = idList.indexOf(oldId);
        if (pos < 0)
            return;
        idList.set(pos, upload.getId());
        set(pos, new PodcastCreateModel(upload));
        notifyItemChanged(pos);
    }

    /**
     * Returns the live list, so changes made through it change the id-to-position mapping.
     */
    public List<String> getIdList() {
        return idList;
    }
}
