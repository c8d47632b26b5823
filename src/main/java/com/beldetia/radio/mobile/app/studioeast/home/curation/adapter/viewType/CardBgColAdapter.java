/*
 * Shows a curation section as a vertical list of CardBgColHolder rows. Each holder is built with
 * its boolean argument set to false. addData appends through the base class. Binding is posted to
 * each row's view and passes the metadata, the item at the position, line number 0, position-bound
 * cover and play handlers, and the listener.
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
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.CardBgColHolder;

import java.util.List;

public class CardBgColAdapter extends BaseCurationItemAdapter {

    public CardBgColAdapter(final Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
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
        // The boolean is fixed at false here, so every row this adapter creates is built the same
        // way, whatever viewType is passed.
        return new CardBgColHolder(parent, false);
    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, int position) {
        // The bind is deferred to the row view's message queue. The position captured now selects
        // the item and keys both click handlers.
        holder.itemView.post(() -> holder.onBindViewHolder(curationPagesMetadata, get(position), getLineNumber(),
                new OnCoverClick(position), new OnPlayClick(position), curationListener));
    }
}
