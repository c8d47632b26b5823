/*
 * Feeds a curation row that shows a single search header item. The constructor seeds the list with
 * one placeholder model and addData ignores incoming lists, so the item count stays at one. Each
 * bind hands the page metadata to a SearchHolder, which builds its content from that metadata
 * rather than from the bound model.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.search;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.BaseCurationItemAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

import java.util.List;

public class SearchAdapter extends BaseCurationItemAdapter {

    /**
     * The placeholder exists only so the list has one position to bind. Its getImages returns
     * null, and SearchHolder never reads the model it is given.
     */
    public SearchAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);

        // Add dummy data
        add(new ModelWithAction() {
            @Override
            public Images getImages() {
                return null;
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return getGridLayoutManager(1, RecyclerView.VERTICAL);
    }

    @Override
    public void addData(List<ModelWithAction> modelWithActionList) {
        // No need to be implemented here
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCurationItemHolder holder, int position) {
        // Cover and play listeners are created anew on each bind and carry the position being
        // bound. The line number here is always 0.
        holder.onBindViewHolder(
                curationPagesMetadata,
                get(position),
                getLineNumber(),
                new SearchAdapter.OnCoverClick(position),
                new SearchAdapter.OnPlayClick(position),
                curationListener
        );
    }

    @Override
    protected int getLineNumber() {
        return 0;
    }
}
