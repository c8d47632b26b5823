/*
 * Lays out preference curation items as a grid of square covers, using line number 2 for every
 * bind. The grid width follows the metadata's layout string, with 2 as the fallback. Binds are
 * posted to the item view and wire a cover click, whose completion goes to onSelectCompleted, and
 * a play click keyed by position.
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

public class FlatSquare2AdapterPreference extends BaseCurationItemPreferenceAdapter {

    public FlatSquare2AdapterPreference(@NonNull Context context, @NonNull CurationPagesMetadata pagesMetadata, @NonNull CurationPreferenceAdapter.CurationListener listener) {
        super(context, pagesMetadata, listener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // The four named layouts map to 1, 2, 3 and 4; any other string, including an empty one,
        // reaches default and gets 2.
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
        // Same square holder and layout as the 0 and 1 variants; only this number passed to the
        // holder differs.
        return 2;
    }

    @Override
    public void addData(List<ModelWithAction> dataItems) {
        // Forwards to the inherited add unchanged.
        super.add(dataItems);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Whatever the layout or view type, the holder is a GridFlatSquareViewHolder.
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
        // Posting delays the bind until the UI thread runs the runnable; the item is fetched by
        // position at that time.
        holder.itemView.post(() -> {
            holder.onBindViewHolder(
                    curationPagesMetadata, get(position), getLineNumber(),
                    new OnCoverClick(position,new PreferenceCallback() {
                        @Override
                        public void onComplate(boolean aBoolean) {
                            // Notifies the base adapter of the selection result together with this
                            // holder.
                            onSelectCompleted(aBoolean,holder);
                        }
                    }),
                    new OnPlayClick(position),
                    super.curationListener
            );
        });
    }
}
