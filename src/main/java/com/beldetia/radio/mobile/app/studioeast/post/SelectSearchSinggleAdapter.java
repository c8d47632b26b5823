/*
 * Lists the results of a search limited to one category and loads them page by page as the list
 * scrolls, through EndlessScrollAdapter. Each onLoadMore call asks SearchService for the next
 * page, using the current item count as the offset. mCallback appends the page through
 * onLoadFinished, ends paging on an empty or failed answer, and reports load state to
 * mOnLoadFinishState. Binding highlights the query in the title only, sets type-specific subtitle
 * icons, and passes a tapped item to SelectContentFragment.
 */
package com.beldetia.radio.mobile.app.studioeast.post;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Album;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.search.SearchResult;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.SearchService;
import com.beldetia.radio.mobile.app.studioeast.search.RowSearchResultHolder;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class SelectSearchSinggleAdapter extends EndlessScrollAdapter<ModelWithAction, RowSearchResultHolder> {
    private SearchService mSearchService;
    private String mQuery;

    /**
     * Category number from ModelContract, turned into the search type string on each page request.
     */
    private int mCategory;
    private static final int DEFAULT_RECORD_PER_LOAD = 20;
    private int mNbRecordPerLoad;

    private int mHighlightedTextColor;
    private BaseActivity mActivity;
    private SelectContentFragment mSelectContentFragment;

    /**
     * Takes an explicit page size; the shorter constructor passes DEFAULT_RECORD_PER_LOAD, giving
     * 20 rows per request.
     */
    public SelectSearchSinggleAdapter(int category, String query, int nbRecordPerLoad, BaseActivity activity, SelectContentFragment selectContentFragment) {
        mCategory = category;
        mSearchService =  ServiceGenerator
                .createServiceWithAuth(SearchService.class, activity);
        mQuery = query;
        mNbRecordPerLoad = nbRecordPerLoad;
        mHighlightedTextColor = ContextCompat.getColor(activity, R.color.watermelon);
        mActivity = activity;
        mSelectContentFragment = selectContentFragment;
    }

    public SelectSearchSinggleAdapter(int category, String query, BaseActivity activity, SelectContentFragment selectContentFragment) {
        this(category, query, DEFAULT_RECORD_PER_LOAD, activity, selectContentFragment);
    }

    @Override
    public RowSearchResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RowSearchResultHolder row = new RowSearchResultHolder(parent);

        row.viewDoneRemove.setVisibility(View.GONE);

        row.mBtnMore.setVisibility(View.VISIBLE);

        return row;
    }

    @Override
    public void onBindViewHolder(RowSearchResultHolder holder, int position) {

        // Tags the model as coming from search on every bind; getSearchLines must return at least
        // three lines.
        final ModelWithAction model = get(position);
        model.setSourceContentId(" ");
        model.setSourceContentType("Search");

        // set title
        List<CharSequence> lines = model.getSearchLines(mActivity);
        // Only the title is highlighted; both subtitle lines are shown as returned.
        holder.mTvTitle.setText(highlight(lines.get(0)));

        /*
        *   set subtitle
        */
        //sub line 1
        holder.mTvSubtitle1.setText(lines.get(1));

        //subline 2
        holder.mTvSubtitle2.setText(lines.get(2));


        String coverImage = model.getCoverImageMedium();
        // Only http and https covers are loaded. Otherwise the image is cleared, so the previous
        // image does not stay on a recycled row.
        if (coverImage != null && (URLUtil.isHttpUrl(coverImage) || URLUtil.isHttpsUrl(coverImage))){
            Glide.with(holder.mCoverImage.getContext()).load(model.getCoverImageMedium())
                    .apply(new RequestOptions().centerCrop()).into(holder.mCoverImage);
        } else {
            Glide.with(holder.mCoverImage.getContext()).clear(holder.mCoverImage);
        }

        if (model.onOffline()) {
            holder.imgOffline.setVisibility(View.VISIBLE);
        } else {
            holder.imgOffline.setVisibility(View.GONE);
        }

        // set image subtitle
        if (model instanceof Music) {

            // Music rows show both subtitle icons and the bottom subtitle row; the other branches
            // hide that row and set at most the upper icon.
            Glide.with(mActivity).load(R.drawable.ic_artist_content).into(holder.icnSubtitleUpper);
            Glide.with(mActivity).load(R.drawable.ic_album_content).into(holder.icnSubtitleBottom);
            holder.viewSubBot.setVisibility(View.VISIBLE);

        } else if (model instanceof Upload) {
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mActivity).load(R.drawable.ic_user_content).into(holder.icnSubtitleUpper);

        } else if (model instanceof RadioContent) {
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mActivity).load(R.drawable.ic_radio_content).into(holder.icnSubtitleUpper);
        } else if (model instanceof Playlist) {
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mActivity).load(R.drawable.ic_user_content).into(holder.icnSubtitleUpper);
        } else if (model instanceof Artist) {
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);
        } else if (model instanceof Album) {
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mActivity).load(R.drawable.ic_artist_content).into(holder.icnSubtitleUpper);
        } else if (model instanceof Radio) {
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);
        } else if (model instanceof RadioContent){
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mActivity).load(R.drawable.ic_radio_content).into(holder.icnSubtitleUpper);
        } else {
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);
            holder.icnSubtitleBottom.setVisibility(View.GONE);
        }

        // set on item click
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped model goes back to the fragment as the chosen content.
                mSelectContentFragment.onItemSelected(model);
            }
        });
        holder.mBtnMore.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        mSearchService.search(mQuery, ModelContract.getSearchString(mCategory), totalItemCount, mNbRecordPerLoad)
                .enqueue(mCallback);
    }

    private BaseCallback<List<SearchResult>> mCallback = new BaseCallback<List<SearchResult>>() {
        @Override
        public void onSuccess(Call<List<SearchResult>> call, Response<List<SearchResult>> response) {
            if (response.isSuccessful() && response.body().size() > 0) {
                List<ModelWithAction> dataList = null;
                // The page is read from the first SearchResult whose data list is present, and
                // only the first two entries are checked.
                if (response.body().get(0).getDataList() != null){

                    dataList = response.body().get(0).getDataList();
                } else if (response.body().size() > 1){
                    dataList = response.body().get(1).getDataList();

                }

                // Hands the page to EndlessScrollAdapter to append.
                onLoadFinished(dataList);
            } else {
                // An unsuccessful response or an empty result array appends nothing and stops
                // further paging.
                onLoadFinished(new ArrayList<ModelWithAction>());
                onNoMoreData();
            }

            // Load state is reported after every page from the total row count, so a later empty
            // page still reports loaded when earlier pages had rows.
            if (mOnLoadFinishState != null) {
                if (getItemCount() > 0) {
                    mOnLoadFinishState.onLoadFinish();
                } else {
                    mOnLoadFinishState.onEmpty();
                }
            }
        }

        @Override
        public void onResponse(Call<List<SearchResult>> call, Response<List<SearchResult>> response) {
            // HTTP errors are logged and then passed to onSuccess, which ends paging with an
            // empty page.
            if (response.isSuccessful()) {
                onSuccess(call, response);
            } else {
                try {
                    // Reading the error body can throw, so the fallback logs only the status code.
                    Timber.e("SearchResultAdapter get error code: %d %s"
                            , response.code(), response.errorBody().string());
                } catch (Exception e) {
                    Timber.e("SearchResultAdapter get error code: %d", response.code());
                }
                onSuccess(call, response);
            }
        }

        @Override
        public void onError() {
            // Runs the base handling first, then tells the listener about the connection error.
            super.onError();
            if (mOnLoadFinishState != null) {
                mOnLoadFinishState.onConectionError();
            }
        }
    };

    /**
     * Uses the same matching as the combined search list: occurrences of mQuery are found in a
     * lowercased, accent-stripped NFD copy and coloured in the original text, with spans clamped
     * to its length. Example: "Éclat" with mQuery "ecl" matches at 0 and colours "Écl".
     */
    private CharSequence highlight(CharSequence originalText) {
        String query = Normalizer.normalize(originalText, Normalizer.Form.NFD).replaceAll(
                "\\p{InCombiningDiacriticalMarks}+", "").toLowerCase();
        int start = query.indexOf(mQuery);

        // an empty query would match at the same index forever
        if (start < 0 || mQuery.isEmpty()){
            return originalText;
        }

        Spannable result = new SpannableString(originalText);
        while (start >= 0) {
            int spanStart = Math.min(start, originalText.length());
            int spanEnd = Math.min(start + mQuery.length(), originalText.length());

            result.setSpan(new ForegroundColorSpan(mHighlightedTextColor), spanStart,
                    spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Resuming after the match keeps spans from overlapping.
            start = query.indexOf(mQuery, start + mQuery.length());

        }

        return result;
    }

    /**
     * Takes effect from the next onLoadMore request; pages already loaded stay as they are.
     */
    public void setCategory(int category) {
        mCategory = category;
    }

    /**
     * Affects later page requests and the highlighting of rows bound afterwards.
     */
    public void setQuery(String query) {
        mQuery = query;
    }

}
