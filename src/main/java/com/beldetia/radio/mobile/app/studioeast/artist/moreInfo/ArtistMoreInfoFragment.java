/*
 * Shows one list of an artist's content: top tracks, albums or similar artists, chosen by the type
 * argument. newInstance stores the type and artist id as fragment arguments. onCreate reads them,
 * builds the matching adapter and starts its first load. onCreateView then picks a layout manager
 * for that type and links the no-content view to the adapter's load callbacks. onCreate must run
 * before onCreateView, because the view code uses mAdapter straight away.
 */
package com.beldetia.radio.mobile.app.studioeast.artist.moreInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.view.recyclerview.GridAutofitLayoutManager;

public class ArtistMoreInfoFragment extends BaseFragment {

    private View mViewNoContent;
    private ListAdapter mAdapter;
    private RecyclerView mRvContent;
    /**
     * Copied from the arguments in onCreate; onCreateView and getFragmentTitle read the arguments
     * again instead of this field.
     */
    private int type;
    private String artistId;

    /**
     * These values are stored under EXTRA_TYPE. They select the adapter, the layout manager and
     * the title.
     */
    public static final int TYPE_TRACKS = 1;
    public static final int TYPE_ALBUMS = 2;
    public static final int TYPE_SIMILARS = 3;

    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_ARTIST_ID = "artistid";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_radio_more_info, container, false);
        mViewNoContent = view.findViewById(R.id.view_no_content);
        mRvContent = view.findViewById(R.id.rv_content);

        // mAdapter already exists here because onCreate built it and may have started its first
        // request.
        mRvContent.setAdapter(mAdapter);
        RecyclerView.LayoutManager mLayoutManager;
        // Similar artists are laid out in an autofit grid, sized by the
        // recyclerview_grid_row_width dimension.
        if (getArguments().getInt(EXTRA_TYPE) == TYPE_SIMILARS) {
            mLayoutManager = new GridAutofitLayoutManager(getContext(), (int) getContext().getResources().getDimension(R.dimen.recyclerview_grid_row_width));
            mRvContent.setLayoutManager(mLayoutManager);
            // The load callbacks switch the empty placeholder: hidden after a page arrives, shown
            // when the result is empty.
            mAdapter.setOnLoadFinishState(new EndlessScrollAdapter.onLoadFinishState() {
                @Override
                public void onLoadFinish() {
                    mViewNoContent.setVisibility(View.GONE);
                }

                @Override
                public void onEmpty() {
                    mViewNoContent.setVisibility(View.VISIBLE);
                }

                @Override
                public void onConectionError() {
                }
            });
        } else if (getArguments().getInt(EXTRA_TYPE) == TYPE_ALBUMS) {
            // Albums use the same grid setup but with the recyclerview_grid_row_width2 dimension.
            mLayoutManager = new GridAutofitLayoutManager(getContext(), (int) getContext().getResources().getDimension(R.dimen.recyclerview_grid_row_width2));
            mRvContent.setLayoutManager(mLayoutManager);
            mAdapter.setOnLoadFinishState(new EndlessScrollAdapter.onLoadFinishState() {
                @Override
                public void onLoadFinish() {
                    mViewNoContent.setVisibility(View.GONE);
                }

                @Override
                public void onEmpty() {
                    mViewNoContent.setVisibility(View.VISIBLE);
                }

                @Override
                public void onConectionError() {
                }
            });
        } else {
            // Every other type gets a vertical list. The TYPE_TRACKS block below relies on this,
            // because it casts mLayoutManager to LinearLayoutManager.
            mLayoutManager = new LinearLayoutManager(getContext());
            mRvContent.setLayoutManager(mLayoutManager);
        }

        // While initData's first request is still in flight the adapter is empty, so the
        // no-content view is shown until onLoadFinish hides it.
        if (mAdapter.getItemCount() == 0) {
            mViewNoContent.setVisibility(View.VISIBLE);
        }

        if (getArguments().getInt(EXTRA_TYPE) == TYPE_TRACKS) {
            mAdapter.setOnLoadFinishState(new EndlessScrollAdapter.onLoadFinishState() {
                @Override
                public void onLoadFinish() {
                    mViewNoContent.setVisibility(View.GONE);
                }

                @Override
                public void onEmpty() {
                    mViewNoContent.setVisibility(View.VISIBLE);
                }

                @Override
                public void onConectionError() {
                }
            });
            // Only tracks get a scroll listener here. It is an inner class of MoreTopTrackAdapter,
            // and for TYPE_TRACKS onCreate creates exactly that adapter, so the cast holds.
            mRvContent.addOnScrollListener(((MoreTopTrackAdapter) mAdapter).new EndlessScrollListener((LinearLayoutManager) mLayoutManager));
        }

        return view;
    }

    @Override
    protected void initOpenPage() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read in onCreate so the adapter and its data load exist before the view is created.
        type = getArguments().getInt(EXTRA_TYPE);
        artistId = getArguments().getString(EXTRA_ARTIST_ID);

        switch (type) {
            case TYPE_TRACKS:
                // initData starts loading data into the adapter as soon as the fragment is
                // created, ahead of the RecyclerView; the adapter holds the items until it is
                // attached.
                mAdapter = new MoreTopTrackAdapter(getBaseActivity(), artistId);
                ((MoreTopTrackAdapter) mAdapter).initData();
                break;
            case TYPE_ALBUMS:
                mAdapter = new MoreAlbumAdapter(getBaseActivity(), artistId);
                ((MoreAlbumAdapter) mAdapter).initData();
                break;
            case TYPE_SIMILARS:
                mAdapter = new MoreSimilarArtistAdapter(getBaseActivity(), artistId);
                ((MoreSimilarArtistAdapter) mAdapter).initData();
                break;
        }
    }

    @Override
    public String getFragmentTitle(Context context) {
        int mType = getArguments().getInt(EXTRA_TYPE);
        // Any type other than tracks or albums falls through to the similar-artist title.
        if (mType == TYPE_TRACKS) return context.getString(R.string.fragment_artist2_track);
        else if (mType == TYPE_ALBUMS) return context.getString(R.string.fragment_artist2_albums);
        else return context.getString(R.string.fragment_artist2_similarArtist);
    }

    /**
     * The id and type go into the fragment arguments, which the framework keeps when the fragment
     * is recreated, instead of into constructor parameters.
     */
    public static ArtistMoreInfoFragment newInstance(String id, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putString(EXTRA_ARTIST_ID, id);
        ArtistMoreInfoFragment mFrag = new ArtistMoreInfoFragment();
        mFrag.setArguments(bundle);
        return mFrag;
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int position) {

    }
}
