/*
 * Stand-in for the app's backend: the routes of the app's Retrofit services that the
 * generic resource table (Api.resource) does not answer as they read it. Each answer is computed
 * from the store and the request.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.function.Predicate;

import javax.xml.parsers.DocumentBuilderFactory;

import backend.Api.Fail;
import backend.Api.Req;

import static backend.Api.count;
import static backend.Api.firstNonNull;
import static backend.Store.str;

/**
 * Answers the app's HTTP routes over the in-memory Store: register() hands each route to Api,
 * through open for the few that need no token and through on for the rest, and every handler reads
 * or changes Store rows and renders them with Api's view, dataList or pageOf. The helpers build
 * filters as predicates, and visible hides another account's private rows. Handlers that check for
 * a row before inserting one, such as sign-up, referrals and tags, hold the store's lock across
 * both steps. The RSS import lets that lock go while the feed loads.
 */
class Routes {

    /** The generic resources: path under /api/, table, content type (ModelContract's names). */
    static final String[][] RESOURCES = {
            {"radios", "radios", "Radio"},
            {"radio_contents", "radio_contents", "RadioContent"},
            {"musics", "musics", "Music"},
            {"albums", "albums", "Album"},
            {"artists", "artists", "Artist"},
            {"playlists", "playlists", "Playlist"},
            {"playlist_contents", "playlist_contents", "PlaylistContent"},
            {"uploads", "uploads", "Upload"},
            {"videos", "videos", "Video"},
            {"articles", "articles", "Article"},
            {"documents", "documents", "Document"},
            {"accounts", "accounts", "Account"},
            {"feeds", "feeds", "Feed"},
            {"comments", "comments", "Comment"},
            {"notifications", "notifications", "Notification"},
    };

    /** The favourites' paths: the path's table and the content type its list answers. */
    private static final String[][] FAVORITES = {
            {"radios", "radios", "Radio"}, {"musics", "musics", "Music"}, {"uploads", "uploads", "Upload"},
            {"radio_contents", "radio_contents", "RadioContent"}, {"albums", "albums", "Album"},
            {"artists", "artists", "Artist"}, {"playlists", "playlists", "Playlist"}, {"videos", "videos", "Video"},
            {"series", "playlists", "Playlist"},
    };

    /** Fetches the feeds that the RSS import reads. */
    private static final HttpClient FEEDS = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build();

    private static final String[] SEARCHED = {"Music", "Artist", "Album", "Radio", "Account", "Upload", "Playlist", "RadioContent", "Video", "Article"};

    private final Api api;
    private final Store store;

    Routes(Api api) {
        this.api = api;
        this.store = api.store;
    }

    void register() {
        auth();
        app();
        curation();
        accounts();
        radios();
        chat();
        music();
        playlists();
        favorites();
        feeds();
        documents();
        media();
        search();
        referral();
        reports();
        others();
    }

    // ---- helpers ----

    private List<JsonObject> rows(String table, Predicate<JsonObject> test, String order) {
        List<JsonObject> rows = store.where(table, test);
        if (order != null) Api.order(rows, new JsonPrimitive(order));
        return rows;
    }

    private Predicate<JsonObject> eq(String field, String value) {
        return o -> value != null && value.equals(str(o, field));
    }

