/*
 * Base for the inner adapters that show one curation section's items while the user picks
 * preferences. Subclasses choose the layout manager, the view holder and a line number, and use
 * the grid and linear helpers here to build their layout. Tapping a cover reads the item's
 * selected flag and sends either a set-preference or a remove-preference request for the logged-in
 * user, keyed by the item's content type and id. When the request finishes, the flag is set from
 * the outcome and the final value goes to a PreferenceCallback, which the subclasses route to
 * onSelectCompleted on the tapped holder.
 */
package com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AppService;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.preference.PreferenceCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCurationItemPreferenceAdapter extends ListAdapter<ModelWithAction, BaseCurationItemHolder> {
    private Context context;
    protected CurationPagesMetadata curationPagesMetadata;
    /**
     * Starts out as the section metadata's isDirectDataList value.
     */
    protected boolean hasMore;

    protected CurationPreferenceAdapter.CurationListener curationListener;

    public BaseCurationItemPreferenceAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationPreferenceAdapter.CurationListener curationListener) {
        this.context = context;
        this.curationPagesMetadata = curationPagesMetadata;
        this.curationListener = curationListener;
        hasMore = curationPagesMetadata.isDirectDataList();


    }

    /**
     * Called by the code that hosts this adapter's RecyclerView, so each subclass decides columns
     * and orientation.
     */
    public abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * Receives a list of items for the section; the subclasses shown append it to the end of the
     * list.
     */
    abstract public void addData(List<ModelWithAction> dataList);

    protected Context getContext() {
        return context;
    }

    protected RecyclerView.LayoutManager getGridLayoutManager(int spanCount, int orientation) {
        return new GridLayoutManager(context, spanCount, orientation, false);
    }

    protected RecyclerView.LayoutManager getLinearLayoutManager(int orientation) {
        return new LinearLayoutManager(context, orientation, false);
    }

    /**
     * Passed to every holder on bind; the subclasses return a fixed value (0 or 1).
     */
    protected abstract int getLineNumber();


    public class OnPlayClick implements View.OnClickListener {

        int position;

        public OnPlayClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Play does nothing while picking preferences
        }
    }

    /**
     * Holds the adapter position captured at bind time and the callback that receives the final
     * selected state after the request.
     */
    public class OnCoverClick implements View.OnClickListener {
        int position;
        PreferenceCallback callback;

        public OnCoverClick(int position, PreferenceCallback callback) {
            this.position = position;
            this.callback = callback;
        }

        @Override
        public void onClick(View view) {
            // An authenticated service is built on each tap and not cached.
            AppService appService = ServiceGenerator.createServiceWithAuth
                    (AppService.class, context);
            // The current flag picks the action, so a selected item is removed and an unselected
            // one is added.
            if (get(position).isSelected())
                removePreference(position, context, appService, callback);
            else
                addPreference(position, context, appService, callback);
        }
    }


    /**
     * Asynchronous; the item's flag changes only inside the callbacks, never before the request is
     * sent.
     */
    private void addPreference(int position, Context context, AppService appService, PreferenceCallback callback) {
        appService.setPreference(AuthenticationUtils.getLoggeInUserId(context), AuthenticationUtils.getLoggeInAppUserId(context), get(position).getContentTypeString(), get(position).getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.e("Add Preference", response.message());
                Log.e("Add Preference", AuthenticationUtils.getLoggeInUserId(context) + ", " + AuthenticationUtils.getLoggeInAppUserId(context) + ", " + get(position).getContentTypeString() + ", " + get(position).getId());
                // Success marks the item selected; any non-2xx response leaves it unselected.
                if (response.isSuccessful())
                    get(position).setSelected(true);
                else
                    get(position).setSelected(false);

                // The callback gets the flag after it has been updated, so the holder shows the
                // confirmed state.
                callback.onComplate(get(position).isSelected());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // On a network or conversion failure the item stays unselected.
                Log.e("Add Preference", String.valueOf(t.getMessage()), t);
                get(position).setSelected(false);
                callback.onComplate(get(position).isSelected());
            }
        });
    }

    /**
     * Mirror of addPreference: success clears the flag, while an error response or failure keeps
     * it selected.
     */
    private void removePreference(int position, Context context, AppService appService, PreferenceCallback callback) {
        appService.removePreference(AuthenticationUtils.getLoggeInUserId(context), AuthenticationUtils.getLoggeInAppUserId(context), get(position).getContentTypeString(), get(position).getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.e("remove Preference", response.message());
                if (response.isSuccessful())
                    get(position).setSelected(false);
                else
                    get(position).setSelected(true);
                callback.onComplate(get(position).isSelected());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // On failure the item is still a preference, so the flag is put back to true.
                Log.e("remove Preference", String.valueOf(t.getMessage()), t);
                get(position).setSelected(true);
                callback.onComplate(get(position).isSelected());
            }
        });
    }

    /**
     * Passes the outcome of a tap to the holder that was bound when the tap happened.
     */
    public void onSelectCompleted(boolean isSelected, BaseCurationItemHolder baseCurationItemHolder) {
        baseCurationItemHolder.onSelectCompleted(isSelected);
    }

}
