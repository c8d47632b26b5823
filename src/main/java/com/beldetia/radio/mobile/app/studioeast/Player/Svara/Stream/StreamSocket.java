/*
 * Holds a socket.io connection to the server's airtime namespace and forwards audio-ad notices to
 * a listener. connectSocket closes any earlier socket, opens a websocket-only connection over
 * OkHttp and binds the handlers. The handshake sends authenticate with the user token on connect,
 * then sends id with the stream URL once the server answers "ok". From each airtime event, the
 * first data item is passed on only when its type is ADVS_AUDIO.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Svara.Stream;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;

import okhttp3.OkHttpClient;

public class StreamSocket {

    private String TAG = "StreamSocket";
    public static final String AIRTIME_ADS = "ADVS_AUDIO";
    public static final String AIRTIME_SONG = "SONG";

    private Context context;
    private SocketListener socketListener;
    private Socket socket;

    public StreamSocket(Context context, SocketListener socketListener){
        this.context = context;
        this.socketListener = socketListener;
    }

    public void connectSocket(String streamUrl){
        OkHttpClient okHttpClient = new OkHttpClient();

        disconnectSocket();

        IO.Options opts = new IO.Options();
        // forceNew asks for a fresh manager instead of reusing a cached connection to the same
        // URL, and one OkHttpClient serves both websocket and HTTP calls.
        opts.forceNew = true;
        opts.transports = new String[]{"websocket"};
        opts.webSocketFactory = okHttpClient;
        opts.callFactory = okHttpClient;
        try {
            socket = IO.socket(com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator.getServerUrl() + "airtime", opts);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if (socket != null){
            bindSocketListener(streamUrl);
            socket.connect();
        }
    }

    private void bindSocketListener(String streamUrl){
        socket.on("connect", objects -> {
            socket.emit("authenticate",AuthenticationUtils.getToken(context));
        });

        socket.on("authenticate", objects -> {
            Log.d(TAG, "onAuthenticate: " + objects[0].toString());
            if(!objects[0].toString().equals("ok")) {
                return;
            }
            socket.emit("id",streamUrl);
        });

        socket.on("id", objects -> {
            Log.d(TAG, "onId: " + objects[0].toString());
        });

        socket.on("airtime", objects -> {
            Log.d(TAG, "airtime: ");
            // The payload is the event's second argument parsed as AirtimeModel; notices with no
            // data items are ignored and only the first item is read.
            if (objects != null && objects.length >= 2 && objects[1] != null){
                AirtimeModel airtimeModel = new Gson().fromJson(objects[1].toString(), AirtimeModel.class);
                if (airtimeModel.getData().size() < 1)
                    return;
                AirtimeData data = airtimeModel.getData().get(0);
                if (data.type.equals(AIRTIME_ADS)){
                    //ads available
                    socketListener.onAddAvailable(data);
                }
            }
        });
    }

    public void disconnectSocket(){
        if (socket != null){
            socket.disconnect();
            // off() drops every handler, so the next connectSocket binds them again without
            // duplicates.
            socket.off();
        }
    }

    public interface SocketListener{

        void onAddAvailable(AirtimeData data);

    }
}
