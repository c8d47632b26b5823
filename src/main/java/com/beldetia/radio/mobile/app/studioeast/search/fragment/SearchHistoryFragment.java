/*
 * Runs the search screen with two states held in isSearch. While false, the history list shows and
 * is reloaded. A submitted query, typed or tapped from the history, sets it true, saves the query
 * to the search history and places a SearchAllResultFragment for it in the results frame. Clearing
 * the text or pressing back returns to the history. syncState is the one place that applies the
 * state to the views.
 */
package com.beldetia.radio.mobile.app.studioeast.search.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Realm.RealmSearchHistory;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentSearchBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.TextListener;
import com.beldetia.radio.mobile.app.studioeast.search.adapter.SearchHistoryAdapter;
import com.beldetia.radio.mobile.app.studioeast.search.allcategory.SearchAllResultFragment;

/**
 * Search screen: past searches are listed until a query is submitted, then the results of all
 * categories are shown in place of them. Each query is kept in the search history.
 */
public class SearchHistoryFragment extends BaseFragment {

    private FragmentSearchBinding binding;
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * True while results are shown; every change to it is followed by syncState.
     */
    private boolean isSearch = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tapped history entry runs the same search as a typed query.
        searchHistoryAdapter = new SearchHistoryAdapter(this::search);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchBinding.inflate(inflater, container, false);

        binding.rvHistory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvHistory.setAdapter(searchHistoryAdapter);

        binding.btnBack.setOnClickListener(v -> onBackPressed());
        binding.btnSearch.setOnClickListener(v -> search(binding.etSearch.getText().toString()));
        binding.etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.etSearch.getText().toString());
                return true;
            }
            return false;
        });
        binding.etSearch.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the query goes back from the results to the history.
                if (isSearch && editable.toString().isEmpty()) {
                    isSearch = false;
                    syncState();
                }
            }
        });

        syncState();
        return binding.getRoot();
    }

    private void search(String text) {
        // Null or blank input, or a detached fragment, does nothing; the query is trimmed before
        // use.
        if (text == null || text.trim().isEmpty() || getContext() == null) return;
        String query = text.trim();

        getBaseActivity().hideKeyboardFrom(getContext(), binding.etSearch);
        isSearch = true;
        // Written only when it differs, so a typed query is not reset. isSearch is already true
        // here and the text is not empty, so the text listener does not undo the search.
        if (!binding.etSearch.getText().toString().equals(query)) binding.etSearch.setText(query);
        // Puts the cursor at the end of the query, which matters when the text was just replaced
        // from a history entry.
        binding.etSearch.setSelection(binding.etSearch.getText().length());
        RealmSearchHistory.init().save(query);
        // Replace rather than add, so each search swaps out the previous results fragment instead
        // of stacking a new one.
        getChildFragmentManager().beginTransaction()
                .replace(binding.frameSearch.getId(), SearchAllResultFragment.newInstance(query))
                .commit();
        syncState();
    }

    /**
     * Shows either the history or the results; the history is read again each time it returns.
     */
    private void syncState() {
        if (isSearch) {
            binding.rvHistory.setVisibility(View.GONE);
            binding.frameSearch.setVisibility(View.VISIBLE);
            // isDoSomethinkOnBack is true exactly while results are shown.
            isDoSomethinkOnBack = true;
        } else {
            binding.frameSearch.setVisibility(View.GONE);
            binding.rvHistory.setVisibility(View.VISIBLE);
            // Reloaded each time, so a query saved by the last search appears when the history
            // returns.
            searchHistoryAdapter.refresh();
            isDoSomethinkOnBack = false;
        }
    }

    /**
     * Back leaves the results for the history first, then the screen.
     */
    @Override
    public void onBackPressed() {
        if (isSearch) {
            // Cleared before the text is emptied, so the empty text reaching the text listener
            // finds isSearch false and syncState runs only once.
            isSearch = false;
            binding.etSearch.setText("");
            syncState();
        } else {
            getBaseActivity().onBackPressed();
        }
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_search_result_title);
    }

    @Override
    public boolean isToolbarRequired() {
        return false;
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

    }

    @Override
    public void deleteSelected(int position) {

    }
}
