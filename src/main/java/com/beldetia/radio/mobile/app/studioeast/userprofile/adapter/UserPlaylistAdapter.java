/*
 * Lists a user's playlists page by page through PlaylistService.getUserPlaylist and opens
 * PlaylistFragment for a tapped row. Each onLoadMore asks for ten items starting at the count it
 * is given, passes them to onLoadFinished, and sets the paging flags from hasNext. getItemViewType
 * tags loading items as type 0, so that onCreateViewHolder can build the loading variant of
 * Row2Line.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.adapter;

import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.PlaylistService;
import com.beldetia.radio.mobile.app.studioeast.home.adapter.Row2Line;
import com.beldetia.radio.mobile.app.studioeast.playlist.PlaylistFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPlaylistAdapter extends EndlessScrollAdapter<Playlist, Row2Line> {
    private static final int ITEM_PER_PAGE = 10;
    private PlaylistService mService;
    private BaseActivity mActivity;

    private String mUserId;

    public UserPlaylistAdapter(BaseActivity activity, String userId) {
        mActivity = activity;
        mService = ServiceGenerator.createServiceWithAuth(PlaylistService.class, activity);
        mUserId = userId;
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        // The offset is the item count passed in. After one page of 10, the next request uses
        // offset 10 and limit 10.
        mService.getUserPlaylist(mUserId, totalItemCount, ITEM_PER_PAGE).enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<Playlist> list = response.body().getDataList();
                    onLoadFinished(list);
                    // On the last page, no-more-data and loading are both set true. Otherwise both
                    // are cleared for the next scroll.
                    if (!response.body().getHasNext()) {
                        setNoMoreData(true);
                        setLoading(true);
                    } else {
                        setNoMoreData(false);
                        setLoading(false);
                    }
                } else {
                    // errorConnection runs only while the list is empty, so a failed later page
                    // keeps the playlists already shown. onNoMoreData runs after every failed or
                    // empty-bodied response.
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
    public Row2Line onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // view type 0 is the loading row
        if (viewType == 0) {
            return Row2Line.loading(viewGroup);
        } else {
            return new Row2Line(viewGroup);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This must agree with onCreateViewHolder: 0 selects Row2Line.loading, and any other value
        // selects a normal row.
        if (get(position).isLoadingItem()) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(Row2Line holder, int position) {
        // The click callback ignores the index and opens the playlist by the id of the item the
        // holder passes back.
        holder.bindView(get(position), position, mActivity, (action, index) -> mActivity.startFragment(PlaylistFragment.newInstance(action.getId())));
    }
}
