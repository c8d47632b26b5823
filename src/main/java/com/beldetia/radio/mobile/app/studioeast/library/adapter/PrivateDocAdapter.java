/*
 * Pages the user's private documents from DocumentService into BaseLibraryAdapter, ITEM_PER_PAGE
 * at a time, and draws each one as a Row3Line. onLoadMore passes every outcome to onLoadFinished.
 * It then either keeps paging open or closes it, depending on the server's hasNext flag. Being
 * offline, a failed call, an unsuccessful response or a null body all end paging with an empty
 * batch. Each bind stamps the document's source fields and wires its click to the document's own
 * onClick.
 */
package com.beldetia.radio.mobile.app.studioeast.library.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Document;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.DocumentService;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.BaseLibraryAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.Row3Line;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivateDocAdapter extends BaseLibraryAdapter<Document , Row3Line> {
    /**
     * Sent as the second argument of getPrivateDoc with every page request.
     */
    private static final int ITEM_PER_PAGE = 10;

    public PrivateDocAdapter(BaseActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        // The offline check comes before any request is built, so an offline device still gets an
        // empty batch and a no-more-data signal instead of a stalled load.
        if (!mActivity.isOnline()) {
            onLoadFinished(new ArrayList<>());
            onNoMoreData();
            return;
        }

        // The first argument is the number of items already loaded. For example, after two full
        // pages the call becomes getPrivateDoc(20, 10).
        ServiceGenerator.createServiceAdditionalFeatures(DocumentService.class, mActivity)
                .getPrivateDoc(totalItemCount, ITEM_PER_PAGE)
                .enqueue(new Callback<DataListModel>() {
                    @Override
                    public void onResponse(Call<DataListModel> call,
                                           Response<DataListModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            List dataList =
                                    response.body().getDataList();
                            onLoadFinished(dataList);
                            // getHasNext decides the state. False sets both noMoreData and loading
                            // to true, and true sets both to false, so the two flags always change
                            // together.
                            if (!response.body().getHasNext()) {
                                setNoMoreData(true);
                                setLoading(true);
                            } else {
                                setNoMoreData(false);
                                setLoading(false);
                            }
                        } else {
                            onLoadFinished(new ArrayList<>());
                            onNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call<DataListModel> call, Throwable t) {
                        onLoadFinished(new ArrayList<>());
                        onNoMoreData();
                    }
                });
    }

    @NonNull
    @Override
    public Row3Line onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both branches build the same holder, so the view type never changes the layout.
        if (viewType == LAYOUT_DEFAULT)
            return new Row3Line(parent);
        else
            return new Row3Line(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final Row3Line holder, final int position) {
        holder.itemView.setVisibility(View.VISIBLE);

        final Document document = get(position);
        // The source id and type are set again on every bind, so the document already carries them
        // when its click handler runs.
        document.setSourceContentId(" ");
        document.setSourceContentType("Library");

        // getLines must hold at least three entries, in the order title, lower subtitle, upper
        // subtitle. A shorter list makes List.get throw during binding.
        holder.mTitle.setText(document.getLines().get(0));
        holder.mSubtitleBottom.setText(document.getLines().get(1));
        holder.mSubtitleUpper.setText(document.getLines().get(2));
        PlaceholderUtil.into(holder.mImg.getContext(), document.getImages().getPlaceholder(),
                document.getImages().getImage640(), holder.mImg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                document.onClick(mActivity);
            }
        });
        // Returning true consumes the long press, so no other long-click handling runs for these
        // rows.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // INVISIBLE hides the more button but keeps its space, so row layout stays the same.
        holder.imgMore.setVisibility(View.INVISIBLE);
    }
    
}
