/*
 * Stands in for the real event backend's community wall (under root + "nevendo/"): the terms, posts with
 * attachments (list, sort, search, create, delete), likes, comments and replies with a photo, comment likes,
 * and reports on posts and comments.
 */
package com.gardera.nevendo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.gardera.nevendo.backend.BackendServer.Auth.*;
import static com.gardera.nevendo.backend.Store.*;

final class CommunityApi {
    private CommunityApi() {
    }

    private static final int MAX_FILES = 5;
    private static final long MAX_BYTES = 15L * 1024 * 1024;

    private static BackendServer.Fail fail(int status, String message) {
        return new BackendServer.Fail(status, message);
    }

    static void register(BackendServer srv) {
        Store st = srv.store;
        String base = "nevendo/{id}/community/";

        srv.on("GET", base + "terms", MEMBER, r -> {
            JsonObject c = o(r.ev, "community");
            boolean agreed = first(r.ev, "terms_agreed", x -> i(x, "delegate_id", 0) == r.myId() && i(x, "version", 0) == i(c, "version", 1)) != null;
            return obj("terms", agreed ? null : s(c, "terms"), "version", i(c, "version", 1));
        });
        srv.on("POST", base + "terms", MEMBER, r -> {
            if (r.i("version", -1) != i(o(r.ev, "community"), "version", 1)) throw fail(422, "These terms have changed; please read them again");
            a(r.ev, "terms_agreed").add(obj("delegate_id", i(r.me(), "delegate_id", 0), "version", r.i("version", 0), "at", stamp()));
            return obj("message", "Thank you");
        });

        srv.on("GET", base + "post", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0);
            String sort = r.p("sort_type", "latest").toLowerCase();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : list(r.ev, "posts")) {
                if (b(p, "deleted") || (sort.equals("my_posts") && i(p, "post_create_user", 0) != me)) continue;
                JsonObject author = find(r.ev, "delegates", "delegate_id", i(p, "post_create_user", 0));
                if (!matches(r.p("search"), s(p, "post_title"), s(p, "post_description"), s(author, "delegate_badge_name"))) continue;
                rows.add(post(r.ev, p, me));
            }
            Comparator<JsonObject> c = Comparator.comparing((JsonObject p) -> s(p, "created_at")).thenComparingInt(p -> i(p, "post_id", 0));
            rows.sort(sort.equals("oldest") ? c : c.reversed());
            return page(rows, r.i("page", 1), 10);
        });
        srv.on("POST", base + "post", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0);
            String title = r.p("post_title", "").trim(), desc = r.p("post_description", "").trim();
            if (title.isEmpty() && desc.isEmpty()) throw fail(422, "Please enter a title or a description");
            List<BackendServer.Part> files = new ArrayList<>();
            for (String k : r.files.keySet()) if (k.startsWith("post_files")) files.addAll(r.files.get(k));
            checkFiles(files);
            int id = nextId(r.ev, "posts", "post_id");
            JsonArray atts = new JsonArray();
            for (int k = 0; k < files.size(); k++) {
                BackendServer.Part f = files.get(k);
                String note = r.p("attachment_note[" + k + "]");
                atts.add(obj("attachment_id", nextAttachment(r.ev), "attachment_post_id", id, "attachment_name", st.keep(f),
                        "attachment_type", ext(f), "attachment_preview", null, "attachment_note", note));
            }
            JsonObject p = obj("post_id", id, "post_create_user", me, "post_title", title, "post_description", desc,
                    "created_at", isoMillis(Instant.now()), "share_count", 0, "views_count", 0, "attachments", atts);
            a(r.ev, "posts").add(p);
            return obj("message", "Post created successfully", "data", post(r.ev, p, me));
        });
        srv.on("DELETE", base + "post/{post}", MEMBER, r -> {
            JsonObject p = post(r);
            if (i(p, "post_create_user", 0) != i(r.me(), "delegate_id", 0)) throw fail(403, "You can delete only your own posts");
            p.addProperty("deleted", true);
            return obj("message", "Post deleted successfully");
        });
        srv.on("POST", base + "post/{post}/likes", MEMBER, r -> {
            JsonObject p = post(r);
            like(r.ev, "post_likes", "post_id", i(p, "post_id", 0), i(r.me(), "delegate_id", 0), r.i("like_value", 10));
            return obj("message", r.i("like_value", 10) == 10 ? "Liked" : "Unliked", "likes_count", count(r.ev, "post_likes", "post_id", i(p, "post_id", 0)));
        });
        srv.on("POST", base + "post/{post}/report", MEMBER, r -> {
            JsonObject p = post(r);
            report(r, "post", i(p, "post_id", 0));
            return obj("message", "Thank you. The post has been reported and will be reviewed.");
        });

        srv.on("GET", base + "post/{post}/comment", MEMBER, r -> comments(r, post(r), null));
        srv.on("GET", base + "post/{post}/comment/{comment}", MEMBER, r -> {
            JsonObject p = post(r);
            return comments(r, p, comment(r, p));
        });
        srv.on("POST", base + "post/{post}/comment", MEMBER, r -> {
            int me = i(r.me(), "delegate_id", 0);
            JsonObject p = post(r);
            String text = r.p("comment_description", "").trim();
            List<BackendServer.Part> files = new ArrayList<>();
            for (String k : r.files.keySet()) if (k.startsWith("comment_files")) files.addAll(r.files.get(k));
            if (text.isEmpty() && files.isEmpty()) throw fail(422, "Please write a comment or add a photo");
            checkFiles(files);
            int parent = r.i("comment_parent", 0);
            if (parent != 0) {
                JsonObject pc = find(r.ev, "comments", "comment_id", parent);
                if (pc == null || b(pc, "deleted") || i(pc, "comment_post_id", 0) != i(p, "post_id", 0)) throw fail(404, "Comment not found");
            }
            int id = nextId(r.ev, "comments", "comment_id");
            JsonArray atts = new JsonArray();
            for (BackendServer.Part f : files) {
                atts.add(obj("comment_attachment_id", nextCommentAttachment(r.ev), "comment_attachment_comment_id", id,
                        "comment_attachment_type", ext(f), "comment_attachment_name", st.keep(f)));
            }
            JsonObject c = obj("comment_id", id, "comment_parent", parent, "comment_post_id", i(p, "post_id", 0), "comment_stage", 10,
                    "comment_description", text, "created_at", isoMillis(Instant.now()), "comment_create_user", me, "attachments", atts);
            a(r.ev, "comments").add(c);
            return obj("message", parent == 0 ? "Comment posted" : "Reply posted", "data", comment(r.ev, c, me, false));
        });
        srv.on("POST", base + "post/{post}/comment/{comment}/commentlike", MEMBER, r -> {
            JsonObject c = comment(r, post(r));
            like(r.ev, "comment_likes", "comment_id", i(c, "comment_id", 0), i(r.me(), "delegate_id", 0), r.i("comment_like_value", 10));
            return obj("message", r.i("comment_like_value", 10) == 10 ? "Liked" : "Unliked",
                    "likes_count", count(r.ev, "comment_likes", "comment_id", i(c, "comment_id", 0)));
        });
        srv.on("POST", base + "post/{post}/comment/{comment}/report", MEMBER, r -> {
            JsonObject c = comment(r, post(r));
            report(r, "comment", i(c, "comment_id", 0));
            return obj("message", "Thank you. The comment has been reported and will be reviewed.");
        });
        srv.on("DELETE", base + "post/{post}/comment/{comment}", MEMBER, r -> {
            JsonObject c = comment(r, post(r));
            if (i(c, "comment_create_user", 0) != i(r.me(), "delegate_id", 0)) throw fail(403, "You can delete only your own comments");
            c.addProperty("deleted", true);
            return obj("message", "Comment deleted successfully");
        });
    }

    private static JsonObject post(BackendServer.Req r) {
        JsonObject p = find(r.ev, "posts", "post_id", r.pi("post"));
        if (p == null || b(p, "deleted")) throw fail(404, "Post not found");
        return p;
    }

    private static JsonObject comment(BackendServer.Req r, JsonObject post) {
        JsonObject c = find(r.ev, "comments", "comment_id", r.pi("comment"));
        if (c == null || b(c, "deleted") || i(c, "comment_post_id", 0) != i(post, "post_id", 0)) throw fail(404, "Comment not found");
        return c;
    }

    private static JsonObject author(JsonObject ev, int id) {
        JsonObject d = find(ev, "delegates", "delegate_id", id);
        return d == null ? null : Views.delegate(ev, d, 0, true);
    }

    private static JsonObject post(JsonObject ev, JsonObject p, int me) {
        int id = i(p, "post_id", 0);
        JsonObject v = omit(p, "deleted");
        v.addProperty("likes_count", count(ev, "post_likes", "post_id", id));
        v.addProperty("is_liked_count", first(ev, "post_likes", x -> i(x, "post_id", 0) == id && i(x, "delegate_id", 0) == me) != null ? 1 : 0);
        v.addProperty("comments_count", where(ev, "comments", c -> i(c, "comment_post_id", 0) == id && !b(c, "deleted")).size());
        JsonObject a = author(ev, i(p, "post_create_user", 0));
        if (a != null) v.add("author", a);
        return v;
    }

    private static List<JsonObject> replies(JsonObject ev, int postId, int parent) {
        List<JsonObject> out = where(ev, "comments", c -> i(c, "comment_post_id", 0) == postId && i(c, "comment_parent", 0) == parent && !b(c, "deleted"));
        out.sort(Comparator.comparing((JsonObject c) -> s(c, "created_at")).thenComparingInt(c -> i(c, "comment_id", 0)));
        return out;
    }

    private static JsonObject comment(JsonObject ev, JsonObject c, int me, boolean withReplies) {
        int id = i(c, "comment_id", 0);
        JsonObject v = omit(c, "deleted", "comment_create_user");
        v.addProperty("likes_count", count(ev, "comment_likes", "comment_id", id));
        v.addProperty("is_liked_count", first(ev, "comment_likes", x -> i(x, "comment_id", 0) == id && i(x, "delegate_id", 0) == me) != null ? 1 : 0);
        List<JsonObject> rs = replies(ev, i(c, "comment_post_id", 0), id);
        v.addProperty("replay_count", rs.size());
        JsonObject a = author(ev, i(c, "comment_create_user", 0));
        if (a != null) v.add("author", a);
        if (withReplies) {
            JsonArray last = new JsonArray();
            for (JsonObject x : rs.subList(Math.max(0, rs.size() - 2), rs.size())) last.add(comment(ev, x, me, false));
            v.add("lastreplay", last);
        }
        return v;
    }

    /** A page of comments (page 1 holds the latest), oldest first within the page; `main` is the parent of replies. */
    private static JsonObject comments(BackendServer.Req r, JsonObject post, JsonObject parent) {
        int me = i(r.me(), "delegate_id", 0), per = 10, pg = Math.max(1, r.i("page", 1));
        List<JsonObject> all = replies(r.ev, i(post, "post_id", 0), parent == null ? 0 : i(parent, "comment_id", 0));
        int end = Math.max(0, all.size() - (pg - 1) * per), start = Math.max(0, end - per);
        JsonArray data = new JsonArray();
        for (JsonObject c : all.subList(start, end)) data.add(comment(r.ev, c, me, true));
        JsonObject out = obj("current_page", pg, "last_page", Math.max(1, (all.size() + per - 1) / per), "per_page", per, "total", all.size(), "data", data);
        if (parent != null) out.add("main", comment(r.ev, parent, me, false));
        return out;
    }

    private static void like(JsonObject ev, String coll, String key, int id, int me, int value) {
        JsonObject x = first(ev, coll, l -> i(l, key, 0) == id && i(l, "delegate_id", 0) == me);
        if (value == 10 && x == null) a(ev, coll).add(obj(key, id, "delegate_id", me, "at", stamp()));
        else if (value != 10 && x != null) a(ev, coll).remove(x);
    }

    private static int count(JsonObject ev, String coll, String key, int id) {
        return where(ev, coll, l -> i(l, key, 0) == id).size();
    }

    private static void report(BackendServer.Req r, String kind, int id) {
        String reason = r.p("reason", "").trim();
        if (reason.isEmpty()) throw fail(422, "Please select a reason");
        a(r.ev, "reports").add(obj("kind", kind, "id", id, "delegate_id", i(r.me(), "delegate_id", 0), "reason", reason,
                "remark", r.p("remark"), "at", stamp()));
    }

    private static void checkFiles(List<BackendServer.Part> files) {
        if (files.size() > MAX_FILES) throw fail(422, "At most " + MAX_FILES + " attachments are allowed");
        long total = 0;
        for (BackendServer.Part f : files) total += f.data.length;
        if (total > MAX_BYTES) throw fail(422, "Attachments may not exceed 15 MB in total");
    }

    /** The file type as an extension: from the name, else from the content type. */
    private static String ext(BackendServer.Part f) {
        String n = f.filename == null ? "" : f.filename.replaceAll("[?#].*$", "");
        String e = n.contains(".") ? n.substring(n.lastIndexOf('.') + 1).toLowerCase() : "";
        if (!e.isEmpty() && e.length() <= 5 && e.matches("[a-z0-9]+")) return e;
        String t = f.type == null ? "" : f.type.toLowerCase();
        return t.contains("/") ? t.substring(t.indexOf('/') + 1).replace("jpeg", "jpg").replaceAll("[^a-z0-9].*$", "") : "bin";
    }

    private static int nextAttachment(JsonObject ev) {
        int max = 0;
        for (JsonObject p : list(ev, "posts")) for (JsonObject a : list(p, "attachments")) max = Math.max(max, i(a, "attachment_id", 0));
        return max + 1;
    }

    private static int nextCommentAttachment(JsonObject ev) {
        int max = 0;
        for (JsonObject c : list(ev, "comments")) for (JsonObject a : list(c, "attachments")) max = Math.max(max, i(a, "comment_attachment_id", 0));
        return max + 1;
    }
}
