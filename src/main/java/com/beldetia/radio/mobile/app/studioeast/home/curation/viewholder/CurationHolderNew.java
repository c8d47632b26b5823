/*
 * Row holder for one curation section: a title header plus an inner RecyclerView whose adapter
 * depends on the section's content. bindViewHolder stores the metadata in boundMetadata and sets
 * the title. In a posted step it then leaves sections with children alone, builds the inner list
 * from preloaded data, builds an empty search list, or shows a loading list and fetches the
 * contents. A successful fetch passes the items to the listener and builds the list only if this
 * holder is still bound to the same metadata; empty, failed or errored fetches ask the listener to
 * remove the section. createItem picks the adapter from the first item's type or from the view
 * type string, then sets up the More and action buttons.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.account.adapter.CurationAccountAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.BaseCurationItemAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.B1NiAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.Card2Adapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.Card2NoIconAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.CardBgColAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.CarouselAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.Grid1Adapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.Grid2Adapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.List2ConcatAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.List3Adapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.SingleAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.Square0Adapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.Square1Adapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.Square2Adapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.flatCircle.FlatCircleAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.flatSquare.FlatSquareAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.longRectangle.LongRectangleAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.rectangle.RectangleAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.rectangleVertical.RectangleVerticalAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.search.SearchAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.singleFlatSquare.SingleFlatSquareAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.singleRectangle.SingleRectangleAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.singleRectangleDescription.SingleRectangleDescriptionAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.MoreFragmentNew;
import com.beldetia.radio.mobile.app.studioeast.home.curation.video.adapter.CurationVideoAdapter;
import com.beldetia.radio.mobile.app.studioeast.loading.LoadingAdapter;
import com.beldetia.radio.mobile.app.studioeast.main.PreferenceActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CurationHolderNew extends RecyclerView.ViewHolder {

    private TextView textTitle;
    private RecyclerView recyclerView;
    /**
     * Supplies the host activity and the inject and remove callbacks; stays null in loading and
     * ads holders.
     */
    private CurationAdapter.CurationListener listener;
    private TextView btnMore;
    private TextView btnAction;
    private View titleHeader;
    /**
     * The last metadata bound here, compared by reference when a fetch returns, so a holder
     * recycled to another section ignores the stale response.
     */
    private CurationPagesMetadata boundMetadata;

    private CurationHolderNew(View itemView, CurationAdapter.CurationListener listener) {
        super(itemView);
        this.listener = listener;
        textTitle = itemView.findViewById(R.id.tv_row_title);
        FontHelper.Bold(itemView.getContext(), textTitle);
        recyclerView = itemView.findViewById(R.id.rv_content);
        // Turns off nested scrolling for the inner list, which sits inside the outer curation
        // list.
        recyclerView.setNestedScrollingEnabled(false);
        btnMore = itemView.findViewById(R.id.btnMore);
        titleHeader = itemView.findViewById(R.id.title_header);
        btnAction = itemView.findViewById(R.id.btnAction);
        // Both buttons start hidden; createItem decides their final state after the content is
        // set.
        btnMore.setVisibility(View.GONE);
        btnAction.setVisibility(View.GONE);
    }

    /**
     * Used only by the loading and ads factories, so all view fields and the listener stay null;
     * bindViewHolder and the setup methods must not be called on these holders.
     */
    private CurationHolderNew(View itemView) {
        super(itemView);
    }

    /**
     * Full section row, with all header views looked up.
     */
    public CurationHolderNew(ViewGroup parent, CurationAdapter.CurationListener listener) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_curation, parent, false), listener);
    }

    public static CurationHolderNew Loading(ViewGroup parent) {
        return new CurationHolderNew(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item_full_page, parent, false));
    }


    public static CurationHolderNew Ads(ViewGroup parent) {
        return new CurationHolderNew(LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_view, parent, false));
    }


    public void setupLastContent() {

    }

    public void bindViewHolder(CurationPagesMetadata curationPagesMetadata) {
        boundMetadata = curationPagesMetadata;
        setupTitle(curationPagesMetadata);
        // Deferred to the view's message queue, so content setup runs after this bind returns; the
        // title above is set right away.
        itemView.post(() -> {
            // Sections with child sections show only their title here; nothing is loaded or built.
            if (curationPagesMetadata.getChilds() != null && !curationPagesMetadata.getChilds().isEmpty()){
                return;
            }
            // Preloaded items are shown without a request; getData() must be non-null.
            if (curationPagesMetadata.getData().size() > 0) {
                createItem(curationPagesMetadata, curationPagesMetadata.getData());
            } else if (curationPagesMetadata.getDataFilter().getDataType().toLowerCase().equals("search")) {
                createItem(curationPagesMetadata, new ArrayList<>());

            } else {
                // A one-column loading adapter fills the row until the fetch completes and
                // createItem swaps in the real adapter.
                recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 1));
                recyclerView.setAdapter(new LoadingAdapter());
                getData(curationPagesMetadata);
            }
        });
    }

    private void setupTitle(CurationPagesMetadata curationPagesMetadata) {
        // The text is set even when the title is hidden.
        textTitle.setText(curationPagesMetadata.getName());
        if (!curationPagesMetadata.isWithTitle()) {
            textTitle.setVisibility(View.GONE);
        } else {
            textTitle.setVisibility(View.VISIBLE);
            // The alignment string must be non-null, since switching on a null string throws.
            // START and END follow layout direction, so "left" and "right" swap sides in
            // right-to-left layouts; unknown values align to start.
            switch (curationPagesMetadata.getTitleTextAlign()) {
                case "center":
                    textTitle.setGravity(Gravity.CENTER);
                    break;
                case "right":
                    textTitle.setGravity(Gravity.END);
                    break;
                case "left":
                    textTitle.setGravity(Gravity.START);
                    break;
                default:
                    textTitle.setGravity(Gravity.START);
                    break;
            }
        }
    }

    private View.OnClickListener onMoreClick(CurationPagesMetadata curationPagesMetadata) {
        // Opens the More screen for this section inside the host activity.
        return v -> this.listener.getBaseActivity().startFragment(MoreFragmentNew.newInstance(curationPagesMetadata));
    }


    private void getData(CurationPagesMetadata curationPagesMetadata) {
        ServiceGenerator.createCurationService(itemView.getContext())
                .getCurationPagesContents(curationPagesMetadata.getDataFilter())
                .enqueue(new BaseCallback<DataListModel>() {
            @Override
            public void onSuccess(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Unchecked cast of the response list; no element type check happens here.
                    List<? extends BaseModel> contents = (List<? extends BaseModel>) response.body().getDataList();
                    if (contents == null) {// nothing to show, drop this section
                        listener.onRemoveData(curationPagesMetadata);
                        return;
                    }
                    // An empty list is treated the same as a null one.
                    if (contents.isEmpty()) {
                        listener.onRemoveData(curationPagesMetadata);
                        return;
                    }
                    // The items reach the listener before the bound check, so they are handed over
                    // even when this holder has been rebound.
                    listener.injectData(curationPagesMetadata, contents);
                    if (boundMetadata == curationPagesMetadata) {
                        createItem(curationPagesMetadata, contents);
                    }
                } else {
                    // Unsuccessful responses and empty bodies also remove the section.
                    listener.onRemoveData(curationPagesMetadata);
                }
            }

            @Override
            public void onError() {
                super.onError();
                // Runs after the base callback's own error handling.
                listener.onRemoveData(curationPagesMetadata);
            }
        });
    }


    private void createItem(CurationPagesMetadata curationPagesMetadata, List<? extends BaseModel> contents) {
        // Posted so the adapter swap runs through the view's message queue, after any work already
        // queued there.
        itemView.post(() -> {
            BaseCurationItemAdapter adapter;
            // The first item decides: Video and Account lists get dedicated adapters and ignore
            // the view type, while empty lists and other types fall to the view type map; for
            // example, a "carousel" section whose first item is a Video uses CurationVideoAdapter.
            if (contents.size() > 0) {
                if (contents.get(0) instanceof Video) {
                    adapter = new CurationVideoAdapter(itemView.getContext(), curationPagesMetadata, listener);
                } else if (contents.get(0) instanceof Account) {
                    adapter = new CurationAccountAdapter(itemView.getContext(), curationPagesMetadata, listener);
                } else {
                    adapter = getItemAdapter(curationPagesMetadata);
                }
            } else {
                adapter = getItemAdapter(curationPagesMetadata);
            }

            // The layout manager and decoration come from the adapter, so each view type controls
            // its own arrangement; items are added only after the adapter is attached.
            recyclerView.setLayoutManager(adapter.getLayoutManager());
            recyclerView.setAdapter(adapter);
            adapter.setUpItemDecoration(recyclerView);
            recyclerView.setHasFixedSize(true);
            // Raw cast because each adapter takes its own element type; the elements must match
            // what the chosen adapter expects.
            adapter.addData((List) contents);

            setupMoreButton(curationPagesMetadata);
            setupActionButton(curationPagesMetadata);

        });
    }

    private BaseCurationItemAdapter getItemAdapter(CurationPagesMetadata curationPagesMetadata) {
        // Switching on a null view type throws, so it must be set.
        switch (curationPagesMetadata.getViewType()) {
            case "card-2":
                return new Card2Adapter(itemView.getContext(), curationPagesMetadata, listener);
            case "list-2-cc":
                return new List2ConcatAdapter(itemView.getContext(), curationPagesMetadata, listener);
            case "grid-1":
                return new Grid1Adapter(itemView.getContext(), curationPagesMetadata, listener);
            case "square-2":
                return new Square2Adapter(itemView.getContext(), curationPagesMetadata, listener);
            case "square-1":
                return new Square1Adapter(itemView.getContext(), curationPagesMetadata, listener);
            case "square-0":
                return new Square0Adapter(itemView.getContext(), curationPagesMetadata, listener);
            case "carousel":
                return new CarouselAdapter(itemView.getContext(), curationPagesMetadata, listener);
            case "grid-2":
                return new Grid2Adapter(itemView.getContext(), curationPagesMetadata, listener);
            case "single":
                return new SingleAdapter(itemView.getContext(), curationPagesMetadata, listener);
            case "card-b-1-ni":
                return new B1NiAdapter(itemView.getContext(), curationPagesMetadata, listener);
            case "card-2-ni":
                return new Card2NoIconAdapter(itemView.getContext(), curationPagesMetadata, listener);
            // Variants ending in -0, -1 and -2 share one adapter class, which receives the same
            // metadata.
            case "flat-circle-0":
            case "flat-circle-1":
            case "flat-circle-2":
                return new FlatCircleAdapter(itemView.getContext(), curationPagesMetadata, listener);
            case "list-3":
                return new List3Adapter(itemView.getContext(), curationPagesMetadata, listener);
            case "single-flat-square-0":
            case "single-flat-square-1":
            case "single-flat-square-2":
                return new SingleFlatSquareAdapter(itemView.getContext(), curationPagesMetadata, listener);
            case "rectangle-0":
            case "rectangle-1":
            case "rectangle-2":
                return new RectangleAdapter(itemView.getContext(), curationPagesMetadata, listener);
            case "long-rectangle-0":
            case "long-rectangle-1":
            case "long-rectangle-2":
                return new LongRectangleAdapter(itemView.getContext(), curationPagesMetadata, listener);
            case "rectangle-vert-0":
            case "rectangle-vert-1":
            case "rectangle-vert-2":
                return new RectangleVerticalAdapter(itemView.getContext(), curationPagesMetadata, listener);
            case "card-bg-col":
                return new CardBgColAdapter(itemView.getContext(), curationPagesMetadata, listener);
            case "single-rectangle-0":
            case "single-rectangle-1":
            case "single-rectangle-2":
                return new SingleRectangleAdapter(itemView.getContext(), curationPagesMetadata, listener);
            case "single-rectangle-description":
                return new SingleRectangleDescriptionAdapter(itemView.getContext(), curationPagesMetadata, listener);
            case "search-info":
                return new SearchAdapter(itemView.getContext(), curationPagesMetadata, listener);
            case "flat-square-0":
            case "flat-square-1":
            case "flat-square-2":
                return new FlatSquareAdapter(itemView.getContext(), curationPagesMetadata, listener);
            // Unknown view types render as flat squares.
            default:
                return new FlatSquareAdapter(itemView.getContext(), curationPagesMetadata, listener);
        }
    }

    private void setupMoreButton(CurationPagesMetadata curationPagesMetadata) {
        // A non-null data prop attaches the More action to the button and, when the project flag
        // is set, to the header; without it the button's listener is cleared. Only this branch
        // touches the header's listener.
        if (curationPagesMetadata.getDataFilter().getDataProp() != null) {
            btnMore.setVisibility(View.VISIBLE);
            btnMore.setOnClickListener(onMoreClick(curationPagesMetadata));
            if (CustomProject.isCurationHeaderClickable) {
                titleHeader.setOnClickListener(onMoreClick(curationPagesMetadata));
            }
        } else {
            btnMore.setVisibility(View.GONE);
            btnMore.setOnClickListener(null);
        }
        // Overrides the visibility set above, so isHasMore alone decides it. For example, a
        // present data prop with hasMore false leaves the button hidden with its listener
        // attached, while hasMore true with no data prop shows a button with no listener.
        if (curationPagesMetadata.isHasMore()) {
            btnMore.setVisibility(View.VISIBLE);
        } else {
            btnMore.setVisibility(View.GONE);
        }
    }

    private void setupActionButton(CurationPagesMetadata curationPagesMetadata) {
        // When disabled, the button is only hidden; a listener from an earlier bind stays
        // attached.
        if (curationPagesMetadata.isActionButtonEnable()) {
            btnAction.setText(curationPagesMetadata.getActionButtonText());
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setOnClickListener(v -> onActionClick(curationPagesMetadata));
        } else {
            btnAction.setVisibility(View.GONE);
        }
    }

    private void onActionClick(CurationPagesMetadata curationPagesMetadata) {
        // Only the preference link is handled and other links do nothing; a null link throws in
        // the switch.
        switch (curationPagesMetadata.getActionButtonLink()) {
            case "://Account/Preference":
                Intent intent = new Intent(itemView.getContext(), PreferenceActivity.class);
                // Passes "from" set to "main" to the preference screen.
                intent.putExtra("from","main");
                listener.getBaseActivity().startActivity(intent);
                break;
        }
    }

}
