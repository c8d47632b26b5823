/*
 * Drives a chat-style player screen: it binds the chat layout, wires the transport buttons to the
 * media controller, and mirrors metadata and playback-state callbacks into the header views. Each
 * metadata event refreshes the header and the user's role for that media id. Only a change of
 * media id fetches radio details, sets up the open-app, website, rundown and video buttons, and
 * then reconnects the LiveChat socket through initChat. Mention suggestions form a loop: the
 * MentionsEditText tokenizer calls onQueryReceived, a participants request answers into
 * onReceiveSuggestionsResult, and that fills the mention adapter and shows or hides the
 * participants panel. View fields stay null until onCreateView runs, so several callbacks check
 * for that first.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.fragment.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.suggestions.interfaces.Suggestible;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.ChatModel;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.MessageChatObject;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.SvaraMediaPlayer;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.Video.VideoFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.socket.LiveChat;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.PlayerFragmentRequest;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.WebView.WebviewFragment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.AccountCurrentRolesRadio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioApp;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioService;
import com.beldetia.radio.mobile.app.studioeast.dialog.PinnedMessageDialog;
import com.beldetia.radio.mobile.app.studioeast.helper.share.Share;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.rundown.RundownFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayerRadioChat extends BasePlayerPresenter implements LiveChat.LiveChatListener, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager {

    /**
     * The single suggestion bucket returned from onQueryReceived and passed back with every
     * result, so all mention suggestions arrive under one key.
     */
    private static final String BUCKET = "people-network";
    private LiveChat liveChat;
    private WordTokenizerConfig tokenizerConfig;
    private ImageView imgCoverMini, btnPlayPause, btnBack;
    private VideoFragment videoFragment;
    private View buffer, frameChatBox, btnRundown, btnShare, btnVideo, containerHeaderEmpty, containerVideo;

    private TextView tvTitle, tvSubtitle, tvPinnedChat;
    private View btnPrev, btnNext, containerParticipants, containerPinnedChat, btnOpenApp, btnVisitWeb;
    private MentionsEditText etChat;
    private RecyclerView rvChat;
    /**
     * Boxed flags set to false in the constructor, so the unboxing in initChat and
     * onShowFrameChatBox never meets null; isChatBlock keeps initChat from reconnecting and
     * isSendChatBlock keeps the chat input frame hidden.
     */
    private Boolean isChatBlock, isSendChatBlock;
    /**
     * Written by the getUserStatus response and read when the pinned message is clicked, so a role
     * change applies to later clicks on the same pinned message.
     */
    private boolean isRadioEditor = false;
    /**
     * Starts as an empty string rather than null so the equals call in onMetadataChange is safe
     * before the first radio is known.
     */
    private String currentRadioId;
    /**
     * The most recent mention query; responses are compared to it by reference so results for
     * older queries are dropped.
     */
    private QueryToken lastQueryToken;

    /**
     * LiveChat is built with this presenter as its listener, so the socket callbacks below drive
     * the pinned-message, chat-frame and scrolling views.
     */
    public PlayerRadioChat(Context context, PlayerFragmentRequest playerRequest) {
        super(context, playerRequest);
        currentRadioId = "";
        isChatBlock = isSendChatBlock = false;
        liveChat = new LiveChat(playerRequest.requestBaseActivity(), this);
        // The threshold raises how many characters a word needs before the tokenizer treats it as
        // a mention query.
        tokenizerConfig = new WordTokenizerConfig.Builder()
                .setThreshold(40)
                .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View v = inflater.inflate(R.layout.layout_chat, container, false);
        imgCoverMini = v.findViewById(R.id.img_cover_chat);
        tvTitle = v.findViewById(R.id.txt_chat_title);
        tvSubtitle = v.findViewById(R.id.txt_chat_subtitle);
        btnPlayPause = v.findViewById(R.id.btn_play_chat);
        buffer = v.findViewById(R.id.loading_chat_player);
        btnPrev = v.findViewById(R.id.btn_prev_chat);
        btnNext = v.findViewById(R.id.btn_next_chat);
        btnBack = v.findViewById(R.id.btn_minimize_chat);
        rvChat = v.findViewById(R.id.rv_chat);
        RecyclerView rvParticipants = v.findViewById(R.id.rv_participants);
        View btnSend = v.findViewById(R.id.btn_send_chat);
        etChat = v.findViewById(R.id.et_field_chat);
        containerParticipants = v.findViewById(R.id.container_participants);
        View ivCloseParticipants = v.findViewById(R.id.ic_close);
        containerPinnedChat = v.findViewById(R.id.container_pinned_chat);
        tvPinnedChat = v.findViewById(R.id.tv_pinned_chat);
        btnOpenApp = v.findViewById(R.id.txt_view_open_app);
        btnVisitWeb = v.findViewById(R.id.txt_view_web_chat);
        btnRundown = v.findViewById(R.id.btn_rundown_chat);
        frameChatBox = v.findViewById(R.id.frame_chat_box);
        btnShare = v.findViewById(R.id.btn_share_chat);
        btnVideo = v.findViewById(R.id.btn_video);
        containerHeaderEmpty = v.findViewById(R.id.header_empty);
        containerVideo = v.findViewById(R.id.video_container);

        // reverseLayout is true, so adapter position 0 sits at the bottom; scrollingChat relies on
        // this when it scrolls to position 0.
        LinearLayoutManager llm = new LinearLayoutManager(context, RecyclerView.VERTICAL, true);
        rvChat.setLayoutManager(llm);
        // The endless-scroll listener is an inner class of the chat adapter and gets the same
        // layout manager, so it reads positions from the list it watches.
        rvChat.addOnScrollListener(liveChat.getChatAdapter().new EndlessScrollListener(llm));
        rvChat.setAdapter(liveChat.getChatAdapter());
        rvChat.setNestedScrollingEnabled(false);

        rvParticipants.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvParticipants.setAdapter(liveChat.getAccountMentionAdapter());

        // Called after all view fields are assigned, so any state delivered through the callbacks
        // finds the views bound.
        playerRequest.requestPlayerState();

        btnPlayPause.setOnClickListener(onPlayPauseClick);
        ivCloseParticipants.setOnClickListener(view -> displaySuggestions(false));
        btnBack.setOnClickListener(view -> {
            playerRequest.requestBaseActivity().onBackPressed();
        });
        btnSend.setOnClickListener(onSendClick);

        // This presenter is both the query receiver and the visibility manager, so typing in
        // etChat leads to onQueryReceived and displaySuggestions here.
        etChat.setTokenizer(new WordTokenizer(tokenizerConfig));
        etChat.setQueryTokenReceiver(this);
        etChat.setSuggestionsVisibilityManager(this);
        etChat.setHint(context.getString(R.string.type_a_message));
        return v;
    }

    @Override
    public void hideQueue() {
        // Only clears the flag; this screen draws no queue view.
        isQueueShowing = false;
    }

    @Override
    public void onMetadataChange(MediaMetadataCompat mediaMetadata) {
        if (tvTitle == null) return;
        tvTitle.setText(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        tvSubtitle.setText(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM));
        onDurationChange(mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        loadCover(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_ART_URI));

        // Runs before the equality check, so the role is fetched again even when the station is
        // unchanged.
        getUserStatus(mediaMetadata.getDescription().getMediaId());

        if (currentRadioId.equals(mediaMetadata.getDescription().getMediaId())) return;
        currentRadioId = mediaMetadata.getDescription().getMediaId();

        // The input frame stays hidden for the new radio until LiveChat calls onShowFrameChatBox.
        frameChatBox.setVisibility(View.GONE);

        getRadioDetail();
        // The share action is attached only once a radio id has been seen, so taps before the
        // first metadata do nothing.
        btnShare.setOnClickListener(onShareCLick);
    }

    @Override
    public void onPlaybackStateChange(PlaybackStateCompat state) {
        if (btnPlayPause == null) return;

        if (state.getState() == PlaybackStateCompat.STATE_BUFFERING) {
            btnPlayPause.setVisibility(View.GONE);
            buffer.setVisibility(View.VISIBLE);
        } else {
            buffer.setVisibility(View.GONE);
            btnPlayPause.setVisibility(View.VISIBLE);
            if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                Glide.with(btnPlayPause).load(R.drawable.notif_stop).into(btnPlayPause);
            } else {
                Glide.with(btnPlayPause).load(R.drawable.ic_play).into(btnPlayPause);
            }
        }
        Bundle extras = state.getExtras();
        if (extras == null) return;
        // Missing lock keys default to false, so next and previous stay enabled unless the player
        // reports a lock.
        setNextButton(extras.getBoolean(SvaraMediaPlayer.NEXT_LOCK, false));
        setPrevButton(extras.getBoolean(SvaraMediaPlayer.PREV_LOCK, false));

    }

    @Override
    public void onTitleChange(String title) {
        if (tvTitle == null) return;

        if (title == null) {
            MediaMetadataCompat mediaMetadata = playerRequest.getController().getMetadata();
            tvTitle.setText(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
            tvSubtitle.setText(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM));
        } else {
            tvTitle.setText(title);
            tvSubtitle.setText("");
        }

    }

    @Override
    public void onCoverChange(String cover) {
        loadCover(cover);
    }

    @Override
    public void onProgress(long progress) {
    }

    @Override
    public void onQueueChange(List<PlayableModel> mediaItems) {
    }

    @Override
    public void onDurationChange(long duration) {
    }

    @Override
    public void showQueue() {
    }

    private void loadCover(String cover) {
        // Glide is bound to the image view itself, so the load follows that view's lifecycle.
        Glide.with(imgCoverMini).load(cover).into(imgCoverMini);
    }

    private void setNextButton(boolean lock) {
        // Locking dims the button to 30% and removes its listener, so taps do nothing until an
        // unlocked state arrives.
        if (lock) {
            btnNext.setAlpha(.3f);
            btnNext.setOnClickListener(null);
        } else {
            btnNext.setAlpha(1f);
            btnNext.setOnClickListener(onNextClick);
        }
    }

    private void setPrevButton(boolean lock) {
        // Mirrors setNextButton for the previous button, using the same 30% dimming.
        if (lock) {
            btnPrev.setAlpha(.3f);
            btnPrev.setOnClickListener(null);
        } else {
            btnPrev.setAlpha(1f);
            btnPrev.setOnClickListener(onPreviousClick);
        }
    }

    private void initChat() {
        // The lists and pinned message are cleared and the old socket disconnected before any
        // reconnect, so messages from the previous radio never carry over; with isChatBlock set,
        // the chat stays empty and disconnected.
        liveChat.getChatAdapter().clearAll();
        liveChat.getAnnAdapter().clearAll();
        onDeletePinnedChat();
        liveChat.disconnectSocket();
        if (isChatBlock) return;
        liveChat.initSocket(currentRadioId);
    }

    @Override
    public void onUpdatePinnedChat(String keyword) {
        // The pinned banner becomes visible with the given text; its click handling comes
        // separately from onSetPinnedChatListener.
        containerPinnedChat.setVisibility(View.VISIBLE);
        tvPinnedChat.setText(keyword);
    }

    @Override
    public void onSetPinnedChatListener(ChatModel keywordModel) {
        // The editor check runs at click time, so non-editors can see the banner but tapping it
        // does nothing.
        containerPinnedChat.setOnClickListener(view -> {
            if (isRadioEditor) {
                PinnedMessageDialog dialog = PinnedMessageDialog.newInstance(Parcels.wrap(ChatModel.class, keywordModel), null);
                dialog.show(playerRequest.requestBaseActivity().getSupportFragmentManager(), "dialog");
            }
        });
    }

    @Override
    public void onDeletePinnedChat() {
        // Removing the listener as well stops a hidden banner from keeping a reference to the old
        // pinned message.
        containerPinnedChat.setVisibility(View.GONE);
        containerPinnedChat.setOnClickListener(null);
    }

    @Override
    public void onMessage() {

    }

    @Override
    public void onShowFrameChatBox() {
        // LiveChat asks for the input frame, but it stays hidden while sending is blocked.
        if (!isSendChatBlock) frameChatBox.setVisibility(View.VISIBLE);
    }

    @Override
    public void onChatLoaded(boolean isEmpty) {
    }

    @Override
    public void scrollingChat() {
        if (rvChat == null) return;
        int scrollExtend = rvChat.computeVerticalScrollExtent();
        int scrollOffset = rvChat.computeVerticalScrollOffset();
        int futureScroll = scrollExtend + scrollOffset;
        int scrollRange = rvChat.computeVerticalScrollRange();

        boolean atBottom = scrollRange - futureScroll < 200;

        if (atBottom)
            rvChat.smoothScrollToPosition(0);
    }

    @Override
    public void onNotifyChatters(String keyword) {

    }

    @Override
    public void onDeleteChat(MessageChatObject messageChat) {

    }

    @Override
    public void onUpdateChat(MessageChatObject messageChat) {

    }

    @Override
    public void onReplayClick(String username) {
        Editable editable = etChat.getText();
        if (editable.length() > 0) {
            editable.append(" ");
        }
        String atUsername = "@" + username;
        Spannable span = new SpannableString(atUsername);
        span.setSpan(new ForegroundColorSpan(Color.rgb(46, 141, 215)), 0, username.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editable.append(span);
        editable.append(" ");
        etChat.setText(editable);
        etChat.setSelection(etChat.getText().length());
    }

    @Override
    public void onParticipantsClick(Account account) {
        etChat.insertMention(account);
    }

    @Override
    public void onTimer(long milis) {
    }

    /**
     * A playing stream is stopped, not paused; any other state calls play. Nothing happens while
     * no controller is attached.
     */
    private View.OnClickListener onPlayPauseClick = view -> {
        if (playerRequest.getController() == null) return;
        if (playerRequest.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
            playerRequest.getController().getTransportControls().stop();
        } else {
            playerRequest.getController().getTransportControls().play();
        }
    };

    private View.OnClickListener onNextClick = view -> {
        if (playerRequest.getController() == null) return;
        playerRequest.getController().getTransportControls().skipToNext();
    };

    private View.OnClickListener onPreviousClick = view -> {
        if (playerRequest.getController() == null) return;
        playerRequest.getController().getTransportControls().skipToPrevious();
    };

    @Override
    void setBtnFavorite() {

    }

    private View.OnClickListener onRadioClick = view -> {
        playerRequest.requestBaseActivity().startFragment(RadioProfileFragment.newInstance(currentRadioId, null));
        playerRequest.requestBaseActivity().forceHidePlayer();
    };

    private View.OnClickListener onShareCLick = view -> {
        // Builds the text as share reason + title, a newline, then base share URL + category + "/"
        // + media id + "?" + app source. For category "radio" and media id "42" the link part ends
        // in "radio/42?" followed by the source. It returns early when nothing is playing.
        if (playerRequest.getPlaying() == null) return;

        MediaMetadataCompat currentPlaying = playerRequest.getController().getMetadata();
        String category = playerRequest.getPlaying().getContentTypeString();
        String title = currentPlaying.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
        String mediaId = currentPlaying.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                Util.getShareReason(category) + title + "\n"
                        + AuthenticationUtils.getBaseShareUrl() + category + "/" + mediaId + "?" + Share.getAppSource(context));
        sendIntent.setType("text/plain");
        playerRequest.requestBaseActivity().startActivity(sendIntent);
    };

    /**
     * Empty input is ignored. Guests are sent to login with their text left in place; otherwise
     * the text is sent through the socket and the field is cleared.
     */
    private View.OnClickListener onSendClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (etChat.getText().length() < 1) return;
            if (AuthenticationUtils.isGuest(context)) {
                AuthenticationUtils.goLogin(playerRequest.requestBaseActivity());
            } else {
                liveChat.sendMessage(etChat.getText().toString());
                etChat.setText("");
            }
        }
    };

    /**
     * An admin flag makes the user an editor; otherwise any role name equal to "radioadmin" does,
     * and an empty role list means not an editor. For example, roles ["moderator", "radioadmin"]
     * give true. A null body, an unsuccessful response or a failure leaves the previous value
     * unchanged.
     */
    private void getUserStatus(String radioId) {
        ServiceGenerator.createServiceWithAuth(AccountsService.class, context)
                .getCurrentRadioRoles(AuthenticationUtils.getLoggeInUserId(context), radioId)
                .enqueue(new Callback<AccountCurrentRolesRadio>() {
                    @Override
                    public void onResponse(Call<AccountCurrentRolesRadio> call, Response<AccountCurrentRolesRadio> response) {
                        if (response.isSuccessful()) {
                            AccountCurrentRolesRadio rolesRadio = response.body();
                            if (rolesRadio == null) return;
                            if (rolesRadio.getAdmin()) {
                                isRadioEditor = true;
                            } else {
                                if (rolesRadio.getRolesName().size() > 0) {
                                    isRadioEditor = false;
                                    for (int z = 0; z < rolesRadio.getRolesName().size(); z++) {
                                        if (rolesRadio.getRolesName().get(z).equals("radioadmin")) {
                                            isRadioEditor = true;
                                        }
                                    }
                                } else {
                                    isRadioEditor = false;
                                }
                            }
                            // Pushes the result into LiveChat, but only on the successful path
                            // with a body, so LiveChat holds the same flag as this presenter.
                            liveChat.setRadioEditorRole(isRadioEditor);
                        }
                    }

                    @Override
                    public void onFailure(Call<AccountCurrentRolesRadio> call, Throwable t) {
                    }
                });
    }

    @Override
    public List<String> onQueryReceived(@NonNull final QueryToken queryToken) {
        liveChat.getAccountMentionAdapter().clearAll();
        lastQueryToken = queryToken;
        List<String> buckets = Collections.singletonList(BUCKET);
        ServiceGenerator.createServiceWithAuth(RadioService.class, context)
                .getRoomParticipants(playerRequest.getPlayingId(), queryToken.getKeywords())
                .enqueue(new Callback<List<Account>>() {
                    @Override
                    public void onResponse(Call<List<Account>> call, Response<List<Account>> response) {
                        // Drops stale answers. If "@a" and then "@ab" are typed, a late response
                        // for "@a" is ignored because lastQueryToken already holds the "@ab"
                        // token.
                        if (queryToken != lastQueryToken) return;
                        List<Account> accounts = response.body();
                        Log.e("onQueryReceived", "onResponse: " + new Gson().toJson(response.body()));
                        SuggestionsResult result;
                        // The body may be null on an unsuccessful response;
                        // onReceiveSuggestionsResult then adds nothing and hides the panel.
                        result = new SuggestionsResult(queryToken, accounts);
                        onReceiveSuggestionsResult(result, BUCKET);
                    }

                    @Override
                    public void onFailure(Call<List<Account>> call, Throwable t) {
                    }
                });
        return buckets;
    }


    @Override
    public void onReceiveSuggestionsResult(@NonNull SuggestionsResult result, @NonNull String bucket) {
        List<? extends Suggestible> suggestions = result.getSuggestions();
        if (result.getSuggestions() != null)
            liveChat.getAccountMentionAdapter().add((List<Account>) result.getSuggestions());
        boolean display = suggestions != null && suggestions.size() > 0;
        displaySuggestions(display);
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
        // Uses the panel's visibility as the single source of whether suggestions are showing,
        // matching what displaySuggestions sets.
        return containerParticipants.getVisibility() == View.VISIBLE;
    }

    private void removeOpenApp() {
        // Hides the button and replaces its listener with a no-op, so a stale handler from a
        // previous radio cannot fire; the null check covers calls made before the view exists.
        if (btnOpenApp == null) return;
        btnOpenApp.setVisibility(View.GONE);
        btnOpenApp.setOnClickListener(view -> {
        });
    }

    private void removeOpenWeb() {
        if (btnVisitWeb == null) return;
        btnVisitWeb.setVisibility(View.GONE);
        btnVisitWeb.setOnClickListener(view -> {
        });
    }

    private void setUpOpenAppButton(RadioApp radioApp) {
        // The button appears only when the radio's package differs from this app and its Android
        // URL contains "http"; otherwise it keeps the hidden state getRadioDetail set. A click
        // launches the installed app if a launch intent exists and its package name has at least
        // two characters; otherwise it opens the URL, and if that throws it hides the button.
        String urlApp = radioApp.getApps().getExternalUrl().getAndroid();
        String packageName = radioApp.getApps().getFullPackageName();

        // if its not the same app running
        if (!context.getPackageName().equals(packageName) && urlApp.contains("http")) {
            btnOpenApp.setVisibility(View.VISIBLE);
            btnOpenApp.setOnClickListener(view -> {
                Intent intent = playerRequest.requestBaseActivity().getPackageManager()
                        .getLaunchIntentForPackage(radioApp.getApps().getFullPackageName());
                if (intent != null && radioApp.getApps().getPackageName().length() >= 2) {
                    playerRequest.requestBaseActivity().startActivity(intent);
                } else {
                    try {
                        Uri uri = Uri.parse(urlApp);
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                        playerRequest.requestBaseActivity().startActivity(intent);
                    } catch (Exception e) {
                        removeOpenApp();
                    }
                }
            });
        }
    }

    private void setupOpenWebButton(RadioApp radioApp) {
        // A website containing "http" opens in the in-app web view, titled with the radio name;
        // any other value hides the button.
        String url = radioApp.getWebsite();
        if (url.contains("http")) {
            btnVisitWeb.setVisibility(View.VISIBLE);
            btnVisitWeb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playerRequest.requestBaseActivity().startFragment(WebviewFragment.newInstance(url, radioApp.getName()));
                }
            });
        } else {
            removeOpenWeb();
        }
    }

    private void setUpRundownButton(RadioApp radioApp) {
        // An API URL that is null, "" or a single space leaves rundown dimmed and disabled.
        // Otherwise a click opens the rundown for the playing id and the first line of the playing
        // item, then hides the player.
        if (radioApp.getmApiUrl() == null || radioApp.getmApiUrl().equals("") || radioApp.getmApiUrl().equals(" ")) {
            btnRundown.setOnClickListener(null);
            btnRundown.setAlpha(.3f);
        } else {
            btnRundown.setOnClickListener(view -> {
                if (playerRequest.getPlaying() == null) return;
                playerRequest.requestBaseActivity()
                        .startFragment(RundownFragment.newInstance(playerRequest.getPlayingId(), playerRequest.getPlaying().getLines().get(0).toString()));
                playerRequest.requestBaseActivity().forceHidePlayer();
            });
            btnRundown.setAlpha(1f);
        }
    }

    private void getRadioDetail() {
        // Every outcome that reaches the end calls initChat, so the chat reconnects even when
        // details fail. A successful response with no body returns before initChat, and a response
        // after the view is gone, with rvChat null, does nothing.
        ServiceGenerator.createServiceWithAuth(RadioService.class, context).getRadioApp(currentRadioId)
                .enqueue(new Callback<RadioApp>() {
                    @Override
                    public void onResponse(Call<RadioApp> call, Response<RadioApp> response) {
                        if (rvChat == null) return;
                        if (response.isSuccessful()) {
                            // remove button
                            removeOpenApp();
                            removeOpenWeb();
                            RadioApp radioApp = response.body();
                            if (radioApp == null) return;
                            setUpOpenAppButton(radioApp);
                            setupOpenWebButton(radioApp);
                            // Rundown is set up only when the app feature flag allows it;
                            // otherwise the button keeps its earlier state.
                            if (SettingUtil.getAppSettings().getFeatures().isEnableRundown())
                                setUpRundownButton(radioApp);
                            setupVideoButton(radioApp);
                        } else {
                            removeOpenApp();
                            removeOpenWeb();
                        }
                        initChat();
                    }

                    @Override
                    public void onFailure(Call<RadioApp> call, Throwable t) {
                        removeOpenApp();
                        removeOpenWeb();
                        initChat();
                    }
                });
    }

    private void setupVideoButton(RadioApp radioApp) {
        // A live-video value longer than five characters counts as present. Clicking stops the
        // audio stream before the video starts, so both do not play at once.
        if (btnVideo == null) return;
        if (radioApp.getLivevideo() != null && radioApp.getLivevideo().length() > 5) {
            btnVideo.setVisibility(View.VISIBLE);
            btnVideo.setOnClickListener(view -> {
                if (playerRequest.getController() == null) return;
                playerRequest.getController().getTransportControls().stop();
                initVideo(radioApp.getLivevideo());
            });
        } else {
            btnVideo.setVisibility(View.GONE);
            btnVideo.setOnClickListener(null);
        }
    }

    /**
     * Set to true once initVideo has shown the video.
     */
    private boolean isPlayingVideo = false;

    private void initVideo(String url) {
        // Swaps the empty header for the video container, then changes the header text and back
        // icon to white for the video background.
        containerVideo.setVisibility(View.VISIBLE);
        containerHeaderEmpty.setVisibility(View.GONE);
        // A new video fragment replaces any earlier one in the video_view container on each call.
        videoFragment = VideoFragment.newInstance(url, videoControllerListener);
        playerRequest.requestBaseActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.video_view, videoFragment, null)
                .commit();
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvSubtitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        btnBack.setColorFilter(ContextCompat.getColor(context, R.color.white));
        isPlayingVideo = true;
    }

    @Override
    public void releaseVideo() {

    }

    /**
     * Every callback is a no-op and onRootClick returns false.
     */
    private VideoFragment.VideoControllerListener videoControllerListener = new VideoFragment.VideoControllerListener() {
        @Override
        public void onPlay() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onVideoRelease() {
        }

        @Override
        public boolean onRootClick() {
            return false;
        }

        @Override
        public void onControllerStateChange(boolean isShown) {
        }
    };
}
