/*
 * Shows a tab strip and pager with one schedule page per event date. onCreate reads the
 * preferences and intent extras before it calls setupViewPager, because that method depends on
 * intentData, type, __type, _title, _fromPage, position and pos_date. The dates come from the
 * "dates" array of the "_data" JSON extra, or otherwise from the comma-separated "EVENTDATES"
 * preference. The first tab shown is chosen from the "position" extra when it is in range, and
 * otherwise from the tab whose date string matches "_date" or today's date.
 */
package com.gardera.nevendo

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.gardera.nevendo.databinding.ActivityViewPagerBinding
import com.gardera.nevendo.fragments.ScheduleFragment
import java.util.Date
import org.json.JSONObject

class ViewPagerActivity : AppCompatActivity() {
    private var pref: SharedPreferences? = null
    /**
     * Read once in onCreate, defaulting to false when the preference is absent; the badge and scan
     * click handlers check it later.
     */
    private var guest: Boolean? = null
    private var glo: GlobalStuffs = GlobalStuffs()
    /**
     * Index of the tab to open. A missing extra leaves -1, which makes setupViewPager fall back to
     * matching pos_date.
     */
    private var position: Int = -1
    private var pos_date: String? = null
    /**
     * Only the value 1, which is also the default, adds schedule pages and the banner; any other
     * value leaves the pager empty.
     */
    private var type = 1
    private var __type: Int? = null
    private var _fromPage: String? = null
    /**
     * Stays null when "_data" is missing or is not valid JSON; the parse exception is printed and
     * otherwise ignored.
     */
    private var intentData: JSONObject? = null
    private var _title: String? = ""
    lateinit var binding: ActivityViewPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewPagerBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val prefs = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        pref = prefs
        pref?.let {
            guest = it.getBoolean(GlobalStuffs.Prefguest, false)
        }

        position = intent.getIntExtra("position", -1)
        type = intent.getIntExtra("_type", 1)
        __type = intent.getIntExtra("__type", 0)

        _fromPage = intent.getStringExtra("_fromPage")
        pos_date = intent.getStringExtra("_date")
        try {
            val dd = intent.getStringExtra("_data")
            if (dd != null) {
                intentData = JSONObject(dd)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Without a network, ErrorActivity is started, but this activity is not finished and its
        // setup continues.
        if (glo.isNetworkConnected(this)) {
            glo.isInternetAvailable
        } else {
            startActivity(Intent(this, ErrorActivity::class.java))
        }


        _title = intent.getStringExtra("_title")?:""
        binding.toolbar1.tvToolbarTitle.text = _title

        binding.toolbar1.ivleftIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Keeps up to six pages on each side of the current one alive, so nearby dates are not
        // rebuilt while swiping.
        binding.viewpager.offscreenPageLimit = 6
        setupViewPager(binding.viewpager)
        // Must run after setupViewPager so the tabs take their titles from the adapter that was
        // just attached.
        binding.tabs.setupWithViewPager(binding.viewpager)

        ST.SetUpTab(binding.tabs)

        binding.toolbar1.imageView7.setOnClickListener {
            if (!guest!!) {
                startActivity(
                    Intent(
                        this,
                        UserBadge::class.java
                    )
                )
            } else {
                glo.GuestAlert(this)
            }
        }
        // getIntExtra defaults to 0, so a missing "__type" extra keeps the scan button; any
        // nonzero value hides it.
        if (__type == null || __type!! != 0) {
            binding.llscan.btScan.visibility = View.GONE
        } else {
            binding.llscan.btScan.setOnClickListener {
                if (!guest!!) GlobalStuffs.CaptureActivity(this)
                else glo.GuestAlert(this)
            }
        }

        val ad = if (type == 1) "programe_schedule" else null
        if (ad != null)GlobalStuffs.setBannerAds(ad, this)
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        val strings: MutableList<String> = arrayListOf()
        if (intentData != null) {
            if (!intentData!!.isNull("dates")) {
                val dates = intentData!!.getJSONArray("dates")
                val size = dates.length()
                for (i in 0 until size) strings.add(dates.getString(i))
            }
        }
        // The preference fallback is used only when the intent supplied no dates, for example when
        // "_data" is absent, has no "dates" key, or holds an empty array.
        if (strings.isEmpty()) {
            pref?.let { pref ->
                pref.getString("EVENTDATES", null)?.let { lists ->
                    val itesm = lists.split(",")
                    strings.addAll(itesm)
                }
            }
        }
        Log.e("diffInDays", "  $strings")
        if (type == 1) {
            for (date in strings) {
                val title: String = glo.dateString2Tab(date)
                // The whole intent JSON is turned back into a string and passed to every page, so
                // each fragment gets the same data along with its own date.
                if (intentData != null)adapter.addFragment(
                    ScheduleFragment.newInstance(date, "$intentData", _title, _fromPage, __type),
                    title
                )
                else adapter.addFragment(
                    ScheduleFragment.newInstance(date, null, _title, _fromPage, __type),
                    title
                )
            }
        }
        viewPager.adapter = adapter
        // Today's date is the target only when the intent gave neither a date nor a position.
        if (pos_date == null && position < 0) {
            pos_date = GlobalStuffs().date2String(Date())
        }
        var idx = strings.indexOfFirst { it ==  pos_date}
        // position wins when it is in range. With 5 dates, position 2 opens the third tab.
        // Position 7 falls back to the date match, and if nothing matches, the pager stays on the
        // first tab.
        if (position > -1 && strings.size > position) viewPager.currentItem =
            position
        else if (idx > -1) viewPager.currentItem = idx
    }
}
