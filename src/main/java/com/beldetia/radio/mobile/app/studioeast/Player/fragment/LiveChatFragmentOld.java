/*
 * Shows the live chat of the radio that is playing, together with compact player controls
 * (play/stop, next, previous, share). onCreate builds a LiveChat socket client that reports back
 * through the LiveChatListener methods below, and registers with the player so playback and
 * metadata changes redraw the buttons and switch chat rooms. Once the view exists, the user's
 * roles for the radio are fetched at once and the radio's details after a configured delay. The
 * restriction settings in those details set isChatBlock and isSendChatBlock, which decide whether
 * initChat opens the socket and whether the send box may appear. Mention queries from the edit
 * text reach onQueryReceived, which loads matching participants into a suggestions panel.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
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
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.SvaraMediaPlayer;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.socket.LiveChat;
import com.beldetia.radio.mobile.app.studioeast.Player.fragment.presenter.BasePlayerPresenter;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.PlayerFragmentRequest;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.SvaraPlayerListener;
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
import java.util.Objects;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the player listener, the chat socket listener and the mention query receiver, and
 * manages the suggestions panel's visibility itself.
 */
public class LiveChatFragmentOld extends Fragment implements
        SvaraPlayerListener,
        LiveChat.LiveChatListener,
        QueryTokenReceiver,
        SuggestionsResultListener,
        SuggestionsVisibilityManager {

    /**
     * The one bucket name, returned as the bucket list from onQueryReceived and passed again as
     * the source tag of the later result, so both calls carry the same string.
     */
    private static final String BUCKET = "people-network";

    private RecyclerView rvChat;
    private MentionsEditText etChat;
    private View containerParticipants;
    private View containerPinnedChat;
    private View frameChatBox;
    private TextView tvPinnedChat;
    private ImageView btnShare;
    private ImageView btnPlayPause;
    private View btnNext;
    private View btnPrev;
    private View loading;
    private View noContent;
    private View buffer;
    private View notifyRestriction;

    /**
     * Built in onCreate and read in onCreateView to build the edit text's tokenizer, so it depends
     * on onCreate having run first.
     */
    private WordTokenizerConfig tokenizerConfig;

    PlayerFragmentRequest playerRequest;
    /**
     * Created in onCreate; it owns the chat, announcement and mention adapters that onCreateView
     * attaches to the lists.
     */
    private LiveChat liveChat;
    /**
     * Filled by getUserStatus; only when true does a tap on the pinned bar open the pinned message
     * dialog.
     */
    private boolean isRadioEditor;
    /**
     * Newest token sent to the server; participant responses for any other token are discarded.
     */
    private QueryToken lastQueryToken;

    /**
     * When true, initChat clears the lists and stops without opening a socket;
     * setUpRestrictionChat resets it on each radio detail response.
     */
    private Boolean isChatBlock = false ;
    /**
     * Read-only mode: the socket may stay open but onShowFrameChatBox keeps the send box hidden.
     */
    private Boolean isSendChatBlock = false ;
    /**
     * Radio whose room is shown; onMetadataChange compares new media ids against it to detect a
     * station switch.
     */
    String currentRadioId;
    BasePlayerPresenter playerPresenter;

    /**
     * Fields are set directly instead of through arguments, as the request and presenter fit in no
     * Bundle, so a fragment recreated by the system comes back with a null playerRequest and
     * removes itself in onCreate.
     */
    public static LiveChatFragmentOld newInstance(String radioId, PlayerFragmentRequest playerRequest, BasePlayerPresenter playerPresenter) {
        LiveChatFragmentOld liveChat = new LiveChatFragmentOld();
        liveChat.playerRequest = playerRequest;
        liveChat.currentRadioId = radioId;
        liveChat.playerPresenter = playerPresenter;
        return liveChat;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (playerRequest == null) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            return;
        }
        // The fragment is the listener, so socket events arrive in the onUpdatePinnedChat,
        // onMessage and related methods below.
        liveChat = new LiveChat(playerRequest.requestBaseActivity(), this);
        tokenizerConfig = new WordTokenizerConfig
                .Builder()
                .setThreshold(40)
                .build();
        // Undone in onDestroy, which removes the same listener.
        playerRequest.addSvaraPlayerListener(this);

        // Only a guest at creation time listens for the local login broadcast, which calls
        // initChat through loginReceiver once the user signs in.
        if (getContext() != null && AuthenticationUtils.isGuest(getContext())) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(loginReceiver,
                    new IntentFilter("svara-login-event"));
        }
    }

    @Override
    public void onDestroy() {
        if (playerRequest != null) playerRequest.removeSvaraPlayerListener(this);
        // Closes this fragment's socket; the static LiveChat.destroy after it runs even when
        // liveChat was never created.
        if (liveChat != null) liveChat.disconnectSocket();
        LiveChat.destroy();
        if (getContext() != null && AuthenticationUtils.isGuest(getContext())) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(loginReceiver);
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_live_chat_old, container, false);
        rvChat = view.findViewById(R.id.rvChat);
        etChat = view.findViewById(R.id.etChat);
        containerParticipants = view.findViewById(R.id.containerParticipants);
        containerPinnedChat = view.findViewById(R.id.containerPinnedChat);
        frameChatBox = view.findViewById(R.id.frameChatBox);
        notifyRestriction = view.findViewById(R.id.notifyRestriction);
        tvPinnedChat = view.findViewById(R.id.tvPinnedChat);
        btnShare = view.findViewById(R.id.btnShare);
        btnPlayPause = view.findViewById(R.id.btnPlayPause);
        buffer = view.findViewById(R.id.buffer);
        btnNext = view.findViewById(R.id.btnNext);
        btnPrev = view.findViewById(R.id.btnPrev);
        loading = view.findViewById(R.id.loading);
        noContent = view.findViewById(R.id.noContent);

        View btnSend = view.findViewById(R.id.btnSend);
        View btnClose = view.findViewById(R.id.btnClose);
        View btnMoreAction = view.findViewById(R.id.btnRundown);

        View btnCloseParticipants = view.findViewById(R.id.btnCloseParticipants);

        RecyclerView rvParticipants = view.findViewById(R.id.rvParticipants);
        RecyclerView rvAnn = view.findViewById(R.id.rvAnn);

        // reverseLayout is true, so adapter position 0 sits at the bottom of the list, which is
        // why scrollingChat scrolls to position 0.
        final LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        rvChat.setLayoutManager(llm);
        // EndlessScrollListener is an inner class of the chat adapter, so it is created through
        // that adapter instance and shares the same layout manager.
        rvChat.addOnScrollListener(liveChat.getChatAdapter().new EndlessScrollListener(llm));
        rvChat.setAdapter(liveChat.getChatAdapter());
        rvChat.setNestedScrollingEnabled(false);
        // Announcements use the same bottom-up order as the chat.
        rvAnn.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));
        rvAnn.setAdapter(liveChat.getAnnAdapter());
        rvAnn.setNestedScrollingEnabled(false);

        // Participants are listed top-down, unlike the two lists above.
        rvParticipants.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvParticipants.setAdapter(liveChat.getAccountMentionAdapter());

        btnSend.setOnClickListener(onSendClick);
        // Mention tokens typed here are sent to onQueryReceived, and the edit text asks this
        // fragment whether suggestions are showing.
        etChat.setTokenizer(new WordTokenizer(tokenizerConfig));
        etChat.setQueryTokenReceiver(this);
        etChat.setSuggestionsVisibilityManager(this);
        etChat.setHint(getString(R.string.type_a_message));
        btnPlayPause.setOnClickListener(onPlayPauseClick);
        // Closing is handled as a back press on the host activity.
        btnClose.setOnClickListener(view1 -> playerRequest.requestBaseActivity().onBackPressed());
        btnMoreAction.setOnClickListener(view1 -> playerPresenter.showQueue());
        btnCloseParticipants.setOnClickListener(view12 -> displaySuggestions(false));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Roles load at once, while radio details wait for the liveChatInDuration resource in
        // milliseconds; the socket opens only after that response, so chat content appears after
        // the delay.
        getUserStatus(currentRadioId);
        view.postDelayed(() -> getRadioDetail(), Objects.requireNonNull(getContext()).getResources().getInteger(R.integer.liveChatInDuration));
        // getPlaybackState may be null, which setupActionButton ignores.
        setupActionButton(playerRequest.getController().getPlaybackState());
    }

    @Override
    public void onUpdatePinnedChat(String message) {
        // Makes the pinned bar visible and shows the message text.
        containerPinnedChat.setVisibility(View.VISIBLE);
        tvPinnedChat.setText(message);
    }

    @Override
    public void onSetPinnedChatListener(ChatModel chat) {
        // isRadioEditor is read at click time, so a role that arrives after this listener is set
        // still takes effect.
        containerPinnedChat.setOnClickListener(view -> {
            if (isRadioEditor) {
                PinnedMessageDialog.newInstance(Parcels.wrap(ChatModel.class, chat), null).show(playerRequest.requestBaseActivity().getSupportFragmentManager(), "dialog");
            }
        });
    }

    @Override
    public void onDeletePinnedChat() {
        containerPinnedChat.setVisibility(View.GONE);
        // Removing the listener keeps a tap on the hidden bar from opening a chat that is no
        // longer pinned.
        containerPinnedChat.setOnClickListener(null);
    }

    @Override
    public void onShowFrameChatBox() {
        // In read-only mode the send box stays hidden even when LiveChat asks to show it.
        if(!isSendChatBlock){
            frameChatBox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void scrollingChat() {
        if(rvChat == null) return;
        // Scrolls to the newest message only when the user is already within 200 scroll units of
        // the bottom, so reading older messages is not interrupted. For example, range 5000 with
        // extent 1800 and offset 3100 leaves 100, below 200, so it scrolls; offset 2500 leaves 700
        // and the list stays put.
        final int visibleThreshold = 200;

        int lastVisibleItem;
        int mItemCount;

        lastVisibleItem = rvChat.computeVerticalScrollExtent() + rvChat.computeVerticalScrollOffset();
        mItemCount = rvChat.computeVerticalScrollRange();
        boolean toBottom = (mItemCount - lastVisibleItem) < visibleThreshold;
        if (toBottom){
            rvChat.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onReplayClick(String username) {
        // Appends a coloured "@username" and a trailing space; a separating space is added first
        // only when the box already has text.
        Editable editable = etChat.getText();
        if (editable.length() > 0)
            editable.append(" ");
        Spannable span = new SpannableString("@" + username);
        // The span runs to username.length() + 1 to cover the leading "@": "bob" gives "@bob" with
        // a span from 0 to 4.
        span.setSpan(new ForegroundColorSpan(Color.rgb(46, 141, 215)), 0, username.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editable.append(span);
        editable.append(" ");
        etChat.setText(editable);
        // Puts the cursor after the inserted mention so typing continues after it.
        etChat.setSelection(etChat.getText().length());
    }

    @Override
    public void onParticipantsClick(Account search) {
        // Inserts the chosen account as a mention through the edit text's own mention handling.
        etChat.insertMention(search);
    }

    @Override
    public void onChatLoaded(boolean hasContent) {
        // Ignores the callback if the view was never created; the empty placeholder is shown here
        // but hidden only by onMessage or a send.
        if (loading == null) return;
        loading.setVisibility(View.GONE);
        if (!hasContent) noContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMessage() {
        noContent.setVisibility(View.GONE);
    }

    /**
     * These LiveChat events need no action in this fragment.
     */
    @Override
    public void onNotifyChatters(String message) {

    }

    @Override
    public void onDeleteChat(MessageChatObject chat) {

    }

    @Override
    public void onUpdateChat(MessageChatObject chat) {

    }

    @Override
    public void onReceiveSuggestionsResult(SuggestionsResult result, String sourceTag) {
        // The adapter was cleared in onQueryReceived, so it now holds only this result; a null or
        // empty list hides the panel.
        List accountMentionObjectList = result.getSuggestions();

        if(result.getSuggestions()!=null){
            liveChat.getAccountMentionAdapter().add((List<Account>) result.getSuggestions());
        }

        final boolean display = accountMentionObjectList != null && accountMentionObjectList.size() > 0;
        displaySuggestions(display);
    }

    @Override
    public void displaySuggestions(boolean display) {
        // The panel's visibility is the only suggestions state, and isDisplayingSuggestions reads
        // it back.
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
    public List<String> onQueryReceived(@NonNull final QueryToken queryToken) {
        // Clears old suggestions and records the token before the request, then returns the bucket
        // list at once while the result arrives later.
        liveChat.getAccountMentionAdapter().clearAll();
        lastQueryToken = queryToken;
        List<String> buckets = Collections.singletonList(BUCKET);
        ServiceGenerator.createServiceWithAuth(RadioService.class, getContext())
                .getRoomParticipants(playerRequest.getPlayingId(),
                        queryToken.getKeywords()).enqueue(new Callback<List<Account>>() {
            @Override
            public void onResponse(Call<List<Account>> call, Response<List<Account>> response) {
                // Compared by reference: if "jo" is followed by "joh", a late answer for "jo" is
                // dropped.
                if (queryToken != lastQueryToken) return;
                // A null body yields a result with no suggestions, which hides the panel.
                List<Account> accounts = response.body();
                Log.e("onQueryReceived","onResponse: "+new Gson().toJson(response.body()) );
                SuggestionsResult result = new SuggestionsResult(queryToken, accounts);
                onReceiveSuggestionsResult(result, BUCKET);
            }

            @Override
            public void onFailure(Call<List<Account>> call, Throwable t) {

            }
        });
        return buckets;
    }

    /**
     * Clears both lists, the pinned bar and any open socket before deciding, so a station switch
     * never shows the old room's messages.
     */
    private void initChat(){
        liveChat.getChatAdapter().clearAll();
        liveChat.getAnnAdapter().clearAll();
        onDeletePinnedChat();
        liveChat.disconnectSocket();

        // A fully blocked chat ends here with empty lists and no connection.
        if(isChatBlock) return;

        liveChat.initSocket(currentRadioId);
    }

    private void getRadioDetail(){
        // On success the restriction flags are set before initChat, so initChat sees the current
        // radio's settings.
        ServiceGenerator.createServiceWithAuth(RadioService.class, getContext()).getRadioApp(currentRadioId)
                .enqueue(new Callback<RadioApp>() {
                    @Override
                    public void onResponse(Call<RadioApp> call, Response<RadioApp> response) {
                        // The response may arrive after the view is gone; then nothing is touched.
                        if(rvChat == null || getView() == null) return;

                        if (response.isSuccessful()) {

                            RadioApp radio = response.body();

                            // A successful response with an empty body returns before initChat, so
                            // no socket is opened.
                            if(radio == null) return;

                            setUpRestrictionChat(radio);
                        }

                        initChat();
                    }

                    @Override
                    public void onFailure(Call<RadioApp> call, Throwable t) {
                        if(rvChat == null || getView() == null) return;
                        // On failure the chat opens with whatever restriction flags are already
                        // set.
                        initChat();
                    }
                });
    }

    private void setUpRestrictionChat(RadioApp radio) {
        // Both flags are reset first, so a radio without restrictions does not inherit the
        // previous radio's block.
        isChatBlock = false;
        isSendChatBlock = false;
        if (getContext() == null) return;
        if(radio.getEnableChat() == null) return;

        switch (radio.getEnableChat()) {
            // "appOnly" restricts only users of a different app; enableChatRead then picks
            // read-only or off, and any other value leaves chat open.
            case "appOnly": {
                if(radio.getEnableChatRead() == null) return;
                // If the radio's app id is "A" and the signed-in app user id is "B", the
                // restriction applies; equal ids leave chat unrestricted.
                if(radio.getApps() != null && radio.getApps().getId() != null
                        && !radio.getApps().getId().equals(AuthenticationUtils.getLoggeInAppUserId(getContext()))){
                    switch (radio.getEnableChatRead()){
                        case "readOnly": {
                            doReadOnlyRestriction(radio.getName(), radio.getApps().getName(), radio.getApps().getExternalUrl().getAndroid());
                            break;
                        }

                        case "off": {
                            doOffRestriction(radio.getName(), radio.getApps().getName(), radio.getApps().getExternalUrl().getAndroid());
                            break;
                        }
                    }

                }
                break;
            }

            // "off" blocks chat for everyone and shows no notice.
            case "off": {
                doOffRestriction();
                break;
            }
        }
    }

    /**
     * The socket still opens because isChatBlock stays false; INVISIBLE hides the send box but
     * keeps its space in the layout.
     */
    private void doReadOnlyRestriction(String radioName, String appName, String playStoreUrl) {
        showChatRestrictionNotifyView(radioName, appName, playStoreUrl);
        isChatBlock = Boolean.valueOf(false);
        isSendChatBlock = Boolean.valueOf(true);
        frameChatBox.setVisibility(View.INVISIBLE);
    }

    /**
     * Disconnects immediately; the initChat that follows in getRadioDetail then stops early
     * because isChatBlock is true.
     */
    private void doOffRestriction(String radioName, String appName, String playStoreUrl) {
        liveChat.disconnectSocket();
        showChatRestrictionNotifyView(radioName, appName, playStoreUrl);
        isChatBlock = Boolean.valueOf(true);
        containerPinnedChat.setVisibility(View.GONE);
        frameChatBox.setVisibility(View.GONE);
    }

    /**
     * Same as the overload above but shows no restriction notice.
     */
    private void doOffRestriction() {
        liveChat.disconnectSocket();
        isChatBlock = Boolean.valueOf(true);
        containerPinnedChat.setVisibility(View.GONE);
        frameChatBox.setVisibility(View.GONE);
    }

    /**
     * Shows nothing while an ad plays or nothing is playing; the notice fragment replaces the
     * notifyRestriction container only when every text is present and the store link is non-empty.
     */
    private void showChatRestrictionNotifyView(String radioName, String appName, String playStoreUrl) {
        String type = playerRequest.getController().getMetadata().getString("svara.playing.type");
        if(type.equals("svara.ads")) return;
        if(playerRequest.getPlaying() == null) return;

        if (notifyRestriction != null && radioName != null && appName != null && playStoreUrl != null && !playStoreUrl.equals("")) {
            playerRequest.requestBaseActivity().getSupportFragmentManager().beginTransaction().replace(notifyRestriction.getId(), ChatRestrictionNotifFragment.newInstance(radioName, appName, playStoreUrl)).commit();
        }

        if(type.equals("svara.ads")) {
            removeChatRestrictionNotifyView();
        }
    }

    private void removeChatRestrictionNotifyView(){
        // Looks up whichever fragment the activity holds in the notifyRestriction container and
        // removes it if there is one.
        Fragment fragment = playerRequest.requestBaseActivity().getSupportFragmentManager().findFragmentById(notifyRestriction.getId());
        if (fragment == null) return;

        playerRequest.requestBaseActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }

    /**
     * Asks for the signed-in user's roles on this radio; a failed request leaves isRadioEditor
     * unchanged.
     */
    private void getUserStatus(String radioId){
        if (getContext() == null) return;

        ServiceGenerator.createServiceWithAuth(AccountsService.class, getContext()).getCurrentRadioRoles(AuthenticationUtils.getLoggeInUserId(getContext()), radioId)
                .enqueue(new Callback<AccountCurrentRolesRadio>() {
                    @Override
                    public void onResponse(Call<AccountCurrentRolesRadio> call, Response<AccountCurrentRolesRadio> response) {
                        // isRadioEditor is reset to false first, then set to true for admins or
                        // a "radioadmin" role.
                        if(response.isSuccessful()){

                            AccountCurrentRolesRadio user = response.body();
                            // An empty body also keeps the previous role.
                            if(user == null) return;

                            isRadioEditor = false;
                            if(user.getAdmin()){
                                isRadioEditor = true;
                            }else{
                                if(user.getRolesName().size() > 0){
                                    for(int i = 0 ; i < user.getRolesName().size(); i++){
                                        if(user.getRolesName().get(i).equals("radioadmin")){
                                            isRadioEditor = true;
                                        }
                                    }
                                }else{
                                    isRadioEditor = false;
                                }

                            }
                            // The role is passed on so LiveChat can use it as well.
                            liveChat.setRadioEditorRole(isRadioEditor);
                        }
                    }

                    @Override
                    public void onFailure(Call<AccountCurrentRolesRadio> call, Throwable t) {
                    }
                });

    }

    private void setupActionButton(PlaybackStateCompat state) {
        // A null state is ignored; buffering swaps the button for the spinner.
        if (getContext() == null || state == null) return;
        if (state.getState() == PlaybackStateCompat.STATE_BUFFERING) {
            btnPlayPause.setVisibility(View.INVISIBLE);
            buffer.setVisibility(View.VISIBLE);
        } else {
            buffer.setVisibility(View.GONE);
            btnPlayPause.setVisibility(View.VISIBLE);
            // The button shows stop while playing, matching onPlayPauseClick, which stops rather
            // than pauses.
            if (state.getState() == PlaybackStateCompat.STATE_PLAYING)
                Glide.with(btnPlayPause).load(R.drawable.ic_stop_player).into(btnPlayPause);
            else Glide.with(btnPlayPause).load(R.drawable.ic_play_player).into(btnPlayPause);
        }
        Bundle bundle = state.getExtras();
        // Without extras, the lock flags and the share listener are not applied here;
        // onMetadataChange also sets the share listener.
        if (bundle == null) return;
        // A missing lock flag defaults to false, leaving the button enabled.
        setNextButton(bundle.getBoolean(SvaraMediaPlayer.NEXT_LOCK, false));
        setPrevButton(bundle.getBoolean(SvaraMediaPlayer.PREV_LOCK, false));
        btnShare.setOnClickListener(onShareCLick);
    }

    private final View.OnClickListener onSendClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Empty input is ignored; a guest is sent to login, and the typed text stays in the
            // box.
            if (getContext() == null) return;
            if (etChat.getText().length() < 1) return;
            if (AuthenticationUtils.isGuest(getContext())) {
                AuthenticationUtils.goLogin(playerRequest.requestBaseActivity());
            } else {
                // After sending, the box is cleared and the empty placeholder hidden without
                // waiting for the server echo.
                liveChat.sendMessage(etChat.getText().toString());
                etChat.setText("");
                noContent.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onMetadataChange(@Nullable MediaMetadataCompat metadata) {
        if (metadata == null) return;
        // Roles are refreshed on every metadata change, even for the same radio.
        getUserStatus(metadata.getDescription().getMediaId());
        // A null metadata is ignored above.
        if (currentRadioId.equals(metadata.getDescription().getMediaId())) return;
        currentRadioId = metadata.getDescription().getMediaId();

        // The send box stays hidden until LiveChat calls onShowFrameChatBox for the new room, and
        // details for the new radio are loaded before the chat reconnects.
        frameChatBox.setVisibility(View.GONE);
        getRadioDetail();
        btnShare.setOnClickListener(onShareCLick);
    }

    @Override
    public void onQueueChange(List<PlayableModel> queue) {

    }

    @Override
    public void onCoverChange(String url) {

    }

    @Override
    public void onTitleChange(String title) {

    }

    @Override
    public void onPlaybackStateChange(@Nullable PlaybackStateCompat state) {
        // Every playback state change redraws the buttons through setupActionButton.
        setupActionButton(state);
    }

    @Override
    public void onDurationChange(long duration) {

    }

    @Override
    public void onProgress(long progress) {

    }

    @Override
    public void releaseVideo() {

    }

    private final View.OnClickListener onPlayPauseClick = view -> {
        if (playerRequest.getController() == null) return;
        // Playing leads to stop; any other state, paused or buffering included, leads to play.
        if (playerRequest.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
            playerRequest.getController().getTransportControls().stop();
        } else {
            playerRequest.getController().getTransportControls().play();
        }
    };

    private final View.OnClickListener onShareCLick = view -> {
        // Guests go to login instead of sharing.
        if (AuthenticationUtils.isGuest(playerRequest.requestBaseActivity())) {
            AuthenticationUtils.goLogin(playerRequest.requestBaseActivity());
        } else {
            if (playerRequest.getPlaying() == null) return;

            MediaMetadataCompat metadata = playerRequest.getController().getMetadata();
            String type = playerRequest.getPlaying().getContentTypeString();
            String title = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
            String id = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The text is the share reason, the title, a newline, then the base share URL with
            // type, "/", media id and "?" plus the app source; type "radio" and id "42" give
            // ".../radio/42?...".
            sendIntent.putExtra(Intent.EXTRA_TEXT, Util.getShareReason(type) + title + '\n' + AuthenticationUtils.getBaseShareUrl() + type + "/" + id + "?" + Share.getAppSource(getContext()));
            sendIntent.setType("text/plain");
            playerRequest.requestBaseActivity().startActivity(sendIntent);
        }
    };

    /**
     * Locked buttons are dimmed to 30% opacity and lose their listener, so taps do nothing.
     */
    private void setNextButton(boolean isLock) {
        if (isLock) {
            btnNext.setAlpha(.3f);
            btnNext.setOnClickListener(null);
        } else {
            btnNext.setAlpha(1f);
            btnNext.setOnClickListener(onNextClick);
        }
    }

    /**
     * Same locking rule as setNextButton, applied to the previous button.
     */
    private void setPrevButton(boolean isLock) {
        if (isLock) {
            btnPrev.setAlpha(.3f);
            btnPrev.setOnClickListener(null);
        } else {
            btnPrev.setAlpha(1f);
            btnPrev.setOnClickListener(onPreviousClick);
        }
    }

    private final View.OnClickListener onNextClick = view -> {
        // Taps are ignored while no media controller is available.
        if (playerRequest.getController() == null) return;
        playerRequest.getController().getTransportControls().skipToNext();
    };

    private final View.OnClickListener onPreviousClick = view -> {
        if (playerRequest.getController() == null) return;
        playerRequest.getController().getTransportControls().skipToPrevious();
    };

    /**
     * Rebuilds the chat connection after a guest logs in, using the restriction flags from the
     * last radio detail response.
     */
    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initChat();
        }
    };
}
