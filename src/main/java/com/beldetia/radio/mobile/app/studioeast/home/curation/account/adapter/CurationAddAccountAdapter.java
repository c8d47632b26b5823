/*
 * Runs a paged search and lists the results as rows the user taps to pick content for a
 * SelectContentFragment. onLoadMore sends the query with the count already loaded as the offset.
 * mCallback turns each response into onLoadFinished data and reports a loaded, empty or
 * connection-error state. onBindViewHolder fills a RowSearchResultHolder with three search lines,
 * the query highlighted in the title, a cover, an offline marker and icons chosen by the item's
 * class.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.account.adapter;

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
import com.beldetia.radio.mobile.app.studioeast.post.SelectContentFragment;
import com.beldetia.radio.mobile.app.studioeast.search.RowSearchResultHolder;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Search result adapter used to select content.
 * For each data, present them differently depending on their class.
 */
public class CurationAddAccountAdapter extends EndlessScrollAdapter<ModelWithAction, RowSearchResultHolder> {
    /**
     * Page size used when the shorter constructor is called.
     */
    private static final int DEFAULT_RECORD_PER_LOAD = 20;

    private SearchService mSearchService;
    private int mHighlightedTextColor;
    private int mNbRecordPerLoad;
    private String mQuery;
    private int mCategory;
    private BaseActivity mActivity;
    private SelectContentFragment mSelectContentFragment;
    /**
     * Shared by every page request, so each response goes through the same onLoadFinished path and
     * listener update.
     */
    private BaseCallback<List<SearchResult>> mCallback = new BaseCallback<List<SearchResult>>() {
        @Override
        public void onSuccess(Call<List<SearchResult>> call, Response<List<SearchResult>> response) {
            // Only a successful, non-empty body supplies data; anything else finishes the load
            // with an empty list and signals that no more pages exist.
            if (response.isSuccessful() && (response.body().size() > 0)) {
                List<ModelWithAction> dataList = null;
                // Items come from the first result group, or from the second when the first has no
                // list and a second exists; if neither applies, onLoadFinished gets null.
                if (response.body().get(0).getDataList() != null) dataList = response.body().get(0).getDataList();
                else if (response.body().size() > 1) dataList = response.body().get(1).getDataList();

                onLoadFinished(dataList);
            } else {
                onLoadFinished(new ArrayList<>());
                onNoMoreData();
            }

            // Runs after the load is finished, so getItemCount counts this page: any rows give
            // onLoadFinish, none gives onEmpty, and nothing happens without a listener.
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
            // A failing response is logged and then handed on too, so it ends the loading like an
            // empty page; reading the error body may throw, so the code falls back to logging the
            // code alone.
            if (response.isSuccessful()) {
                onSuccess(call, response);
            } else {
                try {
                    Timber.e("SearchResultAdapter get error code: %d %s", response.code(), response.errorBody().string());
                } catch (Exception e) {
                    Timber.e("SearchResultAdapter get error code: %d", response.code());
                }
                onSuccess(call, response);
            }

        }

        @Override
        public void onError() {
            // The base handling runs first, then the listener, if one is set, is told the
            // connection failed.
            super.onError();
            if (mOnLoadFinishState != null) mOnLoadFinishState.onConectionError();
        }
    };

    public CurationAddAccountAdapter(int category, String query, int nbRecordPerLoad,  BaseActivity activity, SelectContentFragment selectContentFragment) {
        // The service is built with the activity's authentication, and the highlight color is
        // resolved once here rather than on each bind.
        mSearchService = ServiceGenerator.createServiceWithAuth(SearchService.class, activity);
        this.mQuery = query;
        mNbRecordPerLoad = nbRecordPerLoad;
        mHighlightedTextColor = ContextCompat.getColor(activity, R.color.watermelon);
        mActivity = activity;
        mSelectContentFragment = selectContentFragment;
    }

    public CurationAddAccountAdapter(int category, String query, BaseActivity activity, SelectContentFragment selectContentFragment) {
        this(category, query, DEFAULT_RECORD_PER_LOAD, activity, selectContentFragment);
    }

