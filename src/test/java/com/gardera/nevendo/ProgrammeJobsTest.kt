/*
 * Exercises the programme features end to end: schedule tabs and filters, session details, Q&A,
 * speaker ratings, polls, quizzes, feedback forms, notes, favourites, videos and abstracts. Each
 * test logs in, opens a menu by code and drives taps and selections, then checks both the screen
 * text and the rows the backend stores for event 101, read through rows(). keynote is the shared
 * entry: it logs in and opens row 1 of the programme, so tests that use it call start() first and
 * begin on the session details. views and all walk a window's view tree so tests can count or set
 * widgets that the screen text doesn't expose.
 */
package com.gardera.nevendo

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.RatingBar
import com.gardera.nevendo.host.Host
import com.gardera.nevendo.host.HostBase
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** JOBS 21-31: the programme, sessions, Q&A, ratings, polls, quizzes, feedback, notes, saved lists, videos, abstracts. */
class ProgrammeJobsTest : HostBase() {

    /**
     * Reads the backend state afresh on each call, so rows() reflects every write made up to that
     * moment.
     */
    private fun state(): JsonObject = JsonParser.parseString(Host.backend("state", 101) as String).asJsonObject

    /**
     * A missing key gives an empty list rather than null, so isEmpty and single work before
     * anything was saved.
     */
    private fun rows(key: String) = state().getAsJsonArray(key)?.map { it.asJsonObject } ?: emptyList()

