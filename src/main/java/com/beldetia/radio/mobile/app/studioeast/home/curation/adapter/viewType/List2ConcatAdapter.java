/*
 * Shows a curation section as a vertical list of ListOneLineViewHolder rows. Items are appended
 * through the base class's add. Each row's bind is posted to its view, where the holder receives
 * the page metadata, the item at the position, line number 0, cover and play handlers for that
 * position, and the curation listener.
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
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.ListOneLineViewHolder;

import java.util.List;

public class List2ConcatAdapter extends BaseCurationItemAdapter {

    public List2ConcatAdapter(final Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A vertical linear list, so one row follows another down the screen.
        return getLinearLayoutManager(RecyclerView.VERTICAL);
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
        // Every row is a ListOneLineViewHolder whatever the view type.
        return new ListOneLineViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseCurationItemHolder holder, final int position) {
        // Deferred through post, the bind reads the item with the position captured at bind time.
        // Both handlers are keyed to that same position.
        holder.itemView.post(()->holder.onBindViewHolder(curationPagesMetadata, get(position),
                getLineNumber(), new OnCoverClick(position), new OnPlayClick(position), curationListener));
    }
}
