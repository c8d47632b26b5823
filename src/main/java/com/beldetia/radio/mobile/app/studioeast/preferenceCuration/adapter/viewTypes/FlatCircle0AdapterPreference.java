/*
 * Inner preference adapter that shows a section's items as flat circles in a vertical grid, with
 * the column count taken from the section's layout string. Every item uses a
 * GridFlatCircleViewHolder, and binding passes line number 0 together with the cover and play
 * listeners from the base class.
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

public class FlatCircle0AdapterPreference extends BaseCurationItemPreferenceAdapter {

    public FlatCircle0AdapterPreference(Context context, CurationPagesMetadata curationPagesMetadata, CurationPreferenceAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {

        // Maps the layout string to a column count: "grid-3" gives 3 columns, while "grid" gives
        // 1. Any other value, including an unknown one, falls back to 2 columns.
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
        // Every layout value, including the default, gives the same holder type; only the column
        // count differs between layouts.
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
        // Posted to the item view so binding runs later on the main thread, with the position
        // captured now. The callback returns the selection result to this holder.
        holder.itemView.post(() -> holder.onBindViewHolder(curationPagesMetadata, get(position), getLineNumber(), new OnCoverClick(position, new PreferenceCallback() {
            @Override
            public void onComplate(boolean isSelected) {
                onSelectCompleted(isSelected, holder);
            }
        }), new OnPlayClick(position), curationListener));
    }

    @Override
    protected int getLineNumber() {
        return 0;
    }
}
