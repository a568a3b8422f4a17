/*
 * Stands in for the real event backend's web side and its older endpoints: the spot-registration page (a
 * plain HTML form that registers the visitor and hands the app a token through corbelbiz://token=...), the
 * in-app web pages, the update and video pages, the files (uploads, and a plain one-colour image for every
 * picture the data file names), and the old "api/index.php?&type=..." feeds with their {status, info, msg}
 * envelope.
 */
package com.gardera.nevendo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import javax.imageio.ImageIO;

import static com.gardera.nevendo.backend.BackendServer.Auth.*;
import static com.gardera.nevendo.backend.Store.*;

final class WebApi {
    private WebApi() {
    }

    private static final String[] REG_FIELDS = {"name", "email", "phone", "company", "designation", "country"};

    static void register(BackendServer srv) {
        Store st = srv.store;

        srv.on("GET", "{unique}/spotregistration", OPEN, r -> regPage(regEvent(st, r), new LinkedHashMap<>(), null));
        srv.on("POST", "{unique}/spotregistration", OPEN, r -> {
            JsonObject ev = regEvent(st, r);
            Map<String, String> f = new LinkedHashMap<>();
            for (String k : REG_FIELDS) f.put(k, r.p(k, "").trim());
            String err = null;
            if (f.get("name").isEmpty() || f.get("email").isEmpty()) err = "Please enter your name and email.";
            else if (!f.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) err = "Please enter a valid email.";
            else if (StartApi.findLogin(ev, f.get("email")) != null) err = "This email is already registered. Please log in.";
            if (err != null) return regPage(ev, f, err);
            JsonObject reg = o(o(ev, "event"), "registration");
            int id = nextId(ev, "delegates", "delegate_id");
            JsonObject d = obj("delegate_id", id, "delegate_badge_id", s(reg, "badge_prefix") == null ? "R" + id : s(reg, "badge_prefix") + id,
                    "delegate_badge_name", f.get("name"), "delegate_email", f.get("email"), "delegate_phone", f.get("phone"),
                    "delegate_company", f.get("company"), "delegate_designation", f.get("designation"), "d_country", f.get("country"),
                    "delegate_showinfo", 20, "delegate_chat_allow", 10, "delegate_b2b", 10, "user_type", 30,
                    "category_ids", reg.has("category_ids") ? reg.get("category_ids") : new JsonArray(), "registered_at", stamp());
            a(ev, "delegates").add(d);
            String token = st.issueToken(eventId(ev), id);
            return BackendServer.Raw.redirect("corbelbiz://token=" + URLEncoder.encode(token, StandardCharsets.UTF_8));
        });

        // In-app pages of link menus (root + url + "&token=...").
        srv.on("GET", "web/{page}", OPEN, r -> {
            JsonObject page = o(o(st.root, "web_pages"), r.pathParams.get("page"));
            if (page.size() == 0) throw new BackendServer.Fail(404, "Page not found");
            Store.Session s = r.session;
            JsonObject ev = s == null ? null : st.events.get(s.eventId);
            JsonObject me = ev == null ? null : find(ev, "delegates", "delegate_id", s.delegateId);
            String who = me != null ? "<p class=\"who\">Signed in as " + esc(s(me, "delegate_badge_name")) + "</p>"
                    : "<p class=\"who\">Not signed in</p>";
            return BackendServer.Raw.html(html(s(page, "title"), who + s(page, "html")));
        });
        srv.on("GET", "apk", OPEN, r -> BackendServer.Raw.html(html("Update", "<p>Version " + esc(s(o(st.root, "app"), "latest_version"))
                + " of the app is available from your event organiser.</p>")));
        srv.on("GET", "watch", OPEN, r -> BackendServer.Raw.html(html("Video", "<p>Video " + esc(r.p("v", "")) + "</p>")));

        srv.on("GET", "files/{name}", OPEN, r -> {
            String name = r.pathParams.get("name");
            BackendServer.Part up = st.uploads.get(name);
            if (up != null) return new BackendServer.Raw(200, up.type == null ? "application/octet-stream" : up.type, up.data);
            String lower = name.toLowerCase();
            if (lower.matches(".*\\.(png|jpe?g|gif|webp)$")) return new BackendServer.Raw(200, "image/png", picture(name));
            if (lower.endsWith(".pdf")) return new BackendServer.Raw(200, "application/pdf", pdf(name));
            return new BackendServer.Raw(200, "text/plain; charset=utf-8", ("File " + name).getBytes(StandardCharsets.UTF_8));
        });

        // The old feeds: api/index.php?&type=<name>&token=... (and root + "&type=...", routed here).
        Map<String, BiFunction<BackendServer.Req, JsonObject[], Object>> types = legacyTypes(st);
        BackendServer.Handler legacy = r -> {
            var f = types.get(r.p("type", ""));
            if (f == null) return obj("status", false, "msg", "Unknown type");
            Store.Session s = st.sessions.get(r.p("token", ""));
            JsonObject ev = s != null ? st.events.get(s.eventId) : null;
            if (ev == null && GUEST_TOKEN.equals(r.p("token")) && !st.events.isEmpty()) ev = st.events.values().iterator().next();
            if (ev == null) return obj("status", false, "msg", "Invalid Token");
            JsonObject me = s == null ? null : find(ev, "delegates", "delegate_id", s.delegateId);
            return f.apply(r, new JsonObject[]{ev, me});
        };
        srv.on("POST", "api/index.php", OPEN, legacy);
        srv.on("GET", "api/index.php", OPEN, legacy);
        srv.on("POST", "api/login", OPEN, r -> {
            if (!"email_login".equals(r.p("type"))) return obj("status", false, "msg", "Unknown type");
            JsonObject ev = st.events.isEmpty() ? null : st.events.values().iterator().next();
            String email = r.p("user_email", "").trim();
            if (ev == null || email.isEmpty()) return obj("status", false, "msg", "Please enter your email");
            JsonObject d = StartApi.findLogin(ev, email);
            if (d == null) {
                d = obj("delegate_id", nextId(ev, "delegates", "delegate_id"), "delegate_email", email,
                        "delegate_badge_name", r.p("user_name", ""), "delegate_phone", r.p("user_phone", ""),
                        "delegate_company", r.p("user_company", ""), "delegate_designation", r.p("user_designation", ""),
                        "d_country", r.p("user_country", ""), "delegate_showinfo", 20, "delegate_chat_allow", 10, "delegate_b2b", 10);
                d.addProperty("delegate_badge_id", "R" + s(d, "delegate_id"));
                a(ev, "delegates").add(d);
            }
            String token = st.issueToken(eventId(ev), i(d, "delegate_id", 0));
            return obj("status", true, "msg", "Login successful", "token", token,
                    "info", arr(List.of(obj("badge", s(d, "delegate_badge_id"), "delegate_id", i(d, "delegate_id", 0), "token", token))));
        });
    }

