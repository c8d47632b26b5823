/*
 * Shows every search result of one category for a query, in a list that asks for more rows as it
 * scrolls. newInstance stores the category and query as arguments. onCreate reads them to build
 * the adapter and start its first load, and onCreateView then binds that adapter and its scroll
 * listener to the list. The same adapter also serves the base fragment's load-callback removal and
 * row deletion.
 */
package com.beldetia.radio.mobile.app.studioeast.search.singlecategory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentSearchresultCategoryBinding;

/**
 * "See all" of one category of a search: every result of that category, loaded as the list
 * scrolls.
 */
public class SingleCategorySearchResultFragment extends BaseFragment {

    /**
     * Argument keys; the category is an int code that getFragmentTitle passes to
     * ModelContract.getSearchString.
     */
    private static final String EXTRA_CATEGORY = "category";
    private static final String EXTRA_QUERY = "query";

    private SingleCategorySearchResultAdapter adapter;

    public static SingleCategorySearchResultFragment newInstance(int category, String query) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_CATEGORY, category);
        args.putString(EXTRA_QUERY, query);
        SingleCategorySearchResultFragment fragment = new SingleCategorySearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments an empty Bundle is read, which gives category 0 and query "".
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Built in onCreate, which runs once per fragment instance, so a view that onCreateView
        // makes again reuses this adapter and the rows it already holds.
        adapter = new SingleCategorySearchResultAdapter(args.getInt(EXTRA_CATEGORY), args.getString(EXTRA_QUERY, ""), getBaseActivity());
        adapter.initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSearchresultCategoryBinding binding = FragmentSearchresultCategoryBinding.inflate(inflater, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvContent.setLayoutManager(layoutManager);
        binding.rvContent.setAdapter(adapter);
        // EndlessScrollListener is an inner class of the adapter, so it pages this same adapter;
        // it is given the layout manager the list uses.
        binding.rvContent.addOnScrollListener(adapter.new EndlessScrollListener(layoutManager));
        return binding.getRoot();
    }

    /**
     * The title names the category, e.g. "music", with the query.
     */
    @Override
    public String getFragmentTitle(Context context) {
        // Same empty-Bundle fallback as onCreate; with the query jazz the title is the title
        // string, then ": ", the category string and "jazz" in quotes.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        return context.getString(R.string.fragment_search_result_title) + ": "
                + ModelContract.getSearchString(args.getInt(EXTRA_CATEGORY)) + " \"" + args.getString(EXTRA_QUERY, "") + "\"";
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("search");
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
        removeCallbackFinishLoad(adapter);
    }

    @Override
    public void deleteSelected(int position) {
        // Positions outside the list are ignored: with 5 rows, -1 and 5 do nothing, while 0 to 4
        // are removed.
        if (position >= 0 && position < adapter.getItemCount()) adapter.remove(position);
    }
}
