/*
 * Shows artists similar to one artist in a three-column grid, fetched through the authenticated
 * artist service. newInstance stores the artist id in the arguments, and onCreate reads it and
 * builds the adapter. onCreateView attaches that adapter, wires its load callbacks to the
 * no-content view and starts the request while the adapter is empty. Because the adapter outlives
 * the view, the request callback and the adapter callbacks both switch the same no-content view
 * between hidden and shown.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ArtistService;
import com.beldetia.radio.mobile.app.studioeast.artist.Adapter.SimilarArtistCircleAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SimilarArtistFragment extends BaseFragment {
    public static final String EXTRA_ARTIST_ID = "artist_id";
    private String mArtistId;

    private SimilarArtistCircleAdapter mAdapter;
    /**
     * Last similar-artist request, kept so a new load can cancel it first.
     */
    Call<DataListModel> artistCall;
    /**
     * Empty-state view, found in onCreateView and shown or hidden by the callbacks below.
     */
    View noContentView;
    ImageView imgEmpty;
    TextView txtEmpty;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the top-tracks layout, which holds the list and the empty-state views.
        View view = inflater.inflate(R.layout.fragment_artist_top_tracks, container, false);
        noContentView = view.findViewById(R.id.view_no_content);
        imgEmpty = view.findViewById(R.id.img_empty);
        txtEmpty = view.findViewById(R.id.text_empty);
        RecyclerView recyclerView = view.findViewById(R.id.rv_content);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3,RecyclerView.VERTICAL,false);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(layoutManager);

        // Adapter load callbacks set the empty state's picture and text: an empty result and a
        // connection error each get their own, while a finished load hides the view.
        mAdapter.setOnLoadFinishState(new EndlessScrollAdapter.onLoadFinishState() {
            @Override
            public void onLoadFinish() {
                noContentView.setVisibility(View.GONE);
            }

            @Override
            public void onEmpty() {
                noContentView.setVisibility(View.VISIBLE);
                Glide.with(imgEmpty)
                        .load(R.drawable.ic_no_content_new)
                        .into(imgEmpty);
                txtEmpty.setText(getString(R.string.inter_no_content_yet));
            }

            @Override
            public void onConectionError() {
                noContentView.setVisibility(View.VISIBLE);
                Glide.with(imgEmpty)
                        .load(R.drawable.no_connection)
                        .into(imgEmpty);
                txtEmpty.setText(getString(R.string.inter_no_connection));
            }
        });
        // The request starts only while the retained adapter is empty, so returning from the back
        // stack reuses what it already holds.
        if (mAdapter.getItemCount() == 0) {
            // Drops a request still in flight so that two responses cannot both add to the
            // adapter.
            if (artistCall != null) artistCall.cancel();
            loadContent();
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Id is null when no arguments were set; it is passed to the request unchanged.
        mArtistId = getArguments() != null ? getArguments().getString(EXTRA_ARTIST_ID) : null;
        // Created here rather than in onCreateView so loaded items survive a view rebuild.
        mAdapter = new SimilarArtistCircleAdapter(getBaseActivity());
    }

    private void loadContent() {
        artistCall  = ServiceGenerator.createServiceWithAuth(ArtistService.class, getContext()).getSimilarArtist(mArtistId, 0, 5);
        artistCall.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                // A failed status only shows the empty-state view; its image and text keep
                // whatever was last set.
                if (!response.isSuccessful()) {
                    noContentView.setVisibility(View.VISIBLE);
                } else {
                    DataListModel model = response.body();
                    // The raw list from the response body goes straight into the adapter, and the
                    // empty state is then hidden.
                    List similarArtists = model.getDataList();
                    mAdapter.add(similarArtists);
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
        return context.getString(R.string.fragment_artist2_similarArtist);
    }

    @Override
    protected void initOpenPage() { }

    /**
     * Deleting is not supported on this screen, so the request is ignored.
     */
    @Override
    public void deleteSelected(int adapterPosition) { }

    /**
     * Hands the adapter to the base class so it can drop its finish-load callback.
     */
    @Override
    public void CallCallbackFinishLoadRemove() {
        removeCallbackFinishLoad(mAdapter);
    }

    /**
     * Puts the id under EXTRA_ARTIST_ID, the key that onCreate reads back.
     */
    public static SimilarArtistFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ARTIST_ID, id);
        SimilarArtistFragment fragment = new SimilarArtistFragment();
        fragment.setArguments(args);

        return fragment;
    }
}
