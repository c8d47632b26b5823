/*
 * Shows a batch of items through one carousel row per addData call. The base adapter's list
 * receives only the first item of each batch, while the whole batch is kept in dataItem. dataItem
 * is handed to every CarouselHolder when it is created. The posted bind then gives the holder that
 * row's item, the metadata, line number 0, the handlers and the listener.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.BaseCurationItemAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.CarouselHolder;

import java.util.ArrayList;
import java.util.List;

public class CarouselAdapter extends BaseCurationItemAdapter {
    /**
     * Collects every item from every addData call, while the base list gets one item per call. For
     * example, a call with 5 items adds 1 row to the adapter and 5 entries here.
     */
    private List<ModelWithAction> dataItem = new ArrayList<>();

    public CarouselAdapter(final Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A grid with a single column lays rows out one above another, like a vertical list.
        return getGridLayoutManager(1, RecyclerView.VERTICAL);
    }

    @Override
    protected int getLineNumber() {
        return 0;
    }

    @Override
    public void addData(List<ModelWithAction> data) {
        // An empty list throws IndexOutOfBoundsException here before dataItem is touched. Callers
        // therefore have to pass at least one item.
        add (data.get(0));
        dataItem.addAll (data);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CarouselHolder holder = new CarouselHolder(parent,false);
        // Holders receive dataItem when they are created, not on bind. A recycled holder that is
        // rebound does not get addData called on it again.
        holder.addData(dataItem);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseCurationItemHolder holder, final int position) {
        holder.itemView.post(()->holder.onBindViewHolder(curationPagesMetadata, get(position),
                getLineNumber(), new OnCoverClick(position),new OnPlayClick(position), curationListener));
    }
}
