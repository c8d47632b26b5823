/*
 * Extends MoreCurationAdapter so that every row is shown as a CardViewHolder. addData passes whole
 * pages to the inherited add. onBindViewHolder reads the row back with get(position) and gives it
 * to the holder with the page metadata, a line number of 0, position-bound cover and play click
 * handlers and the listener.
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

public class Card2AdapterMore extends MoreCurationAdapter {

    public Card2AdapterMore(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public void addData(List<ModelWithAction> page) {
        // The entire page list goes to the inherited add in one call, with no filtering and no
        // empty check here.
        add(page);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType is ignored, and no getItemViewType override exists in this class.
        return new CardViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, int position) {
        // Binding runs immediately, using the position given at bind time for the item and both
        // click handlers.
        holder.onBindViewHolder(curationPagesMetadata,get(position),
                getLineNumber(),new OnCoverClick(position),
                new OnPlayClick(position),curationListener);
    }

    @Override
    protected int getLineNumber() {
        // Always 0, forwarded to the holder as its line number argument.
        return 0;
    }
}
