/*
 * Shows a curation section as a vertical list of Row3Line rows, where entries can be loading
 * placeholders. onCreateViewHolder picks the loading layout or the normal row from the view type.
 * onBindViewHolder only makes a placeholder visible, but posts a full bind for real items. That
 * full bind passes the metadata, the item, line number 0, position-bound click handlers and the
 * listener.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.BaseCurationItemAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.Row3Line;

import java.util.List;

public class List3Adapter extends BaseCurationItemAdapter{

    public List3Adapter(final Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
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
        // 101 is the loading item view type
        if (viewType == 101)
            return new Row3Line(parent, R.layout.loading_item);

        // Any other view type gets the standard row from Row3Line's one-argument constructor.
        return new Row3Line(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseCurationItemHolder holder, final int position) {
        // Loading entries skip the holder bind entirely: the row is only made visible, so no
        // metadata, data or click handlers are attached to it. Real entries are bound
        // asynchronously, as in the other adapters.
        if (get(position).isLoadingItem())
            holder.itemView.setVisibility(View.VISIBLE);
        else
            holder.itemView.post(() -> holder.onBindViewHolder(curationPagesMetadata, get(position),
                    getLineNumber(), new OnCoverClick(position), new OnPlayClick(position), curationListener));
    }
}
