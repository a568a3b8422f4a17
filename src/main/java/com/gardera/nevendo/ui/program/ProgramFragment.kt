/*
 * Shows the current event's programme schedule as day tabs above a list, with an optional venue
 * filter and pull-to-refresh. onCreateView reads preferences and arguments and applies theme
 * drawables. onViewCreated builds the tabs through setDates, reads param2 for the venue toggle and
 * extra query parameters, and wires the refresh gesture. The selected date, venue_id and
 * dynamicParams are shared state that getData reads each time it runs; every fetch replaces the
 * list adapter. prefs must be set in onCreateView before setDates, getData or getVenues run.
 */
package com.gardera.nevendo.ui.program

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import androidx.fragment.app.Fragment
import com.gardera.nevendo.ApiInterface
import com.gardera.nevendo.CustomFragmentActivity
import com.gardera.nevendo.Global
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.ST
import com.gardera.nevendo.adapter.ProgramScheduleAdapter
import com.gardera.nevendo.api.APICall
import com.gardera.nevendo.databinding.FragmentGalleryBinding
import com.gardera.nevendo.model.ProgramSchedule
import com.gardera.nevendo.model.Venues
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProgramFragment : Fragment() {

    private var _binding: FragmentGalleryBinding? = null
    /**
     * Throws while _binding is null, so it may only be read after onCreateView has inflated the
     * layout.
     */
    private val binding get() = _binding!!

    private lateinit var prefs: SharedPreferences
    /**
     * True when the stored user_type is 0 or absent; it is handed to every adapter that getData
     * builds.
     */
    private var isGuest: Boolean? = null

    /**
     * Starts as argument param1, but setDates overwrites it with the first tab's date and each tab
     * click replaces it; both API calls send an empty string when it is null.
     */
    private var date: String? = null
    /**
     * JSON text that may hold a show_venue boolean and a params object, parsed in onViewCreated.
     */
    private var param2: String? = null
    private var title: String? = null
    private var fromPage: String? = null
    private var type: Int? = 0

    private var showVenue:Boolean=false
    private var json: JSONObject? = null
    /**
     * The highlighted tab, kept so the next click can switch its colours back to unselected.
     */
    var tvOld: AppCompatTextView? = null
    var indexDate: Int? = null
    /**
     * Key/value pairs copied from param2's params object and sent with every programme request.
     */
    private val dynamicParams = HashMap<String, String>()
    /**
     * Null means no venue filter; the "select all" spinner entry also carries a null venue_id.
     */
    private var venue_id: Int? = null

    private val venues: ArrayList<Venues> = ArrayList()
    val glo = GlobalStuffs()
    private lateinit var adapter: ProgramScheduleAdapter
    /**
     * The visible tab dates, sorted; allDates keeps the full EVENTDATES order and is used only to
     * number the days.
     */
    val dates: ArrayList<String> = ArrayList()
    val allDates: ArrayList<String> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        prefs = requireContext().getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        isGuest = prefs.getInt("user_type", 0) == 0
        if (arguments != null) {
            date = requireArguments().getString("param1")
            param2 = requireArguments().getString("param2")
            title = requireArguments().getString("param3")
            fromPage = requireArguments().getString("fromPage")
            type = requireArguments().getInt("type", 0)
        }
        _binding = FragmentGalleryBinding.inflate(inflater, container, false)

        // ── Theme banner/background ──
        try {
            // getIdentifier returns 0 when no drawable has that name, so the theme colour from ST
            // is used instead.
            val bgResId = resources.getIdentifier("login_banner_bg", "drawable", context?.packageName)
            if (bgResId != 0) {
                binding.root.setBackgroundResource(bgResId)
            } else {
                val bodyBG = ST.getBG("bodyBG")
                if (bodyBG != null) binding.root.setBackgroundColor(ST.parseColor(bodyBG))
            }
            val bannerResId = resources.getIdentifier("banner_wide_bg", "drawable", context?.packageName)
            if (bannerResId != 0) binding.ll.setBackgroundResource(bannerResId)
            val centerResId = resources.getIdentifier("banner_wide_center", "drawable", context?.packageName)
            if (centerResId != 0) binding.imgllCenter.setImageResource(centerResId)
        } catch (_: Exception) {}

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeToRefresh.setColorSchemeResources(R.color.appBarColor)
        // The spinner shows at once; a programme response or failure turns it off again.
        binding.swipeToRefresh.isRefreshing = true

        // Builds the tabs and also sends the first programme request for the first tab's date.
        setDates()

        param2?.let {
            // A malformed param2 makes this constructor throw, and nothing here catches it.
            json = JSONObject(it)
            if (!json!!.isNull("show_venue")) showVenue = json!!.getBoolean("show_venue")
            if (!json!!.isNull("params")) {
                val jo = json!!.getJSONObject("params")
                // names() gives null for an empty object, so the loop is skipped; getString stores
                // non-string values in their text form.
                jo?.names()?.let { names ->
                    val len = names.length()
                    for (i in 0 until len) {
                        val key = names.getString(i)
                        val value = jo.getString(key)
                        dynamicParams[key] = value
                    }
                }
            }
        }
        if (showVenue) {
            binding.llspinner.visibility = View.VISIBLE
            // The venue list is fetched only when param2 sets show_venue to true.
            getVenues()
        } else {
            binding.llspinner.visibility = View.GONE
        }

        // Refresh reloads the profile first, and its callback rebuilds the tabs and refetches the
        // list.
        binding.swipeToRefresh.setOnRefreshListener {
            binding.swipeToRefresh.isRefreshing = true
            getProfile()
        }
    }

    /**
     * Example: with EVENTDATES "A,B,C" and category_settings "hide_days:B,show_days:D", the list
     * becomes A,C and then A,C,D, giving three tabs. Each settings entry is "key:value|value".
     */
    private fun setDates() {
        dates.clear()
        allDates.clear()
        var list = ArrayList<String>()

        val eventDates = prefs.getString("EVENTDATES", null)
        eventDates?.let { s ->
            list.addAll(s.split(","))
            allDates.addAll(s.split(","))
        }

        val cat_settings = prefs.getString("category_settings", null)
        cat_settings?.let { s ->
            val settings = s.split(",")
            val days = settings.filter {
                it.startsWith("hide_days") || it.startsWith("show_days")
            }

            days.forEach { d ->
                val sd = d.split(":")
                // This local type hides the fragment's type field only inside the loop.
                val type = sd[0]
                val dates = sd[1].split("|")

                if (type == "show_days") {
                    list.addAll(dates)
                } else if (type == "hide_days") {
                    // Removes every listed date, including one that an earlier show_days entry
                    // added.
                    list = ArrayList(list.filter { !dates.contains(it) })
                }
            }
            // Duplicates are dropped only when category_settings exists.
            list = ArrayList(list.toSet())
        }
        // The sort compares plain strings, so tab order follows the text of the dates.
        dates.addAll(list.sorted())

        // Day-1, Day-2
        binding.llDates.removeAllViews()
        indexDate = 0
        for ((index, str) in dates.withIndex()) {
            val tv = AppCompatTextView(requireContext())
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
            tv.layoutParams = params
            // The day number comes from the date's place in EVENTDATES. C in A,B,C gives Day-3,
            // and a date found only through show_days gives Day-0.
            val i = allDates.indexOf(str) + 1
            val dayCount = "%01d".format(i)
            val day1 = glo.dateFormat(str)
            tv.text = "Day-$dayCount, $day1"

            tv.gravity = Gravity.CENTER
            tv.setPadding(Global().dp2px(20))
            if(index==0) {
                tvOld = tv
                // The first tab becomes the selection and replaces any date passed in the
                // arguments.
                date = str
            }
            // Only the outer tabs get rounded corners, and a single tab gets both.
            if (index == 0 && dates.size == 1)
                tv.setBackgroundResource(R.drawable.corner_top)
            else if (index == 0)
                tv.setBackgroundResource(R.drawable.corner_top_left)
            else if (index == dates.size - 1)
                tv.setBackgroundResource(R.drawable.corner_top_right)
            else
                tv.setBackgroundResource(R.drawable.ll_blank)
            // indexDate was reset to 0, so only the first tab is drawn as selected.
            setTVBG(tv, index == indexDate)
            binding.llDates.addView(tv)

            // A click moves the highlight to this tab, stores its date and fetches that day's
            // programme.
            tv.setOnClickListener {
                indexDate = index
                tvOld?.let { setTVBG(it, false) }
                tvOld = tv
                setTVBG(tv, true)
                date = str
                getDataApi()
            }
        }
        // When there are no tabs, date keeps its earlier value for this fetch.
        getDataApi()
    }

    /**
     * Colours a tab as selected or not, taking theme colours from ST and falling back to app
     * colour resources.
     */
    private fun setTVBG(tv: AppCompatTextView, status: Boolean) {
        if (status) {
            val btnBG = ST.getBG("btn")
            val cs = if (btnBG != null) ColorStateList.valueOf(ST.parseColor(btnBG)) else
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.btcolor))
            tv.backgroundTintList = cs
            val btnTextClr = ST.getBG("btnText")
            if (btnTextClr != null) tv.setTextColor(ST.parseColor(btnTextClr))
            else tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.btcolor))
        } else {
            val lightBg = ST.getBG("lightBg")
            val cs = if (lightBg != null) ColorStateList.valueOf(ST.parseColor(lightBg)) else
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.delegate_pf_bg))
            tv.backgroundTintList = cs
            tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.darkGray))
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches again on each resume, using the current date, venue and parameters.
        getDataApi()
    }

    private fun getProfile() {
        val event_id = prefs.getInt("event_id", 0)
        val api = APICall()
        // The callback's two arguments are ignored, and the tabs are rebuilt from the preferences
        // as they now stand.
        api.getMyProfile(requireContext(), event_id) { _, _ -> setDates() }
    }

    private fun getDataApi() {
        binding.swipeToRefresh.isRefreshing = true
        getData()
    }

    /**
     * Sends the date current at call time, which setDates has already set to the first tab's date.
     */
    private fun getVenues() {
        val context = getContext()
        context?.let {
            val eventId = prefs.getInt("event_id", 0)
            ApiInterface.createAuth(context!!, prefs.getString("token", "")!!).getVenueList(eventId, date ?: "", 10)
                .enqueue(object : Callback<Array<Venues>> {
                    override fun onResponse(
                        call: Call<Array<Venues>>,
                        response: Response<Array<Venues>>
                    ) {
                        try {
                            val v = response.body()
                            if (v != null) {
                                if (v.isNotEmpty()) {
                                    binding.llspinner.visibility = View.VISIBLE
                                    setSpinner(v)
                                } else binding.llspinner.visibility = View.GONE
                            } else {
                                val errorBody = response.errorBody()
                                errorBody?.let {
                                    // The error body is read as JSON with a message field; if that
                                    // parse fails, the catch below shows the exception text.
                                    val err = JSONObject(errorBody!!.string())
                                    // The fragment may be detached by the time the response
                                    // arrives, so the toast needs a context check.
                                    if (getContext() != null)
                                        Toast.makeText(getContext(), err.getString("message") ?: "Error", Toast.LENGTH_SHORT).show()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (getContext() != null)
                                Toast.makeText(getContext(), e.localizedMessage ?: "Error", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onFailure(call: Call<Array<Venues>>, t: Throwable) {
                        t.printStackTrace()
                        if (getContext() != null)
                            Toast.makeText(getContext(), t.localizedMessage ?: "Error", Toast.LENGTH_SHORT).show()
                    }
                })
        }
    }

    /**
     * Prepends a "select all" entry whose fields are null, so choosing position 0 clears the venue
     * filter.
     */
    private fun setSpinner(arryVenues: Array<Venues>) {
        venues.clear()
        venues.add(Venues(null, getString(R.string.select_all), null, null, null))
        venues.addAll(arryVenues)
        val adp = ArrayAdapter(requireContext().applicationContext, android.R.layout.simple_spinner_item, venues)
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adp
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                venue_id = venues[position].venue_id
                // Each selection sends a new request with the chosen venue.
                getData()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        binding.llspinner.visibility = View.VISIBLE
    }

    /**
     * Sends event id, date, venue_id, fromPage and dynamicParams. A successful body is read as a
     * JSON array of ProgramSchedule, and a new adapter replaces the list each time.
     */
    private fun getData(api: String? = null) {
        val context = getContext()
        context?.let {
            val eventId = prefs.getInt("event_id", 0)

            ApiInterface.createAuth(context!!, prefs.getString("token", "")!!).getProgrammeList(eventId, date ?: "", venue_id, 10, fromPage, dynamicParams)
                .enqueue(object : Callback<okhttp3.ResponseBody> {

                    override fun onResponse(
                        call: Call<okhttp3.ResponseBody>,
                        response: Response<okhttp3.ResponseBody>
                    ) {
                        // The spinner stops before parsing, so a parse error still ends the
                        // refresh.
                        if (binding.swipeToRefresh.isRefreshing)
                            binding.swipeToRefresh.isRefreshing = false
                        try {
                            if (response.body() != null) {
                                // JSONArray throws when the body is not an array, which leads to
                                // the toast in the catch.
                                val j = JSONArray(response.body()!!.string())
                                val v =
                                    Gson().fromJson(j.toString(), Array<ProgramSchedule>::class.java)
                                val list = v.toList()

                                adapter = ProgramScheduleAdapter(getContext(), ArrayList(list),
                                    isGuest!!,1, ::scheduleClickHandler)
                                binding.recyclerView.adapter = adapter
                            } else {
                                // Non-success responses pass their status code and error text to
                                // Global().errorMessage.
                                response.errorBody()?.let { Global().errorMessage(response.code(), response.errorBody()!!.string(), requireActivity()) }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (getContext() != null)
                                Toast.makeText(
                                    requireContext().applicationContext,
                                    e.localizedMessage ?: "Error",
                                    Toast.LENGTH_SHORT
                                ).show()
                        }
                    }

                    override fun onFailure(call: Call<okhttp3.ResponseBody>, t: Throwable) {
                        t.printStackTrace()
                        // A network failure only stops the spinner and shows no message.
                        binding.swipeToRefresh.isRefreshing = false
                    }
                })
        }
    }

    /**
     * A tap on a programme the user judges (judge 10) opens its scoring table: CustomFragmentActivity
     * with code "scoring" and the programme id. Other programmes open nothing.
     */
    private fun scheduleClickHandler(data: ProgramSchedule, action: String) {
        if (action == "click" && data.judge == 10) {
            val intent = Intent(requireContext(), CustomFragmentActivity::class.java)
            intent.putExtra("_code", "scoring")
            intent.putExtra("_id", data.program_schedule_id)
            intent.putExtra("_title", data.program_schedule_title)
            startActivity(intent)
        }
    }

}
