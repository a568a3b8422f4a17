/*
 * Stands in for the real event backend's programme endpoints (schedule, sessions, Q&A).
 */
package com.gardera.nevendo.backend;

import com.google.gson.JsonObject;

import java.time.Instant;

import static com.gardera.nevendo.backend.Store.*;

final class ProgrammeApi {
    private ProgrammeApi() {
    }

    static void register(BackendServer srv) {
    }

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
}
