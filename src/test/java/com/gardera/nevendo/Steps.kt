package com.gardera.nevendo

import android.content.Context
import android.content.SharedPreferences
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.gardera.nevendo.drawer.NavigationDrawerFragment
import com.gardera.nevendo.host.Host
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Steps the job tests share: the sample event, logging in, going home, and the hub's menus. */
const val DEFAULT_DATA = "stubs/backend/data/event.json"

val prefs: SharedPreferences
    get() = RuntimeEnvironment.getApplication().getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)

/** The sample event data with changes, in a file of its own. */
fun data(edit: JsonObject.() -> Unit): String {
    val data = JsonParser.parseString(File(DEFAULT_DATA).readText()).asJsonObject.apply(edit)
    return File.createTempFile("event", ".json").apply { writeText(data.toString()); deleteOnExit() }.path
}

/** Waits out the splash, which opens the sample event's login. */
fun Host.onLogin(): Host {
    waitFor(4.0)
    assertTrue(screen(), current() is LoginEmailActivity)
    return this
}

/** Logs in by email and one-time code, from the login screen to home. */
fun Host.logIn(user: String): String {
    type("etEmailId2", user)
    tap("@btProceed")
    val otp = Host.backend("lastOtp", user) as String
    otp.forEachIndexed { i, c -> type("et${i + 1}", c.toString()) }
    tap("@btnLogin")
    return waitFor(2.0)
}

/** Back to home, closing the sponsor ad that home shows on resume. */
fun Host.home() {
    while (current() !is HomeScreenActivity) back()
    if (waitFor(1.0).contains("[CANCEL]")) tap("@btclose")
}

/** Taps the home menu entry of that code, as the visitor taps it in the grid. */
fun Host.menu(code: String): String {
    val home = current() as HomeScreenActivity
    return select("gridHome", home.menusList.indexOfFirst { it.event_functionality_code == code })
}

/** Opens the drawer (it stays open when its screen returns) and taps its entry of that code. */
fun Host.drawerMenu(code: String): String {
    if (!current()!!.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
        tap("@ivleftIcon")
        waitFor(1.0)
    }
    val drawer = (current() as HomeScreenActivity).supportFragmentManager.fragments
        .filterIsInstance<NavigationDrawerFragment>().single()
    return select("lvdrawerList", drawer.menus.indexOfFirst { it.event_functionality_code == code })
}
