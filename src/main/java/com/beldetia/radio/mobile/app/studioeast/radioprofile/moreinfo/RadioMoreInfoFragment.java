/*
 * Shows one of three lists about a radio, chosen by an integer type stored in the fragment's
 * arguments. Each static factory stores the type, a title, and a Parceler-wrapped payload.
 * onCreate reads these to build the matching adapter, which onCreateView then attaches to the
 * RecyclerView. Hosts use an auto-fitting grid and the other types use a linear list. Only the
 * contents type pages from the server, toggling the no-content view through load callbacks.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile.moreinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Host;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Show;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.ShowsAdapter;
import com.beldetia.radio.mobile.app.studioeast.view.recyclerview.GridAutofitLayoutManager;

import java.util.List;

import org.parceler.Parcels;

public class RadioMoreInfoFragment extends BaseFragment {

    /**
     * Bundle keys. Each factory writes EXTRA_TYPE, and the payload key that goes with its type;
     * "title" is written under its literal key rather than a constant.
     */
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_SHOW = "show";
    private static final String EXTRA_HOST = "host";
    private static final String EXTRA_CONTENT = "content";

    /**
     * Type codes stored under EXTRA_TYPE and compared in onCreate, onCreateView and
     * getFragmentTitle.
     */
    private static final int TYPE_SHOWS = 1;
    private static final int TYPE_HOSTS = 2;
    private static final int TYPE_CONTENTS = 3;

    /**
     * Declared as the raw base type because it holds whichever of the three adapters onCreate
     * built. The contents branches cast it back.
     */
    private ListAdapter mAdapter;
    private View mViewNoContent;
    private RecyclerView mRvContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_radio_more_info, container, false);

        mViewNoContent = view.findViewById(R.id.view_no_content);

        mRvContent = (RecyclerView) view.findViewById(R.id.rv_content);
        // mAdapter is already set by this point, because onCreate runs before onCreateView.
        mRvContent.setAdapter(mAdapter);

        final RecyclerView.LayoutManager layoutManager;
        if(getArguments().getInt(EXTRA_TYPE) == TYPE_HOSTS) {
            // The grid column width comes from the recyclerview_grid_row_width dimension,
            // converted from float to int pixels.
            layoutManager = new GridAutofitLayoutManager(getContext(), (int) getContext().getResources().getDimension(R.dimen.recyclerview_grid_row_width));
            mRvContent.setLayoutManager(layoutManager);
        }else{
            layoutManager = new LinearLayoutManager(getContext());
            mRvContent.setLayoutManager(layoutManager);
        }

        // Shows the empty view if the adapter has nothing yet. For shows and hosts the list never
        // changes after onCreate, so nothing here hides the view again.
        if(mAdapter.getItemCount() == 0){
            mViewNoContent.setVisibility(View.VISIBLE);
        }

        // For the contents type, the load callbacks hide the empty view after a load and show it
        // when the result is empty. Connection errors change nothing here.
        if(getArguments().getInt(EXTRA_TYPE) == TYPE_CONTENTS) {
            ((MoreRadioContentAdapter) mAdapter).setOnLoadFinishState(new EndlessScrollAdapter.onLoadFinishState() {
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

            // The cast to LinearLayoutManager holds because the contents type never takes the grid
            // branch above.
            mRvContent.addOnScrollListener(((MoreRadioContentAdapter) mAdapter).new EndlessScrollListener((LinearLayoutManager) layoutManager));
        }

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shows and hosts receive their full list through the arguments and add it at once.
        // Contents receive only a radio id and load their items later.
        if(getArguments().getInt(EXTRA_TYPE) == TYPE_SHOWS){
            mAdapter = new ShowsAdapter(getBaseActivity(), -1);
            List<Show> itemList = Parcels.unwrap(getArguments().getParcelable(EXTRA_SHOW));
            mAdapter.add(itemList);
        }else if(getArguments().getInt(EXTRA_TYPE) == TYPE_HOSTS){
            mAdapter = new MoreFeaturedHostAdapter(getContext());
            List<Host> itemList = Parcels.unwrap(getArguments().getParcelable(EXTRA_HOST));
            mAdapter.add(itemList);
        }else if(getArguments().getInt(EXTRA_TYPE) == TYPE_CONTENTS){
            // The radio id was wrapped with Parcels.wrap in newMoreContentsInstance, so it is
            // unwrapped the same way here.
            String radioId = Parcels.unwrap(getArguments().getParcelable(EXTRA_CONTENT));
            mAdapter = new MoreRadioContentAdapter(getBaseActivity(), radioId);
            ((MoreRadioContentAdapter) mAdapter).initData();
        }
    }

    @Override
    protected void initOpenPage() {

    }

    public String getFragmentTitle(Context context) {
        int type = getArguments().getInt(EXTRA_TYPE);
        // A title passed to a factory wins. Null, the default when the key is absent, falls
        // through to a string chosen by type.
        String title = getArguments().getString("title", null);

        if(title != null)
            return title;

        // Any type other than shows or hosts, including an unknown code, gets the contents title.
        if(type == TYPE_SHOWS)
            return context.getString(R.string.fragment_radio_profile_shows);
        else if(type == TYPE_HOSTS)
            return context.getString(R.string.fragment_radio_profile_featured_host);
        else
            return context.getString(R.string.fragment_radio_profile_contents);
    }


    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int selectedItemId) {

    }

    /**
     * Each factory stores its type, title and wrapped payload in the arguments. onCreate and
     * onCreateView depend on these, so the fragment should be created through one of these
     * methods.
     */
    public static RadioMoreInfoFragment newMoreHostsInstance(List<Host> hosts, String title) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, TYPE_HOSTS);
        args.putString("title", title);
        args.putParcelable(EXTRA_HOST, Parcels.wrap(hosts));

        RadioMoreInfoFragment fragment = new RadioMoreInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static RadioMoreInfoFragment newMoreShowsInstance(List<Show> shows, String title) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, TYPE_SHOWS);
        args.putString("title", title);
        args.putParcelable(EXTRA_SHOW, Parcels.wrap(shows));

        RadioMoreInfoFragment fragment = new RadioMoreInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static RadioMoreInfoFragment newMoreContentsInstance(String radioId, String title) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, TYPE_CONTENTS);
        args.putString("title", title);
        args.putParcelable(EXTRA_CONTENT, Parcels.wrap(radioId));

        RadioMoreInfoFragment fragment = new RadioMoreInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
