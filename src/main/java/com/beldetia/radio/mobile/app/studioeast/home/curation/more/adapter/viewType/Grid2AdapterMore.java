/*
 * Extends MoreCurationAdapter and picks a holder per row from the item's content type.
 * getItemViewType turns get(position).getContentTypeString() into a category with
 * ModelContract.getCategoryInt: 23 gives view type 103, 5 gives 102, and anything else is left to
 * the superclass. onCreateViewHolder maps 103 to CurationVideoFullHolder, 102 to
 * CurationAccountHolder and every other value to GridViewHolder. This is the same routing as
 * Grid1AdapterMore except for that last holder.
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
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.GridViewHolder;

import java.util.List;

public class Grid2AdapterMore extends MoreCurationAdapter {

    public Grid2AdapterMore(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public void addData(List<ModelWithAction> page) {
        // Pages are added whole; the type of each row is decided later, item by item.
        add(page);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Must stay in step with the values from getItemViewType; an unmatched value builds a
        // GridViewHolder.
        if (viewType == 103) {
            return new CurationVideoFullHolder(R.layout.item_video_full, parent);
        } else if (viewType == 102) {
            return new CurationAccountHolder(R.layout.item_account_grid_holder, parent);
        } else {
            return new GridViewHolder(parent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row is fetched by position, so the type depends only on that item's content type
        // string.
        final int contentType = ModelContract.getCategoryInt(get(position).getContentTypeString());
        if (contentType == 23) { //video
            return 103;
        } else if (contentType == 5) {
            return 102; //account
        } else {
            // A category that is neither 23 nor 5 returns the superclass type, which lands in the
            // GridViewHolder branch unless it equals 102 or 103.
            return super.getItemViewType(position);
        }

    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, int position) {
        // Binds at once, using the position given at bind time.
        holder.onBindViewHolder(curationPagesMetadata, get(position),
                getLineNumber(), new OnCoverClick(position),
                new OnPlayClick(position), curationListener);
    }

    @Override
    protected int getLineNumber() {
        // Constant 0, forwarded as the line number whatever holder kind is bound.
        return 0;
    }
}
