/*
 * Lets the user pick one item and hands it back to the fragment set as this screen's target. A
 * horizontal spinner of categories drives showCategory. Library categories get a paged
 * SelectContentAdapter. The remaining category shows a search box, whose results come from
 * SelectSearchAdapter and, for one section at a time, SelectSearchSinggleAdapter. Every list
 * reports a tap through onItemSelected, which closes this screen and calls the target's
 * OnContentSelectedListener. The spinner adapter exists from onCreate but the view binding only
 * from onCreateView, so the methods the spinner reaches check for a missing binding first.
 */
package com.beldetia.radio.mobile.app.studioeast.post;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentSelectContentBinding;
import com.beldetia.radio.mobile.app.studioeast.playlist.NewPlaylistFragment;

/**
 * Picks one content for the fragment that opened it: from the user's library by category
 * (playlists, music, artists, albums, radios, uploads), from a search, or a playlist made here.
 * The pick goes to the target fragment and this screen closes.
 */
public class SelectContentFragment extends BaseFragment {

    /**
     * Spinner type values that toContentType maps to adapter content types. A type not listed here
     * gets no content type and is treated as the search category.
     */
    private static final int TYPE_PLAYLIST = 7;
    private static final int TYPE_MUSIC = 1;
    private static final int TYPE_ARTIST = 2;
    private static final int TYPE_ALBUM = 3;
    private static final int TYPE_RADIO = 4;
    private static final int TYPE_UPLOAD = 6;

    /**
     * Null until onCreateView runs; showCategory, search and searchSinggle return early while it
     * is null.
     */
    private FragmentSelectContentBinding binding;
    private SelectContentSpinnerAdapter spinnerAdapter;
    /**
     * The last submitted query, trimmed, and empty until the first search. It outlives category
     * switches, so coming back to the search category runs it again instead of showing an empty
     * list.
     */
    private String query = "";

    /**
     * Receives the picked content; the fragment that opens this screen as its target implements
     * it.
     */
    public interface OnContentSelectedListener {
        void onContentSelected(ModelWithAction model);
    }

    public static SelectContentFragment newInstance() {
        SelectContentFragment fragment = new SelectContentFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so the same adapter and its selection are
        // reused when the view is rebuilt. Its listener may then fire while binding is still null,
        // which showCategory checks.
        spinnerAdapter = new SelectContentSpinnerAdapter(getContext());
        spinnerAdapter.setOnItemSelectedListener(position -> showCategory());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSelectContentBinding.inflate(inflater, container, false);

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
        // The scrim covers the list only while the search box has focus. Tapping the scrim clears
        // that focus, which hides the scrim again through this listener, and closes the keyboard.
        binding.editSearch.setOnFocusChangeListener((v, hasFocus) ->
                binding.layoutScrim.setVisibility(hasFocus ? View.VISIBLE : View.GONE));
        binding.layoutScrim.setOnClickListener(v -> {
            binding.editSearch.clearFocus();
            if (getContext() != null) getBaseActivity().hideKeyboardFrom(getContext(), v);
        });
        binding.layoutScrim.setVisibility(View.GONE);

        // A playlist made here is picked as soon as it is saved (see onPlaylistSelected).
        binding.btnCreateNew.setOnClickListener(v -> {
            NewPlaylistFragment fragment = NewPlaylistFragment.newInstance();
            fragment.setTargetFragment(this, 0);
            getBaseActivity().startFragment(fragment);
        });

        // Fills the list for whatever category the spinner currently holds, so a rebuilt view
        // shows the same category again.
        showCategory();
        return binding.getRoot();
    }

    /**
     * Shows the list of the category picked in the spinner; the search category shows the search
     * box and the results of the last query.
     */
    private void showCategory() {
        if (binding == null) return;
        int type = spinnerAdapter.getSelectedType();
        binding.tvLibraryTitle.setText(spinnerAdapter.getSelectedText());
        // The create-new button appears only for the playlist category.
        binding.btnCreateNew.setVisibility(type == TYPE_PLAYLIST ? View.VISIBLE : View.GONE);

        SelectContentAdapter.ContentType contentType = toContentType(type);
        if (contentType == null) {
            binding.layoutSearch.setVisibility(View.VISIBLE);
            // With no query yet the list is emptied; otherwise the stored query is searched again.
            if (query.isEmpty()) {
                setContentAdapter(null, null);
            } else {
                search(query);
            }
            return;
        }

        binding.layoutSearch.setVisibility(View.GONE);
        // The list, the adapter and its scroll listener share this one layout manager, so the
        // positions the listener reads are the list's own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        SelectContentAdapter adapter = new SelectContentAdapter(getContext(), contentType, layoutManager, this::onItemSelected);
        setContentAdapter(adapter, layoutManager);
        // Added after setContentAdapter, which clears all scroll listeners. Added before it, the
        // listener would be dropped at once and no further pages would load.
        binding.rvLibrary.addOnScrollListener(adapter.new EndlessScrollListener(layoutManager));
        adapter.initData();
    }

