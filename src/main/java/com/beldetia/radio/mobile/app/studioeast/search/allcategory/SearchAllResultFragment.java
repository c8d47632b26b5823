/*
 * Shows the all-categories search results for a query passed in the fragment arguments. The
 * adapter is created and its request started in onCreate, before any view exists, and onCreateView
 * then attaches that adapter to the recycler view. The load-state callbacks switch a no-content
 * panel between hidden, empty and no-connection. deleteSelected removes a row through the adapter,
 * which also shifts the section headers.
 */
package com.beldetia.radio.mobile.app.studioeast.search.allcategory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;

public class SearchAllResultFragment extends BaseFragment {

    public static final String EXTRA_SEARCH_QUERY = "SEARCH_QUERY";

    ImageView imgEmpty;
    TextView txtEmpty;
    View noContentView;

    private SearchAllResultAdapter mSearchAllResultAdapter;
    private RecyclerView mRvContent;

    private String mQuery;

    /**
     * The query is kept in the arguments bundle, which the system restores when it recreates the
     * fragment, and onCreate reads it back from there.
     */
    public static SearchAllResultFragment newInstance(String query) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_SEARCH_QUERY, query);
        SearchAllResultFragment fragment = new SearchAllResultFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_all_result, container, false);
        noContentView = rootView.findViewById(R.id.view_no_content);
        imgEmpty = rootView.findViewById(R.id.img_empty);
        txtEmpty = rootView.findViewById(R.id.text_empty);
        mRvContent = rootView.findViewById(R.id.rv_content);
        // The adapter already exists here, since onCreate runs before onCreateView.
        mRvContent.setAdapter(mSearchAllResultAdapter);
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        return rootView;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_search_result_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments() must be non-null here, which holds when the fragment is built through
        // newInstance.
        mQuery = bundle.getString(EXTRA_SEARCH_QUERY);
        mSearchAllResultAdapter = new SearchAllResultAdapter(mQuery, getBaseActivity());
        mSearchAllResultAdapter.initData();
        mSearchAllResultAdapter.setOnLoadFinishState(new EndlessScrollAdapter.onLoadFinishState() {
            @Override
            public void onLoadFinish() {
                // These callbacks use views that only exist after onCreateView. If a response
                // arrives before the view is created, the view update is skipped.
                if (noContentView == null) return;
                noContentView.setVisibility(View.GONE);
            }

            @Override
            public void onEmpty() {
                if (noContentView == null) return;
                noContentView.setVisibility(View.VISIBLE);
                // Glide is keyed to the image view, so the load follows that view's lifecycle.
                Glide.with(imgEmpty).load(R.drawable.ic_no_content_new).into(imgEmpty);
                txtEmpty.setText(getString(R.string.inter_not_found));
            }

            @Override
            public void onConectionError() {
                if (noContentView == null) return;
                noContentView.setVisibility(View.VISIBLE);
                // The same panel is reused for both failure states; only the image and the text
                // change.
                Glide.with(imgEmpty).load(R.drawable.no_connection).into(imgEmpty);
                txtEmpty.setText(getString(R.string.inter_no_connection));
            }
        });
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
        removeCallbackFinishLoad(mSearchAllResultAdapter);
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("search");
    }

    /**
     * Removes the row; the adapter moves the section titles after it up with their rows.
     */
    @Override
    public void deleteSelected(int selectedPos) {
        mSearchAllResultAdapter.remove(selectedPos);
        // The adapter's remove has already updated the data and header maps before the recycler
        // view is told that the row is gone.
        mSearchAllResultAdapter.notifyItemRemoved(selectedPos);
    }
}
