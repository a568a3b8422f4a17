/*
 * Shows the support contacts for the current event in a pull-to-refresh list. onCreate sets up the
 * toolbar, fills dynamicParams through setParams, attaches an empty adapter and then calls
 * getData, so the first request already carries the parameters. getData reads the event id and
 * token from shared preferences and sends the request asynchronously. A non-null body replaces
 * both the list and the adapter. Every refresh gesture repeats the same request, and both
 * callbacks stop the refresh spinner.
 */
package com.gardera.nevendo.support

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.gardera.nevendo.ApiInterface
import com.gardera.nevendo.Global
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.ST
import com.gardera.nevendo.UserBadge
import com.gardera.nevendo.databinding.ActivitySupportBinding
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SupportActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySupportBinding
    /**
     * Replaced as a whole on each response that has a body, never changed in place.
     */
    private var list: ArrayList<SupportModel> = ArrayList()
    private val glo = Global()
    private var prefs: SharedPreferences? = null
    private var globalStuffs: GlobalStuffs? = null
    private var adapter: SupportAdaptor? = null
    /**
     * Filled once by setParams and passed unchanged with every getDelegateSupport request,
     * including refreshes.
     */
    private val dynamicParams = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prefs = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, 0)
        globalStuffs = GlobalStuffs()

        // The background is recoloured only when ST has a "bodyBG" value; otherwise the layout's
        // own background stays.
        ST.getBG("bodyBG")?.let {
            binding.root.setBackgroundColor(ST.parseColor(it))
        }

        val title = intent.getStringExtra("_title")
        binding.toolbar1.tvToolbarTitle.text = title

        binding.toolbar1.ivleftIcon.setOnClickListener { finish() }

        binding.toolbar1.imageView7.setOnClickListener {
            // prefs is assigned in onCreate before this listener can fire. A missing guest flag
            // counts as false and opens UserBadge; guests get an alert instead.
            if (!prefs!!.getBoolean(GlobalStuffs.Prefguest, false)) {
                startActivity(Intent(this, UserBadge::class.java))
            } else {
                globalStuffs?.GuestAlert(this)
            }
        }

        // Must run before getData so that the first request already contains the extra parameters.
        setParams()

        // The adapter starts empty so the list is in place before the response arrives.
        adapter = SupportAdaptor(list, this)
        binding.recyclerView.adapter = adapter
        getData()

        binding.swipeToRefresh.setOnRefreshListener {
            getData()
        }
    }

    // Copies the "params" object of the "_data" extra into the request parameters
    private fun setParams() {
        try {
            val dataStr = intent.getStringExtra("_data")
            dataStr?.let {
                val mainJson = JSONObject(it)
                if (!mainJson.isNull("params")) {
                    val param = mainJson.getJSONObject("params")
                    // names() gives null for an empty params object, so the loop is skipped.
                    // Example: {"params":{"type":3}} puts "type" -> "3" in dynamicParams, because
                    // getString turns non-string values into their text form.
                    val jsonArray: JSONArray? = param.names()
                    jsonArray?.let {
                        for (i in 0 until it.length()) {
                            val key = it.getString(i)
                            val value = param.getString(key)
                            dynamicParams[key] = value
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // If the JSON is malformed, copying stops there. Keys copied before the error stay,
            // and the request is still sent with them.
            e.printStackTrace()
        }
    }

    private fun getData() {
        val sp = getSharedPreferences(GlobalStuffs.PREFNAME, 0)
        // With nothing stored, event id 0 and an empty token are used, so auth!! does not throw
        // for a missing key.
        val event_id = sp.getInt("event_id", 0)
        val auth = sp.getString(GlobalStuffs.PrefToken, "")

        val apiService = ApiInterface.createAuth(this, auth!!)
        apiService.getDelegateSupport(event_id, dynamicParams).enqueue(
            object : Callback<Array<SupportModel>?> {
                override fun onResponse(
                    call: Call<Array<SupportModel>?>,
                    response: Response<Array<SupportModel>?>
                ) {
                    // The spinner is stopped before the body is handled, so it also stops when the
                    // response is an error or parsing throws.
                    if (binding.swipeToRefresh.isRefreshing) binding.swipeToRefresh.isRefreshing =
                        false


                    try {
                        val body = response.body()
                        if (body != null) {
                            // A new adapter is built around the new list instead of notifying the
                            // one attached in onCreate, which keeps pointing at the old list.
                            list = ArrayList(body.toList())
                            adapter = SupportAdaptor(list, this@SupportActivity)
                            binding.recyclerView.adapter = adapter

                        } else {
                            // With no body, the HTTP code and error text go to glo.errorMessage.
                            // If there is no error body either, nothing is shown.
                            response.errorBody()
                                ?.let { glo.errorMessage(response.code(), it.string(), this@SupportActivity) }

                        }

                        if (response.isSuccessful) {
                            val dashboardModel = response.body()

                        }
                    } catch (e: Exception) {
                        // Exceptions while handling the response, such as reading the error body,
                        // appear as a short toast.
                        Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                        e.printStackTrace()
                    }
                }

                // Called for network or conversion failures, where no HTTP response exists to
                // read.
                override fun onFailure(call: Call<Array<SupportModel>?>, t: Throwable) {
                    t.printStackTrace()
                    Global().errorMessage(t, this@SupportActivity)
                    if (binding.swipeToRefresh.isRefreshing) {
                        binding.swipeToRefresh.isRefreshing = false
                    }
                }
            }
        )
    }

}
