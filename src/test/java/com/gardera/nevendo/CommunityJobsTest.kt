/*
 * Drives the community wall end to end through the Host harness, with delegate 1 logged in over an
 * extended sample event. The tests use the sort options, search, likes, the More popup and the
 * report form. They then check both the screen text and the backend's saved state for posts,
 * comments, likes and reports.
 */
package com.gardera.nevendo

import com.gardera.nevendo.community.PostActivity
import com.gardera.nevendo.community.PostCommentsActivity
import com.gardera.nevendo.community.PostNewActivity
import com.gardera.nevendo.community.PostReportActivity
import com.gardera.nevendo.host.Host
import com.gardera.nevendo.host.HostBase
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** JOBS 50-53: the community wall, a new post with attachments, comments and replies, reporting and deleting. */
class CommunityJobsTest : HostBase() {

    /** The sample event plus a post of Asha's (delegate 1) and a comment of Ben's (delegate 2) on post 1, from the day
     *  before (so it lists before a comment made now at any time of day). */
    private val wall = data {
        val ev = getAsJsonArray("events")[0].asJsonObject
        // Post 2 belongs to delegate 1 and has no attachments; the default order lists it before
        // post 1.
        ev.getAsJsonArray("posts").add(JsonParser.parseString("""{"post_id": 2, "post_create_user": 1,
            "post_title": "Lunch meetup", "post_description": "Who joins at noon?", "created_at": "2025-03-11T09:00:00.000Z",
            "share_count": 0, "views_count": 0, "attachments": []}"""))
        // A top-level comment (parent 0) by delegate 2 on post 1, so a comment made during a test
        // lists after it.
        ev.getAsJsonArray("comments").add(JsonParser.parseString("""{"comment_id": 2, "comment_parent": 0,
            "comment_post_id": 1, "comment_stage": 10, "comment_description": "Where are they?",
            "created_at": "2025-03-09T08:10:00.000Z", "comment_create_user": 2, "attachments": []}"""))
    }

    private fun wallAsAsha(): Host {
        val h = start(wall).onLogin()
        h.logIn("asha@example.com")
        h.menu("community")
        h.waitFor(1.0)
        assertTrue(h.screen(), h.current() is PostActivity)
        return h
    }

    private fun state(): JsonObject = JsonParser.parseString(Host.backend("state", 101) as String).asJsonObject

    private fun sort(h: Host, order: String): String {
        // imageView7 opens the sort menu, and the order is then chosen by its label.
        h.tap("@imageView7")
        h.tap(order)
        return h.waitFor(1.0)
    }

    /** Which of the two posts the list shows first (only the first fits on the screen). */
    private fun firstPost(s: String) = listOf("Lunch meetup", "Slides are up").filter { it in s }.minBy { s.indexOf(it) }

    @Test
    fun theWallListsSortsSearchesAndLikesPosts() {
        val h = wallAsAsha()
        // Only the first post fits on the screen, so firstPost tells the order: latest first by
        // default, and Slides are up first under Order oldest.
        assertEquals("Lunch meetup", firstPost(h.screen()))
        assertEquals("Slides are up", firstPost(sort(h, "Order oldest")))
        var s = sort(h, "My posts")
        assertTrue(s, s.contains("Lunch meetup") && !s.contains("Slides are up"))
        // Switches back to latest first before searching, so the last check sees the default order
        // again.
        sort(h, "Order latest")
        h.tap("@imageView_sub")
        h.type("edt_search", "keynote slides") // two words: the search text goes to the server as typed
        h.tap("@btsearch")
        s = h.waitFor(1.0)
        assertTrue(s, s.contains("Slides are up") && !s.contains("Lunch meetup"))
        // The like lands on post 1, the only post the search left.
        h.tap("@ll_like")
        h.waitFor(1.0)
        assertTrue(state().getAsJsonArray("post_likes").any {
            it.asJsonObject["post_id"].asInt == 1 && it.asJsonObject["delegate_id"].asInt == 1
        })
        h.tap("@imageView_sub") // closing the search lists every post again
        s = h.waitFor(1.0)
        assertEquals("Lunch meetup", firstPost(s))
    }

    @Test
    fun aNewPostCarriesAPhotoAndAVideoFromTheGallery() {
        val dir = createTempDir()
        val photo = File(dir, "stand.png").apply { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this) }
        // 2048 bytes in a counting pattern; the .mp4 name is what comes back as the attachment
        // type.
        val video = File(dir, "demo.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val h = wallAsAsha()
        h.tap("Add")
        assertTrue(h.screen(), h.current() is PostNewActivity)
        h.tap("Gallery")
        h.pick(photo.path)
        h.tap("@fab_add")
        h.tap("Gallery")
        h.pick(video.path)
        h.type("edt_title", "Our stand")
        h.tap("@btsave")
        h.waitFor(2.0)
        assertTrue(h.screen(), h.current() is PostActivity)
        val post = state().getAsJsonArray("posts").map { it.asJsonObject }.single { it["post_title"].asString == "Our stand" }
        assertEquals(1, post["post_create_user"].asInt)
        // Attachment types follow the picked files' extensions, in the order they were picked.
        assertEquals(listOf("png", "mp4"), post.getAsJsonArray("attachments").map { it.asJsonObject["attachment_type"].asString })
    }

