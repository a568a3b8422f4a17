/*
 * Stands in for the real event backend's record views: how a delegate, an exhibitor, a programme or an event
 * of the data file is shown to a given caller (the fields the app reads, with the caller's favourites,
 * ratings and privacy settings applied).
 */
package com.gardera.nevendo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.gardera.nevendo.backend.Store.*;

final class Views {
    private Views() {
    }

    static final String[] EVENT_LIST_FIELDS = {"event_id", "event_logo", "event_name", "event_short_name", "event_start_date",
            "event_end_date", "event_unique", "registration_enable", "registration_button_text", "guest_enable", "guest_button_text"};

    /** An event as the event list shows it (mobilesettings holds only plain values there). */
    static JsonObject eventSwitching(JsonObject ev) {
        JsonObject e = o(ev, "event");
        JsonObject out = pick(e, EVENT_LIST_FIELDS);
        JsonObject ms = new JsonObject();
        for (String k : o(e, "mobilesettings").keySet()) {
            JsonElement v = o(e, "mobilesettings").get(k);
            if (v.isJsonPrimitive()) ms.add(k, v);
        }
        out.add("mobilesettings", ms);
        return out;
    }

    // ------------------------------------------------------------------------------------------- delegates

    /** The settings (allow_chat, allow_b2b, ...) a delegate has through its categories and its own list. */
    static JsonArray categorySettings(JsonObject ev, JsonObject d) {
        Set<String> out = new LinkedHashSet<>();
        for (int cid : ints(d, "category_ids")) {
            JsonObject c = find(ev, "categories", "delegate_category_id", cid);
            if (c != null) out.addAll(strings(c, "settings"));
        }
        out.addAll(strings(d, "settings"));
        JsonArray a = new JsonArray();
        out.forEach(a::add);
        return a;
    }

    static JsonArray categories(JsonObject ev, JsonObject d) {
        JsonArray a = new JsonArray();
        for (int cid : ints(d, "category_ids")) {
            JsonObject c = find(ev, "categories", "delegate_category_id", cid);
            if (c == null) continue;
            JsonObject v = pick(c, "delegate_category_badgename", "delegate_category_font_color", "delegate_category_badge_color");
            v.addProperty("delegate_category_id", String.valueOf(cid));
            a.add(v);
        }
        return a;
    }

    /** The favourite flag (10 yes, 20 no) of a record for the caller; kind 10 visitor, 20 exhibitor, 30 delegate, 40 programme. */
    static int favourite(JsonObject ev, int viewer, int kind, int id) {
        if (viewer == 0) return 20;
        for (JsonObject f : list(ev, "favourites")) {
            if (i(f, "delegate_id", 0) == viewer && i(f, "user_type", 0) == kind && i(f, "user_id", 0) == id) return 10;
        }
        return 20;
    }

    /** A delegate as a list row, or (full) as a profile; phone and email only when shared or for oneself. */
    static JsonObject delegate(JsonObject ev, JsonObject d, int viewer, boolean full) {
        JsonObject v = pick(d, "delegate_id", "delegate_badge_name", "delegate_designation", "delegate_company",
                "delegate_photo", "d_country", "delegate_b2b", "delegate_chat_allow", "delegate_chat_token", "delegate_showinfo");
        v.addProperty("thumbnail", s(d, "thumbnail") != null ? s(d, "thumbnail") : s(d, "delegate_photo"));
        v.add("category_settings", categorySettings(ev, d));
        if (full) {
            boolean self = i(d, "delegate_id", 0) == viewer;
            v = merge(v, pick(d, "delegate_badge_id", "delegate_bio", "delegate_company_bio", "delegate_country_code"));
            if (self || i(d, "delegate_showinfo", 20) == 10) v = merge(v, pick(d, "delegate_email", "delegate_phone"));
            v.add("categories", categories(ev, d));
            v.addProperty("favourite", favourite(ev, viewer, 30, i(d, "delegate_id", 0)));
            v.addProperty("posts_count", where(ev, "posts", p -> i(p, "post_create_user", 0) == i(d, "delegate_id", -1)).size());
        }
        return v;
    }

