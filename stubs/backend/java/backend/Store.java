/*
 * Stand-in for the app's backend: the in-memory store. Tables of JSON objects, seeded
 * from stubs/backend/seed.json ("@/" at the start of a string becomes the server's root URL), plus
 * the uploaded files. Every method is synchronized on the store.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TimeZone;
import java.util.function.Predicate;

class Store {

    final String root;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long seq = 0;

    Store(String root) {
        this.root = root;
    }

    synchronized void load(File seed) throws IOException {
        tables.clear();
        files.clear();
        JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Entry<String, JsonElement> e : all.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(rooted(row).getAsJsonObject());
        }
    }

    private JsonElement rooted(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@/"))
            return new JsonPrimitive(root + e.getAsString().substring(2));
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(rooted(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), rooted(x.getValue()));
            return o;
        }
        return e;
    }

    private List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A snapshot of the table's rows (the rows themselves are live). */
    synchronized List<JsonObject> all(String table) {
        return new ArrayList<>(table(table));
    }

    synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) if (test.test(o)) out.add(o);
        return out;
    }

    synchronized List<JsonObject> where(String table, String field, String value) {
        return where(table, o -> value != null && value.equals(str(o, field)));
    }

    synchronized JsonObject first(String table, Predicate<JsonObject> test) {
        for (JsonObject o : table(table)) if (test.test(o)) return o;
        return null;
    }

    synchronized JsonObject get(String table, String id) {
        return first(table, o -> id != null && id.equals(str(o, "id")));
    }

    synchronized String newId() {
        return "5f" + String.format("%022x", ++seq);
    }

    /** Adds the row, giving it an id and dates when it has none. */
    synchronized JsonObject insert(String table, JsonObject o) {
        if (str(o, "id") == null) o.addProperty("id", newId());
        if (!o.has("createdAt")) o.addProperty("createdAt", now());
        o.addProperty("updatedAt", now());
        table(table).add(o);
        return o;
    }

    /** Copies the patch's fields onto the row; null when there is no such row. */
    synchronized JsonObject update(String table, String id, JsonObject patch) {
        JsonObject o = get(table, id);
        if (o == null) return null;
        for (Entry<String, JsonElement> e : patch.entrySet())
            if (!e.getKey().equals("id")) o.add(e.getKey(), e.getValue());
        o.addProperty("updatedAt", now());
        return o;
    }

    synchronized int remove(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = table(table);
        int before = rows.size();
        rows.removeIf(test);
        return before - rows.size();
    }

    synchronized boolean remove(String table, String id) {
        return remove(table, o -> id.equals(str(o, "id"))) > 0;
    }

    /** The record of a live access token (an account's or an app's); null for a wrong or expired one. */
    synchronized JsonObject liveToken(String token) {
        JsonObject t = token == null ? null : get("accessTokens", token);
        if (t == null) return null;
        return t.get("created").getAsLong() + t.get("ttl").getAsLong() * 1000 < System.currentTimeMillis() ? null : t;
    }

    /** The account of a live access token; null for none, an app's, a wrong or an expired one. */
    synchronized JsonObject accountOf(String token) {
        JsonObject t = liveToken(token);
        return t == null ? null : get("accounts", str(t, "userId"));
    }

    /** A new access token for the account, in the shape login answers. */
    synchronized JsonObject issueToken(String accountId) {
        JsonObject t = new JsonObject();
        t.addProperty("id", java.util.UUID.randomUUID().toString().replace("-", "") + newId());
        t.addProperty("ttl", 1209600);
        t.addProperty("created", System.currentTimeMillis());
        t.addProperty("userId", accountId);
        table("accessTokens").add(t);
        return t;
    }

    synchronized String putFile(String name, byte[] data) {
        files.put(name, data);
        return root + "files/" + name;
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    static String str(JsonObject o, String field) {
        JsonElement e = path(o, field);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** The value at a dotted path such as "owner.id", or null. */
    static JsonElement path(JsonObject o, String field) {
        JsonElement e = o;
        for (String part : field.split("\\.")) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(part);
        }
        return e;
    }

    static String now() {
        return iso(new Date());
    }

    static String iso(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }
}
