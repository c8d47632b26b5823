/*
 * Square tile adapter that passes line number 1 to its holders and stores every model of each
 * batch. The layout string from getLayout(false) selects either a vertical grid of 1, 2, 3 or 4
 * columns with SquareGridViewHolder, or, for any other value, a horizontal list with
 * SquareScrollViewHolder. Binding is posted to the item view's queue.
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

public class Square1Adapter extends BaseCurationItemAdapter {
    public Square1Adapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Here a plain "grid" means one column. For example, "grid" yields getGridLayoutManager(1,
        // VERTICAL) while "grid-3" yields 3, and unknown strings, "grid-0" included, fall to the
        // horizontal list.
        switch (curationPagesMetadata.getLayout(false)) {
            case "grid-4":
                return getGridLayoutManager(4, RecyclerView.VERTICAL);
            case "grid-3":
                return getGridLayoutManager(3, RecyclerView.VERTICAL);
            case "grid":
                return getGridLayoutManager(1, RecyclerView.VERTICAL);
            case "grid-2":
                return getGridLayoutManager(2, RecyclerView.VERTICAL);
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
        // These are the same four strings that get a grid manager above, so grid layouts always
        // get the grid holder and every other value gets the scroll holder.
        switch (curationPagesMetadata.getLayout(false)) {
            case "grid":
            case "grid-4":
            case "grid-2":
            case "grid-3":
                return new SquareGridViewHolder(parent, false);
            default:
                return new SquareScrollViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, final int position) {
        // No source content id is set before this bind. The position is captured now, and the item
        // is fetched when the posted runnable runs.
        holder.itemView.post(() -> {
           holder.onBindViewHolder(
                   curationPagesMetadata,
                   get(position),
                   getLineNumber(),
                   new OnCoverClick(position),
                   new OnPlayClick(position),
                   curationListener
           );
        });
    }

    @Override
    protected int getLineNumber() {
        return 1;
    }
}
