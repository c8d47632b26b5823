/*
 * Supplies a list with exactly one loading row, inflated from the full-width loading layout;
 * nothing is bound to it, so the row needs no data and looks the same every time.
 */
package com.beldetia.radio.mobile.app.studioeast.loading;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

public class LoadingAdapter extends RecyclerView.Adapter<LoadingHolder> {


    @NonNull
    @Override
    public LoadingHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new LoadingHolder(viewGroup, R.layout.loading_item_full_width);
    }

    @Override
    public void onBindViewHolder(@NonNull LoadingHolder loadingHolder, int i) {

    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
