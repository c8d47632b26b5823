/*
 * Pages a user's videos from the video service into a scrolling list. The base adapter calls
 * onLoadMore, which sends an authenticated request for at most limit items, located by the last
 * visible id. The callback either hands the page to onLoadFinished and sets the no-more-data and
 * loading flags from the response's has-next value, or reports a connection error. Rows are
 * created and bound through VideoItemHolder, using the activity given at construction.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.adapter;

import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.VideoService;
import com.beldetia.radio.mobile.app.studioeast.video.VideoItemHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserVideoAdapter extends EndlessScrollAdapter<Video, VideoItemHolder> {

    private String userId;
    private BaseActivity mActivity;
    private VideoService videoService;
    /**
     * Page size sent with every request, so each call asks for at most 30 videos.
     */
    private int limit = 30;
    private int offset;

    public UserVideoAdapter(BaseActivity mActivity, String userId) {
        this.mActivity = mActivity;
        this.userId = userId;
        // The service is built once per adapter, with auth, and then reused for every page.
        videoService = ServiceGenerator.createServiceWithAuth(VideoService.class, mActivity);
    }


    @Override
    public void onLoadMore(int page, int lastVisibleId) {
        offset = lastVisibleId;

        // The request uses lastVisibleId, not page, to find the next batch; the page argument is
        // not sent.
        videoService.getUserVideos(userId, lastVisibleId, limit).enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                // A 2xx status is not enough on its own: a null body goes to the same error branch
                // as an HTTP error status.
                if (response.isSuccessful() && response.body()!=null){
                    List<Video> responseList = response.body().getDataList();
                    onLoadFinished(responseList);
                    // When the server reports no next page, both flags are set to true. Otherwise
                    // both are cleared, so a later scroll may load again.
                    if (!response.body().getHasNext()){
                        setNoMoreData(true);
                        setLoading(true);
                    }else{
                        setNoMoreData(false);
                        setLoading(false);
                    }

                } else {
                    setLoading(false);
                    errorConnection();
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                // Network or parsing failures arrive here and are handled the same way as an
                // unsuccessful status.
                setLoading(false);
                errorConnection();
            }
        });
    }

    @Override
    public VideoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(VideoItemHolder holder, int position) {
        holder.bindViewHolder(mActivity, get(position), position);
    }
}
