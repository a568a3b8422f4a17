/*
 * Shows the current event's details from the local database: its name, its HTML description and
 * core theme, a row of tappable dates, and a map of venue markers. onCreate reads the event
 * record, the hall list and the program-schedule menu into fields, fills the text views through
 * setData, then asks for the map asynchronously. onMapReady and setData both call setMap, so
 * markers are drawn once the map exists. setMap clears the map and adds markers from three JSON
 * arrays that share the zoomed and hasMarkers flags. Tapping a date opens ViewPagerActivity at
 * that date's index.
 */
package com.gardera.nevendo

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat

import com.gardera.nevendo.databinding.ActivityEventDetailsBinding
import com.gardera.nevendo.model.MenuModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnMapReadyCallback so that getMapAsync at the end of onCreate delivers the map to
 * onMapReady.
 */
class EventDetailsActivity : AppCompatActivity() , OnMapReadyCallback {
   lateinit var binding: ActivityEventDetailsBinding
    /**
     * Stays null until onMapReady runs; setMap and the marker methods dereference it with !!, so
     * they may only run after that.
     */
    private var mMap: GoogleMap? = null
    private var pref: SharedPreferences? = null
    /**
     * Becomes true once the camera has moved to the first valid marker; setMap resets it so a
     * redraw recentres once.
     */
    var zoomed = false
    /**
     * Reset by setVenues and set by any added marker; addHalls reads it to show or hide the map
     * card.
     */
    var hasMarkers = false
    private var globalStuffs = GlobalStuffs()
    private var eventName: String? = null
    private var eventDescription: String? = null
    private var eventCoreTheme: String? = null
    /**
     * Venues from the event record's "venue" field, read with the venue_latitude and
     * venue_longitude keys.
     */
    private var venueArray = JSONArray()
    /**
     * Filled from getEventHalls, whose entries use the venue_lat and venue_long keys instead.
     */
    private var venueArray2 = JSONArray()
    /**
     * Halls from the event record's "halls" field, read with the sub_venue_* keys.
     */
    private var hallsArray = JSONArray()
    /**
     * The menu entry whose code is program_schedule; while it is null, date taps do nothing.
     */
    private var menuProgram: MenuModel? = null

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        setMap()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pref = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        binding.toolbar1.ivleftIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        val intentData = intent.getStringExtra("_title")
        binding.toolbar1.tvToolbarTitle.text = intentData ?: resources.getString(R.string.event_details)

