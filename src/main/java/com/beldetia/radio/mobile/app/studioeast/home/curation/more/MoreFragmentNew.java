/*
 * Shows a paged list of one curation section's contents in a RecyclerView with pull-to-refresh.
 * onCreate restores the metadata and builds the matching adapter. onCreateView fills in a default
 * view type and layout, installs the adapter with the one-column manager it returns while its
 * loading placeholder is first, and starts the first load. When that load finishes,
 * initRecyclerView installs the adapter again with the section's real layout manager, an entry
 * animation and an endless-scroll listener that fetches further pages. The metadata object is
 * shared with the adapter, which writes paging values into its data filter.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.more;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.helper.AppFlyerHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.B1NiAdapterMore;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.Card2AdapterMore;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.Card2NoIconAdapterMore;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.CarouselAdapterMore;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.Grid1AdapterMore;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.Grid2AdapterMore;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.List2ConcatAdapterMore;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.List3AdapterMore;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.SingleAdapterMore;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.Square0AdapterMore;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.Square1AdapterMore;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.Square2AdapterMore;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.flatCircle.FlatCircleMoreAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.flatSquare.FlatSquareMoreAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.longRectangle.LongRectangleMoreAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.rectangle.RectangleMoreAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.rectangleVertical.RectangleVerticalMoreAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.singleFlatSquare.SingleFlatSquareMoreAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.singleRectangle.SingleRectangleMoreAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.singleRectangleDescription.SingleRectangleDescriptionMoreAdapter;
import com.google.gson.Gson;

import java.util.List;

/**
 * Screen that lists every item of one curation section, choosing the adapter class from the
 * section's "on more" view type. The section metadata is set on a field and also kept in the
 * arguments bundle, from which a fragment the system recreates reads it again in onCreate.
 */
public class MoreFragmentNew extends BaseFragment {
    /**
     * Bundle keys: the title holds the section name as given, not yet upper-cased, and the
     * metadata holds the whole section serialized as Gson JSON.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_METADATA = "metadata";

    /**
     * Inflated once and kept, so onCreateView returns the same tree, with its adapter, decoration
     * and listeners already attached, each time the view is requested again.
     */
    private View view;
    private MoreCurationAdapter moreAdapter;
    private SwipeRefreshLayout swipeContainer;
    private RecyclerView rvContent;
    /**
     * Set directly by newInstance, or rebuilt from the JSON argument in onCreate; null when
     * neither is available, which leaves the screen an empty layout with no adapter.
     */
    private CurationPagesMetadata curationPagesMetadata;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Section name upper-cased in onCreate, or an empty string when the bundle holds no name.
     */
    private String title;

    /**
     * Gives the adapters the hosting activity, which MoreCurationAdapter uses for toasts, opening
     * screens and starting playback; the two data callbacks are not acted on here.
     */
    private CurationAdapter.CurationListener listener = new CurationAdapter.CurationListener() {
        @Override
        public BaseActivity getBaseActivity() {
            return MoreFragmentNew.this.getBaseActivity();
        }

        @Override
        public void injectData(CurationPagesMetadata content, List<? extends BaseModel> data) {

        }

        @Override
        public void onRemoveData(CurationPagesMetadata content) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before the base onCreate, whose initOpenPage names the section.
        if (curationPagesMetadata == null && getArguments() != null)
            curationPagesMetadata = new Gson().fromJson(getArguments().getString(EXTRA_METADATA), CurationPagesMetadata.class);
        super.onCreate(savedInstanceState);
        if (getArguments() == null)
            return;

        // getString falls back to "" when the key is missing or maps to null, for example a
        // section with no name, so getFragmentTitle shows its default string.
        title = getArguments().getString(EXTRA_TITLE, "").toUpperCase();

        AppFlyerHelper.getInstance().sendPageReport("more", title);

        // The adapter is made here, before any view exists, from the view type as stored; a null
        // view type yields List3AdapterMore, which matches the "list-3" default that onCreateView
        // writes later.
        if (curationPagesMetadata != null) {
            moreAdapter = getAdapter(curationPagesMetadata.getViewTypeOnMore());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) return view;

        view = inflater.inflate(R.layout.fragment_more, container, false);
        rvContent = view.findViewById(R.id.rv_content);

        // With no metadata the inflated layout is shown empty; nothing below runs, so
        // swipeContainer and the adapter wiring stay unset.
        if (curationPagesMetadata == null) return view;

        // Defaults are written into the shared metadata before the adapter reads it:
        // getLayoutManager, getGridSpan and setUpItemDecoration all switch on getLayout(true), and
        // a switch on a null String throws NullPointerException.
        if (curationPagesMetadata.getViewTypeOnMore() == null) {
            curationPagesMetadata.setViewTypeOnMore("list-3");
            curationPagesMetadata.setLayoutOnMore("list");
        }
        if (curationPagesMetadata.getLayout(true) == null) {
            curationPagesMetadata.setLayoutOnMore("list");
        }

        // Decoration is added only here, once per inflated view, because the view is cached. The
        // first manager is the one-column grid the adapter returns while its loading placeholder
        // sits at position 0.
        moreAdapter.setUpItemDecoration(rvContent);
        RecyclerView.LayoutManager manager = moreAdapter.getLayoutManager();
        rvContent.setAdapter(moreAdapter);
        rvContent.setLayoutManager(manager);

        swipeContainer = view.findViewById(R.id.swipe_container);
        // Pull-to-refresh reloads through the adapter; the spinner is switched off in the
        // first-load listener below.
        swipeContainer.setOnRefreshListener(() -> moreAdapter.refresh());
        // After the first page arrives, the adapter is installed again so getLayoutManager is
        // asked again; once the placeholder is no longer at position 0, it returns the grid or
        // list manager for the section's layout.
        moreAdapter.setFirstLoadFinishedListener(() -> {
            if (swipeContainer != null) {
                swipeContainer.setRefreshing(false);
                initRecyclerView();
            }
        });

        // A fresh adapter starts with its loading placeholder at position 0, so this starts the
        // first fetch.
        if (moreAdapter.hasItemLoading()) {
            moreAdapter.refresh();
        }

        return view;
    }

