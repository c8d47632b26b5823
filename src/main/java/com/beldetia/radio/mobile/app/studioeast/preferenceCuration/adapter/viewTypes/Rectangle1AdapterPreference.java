/*
 * Adapts one preference-curation section into a grid of GridRectangleViewHolder cells, and is also
 * the adapter CurationPreferenceHolder falls back to for any view type it does not recognise. It
 * works like Rectangle0AdapterPreference, except that getLineNumber returns 1. That value serves
 * both as the holder's line number and as the grid orientation.
 */
package com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.viewTypes;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.preference.PreferenceCallback;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.BaseCurationItemPreferenceAdapter;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.CurationPreferenceAdapter;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.holder.GridRectangleViewHolder;

import java.util.List;

public class Rectangle1AdapterPreference  extends BaseCurationItemPreferenceAdapter {
    public Rectangle1AdapterPreference(Context context, CurationPagesMetadata curationPagesMetadata,
                                       CurationPreferenceAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    /**
     * The orientation argument is getLineNumber(), which is 1, the value of RecyclerView.VERTICAL,
     * so the grid scrolls vertically; grid-2, grid-3, grid-4 and grid give 2, 3, 4 and 1 spans,
     * and any other layout gives 2.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        switch (curationPagesMetadata.getLayout(false)) {
            case "grid-2":
                return getGridLayoutManager(2, getLineNumber());
            case "grid-3":
                return getGridLayoutManager(3, getLineNumber());
            case "grid-4":
                return getGridLayoutManager(4, getLineNumber());
            case "grid":
                return getGridLayoutManager(1, getLineNumber());
        }
        return getGridLayoutManager(2, getLineNumber());
    }

    @Override
    public void addData(List<ModelWithAction> data) {
        add(data);
    }


    /**
     * Changing this value also changes the orientation handed to getGridLayoutManager, not just
     * the line number the holder receives.
     */
    @Override
    protected int getLineNumber() {
        return 1;
    }

    /**
     * All branches return the same holder type; only getLayoutManager reacts to the layout string,
     * and the view type i is ignored.
     */
    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (curationPagesMetadata.getLayout(false)) {
            case "grid-2":
                return new GridRectangleViewHolder(viewGroup);
            case "grid-3":
                return new GridRectangleViewHolder(viewGroup);
            case "grid-4":
                return new GridRectangleViewHolder(viewGroup);
            case "grid":
                return new GridRectangleViewHolder(viewGroup);
        }
        return new GridRectangleViewHolder(viewGroup);
    }

    /**
     * Deferred with post, so get(href) is read when the runnable runs; the cover-click callback
     * forwards the selection result, with this holder, to onSelectCompleted.
     */
    @Override
    public void onBindViewHolder(BaseCurationItemHolder baseCurationItemHolder, int href) {
        baseCurationItemHolder.itemView.post(() -> baseCurationItemHolder.onBindViewHolder(
            curationPagesMetadata, get(href), getLineNumber(),
            new OnCoverClick(href, new PreferenceCallback(){
                @Override
                public void onComplate(boolean isSelected) {
                    onSelectCompleted(isSelected, baseCurationItemHolder);
                }
            }),
            new OnPlayClick(href), curationListener
        ));

    }
}
