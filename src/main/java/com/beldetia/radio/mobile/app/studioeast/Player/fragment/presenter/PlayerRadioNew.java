/*
 * Drives a radio station player screen. It copies media-session metadata and playback state into
 * the bound views, and on each metadata change it fetches the station's details to decide whether
 * to show a live-video button and an embedded live chat. Video plays in a fragment added to the
 * queue container after audio is stopped, and that fragment's listener keeps the isPlayingVideo
 * and isVideoFullScreen flags that hideQueue reads. Because every view callback uses binding,
 * onCreateView must run before onViewCreated and before any media callback. onViewCreated then
 * builds the chat fragment, requests the player state and checks for a pending video.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.fragment.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.SvaraMediaPlayer;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.Video.VideoPlayer;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.socket.LiveChat;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.Player.fragment.LiveChatFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.fragment.PlayerFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.fragment.VideoFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.PlayerFragmentRequest;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioApp;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioService;
import com.beldetia.radio.mobile.app.studioeast.databinding.LayoutPlayerRadioChatBinding;
import com.beldetia.radio.mobile.app.studioeast.dialog.SleepTimerPopup;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.share.Share;

import java.util.List;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayerRadioNew extends BasePlayerPresenter {
    LayoutPlayerRadioChatBinding binding;
    private LiveChatFragment liveChatFragment;
    private boolean isPlayingVideo = false;
    private boolean isVideoFullScreen = false;
    /**
     * Only the four-argument constructor sets this, and checkVideoPlaying reads it only when
     * showType is SHOW_TYPE_VIDEO.
     */
    private String videoUrl = "";
    /**
     * Starts false, so the chat frame stays empty until a station-detail reply enables it in
     * setupChatButton.
     */
    private boolean isChatEnable = false;

    public PlayerRadioNew(Context context, int showType, PlayerFragmentRequest listener) {
        super(context, listener);
        this.showType = showType;
    }

    public PlayerRadioNew(Context context, int showType, String videoUrl, PlayerFragmentRequest listener) {
        super(context, listener);
        this.showType = showType;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onDestroy() {
        // The chat fragment is destroyed and released before the superclass tears down shared
        // state.
        if (liveChatFragment != null) {
            liveChatFragment.onDestroy();
            liveChatFragment = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = LayoutPlayerRadioChatBinding.inflate(inflater, container, false);
        FontHelper.Bold(context, binding.tvLiveChat);
        FontHelper.Bold(context, binding.tvName);
        FontHelper.Bold(context, binding.tvCity);
        // The back button hides the whole player through the hosting activity.
        binding.btnBack.setOnClickListener(view -> playerRequest.requestBaseActivity().forceHidePlayer());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.btnPlay.setOnClickListener(onPlayPauseClick);
        binding.btnTimer.setOnClickListener(v -> SleepTimerPopup.newInstance(sleepTimerPopupListener).show(playerRequest.requestBaseActivity().getSupportFragmentManager(), "timer"));
        // Built here but attached to the chat frame only by showChatFragment, once a server reply
        // enables chat; it is keyed on the id playing at view creation.
        liveChatFragment = LiveChatFragment.newInstance(playerRequest.getPlayingId(), playerRequest, this);
        // Requests the current player state now that listeners are set and binding exists.
        playerRequest.requestPlayerState();
        checkVideoPlaying();
    }

    /**
     * SHOW_TYPE_VIDEO plays the URL given to the constructor. Otherwise an existing video is resumed
     * with an empty URL, and only when VideoPlayer reports one is available.
     */
    private void checkVideoPlaying() {
        // opened directly as a radio video
        if (showType == PlayerFragment.SHOW_TYPE_VIDEO) {
            showVideo(videoUrl);
        } else if (VideoPlayer.isVideoAvailable()) {
            showVideo("");
        }

    }

    @Override
    public void hideQueue() {
        // While the video is full screen, a back press only minimizes it through the video
        // singleton's listener and returns. If that lookup throws, the trace is printed and the
        // check below still runs.
        if (isVideoFullScreen) {
            isVideoFullScreen = false;
            try {
                VideoPlayer.getInstance(null, null).videoPlayerListener.minimize();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // With a windowed video showing, back hides the whole player; in any other case nothing
        // happens.
        if (isPlayingVideo && VideoPlayer.isVideoAvailable()) {
            playerRequest.requestBaseActivity().forceHidePlayer();
        }
    }

    @Override
    public void showQueue() {

    }

    @Override
    public void onTimer(long millis) {
        binding.tvTimer.setText(Strings.millisToString(millis));
    }

    @Override
    public void onMetadataChange(MediaMetadataCompat metadata) {
        PlayableModel playing = playerRequest.getPlaying();
        // With no playing item, the metadata is ignored and the views keep their previous
        // contents.
        if (playing == null) return;
        // For a video item, the video fragment is opened on a metadata change only when no video
        // is already showing.
        if (playing.isVideo() && !isPlayingVideo) showVideo(playing.getVideoUrl());

        binding.tvOnAir.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        // The playing item's lines must hold at least two entries: index 0 fills the name and
        // index 1 the city.
        binding.tvName.setText(playing.getLines().get(0));
        binding.tvName.setSelected(true);
        binding.tvCity.setText(playing.getLines().get(1));
        binding.tvCity.setSelected(true);
        // The share button gets its listener only once metadata has arrived, so it does nothing
        // before that.
        binding.btnShare.setOnClickListener(onShareCLick);
        // Album art carried in the metadata takes priority over loading the item's 300 image.
        loadCover(playing, metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART));
        // Every metadata change starts a new station-detail request keyed by the media id, which
        // refreshes the video and chat buttons.
        getRadioDetail(metadata.getDescription().getMediaId());
    }

    @Override
    void setBtnFavorite() {
    }

    @Override
    public void onPlaybackStateChange(PlaybackStateCompat state) {
        if (context == null) return;
        // Buffering swaps the play button for the spinner; INVISIBLE keeps the button's space in
        // the layout.
        if (state.getState() == PlaybackStateCompat.STATE_BUFFERING) {
            binding.btnPlay.setVisibility(View.INVISIBLE);
            binding.buffer.setVisibility(View.VISIBLE);
        } else {
            binding.buffer.setVisibility(View.GONE);
            binding.btnPlay.setVisibility(View.VISIBLE);
            // While playing, the button shows the stop icon, because onPlayPauseClick stops
            // playback in that state.
            if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                binding.btnPlay.setImageResource(R.drawable.ic_player_stop_drop_circle);
            } else {
                binding.btnPlay.setImageResource(R.drawable.ic_player_play_drop_circle);
            }
        }

        // Without extras the timer view keeps its current visibility; extras lacking the
        // sleep-timer key hide it.
        Bundle extras = state.getExtras();
        if (extras == null) return;
        boolean isTimerOn = extras.getBoolean(SvaraMediaPlayer.SLEEP_TIMER_ON, false);
        setupTimerView(isTimerOn);

    }

    @Override
    public void onQueueChange(List<PlayableModel> queue) {

    }

    @Override
    public void onTitleChange(String title) {
        // A null title falls back to the controller's metadata title, so the controller and its
        // metadata must be non-null here.
        if (title == null) {
            MediaControllerCompat controls = playerRequest.getController();
            MediaMetadataCompat metadata = controls.getMetadata();
            binding.tvOnAir.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        } else {
            binding.tvOnAir.setText(title);
        }
    }

    @Override
    public void onCoverChange(String cover) {
        PlayableModel playing = playerRequest.getPlaying();
        // An empty cover with a known playing item falls back to the item's own image. Any other
        // value is loaded by Glide as given, so cover must not be null.
        if (cover.isEmpty() && playing != null) {
            loadCover(playing, null);
        } else {
            Glide.with(binding.imgCover)
                    .load(cover)
                    .into(binding.imgCover);
        }
    }


    @Override
    public void onDurationChange(long duration) {

    }

    @Override
    public void onProgress(long progress) {

    }

    @Override
    void setupTimerView(boolean visibility) {
        binding.tvTimer.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    private void loadCover(PlayableModel playing, Bitmap bitmap) {
        if (bitmap == null) {
            Glide.with(context).load(playing.getImages().getImage300()).into(binding.imgCover);
        } else {
            binding.imgCover.setImageBitmap(bitmap);
        }
    }

    private void getRadioDetail(String mediaId) {
        RadioService service = ServiceGenerator.createServiceWithAuth(RadioService.class, this.context);
        Call<RadioApp> call = service.getRadioApp(mediaId);
        call.enqueue(new Callback<RadioApp>() {
            @Override
            public void onResponse(Call<RadioApp> call, Response<RadioApp> response) {
                // An unsuccessful reply, an empty body or a failed call leaves both buttons as
                // they were.
                if (response.isSuccessful() && response.body() != null) {
                    setupVideoButton(response.body());
                    setupChatButton(response.body());
                }
            }

            @Override
            public void onFailure(Call<RadioApp> call, Throwable t) {

            }
        });
    }

    private void setupVideoButton(RadioApp radioApp) {
        // A livevideo value of five characters or fewer counts as absent, so "abc" hides the
        // button and clears its listener, while a full URL shows it.
        if (radioApp.getLivevideo() == null || radioApp.getLivevideo().length() <= 5) {
            binding.btnLiveVisual.setVisibility(View.GONE);
            binding.btnLiveVisual.setOnClickListener(null);
        } else {
            binding.btnLiveVisual.setVisibility(View.VISIBLE);
            // The click plays the URL from the reply that set this listener; a later reply
            // replaces it.
            binding.btnLiveVisual.setOnClickListener(view -> showVideo(radioApp.getLivevideo()));
        }
    }

    /**
     * Passed to every VideoFragment this presenter adds, and it is the only place the flags are
     * cleared when the video ends.
     */
    private final VideoFragment.VideoFragmentListener videoFragmentListener = new VideoFragment.VideoFragmentListener() {
        @Override
        public void onVideoStopped() {
            isVideoFullScreen = false;
            isPlayingVideo = false;
            // Clearing isPlayingVideo first makes setQueueState set isQueueShowing to false.
            setQueueState();
            // If the playing item is itself a video, closing the video also triggers a back press.
            // getPlaying must be non-null here, and the SHOW_TYPE_VIDEO hide below can fire as
            // well.
            if (playerRequest.getPlaying().isVideo()) {
                playerRequest.requestBaseActivity().onBackPressed();
            }
            if (showType == PlayerFragment.SHOW_TYPE_VIDEO)
                playerRequest.requestBaseActivity().forceHidePlayer();

        }

        @Override
        public void onVideoFullScreen() {
            isVideoFullScreen = true;
        }

        @Override
        public void onVideoMinimize() {
            isVideoFullScreen = false;
        }
    };

    private void showVideo(String videoUrl) {
        // The flags are set before the fragment exists, so hideQueue and onMetadataChange already
        // treat the video as showing.
        isPlayingVideo = true;
        setQueueState();
        // Audio playback is stopped through the transport controls before the video fragment is
        // added.
        playerRequest.getController().getTransportControls().stop();
        // The fragment is added, not swapped in, to the queue container with the LiveChat
        // singleton, the playing id, the URL and the shared listener.
        playerRequest.requestBaseActivity().getSupportFragmentManager().beginTransaction().add(R.id.queueContainer,
                VideoFragment.newInstance(LiveChat.getInstance(), playerRequest.getPlayingId(), videoUrl, playerRequest, videoFragmentListener)
        ).commit();
    }

    private void setQueueState() {
        // The inherited isQueueShowing flag simply mirrors whether a video is showing.
        isQueueShowing = isPlayingVideo;
    }

    @Override
    public void releaseVideo() {

    }

    private void showChatFragment() {
        // Chat needs both the server's permission and the fragment from onViewCreated; replace
        // keeps a single chat fragment in the frame and plays the slide-in animation.
        if (isChatEnable && liveChatFragment != null) {
            playerRequest.requestBaseActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.live_chat_in, R.anim.fragment_nothing)
                    .replace(binding.frameLiveChat.getId(), liveChatFragment)
                    .commit();
        }
    }

    private void setupChatButton(RadioApp radioApp) {
        if (context == null) return;

        // A null enableChat skips everything, leaving the flag and the frame untouched. Unknown
        // values keep the previous flag but still call showChatFragment.
        if (radioApp.getEnableChat() != null) {
            switch (radioApp.getEnableChat()) {
                case "off":
                    isChatEnable = false;
                    break;
                case "all":
                    isChatEnable = true;
                    break;
                case "appOnly":
                    // For "appOnly", chat is on when the reply names no app or no app id, or when
                    // the id equals the logged-in app user's id.
                    isChatEnable = radioApp.getApps() == null
                            || radioApp.getApps().getId() == null
                            || radioApp.getApps().getId().equals(AuthenticationUtils.getLoggeInAppUserId(context));
                    break;
            }
            showChatFragment();
        }
    }

    /**
     * Set by both constructors; SHOW_TYPE_VIDEO makes checkVideoPlaying play the constructor's
     * URL.
     */
    private int showType;

    //Listener
    private final View.OnClickListener onPlayPauseClick = v -> {
        // Taps before a controller exists are ignored. Only STATE_PLAYING leads to stop, while any
        // other state, buffering included, calls play.
        if (playerRequest.getController() == null) return;
        if (playerRequest.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
            playerRequest.getController().getTransportControls().stop();
        } else {
            playerRequest.getController().getTransportControls().play();
        }
    };

    private final View.OnClickListener onShareCLick = v -> {
        // Guests are sent to login instead of sharing.
        if (AuthenticationUtils.isGuest(playerRequest.requestBaseActivity())) {
            AuthenticationUtils.goLogin(playerRequest.requestBaseActivity());
        } else {
            if (playerRequest.getPlaying() == null) return;
            MediaControllerCompat controls = playerRequest.getController();
            MediaMetadataCompat metadata = controls.getMetadata();
            String type = playerRequest.getPlaying().getContentTypeString();
            String title = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
            String id = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The text is the type's share reason plus the title, a newline, then the base share
            // URL with type, id and app source; for type "T" and id "42" the link ends in "T/42?"
            // followed by the source.
            sendIntent.putExtra(Intent.EXTRA_TEXT, Util.getShareReason(type) + title + "\n" + AuthenticationUtils.getBaseShareUrl() + type + "/" + id + "?" + Share.getAppSource(context));
            sendIntent.setType("text/plain");
            playerRequest.requestBaseActivity().startActivity(sendIntent);
        }

    };
}
