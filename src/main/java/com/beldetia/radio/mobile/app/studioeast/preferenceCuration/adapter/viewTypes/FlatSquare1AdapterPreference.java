/*
 * Fills a square-cover grid of preference curation items, with row width taken from the metadata's
 * layout string. Each item is bound through a posted runnable that gives GridFlatSquareViewHolder
 * the metadata, the item, line number 1 and the click handlers. Cover selections report back
 * through onSelectCompleted.
 */
package com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.viewTypes;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.preference.PreferenceCallback;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.BaseCurationItemPreferenceAdapter;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.CurationPreferenceAdapter;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.holder.GridFlatSquareViewHolder;

import java.util.List;

public class FlatSquare1AdapterPreference extends BaseCurationItemPreferenceAdapter {

    public FlatSquare1AdapterPreference(@NonNull Context context, @NonNull CurationPagesMetadata pagesMetadata, @NonNull CurationPreferenceAdapter.CurationListener listener) {
        super(context, pagesMetadata, listener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // For example, "grid-3" yields getGridLayoutManager(3, VERTICAL), while an unrecognised
        // value such as "grid-5" takes the default and yields 2.
        switch (this.curationPagesMetadata.getLayout(false)) {
            case "grid":
                return this.getGridLayoutManager(1, RecyclerView.VERTICAL);
            case "grid-2":
                return this.getGridLayoutManager(2, RecyclerView.VERTICAL);
            case "grid-3":
                return this.getGridLayoutManager(3, RecyclerView.VERTICAL);
            case "grid-4":
                return this.getGridLayoutManager(4, RecyclerView.VERTICAL);
            default:
                return this.getGridLayoutManager(2, RecyclerView.VERTICAL);
        }
    }

    @Override
    protected int getLineNumber() {
        // Selects the line-number variant 1 given to every holder bind; the other square adapters
        // pass 0 and 2.
        return 1;
    }

    @Override
    public void addData(List<ModelWithAction> dataItems) {
        // Appends through the base adapter's add without any transformation.
        super.add(dataItems);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type i is ignored, and every branch builds a GridFlatSquareViewHolder.
        switch (this.curationPagesMetadata.getLayout(false)) {
            case "grid":
            case "grid-2":
            case "grid-3":
            case "grid-4":
                return new GridFlatSquareViewHolder(viewGroup);
            default:
                return new GridFlatSquareViewHolder(viewGroup);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCurationItemHolder holder, int position) {
        // The bind runs after the current UI work finishes, so get(position) is evaluated at run
        // time, not at the call.
        holder.itemView.post(() -> {
            holder.onBindViewHolder(
                    curationPagesMetadata, get(position), getLineNumber(),
                    new OnCoverClick(position,new PreferenceCallback() {
                        @Override
                        public void onComplate(boolean aBoolean) {
                            // Routes the cover-selection outcome to the base adapter's handler,
                            // naming the holder that was clicked.
                            onSelectCompleted(aBoolean,holder);
                        }
                    }),
                    new OnPlayClick(position),
                    super.curationListener
            );
        });
    }
}
