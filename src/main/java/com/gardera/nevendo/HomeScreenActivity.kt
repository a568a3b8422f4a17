/*
 * Builds and keeps current the home screen of an event app, driven by the event id and auth token
 * kept in shared preferences. onCreate wires the views and calls setView, which starts the server
 * version check (whose success may open an embedded YouTube player) and the live-session request,
 * then fills banners, menu grid and drawer from the local database. Swipe-to-refresh, a ten-minute
 * staleness check in onResume and a successful profile load rebuild that view. A separate
 * full-screen sponsor slider is filled by getFullAds, which also downloads each ad image to a
 * local file. On every resume after the first, that slider is laid over the home layout whenever
 * ads are loaded.
 */
package com.gardera.nevendo

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gardera.nevendo.adapter.HomeGridAdapter
import com.gardera.nevendo.api.APICall
import com.gardera.nevendo.api.APIClient
import com.gardera.nevendo.api.APIService
import com.gardera.nevendo.databinding.ActivityHomeScreenBinding
import com.gardera.nevendo.databinding.LayoutHomeCardBinding
import com.gardera.nevendo.drawer.NavigationDrawerFragment
import com.gardera.nevendo.lib.EventToolBar
import com.gardera.nevendo.model.FullAds
import com.gardera.nevendo.model.MenuModel
import com.gardera.nevendo.model.ProgramSchedule
import com.gardera.nevendo.model.SponsorModel
import com.gardera.nevendo.slideimage.BaseSliderView
import com.gardera.nevendo.slideimage.DescriptionAnimation
import com.gardera.nevendo.slideimage.SliderLayout
import com.gardera.nevendo.slideimage.TextSliderView
import com.gardera.nevendo.slideimage.ViewPagerEx
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerFragment
import com.google.gson.JsonObject

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.net.URL
import java.util.Calendar
import java.util.TreeMap

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Listens to the sponsor slider's clicks, long clicks, touches and page changes, which are
 * attached only in slider(), and to item clicks on the home menu grid.
 */
