/*
 * Shows a curation section as a single item in a one-column vertical grid drawn by
 * Grid1ViewHolder. Only the first model of each addData batch is stored, only row 0 is ever bound,
 * and the bind is posted to the item view with line number 0 and click handlers built for that
 * position.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.BaseCurationItemAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.Grid1ViewHolder;

import java.util.List;

public class SingleAdapter extends BaseCurationItemAdapter {
    public SingleAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return getGridLayoutManager(1, RecyclerView.VERTICAL);
    }

    @Override
    public void addData(List<ModelWithAction> data) {
        // An empty batch adds nothing; without this return, get(0) would throw
        // IndexOutOfBoundsException.
        if (data.isEmpty()) return;
        // Only the first element is added and the rest of the batch is dropped, so a batch of five
        // models stores one.
        add(data.get(0));
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Grid1ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, final int position) {
        // Any row past the first is collapsed to GONE and left unbound, so only position 0 is
        // drawn even if several items were stored.
        if (position > 0) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }

        // The bind runs later from the view's message queue, and get(position) is read when the
        // runnable runs, not at this call.
        holder.itemView.post(() -> {
            holder.onBindViewHolder(
                    curationPagesMetadata,
                    get(position),
                    getLineNumber(),
                    new OnCoverClick(position),
                    new OnPlayClick(position),
                    curationListener);
        });
    }

    @Override
    protected int getLineNumber() {
        return 0;
    }
}
