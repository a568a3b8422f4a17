/*
 * Stands in for the real event backend's start, login and home endpoints: the event list and the full event
 * download, login by email or delegate id with a one-time code, tokens, forced update, my profile and
 * settings, chat sign-up and pushes, logout, menu and ad counts, advertisements, the live session card and
 * the notifications.
 */
package com.gardera.nevendo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.gardera.nevendo.backend.BackendServer.Auth.*;
import static com.gardera.nevendo.backend.Store.*;

final class StartApi {
    private StartApi() {
    }

    static void register(BackendServer srv) {
        Store st = srv.store;

        // Event list for the app's code (the last segment of its package name).
        srv.on("GET", "events", OPEN, r -> {
            String code = r.p("code", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ev : st.events.values()) {
                String evCode = s(o(ev, "event"), "app_code") != null ? s(o(ev, "event"), "app_code") : s(st.root, "app_code");
                if (code.equalsIgnoreCase(evCode) && !"20".equals(s(o(ev, "event"), "event_status"))) out.add(Views.eventSwitching(ev));
            }
            return page(out, r.i("page", 1), 20);
        });
        srv.on("GET", "events/{id}", OPEN, r -> Views.eventSwitching(r.ev));

        // The whole event, stored by the app in its local database (callable before login).
        srv.on("GET", "m1/events/{id}", ANON, r -> {
            JsonObject ev = r.ev, e = o(ev, "event");
            JsonObject details = omit(e, "app_code", "event_status");
            JsonArray menus = new JsonArray();
            for (JsonObject m : list(ev, "app_functionality")) {
                JsonObject v = m.deepCopy();
                JsonElement j = v.get("event_functionality_jsondata");
                if (j != null && !j.isJsonNull() && !j.isJsonPrimitive()) v.addProperty("event_functionality_jsondata", j.toString());
                menus.add(v);
            }
            return obj("event_details", details, "app_layout", ev.get("app_layout"), "app_theme", ev.get("app_theme"),
                    "app_functionality", menus, "banners", a(ev, "banners"), "halls", a(ev, "halls"));
        });

        srv.on("POST", "nevendo/{id}/login", OPEN, r -> {
            String user = r.p("username", "").trim();
            JsonObject d = findLogin(r.ev, user);
            if (d == null) throw new BackendServer.Fail(422, "No registration found for \"" + user + "\". Please check your email or delegate ID.");
            String key = hex(16);
            st.loginKeys.put(key, new Store.LoginKey(eventId(r.ev), i(d, "delegate_id", 0), user));
            return obj("data", obj("key", key), "message", "OTP generated successfully");
        });
        srv.on("POST", "nevendo/{id}/send_otp", OPEN, r -> {
            Store.LoginKey k = st.loginKeys.get(r.p("key", ""));
            if (k == null || k.eventId != eventId(r.ev)) throw new BackendServer.Fail(422, "Your login has expired. Please enter your email again.");
            k.otp = otp();
            JsonObject d = find(r.ev, "delegates", "delegate_id", k.delegateId);
            for (String name : new String[]{k.username, s(d, "delegate_email"), s(d, "delegate_badge_id"), s(d, "delegate_id")}) {
                if (name != null) st.otps.put(name.trim().toLowerCase(), k.otp);
            }
            // In place of mail or SMS, the code goes to the server's log.
            System.err.println("[backend] OTP for " + s(d, "delegate_email") + " (delegate " + k.delegateId + ", event "
                    + k.eventId + "): " + k.otp);
            return obj("message", "OTP sent to " + mask(s(d, "delegate_email")));
        });
        srv.on("POST", "nevendo/{id}/verify_otp", OPEN, r -> {
            Store.LoginKey k = st.loginKeys.get(r.p("key", ""));
            if (k == null || k.eventId != eventId(r.ev)) throw new BackendServer.Fail(422, "Your login has expired. Please enter your email again.");
            if (k.otp == null || !k.otp.equals(r.p("otp", "").trim())) throw new BackendServer.Fail(422, "Invalid OTP");
            st.loginKeys.remove(r.p("key"));
            JsonObject d = find(r.ev, "delegates", "delegate_id", k.delegateId);
            String fcm = r.p("fcm_token");
            if (fcm != null && !fcm.isEmpty()) d.addProperty("fcm_token", fcm);
            String token = st.issueToken(k.eventId, k.delegateId);
            return obj("message", "Login successful", "data", obj("type", i(d, "user_type", 30), "token", token,
                    "info", Views.delegate(r.ev, d, k.delegateId, true)));
        });

        srv.on("GET", "forceupdate", ANON, r -> {
            JsonObject app = o(st.root, "app");
            String version = r.p("app_version", "0");
            boolean ok = compareVersions(version, s(app, "min_version") == null ? "0" : s(app, "min_version")) >= 0;
            if (!ok) {
                return obj("status", false, "msg", s(app, "update_message") != null ? s(app, "update_message")
                        : "Please update the app to continue.", "updates", obj("app_force_type", i(app, "force_type", 10),
                        "app_version", s(app, "latest_version")));
            }
            boolean newer = s(app, "latest_version") != null && compareVersions(version, s(app, "latest_version")) < 0;
            JsonObject out = obj("status", true, "msg", newer ? "A newer version is available" : "Up to date",
                    "updates", obj("app_force_type", i(app, "force_type", 10), "app_version", s(app, "latest_version")),
                    "db", new JsonArray());
            String key = s(app, "video_key");
            if (key != null && !key.equals(r.p("video_key", ""))) {
                out.addProperty("video_url", s(app, "video_url"));
                out.addProperty("video_key", key);
            }
            return out;
        });

        // My profile and settings.
        srv.on("GET", "nevendo/{id}/myprofile", MEMBER, r -> Views.delegate(r.ev, r.me(), r.myId(), true));
        srv.on("POST", "nevendo/{id}/myprofile", MEMBER, r -> {
            JsonObject me = r.me();
            int n = 0;
            for (String k : new String[]{"delegate_designation", "delegate_company", "delegate_bio"}) {
                if (r.p(k) != null) {
                    me.addProperty(k, r.p(k).trim());
                    n++;
                }
            }
            if (!r.files.isEmpty()) {
                setPhoto(st, me, r.files.values().iterator().next().get(0));
                ChatProfiles.write(r.ev, me);
                n++;
            }
            if (n == 0) throw new BackendServer.Fail(422, "Nothing to update");
            return obj("message", "Profile updated successfully");
        });
        srv.on("POST", "nevendo/{id}/myprofilephoto", MEMBER, r -> {
            BackendServer.Part photo = r.file("photo") != null ? r.file("photo")
                    : r.files.isEmpty() ? null : r.files.values().iterator().next().get(0);
            if (photo == null || photo.data.length == 0) throw new BackendServer.Fail(422, "Please choose a photo");
            setPhoto(st, r.me(), photo);
            ChatProfiles.write(r.ev, r.me());
            return obj("message", "Profile photo updated successfully", "data", obj("delegate_photo", s(r.me(), "delegate_photo")));
        });
        srv.on("POST", "nevendo/{id}/mysettings", MEMBER, r -> {
            JsonObject me = r.me();
            int n = 0;
            for (String k : new String[]{"delegate_b2b", "delegate_chat_allow", "delegate_showinfo"}) {
                Integer v = r.i(k);
                if (v == null) continue;
                if (v != 10 && v != 20) throw new BackendServer.Fail(422, "Invalid value for " + k);
                me.addProperty(k, v);
                n++;
            }
            if (n == 0) throw new BackendServer.Fail(422, "Nothing to update");
            return obj("message", "Settings updated successfully");
        });
        srv.on("GET", "nevendo/{id}/myevents", MEMBER, r -> {
            String email = s(r.me(), "delegate_email");
            JsonArray out = new JsonArray();
            for (JsonObject ev : st.events.values()) {
                JsonObject d = first(ev, "delegates", x -> email != null && email.equalsIgnoreCase(s(x, "delegate_email")));
                if (d != null) out.add(obj("event_visitor_id", i(d, "delegate_id", 0), "events", Views.eventSwitching(ev)));
            }
            return out;
        });
        srv.on("GET", "nevendo/{eventId}/badge", MEMBER, r -> {
            JsonObject d = Views.delegate(r.ev, r.me(), r.myId(), true);
            return obj("data", d);
        });
        srv.on("POST", "nevendo/{id}/logout", GUEST, r -> {
            if (r.myId() != 0) {
                st.sessions.remove(r.token);
                r.me().remove("fcm_token");
            }
            return obj("message", "Logged out successfully");
        });

        // Chat: the custom token the app signs in with is the delegate's chat uid; the chat profiles go to Firestore.
        srv.on("POST", "nevendo/{id}/signup_chat", MEMBER, r -> {
            String uid = chatToken(r.ev, r.me());
            ChatProfiles.write(r.ev);
            return obj("data", obj("custom_token", uid));
        });
        srv.on("POST", "nevendo/{eventId}/pushnotification", MEMBER, r -> {
            String to = r.p("chat_token", "");
            JsonObject peer = first(r.ev, "delegates", x -> to.equals(s(x, "delegate_chat_token")));
            if (peer == null) throw new BackendServer.Fail(404, "Recipient not found");
            JsonObject me = r.me();
            st.push(s(peer, "fcm_token"), s(me, "delegate_badge_name"), r.p("message", ""),
                    obj("page", "chat", "id", chatToken(r.ev, me)));
            return obj("message", "Notification sent");
        });

        // Counters.
        srv.on("POST", "nevendo/{id}/menu_click", OPEN, r -> {
            JsonObject counts = r.ev.has("menu_clicks") ? r.ev.getAsJsonObject("menu_clicks") : new JsonObject();
            r.ev.add("menu_clicks", counts);
            if (r.json != null && r.json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
                    counts.addProperty(e.getKey(), i(counts, e.getKey(), 0) + Math.max(1, i(r.json.getAsJsonObject(), e.getKey(), 1)));
                }
            }
            return obj("message", "ok");
        });
        srv.on("POST", "index.php", OPEN, r -> {
            if (!"ad_count".equals(r.p("type"))) throw new BackendServer.Fail(404, "Unknown type");
            Store.Session s = st.sessions.get(r.p("token", ""));
            JsonObject ev = s != null ? st.events.get(s.eventId) : GUEST_TOKEN.equals(r.p("token")) && !st.events.isEmpty()
                    ? st.events.values().iterator().next() : null;
            if (ev == null) return obj("status", false, "msg", "Invalid Token");
            ev.addProperty("ad_views", i(ev, "ad_views", 0) + 1);
            return obj("status", true, "msg", "ok");
        });

