/*
 * Runs the B2B meeting and chat flows end to end through the Host harness. Each test edits the
 * sample event data, starts the app, logs a delegate in by e-mail and drives the app by taps,
 * typing, pushes and back presses. The screen text returned by each step is asserted on. The
 * backend's saved state, read as JSON through Host.backend, confirms what the app sent: meeting
 * rows and their statuses, pushes queued per device token, and chat documents in Firestore.
 */
package com.gardera.nevendo

import android.app.NotificationManager
import com.gardera.nevendo.host.Host
import com.gardera.nevendo.host.HostBase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** JOBS 41-45: AI matches and preferences, meeting requests, my meetings, accept/reject/cancel, chat. */
class B2bChatJobsTest : HostBase() {

    /**
     * The first event of the sample data, which holds the delegates, exhibitors and meetings that
     * the tests edit.
     */
    private fun JsonObject.event() = getAsJsonArray("events")[0].asJsonObject
    /**
     * Finds a delegate by delegate_id; first throws if the data has no such delegate.
     */
    private fun JsonObject.delegate(id: Int) =
        event().getAsJsonArray("delegates").map { it.asJsonObject }.first { it["delegate_id"].asInt == id }

    /** The pushes the backend queued for this device token, as the data maps Firebase would deliver. */
    private fun pushesTo(device: String): List<Map<String, String>> =
        (Host.backend("takePushes") as List<*>).map { JsonParser.parseString(it as String).asJsonObject }
            .filter { it["token"].asString == device }
            .map { p -> p.getAsJsonObject("data").entrySet().associate { it.key to it.value.asString } }

    /** The visitor taps the newest notification. */
    private fun Host.openNotification(): String {
        val nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // Sending the content intent of the newest posted notification opens what a tap would
        // open; last throws if nothing was posted.
        shadowOf(nm).allNotifications.last().contentIntent.send()
        return waitFor(4.0)
    }

    /**
     * Reads meeting_status for one meeting from the backend's saved state. A status of 10 means
     * the meeting is still pending, and the tests expect 30 after an accept and 40 after a reject
     * or a cancel.
     */
    private fun meetingStatus(id: Int): Int {
        val st = JsonParser.parseString(Host.backend("state", 101) as String).asJsonObject
        return st.getAsJsonArray("meetings").map { it.asJsonObject }
            .first { it["book_meeting_id"].asInt == id }["meeting_status"].asInt
    }

    @Test
    fun aiMatchesSortSearchPageAndTheFilterPreferencesChangeTheMatch() {
        val file = data {
            val xs = event().getAsJsonArray("exhibitors")
            // Nineteen copies of the second exhibitor, numbered 3 to 21 and with no team, push the
            // match list past one page.
            for (n in 3..21) xs.add(xs[1].deepCopy().asJsonObject.apply {
                addProperty("exhibitor_id", n); addProperty("company_name", "Zeta Works $n"); add("team", JsonParser.parseString("[]"))
            })
        }
        val h = start(file).onLogin()
        h.logIn("asha@example.com")
        var s = h.menu("ai_filter")
        assertTrue(s, h.current() is B2BMeetActivity)
        assertTrue(s, s.contains("Page: 1/2") && s.contains("Industry"))
        s = h.tap("@btNext")
        assertTrue(s, s.contains("Page: 2/2"))
        s = h.tap("Company") // sort by company, descending after the first tap
        // Compared as text, Zeta Works 9 sorts above 21 and 3, so it heads the descending order
        // and pushes Acme Robotics off the first page.
        assertTrue(s, s.contains("Page: 1/2") && s.contains("Zeta Works 9") && !s.contains("Acme Robotics"))
        h.type("editText", "Acme")
        s = h.tap("@imgSearch")
        assertTrue(s, s.contains("Acme Robotics") && !s.contains("BlueLeaf") && s.contains("Page: 1/1"))

        h.tap("@btnFilter")
        h.waitFor(2.0)
        assertTrue(h.screen(), h.current() is AIFilterActivity)
        s = h.tap("@btApply") // Industry is required
        assertTrue(s, s.contains("Please Choose at least one Industry"))
        // Each Select opens the list once, so two rounds save both Healthcare and Robotics as
        // preferences.
        h.tap("Select"); h.tap("Healthcare"); h.tap("OK")
        h.tap("Select"); h.tap("Robotics"); h.tap("OK")
        h.tap("@btApply")
        s = h.waitFor(2.0)
        assertTrue(s, h.current() is B2BMeetActivity)
        assertTrue(s, Regex("[1-9]\\d*%").containsMatchIn(s)) // Acme now matches the saved preferences
    }

