/*
 * Lets the user search for accounts and shows the matches in a list, or a placeholder image and
 * message when nothing is found or the connection fails. onCreate builds one AccountSearchAdapter
 * with category 5 and an empty query, and registers this fragment as its load-state listener.
 * onCreateView wires the views. The search button or a keyboard action hides the keyboard,
 * reattaches and clears the adapter, and starts a load if the text is not empty. The adapter then
 * reports back through onLoadFinish, onEmpty or onConectionError, which show or hide the
 * placeholder.
 */
package com.beldetia.radio.mobile.app.studioeast.searchPage;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.searchPage.account.AccountSearchAdapter;

/**
 * Fragment for searching accounts
 */
public class SearchAccountFragment extends BaseFragment implements
        View.OnClickListener, EndlessScrollAdapter.onLoadFinishState {

    /**
     * Created once in onCreate, before any view exists, and reused for every search;
     * replaceAdapterToSingleSearch resets and reconfigures it each time.
     */
    private AccountSearchAdapter accountSearchAdapter;
    private RecyclerView mRecyclerView;
    private ImageView btnSearch;
    private View mScrim;
    private EditText textSearch;

    /**
     * The same manager instance is attached to the list again on every search.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * Placeholder that onEmpty and onConectionError show and onLoadFinish hides.
     */
    View noContentView;
    ImageView imgEmpty;
    TextView txtEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_account, container, false);

        txtEmpty = rootView.findViewById(R.id.text_empty);
        noContentView = rootView.findViewById(R.id.view_no_content);
        imgEmpty = rootView.findViewById(R.id.img_empty);
        mRecyclerView = rootView.findViewById(R.id.rv_library);

        mScrim = rootView.findViewById(R.id.layout_scrim);

        btnSearch = rootView.findViewById(R.id.btn_search);
        textSearch = rootView.findViewById(R.id.edit_search);

        btnSearch.setOnClickListener(this);
        // The scrim gets this listener, but onClick only reacts to btn_search, so scrim clicks do
        // nothing here.
        mScrim.setOnClickListener(this);

        mLayoutManager = new LinearLayoutManager(getContext());

        textSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Searches on the IME search action or on any key-down event, such as a hardware
            // Enter. Returning true consumes the event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null &&
                            (event.getAction() == KeyEvent.ACTION_DOWN))) {
                search();
                return true;
            }
            return false;
        });

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Category 5 matches the value search() passes later, and the empty query is replaced
        // before any load starts.
        accountSearchAdapter = new AccountSearchAdapter(5,
                "", getBaseActivity(), this);
        accountSearchAdapter.setOnLoadFinishState(this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static SearchAccountFragment newInstance() {
        Bundle args = new Bundle();
        SearchAccountFragment fragment = new SearchAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initOpenPage() {

    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return "Search Account";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            search();
        }
    }

    /**
     * The adapter is cleared before the query is checked, so an empty query leaves an empty list
     * rather than the previous results. For a non-empty query, the query and category are set
     * before initData starts loading.
     */
    private void replaceAdapterToSingleSearch(int category) {
        String query = textSearch.getText().toString();
        mRecyclerView.setAdapter(accountSearchAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        accountSearchAdapter.clearAll();
        if (query.isEmpty()) {
            return;
        }
        accountSearchAdapter.setQuery(query);
        accountSearchAdapter.setCategory(category);
        accountSearchAdapter.initData();
    }

    @Override
    public void onLoadFinish() {
        // Hides any empty or error placeholder from an earlier search once a load completes.
        noContentView.setVisibility(View.GONE);
        Log.e("STATE", "finish");
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
    }

    @Override
    public void onEmpty() {
        Log.e("STATE", "empty");

        // Guarded the same way as onConectionError, since getString needs an attached fragment.
        try {
            noContentView.setVisibility(View.VISIBLE);

            Glide.with(imgEmpty)
                    .load(R.drawable.ic_no_content_new)
                    .into(imgEmpty);

            txtEmpty.setText(getString(R.string.inter_not_found));
        } catch (Exception e) {
            Log.e("STATE empty", e.getMessage());
        }
    }

    @Override
    public void onConectionError() {
        Log.e("STATE", "error");

        // If the fragment is detached, getString throws; the exception is logged instead of
        // crashing when the error arrives late.
        try {
            noContentView.setVisibility(View.VISIBLE);

            Glide.with(imgEmpty)
                    .load(R.drawable.no_connection)
                    .into(imgEmpty);

            txtEmpty.setText(getString(R.string.inter_no_connection));
        } catch (Exception e) {
            Log.e("STATE error", "error", e);
        }
    }

    /**
     * Hides the keyboard first and always searches category 5.
     */
    private void search() {
        getBaseActivity().hideKeyBoard();
        searchSinggle(5);
    }

    /**
     * Reads the current text of the search field and lets a caller choose the category.
     */
    public void searchSinggle(int category) {
        replaceAdapterToSingleSearch(category);
    }


    @Override
    public void deleteSelected(int position) {
    }

}