        srv.on("GET", "nevendo/{eventId}/advertisements", GUEST, r -> {
            int type = r.i("ad_type", 10);
            JsonArray out = new JsonArray();
            for (JsonObject ad : list(r.ev, "ads")) {
                if (i(ad, "ad_type", 10) == type) out.add(pick(ad, "ad_id", "ad_name", "ad_image", "ad_url"));
            }
            return out;
        });

        // The live (or next) session for the home card.
        srv.on("GET", "nevendo/{eventId}/active_programmes", GUEST, r -> {
            Instant now = Instant.now();
            JsonObject live = null, next = null;
            for (JsonObject p : Views.children(r.ev, 0)) {
                Instant a = instant(s(p, "program_schedule_start")), b = instant(s(p, "program_schedule_end"));
                if (a == null || b == null) continue;
                if (!now.isBefore(a) && now.isBefore(b) && live == null) live = p;
                if (a.isAfter(now) && (next == null || a.isBefore(instant(s(next, "program_schedule_start"))))) next = p;
            }
            JsonObject p = live != null ? live : next;
            if (p == null) throw new BackendServer.Fail(404, "No live or upcoming session");
            JsonObject v = Views.programme(r.ev, p, r.myId(), false);
            v.addProperty("isupcoming", live == null);
            if (live != null) v.addProperty("program_schedule_open", 10);
            return v;
        });

