/*
 * Stand-in for the app's backend: the HTTP side. A small router for the REST API under
 * /api/ (specific routes in Routes, then a generic resource table per entity: list with filter,
 * search and paging, get, create, update, delete, like/dislike, stats, comments), the access-token
 * check, the error body the app reads ({"error": {statusCode, name, message}}), stored uploads
 * under /files/, generated media under /media/, the analytics events that Countly sends to /i,
 * article pages under /articles/, stations' podcast feeds under /rss/ and the payment site at the
 * root.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

import static backend.Store.str;

class Api {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A failed request: the status and message of the app's error body. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A non-JSON answer. */
    static class Bin {
        final String type;
        final byte[] data;

        Bin(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    /** A JSON answer with a status other than 200. */
    static class Out {
        final int status;
        final JsonElement body;

        Out(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;
        final boolean open;

        Route(String spec, Handler handler, boolean open) {
            String[] s = spec.split(" ", 2);
            method = s[0];
            parts = trim(s[1]).split("/");
            this.handler = handler;
            this.open = open;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || parts.length != path.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            return params;
        }
    }

    /** One API request: its path parameters, query, body, parts and the caller's account. */
    class Req {
        final HttpServletRequest http;
        final String method;
        Map<String, String> p;
        /** The caller's live token (an account's or the app's) and its account, when any. */
        JsonObject token;
        JsonObject account;
        private JsonElement body;

        Req(HttpServletRequest http) {
            this.http = http;
            this.method = http.getMethod();
        }

        String p(String name) {
            return p.get(name);
        }

        String q(String name) {
            String v = http.getParameter(name);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        int qi(String name, int def) {
            try {
                return q(name) == null ? def : Integer.parseInt(q(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The JSON body, or the form fields as an object, or an empty object. */
        JsonElement bodyElement() throws IOException {
            if (body != null) return body;
            String type = http.getContentType() == null ? "" : http.getContentType();
            body = new JsonObject();
            if (type.startsWith("application/x-www-form-urlencoded") || type.startsWith("multipart/")) {
                for (Entry<String, String[]> e : http.getParameterMap().entrySet())
                    body.getAsJsonObject().addProperty(e.getKey(), e.getValue()[0]);
            } else {
                String text = new String(read(http.getInputStream()), StandardCharsets.UTF_8).trim();
                if (!text.isEmpty()) body = JsonParser.parseString(text);
            }
            return body;
        }

        JsonObject body() throws IOException {
            JsonElement b = bodyElement();
            return b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
        }

        /** The caller's account; 401 for a guest. */
        JsonObject user() {
            if (account == null) throw new Fail(401, "Authorization Required");
            return account;
        }

        String userId() {
            return account == null ? null : str(account, "id");
        }

        /** The first uploaded file part, stored; its URL. */
        String upload() throws IOException, ServletException {
            if (http.getContentType() == null || !http.getContentType().startsWith("multipart/"))
                throw new Fail(400, "a multipart file is required");
            for (Part part : http.getParts()) {
                if (part.getSubmittedFileName() == null) continue;
                String name = store.newId() + "-" + part.getSubmittedFileName().replaceAll("[^A-Za-z0-9._-]", "_");
                try (InputStream in = part.getInputStream()) {
                    return store.putFile(name, read(in));
                }
            }
            throw new Fail(400, "no file in the request");
        }

        /** The filter parameter as JSON (LoopBack style); an empty object when absent or no JSON. */
        JsonObject filter() {
            String f = q("filter");
            try {
                JsonElement e = f == null ? null : JsonParser.parseString(f);
                return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
    }

    final Store store;
    final Sockets sockets;
    private final List<Route> routes = new ArrayList<>();

    Api(Store store, Sockets sockets) {
        this.store = store;
        this.sockets = sockets;
        new Routes(this).register();
        for (String[] r : Routes.RESOURCES) resource(r[0], r[1], r[2]);
    }

    void on(String spec, Handler h) {
        routes.add(new Route(spec, h, false));
    }

    /** A route that a wrong token does not block (logging in, signing up). */
    void open(String spec, Handler h) {
        routes.add(new Route(spec, h, true));
    }

    void serve(HttpServletRequest http, HttpServletResponse resp) throws IOException {
        String path = URLDecoder.decode(http.getRequestURI(), "UTF-8");
        try {
            if (path.startsWith("/api/")) {
                api(http, resp, trim(path.substring(5)));
            } else if (path.equals("/i")) {
                send(resp, 200, analytics(http));
            } else if (path.equals("/")) {
                send(resp, 200, payment(http));
            } else if (path.startsWith("/rss/") && store.get("radios", path.substring(5)) != null) {
                send(resp, 200, new Bin("application/rss+xml; charset=utf-8", rss(store.get("radios", path.substring(5))).getBytes(StandardCharsets.UTF_8)));
            } else if (path.startsWith("/articles/") && store.get("articles", path.substring(10)) != null) {
                JsonObject article = store.get("articles", path.substring(10));
                send(resp, 200, new Bin("text/html; charset=utf-8", ("<html><head><title>" + str(article, "title") + "</title></head><body><h1>"
                        + str(article, "title") + "</h1>" + str(article, "content") + "</body></html>").getBytes(StandardCharsets.UTF_8)));
            } else if (path.startsWith("/files/") && store.file(path.substring(7)) != null) {
                send(resp, 200, new Bin(mime(path), store.file(path.substring(7))));
            } else if (path.startsWith("/media/audio/")) {
                send(resp, 200, new Bin("audio/wav", Media.wav(path, path.contains("stream") ? 10 : 4)));
            } else if (path.startsWith("/media/image/")) {
                send(resp, 200, new Bin("image/png", Media.png(path, 96)));
            } else if (path.startsWith("/media/doc/")) {
                send(resp, 200, new Bin("text/plain; charset=utf-8", ("Stand-in document " + path.substring(11) + "\n").getBytes(StandardCharsets.UTF_8)));
            } else if (store.get("pages", trim(path)) != null) {
                JsonObject page = store.get("pages", trim(path));
                send(resp, 200, new Bin("text/html; charset=utf-8", ("<html><head><title>" + str(page, "title") + "</title></head><body>"
                        + str(page, "html") + "</body></html>").getBytes(StandardCharsets.UTF_8)));
            } else {
                throw new Fail(404, "Not found: " + path);
            }
        } catch (Fail f) {
            send(resp, f.status, error(f.status, f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            send(resp, 500, error(500, String.valueOf(e)));
        }
    }

    /** A station's podcast feed under /rss/{radioId}: its episodes, newest first, with their descriptions and audio. */
    private String rss(JsonObject radio) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>")
                .append(xmlText(str(radio, "name"))).append("</title><description>").append(xmlText(str(radio, "description"))).append("</description>");
        List<JsonObject> episodes = store.where("radio_contents", "radioId", str(radio, "id"));
        episodes.sort((a, b) -> String.valueOf(str(b, "createdAt")).compareTo(String.valueOf(str(a, "createdAt"))));
        for (JsonObject e : episodes)
            xml.append("<item><title>").append(xmlText(str(e, "name"))).append("</title><description>").append(xmlText(str(e, "info")))
                    .append("</description><enclosure url=\"").append(store.root)
                    .append("media/audio/radio_contents-").append(str(e, "id")).append(".wav\" type=\"audio/wav\"/></item>");
        return xml.append("</channel></rss>").toString();
    }

    private static String xmlText(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * The payment site, at the root: for a signed-in user's token a key, and for a key the page it
     * opens, whose buttons hand a membership to the app's Google Pay bridge (SvaraApp).
     */
    private Object payment(HttpServletRequest http) {
        String key = http.getParameter("key");
        if (key == null) {
            JsonObject account = store.accountOf(token(http));
            if (account == null) throw new Fail(401, "Authorization Required");
            JsonObject k = new JsonObject();
            k.addProperty("accountId", str(account, "id"));
            JsonObject out = new JsonObject();
            out.addProperty("key", str(store.insert("paymentKeys", k), "id"));
            return out;
        }
        if (store.get("paymentKeys", key) == null) throw new Fail(404, "unknown payment key");
        StringBuilder page = new StringBuilder("<html><body><h1>Membership</h1>");
        for (JsonObject m : store.all("memberships"))
            if (!"guest".equals(str(m, "type")))
                page.append("<button onclick=\"SvaraApp.openGooglePay('subscribe','").append(str(m, "type")).append("')\">")
                        .append(str(m, "type")).append("</button>");
        return new Bin("text/html; charset=utf-8", page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Countly's SDK sends what the app records to /i (app_key, device_id, events as JSON); each event is kept. */
    private JsonObject analytics(HttpServletRequest http) {
        if (http.getParameter("app_key") == null || http.getParameter("device_id") == null)
            throw new Fail(400, "app_key and device_id are required");
        // Only the events parameter is stored; session, metrics and user-detail parameters sent to
        // /i, which the Countly server also processes, are ignored in this stub.
        JsonElement events = http.getParameter("events") == null ? new JsonArray() : JsonParser.parseString(http.getParameter("events"));
        for (JsonElement e : events.getAsJsonArray()) {
            JsonObject event = e.getAsJsonObject();
            event.addProperty("appKey", http.getParameter("app_key"));
            event.addProperty("deviceId", http.getParameter("device_id"));
            store.insert("analyticsEvents", event);
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", "Success");
        return out;
    }

    private void api(HttpServletRequest http, HttpServletResponse resp, String path) throws Exception {
        Req r = new Req(http);
        String[] parts = path.split("/");
        String token = token(http);
        r.token = store.liveToken(token);
        r.account = store.accountOf(token);
        for (Route route : routes) {
            Map<String, String> params = route.match(r.method, parts);
            if (params == null) continue;
            if (token != null && r.token == null && !route.open) throw new Fail(401, "Authorization Required");
            r.p = params;
            Object out;
            synchronized (store) {
                out = route.handler.handle(r);
            }
            send(resp, out == null ? 204 : out instanceof Out ? ((Out) out).status : 200, out);
            return;
        }
        throw new Fail(404, "There is no method to handle " + r.method + " /api/" + path);
    }

    /** The token the app sent: the Authorization header (bare or "Bearer"), or access_token. */
    private static String token(HttpServletRequest http) {
        String t = http.getHeader("Authorization");
        if (t == null) t = http.getHeader("X-Access-Token");
        if (t == null) t = http.getParameter("access_token");
        if (t != null && t.startsWith("Bearer ")) t = t.substring(7);
        return t == null || t.trim().isEmpty() || t.equals("null") ? null : t.trim();
    }

    static Out error(int status, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("statusCode", status);
        e.addProperty("name", status == 401 ? "Error" : status == 404 ? "NotFoundError" : "Error");
        e.addProperty("message", message);
        if (status == 401) e.addProperty("code", "AUTHORIZATION_REQUIRED");
        JsonObject body = new JsonObject();
        body.add("error", e);
        return new Out(status, body);
    }

    private static void send(HttpServletResponse resp, int status, Object out) throws IOException {
        resp.setStatus(status);
        if (out == null) return;
        byte[] data;
        if (out instanceof Bin) {
            resp.setContentType(((Bin) out).type);
            data = ((Bin) out).data;
        } else {
            resp.setContentType("application/json; charset=utf-8");
            JsonElement json = out instanceof Out ? ((Out) out).body : (JsonElement) out;
            data = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        }
        resp.setContentLength(data.length);
        resp.getOutputStream().write(data);
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String mime(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".wav")) return "audio/wav";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    static String trim(String path) {
        while (path.startsWith("/")) path = path.substring(1);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return path;
    }

    // ---- lists: filter, search, order, paging ----

    /** The rows the request asks for, before paging: its filter's where, its search terms, its order. */
    List<JsonObject> select(List<JsonObject> rows, Req r) {
        JsonObject f = r.filter();
        List<JsonObject> out = new ArrayList<>();
        String term = firstNonNull(r.q("q"), r.q("query"), r.q("search"), r.q("keyword"), r.q("name"));
        for (JsonObject o : rows) {
            if (f.has("where") && f.get("where").isJsonObject() && !matches(o, f.getAsJsonObject("where"))) continue;
            if (term != null && !contains(o, term)) continue;
            out.add(o);
        }
        if (f.has("order")) order(out, f.get("order"));
        return out;
    }

    /** The request's first row and row count: offset/skip and limit/take, from the query or the filter. */
    static int[] window(Req r, int all) {
        JsonObject f = r.filter();
        int from = r.qi("offset", r.qi("skip", f.has("skip") ? f.get("skip").getAsInt() : f.has("offset") ? f.get("offset").getAsInt() : 0));
        return new int[]{from, r.qi("limit", r.qi("take", f.has("limit") ? f.get("limit").getAsInt() : all))};
    }

    /** The request's page of the rows. */
    static List<JsonObject> page(List<JsonObject> rows, Req r) {
        int[] w = window(r, rows.size());
        int from = Math.max(0, Math.min(w[0], rows.size()));
        return new ArrayList<>(rows.subList(from, (int) Math.min(rows.size(), (long) from + Math.max(0, w[1]))));
    }

    /** A JSON array of the request's page of the rows, each as the table's view. */
    JsonArray list(String table, List<JsonObject> rows, Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject o : page(select(rows, r), r)) a.add(view(table, o, r));
        return a;
    }

    /** The app's DataListModel of the request's page of the rows it selects. */
    JsonObject dataList(String contentType, String table, List<JsonObject> rows, Req r) {
        int[] w = window(r, rows.size());
        return pageOf(contentType, table, select(rows, r), w[0], w[1], r);
    }

    /** DataListModel {contentType, dataList, hasNext, count, totalCount} of rows[from, from + limit). */
    JsonObject pageOf(String contentType, String table, List<JsonObject> all, int from, int limit, Req r) {
        from = Math.max(0, Math.min(from, all.size()));
        List<JsonObject> page = all.subList(from, (int) Math.min(all.size(), (long) from + Math.max(0, limit)));
        JsonArray items = new JsonArray();
        for (JsonObject o : page) items.add(view(table, o, r));
        JsonObject out = new JsonObject();
        out.addProperty("contentType", contentType);
        out.add("dataList", items);
        out.addProperty("hasNext", from + page.size() < all.size());
        out.addProperty("count", page.size());
        out.addProperty("totalCount", all.size());
        return out;
    }

    static boolean matches(JsonObject o, JsonObject where) {
        for (Entry<String, JsonElement> c : where.entrySet()) {
            String k = c.getKey();
            JsonElement v = c.getValue();
            if (k.equals("and") || k.equals("or")) {
                boolean any = false, all = true;
                for (JsonElement w : v.getAsJsonArray()) {
                    boolean m = matches(o, w.getAsJsonObject());
                    any |= m;
                    all &= m;
                }
                if (k.equals("and") ? !all : !any) return false;
            } else if (!test(Store.path(o, k), v)) {
                return false;
            }
        }
        return true;
    }

    /** One where condition: a value (equal, or held by an array), or {inq, neq, gt, gte, lt, lte, like}. */
    private static boolean test(JsonElement actual, JsonElement cond) {
        if (actual != null && actual.isJsonArray()) {
            for (JsonElement a : actual.getAsJsonArray()) if (test(a, cond)) return true;
            return false;
        }
        String a = actual == null || actual.isJsonNull() ? null : actual.isJsonPrimitive() ? actual.getAsString() : actual.toString();
        if (!cond.isJsonObject()) return cond.isJsonNull() ? a == null : cond.getAsString().equals(a);
        for (Entry<String, JsonElement> op : cond.getAsJsonObject().entrySet()) {
            String v = op.getValue().isJsonPrimitive() ? op.getValue().getAsString() : null;
            int c = a == null || v == null ? 0 : compare(a, v);
            boolean ok;
            switch (op.getKey()) {
                case "inq":
                    ok = op.getValue().getAsJsonArray().contains(new JsonPrimitive(String.valueOf(a)));
                    break;
                case "neq":
                    ok = !String.valueOf(v).equals(a);
                    break;
                case "gt":
                    ok = a != null && c > 0;
                    break;
                case "gte":
                    ok = a != null && c >= 0;
                    break;
                case "lt":
                    ok = a != null && c < 0;
                    break;
                case "lte":
                    ok = a != null && c <= 0;
                    break;
                case "like":
                    ok = a != null && java.util.regex.Pattern.compile(v.replace("%", ".*"), java.util.regex.Pattern.CASE_INSENSITIVE).matcher(a).find();
                    break;
                default:
                    ok = true;
            }
            if (!ok) return false;
        }
        return true;
    }

    static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** Case-insensitive search over the row's names, titles and captions. */
    static boolean contains(JsonObject o, String term) {
        String t = term.toLowerCase(Locale.ROOT);
        for (String f : new String[]{"name", "title", "caption", "username", "firstName", "lastName", "description", "message", "artist", "t.name"}) {
            String v = str(o, f);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(t)) return true;
        }
        return false;
    }

    /** LoopBack order: "field DESC" or a list of them. */
    static void order(List<JsonObject> rows, JsonElement order) {
        List<String> keys = new ArrayList<>();
        if (order.isJsonArray()) for (JsonElement e : order.getAsJsonArray()) keys.add(e.getAsString());
        else keys.add(order.getAsString());
        Comparator<JsonObject> c = null;
        for (String k : keys) {
            String[] s = k.trim().split("\\s+");
            Comparator<JsonObject> one = (x, y) -> {
                String a = str(x, s[0]), b = str(y, s[0]);
                return a == null ? (b == null ? 0 : -1) : b == null ? 1 : compare(a, b);
            };
            if (s.length > 1 && s[1].equalsIgnoreCase("DESC")) one = one.reversed();
            c = c == null ? one : c.thenComparing(one);
        }
        if (c != null) rows.sort(c);
    }

    static String firstNonNull(String... values) {
        for (String v : values) if (v != null) return v;
        return null;
    }

    // ---- views: a row as the app reads it ----

    /** The table of each content type name the API uses (ModelContract's names). */
    static final Map<String, String> TABLES = new HashMap<>();

    static {
        String[] pairs = {"Music", "musics", "Artist", "artists", "Album", "albums", "Radio", "radios",
                "Account", "accounts", "Upload", "uploads", "Playlist", "playlists", "RadioContent", "radio_contents",
                "CurationPage", "curationPages", "Comment", "comments", "Feed", "feeds", "FeedComment", "comments",
                "Video", "videos", "Document", "documents", "Article", "articles", "ChatRoom", "chatRooms",
                "ClassRoom", "classrooms", "Ttx", "ttx"};
        for (int i = 0; i < pairs.length; i += 2) TABLES.put(pairs[i].toLowerCase(Locale.ROOT), pairs[i + 1]);
    }

    static String table(String contentType) {
        String t = contentType == null ? null : TABLES.get(contentType.toLowerCase(Locale.ROOT));
        if (t == null) throw new Fail(422, "unknown content type " + contentType);
        return t;
    }

    /** A copy of the row as the app reads it: no secrets, images and audio filled, owner and marks. */
    JsonObject view(String table, JsonObject row, Req r) {
        JsonObject o = row.deepCopy();
        for (String secret : new String[]{"password", "chatLabels", "facebookToken", "googleToken"}) o.remove(secret);
        String id = str(o, "id");
        if (!o.has("images")) o.add("images", images(table, o));
        if ((table.equals("musics") || table.equals("radio_contents") || table.equals("uploads")) && !o.has("audio"))
            o.addProperty("audio", store.root + "media/audio/" + table + "-" + id + ".wav");
        String me = r == null ? null : r.userId();
        if (o.has("artistIds") && !o.has("artists")) {
            JsonArray artists = new JsonArray();
            for (JsonElement a : o.getAsJsonArray("artistIds")) {
                JsonObject artist = store.get("artists", a.getAsString());
                if (artist != null) artists.add(view("artists", artist, null));
            }
            o.add("artists", artists);
        }
        switch (table) {
            case "accounts":
                if (me != null) {
                    o.addProperty("followed", following(me, id));
                    o.addProperty("blocked", blocked(id, me));
                    o.addProperty("unblockable", blocked(me, id));
                }
                break;
            case "musics":
                if (str(o, "albumId") != null && !o.has("album") && store.get("albums", str(o, "albumId")) != null)
                    o.add("album", view("albums", store.get("albums", str(o, "albumId")), null));
                break;
            case "radio_contents":
            case "playlists":
                if (store.get("radios", String.valueOf(str(o, "radioId"))) != null && !o.has("radio")) o.add("radio", store.get("radios", str(o, "radioId")));
                if (table.equals("playlists")) o.addProperty("contentCount", store.where("playlist_contents", "playlistId", id).size());
                break;
            case "videos": {
                boolean radio = "Radio".equals(str(o, "ownerType"));
                JsonObject owner = store.get(radio ? "radios" : "accounts", str(o, "ownerId"));
                if (owner != null) o.add("owner", radio ? owner : person(owner));
                if (!o.has("playable")) {
                    JsonObject playable = new JsonObject();
                    playable.addProperty("raw", store.root + "media/audio/videos-" + id + ".wav");
                    playable.addProperty("hls", "");
                    o.add("playable", playable);
                }
                return o;
            }
            case "feeds":
                feed(o, me);
                break;
            case "comments": {
                JsonObject a = store.get("accounts", str(o, "accountId"));
                if (a != null) o.add("account", person(a));
                break;
            }
            default:
                break;
        }
        String owner = str(o, "accountId");
        if (owner != null && !o.has("owner")) {
            JsonObject a = store.get("accounts", owner);
            if (a != null) o.add("owner", person(a));
        }
        return o;
    }

    /** A feed post with its content under the content type's key, its likes and comments counted. */
    private void feed(JsonObject o, String me) {
        String type = str(o, "contentType");
        String contentId = str(o, "feedContentId");
        if (type != null && contentId != null && TABLES.containsKey(type.toLowerCase(Locale.ROOT))) {
            String t = table(type);
            JsonObject content = store.get(t, contentId);
            if (content != null)
                o.add(Character.toLowerCase(type.charAt(0)) + type.substring(1), view(t, content, null));
        }
        String id = str(o, "id");
        o.addProperty("likesCount", reactions("Feed", id, "like"));
        o.addProperty("commentsCount", comments("Feed", id).size());
        o.addProperty("liked", me != null && reaction("Feed", id, me, "like") != null);
    }

    /** The image set: the row's own picture when it has one, else a generated one; all sizes alike. */
    JsonObject images(String table, JsonObject o) {
        String own = firstNonNull(str(o, "coverArt"), str(o, "image"), str(o, "profilePicture"), str(o, "picture"), str(o, "cover_art"));
        String url = own != null && !own.isEmpty() ? own : store.root + "media/image/" + table + "-" + str(o, "id") + ".png";
        JsonObject i = new JsonObject();
        for (String size : new String[]{"image64", "image150", "image300", "image640", "imagew640", "imageOri"})
            i.addProperty(size, url);
        i.addProperty("placeholder", String.format("#%06x", java.awt.Color.HSBtoRGB(Math.floorMod(url.hashCode(), 360) / 360f, 0.45f, 0.7f) & 0xffffff));
        JsonObject cover = new JsonObject();
        for (String size : new String[]{"coverImage300", "coverImage640", "coverImage1280"}) cover.addProperty(size, url);
        i.add("coverImages", cover);
        JsonObject vertical = new JsonObject();
        vertical.addProperty("verticalImage720", url);
        i.add("verticalImage", vertical);
        return i;
    }

    /** An account as others see it (the Owner/AccountComment shape). */
    JsonObject person(JsonObject a) {
        JsonObject p = new JsonObject();
        for (String f : new String[]{"id", "username", "firstName", "lastName", "profilePicture"})
            if (a.has(f)) p.add(f, a.get(f));
        p.add("images", a.has("images") ? a.get("images") : images("accounts", a));
        return p;
    }

    boolean following(String who, String whom) {
        return store.first("follows", f -> who.equals(str(f, "accountId")) && whom.equals(str(f, "targetId"))) != null;
    }

    /** Whether who has blocked whom (the blocks table). */
    boolean blocked(String who, String whom) {
        return who != null && store.first("blocks", o -> who.equals(str(o, "accountId")) && whom.equals(str(o, "blockedAccountId"))) != null;
    }

    // ---- the generic resource table ----

    /**
     * Routes for one entity: GET path (array), GET path/count, GET path/{id}, POST path, PUT and
     * PATCH path/{id}, DELETE path/{id}, like/dislike, stats, comments and their replies.
     */
    void resource(String path, String table, String type) {
        on("GET " + path, r -> list(table, store.all(table), r));
        on("GET " + path + "/{id}", r -> view(table, one(table, r.p("id")), r));
        on("POST " + path, r -> view(table, create(table, r.body(), r), r));
        Handler update = r -> view(table, update(table, r.p("id"), r.body(), r), r);
        on("PUT " + path + "/{id}", update);
        on("PATCH " + path + "/{id}", update);
        on("DELETE " + path + "/{id}", r -> {
            owned(table, r.p("id"), r);
            store.remove(table, r.p("id"));
            return count(1);
        });
        for (String kind : new String[]{"like", "dislike"}) {
            on("GET " + path + "/{id}/" + kind, r -> {
                JsonObject l = reaction(type, r.p("id"), r.userId(), kind);
                if (l == null) throw new Fail(404, "no " + kind);
                return l;
            });
            on("POST " + path + "/{id}/" + kind, r -> react(type, table, r.p("id"), r.user(), kind));
            on("DELETE " + path + "/{id}/" + kind, r -> {
                store.remove("likes", l -> isReaction(l, type, r.p("id"), r.userId(), kind));
                return null;
            });
        }
        on("GET " + path + "/{id}/stats", r -> stats(type, one(table, r.p("id"))));
        comments(path, table, type);
    }

    /** Comments of path/{id}: list, post, edit, delete, and the replies of one comment. */
    void comments(String path, String table, String type) {
        on("GET " + path + "/{id}/comments", r -> dataList("Comment", "comments", comments(type, r.p("id")), r));
        on("POST " + path + "/{id}/comments", r -> comment(type, table, r.p("id"), null, r));
        on("PUT " + path + "/{id}/comments/{commentId}", r -> editComment(r.p("commentId"), r));
        on("DELETE " + path + "/{id}/comments/{commentId}", r -> deleteComment(r.p("commentId"), r));
        on("GET " + path + "/{id}/comments/{commentId}/replies", r -> dataList("Comment", "comments", replies(r.p("commentId")), r));
        on("POST " + path + "/{id}/comments/{commentId}/replies", r -> comment(type, table, r.p("id"), r.p("commentId"), r));
    }

    JsonObject one(String table, String id) {
        JsonObject o = store.get(table, id);
        if (o == null) throw new Fail(404, "Unknown \"" + table + "\" id \"" + id + "\".");
        return o;
    }

    static JsonObject count(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("count", n);
        return o;
    }

    /** Inserts the body as a row owned by the caller. */
    JsonObject create(String table, JsonObject body, Req r) {
        JsonObject o = body.deepCopy();
        o.remove("id");
        o.addProperty("accountId", str(r.user(), "id"));
        return store.insert(table, o);
    }

    /**
     * The row, when the caller may change it: its owner, an admin or music manager for albums,
     * artists and songs, or anyone for a row without an owner.
     */
    JsonObject owned(String table, String id, Req r) {
        JsonObject o = one(table, id);
        String owner = table.equals("accounts") ? str(o, "id") : str(o, "accountId");
        if (owner != null && !owner.equals(str(r.user(), "id")) && !managesMusic(table, r.user())) {
            throw new Fail(403, "Access denied");
        }
        return o;
    }

    /** Admins and radio music managers may change the music catalogue's rows as their owners may. */
    private static boolean managesMusic(String table, JsonObject user) {
        JsonArray roles = user.getAsJsonArray("roles");
        return List.of("albums", "artists", "musics").contains(table) && roles != null
                && (roles.contains(new JsonPrimitive("admin")) || roles.contains(new JsonPrimitive("radiomusicmanager")));
    }

    JsonObject update(String table, String id, JsonObject body, Req r) {
        owned(table, id, r);
        body.remove("accountId");
        body.remove("password");
        return store.update(table, id, body);
    }

    private static boolean isReaction(JsonObject l, String type, String id, String accountId, String kind) {
        return type.equals(str(l, "contentType")) && id.equals(str(l, "contentId"))
                && accountId != null && accountId.equals(str(l, "accountId")) && kind.equals(str(l, "kind"));
    }

    /** The account's like or dislike as LikeResponse {id, dislike}; null when none. */
    JsonObject reaction(String type, String id, String accountId, String kind) {
        JsonObject l = store.first("likes", x -> isReaction(x, type, id, accountId, kind));
        if (l == null) return null;
        JsonObject out = l.deepCopy();
        out.addProperty("dislike", kind.equals("dislike"));
        return out;
    }

    /** Like or dislike: one of the two per account. */
    JsonObject react(String type, String table, String id, JsonObject user, String kind) {
        one(table, id);
        String me = str(user, "id");
        synchronized (store) {
            store.remove("likes", l -> isReaction(l, type, id, me, "like") || isReaction(l, type, id, me, "dislike"));
            JsonObject l = new JsonObject();
            l.addProperty("contentType", type);
            l.addProperty("contentId", id);
            l.addProperty("accountId", me);
            l.addProperty("kind", kind);
            store.insert("likes", l);
        }
        return reaction(type, id, me, kind);
    }

    int reactions(String type, String id, String kind) {
        return store.where("likes", l -> type.equals(str(l, "contentType")) && id.equals(str(l, "contentId")) && kind.equals(str(l, "kind"))).size();
    }

    /** Stats {likeCount, dislikeCount, shareCount, commentCount} counted from the store. */
    JsonObject stats(String type, JsonObject row) {
        String id = str(row, "id");
        JsonObject s = new JsonObject();
        s.addProperty("likeCount", reactions(type, id, "like"));
        s.addProperty("dislikeCount", reactions(type, id, "dislike"));
        s.addProperty("shareCount", row.has("shareCount") ? row.get("shareCount").getAsInt() : 0);
        s.addProperty("commentCount", comments(type, id).size());
        return s;
    }

    /** A content's top-level comments, newest first. */
    List<JsonObject> comments(String type, String id) {
        List<JsonObject> c = store.where("comments", o -> type.equals(str(o, "contentType")) && id.equals(str(o, "contentId")) && str(o, "parentId") == null);
        order(c, new JsonPrimitive("createdAt DESC"));
        return c;
    }

    /** A comment's replies, oldest first. */
    List<JsonObject> replies(String commentId) {
        List<JsonObject> c = store.where("comments", "parentId", commentId);
        order(c, new JsonPrimitive("createdAt"));
        return c;
    }

    /** Posts a comment (or a reply to parentId) by the caller on the content. */
    JsonObject comment(String type, String table, String id, String parentId, Req r) throws IOException {
        one(table, id);
        String message = str(r.body(), "message");
        if (message == null || message.trim().isEmpty()) throw new Fail(422, "message is required");
        JsonObject c = new JsonObject();
        c.addProperty("contentType", type);
        c.addProperty("contentId", id);
        c.addProperty("message", message);
        c.addProperty("replyCount", 0);
        c.addProperty("edited", false);
        c.addProperty("accountId", str(r.user(), "id"));
        if (parentId != null) {
            JsonObject parent = one("comments", parentId);
            c.addProperty("parentId", parentId);
            parent.addProperty("replyCount", replies(parentId).size() + 1);
        }
        return view("comments", store.insert("comments", c), r);
    }

    JsonObject editComment(String commentId, Req r) throws IOException {
        JsonObject change = new JsonObject();
        change.addProperty("message", str(r.body(), "message"));
        change.addProperty("edited", true);
        return view("comments", update("comments", commentId, change, r), r);
    }

    /** Deletes a comment with its replies; answers LikeDeleted {count}: the comments left on the content. */
    JsonObject deleteComment(String commentId, Req r) {
        JsonObject c = owned("comments", commentId, r);
        store.remove("comments", o -> commentId.equals(str(o, "id")) || commentId.equals(str(o, "parentId")));
        String parent = str(c, "parentId");
        if (parent != null && store.get("comments", parent) != null)
            store.get("comments", parent).addProperty("replyCount", replies(parent).size());
        return count(comments(str(c, "contentType"), str(c, "contentId")).size());
    }
}
