/*
 * Drives the app's hub screens end to end through a Host started from a sample backend, and checks
 * both the visible screen text and what the backend's state records. Each test starts a Host with
 * start(), sometimes from a sample changed by data { }, passes the login screen with onLogin() and
 * logIn, then taps, selects and waits. screen() and waitFor return the text that the assertions
 * search. state() reads the backend's JSON state for event 101, so checks on saved profiles,
 * settings, menu clicks and photos need the app's requests to have landed first. Intents the app
 * opened are read back through started().
 */
package com.gardera.nevendo

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import com.gardera.nevendo.host.Host
import com.gardera.nevendo.host.HostBase
import com.gardera.nevendo.lib.cropview.ImageCropActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File

/** JOBS 8-20: home, force update, drawer, menu dispatch, profile, photo, badge, settings, notifications,
 *  event details, about, offline data and the in-app web page. */
class HubJobsTest : HostBase() {

    /**
     * Parses the backend's state for event 101 anew on each call, so a value read before an action
     * must be kept in a local, as the photo test does with its earlier delegate_photo.
     */
    private fun state(): JsonObject = JsonParser.parseString(Host.backend("state", 101) as String).asJsonObject
    /**
     * Picks the delegate row with id 1, the account asha logs in with; first throws if no row
     * matches, and the row holds the profile, photo and chat fields that later tests compare.
     */
    private fun me(): JsonObject = state().getAsJsonArray("delegates").map { it.asJsonObject }
        .first { it.get("delegate_id").asInt == 1 }

    /** The sample with the menu entry of that code shown to everyone, whatever its permissions. */
    private fun shown(code: String) = data { getAsJsonArray("events")[0].asJsonObject.getAsJsonArray("app_functionality")
        .map { it.asJsonObject }.single { it["event_functionality_code"].asString == code }.addProperty("event_functionality_show", 10) }

    /**
     * Starts from the default sample when file is null and from the given one otherwise, then logs
     * in and asserts that home was reached, so a stalled login fails here with the screen text.
     */
    private fun asha(file: String? = null): Host {
        val h = (if (file == null) start() else start(file)).onLogin()
        h.logIn("asha@example.com")
        assertTrue(h.screen(), h.current() is HomeScreenActivity)
        return h
    }

    /**
     * Finds the grid position of the menu whose event_functionality_name matches and selects it; a
     * name that isn't in menusList makes indexOfFirst yield -1.
     */
    private fun Host.homeMenu(name: String): String {
        val home = current() as HomeScreenActivity
        return select("gridHome", home.menusList.indexOfFirst { it.event_functionality_name == name })
    }

    @Test
    fun homeShowsTheEventItsLiveSessionMenusAndAdsOnResume() {
        val h = asha()
        var s = h.screen()
        assertTrue(s, s.contains("ISE 2025"))
        assertTrue(s, s.contains("LIVE SESSION"))
        assertTrue(s, s.contains("Event Details") && s.contains("Organiser Website"))
        assertTrue(s, s.contains("welcome2025"))
        // Opening the live session shows its details; going back resumes home, which is expected
        // to show an ad dialog with website and cancel buttons within a second.
        val t = h.tap("Networking lounge")
        assertTrue(t, h.current() is SessionDetailsActivity)
        h.back()
        val ad = h.waitFor(1.0)
        assertTrue(ad, h.current() is HomeScreenActivity && ad.contains("WEBSITE") && ad.contains("[CANCEL]"))
        h.tap("@btclose")
        // Reads the stored login token, empty if absent, so the reset below can map it back to
        // event 101 and delegate 1.
        val token = prefs.getString(GlobalStuffs.PrefToken, "")
        Host.backend("reset", data { // the organiser renames the event; the visitor's session stays
            add("tokens", JsonParser.parseString("""{"$token": {"event_id": 101, "delegate_id": 1}}"""))
            getAsJsonArray("events")[0].asJsonObject.getAsJsonObject("event").addProperty("event_short_name", "ISE Live")
        })
        // The pull-to-refresh must fetch the event again, because the new short name exists only
        // on the reset backend.
        s = h.pull("@swipeRefresh")
        assertTrue(s, s.contains("ISE Live"))
    }

    @Test
    fun anOldVersionIsBlockedAndOnlyType20MayCancel() {
        // Runs once per force_type, with min_version 9.00.00 above the app's 4.07.17 so the update
        // prompt shows both times; only type 20 may offer a cancel.
        for (type in listOf(20, 10)) {
            val h = asha(data { getAsJsonObject("app").apply { addProperty("min_version", "9.00.00"); addProperty("force_type", type) } })
            val s = h.waitFor(1.0)
            assertTrue(s, s.contains("Please update the app to the latest version."))
            // Either spelling of the cancel button counts, and the assert compares whether one
            // shows with whether type is 20.
            assertEquals(s, type == 20, s.contains("[CANCEL]") || s.contains("[Cancel]\n-"))
        }
    }

