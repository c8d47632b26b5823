/*
 * Shows one section of the preference-curation screen: a title plus an inner RecyclerView of items
 * described by a CurationPagesMetadata. bindViewHolder records the metadata, then, in a posted
 * runnable, either renders data already on the metadata or shows a LoadingAdapter and fetches the
 * contents through AppService. A successful non-empty result is capped at ten items, handed back
 * through listener.injectData and rendered. A null, empty, unsuccessful or failed response asks
 * the listener to remove the section. createItem chooses an item adapter from the view type string
 * and applies it only while the holder is still bound to that same metadata. The more and action
 * buttons stay hidden throughout.
 */
package com.beldetia.radio.mobile.app.studioeast.preferenceCuration.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AppService;
import com.beldetia.radio.mobile.app.studioeast.loading.LoadingAdapter;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.BaseCurationItemPreferenceAdapter;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.CurationPreferenceAdapter;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.viewTypes.B1NiAdapterPreference;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.viewTypes.FlatCircle0AdapterPreference;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.viewTypes.FlatCircle1AdapterPreference;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.viewTypes.FlatCircle2AdapterPreference;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.viewTypes.FlatSquare0AdapterPreference;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.viewTypes.FlatSquare1AdapterPreference;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.viewTypes.FlatSquare2AdapterPreference;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.viewTypes.List3AdapterPreference;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.viewTypes.Rectangle0AdapterPreference;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.viewTypes.Rectangle1AdapterPreference;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CurationPreferenceHolder extends RecyclerView.ViewHolder {

    private TextView textTitle;

    private RecyclerView recyclerView;
    private CurationPreferenceAdapter.CurationListener listener;
    private View btnMore, titleHeader;

    private TextView btnAction;

    /**
     * The metadata from the latest bindViewHolder call; createItem compares against it by
     * identity, so results arriving after this holder was rebound to another section are dropped.
     */
    private CurationPagesMetadata boundMetadata;

    /**
     * Looks up the row views and hides both buttons from the start; later setup calls hide them
     * again after each render.
     */
    public CurationPreferenceHolder(View itemView, CurationPreferenceAdapter.CurationListener listener) {
        super(itemView);
        this.listener = listener;
        textTitle = itemView.findViewById(R.id.tv_row_title);
        recyclerView = itemView.findViewById(R.id.rv_content);
        btnMore = itemView.findViewById(R.id.btnMore);
        titleHeader = itemView.findViewById(R.id.title_header);

        btnAction = itemView.findViewById(R.id.btnAction);

        btnMore.setVisibility(View.GONE);

        btnAction.setVisibility(View.GONE);
    }

    /**
     * Used only by Loading; it looks up no views and sets no listener, so textTitle and the other
     * fields stay null, and bindViewHolder would dereference a null textTitle on such a holder.
     */
    private CurationPreferenceHolder(View item) {
        super(item);
    }

    public CurationPreferenceHolder(ViewGroup parent, CurationPreferenceAdapter.CurationListener listener) {
        this(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_curation,
                parent, false), listener);
    }

    /**
     * Builds a placeholder row from the full-page loading layout instead of the curation row
     * layout.
     */
    public static CurationPreferenceHolder Loading(ViewGroup parent) {
        return new CurationPreferenceHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.loading_item_full_page,
                parent, false));
    }

    public void bindViewHolder(CurationPagesMetadata curationPagesMetadata) {
        boundMetadata = curationPagesMetadata;
        textTitle.setText(curationPagesMetadata.getName().toUpperCase());

        // Work is deferred with post; a section whose childs list is non-empty returns here, so
        // its inner list is neither filled nor given a loading adapter.
        itemView.post(() -> {
            if (curationPagesMetadata.getChilds() != null && !curationPagesMetadata.getChilds().isEmpty()) {
                return;
            }

            // getData() must not be null here; data already on the metadata is rendered directly,
            // with no network call.
            if (curationPagesMetadata.getData().size() > 0) {
                createItem(curationPagesMetadata, curationPagesMetadata.getData());
            } else {
                // A single-column grid holding a LoadingAdapter fills the row until the request
                // below completes.
                recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 1));
                recyclerView.setAdapter(new LoadingAdapter());

                getData(curationPagesMetadata);
            }
        });
    }

    private void getData(CurationPagesMetadata curationPagesMetadata) {
        AppService service = ServiceGenerator.createServiceWithAuth(
                AppService.class, itemView.getContext());

        // The request carries the logged-in user id, the section id and its data filter; every
        // outcome either renders items or removes the section.
        service.getPreferenceCurationContents(
                AuthenticationUtils.getLoggeInAppUserId(itemView.getContext()),
                curationPagesMetadata.getId(), curationPagesMetadata.getDataFilter())
                .enqueue(new BaseCallback<DataListModel>() {
                    @Override
                    public void onSuccess(Call<DataListModel> call, Response<DataListModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            List<ModelWithAction> data = response.body().getDataList();

                            // A null list and an empty list are treated the same: the section is
                            // removed rather than shown empty.
                            if (data == null) {
                                listener.onRemoveData(curationPagesMetadata);
                            } else if (data.isEmpty()) {
                                listener.onRemoveData(curationPagesMetadata);
                            } else {
                                // For example, a response with 25 items keeps indexes 0 to 9;
                                // subList returns a view backed by the response list, not a copy.
                                if (data.size() > 10) {
                                    data = data.subList(0, 10);
                                }

                                // The trimmed list goes to the listener before rendering, so the
                                // parent sees the same ten items this row shows.
                                listener.injectData(curationPagesMetadata, data);

                                createItem(curationPagesMetadata, data);
                            }
                        } else {
                            // A non-successful status or a missing body also removes the section.
                            listener.onRemoveData(curationPagesMetadata);
                        }

                    }

                    @Override
                    public void onError() {
                        // After the base callback's own error handling runs, the section is
                        // removed, the same as for an empty result.
                        super.onError();
                        listener.onRemoveData(curationPagesMetadata);
                    }
                });
    }

    private void createItem(CurationPagesMetadata curationPagesMetadata, List<? extends BaseModel> data) {
        // Posted again, so this may run after the holder has been rebound; the identity check
        // below guards against that.
        itemView.post(() -> {
            if (curationPagesMetadata != boundMetadata) {
                return;
            }
            // A new adapter is made on each call, and its layout manager is installed before the
            // adapter, so a rebind replaces both.
            BaseCurationItemPreferenceAdapter adapter = getItemAdapter(curationPagesMetadata);
            recyclerView.setLayoutManager(adapter.getLayoutManager());
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            // Unchecked cast: the list elements must actually be ModelWithAction, or the item
            // adapter will fail when it reads them.
            adapter.addData((List<ModelWithAction>) data);

            setupMoreButton(curationPagesMetadata);
            setupActionButton(curationPagesMetadata);
        });
    }

    private BaseCurationItemPreferenceAdapter getItemAdapter(CurationPagesMetadata curationPagesMetadata) {
        // Maps the view type string to its adapter class; any value not listed falls back to
        // Rectangle1AdapterPreference.
        switch (curationPagesMetadata.getViewType()) {
            case "card-b-1-ni":
                return new B1NiAdapterPreference(itemView.getContext(), curationPagesMetadata, listener);
            case "flat-square-1":
                return new FlatSquare1AdapterPreference(itemView.getContext(), curationPagesMetadata, listener);
            case "flat-circle-1":
                return new FlatCircle1AdapterPreference(itemView.getContext(), curationPagesMetadata, listener);
            case "flat-circle-2":
                return new FlatCircle2AdapterPreference(itemView.getContext(), curationPagesMetadata, listener);
            case "list-3":
                return new List3AdapterPreference(itemView.getContext(), curationPagesMetadata, listener);
            case "rectangle-0":
                return new Rectangle0AdapterPreference(itemView.getContext(), curationPagesMetadata, listener);
            case "rectangle-1":
                return new Rectangle1AdapterPreference(itemView.getContext(), curationPagesMetadata, listener);
            case "flat-square-0":
                return new FlatSquare0AdapterPreference(itemView.getContext(), curationPagesMetadata, listener);
            case "flat-circle-0":
                return new FlatCircle0AdapterPreference(itemView.getContext(), curationPagesMetadata, listener);
            case "flat-square-2":
                return new FlatSquare2AdapterPreference(itemView.getContext(), curationPagesMetadata, listener);
            default:
                return new Rectangle1AdapterPreference(itemView.getContext(), curationPagesMetadata, listener);
        }
    }

    public void setupLastContent() {
    }

    /**
     * Hides the button whatever the metadata holds; the same applies to setupActionButton below.
     */
    private void setupMoreButton(CurationPagesMetadata curationPagesMetadata) {
        btnMore.setVisibility(View.GONE);
    }

    private void setupActionButton(CurationPagesMetadata curationPagesMetadata) {
        btnAction.setVisibility(View.GONE);
    }

}