    /**
     * Runs from the first-load listener; rvContent is already set because that listener is
     * registered in onCreateView after findViewById.
     */
    private void initRecyclerView() {
        RecyclerView.LayoutManager manager = moreAdapter.getLayoutManager();

        rvContent.setAdapter(moreAdapter);
        rvContent.setLayoutManager(manager);
        // Fixed size tells RecyclerView that adapter changes do not alter its own size, so item
        // inserts from later pages do not force a full relayout of the list bounds.
        rvContent.setHasFixedSize(true);
        rvContent.setNestedScrollingEnabled(false);
        if (getContext() != null) {
            // The zoom-fade animation is scheduled right after the real manager is set, so the
            // first page animates in; it is skipped when the fragment is detached and has no
            // context.
            LayoutAnimationController animationController = AnimationUtils
                    .loadLayoutAnimation(getContext(), R.anim.layout_item_zoom_fade_in);
            rvContent.setLayoutAnimation(animationController);
            rvContent.scheduleLayoutAnimation();
        }
        // GridLayoutManager extends LinearLayoutManager, so the grid check has to come first, or
        // grids would get the linear-manager constructor of the scroll listener.
        if (manager instanceof GridLayoutManager) {
            rvContent.addOnScrollListener(
                    moreAdapter.new EndlessScrollListener((GridLayoutManager) manager));
        } else if (manager instanceof LinearLayoutManager) {
            rvContent.addOnScrollListener(
                    moreAdapter.new EndlessScrollListener((LinearLayoutManager) manager));
        }
    }

