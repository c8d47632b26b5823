/*
 * Lists a user's series page by page through PlaylistService.getUserSeries and opens
 * SeriesFragment when a row is tapped. Each load asks for 30 items from the count it is given,
 * passes the page to onLoadFinished, and sets the no-more-data and loading flags from hasNext.
 * Rows are SeriesViewContentHolder instances, bound with a click callback and an activity
 * supplier.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.adapter;

import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.PlaylistService;
import com.beldetia.radio.mobile.app.studioeast.series.fragment.SeriesFragment;
import com.beldetia.radio.mobile.app.studioeast.series.holder.SeriesViewContentHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSeriesAdapter extends EndlessScrollAdapter<Playlist, SeriesViewContentHolder> {
    private static final int ITEM_PER_PAGE = 30;
    private PlaylistService mService;
    private BaseActivity mActivity;

    private String mUserId;

    public UserSeriesAdapter(BaseActivity activity, String userId) {
        mActivity = activity;
        mService = ServiceGenerator.createServiceWithAuth(PlaylistService.class, activity);
        mUserId = userId;
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        // The item count given becomes the offset. With 60 series held, the request asks for
        // offset 60 and limit 30.
        mService.getUserSeries(mUserId, totalItemCount, ITEM_PER_PAGE).enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<Playlist> list = response.body().getDataList();
                    onLoadFinished(list);
                    // If hasNext is false, both no-more-data and loading become true. Otherwise
                    // both are reset to false so the next scroll can request another page.
                    if (!response.body().getHasNext()) {
                        setNoMoreData(true);
                        setLoading(true);
                    } else {
                        setNoMoreData(false);
                        setLoading(false);
                    }
                } else {
                    // An error call happens only when nothing is listed yet. After it, or with
                    // items present, onNoMoreData is called for any failed or empty-bodied reply.
                    if (getItemCount() < 1) {
                        errorConnection();
                    }
                    onNoMoreData();
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                if (getItemCount() < 1) {
                    errorConnection();
                }
                onNoMoreData();
            }
        });
    }

    @Override
    public SeriesViewContentHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SeriesViewContentHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(SeriesViewContentHolder holder, int position) {
        // Opening a series uses the id and type the holder reports. The supplier lambda returns
        // the activity on demand.
        holder.bindView(get(position), (seriesId, seriesType) -> mActivity.startFragment(SeriesFragment.newInstance(seriesId, seriesType)), () -> mActivity);
    }

}
