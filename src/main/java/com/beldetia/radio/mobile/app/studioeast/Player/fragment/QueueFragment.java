/*
 * Shows the play queue under a header with the current track's cover, title and artist, plus an
 * optional banner ad. The host activity must implement PlayerFragmentRequest. The fragment
 * registers itself as a SvaraPlayerListener on it and reacts only to metadata, cover and queue
 * changes, leaving the other callbacks empty. The adapter is built and filled with the current
 * queue in onCreate, before any view exists, and onCreateView attaches it. The header is first
 * filled from the activity's current playable, then refreshed by metadata and cover callbacks.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.fragment;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.adapter.QueueAdapter;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.PlayerFragmentRequest;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.SvaraPlayerListener;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.admob.AdmobHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

import java.util.List;

public class QueueFragment extends Fragment implements SvaraPlayerListener {

    /**
     * Bound in onCreateView; player callbacks can arrive earlier because the listener is
     * registered in onCreate, which is why loadCover checks imgCover.
     */
    RecyclerView rvQueue;
    ImageView imgCover;
    TextView tvTitle, tvArtist, tvQueque, tvPlaylist, tvTrack;
    View btnOption, btnBack;
    AdView adView;

    private PlayerFragmentRequest playerRequest;
    /**
     * Created and filled in onCreate so it already holds the queue when the RecyclerView attaches
     * it.
     */
    QueueAdapter queueAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // A wrong activity type is rethrown with a readable message; a null activity returns
            // early, leaving the adapter unset.
            playerRequest = (PlayerFragmentRequest) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(BaseActivity.class.getSimpleName() + " must implement PlayerFragmentRequest ");
        }

        if ( playerRequest == null) return;

        queueAdapter = new QueueAdapter(playerRequest);
        queueAdapter.add(playerRequest.getQueue());
        // Registered for player callbacks until onDestroy removes it.
        playerRequest.addSvaraPlayerListener(this);
    }

    @Override
    public void onDestroy() {
        playerRequest.removeSvaraPlayerListener(this);
        // Releases the banner's resources along with the fragment.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_queue, container, false);

        rvQueue = (RecyclerView) view.findViewById(R.id.rvQueue);
        imgCover = (ImageView) view.findViewById(R.id.imgCover);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvArtist = (TextView) view.findViewById(R.id.tvArtist);
        btnOption = view.findViewById(R.id.btnOption);
        btnBack = view.findViewById(R.id.btnBack);
        adView = (AdView) view.findViewById(R.id.adView);

        // The three section headers are set in bold through FontHelper.
        tvQueque = (TextView) view.findViewById(R.id.txtQueque);
        FontHelper.Bold(view.getContext(),tvQueque);
        tvPlaylist = (TextView) view.findViewById(R.id.tvNowPlaying);
        FontHelper.Bold(view.getContext(),tvPlaylist);
        tvTrack = (TextView) view.findViewById(R.id.tvNextTrack);
        FontHelper.Bold(view.getContext(),tvTrack);

        // Loads an ad unless the app settings disable the queue ad unit, in which case the banner
        // is hidden.
        if (!SettingUtil.getAppSettings().getFeatures().getDisableAdMobByUnit().isUnitQueue()) {
            AdmobHelper.getAds(adView);
        }else {
            adView.setVisibility(View.GONE);
        }

        // Fills the header before any metadata callback arrives; if nothing is playing, the
        // layout's defaults stay.
        requestCurrentPlaying();

        rvQueue.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvQueue.setAdapter(queueAdapter);
        // Nested scrolling is turned off so the list does not scroll on its own inside a scrolling
        // parent.
        rvQueue.setNestedScrollingEnabled(false);

        btnBack.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });

        return view;
    }

    private void requestCurrentPlaying() {

        PlayableModel playableModel = playerRequest.getPlaying();

        if ( playableModel == null) return;

        PlaceholderUtil.into(imgCover.getContext(), playableModel.getImages().getPlaceholder()
                , playableModel.getImages().getImage300(), imgCover);

        tvTitle.setText(playableModel.getLines().get(0));
        tvArtist.setText(playableModel.getLines().get(1));
        btnOption.setOnClickListener(v -> {
            // getPlaying is read again at click time, so the option menu acts on whatever is
            // playing then, not on the model captured above.
            playerRequest.getPlaying().onLongClick(playerRequest.requestBaseActivity());
        });
    }

    @Override
    public void onMetadataChange(MediaMetadataCompat metadata) {
        // The metadata's art URI, title and artist replace the header, and the option button is
        // rebound.
        loadCover(metadata.getString(MediaMetadataCompat.METADATA_KEY_ART_URI));
        tvTitle.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        tvArtist.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        btnOption.setOnClickListener(v -> {
            playerRequest.getPlaying().onLongClick(playerRequest.requestBaseActivity());
        });
    }

    @Override
    public void onPlaybackStateChange(PlaybackStateCompat state) {

    }

    @Override
    public void onDurationChange(long duration) {

    }

    @Override
    public void onProgress(long currentPosition) {

    }

    @Override
    public void onTitleChange(String title) {

    }

    @Override
    public void onQueueChange(List<PlayableModel> queue) {
        // Clearing before adding makes the list match the new queue exactly instead of appending
        // to the old one.
        queueAdapter.clearAll();
        queueAdapter.add(queue);
    }

    @Override
    public void releaseVideo() {

    }

    @Override
    public void onCoverChange(String cover) {
        loadCover(cover);
    }

    private void loadCover(String cover) {

        // Skips loading when the view has not been bound yet.
        if (imgCover == null) return;

        Glide
                .with(imgCover)
                .load(cover)
                .into(imgCover);
    }
}
