/*
 * Pages a RecyclerView list. EndlessScrollListener compares the last visible position with the
 * item count and, when it comes within visibleThreshold of the end, calls the subclass's
 * onLoadMore with the next page number. Results come back through onLoadFinished, which drops a
 * trailing loading row, replaces the contents on a first load and records the count. Starting a
 * load sets noMoreData, which blocks further scroll-triggered loads until setNoMoreData(false) is
 * called. A null item renders as the LAYOUT_LOADMORE row.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;

import java.util.List;

public abstract class EndlessScrollAdapter<T,VH extends RecyclerView.ViewHolder> extends ListAdapter<T,VH> {

    /**
     * Counted in items, not rows; the grid constructor scales it by the span count.
     */
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * True while a page is awaited; the scroll listener clears it once the list grows past
     * previousTotalItemCount.
     */
    private boolean loading = true;
    private int startingPageIndex = 0;
    private boolean noMoreData = false;
    private boolean mFirstLoad;
    public static final int LAYOUT_DEFAULT = 177;
    public static final int LAYOUT_LOADMORE = 465;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPreviousTotalItemCount() {
        return previousTotalItemCount;
    }

    public boolean isFirstLoad() {
        return mFirstLoad;
    }

    public class EndlessScrollListener extends RecyclerView.OnScrollListener {

        private RecyclerView.LayoutManager mLayoutManager;

        public EndlessScrollListener(GridLayoutManager layoutManager) {
            mLayoutManager = layoutManager;
            // For a 3-span grid, 5 becomes 15 items, which is about five rows.
            visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
        }

        public EndlessScrollListener(LinearLayoutManager layoutManager) {
            mLayoutManager = layoutManager;
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            // If it's still loading, we check to see if the dataset count has
            // changed, if so we conclude it has finished loading and update the current page
            // number and total item count.

            if (noMoreData) {
                return;
            }

            int totalItemCount = mLayoutManager.getItemCount();

            int lastVisibleItemPosition = 0;
            if (mLayoutManager instanceof GridLayoutManager) {
                lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
            } else if (mLayoutManager instanceof LinearLayoutManager) {
                lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
            }
            // the list shrank, so it was reset: start over from the first page
            if (totalItemCount < previousTotalItemCount) {
                currentPage = startingPageIndex;
                previousTotalItemCount = totalItemCount;
                // An emptied list waits for its first items before it can trigger another load.
                if (totalItemCount == 0) {
                    loading = true;
                }
            }


            // The count grew, so the pending page has arrived.
            if (loading && (totalItemCount > previousTotalItemCount)) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }

            // If it isn't currently loading, we check to see if we have breached
            // the visibleThreshold and need to reload more data.
            // If we do need to reload some more data, we execute onLoadMore to fetch the data.
            if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount && !noMoreData) {
                // With a threshold of 5 and 20 items, last visible position 16 gives 21 > 20, so
                // page 1 is requested with 20 as the count. Setting noMoreData stops any further
                // call until it is reset.
                currentPage++;
                noMoreData = true;
                loading=true;
                onLoadMore(currentPage, totalItemCount);
            }
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);

    /**
     * Requests page 0, and the flag makes the next onLoadFinished replace the existing items
     * instead of appending to them.
     */
    public void initData(){
        mFirstLoad = true;
        onLoadMore(0,0);
    }

    /**
     * Appends a row and blocks scroll-triggered loading.
     */
    public void addLoading(T data){
        add(data);
        noMoreData =true;
    }

    public void refresh() {
        // Scroll-triggered loads stay blocked while the reload runs.
        noMoreData =true;
        initData();
    }

    public void onNoMoreData(){
        noMoreData = true;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * A null item becomes the load-more row through getItemViewType.
     */
    public void addProgressBarOnBottom(){
        add((T) null);
    }

    public void onLoadFinished(List<T> data){
        // A trailing null or BaseModel loading item is removed before the results are added; a
        // non-null last item must be a BaseModel, or the cast fails.
        if(getItemCount() > 0 && (get(getItemCount()-1) == null || ((BaseModel)get(getItemCount()-1)).isLoadingItem())){
            remove(getItemCount()-1);
        }
        // A first load clears the old contents and then notifies the first-load listener.
        if(mFirstLoad) {
            clearAll();
            mFirstLoad = false;
            notifyFirstLoadFinish();
        }
        add(data);
        // Records the new size as the baseline for the scroll listener's growth checks.
        previousTotalItemCount = getItemCount();

        if(mOnLoadFinishState!=null){
            // An empty list after loading reports onEmpty; otherwise onLoadFinish is reported.
            if(getItemCount()>0){
                mOnLoadFinishState.onLoadFinish();
            }else{
                mOnLoadFinishState.onEmpty();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry maps to LAYOUT_LOADMORE, and every other entry maps to LAYOUT_DEFAULT.
        if(get(position) == null){
            return LAYOUT_LOADMORE;
        }
        return LAYOUT_DEFAULT;
    }

    public void notifyFirstLoadFinish(){
        if(mFirstLoadFinishedListener != null){
            mFirstLoadFinishedListener.onFirstLoadFinished();
        }
    }

    public interface FirstLoadFinishedListener{
        void onFirstLoadFinished();
    }
    FirstLoadFinishedListener mFirstLoadFinishedListener;

    public FirstLoadFinishedListener getFirstLoadFinishedListener() {
        return mFirstLoadFinishedListener;
    }

    public void setFirstLoadFinishedListener(FirstLoadFinishedListener mFirstLoadFinishedListener) {
        this.mFirstLoadFinishedListener = mFirstLoadFinishedListener;
    }

    public boolean isLoading(){
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void errorConnection(){
        // When items are already shown, an error only ends loading; a connection error is reported
        // only for an empty list.
        if(mOnLoadFinishState!=null){
            if(getItemCount()>0){
                mOnLoadFinishState.onLoadFinish();
            }else{
                mOnLoadFinishState.onConectionError();
            }
        }
    }

    public interface onLoadFinishState{
        void onLoadFinish();
        void onEmpty();
        void onConectionError();
    }
}
