/*
 * Inner preference adapter that shows a section's items in a vertical grid of two columns, one
 * PreferenceTtxHolder per item, and binds them with line number 0.
 */
package com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.viewTypes;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.preference.PreferenceCallback;
import com.beldetia.radio.mobile.app.studioeast.preference.holder.PreferenceTtxHolder;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.BaseCurationItemPreferenceAdapter;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.CurationPreferenceAdapter;

import java.util.List;

public class B1NiAdapterPreference extends BaseCurationItemPreferenceAdapter {

    public B1NiAdapterPreference(Context context, CurationPagesMetadata curationPagesMetadata, CurationPreferenceAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // The column count stays at 2 whatever the section's layout value is.
        return getGridLayoutManager(2, RecyclerView.VERTICAL);
    }

    @Override
    public void addData(List<ModelWithAction> dataList) {
        // Appends to the existing items.
        add(dataList);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PreferenceTtxHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, int position) {
        // Binding is posted to the item view, so it runs later on the main thread. The position,
        // click listeners and callback are fixed when the post is made, and the callback sends the
        // request's result back to this same holder.
        holder.itemView.post(() -> holder.onBindViewHolder(curationPagesMetadata, get(position), getLineNumber(), new OnCoverClick(position, new PreferenceCallback() {
            @Override
            public void onComplate(boolean isSelected) {

                onSelectCompleted(isSelected, holder);
            }
        }), new OnPlayClick(position), curationListener));
    }

    @Override
    protected int getLineNumber() {
        // Line number given to every holder bound by this adapter.
        return 0;
    }
}
