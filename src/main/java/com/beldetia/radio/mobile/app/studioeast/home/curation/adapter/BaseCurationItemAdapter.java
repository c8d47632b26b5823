/*
 * Shows the items of one curation section. It reads the section's layout string to choose a grid
 * or a horizontal list, the grid span and whether to attach an item decoration, and it supplies
 * click listeners for item covers and play buttons. Before dispatch, the listeners tag the clicked
 * item with the source type and the section's curation page id. They then route by item type to a
 * fragment, a radio handler, playback or the item's own click action. Playback goes through
 * playContent, which checks guest status and music access before starting the mixer or the player
 * queue.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.helper.Mixer;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.fragment.TtxFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCurationItemAdapter extends ListAdapter<ModelWithAction, BaseCurationItemHolder> {

    /**
     * Set once in the constructor from isDirectDataList; no method in this class changes it
     * afterwards.
     */
    protected boolean hasMore;
    private Context context;
    /**
     * Supplies the hosting BaseActivity for every navigation and playback call below; when it is
     * null, getGridSpan returns 1 and setUpItemDecoration adds nothing.
     */
    protected CurationAdapter.CurationListener curationListener;
    protected CurationPagesMetadata curationPagesMetadata;

    public BaseCurationItemAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        this.context = context;
        this.curationPagesMetadata = curationPagesMetadata;
        this.curationListener = curationListener;

        hasMore = curationPagesMetadata.isDirectDataList();
    }

    protected Context getContext() {
        return context;
    }

    public abstract void addData(List<ModelWithAction> data);

    protected RecyclerView.LayoutManager getGridLayoutManager(int span, int orientation) {
        return new GridLayoutManager(context, span, orientation, false);
    }

    protected RecyclerView.LayoutManager getLinearLayoutManager(int orientation) {
        return new LinearLayoutManager(context, orientation, false);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        // The strings grid and grid-1 to grid-4 give a vertical grid whose span comes from
        // getGridSpan; any other value, including scroll, gives a horizontal single-row list.
        switch (curationPagesMetadata.getLayout(false)) {
            case "grid-1":
            case "grid-2":
            case "grid-3":
            case "grid-4":
            case "grid":
                return getGridLayoutManager(getGridSpan(), RecyclerView.VERTICAL);
            default:
                return getLinearLayoutManager(RecyclerView.HORIZONTAL);
        }
    }

    public int getGridSpan() {
        // Without a listener the span is 1 whatever the layout, so a grid-4 section would then
        // show one column.
        if (curationListener == null) return 1;

        // Example: layout grid maps to 3 columns, the same as grid-3, while an unknown string
        // falls back to 1.
        switch (curationPagesMetadata.getLayout(false)) {
            case "grid-1":
                return 1;
            case "grid-2":
                return 2;
            case "grid-3":
            case "grid":
                return 3;
            case "grid-4":
                return 4;
            default:
                return 1;
        }
    }

    public void setUpItemDecoration(RecyclerView recyclerView) {
        if (curationListener == null) return;

        // Only the listed strings, the grid variants and scroll, reach addItemDecoration; any
        // other layout returns without one. Each call adds another decoration, so calling it twice
        // on one RecyclerView stacks two.
        switch (curationPagesMetadata.getLayout(false)) {
            case "grid-1":
                break;
            case "grid-2":
                break;
            case "grid-3":
                break;
            case "grid-4":
                break;
            case "scroll":
                break;
            case "grid":
                break;
            default:
                return;
        }

        recyclerView.addItemDecoration(getItemDecoration());
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        // The returned decoration only defers to the default onDraw, so it draws nothing and adds
        // no offsets of its own.
        return new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        };
    }

    protected abstract int getLineNumber();

    public class OnCoverClick implements View.OnClickListener {
        /**
         * Adapter position captured when the listener is created; each click looks the item up
         * again with get(position).
         */
        int position;

        public OnCoverClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            get(position).setSourceContentType("CurationPageContent");
            get(position).setSourceContentId(curationPagesMetadata.getCurationPageId());

            // The TtxModel check comes first, so such an item opens TtxFragment even if its
            // content type string would match a later branch.
            if (get(position) instanceof TtxModel) {
                TtxModel ttxModel = (TtxModel) get(position);
                curationListener.getBaseActivity().startFragment(TtxFragment.newInstance(ttxModel));
                return;

            } else if (ModelContract.getCategoryInt(get(position).getContentTypeString()) == 4) {
                // For this category every adapter item is tagged and cast to PlayableModel, so all
                // items must be PlayableModel or the cast throws ClassCastException. The clicked
                // item itself must also be a Radio for the cast below.
                List<PlayableModel> list = new ArrayList<>();
                for (ModelWithAction model : getAll()) {
                    model.setSourceContentType("CurationPageContent");
                    model.setSourceContentId(curationPagesMetadata.getCurationPageId());
                    list.add((PlayableModel) model);
                }
                ((Radio) get(position)).onClick(curationListener.getBaseActivity(), list, position);
                return;
            } else if (get(position) instanceof PlayableModel) {
                // Other playable items go through the guest and access checks in playContent;
                // anything else falls through to the item's own onClick.
                playContent(position);
                return;
            }
            get(position).onClick(curationListener.getBaseActivity());
        }
    }

    public class OnPlayClick implements View.OnClickListener {

        int position;

        public OnPlayClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Playable items skip the tagging here; playContent tags items only when it builds the
            // full play list.
            if (get(position) instanceof PlayableModel) {
                playContent(position);
                return;
            }

            get(position).setSourceContentType("CurationPageContent");
            get(position).setSourceContentId(curationPagesMetadata.getCurationPageId());
            get(position).play(curationListener.getBaseActivity());
        }
    }

    private void playContent(int position) {

        // A guest tapping a category-1 item is sent to login instead of playing.
        if (AuthenticationUtils.isGuest(getContext()) && ModelContract.getCategoryInt(get(position).getContentTypeString())
                == 1) {
            AuthenticationUtils.goLogin(curationListener.getBaseActivity());
        } else {
            // Concurrency validation is on when the account's music access is not on-demand, and
            // it affects only category-1 items.
            boolean validateConcurrent = !AuthenticationUtils.getAccessibility(context).getMusicAccess().isOnDemand();

            if (ModelContract.getCategoryInt(get(position).getContentTypeString()) == 1 && validateConcurrent) {
                // Hands only the item's id to Mixer.get, not the list.
                Mixer.get(curationListener.getBaseActivity(), get(position).getId());
            } else {
                // Otherwise every adapter item is tagged and cast to PlayableModel. The list plus
                // the adapter position then start playback, so the position indexes the same list
                // the player receives.
                List<PlayableModel> list = new ArrayList<>();
                for (ModelWithAction model : getAll()) {
                    model.setSourceContentType("CurationPageContent");
                    model.setSourceContentId(curationPagesMetadata.getCurationPageId());
                    list.add((PlayableModel) model);
                }
                curationListener.getBaseActivity().Play(list, position);
            }
        }
    }
}
