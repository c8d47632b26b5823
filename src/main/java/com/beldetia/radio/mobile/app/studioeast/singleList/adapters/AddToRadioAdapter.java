/*
 * Pages through the user's subscribed radios with an authorised favourites call, ten per request,
 * and appends each page to the list. Every row is bound with a listener that hands back the
 * activity. A tap on a row asks for confirmation, then sends a playlist edit carrying the chosen
 * radio's id. A successful edit shows a snackbar and leaves the screen through the activity's back
 * handling. Failed pages and failed edits are reported, not retried.
 */
package com.beldetia.radio.mobile.app.studioeast.singleList.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.PlaylistRwquest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.PlaylistService;
import com.beldetia.radio.mobile.app.studioeast.databinding.Row3LineBinding;
import com.beldetia.radio.mobile.app.studioeast.singleList.BaseSingleListAdapter;
import com.beldetia.radio.mobile.app.studioeast.singleList.BaseSingleListHolder;
import com.beldetia.radio.mobile.app.studioeast.singleList.SingleListListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the radios the user subscribes to, ten at a time; picking one links the playlist to that
 * radio and closes the list.
 */
public class AddToRadioAdapter extends BaseSingleListAdapter {

    /**
     * Sent as the limit of each request and used to spot the last page: a page shorter than this
     * ends paging.
     */
    private static final int ITEM_PER_PAGE = 10;

    /**
     * Source of dialogs, strings and snackbars, and the screen that closes after a successful
     * link.
     */
    private final BaseActivity activity;
    /**
     * The playlist that every confirmed tap edits; it is fixed for the adapter's life.
     */
    private final String playlistId;
    /**
     * Built once with the user's auth, so every page request reuses it.
     */
    private final FavoritesService favoritesService;
    /**
     * Handed to every bound row; it always returns this adapter's activity.
     */
    private final SingleListListener listener;

    public AddToRadioAdapter(BaseActivity activity, String playlistId) {
        this.activity = activity;
        this.playlistId = playlistId;
        this.favoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);
        this.listener = () -> AddToRadioAdapter.this.activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        // The offset is the number of radios already listed.
        favoritesService.getFavoritesRadio(totalItemCount, ITEM_PER_PAGE, "{\"subscribed\": true}").enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                // The body and its list must both be present, so a 2xx answer with no list is
                // treated like an error. Example: with 23 radios the calls use offsets 0, 10 and
                // 20. The third page brings 3 rows, fewer than 10, so paging stops. With exactly
                // 20 radios, a third call at offset 20 brings 0 rows, which also ends it.
                if (response.isSuccessful() && response.body() != null && response.body().getDataList() != null) {
                    // The copy gives onLoadFinished a list typed as ModelWithAction, whatever
                    // element type getDataList declares.
                    List<ModelWithAction> data = new ArrayList<>(response.body().getDataList());
                    onLoadFinished(data);
                    if (data.size() < ITEM_PER_PAGE) onNoMoreData();
                } else {
                    // A failed page is reported both as the end of the data and as a connection
                    // error.
                    onNoMoreData();
                    errorConnection();
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                // Network and parsing failures take the same path as an unsuccessful response.
                onNoMoreData();
                errorConnection();
            }
        });
    }

    @Override
    public BaseSingleListHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself.
        return new RadioHolder(Row3LineBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseSingleListHolder holder, int position) {
        // The row gets the shared listener, not the activity directly.
        holder.onBindView(get(position), position, listener);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind time, because rows can move
            // after binding. NO_POSITION means the row is being removed or not yet laid out, and
            // the tap is then ignored.
            int current = holder.getAbsoluteAdapterPosition();
            // The rows here are the radios that onLoadMore loaded, hence the cast.
            if (current != RecyclerView.NO_POSITION) confirm((Radio) get(current));
        });
    }

    private void confirm(Radio radio) {
        // The message is the prompt string, a space, the radio's name and a question mark. Only
        // Yes links the playlist; Cancel just lets the dialog close.
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.inter_dialog_add_to_radio) + " " + radio.getName() + "?")
                .setPositiveButton(activity.getString(R.string.yes), (dialog, which) -> addToRadio(radio))
                .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> {
                })
                .show();
    }

    /**
     * The playlist's radio id is what links it to the radio, as an empty id unlinks it.
     */
    private void addToRadio(Radio radio) {
        // The request gets only the radio id; the playlist id goes as the edit call's own
        // argument.
        PlaylistRwquest request = new PlaylistRwquest();
        request.setRadioId(radio.getId());
        // A new authorised PlaylistService is built for each confirmed tap.
        ServiceGenerator.createServiceWithAuth(PlaylistService.class, activity).edit(playlistId, request).enqueue(new Callback<Playlist>() {
            @Override
            public void onResponse(Call<Playlist> call, Response<Playlist> response) {
                if (response.isSuccessful()) {
                    // The message names the radio, and onBackPressed then closes the list the user
                    // picked from.
                    activity.showSnackBar(activity.getString(R.string.playlist_added_to_radio, radio.getName()));
                    activity.onBackPressed();
                } else {
                    // Any non-2xx answer shows the same network-failure message as a failed call
                    // and keeps the list open.
                    activity.showSnackBar(activity.getString(R.string.network_failure));
                }
            }

            @Override
            public void onFailure(Call<Playlist> call, Throwable t) {
                activity.showSnackBar(activity.getString(R.string.network_failure));
            }
        });
    }

    /**
     * A radio row: name, city, frequency and band, and the radio's cover.
     */
    static class RadioHolder extends BaseSingleListHolder {
        /**
         * Held so onBindView reaches the row's views without lookups.
         */
        private final Row3LineBinding binding;

        RadioHolder(Row3LineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The offline view and the more image are hidden once, at creation, since a radio row
            // uses neither; recycled rows keep them hidden.
            binding.offline.setVisibility(View.GONE);
            binding.imgMore.setVisibility(View.GONE);
        }

        @Override
        public void onBindView(ModelWithAction item, int position, SingleListListener baseSingleListener) {
            // The cast assumes the adapter only binds radios to this holder.
            Radio radio = (Radio) item;
            binding.tvTitle.setText(radio.getName());
            binding.tvArtist.setText(radio.getCity());
            // The third line joins frequency and band with a space, e.g. frequency 98.5 and band
            // FM show as "98.5 FM".
            binding.tvAlbum.setText(radio.getFrequency() + " " + radio.getBand());
            PlaceholderUtil.into(itemView.getContext(), radio.getImages().getPlaceholder(),
                    radio.getCoverImageMedium(), binding.imgCoverArt);
        }
    }
}
