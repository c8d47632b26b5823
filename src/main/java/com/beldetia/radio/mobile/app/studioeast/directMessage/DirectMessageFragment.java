/*
 * Shows one direct conversation, with a user or a room, over a socket.io connection to the
 * server's "direct" path. onCreate reads the target id and room flag from the arguments and builds
 * the adapter. onCreateView wires a reversed list, asks the adapter for history and then opens the
 * socket. The handshake runs in a fixed order: connect, then emit "authenticate" with the stored
 * token, then on its reply emit "id" with the target, then on the "id" reply reveal the input box.
 * Incoming "message" and "messageStat" payloads are parsed with Gson and inserted at position 0 on
 * the UI thread.
 */
package com.beldetia.radio.mobile.app.studioeast.directMessage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.DateUtils;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.ChatModel;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.MessageChatObject;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.view.SoftInputAssist;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import okhttp3.OkHttpClient;

public class DirectMessageFragment extends BaseFragment {


    /**
     * Bundle key for the room or user id; onCreate and initOpenPage read it under exactly this
     * spelling.
     */
    public static final String EXTRA_ROOM_OR_USER_ID = "rooom_user_id";
    public static final String EXTRA_IS_ROOM = "is_room";
    /**
     * These three flags start false and are overwritten from the arguments in onCreate, then
     * reported through the matching overrides below.
     */
    public boolean showMiniPlayer = false;
    public boolean isDrawerRequired=false;
    public boolean showBottomNavigation=false;

    private DirectMessageAdapter mAdapter;
    private String mId;
    private Boolean isRoom;

