/*
 * Shows one day's programme schedule in a pull-to-refresh list, which a venue spinner can
 * optionally filter. onCreate reads the arguments that newInstance packed, along with the user
 * type from shared preferences. onViewCreated then turns the optional JSON argument into showVenue
 * and dynamicParams and starts both the venue request and the schedule request. getData picks one
 * of three endpoints, parses the reply into ProgramSchedule items, builds a new adapter over them
 * and sends taps to an activity chosen by the item's type. setFavourite flips an item's favourite
 * value on the server and updates the matching entry in the current list in place.
 */
package com.gardera.nevendo.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.gardera.nevendo.ApiInterface
import com.gardera.nevendo.Global
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.ST
import com.gardera.nevendo.adapter.ProgramScheduleAdapter
import com.gardera.nevendo.databinding.FragmentScheduleBinding
import com.gardera.nevendo.model.Message
import com.gardera.nevendo.model.ProgramSchedule
import com.gardera.nevendo.model.Venues
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

const val ARG_PARAM1 = "param1"
const val ARG_JSON_PARAM = "param2"
const val ARG_PARAM3 = "param3"
const val FROM_PAGE = "fromPage"
const val _type = "type"

class ScheduleFragment : Fragment() {
    private lateinit var pref: SharedPreferences
    private lateinit var binding: FragmentScheduleBinding
    /**
     * Replaced with a new instance on every successful getData, so it is null until the first load
     * succeeds.
     */
    private var adapter: ProgramScheduleAdapter? = null
    /**
     * Comes from "param1". Sent to the venue and programme endpoints, or an empty string when
     * null, and passed on to several opened activities.
     */
    private var date: String? = null
    /**
     * Raw JSON from "param2". It is parsed only in onViewCreated and then kept in json.
     */
    private var jsonParam: String? = null
    internal var title: String? = null
    /**
     * A null fromPage makes getData use getProgrammeList. Any other value uses
     * getAllowedProgrammeList, which also takes type.
     */
    internal var fromPage: String? = null
    /**
     * newInstance stores type only when it is non-null, and onCreate reads it with a default of 0,
     * so a null type arrives here as 0.
     */
    internal var type: Int? = null

    private var json: JSONObject? = null
    /**
     * True when "user_type" is 0 or missing. getData unwraps it with !!, so it depends on onCreate
     * having run first.
     */
    private var isGuest: Boolean? = null
    /**
     * A null value sends no venue filter. It is set from the spinner, whose first "select all"
     * entry carries a null id.
     */
    private var venue_id: Int? = null
    /**
     * Holds every key under the JSON "params" object as a string. The whole map goes to all three
     * programme endpoints, and the key "api" with the value "sessionOpen" switches the endpoint.
     */
    val dynamicParams = HashMap<String, String>()

    /**
     * Backs the spinner. After setSpinner, index 0 is always the "select all" entry and the
     * server's venues follow it.
     */
    private val venues = ArrayList<Venues>()
    /**
     * Starts as true. Only a "show_venue" value in the JSON argument can turn it off.
     */
    private var showVenue = true
    /**
     * Replaced on each load and handed to the new adapter as the same instance, so the changes
     * setFavourite makes show up after notifyDataSetChanged.
     */
    private var list = ArrayList<ProgramSchedule>()
    val glo = Global()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pref = requireContext().getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        // Any stored user type other than 0 counts as a non-guest.
        isGuest = pref.getInt("user_type", 0) == 0

