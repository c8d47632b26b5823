/*
 * Loads playlist categories from the server as soon as the adapter is built, and shows them as
 * rows whose taps go to a listener. The constructor builds an authenticated service and starts the
 * request. The callback adds rows only for a successful response with a body, but calls the
 * listener's onDataReceived on success, error response and failure alike, so the host can always
 * hide its loading view. replaceData swaps the rows when the host moves between tree levels, and
 * onDestroy cancels a request that is still pending.
 */
package com.beldetia.radio.mobile.app.studioeast.category.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.CategoryService;
import com.beldetia.radio.mobile.app.studioeast.category.holder.CategoryDialogHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryDialogAdapter extends ListAdapter<TtxModel, CategoryDialogHolder> {

    /**
     * Kept so onDestroy can cancel the pending request; it is set as soon as the constructor calls
     * getData.
     */
    private Call<List<TtxModel>> listCall;
    private CategorySelectDialogListener categorySelectDialogListener;
    private CategoryService categoryService;

    public CategoryDialogAdapter(Context context, CategorySelectDialogListener categorySelectDialogListener) {
        this.categorySelectDialogListener = categorySelectDialogListener;
        categoryService = ServiceGenerator.createServiceWithAuth(CategoryService.class, context);
        // The fetch starts here, inside the constructor, so the listener may receive data before
        // its own view exists.
        getData();
    }

    @Override
    public CategoryDialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryDialogHolder(parent);
    }

    @Override
    public void onBindViewHolder(CategoryDialogHolder holder, int position) {
        // The listener is handed to each row, so a tap goes straight to the host and never back
        // through the adapter.
        holder.bindView(get(position), position, categorySelectDialogListener);
    }

    private void getData() {
        listCall = categoryService.getPlaylistCategory();
        listCall.enqueue(new Callback<List<TtxModel>>() {
            @Override
            public void onResponse(Call<List<TtxModel>> call, Response<List<TtxModel>> response) {
                // Only a successful response with a body fills the list; failures leave it empty
                // and the listener is told of an empty list, so its loader stops.
                if (response.isSuccessful() && response.body() != null) {
                    add(response.body());
                    categorySelectDialogListener.onDataReceived(response.body());
                } else {
                    categorySelectDialogListener.onDataReceived(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<List<TtxModel>> call, Throwable t) {
                // A request that never completes also reports an empty list, so the host still
                // leaves its loading state.
                categorySelectDialogListener.onDataReceived(new ArrayList<>());
            }
        });
    }

    /**
     * Clearing first keeps rows from the previous tree level from mixing with the new ones.
     */
    public void replaceData(List<TtxModel> ttxModelList) {
        clearAll();
        add(ttxModelList);
    }

    public void onDestroy() {
        if (listCall != null) {
            listCall.cancel();
        }
    }

    /**
     * Implemented by the host dialog: onDataReceived ends its loading state, and
     * onCategorySelected is fired by row taps.
     */
    public interface CategorySelectDialogListener {
        void onDataReceived(List<TtxModel> ttxModels);
        void onCategorySelected(TtxModel ttxModel);
    }
}
