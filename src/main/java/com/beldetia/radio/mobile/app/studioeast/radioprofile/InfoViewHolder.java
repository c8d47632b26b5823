/*
 * Holds the name text and icon views of one radio_info row, inflated with the parent's context.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

public class InfoViewHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public ImageView icon;

    public InfoViewHolder(View itemView) {
        super(itemView);


        name = itemView.findViewById(R.id.name);
        icon = itemView.findViewById(R.id.icon);
    }

    public InfoViewHolder(ViewGroup parent) {
        // Passing false leaves attaching to the RecyclerView, which adds the row itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_info, parent, false));
    }
}
