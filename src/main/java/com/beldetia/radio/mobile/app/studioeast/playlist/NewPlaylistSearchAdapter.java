/*
 * Runs a search for the current query and shows the results as sectioned, selectable rows for
 * adding to a playlist. initData sends one request, and mCallback turns the response into a flat
 * list. For each section it records the position of the first row in mTitles, and in hasMore
 * whether the section was cut short. onBindViewHolder uses those maps to show a header and a
 * see-all control, which asks the fragment for a single-category search. It also highlights query
 * matches in the text and mirrors the shared selected list, which a row click toggles before
 * telling the listener.
 */
package com.beldetia.radio.mobile.app.studioeast.playlist;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class NewPlaylistSearchAdapter extends ListAdapter<ModelWithAction, RowSearchResultHolder> {
    private final String TEXT_TOP_RESULT = "Top Results";
    private SearchService mSearchService;
    private int mHighlightedTextColor;
    private String mQuery;
    private BaseActivity mActivity;
    private NewPlaylistMoreContentAdapter.OnItemSelectedListener mListener;
    /**
     * The caller's list object, held by reference, so toggles here change the caller's selection
     * too.
     */
    private List<ModelWithAction> mSelectedItems;
    private NewPlaylistAddMoreContentFragment mNewPlaylistAddMoreContentFragment;
    /**
     * Maps the adapter position of a section's first item to its header text. Positions count
     * from the start of the whole list, so a later response adds its keys after the earlier rows.
     */
    private Map<Integer, String> mTitles;
    /**
     * Keyed like mTitles. True when the section was cut to five rows, which is what makes its
     * header show the see-all button.
     */
    private Map<Integer, Boolean> hasMore;
    private int mNbRecordPerLoad;

    public NewPlaylistSearchAdapter(String query, BaseActivity activity, NewPlaylistMoreContentAdapter.OnItemSelectedListener listener, List<ModelWithAction> selectedItems,
                                    NewPlaylistAddMoreContentFragment newPlaylistAddMoreContentFragment) {
        super();
        mSearchService = ServiceGenerator.createServiceWithAuth(SearchService.class, activity);
        mQuery = query;
        mHighlightedTextColor = ContextCompat.getColor(activity, R.color.watermelon);
        mActivity = activity;
        mTitles = new HashMap<>();
        hasMore = new HashMap<>();
        mListener = listener;
        mSelectedItems = selectedItems;
        mNewPlaylistAddMoreContentFragment = newPlaylistAddMoreContentFragment;
    }

    /**
     * Asks for up to 15 music results from offset 0. mCallback handles the response asynchronously
     * and appends it after any rows already present. The keyboard is hidden as soon as the request
     * is queued, not when it returns.
     */
    public void initData() {
        final Map<Integer, List<ModelWithAction>> groupResults = new LinkedHashMap<>();
        mSearchService.search(mQuery, "music", 0, 15).enqueue(mCallback);

        mActivity.hideKeyBoard();
    }

    @Override
    public RowSearchResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row in this adapter shows the add/done area and hides the more button, so both are
        // set once at creation.
        final RowSearchResultHolder holder = new RowSearchResultHolder(parent);
        holder.viewDoneRemove.setVisibility(View.VISIBLE);
        holder.mBtnMore.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RowSearchResultHolder holder, final int position) {
        final ModelWithAction model = get(position);
        // Writes the search source fields onto each model as it is bound, so a model handed to the
        // listener on click already carries them. This changes the model object itself.
        model.setSourceContentId(" ");
        model.setSourceContentType("Search");

        // getSearchLines is expected to return at least three lines, and each one is highlighted
        // separately.
        List<CharSequence> list = model.getSearchLines(mActivity);
        holder.mTvTitle.setText(highlight(list.get(0)));
        holder.mTvSubtitle1.setText(highlight(list.get(1)));
        holder.mTvSubtitle2.setText(highlight(list.get(2)));

        String url = model.getCoverImageMedium();
        // Only absolute http(s) URLs are loaded. Otherwise the cover is cleared, so a recycled row
        // does not keep the previous row's cover.
        if (url != null && (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url))) {
            PlaceholderUtil.into(holder.mCoverImage.getContext(), model.getPlaceholder(), url, holder.mCoverImage);
        } else {
            Glide.with(holder.mCoverImage.getContext()).clear(holder.mCoverImage);
        }

        if (model.onOffline()) {
            holder.imgOffline.setVisibility(View.VISIBLE);
        } else {
            holder.imgOffline.setVisibility(View.GONE);
        }

        if(model instanceof Music){
            Glide.with(mActivity).load(R.drawable.ic_artist_content).into(holder.icnSubtitleUpper);
            Glide.with(mActivity).load(R.drawable.ic_album_content).into(holder.icnSubtitleBottom);
            holder.viewSubBot.setVisibility(View.VISIBLE);

        } else if (model instanceof Upload){
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mActivity).load(R.drawable.ic_user_content).into(holder.icnSubtitleUpper);

        } else if (model instanceof RadioContent){
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mActivity).load(R.drawable.ic_radio_content).into(holder.icnSubtitleUpper);

        } else if (model instanceof Playlist){
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mActivity).load(R.drawable.ic_user_content).into(holder.icnSubtitleUpper);

        } else if (model instanceof Artist){
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);

        } else if (model instanceof Album){
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mActivity).load(R.drawable.ic_artist_content).into(holder.icnSubtitleUpper);
        }else if (model instanceof Radio){
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);
        }else if (model instanceof RadioContent){
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mActivity).load(R.drawable.ic_radio_content).into(holder.icnSubtitleUpper);
        }  else {
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);
            holder.icnSubtitleBottom.setVisibility(View.GONE);
        }

        // Set on every bind, so a recycled row never shows another model's selection state.
        if (mSelectedItems.contains(model)) {
            holder.btnDone.setVisibility(View.VISIBLE);
            holder.btnAdd.setVisibility(View.GONE);
        } else {
            holder.btnDone.setVisibility(View.GONE);
            holder.btnAdd.setVisibility(View.VISIBLE);
        }

        // The list changes before notifyItemChanged rebinds the row at its bind-time position, and
        // before the listener is called with the updated selection.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedItems.contains(model)) {
                    mSelectedItems.remove(model);
                } else {
                    mSelectedItems.add(model);
                }
                notifyItemChanged(position);
                mListener.onItemSelected(model);
            }
        });
        holder.mBtnMore.setVisibility(View.GONE);
        // Only a section's first row has a key in mTitles. Example: a first response with a
        // seven-item section and then a three-item section gives key 0 (hasMore true, five rows)
        // and key 5 (hasMore false).
        if (mTitles.containsKey(position)) {
            holder.mLayoutSectionTitle.setVisibility(View.VISIBLE);
            holder.mTvSectionTitle.setText(mTitles.get(position));

            if (hasMore.containsKey(position) && hasMore.get(position)) {
                // The click listener is cleared in the else branch, so a recycled header does not
                // keep an old "see all" target while its button is hidden.
                holder.mLayoutSectionTitle.setOnClickListener(new OnContentTitleClickListener(model));
                holder.btnSeeAll.setVisibility(View.VISIBLE);
            } else {
                holder.mLayoutSectionTitle.setOnClickListener(null);
                holder.btnSeeAll.setVisibility(View.GONE);
            }
        } else {
            holder.mLayoutSectionTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Matches the query against a lowercased copy with combining accents removed after NFD
     * decomposition, so the query "cafe" marks "Café". Indices found in that copy are applied to
     * the original text.
     */
    private CharSequence highlight(CharSequence originalText) {
        String strippedDiactritics = Normalizer.normalize(originalText, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .toLowerCase();

        int matchIndex = strippedDiactritics.indexOf(mQuery);
        // The empty check also prevents an endless loop: an empty query matches at every index, so
        // the search start would never move forward.
        if (matchIndex < 0 || mQuery.isEmpty()) {
            return originalText;
        }

        final Spannable spannable = new SpannableString(originalText);
        while (matchIndex >= 0) {
            // Clamped to the original length so setSpan never gets an end past the text if the
            // stripped copy came out longer. Example: in "Café" (4 chars) the query "fe" is found
            // at 2, giving a span from 2 to 4.
            int min = Math.min(matchIndex, originalText.length());
            int max = Math.min(matchIndex + mQuery.length(), originalText.length());
            spannable.setSpan(new ForegroundColorSpan(mHighlightedTextColor), min, max, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searches from the end of the last match, so matches never overlap.
            matchIndex = strippedDiactritics.indexOf(mQuery, matchIndex + mQuery.length());
        }

        return spannable;
    }

    /**
     * Only stores the query. No request is sent, and rows already bound keep their old highlight
     * until they are rebound. The see-all click reads mQuery when clicked, so it uses the latest
     * value.
     */
    public void setQuery(String query) {
        this.mQuery = query;
    }
    /**
     * Header keys start at the item count before this response, so sections from a later response
     * continue after earlier rows. Example: with 10 rows present, a seven-item section gets key 10
     * and adds five rows, so the next section gets key 15.
     */
    private Callback<List<SearchResult>> mCallback = new Callback<List<SearchResult>>() {
        @Override
        public void onResponse(Call<List<SearchResult>> call, Response<List<SearchResult>> response) {
            if (response.isSuccessful()) {
                List<ModelWithAction> merged = new ArrayList<>();
                int offset = getItemCount();
                for (SearchResult category : response.body()) {
                    if (category.getTopResult() != null) {
                        ModelContract.getCategoryInt(category.getTopResult().getContentType());
                    } else {
                        int categoryId = ModelContract.getCategoryInt(category.getContentType());
                        // Categories whose ModelContract id is one of these values are dropped,
                        // with no header and no rows.
                        if(categoryId != 5 && categoryId != 3 && categoryId != 2 && categoryId != 7 && categoryId != 4){
                            if (category.getTopResult() != null && category.getTopResult().getDataList().size() > 0) {
                                // Header keys are the earlier item count plus the merged size before
                                // the add, which is the position the section's first item will take.
                                mTitles.put(offset + merged.size(), TEXT_TOP_RESULT);
                                merged.addAll(category.getTopResult().getDataList());
                            } else if (category.getDataList().size() > 5) {
                                // Show only the first five results of the section, the rest via "see all"
                                List<ModelWithAction> data = new ArrayList<>();
                                for (int i = 0; i < 5; i++) {
                                    data.add(category.getDataList().get(i));
                                }
                                mTitles.put(offset + merged.size(), category.getContentType());
                                hasMore.put(offset + merged.size(), true);
                                merged.addAll(data);
                            } else {
                                // Sections of five or fewer rows are shown whole, with hasMore
                                // false, so no see-all button appears.
                                mTitles.put(offset + merged.size(), category.getContentType());
                                hasMore.put(offset + merged.size(), false);
                                merged.addAll(category.getDataList());
                            }
                        }
                    }
                }

                // The whole batch is added in one call after all keys are set, so the positions
                // recorded above match where the rows land.
                add(merged);

                // Reports empty only when the list has no rows at all, counting rows from earlier
                // responses.
                if (mOnLoadFinishState != null) {
                    if (getItemCount() > 0) {
                        mOnLoadFinishState.onLoadFinish();
                    } else {
                        mOnLoadFinishState.onEmpty();
                    }
                }
            } else {
                try {
                    // Reading the error body can throw, so the fallback logs only the status code.
                    // An HTTP error then reports a connection error to the load state.
                    Timber.e("SearchResultAdapter get error code: %d %s", response.code(), response.errorBody().string());
                } catch (Exception e) {
                    Timber.e("SearchResultAdapter get error code: %d", response.code());
                }

                if(mOnLoadFinishState != null) {
                    mOnLoadFinishState.onConectionError();
                }
            }
        }

        // A network failure only shows a toast; the load-finish state is not notified.
        @Override
        public void onFailure(Call<List<SearchResult>> call, Throwable t) {
            Toast.makeText(mActivity, mActivity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Created when a header row is bound, it resolves the category once from that row's content
     * type string. The query is read only when the header is clicked.
     */
    private class OnContentTitleClickListener implements View.OnClickListener {
        private int category;
        public OnContentTitleClickListener(final ModelWithAction model) {
            category = ModelContract.getCategoryInt(model.getContentTypeString());
        }

        @Override
        public void onClick(View v) {
            mNewPlaylistAddMoreContentFragment.searchSingle(category, mQuery);
        }
    }
}