    private static Map<String, BiFunction<BackendServer.Req, JsonObject[], Object>> legacyTypes(Store st) {
        Map<String, BiFunction<BackendServer.Req, JsonObject[], Object>> t = new LinkedHashMap<>();
        t.put("delegate_list", (r, c) -> info(r, rows(c[0], list(c[0], "delegates"), c[1])));
        t.put("speakers_list", (r, c) -> info(r, rows(c[0], PeopleApi.speakers(c[0]), c[1])));
        t.put("exhibitor_list", (r, c) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : list(c[0], "exhibitors")) out.add(Views.exhibitor(c[0], x, id(c[1]), true));
            return info(r, out);
        });
        t.put("program_detail", (r, c) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : Views.children(c[0], 0)) out.add(Views.programme(c[0], p, id(c[1]), true));
            return info(r, out);
        });
        t.put("sponsor_list", (r, c) -> info(r, PeopleApi.sponsorCategories(c[0])));
        t.put("profile", (r, c) -> c[1] == null ? obj("status", false, "msg", "Please login to view your profile")
                : info(r, List.of(profile(c[0], c[1]))));
        t.put("edit_profile", (r, c) -> {
            if (c[1] == null) return obj("status", false, "msg", "Please login to edit your profile");
            String[][] map = {{"phone", "delegate_phone"}, {"email", "delegate_email"}, {"bio", "delegate_bio"},
                    {"member_designation", "delegate_designation"}, {"member_company", "delegate_company"}};
            for (String[] m : map) if (r.p(m[0]) != null) c[1].addProperty(m[1], r.p(m[0]));
            return obj("status", true, "msg", "Profile updated successfully");
        });
        t.put("contact_list", (r, c) -> {
            if (c[1] == null) return obj("status", false, "msg", "Please login to view your contacts");
            int me = id(c[1]);
            List<JsonObject> out = new ArrayList<>();
            String coll = r.i("list_type", 10) == 20 ? "scans" : "favourites";
            for (JsonObject f : list(c[0], coll)) {
                if (i(f, "delegate_id", 0) != me || i(f, "user_type", 0) != 30) continue;
                JsonObject d = Views.delegate(c[0], i(f, "user_id", 0), me, true);
                if (d != null) out.add(d);
            }
            return info(r, out);
        });
        t.put("venue_list", (r, c) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : list(c[0], "venues")) {
                out.add(obj("id", s(v, "venue_id"), "name", s(v, "venue_name"), "latitude", s(v, "venue_lat") == null ? "" : s(v, "venue_lat"),
                        "longitude", s(v, "venue_long") == null ? "" : s(v, "venue_long")));
            }
            return info(r, out);
        });
        t.put("session_schedule", (r, c) -> {
            JsonObject main = find(c[0], "programmes", "program_schedule_id", r.i("id", 0));
            if (main == null) return obj("status", false, "msg", "Session not found");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : Views.children(c[0], r.i("id", 0))) {
                JsonArray sp = new JsonArray();
                for (JsonObject sm : list(p, "speakers")) {
                    JsonObject d = Views.delegate(c[0], i(sm, "delegate_id", 0), id(c[1]), false);
                    if (d != null) sp.add(d);
                }
                out.add(obj("id", s(p, "program_schedule_id"), "name", s(p, "program_schedule_title"),
                        "note", s(p, "program_schedule_description"), "question", s(p, "program_schedule_question"),
                        "feedback", s(p, "program_schedule_rating_open"), "pdf", s(o(p, "files"), "pdf"), "speakers", sp,
                        "zoom_session", new JsonArray()));
            }
            JsonObject res = info(r, out);
            res.add("live_subsession", obj("meeting_id", s(main, "zoom_id"), "youtube_id", s(main, "youtube_link")));
            return res;
        });
        t.put("seminar_query_status", (r, c) -> {
            JsonObject p = find(c[0], "programmes", "program_schedule_id", r.i("main_seminar_id", 0));
            boolean open = p != null && i(p, "program_schedule_question", 20) == 10;
            return obj("status", open, "msg", open ? "Questions are open" : "Questions are closed");
        });
        t.put("session_query", (r, c) -> {
            if (c[1] == null) return obj("status", false, "msg", "Please login to ask a question");
            JsonObject p = find(c[0], "programmes", "program_schedule_id", r.i("id", 0));
            if (p == null || r.p("query", "").trim().isEmpty()) return obj("status", false, "msg", "Please enter your question");
            ProgrammeApi.addQuestion(c[0], p, id(c[1]), r.i("speaker", 0), r.p("query").trim(), r.i("show_member", 10));
            return obj("status", true, "msg", "Your question has been sent");
        });
        return t;
    }

    private static int id(JsonObject me) {
        return me == null ? 0 : i(me, "delegate_id", 0);
    }

    private static List<JsonObject> rows(JsonObject ev, List<JsonObject> ds, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : ds) out.add(Views.delegate(ev, d, id(me), true));
        return out;
    }

    /** The {status, record_count, info, msg} envelope, one page when page_no/pagesize are given. */
    private static JsonObject info(BackendServer.Req r, List<JsonObject> all) {
        int size = r.i("pagesize", 0), pg = r.i("page_no", 1);
        List<JsonObject> rows = size <= 0 ? all : all.subList(Math.min(all.size(), (pg - 1) * size), Math.min(all.size(), pg * size));
        return obj("status", true, "record_count", all.size(), "info", arr(rows), "msg", "Success");
    }

    private static JsonObject profile(JsonObject ev, JsonObject d) {
        JsonArray cats = new JsonArray();
        for (var c : Views.categories(ev, d)) cats.add(s(c.getAsJsonObject(), "delegate_category_badgename"));
        return obj("badge", s(d, "delegate_badge_id"), "name", s(d, "delegate_badge_name"), "email", s(d, "delegate_email"),
                "mobile", s(d, "delegate_phone"), "designation", s(d, "delegate_designation"), "company", s(d, "delegate_company"),
                "comany_description", s(d, "delegate_company_bio"), "bio", s(d, "delegate_bio"), "reg_type", "delegate",
                "attend_type", "in person", "member_category", cats, "days", new JsonArray(), "lunch", new JsonArray(),
                "health_break", new JsonArray(), "accompany_list", new JsonArray());
    }

    private static JsonObject regEvent(Store st, BackendServer.Req r) {
        String u = r.pathParams.get("unique");
        for (JsonObject ev : st.events.values()) {
            if (u.equals(s(o(ev, "event"), "event_unique"))) {
                if (i(o(ev, "event"), "registration_enable", 20) != 10) throw new BackendServer.Fail(403, "Registration is closed");
                return ev;
            }
        }
        throw new BackendServer.Fail(404, "Event not found");
    }

    private static BackendServer.Raw regPage(JsonObject ev, Map<String, String> values, String error) {
        StringBuilder b = new StringBuilder();
        if (error != null) b.append("<p class=\"error\">").append(esc(error)).append("</p>");
        b.append("<form method=\"post\">");
        String[] labels = {"Full name", "Email", "Phone", "Company", "Designation", "Country"};
        for (int k = 0; k < REG_FIELDS.length; k++) {
            b.append("<p><label for=\"").append(REG_FIELDS[k]).append("\">").append(labels[k]).append("</label><br><input id=\"")
                    .append(REG_FIELDS[k]).append("\" name=\"").append(REG_FIELDS[k]).append("\" type=\"")
                    .append(k == 1 ? "email" : "text").append("\" value=\"").append(esc(values.getOrDefault(REG_FIELDS[k], "")))
                    .append("\"").append(k < 2 ? " required" : "").append("></p>");
        }
        b.append("<p><button type=\"submit\">Register</button></p></form>");
        return BackendServer.Raw.html(html("Register for " + s(o(ev, "event"), "event_name"), b.toString()));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A plain one-colour picture, its colour taken from the file name. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF naming the file. */
    private static byte[] pdf(String name) {
        String text = "(" + name.replaceAll("[()\\\\]", "") + ")";
        String stream = "BT /F1 18 Tf 72 720 Td " + text + " Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int k = 0; k < objs.length; k++) {
            offsets.add(b.length());
            b.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) b.append(String.format("%010d 00000 n \n", off));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
