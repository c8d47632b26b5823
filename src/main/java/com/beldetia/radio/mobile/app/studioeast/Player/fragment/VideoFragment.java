/*
 * Shows a live video stream with a tap-toggled control overlay and a live chat panel with
 * mentions. onCreate attaches to the VideoPlayer and to a LiveChat, either the one passed in or a
 * new one. onCreateView binds the chat, announcement and participant lists to that LiveChat's
 * adapters. onViewCreated attaches the player view and prepares the stream unless it is already
 * buffering or ready, then fetches the user's roles and, after a delay, the radio's chat settings,
 * which decide whether the chat socket opens. Player callbacks drive the play/pause icon, the
 * buffering view, START/STOP reports and retries, while stop, minimize and full screen swap or
 * remove the fragment held in the activity's queueContainer.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.fragment;

import static com.google.android.exoplayer2.Player.STATE_BUFFERING;
import static com.google.android.exoplayer2.Player.STATE_ENDED;
import static com.google.android.exoplayer2.Player.STATE_READY;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.gson.Gson;
import com.linkedin.android.spyglass.suggestions.interfaces.Suggestible;
import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.beldetia.radio.mobile.app.studioeast.Player.Gui.ChatRestrictionNotifFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.ChatModel;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.MessageChatObject;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.Video.VideoPlayer;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.socket.LiveChat;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.PlayerFragmentRequest;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.AccountCurrentRolesRadio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioApp;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioService;
import com.beldetia.radio.mobile.app.studioeast.dialog.PinnedMessageDialog;
import com.beldetia.radio.mobile.app.studioeast.helper.share.Share;

import java.util.Collections;
import java.util.List;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoFragment extends Fragment implements LiveChat.LiveChatListener, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager {
    private ImageView btnPlayPause, imgCover, imgRadio;
    /**
     * Supplies the host activity, the playing item and the media controller; every method below
     * reads it without a null check, so it must be set before onCreate.
     */
    PlayerFragmentRequest playerRequest;
    VideoPlayer videoPlayer;
    StyledPlayerView playerView;
    private View controller, dropColor, buffer, titleContainer,
            containerParticipants, containerPinnedChat, frameChatBox, notifyRestriction, loading, noContent;

    private RecyclerView rvChat;
    private Call<List<Account>> participantsCall;
    private LiveChat liveChat;
    private MentionsEditText etChat;
    private WordTokenizerConfig tokenizerConfig;
    private TextView tvName, tvCity, tvPinnedChat;
    /**
     * Bucket name returned from onQueryReceived and passed along with each suggestions result.
     */
    private static final String BUCKET = "people-network";
    /**
     * Tracks whether the overlay is shown, so hideController and showController skip their
     * animations when the overlay is already in the requested state.
     */
    private boolean isControllerShow = true;
    String currentRadioId;
    /**
     * Set from the role response in getUserStatus; it decides whether tapping the pinned chat
     * opens the pinned-message dialog and is forwarded to LiveChat.
     */
    private  boolean isRadioEditor = false;
    /**
     * isChatBlock stops initChat from opening the socket when chat is off; isSendChatBlock keeps
     * onShowFrameChatBox from showing the input in read-only mode.
     */
    private Boolean isChatBlock = false, isSendChatBlock = false;
    /**
     * The arguments are written straight into fields rather than into an arguments bundle, as the
     * request, LiveChat and listener fit in no Bundle. They exist only on this instance, so a
     * fragment that the system recreates has them null and removes itself in onCreate.
     */
    public static VideoFragment newInstance(LiveChat liveChat, String currentRadioId, String url, PlayerFragmentRequest playerRequest, VideoFragmentListener videoFragmentListener) {
        VideoFragment videoFragment = new VideoFragment();
        videoFragment.url = url;
        videoFragment.playerRequest = playerRequest;
        videoFragment.videoFragmentListener = videoFragmentListener;
        videoFragment.currentRadioId = currentRadioId;
        videoFragment.liveChat = liveChat;
        return videoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here leaves videoPlayer and liveChat unset, which is why onDestroy checks both
        // for null.
        if (playerRequest == null) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            return;
        }
        // videoPlayerListener receives minimize and stop requests from the player, and
        // videoListener receives ExoPlayer state changes; onDestroy removes videoListener again.
        videoPlayer = VideoPlayer.getInstance(getContext(), videoPlayerListener);
        videoPlayer.addPlayerListener(videoListener);
        // Kept in a field because onCreateView builds a new WordTokenizer from it for each view it
        // creates.
        tokenizerConfig = new WordTokenizerConfig.Builder()
                .setThreshold(40)
                .build();
        // A LiveChat passed in already holds chat state, so it only gains this fragment as an
        // extra listener and re-requests the pinned chat; otherwise a new LiveChat is created with
        // this fragment as its listener.
        if (liveChat == null) {
            liveChat = new LiveChat(playerRequest.requestBaseActivity(), this);
        }else {
            liveChat.addLiveChatListener(this);
            liveChat.requestPinnedChat(currentRadioId);
        }
    }

    /**
     * Also handed to VideoFullScreenFragment in startFullScreen, so a minimize or stop raised from
     * full screen comes back through these methods.
     */
    private VideoPlayer.VideoPlayerListener videoPlayerListener = new VideoPlayer.VideoPlayerListener() {
        @Override
        public void showFullScreen() {

        }

        @Override
        public void minimize() {
            videoFragmentListener.onVideoMinimize();
            playerRequest.requestBaseActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            playerRequest.requestBaseActivity().showSystemUI();
            playerView.setPlayer(videoPlayer.getPlayer());
            try {
                playerRequest.requestBaseActivity().getSupportFragmentManager().beginTransaction().replace(R.id.queueContainer, VideoFragment.this).commit();
            } catch (Exception ex) {

            }
        }

        @Override
        public void onStop() {
            playerRequest.requestBaseActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            playerRequest.requestBaseActivity().showSystemUI();
            stop();
        }
    };

    /**
     * Play-when-ready changes only switch the icon; playback state changes handle buffering,
     * reports and the overlay; each playback error goes to retry.
     */
    Player.Listener videoListener = new Player.Listener() {
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
            setVideoState(playWhenReady);
        }

        @Override
        public void onPlaybackStateChanged(int state) {

            Player.Listener.super.onPlaybackStateChanged(state);
            setVideoState(state);

        }

        @Override
        public void onPlayerError(PlaybackException error) {
            Player.Listener.super.onPlayerError(error);
            retry();
        }
    };

    /**
     * Error retries left. retry decrements it and each READY state resets it to 5. Starting from
     * 5, five errors in a row each re-prepare the player, dropping the count to 0, and the sixth
     * error without an intervening READY calls stop.
     */
    int retryCount = 5;
    /**
     * Stream address passed to preparePlayer when onViewCreated finds the player neither buffering
     * nor ready.
     */
    String url;

    @Override
    public void onDestroyView() {
        // Async callbacks such as getRadioDetail's and scrollingChat test rvChat for null to
        // detect that the view is gone, so it is cleared here before the views are released.
        rvChat = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Detaching both listeners stops the player and the LiveChat from calling into this
        // fragment, whose views no longer exist.
        if (videoPlayer != null) videoPlayer.removePlayerListener(videoListener);
        if (liveChat != null) liveChat.removeLiveChatListener(this);
        super.onDestroy();
    }

    /**
     * Holds only the pending auto-hide runnable, so clearing every message in
     * stopAutoHideController cancels just that.
     */
    private Handler handlerController = new Handler();
    private Runnable runnableController = () -> hideController();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_video, container, false);
        playerView = view.findViewById(R.id.playerView);
        btnPlayPause = view.findViewById(R.id.btnPlayPause);
        imgCover = view.findViewById(R.id.imgCover);
        imgRadio = view.findViewById(R.id.imgRadio);
        tvName = view.findViewById(R.id.tvName);
        tvCity = view.findViewById(R.id.tvCity);

        View btnBack = view.findViewById(R.id.btnBack);
        View btnClose = view.findViewById(R.id.btnClose);
        View btnFullScreen = view.findViewById(R.id.btnFullScreen);
        View btnCloseParticipants = view.findViewById(R.id.btnCloseParticipants);
        controller = view.findViewById(R.id.controller);
        dropColor = view.findViewById(R.id.dropColor);
        buffer = view.findViewById(R.id.buffer);
        titleContainer = view.findViewById(R.id.titleContainer);

        // The built-in ExoPlayer controls are turned off; the custom controller, title and
        // dropColor views act as the overlay instead.
        playerView.setUseController(false);
        btnPlayPause.setOnClickListener(onPlayPauseClick);
        dropColor.setOnClickListener(view1 -> showHideController());
        // Back asks the activity to hide the player without stopping playback; close goes through
        // stop, which also stops the player.
        btnBack.setOnClickListener(view1 -> playerRequest.requestBaseActivity().forceHidePlayer());
        btnClose.setOnClickListener(view1 -> {
            stop();
        });

        btnFullScreen.setOnClickListener(view1 -> {
            startFullScreen();
        });

        rvChat = view.findViewById(R.id.rvChat);
        etChat = view.findViewById(R.id.etChat);
        containerParticipants = view.findViewById(R.id.containerParticipants);
        containerPinnedChat = view.findViewById(R.id.containerPinnedChat);
        frameChatBox = view.findViewById(R.id.frameChatBox);
        notifyRestriction = view.findViewById(R.id.notifyRestriction);
        tvPinnedChat = view.findViewById(R.id.tvPinnedChat);
        loading = view.findViewById(R.id.loading);
        noContent = view.findViewById(R.id.noContent);
        View btnSend = view.findViewById(R.id.btnSend);
        RecyclerView rvParticipants = view.findViewById(R.id.rvParticipants);
        RecyclerView rvAnn = view.findViewById(R.id.rvAnn);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Reverse layout puts adapter position 0 at the bottom, which is why scrollingChat scrolls
        // to position 0.
        layoutManager.setReverseLayout(true);
        rvChat.setLayoutManager(layoutManager);
        // The scroll listener is an inner class of the chat adapter, so it is created on that same
        // adapter instance.
        rvChat.addOnScrollListener(liveChat.getChatAdapter().new EndlessScrollListener(layoutManager));
        rvChat.setAdapter(liveChat.getChatAdapter());
        rvChat.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutAnnManager = new LinearLayoutManager(getContext());
        layoutAnnManager.setReverseLayout(true);
        rvAnn.setLayoutManager(layoutAnnManager);
        rvAnn.setAdapter(liveChat.getAnnAdapter());
        rvAnn.setNestedScrollingEnabled(false);

        // Shows the mention suggestions that onReceiveSuggestionsResult adds to the mention
        // adapter.
        rvParticipants.setLayoutManager(new LinearLayoutManager(getContext()));
        rvParticipants.setAdapter(liveChat.getAccountMentionAdapter());

        btnSend.setOnClickListener(onSendClick);
        // The tokenizer splits typed text into query tokens; each token goes to onQueryReceived,
        // and the popup's visibility goes through displaySuggestions and isDisplayingSuggestions.
        etChat.setTokenizer(new WordTokenizer(tokenizerConfig));
        etChat.setQueryTokenReceiver(VideoFragment.this);
        etChat.setSuggestionsVisibilityManager(VideoFragment.this);
        etChat.setHint(getString(R.string.type_a_message));

        btnCloseParticipants.setOnClickListener(view1 -> displaySuggestions(false));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playerView.setPlayer(videoPlayer.getPlayer());
        // Syncs the icon, the buffer view and the reports with the player's current state, since
        // no state callback fires for a state it already holds.
        setVideoState(videoPlayer.isPlaying(), videoPlayer.getPlaybackState());
        // A player that is already buffering or ready (for example, when coming back from full
        // screen) keeps its stream and only schedules the auto-hide; any other state prepares url
        // again.
        switch (videoPlayer.getPlaybackState()) {
            case STATE_BUFFERING:
            case STATE_READY:
                startAutoHideController(2250);
                break;
            default:
                videoPlayer.preparePlayer(getContext(), url);
        }
        // Reads the first two lines of the playing item, so that item must carry at least two
        // lines.
        tvName.setText(playerRequest.getPlaying().getLines().get(0));
        tvCity.setText(playerRequest.getPlaying().getLines().get(1));
        Glide.with(imgCover).load(playerRequest.getPlaying().getImages().getImage300()).into(imgCover);
        Glide.with(imgRadio).load(playerRequest.getPlaying().getImages().getImage150()).into(imgRadio);
        getUserStatus(currentRadioId);
        // Roles are fetched at once, but the radio's chat settings wait for the liveChatInDuration
        // resource delay; the chat socket only opens from that later callback.
        view.postDelayed(()-> getRadioDetail(), requireContext().getResources().getInteger(R.integer.liveChatInDuration));
        // A reused LiveChat already has messages, and initChat returns early in that case, so the
        // loading view is hidden here.
        if (!liveChat.getChatAdapter().getAll().isEmpty()){
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * Full variant used once from onViewCreated. READY resets retries to 5, sends a START report
     * at position 0, shows the player view and schedules auto-hide after 1500 ms. ENDED sends a
     * STOP report with the current position. The icon follows playWhenReady.
     */
    private void setVideoState(boolean playWhenReady, int state) {
        if (state == STATE_READY) {
            retryCount = 5;
            videoPlayer.sendReport(getContext(), "START", 0, playerRequest.getPlaying(), videoPlayer.getPlayer().getDuration());
            playerView.setVisibility(View.VISIBLE);
            startAutoHideController(1500);
        }
        if (state == STATE_BUFFERING) buffer.setVisibility(View.VISIBLE);
        else buffer.setVisibility(View.GONE);
        if (state == STATE_ENDED && videoPlayer.getPlayer() != null) {
            try {
                videoPlayer.sendReport(getContext(), "STOP", videoPlayer.getPlayer().getCurrentPosition(),
                        playerRequest.getPlaying(), videoPlayer.getPlayer().getDuration());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (playWhenReady) btnPlayPause.setImageResource(R.drawable.ic_pause_player);
        else btnPlayPause.setImageResource(R.drawable.ic_play_player);
    }

    /**
     * Icon-only variant for onPlayWhenReadyChanged: pause icon while playback is wanted, play icon
     * otherwise.
     */
    private void setVideoState(boolean playWhenReady) {
        if (playWhenReady) btnPlayPause.setImageResource(R.drawable.ic_pause_player);
        else btnPlayPause.setImageResource(R.drawable.ic_play_player);
    }

    /**
     * Same as the full variant minus the icon. It runs on each playback state callback, so each
     * entry into READY sends another START report and resets the retries.
     */
    private void setVideoState(int state) {
        if (state == STATE_READY) {
            retryCount = 5;
            videoPlayer.sendReport(getContext(), "START", 0, playerRequest.getPlaying(), videoPlayer.getPlayer().getDuration());
            playerView.setVisibility(View.VISIBLE);
            startAutoHideController(1500);
        }
        if (state == STATE_BUFFERING) buffer.setVisibility(View.VISIBLE);
        else buffer.setVisibility(View.GONE);
        if (state == STATE_ENDED && videoPlayer.getPlayer() != null) {
            try {
                videoPlayer.sendReport(getContext(), "STOP", videoPlayer.getPlayer().getCurrentPosition(),
                        playerRequest.getPlaying(), videoPlayer.getPlayer().getDuration());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the overlay with a 300 ms duration; auto-hide restarts only when asked and the video
     * is playing.
     */
    void showController(boolean beginAutoHide) {
        showController(300, beginAutoHide);
    }

    private void showController() {
        showController(300, true);
    }

    private View.OnClickListener onShareCLick = view -> {
        if (playerRequest.getPlaying() == null) return;
        MediaMetadataCompat mediaMetadataCompat = playerRequest.getController().getMetadata();
        String type = playerRequest.getPlaying().getContentTypeString();
        String title = mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
        String id = mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                Util.getShareReason(type) + title + "\n" +
                        AuthenticationUtils.getBaseShareUrl() + type + "/" + id + "?" + Share.getAppSource(getContext())
        );
        sendIntent.setType("text/plain");
        playerRequest.requestBaseActivity().startActivity(sendIntent);
    };

    private View.OnClickListener onPlayPauseClick = view -> {
        // Only commands the player; the icon changes later, when videoListener gets
        // onPlayWhenReadyChanged.
        if (videoPlayer.isPlaying()) videoPlayer.pause();
        else videoPlayer.play();
    };


    private void showHideController() {
        // Cancels any pending auto-hide first, so a timer can't hide the overlay just after a tap
        // toggled it; showController then schedules a fresh one if playing.
        stopAutoHideController();
        if (isControllerShow) hideController();
        else showController();
    }

    private void hideController() {
        if (isControllerShow) {

            // dropColor is null until onCreateView has run, so nothing is animated before the
            // views exist.
            if (dropColor != null) {
                // The flag flips before the 300 ms animations start, so a second call during the
                // fade does nothing. The views become GONE only at animation end, so they stop
                // taking taps after they finish fading.
                isControllerShow = false;
                dropColor.animate().alpha(0).setDuration(300);
                controller.animate().alpha(0).translationY(10).setDuration(300).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        controller.setVisibility(View.GONE);
                    }
                });
                titleContainer.animate().alpha(0).translationY(-30).setDuration(300).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        titleContainer.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    private void showController(long duration, boolean beginAutoHide) {
        // The auto-hide timer restarts even if the overlay is already shown, which pushes the hide
        // 2250 ms further out.
        if (beginAutoHide && videoPlayer.isPlaying()) startAutoHideController(2250);
        if (!isControllerShow && dropColor != null) {
            isControllerShow = true;
            // Views are made VISIBLE before fading in, because hideController left them GONE.
            controller.setVisibility(View.VISIBLE);
            titleContainer.setVisibility(View.VISIBLE);
            dropColor.animate().alpha(1).setDuration(300);
            // A ViewPropertyAnimator keeps its listener for later animations until it is replaced,
            // so this listener replaces the hide listener; otherwise the end of this fade-in would
            // set the views GONE again.
            controller.animate().alpha(1).translationY(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    controller.setVisibility(View.VISIBLE);
                }
            });
            titleContainer.animate().alpha(1).translationY(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    titleContainer.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Any earlier timer is cleared first; a paused video gets no timer, so its overlay stays up.
     */
    public void startAutoHideController(long duration) {
        stopAutoHideController();
        if (videoPlayer.isPlaying()) {
            handlerController.postDelayed(runnableController, duration);
        }
    }

    void stopAutoHideController() {
        handlerController.removeCallbacksAndMessages(null);
    }

    /**
     * Sends a STOP report with the current position, logging any exception such as one from a
     * missing player. Then it removes whatever fragment sits in queueContainer, whether this one
     * or the full-screen one. If no fragment is found, or the lookup throws, it returns before
     * stopping the player or notifying the listener.
     */
    private void stop() {
        if (videoPlayer != null) {
            try {
                videoPlayer.sendReport(getContext(), "STOP", videoPlayer.getPlayer().getCurrentPosition(),
                        playerRequest.getPlaying(), videoPlayer.getPlayer().getDuration());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Fragment video = null;
        try {
            video = playerRequest.requestBaseActivity().getSupportFragmentManager().findFragmentById(R.id.queueContainer);
        } catch (Exception e) {

        }
        if (video == null) return;
        playerRequest.requestBaseActivity().getSupportFragmentManager().beginTransaction().remove(video).commit();
        videoPlayer.stop();
        videoFragmentListener.onVideoStopped();
    }

    /**
     * The listener is notified before the swap. The full-screen fragment gets videoPlayerListener
     * so that it can minimize back here, and the player is detached from this view so that only
     * one view renders it. Exceptions are swallowed.
     */
    private void startFullScreen() {
        try {
            videoFragmentListener.onVideoFullScreen();
            playerRequest.requestBaseActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.queueContainer, VideoFullScreenFragment.newInstance(playerRequest, videoPlayerListener))
                    .commit();
            playerView.setPlayer(null);
        } catch (Exception e) {

        }
    }

    VideoFragmentListener videoFragmentListener;

    /**
     * Lets the host react when the video is minimized, goes full screen or is stopped.
     */
    public interface VideoFragmentListener {
        void onVideoMinimize();

        void onVideoFullScreen();

        void onVideoStopped();
    }

    @Override
    public void onUpdatePinnedChat(String pinnedChat) {
        containerPinnedChat.setVisibility(View.VISIBLE);
        tvPinnedChat.setText(pinnedChat);
    }

    @Override
    public void onSetPinnedChatListener(ChatModel chatModel) {
        // isRadioEditor is read at click time, so a role response that arrives after this listener
        // is set still takes effect.
        containerPinnedChat.setOnClickListener(view -> {
            if (isRadioEditor){
                PinnedMessageDialog pinnedMessageDialog = PinnedMessageDialog.newInstance(Parcels.wrap(ChatModel.class,chatModel), null);
                pinnedMessageDialog.show(playerRequest.requestBaseActivity().getSupportFragmentManager(), "dialog");
            }
        });
    }

    @Override
    public void onDeletePinnedChat() {
        containerPinnedChat.setVisibility(View.GONE);
        // Clears the click listener as well, so a hidden pinned chat can't open the dialog.
        containerPinnedChat.setOnClickListener(null);
    }

    @Override
    public void onShowFrameChatBox() {
        // Read-only mode keeps the input hidden even when LiveChat asks to show it.
        if (!isSendChatBlock) {
            frameChatBox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void scrollingChat() {
        if (rvChat == null) return;
        // Shows position 0, the newest end of this reversed list, only when the user is within 200
        // px of the end of the scroll range. Example: range 5000, extent 1200 and offset 3700 give
        // 5000 - 4900 = 100, which is under 200, so it scrolls; an offset of 3000 gives 800 and
        // leaves the reader in place.
        final int lastItem = rvChat.computeVerticalScrollExtent() + rvChat.computeVerticalScrollOffset();
        final boolean reachedBottom = rvChat.computeVerticalScrollRange() - lastItem < 200;
        if (reachedBottom) {
            rvChat.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onReplayClick(String username) {
        Editable text = etChat.getText();
        // Adds a space before the mention only if text already exists. For username "ana", the
        // span covers "@ana", indices 0 to 4 (length + 1 for the '@'). A trailing space follows,
        // and the cursor moves to the end.
        if (text.length() > 0) text.append(" ");
        SpannableString mention = new SpannableString("@" + username);
        mention.setSpan(new ForegroundColorSpan(Color.rgb(46, 141, 215)), 0, username.length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(mention);
        text.append(" ");
        etChat.setText(text);
        etChat.setSelection(etChat.getText().length());
    }

    @Override
    public void onParticipantsClick(Account model) {
        // Inserts the account as a mention token through the mentions library rather than as plain
        // text.
        etChat.insertMention(model);
    }

    @Override
    public void onChatLoaded(boolean hasContent) {
        // Null until onCreateView binds it, so a load finishing before the view exists is ignored.
        if (loading == null) return;
        loading.setVisibility(View.GONE);
        if (!hasContent){
            noContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMessage() {
        noContent.setVisibility(View.GONE);
    }

    private void initChat(){
        // A list that already has messages belongs to a reused LiveChat and is left as is.
        // Otherwise both adapters and the pinned chat are cleared and any socket is closed. A new
        // socket opens only when the restriction settings did not block chat.
        if (!liveChat.getChatAdapter().getAll().isEmpty()) return;
        liveChat.getChatAdapter().clearAll();
        liveChat.getAnnAdapter().clearAll();
        onDeletePinnedChat();
        liveChat.disconnectSocket();
        if (isChatBlock) return;
        liveChat.initSocket(currentRadioId);

    }

    private View.OnClickListener onSendClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getContext() == null)
                return;
            // Empty input is ignored; guests are sent to login and their text stays in the box.
            if (etChat.getText().length() < 1) return;
            if (AuthenticationUtils.isGuest(getContext())) {
                AuthenticationUtils.goLogin(playerRequest.requestBaseActivity());
            } else {
                liveChat.sendMessage(etChat.getText().toString());
                etChat.setText("");
                noContent.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onDeleteChat(MessageChatObject message) {

    }

    @Override
    public void onNotifyChatters(String message) {

    }

    @Override
    public void onUpdateChat(MessageChatObject messageChatObject) {

    }

    @Override
    public void onReceiveSuggestionsResult(SuggestionsResult result, String bucket) {
        // onQueryReceived already cleared the adapter, so these results replace the old list. A
        // null list adds nothing and hides the popup, as an empty list does.
        List<? extends Suggestible> suggestions = result.getSuggestions();
        if (result.getSuggestions() != null)
            liveChat.getAccountMentionAdapter().add((List<Account>) result.getSuggestions());
        boolean hasSuggestions = (suggestions != null && suggestions.size() > 0);
        displaySuggestions(hasSuggestions);
    }

    @Override
    public void displaySuggestions(boolean display) {
        if (display) {
            containerParticipants.setVisibility(View.VISIBLE);
        } else {
            containerParticipants.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isDisplayingSuggestions() {
        return containerParticipants.getVisibility() == View.VISIBLE;
    }

    @Override
    public List<String> onQueryReceived(final QueryToken queryToken) {
            liveChat.getAccountMentionAdapter().clearAll();
            if (participantsCall != null) participantsCall.cancel();
            List<String> buckets = Collections.singletonList(BUCKET);
            RadioService radioService = ServiceGenerator.createServiceWithAuth(RadioService.class, getContext());
            Call<List<Account>> call = radioService.getRoomParticipants(playerRequest.getPlayingId(), queryToken.getKeywords());
            participantsCall = call;
            call.enqueue(new Callback<List<Account>>() {
                @Override
                public void onResponse(Call<List<Account>> call, Response<List<Account>> response) {
                    List<Account> configList = response.body();
                    Log.e("onQueryReceived", "onResponse: " + new Gson().toJson(response.body()));
                    SuggestionsResult result = new SuggestionsResult(queryToken, configList);
                    onReceiveSuggestionsResult(result, BUCKET);
                }

                @Override
                public void onFailure(Call<List<Account>> call, Throwable t) {

                }
            });
            return buckets;
    }

    /**
     * Runs after the delay from onViewCreated; responses arriving after the view is destroyed are
     * dropped via the rvChat check. A successful response applies the restrictions before
     * initChat, so isChatBlock is already set when the socket would open. A successful response
     * with no body returns before initChat, while an error response or a network failure opens
     * chat unrestricted.
     */
    private void getRadioDetail(){
        RadioService radioService = ServiceGenerator.createServiceWithAuth(RadioService.class, getContext());
        Call<RadioApp> call = radioService.getRadioApp(currentRadioId);
        call.enqueue(new Callback<RadioApp>() {
            @Override
            public void onResponse(Call<RadioApp> call, Response<RadioApp> response) {
                if (rvChat == null) return;
                if (response.isSuccessful()){
                    RadioApp radioApp = response.body();
                    if (radioApp == null) return;
                    setUpRestrictionChat(radioApp);
                }
                initChat();
            }

            @Override
            public void onFailure(Call<RadioApp> call, Throwable t) {
                if (rvChat == null) return;
                initChat();
            }
        });
    }

    /**
     * "off" blocks chat with no notice. "appOnly" does nothing for users of the radio's own app;
     * for other users, a read setting of "readOnly" or "off" applies that restriction with a
     * notice naming the app. Missing settings, app data or app id, and any other value, leave chat
     * as it is.
     */
    private void setUpRestrictionChat(RadioApp radioApp){
        if (getContext() == null) return;
        if (radioApp.getEnableChat() != null){
            switch (radioApp.getEnableChat()){
                case "off":
                    doOffRestriction();
                    break;
                case "appOnly":
                    if (radioApp.getEnableChatRead() == null) return;
                    if(radioApp.getApps() == null) return;
                    if(radioApp.getApps().getId()== null) return;
                    if (radioApp.getApps().getId().equals(AuthenticationUtils.getLoggeInAppUserId(getContext())))return;
                    switch (radioApp.getEnableChatRead()){
                        case "readOnly":
                            doReadOnlyRestriction(radioApp.getName(), radioApp.getApps().getName(), radioApp.getApps().getExternalUrl().getAndroid());
                            break;
                        case "off":
                            doOffRestriction(radioApp.getName(), radioApp.getApps().getName(), radioApp.getApps().getExternalUrl().getAndroid());
                            break;
                    }
                    break;
            }
        }
    }

    private void doReadOnlyRestriction(String radioName, String appName, String appUrl){
        showChatRestrictionNotifyView(radioName,appName,appUrl);
        isChatBlock = false;
        isSendChatBlock = true;
        // INVISIBLE keeps the input's space in the layout while hiding it.
        frameChatBox.setVisibility(View.INVISIBLE); //hide frame bottom
    }

    private void doOffRestriction(String radioName, String appName, String appUrl){
        // Disconnects now and sets isChatBlock, so the initChat that follows in getRadioDetail
        // does not reconnect.
        liveChat.disconnectSocket(); //disconnect LiveChat
        showChatRestrictionNotifyView(radioName,appName,appUrl);
        isChatBlock = true;
        containerPinnedChat.setVisibility(View.GONE); //hide pinned chat
        frameChatBox.setVisibility(View.GONE); // hide frame send message
    }

    private void doOffRestriction(){
        liveChat.disconnectSocket(); //disconnect LiveChat
        isChatBlock = true;
        containerPinnedChat.setVisibility(View.GONE); //hide pinned chat
        frameChatBox.setVisibility(View.GONE); // hide frame send message
    }

    private void showChatRestrictionNotifyView(String radioName, String appName, String appUrl){
        // Ads return here before any notice is shown. Otherwise the notice fragment replaces the
        // content of notifyRestriction, and only when the view exists and the radio name, the app
        // name and the app URL are all present and the URL has text.
        String type = playerRequest.getController().getMetadata().getString("svara.playing.type");

        if (type.equals("svara.ads"))return;
        if (playerRequest.getPlaying() == null) return;
        //set up notify
        if (notifyRestriction != null && radioName != null && appName != null && appUrl != null){
            if (!appUrl.equals("")){
                playerRequest.requestBaseActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(notifyRestriction.getId(), ChatRestrictionNotifFragment.newInstance(radioName, appName, appUrl))
                        .commit();
            }
        }
        //removing notify if type ads
        if (type.equals("svara.ads")){
            removeChatRestrictionNotifyView();
        }
    }

    private void removeChatRestrictionNotifyView(){
        Fragment restriction = null;
        restriction = playerRequest.requestBaseActivity().getSupportFragmentManager().findFragmentById(notifyRestriction.getId());
        if (restriction == null) return;
        playerRequest.requestBaseActivity().getSupportFragmentManager().beginTransaction().remove(restriction).commit();
    }

    /**
     * Admins are editors. Other users become editors if any role equals "radioadmin", and an empty
     * role list sets the flag to false. A non-empty list with no match, an error response or a
     * failure leaves the flag at its current value. The result is passed to LiveChat.
     */
    private void getUserStatus(String radioId){
        if (getContext() == null)return;
        AccountsService accountsService = ServiceGenerator.createServiceWithAuth(AccountsService.class,getContext());
        Call<AccountCurrentRolesRadio> call = accountsService.getCurrentRadioRoles(AuthenticationUtils.getLoggeInUserId(getContext()), radioId);
        call.enqueue(new Callback<AccountCurrentRolesRadio>() {
            @Override
            public void onResponse(Call<AccountCurrentRolesRadio> call, Response<AccountCurrentRolesRadio> response) {
                if (response.isSuccessful()){
                    AccountCurrentRolesRadio currentRadioRole = response.body();
                    if (currentRadioRole == null) return;
                    if(currentRadioRole.getAdmin()){
                        isRadioEditor = true;
                    }else {
                        if (currentRadioRole.getRolesName().size()>0) {
                            for (int i = 0; i < currentRadioRole.getRolesName().size(); i++) {
                                if (currentRadioRole.getRolesName().get(i).equals("radioadmin")) {
                                    isRadioEditor = true;
                                }
                            }
                        }else {
                            isRadioEditor = false;
                        }
                    }
                    liveChat.setRadioEditorRole(isRadioEditor);
                }
            }

            @Override
            public void onFailure(Call<AccountCurrentRolesRadio> call, Throwable t) {
            }
        });
    }

    /**
     * Re-prepares the player's current media while retries remain; once they run out, or if
     * prepare throws, playback stops through stop.
     */
    private void retry(){
        if(retryCount <= 0){
            stop();
            return;
        }
        retryCount--;
        try {
            videoPlayer.getPlayer().prepare();
        } catch (Exception e) {
            stop();
        }
    }
}
