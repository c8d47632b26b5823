/*
 * Chooses and binds holders for a curation page's items, and reports line number 1 to every bound
 * holder. The category picks a view type, the view type or the page layout picks the holder, and
 * binding passes the item, the line number and new click handlers. Unlike Square0AdapterMore,
 * "grid" through "grid-3" get the scrolling holder as well as "scroll", and the item is bound
 * without a source content id being set on it.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType;

import android.content.Context;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.account.holder.CurationAccountHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.video.holder.CurationVideoFullHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.SquareGridViewHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.SquareScrollViewHolder;

import java.util.List;

public class Square1AdapterMore extends MoreCurationAdapter {


    public Square1AdapterMore(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }


    @Override
    protected int getLineNumber() {
        // Fixed at 1 and handed to the holder on every bind.
        return 1;
    }

    @Override
    public void addData(List<ModelWithAction> dataList) {
        add(dataList);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Video and account view types win over the layout, so those items never reach the layout
        // switch.
        if (viewType == 103) {
            return new CurationVideoFullHolder(R.layout.item_video_full, parent);
        } else if (viewType == 102) {
            return new CurationAccountHolder(R.layout.item_account_grid_holder, parent);
        }


        // Only "grid-4" and unlisted layouts fall through to the grid holder below. For example,
        // "grid-2" yields SquareScrollViewHolder, while "grid-4" yields SquareGridViewHolder. A
        // null layout makes the String switch throw NullPointerException.
        switch (curationPagesMetadata.getLayout(true)) {
            case "grid":
            case "grid-2":
            case "grid-3":
            case "scroll":
                return new SquareScrollViewHolder(parent, true);

        }
        return new SquareGridViewHolder(parent, true);
    }

    @Override
    public int getItemViewType(int position) {
        // video (23) and account (5) categories get their own view types
        int i = ModelContract.getCategoryInt(get(position).getContentTypeString());
        // Other categories take the inherited view type, which onCreateViewHolder resolves only
        // through the layout.
        if (i == 23) {
            return 103;
        } else if (i == 5) {
            return 102;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * New OnCoverClick and OnPlayClick objects are made on each bind, and each holds the position
     * the holder was bound at.
     */
    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, final int position) {
        // Binding runs at once, and unlike line 0 no source content id is set on the item first.
        holder.onBindViewHolder(curationPagesMetadata,
                get(position),
                getLineNumber(),
                new OnCoverClick(position),
                new OnPlayClick(position),
                curationListener
        );
    }

}