    @Override
    public RowSearchResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row starts with viewDoneRemove hidden; the more button shown here is hidden again
        // in each bind.
        RowSearchResultHolder holder = new RowSearchResultHolder(parent);
        holder.viewDoneRemove.setVisibility(View.GONE);
        holder.mBtnMore.setVisibility(View.VISIBLE);
        return holder;
    }


    @Override
    public void onBindViewHolder(RowSearchResultHolder holder, final int position) {
        final ModelWithAction data = get(position);
        // Tags the item as coming from search before its lines are read and before it can be
        // handed on by a tap.
        data.setSourceContentId(" ");
        data.setSourceContentType("Search");

        // getSearchLines must return at least three lines; the first, the title, gets the query
        // highlighted, and the other two fill the subtitles unchanged.
        List<CharSequence> searchLines = data.getSearchLines(mActivity);
        holder.mTvTitle.setText(highlight(searchLines.get(0)));
        holder.mTvSubtitle1.setText(searchLines.get(1));
        holder.mTvSubtitle2.setText(searchLines.get(2));

        String cover_img_url = data.getCoverImageMedium();
        if(cover_img_url!=null) {
            // Only http and https URLs are loaded, center-cropped into the cover; a null or any
            // other URL skips loading.
            if(URLUtil.isHttpUrl(cover_img_url) || URLUtil.isHttpsUrl(cover_img_url)) {
                Glide.with(holder.mCoverImage.getContext()).load(data.getCoverImageMedium())
                        .apply(new RequestOptions().centerCrop())
                        .into(holder.mCoverImage);
            }
        }
        if (data.onOffline()) {
            holder.imgOffline.setVisibility(View.VISIBLE);
        }else holder.imgOffline.setVisibility(View.GONE);

        // Music is the only branch that shows the bottom subtitle row, with an artist icon above
        // and an album icon below. Upload and Playlist show a user icon, RadioContent a radio icon
        // and Album an artist icon, while Artist, Radio and unmatched classes hide the upper icon.
        if (data instanceof Music){
            // artist icon
            Glide.with(mActivity)
                    .load(R.drawable.ic_artist_content)
                    .into(holder.icnSubtitleUpper);
            // album icon
            Glide.with(mActivity)
                    .load(R.drawable.ic_album_content)
                    .into(holder.icnSubtitleBottom);
            holder.viewSubBot.setVisibility(View.VISIBLE);
        } else if (data instanceof Upload){
            holder.viewSubBot.setVisibility(View.GONE);
            // user icon
            Glide.with(mActivity)
                    .load(R.drawable.ic_user_content)
                    .into(holder.icnSubtitleUpper);
        } else if (data instanceof RadioContent){
            holder.viewSubBot.setVisibility(View.GONE);
            // radio icon
            Glide.with(mActivity)
                    .load(R.drawable.ic_radio_content)
                    .into(holder.icnSubtitleUpper);
        } else if (data instanceof Playlist) {
            holder.viewSubBot.setVisibility(View.GONE);
            // user icon
            Glide.with(mActivity)
                    .load(R.drawable.ic_user_content)
                    .into(holder.icnSubtitleUpper);
        } else if (data instanceof Artist) {
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);
        } else if (data instanceof Album) {
            holder.viewSubBot.setVisibility(View.GONE);
            // artist icon
            Glide.with(mActivity)
                    .load(R.drawable.ic_artist_content)
                    .into(holder.icnSubtitleUpper);
        } else if (data instanceof Radio) {
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);
        } else if (data instanceof RadioContent) {
            holder.viewSubBot.setVisibility(View.GONE);
            // radiocontent icon
            Glide.with(mActivity)
                    .load(R.drawable.ic_radio_content)
                    .into(holder.icnSubtitleUpper);
        } else {
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);
            holder.icnSubtitleBottom.setVisibility(View.GONE);
        }

        // The listener captures the bound item, so a tap passes that same object, with its search
        // source set, to the fragment.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectContentFragment.onItemSelected(data);
            }
        });

        holder.mBtnMore.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        // totalItemCount serves as the offset and mNbRecordPerLoad as the limit, so after 20 rows
        // the next request starts at 20; the result arrives in mCallback.
        mSearchService
                .search(mQuery, ModelContract.getSearchString(5), totalItemCount, mNbRecordPerLoad)
                .enqueue(mCallback);
    }

    /**
     * Returns the text with a colored span over each non-overlapping match of mQuery, ignoring
     * accents and letter case in the text. Accents are stripped by NFD decomposition and removal
     * of combining marks, then the copy is lowercased and searched. mQuery is searched as given,
     * so only a lowercase, unaccented query can match.
     */
    private CharSequence highlight(CharSequence originalText) {
        // ignore case and ignore accent
        String normalizedText = Normalizer.normalize(originalText, Normalizer.Form.NFD);
        String pattern = "\\p{InCombiningDiacriticalMarks}+";
        // Example: Café Bleu decomposes é into e plus a combining accent, loses the accent and
        // becomes cafe bleu, so the query cafe is found at 0.
        String unaccentedText = normalizedText.replaceAll(pattern,"");
        String lowerCaseText = unaccentedText.toLowerCase();
        StringBuilder sb= new StringBuilder(lowerCaseText);
        int start = sb.indexOf(mQuery);
        // an empty query would match at the same position forever
        if (start < 0 || mQuery.isEmpty()) return originalText;

        Spannable s = new SpannableString(originalText);
        // Each pass spans from start to start plus the query length, then searches again from that
        // end. For la la and the query la, this marks 0 to 2, then 3 to 5, then stops at -1.
        do {
            int next = start + mQuery.length();
            // Offsets come from the normalized copy, which can differ in length from the original,
            // so both ends are clamped to the original's length before setSpan.
            start = Math.min(start, originalText.length());
            int end = Math.min(next, originalText.length()); // exclusive
            s.setSpan(new ForegroundColorSpan(mHighlightedTextColor), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            start = sb.indexOf(mQuery, next);
        } while(start >= 0);

        return s;
    }

    public void setCategory(int category) {
        this.mCategory = category;
    }

    public void setQuery(String query) {
        // Takes effect on the next onLoadMore request and on rows bound afterwards.
        this.mQuery = query;
    }
}
