/*
 * Drives four flows end to end through the Host harness: a visitor scanning a badge into their
 * saved contacts, a moderator's session check-in with its report and a one-time gift, Q&A
 * moderation for one session, and a judge scoring contestants offline and then submitting with a
 * signature. Each test starts the app, waits out the splash with onLogin, logs in by email and
 * code, and then taps, types and picks images while reading back the screen text. Badges are QR
 * images that qr writes to temporary PNG files and that pick hands to the scanner. Backend effects
 * are read from the JSON that state() builds from Host.backend("state", 101).
 */
package com.gardera.nevendo

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.barscan.CaptureActivity
import com.gardera.nevendo.host.Host
import com.gardera.nevendo.host.HostBase
import com.gardera.nevendo.moderator.QaModeratorActivity
import com.gardera.nevendo.scan.ScanReportActivity
import com.gardera.nevendo.scan.ScannedDelegateDetailsActivity
import com.google.android.material.card.MaterialCardView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** JOBS 46-49: scanning a badge, the moderator's scans and report, Q&A moderation, judges' scoring. */
class ScanJudgeJobsTest : HostBase() {

    /** A badge: a QR code of that text, as a PNG the scanner is given in place of the camera. */
    private fun qr(text: String): String {
        // The matrix is asked for at 300 by 300, the same size as the image below, so each matrix
        // cell maps to exactly one pixel with no scaling.
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val img = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        // Set cells become black (0) and clear cells white (0xFFFFFF), so the image has dark
        // modules on a light ground, like a printed badge.
        for (x in 0 until 300) for (y in 0 until 300) img.setRGB(x, y, if (m.get(x, y)) 0 else 0xFFFFFF)
        // The badge text is also the temp file's prefix; File.createTempFile rejects prefixes
        // shorter than three characters, and every badge code used here is longer than that. The
        // returned path is what pick receives.
        return File.createTempFile(text, ".png").apply { ImageIO.write(img, "png", this); deleteOnExit() }.path
    }

    /**
     * Each call asks the backend again, so a result shows the state after the last tap; a test
     * that reads several fields from one moment keeps a single result, as the judge test does with
     * st.
     */
    private fun state(): JsonObject = JsonParser.parseString(Host.backend("state", 101).toString()).asJsonObject

    @Test
    fun aScannedBadgeIsSavedAndListedUnderScannedAttendees() {
        val h = start().onLogin()
        h.logIn("asha@example.com")
        h.menu("program_schedule")
        h.waitFor(2.0)
        var s = h.tap("@btScan")
        // Exactly one CaptureActivity must have been started by the scan button; the screen text s
        // serves as the failure message.
        assertEquals(s, 1, h.started().count { it.component?.className == CaptureActivity::class.java.name })
        s = h.pick(qr("ISE1002"))
        h.waitFor(1.0)
        assertTrue(h.screen(), h.screen().contains("Contact saved"))
        h.back(); h.back()
        h.tap("@btclose") // the home's popup ad
        s = h.drawerMenu("my_scanned_delegates")
        s = h.waitFor(2.0)
        assertTrue(s, h.current() is SavedNotesList && s.contains("Ben Okafor"))
    }

    @Test
    fun theModeratorChecksInAtASessionReadsTheReportAndIssuesAGiftOnce() {
        val h = start().onLogin()
        h.logIn("farah@example.com")
        h.menu("moderator_scan")
        h.waitFor(1.0)
        h.tap("Session check-in")
        h.waitFor(2.0)
        h.tap("Opening keynote")
        var s = h.pick(qr("ISE1002"))
        s = h.waitFor(1.0)
        // A check-in scan must land on the delegate's details screen with the check-in confirmed.
        assertTrue(s, h.current() is ScannedDelegateDetailsActivity && s.contains("Ben Okafor") && s.contains("Check-in recorded"))
        h.tap("BACK")
        h.tap("REPORT")
        s = h.waitFor(2.0)
        assertTrue(s, h.current() is ScanReportActivity && s.contains("Ben Okafor"))
        // Three backs leave the report and return to the moderator hub, which the next line
        // checks.
        h.back(); h.back(); h.back()
        assertTrue(h.screen(), h.current() is com.gardera.nevendo.moderator.ModeratorActivity)
        h.tap("Welcome kit")
        h.pick(qr("ISE1003"))
        s = h.waitFor(1.0)
        assertTrue(s, s.contains("Chen Wei") && s.contains("Welcome kit issued"))
        // Scanning the same badge for the same gift again must be refused, so the retry shows
        // "Already issued" and the gift is not issued a second time.
        s = h.tap("RETRY")
        s = h.waitFor(1.0)
        assertTrue(s, s.contains("Already issued"))
    }

