/*
 * Covers the people and place lists reached by menu code after login: delegates, speakers,
 * exhibitors, sponsors, awards, support contacts, pickup and venues. home logs in as the given
 * user and leaves the Host on the home screen without asserting it. Each test then opens one list,
 * waits for the backend data and checks the screen text, the current activity or the last started
 * intent. One test grows the sample delegates so that the list has to page and can be filtered by
 * category.
 */
package com.gardera.nevendo

import android.content.Intent
import com.gardera.nevendo.host.Host
import com.gardera.nevendo.host.HostBase
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** JOBS 32-40: delegates and speakers, profiles, exhibitors, sponsors, awards, support, pickup and venues. */
class PeopleJobsTest : HostBase() {

    /**
     * Does not assert that home was reached, so a failed login only shows up in the next
     * assertion.
     */
    private fun home(user: String = "asha@example.com"): Host = start().onLogin().apply { logIn(user) }

    @Test
    fun delegatesAreSearchedAndARowOpensTheProfile() {
        val h = home()
        var s = h.menu("delegates")
        s = h.waitFor(2.0)
        // The category spinner must appear for delegates; the speakers test checks that it is
        // absent there.
        assertTrue(s, s.contains("== DelegatesListActivity") && s.contains("[Category v]") && s.contains("Chen Wei"))
        h.type("etSearch", "Ben")
        h.tap("SEARCH")
        s = h.waitFor(2.0)
        assertTrue(s, s.contains("Ben Okafor") && !s.contains("Chen Wei"))
        h.tap("Ben Okafor")
        s = h.waitFor(2.0)
        assertTrue(s, h.current() is DelegateDetailsActivity && s.contains("Okafor Institute"))
    }

    @Test
    fun theDelegatesCategorySpinnerFiltersAndTheNextPageComesOnScroll() {
        val file = data {
            val delegates = getAsJsonArray("events")[0].asJsonObject.getAsJsonArray("delegates")
            val ben = delegates[1].asJsonObject
            // Adds 19 copies of the second delegate with ids 12 to 30, each in category 1 and with
            // its own badge name, so the list runs past its first page of 20.
            for (n in 12..30) delegates.add(ben.deepCopy().apply {
                addProperty("delegate_id", n); addProperty("delegate_badge_name", "Guest $n")
                add("category_ids", com.google.gson.JsonArray().apply { add(1) })
            })
        }
        val h = start(file).onLogin().apply { logIn("asha@example.com") }
        h.menu("delegates")
        h.waitFor(2.0)
        val list = h.current()!!.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(21, list.adapter!!.itemCount) // 20 rows and the loading row
        list.scrollToPosition(20) // the visitor scrolls to the end of the first page
        h.waitFor(2.0)
        assertEquals(30, list.adapter!!.itemCount)
        h.tap("Category")
        h.tap("SPEAKER")
        val s = h.waitFor(2.0)
        // Filtering by SPEAKER must keep exactly two rows and drop the logged-in visitor's own
        // entry.
        assertTrue(s, s.contains("Ben Okafor") && s.contains("Chen Wei") && !s.contains("Asha Rao"))
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun pickModeHandsTheChosenDelegateToTheMeetingRequest() {
        val h = home()
        h.menu("appointments")
        h.waitFor(2.0)
        // The fab opens the delegate list to pick someone, and a tapped row must then lead
        // straight to the meeting request rather than the profile.
        var s = h.tap("@fab")
        s = h.waitFor(2.0)
        assertTrue(s, h.current() is DelegatesListActivity)
        h.tap("Chen Wei")
        s = h.waitFor(2.0)
        assertTrue(s, h.current() is B2BMeetingScheduleActivity && s.contains("Wei Analytics"))
    }

    @Test
    fun speakersListTheSpeakers() {
        val h = home()
        h.menu("speakers")
        val s = h.waitFor(2.0)
        assertTrue(s, h.current() is DelegatesListActivity && s.contains("Ben Okafor"))
        assertFalse(s, s.contains("[Category v]"))
    }

    @Test
    fun aProfileTakesAFavouriteOpensThePhotoAndAddsAContact() {
        val h = home()
        h.menu("delegates"); h.waitFor(2.0)
        h.tap("Ben Okafor"); h.waitFor(2.0)
        var s = h.tap("@imgFav")
        assertTrue(s, s.contains("toast: Added to favourites"))
        h.tap("Contacts")
        // Contacts must start an ACTION_INSERT intent, checked on the last started one.
        assertTrue(h.started().last().action == Intent.ACTION_INSERT)
        s = h.tap("@speakerImage")
        assertTrue(s, h.current() is PhotoActivity && s.contains("Ben Okafor"))
        h.back()
        s = h.tap("Chat")
        assertTrue(s, s.contains("== ChatActivity"))
        h.back()
        h.tap("@llB2b")
        assertTrue(h.screen(), h.current() is B2BMeetingScheduleActivity)
    }

    @Test
    fun anExhibitorOpensWithItsDetails() {
        val h = home()
        h.menu("exhibitors")
        var s = h.waitFor(2.0)
        assertTrue(s, s.contains("Acme Robotics"))
        h.tap("Acme Robotics")
        s = h.waitFor(2.0)
        assertTrue(s, h.current() is ExhibitorDetailsActivity && s.contains("Booth: A12") && s.contains("Dana Muller"))
    }

    @Test
    fun aSponsorsPopupOpensItsWebsite() {
        val h = home()
        h.menu("sponsors")
        var s = h.waitFor(2.0)
        assertTrue(s, s.contains("Platinum"))
        s = h.tap("@imageView")
        assertTrue(s, s.contains("Northwind Labs"))
        s = h.tap("Website")
        // The Host's screen text reports an intent that leaves the app as "opens outside the app"
        // followed by its action.
        assertTrue(s, s.contains("opens outside the app: VIEW"))
    }

    @Test
    fun anAwardOpensItsDetails() {
        val h = home()
        h.menu("awards")
        var s = h.waitFor(2.0)
        assertTrue(s, s.contains("Best Innovation"))
        h.tap("Petrov Health")
        s = h.waitFor(2.0)
        assertTrue(s, h.current() is AwardDetailsActivity && s.contains("Portable diagnostics."))
        s = h.tap("Website")
        assertTrue(s, s.contains("opens outside the app: VIEW") && s.contains("/web/faq"))
    }

    @Test
    fun supportContactsCanBeCalled() {
        val h = home()
        h.menu("support")
        var s = h.waitFor(2.0)
        assertTrue(s, s.contains("Registration desk") && s.contains("Farah Khan"))
        s = h.tap("+1 555 0106")
        assertTrue(s, s.contains("DIAL"))
    }

    @Test
    fun pickupAndStayShowTheDelegatesOwn() {
        // Logs in as the second sample user, whose own pickup and hotel rows the test expects.
        val h = home("ben@example.com")
        h.menu("pickup_accommodation")
        val s = h.waitFor(2.0)
        assertTrue(s, s.contains("Airport Terminal 2") && s.contains("Grand Hotel, 1 Main Road"))
    }

    @Test
    fun aVenueOpensInAMap() {
        val h = home()
        h.drawerMenu("venue_navigation")
        var s = h.waitFor(2.0)
        assertTrue(s, h.current() is VenueNavigation && s.contains("Hall A"))
        s = h.tap("Hall A")
        // A venue tap must start a geo: intent with that hall's coordinates.
        assertTrue(s, s.contains("geo:12.9719,77.5949"))
    }
}
