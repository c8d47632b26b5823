/*
 * Turns a list of curation models into square tiles, choosing both the layout manager and the
 * holder from the page's layout string read through getLayout(false). The four recognised grid
 * strings give a vertical grid of 2, 3 or 4 columns with SquareGridViewHolder. Any other string,
 * including a plain "grid", falls back to a horizontal list with SquareScrollViewHolder. Every
 * model of a batch is stored, and each bound model is tagged with the curation page id before a
 * posted bind passes line number 0.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.BaseCurationItemAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.SquareGridViewHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.SquareScrollViewHolder;

import java.util.List;

public class Square0Adapter extends BaseCurationItemAdapter {
    public Square0Adapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // "grid-0" and "grid-3" both give three columns. These cases must stay in step with
        // onCreateViewHolder so a grid manager is never paired with the scroll holder.
        switch (curationPagesMetadata.getLayout(false)) {
            case "grid-2":
                return getGridLayoutManager(2, RecyclerView.VERTICAL);
            case "grid-4":
                return getGridLayoutManager(4, RecyclerView.VERTICAL);
            case "grid-3":
            case "grid-0":
                return getGridLayoutManager(3, RecyclerView.VERTICAL);
            default:
                return getLinearLayoutManager(LinearLayoutManager.HORIZONTAL);
        }
    }

    @Override
    public void addData(List<ModelWithAction> data) {
        add(data);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (curationPagesMetadata.getLayout(false)) {
            case "grid-3":
            case "grid-2":
            case "grid-0":
            case "grid-4":
                return new SquareGridViewHolder(parent, false);
            default:
                return new SquareScrollViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, final int position) {
        get(position).setSourceContentId(curationPagesMetadata.getCurationPageId());

        // The source id is set on the model just above, synchronously, so it is in place before
        // the posted bind reads the same model.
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
