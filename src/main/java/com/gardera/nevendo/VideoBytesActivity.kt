/*
 * Shows video bytes for the saved event in a RecyclerView with pull-to-refresh. onCreate builds
 * the view binding, shows the refresh spinner, reads the guest flag and copies optional query
 * parameters from the "_data" extra into dynamicParams. It then attaches the adapter and calls
 * getData. Each swipe calls getData again, which sends the stored event id, token and those
 * parameters through ApiInterface. A non-null body replaces arrayList's contents; otherwise the
 * error body or the failure goes to Global().errorMessage, and both callbacks clear the spinner.
 */
package com.gardera.nevendo

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.gardera.nevendo.adapter.VideoBytesAdapter
import com.gardera.nevendo.databinding.ActivityVideoBytesBinding
import com.gardera.nevendo.model.VideoBytesModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoBytesActivity : AppCompatActivity() {
    var adapter: VideoBytesAdapter? = null
    var arrayList: ArrayList<VideoBytesModel> = ArrayList<VideoBytesModel>()
    private lateinit var binding: ActivityVideoBytesBinding
    /**
     * Filled once in onCreate and reused unchanged by every refresh.
     */
    val dynamicParams = HashMap<String, String>()
    var params: JSONObject? = null
    var pref: SharedPreferences? = null
    var guest: Boolean? = null
    var globalStuffs: GlobalStuffs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoBytesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The spinner is shown by hand because the first getData call in onCreate is not started
        // by a swipe.
        binding.swipeToRefresh.isRefreshing=true
        val title = run {
            intent.getStringExtra("_title")
        }
        globalStuffs = GlobalStuffs()
        pref = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, 0)
        guest = pref?.getBoolean(GlobalStuffs.Prefguest, false)
        binding.toolbar1.tvToolbarTitle.text = title?: "Video Bytes"
        binding.toolbar1.ivleftIcon.setOnClickListener {
            finish()
        }
        binding.toolbar1.imageView7.setOnClickListener {
            if (!guest!!) {
                startActivity(Intent(this, UserBadge::class.java))
            } else {
                globalStuffs!!.GuestAlert(this)
            }
        }
        binding.swipeToRefresh.setOnRefreshListener {
            getData()
        }
        // Every entry of the "params" object becomes a query parameter of the request
        val jsonParams = intent.getStringExtra("_data")
        // For example, _data {"params":{"type":"short","page":"1"}} gives dynamicParams type→short
        // and page→1. A missing "_data" or a null or absent "params" leaves the map empty.
        if (jsonParams != null) {
            val jsonPayload = JSONObject(jsonParams)
            if (!jsonPayload.isNull("params")) {
                params = jsonPayload.getJSONObject("params")
                params?.let {
                    it.names()?.let {
                        for (i in 0..<it.length()) {
                            val key = it.getString(i)
                            val value = params!!.getString(key)
                            dynamicParams[key] = value
                        }
                    }
                }
            }
        }
        adapter = VideoBytesAdapter(this,arrayList)
        binding.recycler.adapter = adapter
        getData()
    }

    private fun getData() {
        // The event id falls back to 0 when no "event_id" is stored, so the !! below does not fail
        // while pref is set.
        val event = pref?.getInt("event_id", 0)
        ApiInterface.createAuth(this,pref!!.getString(GlobalStuffs.PREFTOKEN,"")!!)
            .getVideoBytes(event!!,dynamicParams)
            .enqueue(object :
                Callback<Array<VideoBytesModel>> {
                override fun onResponse(call: Call<Array<VideoBytesModel>>, response: Response<Array<VideoBytesModel>>) {
                    if(binding.swipeToRefresh.isRefreshing)
                        binding.swipeToRefresh.isRefreshing=false

                    try {
                        val data = response.body()
                        if(data!=null)
                        {
                            // Clearing before addAll makes a refresh replace the list instead of
                            // appending duplicates.
                            arrayList.clear()
                            arrayList.addAll(data)
                            adapter!!.notifyDataSetChanged()
                        }
                        else
                        {
                            // A null body with an error body passes the HTTP code and the raw
                            // error text to Global().errorMessage. Calling string() consumes that
                            // body.
                            response.errorBody()?.let {
                                Global().errorMessage(response.code(),it.string(),applicationContext)
                            }
                        }
                    }catch (e:Exception){
                        // Any exception thrown while handling the response shows its message, or
                        // "Error" when it has none.
                        Toast.makeText(applicationContext,e.localizedMessage?:"Error",Toast.LENGTH_SHORT).show()
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<Array<VideoBytesModel>>, t: Throwable) {
                    t.printStackTrace()
                    Global().errorMessage(t,this@VideoBytesActivity)
                    if (binding.swipeToRefresh.isRefreshing) {
                        binding.swipeToRefresh.isRefreshing = false
                    }
                }
            })
    }
}
