/*
 * Shows an artist's albums in a three-column grid, fetched page by page through the authenticated
 * artist service. onCreate reads the artist id from the arguments and builds the adapter, which
 * then outlives each view. onCreateView wires the grid and the empty and no-connection callbacks,
 * and starts loading only if the adapter is still empty. loadContent chains requests, each one
 * starting at the current item count, until the server reports no next page.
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
import com.beldetia.radio.mobile.app.studioeast.artist.Adapter.AlbumListAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Albums tab of the artist page, fetching the artist's albums five at a time and showing an empty or
 * no-connection view as needed.
 */
public class AlbumFragment extends BaseFragment {

    /**
     * Argument key for the artist id; newInstance writes it and onCreate reads it.
     */
    public static final String EXTRA_ARTIST_ID = "artist_id";
    private AlbumListAdapter mAdapter;
    private String mArtistId;
    /**
     * Holds the latest page request so that it can be cancelled before a fresh load starts.
     */
    Call<DataListModel> albumCall;
    View noContentView;
    ImageView imgEmpty;
    TextView txtEmpty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the top-tracks layout, which supplies the grid, the no-content view and that
        // view's image and text.
        View rootView = inflater.inflate(R.layout.fragment_artist_top_tracks, container, false);
        noContentView = rootView.findViewById(R.id.view_no_content);
        imgEmpty = rootView.findViewById(R.id.img_empty);
        txtEmpty = rootView.findViewById(R.id.text_empty);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_content);
        GridLayoutManager layoutManager =
                new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        // mAdapter is created in onCreate, which runs before onCreateView, so it is set by this
        // point.
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(layoutManager);

        // Only these callbacks set the image and the message; the failure paths in loadContent
        // just show noContentView with whatever it last held.
        mAdapter.setOnLoadFinishState(new EndlessScrollAdapter.onLoadFinishState() {
            @Override
            public void onLoadFinish() {
                noContentView.setVisibility(View.GONE);
            }

            @Override
            public void onEmpty() {
                noContentView.setVisibility(View.VISIBLE);
                Glide.with(imgEmpty).load(R.drawable.ic_no_content_new).into(imgEmpty);
                txtEmpty.setText(getString(R.string.inter_no_content_yet));
            }

            @Override
            public void onConectionError() {
                noContentView.setVisibility(View.VISIBLE);
                Glide.with(imgEmpty).load(R.drawable.no_connection).into(imgEmpty);
                txtEmpty.setText(getString(R.string.inter_no_connection));
            }
        });

        // The adapter outlives the view, so the albums are only requested while it holds none.
        if (mAdapter.getItemCount() == 0) {
            // Cancels a request still pending from an earlier view, so two request chains do not
            // both add pages to the adapter.
            if (albumCall != null) albumCall.cancel();
            loadContent();
        }
        return rootView;
    }

    @Override
    protected void initOpenPage() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments bundle the id stays null and is passed to the service as it is.
        mArtistId = getArguments() != null ? getArguments().getString(EXTRA_ARTIST_ID) : null;
        mAdapter = new AlbumListAdapter(getBaseActivity());
    }


    private void loadContent() {
        ArtistService service = ServiceGenerator.createServiceWithAuth(ArtistService.class, getContext());
        // Asks for the next 5 albums after those already shown; the answer asks again while there
        // are more.
        albumCall = service.getAlbums(mArtistId, mAdapter.getItemCount(), 5);

        albumCall.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful()) {
                    // A successful response with no body throws NullPointerException here.
                    List responseList = response.body().getDataList();
                    mAdapter.add(responseList);
                    noContentView.setVisibility(View.GONE);
                    // The add must come before the next request, because the next offset is the
                    // item count: with 5 albums added, the next page starts at 5. Asking first
                    // would fetch the same page again.
                    if (response.body().getHasNext()) loadContent();
                } else {

                    // An error status only shows the no-content view; no message is set and no
                    // retry is made.
                    noContentView.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                // Network failures land here, and so do calls cancelled through Retrofit, and both
                // only show the no-content view.
                noContentView.setVisibility(View.VISIBLE);

            }
        });

    }

    @Override
    public void deleteSelected(int pos) {

    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_artist_album);
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
        removeCallbackFinishLoad(mAdapter);
    }

    /**
     * Stores the artist id in the arguments bundle so that it survives when the system recreates
     * the fragment, which constructor fields would not.
     */
    public static AlbumFragment newInstance(String artistId) {

        Bundle args = new Bundle();
        args.putString(EXTRA_ARTIST_ID, artistId);
        AlbumFragment fragment = new AlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
