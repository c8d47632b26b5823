/*
 * Shows a vertical list of series for the logged-in user. onCreate builds the adapter with the
 * user id and a listener taken from the target fragment. onCreateView then attaches that adapter
 * to the inflated RecyclerView. The target fragment must implement CreateSeriesFragmentListener,
 * so it has to be set before onCreate runs.
 */
package com.beldetia.radio.mobile.app.studioeast.series.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.series.CreateSeriesFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.series.adapter.SeriesBrowseAdapter;

public class SeriesBrowsePodcastFragment extends BaseFragment {
    SeriesBrowseAdapter browseAdapter;
    CreateSeriesFragmentListener createSeriesFragmentListener;

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.your_podcast);
    }

    @Override
    public void deleteSelected(int pos) {

    }

    @Override
    protected void initOpenPage() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment shown with no target also fails this instanceof test, because
        // getTargetFragment() returns null, so it throws too.
        if(!(getTargetFragment() instanceof CreateSeriesFragmentListener)){
            throw new ClassCastException("Target Fragment must implement CreateSeriesFragmentListener.");
        }
        createSeriesFragmentListener = (CreateSeriesFragmentListener) getTargetFragment();

        // Without a context, browseAdapter stays null, and onCreateView then attaches null to the
        // list.
        if(getContext() == null) return;
        browseAdapter = new SeriesBrowseAdapter(
                getContext(),
                AuthenticationUtils.getLoggeInUserId(getContext()),
                createSeriesFragmentListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root view is cast straight to RecyclerView, so the root element of
        // fragment_recycler_view must be a RecyclerView or the cast throws.
        View v = inflater.inflate(R.layout.fragment_recycler_view, container, false);

        RecyclerView rv = (RecyclerView) v;
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv.setAdapter(browseAdapter);

        return v;
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }
}
