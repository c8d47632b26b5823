/*
 * Holds the three text views of one rundown row. The ViewGroup constructor inflates the
 * row_rundown layout, and RundownAdapter fills the time, type and content fields.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile.rundown;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

public class RundownViewHolder extends RecyclerView.ViewHolder {

    TextView textContet;
    TextView textType;
    TextView textTime;

    public RundownViewHolder(View itemView) {
        super(itemView);
        textType=(TextView)itemView.findViewById(R.id.txt_type);
        textTime=(TextView)itemView.findViewById(R.id.txt_time);
        textContet=(TextView)itemView.findViewById(R.id.txt_content);

    }

    public RundownViewHolder(ViewGroup parent) {
        // Passes false so the inflated row is not attached here; RecyclerView adds it to the
        // parent itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rundown, parent, false));
    }

}
