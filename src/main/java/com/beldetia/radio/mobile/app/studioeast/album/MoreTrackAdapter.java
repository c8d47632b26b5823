/*
 * Feeds an endless track list for one album. It fetches further tracks through AlbumService
 * whenever the base adapter asks for more, and binds each row with MoreTrackHolder. Paging stops
 * when a response is short, empty or unsuccessful, or when the call fails.
 */
package com.beldetia.radio.mobile.app.studioeast.album;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AlbumService;
import com.beldetia.radio.mobile.app.studioeast.singleList.BaseSingleListAdapter;
import com.beldetia.radio.mobile.app.studioeast.singleList.BaseSingleListHolder;
import com.beldetia.radio.mobile.app.studioeast.singleList.SingleListListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreTrackAdapter extends BaseSingleListAdapter {

    private String albumId;
    private AlbumService albumService;
    private SingleListListener listener;

    public MoreTrackAdapter(String albumId, AlbumService albumService, SingleListListener listener) {
        this.albumId = albumId;
        this.albumService = albumService;
        this.listener = listener;
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        // Passes the number of rows already loaded as the position and a fixed size of 10. For
        // example, after 20 rows it asks from 20 for 10; a reply of 7 rows is appended, and then
        // paging ends.
        albumService.getMusics(albumId, totalItemCount, 10).enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful() && response.body()!=null && response.body().getDataList()!=null) {
                    List data = new ArrayList<>(response.body().getDataList());
                    onLoadFinished(data);
                    if (data.size() < 10) onNoMoreData();
                } else {
                    onNoMoreData();
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                // A network failure ends paging; no retry is made.
                onNoMoreData();
            }
        });
    }

    @Override
    public BaseSingleListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the three-line layout, inflated without attaching it to the parent,
        // because the list attaches rows itself.
        return new MoreTrackHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_3_line, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseSingleListHolder baseSingleListHolder, int i) {
        baseSingleListHolder.onBindView(get(i), i, listener);
    }
}