        // When the zoom image is showing, back resets its scale and hides it instead of closing
        // the screen.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if (binding.zoomimageview.visibility  == View.GONE) {
                    finish()
                } else {
                    binding.zoomimageview.scaleX = 1f
                    binding.zoomimageview.scaleY = 1f
                    binding.zoomimageview.visibility = View.GONE
                }
            }

        })
        binding.toolbar1.imageView7.setOnClickListener {
            // pref was set in onCreate before this listener can fire. The default false treats a
            // missing flag as a signed-in user, who goes to UserBadge.
            val guest = pref?.getBoolean(GlobalStuffs.Prefguest, false)
            if (!guest!!) {
                startActivity(Intent(this@EventDetailsActivity, UserBadge::class.java))
            } else {
                globalStuffs.GuestAlert(this@EventDetailsActivity)
            }
        }

        val dbHelper = DBHelper(this)
        val eventDetails = dbHelper.getEventDetails(pref!!.getInt("event_id", 0))
        // Both settings are comma-separated lists. In dd, entries that are not integers become
        // null, so "3,x,5" gives [3, null, 5].
        val listCategory = pref!!.getString("category_settings","")?.split(",")
        val delegateCategoryIds = pref!!.getString("delegate_category_ids","")?.split(",")
        val dd = delegateCategoryIds?.map { it.toIntOrNull() } ?: emptyList()
        val mList = ST.getMenusHome(this, listCategory, -1, pref!!.getInt(
            "event_id",0 ),dd)
        menuProgram = mList.firstOrNull { it.event_functionality_code == "program_schedule" }
        val event_halls = dbHelper.getEventHalls(pref!!.getInt("event_id", 0))
        // A null result keeps the empty array, so addVenueNewArray adds nothing.
        if (event_halls != null) {
            venueArray2 = event_halls
        }
        if (eventDetails != null) {
            // All reads share one try, so a missing key stops at that point: without
            // event_description, the core theme stays null and both arrays stay empty.
            try {
                eventName = eventDetails.getString("event_name")
                eventDescription = eventDetails.getString("event_description")
                eventCoreTheme = eventDetails.getString("event_core_theme")
                // isNull is true for an absent key as well as a JSON null, and either gives an
                // empty array.
                this.venueArray = if (!eventDetails.isNull("venue")) eventDetails.getJSONArray("venue") else JSONArray()
                this.hallsArray = if (!eventDetails.isNull("halls")) eventDetails.getJSONArray("halls") else JSONArray()

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // The map is only requested further down, so mMap is normally null here and markers come
        // later from onMapReady.
        setData()
        // One weighted text view is added per comma-separated date, and its index is the position
        // sent to nextActivity.
        val eventDate = pref?.getString("EVENTDATES", "")?.split(",")?.filter { it.isNotEmpty() } ?: java.util.ArrayList()

        for (i in eventDate.indices) {
            val textView = AppCompatTextView(this)
            // A width of -1 is MATCH_PARENT; with weight 1 the dates share the row equally.
            textView.layoutParams = LinearLayout.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            // Spaces become line breaks, so each part of the formatted date sits on its own line.
            textView.text = globalStuffs.dateString2Tab(eventDate[i]).replace(" ", "\n")
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            textView.gravity = Gravity.CENTER
            TextViewCompat.setTextAppearance(textView, android.R.style.TextAppearance_Medium)
            textView.typeface = Typeface.DEFAULT_BOLD
            ST.setTextColorPrimary(textView)
            textView.setOnClickListener { nextActivity(i) }
            binding.lldates.addView(textView)
        }

        // onTouch returns false, so the zoom view still handles every touch itself; the detector
        // only watches for double taps.
        binding.zoomimageview.setOnTouchListener(object : View.OnTouchListener {
            val gestureDetector = GestureDetector(
                this@EventDetailsActivity,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        // When the view's own zoom truncates to 1, a double tap toggles the view
                        // scale between 1 and 3; otherwise it resets the view's zoom. For example,
                        // scale 1.0 with scaleX 1 gives 3, and the next double tap resets to 1,
                        // while scale 2.5 only resets.
                        if (binding.zoomimageview.scale.toInt() == 1) {
                            if (binding.zoomimageview.scaleX > 1f) {
                                binding.zoomimageview.reset()
                                binding.zoomimageview.scaleX = 1f
                                binding.zoomimageview.scaleY = 1f
                            } else {
                                binding.zoomimageview.scaleX = 3f
                                binding.zoomimageview.scaleY = 3f
                            }
                        } else {
                            binding.zoomimageview.reset()
                        }
                        return super.onDoubleTap(e)
                    }
                })

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(event)
                return false
            }

        })
        // The cast requires R.id.map in the layout to be a SupportMapFragment.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this@EventDetailsActivity)
        GlobalStuffs.setBannerAds("event_details",this)
    }

    /**
     * Adds a marker for each venue whose two coordinates are present and non-zero, titled with
     * venue_name or, failing that, the event name.
     */
    private fun addVenueArray() {
        val size = venueArray.length()
        for (i in 0 until size) {
            try {
                val singleVenue = venueArray.getJSONObject(i)
                if (!singleVenue.isNull("venue_latitude") && !singleVenue.isNull("venue_longitude")) {
                    val latitude = singleVenue.getString("venue_latitude").toDoubleOrNull() ?: 0.0
                    val longitude = singleVenue.getString("venue_longitude").toDoubleOrNull() ?: 0.0
                    // Either coordinate being exactly 0.0 skips the venue, so (0.0, 12.5) gets no
                    // marker.
                    if (latitude != 0.0 && longitude != 0.0) {
                        hasMarkers = true
                        val mMarker = LatLng(latitude, longitude)
                        mMap!!.addMarker(
                            MarkerOptions().position(mMarker)
                                .title(if (singleVenue.isNull("venue_name")) eventName else singleVenue.getString("venue_name"))
                        )
                        // Because zoomed is shared by all three arrays, only the first valid
                        // marker overall gets the zoom-12 camera move.
                        if (!zoomed) {
                            zoomed = true
                            mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(mMarker, 12F))
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same as addVenueArray, but over the hall list from the database with the venue_lat and
     * venue_long keys.
     */
    private fun addVenueNewArray() {
        val size = venueArray2.length()
        for (i in 0 until size) {
            try {
                val singleVenue = venueArray2.getJSONObject(i)
                if (!singleVenue.isNull("venue_lat") && !singleVenue.isNull("venue_long")) {
                    val latitude = singleVenue.getString("venue_lat").toDoubleOrNull() ?: 0.0
                    val longitude = singleVenue.getString("venue_long").toDoubleOrNull() ?: 0.0
                    if (latitude != 0.0 && longitude != 0.0) {
                        hasMarkers = true
                        val mMarker = LatLng(latitude, longitude)
                        mMap!!.addMarker(
                            MarkerOptions().position(mMarker)
                                .title(if (singleVenue.isNull("venue_name")) eventName else singleVenue.getString("venue_name"))
                        )
                        if (!zoomed) {
                            zoomed = true
                            mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(mMarker, 12F))
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun setData() {
        ST.setTextColorPrimary(binding.tvTitle)
        binding.tvTitle.text = eventName
        eventDescription?.let {
            binding.tvDesc.text = toHtml(it)
        }
        eventCoreTheme?.let {
            binding.tvCore.text = toHtml(it)
        }

        // Draws markers only when the map already exists; otherwise onMapReady does it.
        if (mMap != null) {
            setMap()
        }
    }

    /**
     * Parses HTML in compact mode with LiTagHandler, then replaces every BulletSpan with a 40 px
     * first-line indent plus a resized bullet over the same range.
     */
    fun toHtml(it: String): SpannableStringBuilder {
        val htmlText = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT, null, LiTagHandler())

        val spannableString = SpannableStringBuilder(htmlText)

        // The spans are collected into an array first, so removing and adding spans inside the
        // loop does not change what is iterated.
        val bullets = spannableString.getSpans(0, spannableString.length, BulletSpan::class.java)

        // Replace default bullets with indented, sized bullets
        for (bullet in bullets) {
            val start = spannableString.getSpanStart(bullet)
            val end = spannableString.getSpanEnd(bullet)

            spannableString.removeSpan(bullet)
            spannableString.setSpan(
                LeadingMarginSpan.Standard(40, 0),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // From API 28, BulletSpan takes a gap, a colour and a radius (6 dp gap, black, 3 dp
            // radius); older versions only accept the 6 dp gap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                spannableString.setSpan(
                    BulletSpan(
                        GlobalStuffs.dpToPixels(6f, this).toInt(),
                        ContextCompat.getColor(this, R.color.black),
                        GlobalStuffs.dpToPixels(3f, this).toInt()
                    ),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                spannableString.setSpan(
                    BulletSpan(GlobalStuffs.dpToPixels(6f, this).toInt()),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableString
    }

    /**
     * Clearing removes earlier markers so repeated calls do not duplicate them, and the reset
     * zoomed lets the camera move again.
     */
    private fun setMap() {
        mMap!!.clear()
        zoomed = false
        setVenues()
    }

    /**
     * Marker order is venues, then the database halls, then the event halls; the first valid one
     * among them sets the camera.
     */
    private fun setVenues() {
        hasMarkers = false
        addVenueArray()
        addVenueNewArray()
        addHalls()
    }

    /**
     * Must run last in setVenues, because its final line sets the map card visibility from
     * hasMarkers after all three arrays have been processed.
     */
    private fun addHalls() {
        if (hallsArray.length() > 0) {
            for (i in 0 until hallsArray.length()) {
                try {
                    val singleHall = hallsArray.getJSONObject(i)
                    if (!singleHall.isNull("sub_venue_lat") && !singleHall.isNull("sub_venue_long")) {
                        val latitude = singleHall.getString("sub_venue_lat").toDoubleOrNull() ?: 0.0
                        val longitude = singleHall.getString("sub_venue_long").toDoubleOrNull() ?: 0.0

                        if (latitude != 0.0 && longitude != 0.0) {
                            hasMarkers = true
                            val mMarker = LatLng(latitude, longitude)
                            mMap!!.addMarker(
                                MarkerOptions().position(mMarker)
                                    .title(if (singleHall.isNull("sub_venue_name")) eventName else singleHall.getString("sub_venue_name"))
                            )
                            if (!zoomed) {
                                zoomed = true
                                mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(mMarker, 12F))
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        binding.cardMap.visibility = if (hasMarkers) View.VISIBLE else View.GONE
    }

    /**
     * Sends the tapped date's index with _type 1. The _data extra is the "data" object from the
     * menu's JSON; if that fails to parse, the extra is left out but the activity still starts.
     */
    private fun nextActivity(position: Int) {
        if (menuProgram != null) {
            var intent = Intent(this, ViewPagerActivity::class.java)
            intent.putExtra("position", position)
            intent.putExtra("_type", 1)
            intent.putExtra("_title", "Program Schedule")
            menuProgram!!.event_functionality_jsondata?.let{
                try {
                    intent.putExtra("_data", JSONObject(it).getJSONObject("data").toString())
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            startActivity(intent)
        }
    }

}
