/*
 * Shows preference curation items as a grid of circular covers. The layout string from the page
 * metadata picks the grid layout manager. Every cell gets the same circle holder. Each bind is
 * posted to the item view and hands the holder the metadata, the item, line number 2, a
 * cover-click handler and a play-click handler.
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
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.holder.GridFlatCircleViewHolder;

import java.util.List;

/**
 * Only the constructor and overrides are defined here; the item list, click handler classes,
 * listener field and layout-manager helpers are inherited from BaseCurationItemPreferenceAdapter.
 */
public class FlatCircle2AdapterPreference extends BaseCurationItemPreferenceAdapter {
    public FlatCircle2AdapterPreference(@NonNull Context context, @NonNull CurationPagesMetadata pagesMetadata, @NonNull CurationPreferenceAdapter.CurationListener listener) {
        super(context, pagesMetadata, listener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Maps the layout string to the first argument of getGridLayoutManager. "grid" gives 1 and
        // "grid-2" to "grid-4" give 2 to 4. Any unlisted string gives 2, so "list" is laid out
        // like "grid-2". A null string makes a String switch throw NullPointerException.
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
        return 2;
    }

    @Override
    public void addData(List<ModelWithAction> dataItems) {
        super.add(dataItems);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every case returns GridFlatCircleViewHolder, so neither the layout string nor the view
        // type i changes which holder is built.
        switch (this.curationPagesMetadata.getLayout(false)) {
            case "grid":
            case "grid-2":
            case "grid-3":
            case "grid-4":
                return new GridFlatCircleViewHolder(viewGroup);
            default:
                return new GridFlatCircleViewHolder(viewGroup);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCurationItemHolder holder, int position) {
        // View.post queues the bind to run later on the UI thread, so get(position) reads the list
        // at that moment rather than when onBindViewHolder was called.
        holder.itemView.post(() -> {
            holder.onBindViewHolder(
                    curationPagesMetadata, get(position), getLineNumber(),
                    new OnCoverClick(position, new PreferenceCallback() {
                        @Override
                        public void onComplate(boolean aBoolean) {
                            // Passes the selection result, together with the holder that showed
                            // the tapped cover, on to onSelectCompleted in the base adapter.
                            onSelectCompleted(aBoolean, holder);
                        }
                    }),
                    new OnPlayClick(position),
                    curationListener
            );
        });
    }
}