class HomeScreenActivity : AppCompatActivity(), BaseSliderView.OnSliderClickListener,
    ViewPagerEx.OnPageChangeListener, BaseSliderView.OnSliderTouchListener,
    BaseSliderView.OnSliderLongClickListener, AdapterView.OnItemClickListener {

    private lateinit var binding: ActivityHomeScreenBinding
    private lateinit var pref: SharedPreferences
    private var mDemoSlider: SliderLayout? = null
    private var msponsorSlider: SliderLayout? = null
    var mDrawerFragment: NavigationDrawerFragment? = null
    var swipeRefresh: SwipeRefreshLayout? = null

    var grid: GridView? = null
    var rl_home: RelativeLayout? = null
    var rl_sponsor: RelativeLayout? = null

    /**
     * Set by the first back press and cleared by a delayed runnable 2000 ms later; a second press
     * while it is true finishes the activity.
     */
    var doubleBackToExitPressedOnce = false
    /**
     * Wall-clock milliseconds of the last full reload; recreateOnRefresh compares the current time
     * against it to decide whether data is stale.
     */
    private var last_refresh = System.currentTimeMillis()
    var youTubePlayerFragment: YouTubePlayerFragment? = null
    var yPlayer: YouTubePlayer? = null

    /**
     * Last live session returned by getLiveEvent; null makes setHomeCardView hide the card
     * container.
     */
    var homecardOBJ: ProgramSchedule? = null
    /**
     * Maps each sponsor slide index to its local image file; rebuilt on every slider() call, and
     * its size lets onPageSelected detect the last slide.
     */
    var sponsor_maps: TreeMap<Int, File>? = null

    /**
     * Seconds since the epoch of the last successful ad fetch; 0 means none yet, and onResume
     * refetches once it is more than 300 seconds old.
     */
    var fullads_time: Long = 0
    var pos_sponsor = 0
    /**
     * True when the stored user_type is 0; assigned in onCreate, so the later non-null assertions
     * on it rely on onCreate having run first.
     */
    var isGuest: Boolean? = null
    var progressDialog: ProgressDialog? = null
    /**
     * Cleared at the end of the first onResume, so that call neither shows the sponsor layer nor
     * refetches ads, since onCreate already started a fetch.
     */
    var isFirstLoad = true
    var activity: AppCompatActivity = this@HomeScreenActivity
    var menusList: ArrayList<MenuModel> = ArrayList()
    var globalStuffs: GlobalStuffs = GlobalStuffs()
    var fullads_list: ArrayList<SponsorModel> = ArrayList()
    var adapter: HomeGridAdapter? = null
    /**
     * Built during construction with this activity as its context.
     */
    var dbHelper: DBHelper = DBHelper(this)
    /**
     * Set by a long press on a sponsor slide and cleared by the next click, so the click that ends
     * a long press does not close the sponsor layer.
     */
    var isLongclick = false
    var globalS: GlobalS = GlobalS()
    /**
     * Set once the player fragment is committed; setYtVideo creates a new player only while it is
     * false.
     */
    var playerInitialized = false
    /**
     * True while the server rejects this app version; onResume then repeats only forceUpdate and
     * skips every other refresh step.
     */
    var isUpdateBlocked = false
    var homeTitle: AppCompatTextView? = null
    var appUpdateManager: AppUpdateManager? = null

    /**
     * Requests the event details for the stored event id; the callback ends any swipe-refresh
     * spinner whatever the outcome, and only on success reloads the theme through setSTData, which
     * rebuilds the whole view when isRefresh is true.
     */
    private fun getAppEventDetails(isRefresh: Boolean) {
        val eventId = pref.getInt("event_id", 0)
        APICall().getAppEventDetails(this, eventId) { status, _ ->
            if (swipeRefresh!!.isRefreshing) swipeRefresh!!.isRefreshing = false
            if (status) setSTData(isRefresh)
        }
    }

    private fun setYtVideo(vidUrl: String?, vidKey: String?) {
        // Each video key plays at most once: once a key has been stored after a successful load,
        // later calls with the same key return here. A null key is never stored, so it never
        // matches.
        if (pref.getString("video_key", "") == vidKey) return

        // Extracts the video id: an http URL containing watch reads its v query parameter
        // (…/watch?v=abc12 gives abc12), any other http URL takes the text after its last slash
        // (…/embed/abc12 gives abc12, and a trailing slash gives an empty id). Non-http or null
        // input gives null, and nothing is shown.
        val vId = if (vidUrl?.startsWith("http") == true) {
            if (vidUrl.contains("watch")) {
                Uri.parse(vidUrl).getQueryParameter("v")
            } else {
                vidUrl.split('/').last()
            }
        } else {
            null
        }

        if (!playerInitialized && vId != null) {
            val youTubePlayerFragment = YouTubePlayerFragment()
            this.youTubePlayerFragment = youTubePlayerFragment
            try {
                // The player is a platform fragment, so it goes through the framework
                // fragmentManager rather than supportFragmentManager. If the commit throws, the
                // method returns before initializing the player, and playerInitialized stays
                // false.
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(R.id.frame_fragment, youTubePlayerFragment)
                transaction.commit()
                playerInitialized = true
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            // The close button removes the player fragment and hides its container.
            binding.close.setOnClickListener { hideViewView() }
            youTubePlayerFragment?.initialize(GS.YOUTUBE_KEY, object : YouTubePlayer.OnInitializedListener {
                override fun onInitializationSuccess(
                    provider: YouTubePlayer.Provider,
                    youTubePlayer: YouTubePlayer,
                    wasRestored: Boolean
                ) {
                    // Loads and plays only on a fresh initialization; a restored player keeps
                    // whatever state it already had.
                    if (!wasRestored) {
                        try {
                            this@HomeScreenActivity.yPlayer = youTubePlayer
                            yPlayer?.setFullscreen(false)
                            yPlayer?.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_SYSTEM_UI)
                            yPlayer?.loadVideo(vId)
                            yPlayer?.play()

                            // The container becomes visible only after loadVideo succeeds, and
                            // only then is the key saved, so a failed load can be retried with the
                            // same key.
                            binding.llPlayer.visibility = View.VISIBLE
                            vidKey?.let {
                                pref.edit().putString("video_key", it).apply()
                            }
                        } catch (e: Exception) {
                            // Any error during loading tears the player down again so an empty
                            // frame is not left on screen.
                            e.printStackTrace()
                            hideViewView()
                        }
                    }
                }

                override fun onInitializationFailure(
                    provider: YouTubePlayer.Provider,
                    result: YouTubeInitializationResult
                ) {}
            })
        }
    }

    /**
     * Removes the player fragment if one exists, clears the reference and hides its container.
     * Always returns false, so onItemClick goes on to open the menu after closing the player.
     */
    private fun hideViewView(): Boolean {
        try {
            youTubePlayerFragment?.let {
                val transaction = fragmentManager.beginTransaction()
                transaction.remove(it)
                transaction.commit()
                youTubePlayerFragment = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.llPlayer.visibility = View.GONE
        return false
    }

    private fun forceUpdate() {
        // Sends a fixed app version string, the device's ANDROID_ID, the device model, the OS
        // release and the last played video key to the server; the JSON status decides between a
        // blocking update dialog and an optional video.
        val deviceId = android.provider.Settings.Secure.getString(
            contentResolver,
            android.provider.Settings.Secure.ANDROID_ID
        )
        val token = pref.getString(GlobalStuffs.PrefToken, "")
        val videoKey = pref.getString("video_key", "")

        val apiInterface = ApiInterface.createAuth(this, token!!)

        apiInterface.forceUpdate(
            "4.07.17",
            deviceId!!,
            1,
            10,
            Build.MODEL,
            Build.VERSION.RELEASE,
            videoKey
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, rsps: Response<ResponseBody>) {
                try {
                    if (rsps.isSuccessful){
                        rsps.body()?.let {

                            val jsonObject = JSONObject(it.string())
                            val status = jsonObject.getBoolean("status")
                            val msg = jsonObject.getString("msg")
                            // A false status means this version is rejected: isUpdateBlocked makes
                            // every onResume repeat this check, and the non-cancelable dialog
                            // offers Update, which opens the store listing.
                            if (!status) {
                                isUpdateBlocked = true
                                val forceType = jsonObject.getJSONObject("updates").getInt("app_force_type")
                                val alertDialog = AlertDialog.Builder(activity)
                                    .setTitle(ST.eventTitle + " ")
                                    .setMessage(msg)
                                    .create()

                                alertDialog.setButton(
                                    AlertDialog.BUTTON_POSITIVE,
                                    getString(R.string.update)
                                ) { _, _ ->
                                    globalS.openPlayStore(this@HomeScreenActivity)
                                }

                                // Only when updates.app_force_type is 20 does the dialog also get
                                // a Cancel button; for any other value Update is the only way out,
                                // because setCancelable(false) also ignores back presses and
                                // outside touches.
                                if (forceType == 20) {
                                    alertDialog.setButton(
                                        AlertDialog.BUTTON_NEGATIVE,
                                        "Cancel"
                                    ) { _, _ -> alertDialog.dismiss() }
                                }

                                // Button colors are set in the show listener because the dialog's
                                // buttons exist only once it is shown.
                                alertDialog.setOnShowListener {
                                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                                        .setTextColor(
                                            ContextCompat.getColor(
                                                this@HomeScreenActivity,
                                                R.color.Black
                                            )
                                        )
                                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                        .setTextColor(
                                            ContextCompat.getColor(
                                                this@HomeScreenActivity,
                                                R.color.Black
                                            )
                                        )
                                }

                                alertDialog.setCancelable(false)
                                alertDialog.show()

                            } else {
                                // A present video_url starts the embedded player, with or without
                                // a video_key; a missing or null url leaves the player as it is.
                                if (!jsonObject.isNull("video_url")) {
                                    val videoUrl = jsonObject.getString("video_url")
                                    if (!jsonObject.isNull("video_key")) {
                                        setYtVideo(videoUrl, jsonObject.getString("video_key"))
                                    } else {
                                        setYtVideo(videoUrl, null)
                                    }
                                }
                                isUpdateBlocked = false
                            }
                        }
                    } else {
                        rsps.errorBody()?.let {
                            Log.e("......",it.string())
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                        .show()
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                // Network or conversion failures are reported through Global().errorMessage.
                Global().errorMessage(t, this@HomeScreenActivity)

            }
        })
    }


    /**
     * Loads the theme JSON for the stored event into ST.AppTheme, but only when the event details
     * are in the database. A non-empty app_theme_data.text_primary is parsed into ST.AppThemeText;
     * parse errors are logged and the old text color kept. onCreate passes false because it calls
     * setView itself right after.
     */
    private fun setSTData(isRecreate: Boolean) {
        val event_id = pref.getInt("event_id", 0)
        val eventDetail = dbHelper.getEventDetails(event_id)
        if (eventDetail != null) {
            ST.AppTheme = dbHelper.getEventAppTheme(event_id)

            try {
                if (ST.AppTheme != null) {
                    if (!ST.AppTheme!!.isNull("app_theme_data")) {
                        val themeData = ST.AppTheme?.getJSONObject("app_theme_data")!!
                        if (!themeData.isNull("text_primary")) {
                            val colr = ST.AppTheme!!.getJSONObject("app_theme_data").getString("text_primary")!!
                            if (colr != "") {
                                ST.AppThemeText = ST.parseColor(colr)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (isRecreate) setView()
    }

    /**
     * Rebuilds the top banner slider from the event's stored banners: all slides are removed
     * first, so repeated calls do not duplicate them. The slide description is event_banner_url,
     * or the slide index as text when that field is null. Each slide carries its index under
     * "extra".
     */
    private fun setHomeBanners() {
        try {
            val event_id = pref.getInt("event_id", 0)
            val eventAppBanners = dbHelper.getEventAppBanners(event_id)
            var file: (BaseSliderView)? = null
            mDemoSlider!!.removeAllSliders()
            if (eventAppBanners != null && eventAppBanners.length() > 0) {
                for (i in 0 until eventAppBanners.length()) {
                    // A banner entry that fails to parse, for instance one lacking event_banner,
                    // is skipped on its own while the others are still added.
                    try {
                        val obj = eventAppBanners.getJSONObject(i)
                        file = TextSliderView(this)
                        file
                            .description(if (obj.isNull("event_banner_url")) "${i}" else obj.getString("event_banner_url"))
                            .image(obj.getString("event_banner"))
                            .setScaleType(BaseSliderView.ScaleType.Fit)
                        file.bundle(Bundle())
                        file.bundle.putInt("extra", i)
                        mDemoSlider!!.addSlider(file)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }

            // Presets and the 4000 ms slide duration are applied on every call, whether or not any
            // banner was added.
            mDemoSlider!!.setPresetTransformer(SliderLayout.Transformer.Default)
            mDemoSlider!!.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
            mDemoSlider!!.setCustomAnimation(DescriptionAnimation())
            mDemoSlider!!.setDuration(4000)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only a layout type of 20 switches the grid to a single column. A missing layout or
     * app_layout_data leaves columnns at 0, the grid keeps its current column count, and the
     * height helper is told 2 columns.
     */
    private fun setHomeGrid() {

        var columnns = 0
        var eventAppLayout =
            dbHelper.getEventAppLayout(pref.getInt("event_id", 0))

        if (eventAppLayout != null) {
            if (!eventAppLayout.isNull("app_layout_data"))
                columnns =
                    eventAppLayout.getJSONObject("app_layout_data").getInt("type")
        }

        if (columnns == 20) {
            grid!!.numColumns = 1
        }
        // The adapter is given the current menusList, so setView must assign menusList before
        // calling this; onItemClick indexes the same list by position.
        adapter = HomeGridAdapter(
            activity,
            menusList,
            eventAppLayout
        )
        grid!!.adapter = adapter
        // The grid's height is computed from its children once the adapter is set.
        GlobalStuffs.setGridViewHeightBasedOnChildren(grid!!, if (columnns == 20) 1 else 2)
    }

    /**
     * Installs the event toolbar as the action bar and attaches the drawer fragment declared in
     * the layout; it runs on every setView, so each rebuild sets the drawer up again.
     */
    private fun setDrawer() {
        val toolbar = findViewById<EventToolBar>(R.id.toolbar1)
        setSupportActionBar(toolbar)
        mDrawerFragment = supportFragmentManager.findFragmentById(R.id.fragment_navigation_drawer)
                as NavigationDrawerFragment?
        mDrawerFragment!!.setUp(
            R.id.fragment_navigation_drawer,
            findViewById<DrawerLayout>(R.id.drawer_layout),
            toolbar
        )
        supportActionBar!!.setHomeButtonEnabled(true)
    }

    /**
     * Rebuilds the sponsor slides from fullads_list, mapping each list index to the local file
     * where its image is stored or being downloaded.
     */
    private fun slider() {
        // listeners and presets are set only when the slider is filled for the first time
        val hadSponsors = sponsor_maps != null && sponsor_maps!!.size > 0
        if (hadSponsors) {
            msponsorSlider!!.removeAllSliders()
        }

        var imgUrl: File? = null
        var index = 0
        var file: TextSliderView

        // A TreeMap iterates its keys in ascending order, so the slides appear in the same order
        // as fullads_list.
        sponsor_maps = TreeMap()

        for (i in fullads_list.indices) {
            index = i
            imgUrl = GlobalS.getImageUrlFromName(fullads_list[i].sponsor_image, this)
            (sponsor_maps!! as TreeMap<Int, File?>)[index] = imgUrl
            Log.e(
                "fullads_list",
                " " + fullads_list[i].sponsor_url + ", " + fullads_list[i].sponsor_name
            )
        }

        for (i in sponsor_maps!!.keys) {
            // Each slide's description and "extra" value are its list index, and every slide
            // routes clicks, touches and long clicks to this activity.
            file = TextSliderView(this)
            file
                .description(i.toString())
                .image(sponsor_maps!![i])
                .setScaleType(BaseSliderView.ScaleType.Fit)
                .setOnSliderClickListener(this)
                .setOnSliderTouchListener(this)
                .setOnSliderLongClickListener(this)
            file.bundle(Bundle())
            file.bundle.putInt("extra", i)
            msponsorSlider!!.addSlider(file)
        }

        if (!hadSponsors) {
            msponsorSlider!!.addOnPageChangeListener(this)
            msponsorSlider!!.setPresetTransformer(SliderLayout.Transformer.Default)
            msponsorSlider!!.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
            msponsorSlider!!.setDuration(2000)
        }
        // Starts one past the position saved by hideSponsors, wrapped to the list size. Example:
        // saved 2 with 3 ads gives pos 3 and slide 0; with nothing saved, -1 + 1 gives slide 0.
        val pos = pref.getInt(GlobalStuffs.Pref_fullAds_pos, -1) + 1
        if (fullads_list.size > 0) {
            msponsorSlider!!.setCurrentPosition(pos % fullads_list.size)
        }
    }

    /**
     * Registered as a field initializer because the launcher must be registered before the
     * activity reaches the started state; a grant continues to token generation.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                generateFCMToken()
            }
        }

    private fun generateFCMToken() {}

    private fun downloadAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                try {
                    appUpdateManager!!.startUpdateFlowForResult(
                        info,
                        AppUpdateType.IMMEDIATE,
                        this,
                        GSC.MY_APP_UPDATE_REQUEST_CODE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Fetches the current live session for the stored event. A body replaces homecardOBJ; an empty
     * body with an error body clears it; an empty body without one keeps the previous session.
     * Exceptions and failures clear it. The card is redrawn in every case.
     */
    private fun getLiveEvent() {
        val event_id = pref.getInt("event_id", 0)
        val token = pref.getString(GlobalStuffs.PREFTOKEN, "")
        ApiInterface.createAuth(this, token!!).getLiveEvent(event_id)
            .enqueue(object : Callback<ProgramSchedule> {
                override fun onResponse(
                    call: Call<ProgramSchedule>,
                    rsps: Response<ProgramSchedule>
                ) {
                    try {
                        var mOBJ: ProgramSchedule?
                        mOBJ = rsps.body()
                        if (mOBJ != null) {
                            homecardOBJ = mOBJ
                        } else {
                            if (rsps.errorBody() != null) {
                                homecardOBJ = null
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        homecardOBJ = null
                    }
                    val cardView: LinearLayout = findViewById(R.id.card)
                    setHomeCardView(activity, cardView, homecardOBJ, isGuest!!)
                }

                override fun onFailure(call: Call<ProgramSchedule>, t: Throwable) {
                    t.printStackTrace()
                    homecardOBJ = null
                    val cardView: LinearLayout = findViewById(R.id.card)
                    setHomeCardView(activity, cardView, homecardOBJ, isGuest!!)
                }
            })
    }

    /**
     * Both sliders stop cycling while the activity is not visible; onResume restarts only the
     * sponsor slider through showAnimation.
     */
    override fun onStop() {
        super.onStop()
        if (mDemoSlider != null) mDemoSlider!!.stopAutoCycle()
        if (msponsorSlider != null) msponsorSlider!!.stopAutoCycle()
    }

    /**
     * Handles permission requests made with ActivityCompat.requestPermissions: storage and chat
     * denials show a toast, a camera grant opens the capture screen, and a chat storage grant asks
     * next for READ_EXTERNAL_STORAGE under CHAT_STORAGE_PERMISSION_CODE_READ. Codes not matched
     * here are forwarded to the drawer fragment.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            GSC.STORAGE_PERMISSION_CODE -> if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                GSC.toast(applicationContext, "Oops you just denied the permission")
            }
            GSC.CAMERA_PERMISSION_CODE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                GlobalStuffs.CaptureActivity(activity)
            } else {
                GSC.toast(applicationContext, "Oops you just denied the permission")
            }
            GSC.CHAT_STORAGE_PERMISSION_CODE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), GSC.CHAT_STORAGE_PERMISSION_CODE_READ
                )
            } else {
                GSC.toast(applicationContext, "Chat requires storage permission")
            }
            105 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ChatActivity()
            } else {
                GSC.toast(applicationContext, "Chat requires storage permission")
            }
            else -> mDrawerFragment?.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    /**
     * Lays the sponsor layer over the home layout and starts cycling; onResume calls this when ads
     * are loaded.
     */
    private fun showAnimation() {
        rl_home!!.visibility = View.GONE
        rl_sponsor!!.visibility = View.VISIBLE
        msponsorSlider!!.startAutoCycle()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Only page changes while the sponsor layer is visible count. Each time the last index is
     * selected, adsCount is sent; with 3 sponsors that is position 2.
     */
    override fun onPageSelected(position: Int) {
        if (rl_sponsor!!.visibility == View.VISIBLE) {
            Log.d("onPageSelected", "" + position)
            pos_sponsor = position
            if (position == sponsor_maps!!.size - 1) adsCount()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
    /**
     * Only a click on the slide currently shown closes the sponsor layer, and not when it ends a
     * long press. The long-press flag is cleared either way, so exactly one click is suppressed.
     */
    override fun onSliderClick(slider: BaseSliderView) {
        if (slider === msponsorSlider!!.currentSlider) {
            if (!isLongclick) {
                hideSponsors()
                Log.e("slider click ", "" + slider.bundle["extra"])
            }
            Log.e("slider click ", " isLongclick false")
            isLongclick = false
        }
    }

    /**
     * Restores the home layout and saves the current sponsor position, which slider() advances by
     * one so the next showing begins with the following ad.
     */
    fun hideSponsors() {
        rl_home!!.visibility = View.VISIBLE
        rl_sponsor!!.visibility = View.GONE
        Log.e("getCurrentPosition", "" + msponsorSlider!!.currentPosition)
        pref.edit().putInt(
            GlobalStuffs.Pref_fullAds_pos,
            msponsorSlider!!.currentPosition
        ).apply()
        msponsorSlider!!.stopAutoCycle()
    }

    override fun onSliderLongClick(slider: BaseSliderView) {
        Log.e("onSliderLongClick", "true")
        isLongclick = true
    }

    /**
     * A touch on the current slide pauses cycling while the finger is down (resumeCycle false) and
     * resumes it when true; touches on other slides are ignored.
     */
    override fun onSliderTouch(slider: BaseSliderView, resumeCycle: Boolean) {
        if (slider === msponsorSlider!!.currentSlider) {
            if (!resumeCycle) {
                Log.e("onSliderTouch!", "stopAutoCycle ")
                msponsorSlider!!.stopAutoCycle()
            } else {
                Log.e("onSliderTouch", "startAutoCycle ")
                msponsorSlider!!.startAutoCycle()
            }
        }
    }

    /**
     * Posts the stored token to the ad count endpoint through the event client; the response body
     * is not read, and only failures are logged.
     */
    private fun adsCount() {
        val call: Call<JsonObject> =
            APIClient.getClientEvent(this).create(APIService::class.java).adsCount(
                pref.getString(GlobalStuffs.PrefToken, "")
            )
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {}

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }


    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // An open video player is closed first; hideViewView returns false, so the menu click is
        // still handled.
        if (hideViewView()) return
        val delegate_category_ids = pref.getString("delegate_category_ids", "")
        // Splits the comma list of delegate category ids into nullable ints, with non-numeric
        // parts becoming null. Example: "3,7," gives [3, 7, null], and an empty preference gives
        // [null].
        val dcategoryIds =
            delegate_category_ids?.split(",")?.map { (it).toIntOrNull() } ?: listOf()
        val model: MenuModel = menusList[position]
        val token = pref.getString(GlobalStuffs.PrefToken, "")
        globalStuffs.onMenuClick(
            this,
            model,
            isGuest!!,
            token!!,
            pref.getInt("event_id", 0),
            dcategoryIds
        )
    }

    /**
     * Assumes onCreate found both sliders in the layout, as the non-null assertions require.
     */
    override fun onPause() {
        super.onPause()
        msponsorSlider!!.stopAutoCycle()
        mDemoSlider!!.stopAutoCycle()
    }

    private fun setBannerAds() {
        GlobalStuffs.setBannerAds("home_screen", this)
    }

    /**
     * forceUpdate and getLiveEvent run asynchronously, so the card drawn here uses the previous
     * homecardOBJ (null on first start) and is redrawn when the live-event response arrives.
     */
    private fun setView() {
        forceUpdate()
        getLiveEvent()
        // The short event name is read from the key "evetn_short_name" and becomes both
        // ST.eventTitle and the toolbar title.
        ST.eventTitle = pref.getString("evetn_short_name", "") ?: ""
        homeTitle!!.text = ST.eventTitle
        val cardView: LinearLayout = findViewById(R.id.card)
        setHomeCardView(this, cardView, homecardOBJ, isGuest!!)
        setHomeBanners()
        val category_settings = pref.getString("category_settings", "")?.split(",")
        val delegate_category_ids = pref.getString("delegate_category_ids", "")
        val dcategoryIds =
            delegate_category_ids?.split(",")?.map { (it).toIntOrNull() } ?: listOf()
        // Menus are rebuilt from the comma list in category_settings and the delegate category
        // ids; setHomeGrid must follow, since it reads this new list.
        menusList = ST.getMenusHome(
            this, category_settings, 1, pref.getInt(
                "event_id", 0
            ), dcategoryIds
        )
        setHomeGrid()
        setDrawer()
    }

    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) ==
                        PackageManager.PERMISSION_GRANTED -> {
                    // When notifications are already allowed, token generation runs directly
                    // without asking.
                    generateFCMToken()
                }
                else -> {
                    // Directly ask for the permission
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The preferences must be loaded before isGuest and before setSTData, which both read
        // them.
        binding = ActivityHomeScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pref = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        isGuest = pref.getInt("user_type", 0) == 0
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A second back press within 2000 ms of the first exits; otherwise a toast prompts
                // and the delayed runnable resets the flag.
                if (doubleBackToExitPressedOnce) {
                    finish()
                } else {
                    doubleBackToExitPressedOnce = true
                    GSC.toast(applicationContext, "Please click BACK again to exit")
                    Handler(Looper.getMainLooper()).postDelayed(
                        Runnable { doubleBackToExitPressedOnce = false },
                        2000
                    )
                }
            }
        })
        // Below API 33 posting notifications needs no runtime permission and
        // askNotificationPermission does nothing, so the token is generated directly here.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            generateFCMToken()
        }
        askNotificationPermission()
        setSTData(false)
        last_refresh = System.currentTimeMillis()
        progressDialog = ProgressDialog(this)
        //toolbar setup
        val toolBar1Title1: AppCompatTextView? = findViewById(R.id.tvToolbarTitle)
        homeTitle = toolBar1Title1
        toolBar1Title1?.text = ST.eventTitle

        val toolBar1LeftIcon: AppCompatImageView = findViewById(R.id.ivleftIcon)
        toolBar1LeftIcon.setImageResource(R.mipmap.menu_icon)
        toolBar1LeftIcon.setOnClickListener {
            mDrawerFragment!!.openDrawer()
        }

        val parentLayout: LinearLayoutCompat? = findViewById(R.id.parentLayout)
        grid = findViewById(R.id.gridHome)
        if (grid != null) grid!!.setOnItemClickListener(this)

        mDemoSlider = findViewById(R.id.slider)
        rl_sponsor = findViewById(R.id.rl_sponsor)
        rl_home = findViewById(R.id.rl_home)
        swipeRefresh = findViewById(R.id.swipeRefresh)
        // A pull-to-refresh forces a full reload regardless of last_refresh.
        if (swipeRefresh != null) swipeRefresh!!.setOnRefreshListener { recreateOnRefresh(true) }
        val bodyBG = ST.getBG("bodyBG")

        // The theme's body background color, when present, is applied to each container that
        // exists in this layout.
        if (bodyBG != null) {
            rl_home?.setBackgroundColor(ST.parseColor(bodyBG))
            swipeRefresh?.setBackgroundColor(ST.parseColor(bodyBG))
            parentLayout?.setBackgroundColor(ST.parseColor(bodyBG))
            grid?.setBackgroundColor(ST.parseColor(bodyBG))
        }

        msponsorSlider = findViewById(R.id.sliderSponor)
        val btclose: AppCompatButton = findViewById(R.id.btclose)
        btclose.setOnClickListener { v -> hideSponsors() }
        val btwebsite: View = findViewById(R.id.btwebsite)
        // Opens the URL of the sponsor shown, wrapping the slider position to the list size
        // (position 4 with 3 ads gives index 1). URLs that are null, the text "null" or empty are
        // not opened, and the sponsor layer closes in every case.
        btwebsite.setOnClickListener { v ->
            val pos = msponsorSlider!!.currentPosition
            val url = fullads_list[pos % fullads_list.size].sponsor_url
            Log.e("website", pos.toString() + " --> ><" + url)
            if (url != null && !url.contentEquals("null") && !url.contentEquals("")) {
                globalStuffs.OpenBrowser(this, url)
            }
            hideSponsors()
        }

        // The first ad fetch happens here, but the sponsor layer stays hidden until a later
        // onResume shows it.
        getFullAds()
        rl_home?.visibility = View.VISIBLE
        rl_sponsor?.visibility = View.GONE
        setView()

        // Event details are fetched only on a fresh start, not when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) getAppEventDetails(true)
        // On a rooted device the app exits and the profile is not loaded.
        if (RootUtil().isDeviceRooted) {
            GlobalStuffs().exitApp(this)
            return
        }
        getProfile()
    }

    private fun getProfile() {
        // Guests have no profile to load, so only signed-in users go on to fetch it.
        if (isGuest == true) return
        val event_id = pref.getInt("event_id", 0)
        APICall().getMyProfile(this@HomeScreenActivity, event_id) { success, _ ->
            // The menus depend on the categories this call stores: build them again, drawer included.
            if (success) {
                // A successful profile load bumps the shared DataUpdate counter before the
                // rebuild.
                GlobalStuffs.DataUpdate++
                setView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // While the version is blocked, resuming only repeats the version check and leaves the
        // isFirstLoad flag unchanged.
        if (isUpdateBlocked) {
            forceUpdate()
            return
        }
        // From the second resume on, loaded ads are shown at once. When none are loaded, a new
        // fetch is made if none has succeeded yet or the last one is over 300 seconds old;
        // example: fetched at second 1000, resumed at 1301, so it refetches.
        if (!isFirstLoad && fullads_list.size > 0) {
            showAnimation()
        } else if (!isFirstLoad && (fullads_time == 0.toLong() || System.currentTimeMillis() / 1000 > fullads_time + 300)) {
            getFullAds()
        }
        recreateOnRefresh(false)
        Log.e("DEVTAG", "ONresume " + isFirstLoad)
        isFirstLoad = false
    }

    private fun recreateOnRefresh(b: Boolean) {
        // Unless forced, reloads only after 10 * 60 * 1000 = 600000 ms: resuming 599999 ms after
        // the last reload does nothing, and 600001 ms after reloads. A reload fetches event
        // details, which rebuild the view on success, bumps DataUpdate and reloads the profile.
        if (b || System.currentTimeMillis() > last_refresh + 10 * 60 * 1000) {
            getAppEventDetails(true)
            GlobalStuffs.DataUpdate++
            last_refresh = System.currentTimeMillis()
            getProfile()
        }
    }

    /**
     * Fetches full-screen ads for the stored event with 10 as the second argument, starts
     * downloading any missing images, then replaces fullads_list and rebuilds the sponsor slider.
     */
    private fun getFullAds() {
        val event_id = pref.getInt("event_id", 0)
        val token = pref.getString(GlobalStuffs.PREFTOKEN, "") ?: ""
        ApiInterface.createAuth(this, token).fullAds(event_id, 10)
            .enqueue(object : Callback<Array<FullAds>> {
                override fun onResponse(
                    call: Call<Array<FullAds>>,
                    rsps: Response<Array<FullAds>>
                ) {
                    try {
                        var pgmArrays: Array<FullAds>? = null
                        pgmArrays = rsps.body()
                        if (pgmArrays != null) {
                            val list = ArrayList<SponsorModel>()

                            checkFile(pgmArrays)
                            // Ads without an image are left out of the list, so slide indexes
                            // match only the ads that have one.
                            for (fullAds in pgmArrays) {
                                var model = SponsorModel()
                                model.sponsor_name = fullAds.ad_name
                                model.sponsor_url = fullAds.ad_url
                                val adImage = fullAds.ad_image
                                if (adImage != null) {
                                    model.sponsor_image = adImage
                                    list.add(model)
                                }
                            }
                            fullads_list = list

                            // Stored in seconds, matching the 300-second comparison in onResume.
                            fullads_time = System.currentTimeMillis() / 1000

                            slider()
                        } else {
                            // An empty body with an error body is reported with its HTTP code and
                            // text; an empty body without one changes nothing.
                            if (rsps.errorBody() != null)
                                Global().errorMessage(rsps.code(), rsps.errorBody()!!.string(), applicationContext)
                        }

                    } catch (e: java.lang.Exception) {
                        Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                        e.printStackTrace()
                    }

                }

                override fun onFailure(call: Call<Array<FullAds>>, t: Throwable) {
                    t.printStackTrace()
                    Global().errorMessage(t, this@HomeScreenActivity)
                }
            })
    }

    /**
     * For each ad image not yet stored locally, a new thread downloads it; slider() runs right
     * after without waiting, and a failed download is only logged by its thread.
     */
    private fun checkFile(pgmArrays: Array<FullAds>) {
        for (fullAds in pgmArrays) {
            val adImage = fullAds.ad_image
            if (adImage != null) {
                val filename1 = GlobalStuffs.getFileNameFromUrl(adImage)
                Log.e("file", " " + filename1 + " " + checkFileStatus(filename1))
                if (!checkFileStatus(filename1)) {
                    Thread {
                        try {
                            downloadFile(URL(adImage), filename1)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.start()
                }
            }
        }
    }

    /**
     * Resolves the file name to the local image location and reports whether that file exists.
     */
    private fun checkFileStatus(filename: String): Boolean {
        var isFound = false
        val file = GlobalS.getImageUrlFromName(filename, this)!!
        if (file.exists()) isFound = true else Log.e("file Not found", " >>")
        return isFound
    }

    /**
     * Copies the URL's content into the image directory under the last path segment of the name.
     * On an IOException the partial file is deleted before the exception is rethrown, so
     * checkFileStatus does not later report a partial file as present.
     */
    @Throws(IOException::class)
    private fun downloadFile(uri: URL, filename: String) {
        val directory = GlobalS.getImageDirectory(this)
        val file = File(directory, filename.split("/").last())
        try {
            uri.openStream().use { `in` ->
                BufferedInputStream(`in`).use { bin ->
                    FileOutputStream(file).use { fout ->
                        val data = ByteArray(1024)
                        var count = 0
                        // The also block stores each read's byte count before the -1 end check, so
                        // a short read of 300 bytes writes exactly 300.
                        while (bin.read(data, 0, 1024).also { count = it } != -1) {
                            fout.write(data, 0, count)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            file.delete()
            throw e
        }
    }

    //update card view content
    fun setHomeCardView(
        activity: AppCompatActivity,
        linearLayoutParent: LinearLayout,
        pgm: ProgramSchedule?,
        isGuest: Boolean,
    ) {
        // The container is emptied on every call so repeated redraws never stack cards.
        linearLayoutParent.removeAllViews()
        if (pgm != null) {
            //create item view and set data
            val inflater =
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = LayoutHomeCardBinding.inflate(inflater)
            binding.root.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            // Prefix rule: program_schedule_open equal to 10 gives "LIVE SESSION: "; otherwise
            // isupcoming true gives "UPCOMING SESSION: "; otherwise no prefix.
            var tvTitle = ""
            //check isLive
            if (pgm.program_schedule_open == 10) tvTitle += "LIVE SESSION: "
            else if (pgm.isupcoming == true) {
                tvTitle += "UPCOMING SESSION: "
            }
            val pgmTime = Global().getPgmTimeLocal(
                pgm.program_schedule_start,
                pgm.program_schedule_end
            )
            val scheduleDate = pgm.program_schedule_date
            if (scheduleDate != null) {
                //show date if session not todays
                val dateCmp = GlobalStuffs.String2Date(scheduleDate)
                val cal1 = Calendar.getInstance()
                cal1.time = dateCmp
                val cal2 = Calendar.getInstance()
                val sameDay = cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                        cal1[Calendar.MONTH] == cal2[Calendar.MONTH] &&
                        cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
                // A session today shows the prefix, a line break only when a prefix exists, then
                // the time range. A session on another day shows the prefix, its formatted date, a
                // line break and the time. Without a date, only the prefix is shown.
                tvTitle = if (sameDay) tvTitle + (if (tvTitle.isNotEmpty()) "\n" else "") + pgmTime
                else tvTitle + GlobalStuffs.date2StringDate(dateCmp) + "\n" + pgmTime
            }
            binding.tvTitle.text = tvTitle
            binding.tvName.text = pgm.program_schedule_title
            binding.tvSpeaker.visibility = View.GONE
            linearLayoutParent.addView(binding.root)
            linearLayoutParent.visibility = View.VISIBLE
            // Sessions of type 20 or 30 get no click handler.
            if (pgm.program_schedule_type != 20 && pgm.program_schedule_type != 30) {
                binding.card.setOnClickListener {
                    val delegate_category_ids = pref.getString("delegate_category_ids", "")
                    val dcategoryIds =
                        delegate_category_ids?.split(",")?.map { (it).toIntOrNull() } ?: listOf()

                    // The details screen opens only if some permission id of the program_schedule
                    // menu is among the user's delegate category ids. Example: permissions [2, 5]
                    // and ids [5] open it; with no such menu the list is empty and the click does
                    // nothing.
                    val sessionPoint = menusList.firstOrNull { it.event_functionality_code == "program_schedule" }?.permission ?: listOf()
                    if (sessionPoint.any { dcategoryIds.contains(it) }){
                        val intent = Intent(
                            this@HomeScreenActivity,
                            SessionDetailsActivity::class.java
                        )
                        intent.putExtra("_id", pgm.program_schedule_id)
                        intent.putExtra("_model", pgm as Serializable)
                        startActivity(intent)

                    }

                }
            }
        } else {
            linearLayoutParent.visibility = View.GONE
        }
    }
}
