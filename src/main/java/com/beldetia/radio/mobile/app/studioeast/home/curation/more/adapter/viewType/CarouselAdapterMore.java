/*
 * Turns each loaded page into a single adapter row while keeping every item of every page in a
 * separate list, dataItem. addData adds the page's first item as the row and appends the whole
 * page to dataItem. onCreateViewHolder builds a CarouselHolder and hands it that list. Binding
 * then uses the row item at the position, the same way the other more-adapters do.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType;

import android.content.Context;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.CarouselHolder;

import java.util.ArrayList;
import java.util.List;

public class CarouselAdapterMore extends MoreCurationAdapter {
    /**
     * Holds every item from every page passed to addData, in arrival order, apart from the rows
     * kept by the superclass.
     */
    private List<ModelWithAction> dataItem = new ArrayList<>();


    public CarouselAdapterMore(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public void addData(List<ModelWithAction> page) {
        // Only the first item becomes an adapter row; an empty page adds no row.
        if (!page.isEmpty()) {
            add(page.get(0));
        }
        // Runs even for an empty page, where it adds nothing; two pages of 5 and 3 items leave 2
        // rows and 8 entries here.
        dataItem.addAll(page);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder gets the dataItem list as it stands when the holder is created, so
        // addData must run before rows are laid out.
        CarouselHolder adapter = new CarouselHolder(parent, true);
        adapter.addData(dataItem);
        return adapter;
    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, int position) {
        // Binding uses the row item, which is the first item of its page, not the full dataItem
        // list.
        holder.onBindViewHolder(curationPagesMetadata,get(position),
                getLineNumber(),new OnCoverClick(position),
                new OnPlayClick(position),curationListener);
    }

    @Override
    protected int getLineNumber() {
        // Constant 0, passed as the line number to the holder.
        return 0;
    }
}
