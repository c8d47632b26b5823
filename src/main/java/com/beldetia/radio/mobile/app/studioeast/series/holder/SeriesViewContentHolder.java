/*
 * A row holder for a series' content list that binds one of three item types (upload, playlist or
 * radio content) through separate bindView overloads. All three fill the same cover, title,
 * secondary text, date and description views. A press on the row opens the item by id and name
 * through GotoPodcast. A long press hands the base activity to the item's own onLongClick. For
 * uploads and radio content, the play button passes the row position to PlayAll. Items flagged as
 * loading return before any field is touched, so the loading row stays exactly as inflated.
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
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.series.adapter.SeriesViewContentAdapter;

import id.styatmoko.readmore.ReadMore;

import java.text.SimpleDateFormat;

public class SeriesViewContentHolder extends RecyclerView.ViewHolder {
    private ImageView imgCover;
    private TextView tvTitle, tvUsername, tvDate, tvTimeAgo;
    private View btnPlay, imgTimeSpace;
    private ReadMore tvDescription;

    public SeriesViewContentHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_series_content, parent, false));
    }

    /**
     * Runs the same private constructor on the loading layout, so any id that layout lacks leaves
     * its field null. That is why every bindView returns early for loading items.
     */
    public static SeriesViewContentHolder loading(ViewGroup parent) {
        return new SeriesViewContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false));
    }

    private SeriesViewContentHolder(@NonNull View itemView) {
        super(itemView);
        imgCover = itemView.findViewById(R.id.imgCover);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvUsername = itemView.findViewById(R.id.tvUsername);
        tvDate = itemView.findViewById(R.id.tvDate);
        tvTimeAgo = itemView.findViewById(R.id.tvTimeAgo);
        btnPlay = itemView.findViewById(R.id.btnPlay);
        tvDescription = itemView.findViewById(R.id.tvDescription);
        imgTimeSpace = itemView.findViewById(R.id.imgTimeSpace);
    }

    public void bindView(Upload upload,
                         int position,
                         SeriesViewContentAdapter.PlayAll playAll,
                         SeriesViewContentAdapter.GotoPodcast gotoPodcast,
                         SeriesViewContentAdapter.ReqBaseActivity baseActivity) {

        if (upload.isLoadingItem()) {
            return;
        }

        // Resets the cover to a fixed background before PlaceholderUtil loads the new image, so a
        // recycled row does not keep the previous item's picture meanwhile.
        imgCover.setImageResource(R.drawable.bg_blur);

        PlaceholderUtil.into(imgCover.getContext(),
                upload.getImages().getPlaceholder(),
                upload.getImages().getImage300(),
                imgCover);

        tvTitle.setText(upload.getName());
        // For uploads the username view holds the duration, converted from seconds by
        // Strings.secondToTimeFormat, not a user name.
        tvUsername.setText(Strings.secondToTimeFormat(upload.getDuration()));
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd yyyy");
        tvDate.setText(dateFormat.format(upload.getCreatedAt()));
        // The time-ago text and its spacer are cleared and hidden on every bind, so no value from
        // a recycled row survives.
        imgTimeSpace.setVisibility(View.GONE);
        tvTimeAgo.setText("");
        tvDescription.setText(upload.getCaption());

        // The lambda captures the adapter position given at bind time, and PlayAll receives it to
        // start playback from this row.
        btnPlay.setOnClickListener(v -> playAll.play(position));

        itemView.setOnClickListener(v -> gotoPodcast.go(upload.getId(), upload.getName()));

        itemView.setOnLongClickListener((view) -> {
            // The base activity is fetched through ReqBaseActivity when the long press happens,
            // not at bind time.
            upload.onLongClick(baseActivity.get());
            // Returning true consumes the long click, so the view does not also handle it as a
            // normal press.
            return true;
        });

    }

    /**
     * The playlist overload takes no position and no PlayAll because it hides the play button. Its
     * secondary line shows the owner's username through a format string instead of a duration.
     */
    public void bindView(Playlist series,
                         SeriesViewContentAdapter.GotoPodcast gotoPodcast,
                         SeriesViewContentAdapter.ReqBaseActivity baseActivity) {

        if (series.isLoadingItem()) {
            return;
        }

        PlaceholderUtil.into(imgCover.getContext(),
                series.getImages().getPlaceholder(),
                series.getImages().getImage300(),
                imgCover);

        tvTitle.setText(series.getName());
        tvUsername.setText(tvUsername.getContext().getString(R.string.username_formatted, series.getOwner().getUsername()));
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd yyyy");
        tvDate.setText(dateFormat.format(series.getCreatedAt()));
        imgTimeSpace.setVisibility(View.GONE);
        tvTimeAgo.setText("");
        tvDescription.setText(series.getCaption());
        btnPlay.setVisibility(View.GONE);

        itemView.setOnClickListener(v -> gotoPodcast.go(series.getId(), series.getName()));

        itemView.setOnLongClickListener((view) -> {
            series.onLongClick(baseActivity.get());
            return true;
        });

    }

    /**
     * Radio content binds like an upload, except that the description view is hidden instead of
     * filled and the play button stays wired.
     */
    public void bindView(RadioContent radioContent,
                         int position,
                         SeriesViewContentAdapter.PlayAll playAll,
                         SeriesViewContentAdapter.GotoPodcast gotoPodcast,
                         SeriesViewContentAdapter.ReqBaseActivity baseActivity) {

        if (radioContent.isLoadingItem()) {
            return;
        }

        imgCover.setImageResource(R.drawable.bg_blur);

        PlaceholderUtil.into(imgCover.getContext(),
                radioContent.getImages().getPlaceholder(),
                radioContent.getImages().getImage300(),
                imgCover);

        tvTitle.setText(radioContent.getName());
        tvUsername.setText(Strings.secondToTimeFormat(radioContent.getDuration()));
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd yyyy");
        tvDate.setText(dateFormat.format(radioContent.getCreatedAt()));
        imgTimeSpace.setVisibility(View.GONE);
        tvTimeAgo.setText("");
        tvDescription.setVisibility(View.GONE);

        btnPlay.setOnClickListener(v -> playAll.play(position));

        itemView.setOnClickListener(v -> gotoPodcast.go(radioContent.getId(), radioContent.getName()));

        itemView.setOnLongClickListener((view) -> {
            radioContent.onLongClick(baseActivity.get());
            return true;
        });
    }


}
