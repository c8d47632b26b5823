/*
 * Shows a radio's live chat inside the player, wiring the LiveChat object's chat, announcement and
 * mention adapters into lists and relaying its callbacks for pinned messages, loading state and
 * scrolling. After the view is created, it fetches the user's roles for the radio, which decide
 * whether tapping a pinned message opens an editor dialog. After a delay it fetches the radio
 * details, whose chat settings may hide the input or block the socket before initChat connects.
 * Typed words become mention queries that fetch room participants, and only the reply to the
 * newest query fills the suggestion panel. A guest who logs in triggers a local broadcast that
 * rebuilds the chat.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.fragment;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.socket.LiveChat;
import com.beldetia.radio.mobile.app.studioeast.Player.fragment.presenter.BasePlayerPresenter;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.PlayerFragmentRequest;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.AccountCurrentRolesRadio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioApp;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioService;
import com.beldetia.radio.mobile.app.studioeast.dialog.PinnedMessageDialog;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.view.SoftInputAssist;

import java.util.Collections;
import java.util.List;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance acts as the LiveChat listener and as the query receiver, result listener and
 * suggestion visibility manager of the mention field, so every chat and mention callback lands
 * here and shares these fields.
 */
public class LiveChatFragment extends Fragment implements LiveChat.LiveChatListener, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager {
    /**
     * The single bucket name returned for every query and passed with every suggestion result.
     */
    private static final String BUCKET = "people-network";

    private RecyclerView rvChat;
    private LiveChat liveChat;
    private MentionsEditText etChat;
    private View containerParticipants;
    private View frameChatBox;
    private View notifyRestriction;
    private WordTokenizerConfig tokenizerConfig;
    private View loading;
    private View noContent;
    /**
     * Set only by the roles reply in getUserStatus; until that arrives it is false, so taps on the
     * pinned message do nothing.
     */
    private boolean isRadioEditor = false;

    private View containerPinnedChat;
    private TextView tvPinnedChat;
    private View btnAnnouncer;
    private View btnHideAnnouncer;

    @Nullable
    PlayerFragmentRequest playerRequest;
    BasePlayerPresenter playerPresenter;
    String currentRadioId;
    private SoftInputAssist softInputAssist;

    /**
     * When true, initChat skips opening the socket; set by the "off" restrictions before initChat
     * runs.
     */
    private Boolean isChatBlock = false;
    /**
     * When true, onShowFrameChatBox leaves the input hidden, so the read-only restriction wins
     * over LiveChat's request to show it.
     */
    private Boolean isSendChatBlock = false;
    /**
     * The newest query token; replies are matched against it by identity so a slow reply to an
     * older query is dropped.
     */
    private QueryToken lastQueryToken;

    public LiveChatFragment() {
    }

    /**
     * The request, presenter and radio id live only in fields, as the request and presenter fit in
     * no Bundle. A fragment that the system recreates through the empty constructor has a null
     * playerRequest and removes itself in onCreate.
     */
    public static LiveChatFragment newInstance(String currentRadioId, PlayerFragmentRequest playerRequest, BasePlayerPresenter playerPresenter) {
        LiveChatFragment fragment = new LiveChatFragment();
        fragment.playerRequest = playerRequest;
        fragment.currentRadioId = currentRadioId;
        fragment.playerPresenter = playerPresenter;
        return fragment;
    }

