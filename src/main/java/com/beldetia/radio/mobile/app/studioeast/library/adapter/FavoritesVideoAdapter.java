/*
 * Pages the user's favorite videos from the favorites service and shows them with VideoItemHolder.
 * When the activity is offline, or a request fails, the list is filled instead from VideoData
 * stored in the default Realm. mActivity is inherited from the base adapter and set in the
 * constructor. Every load goes through onLoadMore, which either issues a request or reads the
 * stored videos and ends paging.
 */
package com.beldetia.radio.mobile.app.studioeast.library.adapter;

import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.VideoData;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.BaseLibraryAdapter;
import com.beldetia.radio.mobile.app.studioeast.video.VideoItemHolder;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FavoritesVideoAdapter extends BaseLibraryAdapter<Video, VideoItemHolder> {
    private static final int ITEM_PER_PAGE = 10;
    private Realm mRealm;

    public FavoritesVideoAdapter(BaseActivity activity) {
        this.mActivity = activity;
        this.mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        // Offline, no request is made; stored videos are shown and paging stops.
        if (!mActivity.isOnline()) {
            getLocalData();
            return;
        }

        // A new authenticated service is built on each load rather than kept in a field.
        FavoritesService service = ServiceGenerator.createServiceWithAuth(FavoritesService.class, mActivity);
        // The count of items already held is the first argument and the page size the second. With
        // 10 videos loaded, the call is getFavoritesVideo(10, 10).
        service.getFavoritesVideo(totalItemCount, ITEM_PER_PAGE).enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful()) {
                    List<Video> items = response.body().getDataList();
                    onLoadFinished(items);
                    // No further page sets both the no-more-data and loading flags true; otherwise
                    // both are cleared.
                    if (!response.body().getHasNext()) {
                        setNoMoreData(true);
                        setLoading(true);
                    } else {
                        setNoMoreData(false);
                        setLoading(false);
                    }
                } else {
                    // A non-success reply logs its status and error body, then falls back to
                    // stored videos.
                    Timber.e("Response failed: %d, %s", response.code(), response.errorBody());
                    getLocalData();
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                Timber.e("Failed to connect");
                getLocalData();
            }
        });
    }

    @Override
    public VideoItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoItemHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(VideoItemHolder holder, int position) {
        // Binding is delegated entirely to the holder, which receives the activity, the item and
        // its position.
        holder.bindViewHolder(mActivity, get(position), position);
    }

    /**
     * Loads every stored VideoData row, unwraps each to its Video and passes them in one batch.
     * onNoMoreData then stops further loads.
     */
    public void getLocalData() {
        RealmResults<VideoData> videoData = Realm.getDefaultInstance()
                .where(VideoData.class)
                .findAll();

        List<Video> listData = new ArrayList<>();
        for (VideoData data : videoData) {
            listData.add(data.getVideo());
        }
        onLoadFinished(listData);
        listData.clear();
        onNoMoreData();
    }

}
