/*
 * Chooses and binds holders for a curation page's items, and reports line number 2 to every bound
 * holder. The category picks a view type, the view type or the page layout picks the holder, and
 * binding passes the item, the line number and new click handlers. "scroll" and "grid" through
 * "grid-3" get the scrolling holder. Any other layout, such as "grid-4", gets a grid holder built
 * with false as its second argument, where the other square adapters pass true.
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

public class Square2AdapterMore extends MoreCurationAdapter {


    public Square2AdapterMore(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }


    @Override
    protected int getLineNumber() {
        // Fixed at 2 and handed to the holder on every bind.
        return 2;
    }

    @Override
    public void addData(List<ModelWithAction> dataList) {
        add(dataList);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The category view types are checked first, so video and account items bypass the layout
        // switch.
        if (viewType == 103) {
            return new CurationVideoFullHolder(R.layout.item_video_full, parent);
        } else if (viewType == 102) {
            return new CurationAccountHolder(R.layout.item_account_grid_holder, parent);
        }

        // The listed layouts share the scrolling holder. A null layout makes the String switch
        // throw NullPointerException.
        switch (curationPagesMetadata.getLayout(true)) {
            case "scroll":
            case "grid":
            case "grid-2":
            case "grid-3":
                return new SquareScrollViewHolder(parent, true);
        }
        // This is reached for "grid-4" and any unlisted layout, and is the only holder in the
        // square adapters built with false.
        return new SquareGridViewHolder(parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        // video (23) and account (5) categories get their own view types
        int i = ModelContract.getCategoryInt(get(position).getContentTypeString());
        // Any other category falls back to the inherited view type.
        if (i == 23) {
            return 103;
        } else if (i == 5) {
            return 102;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * The item is passed without a source content id being set, and each bind creates click
     * handlers that hold this position.
     */
    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, final int position) {
        // Binding runs at once, so get(position) is read when bind is called.
        holder.onBindViewHolder(curationPagesMetadata,
                get(position),
                getLineNumber(),
                new OnCoverClick(position),
                new OnPlayClick(position),
                curationListener
        );
    }

}
