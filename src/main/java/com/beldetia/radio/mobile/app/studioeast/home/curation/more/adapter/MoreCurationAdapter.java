/*
 * Base adapter for the full-list curation screens. It pages a section's contents from the curation
 * service 30 items at a time, picks the layout manager, column count and item decoration from the
 * section layout, and turns taps into navigation or playback. It starts with a single loading
 * placeholder; while that sits at position 0, getLayoutManager returns a one-column grid, so
 * callers ask for the manager again after the first load. Paging writes limit and offset into the
 * data filter of the metadata object it is given, which the screen that created it also holds.
 * Subclasses implement addData and getLineNumber.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Loading;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.helper.Mixer;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.fragment.TtxFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MoreCurationAdapter extends EndlessScrollAdapter<ModelWithAction, BaseCurationItemHolder> {

    protected CurationPagesMetadata curationPagesMetadata;
    protected CurationAdapter.CurationListener curationListener;
    /**
     * Page size written as the filter limit; onLoadMore supplies each offset.
     */
    private static final int ITEMS_PER_PAGE = 30;
    private Context context;

    public MoreCurationAdapter(Context context, CurationPagesMetadata curationPagesMetadata,
                               CurationAdapter.CurationListener listener) {
        this.context = context;
        this.curationPagesMetadata = curationPagesMetadata;
        this.curationListener = listener;
        // Limit and offset are reset on the shared filter, so a filter that was used by another
        // list starts from the first page here.
        this.curationPagesMetadata.getDataFilter().setLimit(String.valueOf(ITEMS_PER_PAGE));
        this.curationPagesMetadata.getDataFilter().setOffset("0");
        // The loading placeholder is the one item added here; hasItemLoading then reports true,
        // which is what makes the screen call refresh for the first page.
        onNoMoreData();
        addLoading(getLoadingModel());
    }

    private ModelWithAction getLoadingModel() {
        ModelWithAction loading = new Loading();
        loading.setLoadingItem(true);
        return loading;
    }

    /**
     * The count check keeps get(0) from running on an empty list; only position 0 is inspected, so
     * a placeholder later in the list is not counted.
     */
    public boolean hasItemLoading() {
        return getItemCount() > 0 && get(0).isLoadingItem();
    }

    protected abstract void addData(List<ModelWithAction> dataList);

    @Override
    public void onLoadMore(int cur_page, int total_count) {
        // The offset is the count reported by the scroll adapter: for example, total_count 30 with
        // limit "30" requests offset 30, limit 30.
        curationPagesMetadata.getDataFilter().setOffset(String.valueOf(total_count));
        ServiceGenerator.createCurationService(context).getCurationPagesContents(curationPagesMetadata.getDataFilter())
                .enqueue(new Callback<DataListModel>() {
                    @Override
                    public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                        // A successful response with a body adds the page, and paging stays open
                        // only while hasNext is true.
                        if (response.isSuccessful() && response.body() != null) {
                            onLoadFinished(response.body().getDataList());
                            if (!response.body().getHasNext())
                                onNoMoreData();
                            else
                                setNoMoreData(false);
                            setLoading(false);
                        } else {
                            // An error status or a missing body ends paging without a message,
                            // while the network failure below also shows a toast.
                            setLoading(false);
                            onNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call<DataListModel> call, Throwable t) {
                        setLoading(false);
                        onNoMoreData();
                        Toast.makeText(curationListener.getBaseActivity(), curationListener.getBaseActivity().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The position is captured when the listener is created; every lookup goes through
     * get(position), so it must still point at the same item when tapped.
     */
    public class OnCoverClick implements View.OnClickListener {
        int position;

        public OnCoverClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            get(position).setSourceContentType("CurationPageContent");
            get(position).setSourceContentId(curationPagesMetadata.getCurationPageId());

            // The tapped item is tagged with this page as its source first, whichever route
            // follows.
            if (get(position) instanceof TtxModel) {
                TtxModel contentParent = (TtxModel) get(position);
                curationListener.getBaseActivity().startFragment(TtxFragment.newInstance(contentParent));
                return;
            }

            // category 4: radio
            if (ModelContract.getCategoryInt(get(position).getContentTypeString()) == 4) {
                // Radio items queue every item of the list, tagged the same way, and pass the
                // adapter position unchanged because the queue keeps adapter order. Each item must
                // be a PlayableModel and the tapped one a Radio, or the casts throw
                // ClassCastException.
                List<PlayableModel> listPlayable = new ArrayList<>();
                for (ModelWithAction data : getAll()) {
                    data.setSourceContentType("CurationPageContent");
                    data.setSourceContentId(curationPagesMetadata.getCurationPageId());
                    listPlayable.add((PlayableModel) data);
                }
                ((Radio) get(position)).onClick(curationListener.getBaseActivity(), listPlayable, position);
                return;
            }

            // Other playable items go through playContent, which applies the guest and access
            // checks; anything else runs its own onClick.
            if (get(position) instanceof PlayableModel) {
                playContent(position);
            } else {
                get(position).onClick(curationListener.getBaseActivity());
            }
        }
    }

    public class OnPlayClick implements View.OnClickListener {
        int position;

        public OnPlayClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Playable items are tagged inside playContent; only the item's own play path is
            // tagged here.
            if (get(position) instanceof PlayableModel) {
                playContent(position);
                return;
            }
            get(position).setSourceContentType("CurationPageContent");
            get(position).setSourceContentId(curationPagesMetadata.getCurationPageId());
            get(position).play(curationListener.getBaseActivity());
        }
    }

    @Override
    public int getItemViewType(int pos) {
        // 101 marks the loading placeholder; every real item reports 0 here.
        return get(pos).isLoadingItem() ? 101 : 0;
    }

    protected abstract int getLineNumber();

    /**
     * Returns the metadata's own source id, not the curation page id that the click handlers write
     * into items.
     */
    protected String getSourceContentId() {
        return curationPagesMetadata.getSourceContentId();
    }

    protected RecyclerView.LayoutManager getGridLayoutManager(int spanCount, int orientation) {
        return new GridLayoutManager(context, spanCount, orientation, false);
    }

    protected RecyclerView.LayoutManager getLinearLayoutManager(int orientation) {
        return new LinearLayoutManager(context, orientation, false);
    }

    /**
     * While the placeholder is at position 0, the manager is a one-column vertical grid whatever
     * the section layout.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        // ini saat loading
        if (hasItemLoading()) {
            return new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        }

        // Every grid name uses getGridSpan for its column count, and "list" or any other value,
        // e.g. "scroll", gets a vertical linear manager.
        switch (curationPagesMetadata.getLayout(true)) {
            case "grid-4":
            case "grid-3":
            case "grid-2":
            case "grid-1":
            case "grid":
                return getGridLayoutManager(getGridSpan(), GridLayoutManager.VERTICAL);
            case "list":
            default:
                return getLinearLayoutManager(LinearLayoutManager.VERTICAL);
        }
    }

    /**
     * Column count by layout: "grid-4" gives 4, "grid-3" and plain "grid" give 3, "grid-2" gives
     * 2, and "grid-1" or anything else gives 1; with no listener it is always 1.
     */
    public int getGridSpan() {
        if (curationListener == null) {
            return 1;
        } else {
            switch (curationPagesMetadata.getLayout(true)) {
                case "grid-4":
                    return 4;
                case "grid-3":
                case "grid":
                    return 3;
                case "grid-2":
                    return 2;
                default:
                    return 1;
            }
        }
    }

    /**
     * Adds a decoration only for "scroll" and the grid layouts; a list gets none, and nothing is
     * added without a listener. Each call adds another decoration, so the screen calls it once per
     * inflated view.
     */
    public void setUpItemDecoration(RecyclerView recyclerView) {
        if (curationListener == null) return;

        switch (curationPagesMetadata.getLayout(true)) {
            case "scroll":
            case "grid-4":
            case "grid-3":
            case "grid-2":
            case "grid-1":
            case "grid":
                recyclerView.addItemDecoration(getItemDecoration());
                break;
        }
    }

    /**
     * The default decoration only calls super.onDraw and adds no offsets or drawing; subclasses
     * can override this to return their own.
     */
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(canvas, parent, state);
            }
        };
    }

    /**
     * Guests who tap a song (category 1) are sent to login. Signed-in users without on-demand
     * music access get the song through Mixer by id instead of a queue. Otherwise a queue is built
     * and played starting at the tapped item.
     */
    private void playContent(int position) {
        // category 1: song
        if (AuthenticationUtils.isGuest(curationListener.getBaseActivity()) &&
                ModelContract.getCategoryInt(get(position).getContentTypeString()) == 1) {
            AuthenticationUtils.goLogin(curationListener.getBaseActivity());
        } else {
            boolean notOnDemandPlayer
                    = !AuthenticationUtils.getAccessibility(context).getMusicAccess().isOnDemand();
            if (ModelContract.getCategoryInt(get(position).getContentTypeString()) == 1 && notOnDemandPlayer) {
                Mixer.get(curationListener.getBaseActivity(), get(position).getId());
                return;
            }
            List<PlayableModel> list = new ArrayList<>();
            // Up to 50 items, the whole list is queued and the position is used as is; every item
            // must be a PlayableModel for the cast.
            if (getItemCount() <= 50) {
                for (ModelWithAction data : getAll()) {
                    data.setSourceContentType("CurationPageContent");
                    data.setSourceContentId(curationPagesMetadata.getCurationPageId());
                    list.add((PlayableModel) data);
                }
            } else {
                // queue up to 25 items around the selected one
                for (int i = position - 25; i < position; i++) {
                    if (i >= 0) {
                        ModelWithAction m = get(i);
                        m.setSourceContentType("CurationPageContent");
                        m.setSourceContentId(curationPagesMetadata.getCurationPageId());
                        list.add((PlayableModel) m);
                    }
                }
                // The window holds up to 25 earlier items, skipping negative indices, then the
                // tapped item, then indices position + 1 to position + 24 that are below
                // getItemCount() - 1. With 100 items and position 10, indices 0 to 9 go first,
                // size is 10, the tapped item lands at 10, and 11 to 34 follow; with position 60,
                // 35 to 59 go first and the start index becomes 25.
                int size = list.size();
                get(position).setSourceContentType("CurationPageContent");
                get(position).setSourceContentId(curationPagesMetadata.getCurationPageId());
                list.add((PlayableModel) get(position));
                for (int i = position + 1; i < position + 25; i++) {
                    if (getItemCount() - 1 > i) {
                        ModelWithAction m = get(i);
                        m.setSourceContentType("CurationPageContent");
                        m.setSourceContentId(curationPagesMetadata.getCurationPageId());
                        list.add((PlayableModel) m);
                    }
                }
                // The play index becomes the tapped item's place in the window, which equals the
                // number of items queued before it.
                position = size;
            }
            curationListener.getBaseActivity().Play(list, position);
        }
    }
}
