/*
 * Shows a curation section as a vertical two-column grid of PreferenceTtxHolder tiles. addData
 * appends items through the base class's add. Each bind is posted to the tile's view. When the
 * posted bind runs, the holder receives the page metadata, the item at that position, line number
 * 0, cover and play click handlers built for the same position, and the shared curation listener.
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
import com.beldetia.radio.mobile.app.studioeast.preference.holder.PreferenceTtxHolder;

import java.util.List;

public class B1NiAdapter extends BaseCurationItemAdapter {
    public B1NiAdapter(final Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns.
        return getGridLayoutManager(2, RecyclerView.VERTICAL);
    }

    /**
     * Returns 0, and that value is passed unchanged to the holder on every bind in this adapter.
     */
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
        return new PreferenceTtxHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseCurationItemHolder holder, final int position) {
        // Posting defers the holder bind to the view's message queue instead of running it inside
        // RecyclerView's bind call. The captured position both fetches the item and builds both
        // click handlers, so all three refer to the same entry.
        holder.itemView.post(()->holder.onBindViewHolder(curationPagesMetadata, get(position), getLineNumber(), new OnCoverClick(position),
                new OnPlayClick(position), curationListener));
    }
}
