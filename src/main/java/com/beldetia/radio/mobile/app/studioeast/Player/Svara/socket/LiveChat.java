/*
 * Runs the live chat for one radio room: it loads recent history and the pinned message over REST,
 * then keeps a Socket.IO connection that feeds chat messages, announcements, deletions, pins and
 * delivery acknowledgements into two list adapters. Every outcome is passed on by calling each
 * registered LiveChatListener in turn. The constructor builds the adapters and stores itself as
 * the static instance, initSocket starts a session, and disconnectSocket or destroy ends it and
 * empties both adapters. Socket callbacks arrive off the main thread, so each one hops to the UI
 * thread before it touches an adapter or a listener. Outgoing messages are shown at once with a
 * pending status and are later marked delivered or timed out by their key.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Svara.socket;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.DateUtils;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.ChatModel;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.MessageChatObject;
import com.beldetia.radio.mobile.app.studioeast.Player.adapter.AnnAdapter;
import com.beldetia.radio.mobile.app.studioeast.Player.adapter.ChatAdapter;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.ChatList;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioService;
import com.beldetia.radio.mobile.app.studioeast.home.adapter.AccountMentionAdapter;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveChat {

    /**
     * Holds the most recently constructed LiveChat; a second construction replaces it without
     * disconnecting the first, and destroy resets it to null.
     */
    private static LiveChat instance;

    /**
     * Null until connectSocket runs and again after disconnectSocket; sendMessage checks for null
     * and for a live connection before emitting.
     */
    private Socket socket;
    private ChatAdapter chatAdapter;
    private AnnAdapter annAdapter;
    private AccountMentionAdapter participantAdapter;
    /**
     * Callbacks are delivered in insertion order, and this same list object is handed to the chat
     * and mention adapters when they are built.
     */
    private List<LiveChatListener> liveChatListeners = new ArrayList<>();
    private BaseActivity baseActivity;

    /**
     * Registers the first listener before the adapters are created, because the adapters receive
     * the listener list in their constructors; the instance is published only after all three
     * adapters exist.
     */
    public LiveChat(BaseActivity baseActivity, LiveChatListener liveChatListener) {
        this.baseActivity = baseActivity;
        liveChatListeners.add(liveChatListener);

        initChatAdapter();
        initAnnAdapter();
        createAccountMentionAdapter();

        instance = this;
    }

    public static LiveChat getInstance() {
        return instance;
    }

    /**
     * Disconnecting before dropping the reference removes the socket handlers and clears both
     * adapters, so nothing keeps writing into adapters of a discarded instance.
     */
    public static void destroy() {
        if (instance != null) instance.disconnectSocket();
        instance = null;
    }

    public void addLiveChatListener(LiveChatListener liveChatListener) {
        liveChatListeners.add(liveChatListener);
    }

    public void removeLiveChatListener(LiveChatListener liveChatListener) {
        liveChatListeners.remove(liveChatListener);
    }

    /**
     * Does nothing if the chat adapter is missing; otherwise it forwards the role flag to the
     * adapter.
     */
    public void setRadioEditorRole(boolean radioEditorRole) {
        if (chatAdapter == null) return;
        chatAdapter.setRadioEditorRole(radioEditorRole);
    }

    /**
     * Asks the server for up to 20 messages older than the current ISO time and appends them to
     * the chat adapter as one batch.
     */
    private void getLastChat(String radioId) {
        // Resets the adapter's request counter before each history load.
        chatAdapter.setRequestCount(0);
        ServiceGenerator.createServiceWithAuth(RadioService.class, baseActivity)
                .getLastChat(radioId, 20,DateUtils.getCurrentIsoDate())
                .enqueue(new Callback<ChatList>() {
                    @Override
                    public void onResponse(Call<ChatList> call, Response<ChatList> response) {
                        // A success status with an empty body is treated the same as an error and
                        // reports no chat loaded.
                        if (response.isSuccessful() && response.body() != null) {
                            List<ChatModel> chatModels = new ArrayList<>();
                            for (MessageChatObject item : response.body().getDataList()) {
                                // Turns the wire object into a ChatModel; the date is passed both
                                // as an ISO-8601 string and as epoch milliseconds.
                                ChatModel chatModel = new ChatModel(item.getN(), item.getU(), item.getM(),item.getI(),item.getT(), DateUtils.dateToStringISO8601(item.getD()), item.getaId(), item.getRadioId(), item.getId(), item.getD().getTime(), item.getE(), item.getK());
                                List<ChatModel.Label> labelList = new ArrayList<>();
                                for (MessageChatObject.L l : item.getL()) {
                                    // Label is an inner class of ChatModel, so each label is
                                    // created through the chatModel instance it will belong to.
                                    labelList.add(chatModel.new Label(l.getT(), l.getB(), l.getF()));
                                }
                                chatModel.setLabels(labelList);
                                chatModels.add(chatModel);
                            }
                            if (chatAdapter != null) {
                                chatAdapter.add(chatModels);
                            }
                            for (LiveChatListener liveChatListener : liveChatListeners) {
                                // Listeners learn whether the adapter holds any messages after the
                                // batch, not whether this response contained any, so earlier
                                // content also counts.
                                liveChatListener.onChatLoaded(!chatAdapter.getAll().isEmpty());
                            }
                        } else {
                            for (LiveChatListener liveChatListener : liveChatListeners) {
                                liveChatListener.onChatLoaded(false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ChatList> call, Throwable t) {
                        for (LiveChatListener liveChatListener : liveChatListeners) {
                            liveChatListener.onChatLoaded(false);
                        }
                    }
                });
    }

    /**
     * Each call builds a fresh OkHttpClient and replaces any previous socket after disconnecting
     * it and removing all of its handlers, so old event callbacks cannot fire twice.
     */
    private void connectSocket() {
        OkHttpClient localClient = new OkHttpClient();
        if (socket != null) {
            socket.disconnect();
            socket.off();
        }
        IO.Options opts = new IO.Options();
        // forceNew asks the client for a new connection instead of sharing a cached one for the
        // same URL, and the transport is limited to websocket.
        opts.forceNew = true;
        opts.transports = new String[]{"websocket"};
        opts.webSocketFactory = localClient;
        opts.callFactory = localClient;
        try {
            // The server URL with "radio" appended becomes the socket URL; if it cannot be parsed,
            // the exception is only printed and no connect is attempted when socket is still null.
            socket = IO.socket(ServiceGenerator.getServerUrl() + "radio", opts);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if (socket != null) {
            socket.connect();
        }
    }

    /**
     * Starts a room session: it requests history and the pinned message, connects, and then
     * registers the event handlers on the new socket.
     */
    public void initSocket(String roomId) {
        getLastChat(roomId);
        getPinnedChat(roomId);
        connectSocket();
        // The handshake is a chain: on connect send the auth token, on the "authenticate" reply
        // send the room id, and on the "id" reply the room is joined.
        socket.on(Socket.EVENT_CONNECT, args -> {
            String token = AuthenticationUtils.getToken(baseActivity);
            socket.emit("authenticate", token);
        }).on("authenticate", object -> {
            socket.emit("id", roomId);
        }).on(Socket.EVENT_DISCONNECT, object -> {
        }).on("id", object -> {
            // Joining adds the local join notice to the announcements and tells every listener to
            // show the chat box.
            baseActivity.runOnUiThread(() -> {
                notifyJoin();
                for (LiveChatListener liveChatListener : liveChatListeners) {
                    liveChatListener.onShowFrameChatBox();
                }
            });
        }).on("message", object -> {
            baseActivity.runOnUiThread(() -> {
                // Listeners get onMessage before the payload is parsed, so they hear of a message
                // even if it is then routed to the announcement list.
                for (LiveChatListener liveChatListener : liveChatListeners) {
                    liveChatListener.onMessage();
                }
                MessageChatObject messageChatObject = new Gson().fromJson(object[0].toString(), MessageChatObject.class);
                // The t field picks the list: "ann" goes to the capped announcement adapter and
                // every other type goes to the chat adapter.
                if (messageChatObject.getT().equals("ann")) {
                    addAnn(messageChatObject);
                } else {
                    addChat(messageChatObject);
                }
            });
        }).on("chatters", object -> {
            baseActivity.runOnUiThread(() -> {
                // Any exception while passing the raw chatters payload to listeners is swallowed
                // and ends the handler quietly.
                try {
                    for (LiveChatListener liveChatListener : liveChatListeners) {
                        liveChatListener.onNotifyChatters(object[0].toString());
                    }
                } catch (Exception e) {
                    return;
                }
            });
        }).on("messageStat", args -> {
            baseActivity.runOnUiThread(() -> {
                // Only an "ok" acknowledgement is handled; args[1] then carries the stored copy of
                // a sent message, which replaces the pending local copy with the same key.
                if (args[0].equals("ok")) {
                    MessageChatObject messageChatObject = new Gson().fromJson(args[1].toString(), MessageChatObject.class);
                    ChatModel item = new ChatModel(messageChatObject.getN(), messageChatObject.getU(), messageChatObject.getM(), messageChatObject.getI(), messageChatObject.getT(), DateUtils.dateToStringISO8601(messageChatObject.getD()), messageChatObject.getaId(), messageChatObject.getRadioId(), messageChatObject.getId(), messageChatObject.getD().getTime(), messageChatObject.getE(), messageChatObject.getK());
                    // Status 2 marks the message delivered, which also stops the 15 second timeout
                    // from marking it failed.
                    item.setmStatus(2);
                    List<ChatModel.Label> labelList = new ArrayList<>();
                    for (MessageChatObject.L l : messageChatObject.getL()) {
                        labelList.add(item.new Label(l.getT(), l.getB(), l.getF()));
                    }
                    item.setLabels(labelList);
                    updateChat(item);
                    for (LiveChatListener chatListener : liveChatListeners) {
                        chatListener.onUpdateChat(messageChatObject);
                    }
                }
            });
        }).on("deleteMessage", args -> {
            baseActivity.runOnUiThread(() -> {
                MessageChatObject messageChatObject = new Gson().fromJson(args[0].toString(), MessageChatObject.class);
                String chatId = messageChatObject.getId();
                // Removes the message from the chat adapter by server id before telling listeners
                // about the deletion.
                removeChatById(chatId);
                for (LiveChatListener chatListener : liveChatListeners) {
                    chatListener.onDeleteChat(messageChatObject);
                }
            });
        }).on("pinMessage", args -> {
            baseActivity.runOnUiThread(() -> {
                MessageChatObject messageChatObject = new Gson().fromJson(args[0].toString(), MessageChatObject.class);
                // A null, empty or single-space text means the pin was cleared, and listeners get
                // onDeletePinnedChat.
                if(messageChatObject.getM()==null||messageChatObject.getM().equals("")||messageChatObject.getM().equals(" ")) {
                    for (LiveChatListener chatListener : liveChatListeners) {
                        chatListener.onDeletePinnedChat();
                    }
                } else {
                    // The pinned ChatModel is built without labels, unlike chat and announcement
                    // entries.
                    ChatModel item = new ChatModel(messageChatObject.getN(), messageChatObject.getU(), messageChatObject.getM(), messageChatObject.getI(), messageChatObject.getT(), DateUtils.dateToStringISO8601(messageChatObject.getD()), messageChatObject.getaId(), messageChatObject.getRadioId(), messageChatObject.getId(), messageChatObject.getD().getTime(), messageChatObject.getE(), messageChatObject.getK());
                    for (LiveChatListener chatListener : liveChatListeners) {
                        chatListener.onUpdatePinnedChat(messageChatObject.getM());
                        chatListener.onSetPinnedChatListener(item);
                    }
                }
            });
        });
    }

    /**
     * Callbacks from LiveChat and from the adapters that share its listener list; LiveChat calls
     * them on the UI thread, and REST results arrive through Retrofit callbacks.
     */
    public interface LiveChatListener {

        void onUpdateChat(MessageChatObject messageChatObject);

        void onDeleteChat(MessageChatObject messageChatObject);

        void onUpdatePinnedChat(String m);

        void onDeletePinnedChat();

        void onSetPinnedChatListener(ChatModel chatModel);

        void onMessage();

        void onShowFrameChatBox();

        void onNotifyChatters(String s);

        /**
         * notEmpty is true when the chat adapter holds at least one message after a history load.
         */
        void onChatLoaded(boolean notEmpty);

        void onReplayClick(String id);

        void onParticipantsClick(Account account);

        void scrollingChat();
    }

    /**
     * Public entry point for reloading the pinned message outside initSocket.
     */
    public void requestPinnedChat(String radioId) {
        getPinnedChat(radioId);
    }

    private void getPinnedChat(String radioId) {
        ServiceGenerator.createServiceWithAuth(RadioService.class, baseActivity)
                .getPinnedChat(radioId)
                .enqueue(new Callback<MessageChatObject>() {
                    @Override
                    public void onResponse(Call<MessageChatObject> call, Response<MessageChatObject> response) {
                        // Uses the same blank-text rule as the pinMessage event, so a pin with
                        // text "" or " " is reported as removed.
                        if(response.isSuccessful()&&response.body()!=null&&response.body().getM()!=null&&!response.body().getM().equals("")&&!response.body().getM().equals(" ")) {
                            MessageChatObject item = response.body();
                            ChatModel chatModel = new ChatModel(item.getN(), item.getU(), item.getM(), item.getI(), item.getT(), DateUtils.dateToStringISO8601(item.getD()), item.getaId(), item.getRadioId(), item.getId(), item.getD().getTime(), item.getE(), item.getK());
                            for (LiveChatListener listener : liveChatListeners) {
                                listener.onUpdatePinnedChat(response.body().getM());
                                listener.onSetPinnedChatListener(chatModel);
                            }
                        } else {
                            for (LiveChatListener listener : liveChatListeners) {
                                listener.onDeletePinnedChat();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageChatObject> call, Throwable t) {
                        // A network failure is reported the same way as having no pin.
                        for (LiveChatListener listener : liveChatListeners) {
                            listener.onDeletePinnedChat();
                        }
                    }
                });
    }

    /**
     * Safe to call repeatedly: the socket part runs only while a socket exists, and nulling it
     * makes sendMessage do nothing until the next connect.
     */
    public void disconnectSocket() {
        if (socket != null) {
            socket.disconnect();
            socket.off();
            socket = null;
        }
        if (chatAdapter != null) {
            chatAdapter.clearAll();
        }
        if (annAdapter != null) {
            annAdapter.clearAll();
        }

    }

    /**
     * Builds the join notice from string resources, adding either the guest suffix or a full stop,
     * and puts it at the top of the announcements.
     */
    private void notifyJoin() {
        String youJoined = baseActivity.getString(R.string.successfully_joined_this_room);
        if (AuthenticationUtils.isGuest(baseActivity)) {
            youJoined += baseActivity.getString(R.string.as_guest);
        } else {
            youJoined += ".";
        }
        if (annAdapter != null) {
            annAdapter.add(new ChatModel(baseActivity.getString(R.string.you), youJoined, "", "ann"), 0);
        }
    }

    /**
     * Newest announcements go to index 0 and the list is kept at no more than three entries.
     */
    private void addAnn(MessageChatObject messageChatObject) {
        ChatModel model = new ChatModel(messageChatObject.getN(), messageChatObject.getU(), messageChatObject.getM(), messageChatObject.getI(), messageChatObject.getT(), DateUtils.dateToStringISO8601(messageChatObject.getD()), messageChatObject.getaId(), messageChatObject.getRadioId(), messageChatObject.getId(), messageChatObject.getD().getTime(), messageChatObject.getE(), messageChatObject.getK());
        List<ChatModel.Label> labelList = new ArrayList<>();
        for (MessageChatObject.L l : messageChatObject.getL()) {
            labelList.add(model.new Label(l.getT(), l.getB(), l.getF()));
        }
        model.setLabels(labelList);

        if (annAdapter != null) {
            // With three entries [c, b, a], a new announcement d removes the last entry a and
            // gives [d, c, b].
            if (annAdapter.getAll().size() >= 3) {
                annAdapter.remove(annAdapter.getAll().size() - 1);
                annAdapter.add(model, 0);
            } else {
                annAdapter.add(model, 0);
            }
        }
    }

    /**
     * New chat messages are inserted at index 0, and listeners are asked to scroll only when the
     * adapter exists.
     */
    private void addChat(MessageChatObject messageChatObject) {
        ChatModel model = new ChatModel(messageChatObject.getN(), messageChatObject.getU(), messageChatObject.getM(), messageChatObject.getI(), messageChatObject.getT(), DateUtils.dateToStringISO8601(messageChatObject.getD()), messageChatObject.getaId(), messageChatObject.getRadioId(), messageChatObject.getId(), messageChatObject.getD().getTime(), messageChatObject.getE(), messageChatObject.getK());
        List<ChatModel.Label> labelList = new ArrayList<>();
        for (MessageChatObject.L l : messageChatObject.getL()) {
            labelList.add(model.new Label(l.getT(), l.getB(), l.getF()));
        }
        model.setLabels(labelList);

        if (chatAdapter != null) {
            chatAdapter.add(model, 0);
            for (LiveChatListener liveChatListener : liveChatListeners) {
                liveChatListener.scrollingChat();
            }
        }
    }

    /**
     * Acknowledgements whose key is null, empty or a single space are ignored, since the adapter
     * matches the local copy by key.
     */
    private void updateChat(ChatModel chatModel) {
        if (chatAdapter != null) {
            if (chatModel.getKey() != null && !chatModel.getKey().equals("") && !chatModel.getKey().equals(" "))
                chatAdapter.UpdateChat(chatModel);
        }
    }

    /**
     * Deletion goes to the adapter by server id.
     */
    private void removeChatById(String id) {
        chatAdapter.removeById(id);
    }

    private void initChatAdapter() {
        // The ChatAction passed in routes a resend through sendMessage, so the given string is
        // sent again as message text with a new key and a new pending entry.
        chatAdapter = new ChatAdapter(baseActivity, liveChatListeners, new ChatAction() {
            @Override
            public void resend(String key) {
                sendMessage(key);
            }
        });
        chatAdapter.initData();
        chatAdapter.setRequestCount(0);
    }

    public ChatAdapter getChatAdapter() {
        return chatAdapter;
    }

    private void initAnnAdapter() {
        annAdapter = new AnnAdapter(baseActivity);
    }

    public AnnAdapter getAnnAdapter() {
        return annAdapter;
    }

    /**
     * Every call replaces the stored mention adapter with a new one, and getAccountMentionAdapter
     * returns the latest.
     */
    public AccountMentionAdapter createAccountMentionAdapter() {
        participantAdapter = new AccountMentionAdapter(liveChatListeners);
        return participantAdapter;
    }

    public AccountMentionAdapter getAccountMentionAdapter() {
        return participantAdapter;
    }

    /**
     * Messages are sent only while the socket is connected; otherwise the call returns without any
     * local entry or error.
     */
    public void sendMessage(String message) {
        if (socket != null && socket.connected()) {
            JsonObject jsonObject = new JsonObject();
            // The client key is the logged-in user id followed by the current ISO time; the
            // acknowledgement and the timeout both use it to find the local copy.
            String uKey = AuthenticationUtils.getLoggeInUserId(baseActivity) + DateUtils.getCurrentIsoDate();
            jsonObject.addProperty("m", message);
            jsonObject.addProperty("k", uKey);
            // The payload has only the text and the key; the server adds the sender details that
            // come back in messageStat.
            socket.emit("message", jsonObject);

            // get account details
            Account account = SettingUtil.getAccountDetail(baseActivity);

            Date currentDate = new Date();
            String currentDateTime = DateUtils.dateToStringISO8601(currentDate);
            ChatModel chatModel = null;

            if (account != null) {
                // The local copy starts at status 1, meaning pending. Only signed-in users, whose
                // account detail is present, get the timeout check from scheduleSendTimeout.
                chatModel = new ChatModel(account.getFirstName() + " " + account.getLastName(), account.getUsername(), message, account.getCoverImageMedium(), "cht", currentDateTime, account.getId(), "", currentDate.getTime(), uKey, 1);

                chatAdapter.add(chatModel, 0);
                for (LiveChatListener liveChatListener : liveChatListeners) {
                    liveChatListener.scrollingChat();
                }

                scheduleSendTimeout(uKey);
            } else {
                // Without account details the local copy has empty sender fields and no timeout is
                // scheduled, so it stays pending until acknowledged.
                chatModel = new ChatModel("", "", message, "", "cht", currentDateTime, "", "", currentDate.getTime(), uKey, 1);

                chatAdapter.add(chatModel, 0);
                for (LiveChatListener liveChatListener : liveChatListeners) {
                    liveChatListener.scrollingChat();
                }
            }

        }
    }

    // After 15 seconds, a message with this key that still has status 1 is switched to status 3
    private void scheduleSendTimeout(final String mKey){
        // A Handler built with no arguments posts to the calling thread's Looper, so sendMessage
        // must run on a thread that has one, such as the main thread.
        new Handler().postDelayed(() -> {
            if (chatAdapter != null) {
                if (chatAdapter.getAll().size() > 0) {
                    for (int i = 0; i < chatAdapter.getAll().size(); i++) {
                        // Only the first entry with the key is checked; the loop stops there even
                        // when that entry is already delivered, so a message acknowledged within
                        // 15 seconds keeps status 2.
                        if (mKey.equals(chatAdapter.getAll().get(i).getKey())) {
                            if(chatAdapter.getAll().get(i).getmStatus()==1) {
                                chatAdapter.getAll().get(i).setmStatus(3);
                                chatAdapter.notifyDataSetChanged();
                            }
                            break;
                        }
                    }
                }
            }
        }, 15000);
    }

    /**
     * Callback the chat adapter uses to ask LiveChat to send a message again.
     */
    public interface ChatAction {
        void resend(String key);
    }
}