    static JsonObject delegate(JsonObject ev, int id, int viewer, boolean full) {
        JsonObject d = find(ev, "delegates", "delegate_id", id);
        return d == null ? null : delegate(ev, d, viewer, full);
    }

    private static JsonObject merge(JsonObject a, JsonObject b) {
        for (String k : b.keySet()) a.add(k, b.get(k));
        return a;
    }

    // ------------------------------------------------------------------------------------------- exhibitors

    static JsonObject exhibitor(JsonObject ev, JsonObject x, int viewer, boolean full) {
        JsonObject v = pick(x, "exhibitor_id", "company_name", "company_logo", "address", "country", "booth_numbers");
        v.addProperty("company_logo_thumb", s(x, "company_logo_thumb") != null ? s(x, "company_logo_thumb") : s(x, "company_logo"));
        if (full) {
            v = merge(v, omit(x, "team", "form_values", "products"));
            JsonArray team = new JsonArray();
            for (int id : ints(x, "team")) {
                JsonObject d = delegate(ev, id, viewer, false);
                if (d != null) team.add(d);
            }
            v.add("delegates", team);
            JsonArray products = new JsonArray();
            for (int pid : ints(x, "products")) {
                JsonObject p = find(ev, "product_index", "product_index_id", pid);
                if (p != null) products.add(p);
            }
            v.add("product_index", products);
            v.addProperty("favourite", favourite(ev, viewer, 20, i(x, "exhibitor_id", 0)));
        }
        return v;
    }

    // ------------------------------------------------------------------------------------------- programmes

    static JsonObject venue(JsonObject ev, int id) {
        JsonObject v = find(ev, "venues", "venue_id", id);
        return v == null ? null : v.deepCopy();
    }

    static List<JsonObject> children(JsonObject ev, int parent) {
        List<JsonObject> out = where(ev, "programmes", p -> i(p, "program_schedule_parent_id", 0) == parent);
        out.sort(java.util.Comparator.comparingInt((JsonObject p) -> i(p, "program_schedule_order", 0))
                .thenComparing(by("program_schedule_start")));
        return out;
    }

    /** The average rating of a speaker in a (sub-)programme and the caller's own rating. */
    private static JsonObject speaker(JsonObject ev, JsonObject sm, int programId, int viewer) {
        int did = i(sm, "delegate_id", 0);
        JsonObject v = pick(sm, "speaker_ppt");
        JsonObject d = find(ev, "delegates", "delegate_id", did);
        if (d != null) {
            JsonObject dv = delegate(ev, d, viewer, false);
            dv.add("delegate_badge_id", d.get("delegate_badge_id"));
            v.add("delegate", dv);
        }
        double sum = 0;
        int n = 0;
        Double mine = null;
        for (JsonObject r : list(ev, "session_ratings")) {
            if (i(r, "program_id", 0) != programId || i(r, "speaker_id", 0) != did) continue;
            sum += d(r, "rating", 0);
            n++;
            if (i(r, "delegate_id", 0) == viewer) mine = d(r, "rating", 0);
        }
        v.add("rating", obj("session_ratings_ratingcount", n == 0 ? null : Math.round(sum / n * 10) / 10.0));
        if (mine != null) v.addProperty("rating_value", mine);
        return v;
    }