        // Notifications, newest first; 20 = unread, 10 = read by the caller.
        srv.on("GET", "nevendo/{eventId}/notifications", GUEST, r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject n : list(r.ev, "notifications")) if (forMe(n, r.myId())) mine.add(notification(r.ev, n, r.myId()));
            mine.sort(Comparator.comparing((JsonObject n) -> s(n, "created_at")).reversed());
            return page(mine, r.i("page", 1), 15);
        });
        srv.on("GET", "nevendo/{eventId}/notifications/{nid}", GUEST, r -> {
            JsonObject n = find(r.ev, "notifications", "notification_id", r.pi("nid"));
            if (n == null || !forMe(n, r.myId())) throw new BackendServer.Fail(404, "Notification not found");
            if (r.myId() != 0 && notification(r.ev, n, r.myId()).get("notification_details_status").getAsInt() == 20) {
                a(r.ev, "notification_reads").add(obj("notification_id", r.pi("nid"), "delegate_id", r.myId()));
            }
            return notification(r.ev, n, r.myId());
        });
    }

    static JsonObject findLogin(JsonObject ev, String user) {
        if (user.isEmpty()) return null;
        return first(ev, "delegates", d -> user.equalsIgnoreCase(s(d, "delegate_email"))
                || user.equalsIgnoreCase(s(d, "delegate_badge_id")) || user.equals(s(d, "delegate_id")));
    }

    static String chatToken(JsonObject ev, JsonObject d) {
        if (s(d, "delegate_chat_token") == null) d.addProperty("delegate_chat_token", "chat-" + eventId(ev) + "-" + s(d, "delegate_id"));
        return s(d, "delegate_chat_token");
    }

    static void setPhoto(Store st, JsonObject d, BackendServer.Part photo) {
        String u = st.keep(photo);
        d.addProperty("delegate_photo", u);
        d.addProperty("thumbnail", u);
    }

    private static boolean forMe(JsonObject n, int me) {
        List<Integer> to = ints(n, "delegate_ids");
        return to.isEmpty() || to.contains(me);
    }

    private static JsonObject notification(JsonObject ev, JsonObject n, int me) {
        JsonObject v = pick(n, "notification_id", "notification_title", "notification_content", "notification_date");
        Instant t = instant(s(n, "created_at"));
        v.addProperty("created_at", isoMicros(t == null ? Instant.now() : t));
        boolean read = first(ev, "notification_reads", x -> i(x, "notification_id", 0) == i(n, "notification_id", -1)
                && i(x, "delegate_id", 0) == me) != null;
        v.addProperty("notification_details_status", read ? 10 : 20);
        return v;
    }

    /** Adds a notification for some delegates (all when the list is empty) and queues its pushes. */
    static JsonObject notify(Store st, JsonObject ev, String title, String content, List<Integer> to) {
        JsonObject n = obj("notification_id", nextId(ev, "notifications", "notification_id"), "notification_title", title,
                "notification_content", content, "created_at", isoMicros(Instant.now()), "delegate_ids", gsonInts(to));
        a(ev, "notifications").add(n);
        for (JsonObject d : list(ev, "delegates")) {
            if (to.isEmpty() || to.contains(i(d, "delegate_id", 0))) {
                st.push(s(d, "fcm_token"), title, content, obj("page", "notifications", "id", s(n, "notification_id")));
            }
        }
        return n;
    }

    static JsonArray gsonInts(List<Integer> v) {
        JsonArray a = new JsonArray();
        v.forEach(a::add);
        return a;
    }

    private static String mask(String email) {
        if (email == null || !email.contains("@")) return "your registered contact";
        int at = email.indexOf('@');
        return email.charAt(0) + "***" + email.substring(at);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? num(x[k]) : 0, q = k < y.length ? num(y[k]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
