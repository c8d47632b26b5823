/*
 * Inner preference adapter that shows a section's items as flat circles in a vertical grid, with
 * the column count taken from the section's layout string. It matches FlatCircle0AdapterPreference
 * except that every holder is bound with line number 1, and each item uses a
 * GridFlatCircleViewHolder wired to the base class's cover and play listeners.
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
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.holder.GridFlatCircleViewHolder;

import java.util.List;

public class FlatCircle1AdapterPreference extends BaseCurationItemPreferenceAdapter {

    public FlatCircle1AdapterPreference(Context context, CurationPagesMetadata curationPagesMetadata, CurationPreferenceAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {

        // Column count comes from the layout string: "grid-4" gives 4 columns and "grid" gives a
        // single column. Any unrecognised value falls back to 2 columns.
        switch (curationPagesMetadata.getLayout(false))
        {
            case "grid-2":
                return getGridLayoutManager(2, RecyclerView.VERTICAL);
            case "grid-3":
                return getGridLayoutManager(3, RecyclerView.VERTICAL);
            case "grid-4":
                return getGridLayoutManager(4, RecyclerView.VERTICAL);
            case "grid":
                return getGridLayoutManager(1, RecyclerView.VERTICAL);
            default:
                return getGridLayoutManager(2, RecyclerView.VERTICAL);
        }
    }

    @Override
    public void addData(List<ModelWithAction> dataList) {
        add(dataList);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every case, including the default, returns a GridFlatCircleViewHolder, so the layout
        // string only affects the grid shape.
        switch (curationPagesMetadata.getLayout(false))
        {
            case "grid-2":
            case "grid-3":
            case "grid-4":
            case "grid":
                return new GridFlatCircleViewHolder(parent);
            default:
                return new GridFlatCircleViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, int position) {
        // Binding is queued on the item view's message queue, so it runs after this call returns.
        // The cover listener's callback updates this holder once the preference request finishes.
        holder.itemView.post(() -> holder.onBindViewHolder(curationPagesMetadata, get(position), getLineNumber(), new OnCoverClick(position, new PreferenceCallback() {
            @Override
            public void onComplate(boolean isSelected) {
                onSelectCompleted(isSelected, holder);
            }
        }), new OnPlayClick(position), curationListener));
    }

    @Override
    protected int getLineNumber() {
        return 1;
    }
}
