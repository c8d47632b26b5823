/*
 * Counts down outstanding loads and calls the listener when the count reaches exactly zero.
 * Further calls go negative without firing again, and a counter started at zero never fires.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient;

public class LoadingCounter {
    public interface OnAllLoadFinishedListener{
        void OnAllLoadFinished();
    }

    private int mLoadingCount;

    private OnAllLoadFinishedListener mListener;

    public LoadingCounter(int loadingCount,OnAllLoadFinishedListener listener){
        mLoadingCount = loadingCount;
        mListener = listener;
    }

    public void notifyLoadFinished(){
        mLoadingCount--;
        if(mLoadingCount == 0){
            mListener.OnAllLoadFinished();
        }
    }
}
