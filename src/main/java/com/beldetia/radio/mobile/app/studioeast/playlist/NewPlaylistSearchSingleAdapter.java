/*
 * Lists paginated search results for a single category so the user can tick items to put into a
 * new playlist. onLoadMore requests the next page from SearchService, using the current item count
 * as the offset and mNbRecordPerLoad as the page size. The shared mCallback passes each page to
 * onLoadFinished and reports loaded, empty or error state through mOnLoadFinishState.
 * onBindViewHolder draws each row with the query highlighted in its text lines. Each row also
 * shows a type icon and a done or add button that mirrors mSelectedItems, a list shared with the
 * caller. setQuery and setCategory feed the next request, so they must be set before a load
 * starts.
 */
package com.beldetia.radio.mobile.app.studioeast.playlist;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class NewPlaylistSearchSingleAdapter extends EndlessScrollAdapter<ModelWithAction,RowSearchResultHolder> {
    private BaseActivity mActivity;
    private final SearchService mSearchService;
    private String mQuery;
    private int mCategory;
    /**
     * Page size sent with every search request. The offset is the item count, so pages follow on
     * without overlap when the server honours both values.
     */
    private int mNbRecordPerLoad = 100;
    private final int mHighlightedTextColor;
    /**
     * Positions present in this map get a section header showing the mapped text; all other
     * positions hide the header.
     */
    private Map<Integer, String> mTitles;
    private Map<Integer, Boolean> hasMore;
    private final String TEXT_TOP_RESULT = "Top Results";

    private NewPlaylistMoreContentAdapter.OnItemSelectedListener mListener;
    /**
     * Caller's list of chosen items. It is stored, not copied, so taps toggled here show up
     * directly in the caller's list.
     */
    private List<ModelWithAction> mSelectedItems;

    /**
     * Builds an authenticated SearchService and resolves the highlight colour once, so binding
     * rows does no resource lookups.
     */
    public NewPlaylistSearchSingleAdapter(String query, BaseActivity activity, NewPlaylistMoreContentAdapter.OnItemSelectedListener listener, List<ModelWithAction> selectedItems){

        mSearchService = ServiceGenerator.createServiceWithAuth(SearchService.class, activity);
        mQuery = query;
        mHighlightedTextColor = ContextCompat.getColor(activity, R.color.watermelon);
        this.mActivity = activity;
        mTitles = new HashMap<>();
        hasMore = new HashMap<>();

        mListener = listener;
        mSelectedItems = selectedItems;
    }

    @Override
    public void onLoadMore(int current_page, int totalItemCount) {
        // Hides the keyboard before fetching, so the results list is not half covered while the
        // user scrolls it.
        mActivity.hideKeyBoard();
        mSearchService.search(mQuery, ModelContract.getSearchString(mCategory), totalItemCount, mNbRecordPerLoad).enqueue(mCallback);
    }

    @Override
    public RowSearchResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowSearchResultHolder holder = new RowSearchResultHolder(parent);
        // Rows in this picker show the done/remove area and never the overflow button.
        holder.viewDoneRemove.setVisibility(View.VISIBLE);
        holder.mBtnMore.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(RowSearchResultHolder holder, int position) {
        final ModelWithAction model = get(position);

        // Each bound model is tagged as coming from search, with a single space as its content id,
        // before it is handed to the listener.
        model.setSourceContentId(" ");
        model.setSourceContentType("Search");

        // getSearchLines must return at least three lines, because the title and both subtitles
        // read indexes 0 to 2.
        List<CharSequence> content = model.getSearchLines(mActivity);
        holder.mTvTitle.setText(highlight(content.get(0)));
        holder.mTvSubtitle1.setText(highlight(content.get(1)));
        holder.mTvSubtitle2.setText(highlight(content.get(2)));

        String url = model.getCoverImageMedium();
        // Only http and https covers are loaded; a null or other scheme clears the image the
        // recycled holder last showed.
        if (url != null && (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url))) {
            PlaceholderUtil.into(holder.mCoverImage.getContext(), model.getPlaceholder(), url, holder.mCoverImage);
        } else {
            Glide.with(mActivity).clear(holder.mCoverImage);
            holder.mCoverImage.setImageDrawable(null);
        }

        // Visibility is set on both branches because holders are recycled, and a stale offline
        // badge would otherwise carry over to another item.
        if (model.onOffline()) {
            holder.imgOffline.setVisibility(View.VISIBLE);
        } else {
            holder.imgOffline.setVisibility(View.GONE);
        }

        if (model instanceof Music) {
            Glide.with(mActivity)
                    .load(R.drawable.ic_artist_content)
                    .into(holder.icnSubtitleUpper);

            Glide.with(mActivity)
                    .load(R.drawable.ic_album_content)
                    .into(holder.icnSubtitleBottom);
            holder.viewSubBot.setVisibility(View.VISIBLE);
        } else if (model instanceof Upload) {
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mActivity)
                    .load(R.drawable.ic_user_content)
                    .into(holder.icnSubtitleUpper);
        } else if (model instanceof RadioContent) {
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mActivity)
                    .load(R.drawable.ic_radio_content)
                    .into(holder.icnSubtitleUpper);
        } else if (model instanceof Playlist) {
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mActivity)
                    .load(R.drawable.ic_user_content)
                    .into(holder.icnSubtitleUpper);
        } else if (model instanceof Artist) {
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);
        } else if (model instanceof Album) {
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mActivity)
                    .load(R.drawable.ic_artist_content)
                    .into(holder.icnSubtitleUpper);
        } else if (model instanceof Radio) {
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);
        } else if (model instanceof RadioContent) {
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mActivity)
                    .load(R.drawable.ic_radio_content)
                    .into(holder.icnSubtitleUpper);
        } else {
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);
            holder.icnSubtitleBottom.setVisibility(View.GONE);
        }

        // The button state comes from mSelectedItems on every bind, so a rebind after a tap shows
        // the new state.
        if (mSelectedItems.contains(model)) {
            holder.btnDone.setVisibility(View.VISIBLE);
            holder.btnAdd.setVisibility(View.GONE);
        } else {
            holder.btnDone.setVisibility(View.GONE);
            holder.btnAdd.setVisibility(View.VISIBLE);
        }

        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping toggles membership in the shared list, rebinds this row so done/add
                // swap, then tells the listener which model changed.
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

        // Header visibility is reset on both branches, since a recycled holder may have shown a
        // header at its previous position.
        if (mTitles.containsKey(position)) {
            holder.mLayoutSectionTitle.setVisibility(View.VISIBLE);
            holder.mTvSectionTitle.setText(mTitles.get(position));
            holder.btnSeeAll.setVisibility(View.GONE);
        } else {
            holder.mLayoutSectionTitle.setVisibility(View.GONE);
        }
    }

    private Callback<List<SearchResult>> mCallback = new Callback<List<SearchResult>>() {
        @Override
        public void onResponse(Call<List<SearchResult>> call, Response<List<SearchResult>> response) {
            // On a successful, non-empty body the rows come from the first SearchResult's data
            // list. If that list is null, they come from the second entry, when there is one.
            // Otherwise null is passed to onLoadFinished.
            if(response.isSuccessful() && response.body() != null && response.body().size() > 0){
                List<ModelWithAction> listSearch = null;
                if (response.body().get(0).getDataList() != null) {
                    listSearch = response.body().get(0).getDataList();
                } else if (response.body().size() > 1) {
                    listSearch = response.body().get(1).getDataList();
                }
                onLoadFinished(listSearch);
            }else{
                // An unsuccessful response or an empty body ends paging with an empty page plus
                // onNoMoreData.
                onLoadFinished(new ArrayList<ModelWithAction>());
                onNoMoreData();
            }

            if(response.isSuccessful()){
                if(mOnLoadFinishState!=null){
                    // Loaded versus empty is judged from the total item count after this page is
                    // added, not from the size of this page.
                    if(getItemCount()>0){
                        mOnLoadFinishState.onLoadFinish();
                    }else{
                        mOnLoadFinishState.onEmpty();
                    }
                }
            }else {
                // Reading the error body can throw, so the fallback logs only the status code.
                try {
                    Timber.e("SearchResultAdapter get error code: %d %s", response.code(), response.errorBody().string());
                }catch (Exception ex){
                    Timber.e("SearchResultAdapter get error code: %d", response.code());
                }
                if(mOnLoadFinishState!=null){
                    mOnLoadFinishState.onConectionError();
                }
            }
        }

        @Override
        public void onFailure(Call<List<SearchResult>> call, Throwable t) {
            // A network failure only shows a toast. Neither onLoadFinished nor mOnLoadFinishState
            // is called here.
            Toast.makeText(mActivity, mActivity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
        }
    };

    private CharSequence highlight(CharSequence text) {
        // The text is matched after NFD decomposition, removal of combining marks and lowercasing.
        // Example: with "Café Café" and query "cafe", the folded text is "cafe cafe", matches
        // start at 0 and 5, and spans [0,4) and [5,9) are coloured in the original text.
        String finalText = Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .toLowerCase();
        int startPos = finalText.indexOf(mQuery);
        if (startPos < 0 || mQuery.isEmpty()) {
            return text;
        }

        Spannable highlighted = new SpannableString(text);

        while (startPos >= 0) {
            // Both ends are clamped to the original length, in case the folded text's indexes fall
            // outside the original text.
            int startSpan = Math.min(startPos, text.length());
            int endSpan = Math.min(startPos + mQuery.length(), text.length());
            highlighted.setSpan(new ForegroundColorSpan(mHighlightedTextColor), startSpan, endSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of the previous match, so occurrences are
            // non-overlapping.
            startPos = finalText.indexOf(mQuery, startPos + mQuery.length());
        }

        return highlighted;
    }

    public void setCategory(int mCategory) {
        this.mCategory = mCategory;
    }

    public void setQuery(String mQuery) {
        this.mQuery = mQuery;
    }
}