    /** A programme as the schedule lists it; with detail, its sub-programmes (and the judge's scoring data). */
    static JsonObject programme(JsonObject ev, JsonObject p, int viewer, boolean detail) {
        int id = i(p, "program_schedule_id", 0);
        JsonObject v = omit(p, "speakers", "sub_categories", "contestants", "judges", "allowed_categories");
        JsonObject venue = venue(ev, i(p, "program_schedule_venue_id", 0));
        if (venue != null) v.add("venue", venue);
        v.addProperty("favourite", favourite(ev, viewer, 40, id));
        JsonArray sp = new JsonArray();
        for (JsonObject sm : list(p, "speakers")) sp.add(speaker(ev, sm, id, viewer));
        v.add("speakers", sp);
        // For a judge: 10 when the caller judges it (or a sub-programme), and 20 when all of those are submitted.
        List<JsonObject> judged = new java.util.ArrayList<>();
        for (JsonObject c : children(ev, id)) if (first(c, "judges", j -> i(j, "judge_id", 0) == viewer) != null) judged.add(c);
        if (first(p, "judges", j -> i(j, "judge_id", 0) == viewer) != null) judged.add(p);
        v.addProperty("judge", judged.isEmpty() ? 20 : 10);
        boolean allDone = !judged.isEmpty();
        for (JsonObject c : judged) allDone &= submitted(ev, viewer, i(c, "program_schedule_id", 0));
        v.addProperty("submit_status", allDone ? 20 : 10);
        if (!detail) return v;
        JsonArray subs = new JsonArray(), scoring = new JsonArray();
        for (JsonObject c : children(ev, id)) {
            subs.add(programme(ev, c, viewer, false));
            JsonObject sv = programme(ev, c, viewer, false);
            JsonObject jm = first(c, "judges", j -> i(j, "judge_id", 0) == viewer);
            if (jm != null) {
                sv.add("judges", obj("judge_programs_id", i(jm, "judge_programs_id", 0), "judge_programs_program_id",
                        i(c, "program_schedule_id", 0), "judge_programs_judge_id", viewer, "questions", jm.get("questions")));
            }
            JsonObject cat = o(c, "sub_categories");
            if (cat.size() > 0) sv.add("sub_categories", cat.deepCopy());
            // The contest's contestants are scored in every round (the app keeps them by the main programme), then the round's own.
            JsonArray cl = new JsonArray();
            for (JsonObject cs : list(p, "contestants")) cl.add(contestant(ev, p, cs));
            for (JsonObject cs : list(c, "contestants")) cl.add(contestant(ev, c, cs));
            sv.add("contestant_list", cl);
            sv.addProperty("submit_status", submitted(ev, viewer, i(c, "program_schedule_id", 0)) ? 20 : 10);
            scoring.add(sv);
        }
        v.add("sub_programmes_new", subs);
        v.add("sub_program", scoring);
        return v;
    }

    static boolean submitted(JsonObject ev, int judge, int programId) {
        return first(ev, "score_submits", x -> i(x, "delegate_id", 0) == judge && i(x, "program_id", 0) == programId) != null;
    }

    static JsonObject contestant(JsonObject ev, JsonObject program, JsonObject cs) {
        int pid = i(program, "program_schedule_id", 0);
        JsonObject out = obj("contestant_program_schedules_id", i(cs, "contestant_program_schedules_id", 0),
                "contestant_program_schedules_program_id", pid,
                "contestant_program_schedules_mainprogram_id", i(program, "program_schedule_parent_id", 0) == 0 ? pid : i(program, "program_schedule_parent_id", 0),
                "contestant_program_schedules_delegate_id", i(cs, "delegate_id", 0),
                "contestant_program_schedules_chest_no", s(cs, "chest_no"),
                "attendance", i(cs, "attendance", 0), "remark_note", s(cs, "remark_note"));
        JsonObject d = find(ev, "delegates", "delegate_id", i(cs, "delegate_id", 0));
        if (d != null) out.add("delegate", pick(d, "delegate_id", "delegate_badge_id", "delegate_badge_name", "delegate_company",
                "delegate_designation", "d_country", "delegate_photo"));
        if (d != null) o(out, "delegate").addProperty("thumbnail", s(d, "delegate_photo"));
        return out;
    }
}
