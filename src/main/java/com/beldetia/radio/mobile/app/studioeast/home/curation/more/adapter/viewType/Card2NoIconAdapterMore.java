/*
 * Extends MoreCurationAdapter for rows built with CardViewHolder. The steps match
 * Card2AdapterMore: whole pages go to the inherited add, every view type gets a CardViewHolder,
 * and binding forwards the metadata, get(position), a line number of 0, position-bound cover and
 * play click handlers and the listener.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType;

import android.content.Context;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.CardViewHolder;

import java.util.List;

public class Card2NoIconAdapterMore extends MoreCurationAdapter {

    public Card2NoIconAdapterMore(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public void addData(List<ModelWithAction> page) {
        // The full page list is passed on as is; an empty page reaches add unchanged.
        add(page);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType is not consulted, so every row uses the same holder class.
        return new CardViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, int position) {
        // Binds right away, with the item fetched by the position at this moment.
        holder.onBindViewHolder(curationPagesMetadata,get(position),getLineNumber(),
                new OnCoverClick(position),
                new OnPlayClick(position),curationListener);
    }

    @Override
    protected int getLineNumber() {
        // Returns 0 in every case; onBindViewHolder passes it to the holder as the line number.
        return 0;
    }
}
