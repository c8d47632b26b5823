/*
 * Renders a curation section as a vertical list of CardViewHolder cards. The layout manager,
 * holder type, line number and posted bind all match Card2Adapter in this package. Items are
 * appended through the base class's add, and each card's bind is queued on its view so it receives
 * the metadata, its item, position-specific click handlers and the listener.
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

public class Card2NoIconAdapter extends BaseCurationItemAdapter {

    public Card2NoIconAdapter(final Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A vertical linear list, so each card takes a full row and the list scrolls top to
        // bottom.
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
        // Every position uses the same holder class, since viewType is ignored here.
        return new CardViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, int position) {
        // The holder bind runs later on the view's queue. The item is fetched at that moment, with
        // the position captured here.
        holder.itemView.post(() -> holder.onBindViewHolder(curationPagesMetadata, get(position), getLineNumber(),
                new OnCoverClick(position), new OnPlayClick(position), curationListener));
    }
}
