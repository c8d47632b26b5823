/*
 * Fetches a series' contents once at construction and shows each entry as an upload or as radio
 * content, chosen by its category number. A play tap builds a queue from the whole list and hands
 * it to the activity's Play with a start index. A detail tap opens a podcast or radio fragment.
 * The activity and the recycler view are obtained through the supplier interfaces each time they
 * are needed, not held directly.
 */
package com.beldetia.radio.mobile.app.studioeast.series.adapter;

import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.PlaylistsContentsResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.PlaylistService;
import com.beldetia.radio.mobile.app.studioeast.podcast.PodcastFragment;
import com.beldetia.radio.mobile.app.studioeast.podcastRadio.PodcastRadioFragment;
import com.beldetia.radio.mobile.app.studioeast.series.holder.SeriesViewContentHolder;

import java.util.ArrayList;
import java.util.List;

public class SeriesViewContentAdapter extends ListAdapter<PlaylistsContentsResponse, SeriesViewContentHolder> {
    private String seriesId;
    private PlaylistService playlistService;
    private ReqRecyclerView reqRecyclerView;
    private ReqBaseActivity baseActivity;

    /**
     * Supplies the activity at each use; it is needed for the service context, playback,
     * navigation and animation loading.
     */
    public interface ReqBaseActivity {
        BaseActivity get();
    }

    /**
     * Supplies the list view when the entry animation runs after loading.
     */
    public interface ReqRecyclerView {
        RecyclerView get();
    }

    public interface GotoPodcast {
        void go(String id, String title);
    }

    public interface PlayAll {
        void play(int position);
    }

    public SeriesViewContentAdapter(String seriesId, ReqBaseActivity baseActivity, ReqRecyclerView reqRecyclerView) {
        this.seriesId = seriesId;
        this.baseActivity = baseActivity;
        this.reqRecyclerView = reqRecyclerView;
        // The supplier is called here, so it must already return an activity while the adapter is
        // being built.
        this.playlistService = ServiceGenerator.createServiceWithAuth(PlaylistService.class, baseActivity.get());
        getData();
    }

    @Override
    public SeriesViewContentHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SeriesViewContentHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(SeriesViewContentHolder holder, int position) {
        // Category 6 holds an upload, category 8 holds radio content
        if (6 == ModelContract.getCategoryInt(get(position).getContentType())) {
            // The upload queue takes both category 6 and category 8 entries in list order and
            // skips any other category. The tapped position is passed unchanged as the start
            // index.
            holder.bindView(get(position).getUpload(), position, position1 -> {
                List<PlayableModel> playableModels = new ArrayList<>();
                for (PlaylistsContentsResponse lPlaylistsContentsResponse : getAll()) {
                    if (6 == ModelContract.getCategoryInt(lPlaylistsContentsResponse.getContentType()))
                        playableModels.add(lPlaylistsContentsResponse.getUpload());
                    else if (8 == ModelContract.getCategoryInt(lPlaylistsContentsResponse.getContentType()))
                        playableModels.add(lPlaylistsContentsResponse.getRadioContent());
                }
                baseActivity.get().Play(playableModels, position1);
            }, (id, title) -> {
                baseActivity.get().startFragment(PodcastFragment.newInstance(id, title));
            }, baseActivity);
        } else {
            // Anything not category 6 lands here, and this queue holds only radio items. For
            // uploads at 0 and 1 and radio at 2, the queue is [radio2], so the tapped list
            // position 2 is mapped to queue position 0.
            holder.bindView(get(position).getRadioContent(), position, position1 -> {
                List<PlayableModel> playableModels = new ArrayList<>();
                // listIndex advances for every entry. queuePosition advances only for radio
                // entries that come before the tapped list position.
                int listIndex = 0;
                int queuePosition = 0;
                for (PlaylistsContentsResponse lPlaylistsContentsResponse : getAll()) {
                    if (8 == ModelContract.getCategoryInt(lPlaylistsContentsResponse.getContentType())) {
                        if (listIndex < position1)
                            queuePosition++;
                        playableModels.add(lPlaylistsContentsResponse.getRadioContent());
                    }
                    listIndex++;
                }
                // The activity is fetched again at tap time rather than captured at bind time.
                baseActivity.get().Play(playableModels, queuePosition);
            }, (id, title) -> {
                baseActivity.get().startFragment(PodcastRadioFragment.newInstance(id,title));
            }, baseActivity);
        }
    }

    private void getData() {

        // The request is made once, with arguments 0 and 500; this adapter has no further paging.
        playlistService.getPlaylistContents(seriesId, 0, 500).enqueue(new ResponseHelper<List<PlaylistsContentsResponse>>() {
            @Override
            public void onSuccess(List<PlaylistsContentsResponse> body) {
                // The rows are added before the animation is scheduled, so the animation runs over
                // the new rows.
                add(body);
                // Any exception from the suppliers or from loading the animation is printed and
                // ignored, so the rows stay added without the animation.
                try {
                    reqRecyclerView.get().setLayoutAnimation(AnimationUtils.loadLayoutAnimation(baseActivity.get(), R.anim.layout_item_zoom_fade_in));
                    reqRecyclerView.get().scheduleLayoutAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