    @Test
    fun drawerShowsTheVisitorAndItsMenus() {
        val h = asha()
        h.tap("@ivleftIcon")
        val s = h.waitFor(1.0)
        assertTrue(s, s.contains("Asha Rao"))
        assertEquals(Color.WHITE, h.current()!!.findViewById<android.widget.TextView>(R.id.tvName).currentTextColor) // on the dark header
        // The version may be printed with either case of V.
        assertTrue(s, s.contains("V4.07.17") || s.contains("v4.07.17"))
        assertTrue(s, s.contains("Event Details"))
    }

    @Test
    fun menusReachTheirScreensAndAreCounted() {
        // With moderator_scan shown to all, the entry sits on home even though the visitor lacks
        // its permission, so the tap must be refused.
        val h = asha(shown("moderator_scan"))
        val denied = h.homeMenu("Moderator") // shown to all, for category 6 only
        assertTrue(denied, denied.contains("You do not have access to this menu."))
        h.back()
        h.homeMenu("Event Details")
        assertTrue(h.screen(), h.current() is EventDetailsActivity)
        h.home()
        h.homeMenu("Venue Guide")
        val web = h.current()
        assertTrue(h.screen(), web is ActivityWeb)
        val url = web!!.intent.getStringExtra("_url")!!
        // The web page URL must be on the test server and carry the login token as a query value.
        assertTrue(url, url.startsWith(Host.server()) && url.contains("token=" + prefs.getString(GlobalStuffs.PrefToken, "")))
        h.home()
        h.homeMenu("Event Handbook")
        // The handbook leaves the app; only the data of the last started intent is checked, which
        // must end with the PDF name and a trailing question mark.
        assertTrue(h.started().last().dataString, h.started().last().dataString!!.endsWith("handbook.pdf?"))
        h.home()
        h.drawerMenu("venue_navigation")
        assertTrue(h.screen(), h.current() is VenueNavigation)
        while (h.current() !is HomeScreenActivity) h.back() // the drawer stays open over the ad
        val drawer = (h.current() as HomeScreenActivity).supportFragmentManager.fragments
            .filterIsInstance<com.gardera.nevendo.drawer.NavigationDrawerFragment>().single()
        // Drawer entries are selected by their index in the fragment's own menus list, found by
        // name as on the home grid.
        h.select("lvdrawerList", drawer.menus.indexOfFirst { it.event_functionality_name == "Keynote Clips" })
        assertTrue(h.screen(), h.current() is VideoBytesActivity)
        // Only the two home taps on Event Details and Venue Guide are checked, one click each.
        val clicks = state().getAsJsonObject("menu_clicks")
        assertEquals(clicks.toString(), 1, clicks.get("Event Details").asInt)
        assertEquals(clicks.toString(), 1, clicks.get("Venue Guide").asInt)
    }

    @Test
    fun aGuestIsAskedToLogInForMembersMenus() {
        val h = start(data { getAsJsonArray("events")[0].asJsonObject.getAsJsonArray("app_functionality")[3].asJsonObject
            .getAsJsonArray("permission").add(0) }).onLogin() // Attendees (guest 20) shows on a guest's home
        // Continuing as a guest gets up to two seconds to load home before the menu is selected.
        h.tap("@btGuest")
        h.waitFor(2.0)
        val s = h.homeMenu("Attendees")
        assertTrue(s, s.contains("Guest Alert"))
        assertTrue(h.current() is HomeScreenActivity)
    }

    @Test
    fun theFlavoursMenusKeepTheMenuPermissionCheck() {
        val h = asha(shown("scoring"))
        val s = h.homeMenu("Jury Scoring") // Asha (category 1) is no judge (category 5)
        assertTrue(s, s.contains("Permission denied"))
        assertTrue(h.current() is HomeScreenActivity)
    }

    @Test
    fun myProfileSavesDesignationCompanyAndBio() {
        val h = asha()
        h.drawerMenu("my_profile")
        assertTrue(h.screen(), h.current() is MyProfileActivity)
        // Each field is typed and sent with UPDATE; the assertions read the saved delegate row
        // back from the backend state.
        h.type("edit_text_designation", "Chief Scientist")
        h.type("edit_text_company", "Rao Research")
        h.type("edit_text_about", "Works on sensors.")
        h.tap("UPDATE")
        h.waitFor(1.0)
        val me = me()
        assertEquals("Chief Scientist", me.get("delegate_designation").asString)
        assertEquals("Rao Research", me.get("delegate_company").asString)
        assertEquals("Works on sensors.", me.get("delegate_bio").asString)
    }

