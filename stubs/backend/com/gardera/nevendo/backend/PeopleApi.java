/*
 * Stands in for the real event backend's people endpoints: delegates and speakers (with their filters),
 * visitors, exhibitors and AI matches with the visitor's preferences, favourites, notes and scanned contacts,
 * chat settings between two delegates, sponsors, awards, pickups and stays, the help desk, the moderators'
 * badge scans (session check-in, gifts, reports, contestant attendance) and the B2B meetings (request,
 * accept, reject, cancel, with pushes to the other party).
 */
package com.gardera.nevendo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static com.gardera.nevendo.backend.BackendServer.Auth.*;
import static com.gardera.nevendo.backend.Store.*;

final class PeopleApi {
    private PeopleApi() {
    }

    private static BackendServer.Fail fail(int status, String message) {
        return new BackendServer.Fail(status, message);
    }

    /** Query keys that are never record filters. */
    private static final Set<String> NOT_FILTERS = Set.of("page", "page_size", "search", "from_page", "device_type", "token",
            "user_type", "user_id", "type", "api", "date", "venue_id", "key", "order", "sort");

    static void register(BackendServer srv) {
        Store st = srv.store;

        // Delegates and speakers.
        srv.on("GET", "nevendo/{id}/categories", MEMBER, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : list(r.ev, "delegate_filters")) {
                String name = s(f, "name"), field = s(f, "field");
                // The options of one filter come from the delegates that the other selections leave.
                List<JsonObject> rest = new ArrayList<>();
                for (JsonObject d : list(r.ev, "delegates")) if (passesFilters(r.ev, d, r, name)) rest.add(d);
                Map<String, String> opts = new TreeMap<>();
                for (JsonObject d : rest) {
                    if ("category_ids".equals(field)) {
                        for (int cid : ints(d, field)) {
                            JsonObject c = find(r.ev, "categories", "delegate_category_id", cid);
                            if (c != null) opts.put(String.valueOf(cid), s(c, "delegate_category_badgename"));
                        }
                    } else if (s(d, field) != null && !s(d, field).isEmpty()) {
                        opts.put(s(d, field), s(d, field));
                    }
                }
                JsonArray options = new JsonArray();
                opts.entrySet().stream().sorted(Map.Entry.comparingByValue())
                        .forEach(e -> options.add(obj("text", e.getValue(), "id", e.getKey())));
                out.add(obj("name", name, "title", s(f, "title"), "options", options));
            }
            return out;
        });
        srv.on("GET", "nevendo/{id}/delegates", MEMBER, r -> delegateList(r, list(r.ev, "delegates")));
        srv.on("GET", "nevendo/{id}/speakers", GUEST, r -> delegateList(r, speakers(r.ev)));
        srv.on("GET", "nevendo/{eventId}/delegates/{did}", GUEST, r -> {
            JsonObject d = find(r.ev, "delegates", "delegate_id", r.pi("did"));
            if (d == null) throw fail(404, "Delegate not found");
            if (r.myId() == 0 && !speakers(r.ev).contains(d)) throw fail(403, "Please login to continue");
            JsonObject v = Views.delegate(r.ev, d, r.myId(), true);
            JsonArray programs = new JsonArray();
            for (JsonObject p : list(r.ev, "programmes")) {
                if (first(p, "speakers", sm -> i(sm, "delegate_id", 0) == i(d, "delegate_id", -1)) != null) {
                    programs.add(Views.programme(r.ev, p, r.myId(), false));
                }
            }
            v.add("programs", programs);
            return v;
        });
        srv.on("GET", "nevendo/{eventId}/visitors/{vid}", MEMBER, r -> {
            JsonObject v = find(r.ev, "visitors", "visitor_id", r.pi("vid"));
            if (v == null) throw fail(404, "Visitor not found");
            JsonObject out = v.deepCopy();
            out.add("address", a(out, "address"));
            out.addProperty("favourite", Views.favourite(r.ev, r.myId(), 10, r.pi("vid")));
            return out;
        });
        srv.on("GET", "visitors", OPEN, r -> {
            if (r.session == null) throw fail(401, "Unauthenticated");
            JsonObject ev = st.events.get(r.session.eventId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : sorted(list(ev, "visitors"), "visitor_name")) {
                if (passesParams(v, r)) rows.add(pick(v, "visitor_id", "visitor_name", "visitor_photo", "visitor_country", "firebase_uuid"));
            }
            return page(rows, r.i("page", 1), 20);
        });
        srv.on("POST", "nevendo/{eventId}/delegate_settings", MEMBER, r -> {
            JsonObject me = r.me();
            JsonObject out = obj("from_delegate", pick(me, "delegate_chat_allow", "delegate_showinfo", "delegate_b2b"));
            Integer key = r.i("key");
            if (key != null) {
                JsonObject peer = find(r.ev, "delegates", "delegate_id", key);
                if (peer == null) throw fail(404, "Delegate not found");
                List<String> set = strings(obj("x", Views.categorySettings(r.ev, peer)), "x");
                out.add("to_delegate", obj("delegate_chat_allow", set.contains("allow_chat") ? i(peer, "delegate_chat_allow", 20) : 20,
                        "delegate_showinfo", i(peer, "delegate_showinfo", 20),
                        "delegate_b2b", set.contains("allow_b2b") ? i(peer, "delegate_b2b", 20) : 20));
            }
            return out;
        });

        // Exhibitors and AI matches.
        srv.on("GET", "nevendo/{id}/exhibitors", MEMBER, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : sorted(list(r.ev, "exhibitors"), "company_name")) {
                if (matches(r.p("search"), s(x, "company_name"), s(x, "address"), s(x, "booth_numbers"), productNames(r.ev, x))) {
                    rows.add(Views.exhibitor(r.ev, x, r.myId(), false));
                }
            }
            return page(rows, r.i("page", 1), r.i("page_size", 20));
        });
        srv.on("GET", "nevendo/{id}/exhibitors/{xid}", MEMBER, r -> {
            JsonObject x = find(r.ev, "exhibitors", "exhibitor_id", r.pi("xid"));
            if (x == null) throw fail(404, "Exhibitor not found");
            return Views.exhibitor(r.ev, x, r.myId(), true);
        });
        srv.on("GET", "nevendo/{id}/visitorprefer", MEMBER, r -> {
            JsonObject pref = prefs(r.ev, r.myId());
            JsonArray forms = new JsonArray();
            for (JsonObject f : list(r.ev, "exhibitor_forms")) {
                JsonObject v = f.deepCopy();
                String fid = s(f, "exhibitor_form_id");
                JsonElement val = o(pref, "forms").get(fid);
                if (val != null) {
                    JsonArray opts = new JsonArray();
                    if (val.isJsonArray()) for (JsonElement e : val.getAsJsonArray()) opts.add(obj("visitor_prefer_option_value", e.getAsInt()));
                    v.add("visitor_preference", obj("visitor_preference_value", val.isJsonArray() ? null : val.getAsString(), "prefer_options", opts));
                }
                forms.add(v);
            }
            JsonArray products = new JsonArray();
            List<Integer> mine = ints(pref, "products");
            for (JsonObject p : list(r.ev, "product_index")) {
                JsonObject v = p.deepCopy();
                if (mine.contains(i(p, "product_index_id", 0))) v.addProperty("visitor_id", r.myId());
                products.add(v);
            }
            return obj("form", forms, "product_category", products);
        });
        srv.on("POST", "nevendo/{id}/visitorprefer", MEMBER, r -> {
            r.me();
            JsonObject forms = new JsonObject();
            JsonArray products = new JsonArray();
            for (Map.Entry<String, List<String>> e : r.params.entrySet()) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("formarray\\[\\d+]\\[(\\d+)](\\[])?").matcher(e.getKey());
                if (m.matches()) {
                    if (m.group(2) != null) {
                        JsonArray opts = new JsonArray();
                        for (String v : e.getValue()) opts.add(Integer.parseInt(v.trim()));
                        forms.add(m.group(1), opts);
                    } else {
                        forms.addProperty(m.group(1), e.getValue().get(0));
                    }
                } else if (e.getKey().equals("pdtarray[]")) {
                    for (String v : e.getValue()) products.add(Integer.parseInt(v.trim()));
                }
            }
            for (JsonObject f : list(r.ev, "exhibitor_forms")) {
                JsonElement v = forms.get(s(f, "exhibitor_form_id"));
                boolean empty = v == null || (v.isJsonArray() ? v.getAsJsonArray().size() == 0 : v.getAsString().trim().isEmpty());
                if (i(f, "field_required", 20) == 10 && empty) throw fail(422, s(f, "field_name") + " is required");
            }
            if (products.size() == 0) throw fail(422, "Please choose at least one product");
            JsonObject pref = prefs(r.ev, r.myId());
            pref.add("forms", forms);
            pref.add("products", products);
            return obj("message", "Preferences saved");
        });
        srv.on("GET", "nevendo/{id}/b2bmeet", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : list(r.ev, "exhibitors")) {
                if (!matches(r.p("search"), s(x, "company_name"), productNames(r.ev, x))) continue;
                JsonObject v = Views.exhibitor(r.ev, x, me, false);
                v.addProperty("matches", String.valueOf(match(r.ev, prefs(r.ev, me), x)));
                v.add("exhibitor_form_event", a(r.ev, "exhibitor_forms"));
                v.add("exhibitor_form_values", a(x, "form_values"));
                JsonObject last = null;
                for (JsonObject m : list(r.ev, "meetings")) {
                    boolean withTeam = ints(x, "team").contains(i(m, "to_id", 0)) && i(m, "from_id", 0) == me
                            || ints(x, "team").contains(i(m, "from_id", 0)) && i(m, "to_id", 0) == me;
                    if (withTeam) last = m;
                }
                if (last != null) v.add("exhibitor_book_meetings", booking(last));
                rows.add(v);
            }
            Comparator<JsonObject> c = "company".equals(r.p("sort")) ? by("company_name")
                    : Comparator.comparingDouble(x -> d(x, "matches", 0));
            rows.sort(r.i("order", 20) == 10 ? c : c.reversed());
            return page(rows, r.i("page", 1), r.i("page_size", 20));
        });

        // Favourites, notes and scanned contacts (kind 10 visitor, 20 exhibitor, 30 delegate, 40 programme).
        srv.on("POST", "nevendo/{eventId}/favourite", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0), kind = r.i("user_type", 0), id = r.i("user_id", 0), fav = r.i("favourite", 10);
            if (record(r.ev, kind, id) == null) throw fail(404, "Item not found");
            JsonArray favs = a(r.ev, "favourites");
            JsonObject f = first(r.ev, "favourites", x -> i(x, "delegate_id", 0) == me && i(x, "user_type", 0) == kind && i(x, "user_id", 0) == id);
            if (fav == 10 && f == null) {
                favs.add(obj("id", nextId(r.ev, "favourites", "id"), "delegate_id", me, "user_type", kind, "user_id", id, "created_at", stamp()));
            } else if (fav != 10 && f != null) {
                favs.remove(f);
            }
            return obj("message", fav == 10 ? "Added to favourites" : "Removed from favourites");
        });
        srv.on("GET", "nevendo/{eventId}/favourite", MEMBER, r -> savedList(r, "favourites"));
        srv.on("GET", "nevendo/{eventId}/notes", MEMBER, r -> savedList(r, "notes"));
        srv.on("GET", "nevendo/{eventId}/scannedlist", MEMBER, r -> savedList(r, "scans"));
        srv.on("GET", "nevendo/{eventId}/notes/{cid}", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0), kind = r.i("user_type", 30), cid = r.pi("cid");
            JsonObject n = first(r.ev, "notes", x -> i(x, "delegate_id", 0) == me && i(x, "user_type", 0) == kind && i(x, "user_id", 0) == cid);
            return obj("title", n == null ? "" : s(n, "title"), "commentable_id", cid, "user_type", kind);
        });
        srv.on("POST", "nevendo/{eventId}/notes", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0), kind = r.i("user_type", 30), cid = r.i("commentable_id", 0);
            if (record(r.ev, kind, cid) == null) throw fail(404, "Item not found");
            String title = r.p("title", "").trim();
            JsonObject n = first(r.ev, "notes", x -> i(x, "delegate_id", 0) == me && i(x, "user_type", 0) == kind && i(x, "user_id", 0) == cid);
            if (title.isEmpty()) {
                if (n != null) a(r.ev, "notes").remove(n);
                return obj("message", "Note deleted");
            }
            if (n == null) {
                n = obj("id", nextId(r.ev, "notes", "id"), "delegate_id", me, "user_type", kind, "user_id", cid);
                a(r.ev, "notes").add(n);
            }
            n.addProperty("title", title);
            n.addProperty("created_at", stamp());
            return obj("message", "Note saved successfully");
        });
        srv.on("POST", "nevendo/{eventId}/scannedlist", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0);
            JsonObject d = byBadge(r.ev, r.p("qrcode", ""));
            if (d == null) throw fail(404, "Badge not recognised");
            if (i(d, "delegate_id", 0) == me) throw fail(422, "This is your own badge");
            boolean again = addScan(r.ev, me, 30, i(d, "delegate_id", 0));
            if (d.has("exhibitor_id")) addScan(r.ev, me, 20, i(d, "exhibitor_id", 0));
            return obj("message", again ? "Already in your scanned contacts" : "Contact saved", "delegate", Views.delegate(r.ev, d, me, true));
        });

        // Sponsors, awards, pickups and stays, help desk.
        srv.on("GET", "nevendo/{eventId}/sponsors", GUEST, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : sponsorCategories(r.ev)) {
                JsonArray sp = new JsonArray();
                for (JsonElement e : c.getAsJsonArray("sponsors")) if (passesParams(e.getAsJsonObject(), r)) sp.add(e);
                if (sp.size() > 0) {
                    c.add("sponsors", sp);
                    out.add(c);
                }
            }
            return out;
        });
        srv.on("GET", "nevendo/{eventId}/awards", GUEST, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : list(r.ev, "award_categories")) out.add(c);
            return out;
        });
        srv.on("GET", "nevendo/{eventId}/delegate_pickup", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0);
            JsonArray pickups = new JsonArray(), stays = new JsonArray();
            for (JsonObject p : where(r.ev, "pickups", x -> i(x, "delegate_pick_ups_delegate_id", 0) == me)) {
                JsonObject v = p.deepCopy();
                v.add("delegate_pick_ups_delegate_id", Views.delegate(r.ev, me, me, false));
                pickups.add(v);
            }
            for (JsonObject a : where(r.ev, "accommodation", x -> i(x, "delegate_accommodation_delegate_id", 0) == me)) stays.add(a);
            return obj("pickup", pickups, "accommodation", stays);
        });
        srv.on("GET", "nevendo/{eventId}/delegate_support", GUEST, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject sp : list(r.ev, "support")) {
                if (!passesParams(sp, r)) continue;
                JsonObject v = omit(sp, "delegate_id");
                JsonObject d = find(r.ev, "delegates", "delegate_id", i(sp, "delegate_id", 0));
                if (d != null) {
                    JsonObject dv = Views.delegate(r.ev, d, r.myId(), false);
                    dv.add("delegate_email", d.get("delegate_email"));
                    v.add("delegate", dv);
                }
                out.add(v);
            }
            return out;
        });

        // Moderators: permissions, session check-in, gifts, reports, contestants.
        srv.on("GET", "nevendo/{id}/moderator_permission", GUEST, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : list(r.ev, "moderator_permissions")) {
                if (r.myId() != 0 && ints(p, "delegates").contains(r.myId())) out.add(pick(p, "title", "key", "type"));
            }
            return out;
        });
        srv.on("POST", "nevendo/{eventId}/sessionlogin/{pid}", MEMBER, r -> {
            JsonObject perm = permission(r, r.p("slug"), 20);
            int pid = r.pi("pid");
            JsonObject p = find(r.ev, "programmes", "program_schedule_id", pid);
            if (p == null) throw fail(404, "Session not found");
            int main = i(p, "program_schedule_parent_id", 0) == 0 ? pid : i(p, "program_schedule_parent_id", 0);
            if (!ints(perm, "programmes").isEmpty() && !ints(perm, "programmes").contains(main)) {
                throw fail(403, "You are not allowed to check in for this session");
            }
            JsonObject d = byBadge(r.ev, r.p("delegate_id", ""));
            if (d == null) throw fail(404, "Badge not recognised");
            List<Integer> allowed = ints(p, "allowed_categories");
            if (!allowed.isEmpty() && ints(d, "category_ids").stream().noneMatch(allowed::contains)) {
                return scanResult(r.ev, d, 20, "Not registered for this session", null, null);
            }
            JsonObject log = sessionLog(r.ev, pid, i(d, "delegate_id", 0), s(perm, "key"));
            String last = s(log, "last");
            log.addProperty("login_count", i(log, "login_count", 0) + 1);
            log.addProperty("last", stamp());
            return scanResult(r.ev, d, 10, "Check-in recorded", i(log, "login_count", 0), last != null ? last : s(log, "last"));
        });
        srv.on("POST", "nevendo/{eventId}/giftissue", MEMBER, r -> {
            JsonObject perm = permission(r, r.p("slug"), 30);
            JsonObject d = byBadge(r.ev, r.p("delegate_id", ""));
            if (d == null) throw fail(404, "Badge not recognised");
            JsonObject log = sessionLog(r.ev, 0, i(d, "delegate_id", 0), s(perm, "key"));
            if (i(log, "login_count", 0) > 0) {
                return scanResult(r.ev, d, 20, "Already issued at " + s(log, "last"), i(log, "login_count", 0), s(log, "last"));
            }
            log.addProperty("login_count", 1);
            log.addProperty("last", stamp());
            return scanResult(r.ev, d, 10, s(perm, "title") + " issued", 1, s(log, "last"));
        });
        srv.on("POST", "nevendo/{id}/sessionlogin_report", MEMBER, r -> {
            String slug = r.p("slug");
            JsonObject perm = permission(r, slug, 0);
            Integer pid = r.i("program_id"), login = r.i("login_id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject log : list(r.ev, "session_logins")) {
                if (!s(perm, "key").equals(s(log, "slug"))) continue;
                if (pid != null && i(log, "program_id", 0) != pid) continue;
                if (login != null && i(log, "delegate_id", 0) != login) continue;
                JsonObject d = find(r.ev, "delegates", "delegate_id", i(log, "delegate_id", 0));
                if (d == null || !matches(r.p("search"), s(d, "delegate_badge_name"), s(d, "delegate_company"), s(d, "delegate_badge_id"))) continue;
                rows.add(obj("session_logins_id", i(log, "session_logins_id", 0), "login_count", i(log, "login_count", 0),
                        "session_logins_last", obj("session_login_details_date", s(log, "last")),
                        "delegate", Views.delegate(r.ev, d, r.myId(), false)));
            }
            rows.sort(Comparator.comparing((JsonObject x) -> s(o(x, "session_logins_last"), "session_login_details_date")).reversed());
            return page(rows, r.i("page", 1), 20);
        });
        srv.on("GET", "nevendo/{eventId}/contestant/{pgm}/list", MEMBER, r -> {
            permission(r, r.p("slug"), 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject[] pc : contestants(r.ev, r.pi("pgm"))) {
                JsonObject v = Views.contestant(r.ev, pc[0], pc[1]);
                if (matches(r.p("search"), s(v, "contestant_program_schedules_chest_no"), s(o(v, "delegate"), "delegate_badge_name"))) rows.add(v);
            }
            return page(rows, r.i("page", 1), 20);
        });
        srv.on("POST", "nevendo/{eventId}/contestant/{pgm}/list", MEMBER, r -> {
            permission(r, r.p("slug"), 0);
            int cid = r.i("contestant_program_schedules_id", 0);
            for (JsonObject[] pc : contestants(r.ev, r.pi("pgm"))) {
                if (i(pc[1], "contestant_program_schedules_id", 0) != cid) continue;
                if (r.i("attendance") != null) pc[1].addProperty("attendance", r.i("attendance", 0) == 1 ? 1 : 0);
                if (r.p("remark_note") != null) pc[1].addProperty("remark_note", r.p("remark_note"));
                return obj("message", "Attendance updated");
            }
            throw fail(404, "Contestant not found");
        });

        // B2B meetings: 10 pending, 30 confirmed, 40 rejected or cancelled.
        srv.on("GET", "nevendo/{id}/b2bbooking/{uid}", MEMBER, r -> {
            r.me();
            JsonObject cfg = o(r.ev, "b2b"), e = o(r.ev, "event");
            JsonArray team = new JsonArray();
            for (JsonObject d : team(r.ev, r.pi("uid"), r.i("user_type", 30))) team.add(Views.delegate(r.ev, d, r.myId(), false));
            JsonObject out = obj("message", s(cfg, "message"), "event_start_date", s(e, "event_start_date"), "event_end_date",
                    s(e, "event_end_date"), "start_time", s(cfg, "start_time"), "end_time", s(cfg, "end_time"),
                    "duration", s(cfg, "duration"), "meeting_type", i(cfg, "meeting_type", 10), "delegates", team,
                    "venue", a(cfg, "venues"), "venue_others", i(cfg, "venue_others", 10), "slot_block", i(cfg, "slot_block", 10),
                    "data", o(cfg, "day_messages"));
            JsonObject session = b2bSession(r);
            if (session != null) {
                DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault());
                JsonArray range = new JsonArray();
                range.add(hm.format(instant(s(session, "program_schedule_start"))));
                range.add(hm.format(instant(s(session, "program_schedule_end"))));
                JsonArray slots = new JsonArray();
                slots.add(range);
                out.addProperty("meeting_type", 20);
                out.add("meeting_time", obj(s(session, "program_schedule_date"), slots));
            }
            return out;
        });
        srv.on("GET", "nevendo/{id}/b2bbookedslot/{date}", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0);
            Set<Integer> people = new LinkedHashSet<>();
            people.add(me);
            if (r.i("user_id") != null) for (JsonObject d : team(r.ev, r.i("user_id"), r.i("user_type", 30))) people.add(i(d, "delegate_id", 0));
            JsonArray out = new JsonArray();
            for (JsonObject m : list(r.ev, "meetings")) {
                int st0 = i(m, "meeting_status", 0);
                if (!r.pathParams.get("date").equals(s(m, "booking_date")) || (st0 != 10 && st0 != 30)) continue;
                if (people.contains(i(m, "from_id", 0)) || people.contains(i(m, "to_id", 0))) out.add(booking(m));
            }
            return out;
        });
        srv.on("POST", "nevendo/{id}/bookmeeting", MEMBER, r -> {
            JsonObject me = r.me();
            int myId = i(me, "delegate_id", 0);
            List<String> mySet = strings(obj("x", Views.categorySettings(r.ev, me)), "x");
            if (!mySet.contains("allow_b2b") || !mySet.contains("allow_b2b_create")) throw fail(403, "You cannot request meetings");
            if (i(me, "delegate_b2b", 20) != 10) throw fail(403, "Please enable appointments from app settings");
            JsonObject to = find(r.ev, "delegates", "delegate_id", r.i("team", 0));
            if (to == null) throw fail(422, "Please choose a person to meet");
            if (i(to, "delegate_id", 0) == myId) throw fail(422, "You cannot book a meeting with yourself");
            if (i(to, "delegate_b2b", 20) != 10 || !strings(obj("x", Views.categorySettings(r.ev, to)), "x").contains("allow_b2b")) {
                throw fail(403, s(to, "delegate_badge_name") + " does not take meeting requests");
            }
            Integer exhibitor = r.i("exhibitorid");
            if (exhibitor != null && !ints(find(r.ev, "exhibitors", "exhibitor_id", exhibitor), "team").contains(i(to, "delegate_id", 0))) {
                throw fail(422, "This person is not in the exhibitor's team");
            }
            String date = r.p("bookingdate", ""), time = r.p("timeslot", "");
            if (!validSlot(r, date, time)) throw fail(422, "Please choose a date and time within the meeting hours");
            for (JsonObject m : list(r.ev, "meetings")) {
                if (!date.equals(s(m, "booking_date")) || !time.equals(s(m, "booking_time"))) continue;
                Set<Integer> who = Set.of(i(m, "from_id", 0), i(m, "to_id", 0));
                int ms = i(m, "meeting_status", 0);
                if (ms == 30 && i(o(r.ev, "b2b"), "slot_block", 10) == 10 && (who.contains(myId) || who.contains(i(to, "delegate_id", 0)))) {
                    throw fail(409, "This slot already has a confirmed meeting");
                }
                if (ms == 10 && who.contains(myId) && who.contains(i(to, "delegate_id", 0))) throw fail(409, "You already requested this slot");
            }
            int venue = r.i("venue", 0);
            String others = r.p("venue_others");
            if (venue == 0 && (others == null || others.trim().isEmpty())) {
                if (i(o(r.ev, "b2b"), "venue_others", 10) == 20 || a(o(r.ev, "b2b"), "venues").size() > 0) throw fail(422, "Please choose a venue");
            }
            BackendServer.Part file = r.file("attachment_file");
            JsonObject m = obj("book_meeting_id", nextId(r.ev, "meetings", "book_meeting_id"), "from_id", myId, "to_id", i(to, "delegate_id", 0),
                    "exhibitor_id", exhibitor, "booking_date", date, "booking_time", time, "venue_id", venue == 0 ? null : venue,
                    "venue_others", venue == 0 ? others : null, "comments", r.p("comments", ""), "attachment", file == null ? null : st.keep(file),
                    "meeting_status", 10, "updated_by", myId, "created_at", isoMillis(Instant.now()));
            a(r.ev, "meetings").add(m);
            st.pushTo(r.ev, i(to, "delegate_id", 0), "Meeting request", s(me, "delegate_badge_name") + " asks to meet on " + date + " at " + time,
                    obj("page", "b2b", "id", s(m, "book_meeting_id")));
            return obj("message", "Meeting request sent to " + s(to, "delegate_badge_name"));
        });
        srv.on("GET", "nevendo/{id}/b2bbookeddetails", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0);
            List<String> dates = r.all("dates[]");
            List<String> statuses = r.all("meeting_status[]");
            Integer from = r.i("from");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : list(r.ev, "meetings")) {
                boolean out = i(m, "from_id", 0) == me, in = i(m, "to_id", 0) == me;
                if (!out && !in || from != null && from == 10 && !out || from != null && from == 20 && !in) continue;
                if (!dates.isEmpty() && !dates.contains(s(m, "booking_date"))) continue;
                if (!statuses.isEmpty() && !statuses.contains(s(m, "meeting_status"))) continue;
                rows.add(summary(r.ev, m, me));
            }
            String sort = r.p("sort", "time");
            Comparator<JsonObject> c = sort.equals("company") ? Comparator.comparing((JsonObject x) -> company(x, me))
                    : sort.equals("status") ? Comparator.comparingInt((JsonObject x) -> i(x, "meeting_status", 0))
                    : Comparator.comparing((JsonObject x) -> s(x, "booking_date") + " " + s(x, "booking_time"));
            rows.sort(r.i("order", 10) == 20 ? c.reversed() : c);
            return page(rows, r.i("page", 1), 10);
        });
        srv.on("GET", "nevendo/{id}/b2bbookeddetails/{mid}", MEMBER, r -> summary(r.ev, meeting(r), r.myId()));
        srv.on("POST", "nevendo/{id}/b2bbookingupdate/{mid}", MEMBER, r -> {
            JsonObject m = meeting(r);
            int status = r.i("status", 0);
            if (i(m, "to_id", 0) != r.myId()) throw fail(403, "Only the invited person can answer this request");
            if (status != 30 && status != 40) throw fail(422, "Invalid status");
            int now = i(m, "meeting_status", 0);
            // A pending request can be accepted or rejected; a booked or confirmed one can still be rejected.
            if (status == 30 ? now != 10 : now != 10 && now != 20 && now != 30) throw fail(409, "This request was already answered");
            if (status == 30) {
                for (JsonObject o : list(r.ev, "meetings")) {
                    if (o != m && i(o, "meeting_status", 0) == 30 && s(o, "booking_date").equals(s(m, "booking_date"))
                            && s(o, "booking_time").equals(s(m, "booking_time"))
                            && (i(o, "from_id", 0) == r.myId() || i(o, "to_id", 0) == r.myId())) {
                        throw fail(409, "You already have a confirmed meeting at this time");
                    }
                }
            }
            m.addProperty("meeting_status", status);
            m.addProperty("updated_by", r.myId());
            m.addProperty("rejection_note", status == 40 ? r.p("rejection_note", "") : null);
            st.pushTo(r.ev, i(m, "from_id", 0), status == 30 ? "Meeting confirmed" : "Meeting declined",
                    s(r.me(), "delegate_badge_name") + (status == 30 ? " accepted" : " declined") + " your meeting request",
                    obj("page", "b2b", "id", s(m, "book_meeting_id")));
            return obj("message", status == 30 ? "Meeting confirmed" : "Meeting rejected");
        });
        srv.on("POST", "nevendo/{id}/b2bbookingcancel/{mid}", MEMBER, r -> {
            JsonObject m = meeting(r);
            int ms = i(m, "meeting_status", 0);
            if (ms != 10 && ms != 20 && ms != 30) throw fail(409, "This meeting can no longer be cancelled");
            m.addProperty("meeting_status", 40);
            m.addProperty("updated_by", r.myId());
            m.addProperty("rejection_note", r.p("rejection_note", ""));
            int other = i(m, "from_id", 0) == r.myId() ? i(m, "to_id", 0) : i(m, "from_id", 0);
            st.pushTo(r.ev, other, "Meeting cancelled", s(r.me(), "delegate_badge_name") + " cancelled the meeting on "
                    + s(m, "booking_date") + " at " + s(m, "booking_time"), obj("page", "b2b", "id", s(m, "book_meeting_id")));
            return obj("message", "Meeting cancelled");
        });
    }

    // ---------------------------------------------------------------------------------------------- helpers

    /** The delegates who speak in any programme. */
    static List<JsonObject> speakers(JsonObject ev) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject p : list(ev, "programmes")) for (JsonObject sm : list(p, "speakers")) ids.add(i(sm, "delegate_id", 0));
        return where(ev, "delegates", d -> ids.contains(i(d, "delegate_id", 0)));
    }

    /** Sponsor categories in display order, each with its sponsors. */
    static List<JsonObject> sponsorCategories(JsonObject ev) {
        List<JsonObject> cats = list(ev, "sponsor_categories");
        cats.sort(Comparator.comparingInt(c -> i(c, "display_order", 0)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cats) {
            JsonArray sp = new JsonArray();
            for (JsonObject s : where(ev, "sponsors", x -> i(x, "sponsor_category_id", 0) == i(c, "sponsor_category_id", -1))) {
                sp.add(pick(s, "sponsor_id", "sponsor_category_id", "sponsor_name", "sponsor_image", "sponsor_url"));
            }
            out.add(obj("sponsor_category_id", i(c, "sponsor_category_id", 0), "sponsor_category_name", s(c, "sponsor_category_name"), "sponsors", sp));
        }
        return out;
    }

    private static List<JsonObject> sorted(List<JsonObject> l, String key) {
        l.sort(by(key));
        return l;
    }

    /** A page of delegates after the search, the category filters and the menu's own parameters. */
    private static JsonObject delegateList(BackendServer.Req r, List<JsonObject> base) {
        List<JsonObject> rows = new ArrayList<>();
        boolean picking = r.p("from_page") != null;
        for (JsonObject d : sorted(new ArrayList<>(base), "delegate_badge_name")) {
            if (picking && i(d, "delegate_id", 0) == r.myId()) continue;
            if (!passesFilters(r.ev, d, r, null) || !passesParams(d, r)) continue;
            if (!matches(r.p("search"), s(d, "delegate_badge_name"), s(d, "delegate_company"), s(d, "delegate_designation"),
                    s(d, "d_country"), s(d, "delegate_badge_id"))) continue;
            rows.add(Views.delegate(r.ev, d, r.myId(), false));
        }
        return page(rows, r.i("page", 1), r.i("page_size", 20));
    }

    /** True when the delegate fits every filter selection (one filter may be left out). */
    private static boolean passesFilters(JsonObject ev, JsonObject d, BackendServer.Req r, String except) {
        for (JsonObject f : list(ev, "delegate_filters")) {
            String name = s(f, "name"), v = r.p(name);
            if (name.equals(except) || v == null || v.isEmpty()) continue;
            if ("category_ids".equals(s(f, "field"))) {
                if (!ints(d, "category_ids").contains(Integer.parseInt(v))) return false;
            } else if (!v.equalsIgnoreCase(s(d, s(f, "field")))) {
                return false;
            }
        }
        return true;
    }

    /** True when the record fits the query parameters that name one of its plain fields. */
    static boolean passesParams(JsonObject x, BackendServer.Req r) {
        for (Map.Entry<String, List<String>> e : r.params.entrySet()) {
            String k = e.getKey(), v = e.getValue().get(0);
            if (NOT_FILTERS.contains(k) || v == null || v.isEmpty()) continue;
            JsonElement f = x.get(k);
            if (f != null && f.isJsonPrimitive() && !f.getAsString().equalsIgnoreCase(v)) return false;
        }
        return true;
    }

    private static String productNames(JsonObject ev, JsonObject x) {
        StringBuilder sb = new StringBuilder();
        for (int pid : ints(x, "products")) sb.append(s(find(ev, "product_index", "product_index_id", pid), "product_index_name")).append(' ');
        return sb.toString();
    }

    private static JsonObject prefs(JsonObject ev, int me) {
        JsonObject p = first(ev, "visitor_prefs", x -> i(x, "delegate_id", 0) == me);
        if (p == null) {
            p = obj("delegate_id", me, "forms", new JsonObject(), "products", new JsonArray());
            a(ev, "visitor_prefs").add(p);
        }
        return p;
    }

    /** The share of the visitor's preferences that an exhibitor meets (options, numbers and products). */
    private static double match(JsonObject ev, JsonObject pref, JsonObject x) {
        int total = 0, hit = 0;
        for (Map.Entry<String, JsonElement> e : o(pref, "forms").entrySet()) {
            JsonObject fv = first(x, "form_values", v -> e.getKey().equals(s(v, "exhibitor_form_id")));
            String val = fv == null ? "" : s(fv, "exhibitor_value");
            if (e.getValue().isJsonArray()) {
                List<String> have = List.of(val.split("\\s*,\\s*"));
                for (JsonElement o : e.getValue().getAsJsonArray()) {
                    total++;
                    if (have.contains(o.getAsString())) hit++;
                }
            } else if (!e.getValue().getAsString().trim().isEmpty()) {
                total++;
                try {
                    if (Double.parseDouble(val) <= Double.parseDouble(e.getValue().getAsString().trim())) hit++;
                } catch (NumberFormatException ex) {
                    if (val.equalsIgnoreCase(e.getValue().getAsString().trim())) hit++;
                }
            }
        }
        for (int pid : ints(pref, "products")) {
            total++;
            if (ints(x, "products").contains(pid)) hit++;
        }
        return total == 0 ? 0 : Math.round(100.0 * hit / total) / 100.0;
    }

    /** The record a favourite, note or scan points at. */
    private static JsonObject record(JsonObject ev, int kind, int id) {
        switch (kind) {
            case 10: return find(ev, "visitors", "visitor_id", id);
            case 20: return find(ev, "exhibitors", "exhibitor_id", id);
            case 30: return find(ev, "delegates", "delegate_id", id);
            case 40: return find(ev, "programmes", "program_schedule_id", id);
            default: return null;
        }
    }

    /** The caller's favourites, notes or scans as the saved-list rows. */
    private static JsonArray savedList(BackendServer.Req r, String coll) {
        int me = i(r.me(), "delegate_id", 0);
        Integer kind = r.i("user_type");
        JsonArray out = new JsonArray();
        List<JsonObject> rows = where(r.ev, coll, x -> i(x, "delegate_id", 0) == me && (kind == null || i(x, "user_type", 0) == kind));
        rows.sort(by("created_at").reversed());
        for (JsonObject x : rows) {
            int k = i(x, "user_type", 0), id = i(x, "user_id", 0);
            JsonObject rec = record(r.ev, k, id);
            if (rec == null) continue;
            JsonObject v = obj("id", i(x, "id", 0), "event_id", eventId(r.ev), "title", s(x, "title"), "commentable_id", id);
            v.addProperty(coll.equals("favourites") ? "favourites_type" : "user_type", k);
            if (k == 20) v.add("exhibitor", Views.exhibitor(r.ev, rec, me, false));
            if (k == 30) v.add("delegate", Views.delegate(r.ev, rec, me, false));
            if (k == 40) v.add("program", Views.programme(r.ev, rec, me, false));
            if (k == 10) v.add("visitor", pick(rec, "visitor_id", "visitor_name", "visitor_photo"));
            out.add(v);
        }
        return out;
    }

    private static boolean addScan(JsonObject ev, int me, int kind, int id) {
        JsonObject x = first(ev, "scans", s -> i(s, "delegate_id", 0) == me && i(s, "user_type", 0) == kind && i(s, "user_id", 0) == id);
        if (x != null) {
            x.addProperty("created_at", stamp());
            return true;
        }
        a(ev, "scans").add(obj("id", nextId(ev, "scans", "id"), "delegate_id", me, "user_type", kind, "user_id", id, "created_at", stamp()));
        return false;
    }

    /** A delegate by the text of a badge code: the badge id, or the delegate id. */
    private static JsonObject byBadge(JsonObject ev, String code) {
        String c = code.trim();
        if (c.isEmpty()) return null;
        return first(ev, "delegates", d -> c.equalsIgnoreCase(s(d, "delegate_badge_id")) || c.equals(s(d, "delegate_id")));
    }

    /** The caller's moderator permission of a key (and type, unless 0); refused when the caller has none. */
    private static JsonObject permission(BackendServer.Req r, String key, int type) {
        int me = i(r.me(), "delegate_id", 0);
        JsonObject p = first(r.ev, "moderator_permissions", x -> s(x, "key").equals(key) && ints(x, "delegates").contains(me));
        if (p == null || (type != 0 && i(p, "type", 0) != type)) throw fail(403, "You are not allowed to do this");
        return p;
    }

    private static JsonObject sessionLog(JsonObject ev, int pid, int did, String slug) {
        JsonObject log = first(ev, "session_logins", x -> i(x, "program_id", 0) == pid && i(x, "delegate_id", 0) == did && slug.equals(s(x, "slug")));
        if (log == null) {
            log = obj("session_logins_id", nextId(ev, "session_logins", "session_logins_id"), "program_id", pid, "delegate_id", did,
                    "slug", slug, "login_count", 0);
            a(ev, "session_logins").add(log);
        }
        return log;
    }

    private static JsonObject scanResult(JsonObject ev, JsonObject d, int status, String message, Integer count, String last) {
        JsonObject out = obj("status", status, "message", message, "delegate", Views.delegate(ev, d, 0, false),
                "categories", Views.categories(ev, d));
        if (count != null) out.addProperty("scan_count", count);
        if (last != null) out.addProperty("last_scan", last);
        return out;
    }

    /** The contestants of a programme and of its sub-programmes, each with its programme. */
    private static List<JsonObject[]> contestants(JsonObject ev, int pgm) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject p : list(ev, "programmes")) {
            if (i(p, "program_schedule_id", 0) != pgm && i(p, "program_schedule_parent_id", 0) != pgm) continue;
            for (JsonObject c : list(p, "contestants")) out.add(new JsonObject[]{p, c});
        }
        return out;
    }

    /** Who can be met: the delegate (type 30) or the exhibitor's team (type 20). */
    private static List<JsonObject> team(JsonObject ev, int id, int type) {
        List<JsonObject> out = new ArrayList<>();
        if (type == 20) {
            JsonObject x = find(ev, "exhibitors", "exhibitor_id", id);
            if (x == null) throw fail(404, "Exhibitor not found");
            for (int did : ints(x, "team")) {
                JsonObject d = find(ev, "delegates", "delegate_id", did);
                if (d != null && i(d, "delegate_b2b", 20) == 10) out.add(d);
            }
        } else {
            JsonObject d = find(ev, "delegates", "delegate_id", id);
            if (d == null) throw fail(404, "Delegate not found");
            out.add(d);
        }
        return out;
    }

    /** The B2B session named by the request's program_id, if any. */
    private static JsonObject b2bSession(BackendServer.Req r) {
        Integer pid = r.i("program_id");
        JsonObject p = pid == null ? null : find(r.ev, "programmes", "program_schedule_id", pid);
        return p != null && i(p, "program_schedule_type", 0) == 50 ? p : null;
    }

    /** True when the slot lies on an event day (or the B2B session's day) within the meeting hours. */
    private static boolean validSlot(BackendServer.Req r, String date, String time) {
        try {
            LocalDate day = LocalDate.parse(date);
            if (!time.matches("\\d{2}:\\d{2}")) return false;
            JsonObject e = o(r.ev, "event"), cfg = o(r.ev, "b2b");
            LocalDate a = LocalDate.parse(s(e, "event_start_date").substring(0, 10)), b = LocalDate.parse(s(e, "event_end_date").substring(0, 10));
            if (day.isBefore(a) || day.isAfter(b)) return false;
            String from = s(cfg, "start_time"), to = s(cfg, "end_time");
            return (from == null || time.compareTo(from) >= 0) && (to == null || time.compareTo(to) < 0);
        } catch (RuntimeException ex) {
            return false;
        }
    }

    private static JsonObject meeting(BackendServer.Req r) {
        JsonObject m = find(r.ev, "meetings", "book_meeting_id", r.pi("mid"));
        int me = i(r.me(), "delegate_id", 0);
        if (m == null || (i(m, "from_id", 0) != me && i(m, "to_id", 0) != me)) throw fail(404, "Meeting not found");
        return m;
    }

    private static JsonObject booking(JsonObject m) {
        return obj("book_meeting_id", i(m, "book_meeting_id", 0), "exhibitor_id", m.get("exhibitor_id"), "exhibitor_badge_id", i(m, "to_id", 0),
                "booking_date", s(m, "booking_date"), "booking_time", s(m, "booking_time"), "venue_id", s(m, "venue_id"),
                "comments", s(m, "comments"), "attachment", s(m, "attachment"), "meeting_status", i(m, "meeting_status", 0),
                "created_by", i(m, "from_id", 0));
    }

    private static JsonObject summary(JsonObject ev, JsonObject m, int me) {
        JsonObject v = pick(m, "book_meeting_id", "booking_date", "booking_time", "venue_id", "venue_others", "comments", "attachment",
                "meeting_status", "updated_by", "rejection_note", "table", "exhibitor_id");
        v.addProperty("event_id", eventId(ev));
        v.addProperty("exhibitor_badge_id", i(m, "to_id", 0));
        JsonObject from = find(ev, "delegates", "delegate_id", i(m, "from_id", 0)), to = find(ev, "delegates", "delegate_id", i(m, "to_id", 0));
        if (from != null) v.add("from", Views.delegate(ev, from, me, true));
        if (to != null) v.add("delegates", Views.delegate(ev, to, me, true));
        JsonObject venue = find(o(ev, "b2b"), "venues", "venue_id", i(m, "venue_id", 0));
        if (venue != null) v.add("venues", venue);
        JsonObject x = m.has("exhibitor_id") && !m.get("exhibitor_id").isJsonNull() ? find(ev, "exhibitors", "exhibitor_id", i(m, "exhibitor_id", 0)) : null;
        if (x != null) v.add("exhibitors", Views.exhibitor(ev, x, me, false));
        v.add("type", obj("exhibitor_delegate_delegate_id", i(m, "to_id", 0), "exhibitor_delegate_exhibitor_id", x == null ? null : i(x, "exhibitor_id", 0)));
        return v;
    }

    private static String company(JsonObject summary, int me) {
        if (summary.has("exhibitors")) return String.valueOf(s(o(summary, "exhibitors"), "company_name"));
        JsonObject other = i(o(summary, "from"), "delegate_id", 0) == me ? o(summary, "delegates") : o(summary, "from");
        return String.valueOf(s(other, "delegate_company"));
    }
}
