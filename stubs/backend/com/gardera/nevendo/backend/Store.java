/*
 * Stands in for the real event backend's database: the event data file loaded as a JSON tree, the records the
 * app adds to it (kept in the same tree, one array per kind), the login keys, one-time codes and tokens, the
 * uploaded files and the push messages queued for devices. Also the JSON helpers the API classes share.
 */
package com.gardera.nevendo.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {
    public static final String GUEST_TOKEN = "guest";
    static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom random = new SecureRandom();

    /** A signed-in caller: the event and the delegate (0 = guest). */
    public static class Session {
        final int eventId, delegateId;
        String fcmToken;

        Session(int eventId, int delegateId) {
            this.eventId = eventId;
            this.delegateId = delegateId;
        }
    }

    /** A login in progress: who asked, and the code last sent. */
    static class LoginKey {
        final int eventId, delegateId;
        final String username;
        String otp;

        LoginKey(int eventId, int delegateId, String username) {
            this.eventId = eventId;
            this.delegateId = delegateId;
            this.username = username;
        }
    }

    JsonObject root = new JsonObject();
    final Map<Integer, JsonObject> events = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, LoginKey> loginKeys = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<String, BackendServer.Part> uploads = new HashMap<>();
    final List<JsonObject> pushes = new ArrayList<>();
    String url;

    /** Loads (or reloads) the data file; everything posted before is forgotten. */
    void load(String file, String url) throws IOException {
        this.url = url;
        String text = Files.readString(Path.of(file), StandardCharsets.UTF_8).replace("{server}", url);
        root = JsonParser.parseString(text).getAsJsonObject();
        events.clear();
        sessions.clear();
        loginKeys.clear();
        otps.clear();
        uploads.clear();
        pushes.clear();
        JsonArray evs = a(root, "events");
        if (root.has("shift_dates") && root.get("shift_dates").getAsBoolean() && evs.size() > 0) {
            LocalDate first = LocalDate.parse(s(o(evs.get(0).getAsJsonObject(), "event"), "event_start_date").substring(0, 10));
            long days = ChronoUnit.DAYS.between(first, LocalDate.now());
            for (JsonElement e : evs) shiftDates(e, days);
        }
        for (JsonElement e : evs) {
            JsonObject ev = e.getAsJsonObject();
            events.put(i(o(ev, "event"), "event_id", 0), ev);
        }
        // Tokens the data file hands out up front (for runs that start signed in).
        for (Map.Entry<String, JsonElement> t : o(root, "tokens").entrySet()) {
            JsonObject v = t.getValue().getAsJsonObject();
            sessions.put(t.getKey(), new Session(i(v, "event_id", 0), i(v, "delegate_id", 0)));
        }
    }

    /** The event of a path id; 404 when there is none. */
    JsonObject event(String id) {
        try {
            JsonObject ev = events.get(Integer.parseInt(id));
            if (ev != null) return ev;
        } catch (NumberFormatException ignored) {
        }
        throw new BackendServer.Fail(404, "Event not found");
    }

    static int eventId(JsonObject ev) {
        return i(o(ev, "event"), "event_id", 0);
    }

    String issueToken(int eventId, int delegateId) {
        String token = hex(24);
        sessions.put(token, new Session(eventId, delegateId));
        return token;
    }

    String lastOtp(String username) {
        return username == null ? null : otps.get(username.trim().toLowerCase());
    }

    /** Queues a push message for a device token (the host delivers it to the app's messaging service). */
    void push(String fcmToken, String title, String body, JsonObject data) {
        if (fcmToken == null || fcmToken.isEmpty()) return;
        pushes.add(obj("token", fcmToken, "title", title, "body", body, "data", data));
    }

    /** Queues a push to every device a delegate signed in on. */
    void pushTo(JsonObject ev, int delegateId, String title, String body, JsonObject data) {
        JsonObject d = find(ev, "delegates", "delegate_id", delegateId);
        if (d != null) push(s(d, "fcm_token"), title, body, data);
    }

    /** Keeps an uploaded file; returns its URL under /files/. */
    String keep(BackendServer.Part part) {
        String ext = part.filename != null && part.filename.contains(".")
                ? part.filename.substring(part.filename.lastIndexOf('.')).toLowerCase().replaceAll("[^.a-z0-9]", "") : "";
        String name = "u" + hex(8) + ext;
        uploads.put(name, part);
        return url + "/files/" + name;
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String otp() {
        return String.format("%04d", random.nextInt(10000));
    }

    // ---------------------------------------------------------------------------------------------- dates

    private static final Pattern DATE = Pattern.compile("^(\\d{4}-\\d{2}-\\d{2})");

    /** Moves every "yyyy-MM-dd..." string (values and keys) by the given number of days. */
    private static JsonElement shiftDates(JsonElement e, long days) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) {
                JsonElement v = shiftDates(o.get(k), days);
                String nk = shift(k, days);
                if (!nk.equals(k)) o.remove(k);
                o.add(nk, v);
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int k = 0; k < a.size(); k++) a.set(k, shiftDates(a.get(k), days));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(shift(e.getAsString(), days));
        }
        return e;
    }

    private static String shift(String s, long days) {
        Matcher m = DATE.matcher(s);
        if (!m.find()) return s;
        try {
            return LocalDate.parse(m.group(1)).plusDays(days) + s.substring(10);
        } catch (RuntimeException ex) {
            return s;
        }
    }

    /** "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" (UTC) of an instant. */
    static String isoMillis(Instant t) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(t);
    }

    /** "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'" (UTC) of an instant. */
    static String isoMicros(Instant t) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC).format(t);
    }

    /** "yyyy-MM-dd HH:mm:ss" in this machine's time zone. */
    static String stamp() {
        return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Parses an ISO instant ("...Z" with any fraction) or "yyyy-MM-dd HH:mm:ss" (local); null when neither. */
    static Instant instant(String s) {
        if (s == null) return null;
        try {
            return Instant.parse(s);
        } catch (RuntimeException e) {
            try {
                return LocalDateTime.parse(s.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant();
            } catch (RuntimeException e2) {
                return null;
            }
        }
    }

    // ---------------------------------------------------------------------------------------------- JSON

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) o.add((String) kv[k], tree(kv[k + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return gson.toJsonTree(v);
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k, int def) {
        String v = s(o, k);
        if (v == null) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double d(JsonObject o, String k, double def) {
        String v = s(o, k);
        try {
            return v == null ? def : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "10".equals(e.getAsString()));
    }

    /** The object under a key; an empty one (not stored) when there is none. */
    static JsonObject o(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The array under a key, created (and stored) when there is none. */
    static JsonArray a(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        JsonArray n = new JsonArray();
        o.add(k, n);
        return n;
    }

    /** The objects of an array under a key. */
    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a(o, k)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static List<JsonObject> where(JsonObject o, String k, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : list(o, k)) if (test.test(x)) out.add(x);
        return out;
    }

    static JsonObject find(JsonObject o, String k, String idField, int id) {
        for (JsonObject x : list(o, k)) if (i(x, idField, Integer.MIN_VALUE) == id) return x;
        return null;
    }

    static JsonObject first(JsonObject o, String k, Predicate<JsonObject> test) {
        for (JsonObject x : list(o, k)) if (test.test(x)) return x;
        return null;
    }

    /** The ints of an array under a key (numbers or numeric strings). */
    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonArray()) return out;
        for (JsonElement x : e.getAsJsonArray()) {
            try {
                out.add((int) Double.parseDouble(x.getAsString()));
            } catch (RuntimeException ignored) {
            }
        }
        return out;
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
        return out;
    }

    static int nextId(JsonObject o, String k, String idField) {
        int max = 0;
        for (JsonObject x : list(o, k)) max = Math.max(max, i(x, idField, 0));
        return max + 1;
    }

    /** A copy holding only the named keys that are present. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (o != null && o.has(k)) out.add(k, o.get(k).deepCopy());
        return out;
    }

    /** A copy without the named keys. */
    static JsonObject omit(JsonObject o, String... keys) {
        JsonObject out = o.deepCopy();
        for (String k : keys) out.remove(k);
        return out;
    }

    /** One page of a list, in the paginator shape the app reads (last_page is at least 1). */
    static JsonObject page(List<? extends JsonElement> all, int page, int size) {
        page = Math.max(1, page);
        size = Math.max(1, size);
        int last = Math.max(1, (all.size() + size - 1) / size);
        JsonArray data = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(all.size(), page * size); k++) data.add(all.get(k));
        return obj("current_page", page, "last_page", last, "per_page", size, "total", all.size(), "data", data);
    }

    /** True when the text holds the search words (case-insensitive); an empty search matches everything. */
    static boolean matches(String search, String... fields) {
        if (search == null || search.trim().isEmpty()) return true;
        StringBuilder sb = new StringBuilder();
        for (String f : fields) if (f != null) sb.append(f).append(' ');
        String hay = sb.toString().toLowerCase();
        for (String w : search.toLowerCase().trim().split("\\s+")) if (!hay.contains(w)) return false;
        return true;
    }

    static <T> Comparator<JsonObject> by(String k) {
        return Comparator.comparing((JsonObject x) -> s(x, k) == null ? "" : s(x, k));
    }
}
