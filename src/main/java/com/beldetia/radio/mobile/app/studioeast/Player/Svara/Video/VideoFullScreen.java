/*
 * Shows the video full screen beside a live-chat panel, borrowing the player of the most recently
 * created VideoFragment instead of creating one. onCreateView builds a VideoPresenter on the
 * video_player layout, moves the player onto that presenter's view with swapVideoView, and
 * attaches its own player listener. It then inflates the chat layout into a sliding layer fed by
 * LiveChat's adapters. While the player is ready or set to play, a 500 ms ticker shows
 * VideoFragment's played duration, which this screen reads but never advances. onDestroy stops the
 * ticker, removes the listener and hands the player back with useDefaultVideoView.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Svara.Video;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.wunderlist.slidinglayer.SlidingLayer;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.socket.LiveChat;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class VideoFullScreen extends BaseFragment {
    private static final String TAG = "VideoFullScreen";
    /**
     * Taken from VideoFragment.getInstance in onCreateView; when it is null, no player is borrowed
     * and all later setup is skipped.
     */
    VideoFragment videoFragment;
    SlidingLayer slidingLayer;
    View containerParticipant, frameChatBox, mContainerPinnedChat;
    /**
     * Set only through newInstance; bindChatView reads its adapters, so it must be non-null before
     * the view is built.
     */
    LiveChat liveChat;
    ImageButton btnSendChat, btnSliderChat;
    TextView txtPinnedChat;
    MentionsEditText editChat;
    RecyclerView rvChat, rvAnn, rvParticipant;
    /**
     * this is the player presenter
     */
    VideoPresenter videoPresenter;
    /**
     * Handle to the current repeating tick task; it is replaced on each startProgress after the
     * old one is cancelled.
     */
    private ScheduledFuture<?> mScheduleFutureProgress;

    public static VideoFullScreen newInstance(LiveChat liveChat) {
        VideoFullScreen fragment = new VideoFullScreen();
        // The chat session is kept as a field, not placed in the arguments.
        fragment.liveChat = liveChat;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.video_player, container, false);

        // configure videoPresenter
        videoPresenter = new VideoPresenter(v.findViewById(R.id.root), videoControllerListener);
        // getInstance returns the last VideoFragment constructed, and this screen borrows that
        // fragment's player.
        videoFragment = VideoFragment.getInstance();
        if (videoFragment == null) {
            // Without a VideoFragment there is no player to borrow, so only the empty view is shown.
            return v;
        }
        // Must come before initController and the getPlayer calls below, because the presenter's
        // view has a player only after this swap.
        videoFragment.swapVideoView(videoPresenter.getPlayerView());
        videoPresenter.hideCloseView();
        videoPresenter.setButtonMinimize();

        videoPresenter.initController();
        // The shared player still carries VideoFragment's own listener, so both screens react to
        // each event; this one is removed in onDestroy.
        videoPresenter.getPlayerView().getPlayer().addListener(playerListener);
        // Starts the ticker at once when playback is already requested, because no playWhenReady
        // change may arrive while this screen is open.
        if (videoPresenter.getPlayerView().getPlayer().getPlayWhenReady()) {
            startProgress();
        }

        ViewGroup chatContainer = v.findViewById(R.id.chatContainer);
        bindView(inflater, chatContainer);

        return v;

    }

    private void bindChatView(View frameLayout) {
        rvChat = frameLayout.findViewById(R.id.rv_chat);
        rvAnn = frameLayout.findViewById(R.id.rv_ann);
        rvParticipant = frameLayout.findViewById(R.id.rv_participants);
        mContainerPinnedChat = frameLayout.findViewById(R.id.container_pinned_chat);
        containerParticipant = frameLayout.findViewById(R.id.container_participants);
        frameChatBox = frameLayout.findViewById(R.id.frame_chat_box);
        txtPinnedChat = frameLayout.findViewById(R.id.tv_pinned_chat);
        btnSendChat = frameLayout.findViewById(R.id.btn_send_chat);
        editChat = (MentionsEditText) frameLayout.findViewById(R.id.et_field_chat);

        // reverseLayout is true, so adapter position 0 sits at the bottom; scrolling() relies on
        // this when it scrolls to position 0.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        rvChat.setLayoutManager(manager);
        rvChat.setAdapter(liveChat.getChatAdapter());
        rvChat.setNestedScrollingEnabled(false);
        // EndlessScrollListener is an inner class of the chat adapter, so it is created through
        // that adapter instance.
        rvChat.addOnScrollListener(liveChat.getChatAdapter().new EndlessScrollListener(manager));

        LinearLayoutManager manager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        rvAnn.setLayoutManager(manager2);
        rvAnn.setAdapter(liveChat.getAnnAdapter());
        // Unlike the chat and announcement lists, the participant list is not reversed.
        rvParticipant.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvParticipant.setAdapter(liveChat.createAccountMentionAdapter());

        btnSendChat.setOnClickListener(v -> {
            // Empty input is ignored.
            if (editChat.getText().length() < 1) {
                return;
            }

            // A guest is sent to login and the text stays in the field; other users send it, and
            // sendMessage clears the field.
            if (AuthenticationUtils.isGuest(getBaseActivity())) {
                AuthenticationUtils.goLogin(getBaseActivity());
            } else {
                sendMessage(editChat.getText().toString());
            }
        });

    }

    private void bindView(LayoutInflater inflater, ViewGroup chatContainer) {
        View chatLayout = inflater.inflate(R.layout.layout_video_chat, chatContainer, false);
        chatContainer.addView(chatLayout);
        bindChatView(chatLayout);

        // Must be looked up before setupSlidingLayer, which uses slidingLayer.
        slidingLayer = (SlidingLayer) chatLayout.findViewById(R.id.chat_slide);
        btnSliderChat = (ImageButton) chatLayout.findViewById(R.id.btnSliderChat);
        ImageButton btnSliderProgram = (ImageButton) chatLayout.findViewById(R.id.btn_slider_program);
        View chatBackground = chatLayout.findViewById(R.id.chatBackground);

        setupSlidingLayer();

        btnSliderProgram.setVisibility(View.GONE);
        chatBackground.setBackgroundResource(R.color.white_transparent_60);
        btnSliderChat.setAlpha(0.4f);
        // Toggles the chat panel; opening it first calls startAutoHideController(0) on the
        // presenter.
        btnSliderChat.setOnClickListener(view -> {
            if (slidingLayer.isOpened()) {
                slidingLayer.closeLayer(true);
            } else {
                videoPresenter.startAutoHideController(0);
                slidingLayer.openLayer(true);
            }
        });
    }

    private void setupSlidingLayer() {
        // Tapping and dragging are disabled, so the layer moves only through btnSliderChat and
        // onRootClick.
        slidingLayer.setChangeStateOnTap(false);
        slidingLayer.setSlidingEnabled(false);
        slidingLayer.setOnInteractListener(new SlidingLayer.OnInteractListener() {
            @Override
            public void onOpen() {

            }

            @Override
            public void onShowPreview() {

            }

            @Override
            public void onOpened() {

            }

            @Override
            public void onPreviewShowed() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onClosed() {
                // The slider button is hidden once the layer closes; onControllerStateChange shows
                // it again when the controller appears.
                btnSliderChat.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public boolean isToolbarRequired() {
        return false;
    }

    /**
     * Needs bindView to have run; slidingLayer stays null when onCreateView returned early.
     */
    public boolean isChatShowing() {
        return slidingLayer.isOpened();
    }

    public void closeChat() {
        slidingLayer.closeLayer(true);
    }

    /**
     * this listener for controller view listener
     */
    private VideoFragment.VideoControllerListener videoControllerListener = new VideoFragment.VideoControllerListener() {
        @Override
        public void onPlay() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onControllerStateChange(boolean isShow) {
            // While chat is open, the button's visibility no longer follows the controller.
            if (!isChatShowing()) {
                btnSliderChat.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
            }
        }

        @Override
        public boolean onRootClick() {
            // A root tap while chat is open closes the chat and returns false; otherwise it
            // returns true.
            if (slidingLayer.isOpened()) {
                slidingLayer.closeLayer(true);
                return false;
            }
            return true;
        }

        @Override
        public void onVideoRelease() {

        }
    };
    private Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
            videoPresenter.onStateChange(playWhenReady);
            if (playWhenReady) {
                startProgress();
            } else {
                stopProgress();
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Player.Listener.super.onPlaybackStateChanged(playbackState);
            videoPresenter.onStateChange(playbackState);
            if (playbackState == Player.STATE_READY) startProgress();
            else stopProgress();
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            Player.Listener.super.onPlayerError(error);
            // A playback error runs the same teardown as onDestroy: the ticker stops, the executor
            // shuts down, the listener is removed and the player goes back to VideoFragment.
            onDestroy();
        }
    };

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int id) {

    }

    @Override
    protected void initOpenPage() {
        // Names this screen for OpenPage tracking.
        openPage = new OpenPage("video player full screen");
    }

    @Override
    public void onDestroy() {
        // The ticker is cancelled, then the executor is shut down, then removeCallbacks drops a
        // tick that was posted but has not run yet.
        stopProgress();
        mExecutorServiceProgress.shutdownNow();
        handler.removeCallbacks(runnable);
        if (videoFragment != null) {
            // Done only when a player was borrowed; the view still holds the player here, because
            // useDefaultVideoView moves it back only afterwards.
            videoPresenter.getPlayerView().getPlayer().removeListener(playerListener);
            videoFragment.useDefaultVideoView();
        }
        super.onDestroy();
    }

    /**
     * Although declared after onDestroy, this is initialized with the instance like any other
     * field, so it exists before onCreateView.
     */
    private final ScheduledExecutorService mExecutorServiceProgress = Executors.newSingleThreadScheduledExecutor();
    private Handler handler = new Handler();

    private void startProgress() {
        stopProgress();
        if (!mExecutorServiceProgress.isShutdown()) {
            // Same timing as VideoFragment: a 100 ms delay, then a tick every 500 ms.
            mScheduleFutureProgress = mExecutorServiceProgress.scheduleAtFixedRate(() -> handler.post(runnable), 100, 500, TimeUnit.MILLISECONDS);
        }
    }

    private void stopProgress() {
        if (mScheduleFutureProgress != null) {
            mScheduleFutureProgress.cancel(false);
        }
    }

    public void sendMessage(String text) {
        liveChat.sendMessage(text);
        // The field is cleared right after the text is handed to LiveChat, without waiting for any
        // result.
        editChat.setText("");
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Ticks do nothing while the view has no player attached.
            if (videoPresenter.getPlayerView().getPlayer() == null) {
                return;
            }
            // Shows VideoFragment's counter, which that fragment's own ticker advances.
            videoPresenter.setTextDuration(Strings.millisToString((int) videoFragment.getPlayedDuration()));
        }
    };

    public void scrolling() {
        // Does nothing until bindChatView has run.
        if (rvChat == null) return;

        int chatExtend, chatOffset, chatRange;
        chatExtend = rvChat.computeVerticalScrollExtent();
        chatOffset = rvChat.computeVerticalScrollOffset();
        chatRange = rvChat.computeVerticalScrollRange();

        // Scrolls only when within 200 scroll units of the range end; for example, range 2000,
        // extent 900 and offset 950 leave 150, which is under 200, so the list scrolls to position
        // 0.
        boolean isCloseToBottom = chatRange - (chatExtend + chatOffset) < 200;
        if (isCloseToBottom) {
            rvChat.smoothScrollToPosition(0);
        }
    }
}
