/*
 * Adapts one preference-curation section into a vertical grid of GridRectangleViewHolder cells,
 * with the column count read from the metadata layout string. Binding is deferred onto each item
 * view's message queue. Every cover click carries a PreferenceCallback that routes the selection
 * outcome back to the base adapter's onSelectCompleted, together with the holder that was clicked.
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

public class Rectangle0AdapterPreference extends BaseCurationItemPreferenceAdapter {
    public Rectangle0AdapterPreference(Context context, CurationPagesMetadata curationPagesMetadata,
                                       CurationPreferenceAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Span count follows the layout string: "grid-2" gives 2, "grid-3" 3, "grid-4" 4, plain
        // "grid" 1, and any other value falls back to 2. The orientation is always vertical
        // here rather than getLineNumber(), which returns 0.
        switch (curationPagesMetadata.getLayout(false)) {
            case "grid-2":
                return getGridLayoutManager(2, RecyclerView.VERTICAL);
            case "grid-3":
                return getGridLayoutManager(3, RecyclerView.VERTICAL);
            case "grid-4":
                return getGridLayoutManager(4, RecyclerView.VERTICAL);
            case "grid":
                return getGridLayoutManager(1, RecyclerView.VERTICAL);
        }
        return getGridLayoutManager(2, RecyclerView.VERTICAL);
    }

    /**
     * Appends the list through the base add exactly as given; the cap of ten items is applied
     * earlier, in the fetch callback of CurationPreferenceHolder.
     */
    @Override
    public void addData(List<ModelWithAction> data) {
        add(data);
    }


    /**
     * Handed to the holder as its line number on every bind.
     */
    @Override
    protected int getLineNumber() {
        return 0;
    }

    /**
     * Every branch, the fallback included, builds the same GridRectangleViewHolder, so the layout
     * string changes only the span count, and the view type i plays no part.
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
     * The holder is bound inside a posted runnable, so get(href) reads the adapter list when the
     * runnable runs, not when RecyclerView calls this method.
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
