/*
 * Lists a user's documents page by page through AccountsService and opens FragmentDocument for a
 * tapped row. onLoadMore passes the current item count as the offset and mLimit, 15, as the page
 * size. It then updates the loading and no-more-data state from the reply's hasNext flag. Rows are
 * UserDocumentHolder instances inflated from the item binding.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Document;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.databinding.ItemUserDocumentBinding;
import com.beldetia.radio.mobile.app.studioeast.document.FragmentDocument;
import com.beldetia.radio.mobile.app.studioeast.userprofile.viewHolder.UserDocumentHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDocumentAdapter extends EndlessScrollAdapter<Document, UserDocumentHolder> {

    private AccountsService mService;
    private BaseActivity mActivity;

    private int mOffset;
    /**
     * Page size sent to getAccountDocument. With 30 items held, the next call asks for offset 30
     * and limit 15.
     */
    private int mLimit = 15;
    private String mUserId;

    public UserDocumentAdapter(BaseActivity activity, String userId) {
        mActivity = activity;
        mUserId = userId;
        mService = ServiceGenerator.createServiceWithAuth(AccountsService.class, activity);
    }

    private static final int ITEM_PER_PAGE = 30;

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        mOffset = totalItemCount;
        Call<DataListModel> call = mService.getAccountDocument(mUserId, totalItemCount, mLimit);
        call.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<Document> list = response.body().getDataList();
                    onLoadFinished(list);
                    // Loading is cleared in every outcome. A final page calls onNoMoreData instead
                    // of setNoMoreData(false).
                    if (response.body().getHasNext()) {
                        setLoading(false);
                        setNoMoreData(false);
                    } else {
                        setLoading(false);
                        onNoMoreData();
                    }
                } else {
                    // errorConnection is called on every failed or empty-bodied response, whether
                    // or not documents are already shown. The article, playlist, program and
                    // series adapters call it only when their list is empty.
                    setLoading(false);
                    errorConnection();
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                setLoading(false);
                errorConnection();
            }
        });
    }

    @Override
    public UserDocumentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserDocumentHolder(ItemUserDocumentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mActivity);
    }

    @Override
    public void onBindViewHolder(UserDocumentHolder holder, int position) {
        // The click handler calls get(position) at tap time, using the position captured at bind
        // time, and opens the document by its id.
        holder.bindView(get(position), v -> {
            mActivity.startFragment(FragmentDocument.newInstance(get(position).getId()));
        });
    }
}
