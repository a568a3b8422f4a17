/*
 * Covers launch and session handling: the first launch copies two databases and opens the single
 * event's login, a rooted build is stopped at the splash, a stored token goes home and a push
 * notification opens its page through the splash, and a list of events lets the visitor pick one.
 * OTP login, guest login, spot registration through a web form, and losing the session by token
 * expiry or by logout are covered as well. Each test starts the app through Host, sometimes with
 * event data edited by data(), and checks the current activity, the screen text and the shared
 * preferences in prefs. Some tests also reset or query the backend through Host.backend, or call
 * Host.server() over plain HTTP.
 */
package com.gardera.nevendo

import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.gardera.nevendo.host.Host
import com.gardera.nevendo.host.HostBase
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.net.HttpURLConnection
import java.net.URL

/** JOBS 1-7: launch, picking an event, OTP and guest login, spot registration, token expiry and logout. */
class StartAndLoginTest : HostBase() {

    @Test
    fun launchCopiesTheDatabasesAndOpensTheOnlyEventsLogin() {
        val h = start().onLogin()
        assertTrue(h.started().any { it.component?.className == EventSwitchingActivity::class.java.name })
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app.getDatabasePath(GlobalStuffs.DBNAME).exists())
        assertTrue(app.getDatabasePath(GlobalStuffs.DBNAME_OFFLINE).exists())
        // With the default data there is one event, 101, and it is saved to preferences without a
        // list being shown.
        assertEquals(101, prefs.getInt("event_id", 0))
        assertTrue(h.screen().contains("Welcome to Innovation Science Expo 2025"))
    }

    @Test
    fun aRootedDeviceIsStoppedAtTheSplash() {
        // Build.TAGS now includes test-keys; with that, the splash must show the rooted-device
        // message and stay on Splash.
        ShadowBuild.setTags("release-keys,test-keys")
        val h = start()
        val s = h.waitFor(4.0)
        assertTrue(s, s.contains("Rooted Devices are not allowed"))
        assertTrue(h.current() is Splash)
    }

    @Test
    fun aStoredTokenGoesHomeAndAPushDeepLinksThroughTheSplash() {
        val file = data {
            // The backend gains a session for token t-asha in event 101, matching the token
            // written to preferences below, so the app can go home without a login.
            add("tokens", JsonParser.parseString("""{"t-asha": {"event_id": 101, "delegate_id": 1}}"""))
        }
        // Preferences are written before start so that the splash reads them on launch.
        prefs.edit().putString(GlobalStuffs.PrefToken, "t-asha").putInt("event_id", 101).putInt("user_type", 30).apply()
        val h = start(file)
        h.waitFor(4.0)
        assertTrue(h.screen(), h.current() is HomeScreenActivity)
        h.push(mapOf("page" to "notifications", "id" to "1"))
        val s = h.push(mapOf("page" to "notifications")) // replaces the first one, extras and all
        assertTrue(s, s.contains("notification: Nevendo"))
        val nm = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)
        // single() also proves the second push replaced the first instead of adding another
        // notification.
        shadowOf(nm).allNotifications.single().contentIntent.send() // the visitor taps the notification
        h.waitFor(4.0)
        assertTrue(h.screen(), h.current() is NotificationListActivity)
    }

    @Test
    fun aListOfEventsLetsTheVisitorPickOne() {
        fun twoEvents(name: String) = data {
            // deepCopy keeps edits to the second event off the first, which keeps id 101.
            val second = getAsJsonArray("events")[0].deepCopy().asJsonObject
            second.getAsJsonObject("event").apply {
                addProperty("event_id", 202); addProperty("event_short_name", name)
                addProperty("event_name", name); addProperty("event_unique", "second")
            }
            getAsJsonArray("events").add(second)
        }
        val h = start(twoEvents("Second Expo"))
        var s = h.waitFor(4.0)
        assertTrue(s, h.current() is EventSwitchingActivity)
        assertTrue(s, s.contains("Second Expo"))
        Host.backend("reset", twoEvents("Harbour Expo")) // the organiser renames it; a pull shows the new name
        s = h.pull("@rvEvents")
        assertTrue(s, s.contains("Harbour Expo"))
        s = h.tap("Harbour Expo")
        h.waitFor(2.0)
        assertTrue(h.screen(), h.current() is LoginEmailActivity)
        // Picking the event must store 202 and leave its functionalities in the local database.
        assertEquals(202, prefs.getInt("event_id", 0))
        assertTrue(DBHelper(RuntimeEnvironment.getApplication()).getEventFunctionalities(202) != null)
    }

    @Test
    fun otpLoginGoesHomeAndMistakesShowTheServersMessage() {
        val h = start().onLogin()
        h.type("etEmailId2", "nobody@example.com")
        var s = h.tap("@btProceed")
        assertTrue(s, h.current() is LoginEmailActivity)
        assertTrue(s, s.contains("toast:"))

        h.type("etEmailId2", "asha@example.com")
        h.tap("@btProceed")
        assertTrue(h.current() is LoginOTPActivity)
        val otp = Host.backend("lastOtp", "asha@example.com") as String
        // Whatever the real code is, the wrong one differs from it, since the code cannot equal
        // both 1111 and 2222.
        val wrong = if (otp == "1111") "2222" else "1111"
        // One character per box: the first goes in et1, the second in et2, and so on.
        wrong.forEachIndexed { i, c -> h.type("et${i + 1}", c.toString()) }
        s = h.tap("@btnLogin")
        assertTrue(s, h.current() is LoginOTPActivity)
        assertTrue(s, s.contains("toast:"))

        otp.forEachIndexed { i, c -> h.type("et${i + 1}", c.toString()) }
        h.tap("@btnLogin")
        h.waitFor(2.0)
        assertTrue(h.screen(), h.current() is HomeScreenActivity)
        assertFalse(prefs.getString(GlobalStuffs.PrefToken, "").isNullOrEmpty())
        // A code login stores a real token and leaves the guest flag false.
        assertFalse(prefs.getBoolean(GlobalStuffs.Prefguest, false))
    }

    @Test
    fun aGuestGetsGuestRights() {
        val h = start().onLogin()
        h.tap("@btGuest")
        h.waitFor(2.0)
        assertTrue(h.screen(), h.current() is HomeScreenActivity)
        assertEquals("guest", prefs.getString(GlobalStuffs.PrefToken, ""))
        assertTrue(prefs.getBoolean(GlobalStuffs.Prefguest, false))
        // The guest token is the literal "guest", and validatehasAccess must deny access for it.
        assertFalse(GlobalStuffs.validatehasAccess(prefs))
    }

    @Test
    fun spotRegistrationLogsTheNewVisitorIn() {
        val h = start().onLogin()
        h.tap("@register")
        val web = h.current()
        assertTrue(web is WebViewActivity)
        // The page's form, as the WebView would post it; the server answers with the app's redirect.
        val url = web!!.intent.getStringExtra("_url")!!
        val c = URL(url).openConnection() as HttpURLConnection
        // The redirect is not followed, so its Location header can be read.
        c.instanceFollowRedirects = false
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("name=Zoe+Park&email=zoe%40example.com&company=Acme".toByteArray()) }
        val redirect = c.getHeaderField("Location")
        // The server must answer the form with a redirect to the app's own scheme carrying a
        // token.
        assertTrue(redirect, redirect.startsWith("corbelbiz://token="))
        val webView = web.findViewById<WebView>(R.id.webView)
        // True means the page's client takes the redirect itself instead of loading it, which is
        // what logs the visitor in.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect))
        h.waitFor(3.0)
        assertTrue(h.screen(), h.current() is HomeScreenActivity)
        assertEquals(101, prefs.getInt("event_id", 0))
    }

    @Test
    fun anExpiredTokenReturnsToTheEventList() {
        val h = start().onLogin()
        h.logIn("asha@example.com")
        assertTrue(h.current() is HomeScreenActivity)
        Host.backend("reset", DEFAULT_DATA) // the server forgets every session
        h.menu("delegates")
        h.waitFor(3.0)
        assertTrue(h.screen(), h.current() is EventSwitchingActivity || h.current() is LoginEmailActivity)
        // The intent at index 1 is excluded, so another EventSwitchingActivity must have been
        // started after it once the session was lost.
        assertTrue(h.started().any { it.component?.className == EventSwitchingActivity::class.java.name && it != h.started()[1] })
        assertNull(prefs.getString(GlobalStuffs.PrefToken, null))
    }

    @Test
    fun logoutEndsTheSessionAndReturnsToTheEventList() {
        val h = start().onLogin()
        h.logIn("asha@example.com")
        val token = prefs.getString(GlobalStuffs.PrefToken, "")
        h.tap("@ivleftIcon")
        h.tap("Logout") // below the fold: the drawer's list scrolls to it
        h.waitFor(3.0)
        assertNull(prefs.getString(GlobalStuffs.PrefToken, null))
        // The old token is sent straight to the profile endpoint, so the 401 proves the server
        // ended the session, not only the app.
        val c = URL(Host.server() + "/nevendo/101/myprofile").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer $token")
        assertEquals(401, c.responseCode) // the server ended the session
        assertTrue(h.screen(), h.current() is LoginEmailActivity || h.current() is EventSwitchingActivity)
    }
}
