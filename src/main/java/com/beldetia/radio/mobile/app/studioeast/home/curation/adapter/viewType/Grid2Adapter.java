/*
 * Shows a curation section as a horizontal row of GridViewHolder tiles, laid out through the base
 * class's linear-manager helper. addData appends items through the base class. Each tile's bind is
 * posted to its view and supplies the metadata, the item at the position, line number 0,
 * position-bound cover and play handlers, and the listener.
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
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.GridViewHolder;

import java.util.List;

public class Grid2Adapter extends BaseCurationItemAdapter {
    public Grid2Adapter(final Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Horizontal orientation makes the tiles scroll sideways in a single row.
        return getLinearLayoutManager(RecyclerView.HORIZONTAL);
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
        // One holder class serves all positions; viewType is not consulted.
        return new GridViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseCurationItemHolder holder, final int position) {
        // The holder bind is queued on the view rather than run inline. The position captured here
        // decides both the item and the click targets.
        holder.itemView.post(()->holder.onBindViewHolder(curationPagesMetadata, get(position),
                getLineNumber(), new OnCoverClick(position), new OnPlayClick(position), curationListener));
    }
}