    @Test
    fun aPickedPhotoIsCroppedAndUploaded() {
        val h = asha()
        val before = me().get("delegate_photo").asString
        // Writes a 120 by 80 red PNG, wider than tall, so a square result at the end shows the
        // crop was applied rather than the source shape kept.
        val png = File.createTempFile("photo", ".png").apply { deleteOnExit() }
        png.outputStream().use { Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        h.tap("@ivleftIcon")
        h.waitFor(1.0)
        h.tap("@tvuploadPhoto")
        h.tap("Gallery")
        h.pick(png.path)
        h.waitFor(1.0)
        assertTrue(h.screen(), h.current() is ImageCropActivity)
        h.tap("@tvToolbarTitleEnd") // crop
        h.waitFor(1.0)
        h.tap("@fab_rotate") // turns the square crop, not the whole picture
        h.tap("@tvToolbarTitleEnd") // upload
        h.waitFor(2.0)
        assertTrue(h.screen(), h.current() is HomeScreenActivity)
        assertFalse(before == me().get("delegate_photo").asString)
        // The stored profile image is Base64 JPEG in preferences; flag 0 is the default decoding,
        // and equal width and height show the square crop is what got kept.
        val jpeg = android.util.Base64.decode(prefs.getString(GlobalStuffs.PrefDPImage, ""), 0)
        val photo = android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        assertEquals(photo.width, photo.height)
    }

    @Test
    fun theBadgeShowsNameAndCategory() {
        val h = asha()
        h.tap("Digital id")
        val s = h.waitFor(1.0)
        assertTrue(s, h.current() is UserBadge)
        assertTrue(s, s.contains("Asha Rao") && s.contains("DELEGATE"))
    }

    @Test
    fun mySettingsToggleChatOnTheServer() {
        val h = asha()
        h.drawerMenu("my_settings")
        assertTrue(h.screen(), h.current() is Settings)
        h.tap("@switch2chat")
        h.waitFor(1.0)
        // One tap on the switch is expected to store 20 in delegate_chat_allow on the backend.
        assertEquals(20, me().get("delegate_chat_allow").asInt)
    }

    @Test
    fun notificationsListAndDetail() {
        val h = asha()
        h.drawerMenu("notifications")
        val s = h.screen()
        assertTrue(s, h.current() is NotificationListActivity && s.contains("Keynote moved"))
        h.tap("Keynote moved")
        val d = h.waitFor(1.0)
        assertTrue(d, h.current() is NotificationDetailsActivity && d.contains("The opening keynote is in the Auditorium."))
    }

    @Test
    fun eventDetailsShowTheDescriptionThemeAndDates() {
        val h = asha()
        h.drawerMenu("event_details")
        val s = h.waitFor(1.0)
        assertTrue(s, s.contains("Three days of talks") && s.contains("Open science"))
        // Takes the second date view under lldates and taps its text, so the pager must open at
        // position 1; -1 is only the default if no position was sent.
        val day2 = (h.current() as EventDetailsActivity).findViewById<android.view.ViewGroup>(R.id.lldates).getChildAt(1)
        h.tap((day2 as android.widget.TextView).text.toString())
        assertTrue(h.screen(), h.current() is ViewPagerActivity)
        assertEquals(1, h.current()!!.intent.getIntExtra("position", -1))
    }

    @Test
    fun aboutTheAppCallsTheDeveloper() {
        val h = asha()
        h.drawerMenu("app_developer")
        assertTrue(h.screen(), h.current() is AppDeveloperActivity)
        h.tap("@imgCall")
        // The developer's phone number and then the store page are read from the data of the last
        // started intent.
        assertEquals("tel:+1 555 0100", h.started().last().dataString)
        h.tap("App review")
        assertEquals("https://play.google.com/store/apps/details?id=apps.corbelbiz.iscaisef", h.started().last().dataString)
    }

    @Test
    fun refreshOfflineDataFillsTheApisTable() {
        val h = asha()
        h.drawerMenu("refresh_offline")
        h.waitFor(3.0)
        // Opens the app's offline database directly with flags 0, read-write, to read the rows the
        // refresh wrote.
        val db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath(GlobalStuffs.DBNAME_OFFLINE).path, null, 0)
        // The sequence ends at the first failed moveToNext, use closes the cursor, and toSet drops
        // repeated api_type values.
        val types = db.rawQuery("SELECT api_type FROM apis", null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet() }
        assertTrue(types.toString(), types.containsAll(listOf("delegate_list", "exhibitor_list", "profile", "program_detail", "sponsor_list", "speakers_list")))
        assertTrue(prefs.getBoolean(GlobalStuffs.PrefOffline, false))
        // The badge (from a screen's toolbar) reads the cached profile row, then the server's.
        h.drawerMenu("venue_navigation")
        h.tap("Digital id")
        val s = h.waitFor(1.0)
        assertTrue(s, h.current() is UserBadge && s.contains("ISE1001"))
    }

    @Test
    fun theInAppPageShowsTheServersPage() {
        val h = asha()
        h.homeMenu("Venue Guide")
        val s = h.waitFor(2.0)
        assertTrue(s, h.current() is ActivityWeb)
        assertTrue(s, s.contains("Venue Guide"))
        // Links on the page, as the WebView hands them to the app.
        val webView = h.current()!!.findViewById<android.webkit.WebView>(R.id.webView)
        // Calls the WebViewClient that Robolectric recorded on the view directly, as the page
        // would for a clicked link; true means the app handled the link itself.
        val client = org.robolectric.Shadows.shadowOf(webView).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:help@example.com"))
        // A short wait lets the started intent be recorded before it is read.
        h.waitFor(0.5)
        assertEquals("mailto:help@example.com", h.started().last().dataString)
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:+15550100"))
        h.waitFor(0.5)
        assertEquals(android.content.Intent.ACTION_DIAL, h.started().last().action)
    }
}
