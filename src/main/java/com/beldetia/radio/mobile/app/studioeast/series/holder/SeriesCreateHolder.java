/*
 * Binds one podcast entry of a series being created. It loads the cover with Glide, shows the
 * title and the duration, and wires the edit and delete buttons to the fragment listener. Edit is
 * offered only when the entry carries an audio file, and it passes the model with its row
 * position. Delete reports only the model's id.
 */
package com.beldetia.radio.mobile.app.studioeast.series.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.series.CreateSeriesFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.series.model.PodcastCreateModel;

public class SeriesCreateHolder extends RecyclerView.ViewHolder {

    private ImageView imgCover;
    private TextView tvTitle, tvSubtitle;
    private View btnEdit, btnDelete;

    public SeriesCreateHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_series_create, parent, false));
    }

    private SeriesCreateHolder(@NonNull View itemView) {
        super(itemView);
        imgCover = itemView.findViewById(R.id.imgCover);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvSubtitle = itemView.findViewById(R.id.tvSubtitle);
        btnEdit = itemView.findViewById(R.id.btnEdit);
        btnDelete = itemView.findViewById(R.id.btnDelete);
    }

    public void bindView(PodcastCreateModel model, int position, CreateSeriesFragmentListener seriesFragmentListener){

        // Glide bound to the ImageView replaces any earlier request for that view, so a recycled
        // row does not end up with the previous cover.
        Glide.with(imgCover).load(model.getImageUrl()).into(imgCover);

        tvTitle.setText(model.getTitle());
        tvSubtitle.setText(Strings.secondToTimeFormat(model.getDuration()));

        // With no audio file, hiding the button is enough: a view that is GONE cannot receive
        // clicks.
        if (model.getAudioFile() == null){
            btnEdit.setVisibility(View.GONE);
        } else {
            btnEdit.setVisibility(View.VISIBLE);
            btnEdit.setOnClickListener((view) -> seriesFragmentListener.editPodcast(model, position));
        }

        btnDelete.setOnClickListener((view) -> {
            seriesFragmentListener.onItemRemove(model.getId());
        });

    }


}