    /**
     * Empty text is ignored. A guest is sent to login instead, and the typed text stays in the
     * field; a logged-in user's text is sent, cleared and the empty placeholder hidden.
     */
    private View.OnClickListener onSendClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getContext() == null || etChat.getText().length() < 1) return;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the request neither LiveChat nor SoftInputAssist can be built, so the fragment
        // removes itself before creating anything and onDestroy checks liveChat for null.
        if (playerRequest == null) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            return;
        }
        liveChat = new LiveChat(playerRequest.requestBaseActivity(), this);
        tokenizerConfig = new WordTokenizerConfig.Builder().setThreshold(40).build();
        // The login receiver is registered only for a user who is a guest at creation time, so a
        // logged-in user never gets the reinitialising broadcast.
        if (getContext() != null && AuthenticationUtils.isGuest(getContext())) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(loginReceiver, new IntentFilter("svara-login-event"));
        }
        softInputAssist = new SoftInputAssist(playerRequest.requestBaseActivity());
    }

    @Override
    public void onDestroy() {
        if (liveChat != null) {
            liveChat.disconnectSocket();
        }
        LiveChat.destroy();
        if (getContext() != null) {
            // unregistering a receiver that was never registered is a no-op
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(loginReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        softInputAssist.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        softInputAssist.onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Nulling rvChat is the signal that the view is gone; scrollingChat and both radio detail
        // callbacks return early on it.
        rvChat = null;
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_live_chat, container, false);
        rvChat = v.findViewById(R.id.rvChat);
        etChat = v.findViewById(R.id.etChat);
        containerParticipants = v.findViewById(R.id.containerParticipants);
        frameChatBox = v.findViewById(R.id.frameChatBox);
        notifyRestriction = v.findViewById(R.id.notifyRestriction);
        loading = v.findViewById(R.id.loading);
        noContent = v.findViewById(R.id.noContent);
        containerPinnedChat = v.findViewById(R.id.containerPinnedChat);
        btnAnnouncer = v.findViewById(R.id.btnAnnouncer);
        btnHideAnnouncer = v.findViewById(R.id.btnHideAnnouncer);
        tvPinnedChat = v.findViewById(R.id.tvPinnedChat);
        View btnSend = v.findViewById(R.id.btnSend);
        View btnCloseParticipants = v.findViewById(R.id.btnCloseParticipants);
        RecyclerView rvParticipants = v.findViewById(R.id.rvParticipants);
        RecyclerView rvAnn = v.findViewById(R.id.rvAnn);

        // A reversed layout puts position 0 at the bottom, which is where scrollingChat scrolls
        // to. The scroll listener is an inner class of the chat adapter, created through that
        // adapter instance, so it pages that same adapter.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true);
        rvChat.setLayoutManager(layoutManager);
        rvChat.addOnScrollListener(liveChat.getChatAdapter().new EndlessScrollListener(layoutManager));
        rvChat.setAdapter(liveChat.getChatAdapter());
        rvChat.setNestedScrollingEnabled(false);

        // Announcements are reversed like the chat, while the participant suggestions below read
        // top-down.
        rvAnn.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true));
        rvAnn.setAdapter(liveChat.getAnnAdapter());
        rvAnn.setNestedScrollingEnabled(false);

        rvParticipants.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvParticipants.setAdapter(liveChat.getAccountMentionAdapter());
        btnSend.setOnClickListener(onSendClick);
        etChat.setTokenizer(new WordTokenizer(tokenizerConfig));
        etChat.setQueryTokenReceiver(this);
        etChat.setSuggestionsVisibilityManager(this);
        etChat.setHint(getResources().getString(R.string.inter_type_message));
        // Closing only hides the panel; the suggestions stay in the adapter until the next query
        // clears them.
        btnCloseParticipants.setOnClickListener(view -> {
            displaySuggestions(false);
        });
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The roles request runs on every view creation, so a recreated view refreshes
        // isRadioEditor.
        getUserStatus(currentRadioId);

        // Posted so it runs after layout: the pinned container starts pushed right by a full
        // screen width, out of sight, until showPinned slides it in.
        containerPinnedChat.post(() -> {
            int screenWidth = this.playerRequest.requestBaseActivity().getResources().getDisplayMetrics().widthPixels;
            containerPinnedChat.setX(screenWidth);
        });
        btnAnnouncer.setOnClickListener(v -> {
            showPinned();
        });
        btnHideAnnouncer.setOnClickListener(v -> {
            hidePinned(false);
        });

        // load the radio detail after the live chat enter duration
        view.postDelayed(() -> {
            getRadioDetail();
        }, this.requireContext().getResources().getInteger(R.integer.liveChatInDuration));

    }

    /**
     * Animates the container's translationX from wherever it is to 16 dp over 500 ms, bringing the
     * pinned message onto the screen with a decelerating curve.
     */
    private void showPinned() {
        int px16 = PixelHelper.dpToPixel(16, this.playerRequest.requestBaseActivity().getResources().getDisplayMetrics());
        ObjectAnimator translation = ObjectAnimator.ofFloat(containerPinnedChat, "translationX", px16);
        translation.setDuration(500);
        translation.setInterpolator(new LinearOutSlowInInterpolator());
        translation.start();
    }

    /**
     * With hideAll the container slides a full screen width right and disappears. Otherwise it
     * stops so that only the announcer button's width, less 1 dp, stays visible at the right edge.
     * For example, with a 1080 px screen, a 120 px button and 1 dp equal to 3 px, translationX
     * ends at 963, leaving 117 px showing, enough to tap the button and slide it back.
     */
    private void hidePinned(boolean hideAll) {
        int screenWidth = this.playerRequest.requestBaseActivity().getResources().getDisplayMetrics().widthPixels;
        // Read at call time, so it is 0 if the button has not been laid out yet and the container
        // then slides fully off.
        int btnWidth = btnAnnouncer.getWidth();
        int px1 = PixelHelper.dpToPixel(1, this.playerRequest.requestBaseActivity().getResources().getDisplayMetrics());
        if (!hideAll) screenWidth = (screenWidth - btnWidth + px1);
        ObjectAnimator translation = ObjectAnimator.ofFloat(containerPinnedChat, "translationX", screenWidth);
        translation.setDuration(500);
        translation.setInterpolator(new LinearOutSlowInInterpolator());
        translation.start();
    }

    /**
     * Every new pinned text makes the container visible and slides it in, even if the user had
     * collapsed it.
     */
    @Override
    public void onUpdatePinnedChat(String text) {
        containerPinnedChat.setVisibility(View.VISIBLE);
        tvPinnedChat.setText(text);
        showPinned();
    }

    /**
     * Each call rebinds both click targets to the newest model, replacing the listeners bound to
     * any earlier pinned message.
     */
    @Override
    public void onSetPinnedChatListener(ChatModel model) {
        tvPinnedChat.setOnClickListener(v -> {
            setupPinnedClick(model);
        });
        containerPinnedChat.setOnClickListener(v -> {
            setupPinnedClick(model);
        });
    }

    /**
     * Only radio editors get the dialog; for anyone else the tap does nothing. The model is
     * wrapped with Parceler so it can travel as a Parcelable.
     */
    private void setupPinnedClick(ChatModel model) {
        if (isRadioEditor) {
            PinnedMessageDialog.newInstance(Parcels.wrap(ChatModel.class, model), null).show(playerRequest.requestBaseActivity().getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void onDeletePinnedChat() {
        // The container slides fully off but stays VISIBLE, and both listeners are dropped so a
        // tap cannot open the dialog for the deleted message.
        hidePinned(true);
        containerPinnedChat.setOnClickListener(null);
        tvPinnedChat.setOnClickListener(null);
    }

    @Override
    public void onUpdateChat(MessageChatObject msg) {

    }

    @Override
    public void onDeleteChat(MessageChatObject msg) {

    }

    @Override
    public void onShowFrameChatBox() {
        if (!isSendChatBlock) frameChatBox.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNotifyChatters(String string) {

    }

    @Override
    public void scrollingChat() {
        // LiveChat may call this after the view is destroyed, when rvChat is null.
        if (rvChat == null) return;
        int vertContentSize = rvChat.computeVerticalScrollExtent();
        int vertOffsetSize = rvChat.computeVerticalScrollOffset();
        int vertTotalContentSize = rvChat.computeVerticalScrollRange();
        // Range minus (extent + offset) is the content not yet scrolled through; the list follows
        // new messages only when this is under 200 px. For example, range 5000, extent 1200 and
        // offset 3650 leave 150, so it scrolls; an offset of 3000 leaves 800 and it does not.
        boolean scrollAfterAdd = (vertTotalContentSize - (vertContentSize + vertOffsetSize)) < 200;
        if (scrollAfterAdd) {
            rvChat.smoothScrollToPosition(0);
        }
    }

    // listener liveChat
    @Override
    public void onReplayClick(String username) {
        // Builds on the current text, adding a space first only when the field is not empty.
        Editable builder = etChat.getText();
        if (builder.length() > 0) {
            builder.append(" ");
        }

        Spannable spannableString = new SpannableString("@" + username);
        // The span covers the "@" plus the name, so its end is the name's length plus one; for
        // "ana" it colours characters 0 to 4 of "@ana". It is only a colour span, not a mention
        // object like the ones insertMention creates.
        spannableString.setSpan(
                new ForegroundColorSpan(Color.rgb(46, 141, 215)),
                0, // start
                username.length() + 1, // end
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        builder.append(spannableString);
        builder.append(" ");

        etChat.setText(builder);
        // Moves the cursor to the end so typing continues after the trailing space.
        etChat.setSelection(etChat.getText().length());
    }

    // mentionListener
    @Override
    public void onParticipantsClick(Account model) {
        // Lets the mentions library turn the current query token into a mention of this account.
        etChat.insertMention(model);
    }

    @Override
    public void onChatLoaded(boolean isHaveContent) {
        // A null loading view means the view was never created or its fields were not yet set.
        if (loading == null) return;
        loading.setVisibility(View.GONE);
        // The placeholder is only ever shown here; onMessage and onSendClick hide it again.
        if (!isHaveContent) {
            noContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMessage() {
        noContent.setVisibility(View.GONE);
    }

    /**
     * Clears both lists and the pinned message and drops any earlier connection before deciding
     * whether to reconnect, so a rerun after login or a new radio detail reply starts from an
     * empty chat.
     */
    private void initChat() {
        liveChat.getChatAdapter().clearAll();
        liveChat.getAnnAdapter().clearAll();
        onDeletePinnedChat();
        liveChat.disconnectSocket();
        if (!isChatBlock) {
            liveChat.initSocket(currentRadioId);
        }
    }

    /**
     * A login event reruns initChat, so the chat reconnects once the guest has logged in.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initChat();
        }
    };


    // mentionListener
    @Override
    public void onReceiveSuggestionsResult(@NonNull SuggestionsResult result, @NonNull String bucket) {
        // The suggestions were cleared in onQueryReceived, so this adds only the newest reply's
        // accounts. A null list adds nothing and hides the panel; any non-empty list shows it.
        List<? extends Account> suggestions = (List<? extends Account>) result.getSuggestions();
        if (result.getSuggestions() != null) {
            liveChat.getAccountMentionAdapter().add((List<Account>) result.getSuggestions());
        }
        boolean display = suggestions != null && suggestions.size() > 0;
        displaySuggestions(display);
    }

    @Override
    public void displaySuggestions(boolean display) {
        // Called both by the mentions library and by the close button.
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

    @NonNull
    @Override
    public List<String> onQueryReceived(@NonNull QueryToken queryToken) {
        // Each keystroke query clears the old suggestions first. Only the reply to the latest
        // query is added to the list.
        liveChat.getAccountMentionAdapter().clearAll();
        lastQueryToken = queryToken;
        // Fetches room participants for the playing id that match the query's keywords.
        List<String> buckets = Collections.singletonList(BUCKET);
        ServiceGenerator
                .createServiceWithAuth(RadioService.class, getContext())
                .getRoomParticipants(playerRequest.getPlayingId(), queryToken.getKeywords())
                .enqueue(new Callback<List<Account>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<Account>> call, @NonNull Response<List<Account>> response) {
                        // Identity comparison: if a newer query arrived while this call was in
                        // flight, this reply is ignored.
                        if (queryToken != lastQueryToken) return;
                        List<Account> suggestions = response.body();
                        SuggestionsResult result = new SuggestionsResult(queryToken, suggestions);
                        onReceiveSuggestionsResult(result, BUCKET);
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<Account>> call, @NonNull Throwable t) {
                    }
                });
        return buckets;
    }

    /**
     * Both a reply and a failure end in initChat, so the chat still connects without restrictions
     * when the details cannot be fetched. A successful reply with an empty body returns first and
     * does not call initChat.
     */
    private void getRadioDetail() {
        ServiceGenerator.createServiceWithAuth(RadioService.class, getContext())
                .getRadioApp(currentRadioId).enqueue(new Callback<RadioApp>() {
            @Override
            public void onResponse(@NonNull Call<RadioApp> call, @NonNull Response<RadioApp> response) {
                // The view was destroyed while the request was in flight.
                if (rvChat == null) return;

                if (response.isSuccessful()) {
                    RadioApp radioApp = response.body();
                    if (radioApp == null) return;
                    // Restrictions are applied before initChat so isChatBlock is already set when
                    // initChat decides whether to open the socket.
                    setUpRestrictionChat(radioApp);
                }
                initChat();
            }

            @Override
            public void onFailure(@NonNull Call<RadioApp> call, @NonNull Throwable t) {
                if (rvChat == null) return;
                initChat();
            }
        });
    }

    /**
     * "off" blocks the chat fully without a notice. "appOnly" acts only when the radio's app id is
     * present and differs from the logged-in app user id: its read setting "readOnly" shows a
     * notice and hides the input, and "off" shows a notice and blocks the chat. Any other value,
     * or a matching app id, leaves the chat unrestricted.
     */
    private void setUpRestrictionChat(RadioApp radio) {
        if (getContext() == null) return;
        if (radio.getEnableChat() != null) {
            switch (radio.getEnableChat()) {
                case "off":
                    doOffRestriction();
                    break;
                case "appOnly":
                    if (radio.getEnableChatRead() != null) {
                        if (radio.getApps() != null && radio.getApps().getId() != null) {
                            if (!radio.getApps().getId().equals(AuthenticationUtils.getLoggeInAppUserId(getContext()))) {
                                switch (radio.getEnableChatRead()) {
                                    case "readOnly":
                                        doReadOnlyRestriction(radio.getName(), radio.getApps().getName(), radio.getApps().getExternalUrl().getAndroid());
                                        break;
                                    case "off":
                                        doOffRestriction(radio.getName(), radio.getApps().getName(), radio.getApps().getExternalUrl().getAndroid());
                                        break;
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The socket still opens, since isChatBlock stays false; the input becomes INVISIBLE, keeping
     * its space, and isSendChatBlock stops LiveChat from showing it again.
     */
    private void doReadOnlyRestriction(String radioName, String appName, String playStoreUrl) {
        showChatRestrictionNotifyView(radioName, appName, playStoreUrl);
        isChatBlock = false;
        isSendChatBlock = true;
        frameChatBox.setVisibility(View.INVISIBLE);
    }

    /**
     * Disconnects at once and sets isChatBlock, so the following initChat does not reconnect; the
     * input is removed from the layout.
     */
    private void doOffRestriction(String radioName, String appName, String playStoreUrl) {
        liveChat.disconnectSocket();
        showChatRestrictionNotifyView(radioName, appName, playStoreUrl);
        isChatBlock = true;
        frameChatBox.setVisibility(View.GONE);
    }

    /**
     * Same blocking as the overload above, but with no notice fragment.
     */
    private void doOffRestriction() {
        liveChat.disconnectSocket();
        isChatBlock = true;
        frameChatBox.setVisibility(View.GONE);
    }

    private void showChatRestrictionNotifyView(String radioName, String appName, String playStoreUrl) {
        // The playing type comes from the player controller's metadata and decides whether the
        // notice may appear.
        String playingType = playerRequest.getController().getMetadata().getString("svara.playing.type");

        // The notice is placed only when the current item is not an ad and something is playing.
        if (!playingType.equals("svara.ads") && playerRequest.getPlaying() != null) {
            if (notifyRestriction != null) {
                // The notice needs all three names and a non-empty store link; otherwise the
                // container is left as it is.
                if (radioName != null && appName != null && playStoreUrl != null && !playStoreUrl.equals("")) {
                    // Uses the activity's fragment manager and replace, so a repeated call swaps
                    // out the earlier notice instead of stacking a second one.
                    playerRequest.requestBaseActivity()
                            .getSupportFragmentManager()
                            .beginTransaction()
                            .replace(notifyRestriction.getId(), ChatRestrictionNotifFragment.newInstance(radioName, appName, playStoreUrl))
                            .commit();
                }
            }
            if (playingType.equals("svara.ads")) {
                removeChatRestrictionNotifyView();
            }
        }
    }

    private void removeChatRestrictionNotifyView() {
        // Looks up whatever fragment currently sits in the restriction container and does nothing
        // if it is empty.
        Fragment frag = playerRequest.requestBaseActivity().getSupportFragmentManager().findFragmentById(notifyRestriction.getId());
        if (frag == null) return;
        playerRequest.requestBaseActivity().getSupportFragmentManager().beginTransaction().remove(frag).commit();
    }

    /**
     * The admin flag alone makes the user an editor. Otherwise any role named "radioadmin" does;
     * for example, roles "moderator" and "radioadmin" give true. An empty role list sets false,
     * and a list without that name leaves the earlier value. The result is passed to LiveChat; a
     * failed or empty reply changes nothing.
     */
    private void getUserStatus(String radioId) {
        if (getContext() == null) return;
        ServiceGenerator.createServiceWithAuth(AccountsService.class, getContext())
                .getCurrentRadioRoles(AuthenticationUtils.getLoggeInUserId(getContext()), radioId).enqueue(new Callback<AccountCurrentRolesRadio>() {
            @Override
            public void onResponse(@NonNull Call<AccountCurrentRolesRadio> call, @NonNull Response<AccountCurrentRolesRadio> response) {
                if (response.isSuccessful()) {
                    AccountCurrentRolesRadio currentRolesRadio = response.body();
                    if (currentRolesRadio == null) return;
                    if (currentRolesRadio.getAdmin()) {
                        isRadioEditor = true;
                    } else {
                        if (currentRolesRadio.getRolesName().size() > 0) {
                            for (int i = 0; i < currentRolesRadio.getRolesName().size(); i++) {
                                if (currentRolesRadio.getRolesName().get(i).equals("radioadmin")) {
                                    isRadioEditor = true;
                                }
                            }
                        } else {
                            isRadioEditor = false;
                        }
                    }
                    liveChat.setRadioEditorRole(isRadioEditor);
                }
            }

            @Override
            public void onFailure(@NonNull Call<AccountCurrentRolesRadio> call, @NonNull Throwable t) {

            }
        });
    }

}