    @Test
    fun commentsAndRepliesAreAddedLikedReportedAndDeleted() {
        val h = wallAsAsha()
        sort(h, "Order oldest") // post 1 first
        h.tap("@ll_comment")
        h.waitFor(1.0)
        assertTrue(h.screen(), h.current() is PostCommentsActivity)
        h.type("edt_reply", "Great talk")
        h.tap("@btpost")
        var s = h.waitFor(1.0)
        assertTrue(s, s.contains("Great talk") && s.contains("Where are they?"))
        // Ben's comment comes first: reply in its thread, then delete that own reply there
        h.tap("@tv_reply")
        h.waitFor(1.0)
        h.type("edt_reply", "On the programme page")
        h.tap("@btpost")
        s = h.waitFor(1.0)
        assertTrue(s, s.contains("On the programme page"))
        val reply = state().getAsJsonArray("comments").map { it.asJsonObject }.single { it["comment_description"].asString == "On the programme page" }
        // The reply's parent is 2, delegate 2's comment, rather than the post itself.
        assertEquals(2, reply["comment_parent"].asInt)
        // More, then Delete, then bt_delete to confirm; the reply must then be gone from the
        // screen.
        h.tap("More")
        h.tap("Delete")
        h.tap("@bt_delete")
        s = h.waitFor(1.0)
        assertFalse(s, s.contains("On the programme page"))
        // The deleted reply stays in the backend state, with deleted set to true.
        assertTrue(state().getAsJsonArray("comments").map { it.asJsonObject }.single { it["comment_id"] == reply["comment_id"] }["deleted"].asBoolean)
        h.back()
        h.waitFor(1.0)
        // like Ben's comment, then report it
        s = h.tap("@tv_like")
        assertTrue(s, s.contains("Liked"))
        h.waitFor(1.0)
        // Comment 2 is delegate 2's comment, the first one on the screen.
        assertTrue(state().getAsJsonArray("comment_likes").any { it.asJsonObject["comment_id"].asInt == 2 })
        s = h.tap("More")
        // Only the popup part of the screen is searched: another delegate's comment offers no
        // Delete.
        assertFalse(s, s.substringAfter("-- popup --").contains("Delete"))
        h.tap("Report")
        assertTrue(h.screen(), h.current() is PostReportActivity)
        h.tap("Nudity")
        h.tap("@bt_submit")
        h.waitFor(1.0)
        assertTrue(h.screen(), h.current() is PostCommentsActivity)
        val report = state().getAsJsonArray("reports").single().asJsonObject
        // Exactly one report exists, of kind comment, for id 2, with the chosen reason.
        assertEquals(listOf("comment", 2, "Nudity"), listOf(report["kind"].asString, report["id"].asInt, report["reason"].asString))
    }

    @Test
    fun aPostIsReportedOnlyWithAReasonAndTheAuthorDeletesTheirOwn() {
        val h = wallAsAsha()
        h.tap("More") // the first row is Asha's own post
        var s = h.screen()
        // The popup for one's own post offers Delete and no Report.
        assertTrue(s, s.substringAfter("-- popup --").contains("Delete") && !s.substringAfter("-- popup --").contains("Report"))
        h.tap("Delete")
        h.tap("@bt_delete")
        s = h.waitFor(1.0)
        // Deleting post 2 leaves Slides are up first, and its popup has no Delete.
        assertTrue(s, !s.contains("Lunch meetup") && s.contains("Slides are up"))
        h.tap("More")
        s = h.screen()
        assertFalse(s, s.substringAfter("-- popup --").contains("Delete"))
        h.tap("Report")
        assertTrue(h.screen(), h.current() is PostReportActivity)
        s = h.tap("@bt_submit")
        // Submitting with no reason only shows a toast.
        assertTrue(s, s.contains("toast: Select reason"))
        h.tap("False News")
        h.type("edtRemarks", "Not true")
        h.tap("@bt_submit")
        s = h.waitFor(1.0)
        assertTrue(s, h.current() is PostActivity)
        val report = state().getAsJsonArray("reports").single().asJsonObject
        // The report keeps kind post, post 1, the chosen reason and the typed remark.
        assertEquals(listOf("post", 1, "False News", "Not true"),
            listOf(report["kind"].asString, report["id"].asInt, report["reason"].asString, report["remark"].asString))
    }
}
