/*
 * Lists the contents of a series under a caption and can play them all in order. The adapter gets
 * the series id and two suppliers that read getBaseActivity() and rvContent only when called, so
 * they can be used after the view exists. The caption may arrive before or after the view is
 * built: setDescription stores it, and onCreateView applies the stored value.
 */
package com.beldetia.radio.mobile.app.studioeast.series.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.PlaylistsContentsResponse;
import com.beldetia.radio.mobile.app.studioeast.series.adapter.SeriesViewContentAdapter;

import id.styatmoko.readmore.ReadMore;

import java.util.ArrayList;
import java.util.List;

public class SeriesFragmentContent extends BaseFragment {
    private String seriesId = "";
    private String description = "";

    private SeriesViewContentAdapter viewContentAdapter;

    private RecyclerView rvContent;
    private ReadMore tvCaption;

    public static SeriesFragmentContent newInstance(String seriesId){
        Bundle b = new Bundle();
        b.putString("id", seriesId);

        SeriesFragmentContent fragment = new SeriesFragmentContent();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            seriesId = getArguments().getString("id", "");
        }

        // The lambdas defer the lookups, since rvContent is still null here and is only set in
        // onCreateView.
        viewContentAdapter = new SeriesViewContentAdapter(
                seriesId,
                ()-> getBaseActivity(),
                ()-> rvContent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_series_content, container, false);

        rvContent = view.findViewById(R.id.rvContent);
        tvCaption = view.findViewById(R.id.tvCaption);

        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvContent.setAdapter(viewContentAdapter);
        rvContent.setNestedScrollingEnabled(false);

        // Applies a description that was set before the view existed.
        tvCaption.setText(description);

        return view;
    }

    @Override
    protected void initOpenPage() {

    }

    public void setDescription(String description){
        this.description = description;
        // Before onCreateView has run, the value is only stored and is shown once the view is
        // built.
        if(tvCaption!=null) tvCaption.setText(description);
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int pos) {

    }

    public void playAll(){
        // With an empty list, nothing is played.
        if(viewContentAdapter.getItemCount() < 1) return;

        List<PlayableModel> contentsToPlay = new ArrayList<>();

        List<PlaylistsContentsResponse> playlistsContentsResponses = viewContentAdapter.getAll();

        // Category 6 items play their upload, all others their radio content
        for(PlaylistsContentsResponse content : playlistsContentsResponses)
            contentsToPlay.add(
                    ModelContract.getCategoryInt(content.getContentType()) == 6 ?
                            content.getUpload() : content.getRadioContent());

        // Playback starts at index 0, the first content in list order.
        if(!contentsToPlay.isEmpty()){
            getBaseActivity().Play(contentsToPlay, 0);
        }
    }
}
