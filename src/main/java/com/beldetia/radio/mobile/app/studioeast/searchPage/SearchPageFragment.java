/*
 * Search landing page that shows a curated list for the menu passed in as JSON, plus a history
 * dropdown of recent queries. Running a search saves the query, hides the curated list and places
 * a SearchAllResultFragment for the query in a child container. The isSearch flag decides the
 * mode, and every change to it is followed by syncState, which sets view visibility, the button
 * icon (search or close) and isDoSomethinkOnBack. onBackPressed uses that flag to leave the
 * results before leaving the page. Scrolling either the curated list or the results slides the
 * search bar out of view or back. The curation request is kept so onDestroy can cancel it.
 */
package com.beldetia.radio.mobile.app.studioeast.searchPage;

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

import com.google.gson.Gson;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Realm.RealmSearchHistory;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Menu;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.CurationService;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentSearchPageBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.CollapseExpandView;
import com.beldetia.radio.mobile.app.studioeast.helper.NestedScrollShowHide;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView.ScrollShowHide;
import com.beldetia.radio.mobile.app.studioeast.helper.TextListener;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.search.allcategory.SearchAllResultFragment;
import com.beldetia.radio.mobile.app.studioeast.searchPage.history.SearchPageHistoryAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SearchPageFragment extends BaseFragment {
    SearchPageHistoryAdapter searchPageHistoryAdapter;
    Menu menu;
    CurationAdapter curationAdapter;
    FragmentSearchPageBinding binding;
    /**
     * True while search results are showing.
     */
    private boolean isSearch = false;
    /**
     * Also works as a mode flag: while it is not ic_search, the button clears the search instead
     * of running one.
     */
    int searchIcon = R.drawable.ic_search;
    /**
     * 100dp converted to pixels by PixelHelper and made negative, so the bar moves up by that
     * amount when hidden.
     */
    private int searchHideTranslate;
    private Call<List<CurationPagesMetadata>> curationPagesCall;
    private CurationService curationService;

    /**
     * Attached to rvCuration in onCreateView and removed in onDestroy.
     */
    private final ScrollShowHide scrollShowHide = new ScrollShowHide() {

        @Override
        public void show() {
            showSearchBar();
        }

        @Override
        public void hide() {
            hideSearchBar();
        }
    };

    private final BaseCallback<List<CurationPagesMetadata>> curationPagesCallback = new BaseCallback<List<CurationPagesMetadata>>() {
        @Override
        public void onSuccess(Call<List<CurationPagesMetadata>> call, Response<List<CurationPagesMetadata>> response) {
            // Returns only when the response is both unsuccessful and has no body. Otherwise a
            // fresh adapter replaces the one holding the loading placeholder item and receives the
            // body.
            if (!response.isSuccessful() && response.body() == null) {
                return;
            }
            curationAdapter = new CurationAdapter(getBaseActivity());
            binding.rvCuration.setAdapter(curationAdapter);
            curationAdapter.smoothItem(response.body());
        }

        // Errors are ignored, so the loading placeholder item stays in the list.
        @Override
        public void onError() {
        }
    };

    public static SearchPageFragment newInstance(Menu menu) {

        Bundle args = new Bundle();
        SearchPageFragment fragment = new SearchPageFragment();
        // The Menu is stored as a JSON string in the Bundle and decoded in onCreate.
        args.putString("menu", new Gson().toJson(menu));
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("search page");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchHideTranslate = PixelHelper.dpToPixel(100, getBaseActivity().getResources().getDisplayMetrics()) * -1;
        if (getArguments() != null) {
            // With no arguments, menu stays null and both initCurationPage and initCurationAdapter
            // return without loading anything.
            menu = new Gson().fromJson(getArguments().getString("menu"), Menu.class);
        }
        // Tapping a history entry runs search with that entry's text.
        searchPageHistoryAdapter = new SearchPageHistoryAdapter(this::search);
        curationService = ServiceGenerator.createCurationService(getContext());
        // Starts empty; initCurationPage adds the loading item and makes the request only while
        // the adapter has no items.
        curationAdapter = new CurationAdapter(getBaseActivity());

    }

    @Override
    public void onDestroy() {
        // Uses the binding from the most recent onCreateView.
        binding.rvCuration.removeOnScrollListener(scrollShowHide);
        cancelAllProcess();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchPageBinding.inflate(getLayoutInflater(), container, false);

        setupSearchHistory();

        binding.btnSearch.setOnClickListener(v -> {
            // With the close icon showing, this clears the field and returns to the curated list.
            // setText fires afterTextChanged first, but it does nothing more because isSearch is
            // already false.
            if (searchIcon != R.drawable.ic_search) {
                isSearch = false;
                binding.etSearch.setText("");
                syncState();
            } else
                search(binding.etSearch.getText().toString());
        });

        binding.etSearch.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit turns the close button back into a search button, so after a search,
                // typing a new query makes the button search again.
                if (searchIcon != R.drawable.ic_search) {
                    searchIcon = R.drawable.ic_search;
                    binding.btnSearch.setImageResource(searchIcon);
                }
                // Clearing the text while results are showing returns to the curated list and
                // shows the history panel again.
                if (isSearch && editable.toString().isEmpty()) {
                    searchPageHistoryAdapter.refresh();
                    binding.history.setVisibility(View.VISIBLE);
                    isSearch = false;
                    syncState();
                }
            }
        });

        binding.etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.etSearch.getText().toString());
                return true;
            }
            return false;
        });

        binding.rvHistory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvHistory.setAdapter(searchPageHistoryAdapter);

        // Posted so the curation setup runs after the view is laid out, not during inflation.
        binding.rvCuration.post(this::initCurationPage);
        binding.rvCuration.addOnScrollListener(scrollShowHide);

        binding.containerSearchResult.setVisibility(View.GONE);
        binding.containerSearchResult.setOnScrollChangeListener(new NestedScrollShowHide() {
            @Override
            public void show() {
                showSearchBar();
            }

            @Override
            public void hide() {
                hideSearchBar();
            }
        });

        isSearch = false;
        syncState();

        return binding.getRoot();
    }

    /**
     * The text is cleared after the view is created. afterTextChanged then only resets the icon,
     * because isSearch is false.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.etSearch.setText("");
    }

    private void showSearchBar() {
        binding.searchContainer.animate().translationY(0).setDuration(500).start();
    }

    private void hideSearchBar() {
        binding.searchContainer.animate().translationY(searchHideTranslate).setDuration(500).start();
    }

    private void initCurationPage() {
        if (menu == null) {
            return;
        }

        binding.rvCuration.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvCuration.setAdapter(curationAdapter);
        binding.rvCuration.setItemViewCacheSize(50);
        binding.rvCuration.setNestedScrollingEnabled(true);
        binding.rvCuration.setHasFixedSize(true);

        // An adapter that kept its items from an earlier view is reused without a new request.
        if (curationAdapter.getItemCount() < 1) {
            CurationPagesMetadata metadata = new CurationPagesMetadata();
            metadata.setLoadingItem(true);
            curationAdapter.add(metadata);
            initCurationAdapter();
        }

    }

    private void initCurationAdapter() {
        if (getContext() == null || menu == null) {
            return;
        }
        // Stored so cancelAllProcess can cancel the call if the fragment is destroyed before the
        // response arrives.
        curationPagesCall = curationService.getCurationPages(menu.getmId(), AuthenticationUtils.getCurationOption(getBaseActivity()));
        curationPagesCall.enqueue(curationPagesCallback);
    }

    private void cancelAllProcess() {
        if (curationPagesCall != null) {
            curationPagesCall.cancel();
        }
    }

    private void setupSearchHistory() {
        // The history panel starts collapsed with the backdrop hidden.
        CollapseExpandView.collapse(binding.history, () -> binding.backDrop.setVisibility(View.GONE));

        binding.etSearch.setOnFocusChangeListener((view, hasFocus) -> {
            // Expands only when the field gains focus and there is at least one history entry. A
            // backdrop tap clears focus, and this same listener then collapses the panel.
            if (hasFocus && (searchPageHistoryAdapter.getItemCount() > 0)) {
                CollapseExpandView.expand(binding.history, () -> {
                    binding.backDrop.setVisibility(View.VISIBLE);
                    binding.backDrop.setOnClickListener(vw -> {
                        binding.etSearch.clearFocus();
                        if (getContext() != null) {
                            getBaseActivity().hideKeyboardFrom(getContext(), vw);
                        }
                    });
                    isDoSomethinkOnBack = true;
                });
            } else {
                CollapseExpandView.collapse(binding.history, () -> binding.backDrop.setVisibility(View.GONE));
            }
        });
    }

    private void search(String text) {
        // Blank queries, and calls made while the fragment is detached, are ignored.
        if (text == null || text.isEmpty() || getContext() == null)
            return;

        getBaseActivity().hideKeyboardFrom(getContext(), binding.etSearch);
        // Puts the chosen text in the field, for example when it comes from a history tap. This
        // runs before isSearch is set, so a non-empty value does not trigger the reset in
        // afterTextChanged.
        binding.etSearch.setText(text);
        RealmSearchHistory.init().save(text);
        binding.rvCuration.setVisibility(View.GONE);
        binding.containerSearchResult.setVisibility(View.VISIBLE);
        // Replaces any earlier result fragment in the same frame, so only the latest query's
        // results are shown.
        getChildFragmentManager().beginTransaction().replace(binding.frameSearchResult.getId(), SearchAllResultFragment.newInstance(text)).commit();
        isSearch = true;
        syncState();
    }

    private void syncState() {
        if (isSearch) {
            binding.etSearch.clearFocus();
            binding.rvCuration.setVisibility(View.GONE);
            binding.containerSearchResult.setVisibility(View.VISIBLE);
            searchIcon = R.drawable.ic_close_white;
            isDoSomethinkOnBack = true;
        } else {
            binding.rvCuration.setVisibility(View.VISIBLE);
            binding.containerSearchResult.setVisibility(View.GONE);
            searchIcon = R.drawable.ic_search;
            isDoSomethinkOnBack = false;
            searchPageHistoryAdapter.refresh();
            // Runs after isSearch is false, so the afterTextChanged it fires does not call
            // syncState again.
            binding.etSearch.setText("");
        }
        binding.btnSearch.setImageResource(searchIcon);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open history panel by clearing focus, then leaves the results, and
        // only then passes the press to the activity.
        if (binding.history.getVisibility() == View.VISIBLE) {
            binding.etSearch.clearFocus();
        } else if (isDoSomethinkOnBack) {
            isSearch = false;
            syncState();
        } else {
            getBaseActivity().onBackPressed();
        }
    }

    @Override
    public boolean showBottomNavigation() {
        return true;
    }

    @Override
    public boolean isToolbarRequired() {
        return false;
    }

    @Override
    public boolean isDrawerRequired() {
        return false;
    }
}
