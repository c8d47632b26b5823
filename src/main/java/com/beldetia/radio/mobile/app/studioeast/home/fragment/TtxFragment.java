/*
 * Shows a scrollable page of curated content for one ttx item received through the fragment
 * arguments, with pull-to-refresh and empty or no-connection states. onCreate unwraps the model
 * and builds the first adapter and service, and onCreateView wires the list and swipe container. A
 * load checks connectivity, logs the app in first if needed, then requests the page by ttxId. The
 * shared callback swaps in a fresh adapter filled with the result. The load-finish listener
 * attached to each adapter toggles the no-content view and stops the refresh spinner.
 */
package com.beldetia.radio.mobile.app.studioeast.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.NetworkUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.LoginAppResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.AppResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.CurationService;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;

import org.parceler.Parcels;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TtxFragment extends BaseFragment {

    /**
     * Starts empty and is set from the unwrapped model in onCreate, before any page request can
     * use it.
     */
    String ttxId = "";
    TtxModel ttxModel;
    View noContentView;
    ImageView imgEmpty;
    TextView txtEmpty;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        noContentView = view.findViewById(R.id.view_no_content);
        imgEmpty = (ImageView) view.findViewById(R.id.img_empty);
        txtEmpty = (TextView) view.findViewById(R.id.text_empty);
        // The adapter set here was built in onCreate, which runs before onCreateView.
        mRvContent = view.findViewById(R.id.rv_content);
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvContent.setAdapter(mCurationAdapter);
        mRvContent.setItemViewCacheSize(50);
        mRvContent.setNestedScrollingEnabled(true);
        mRvContent.setHasFixedSize(true);
        mSwipeContainer = view.findViewById(R.id.swipe_container);
        mSwipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initAdapter(getContext());
            }
        });
        // The adapter outlives the view, so a view rebuilt for a fragment that already loaded
        // keeps its rows and skips the request; only an empty adapter triggers the first load.
        if (mCurationAdapter.getItemCount() < 1) {
            initAdapter(getContext());
        } else {
            mSwipeContainer.setRefreshing(false);
        }
        // Re-attached after each view creation so the listener on the current adapter drives the
        // new view's no-content widgets.
        setAdapterOnLoadFinishState();
        return view;
    }

    @Override
    protected void initOpenPage() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding "ttx" as built by newInstance; without a bundle this line
        // throws.
        ttxModel = Parcels.unwrap(getArguments().getParcelable("ttx"));
        ttxId = ttxModel.getId();
        mCurationAdapter = new CurationAdapter(getBaseActivity());
        mCurationService = ServiceGenerator.createCurationService(getContext());
    }

    private void setAdapterOnLoadFinishState() {
        if (mCurationAdapter == null) return;
        mCurationAdapter.setOnLoadFinishState(new EndlessScrollAdapter.onLoadFinishState() {
            @Override
            public void onLoadFinish() {
                // A null context means the fragment is detached, so late callbacks skip touching
                // the views.
                if (getContext() == null) return;
                noContentView.setVisibility(View.GONE);
                mSwipeContainer.setRefreshing(false);
            }

            @Override
            public void onEmpty() {
                if (getContext() == null) return;
                noContentView.setVisibility(View.VISIBLE);
                Glide.with(imgEmpty).load(R.drawable.ic_no_content_new).into(imgEmpty);
                txtEmpty.setText(getString(R.string.inter_no_content_yet));
                mSwipeContainer.setRefreshing(false);
            }

            @Override
            public void onConectionError() {
                if (getContext() == null) return;
                noContentView.setVisibility(View.VISIBLE);
                Glide.with(imgEmpty).load(R.drawable.no_connection).into(imgEmpty);
                txtEmpty.setText(getString(R.string.inter_no_connection));
                mSwipeContainer.setRefreshing(false);
            }
        });
    }

    /**
     * Shared by the offline check, a failed or rejected app login and a failed page request.
     */
    private void showErrorConnetion() {
        if (getContext() == null) return;
        if(mSwipeContainer!=null)
        mSwipeContainer.setRefreshing(false);
        noContentView.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(R.drawable.no_connection).into(imgEmpty);
        txtEmpty.setText(getString(R.string.inter_no_connection));

    }

    private void initAdapter(Context mContext) {
        if (getContext() == null) return;
        // When offline no request is made and the no-connection state is shown at once.
        if(!NetworkUtil.isOnline()){
            showErrorConnetion();
            return;
        }
        if(mSwipeContainer!=null)
        mSwipeContainer.setRefreshing(true);
        // Both branches end by enqueueing the same page callback; the login branch only does so
        // after a successful login response.
        if (!AuthenticationUtils.isAppLoggedIn(getContext())) {
            AuthenticationUtils.appLogin(getContext(), new Callback<LoginAppResponse>() {
                @Override
                public void onResponse(Call<LoginAppResponse> call, Response<LoginAppResponse> response) {
                    if (response.isSuccessful()) {
                        mCurationService.getTtxPage(ttxId).enqueue(mCurationPagesCallback);
                    } else {
                        showErrorConnetion();
                    }
                }

                @Override
                public void onFailure(Call<LoginAppResponse> call, Throwable t) {
                    Log.e("Login App", "" + t);
                    showErrorConnetion();
                }
            });
        } else {
            mCurationService.getTtxPage(ttxId).enqueue(mCurationPagesCallback);
        }
    }

    @Override
    public String getFragmentTitle(Context context) {
        // Any missing T, or an exception while reading its name, yields an empty title instead of
        // an error.
        if (ttxModel.getT() != null) {
            try {
                return ttxModel.getT().getName();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }


    public String getTitle(Context context) {
        return ttxModel.getT().getName();
    }

    private RecyclerView mRvContent;
    private CurationService mCurationService;
    private SwipeRefreshLayout mSwipeContainer;

    private AppResponse mAppResponse;


    private CurationAdapter mCurationAdapter;

    /**
     * Shared by the direct request and the post-login request, so both paths update the list the
     * same way.
     */
    private Callback<List<CurationPagesMetadata>> mCurationPagesCallback = new Callback<List<CurationPagesMetadata>>() {
        @Override
        public void onResponse(Call<List<CurationPagesMetadata>> call, Response<List<CurationPagesMetadata>> response) {
            // A successful response with a null body falls through to the check below, which only
            // stops the spinner and leaves the current rows.
            if (!response.isSuccessful() && response.body() == null) return;
            final List<CurationPagesMetadata> metadataList = response.body();
            if (metadataList == null) {
                if (mSwipeContainer != null)
                    mSwipeContainer.setRefreshing(false);
                return;
            }

            // Each result gets a new adapter, so a refresh replaces the rows instead of appending;
            // the finish listener lives on the adapter and must be attached again.
            mCurationAdapter = new CurationAdapter(getBaseActivity());
            mRvContent.setAdapter(mCurationAdapter);
            setAdapterOnLoadFinishState();

            mCurationAdapter.smoothItem(metadataList);

            if (mSwipeContainer != null)
                mSwipeContainer.setRefreshing(false);
            // The item count after the list is handed over picks the state: rows present call
            // onLoadFinish, zero rows call onEmpty and show the no-content image and text.
            if (mCurationAdapter.getOnLoadFinishState() != null) {
                if (mCurationAdapter.getItemCount() > 0) {
                    mCurationAdapter.getOnLoadFinishState().onLoadFinish();
                } else {
                    mCurationAdapter.getOnLoadFinishState().onEmpty();
                }
            }
        }

        @Override
        public void onFailure(Call<List<CurationPagesMetadata>> call, Throwable t) {
            showErrorConnetion();
        }
    };

    @Override
    public void CallCallbackFinishLoadRemove() {
        removeCallbackFinishLoad(mCurationAdapter);
    }

    @Override
    public void deleteSelected(int position) {
        // Removing the item then notifying that same position lets the list animate just that row
        // away; position must be a valid index in the adapter.
        mCurationAdapter.remove(position);
        mCurationAdapter.notifyItemRemoved(position);
    }

    /**
     * The model travels in the arguments, from which onCreate sets ttxModel and ttxId, so a
     * fragment the system recreates keeps its title and page.
     */
    public static TtxFragment newInstance(TtxModel ttxModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ttx", Parcels.wrap(TtxModel.class, ttxModel));
        TtxFragment ttxFragment = new TtxFragment();
        ttxFragment.setArguments(bundle);
        return ttxFragment;
    }

}
