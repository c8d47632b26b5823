/*
 * Binds preference curation items into a grid of square covers. The number of cells per row comes
 * from the metadata's layout string. Every cell uses GridFlatSquareViewHolder. Each bind is
 * deferred with View.post and passes line number 0, a cover-click handler with a completion
 * callback, a play-click handler and the shared curation listener.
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

/**
 * Differs from FlatSquare1AdapterPreference and FlatSquare2AdapterPreference only in the value
 * returned by getLineNumber.
 */
public class FlatSquare0AdapterPreference extends BaseCurationItemPreferenceAdapter {

    public FlatSquare0AdapterPreference(@NonNull Context context, @NonNull CurationPagesMetadata pagesMetadata, @NonNull CurationPreferenceAdapter.CurationListener listener) {
        super(context, pagesMetadata, listener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // "grid" maps to 1 and "grid-N" maps to N for N from 2 to 4. Any other value falls back to
        // 2, the same result as "grid-2".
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
        // Passed as the line-number argument of every holder bind, where it is the only per-class
        // difference among the square adapters.
        return 0;
    }

    @Override
    public void addData(List<ModelWithAction> dataItems) {
        // Hands the list unchanged to the inherited add; nothing is filtered or deduplicated here.
        super.add(dataItems);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The switch has no effect on the result, since all four named layouts and the default
        // return the same square holder.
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
        holder.itemView.post(() -> {
            // Deferred to the view's message queue, so the position is resolved against the list
            // as it stands when the runnable executes.
            holder.onBindViewHolder(
                    curationPagesMetadata, get(position), getLineNumber(),
                    new OnCoverClick(position, new PreferenceCallback() {
                        @Override
                        public void onComplate(boolean aBoolean) {
                            // Reports the completion flag from the cover selection to
                            // onSelectCompleted along with this holder.
                            onSelectCompleted(aBoolean, holder);
                        }
                    }),
                    new OnPlayClick(position),
                    super.curationListener
            );
        });
    }
}
