/*
 * Shows a curation section as a horizontally scrolling strip of GridOneViewHolder tiles. addData
 * appends items through the base class. Each bind is posted to the tile's view, handing the holder
 * the page metadata, the item at the position, line number 0, cover and play handlers for that
 * position, and the curation listener.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.BaseCurationItemAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.GridOneViewHolder;

import java.util.List;

public class Grid1Adapter extends BaseCurationItemAdapter {
    public Grid1Adapter(final Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Builds the manager directly with the adapter's context instead of going through the base
        // helper. The false argument turns off reverse layout, so the first item sits at the start
        // edge and later items follow toward the end.
        return new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
    }

    @Override
    protected int getLineNumber() {
        return 0;
    }

    @Override
    public void addData(List<ModelWithAction> data) {
        add(data);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position gets a GridOneViewHolder regardless of viewType.
        return new GridOneViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseCurationItemHolder holder, final int position) {
        // Queuing the bind on the item view means it runs after the current RecyclerView pass.
        // Both click handlers are built for the same captured position used to fetch the item.
        holder.itemView.post(() -> holder.onBindViewHolder(curationPagesMetadata, get(position),
                getLineNumber(), new OnCoverClick(position), new OnPlayClick(position), curationListener));
    }
}
