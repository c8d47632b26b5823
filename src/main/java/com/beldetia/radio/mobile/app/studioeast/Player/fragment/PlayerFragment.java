/*
 * Hosts the player screen by picking one presenter object in onCreate and handing it view
 * creation, view setup, queue queries and sleep-timer ticks. The host activity must implement
 * PlayerFragmentRequest: it supplies the playing type and receives the presenter as a player
 * listener. Which presenter is built depends on the playing type, the CustomProject player
 * settings, the show type and an optional video URL. A local broadcast receiver forwards
 * SleepTimer events to the presenter. onDestroy undoes the listener and receiver registration and
 * tears down the presenter and LiveChat.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.SleepTimer;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.socket.LiveChat;
import com.beldetia.radio.mobile.app.studioeast.Player.fragment.presenter.BasePlayerPresenter;
import com.beldetia.radio.mobile.app.studioeast.Player.fragment.presenter.PlayerContent;
import com.beldetia.radio.mobile.app.studioeast.Player.fragment.presenter.PlayerContentProminent;
import com.beldetia.radio.mobile.app.studioeast.Player.fragment.presenter.PlayerRadioChat;
import com.beldetia.radio.mobile.app.studioeast.Player.fragment.presenter.PlayerRadioNew;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.PlayerFragmentRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

public class PlayerFragment extends BaseFragment {

    /**
     * Show types are stored under "type" by newInstance and passed on to PlayerRadioNew;
     * SHOW_TYPE_DEFAULT is also the fallback when no argument is stored.
     */
    public static final int SHOW_TYPE_DEFAULT = 0;
    public static final int SHOW_TYPE_VIDEO = 1;
    public static final int SHOW_TYPE_CHAT = 2;

    private int showType = SHOW_TYPE_DEFAULT;
    /**
     * Chosen once in onCreate and used by every view, queue and timer call, so it must be set
     * before onCreateView runs.
     */
    private BasePlayerPresenter playerPresenter;
    private PlayerFragmentRequest playerRequest;

    private String videoUrl;

    /**
     * Stores only the show type, so videoUrl stays null and onCreate uses the PlayerRadioNew
     * constructor without a URL.
     */
    public static PlayerFragment newInstance(int showType) {
        PlayerFragment fragment = new PlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", showType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also stores the video URL, which onCreate passes to PlayerRadioNew when the radio presenter
     * is picked.
     */
    public static PlayerFragment newInstance(int showType,String urlVideo){
        PlayerFragment fragment = new PlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", showType);
        bundle.putString("videoUrl",urlVideo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isToolbarRequired() {
        return false;
    }

    @Override
    protected boolean isUseLightStatusBar() {
        return SettingUtil.getTheme(getContext()).equals(CustomProject.LIGHT_THEME);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, showType stays SHOW_TYPE_DEFAULT and videoUrl stays null.
        if (getArguments() != null) {
            showType = getArguments().getInt("type", SHOW_TYPE_DEFAULT);
            videoUrl = getArguments().getString("videoUrl");
        }

        // A wrong activity type is rethrown with a readable message; a null activity passes the
        // cast and hits the early return below, leaving playerPresenter unset.
        try {
            playerRequest = (PlayerFragmentRequest) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(BaseActivity.class.getSimpleName() + " must implement PlayerFragmentRequest ");
        }

        if ( playerRequest == null) return;

        // Example: playing type 4 with non-chat radio mode and a stored URL gives PlayerRadioNew
        // with that URL. The chat presenter ignores showType and videoUrl, and any other playing
        // type gets a content presenter.
        if (playerRequest.getPlayingType() == 4) {
            //radio
            if (CustomProject.playerRadio == CustomProject.PLAYER_RADIO_CHAT) {
                playerPresenter = new PlayerRadioChat(getContext(), playerRequest);
            }else{
                if (videoUrl != null) {
                    playerPresenter = new PlayerRadioNew(getContext(), showType, videoUrl, playerRequest);
                }else {
                    playerPresenter = new PlayerRadioNew(getContext(), showType, playerRequest);
                }
            }
        }else {
            if (CustomProject.playerContent == CustomProject.PLAYER_CONTENT_PROMINENT) {
                playerPresenter = new PlayerContentProminent(getContext(), playerRequest);
            }else{
                playerPresenter = new PlayerContent(getContext(), playerRequest);
            }
        }

        // Registers the presenter for player callbacks; onDestroy removes it again.
        playerRequest.addSvaraPlayerListener(playerPresenter);

        if ( getContext() == null) return;

        // Registered here and unregistered in onDestroy, so timer events reach the presenter for
        // the fragment's whole life, not just while its view exists.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                timerReceiver, new IntentFilter(SleepTimer.EVENT_NAME));
    }

    /**
     * A broadcast without a "time" extra is forwarded as 0.
     */
    private BroadcastReceiver timerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long duration = intent.getLongExtra("time", 0);
            playerPresenter.onTimer(duration);
        }
    };

    @Override
    public void onDestroy() {
        // The listener is removed before the presenter is destroyed, so no player callback reaches
        // a torn-down presenter.
        playerRequest.removeSvaraPlayerListener(playerPresenter);
        LiveChat.destroy();
        playerPresenter.onDestroy();

        if (getContext() != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(timerReceiver);

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The fragment has no layout of its own; the chosen presenter inflates and returns the
        // whole view.
        return playerPresenter.onCreateView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playerPresenter.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initOpenPage() {
        // Page name used for the OpenPage tracking object of this screen.
        openPage = new OpenPage("player");
    }

    public boolean isQueueShowing() {
        // Reads the presenter's field directly rather than through a method.
        return playerPresenter.isQueueShowing;
    }

    public void hideQueue() {
        playerPresenter.hideQueue();
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int position) {

    }
}
