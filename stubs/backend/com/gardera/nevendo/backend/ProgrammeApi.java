/*
 * Stands in for the real event backend's programme endpoints: venues and the day's schedule (also the
 * moderator's allowed sessions and the sessions with an open poll or quiz), session details, questions to
 * speakers and their moderation, session switches, speaker ratings, polls, quizzes, the feedback form,
 * video bytes, abstracts and the judges' scores.
 */
package com.gardera.nevendo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.gardera.nevendo.backend.BackendServer.Auth.*;
import static com.gardera.nevendo.backend.Store.*;

final class ProgrammeApi {
    private ProgrammeApi() {
    }

    private static BackendServer.Fail fail(int status, String message) {
        return new BackendServer.Fail(status, message);
    }

    /** The switches a moderator can open and close on a session, with their labels. */
    private static final Map<String, String> SWITCHES = new LinkedHashMap<>();

    static {
        SWITCHES.put("program_schedule_question", "Questions");
        SWITCHES.put("program_schedule_rating_open", "Rating");
        SWITCHES.put("program_schedule_poll_open", "Poll");
        SWITCHES.put("program_schedule_quiz_open", "Quiz");
    }

    static void register(BackendServer srv) {
        Store st = srv.store;

        srv.on("GET", "nevendo/{id}/venues", GUEST, r -> {
            String date = r.p("date", "");
            JsonArray out = new JsonArray();
            for (JsonObject v : list(r.ev, "venues")) {
                boolean used = date.isEmpty() || !where(r.ev, "programmes", p -> date.equals(s(p, "program_schedule_date"))
                        && i(p, "program_schedule_venue_id", 0) == i(v, "venue_id", -1)).isEmpty();
                if (used) out.add(v);
            }
            return out;
        });
        srv.on("GET", "nevendo/{id}/programmes", GUEST, r -> schedule(r, p -> passes(r, p)));
        srv.on("POST", "nevendo/{id}/allowedsessions", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0);
            String key = r.p("key", "");
            JsonObject perm = first(r.ev, "moderator_permissions", x -> key.equals(s(x, "key")) && ints(x, "delegates").contains(me));
            if (perm == null || (r.i("type") != null && i(perm, "type", 0) != r.i("type", 0))) throw fail(403, "You are not allowed to do this");
            List<Integer> allowed = ints(perm, "programmes");
            return schedule(r, p -> passes(r, p) && (allowed.isEmpty() || allowed.contains(i(p, "program_schedule_id", 0))));
        });
        srv.on("GET", "nevendo/{eventId}/sessionopenlist", GUEST, r -> {
            String flag = r.p("type", "");
            if (!SWITCHES.containsKey(flag)) throw fail(422, "Unknown list");
            JsonArray out = new JsonArray();
            for (JsonObject p : byStart(Views.children(r.ev, 0))) {
                if (i(p, flag, 20) == 10) out.add(Views.programme(r.ev, p, r.myId(), false));
            }
            return out;
        });
        srv.on("GET", "nevendo/{id}/programmes/{pid}", GUEST, r -> Views.programme(r.ev, programme(r, "pid"), r.myId(), true));

        // Questions to speakers and their moderation (show status 10 listed, 20 on screen, 30 hidden).
        srv.on("POST", "nevendo/{eventId}/program/{pid}/sessionquery", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0);
            JsonObject main = programme(r, "pid");
            if (i(main, "program_schedule_question", 20) != 10) throw fail(403, "Questions are closed for this session");
            JsonObject sub = find(r.ev, "programmes", "program_schedule_id", r.i("subprogram_id", 0));
            JsonObject target = sub != null && i(sub, "program_schedule_parent_id", 0) == i(main, "program_schedule_id", 0) ? sub : main;
            String note = r.p("note", "").trim();
            if (note.isEmpty()) throw fail(422, "Please type your question");
            int speaker = r.i("speaker_id", 0);
            if (speaker != 0 && first(target, "speakers", x -> i(x, "delegate_id", 0) == speaker) == null) throw fail(422, "Please choose a speaker of this session");
            addQuestion(r.ev, target, me, speaker, note, r.i("show_status", 10));
            JsonArray mine = new JsonArray();
            for (JsonObject q : questions(r.ev, i(main, "program_schedule_id", 0))) {
                if (i(q, "author_id", 0) == me) mine.add(question(r.ev, q));
            }
            return mine;
        });
        srv.on("GET", "nevendo/{id}/program/{pid}/questions", MEMBER, r -> {
            JsonObject main = moderated(r);
            int lastId = r.i("last_id", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : questions(r.ev, i(main, "program_schedule_id", 0))) {
                if (i(q, "program_queries_show_status", 10) != 30 && i(q, "program_queries_id", 0) > lastId) rows.add(question(r.ev, q));
            }
            return questionPage(rows);
        });
        srv.on("GET", "nevendo/{id}/program/{pid}/questions_unhideall", MEMBER, r -> {
            JsonObject main = moderated(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : questions(r.ev, i(main, "program_schedule_id", 0))) {
                if (i(q, "program_queries_show_status", 10) == 30) q.addProperty("program_queries_show_status", 10);
                rows.add(question(r.ev, q));
            }
            return questionPage(rows);
        });
        srv.on("POST", "nevendo/{id}/program/{pid}/questions/{qid}", MEMBER, r -> {
            JsonObject main = moderated(r);
            List<JsonObject> all = questions(r.ev, i(main, "program_schedule_id", 0));
            JsonObject q = null;
            for (JsonObject x : all) if (i(x, "program_queries_id", 0) == r.pi("qid")) q = x;
            if (q == null) throw fail(404, "Question not found");
            switch (r.i("show_status", 0)) {
                case 10: show(all, q); break;
                case 20: q.addProperty("program_queries_show_status", 30); break;
                case 30:
                    int max = 0;
                    for (JsonObject x : all) max = Math.max(max, i(x, "program_queries_pin_order", 0));
                    q.addProperty("program_queries_pin_order", max + 1);
                    break;
                case 40: q.addProperty("program_queries_pin_order", 0); break;
                default: throw fail(422, "Invalid status");
            }
            return question(r.ev, q);
        });
        srv.on("GET", "nevendo/{id}/program/{pid}/questions_shownext", MEMBER, r -> {
            JsonObject main = moderated(r);
            List<JsonObject> all = questions(r.ev, i(main, "program_schedule_id", 0));
            int current = 0;
            for (JsonObject x : all) if (i(x, "program_queries_show_status", 10) == 20) current = i(x, "program_queries_id", 0);
            for (JsonObject x : all) {
                if (i(x, "program_queries_id", 0) > current && i(x, "program_queries_show_status", 10) == 10) {
                    show(all, x);
                    return question(r.ev, x);
                }
            }
            throw fail(404, "No more questions");
        });
        srv.on("GET", "nevendo/{id}/sessionlist/{pid}", MEMBER, r -> switches(r.ev, moderated(r)));
        srv.on("POST", "nevendo/{id}/sessionlist/{pid}", MEMBER, r -> {
            JsonObject p = moderated(r);
            String key = r.p("key", "");
            int value = r.i("value", 0);
            if (!SWITCHES.containsKey(key)) throw fail(422, "Unknown setting");
            if (value != 10 && value != 20) throw fail(422, "Invalid value");
            p.addProperty(key, value);
            return switches(r.ev, p);
        });

        // Ratings, polls and quizzes.
        srv.on("POST", "nevendo/{id}/sessionrating/{pid}", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0);
            JsonObject p = programme(r, "pid");
            JsonObject main = i(p, "program_schedule_parent_id", 0) == 0 ? p : find(r.ev, "programmes", "program_schedule_id", i(p, "program_schedule_parent_id", 0));
            if (i(main, "program_schedule_rating_open", 20) != 10) throw fail(403, "Rating is closed for this session");
            int n = 0;
            for (int k = 0; r.p("speakerid[" + k + "]") != null; k++, n++) {
                int speaker = r.i("speakerid[" + k + "]", 0);
                double rating = Double.parseDouble(r.p("rating[" + k + "]", "0"));
                if (first(p, "speakers", x -> i(x, "delegate_id", 0) == speaker) == null) throw fail(422, "Not a speaker of this session");
                if (rating < 0 || rating > 5) throw fail(422, "Ratings go from 0 to 5");
                JsonObject old = first(r.ev, "session_ratings", x -> i(x, "delegate_id", 0) == me && i(x, "program_id", 0) == i(p, "program_schedule_id", 0)
                        && i(x, "speaker_id", 0) == speaker);
                if (old != null) a(r.ev, "session_ratings").remove(old);
                a(r.ev, "session_ratings").add(obj("delegate_id", me, "program_id", i(p, "program_schedule_id", 0), "speaker_id", speaker, "rating", rating));
            }
            if (n == 0) throw fail(422, "Nothing to rate");
            return obj("message", "Thank you for rating");
        });
        srv.on("GET", "nevendo/{id}/sessionpoll/{pid}", GUEST, r -> {
            int pid = i(programme(r, "pid"), "program_schedule_id", 0);
            JsonArray polls = new JsonArray();
            for (JsonObject pl : where(r.ev, "polls", x -> i(x, "program_id", 0) == pid && i(x, "poll_status", 10) == 10)) {
                JsonObject v = pl.deepCopy();
                if (s(pl, "poll_end_time") != null) v.addProperty("poll_end_time", isoMicros(instant(s(pl, "poll_end_time"))));
                JsonObject ans = first(r.ev, "poll_answers", x -> i(x, "delegate_id", 0) == r.myId() && i(x, "event_poll_group_id", 0) == i(pl, "event_poll_group_id", -1));
                if (ans != null && r.myId() != 0) v.add("answers", obj("event_poll_answers_id", i(ans, "id", 0), "event_poll_answers_userid", r.myId(),
                        "event_poll_answers_questionid", i(pl, "event_poll_group_id", 0), "event_poll_answers_answerid", i(ans, "option_id", 0)));
                polls.add(v);
            }
            return obj("poll", polls, "edit", 20, "current_time", isoMicros(Instant.now()));
        });
        srv.on("POST", "nevendo/{id}/sessionpoll/{pid}", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0), pid = i(programme(r, "pid"), "program_schedule_id", 0);
            JsonObject pl = first(r.ev, "polls", x -> i(x, "event_poll_group_id", 0) == r.i("question_id", -1) && i(x, "program_id", 0) == pid);
            if (pl == null || i(pl, "poll_status", 10) != 10) throw fail(404, "Poll not found");
            if (first(pl, "options", o -> i(o, "event_poll_option_id", 0) == r.i("answer_id", -1)) == null) throw fail(422, "Please select an option");
            Instant end = instant(s(pl, "poll_end_time"));
            if (end != null && Instant.now().isAfter(end)) throw fail(422, "This poll has ended");
            if (first(r.ev, "poll_answers", x -> i(x, "delegate_id", 0) == me && i(x, "event_poll_group_id", 0) == i(pl, "event_poll_group_id", -1)) != null) {
                throw fail(409, "You have already answered");
            }
            a(r.ev, "poll_answers").add(obj("id", nextId(r.ev, "poll_answers", "id"), "delegate_id", me,
                    "event_poll_group_id", i(pl, "event_poll_group_id", 0), "option_id", r.i("answer_id", 0), "created_at", stamp()));
            JsonObject counts = new JsonObject();
            for (JsonObject o : list(pl, "options")) {
                counts.addProperty(s(o, "event_poll_option_id"), where(r.ev, "poll_answers", x -> i(x, "event_poll_group_id", 0)
                        == i(pl, "event_poll_group_id", -1) && i(x, "option_id", 0) == i(o, "event_poll_option_id", -1)).size());
            }
            return obj("message", "Thank you for voting", "results", counts);
        });
        srv.on("GET", "nevendo/{id}/sessionquiz/{pid}", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0), pid = i(programme(r, "pid"), "program_schedule_id", 0);
            List<JsonObject> qs = where(r.ev, "quizzes", x -> i(x, "quiz_questions_program_id", 0) == pid
                    && first(r.ev, "quiz_answers", a -> i(a, "delegate_id", 0) == me && i(a, "quiz_questions_id", 0) == i(x, "quiz_questions_id", -1)) == null);
            qs.sort(Comparator.comparingInt(x -> i(x, "quiz_questions_no", 0)));
            JsonArray out = new JsonArray();
            for (JsonObject q : qs) {
                JsonObject v = q.deepCopy();
                if (s(q, "quiz_questions_end_time") != null) v.addProperty("quiz_questions_end_time", isoMicros(instant(s(q, "quiz_questions_end_time"))));
                JsonArray opts = new JsonArray();
                for (JsonObject o : list(q, "options")) opts.add(omit(o, "quiz_options_is_correct"));
                v.add("options", opts);
                out.add(v);
            }
            return obj("quiz", out, "current_time", isoMicros(Instant.now()));
        });
        srv.on("POST", "nevendo/{id}/sessionquiz/{pid}", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0), pid = i(programme(r, "pid"), "program_schedule_id", 0);
            JsonObject q = first(r.ev, "quizzes", x -> i(x, "quiz_questions_id", 0) == r.i("question_id", -1) && i(x, "quiz_questions_program_id", 0) == pid);
            if (q == null) throw fail(404, "Question not found");
            JsonObject opt = first(q, "options", o -> i(o, "quiz_options_id", 0) == r.i("answer_id", -1));
            if (opt == null) throw fail(422, "Please select an option");
            Instant end = instant(s(q, "quiz_questions_end_time"));
            if (end != null && Instant.now().isAfter(end)) throw fail(422, "Time is up for this quiz");
            if (first(r.ev, "quiz_answers", x -> i(x, "delegate_id", 0) == me && i(x, "quiz_questions_id", 0) == i(q, "quiz_questions_id", -1)) != null) {
                throw fail(409, "You have already answered");
            }
            boolean correct = i(opt, "quiz_options_is_correct", 20) == 10;
            a(r.ev, "quiz_answers").add(obj("delegate_id", me, "quiz_questions_id", i(q, "quiz_questions_id", 0), "option_id", i(opt, "quiz_options_id", 0),
                    "correct", correct, "created_at", stamp()));
            int score = where(r.ev, "quiz_answers", x -> i(x, "delegate_id", 0) == me && b(x, "correct")).size();
            return obj("message", "Answer saved", "score", score);
        });

        // The feedback form (values kept per delegate; edit 10 = can change, 20 = read only).
        srv.on("GET", "nevendo/{id}/feedback", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0);
            JsonArray forms = new JsonArray();
            boolean done = false;
            for (JsonObject f : feedbackForms(r)) {
                JsonObject v = omit(f, "form");
                JsonObject val = first(r.ev, "feedback_values", x -> i(x, "delegate_id", 0) == me && i(x, "feedback_id", 0) == i(f, "feedback_id", -1));
                if (val != null) {
                    done = true;
                    JsonArray multi = new JsonArray();
                    for (int o : ints(val, "options")) multi.add(obj("feedback_value_options_optionid", o));
                    v.add("feedback_values", obj("feedback_value_id", i(val, "id", 0), "visitor_id", me, "event_id", eventId(r.ev),
                            "feedback_id", i(f, "feedback_id", 0), "feedback_option_id", val.get("feedback_option_id"), "remarks", s(val, "remarks"),
                            "feedback_rating", val.get("feedback_rating"), "feedback_options_values", multi));
                }
                forms.add(v);
            }
            return obj("feedback", forms, "edit", done && i(o(r.ev, "event"), "feedback_edit", 20) != 10 ? 20 : 10);
        });
        srv.on("POST", "nevendo/{id}/feedback", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0);
            JsonArray data;
            try {
                data = JsonParser.parseString(r.p("data", "[]")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw fail(422, "Invalid answers");
            }
            Map<Integer, JsonObject> answers = new LinkedHashMap<>();
            for (JsonElement e : data) answers.put(i(e.getAsJsonObject(), "feedback_id", 0), e.getAsJsonObject());
            List<JsonObject> forms = new ArrayList<>();
            for (JsonObject f : list(r.ev, "feedback_forms")) if (answers.containsKey(i(f, "feedback_id", 0))) forms.add(f);
            if (forms.isEmpty()) throw fail(422, "Nothing to submit");
            String form = s(forms.get(0), "form");
            boolean editable = i(o(r.ev, "event"), "feedback_edit", 20) == 10;
            for (JsonObject f : where(r.ev, "feedback_forms", x -> java.util.Objects.equals(form, s(x, "form")))) {
                JsonObject ans = answers.get(i(f, "feedback_id", 0));
                if (!editable && first(r.ev, "feedback_values", x -> i(x, "delegate_id", 0) == me && i(x, "feedback_id", 0) == i(f, "feedback_id", -1)) != null) {
                    throw fail(409, "You have already submitted this form");
                }
                if (i(f, "feedback_required", 20) == 10 && !answered(f, ans)) throw fail(422, "Please answer: " + s(f, "feedback_name"));
            }
            for (Map.Entry<Integer, JsonObject> e : answers.entrySet()) {
                JsonObject ans = e.getValue();
                JsonObject old = first(r.ev, "feedback_values", x -> i(x, "delegate_id", 0) == me && i(x, "feedback_id", 0) == e.getKey());
                if (old != null) a(r.ev, "feedback_values").remove(old);
                JsonArray multi = new JsonArray();
                if (ans.has("feedback_multiselect") && ans.get("feedback_multiselect").isJsonArray()) for (JsonElement o : ans.getAsJsonArray("feedback_multiselect")) multi.add(o.getAsInt());
                a(r.ev, "feedback_values").add(obj("id", nextId(r.ev, "feedback_values", "id"), "delegate_id", me, "feedback_id", e.getKey(),
                        "feedback_option_id", ans.get("feedback_option_id"), "feedback_rating", ans.has("feedback_rating") ? (int) Math.round(d(ans, "feedback_rating", 0)) : null,
                        "remarks", s(ans, "remarks"), "options", multi, "created_at", stamp()));
            }
            return obj("message", "Thank you for your feedback");
        });

        srv.on("GET", "nevendo/{eventId}/videobites", GUEST, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : list(r.ev, "videobites")) if (PeopleApi.passesParams(v, r)) out.add(v);
            return out;
        });

        // Abstracts.
        srv.on("GET", "nevendo/{eventId}/abstracttheme", MEMBER, r -> a(r.ev, "abstract_themes"));
        srv.on("GET", "nevendo/{eventId}/listabstract", MEMBER, r -> {
            String theme = r.p("theme", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : list(r.ev, "abstracts")) {
                if (!theme.isEmpty() && !theme.equals(s(x, "abstract_abstract_theme_id"))) continue;
                if (matches(r.p("search"), s(x, "abstract_heading"), s(x, "author"), s(x, "abstract_code"), s(x, "abstract_co_author"))) rows.add(abstractView(r.ev, x));
            }
            return page(rows, r.i("page", 1), 10);
        });
        srv.on("GET", "nevendo/{eventId}/listabstract/{aid}", MEMBER, r -> {
            JsonObject x = find(r.ev, "abstracts", "abstract_id", r.pi("aid"));
            if (x == null) throw fail(404, "Abstract not found");
            return abstractView(r.ev, x);
        });

        // Judges' scores: ratings per contestant and question, kept until the judge submits.
        srv.on("GET", "nevendo/{id}/answers", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0);
            JsonArray answers = new JsonArray(), remarks = new JsonArray();
            for (JsonObject a : where(r.ev, "score_answers", x -> i(x, "judge_id", 0) == me)) answers.add(omit(a, "judge_id"));
            for (JsonObject a : where(r.ev, "score_remarks", x -> i(x, "contestant_remarks_judge_id", 0) == me)) remarks.add(a);
            return obj("program_answers", answers, "contestant_remark", remarks);
        });
        srv.on("POST", "nevendo/{id}/answers", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0);
            boolean submit = "20".equals(r.p("submit"));
            List<Integer> subs = new ArrayList<>();
            for (String v : r.all("sub_program_id[]")) subs.add(Integer.parseInt(v.trim()));
            JsonArray data, remarks;
            try {
                data = JsonParser.parseString(r.p("data", "[]")).getAsJsonArray();
                remarks = JsonParser.parseString(r.p("remarks", "[]")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw fail(422, "Invalid scores");
            }
            JsonArray saved = new JsonArray();
            for (JsonElement e : data) {
                JsonObject a = e.getAsJsonObject();
                JsonObject sub = judged(r.ev, me, i(a, "programme_answers_subprogram_id", 0));
                JsonObject q = first(o(sub, "sub_categories"), "questions", x -> i(x, "program_questions_id", 0) == i(a, "programme_answers_question_id", -1));
                if (q == null || !ints(first(sub, "judges", j -> i(j, "judge_id", 0) == me), "questions").contains(i(q, "program_questions_id", 0))) {
                    throw fail(422, "Question " + s(a, "programme_answers_question_id") + " is not yours to score");
                }
                contestant(r.ev, sub, i(a, "programme_answers_contestant_id", 0));
                double rating = d(a, "programme_answers_rating", 0), max = Math.abs(i(q, "program_question_starcount", 5));
                if (Math.abs(rating) > max || (i(q, "program_question_starcount", 5) > 0 && rating < 0)) throw fail(422, "Score out of range");
                JsonObject row = first(r.ev, "score_answers", x -> i(x, "judge_id", 0) == me && i(x, "programme_answers_subprogram_id", 0) == i(a, "programme_answers_subprogram_id", -1)
                        && i(x, "programme_answers_contestant_id", 0) == i(a, "programme_answers_contestant_id", -1)
                        && i(x, "programme_answers_question_id", 0) == i(a, "programme_answers_question_id", -1));
                if (row == null) {
                    row = obj("programme_answers_id", nextId(r.ev, "score_answers", "programme_answers_id"), "judge_id", me);
                    a(r.ev, "score_answers").add(row);
                }
                for (String k : new String[]{"programme_answers_contestant_id", "programme_answers_question_id", "programme_answers_subcategory_id",
                        "programme_answers_subprogram_id"}) row.addProperty(k, i(a, k, 0));
                row.addProperty("programme_answers_rating", rating);
                row.addProperty("id", i(a, "id", 0));
                saved.add(omit(row, "judge_id"));
            }
            for (JsonElement e : remarks) {
                JsonObject a = e.getAsJsonObject();
                JsonObject sub = judged(r.ev, me, i(a, "contestant_remarks_subprogram_id", 0));
                contestant(r.ev, sub, i(a, "contestant_remarks_contestant_id", 0));
                JsonObject row = first(r.ev, "score_remarks", x -> i(x, "contestant_remarks_judge_id", 0) == me
                        && i(x, "contestant_remarks_subprogram_id", 0) == i(a, "contestant_remarks_subprogram_id", -1)
                        && i(x, "contestant_remarks_contestant_id", 0) == i(a, "contestant_remarks_contestant_id", -1));
                if (row == null) {
                    row = obj("contestant_remarks_id", nextId(r.ev, "score_remarks", "contestant_remarks_id"), "contestant_remarks_judge_id", me);
                    a(r.ev, "score_remarks").add(row);
                }
                for (String k : new String[]{"contestant_remarks_contestant_id", "contestant_remarks_subcategory_id", "contestant_remarks_subprogram_id"}) {
                    row.addProperty(k, i(a, k, 0));
                }
                row.addProperty("contestant_remarks_text", s(a, "contestant_remarks_text"));
            }
            if (submit) {
                BackendServer.Part sig = r.file("signature");
                if (sig == null) throw fail(422, "Please sign before submitting");
                if (subs.isEmpty()) throw fail(422, "Nothing to submit");
                String sigUrl = st.keep(sig), dbUrl = r.file("db_file") == null ? null : st.keep(r.file("db_file"));
                for (int sp : subs) {
                    judged(r.ev, me, sp);
                    a(r.ev, "score_submits").add(obj("delegate_id", me, "program_id", sp, "signature", sigUrl, "db_file", dbUrl, "submitted_at", stamp()));
                }
                return obj("message", "Scores submitted successfully", "program_answers", saved);
            }
            return obj("message", "Scores saved", "program_answers", saved);
        });
    }

    // ---------------------------------------------------------------------------------------------- helpers

    /** Stores a question from the audience for a (sub-)programme; the moderator sees it. */
    static JsonObject addQuestion(JsonObject ev, JsonObject program, int author, int speaker, String text, int showMember) {
        JsonObject q = obj("program_queries_id", nextId(ev, "questions", "program_queries_id"),
                "program_id", i(program, "program_schedule_id", 0), "author_id", author, "speaker_id", speaker,
                "program_queries_question", text, "program_queries_show_member", showMember,
                "program_queries_show_status", 10, "program_queries_show_count", 0, "program_queries_pin_order", 0,
                "created_at", isoMillis(Instant.now()));
        a(ev, "questions").add(q);
        return q;
    }

    private static JsonObject programme(BackendServer.Req r, String param) {
        JsonObject p = find(r.ev, "programmes", "program_schedule_id", r.pi(param));
        if (p == null) throw fail(404, "Session not found");
        return p;
    }

    private static List<JsonObject> byStart(List<JsonObject> l) {
        l.sort(by("program_schedule_start"));
        return l;
    }

    /** The top-level sessions of the request's date and venue that pass a test, as a JSON array. */
    private static JsonArray schedule(BackendServer.Req r, java.util.function.Predicate<JsonObject> test) {
        String date = r.p("date", "");
        Integer venue = r.i("venue_id");
        JsonArray out = new JsonArray();
        for (JsonObject p : byStart(Views.children(r.ev, 0))) {
            if (!date.isEmpty() && !date.equals(s(p, "program_schedule_date"))) continue;
            if (venue != null && venue != 0 && i(p, "program_schedule_venue_id", 0) != venue) continue;
            if (test.test(p)) out.add(Views.programme(r.ev, p, r.myId(), false));
        }
        return out;
    }

    private static boolean passes(BackendServer.Req r, JsonObject p) {
        return PeopleApi.passesParams(p, r);
    }

    /** The session of the path, for a moderator who may moderate it. */
    private static JsonObject moderated(BackendServer.Req r) {
        int me = i(r.me(), "delegate_id", 0);
        JsonObject p = programme(r, "pid");
        int main = i(p, "program_schedule_parent_id", 0) == 0 ? i(p, "program_schedule_id", 0) : i(p, "program_schedule_parent_id", 0);
        JsonObject perm = first(r.ev, "moderator_permissions", x -> i(x, "type", 0) == 10 && ints(x, "delegates").contains(me)
                && (ints(x, "programmes").isEmpty() || ints(x, "programmes").contains(main)));
        if (perm == null) throw fail(403, "You are not a moderator of this session");
        return p;
    }

    /** The questions of a session and of its sub-sessions, oldest first. */
    private static List<JsonObject> questions(JsonObject ev, int main) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : list(ev, "questions")) {
            JsonObject p = find(ev, "programmes", "program_schedule_id", i(q, "program_id", 0));
            if (p != null && (i(p, "program_schedule_id", 0) == main || i(p, "program_schedule_parent_id", 0) == main)) out.add(q);
        }
        out.sort(Comparator.comparingInt(q -> i(q, "program_queries_id", 0)));
        return out;
    }

    private static JsonObject question(JsonObject ev, JsonObject q) {
        JsonObject v = pick(q, "program_queries_id", "program_queries_question", "program_queries_show_member", "program_queries_show_status",
                "program_queries_show_count", "program_queries_pin_order");
        JsonObject p = find(ev, "programmes", "program_schedule_id", i(q, "program_id", 0));
        if (p != null) v.add("programs", pick(p, "program_schedule_id", "program_schedule_title", "program_schedule_date"));
        // An anonymous question (show member 20) does not name its author.
        JsonObject author = i(q, "program_queries_show_member", 10) == 10 ? Views.delegate(ev, i(q, "author_id", 0), 0, false) : null;
        if (author != null) v.add("author", author);
        JsonObject speaker = Views.delegate(ev, i(q, "speaker_id", 0), 0, false);
        if (speaker != null) v.add("speakers", speaker);
        return v;
    }

    private static JsonObject questionPage(List<JsonObject> rows) {
        int per = 10;
        return obj("current_page", 1, "per_page", per, "data", arr(rows.subList(0, Math.min(per, rows.size()))));
    }

    /** Puts a question on screen: the one shown before goes back to the list. */
    private static void show(List<JsonObject> all, JsonObject q) {
        for (JsonObject x : all) if (i(x, "program_queries_show_status", 10) == 20) x.addProperty("program_queries_show_status", 10);
        q.addProperty("program_queries_show_status", 20);
        q.addProperty("program_queries_show_count", i(q, "program_queries_show_count", 0) + 1);
    }

    private static JsonObject switches(JsonObject ev, JsonObject p) {
        JsonObject keys = new JsonObject();
        for (Map.Entry<String, String> e : SWITCHES.entrySet()) keys.add(e.getKey(), obj("title", e.getValue(), "value", i(p, e.getKey(), 20)));
        return obj("program_schedule_id", i(p, "program_schedule_id", 0), "program_schedule_title", s(p, "program_schedule_title"),
                "program_schedule_type", i(p, "program_schedule_type", 10), "keys", keys);
    }

    /** The feedback questions of the form the request names (all when it names none), in order. */
    private static List<JsonObject> feedbackForms(BackendServer.Req r) {
        String form = r.p("form");
        List<JsonObject> out = where(r.ev, "feedback_forms", f -> form == null || form.isEmpty() || form.equals(s(f, "form")));
        out.sort(Comparator.comparingInt(f -> i(f, "feedback_order", 0)));
        return out;
    }

    private static boolean answered(JsonObject form, JsonObject ans) {
        if (ans == null) return false;
        switch (i(form, "feedback_type", 10)) {
            case 20: return ans.has("feedback_option_id") && first(form, "feedback_options", o -> i(o, "feedback_option_id", 0) == i(ans, "feedback_option_id", -1)) != null;
            case 30: return ans.has("feedback_multiselect") && ans.get("feedback_multiselect").isJsonArray() && ans.getAsJsonArray("feedback_multiselect").size() > 0;
            case 40: return d(ans, "feedback_rating", 0) > 0;
            default: return s(ans, "remarks") != null && !s(ans, "remarks").trim().isEmpty();
        }
    }

    private static JsonObject abstractView(JsonObject ev, JsonObject x) {
        JsonObject v = x.deepCopy();
        JsonObject theme = find(ev, "abstract_themes", "abstract_theme_id", i(x, "abstract_abstract_theme_id", 0));
        if (theme != null) v.add("abstract_theme", theme);
        return v;
    }

    /** A sub-programme the judge scores, open and not yet submitted. */
    private static JsonObject judged(JsonObject ev, int judge, int subId) {
        JsonObject sub = find(ev, "programmes", "program_schedule_id", subId);
        if (sub == null || first(sub, "judges", j -> i(j, "judge_id", 0) == judge) == null) throw fail(403, "You are not a judge of this programme");
        if (i(sub, "program_schedule_open", 20) != 10) throw fail(403, "Scoring is closed for " + s(sub, "program_schedule_title"));
        if (Views.submitted(ev, judge, subId)) throw fail(409, "Your scores for " + s(sub, "program_schedule_title") + " are already submitted");
        return sub;
    }

    /** A contestant of the round, or of the contest the round belongs to. */
    private static void contestant(JsonObject ev, JsonObject sub, int contestantId) {
        JsonObject c = first(sub, "contestants", x -> i(x, "delegate_id", 0) == contestantId);
        JsonObject contest = find(ev, "programmes", "program_schedule_id", i(sub, "program_schedule_parent_id", 0));
        if (c == null && contest != null) c = first(contest, "contestants", x -> i(x, "delegate_id", 0) == contestantId);
        if (c == null) throw fail(422, "Unknown contestant " + contestantId);
        if (i(c, "attendance", 0) != 1) throw fail(422, "Contestant " + s(c, "chest_no") + " is absent");
    }
}