    /**
     * Maps a spinner type to the adapter's content type. Any other value returns null, which
     * showCategory reads as the search category.
     */
    private SelectContentAdapter.ContentType toContentType(int type) {
        switch (type) {
            case TYPE_PLAYLIST:
                return SelectContentAdapter.ContentType.playlist;
            case TYPE_MUSIC:
                return SelectContentAdapter.ContentType.music;
            case TYPE_ARTIST:
                return SelectContentAdapter.ContentType.artist;
            case TYPE_ALBUM:
                return SelectContentAdapter.ContentType.album;
            case TYPE_RADIO:
                return SelectContentAdapter.ContentType.radio;
            case TYPE_UPLOAD:
                return SelectContentAdapter.ContentType.upload;
            default:
                return null;
        }
    }

    private void setContentAdapter(RecyclerView.Adapter<?> adapter, LinearLayoutManager layoutManager) {
        // Drops the previous list's endless scroll listener, so it cannot keep asking for pages of
        // a list no longer shown.
        binding.rvLibrary.clearOnScrollListeners();
        // A null layout manager, as passed for the search results, is replaced by a plain vertical
        // one.
        binding.rvLibrary.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(getContext()));
        binding.rvLibrary.setAdapter(adapter);
    }

    /**
     * Searches every category; each section's "see all" leads to searchSinggle.
     */
    private void search(String text) {
        // Null or blank text, or a missing view, does nothing, so an empty submit keeps the
        // current results.
        if (text == null || text.trim().isEmpty() || binding == null) return;
        // Stored before the category check, so showCategory finds the query when the search
        // category comes up.
        query = text.trim();
        binding.editSearch.clearFocus();
        // Selects the search category without asking for its list a second time.
        if (spinnerAdapter.getSelectedType() != 99) {
            spinnerAdapter.setItemSelection(spinnerAdapter.getItemCount() - 1);
            spinnerAdapter.notifyDataSetChanged();
            return;
        }
        // Reached only when the selected type is already 99; the results replace whatever list was
        // shown.
        SelectSearchAdapter adapter = new SelectSearchAdapter(query, getBaseActivity(), this);
        setContentAdapter(adapter, null);
        adapter.initData();
    }

    /**
     * Every result of one category of the current search, loaded as the list scrolls.
     */
    public void searchSinggle(int category) {
        if (binding == null) return;
        // Wired the same way as a library category: one layout manager is shared by the list, the
        // adapter and the scroll listener, and the listener is added after setContentAdapter has
        // cleared the old ones.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        SelectSearchSinggleAdapter adapter = new SelectSearchSinggleAdapter(category, query, getBaseActivity(), this);
        setContentAdapter(adapter, layoutManager);
        binding.rvLibrary.addOnScrollListener(adapter.new EndlessScrollListener(layoutManager));
        adapter.initData();
    }

    /**
     * Hands the pick to the target fragment and closes this screen.
     */
    public void onItemSelected(ModelWithAction model) {
        // Read before finishFragment, so the target is still held when the pick is delivered after
        // this screen has gone.
        Fragment target = getTargetFragment();
        if (getBaseActivity() != null) getBaseActivity().finishFragment(this);
        // A target that does not implement the listener receives nothing, but the screen has
        // already closed.
        if (target instanceof OnContentSelectedListener) {
            ((OnContentSelectedListener) target).onContentSelected(model);
        }
    }

    /**
     * A playlist saved from the "create new" button is picked at once.
     */
    public void onPlaylistSelected(Playlist playlist, boolean isNew) {
        // Goes through onItemSelected, so a newly made playlist closes this screen the same way a
        // tapped one does; isNew makes no difference.
        onItemSelected(playlist);
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_library_search);
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("select content");
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int position) {

    }
}
