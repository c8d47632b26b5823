/*
 * Binds one upload row in a list where the user picks uploads for a series, and makes the row a
 * one-shot add or remove toggle. It shows the cover, the first text line, the duration and the
 * creation date. The upload's in-list flag chooses the status icon (tick or add sign) and the tap
 * action. A tap reports first to the series-creation listener, by id for a remove or as a new
 * PodcastCreateModel for an add. It then reports to the adapter listener by row position, so the
 * adapter can update its own list.
 */
package com.beldetia.radio.mobile.app.studioeast.series.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.series.CreateSeriesFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.series.SeriesBrowseAdapterListener;
import com.beldetia.radio.mobile.app.studioeast.series.model.PodcastCreateModel;

import java.text.SimpleDateFormat;

public class SeriesBrowseHolder extends RecyclerView.ViewHolder {
    private ImageView imgCover, imgStatus;
    private TextView tvTitle, tvSubtitle, tvDate;

    /**
     * Inflates the row without attaching it to the parent, because RecyclerView attaches the
     * returned item view itself.
     */
    public SeriesBrowseHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_series_browse, parent, false));
    }

    private SeriesBrowseHolder(@NonNull View itemView) {
        super(itemView);
        imgCover = itemView.findViewById(R.id.imgCover);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvSubtitle = itemView.findViewById(R.id.tvSubtitle);
        tvDate = itemView.findViewById(R.id.tvDate);
        imgStatus = itemView.findViewById(R.id.imgStatus);
    }

    public void bindView(Upload model, int position,
                         SeriesBrowseAdapterListener adapterListener,
                         CreateSeriesFragmentListener createSeriesFragmentListener) {

        PlaceholderUtil.into(imgCover.getContext(),
                model.getImages().getPlaceholder(),
                model.getImages().getImage300(),
                imgCover);

        // Only the first entry of the upload's lines is used as the title, so that list must hold
        // at least one element or get(0) throws.
        tvTitle.setText(model.getLines().get(0));
        tvSubtitle.setText(Strings.secondToTimeFormat(model.getDuration()));
        // The pattern yields text such as "Mar 05 2021", with the month name in the default
        // locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd yyyy");
        tvDate.setText(dateFormat.format(model.getCreatedAt()));

        if (model.isInList()) {
            imgStatus.setImageResource(R.drawable.ic_done_36dp);

            itemView.setOnClickListener(v -> {
                createSeriesFragmentListener.onItemRemove(model.getId());
                adapterListener.onItemRemoveFromTarget(position);
                // The listener removes itself after one tap, so a second tap cannot send the same
                // change twice. The row becomes clickable again only when bindView runs for it.
                itemView.setOnClickListener(null);
            });

        } else {
            imgStatus.setImageResource(R.drawable.ic_add_circle_outline_36dp);

            itemView.setOnClickListener(v -> {
                createSeriesFragmentListener.onItemAdd(new PodcastCreateModel(model));
                adapterListener.onItemAddToTarget(position);
                itemView.setOnClickListener(null);
            });
        }

    }


}