    @Test
    fun theModeratorPinsShowsHidesAndUnhidesQuestionsAndTogglesASessionSetting() {
        // The first event gets two questions for programme 100, with ids 1 and 2, show status 10
        // and pin order 0, so each button's effect on question 1 can be traced from known starting
        // values.
        val file = data {
            val qs = com.google.gson.JsonArray()
            // Ids come from the index: the first pair becomes question 1 by author 1, and the
            // second becomes question 2 by author 9.
            listOf(1 to "What comes next?", 9 to "Where is the data?").forEachIndexed { i, (author, text) ->
                qs.add(JsonParser.parseString("""{"program_queries_id": ${i + 1}, "program_id": 100, "author_id": $author,
                    "speaker_id": 0, "program_queries_question": "$text", "program_queries_show_member": 10,
                    "program_queries_show_status": 10, "program_queries_show_count": 0, "program_queries_pin_order": 0,
                    "created_at": "2025-03-10T09:10:00.000Z"}"""))
            }
            getAsJsonArray("events")[0].asJsonObject.add("questions", qs)
        }
        val h = start(file).onLogin()
        h.logIn("farah@example.com")
        h.menu("moderator_scan")
        h.waitFor(1.0)
        h.tap("Q&A moderation")
        h.waitFor(2.0)
        h.tap("Opening keynote")
        var s = h.waitFor(2.0)
        assertTrue(s, h.current() is QaModeratorActivity && s.contains("What comes next?"))
        // q reads the backend afresh on each call; single fails the test if id is missing or
        // appears twice.
        fun q(id: Int) = state().getAsJsonArray("questions").map { it.asJsonObject }.single { it["program_queries_id"].asInt == id }
        // Expected trace for question 1: PIN sets pin order 1, SHOW NEXT sets status 20, HIDE sets
        // 30 and drops it from the list, and UN HIDE restores 10 and shows it again.
        h.tap("PIN")
        assertEquals(1, q(1)["program_queries_pin_order"].asInt)
        h.tap("SHOW NEXT")
        assertEquals(20, q(1)["program_queries_show_status"].asInt)
        s = h.tap("HIDE")
        assertEquals(30, q(1)["program_queries_show_status"].asInt)
        assertTrue(s, !s.contains("What comes next?"))
        s = h.tap("UN HIDE")
        assertEquals(10, q(1)["program_queries_show_status"].asInt)
        assertTrue(s, s.contains("What comes next?"))
        h.tap("SHOW") // the first row's question goes on screen, and its card shows it in green
        assertEquals(20, q(1)["program_queries_show_status"].asInt)
        // Only rows currently attached to the RecyclerView are searched, and a height above zero
        // proves the card was laid out, not just bound.
        val rv = h.current()!!.findViewById<RecyclerView>(R.id.rvQA)
        val card = (0 until rv.childCount).map { rv.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tvQuestion)?.text == "What comes next?" }.findViewById<MaterialCardView>(R.id.parentCard)
        assertTrue(card.height > 0 && card.cardBackgroundColor.defaultColor == h.current()!!.getColor(R.color.pistaGreen))
        h.tap("Settings")
        h.waitFor(1.0)
        h.tap("QUESTIONS")
        h.tap("Ok")
        // Confirming the QUESTIONS setting must change programme 100's program_schedule_question
        // on the backend to 20.
        val keynote = state().getAsJsonArray("programmes").map { it.asJsonObject }.single { it["program_schedule_id"].asInt == 100 }
        assertEquals(20, keynote["program_schedule_question"].asInt)
    }

    @Test
    fun aJudgeScoresPresentContestantsOfflineAndSubmitsThemWithASignature() {
        val h = start().onLogin()
        h.logIn("gopal@example.com")
        h.menu("scoring")
        h.waitFor(2.0)
        h.tap("Innovation pitch contest")
        var s = h.waitFor(2.0)
        assertTrue(s, h.current() is CustomFragmentActivity)
        s = h.tap("C03")
        // An absent contestant is not opened for scoring; tapping C03 only shows the absent
        // message.
        assertTrue(s, s.contains("C03 is Absent"))
        // Until the first upload the backend has no score_answers, so this falls back to an empty
        // array and size() reads 0 instead of failing on null.
        fun answers() = state().getAsJsonArray("score_answers") ?: com.google.gson.JsonArray()
        // Health's three questions and Energy's two, for each present contestant, kept offline
        for (badge in listOf("C01", "C02")) {
            h.tap(badge)
            for (n in 0 until 5) h.tap("@ratingBar#$n") // a touch mid-bar: the penalty (the third) becomes -2
            h.tap("@btZero#0") // the first question scores an explicit zero
            h.type("etRemarks", "Remarks on $badge")
            h.tap("UPDATE")
        }
        s = h.screen()
        // C02's row must show its badge and three numbers on separate lines, and nothing may have
        // reached the backend yet.
        assertTrue(s, s.contains("C02\n0.0\n5.5\n-2.0"))
        assertEquals(0, answers().size())
        h.waitFor(600.0) // ten minutes on: the next close of a dialog uploads the offline scores
        h.tap("C01")
        h.tap("@imgClose")
        h.waitFor(1.0)
        // Ten answers are expected: five questions for each of the two present contestants, and
        // none for C03.
        assertEquals(answers().toString(), 10, answers().size())
        s = h.tap("SUBMIT")
        // Excluding "@string" checks that the dialog shows resolved text and not a raw resource
        // reference.
        assertTrue(s, s.contains("Once you Submit") && !s.contains("@string"))
        h.draw("@llSign")
        s = h.tap("UPDATE") + h.waitFor(2.0)
        assertTrue(s, s.contains("Submitted Successfully"))
        val st = state()
        // Only submissions with delegate_id 7 are kept, and their programme ids must equal the
        // list 131 then 132, order included.
        assertEquals(st.toString(), listOf(131, 132), st.getAsJsonArray("score_submits").filter { it.asJsonObject["delegate_id"].asInt == 7 }
            .map { it.asJsonObject["program_id"].asInt })
        // The -2 penalty from the mid-bar touch must reach the backend as the rating of question
        // 3.
        assertTrue(answers().toString(), answers().any {
            it.asJsonObject["programme_answers_question_id"].asInt == 3 && it.asJsonObject["programme_answers_rating"].asDouble == -2.0
        })
        assertTrue(st.getAsJsonArray("score_remarks").toString(), st.getAsJsonArray("score_remarks").toString().contains("Remarks on C01"))
    }
}