    /**
     * Short factory: it stores no navigation, mini player or drawer flags, so onCreate's defaults
     * make all three false.
     */
    public static DirectMessageFragment newInstancce(String idTarget, Boolean isRoom,String title) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ROOM_OR_USER_ID, idTarget);
        args.putString("title",title);
        args.putBoolean(EXTRA_IS_ROOM,isRoom);
        DirectMessageFragment fragment = new DirectMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Full factory: every value is stored under a key that onCreate or getFragmentTitle reads
     * back.
     */
    public static DirectMessageFragment newInstancce(String idTarget, Boolean isRoom,String title,boolean showBottomNavigation,boolean showMiniPlayer,boolean isDrawerRequired) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ROOM_OR_USER_ID, idTarget);
        args.putString("title",title);
        args.putBoolean(EXTRA_IS_ROOM,isRoom);
        args.putBoolean("showBottomNavigation",showBottomNavigation);
        args.putBoolean("showMiniPlayer",showMiniPlayer);
        args.putBoolean("isDrawerRequired",isDrawerRequired);


        DirectMessageFragment fragment = new DirectMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set only when the attached context is an Activity; initSocket registers no listeners while
     * it is null, and the listeners post UI work through it.
     */
    private Activity mActivity;
    private View frameChatBox;
    private EditText editChat;
    private ImageButton btnSendChat;
    private RecyclerView rvChat;
    /**
     * Replaced by each connectSocket call; it stays null if the server URL cannot be parsed.
     */
    private Socket socket;
    private SoftInputAssist softInputAssist;

    @Override
    public void deleteSelected(int position) {

    }

    @Override
    protected void initOpenPage() {
        // "-" is the page label when the fragment has no arguments.
        String url = "-";
        if(getArguments()!=null) url = getArguments().getString(EXTRA_ROOM_OR_USER_ID);

        openPage = new OpenPage("direct message",url);
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            mActivity =(Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both factories set arguments, and this line depends on that, because getArguments() is
        // dereferenced without a check.
        mId=getArguments().getString(EXTRA_ROOM_OR_USER_ID);
        isRoom=getArguments().getBoolean(EXTRA_IS_ROOM);
        // The adapter is created once per fragment instance, before any view exists, and is told
        // whether the id names a room or a user.
        mAdapter=new DirectMessageAdapter(getBaseActivity(),mId,isRoom);
        showBottomNavigation = getArguments().getBoolean("showBottomNavigation",false);
        this.isDrawerRequired = getArguments().getBoolean("isDrawerRequired",false);
        this.showMiniPlayer = getArguments().getBoolean("showMiniPlayer",false);


        softInputAssist=new SoftInputAssist(getBaseActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_direct_message,container,false);
        frameChatBox = view.findViewById(R.id.frame_chat_box);
        // Stays hidden until the server answers the "id" emit, so the user cannot type before the
        // conversation is joined.
        frameChatBox.setVisibility(View.GONE);
        rvChat = view.findViewById(R.id.rv_chat);
        editChat = view.findViewById(R.id.et_field_chat);
        btnSendChat = view.findViewById(R.id.btn_send_chat);

        // reverseLayout is true, so position 0 sits at the bottom; inserting new messages at 0
        // puts them at the bottom, and scrolling to 0 reaches the newest one.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,true);

        rvChat.setLayoutManager(mLayoutManager);
        rvChat.setAdapter(mAdapter);
        rvChat.setNestedScrollingEnabled(false);
        // The scroll listener is an inner class of the adapter and is bound to this same layout
        // manager.
        rvChat.addOnScrollListener(mAdapter.new EndlessScrollListener(mLayoutManager));

        // History is requested before the socket opens, so live messages may arrive while history
        // is still loading.
        mAdapter.initData();
        initSocket();

        btnSendChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field is ignored; text that is only whitespace still goes through.
                if (editChat.getText().length()<1){
                    return;
                }

                // Guests are sent to login and the text stays in the field.
                if (AuthenticationUtils.isGuest(getContext())) {
                    AuthenticationUtils.goLogin(getBaseActivity());
                } else {
                    sendMessage(editChat.getText().toString());
                }
            }
        });


        return view;
    }



    /**
     * Emits a JSON object where "m" is the text and "k" is the current ISO date followed by the
     * target id, for example id 42 gives a key of the date string followed by "42". Nothing is
     * added to the list here; the message appears only when a "messageStat" or "message" event
     * brings it back.
     */
    public void sendMessage(String message){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("m", message);
        jsonObject.addProperty("k", DateUtils.getCurrentIsoDate()+mId);
        socket.emit("message", jsonObject);
        editChat.setText("");
    }

    @Override
    public boolean isShowMiniPlayer() {
        return this.showMiniPlayer;
    }

    @Override
    public boolean isDrawerRequired() {
        return this.isDrawerRequired;
    }

    @Override
    public boolean showBottomNavigation() {
        return this.showBottomNavigation;
    }

    /**
     * Each listener below fires on the socket's own thread, so any view work is posted to the UI
     * thread through mActivity.
     */
    protected void initSocket(){
        connectSocket();
        if (mActivity!=null && socket!=null) {

            socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    if (socket != null && mActivity != null) {
                        // Step one of the handshake: after the connection opens, the saved auth
                        // token is sent.
                        socket.emit("authenticate", AuthenticationUtils.getToken(mActivity.getApplicationContext()));
                    }
                }
            });

            // Step two: once authentication is answered, the fragment joins the conversation.
            socket.on("authenticate", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    if (socket != null) {
                        if (isRoom){
                            // The second argument tells the server whether mId is a room id
                            // ("room") or a user id ("target").
                            socket.emit("id", mId, "room");
                        }else {
                            socket.emit("id", mId, "target");
                        }

                    }
                }
            });

            socket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {

                }
            });

            // Step three: the server's "id" reply means the join is complete, so the input box is
            // shown.
            socket.on("id", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showFrameChatBox();
                        }
                    });

                }
            });

            socket.on("message", new Emitter.Listener() {
                @Override
                public void call(final Object... args) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            MessageChatObject messageChatObject = new Gson().fromJson(args[0].toString(), MessageChatObject.class);
                            // Messages whose type is "ann" are not shown in the list.
                            if (!messageChatObject.getT().equals("ann")) {

                                addChat(messageChatObject);
                            }
                            // A "read" receipt carrying the message id is sent for every incoming
                            // message, including the hidden "ann" ones.
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("id", messageChatObject.getId());
                            socket.emit("read", jsonObject);
                        }
                    });

                }
            });

            socket.on("read", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            MessageChatObject messageChatObject = new Gson().fromJson(args[0].toString(), MessageChatObject.class);
                            // Read receipts from the server are only logged; they do not change
                            // the list.
                            if (messageChatObject.isRead()) {
                                Log.d("read", "run: read message");

                            }
                        }
                    });

                }
            });

            socket.on("messageStat", new Emitter.Listener() {
                @Override
                public void call(final Object... args) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // args[0] is a status string and args[1] is the stored message; only
                            // an "ok" status adds the message to the list.
                            if (args[0].equals("ok")) {
                                MessageChatObject messageChatObject = new Gson().fromJson(args[1].toString(), MessageChatObject.class);
                                Log.e("messageChatobject", "" + messageChatObject.getD().getTime());
                                addChat(messageChatObject);

                            }
                        }
                    });

                }
            });
        }

    }

    /**
     * Any previous socket is disconnected and stripped of its listeners before the new one is
     * built, so handlers do not fire twice.
     */
    protected void connectSocket() {
        OkHttpClient okHttpClient = new OkHttpClient();
        if (socket != null) {
            socket.disconnect();
            socket.off();
        }

        IO.Options options = new IO.Options();
        // forceNew gives a separate manager rather than a shared one; only the websocket transport
        // is allowed, and one OkHttp client serves both websocket and HTTP calls.
        options.forceNew = true;
        options.transports = new String[]{"websocket"};
        options.webSocketFactory = okHttpClient;
        options.callFactory = okHttpClient;

        try {
            // The namespace is the configured server URL with "direct" appended.
            socket = IO.socket(com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator.getServerUrl() + "direct", options);
        } catch (URISyntaxException e) {
            Log.e("URISyntaxException", e.getMessage());
            e.printStackTrace();
        }
        if (socket!=null){
            socket.connect();
        }

    }

    protected void showFrameChatBox(){
        frameChatBox.setVisibility(View.VISIBLE);
    }

    /**
     * Returns early if the view was never created. Otherwise it converts the wire object to a
     * ChatModel, storing the date both as an ISO 8601 string and as epoch milliseconds, then
     * inserts it at position 0, which is the newest slot.
     */
    public void addChat(MessageChatObject messageChatObject) {
        if (rvChat==null){
            return;
        }
        ChatModel chatModel = new ChatModel(messageChatObject.getN(), messageChatObject.getU(), messageChatObject.getM(), messageChatObject.getI(),
                messageChatObject.getT(), DateUtils.dateToStringISO8601(messageChatObject.getD()),
                messageChatObject.getaId(), messageChatObject.getRadioId(), messageChatObject.getId(), messageChatObject.getD().getTime(), messageChatObject.getE(),messageChatObject.getK());
        if (mAdapter!=null) {
            mAdapter.add(chatModel, 0);
            scrolling();
        }

    }

    public void scrolling() {
        if (rvChat==null){
            return;
        }

        // only follow new messages when the list is already near the newest entry
        boolean shouldScrollDown = (rvChat.computeVerticalScrollRange() - (rvChat.computeVerticalScrollExtent() + rvChat.computeVerticalScrollOffset()) < 200) ? true : false;

        if (shouldScrollDown ) {

            rvChat.smoothScrollToPosition(0);
        }
    }



    @Override
    public String getFragmentTitle(Context c) {
        // With no arguments, or no "title" key, the default direct message string is used.
        if (getArguments()==null) {
            return c.getString(R.string.fragment_direct_message);
        }else {
            return getArguments().getString("title",c.getString(R.string.fragment_direct_message));
        }
    }

    @Override
    public void onResume() {
        softInputAssist.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        softInputAssist.onPause();

        super.onPause();
    }

    @Override
    public void onDestroy() {
        softInputAssist.onDestroy();
        // The socket is closed with the fragment itself, not with its view.
        socket.disconnect();
        super.onDestroy();
    }
}
