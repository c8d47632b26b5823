/*
 * Extends MoreCurationAdapter for a plain list in which every row is a ListOneLineViewHolder.
 * Whole pages go to the inherited add, and binding hands each holder the page metadata, the item
 * from get(position), a line number of 0, position-bound cover and play click handlers and the
 * listener.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType;

import android.content.Context;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.ListOneLineViewHolder;

import java.util.List;

public class List2ConcatAdapterMore extends MoreCurationAdapter {

    public List2ConcatAdapterMore(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public void addData(List<ModelWithAction> page) {
        // The whole page is passed on, with no item selection here.
        add(page);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // viewType is ignored, so no row can get a different holder.
       return new ListOneLineViewHolder(parent);
    }


    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, int position) {
        // Binding runs at once with the current position.
        holder.onBindViewHolder(curationPagesMetadata,get(position),
                getLineNumber(),new OnCoverClick(position),
                new OnPlayClick(position),curationListener);
    }

    @Override
    protected int getLineNumber() {
        // Always 0, handed to the holder as its line number.
        return 0;
    }
}
