/*
 * Builds the set of tracks to add, using a horizontal spinner of categories: the first shows
 * favourite music, the others a search box and its results. Whichever adapter is shown receives
 * the same selection list passed to newInstance, and every tap sends that list to the target
 * fragment. A search typed while favourites are shown first moves the spinner to its last entry,
 * and the stored query then drives the search list and its per-category pages from searchSingle.
 * setAdapter clears scroll listeners, so an endless-scroll listener is always added after it.
 */
package com.beldetia.radio.mobile.app.studioeast.playlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentNewPlaylistMoreContentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds tracks to the playlist being made: the user's favourite music, or a music search. A tap
 * adds a track to the playlist's list of additions or takes it out again; the playlist screen
 * (the target fragment) is told after each change.
 */
public class NewPlaylistAddMoreContentFragment extends BaseFragment {

    /**
     * Spinner index of the favourite music entry; every other index is treated as the search view.
     */
    private static final int POSITION_MUSIC = 0;

    private FragmentNewPlaylistMoreContentBinding binding;
    private PlaylistSpinnerAdapter spinnerAdapter;
    /**
     * The same list object as the playlist's additions when one was given; every adapter below
     * gets this reference, and the listener hands it back after each tap.
     */
    private List<ModelWithAction> selectedItems = new ArrayList<>();
    /**
     * Last trimmed search text, kept so that showing the search entry again reruns it; empty means
     * no search has been made yet.
     */
    private String query = "";

    /**
     * Receives the playlist's additions after each change.
     */
    public interface ContentSelectedListener {
        void onContentSelected(List<ModelWithAction> items);
    }

    /**
     * items is the playlist's own list of additions, changed in place.
     */
    public static NewPlaylistAddMoreContentFragment newInstance(List<ModelWithAction> items) {
        NewPlaylistAddMoreContentFragment fragment = new NewPlaylistAddMoreContentFragment();
        // The list is kept in a field, not in the arguments bundle.
        fragment.setArguments(new Bundle());
        // A null list keeps the fragment's own empty list, so taps still work but nothing is
        // shared with the caller.
        if (items != null) fragment.selectedItems = items;
        return fragment;
    }

    /**
     * Ignores which model was tapped and sends the whole list; nothing is sent when the target
     * fragment is missing or does not implement ContentSelectedListener.
     */
    private final NewPlaylistMoreContentAdapter.OnItemSelectedListener itemSelectedListener = model -> {
        if (getTargetFragment() instanceof ContentSelectedListener) {
            ((ContentSelectedListener) getTargetFragment()).onContentSelected(selectedItems);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spinnerAdapter = new PlaylistSpinnerAdapter(getContext());
        // The position passed in is ignored; showCategory reads the selection from the spinner
        // adapter itself.
        spinnerAdapter.setOnItemSelectedListener(position -> showCategory());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewPlaylistMoreContentBinding.inflate(inflater, container, false);

        binding.rvSpinner.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.rvSpinner.setAdapter(spinnerAdapter);

        binding.btnSearch.setOnClickListener(v -> search(binding.editSearch.getText().toString()));
        binding.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.editSearch.getText().toString());
                return true;
            }
            return false;
        });
        // The scrim covers the list only while the search box has focus; tapping it clears the
        // focus and hides the keyboard, and losing focus then hides the scrim through this
        // listener.
        binding.editSearch.setOnFocusChangeListener((v, hasFocus) ->
                binding.layoutScrim.setVisibility(hasFocus ? View.VISIBLE : View.GONE));
        binding.layoutScrim.setOnClickListener(v -> {
            binding.editSearch.clearFocus();
            if (getContext() != null) getBaseActivity().hideKeyboardFrom(getContext(), v);
        });
        binding.layoutScrim.setVisibility(View.GONE);

        // The spinner adapter made in onCreate must exist before this first call, since
        // showCategory reads its selection.
        showCategory();
        return binding.getRoot();
    }

    /**
     * Favourite music, or the search box with the results of the last query.
     */
    private void showCategory() {
        // Can run when no view exists; then it does nothing.
        if (binding == null) return;
        binding.tvLibraryTitle.setText(spinnerAdapter.getSelectedText());
        if (spinnerAdapter.getSelectedPosition() == POSITION_MUSIC) {
            binding.layoutSearch.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // A new adapter and layout manager on every call, both built around the shared
            // selection list.
            NewPlaylistMoreContentAdapter adapter = new NewPlaylistMoreContentAdapter(getContext(),
                    NewPlaylistMoreContentAdapter.ContentType.music, layoutManager, itemSelectedListener, selectedItems);
            setAdapter(adapter, layoutManager);
            // Added after setAdapter, because setAdapter removes every scroll listener.
            binding.rvContent.addOnScrollListener(adapter.new EndlessScrollListener(layoutManager));
            adapter.initData();
        } else {
            binding.layoutSearch.setVisibility(View.VISIBLE);
            if (query.isEmpty()) {
                // No query yet, so the list is emptied with a null adapter.
                setAdapter(null, new LinearLayoutManager(getContext()));
            } else {
                // Reruns the stored query; the selected position is no longer POSITION_MUSIC here,
                // so search builds the search list instead of moving the spinner.
                search(query);
            }
        }
    }

    private void setAdapter(RecyclerView.Adapter<?> adapter, LinearLayoutManager layoutManager) {
        // Stops listeners of the previous adapter from getting scroll events from the new list.
        binding.rvContent.clearOnScrollListeners();
        binding.rvContent.setLayoutManager(layoutManager);
        binding.rvContent.setAdapter(adapter);
    }

    /**
     * Searches music; a section's "see all" leads to searchSingle.
     */
    private void search(String text) {
        // Blank text, or a call with no view, leaves both the stored query and the shown list
        // unchanged.
        if (text == null || text.trim().isEmpty() || binding == null) return;
        query = text.trim();
        binding.editSearch.clearFocus();
        // The query is stored before this branch so that showCategory can rerun it once the search
        // entry is shown; by then the selection is the last entry, so this branch is skipped.
        if (spinnerAdapter.getSelectedPosition() == POSITION_MUSIC) {
            // Selecting the search entry shows this query's results.
            int previous = spinnerAdapter.getSelectedPosition();
            spinnerAdapter.setSelectedPosition(spinnerAdapter.getItemCount() - 1);
            // Both the old and the new spinner rows are redrawn so the highlight moves.
            spinnerAdapter.notifyItemChanged(previous);
            spinnerAdapter.notifyItemChanged(spinnerAdapter.getSelectedPosition());
            return;
        }
        // The fragment itself is passed to the adapter; unlike the music and single-category
        // lists, no scroll listener is added here.
        NewPlaylistSearchAdapter adapter = new NewPlaylistSearchAdapter(query, getBaseActivity(), itemSelectedListener, selectedItems, this);
        setAdapter(adapter, new LinearLayoutManager(getContext()));
        adapter.initData();
    }

    /**
     * Every result of one category for the query, loaded as the list scrolls.
     */
    public void searchSingle(int category, String query) {
        if (binding == null) return;
        // The stored query becomes this one, so it is what runs when the search entry is shown
        // again.
        this.query = query;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        NewPlaylistSearchSingleAdapter adapter = new NewPlaylistSearchSingleAdapter(query, getBaseActivity(), itemSelectedListener, selectedItems);
        adapter.setCategory(category);
        setAdapter(adapter, layoutManager);
        // Added after setAdapter for the same reason as in showCategory.
        binding.rvContent.addOnScrollListener(adapter.new EndlessScrollListener(layoutManager));
        adapter.initData();
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_new_playlist_title);
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("add playlist content");
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int position) {

    }
}
