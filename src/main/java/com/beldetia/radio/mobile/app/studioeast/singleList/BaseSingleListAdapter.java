/*
 * Adds one rule to the endless-scroll adapter: every loaded page resets its paging flags.
 */
package com.beldetia.radio.mobile.app.studioeast.singleList;

import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;

import java.util.List;

/**
 * A paged list shown by SingleListFragment. Subclasses load a page in onLoadMore, hand it to
 * onLoadFinished, and call onNoMoreData once the last page has come.
 */
public abstract class BaseSingleListAdapter extends EndlessScrollAdapter<ModelWithAction, BaseSingleListHolder> {

    /**
     * Each arrived page opens paging again, since the scroll listener closes it while a page is
     * loading; a later onNoMoreData closes it for good.
     */
    @Override
    public void onLoadFinished(List<ModelWithAction> data) {
        super.onLoadFinished(data);
        // This clears any earlier onNoMoreData, so for the last page onNoMoreData must come after
        // this call.
        setNoMoreData(false);
        // With loading off, the scroll listener may ask for the next page.
        setLoading(false);
    }
}