        arguments?.let {
            date = it.getString("param1")
            jsonParam = it.getString("param2")
            title = it.getString("param3")
            fromPage = it.getString("fromPage")
            type = it.getInt("type", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeToRefresh.setColorSchemeResources(R.color.appBarColor)
        // The indicator is turned on before the first load. Both getData callbacks turn it off.
        binding.swipeToRefresh.isRefreshing = true

        val color = ST.getBG("bodyBG")

        // Both views get the background only when ST returns a bodyBG color.
        color?.let {
            binding.swipeToRefresh.setBackgroundColor(ST.parseColor(it))
            binding.recyclerView.setBackgroundColor(ST.parseColor(it))
        }

        // Example: {"show_venue":false,"params":{"api":"sessionOpen","day":2}} gives showVenue
        // false and dynamicParams {api=sessionOpen, day=2}. JSONObject.getString turns the number
        // 2 into the string "2".
        if (jsonParam != null) {
            json = JSONObject(jsonParam!!)
            // An explicit JSON null is skipped here, which keeps the default of true.
            if (!json!!.isNull("show_venue")) showVenue = json!!.getBoolean("show_venue")
            if (!json!!.isNull("params")) {
                val params = json!!.getJSONObject("params")
                val names = params.names()
                if (names != null) {
                    for (i in 0 until names.length()) {
                        val key = names.getString(i)
                        val value = params.getString(key)
                        dynamicParams[key] = value
                    }
                }
            }
        }

        // The venue request and the schedule request run at the same time. A spinner selection
        // made after the venues arrive starts another getData.
        if (showVenue) {
            binding.llspinner.visibility = View.VISIBLE
            getVenues()
        } else {
            binding.llspinner.visibility = View.GONE
        }

        getDataApi()

        // A refresh keeps the current venue_id and goes through getDataApi, so "sessionOpen"
        // routing still applies.
        binding.swipeToRefresh.setOnRefreshListener {
            binding.swipeToRefresh.isRefreshing = true
            getDataApi()
        }
    }

    /**
     * The initial load, the refresh and a spinner selection all go through here.
     */
    private fun getDataApi() {
        val api = dynamicParams["api"]
        if (api != null && api == "sessionOpen") {
            getData("sessionOpen")
        } else {
            getData()
        }
    }

    /**
     * Does nothing while the fragment is not attached. eventId falls back to 0 when it is not
     * stored.
     */
    private fun getVenues() {
        context?.let {
            val pref = activity?.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)!!
            val eventId: Int = pref.getInt("event_id", 0)
            val token: String = pref.getString("token", "")!!

            val apiInterface = ApiInterface.createAuth(it, token)
            // Sends the fragment's date, or an empty string, together with the fixed value 10.
            val call = apiInterface.getVenueList(eventId, date ?: "", 10)
            call.enqueue(object : Callback<Array<Venues>?> {
                override fun onResponse(call: Call<Array<Venues>?>, response: Response<Array<Venues>?>) {
                    // Reads the fragment's context when the response arrives. It is null after
                    // detaching, which is why each toast is wrapped in let.
                    val context = context
                    try {
                        val venuess = response.body()
                        if (venuess != null) {
                            // A non-empty array fills and shows the spinner. An empty array hides
                            // the whole spinner row.
                            if (venuess.isNotEmpty()) {
                                binding.llspinner.visibility = View.VISIBLE
                                setSpinner(venuess)
                            } else {
                                binding.llspinner.visibility = View.GONE
                            }
                        } else {
                            val error = response.errorBody()
                            if (error != null) {
                                // Expects a JSON error body with a "message" field. A body that is
                                // not JSON throws, and the catch below shows that exception's text
                                // instead.
                                val jObjError = JSONObject(error.string())
                                context?.let {
                                    Toast.makeText(
                                        it, jObjError.getString("message") ?: "Error", Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        context?.let {
                            Toast.makeText(
                                it, e.localizedMessage ?: "Error", Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                override fun onFailure(call: Call<Array<Venues>?>, t: Throwable) {
                    t.printStackTrace()
                    context?.let {
                        Toast.makeText(
                            it, t.localizedMessage ?: "Error", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
        }
    }

    /**
     * Example: if the server returns venues A and B, the spinner holds [select all, A, B].
     * Choosing position 2 sets venue_id to B's id and reloads, and position 0 clears the filter.
     * ArrayAdapter shows each entry's toString().
     */
    private fun setSpinner(it: Array<Venues>?) {
        venues.clear()
        venues.add(Venues(null, getString(R.string.select_all), null, null, null))
        // getVenues calls this only with a non-null, non-empty array.
        venues.addAll(it!!)
        val adapter = ArrayAdapter(
            requireContext().applicationContext,
            android.R.layout.simple_spinner_item, venues
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                venue_id = venues[position].venue_id
                getDataApi()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        binding.llspinner.visibility = View.VISIBLE
    }

    /**
     * Flips the value between 10 and 20. A current favourite of 10 sends 20, and any other value,
     * including null, sends 10. The loader stays visible until a response or failure arrives.
     */
    internal fun setFavourite(data: ProgramSchedule) {
        context?.let { context ->
            val fav = if (data.favourite != null && data.favourite == 10) 20 else 10
            val pref = requireContext().getSharedPreferences("com.gardera.nevendo", Context.MODE_PRIVATE)
            val eventId = pref.getInt("event_id", 0)
            binding.loader.root.visibility = View.VISIBLE
            val token = pref.getString("token", "")!!
            val apiInterface = ApiInterface.createAuth(context, token)
            // Sends the event id, the fixed value 40, the schedule id and the new favourite value.
            apiInterface.setFavourite(
                eventId, 40, data.program_schedule_id, fav
            ).enqueue(object : Callback<Message?> {
                override fun onResponse(call: Call<Message?>, response: Response<Message?>) {
                    binding.loader.root.visibility = View.GONE
                    try {
                        val message = response.body()
                        if (message != null) {
                            Toast.makeText(
                                context.applicationContext, message.message ?: "", Toast.LENGTH_SHORT
                            ).show()
                            // Finds the entry by id in the list as it is now. If a reload has
                            // replaced the list and the id is missing, nothing changes, but the
                            // adapter is still refreshed.
                            list.firstOrNull { q -> q.program_schedule_id == data.program_schedule_id }?.favourite =
                                fav
                            // adapter is unwrapped with !!, so this needs a loaded schedule. A
                            // throw here is caught below and shown as a toast.
                            adapter!!.notifyDataSetChanged()
                        } else {
                            if (response.errorBody() != null) {
                                // A 400 response also stores the new value locally before the
                                // error message is shown.
                                if (response.code() == 400) {
                                    list.firstOrNull { q -> q.program_schedule_id == data.program_schedule_id }?.favourite =
                                        fav
                                    adapter!!.notifyDataSetChanged()
                                }
                                glo.errorMessage(response.code(), response.errorBody()!!.string(), context)
                            }
                        }
                    } catch (e: Exception) {
                        Toast.makeText(context.applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<Message?>, t: Throwable) {
                    glo.errorMessage(t, context)
                    binding.loader.root.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Picks the endpoint: api "sessionOpen" calls getProgrammeOpenedList with only eventId and
     * dynamicParams. Otherwise a null fromPage calls getProgrammeList, and any other fromPage
     * calls getAllowedProgrammeList with type added. The result is always a raw body.
     */
    private fun getData(api: String? = null) {
        context?.let { context ->
            val pref = activity?.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)!!
            val eventId: Int = pref.getInt("event_id", 0)
            val token: String = pref.getString("token", "")!!

            val apiInterface = ApiInterface.createAuth(context, token)

            val call = if (api == "sessionOpen")
                apiInterface.getProgrammeOpenedList(
                    eventId, dynamicParams
                )
            else if (fromPage == null)
                apiInterface.getProgrammeList(
                    eventId, date ?: "", venue_id, 10, fromPage, dynamicParams
                )
            else
                apiInterface.getAllowedProgrammeList(
                    eventId, date ?: "", venue_id, 10, fromPage, type, dynamicParams
                )
            call.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    // Stops the refresh indicator before parsing, so a parse failure does not
                    // leave it spinning.
                    if (binding.swipeToRefresh.isRefreshing) binding.swipeToRefresh.isRefreshing = false

                    try {
                        val res = response.body()
                        if (res != null) {
                            // The body can be read only once, so it is read into a string first.
                            // JSONArray throws if the reply is not an array, and that error ends
                            // up in the toast below.
                            val responseBody = res.string()
                            val array = JSONArray(responseBody)
                            // Gson maps each array element onto ProgramSchedule.
                            val data = Gson().fromJson(array.toString(), Array<ProgramSchedule>::class.java).toList()
                            list = ArrayList(data)
                            // The click handler passed here captures api. Taps on a list
                            // built by one endpoint follow that endpoint's rules.
                            adapter = ProgramScheduleAdapter(
                                this@ScheduleFragment.context, list, isGuest!!,
                                onClick = ScheduleItemClickHandler(this@ScheduleFragment, api)
                            )
                            binding.recyclerView.adapter = adapter
                        } else {
                            val error = response.errorBody()
                            if (error != null) {
                                // Error bodies go to Global.errorMessage together with the status
                                // code, and the list is left as it was.
                                Global().errorMessage(response.code(), error.string(), requireActivity())
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Shows the toast only while the fragment is still attached.
                        this@ScheduleFragment.context?.let {
                            Toast.makeText(
                                requireContext().applicationContext, e.localizedMessage ?: "Error", Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                // A network failure only stops the refresh indicator. The previous list and
                // adapter stay on screen.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    t.printStackTrace()
                    binding.swipeToRefresh.isRefreshing = false
                }
            })
        }
    }

    /**
     * The bundle keys here must match the ones onCreate reads: param1, param2, param3, fromPage
     * and type.
     */
    companion object {
        @JvmStatic
        fun newInstance(date: String, jsonData: String?, title: String?, fromPage: String?, type: Int?) =
            ScheduleFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", date)
                    putString("param2", jsonData)
                    putString("param3", title)
                    putString("fromPage", fromPage)
                    type?.let { putInt("type", it) }
                }
            }
    }
}
