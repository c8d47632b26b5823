/*
 * Shows only the first row of a more-list. addData adds just the first item of each non-empty
 * page. getItemViewType maps content category 23 to 103 and 5 to 102 and otherwise uses the
 * superclass value, and onCreateViewHolder maps those to CurationVideoFullHolder,
 * CurationAccountHolder or Grid1ViewHolder. onBindViewHolder hides every row after position 0 and
 * fully binds only position 0, so later pages add rows that take up no space.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType;

import android.content.Context;
import android.view.View;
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
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.Grid1ViewHolder;

import java.util.List;

public class SingleAdapterMore extends MoreCurationAdapter {

    public SingleAdapterMore(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public void addData(List<ModelWithAction> page) {
        // An empty page would make page.get(0) throw, so it is skipped and adds no row.
        if (page.isEmpty()) {
            return;
        }
        // Only the first item is kept; with two non-empty pages the adapter holds 2 rows, and the
        // second is hidden at bind time.
        add(page.get(0));
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 103) {
            return new CurationVideoFullHolder(R.layout.item_video_full, parent);
        } else if (viewType == 102) {
            return new CurationAccountHolder(R.layout.item_account_grid_holder, parent);
        } else {
            return new Grid1ViewHolder(parent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        final int contentType = ModelContract.getCategoryInt(get(position).getContentTypeString());
        if (contentType == 23) { //video
            return 103;
        } else if (contentType == 5) {
            return 102; //account
        } else {
            return super.getItemViewType(position);
        }

    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, int position) {
        // Only position 0 is ever shown; rows at position 1 and later are hidden and never get
        // their item or click handlers bound.
        if (position > 0){
            // The view is set to GONE here and back to visible in the other branch, since
            // holders are reused across positions.
            holder.itemView.setVisibility(View.GONE);
        }else {
            holder.itemView.setVisibility(View.VISIBLE);
            // Runs only for position 0, after its view has been made visible again.
            holder.onBindViewHolder(curationPagesMetadata,get(position),
                    getLineNumber(),new OnCoverClick(position),
                    new OnPlayClick(position),curationListener);
        }
    }


    @Override
    protected int getLineNumber() {
        // Always 0, passed to the single visible holder as its line number.
        return 0;
    }
}
