/*
 * Runs the scoring screen: a drawer and toolbar around a navigation host, coloured from ST theme
 * values, plus extra drawer items built from the moderator permissions the server returns. On
 * create and on each refresh it starts several independent network calls: profile, app event
 * details, event mobile settings and scoring data. Scoring data is fetched only once no locally
 * stored scores or remarks are waiting; otherwise they are uploaded first, and the upload's
 * success re-enters the fetch or the logout that asked for it. A successful fetch stores the
 * scoring history offline and then pulls the full delegate list into the offline database.
 * Permission menu items get ids starting at 101, and each id minus 101 indexes the permissions
 * list, so that list and the menu must stay in step.
 */
package com.gardera.nevendo

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import com.gardera.nevendo.api.APICall
import com.gardera.nevendo.barscan.CaptureActivity
import com.gardera.nevendo.databinding.ActivityScoringBinding
import com.gardera.nevendo.model.ContestantRemarks
import com.gardera.nevendo.model.Delegate
import com.gardera.nevendo.model.EventSwitching
import com.gardera.nevendo.model.ModeratorPermission
import com.gardera.nevendo.model.ProgramAnswers
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson

import java.io.File

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScoringActivity : AppCompatActivity() {

    /**
     * Source of the token, event_id and badge name read throughout; a missing event_id reads as 0.
     */
    private lateinit var prefs: SharedPreferences
    /**
     * Read once in onCreate and shown as the badge menu item's title each time the options menu is
     * prepared; it is not reread afterwards.
     */
    private var badgeName: String = ""
    private lateinit var dbOffline: DBOffline
    /**
     * Shared error reporter used by submitApi's callbacks; other callbacks build a new Global each
     * time.
     */
    private val glo = Global()

    /**
     * Index i holds the permission behind drawer item id 101 + i; getPermissions clears and
     * refills it from each successful response.
     */
    private val permissions = ArrayList<ModeratorPermission>()
    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later, so only a second
     * press inside that window exits.
     */
    var doubleBackToExitPressedOnce = false

    private lateinit var binding: ActivityScoringBinding
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        dbOffline = DBOffline(this)

        prefs =
            this.getSharedPreferences(
                GlobalStuffs.PREFNAME,
                Context.MODE_PRIVATE
            )
        badgeName = prefs.getString(GlobalStuffs.PrefBadge, "") ?: ""
        // The status bar is recoloured only when ST has a "statusBar" value; system bar
        // backgrounds must be drawn by the window and translucency cleared for statusBarColor to
        // show.
        ST.getBG("statusBar")?.let { statusBar ->
            this.window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                statusBarColor = ST.parseColor(statusBar)
            }
        }
        binding = ActivityScoringBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarScoring.toolbar)

        // Example: a press at 0 s shows the toast, a press at 1.5 s finishes the activity, and a
        // press at 2.5 s just shows the toast again.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (doubleBackToExitPressedOnce) {
                    this@ScoringActivity.finish()
                } else {
                    doubleBackToExitPressedOnce = true
                    GSC.toast(
                        applicationContext,
                        "Please click BACK again to exit"
                    )
                    Handler(Looper.getMainLooper()).postDelayed(
                        { doubleBackToExitPressedOnce = false },
                        2000
                    )
                }
            }
        })

        // Both requests are asynchronous and their callbacks run later; refreshData at the end of
        // onCreate calls getProfile again, so the profile is requested twice on create.
        getPermissions()
        getProfile()
        // With a navigationBar colour the toolbar and app bar turn transparent; the header
        // gradient also needs a statusBar colour and runs from the navigation colour at the bottom
        // to the status colour at the top.
        ST.getBG("navigationBar")?.let { navigationBar ->
            binding.appBarScoring.toolbar.setBackgroundColor(Color.TRANSPARENT)
            binding.appBarScoring.appbar.setBackgroundColor(Color.TRANSPARENT)
            ST.getBG("statusBar")?.let { statusBar ->
                binding.navView.getHeaderView(0).background = GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    intArrayOf(
                        ST.parseColor(navigationBar),
                        ST.parseColor(statusBar)
                    )
                ).apply { cornerRadius = 0f }
            }
        }

        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
        val navController = findNavController(R.id.nav_host_fragment_content_scoring)

        // These two destinations count as top level, so the toolbar shows the drawer icon on them
        // instead of an up arrow.
        appBarConfiguration = AppBarConfiguration(
            setOf(R.id.nav_program, R.id.nav_slideshow),
            drawerLayout
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        // State lists match the first fitting entry in order: unchecked items are black, the
        // checked item takes the btn colour, and the empty state set is the black fallback.
        ST.getBG("btn")?.let { btn ->
            val navigationViewColorStateList = ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_checked),intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(ContextCompat.getColor(this, R.color.black), ST.parseColor(btn), ContextCompat.getColor(this, R.color.black))
            )
            navView.apply {
                itemTextColor = navigationViewColorStateList
                itemIconTintList = navigationViewColorStateList
            }
        }

        // The listener returns false in every branch, so NavigationView does not mark the tapped
        // item as selected.
        navView.setNavigationItemSelectedListener {

            Log.e("itemeeee", " ====== " + it.title + " " + it.toString())
            if (it.itemId == R.id.nav_logout) logout()
            else {
                Log.e("..........", " selcted " + it.itemId + " " + it.title)
                when (it.itemId) {
                    // Permission items are added to the menu with ids starting at 101
                    in 101..199 -> {
                        val item = permissions[it.itemId - 101]
                        permissionClicked(item)
                        Log.e("..........", " selcted " + item.title)
                    }
                    else -> if (NavigationUI.onNavDestinationSelected(it, navController))
                        drawerLayout.closeDrawer(navView)
                }
            }
            return@setNavigationItemSelectedListener false
        }

        // Keeps the toolbar title in step with each destination's label, including labels changed
        // later by setNavMenu.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.appBarScoring.toolbar.title = destination.label
        }

        // When a navigationText value exists, the title and icons are tinted black with SRC_ATOP
        // whatever that value is.
        ST.getBG("navigationText")?.let {
            val filter: ColorFilter? = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(
                    ST.parseColor("#000"),
                    BlendModeCompat.SRC_ATOP
                )
            binding.appBarScoring.toolbar.setTitleTextColor(ST.parseColor("#000"))
            // Any of these icons may be absent; the safe calls skip the ones that are null.
            binding.appBarScoring.toolbar.navigationIcon?.colorFilter = filter
            binding.appBarScoring.toolbar.overflowIcon?.colorFilter = filter
            binding.appBarScoring.toolbar.collapseIcon?.colorFilter = filter
        }

        // Applies titles from settings already stored offline; getNevEventDetails calls setNavMenu
        // again once fresh settings arrive.
        setNavMenu()
        refreshData()
    }

    /**
     * Types 10 and 20 open ViewPagerActivity with "_type" 1 and the permission type in "__type";
     * type 30 opens the scanner; a null or any other type does nothing.
     */
    private fun permissionClicked(item: ModeratorPermission) {
        item.type?.let { type ->
            if (type == 10 || type == 20) {
                Intent(this, ViewPagerActivity::class.java).apply {
                    putExtra("_type", 1)
                    putExtra("__type", type)
                    putExtra("_title", item.title)
                    putExtra("_fromPage", item.key)
                    startActivity(this)
                }
            }
            if(type == 30) {
                Intent(this, CaptureActivity::class.java).apply {
                    putExtra("fromPage", item.key)
                    putExtra("_type", type)
                    startActivity(this)
                }


            }

        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.scoring, menu)
        return true
    }

    /**
     * Passing appBarConfiguration lets the up button open the drawer on top-level destinations
     * instead of navigating back.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_scoring)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Looks up the "title_program_schedule" setting for the current event and renames the program
     * item and destination with it.
     */
    private fun setNavMenu() {
        val helper = DBHelper(this)
        val title: String? = helper.getMobileSettings(
            prefs.getInt("event_id", 0), "title_program_schedule"
        )
        val menu = binding.navView.menu
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            when (menuItem.itemId) {
                // The menu title is replaced only when a setting exists; otherwise the inflated
                // title stays.
                R.id.nav_program -> title?.let { menuItem.title = it }
            }
        }
        val navController = findNavController(R.id.nav_host_fragment_content_scoring)
        val graph = navController.graph
        // Iterating the graph visits its direct child destinations; here the label is set even
        // when the title is null.
        for (i in graph) {
            when (i.id) {
                R.id.nav_program -> i.label = title

            }
        }
        // Changing a label does not refire the destination listener, so the toolbar title is reset
        // here from the current destination.
        val label = navController.currentDestination?.label
        binding.appBarScoring.toolbar.title = label?.toString() ?: ""
    }

    /**
     * Nothing orders these four calls relative to each other; only getScoringData chains further
     * requests.
     */
    private fun refreshData() {
        getProfile()
        getScoringData()
        getAppEventDetails(false)
        getNevEventDetails()
    }

    /**
     * Runs each time the menu is prepared, so the badge item shows badgeName as it stands then.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.action_badge_name)?.setTitle(badgeName)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_profile -> {
                startActivity(Intent(this, UserBadge::class.java))
                true
            }
            R.id.action_refresh -> {
                refreshData()
                true
            }
            R.id.action_logout -> {
                logout()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun logout() {
        // If scores or remarks are still waiting, an upload starts with isLogout true and logout
        // stops here; that upload's success calls logout again, which goes on only if the flag
        // update leaves nothing pending.
        if (isPendingSync(true)) return
        // The offline database is copied before the logout call, while this session's data is
        // still in place.
        GlobalS.copyDatabase(this, GlobalStuffs.DBNAME_OFFLINE, true)
        GSAPI.logout(this, prefs.getInt("event_id", 0))
    }

    /**
     * Fetches every delegate for the event in one page of up to 20000 and stores them offline;
     * called only after a successful scoring fetch.
     */
    private fun getDelegatesData() {
        Log.e("api__", "getDelegatesData")
        val s = prefs.getString("token", "")
        val eventId = prefs.getInt("event_id", 0)

        val map = HashMap<String, String>().apply {
            put("page_size", "20000")
        }

        // The loader is hidden again in both onResponse and onFailure.
        binding.appBarScoring.loader.root.visibility = View.VISIBLE

        ApiInterface.createAuth(this, s!!).getDelegatesList(
            eventId, 1, null, map, null, map
        ).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                binding.appBarScoring.loader.root.visibility = View.GONE
                try {
                    // For a non-success status Retrofit's body() is null, so the error body branch
                    // runs; a response without a "data" array throws and ends in the toast below.
                    response.body()?.string()?.let {
                        val resp = JSONObject(it)
                        val s1 = resp.getJSONArray("data")
                        val body: Array<Delegate> =
                            Gson().fromJson(s1.toString(), Array<Delegate>::class.java)
                        val delegates = ArrayList(body.toList())

                        DBOffline(this@ScoringActivity).insertDelegates(delegates)
                        Log.e("temps", " ${delegates.size} ${delegates.lastOrNull()?.delegate_id}")
                    } ?: response.errorBody()?.let {
                        Global().errorMessage(response.code(), it.string(), this@ScoringActivity)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, e.localizedMessage ?: "Error! Contestant list", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()
                binding.appBarScoring.loader.root.visibility = View.GONE
            }
        })
    }

    /**
     * Example: 0 scores and 2 remarks give a length above 0, so the upload starts and true tells
     * the caller to stop; with both empty nothing is sent.
     */
    private fun isPendingSync(isLogout: Boolean = false): Boolean {
        val dbOffline = DBOffline(this)
        val scores = dbOffline.getContestantScores()
        val remarks = dbOffline.getContestantRemarks()
        return if (scores.length() > 0 || remarks.length() > 0) {
            submitApi(scores, remarks, isLogout = isLogout)
            true
        } else false
    }

    private fun getScoringData() {
        Log.e("api__", "getScoringData")
        // Local results must be uploaded before server history is downloaded; submitApi's success
        // calls this method again, which checks a second time.
        if (isPendingSync()) return

        binding.appBarScoring.loader.root.visibility = View.VISIBLE
        val eventId = prefs.getInt("event_id", 0)

        ApiInterface.createAuth(this, prefs.getString("token", "")!!)
            .getProgramAnswers(eventId).enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    binding.appBarScoring.loader.root.visibility = View.GONE
                    try {
                        response.body()?.string()?.let {
                            val resp = JSONObject(it)

                            // The response object must hold both "program_answers" and
                            // "contestant_remark" arrays; a missing one throws before anything is
                            // stored.
                            val body: Array<ProgramAnswers> =
                                Gson().fromJson(
                                    resp.getJSONArray("program_answers")
                                        .toString(), Array<ProgramAnswers>::class.java
                                )
                            val list1: ArrayList<ProgramAnswers> = ArrayList(body.toList())

                            val body1: Array<ContestantRemarks> = Gson().fromJson(
                                resp.getJSONArray("contestant_remark")
                                    .toString(), Array<ContestantRemarks>::class.java
                            )
                            val list2: ArrayList<ContestantRemarks> =
                                ArrayList(body1.toList())

                            // History is stored before the delegate request starts, and delegates
                            // are fetched only on this success path.
                            DBOffline(this@ScoringActivity).insertScoringHistory(list1, list2)
                            getDelegatesData()
                        } ?: response.errorBody()?.let {
                            Global().errorMessage(
                                response.code(), it.string(), this@ScoringActivity
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        Toast.makeText(applicationContext, e.localizedMessage ?: "Error! get Scores", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    Toast.makeText(applicationContext, t.message ?: "Error! get Scores", Toast.LENGTH_SHORT)
                        .show()
                    binding.appBarScoring.loader.root.visibility = View.GONE
                }
            })
    }

    /**
     * Uploads pending scores and remarks as JSON text parts along with the whole offline database
     * file; submit defaults to 10 and is sent as the text "10".
     */
    private fun submitApi(
        score: JSONArray,
        remarks: JSONArray,
        submit: Int? = 10,
        isLogout: Boolean = false
    ){
        binding.appBarScoring.loader.root.visibility = View.VISIBLE
        val eventId = prefs.getInt("event_id", 0)
        var multipartBodyDB: MultipartBody.Part? = null
        val dbPath: File = getDatabasePath(GlobalStuffs.DBNAME_OFFLINE)
        // When the database file does not exist, the db_file part stays null and the upload goes
        // ahead without it.
        if (dbPath.exists()) {
            val videoFileName = dbPath.name
            // A null media type sends the file with no Content-Type.
            val fileReqBodyDB = dbPath.asRequestBody(null)
            multipartBodyDB = MultipartBody.Part.createFormData(
                "db_file", videoFileName, fileReqBodyDB
            )
        }

        ApiInterface.createAuth(this, prefs.getString("token", "")!!).postProgramAnswers(
            eventId, null, submit.toString().toRequestBody(null),
            score.toString().toRequestBody(null),
            remarks.toString().toRequestBody(null), null, multipartBodyDB
        ).enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    binding.appBarScoring.loader.root.visibility = View.GONE
                    try {
                        // The flags are updated with the same arrays that were sent, and the
                        // follow-up call (logout or getScoringData) checks for pending rows again.
                        response.body()?.let {
                            Toast.makeText(applicationContext, "Submitted Successfully", Toast.LENGTH_SHORT).show()
                            DBOffline(this@ScoringActivity).updateContestantAnswersFlag(score, remarks)

                            if(isLogout) logout()
                            else getScoringData()
                        } ?: response.errorBody()?.let {
                            glo.errorMessage(response.code(), it.string(), this@ScoringActivity)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        Toast.makeText(applicationContext, e.localizedMessage ?: "Error", Toast.LENGTH_SHORT).show()
                    }
                }

                // On network failure nothing is flagged as sent, so the rows stay pending and the
                // next refresh or logout uploads them again.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    t.printStackTrace()
                    binding.appBarScoring.loader.root.visibility = View.GONE
                    glo.errorMessage(t, this@ScoringActivity)
                }
            })
    }

    /**
     * On success the stored event theme is applied through setSTData; the recreate flag is passed
     * along.
     */
    private fun getAppEventDetails(recreate: Boolean) {
        val eventId = prefs.getInt("event_id", 0)
        val apiCall = APICall()
        apiCall.getAppEventDetails(this, eventId) { isSuccess, _ ->
            if (isSuccess) setSTData(recreate)
        }
    }

    private fun getNevEventDetails() {
        val eventId = prefs.getInt("event_id", 0)
        // Uses the client built without a token, unlike the scoring and permission calls.
        ApiInterface.create(this).getEventsDetails(eventId)
            .enqueue(object : Callback<EventSwitching?> {
                override fun onResponse(
                    call: Call<EventSwitching?>,
                    response: Response<EventSwitching?>
                ) {
                    try {
                        response.body()?.let {
                            // Stores the event's mobile settings and rebuilds the drawer titles
                            // from them.
                            DBOffline(this@ScoringActivity).insertMobileSettings(eventId, it.mobilesettings)
                            setNavMenu()
                        }
                            ?: response.errorBody()?.let { Log.e("Error", "............ " + it.string()) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<EventSwitching?>, t: Throwable) {
                    t.printStackTrace()
                    GSC.toast(applicationContext, "Check Internet Connection")
                }
            })
    }

    /**
     * Works only when event details are stored locally; ST.AppTheme is replaced, and
     * ST.AppThemeText changes only when app_theme_data has a non-null, non-empty text_primary.
     */
    private fun setSTData(recreate: Boolean) {

        val eventId = prefs.getInt("event_id", 0)
        val helper = DBHelper(this)
        helper.getEventDetails(eventId)?.let {
            ST.AppTheme = helper.getEventAppTheme(eventId)
            try {
                // Stays true when AppTheme is null; a missing app_theme_data makes getJSONObject
                // throw, which the catch below absorbs.
                var isNull: Boolean? = true
                ST.AppTheme?.let {
                    isNull = it.getJSONObject("app_theme_data")?.isNull("text_primary")
                }
                if (isNull == false) {
                    val primary = ST.AppTheme!!
                        .getJSONObject("app_theme_data").getString("text_primary")
                    // Example: text_primary "#112233" becomes the text colour; an empty string
                    // leaves the earlier colour in place.
                    if (!primary.contentEquals(""))
                        ST.AppThemeText = ST.parseColor(primary)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The body is a bare JSON array of permissions; each one is appended to group1 with id 101 +
     * index, order index + 1 and the QR scanner icon.
     */
    private fun getPermissions() {
        val eventId = prefs.getInt("event_id", 0)

        ApiInterface.createAuth(this, prefs.getString("token", "")!!).getModeratorPermission(eventId)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try {
                        response.body()?.let {
                            permissions.clear()
                            // A body that is not a JSON array throws here after the list was
                            // cleared, leaving it empty.
                            val s1 = JSONArray(it.string())
                            val body: Array<ModeratorPermission> =
                                Gson().fromJson(
                                    s1.toString(), Array<ModeratorPermission>::class.java
                                )
                            permissions.addAll(body)
                            var id = 0
                            permissions.forEach { permission ->

                                binding.navView.menu?.add(
                                    R.id.group1, 101 + id, id + 1, permission.title
                                )
                                    ?.setIcon(R.drawable.ic_baseline_qr_code_scanner_24)
                                ++id
                            }
                        } ?: response.errorBody()?.let {
                            Global().errorMessage(response.code(), it.string(), this@ScoringActivity)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * After a successful profile load the current destination is popped inclusively and opened
     * again, so its fragment is recreated with the new data.
     */
    private fun getProfile() {
        val eventId = prefs.getInt("event_id", 0)
        val apiCall = APICall()
        apiCall.getMyProfile(this, eventId) { isSuccess, _ ->
            if (isSuccess) {
                val navController = findNavController(R.id.nav_host_fragment_content_scoring)
                // Assumes the nav host already has a current destination when the callback runs.
                val currentFragmentId: Int = navController.currentDestination?.id!!
                navController.popBackStack(currentFragmentId, true)
                navController.navigate(currentFragmentId)
            }
        }
    }
}
