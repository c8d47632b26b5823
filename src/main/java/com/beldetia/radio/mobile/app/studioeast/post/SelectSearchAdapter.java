/*
 * Runs one combined search for a query and shows the results as a single flat list split into
 * sections, each headed by a title on its first row. initData sends the request, and the callback
 * flattens every SearchResult into one list, keeping at most five items per content-type section.
 * For each section the callback records a title and a see-all flag under the index where that
 * section starts. onBindViewHolder reads those two maps by position to show headers and highlights
 * the query in each text line. It passes a tapped item or a see-all tap back to
 * SelectContentFragment.
 */
package com.beldetia.radio.mobile.app.studioeast.post;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.AppSettings;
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
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SelectSearchAdapter extends ListAdapter<ModelWithAction, RowSearchResultHolder> {
    private SearchService mSearchService;
    /**
     * Sent as given by initData and matched as given against lowercased, accent-stripped text in
     * highlight.
     */
    private String mQuery;

    private int mNbRecordPerLoad;
    private int mHighlightedTextColor;
    private BaseActivity mActivity;

    /**
     * Keyed by the position of a section's first row in the flattened list; filled only by the
     * callback and read in onBindViewHolder.
     */
    private Map<Integer, String> mTitles;                   //titles of each section
    /**
     * Uses the same keys as mTitles and holds true when the section was cut to five items and gets
     * a see-all control; top-result sections get no entry.
     */
    private Map<Integer, Boolean> hasMore;
    private SelectContentFragment mSelectContentFragment;

    private final String TEXT_TOP_RESULT = "Top Results";

    /**
     * Builds an authenticated SearchService tied to the activity and resolves the highlight colour
     * once, so binding does not look it up per row.
     */
    public SelectSearchAdapter(String query, BaseActivity activity, SelectContentFragment selectContentFragment) {
        mSearchService = ServiceGenerator
                .createServiceWithAuth(SearchService.class, activity);
        mQuery = query;
        mHighlightedTextColor = ContextCompat.getColor(activity, R.color.watermelon);
        mActivity = activity;
        mTitles = new HashMap<>();
        hasMore = new HashMap<>();
        mSelectContentFragment = selectContentFragment;
    }

    /**
     * Starts the asynchronous search for the current mQuery; rows and section maps stay empty
     * until mCallback receives the response, and the keyboard is hidden right after the request is
     * queued.
     */
    public void initData() {
        Map<String, String> optional = new LinkedHashMap<>();
        mSearchService.search(mQuery).enqueue(mCallback);

        mActivity.hideKeyBoard();
    }

    /**
     * Turns a content-type string into the section label from the app settings by way of
     * ModelContract's category number; a type with no matching case keeps its raw string as the
     * title.
     */
    private String changeContentTypeToText(String type) {
        AppSettings.ContentsText contentsText = SettingUtil.getAppSettings().getContentsText();
        switch (ModelContract.getCategoryInt(type)) {
            case 5:
                return contentsText.getAccount();
            case 3:
                return contentsText.getAlbum();
            case 2:
                return contentsText.getArtist();
            case 1:
                return contentsText.getMusic();
            case 7:
                return contentsText.getPlaylist();
            case 4:
                return contentsText.getRadio();
            case 8:
                return contentsText.getRadioContent();
            case 6:
                return contentsText.getUpload();
            default:
                return type;
        }
    }

    private Callback<List<SearchResult>> mCallback = new Callback<List<SearchResult>>() {
        @Override
        public void onResponse(Call<List<SearchResult>> call, Response<List<SearchResult>> response) {
            if (response.isSuccessful()) {
                List<ModelWithAction> addData = new ArrayList<>();
                for (SearchResult result : response.body()) {
                    // A result carrying a non-empty top-result list becomes a Top Results section
                    // and its own data list is not used; no hasMore entry is written, so that
                    // header never shows see-all.
                    if (result.getTopResult() != null && result.getTopResult().getDataList().size() > 0) {
                        // The current size of addData is the index where this section will start;
                        // after a 2-item top section, the next section starts at index 2.
                        mTitles.put(addData.size(), TEXT_TOP_RESULT);
                        addData.addAll(result.getTopResult().getDataList());
                    } else {
                        // Sections longer than five are cut to their first five rows and flagged
                        // for see-all. Example: 2 top results, then 8 music items and 3 albums
                        // give headers at 0, 2 and 7, with hasMore true at 2 and false at 7.
                        if (result.getDataList().size() > 5) {
                            List<ModelWithAction> childList = new ArrayList<>();
                            for (int i = 0; i < 5; i++){
                                childList.add(result.getDataList().get(i));
                            }
                            mTitles.put(addData.size(), changeContentTypeToText(result.getContentType()));
                            hasMore.put(addData.size(), true);
                            addData.addAll(childList);
                        } else {
                            mTitles.put(addData.size(), changeContentTypeToText(result.getContentType()));
                            hasMore.put(addData.size(), false);
                            addData.addAll(result.getDataList());
                        }
                    }
                }
                // Keys in mTitles and hasMore count from zero within this response, so they line
                // up with adapter positions when the adapter held no rows before this add.
                add(addData);
                if (mOnLoadFinishState != null) {
                    // The empty case covers a body with no results as well as one whose sections
                    // were all empty.
                    if (getItemCount() > 0) {
                        mOnLoadFinishState.onLoadFinish();
                    } else {
                        mOnLoadFinishState.onEmpty();
                    }
                }
            } else {
                // Reading the error body can throw, so the fallback logs only the status code;
                // HTTP errors then reach the listener as connection errors.
                try {
                    Timber.e("SearchResultAdapter get error code: %d %s"
                            , response.code(), response.errorBody().string());
                } catch (Exception e) {
                    Timber.e("SearchResultAdapter get error code: %d", response.code());
                }
                if (mOnLoadFinishState != null) {
                    mOnLoadFinishState.onConectionError();
                }
            }
        }

        @Override
        public void onFailure(Call<List<SearchResult>> call, Throwable t) {
            Toast.makeText(mActivity,
                    mActivity.getString(R.string.network_failure),
                    Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public RowSearchResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Rows in this list never show the remove control, and the more button is hidden both here
        // and on every bind.
        RowSearchResultHolder row = new RowSearchResultHolder(parent);

        row.viewDoneRemove.setVisibility(View.GONE);
        row.mBtnMore.setVisibility(View.GONE);

        return row;
    }

    @Override
    public void onBindViewHolder(RowSearchResultHolder holder, int position) {

        // The model is tagged as coming from search each time it is bound; getSearchLines must
        // return at least three lines, since indices 0 to 2 are read.
        final ModelWithAction model = get(position);
        model.setSourceContentId(" ");
        model.setSourceContentType("Search");
        List<CharSequence> lines = model.getSearchLines(mActivity);
        holder.mTvTitle.setText(highlight(lines.get(0)));
        holder.mTvSubtitle1.setText(highlight(lines.get(1)));
        holder.mTvSubtitle2.setText(highlight(lines.get(2)));

        String coverImage = model.getCoverImageMedium();
        // Only http and https covers are loaded. Otherwise the ImageView is cleared, so a
        // recycled row does not keep the previous item's cover.
        if (coverImage != null && (URLUtil.isHttpUrl(coverImage) || URLUtil.isHttpsUrl(coverImage))) {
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

        // set subtitle
        if (model instanceof Music) {

            // Music rows set both subtitle icons and show the bottom subtitle row; the other
            // branches hide that row and set at most the upper icon.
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
        } else if (model instanceof RadioContent) {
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
                // Tapping a row hands the bound model straight back to the fragment as the chosen
                // item.
                mSelectContentFragment.onItemSelected(model);
            }
        });
        holder.mBtnMore.setVisibility(View.GONE);

        // Only the first row of a section shows the header; every other row hides it, which also
        // clears a header left on a recycled row.
        if (mTitles.containsKey(position)) {
            holder.mLayoutSectionTitle.setVisibility(View.VISIBLE);
            holder.mTvSectionTitle.setText(mTitles.get(position));

            // The click listener is reset to null whenever see-all is hidden, so a recycled header
            // row does not keep an old section's click target.
            if (hasMore.containsKey(position)) {
                if (hasMore.get(position)){
                    holder.mLayoutSectionTitle.setOnClickListener(new OnContentTitleClickListener(model));
                    holder.btnSeeAll.setVisibility(View.VISIBLE);
                } else {
                    holder.mLayoutSectionTitle.setOnClickListener(null);
                    holder.btnSeeAll.setVisibility(View.GONE);
                }
            } else {
                holder.mLayoutSectionTitle.setOnClickListener(null);
                holder.btnSeeAll.setVisibility(View.GONE);
            }
        } else {
            holder.mLayoutSectionTitle.setVisibility(View.GONE);
        }
    }


    /**
     * Colours every non-overlapping occurrence of mQuery in the text. Matching runs on a copy that
     * is decomposed to NFD, stripped of combining marks and lowercased, while the spans go on the
     * original text. Example: text "Café Bleu" with mQuery "caf" gives the copy "cafe bleu", a
     * match at 0, a span over "Caf", and no further match from index 3.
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
            // Positions come from the normalized copy, which can differ in length from the
            // original, so both ends are clamped to the original's length before setSpan.
            int spanStart = Math.min(start, originalText.length());
            int spanEnd = Math.min(start + mQuery.length(), originalText.length());

            result.setSpan(new ForegroundColorSpan(mHighlightedTextColor), spanStart,
                    spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Searching on from the end of the match skips overlaps: "aa" in "aaaa" gives spans at
            // 0 and 2 only.
            start = query.indexOf(mQuery, start + mQuery.length());

        }

        return result;
    }

    /**
     * Changes the text used by a later initData and by highlighting of rows bound afterwards; rows
     * already loaded are not fetched again.
     */
    public void setQuery(String query) {
        mQuery = query;
    }

    /**
     * Header click handler that opens a single-category search for the section's type, taken from
     * the content type of the section's first row.
     */
    private class OnContentTitleClickListener implements View.OnClickListener {
        private int category;
        public OnContentTitleClickListener(ModelWithAction model) {
            category = ModelContract.getCategoryInt(model.getContentTypeString());
        }

        @Override
        public void onClick(View view) {
            mSelectContentFragment.searchSinggle(category);
        }
    }

}
