/*
 * Shows one tess_item card per string: the card's text is the string and its image is always the
 * default cover.
 */
package com.beldetia.radio.mobile.app.studioeast.tess;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The carousel's items: one labelled card per string of the list.
 */
public class TessAdapter extends RecyclerView.Adapter<TessHolder> {

    /**
     * The row count and every bound card read this list directly.
     */
    private final List<String> list = new ArrayList<>();

    /**
     * The adapter's own list; items added to it show once the carousel is laid out.
     */
    public List<String> getList() {
        return list;
    }

    @NonNull
    @Override
    public TessHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TessHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tess_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TessHolder holder, int position) {
        holder.tess.setText(list.get(position));
        // Every card gets the same default cover, whatever its string.
        holder.imgTess.setImageResource(R.drawable.default_cover);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
