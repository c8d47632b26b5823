/*
 * Pages an account's uploads into an endless-scroll list and marks each item by whether its id is
 * already in the series being built. onLoadMore requests the next batch; its callback flags each
 * model against the listener's id list, adds the batch with onLoadFinished, and stops paging once
 * the server reports no next page. Each row holder receives this adapter as its
 * SeriesBrowseAdapterListener and calls back to flip an item's flag and redraw it.
 */
package com.beldetia.radio.mobile.app.studioeast.series.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.series.CreateSeriesFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.series.SeriesBrowseAdapterListener;
import com.beldetia.radio.mobile.app.studioeast.series.holder.SeriesBrowseHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesBrowseAdapter extends EndlessScrollAdapter<ModelWithAction, SeriesBrowseHolder> implements SeriesBrowseAdapterListener {
    private String accountId;
    private CreateSeriesFragmentListener createSeriesFragmentListener;
    private AccountsService accountsService;

    public SeriesBrowseAdapter(Context context, String accountId, CreateSeriesFragmentListener createSeriesFragmentListener) {
        this.accountId = accountId;
        accountsService = ServiceGenerator.createServiceWithAuth(AccountsService.class, context);
        this.createSeriesFragmentListener = createSeriesFragmentListener;
        initData();
    }

    @Override
    public SeriesBrowseHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SeriesBrowseHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(SeriesBrowseHolder holder, int position) {
        // The cast means every item in the list must be an Upload, or binding throws
        // ClassCastException.
        holder.bindView((Upload) get(position), position, this, createSeriesFragmentListener);
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        // The request uses the current item count and the fixed number 30; the page argument is
        // unused. With 60 rows already listed, the next call is made with 60 and 30.
        accountsService.getAcountUploads(accountId, totalItemCount, 30).enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The id list is read once per response; each lookup is a linear indexOf. An
                    // item with id "a" and an id list ["b", "a"] gets index 1, so it is flagged as
                    // in the list.
                    List<String> idList = createSeriesFragmentListener.getIdList();
                    for (int i = 0; i < response.body().getDataList().size(); i++) {
                        ModelWithAction model = (ModelWithAction) response.body().getDataList().get(i);
                        ((ModelWithAction) response.body().getDataList().get(i)).setInList(idList.indexOf(model.getId()) >= 0);
                    }
                    // The batch is added before onNoMoreData, so the last page is still shown.
                    onLoadFinished(response.body().getDataList());
                    if (!response.body().getHasNext())
                        onNoMoreData();

                } else errorConnection();

            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                // A network failure is handled the same way as an unsuccessful response or an
                // empty body.
                errorConnection();
            }
        });
    }

    @Override
    public void onItemAddToTarget(int position) {
        get(position).setInList(true);
        // The redraw lets the holder rebind with the new flag.
        notifyItemChanged(position);
    }

    @Override
    public void onItemRemoveFromTarget(int position) {
        get(position).setInList(false);
        notifyItemChanged(position);
    }
}
