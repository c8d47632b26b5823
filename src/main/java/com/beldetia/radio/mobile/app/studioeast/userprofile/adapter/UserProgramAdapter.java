/*
 * Lists a user's programs as series rows, paging through PlaylistService.getUserProram, and opens
 * SeriesFragment for a tapped row. onLoadMore requests 30 items starting at the current count,
 * hands them to onLoadFinished, and sets the loading and no-more-data flags from hasNext. Each row
 * is a SeriesViewContentHolder bound with a click callback and an activity supplier.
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

public class UserProgramAdapter extends EndlessScrollAdapter<Playlist, SeriesViewContentHolder> {
    private static final int ITEM_PER_PAGE = 30;
    private PlaylistService mService;
    private BaseActivity mActivity;

    private String mUserId;

    public UserProgramAdapter(BaseActivity activity, String userId) {
        mActivity = activity;
        mService = ServiceGenerator.createServiceWithAuth(PlaylistService.class, activity);
        mUserId = userId;
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        // The offset is the given item count. After one full page of 30, the next call asks for
        // offset 30 and limit 30.
        mService.getUserProram(mUserId, totalItemCount, ITEM_PER_PAGE).enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<Playlist> list = response.body().getDataList();
                    onLoadFinished(list);
                    // A final page sets both flags true, and a page with more behind it clears
                    // both.
                    if (!response.body().getHasNext()) {
                        setNoMoreData(true);
                        setLoading(true);
                    } else {
                        setNoMoreData(false);
                        setLoading(false);
                    }
                } else {
                    // When items are already shown, a failure skips errorConnection and the loaded
                    // programs stay listed. onNoMoreData runs after every failed or empty-bodied
                    // reply.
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
        // The holder passes back the series id and type for SeriesFragment. The last argument
        // hands the holder the activity whenever it asks.
        holder.bindView(get(position), (seriesId, seriesType) -> mActivity.startFragment(SeriesFragment.newInstance(seriesId, seriesType)), () -> mActivity);
    }

}
