/*
 * Holds the entries for the video progress screen. The constructor adds a blank VideoItem and
 * starts the summary request, which fills that item in as get(0). init starts the detail request,
 * which adds one item per video and reports the outcome to mOnLoadFinishState. Each item's stored
 * type picks its view type and holder. Both requests send the logged-in user id and a FilterOwner
 * built from the app radio id.
 */
package com.beldetia.radio.mobile.app.studioeast.activities.videoProgress;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.activities.videoProgress.model.FilterOwner;
import com.beldetia.radio.mobile.app.studioeast.activities.videoProgress.model.VideoItem;
import com.beldetia.radio.mobile.app.studioeast.activities.videoProgress.model.VideoItemProgress;
import com.beldetia.radio.mobile.app.studioeast.activities.videoProgress.model.VideoItemProgressResponse;
import com.beldetia.radio.mobile.app.studioeast.activities.videoProgress.model.VideoTotalProgress;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AnalyticsService;

public class VideoProgressAdapter extends ListAdapter<VideoItem, BaseVideoProgressHolder> {
    /**
     * These values are stored on each VideoItem and returned as its view type.
     */
    public static final int TYPE_TOTAL = 0;
    public static final int TYPE_ITEM = 1;

    private AnalyticsService analyticsService;
    private Context context;

    public VideoProgressAdapter(Context context) {
        this.context = context;
        analyticsService = ServiceGenerator.createServiceAnalytics(AnalyticsService.class, context);
        // The blank item is added before any request, so the summary row exists during loading and
        // getTotal has an entry at index 0 to fill.
        add(new VideoItem());
        // Starts from the constructor, which the fragment calls in onCreate, so the request can
        // begin before any view exists.
        getTotal();
    }

    public void init() {
        getDetail();
    }

    @Override
    public int getItemViewType(int position) {
        return get(position).getType();
    }

    @NonNull
    @Override
    public BaseVideoProgressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                return new VideoItemHolder(parent);
            case TYPE_TOTAL:
            // The default case also catches the blank first item's type until getTotal sets it to
            // TYPE_TOTAL.
            default:
                return new VideoDetailHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVideoProgressHolder holder, int position) {
        holder.onBind(get(position));
    }

    private void getTotal() {
        FilterOwner f = new FilterOwner(AuthenticationUtils.getAppRadioId(context));
        analyticsService.getVideoTotalProgress(AuthenticationUtils.getLoggeInUserId(context), f).enqueue(new ResponseHelper<VideoTotalProgress>() {
            @Override
            public void onSuccess(VideoTotalProgress response) {
                // Only non-empty total data updates the first item. An empty result or an error
                // leaves it unchanged, and no load-state callback is made.
                if (response.getData() != null && !response.getData().isEmpty()) {
                    VideoItem videoItem = get(0);
                    videoItem.setType(TYPE_TOTAL);
                    videoItem.setVideoTotalProgress(response);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
            }
        });
    }

    private void getDetail() {
        FilterOwner f = new FilterOwner(AuthenticationUtils.getAppRadioId(context));
        analyticsService.getVideoProgressData(AuthenticationUtils.getLoggeInUserId(context), f).enqueue(new ResponseHelper<VideoItemProgressResponse>() {
            @Override
            public void onSuccess(VideoItemProgressResponse response) {
                if (response.getData() != null) {
                    // Each video returned becomes a TYPE_ITEM entry, added with add.
                    for (VideoItemProgress videoItemProgress : response.getData()) {
                        VideoItem videoItem = new VideoItem();
                        videoItem.setType(TYPE_ITEM);
                        videoItem.setVideoItemProgress(videoItemProgress);
                        add(videoItem);
                    }
                }
                notifyDataSetChanged();
                // onLoadFinish is reported even when there is no data. For example, null data adds
                // no rows and then calls onLoadFinish followed by onEmpty.
                if (mOnLoadFinishState != null)
                    mOnLoadFinishState.onLoadFinish();

                if (response.getData() == null || response.getData().isEmpty()) {
                    if (mOnLoadFinishState != null)
                        mOnLoadFinishState.onEmpty();
                }
            }

            @Override
            public void onError(String message) {
                // On failure, no rows are added and only onConectionError is reported.
                if (mOnLoadFinishState != null)
                    mOnLoadFinishState.onConectionError();
            }
        });
    }
}
