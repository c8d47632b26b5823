/*
 * Shows preference curation items as a vertical list of Row3Line rows and loads further pages as
 * the user reaches the end. Rows are bound on a posted runnable, as in the grid adapters. When the
 * last position is bound and hasMore is set, the adapter clears hasMore and requests the next page
 * with the metadata's data filter. A successful, non-empty response appends its items and sets
 * hasMore from the response. Any other outcome leaves hasMore false, which stops further requests.
 */
package com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.viewTypes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.DataFilter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.Row3Line;
import com.beldetia.radio.mobile.app.studioeast.preference.PreferenceCallback;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.BaseCurationItemPreferenceAdapter;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.CurationPreferenceAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class List3AdapterPreference extends BaseCurationItemPreferenceAdapter {

    public List3AdapterPreference(@NonNull Context context, @NonNull CurationPagesMetadata pagesMetadata, @NonNull CurationPreferenceAdapter.CurationListener listener) {
        super(context, pagesMetadata, listener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // The list is always linear and vertical; the layout string is not consulted here.
        return this.getLinearLayoutManager(RecyclerView.VERTICAL);
    }

    @Override
    protected int getLineNumber() {
        return 0;
    }

    @Override
    public void addData(List<ModelWithAction> dataItems) {
        super.add(dataItems);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // View type 101 gets a Row3Line inflated from the loading_item layout; every other type
        // gets the default Row3Line.
        if (i == 101) {
            return new Row3Line(viewGroup, R.layout.loading_item);
        }
        return new Row3Line(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCurationItemHolder holder, int position) {
        // A loading placeholder is only made visible and never receives item data.
        if (this.get(position).isLoadingItem()) {
            holder.itemView.setVisibility(View.VISIBLE);
            // Returning here also skips the paging check below, so binding a loading row at the
            // end never starts a request.
            return;
        } else {
            // Real rows are bound later through View.post, with line number 0 and the same click
            // wiring as the grid adapters.
            holder.itemView.post(() -> {
                holder.onBindViewHolder(
                        curationPagesMetadata, get(position), getLineNumber(),
                        new OnCoverClick(position, new PreferenceCallback() {
                            @Override
                            public void onComplate(boolean aBoolean) {
                                onSelectCompleted(aBoolean, holder);
                            }
                        }),
                        new OnPlayClick(position),
                        super.curationListener
                );
            });
        }
        // Fires only for the last index: with 20 items, binding position 19 satisfies 19 >= 20 -
        // 1.
        if (position >= this.getAll().size() - 1 && hasMore) {
            // Cleared before the request so that binding the last row again while the call is in
            // flight starts no second request.
            hasMore = false;
            holder.itemView.post(() -> {
                DataFilter dataFilter = this.curationPagesMetadata.getDataFilter();
                // The offset is the item count at the time the runnable runs; with 20 items the
                // request carries offset "20". The value is written into the object returned by
                // getDataFilter.
                dataFilter.setOffset(String.valueOf(getAll().size()));
                ServiceGenerator.createCurationService(holder.itemView.getContext())
                        .getCurationPagesContents(dataFilter).enqueue(new Callback<DataListModel>() {
                    @Override
                    public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                        // An error status, a missing body or an empty page returns without
                        // touching hasMore, so paging stays stopped.
                        if (!response.isSuccessful() || response.body() == null || response.body().getDataList().isEmpty()) {
                            return;
                        }

                        // Appends the new page before updating hasMore from getHasNext; the next
                        // bind of the new last row decides whether to load again.
                        addData(response.body().getDataList());
                        hasMore = response.body().getHasNext();
                    }

                    @Override
                    public void onFailure(Call<DataListModel> call, Throwable t) {

                    }
                });
            });
        }
    }
}