    /** True when the field is the value, or an array holding it. */
    private static boolean holds(JsonObject o, String field, String value) {
        JsonElement e = o.get(field);
        if (e == null || value == null) return false;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (x.isJsonPrimitive() && value.equals(x.getAsString())) return true;
            return false;
        }
        return e.isJsonPrimitive() && value.equals(e.getAsString());
    }

    private JsonArray views(String table, List<JsonObject> rows, Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(api.view(table, o, r));
        return a;
    }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : v.toString());
        }
        return o;
    }

    private boolean isPrivate(JsonObject o) {
        return o.has("isPrivate") && !o.get("isPrivate").isJsonNull() && o.get("isPrivate").getAsBoolean();
    }

    /** Rows the caller may see: public ones, and private ones that are the caller's own. */
    private Predicate<JsonObject> visible(Req r) {
        return o -> !isPrivate(o) || (r.userId() != null && r.userId().equals(str(o, "accountId")));
    }

    private static String fullName(JsonObject a) {
        return ((str(a, "firstName") == null ? "" : str(a, "firstName")) + " " + (str(a, "lastName") == null ? "" : str(a, "lastName"))).trim();
    }

    /** A notification for an account, from the caller. */
    private void notify(String accountId, JsonObject from, String event, String contentType, String contentId, String title) {
        if (accountId == null || from == null || accountId.equals(str(from, "id"))) return;
        JsonArray froms = new JsonArray();
        froms.add(api.person(from));
        store.insert("notifications", obj("accountId", accountId, "eventType", event, "contentType", contentType,
                "contentId", contentId, "created", Store.now(), "read", false, "from", froms,
                "message", obj("username", str(from, "username"), "title", title)));
    }

    // ---- the app and logging in ----

    private void auth() {
        api.open("GET auth/app", r -> {
            JsonObject app = store.first("apps", eq("package", r.q("package")));
            if (app == null) throw new Fail(401, "unknown app " + r.q("package"));
            JsonObject t = store.issueToken(str(app, "id"));
            return obj("accessToken", str(t, "id"), "ttl", t.get("ttl").getAsLong(), "userId", str(app, "id"));
        });
        api.open("POST auth/login", r -> {
            String name = r.q("username");
            JsonObject a = store.first("accounts", o -> name != null && (name.equalsIgnoreCase(str(o, "username")) || name.equalsIgnoreCase(str(o, "email"))));
            if (a == null || !String.valueOf(r.q("password")).equals(str(a, "password")))
                throw new Fail(401, "Wrong username or password");
            return login(a);
        });
        // A signed-in account verifies its number (it is stored on it); the app's token signs in by number.
        api.open("GET auth/phone/callback", r -> login(r.account != null ? store.update("accounts", r.userId(), obj("phone", r.q("phone")))
                : social(eq("phone", r.q("phone")))));
        api.open("GET auth/google-token/callback", r -> login(social(eq("googleToken", r.q("id_token")))));
        api.open("GET auth/facebook-token/callback", r -> login(social(eq("facebookToken", r.q("access_token")))));
        api.on("POST auth/switch-account", r -> {
            String target = str(r.body(), "accountId");
            String me = str(r.user(), "id");
            boolean mine = me.equals(target) || store.first("organizationAdmins", o -> me.equals(str(o, "accountId")) && target != null && target.equals(str(o, "organizationAccountId"))) != null;
            if (!mine) throw new Fail(403, "not an account you manage");
            return login(api.one("accounts", target));
        });
        api.on("POST auth/logout", r -> {
            r.user();
            store.remove("accessTokens", r.token.get("id").getAsString());
            return null;
        });
        api.on("POST accounts", r -> {
            if (r.token == null) throw new Fail(401, "Authorization Required");
            JsonObject b = r.body();
            for (String f : new String[]{"username", "email", "password"})
                if (str(b, f) == null || str(b, f).trim().isEmpty()) throw new Fail(422, f + " is required");
            synchronized (store) {
                if (store.first("accounts", o -> str(b, "username").equalsIgnoreCase(str(o, "username"))) != null)
                    throw new Fail(422, "username already taken");
                if (store.first("accounts", o -> str(b, "email").equalsIgnoreCase(str(o, "email"))) != null)
                    throw new Fail(422, "email already registered");
                JsonObject a = obj("username", str(b, "username"), "email", str(b, "email"), "password", str(b, "password"),
                        "firstName", str(b, "firstName"), "lastName", str(b, "lastName"), "gender", str(b, "gender"),
                        "birthday", str(b, "birthday"), "appId", str(b, "userParam.appId"));
                return api.view("accounts", store.insert("accounts", a), r);
            }
        });
        api.on("GET accounts/me/accessibility", r -> {
            String type = r.account != null && str(r.account, "membership") != null ? str(r.account, "membership") : r.account != null ? "free" : "guest";
            JsonObject m = store.first("memberships", eq("type", type));
            if (m == null) throw new Fail(404, "no membership " + type);
            return m;
        });
        api.on("DELETE accounts/me", r -> {
            String me = str(r.user(), "id");
            store.remove("accounts", me);
            store.remove("accessTokens", eq("userId", me));
            store.remove("follows", o -> me.equals(str(o, "accountId")) || me.equals(str(o, "targetId")));
            return null;
        });
    }

    private JsonObject social(Predicate<JsonObject> test) {
        JsonObject a = store.first("accounts", test);
        if (a == null) throw new Fail(401, "no account for this sign-in");
        return a;
    }

    /** The LoginResponse: {accessToken, ttl, userId, created}. */
    private JsonObject login(JsonObject account) {
        JsonObject t = store.issueToken(str(account, "id"));
        return obj("accessToken", str(t, "id"), "ttl", t.get("ttl").getAsLong(), "userId", str(account, "id"), "created", Store.now());
    }

    private void app() {
        api.on("GET apps/{id}/settings", r -> api.one("apps", r.p("id")).get("settings"));
        api.on("GET apps/{id}/menus", r -> views("menus", rows("menus", eq("appId", r.p("id")), "order"), r));
        api.on("GET apps/{id}/account-types", r -> api.dataList("AccountType", "accountTypes", rows("accountTypes", eq("appId", r.p("id")), null), r));
        api.on("GET apps/{id}/startup-popups", r -> {
            JsonArray items = new JsonArray();
            // The phone check is served only when the app's settings ask for phone verification.
            boolean phone = "true".equals(str(api.one("apps", r.p("id")), "settings.features.phoneVerification"));
            for (JsonObject p : rows("startupPopups", eq("appId", r.p("id")).and(o -> phone || !"phoneVerification".equals(str(o, "type"))), "order")) {
                boolean seen = r.userId() != null && holds(p, "seenBy", r.userId());
                if (!(seen && p.has("oneTime") && p.get("oneTime").getAsBoolean())) items.add(api.view("startupPopups", p, r));
                if (r.userId() != null && !seen) {
                    JsonArray by = p.has("seenBy") ? p.getAsJsonArray("seenBy") : new JsonArray();
                    by.add(r.userId());
                    p.add("seenBy", by);
                }
            }
            return obj("dataList", items);
        });
        api.on("GET apps/{id}/preference-curations", r -> sections(r.p("id") + "-preferences"));
        api.on("POST apps/{id}/preference-curations/{curationId}/contents", r -> {
            JsonObject page = contents(r.body(), r);
            for (JsonElement item : page.getAsJsonArray("dataList")) {
                JsonObject o = item.getAsJsonObject();
                o.addProperty("isSelected", r.userId() != null && store.first("preferences", p -> r.userId().equals(str(p, "accountId"))
                        && str(o, "id").equals(str(p, "contentId"))) != null);
            }
            return page;
        });
        for (String method : new String[]{"POST", "DELETE"}) {
            api.on(method + " accounts/{id}/preferences", r -> {
                api.owned("accounts", r.p("id"), r);
                Predicate<JsonObject> same = o -> r.p("id").equals(str(o, "accountId")) && String.valueOf(r.q("contentType")).equals(str(o, "contentType"))
                        && String.valueOf(r.q("contentId")).equals(str(o, "contentId"));
                store.remove("preferences", same);
                if (method.equals("POST"))
                    store.insert("preferences", obj("accountId", r.p("id"), "appId", r.q("appId"), "contentType", r.q("contentType"), "contentId", r.q("contentId")));
                return null;
            });
        }
    }

    // ---- curation pages (home, radio pages, tags) ----

    private void curation() {
        api.on("GET curation-pages/{id}/page-content", r -> sections(r.p("id")));
        api.on("GET apps/{appId}/curation-pages/{id}/page-content", r -> sections(r.p("id")));
        api.on("GET radios/{id}/page-content", r -> {
            JsonObject radio = api.one("radios", r.p("id"));
            return sections(firstNonNull(str(radio, "curationPageId"), "radio-" + r.p("id")));
        });
        api.on("GET ttx/{id}/page-content", r -> {
            JsonObject ttx = api.one("ttx", r.p("id"));
            JsonArray out = new JsonArray();
            for (String type : new String[]{"Playlist", "Upload", "Music", "RadioContent"}) {
                if (store.first(Api.table(type), o -> holds(o, "ttxIds", r.p("id"))) == null) continue;
                JsonObject where = obj("ttxIds", r.p("id"));
                out.add(section(obj("id", r.p("id") + "-" + type, "name", str(ttx, "t.name") + " " + type, "viewType", "list-3", "hasMore", true,
                        "dataFilter", obj("dataType", type, "dataProp", obj("where", where), "limit", "10", "offset", "0"))));
            }
            return out;
        });
        api.on("POST curation-pages/contents", r -> contents(r.body(), r));
    }

    /** A section over the seed's curationDefaults (the layout fields every section carries). */
    private JsonObject section(JsonObject s) {
        JsonObject defaults = store.get("curationDefaults", "defaults");
        JsonObject section = defaults == null ? new JsonObject() : defaults.deepCopy();
        section.remove("id");
        s.entrySet().forEach(e -> section.add(e.getKey(), e.getValue()));
        return section;
    }

    /** A curation page's sections (CurationPagesMetadata), in order. */
    private JsonArray sections(String pageId) {
        JsonArray out = new JsonArray();
        for (JsonObject s : rows("curations", eq("pageId", pageId), "order")) out.add(section(s));
        return out;
    }

    /**
     * A section's items for its DataFilter {dataType, dataProp, limit, offset}. dataProp may name
     * "ids" (in that order), a LoopBack "where" and "order", or a "search" term.
     */
    private JsonObject contents(JsonObject filter, Req r) {
        String type = str(filter, "dataType");
        if (type == null || type.equalsIgnoreCase("search")) return obj("contentType", type, "dataList", new JsonArray());
        String table = Api.table(type);
        JsonElement prop = filter.get("dataProp");
        JsonObject p = prop != null && prop.isJsonObject() ? prop.getAsJsonObject() : new JsonObject();
        List<JsonObject> rows = new ArrayList<>();
        if (p.has("ids")) {
            for (JsonElement id : p.getAsJsonArray("ids")) {
                JsonObject o = store.get(table, id.getAsString());
                if (o != null) rows.add(o);
            }
        } else {
            String term = str(p, "search");
            rows = store.where(table, o -> (!p.has("where") || Api.matches(o, p.getAsJsonObject("where"))) && (term == null || Api.contains(o, term)));
            if (p.has("order")) Api.order(rows, p.get("order"));
        }
        rows.removeIf(visible(r).negate());
        int from = parse(str(filter, "offset"), 0);
        int limit = parse(str(filter, "limit"), rows.size());
        return api.pageOf(type, table, rows, from, limit, r);
    }

    private static int parse(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---- accounts ----

    private void accounts() {
        api.on("PUT accounts/{id}/default-account", r -> {
            // The app sends the chosen status alone; the list that it was chosen from stays.
            JsonObject status = r.body().getAsJsonObject("statusAccount"), stored = api.one("accounts", r.p("id")).getAsJsonObject("defaultAccount");
            if (status != null && stored != null && stored.has("statusAccount"))
                status.add("statusAccountList", stored.getAsJsonObject("statusAccount").get("statusAccountList"));
            JsonObject change = obj("defaultAccount", r.body());
            return api.view("accounts", api.update("accounts", r.p("id"), change, r), r);
        });
        api.on("PUT accounts/{id}/account-type", r -> {
            JsonObject type = api.one("accountTypes", str(r.body(), "accountTypeId"));
            return api.view("accounts", api.update("accounts", r.p("id"), obj("accountType", type), r), r);
        });
        api.on("GET accounts/{id}/stats", r -> {
            String id = api.one("accounts", r.p("id")).get("id").getAsString();
            return obj("accountStats", obj("followers", store.where("follows", "targetId", id).size(),
                    "followings", store.where("follows", "accountId", id).size()));
        });
        api.on("POST accounts/{id}/follow", r -> {
            JsonObject target = api.one("accounts", r.p("id"));
            String me = str(r.user(), "id");
            if (me.equals(r.p("id"))) throw new Fail(422, "you cannot follow yourself");
            if (!api.following(me, r.p("id"))) {
                store.insert("follows", obj("accountId", me, "targetId", r.p("id")));
                notify(str(target, "id"), r.account, "follow", "Account", me, str(r.account, "username") + " followed you");
            }
            return null;
        });
        api.on("DELETE accounts/{id}/follow", r -> {
            String me = str(r.user(), "id");
            store.remove("follows", o -> me.equals(str(o, "accountId")) && r.p("id").equals(str(o, "targetId")));
            return null;
        });
        api.on("GET accounts/{id}/follow", r -> {
            if (!api.following(str(r.user(), "id"), r.p("id"))) throw new Fail(404, "not following");
            return null;
        });
        api.on("GET accounts/{id}/followers", r -> follows(r, "targetId", "accountId"));
        api.on("GET accounts/{id}/followings", r -> follows(r, "accountId", "targetId"));
        api.on("GET accounts/{id}/uploads", r -> api.dataList("Upload", "uploads", rows("uploads", eq("accountId", r.p("id")).and(visible(r)), "createdAt DESC"), r));
        api.on("GET accounts/{id}/documents", r -> api.dataList("Document", "documents", rows("documents", eq("accountId", r.p("id")).and(visible(r)), "createdAt DESC"), r));
        api.on("GET accounts/{id}/videos", r -> api.dataList("Video", "videos", rows("videos", eq("ownerId", r.p("id")), "createdAt DESC"), r));
        api.on("GET accounts/{id}/articles/me", r -> api.dataList("Article", "articles", rows("articles", eq("accountId", r.p("id")).and(visible(r)), "createdAt DESC"), r));
        for (String[] kind : new String[][]{{"playlists", "playlist"}, {"programs", "radio-series"}, {"user-series", "user-series"}}) {
            api.on("GET accounts/{id}/" + kind[0], r -> api.dataList("Playlist", "playlists",
                    rows("playlists", eq("accountId", r.p("id")).and(eq("kind", kind[1])).and(visible(r)), "createdAt DESC"), r));
        }
        api.on("GET accounts/{id}/feeds", r -> feedPage(eq("accountId", r.p("id")), r));
        api.on("GET accounts/{id}/radios/{radioId}/roles", r -> {
            JsonObject role = store.first("radioRoles", o -> r.p("id").equals(str(o, "accountId")) && r.p("radioId").equals(str(o, "radioId")));
            JsonArray names = role == null ? new JsonArray() : role.getAsJsonArray("roles");
            return obj("admin", holds(obj("r", names), "r", "admin"), "rolesName", names);
        });
        api.on("GET accounts/{id}/organizations", r -> organizations(eq("accountId", r.p("id")), r));
        api.on("GET accounts/{id}/organization-admins", r -> organizations(eq("organizationAccountId", r.p("id")), r));
        api.on("POST organization-admins", r -> {
            JsonObject b = organizationChange(r);
            if (store.first("organizationAdmins", same(b)) == null) store.insert("organizationAdmins", b);
            return null;
        });
        api.on("DELETE organization-admins", r -> {
            store.remove("organizationAdmins", same(organizationChange(r)));
            return null;
        });
        api.on("GET notifications", r -> {
            List<JsonObject> mine = rows("notifications", eq("accountId", str(r.user(), "id")), "created DESC");
            return views("notifications", Api.page(mine, r), r);
        });
        api.on("PUT notifications/read-all", r -> {
            for (JsonObject n : store.where("notifications", "accountId", str(r.user(), "id"))) n.addProperty("read", true);
            return null;
        });
        api.on("PUT notifications/{id}", r -> {
            JsonObject n = api.owned("notifications", r.p("id"), r);
            n.addProperty("read", !"false".equals(r.q("read")));
            return null;
        });
        api.on("GET userBlockedAccounts", r -> {
            List<JsonObject> all = rows("blocks", eq("accountId", str(r.user(), "id")), "createdAt DESC");
            List<JsonObject> page = Api.page(all, r);
            JsonArray list = new JsonArray();
            for (JsonObject b : page) {
                JsonObject a = store.get("accounts", str(b, "blockedAccountId"));
                list.add(obj("id", str(b, "id"), "blockedAccountId", str(b, "blockedAccountId"), "blockedUserAccount", a == null ? null : api.view("accounts", a, r)));
            }
            return obj("dataList", list, "hasNext", r.qi("offset", 0) + page.size() < all.size());
        });
        api.on("POST userBlockedAccounts/block", r -> {
            String me = str(r.user(), "id");
            String whom = api.one("accounts", str(r.body(), "blockedAccountId")).get("id").getAsString();
            if (!api.blocked(me, whom)) store.insert("blocks", obj("accountId", me, "blockedAccountId", whom));
            store.remove("follows", o -> me.equals(str(o, "accountId")) && whom.equals(str(o, "targetId")));
            return null;
        });
        api.on("POST userBlockedAccounts/unblock", r -> {
            String me = str(r.user(), "id");
            String whom = str(r.body(), "blockedAccountId");
            store.remove("blocks", o -> me.equals(str(o, "accountId")) && String.valueOf(whom).equals(str(o, "blockedAccountId")));
            return null;
        });
        api.on("POST accounts/upload/profilePicture", r -> obj("profilePicture", r.upload()));
        api.on("POST accounts/upload/coverPicture", r -> obj("coverPicture", r.upload()));
    }

    private JsonArray follows(Req r, String mine, String theirs) {
        List<JsonObject> accounts = new ArrayList<>();
        for (JsonObject f : rows("follows", eq(mine, r.p("id")), "createdAt DESC")) {
            JsonObject a = store.get("accounts", str(f, theirs));
            if (a != null) accounts.add(a);
        }
        return views("accounts", Api.page(accounts, r), r);
    }

    private JsonObject organizations(Predicate<JsonObject> test, Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject m : store.where("organizationAdmins", test)) {
            JsonObject o = m.deepCopy();
            JsonObject admin = store.get("accounts", str(m, "accountId"));
            JsonObject org = store.get("accounts", str(m, "organizationAccountId"));
            if (admin != null) o.add("account", api.view("accounts", admin, r));
            if (org != null) o.add("accountOrganization", api.view("accounts", org, r));
            o.addProperty("me", str(m, "accountId").equals(r.userId()));
            list.add(o);
        }
        return obj("dataList", list);
    }

    /** The {accountId, organizationAccountId} of an admin change that the caller may make. */
    private JsonObject organizationChange(Req r) throws java.io.IOException {
        JsonObject b = r.body();
        String org = str(b, "organizationAccountId");
        String me = str(r.user(), "id");
        boolean admin = me.equals(org) || store.first("organizationAdmins", o -> me.equals(str(o, "accountId")) && String.valueOf(org).equals(str(o, "organizationAccountId"))) != null;
        if (!admin) throw new Fail(403, "not an admin of this organization");
        api.one("accounts", str(b, "accountId"));
        return obj("accountId", str(b, "accountId"), "organizationAccountId", org);
    }

    private Predicate<JsonObject> same(JsonObject b) {
        return o -> str(b, "accountId").equals(str(o, "accountId")) && str(b, "organizationAccountId").equals(str(o, "organizationAccountId"));
    }

    // ---- radios ----

    private void radios() {
        api.on("GET radios/{id}/contents", r -> api.dataList("RadioContent", "radio_contents", rows("radio_contents", eq("radioId", r.p("id")), "createdAt DESC"), r));
        api.on("GET radios/{id}/programs", r -> views("programs", rows("programs", eq("radioId", r.p("id")), "start_time"), r));
        api.on("GET radios/{id}/djs", r -> views("djs", rows("djs", eq("radioId", r.p("id")), "name"), r));
        api.on("GET radios/{id}/crawlrequests", r -> views("requests", rows("requests", eq("radioId", r.p("id")), "createdAt DESC"), r));
        api.on("GET radios/{id}/crawlrundowns", r -> views("rundowns", rows("rundowns", eq("radioId", r.p("id")), "timestamp"), r));
        api.on("GET radios/{id}/currentdayprograms", r -> {
            api.one("radios", r.p("id"));
            Calendar now = Calendar.getInstance();
            String day = String.valueOf(now.get(Calendar.DAY_OF_WEEK) - 1);
            String time = String.format(Locale.ROOT, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
            JsonArray programs = new JsonArray();
            int active = -1;
            for (JsonObject p : rows("programs", eq("radioId", r.p("id")), "start_time")) {
                String days = str(p, "days");
                if (days != null && !days.isEmpty() && !("," + days + ",").contains("," + day + ",")) continue;
                if (time.compareTo(String.valueOf(str(p, "start_time"))) >= 0 && time.compareTo(String.valueOf(str(p, "finish_time"))) < 0)
                    active = programs.size();
                JsonObject v = api.view("programs", p, r);
                programs.add(obj("name", str(p, "name"), "description", str(p, "description"), "cover", str(v, "images.image300")));
            }
            return obj("programs", programs, "activeIndex", active);
        });
        api.on("POST radios/{id}/sendmessage", r -> {
            api.one("radios", r.p("id"));
            String content = str(r.body(), "content");
            if (content == null || content.trim().isEmpty()) throw new Fail(422, "content is required");
            JsonObject a = r.account;
            store.insert("requests", obj("radioId", r.p("id"), "content", content, "accountId", a == null ? null : str(a, "id"),
                    "sender", a == null ? "Guest" : fullName(a), "image", a == null ? null : str(a, "profilePicture")));
            return null;
        });
        api.on("GET radios/{id}/classroom", r -> {
            JsonObject room = store.first("classrooms", eq("radioId", r.p("id")));
            return obj("isClassRoom", room != null, "classRoom", room);
        });
        api.on("GET classrooms/{id}/me", r -> {
            JsonObject room = api.one("classrooms", r.p("id"));
            boolean mine = holds(room, "memberIds", r.userId());
            return obj("myClassRoom", mine, "title", str(room, "name"), "message", mine ? "You are in this class." : "This class is for its members only.");
        });
        api.on("DELETE classrooms/{id}/me", r -> {
            JsonObject room = api.one("classrooms", r.p("id"));
            JsonArray left = new JsonArray();
            for (JsonElement m : room.getAsJsonArray("memberIds")) if (!m.getAsString().equals(str(r.user(), "id"))) left.add(m);
            room.add("memberIds", left);
            return null;
        });
        api.on("GET accounts/{id}/classrooms", r -> api.dataList("ClassRoom", "classrooms", rows("classrooms", o -> holds(o, "memberIds", r.p("id")), "startDate"), r));
    }

    // ---- the chats' REST side ----

    private void chat() {
        api.on("GET chat-socket/radio/{id}/messages", r -> history("chatMessages", eq("radioId", r.p("id")), r));
        api.on("GET chat-socket/radio/{id}/pinned", r -> {
            JsonObject pin = store.first("pins", eq("radioId", r.p("id")));
            return pin == null ? new JsonObject() : pin.getAsJsonObject("message");
        });
        api.on("PUT chat-socket/radio/{id}/messages/{messageId}/pin", r -> {
            radioAdmin(r);
            JsonObject msg = api.one("chatMessages", r.p("messageId"));
            store.remove("pins", eq("radioId", r.p("id")));
            store.insert("pins", obj("radioId", r.p("id"), "message", msg));
            api.sockets.pinned(r.p("id"), msg);
            return msg;
        });
        api.on("DELETE chat-socket/radio/{id}/pinned", r -> {
            radioAdmin(r);
            store.remove("pins", eq("radioId", r.p("id")));
            api.sockets.pinned(r.p("id"), obj("radioId", r.p("id"), "m", ""));
            return null;
        });
        api.on("DELETE chat-socket/radio/{id}/messages/{messageId}", r -> {
            JsonObject msg = api.one("chatMessages", r.p("messageId"));
            if (!str(r.user(), "id").equals(str(msg, "aId"))) radioAdmin(r);
            store.remove("chatMessages", r.p("messageId"));
            api.sockets.deleted(r.p("id"), obj("id", r.p("messageId"), "radioId", r.p("id")));
            return null;
        });
        api.on("GET chat-socket/radio/{id}/participants", r -> {
            List<JsonObject> in = api.sockets.participants(r.p("id"));
            if (r.q("q") != null) in.removeIf(a -> !Api.contains(a, r.q("q")));
            return views("accounts", in, r);
        });
        api.on("GET chat-socket/rooms", r -> {
            String me = str(r.user(), "id");
            List<JsonObject> rooms = rows("chatRooms", o -> Sockets.isMember(o, me), "updatedAt DESC");
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject room : rooms) {
                JsonObject v = room.deepCopy();
                JsonObject other = null;
                for (JsonElement m : room.getAsJsonArray("memberIds")) if (!m.getAsString().equals(me)) other = store.get("accounts", m.getAsString());
                boolean direct = "direct".equals(str(room, "type")) && other != null;
                v.addProperty("roomId", str(room, "id"));
                v.add("dynamicName", obj("name", direct ? fullName(other) : str(room, "name")));
                v.add("dynamicImages", api.images(direct ? "accounts" : "chatRooms", direct ? other : room));
                v.addProperty("d", str(room, "updatedAt"));
                shown.add(v);
            }
            return api.pageOf("ChatRoom", "chatRooms", shown, r.qi("offset", 0), r.qi("limit", shown.size()), null);
        });
        api.on("GET chat-socket/rooms/{id}/messages", r -> {
            JsonObject room = api.one("chatRooms", r.p("id"));
            if (!Sockets.isMember(room, str(r.user(), "id"))) throw new Fail(403, "not a member of this room");
            return history("directMessages", eq("roomId", r.p("id")), r);
        });
        api.on("GET chat-socket/direct/{id}/messages", r -> {
            String me = str(r.user(), "id");
            JsonObject room = store.first("chatRooms", o -> "direct".equals(str(o, "type")) && Sockets.isMember(o, me) && Sockets.isMember(o, r.p("id")));
            return room == null ? obj("dataList", new JsonArray()) : history("directMessages", eq("roomId", str(room, "id")), r);
        });
    }

    /** ChatList {dataList}: the messages before ts, newest first, at most limit. */
    private JsonObject history(String table, Predicate<JsonObject> test, Req r) {
        String before = r.q("ts");
        List<JsonObject> rows = rows(table, test.and(o -> before == null || str(o, "d").compareTo(before) < 0), "d DESC");
        JsonArray list = new JsonArray();
        for (JsonObject o : rows.subList(0, Math.min(rows.size(), r.qi("limit", 20)))) list.add(o);
        return obj("dataList", list);
    }

    private void radioAdmin(Req r) {
        String me = str(r.user(), "id");
        JsonObject role = store.first("radioRoles", o -> me.equals(str(o, "accountId")) && r.p("id").equals(str(o, "radioId")));
        if (role == null || !holds(role, "roles", "admin")) throw new Fail(403, "only the radio's admins may do this");
    }

    // ---- music: albums, artists, mixes ----

    private void music() {
        api.on("GET albums/{id}/musics", r -> api.dataList("Music", "musics", rows("musics", eq("albumId", r.p("id")), "trackNo"), r));
        api.on("GET albums/{id}/similar", r -> {
            JsonObject album = api.one("albums", r.p("id"));
            return api.dataList("Album", "albums", rows("albums", o -> !o.equals(album) && (String.valueOf(str(o, "genre")).equals(str(album, "genre"))
                    || shared(o, album, "artistIds")), "name"), r);
        });
        api.on("GET artists/{id}/albums", r -> api.dataList("Album", "albums", rows("albums", o -> holds(o, "artistIds", r.p("id")), "createdAt DESC"), r));
        api.on("GET artists/{id}/musics", r -> api.dataList("Music", "musics", rows("musics", o -> holds(o, "artistIds", r.p("id")), "playCount DESC"), r));
        api.on("GET artists/{id}/similar", r -> {
            JsonObject artist = api.one("artists", r.p("id"));
            return api.dataList("Artist", "artists", rows("artists", o -> !o.equals(artist) && String.valueOf(str(o, "genre")).equals(str(artist, "genre")), "name"), r);
        });
        api.on("GET musics/{id}/mix/contents", r -> {
            JsonObject seed = api.one("musics", r.p("id"));
            List<JsonObject> mix = new ArrayList<>();
            mix.add(seed);
            mix.addAll(rows("musics", o -> !o.equals(seed) && (String.valueOf(str(o, "genre")).equals(str(seed, "genre")) || shared(o, seed, "artistIds")), "playCount DESC"));
            JsonArray out = new JsonArray();
            for (JsonObject m : mix)
                out.add(obj("id", "mix-" + str(m, "id"), "contentId", str(m, "id"), "contentType", "Music", "music", api.view("musics", m, r), "order", out.size()));
            return out;
        });
        for (String path : new String[]{"albums/upload/coverArt", "artists/upload/image"})
            api.on("POST " + path, r -> obj("coverArt", r.upload()));
    }

    private static boolean shared(JsonObject a, JsonObject b, String field) {
        JsonElement x = a.get(field);
        if (x == null || !x.isJsonArray()) return false;
        for (JsonElement e : x.getAsJsonArray()) if (holds(b, field, e.getAsString())) return true;
        return false;
    }

    // ---- playlists ----

    private void playlists() {
        api.on("POST playlists", r -> {
            JsonObject b = r.body();
            if (str(b, "name") == null || str(b, "name").trim().isEmpty()) throw new Fail(422, "name is required");
            if (!b.has("kind") || b.get("kind").isJsonNull()) b.addProperty("kind", "playlist");
            return api.view("playlists", api.create("playlists", b, r), r);
        });
        api.on("GET playlists/{id}/contents", r -> {
            api.one("playlists", r.p("id"));
            List<JsonObject> rows = rows("playlist_contents", eq("playlistId", r.p("id")), "order");
            int from = Math.min(rows.size(), Math.max(0, r.qi("offset", 0)));
            JsonArray out = new JsonArray();
            for (JsonObject c : rows.subList(from, Math.min(rows.size(), from + r.qi("take", rows.size())))) out.add(content(c, r));
            return out;
        });
        api.on("POST playlists/{id}/contents", r -> {
            JsonObject playlist = api.owned("playlists", r.p("id"), r);
            JsonElement ids = r.body().get("contents");
            if (ids == null || !ids.isJsonArray()) throw new Fail(422, "contents is required");
            for (JsonElement id : ids.getAsJsonArray()) add(playlist, null, id.getAsString());
            return api.view("playlists", playlist, r);
        });
        api.on("PUT playlists/{id}/contents", r -> {
            JsonObject playlist = api.owned("playlists", r.p("id"), r);
            JsonObject b = r.body();
            if (b.has("deleteContent"))
                for (JsonElement id : b.getAsJsonArray("deleteContent"))
                    store.remove("playlist_contents", o -> id.getAsString().equals(str(o, "id")) && r.p("id").equals(str(o, "playlistId")));
            if (b.has("upsertContent")) {
                int order = 0;
                for (JsonElement e : b.getAsJsonArray("upsertContent")) {
                    JsonObject u = e.getAsJsonObject();
                    JsonObject row = str(u, "id") == null ? null : store.get("playlist_contents", str(u, "id"));
                    if (row == null) row = add(playlist, null, str(u, "contentId"));
                    row.addProperty("order", order++);
                }
            }
            return null;
        });
        api.on("DELETE playlist_contents/{id}", r -> {
            JsonObject c = api.one("playlist_contents", r.p("id"));
            api.owned("playlists", str(c, "playlistId"), r);
            store.remove("playlist_contents", r.p("id"));
            return null;
        });
        api.on("POST playlists/upload/image", r -> obj("image", r.upload()));
        api.on("POST playlists/from-rss", r -> {
            String url = str(r.body(), "url");
            if (url == null || !url.matches("https?://.+")) throw new Fail(422, "a feed URL is required");
            Element channel = channel(url);
            JsonElement ttxIds = r.body().has("ttxIds") ? r.body().get("ttxIds") : new JsonArray();
            JsonObject series = api.create("playlists", obj("name", text(channel, "title"), "caption", text(channel, "description"), "kind", "user-series",
                    "rssUrl", url, "isPrivate", false, "ttxIds", ttxIds), r);
            for (Node n = channel.getFirstChild(); n != null; n = n.getNextSibling()) {
                Element enclosure = n instanceof Element && n.getNodeName().equals("item") ? child((Element) n, "enclosure") : null;
                if (enclosure == null || enclosure.getAttribute("url").isEmpty()) continue;
                JsonObject episode = api.create("uploads", obj("name", text((Element) n, "title"), "caption", text((Element) n, "description"),
                        "audio", enclosure.getAttribute("url"), "isPrivate", false, "isExplicit", false, "ttxIds", ttxIds.deepCopy()), r);
                add(series, null, str(episode, "id"));
            }
            return api.view("playlists", series, r);
        });
        for (String table : new String[]{"playlists", "uploads"}) {
            api.on("GET " + table + "/{id}/attributes", r -> {
                JsonObject row = api.one(table, r.p("id"));
                JsonArray categories = new JsonArray(), tags = new JsonArray();
                for (JsonObject t : rows("ttx", o -> holds(row, "ttxIds", str(o, "id")), null))
                    ("category".equals(str(t, "kind")) ? categories : tags).add(t);
                return obj("categories", categories, "tags", tags);
            });
        }
        api.on("GET ttx/category/playlist", r -> views("ttx", rows("ttx", eq("kind", "category"), "t.name"), r));
        api.on("GET ttx/tag/search/{key}", r -> {
            String key = r.p("key").toLowerCase(Locale.ROOT);
            return views("ttx", rows("ttx", o -> "tag".equals(str(o, "kind")) && String.valueOf(str(o, "t.name")).toLowerCase(Locale.ROOT).contains(key), "t.name"), r);
        });
        api.on("GET ttx/tag/by-name/{key}", r -> {
            synchronized (store) {
                JsonObject tag = store.first("ttx", o -> "tag".equals(str(o, "kind")) && r.p("key").equalsIgnoreCase(str(o, "t.name")));
                if (tag == null)
                    tag = store.insert("ttx", obj("kind", "tag", "t", obj("name", r.p("key"), "slug", r.p("key").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"))));
                return tag;
            }
        });
    }

    /**
     * The channel of the RSS feed at the URL. The store's lock is let go while the feed loads, as this
     * server may be serving it.
     */
    private Element channel(String url) throws Exception {
        CompletableFuture<HttpResponse<byte[]>> fetch = FEEDS.sendAsync(HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(10)).build(), HttpResponse.BodyHandlers.ofByteArray());
        while (!fetch.isDone()) store.wait(20);     // the handler holds the store's lock; waiting lets it go
        HttpResponse<byte[]> feed;
        try {
            feed = fetch.get();
        } catch (ExecutionException e) {
            throw new Fail(422, "the feed could not be fetched: " + e.getCause());
        }
        if (feed.statusCode() != 200) throw new Fail(422, "the feed answered " + feed.statusCode());
        Element channel;
        try {
            channel = child(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(feed.body())).getDocumentElement(), "channel");
        } catch (SAXException e) {
            throw new Fail(422, "the feed is not XML: " + e.getMessage());
        }
        if (channel == null || text(channel, "title").isEmpty()) throw new Fail(422, "the feed has no channel title");
        return channel;
    }

    /** The element's first child element of that name, or null. */
    private static Element child(Element e, String name) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && n.getNodeName().equals(name)) return (Element) n;
        return null;
    }

    /** The trimmed text of the element's child of that name; "" when it has none. */
    private static String text(Element e, String name) {
        Element c = child(e, name);
        return c == null ? "" : c.getTextContent().trim();
    }

    /** Adds a music, upload or radio content to the playlist, last. */
    private JsonObject add(JsonObject playlist, String rowId, String contentId) {
        String type = null;
        for (String t : new String[]{"Music", "Upload", "RadioContent"}) if (store.get(Api.table(t), contentId) != null) type = t;
        if (type == null) throw new Fail(422, "no content " + contentId);
        int order = store.where("playlist_contents", "playlistId", str(playlist, "id")).size();
        return store.insert("playlist_contents", obj("id", rowId, "playlistId", str(playlist, "id"), "contentId", contentId,
                "contentType", type, "order", order, "accountId", str(playlist, "accountId")));
    }

    /** A playlist content row as PlaylistsContentsResponse, its content under its type's key. */
    private JsonObject content(JsonObject c, Req r) {
        JsonObject o = c.deepCopy();
        String type = str(c, "contentType");
        JsonObject item = store.get(Api.table(type), str(c, "contentId"));
        if (item != null) o.add(Character.toLowerCase(type.charAt(0)) + type.substring(1), api.view(Api.table(type), item, r));
        return o;
    }

    // ---- favourites ----

    private void favorites() {
        for (String[] f : FAVORITES) {
            String path = "favorites/" + f[0];
            String table = f[1];
            api.on("GET " + path + "/{id}", r -> {
                JsonObject fav = favorite(table, r.p("id"), r);
                if (fav == null) throw new Fail(404, "not a favorite");
                return table.equals("radios") ? obj("exist", true, "subscribed", fav.has("subscribed") && fav.get("subscribed").getAsBoolean()) : null;
            });
            api.on("POST " + path + "/{id}", r -> {
                api.one(table, r.p("id"));
                if (favorite(table, r.p("id"), r) == null)
                    store.insert("favorites", obj("accountId", str(r.user(), "id"), "table", table, "contentId", r.p("id"), "subscribed", false));
                return null;
            });
            api.on("DELETE " + path + "/{id}", r -> {
                JsonObject fav = favorite(table, r.p("id"), r);
                store.remove("favorites", o -> o == fav);
                return null;
            });
            api.on("GET " + path, r -> {
                JsonObject where = r.filter().has("where") ? r.filter().getAsJsonObject("where") : r.filter();
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject fav : rows("favorites", o -> table.equals(str(o, "table")) && str(r.user(), "id").equals(str(o, "accountId"))
                        && Api.matches(o, where), "createdAt DESC")) {
                    JsonObject item = store.get(table, str(fav, "contentId"));
                    if (item != null && (!f[0].equals("series") || String.valueOf(str(item, "kind")).endsWith("series"))) items.add(item);
                }
                return api.pageOf(f[2], table, items, r.qi("offset", 0), r.qi("limit", items.size()), r);
            });
        }
        api.on("PUT favorites/radios/{id}/subscribe", r -> subscribe(r, true));
        api.on("PUT favorites/radios/{id}", r -> subscribe(r, !"false".equals(r.q("subscribed"))));
    }

    private JsonObject favorite(String table, String id, Req r) {
        String me = str(r.user(), "id");
        return store.first("favorites", o -> me.equals(str(o, "accountId")) && table.equals(str(o, "table")) && id.equals(str(o, "contentId")));
    }

    private Object subscribe(Req r, boolean on) {
        api.one("radios", r.p("id"));
        JsonObject fav = favorite("radios", r.p("id"), r);
        if (fav == null) fav = store.insert("favorites", obj("accountId", str(r.user(), "id"), "table", "radios", "contentId", r.p("id")));
        fav.addProperty("subscribed", on);
        return null;
    }

    // ---- the social feed ----

    private void feeds() {
        api.on("GET feeds", r -> feedPage(o -> true, r));
        api.on("POST feeds", r -> {
            JsonObject b = r.body();
            String type = str(b, "contentType");
            if (type != null && str(b, "feedContentId") != null) api.one(Api.table(type), str(b, "feedContentId"));
            for (String k : new String[]{"liked", "likesCount", "commentsCount", "owner"}) b.remove(k);
            return api.view("feeds", api.create("feeds", b, r), r);
        });
        api.on("POST feeds/likes/{id}", r -> {
            JsonObject feed = api.one("feeds", r.p("id"));
            api.react("Feed", "feeds", r.p("id"), r.user(), "like");
            notify(str(feed, "accountId"), r.account, "like", "Feed", r.p("id"), str(r.account, "username") + " liked your post");
            return count(api.reactions("Feed", r.p("id"), "like"));
        });
        api.on("DELETE feeds/likes/{id}", r -> {
            String me = str(r.user(), "id");
            store.remove("likes", o -> "Feed".equals(str(o, "contentType")) && r.p("id").equals(str(o, "contentId")) && me.equals(str(o, "accountId")));
            return count(api.reactions("Feed", r.p("id"), "like"));
        });
        api.on("GET feeds/likes/{id}", r -> {
            List<JsonObject> likers = new ArrayList<>();
            for (JsonObject l : rows("likes", o -> "Feed".equals(str(o, "contentType")) && r.p("id").equals(str(o, "contentId")) && "like".equals(str(o, "kind")), "createdAt DESC")) {
                JsonObject a = store.get("accounts", str(l, "accountId"));
                if (a != null) likers.add(a);
            }
            return views("accounts", Api.page(likers, r), r);
        });
        api.on("POST feeds/upload/image", r -> obj("image", r.upload()));
        api.on("PUT feeds/comments/{id}", r -> api.editComment(r.p("id"), r));
        api.on("DELETE feeds/comments/{id}", r -> api.deleteComment(r.p("id"), r));
        api.on("POST feeds/{id}/comments", r -> {
            JsonObject c = api.comment("Feed", "feeds", r.p("id"), null, r);
            notify(str(store.get("feeds", r.p("id")), "accountId"), r.account, "comment", "Feed", r.p("id"), str(r.account, "username") + " commented on your post");
            return c;
        });
    }

    /** Ten feed posts before the "before" date, newest first, none from accounts the caller blocked. */
    private JsonArray feedPage(Predicate<JsonObject> test, Req r) {
        String before = r.q("before");
        List<JsonObject> rows = rows("feeds", test.and(o -> (before == null || str(o, "createdAt").compareTo(before) < 0)
                && !api.blocked(r.userId(), String.valueOf(str(o, "accountId")))), "createdAt DESC");
        return views("feeds", rows.subList(0, Math.min(10, rows.size())), r);
    }

    // ---- documents ----

    private void documents() {
        api.on("GET documents/private", r -> {
            String me = str(r.user(), "id");
            List<JsonObject> docs = rows("documents", o -> isPrivate(o) && (me.equals(str(o, "accountId"))
                    || store.first("documentReceivers", x -> str(o, "id").equals(str(x, "documentId")) && me.equals(str(x, "accountId"))) != null), "createdAt DESC");
            return api.dataList("Document", "documents", docs, r);
        });
        api.on("GET documents/{id}", r -> {
            JsonObject d = api.one("documents", r.p("id"));
            if (isPrivate(d) && !readable(d, r)) throw new Fail(403, "this document is private");
            return api.view("documents", d, r);
        });
        api.on("POST documents", r -> {
            JsonObject b = r.body();
            if (str(b, "name") == null) throw new Fail(422, "name is required");
            JsonElement receivers = b.remove("raporUser");
            b.remove("ttxIds");
            if (str(b, "key") != null && !b.has("content")) b.addProperty("content", store.root + "files/" + str(b, "key"));
            JsonObject d = api.create("documents", b, r);
            if (receivers != null && receivers.isJsonArray())
                for (JsonElement x : receivers.getAsJsonArray()) receiver(str(d, "id"), str(x.getAsJsonObject(), "accountId"));
            if (b.has("postToTimeline") && b.get("postToTimeline").getAsBoolean())
                store.insert("feeds", obj("accountId", str(d, "accountId"), "contentType", "Document", "feedContentId", str(d, "id"), "caption", str(d, "caption")));
            return obj("id", str(d, "id"));
        });
        api.on("PUT documents/{id}", r -> {
            JsonObject b = r.body();
            b.remove("raporUser");
            return obj("id", str(api.update("documents", r.p("id"), b, r), "id"));
        });
        api.on("GET documents/{id}/receivers", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : store.where("documentReceivers", "documentId", r.p("id"))) out.add(receiverView(x, r));
            return out;
        });
        api.on("POST document-receivers", r -> {
            JsonObject b = r.body();
            api.owned("documents", str(b, "documentId"), r);
            api.one("accounts", str(b, "accountId"));
            return receiverView(receiver(str(b, "documentId"), str(b, "accountId")), r);
        });
        api.on("DELETE document-receivers/{id}", r -> {
            JsonObject x = api.one("documentReceivers", r.p("id"));
            api.owned("documents", str(x, "documentId"), r);
            store.remove("documentReceivers", r.p("id"));
            return new JsonPrimitive("deleted");
        });
    }

    private boolean readable(JsonObject d, Req r) {
        String me = r.userId();
        return me != null && (me.equals(str(d, "accountId")) || store.first("documentReceivers", x -> str(d, "id").equals(str(x, "documentId")) && me.equals(str(x, "accountId"))) != null);
    }

    private JsonObject receiver(String documentId, String accountId) {
        JsonObject x = store.first("documentReceivers", o -> documentId.equals(str(o, "documentId")) && String.valueOf(accountId).equals(str(o, "accountId")));
        return x != null ? x : store.insert("documentReceivers", obj("documentId", documentId, "accountId", accountId));
    }

    private JsonObject receiverView(JsonObject x, Req r) {
        JsonObject o = x.deepCopy();
        JsonObject a = store.get("accounts", str(x, "accountId"));
        if (a != null) o.add("account", api.view("accounts", a, r));
        return o;
    }

    // ---- uploads, videos, storage, ads ----

    private void media() {
        api.on("POST uploads/upload/audio", r -> obj("audio", r.upload()));
        api.on("POST uploads/upload/coverArt", r -> obj("coverArt", r.upload()));
        api.on("POST videos/upload/video", r -> obj("video", r.upload()));
        api.on("POST videos/upload/{kind}", r -> {
            String url = r.upload();
            return obj("message", "uploaded", "coverArt", url, "coverArtWide", url);
        });
        api.on("POST videos", r -> {
            JsonObject b = r.body();
            if (str(b, "name") == null) throw new Fail(422, "name is required");
            b.addProperty("ownerId", str(r.user(), "id"));
            if (str(b, "ownerType") == null) b.addProperty("ownerType", "Account");
            b.addProperty("uploaderId", str(r.user(), "id"));
            if (str(b, "content") != null) b.add("playable", obj("raw", str(b, "content"), "hls", ""));
            return obj("video", str(api.create("videos", b, r), "id"));
        });
        api.on("DELETE videos/{id}", r -> {
            JsonObject v = api.view("videos", api.owned("videos", r.p("id"), r), r);
            store.remove("videos", r.p("id"));
            return v;
        });
        api.on("POST storages/{containerName}/upload-file", r -> {
            String url = r.upload();
            String key = url.substring(url.lastIndexOf('/') + 1);
            return obj("key", key, "keyId", key, "container", r.p("containerName"), "fileSize", store.file(key).length, "provider", "local");
        });
        api.on("GET audio/get-cookie", r -> {
            String who = r.userId() != null ? r.userId() : "guest";
            long expires = System.currentTimeMillis() / 1000 + 3600;
            // The cookie strings carry only the prefix, expiry and caller and are never signed. A
            // Cloud CDN signed cookie carries a Signature part, and a CloudFront policy cookie
            // holds an encoded, signed policy, so these values are not valid for those services.
            return obj("cookieGCP", "Cloud-CDN-Cookie=URLPrefix=" + store.root + ":Expires=" + expires + ":KeyName=" + who,
                    "cookieAWS", "CloudFront-Policy=" + who + "-" + expires);
        });
        api.on("GET zones/{id}/serve/audio", r -> {
            JsonObject parm = parseJson(r.q("d"));
            String code = str(parm, "riseContentCode");
            return views("ads", rows("ads", eq("zoneId", r.p("id")).and(o -> code == null || code.isEmpty() || code.equals(str(o, "riseContentCode"))), null), r);
        });
        api.on("GET zones/{id}/impression/{banner}", r -> {
            store.insert("adImpressions", obj("zoneId", r.p("id"), "banner", r.p("banner"), "accountId", r.userId(), "d", r.q("d")));
            return null;
        });
    }

    private static JsonObject parseJson(String text) {
        try {
            JsonElement e = text == null ? null : JsonParser.parseString(text);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    // ---- search ----

    private void search() {
        api.on("GET search", r -> {
            String term = r.q("query");
            JsonArray out = new JsonArray();
            if (term == null) return out;
            String only = r.q("type");
            for (String type : SEARCHED) {
                if (only != null && !only.equalsIgnoreCase(type)) continue;
                String table = Api.table(type);
                List<JsonObject> hits = rows(table, o -> Api.contains(o, term) && visible(r).test(o), null);
                hits.sort(java.util.Comparator.comparing(o -> !term.equalsIgnoreCase(str(o, "name"))));
                if (hits.isEmpty()) continue;
                int from = only == null ? 0 : Math.max(0, r.qi("offset", 0));
                int limit = only == null ? 10 : r.qi("limit", 10);
                if (out.size() == 0 && only == null) out.add(obj("topResult", api.pageOf(type, table, hits, 0, 1, r)));
                out.add(obj("contentType", type, "dataList", views(table, hits.subList(Math.min(from, hits.size()), Math.min(hits.size(), from + limit)), r)));
            }
            return out;
        });
    }

    // ---- referrals ----

    private void referral() {
        api.on("GET codes/{id}", r -> obj("code", str(code(r.p("id")), "code")));
        api.on("GET codes/{deviceId}/refer", r -> {
            JsonObject ref = store.first("referrals", eq("deviceId", r.p("deviceId")));
            if (ref == null) throw new Fail(404, "this device has redeemed no code");
            return obj("codeId", str(store.get("referralCodes", str(ref, "codeId")), "code"));
        });
        api.on("POST codes/{code}/referrals", r -> {
            JsonObject code = store.first("referralCodes", o -> r.p("code").equalsIgnoreCase(str(o, "code")));
            if (code == null) throw new Fail(406, "unknown referral code");
            String device = str(r.body(), "deviceId");
            String account = firstNonNull(str(r.body(), "accountId"), r.userId());
            if (device == null) throw new Fail(422, "deviceId is required");
            if (String.valueOf(account).equals(str(code, "accountId"))) throw new Fail(403, "you cannot redeem your own code");
            synchronized (store) {
                if (store.first("referrals", eq("deviceId", device)) != null) throw new Fail(422, "this device has already redeemed a code");
                store.insert("referrals", obj("codeId", str(code, "id"), "deviceId", device, "accountId", account));
            }
            return obj("codeId", str(code, "code"));
        });
        for (String period : new String[]{"today", "weekly", "monthly", "all"})
            api.on("GET codes/{accountId}/referrals/count/" + period, r -> count(referrals(str(code(r.p("accountId")), "id"), period).size()));
        api.on("GET ranking/{between}", r -> {
            List<JsonObject> ranking = new ArrayList<>();
            for (JsonObject c : store.all("referralCodes")) {
                List<JsonObject> refs = referrals(str(c, "id"), r.p("between"));
                if (refs.isEmpty()) continue;
                JsonObject a = store.get("accounts", str(c, "accountId"));
                ranking.add(obj("codeId", str(c, "code"), "count", refs.size(), "lastInsert", str(refs.get(refs.size() - 1), "createdAt"),
                        "accountId", str(c, "accountId"), "account", a == null ? null : api.view("accounts", a, r)));
            }
            Api.order(ranking, JsonParser.parseString("[\"count DESC\", \"lastInsert\"]"));
            int yours = 0;
            for (int i = 0; i < ranking.size(); i++) {
                ranking.get(i).addProperty("ranking", i + 1);
                if (str(ranking.get(i), "codeId").equals(r.q("codeId"))) yours = i + 1;
            }
            JsonArray list = new JsonArray();
            ranking.forEach(list::add);
            return obj("yourRank", yours, "ranking", list);
        });
        api.on("GET waitingReward/{code}", r -> {
            JsonObject code = store.first("referralCodes", o -> r.p("code").equalsIgnoreCase(str(o, "code")) || r.p("code").equals(str(o, "id")));
            if (code == null) throw new Fail(406, "unknown referral code");
            int have = referrals(str(code, "id"), "all").size();
            JsonObject best = null;
            for (JsonObject rule : rows("referralRules", o -> o.get("count").getAsInt() <= have, "count DESC")) {
                best = rule;
                break;
            }
            if (best == null) throw new Fail(404, "no reward yet");
            return obj("id", str(code, "id") + "-" + str(best, "id"), "status", "waiting", "createAt", Store.now(), "updateAt", Store.now(),
                    "codeId", str(code, "id"), "ruleId", str(best, "id"), "claimUrl", store.root + "rewards/" + str(code, "code"), "gift", gift(best));
        });
        api.on("GET rules", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject rule : rows("referralRules", o -> true, "count")) {
                JsonObject o = rule.deepCopy();
                o.add("achievement", gift(rule));
                out.add(o);
            }
            return out;
        });
    }

    /** A rule's gift with its image set. */
    private JsonObject gift(JsonObject rule) {
        JsonObject g = rule.getAsJsonObject("achievement").deepCopy();
        g.addProperty("id", str(rule, "id"));
        return api.view("gifts", g, null);
    }

    /** An account's referral code (made on first use), or the code with that id. */
    private JsonObject code(String accountOrCodeId) {
        synchronized (store) {
            JsonObject c = store.first("referralCodes", o -> accountOrCodeId.equals(str(o, "accountId")) || accountOrCodeId.equals(str(o, "id")));
            if (c != null) return c;
            JsonObject a = api.one("accounts", accountOrCodeId);
            return store.insert("referralCodes", obj("accountId", str(a, "id"), "code", (str(a, "username") + Math.abs(str(a, "id").hashCode() % 1000)).toUpperCase(Locale.ROOT)));
        }
    }

    /** A code's referrals in a period: today or daily (since midnight), weekly (7 days), monthly (30 days) or all. */
    private List<JsonObject> referrals(String codeId, String period) {
        Calendar c = Calendar.getInstance();
        if (period.equals("today") || period.equals("daily")) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
        } else {
            c.add(Calendar.DAY_OF_YEAR, period.equals("weekly") ? -7 : period.equals("monthly") ? -30 : -100000);
        }
        String since = Store.iso(c.getTime());
        return rows("referrals", o -> String.valueOf(codeId).equals(str(o, "codeId")) && str(o, "createdAt").compareTo(since) >= 0, "createdAt");
    }

    // ---- reports ----

    private void reports() {
        api.on("GET userReportTypes", r -> {
            String lang = firstNonNull(str(r.filter(), "lang"), "en");
            JsonArray out = new JsonArray();
            for (JsonObject t : rows("reportTypes", o -> true, "order")) {
                String name = firstNonNull(str(t, "names." + lang), str(t, "names.en"));
                out.add(obj("id", str(t, "id"), "name", obj("name", name), "isMessageRequired", t.has("isMessageRequired") && t.get("isMessageRequired").getAsBoolean()));
            }
            return out;
        });
        api.on("POST userReports", r -> {
            JsonObject b = r.body();
            JsonObject type = api.one("reportTypes", str(b, "userReportTypeId"));
            if (type.has("isMessageRequired") && type.get("isMessageRequired").getAsBoolean() && (str(b, "message") == null || str(b, "message").trim().isEmpty()))
                throw new Fail(422, "a message is required for this report");
            api.one(Api.table(str(b, "contentType")), str(b, "contentId"));
            api.create("userReports", b, r);
            return null;
        });
        api.on("POST reports", r -> {
            JsonObject b = r.body();
            if (str(b, "message") == null || str(b, "message").trim().isEmpty()) throw new Fail(422, "message is required");
            return store.insert("reports", b.deepCopy());
        });
    }

    // ---- the rest: analytics, payments ----

    private void others() {
        api.on("GET account/{id}/activity-event-logs", r -> {
            JsonObject f = r.filter();
            List<JsonObject> all = rows("activities", eq("accountId", r.p("id")).and(o -> !f.has("appIds") || holds(f, "appIds", str(o, "appId"))), "ts DESC");
            List<JsonObject> page = Api.page(all, r);
            JsonArray data = new JsonArray();
            for (JsonObject a : page) {
                JsonObject o = a.deepCopy();
                JsonObject content = store.get(Api.table(str(a, "contentType")), str(a, "contentId"));
                if (content != null) o.add("content", api.view(Api.table(str(a, "contentType")), content, r));
                data.add(o);
            }
            String start = all.isEmpty() ? Store.now() : str(all.get(all.size() - 1), "ts");
            String end = all.isEmpty() ? Store.now() : str(all.get(0), "ts");
            return obj("count", page.size(), "hasNext", r.qi("offset", 0) + page.size() < all.size(), "totalCount", all.size(),
                    "startDate", start, "endDate", end, "data", data);
        });
        api.on("GET video/progress/{id}", r -> {
            String owner = firstNonNull(str(r.filter(), "ownerId"), r.p("id"));
            JsonArray data = new JsonArray();
            for (JsonObject v : rows("videos", eq("ownerId", owner), "createdAt DESC")) data.add(progress(v, r.p("id")));
            return obj("data", data);
        });
        api.on("GET account/{id}/progress-stats", r -> {
            String owner = firstNonNull(str(r.filter(), "ownerId"), null);
            long total = 0, played = 0;
            int watched = 0, videos = 0;
            for (JsonObject v : rows("videos", o -> owner == null || owner.equals(str(o, "ownerId")), null)) {
                videos++;
                long length = lengthMillis(v);
                long max = watched(v, r.p("id"));
                total += length;
                played += Math.min(max, length);
                if (max > 0) watched++;
            }
            JsonArray data = new JsonArray();
            data.add(obj("contentType", "Video", "progressCount", watched + "/" + videos, "progressPercent", (total == 0 ? 0 : played * 100 / total) + "%",
                    "totalDuration", obj("value", total, "unit", "millisecond"), "totalPlayed", obj("value", played, "unit", "millisecond")));
            return obj("data", data, "totalCount", videos);
        });
        api.on("POST payments/pay/googlePay", r -> obj("status", "unpaid", "message", "The purchase could not be verified."));
    }

    /** A video's length in milliseconds (its duration is in seconds). */
    private static long lengthMillis(JsonObject video) {
        return video.has("duration") ? video.get("duration").getAsLong() * 1000 : 0;
    }

    /** How far (milliseconds, as the play events' tsl) the account has watched the video. */
    private long watched(JsonObject video, String accountId) {
        long max = 0;
        for (JsonObject a : store.where("activities", o -> accountId.equals(str(o, "accountId")) && str(video, "id").equals(str(o, "contentId"))))
            max = Math.max(max, a.has("tsl") ? a.get("tsl").getAsLong() : 0);
        return max;
    }

    private JsonObject progress(JsonObject v, String accountId) {
        long length = lengthMillis(v);
        long max = watched(v, accountId);
        JsonObject owner = store.get("accounts", str(v, "ownerId"));
        return obj("id", str(v, "id"), "name", str(v, "name"), "images", api.images("videos", v), "createdAt", str(v, "createdAt"),
                "owner", obj("id", str(v, "ownerId"), "name", owner == null ? null : fullName(owner)),
                "stats", obj("contentId", str(v, "id"), "progress", (length == 0 ? 0 : Math.min(100, max * 100 / length)) + "%",
                        "maxCurrent", obj("value", max, "unit", "millisecond"), "length", obj("value", length, "unit", "millisecond")));
    }
}
