/*
 * Shows account search results in an endless-scrolling list and lets the user add a chosen account
 * as an admin of the logged-in user's organization. The adapter pages through SearchService.search
 * with the current query and category. Each page's reply goes to mCallback, which hands the items
 * to onLoadFinished and reports loaded, empty or error states to the optional mOnLoadFinishState
 * listener. Binding highlights the query in each row's title and loads its cover with Glide.
 * Tapping a row asks for confirmation before addAdmin posts the request and toasts the outcome.
 */
package com.beldetia.radio.mobile.app.studioeast.searchPage.account;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.search.SearchResult;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.SearchService;
import com.beldetia.radio.mobile.app.studioeast.search.RowSearchResultHolder;
import com.beldetia.radio.mobile.app.studioeast.searchPage.SearchAccountFragment;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AccountSearchAdapter extends EndlessScrollAdapter<ModelWithAction, RowSearchResultHolder> {

    /**
     * Page size used by the four-argument constructor.
     */
    private static final int DEFAULT_RECORD_PER_LOAD = 20;

    private SearchService mSearchService;
    /**
     * Passed through ModelContract.getSearchString to build the category argument of every search
     * request.
     */
    private int mCategory;
    /**
     * Sent as the search term on each load, and compared against the lower-cased, accent-stripped
     * title in highlight.
     */
    private String mQuery;
    private int mNbRecordPerLoad;
    private  int mHighlightedTextColor;
    private BaseActivity mActivity;
    private SearchAccountFragment mSearchAccountFragment;

    /**
     * Builds an authenticated search service tied to the activity and resolves the highlight color
     * once, so binding does not look it up for each row.
     */
    public AccountSearchAdapter(int category, String query, int nbRecordPerLoad, BaseActivity activity, SearchAccountFragment searchAccountFragment) {
        mCategory = category;
        mSearchService = ServiceGenerator.createServiceWithAuth(SearchService.class, activity);
        mQuery = query;
        mNbRecordPerLoad = nbRecordPerLoad;

        mHighlightedTextColor = ContextCompat.getColor(activity, R.color.watermelon);
        mActivity = activity;

        mSearchAccountFragment = searchAccountFragment;
    }

    public AccountSearchAdapter(int category, String query,BaseActivity activity, SearchAccountFragment searchAccountFragment) {
        this(category, query, DEFAULT_RECORD_PER_LOAD, activity, searchAccountFragment);
    }

    @Override
    public RowSearchResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowSearchResultHolder holder =  new RowSearchResultHolder(parent);
        holder.viewDoneRemove.setVisibility(View.GONE);
        holder.mBtnMore.setVisibility(View.VISIBLE);

        return holder;
    }

    @Override
    public void onBindViewHolder(RowSearchResultHolder holder, final int position) {
        // The model is tagged as coming from search each time its row is bound; getSearchLines
        // must return at least three lines, since indexes 0 to 2 are read below.
        final ModelWithAction model = get(position);
        model.setSourceContentId(" ");
        model.setSourceContentType("Search");

        List<CharSequence> searchLines = model.getSearchLines(mActivity);

        holder.mTvTitle.setText(highlight(searchLines.get(0)));

        holder.mTvSubtitle1.setText(searchLines.get(1));
        holder.mTvSubtitle2.setText(searchLines.get(2));

        String coverUrl = model.getCoverImageMedium();
        // Only http or https cover URLs are loaded. Otherwise the image view is cleared, so a
        // recycled row does not keep the previous row's cover.
        if ((coverUrl != null) && (URLUtil.isHttpUrl(coverUrl) || URLUtil.isHttpsUrl(coverUrl))) {
            Glide.with(holder.mCoverImage.getContext())
                    .load(model.getCoverImageMedium())
                    .apply(new RequestOptions().centerCrop())
                    .into(holder.mCoverImage);
        } else {
            Glide.with(holder.mCoverImage.getContext()).clear(holder.mCoverImage);
            holder.mCoverImage.setImageDrawable(null);
        }
        holder.viewSubBot.setVisibility(View.GONE);
        holder.icnSubtitleUpper.setVisibility(View.GONE);
        holder.icnSubtitleBottom.setVisibility(View.GONE);
        holder.mLayoutSectionTitle.setVisibility(View.GONE);

        // The positive button calls addAdmin for this row's model; the negative button only
        // dismisses the dialog.
        holder.mLayout.setOnClickListener(v -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
            dialog.setMessage("Are you sure want to add this user to your organization?");
            dialog.setPositiveButton(mActivity.getString(R.string.yes), (dialog1, which) -> addAdmin(model));
            dialog.setNegativeButton(mActivity.getString(R.string.no), (dialog12, which) -> dialog12.dismiss());
            AlertDialog alert = dialog.create();
            alert.show();
        });

        holder.mBtnMore.setVisibility(View.GONE);
    }

    private void addAdmin(ModelWithAction model) {
        // Every item in this adapter must be an Account; any other ModelWithAction makes this cast
        // throw ClassCastException.
        Account accData = (Account) model;
        // The request body pairs the chosen account's id with the logged-in user's id as the
        // organization account.
        JsonObject json = new JsonObject();
        json.addProperty("accountId", accData.getId());
        json.addProperty("organizationAccountId", AuthenticationUtils.getLoggeInUserId(mActivity));

        ServiceGenerator.createServiceWithAuth(AccountsService.class, mActivity)
                .addOrganizationAdmin(json)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // onResponse fires for any HTTP reply, including error codes, so the
                        // status decides which message is shown.
                        if (response.isSuccessful()) {
                            Toast.makeText(mActivity, "berhasil menambahkan admin organization", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mActivity, "gagal menambahkan admin organization", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // Network or conversion failures show the same message as an error status.
                        Toast.makeText(mActivity, "gagal menambahkan admin organization", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        // The offset is the number of items already loaded and the limit is the page size, so with
        // 40 rows shown and 20 per load the request asks for records 40 to 59; the reply is
        // handled by mCallback.
        mSearchService
                .search(mQuery, ModelContract.getSearchString(mCategory), totalItemCount, mNbRecordPerLoad)
                .enqueue(mCallback);
    }

    // Colors every occurrence of the query, matching against the lower-cased text without diacritics.
    private CharSequence highlight(CharSequence originalText) {
        // Example: for the query "cafe" and the title "Café Radio", NFD splits é into e plus a
        // combining accent, the regex drops the accent and lower-casing gives "cafe radio", so a
        // match is found at 0.
        String strippedText = Normalizer.normalize(originalText, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase();

        int start = strippedText.indexOf(mQuery);
        // The empty-query check is needed because indexOf with an empty string returns the start
        // index itself, so the loop below would never advance.
        if (start < 0 || mQuery.isEmpty()) {
            return originalText;
        } else {
            Spannable spannable = new SpannableString(originalText);

            while (start >= 0) {
                // Indexes found in the stripped text are applied to the original text and clamped
                // to its length, so setSpan never gets an end past the text when the two lengths
                // differ; in the example the span 0 to 4 covers "Café".
                int spanStart = Math.min(start, originalText.length());
                int spanEnd = Math.min(start + mQuery.length(), originalText.length());

                spannable.setSpan(new ForegroundColorSpan(mHighlightedTextColor), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The search resumes after the previous match in the stripped text, so overlapping
                // occurrences are not highlighted.
                start = strippedText.indexOf(mQuery, start + mQuery.length());
            }

            return spannable;
        }
    }

    /**
     * Receives every search page requested by onLoadMore.
     */
    private BaseCallback<List<SearchResult>> mCallback = new BaseCallback<List<SearchResult>>() {
        @Override
        public void onSuccess(Call<List<SearchResult>> call, Response<List<SearchResult>> response) {
            // A success whose body list is empty is treated as the end of results: an empty page
            // is appended and further loading is stopped through onNoMoreData.
            if(response.isSuccessful() && (response.body().size() > 0)) {
                List<ModelWithAction> dataList = null;
                // Items come from the first SearchResult, or from the second one when the first
                // has no data list.
                if(response.body().get(0).getDataList() != null){
                    dataList = response.body().get(0).getDataList();
                }
                if((dataList == null) && response.body().size() > 1 ) {
                    dataList = response.body().get(1).getDataList();
                }
                onLoadFinished(dataList);
            }else{
                onLoadFinished(new ArrayList<>());
                onNoMoreData();
            }

            if(mOnLoadFinishState != null){
                // getItemCount covers all pages loaded so far, so a later empty page still reports
                // onLoadFinish if earlier pages had rows.
                if(getItemCount() > 0){
                    mOnLoadFinishState.onLoadFinish();
                }else{
                    mOnLoadFinishState.onEmpty();
                }
            }
        }

        @Override
        public void onResponse(Call<List<SearchResult>> call, Response<List<SearchResult>> response) {
            // Non-2xx replies are logged, loading is finished with no items and the listener is
            // told about the error.
            if(response.isSuccessful()) {
                onSuccess(call,response);
            }
            else{
                // Reading the error body can throw, in which case only the status code is logged.
                try {
                    Timber.e("SearchResultAdapter get error code: %d %s", response.code(), response.errorBody().string());
                } catch (Exception e) {
                    Timber.e("SearchResultAdapter get error code: %d", response.code());
                }
                onLoadFinished(new ArrayList<>());
                if(mOnLoadFinishState != null){
                    mOnLoadFinishState.onConectionError();
                }
            }
        }

        @Override
        public void onError() {
            // super.onError runs first, then the listener, if one is set, is told of a connection
            // error.
            super.onError();
            if(mOnLoadFinishState != null){
                mOnLoadFinishState.onConectionError();
            }
        }

    };

    /**
     * A new query or category only takes effect on the next onLoadMore and on rows bound
     * afterwards; items already loaded are kept.
     */
    public void setQuery(String query) {
        mQuery = query;
    }
    public void setCategory(int category) {
        mCategory = category;
    }
}
