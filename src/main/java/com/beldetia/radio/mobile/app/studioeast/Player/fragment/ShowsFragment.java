/*
 * Shows the list of shows for the current radio, fetched through RadioService, next to play, next,
 * previous, share, close and rundown buttons that drive the media controller reached through
 * playerRequest. The fragment registers itself as a SvaraPlayerListener in onCreate and
 * unregisters in onDestroy. Between those, playback-state callbacks redraw the play/stop/buffer
 * views and apply the next/previous locks carried in the state extras. Views are bound in
 * onCreateView. onViewCreated then starts the shows request and draws the buttons from the
 * controller's current state, so the bound views must exist before either runs.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.SvaraMediaPlayer;
import com.beldetia.radio.mobile.app.studioeast.Player.adapter.ShowsChatAdapter;
import com.beldetia.radio.mobile.app.studioeast.Player.fragment.presenter.BasePlayerPresenter;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.PlayerFragmentRequest;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.SvaraPlayerListener;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Show;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioService;
import com.beldetia.radio.mobile.app.studioeast.helper.share.Share;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowsFragment extends Fragment implements SvaraPlayerListener {

    /**
     * Dependencies are set on fields, not passed in arguments, as the request and presenter fit in
     * no Bundle; a fragment the system recreates from saved state has them null and removes itself
     * in onCreate.
     */
    public static ShowsFragment newInstance(String currentRadioId, PlayerFragmentRequest request, BasePlayerPresenter presenter){

        final ShowsFragment fragment = new ShowsFragment();
        fragment.playerRequest = request;
        fragment.currentRadioId = currentRadioId;
        fragment.playerPresenter = presenter;

        return fragment;

    }

    /**
     * Used only by the rundown button to open the queue; playerRequest supplies the activity,
     * media controller, playing item and listener registration.
     */
    BasePlayerPresenter playerPresenter;
    PlayerFragmentRequest playerRequest;
    RadioService radioService;
    /**
     * Sent as the id of the shows request and compared with each new metadata media id. A change
     * updates it and re-attaches the share listener, but the shows list is not fetched again.
     */
    String currentRadioId;
    ShowsChatAdapter showsAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null request means the fragment was not built through newInstance, so it has nothing
        // to drive and takes itself out.
        if (playerRequest == null) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            return;
        }

        playerRequest.addSvaraPlayerListener(this);
        radioService = ServiceGenerator.createServiceWithAuth(RadioService.class, getContext());
        // The adapter is built here, before the view exists; onCreateView builds a fresh one for
        // each new view.
        showsAdapter = new ShowsChatAdapter(playerRequest.requestBaseActivity(), 10);

    }

    @Override
    public void onDestroy() {

        // The null check covers a fragment whose onCreate returned early and never registered.
        if (playerRequest != null) playerRequest.removeSvaraPlayerListener(this);
        super.onDestroy();

    }

    private View btnNext, btnPrev, emptyState, loading;
    private View buffer;
    private ImageView btnShare, btnPlayPause;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_shows, container, false);
        RecyclerView rvShows = view.findViewById(R.id.rvShows);
        btnShare = view.findViewById(R.id.btnShare);
        btnPlayPause = view.findViewById(R.id.btnPlayPause);
        buffer = view.findViewById(R.id.buffer);
        btnNext = view.findViewById(R.id.btnNext);
        btnPrev = view.findViewById(R.id.btnPrev);
        emptyState = view.findViewById(R.id.emptyState);
        loading = view.findViewById(R.id.loading);
        View btnClose = view.findViewById(R.id.btnClose);
        View btnRundown = view.findViewById(R.id.btnRundown);

        rvShows.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        showsAdapter = new ShowsChatAdapter(playerRequest.requestBaseActivity(), 10);
        rvShows.setAdapter(showsAdapter);
        // The RecyclerView starts no nested scrolls of its own, leaving scrolling to any enclosing
        // nested-scroll parent in the layout.
        rvShows.setNestedScrollingEnabled(false);
        btnPlayPause.setOnClickListener(onPlayPauseClick);
        btnClose.setOnClickListener(view1 -> playerRequest.requestBaseActivity().onBackPressed());
        btnRundown.setOnClickListener(view1 -> playerPresenter.showQueue());

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each view creation starts a new request that fills the adapter built for this view.
        getShows();
        // Listener callbacks report only changes, so the buttons are drawn once from the
        // controller's present state.
        setupActionButton(playerRequest.getController().getPlaybackState());

    }

    /**
     * The share text is the reason for the content type, the title, a newline, then the base share
     * URL followed by type, "/", media id, "?" and the app source. For example, type "radio" and
     * id "42" give a URL ending in "radio/42?" plus the source. Title and id come from the
     * controller metadata, and the type from the playing item.
     */
    private View.OnClickListener onShareCLick = view -> {

        if(playerRequest.getPlaying() == null){
            return;
        }

        MediaMetadataCompat metadata = playerRequest.getController().getMetadata();
        String type = playerRequest.getPlaying().getContentTypeString();
        String title = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
        String mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                Util.getShareReason(type) + title + "\n" + AuthenticationUtils.getBaseShareUrl()
                        + type + "/" + mediaId + "?" + Share.getAppSource(getContext()));
        shareIntent.setType("text/plain");

        playerRequest.requestBaseActivity().startActivity(shareIntent);

    };

    private View.OnClickListener onPlayPauseClick = view -> {

        if(playerRequest.getController() == null){
            return;
        }

        // Only STATE_PLAYING leads to stop (stop, not pause). Every other state, including paused,
        // stopped and buffering, sends play.
        if(playerRequest.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING){
            playerRequest.getController().getTransportControls().stop();
        }
        else{
            playerRequest.getController().getTransportControls().play();
        }

    };

    private View.OnClickListener onNextClick = view -> {

        if(playerRequest.getController() == null){
            return;
        }

        playerRequest.getController().getTransportControls().skipToNext();

    };

    private View.OnClickListener onPreviousClick = view -> {

        if(playerRequest.getController() == null){
            return;
        }

        playerRequest.getController().getTransportControls().skipToPrevious();

    };

    /**
     * While buffering, the play button is made INVISIBLE rather than GONE, so it keeps its layout
     * space while the buffer view shows. Otherwise the icon is stop while playing and play in any
     * other state.
     */
    private void setupActionButton(PlaybackStateCompat state){

        // Callbacks can arrive after the fragment is detached; without a context it returns before
        // touching views or Glide.
        if(getContext() == null){
            return;
        }

        if(state.getState() == PlaybackStateCompat.STATE_BUFFERING){
            btnPlayPause.setVisibility(View.INVISIBLE);
            buffer.setVisibility(View.VISIBLE);
        }
        else{
            buffer.setVisibility(View.GONE);
            btnPlayPause.setVisibility(View.VISIBLE);
            if(state.getState() == PlaybackStateCompat.STATE_PLAYING){
                Glide.with(btnPlayPause)
                        .load(R.drawable.ic_stop_player)
                        .into(btnPlayPause);
            }
            else{
                Glide.with(btnPlayPause)
                        .load(R.drawable.ic_play_player)
                        .into(btnPlayPause);
            }
        }

        // The next/previous lock flags travel in the state extras. With no extras the buttons keep
        // their last listeners, and the share button stays without one until extras arrive or the
        // media id changes.
        Bundle data = state.getExtras();

        if(data == null){
            return;
        }

        // A missing flag reads as false, which leaves the button unlocked.
        setNextButton(data.getBoolean(SvaraMediaPlayer.NEXT_LOCK, false));
        setPrevButton(data.getBoolean(SvaraMediaPlayer.PREV_LOCK, false));
        btnShare.setOnClickListener(onShareCLick);

    }

    /**
     * A locked button is dimmed to 30% opacity and loses its listener, so taps do nothing.
     * Unlocking restores full opacity and the skip action.
     */
    private void setNextButton(boolean lock){

        if(lock){
            btnNext.setAlpha(0.3f);
            btnNext.setOnClickListener(null);
        }
        else{
            btnNext.setAlpha(1f);
            btnNext.setOnClickListener(onNextClick);
        }
    }

    private void setPrevButton(boolean lock){

        if(lock){
            btnPrev.setAlpha(0.3f);
            btnPrev.setOnClickListener(null);
        }
        else{
            btnPrev.setAlpha(1f);
            btnPrev.setOnClickListener(onPreviousClick);
        }
    }

    private void getShows(){

        // The request runs asynchronously, and Retrofit on Android delivers the callback on the
        // main thread, so views are touched directly. Only a successful, non-null, non-empty body
        // fills the adapter. An error code, a null or empty body, or a failure shows the empty
        // state instead, and the loading view is hidden in every case.
        radioService.getRadioShows(currentRadioId).enqueue(new Callback<List<Show>>() {
            @Override
            public void onResponse(Call<List<Show>> call, Response<List<Show>> response) {
                if(response.isSuccessful() && response.body() != null && !response.body().isEmpty())
                    showsAdapter.add(response.body());
                else
                    emptyState.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<Show>> call, Throwable t) {
                emptyState.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Title, cover, progress, queue, video and duration events need no change in this screen and
     * are ignored.
     */
    @Override
    public void onTitleChange(@NonNull String title) {}

    @Override
    public void onCoverChange(@NonNull String cover) {}

    @Override
    public void onProgress(long currentPosition) {}

    @Override
    public void onMetadataChange(@NonNull MediaMetadataCompat metadata) {
        // Repeated metadata for the same item leaves the id and listeners as they are.
        if(currentRadioId.equals(metadata.getDescription().getMediaId()))
            return;

        currentRadioId = metadata.getDescription().getMediaId();
        // Attaching the share listener here enables sharing even when the playback state carried
        // no extras.
        btnShare.setOnClickListener(onShareCLick);

    }

    @Override
    public void onPlaybackStateChange(@NonNull PlaybackStateCompat state) {
        setupActionButton(state);
    }

    @Override
    public void onQueueChange(@NonNull List<PlayableModel> queue) {}

    @Override
    public void releaseVideo() {}

    @Override
    public void onDurationChange(long duration) {}

}
