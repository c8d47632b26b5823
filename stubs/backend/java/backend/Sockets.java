/*
 * Stand-in for the app's backend: the socket.io side, on the served socket.io-server
 * library. "/radio" is a radio's live chat room (authenticate, id = join, message -> messageStat
 * to the sender and message to the room, chatters, pinMessage, deleteMessage); "/airtime" tells a
 * radio's listeners what is on air (authenticate, id = radio id or stream URL, airtime); "/direct"
 * is direct messaging (authenticate, id with a room or a target account, message, read).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Store.str;

class Sockets {

    private static final Pattern MENTION = Pattern.compile("@([A-Za-z0-9_.]+)");

    private final Store store;
    private final SocketIoNamespace radio;
    private final SocketIoNamespace direct;
    /** The signed-in account of each socket of any namespace (guests have none). */
    private final Map<SocketIoSocket, JsonObject> users = new ConcurrentHashMap<>();
    /** The room each socket joined with "id". */
    private final Map<SocketIoSocket, String> rooms = new ConcurrentHashMap<>();
    private final Map<SocketIoSocket, ScheduledFuture<?>> airtimes = new ConcurrentHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in sockets");
        t.setDaemon(true);
        return t;
    });

    Sockets(SocketIoServer io, Store store) {
        this.store = store;
        radio = io.namespace("/radio");
        direct = io.namespace("/direct");
        radio.on("connection", a -> radioChat((SocketIoSocket) a[0]));
        direct.on("connection", a -> directChat((SocketIoSocket) a[0]));
        io.namespace("/airtime").on("connection", a -> airtime((SocketIoSocket) a[0]));
    }

    void stop() {
        timer.shutdownNow();
    }

    /** Answers "authenticate" with "ok" for a live token, "guest" for none, "unauthorized" else. */
    private void authenticate(SocketIoSocket s, Object[] a) {
        String token = a.length > 0 && a[0] != null ? a[0].toString() : "";
        JsonObject account = store.accountOf(token);
        if (account != null) users.put(s, account);
        else users.remove(s);
        boolean none = token.isEmpty() || token.equals("null");
        s.send("authenticate", store.liveToken(token) != null ? "ok" : none ? "guest" : "unauthorized");
    }

    private void radioChat(SocketIoSocket s) {
        s.on("authenticate", a -> authenticate(s, a));
        s.on("id", a -> {
            String radioId = String.valueOf(a[0]);
            leave(s);
            rooms.put(s, radioId);
            s.joinRoom(radioId);
            s.send("id", radioId);
            JsonObject user = users.get(s);
            if (user != null) {
                JsonObject ann = message(user, user.get("username").getAsString() + " joined", "ann");
                ann.addProperty("radioId", radioId);
                s.broadcast(radioId, "message", json(ann));
            }
            chatters(radioId);
        });
        s.on("message", a -> {
            String radioId = rooms.get(s);
            JsonObject in = parse(a);
            JsonObject user = users.get(s);
            if (radioId == null || user == null) {
                s.send("messageStat", "unauthorized", json(in));
                return;
            }
            JsonObject msg = message(user, str(in, "m"), "cht");
            msg.addProperty("radioId", radioId);
            msg.addProperty("k", str(in, "k"));
            store.insert("chatMessages", msg);
            s.send("messageStat", "ok", json(msg));
            s.broadcast(radioId, "message", json(msg));
        });
        s.on("disconnect", a -> {
            leave(s);
            users.remove(s);
        });
    }

    private void leave(SocketIoSocket s) {
        String room = rooms.remove(s);
        if (room == null) return;
        s.leaveRoom(room);
        if (s.getNamespace() == radio) chatters(room);
    }

    private void chatters(String radioId) {
        JsonArray names = new JsonArray();
        for (JsonObject a : participants(radioId)) names.add(a.get("username"));
        JsonObject c = new JsonObject();
        c.addProperty("count", names.size());
        c.add("chatters", names);
        radio.broadcast(radioId, "chatters", json(c));
    }

    /** The signed-in accounts now in a radio's chat room, each once. */
    List<JsonObject> participants(String radioId) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<SocketIoSocket, String> e : rooms.entrySet()) {
            JsonObject user = users.get(e.getKey());
            if (e.getKey().getNamespace() == radio && radioId.equals(e.getValue()) && user != null && !out.contains(user))
                out.add(user);
        }
        return out;
    }

    /**
     * Tells a radio's room of a pinned message (a blank text is a cleared pin), off the caller's
     * thread, which holds the store.
     */
    void pinned(String radioId, JsonObject msg) {
        timer.execute(() -> radio.broadcast(radioId, "pinMessage", json(msg)));
    }

    void deleted(String radioId, JsonObject msg) {
        timer.execute(() -> radio.broadcast(radioId, "deleteMessage", json(msg)));
    }

    private void airtime(SocketIoSocket s) {
        s.on("authenticate", a -> {
            String token = a.length > 0 && a[0] != null ? a[0].toString() : "";
            boolean wrong = !token.isEmpty() && !token.equals("null") && store.liveToken(token) == null;
            s.send("authenticate", wrong ? "unauthorized" : "ok");
        });
        s.on("id", a -> {
            String stream = String.valueOf(a[0]);
            s.joinRoom(stream);
            s.send("id", stream);
            JsonObject r = store.first("radios", o -> stream.equals(str(o, "id")) || stream.equals(str(o, "stream_1")) || stream.equals(str(o, "stream_2")));
            JsonElement schedule = r == null ? null : r.get("airtime");
            if (schedule != null && schedule.isJsonArray() && schedule.getAsJsonArray().size() > 0)
                onAir(s, stream, schedule.getAsJsonArray());
        });
        s.on("disconnect", a -> {
            ScheduledFuture<?> f = airtimes.remove(s);
            if (f != null) f.cancel(false);
        });
    }

    /**
     * Sends the entry of the radio's airtime schedule that is on air now (the schedule repeats
     * round the clock), and again when the next one starts.
     */
    private void onAir(SocketIoSocket s, String stream, JsonArray schedule) {
        if (!s.isConnected()) return;
        long cycle = 0;
        for (JsonElement e : schedule) cycle += duration(e.getAsJsonObject());
        long at = System.currentTimeMillis() / 1000 % cycle;
        JsonObject entry = null;
        long left = 0;
        for (JsonElement e : schedule) {
            long d = duration(e.getAsJsonObject());
            if (at < d) {
                entry = e.getAsJsonObject();
                left = d - at;
                break;
            }
            at -= d;
        }
        JsonObject payload = new JsonObject();
        JsonArray data = new JsonArray();
        data.add(entry);
        payload.add("data", data);
        s.send("airtime", stream, json(payload));
        airtimes.put(s, timer.schedule(() -> onAir(s, stream, schedule), left, TimeUnit.SECONDS));
    }

    private static long duration(JsonObject entry) {
        return Math.max(1, entry.has("duration") ? entry.get("duration").getAsLong() : 30);
    }

    private void directChat(SocketIoSocket s) {
        s.on("authenticate", a -> authenticate(s, a));
        s.on("id", a -> {
            JsonObject user = users.get(s);
            String id = String.valueOf(a[0]);
            String kind = a.length > 1 ? String.valueOf(a[1]) : "room";
            JsonObject room = user == null ? null : kind.equals("target") ? directRoom(user, id) : store.get("chatRooms", id);
            if (room == null || !isMember(room, str(user, "id"))) {
                s.send("error", "unauthorized");
                return;
            }
            String roomId = str(room, "id");
            leave(s);
            rooms.put(s, roomId);
            s.joinRoom(roomId);
            s.send("id", roomId);
        });
        s.on("message", a -> {
            String roomId = rooms.get(s);
            JsonObject in = parse(a);
            JsonObject user = users.get(s);
            if (roomId == null || user == null) {
                s.send("messageStat", "unauthorized", json(in));
                return;
            }
            JsonObject msg = message(user, str(in, "m"), "cht");
            msg.addProperty("roomId", roomId);
            msg.addProperty("k", str(in, "k"));
            msg.addProperty("read", false);
            store.insert("directMessages", msg);
            JsonObject change = new JsonObject();
            change.add("lastMessage", msg);
            store.update("chatRooms", roomId, change);
            s.send("messageStat", "ok", json(msg));
            s.broadcast(roomId, "message", json(msg));
        });
        s.on("read", a -> {
            String roomId = rooms.get(s);
            JsonObject msg = store.get("directMessages", str(parse(a), "id"));
            if (roomId == null || msg == null || !roomId.equals(str(msg, "roomId"))) return;
            JsonObject read = new JsonObject();
            read.addProperty("read", true);
            store.update("directMessages", str(msg, "id"), read);
            s.broadcast(roomId, "read", json(msg));
        });
        s.on("disconnect", a -> {
            leave(s);
            users.remove(s);
        });
    }

    static boolean isMember(JsonObject room, String accountId) {
        JsonElement members = room.get("memberIds");
        if (members == null || !members.isJsonArray()) return false;
        for (JsonElement m : members.getAsJsonArray()) if (m.getAsString().equals(accountId)) return true;
        return false;
    }

    /** The two accounts' direct room, made on first use; null when the target is no account. */
    JsonObject directRoom(JsonObject user, String targetId) {
        JsonObject target = store.get("accounts", targetId);
        if (target == null) return null;
        String me = str(user, "id");
        synchronized (store) {
            JsonObject room = store.first("chatRooms", r -> "direct".equals(str(r, "type")) && isMember(r, me) && isMember(r, targetId));
            if (room != null) return room;
            room = new JsonObject();
            room.addProperty("type", "direct");
            room.addProperty("name", str(target, "username"));
            JsonArray members = new JsonArray();
            members.add(me);
            members.add(targetId);
            room.add("memberIds", members);
            return store.insert("chatRooms", room);
        }
    }

    /** A chat message from the account in the chat's short keys, with its @mentions. */
    JsonObject message(JsonObject user, String text, String type) {
        JsonObject msg = new JsonObject();
        msg.addProperty("id", store.newId());
        msg.addProperty("n", (orEmpty(str(user, "firstName")) + " " + orEmpty(str(user, "lastName"))).trim());
        msg.addProperty("u", str(user, "username"));
        msg.addProperty("m", text == null ? "" : text);
        msg.addProperty("i", str(user, "profilePicture"));
        msg.addProperty("t", type);
        msg.addProperty("d", Store.now());
        msg.addProperty("aId", str(user, "id"));
        JsonArray mentions = new JsonArray();
        Matcher m = MENTION.matcher(text == null ? "" : text);
        while (m.find()) {
            String name = m.group(1);
            JsonObject who = store.first("accounts", o -> name.equals(str(o, "username")));
            if (who == null) continue;
            JsonObject mention = new JsonObject();
            mention.addProperty("id", str(who, "id"));
            mention.addProperty("u", name);
            JsonArray ix = new JsonArray();
            ix.add(m.start());
            ix.add(m.end());
            mention.add("ix", ix);
            mentions.add(mention);
        }
        JsonObject e = new JsonObject();
        e.add("m", mentions);
        msg.add("e", e);
        msg.add("l", user.has("chatLabels") ? user.get("chatLabels") : new JsonArray());
        return msg;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /** The first argument as a JSON object, whether it came as an object or as its text. */
    private static JsonObject parse(Object[] a) {
        try {
            JsonElement e = JsonParser.parseString(a.length > 0 ? String.valueOf(a[0]) : "{}");
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static JSONObject json(JsonObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
