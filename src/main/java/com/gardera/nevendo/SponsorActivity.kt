/*
 * Shows the current event's sponsors, grouped by category, in a list that can be refreshed by
 * swiping. onCreate reads the guest flag and optional JSON from the "_data" extra, which can set a
 * collapsible flag and extra query params. It then binds an adapter to the shared arrayList and
 * calls getData. Each successful load replaces arrayList's contents, refreshes the adapter and may
 * build a category spinner. checkFile then downloads missing sponsor images on a worker thread and
 * refreshes the list after each file.
 */
package com.gardera.nevendo

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.gardera.nevendo.adapter.SponsorFirstAdapter
import com.gardera.nevendo.databinding.ActivitySponsorBinding
import com.gardera.nevendo.model.CategorySponsorModel
import com.google.gson.Gson

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SponsorActivity : AppCompatActivity() {
    private var isCollapsible = false
    var guest: Boolean? = null
    var adapter: SponsorFirstAdapter? = null
    lateinit var binding: ActivitySponsorBinding
    var arrayList: ArrayList<CategorySponsorModel> = ArrayList()
    var pref: SharedPreferences? = null
    var globalStuffs = GlobalStuffs()
    private var dbOffline: DBOffline? = null
    /**
     * Kept after parsing so setIntentData can read "show_category" again after every load,
     * including refreshes.
     */
    private var intentData: JSONObject? = null

    // Dynamic params for API endpoint
    private val dynamicParams = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySponsorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Shows the refresh spinner before the first request; both onResponse and onFailure turn
        // it off.
        binding.swipeToRefresh.isRefreshing = true
        
        pref = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        guest = pref!!.getBoolean(GlobalStuffs.Prefguest, false)

        // Get title from intent
        val title = intent.getStringExtra("_title")
        binding.toolbar1.tvToolbarTitle.setText(title ?: "Sponsors")
        
        binding.toolbar1.ivleftIcon.setOnClickListener { finish() }

        binding.toolbar1.imageView7.setOnClickListener {
            // guest is always assigned from preferences above before this listener can run.
            if (!guest!!) {
                startActivity(Intent(this, UserBadge::class.java))
            } else {
                globalStuffs.GuestAlert(this)
            }
        }

        // Parse intent data
        try {
            // Any parse error is caught below and the remaining options keep their defaults (not
            // collapsible, no params). Values parsed before the error stay applied, and intentData
            // may already be set.
            val dataString = intent.getStringExtra("_data")
            if (dataString != null) {
                intentData = JSONObject(dataString)
                
                // Handle collapsible mode
                if (!intentData!!.isNull("collapsible")) {
                    isCollapsible = intentData!!.getBoolean("collapsible")
                }
                
                // Handle dynamic parameters
                if (!intentData!!.isNull("params")) {
                    val params = intentData!!.getJSONObject("params")
                    val keys = params.names()
                    if (keys != null) {
                        for (i in 0 until keys.length()) {
                            val key = keys.getString(i)
                            // getString turns a non-string value, such as a number or boolean,
                            // into text, so every param is sent as a string.
                            val value = params.getString(key)
                            dynamicParams[key] = value
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.swipeToRefresh.setOnRefreshListener { getData() }

        dbOffline = DBOffline(this)
        // Must come after the intent parsing so the collapsible flag is final. The adapter holds
        // the same arrayList instance that setData later clears and refills.
        adapter = SponsorFirstAdapter(arrayList, isCollapsible, this)
        binding.recyclerView.adapter = adapter

        GlobalStuffs.setBannerAds("sponsor_list", this)

        getData()
    }

    private fun getData() {
        val pref = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        // Falls back to event 0 and an empty token when nothing is stored.
        val eventid = pref.getInt("event_id", 0)
        val token = pref.getString(GlobalStuffs.PrefToken, "")
        val apiInterface = ApiInterface.createAuth(this, token!!)

        val call = apiInterface.getSponsors(eventid, dynamicParams)
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // Runs before parsing so the spinner stops even when the body is rejected.
                if (binding.swipeToRefresh.isRefreshing) {
                    binding.swipeToRefresh.isRefreshing = false
                }
                try {
                    // A non-success status or an empty body leaves the current list unchanged and
                    // shows nothing.
                    if (response.isSuccessful && response.body() != null) {
                        val stringBody = response.body()!!.string()
                        // The body must be a top-level JSON array; anything else throws and is
                        // shown as a toast.
                        val jsonArray = JSONArray(stringBody)
                        setData(jsonArray)
                        // Runs after setData so the image scan walks the freshly loaded
                        // categories.
                        checkFile()
                    }
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                t.printStackTrace()
                Global().errorMessage(t, this@SponsorActivity)
                if (binding.swipeToRefresh.isRefreshing) {
                    binding.swipeToRefresh.isRefreshing = false
                }
            }
        })
    }

    private fun setData(response: JSONArray) {
        // Clears and refills in place rather than replacing the list, so the adapter built in
        // onCreate still sees the data.
        arrayList.clear()
        
        val gson = Gson()
        val sponsorCategories = gson.fromJson(response.toString(), Array<CategorySponsorModel>::class.java)
        arrayList.addAll(listOf(*sponsorCategories!!))
        
        adapter!!.notifyDataSetChanged()
        // Called on every load, so the spinner and its listener are rebuilt after each refresh.
        setIntentData()
    }

    private fun setIntentData() {
        try {
            if (intentData != null && !intentData!!.isNull("show_category")) {
                if (intentData!!.getBoolean("show_category")) {
                    binding.llspinner.visibility = View.VISIBLE
                    val list = ArrayList<CategorySponsorModel>()
                    list.addAll(arrayList)
                    
                    val allCategory = CategorySponsorModel()
                    allCategory.sponsor_category_id = 0
                    allCategory.sponsor_category_name = "All"
                    // Example: categories with ids 5 and 7 give [All(0), 5, 7]. Choosing position
                    // 2 shows only category 7, and position 0 shows every category.
                    list.add(0, allCategory)

                    binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                            val itemList: ArrayList<CategorySponsorModel>
                            
                            // Only id 0 means "All"; a null id or any other id shows just that one
                            // category.
                            if (list[pos].sponsor_category_id == null || list[pos].sponsor_category_id != 0) {
                                itemList = ArrayList(listOf(list[pos]))
                            } else {
                                itemList = arrayList
                            }
                            
                            // The field is reassigned, so later notifyDataSetChanged calls in
                            // setData and downloadFile go to this adapter.
                            adapter = SponsorFirstAdapter(itemList, isCollapsible, this@SponsorActivity)
                            binding.recyclerView.adapter = adapter
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }

                    val categoryAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, list)
                    binding.spinner.adapter = categoryAdapter
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkFile() {
        // Network and file I/O run off the UI thread. The first exception stops every download
        // still pending in this pass.
        val categories = ArrayList(arrayList)
        Thread {
            try {
                for (i in categories.indices) {
                    val sponsors = categories[i].sponsors
                    if (sponsors != null) {
                        for (j in sponsors) {
                            val media = j.sponsor_image
                            val fileName = GlobalStuffs.getFileNameFromUrl(media)
                            // Skips sponsors whose image is already on disk and those with no
                            // image URL.
                            if (!checkFileStatus(fileName) && media != null) {
                                downloadFile(URL(media), fileName)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    private fun checkFileStatus(filename: String): Boolean {
        // A missing file returns false, which makes checkFile download it.
        val file = GlobalS.getImageUrlFromName(filename, this)
        if (file!!.exists()) {
            return true
        }
        Log.e("file Not found", " >>")
        return false
    }

    @Throws(IOException::class)
    private fun downloadFile(url: URL, fileName: String) {
        val directory = GlobalS.getImageDirectory(this)
        // Only the text after the last '/' is used, so "a/b/logo.png" is saved as "logo.png".
        val file = File(directory, fileName.split("/").last())

        try {
            url.openStream().use { input ->
                java.io.BufferedInputStream(input).use { bis ->
                    FileOutputStream(file).use { fos ->
                        val buffer = ByteArray(1024)
                        var count: Int
                        // Copies in 1024-byte chunks until read returns -1; count makes sure only the
                        // bytes actually read from a short final chunk are written.
                        while ((bis.read(buffer, 0, 1024).also { count = it }) != -1) {
                            fos.write(buffer, 0, count)
                        }
                        // Posted to the UI thread because this runs on the worker thread; it fires
                        // once per downloaded file so images appear as they arrive.
                        runOnUiThread { adapter?.notifyDataSetChanged() }
                    }
                }
            }
        } catch (e: Exception) {
            file.delete()
            throw e
        }
    }
}