    /**
     * Depth-first, each view before its children; a view that isn't a ViewGroup returns only
     * itself.
     */
    private fun View.views(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).views() } else emptyList()

    /**
     * Narrows that walk to one widget type; reified lets the type be named at the call, as in
     * all<RatingBar>().
     */
    private inline fun <reified T : View> View.all(): List<T> = views().filterIsInstance<T>()

    /** Logs asha in and opens the opening keynote's details from day 1 of the programme (row 1). */
    private fun Host.keynote(): String {
        // Logs in here, so callers pass a freshly started Host that is still on the login screen.
        onLogin().logIn("asha@example.com")
        menu("program_schedule")
        waitFor(2.0)
        select("recyclerView", 1)
        return waitFor(2.0)
    }

    @Test
    fun job21ScheduleFiltersByVenueStarsAndOpensSessionsAndB2b() {
        val h = start().onLogin()
        h.logIn("asha@example.com")
        var s = h.menu("program_schedule")
        s = h.waitFor(2.0)
        // the backend moves the event to start today: tabs for today and the day after tomorrow
        val day = { n: Long -> DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH).format(LocalDate.now().plusDays(n)).uppercase() }
        assertTrue(s, h.current() is ViewPagerActivity && s.contains(day(0)) && s.contains(day(2)))
        s = h.select("spinner", 3) // Auditorium
        h.waitFor(1.0)
        s = h.screen()
        assertTrue(s, s.contains("Opening keynote") && !s.contains("Networking lounge"))
        h.select("spinner", 0)
        h.waitFor(1.0)
        s = h.tap("@imgFav") // the first row's star
        assertTrue(s, s.contains("Added to favourites"))
        // The schedule star must store a favourites row with user_type 40 and user_id 120.
        assertTrue(rows("favourites").any { it["user_type"].asInt == 40 && it["user_id"].asInt == 120 })
        h.select("recyclerView", 4) // B2B meeting slots
        h.waitFor(2.0)
        assertTrue(h.screen(), h.current() is DelegatesListActivity)
        // The B2B row must open the delegate list with _redirect set to b2b.
        assertEquals("b2b", h.current()!!.intent.getStringExtra("_redirect"))
        h.back()
        h.select("recyclerView", 1)
        s = h.waitFor(2.0)
        assertTrue(s, h.current() is SessionDetailsActivity && s.contains("Opening keynote"))
        h.home()
        h.drawerMenu("abstract_schedule") // its own type: the day tabs of the event's dates
        s = h.waitFor(2.0)
        assertTrue(s, h.current() is ViewPagerActivity && s.contains("Abstract Schedule"))
    }

    @Test
    fun job22SessionDetailsShowSubSessionsSpeakersButtonsAndStar() {
        val h = start()
        var s = h.keynote()
        assertTrue(s, h.current() is SessionDetailsActivity)
        // Each sub-session title, the speaker and every action button must appear on the session
        // card.
        for (t in listOf("Keynote: The next decade of science", "Panel: Open data for everyone", "Chen Wei", "POLL", "QA", "QUIZ", "RATE")) {
            assertTrue(t, s.contains(t))
        }
        h.tap("POLL")
        s = h.waitFor(2.0) // no picture zoom or Close until a picture is tapped, so one back leaves
        assertTrue(s, h.current() is PollActivity && !s.contains("[Close]"))
        h.back()
        assertTrue(h.screen(), h.current() is SessionDetailsActivity)
        s = h.tap("@imgFav")
        assertTrue(s, s.contains("Added to favourites"))
        // Starring from the details page stores user_id 100, not the 120 that the schedule star
        // stored.
        assertTrue(rows("favourites").any { it["user_type"].asInt == 40 && it["user_id"].asInt == 100 })
        h.back()
        h.select("recyclerView", 0)
        s = h.waitFor(2.0) // poll and quiz closed: their card hides
        assertTrue(s, s.contains("Networking lounge") && !s.contains("[POLL]") && !s.contains("[QUIZ]"))
        h.back()
        // The second day tab holds the workshop, where only Q&A and rating are open.
        h.select("tabs", 1)
        h.tap("Workshop: Lab automation") // Q&A and rating open, poll and quiz closed
        s = h.waitFor(2.0)
        assertTrue(s, s.contains("[QA]") && s.contains("[RATE]") && !s.contains("[POLL]"))
        h.tap("RATE")
        h.waitFor(2.0)
        assertTrue(h.screen(), h.current() is RatingActivity)
    }

    @Test
    fun job22AGuestSeesNeitherQaNorStar() {
        val h = start().onLogin()
        h.tap("@btGuest")
        h.waitFor(2.0)
        h.menu("program_schedule")
        h.waitFor(2.0)
        h.select("recyclerView", 1)
        val s = h.waitFor(2.0)
        assertTrue(s, h.current() is SessionDetailsActivity && s.contains("RATE"))
        // A guest must get RATE but neither the question button nor the star.
        assertFalse(s, s.contains("[QA]") || s.contains("[Fav]"))
    }

    @Test
    fun job23AskTheSpeakerAnonymously() {
        val h = start()
        h.keynote()
        var s = h.tap("QA")
        h.waitFor(2.0)
        s = h.screen()
        assertTrue(s, h.current() is QAActivity && s.contains("keynote2025"))
        s = h.select("sessionSpinner", 1) // the panel, with its two speakers
        assertTrue(s, s.contains("Panel: Open data for everyone v") && s.contains("Chen Wei"))
        h.tap("Chen Wei")
        h.tap("@btAsk")
        h.type("Enter your query", "What comes after CRISPR?")
        h.tap("Ask as anonymous")
        s = h.tap("OK")
        h.waitFor(1.0)
        // The success message may be in the text the OK tap returned or still on screen after the
        // wait, so either passes.
        assertTrue(h.screen(), h.screen().contains("Query has been submitted successfully") || s.contains("Query has been submitted successfully"))
        val q = rows("questions").single()
        assertEquals("What comes after CRISPR?", q["program_queries_question"].asString)
        assertEquals(102, q["program_id"].asInt)
        // An anonymous question stores 20 in program_queries_show_member; the one asked by name
        // below stores 10.
        assertEquals(20, q["program_queries_show_member"].asInt)
        // The question is stored against the chosen panel session, program 102, and speaker 3.
        assertEquals(3, q["speaker_id"].asInt)
        h.tap("@btAsk") // ticked, then cancelled: the next question is asked by name
        h.tap("Ask as anonymous")
        h.tap("Cancel")
        h.tap("@btAsk")
        h.type("Enter your query", "Who funds the survey?")
        h.tap("OK")
        h.waitFor(1.0)
        assertEquals(10, rows("questions").last()["program_queries_show_member"].asInt)
    }

    @Test
    fun job24RateTheSpeakers() {
        val h = start()
        h.keynote()
        h.tap("RATE")
        h.waitFor(2.0)
        assertTrue(h.current() is RatingActivity)
        val s = h.select("sessionSpinner", 1) // the panel, with its two speakers
        assertTrue(s, s.contains("Ben Okafor") && s.contains("Chen Wei"))
        h.tap("@ratingBar#1") // Chen Wei's, a touch at its middle
        h.tap("@btSubmit")
        h.waitFor(1.0)
        val r = rows("session_ratings").single()
        assertEquals(102, r["program_id"].asInt)
        assertEquals(3, r["speaker_id"].asInt)
        // The touch at the bar's middle is expected to store a rating of 3, compared within 0.01.
        assertEquals(3.0, r["rating"].asDouble, 0.01)
        // Submitting must return to the session details.
        assertTrue(h.screen(), h.current() is SessionDetailsActivity)
    }

    @Test
    fun job25OpinionPollTakesAnAnswerAndLocksIt() {
        val h = start().onLogin()
        h.logIn("asha@example.com")
        h.menu("opinion_poll")
        var s = h.waitFor(2.0)
        assertTrue(s, h.current() is CustomFragmentActivity && s.contains("Opening keynote"))
        h.select("recyclerView", 0)
        s = h.waitFor(2.0)
        assertTrue(s, h.current() is PollActivity && s.contains("Which topic should the panel start with?") && s.contains("Time Left"))
        assertTrue(s, Regex("\\d+:\\d\\d:\\d\\d").containsMatchIn(s)) // the poll ends days ahead: hours are shown
        h.tap("Funding")
        h.tap("@btSubmit")
        s = h.waitFor(1.0)
        assertTrue(s, s.contains("Is this your first ISE?"))
        // The answer Funding is stored as option 2, and single shows that only one answer was sent
        // before the next poll question appeared.
        assertEquals(2, rows("poll_answers").single()["option_id"].asInt)
    }

    @Test
    fun job26QuizQuestionsComeInOrderUnderOneCountdown() {
        val h = start().onLogin()
        h.logIn("asha@example.com")
        h.menu("quiz")
        var s = h.waitFor(2.0)
        assertTrue(s, h.current() is CustomFragmentActivity && s.contains("Opening keynote"))
        h.select("recyclerView", 0)
        s = h.waitFor(2.0)
        // The quiz shows its position as 1 of 2, and one countdown runs over both questions.
        assertTrue(s, h.current() is PollActivity && s.contains("Which gas do plants take in?") && s.contains("1 of 2") && s.contains("Time Left"))
        h.tap("Carbon dioxide")
        h.tap("@btSubmit")
        s = h.waitFor(1.0)
        assertTrue(s, s.contains("What does this picture show?") && s.contains("2 of 2") && s.contains("Time Left"))
        // The first answer must be saved as option 1 before the second question shows.
        assertEquals(1, rows("quiz_answers").single()["option_id"].asInt)
        s = h.tap("@img") // the question's picture, zoomed with Close; back hides it, then leaves
        assertTrue(s, s.contains("[Close]"))
        s = h.back()
        assertTrue(s, h.current() is PollActivity && !s.contains("[Close]"))
        h.back()
        assertTrue(h.screen(), h.current() is CustomFragmentActivity)
    }

    @Test
    fun job27FeedbackFormChecksRequiredAnswersThenIsReadOnly() {
        val h = start().onLogin()
        h.logIn("asha@example.com")
        h.menu("event_feedback")
        var s = h.waitFor(2.0)
        assertTrue(s, h.current() is FeedBackFormsActivity && s.contains("How would you rate the event?"))
        assertTrue(s, s.indexOf("Day 1") > s.indexOf("Which days did you attend?")) // choices under their heading
        assertEquals(1, h.current()!!.window.decorView.all<RatingBar>().count { it.isShown }) // only the star question
        s = h.tap("@btSubmit")
        // Submitting with nothing answered must show the required-fields message, turn the star
        // question red and save no rows.
        assertTrue(s, s.contains("Please fill the required fields shown in red"))
        val red = h.current()!!.getColor(R.color.red)
        assertTrue(h.current()!!.window.decorView.all<TextView>().single { it.id == R.id.question && it.text.contains("How would you rate the event?") }.currentTextColor == red)
        assertTrue(rows("feedback_values").isEmpty())
        // The rating is set on the widget itself, because a tap can't choose a value.
        h.current()!!.window.decorView.all<RatingBar>().first().rating = 4f
        h.tap("Day 2")
        h.tap("Yes")
        s = h.tap("@btSubmit")
        h.waitFor(1.0)
        // Each answered question stores a row, so feedback ids 1, 2 and 3 must all be present.
        assertTrue(rows("feedback_values").map { it["feedback_id"].asInt }.containsAll(listOf(1, 2, 3)))
        h.home()
        h.menu("event_feedback")
        s = h.waitFor(2.0)
        assertTrue(s, h.current() is FeedBackFormsActivity)
        assertFalse(h.current()!!.findViewById<android.view.View>(R.id.btSubmit).isEnabled) // read-only (edit 20)
    }

    @Test
    fun job28NotesOnADelegate() {
        val h = start().onLogin()
        h.logIn("asha@example.com")
        h.menu("delegates")
        h.waitFor(2.0)
        h.tap("Ben Okafor")
        h.waitFor(2.0)
        h.tap("@llNotes")
        h.waitFor(1.0)
        assertTrue(h.screen(), h.current() is NotesActivity)
        h.type("etNotes", "Ask about the lab tour")
        h.tap("@btSave")
        h.waitFor(1.0)
        val n = rows("notes").single()
        assertEquals("Ask about the lab tour", n["title"].asString)
        // The note's text is stored as its title, with user_id 2.
        assertEquals(2, n["user_id"].asInt)
        assertTrue(h.screen(), h.current() is DelegateDetailsActivity)
    }

    @Test
    fun job29SavedFavouriteIsListedAndRemoved() {
        val h = start()
        h.keynote()
        h.tap("@imgFav")
        h.home()
        h.menu("my_favourites")
        var s = h.waitFor(2.0)
        assertTrue(s, h.current() is SavedNotesList && s.contains("Opening keynote"))
        // Tapping the star again in the saved list must remove the session from the list and empty
        // the backend's favourites.
        s = h.tap("@imgFav")
        h.waitFor(1.0)
        s = h.screen()
        assertFalse(s, s.contains("Opening keynote"))
        assertTrue(rows("favourites").isEmpty())
    }

    @Test
    fun job30VideoBytesOpenTheClip() {
        val h = start().onLogin()
        h.logIn("asha@example.com")
        h.menu("video_bytes")
        var s = h.waitFor(2.0)
        assertTrue(s, h.current() is VideoBytesActivity && s.contains("Programme guide"))
        s = h.tap("Welcome")
        // The clip must open outside the app at its watch URL.
        assertTrue(s, s.contains("opens outside the app") && s.contains("watch?v=welcome2025"))
    }

    @Test
    fun job31AbstractsSearchFilterAndDetail() {
        val h = start().onLogin()
        h.logIn("asha@example.com")
        h.menu("abstract")
        var s = h.waitFor(2.0)
        assertTrue(s, h.current() is AbstractActivity && s.contains("Low-cost blood tests") && s.contains("Batteries from salt"))
        s = h.select("spinner", 2) // Energy
        assertTrue(s, !s.contains("Low-cost blood tests") && s.contains("Batteries from salt"))
        h.select("spinner", 0)
        // The search runs with the spinner back at index 0, so only the query text narrows the
        // list.
        h.type("edt_search", "blood")
        h.tap("@btn_search")
        s = h.waitFor(1.0)
        assertTrue(s, s.contains("Low-cost blood tests") && !s.contains("Batteries from salt"))
        h.tap("Low-cost blood tests")
        s = h.waitFor(2.0)
        assertTrue(s, h.current() is AbstractViewActivity && s.contains("ABS-001") && s.contains("Ivan Petrov"))
        s = h.tap("View file")
        // The file must open outside the app as a VIEW of its PDF path.
        assertTrue(s, s.contains("opens outside the app: VIEW") && s.contains("/files/abs-001.pdf"))
    }
}