    @Test
    fun requestAMeetingFromTheMeetingsFab() {
        // Delegate 2 needs a device token for the request push that is asserted at the end.
        val file = data { delegate(2).addProperty("fcm_token", "ben-phone") }
        val h = start(file).onLogin()
        h.logIn("asha@example.com")
        h.menu("appointments")
        h.tap("@fab")
        h.waitFor(2.0)
        h.tap("Ben Okafor")
        var s = h.waitFor(2.0)
        assertTrue(s, h.current() is B2BMeetingScheduleActivity)
        h.tap("11:00")
        h.type("tvComment", "About sensors")
        h.tap("@btUpload") // attach a picture from the gallery
        // A real 40 by 40 PNG file, deleted when the JVM exits, is handed to the gallery picker.
        val picture = java.io.File.createTempFile("agenda", ".png").apply { deleteOnExit() }
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture)
        h.pick(picture.path)
        h.waitFor(1.0)
        // Joining the tap's output with the next wait keeps a message shown right after the tap in
        // s.
        s = h.tap("@btRequest") + h.waitFor(2.0)
        assertTrue(s, s.contains("Meeting request sent to Ben Okafor"))
        val st = JsonParser.parseString(Host.backend("state", 101) as String).asJsonObject
        // The new request is the last row: from delegate 1 to delegate 2, with the chosen slot,
        // the comment and an uploaded file address.
        val m = st.getAsJsonArray("meetings").map { it.asJsonObject }.last()
        assertEquals(1, m["from_id"].asInt); assertEquals(2, m["to_id"].asInt)
        assertEquals("11:00", m["booking_time"].asString); assertEquals("About sensors", m["comments"].asString)
        assertTrue(m.toString(), m["attachment"].asString.contains("/files/"))
        // single asserts that exactly one push went to delegate 2's token, and that it carries
        // page b2b.
        assertEquals("b2b", pushesTo("ben-phone").single()["page"])
    }

    @Test
    fun myMeetingsFilterSortAndPage() {
        val file = data {
            val ms = event().getAsJsonArray("meetings")
            // Adds ten copies of the first meeting, from delegate 1 to delegate 2, at 08:00 to
            // 17:00 (n + 6 hours). Only n = 2 is confirmed (30); the rest stay pending (10).
            for (n in 2..11) ms.add(ms[0].deepCopy().asJsonObject.apply {
                addProperty("book_meeting_id", n); addProperty("booking_time", "%02d:00".format(n + 6))
                addProperty("from_id", 1); addProperty("to_id", 2); addProperty("updated_by", 1)
                addProperty("meeting_status", if (n == 2) 30 else 10)
            })
        }
        val h = start(file).onLogin()
        h.logIn("asha@example.com")
        var s = h.menu("appointments")
        assertTrue(s, h.current() is B2bSummaryActivity)
        // Latest first puts 17:00 on page 1 and 08:00 on page 2.
        assertTrue(s, s.contains("Page: 1/2") && s.contains(" 17:00") && !s.contains(" 08:00")) // latest first
        s = h.tap("@btNext")
        assertTrue(s, s.contains("Page: 2/2") && s.contains(" 08:00"))
        s = h.tap("Time") // earliest first
        assertTrue(s, s.contains("Page: 1/2") && s.contains(" 08:00") && !s.contains(" 17:00"))
        s = h.tap("Incoming") // incoming only: Ivan's request
        assertTrue(s, s.contains("Ivan Petrov") && !s.contains("Ben Okafor") && s.contains("Page: 1/1"))
        // Tapping Incoming again turns that filter off before Confirmed is tried.
        h.tap("Incoming")
        s = h.tap("Confirmed")
        assertTrue(s, s.contains("Ben Okafor") && !s.contains("Ivan Petrov") && s.contains("Page: 1/1"))
        // EVENTDATES holds the event days separated by commas; index 1 is the second day, turned
        // into its tab label.
        s = h.tap(GlobalStuffs().dateString2Tab(prefs.getString("EVENTDATES", "")!!.split(",")[1])) // the second day only
        assertFalse(s, s.contains("Ben Okafor"))
        h.tap("@fab") // a new request: pick a delegate, then the scheduler
        h.waitFor(2.0)
        h.tap("Chen Wei")
        h.waitFor(2.0)
        assertTrue(h.screen(), h.current() is B2BMeetingScheduleActivity)
    }

    @Test
    fun aB2bPushOpensTheRequestWhichIsAccepted() {
        // Delegate 9, who sent meeting 1, gets a token so that the accept push back can be
        // checked.
        val file = data { delegate(9).addProperty("fcm_token", "ivan-phone") }
        val h = start(file).onLogin()
        h.logIn("asha@example.com")
        // The push data names the b2b page and meeting 1, the same fields the backend queues.
        h.push(mapOf("page" to "b2b", "id" to "1"))
        var s = h.openNotification()
        assertTrue(s, h.current() is B2BAcceptActivity)
        assertTrue(s, s.contains("Ivan Petrov") && s.contains("Pending") && s.contains("ACCEPT"))
        h.tap("@btAccept")
        s = h.waitFor(1.0)
        assertTrue(s, s.contains("Confirmed"))
        assertEquals(30, meetingStatus(1))
        assertEquals("1", pushesTo("ivan-phone").single()["id"])
    }

    @Test
    fun aRejectionNeedsAReasonAndTheRequesterCancels() {
        val file = data {
            val ms = event().getAsJsonArray("meetings")
            ms.add(ms[0].deepCopy().asJsonObject.apply {
                // Meeting 2 is a pending request from delegate 1 to delegate 2, so the logged-in
                // delegate has one of her own to cancel.
                addProperty("book_meeting_id", 2); addProperty("from_id", 1); addProperty("to_id", 2); addProperty("updated_by", 1)
            })
        }
        val h = start(file).onLogin()
        h.logIn("asha@example.com")
        h.menu("appointments")
        h.tap("Ivan Petrov")
        h.waitFor(1.0)
        h.tap("@btReject")
        var s = h.tap("@btUpdate")
        assertTrue(s, s.contains("-- dialog --"))
        // The backend still holds 10 (pending), so the reject without remarks changed nothing.
        assertEquals(10, meetingStatus(1)) // no reason, no rejection
        h.back()
        // After back, reject is tapped again only if no dialog is open any more, so that the
        // remarks field is there to type in.
        if (!h.screen().contains("-- dialog --")) h.tap("@btReject")
        h.type("etRemarks", "Fully booked")
        h.tap("@btUpdate")
        s = h.waitFor(1.0)
        assertTrue(s, s.contains("Rejected") && s.contains("Fully booked") && !s.contains("ACCEPT"))
        assertEquals(40, meetingStatus(1))

        h.back()
        h.tap("Ben Okafor") // Asha's own request
        s = h.waitFor(1.0)
        assertTrue(s, s.contains("CANCEL") && !s.contains("ACCEPT"))
        h.tap("@btCancel")
        h.type("etRemarks", "Travel changed")
        h.tap("@btUpdate")
        s = h.waitFor(1.0)
        assertTrue(s, s.contains("Cancelled") && s.contains("Travel changed"))
        assertEquals(40, meetingStatus(2))
    }

    @Test
    fun chatWithUnreadCountsReadTicksAndAPushThatOpensIt() {
        val file = data { delegate(2).addProperty("fcm_token", "ben-phone") }
        // Signs out any Firebase user left over before delegate 1 logs in.
        FirebaseAuth.getInstance().signOut()
        val h = start(file).onLogin()
        h.logIn("asha@example.com")
        val db = FirebaseFirestore.getInstance()
        h.menu("chat")
        h.waitFor(2.0)
        h.tap("@fab")
        h.waitFor(2.0)
        h.tap("Ben Okafor")
        var s = h.waitFor(2.0)
        assertTrue(s, h.current() is ChatActivity)
        h.type("edit_gchat_message", "Hello Ben")
        h.tap("@button_gchat_send")
        // Five minutes pass: the device clock here doesn't follow waitFor, so the first message is dated back.
        val location = db.collection("users").document("chat-101-1").collection("101").document("chat-101-2")
            .get().result!!.getString("location")!!
        val first = db.collection("101").document(location).collection("messages").get().result!!.documents.single()
        // Setting the time six minutes back puts the first message beyond the five-minute gap
        // named in the comment above.
        first.reference.update(mapOf("created_at" to java.util.Date(System.currentTimeMillis() - 6 * 60_000)))
        h.waitFor(1.0)
        h.type("edit_gchat_message", "Are you free?")
        h.tap("@button_gchat_send")
        s = h.waitFor(2.0)
        assertTrue(s, s.contains("Hello Ben") && s.contains("Are you free?"))
        // single asserts that the two messages queued exactly one push to delegate 2, with the
        // chat page and the sender's chat id.
        val push = pushesTo("ben-phone").single()
        assertEquals("chat", push["page"]); assertEquals("chat-101-1", push["id"])
        s = h.back()
        assertTrue(s, s.contains("Ben Okafor") && s.contains("Are you free?"))

        h.home()
        h.drawerMenu("logout")
        h.onLogin().logIn("ben@example.com")
        h.menu("chat")
        s = h.waitFor(2.0)
        assertTrue(s, s.contains("Asha Rao") && s.contains("[2]")) // two unread
        // Delegate 2's device receives the same push data that the earlier messages queued.
        h.push(push)
        s = h.openNotification()
        assertTrue(s, h.current() is ChatActivity && s.contains("Asha Rao") && s.contains("Hello Ben"))
        assertEquals(0, db.unreadFromAsha()) // read while open: Asha's ticks turn blue
        s = h.back()
        // Back on the list, the unread badge is gone once the chat has been read.
        assertTrue(s, s.contains("Asha Rao") && !s.contains("[2]"))
    }

    /**
     * Counts the unread messages from chat-101-1 to chat-101-2. The location under chat-101-2's
     * user document names the message collection, and -1 means that location was not found.
     */
    private fun FirebaseFirestore.unreadFromAsha(): Int {
        var n = -1
        collection("users").document("chat-101-2").collection("101").document("chat-101-1").get().result?.getString("location")?.let {
            n = collection("101").document(it).collection("messages").whereEqualTo("read_at", null)
                .whereEqualTo("created_by", "chat-101-1").get().result!!.documents.size
        }
        return n
    }
}
