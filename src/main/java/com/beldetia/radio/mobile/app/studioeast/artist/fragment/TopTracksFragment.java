/*
 * Lists an artist's top tracks vertically and can play them all as a queue. newInstance stores the
 * artist id in the arguments, and onCreate builds a TopTracksAdapter for that id. onCreateView
 * attaches the adapter and fetches the tracks through the authenticated artist service when the
 * adapter is empty. The fetch callback shows or hides the no-content view, and playTracks later
 * reads the same adapter to build the play queue.
 */
package com.beldetia.radio.mobile.app.studioeast.artist.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ArtistService;
import com.beldetia.radio.mobile.app.studioeast.artist.Adapter.TopTracksAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopTracksFragment extends BaseFragment {
    /**
     * Same key string as the similar-artist screen's id extra.
     */
    public static final String EXTRA_ARTIST = "artist_id";
    private String mArtistId;

    private TopTracksAdapter mAdapter;
    View noContentView;
    /**
     * Request kept so a new fetch can cancel one still in flight.
     */
    Call<DataListModel> musicCall;
    ImageView imgEmpty;
    TextView txtEmpty;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artist_top_tracks, container, false);
        noContentView = view.findViewById(R.id.view_no_content);
        imgEmpty = view.findViewById(R.id.img_empty);
        txtEmpty = view.findViewById(R.id.text_empty);
        RecyclerView recyclerView = view.findViewById(R.id.rv_content);

        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Fetches only while the adapter kept from onCreate is still empty.
        if (mAdapter.getItemCount() == 0) {
            if (musicCall != null) musicCall.cancel();
            loadContent();
        }

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mArtistId = getArguments() != null ? getArguments().getString(EXTRA_ARTIST) : null;
        // Kept across view rebuilds, so tracks already loaded are not fetched again.
        mAdapter = new TopTracksAdapter(mArtistId, getBaseActivity());
    }

    private void loadContent() {
        musicCall = ServiceGenerator.createServiceWithAuth(ArtistService.class, getContext()).getTopMusics(mArtistId, 0, 5);
        musicCall.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                // A failed status or a network failure shows the empty-state view; success adds
                // the raw list and hides it.
                if (!response.isSuccessful()) {
                    noContentView.setVisibility(View.VISIBLE);
                } else {
                    DataListModel model = response.body();
                    List musics = model.getDataList();

                    mAdapter.add(musics);
                    noContentView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                noContentView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_artist_top_tracks);
    }

    @Override
    protected void initOpenPage() { }

    @Override
    public void deleteSelected(int adapterPosition) {
        // Removes the row and notifies the list so only that item changes, without a full reload.
        mAdapter.remove(adapterPosition);
        mAdapter.notifyItemRemoved(adapterPosition);
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
        removeCallbackFinishLoad(mAdapter);
    }

    public static TopTracksFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ARTIST, id);
        TopTracksFragment fragment = new TopTracksFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public void playTracks() {

        // Guests are sent to login instead of playing.
        if (AuthenticationUtils.isGuest(getBaseActivity())) {
            AuthenticationUtils.goLogin(getBaseActivity());
            return;
        }

        if (mAdapter == null) return;
        if (mAdapter.getItemCount() < 1) return;

        List<PlayableModel> musics = new ArrayList<>();
        // Each track records this artist as its source content before it is queued.
        for (Music e : mAdapter.getAll()) {
            e.setSourceContentType("Artist");
            e.setSourceContentId(mArtistId);
            musics.add(e);
        }

        if (musics.size() > 0) {
            // Playback starts at the first track of the queue.
            getBaseActivity().Play(musics, 0);
        }
    }
}
