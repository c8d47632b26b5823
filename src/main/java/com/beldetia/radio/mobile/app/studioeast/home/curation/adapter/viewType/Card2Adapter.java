/*
 * Lays a curation section out as a single vertical list of CardViewHolder cards. addData appends
 * items through the base class. Each bind is posted to the card's view, so the holder gets the
 * page metadata, the item at the position, line number 0, the cover and play handlers for that
 * position, and the listener after the current layout work.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.BaseCurationItemAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.CardViewHolder;

import java.util.List;

public class Card2Adapter extends BaseCurationItemAdapter {

    public Card2Adapter(final Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return getLinearLayoutManager(RecyclerView.VERTICAL);
    }

    /**
     * Fixed at 0 for this layout; it reaches the holder as the line number argument on every bind.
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
        return new CardViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, int position) {
        // The lambda captures position at bind time. If the list changes before the posted
        // runnable runs, get(position) reads whatever item sits at that index by then.
        holder.itemView.post(() -> holder.onBindViewHolder(curationPagesMetadata, get(position), getLineNumber(),
                new OnCoverClick(position), new OnPlayClick(position), curationListener));
    }
}