    /**
     * Maps the section's "on more" view type to an adapter class. Sizes -0, -1 and -2 of one shape
     * share a class, so "rectangle-1" and "rectangle-2" both give RectangleMoreAdapter, while null
     * or any unlisted type, e.g. "list-9", falls back to List3AdapterMore. Every adapter gets the
     * same shared metadata and listener.
     */
    private MoreCurationAdapter getAdapter(String typeContent) {
        // Checked first because a switch on a null String throws NullPointerException instead of
        // reaching default.
        if (typeContent == null) {
            return new List3AdapterMore(getContext(), curationPagesMetadata, listener);
        }

        switch (typeContent) {
            case "square-0":
                return new Square0AdapterMore(getContext(), curationPagesMetadata, listener);
            case "square-1":
                return new Square1AdapterMore(getContext(), curationPagesMetadata, listener);
            case "square-2":
                return new Square2AdapterMore(getContext(), curationPagesMetadata, listener);
            case "grid-2":
                return new Grid2AdapterMore(getContext(), curationPagesMetadata, listener);
            case "grid-1":
                return new Grid1AdapterMore(getContext(), curationPagesMetadata, listener);
            case "card-2-ni":
                return new Card2NoIconAdapterMore(getContext(), curationPagesMetadata, listener);
            case "card-2":
                return new Card2AdapterMore(getContext(), curationPagesMetadata, listener);
            case "list-2-cc":
                return new List2ConcatAdapterMore(getContext(), curationPagesMetadata, listener);
            case "single":
                return new SingleAdapterMore(getContext(), curationPagesMetadata, listener);
            case "card-b-1-ni":
                return new B1NiAdapterMore(getContext(), curationPagesMetadata, listener);
            case "carousel":
                return new CarouselAdapterMore(getContext(), curationPagesMetadata, listener);
            case "flat-circle-0":
            case "flat-circle-1":
            case "flat-circle-2":
                return new FlatCircleMoreAdapter(getContext(), curationPagesMetadata, listener);
            case "single-flat-square-2":
            case "single-flat-square-1":
            case "single-flat-square-0":
                return new SingleFlatSquareMoreAdapter(getContext(), curationPagesMetadata, listener);
            case "rectangle-0":
            case "rectangle-1":
            case "rectangle-2":
                return new RectangleMoreAdapter(getContext(), curationPagesMetadata, listener);
            case "long-rectangle-0":
            case "long-rectangle-1":
            case "long-rectangle-2":
                return new LongRectangleMoreAdapter(getContext(), curationPagesMetadata, listener);
            case "rectangle-vert-0":
            case "rectangle-vert-1":
            case "rectangle-vert-2":
                return new RectangleVerticalMoreAdapter(getContext(), curationPagesMetadata, listener);
            case "flat-square-0":
            case "flat-square-1":
            case "flat-square-2":
                return new FlatSquareMoreAdapter(getContext(), curationPagesMetadata, listener);
            case "single-rectangle-0":
            case "single-rectangle-1":
            case "single-rectangle-2":
                return new SingleRectangleMoreAdapter(getContext(), curationPagesMetadata, listener);
            case "single-rectangle-description":
                return new SingleRectangleDescriptionMoreAdapter(getContext(), curationPagesMetadata, listener);
            case "list-3":
            default:
                return new List3AdapterMore(getContext(), curationPagesMetadata, listener);
        }
    }

    @Override
    public String getFragmentTitle(Context context) {
        // An empty title, from a section without a name, shows the generic screen title instead.
        return title.isEmpty() ?
                context.getString(R.string.fragment_more_curation_title) :
                title;
    }

    @Override
    public void onStop() {
        super.onStop();
        // swipeContainer is set only when metadata was present, so it is skipped when there is no
        // metadata.
        if (swipeContainer == null) return;
        // Ends the refresh indicator and any running animation on the container when the screen
        // stops, so it does not resume with a spinner still showing.
        swipeContainer.setRefreshing(false);
        swipeContainer.destroyDrawingCache();
        swipeContainer.clearAnimation();
    }

    @Override
    public void CallCallbackFinishLoadRemove(){
        // Passes the adapter to the base class's removeCallbackFinishLoad; moreAdapter is null
        // when the screen had no metadata.
        this.removeCallbackFinishLoad(moreAdapter);
    }

    @Override
    protected void initOpenPage() {
        // Without metadata both the page id and the page name are sent as "-", so the OpenPage
        // record is still built.
        String pageId = curationPagesMetadata != null
                ? curationPagesMetadata.getCurationPageId() : "-";
        String pageName = curationPagesMetadata != null
                ? curationPagesMetadata.getName() : "-";
        openPage = new OpenPage("curation more", pageId, pageName);
    }

    @Override
    public void deleteSelected(int position) {

    }

    /**
     * Needs non-null metadata, since getName and Gson serialization run at once. The field is set
     * directly, so onCreate skips the JSON parse on first creation; only after the system
     * recreates the fragment, when the field starts out null, is the bundle copy parsed.
     */
    public static MoreFragmentNew newInstance(CurationPagesMetadata curationPagesMetadata) {
        Bundle bundle = new Bundle();

        // The metadata object itself is passed by reference and shared with the caller, who will
        // see the changes this screen makes to its filter and layout; the bundle keeps a copy for
        // a recreated screen.
        bundle.putString(EXTRA_TITLE, curationPagesMetadata.getName());
        bundle.putString(EXTRA_METADATA, new Gson().toJson(curationPagesMetadata));

        MoreFragmentNew fragment = new MoreFragmentNew();
        fragment.setArguments(bundle);
        fragment.curationPagesMetadata = curationPagesMetadata;
        return fragment;
    }
}
