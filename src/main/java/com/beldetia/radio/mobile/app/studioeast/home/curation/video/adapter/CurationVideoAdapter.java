/*
 * Adapter for a curation section of videos. The page metadata's layout string, read with the
 * more-page flag set to false, chooses both the RecyclerView layout manager and the layout
 * resource passed to each video holder. Data is appended with the inherited add, and every item is
 * bound as a video holder with line number 0.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.video.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.BaseCurationItemAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.video.holder.CurationVideoFullHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

import java.util.List;

public class CurationVideoAdapter extends BaseCurationItemAdapter {
    public CurationVideoAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Switching on a String throws NullPointerException when it is null, so getLayout must
        // return a value, and cases match only exact strings. For example "grid-3" yields a
        // three-column vertical grid, "grid-0" a single column, "scroll" a horizontal list, and
        // anything else, such as "grid-1", a vertical list.
        String layoutType = curationPagesMetadata.getLayout(false);
        switch (layoutType) {
            case "grid-2":
                return getGridLayoutManager(2, RecyclerView.VERTICAL);
            case "grid-3":
                return getGridLayoutManager(3, RecyclerView.VERTICAL);
            case "grid-4":
                return getGridLayoutManager(4, RecyclerView.VERTICAL);
            case "grid-0":
                return getGridLayoutManager(1, RecyclerView.VERTICAL);
            case "scroll":
                return getLinearLayoutManager(RecyclerView.HORIZONTAL);

            default:
                return getLinearLayoutManager(RecyclerView.VERTICAL);
        }
    }

    @Override
    public void addData(List<ModelWithAction> data) {
        this.add(data);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The three grid layouts share one resource, "scroll" gets the sized variant, and every
        // other value, including "grid-0", gets the full-text variant.
        String layoutType = curationPagesMetadata.getLayout(false);
        switch (layoutType) {
            case "grid-2":
            case "grid-3":
            case "grid-4":
                return new CurationVideoFullHolder(R.layout.item_video_full, parent);
            case "scroll":
                return new CurationVideoFullHolder(R.layout.item_video_sized, parent);
            default:
                return new CurationVideoFullHolder(R.layout.item_video_full_text, parent);
        }
    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, int position) {
        holder.onBindViewHolder(curationPagesMetadata, get(position), getLineNumber(), new OnCoverClick(position), new OnPlayClick(position), curationListener);
    }

    @Override
    protected int getLineNumber() {
        return 0;
    }
}
