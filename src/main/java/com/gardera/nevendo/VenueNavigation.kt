/*
 * Fetches a list of venues from a server and shows them in a RecyclerView. onCreate sets the
 * toolbar title, reads the guest flag from shared preferences, checks connectivity and wires the
 * badge button. It then attaches the adapter to the shared list and calls getjson. getjson posts
 * to the venue URL with the saved token appended, turns each entry of the "info" array into a
 * VenueNavigationModal added to that same list, and notifies the adapter. onResume repeats the
 * connectivity check, so a screen resumed without a network opens ErrorActivity.
 */
package com.gardera.nevendo

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.gardera.nevendo.adapter.ViewNavigationAdapter
import com.gardera.nevendo.model.VenueNavigationModal
import org.json.JSONException

class VenueNavigation : AppCompatActivity() {

    var recycler: RecyclerView? = null
    /**
     * This list is handed to ViewNavigationAdapter in onCreate, and getjson only adds to it in
     * place before notifying. Assigning a new ArrayList here would leave the adapter holding the
     * old one.
     */
    var list = ArrayList<VenueNavigationModal>()
    var adapter: ViewNavigationAdapter? = null
    var pref: SharedPreferences? = null
    var globalStuffs: GlobalStuffs? = null
    var progressDialog: ProgressDialog? = null
    /**
     * Read once in onCreate and false when the key is absent. The badge click dereferences it with
     * !!, so it must be set before any click can happen.
     */
    var guest: Boolean? = null
    var badge: ImageView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_venue_navigation)
        // run yields null when the "_title" extra is missing, so the elvis falls back to "Venue
        // Navigation".
        findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text=run {
            intent.getStringExtra("_title")
        }?: "Venue Navigation"
        badge = findViewById<ImageView>(R.id.imageView7)
        findViewById<ImageView>(R.id.ivleftIcon).setOnClickListener {
            onBackPressed()
        }
        pref = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME,Context.MODE_PRIVATE)
        guest = pref?.getBoolean(GlobalStuffs.Prefguest, false)
        globalStuffs = GlobalStuffs()
        if (!globalStuffs!!.isNetworkConnected(this@VenueNavigation)) {
            startActivity(Intent(this@VenueNavigation, ErrorActivity::class.java))
        } else {
            globalStuffs!!.isInternetAvailable
        }
        badge!!.setOnClickListener {
            // Signed-in users open UserBadge, while guests only get GuestAlert.
            if(!guest!!) {
                startActivity(Intent(this, UserBadge::class.java))
            }
            else{
                globalStuffs!!.GuestAlert(this)
            }
        }
        progressDialog = ProgressDialog(this@VenueNavigation)
        progressDialog!!.setMessage("Loading.....")
        progressDialog!!.setCancelable(false)
        recycler = findViewById(R.id.recycler)
        // The adapter is attached before getjson runs, so the notifyDataSetChanged in the response
        // reaches a RecyclerView that is already bound.
        adapter = ViewNavigationAdapter(this, list)
        recycler?.adapter = adapter
        getjson()
    }

    private fun getjson() {
        val preferences = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, 0)
        progressDialog!!.setMessage("Loading.....")
        var current: String = GlobalStuffs.venueNavigationURL +
                "&token=" + preferences.getString(GlobalStuffs.PrefToken, "")
        // The token is left out of the log
        Log.d("venueNavigationURL", "getjson: ${GlobalStuffs.venueNavigationURL}")
        val request: JsonObjectRequest = JsonObjectRequest(
            Request.Method.POST, current, null,
            Response.Listener { response ->
                try {
                    // A true "status" means "info" holds the venues. Otherwise "msg" is read and
                    // compared with the invalid-token marker.
                    if (response.getBoolean("status")) {
                        val array = response.getJSONArray("info")
                        // Every element needs string values for id, name, latitude and longitude.
                        // A missing key throws JSONException, which jumps to the catch and skips
                        // the notify for this response.
                        for (i in 0 until array.length()) {
                            val wallet = array.getJSONObject(i)
                            val mBooks = VenueNavigationModal()
                            mBooks.id = wallet.getString("id")
                            mBooks.name = wallet.getString("name")
                            mBooks.latitude = wallet.getString("latitude")
                            mBooks.longitude = wallet.getString("longitude")
                            list.add(mBooks)
                        }
                        adapter!!.notifyDataSetChanged()
                        progressDialog!!.hide()
                    } else {
                        val errorMsg = response.getString("msg")
                        // contentEquals needs an exact match, so only that precise message
                        // triggers GuestStuffs' token handling.
                        if (errorMsg.contentEquals(GlobalStuffs.Invalid_Token)) {
                            GlobalStuffs.InvalidToken(this@VenueNavigation)
                        }
                        progressDialog!!.hide()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener { error ->
                progressDialog!!.hide()
                Toast.makeText(this@VenueNavigation, "Unable to load venues. Please try again.", Toast.LENGTH_SHORT).show()
            })
        // Each attempt waits 5000 ms before timing out, and retries and backoff use Volley's
        // defaults.
        request.retryPolicy = DefaultRetryPolicy(
            5000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // The request goes on the app-wide queue under the tag "api". Volley delivers both
        // listeners on the main thread, so they can touch views directly.
        AppController.getInstance().addToRequestQueue(request, "api")
    }

    override fun onResume() {
        // onResume also runs right after onCreate, so on first launch the connectivity check
        // happens twice.
        if (!globalStuffs!!.isNetworkConnected(this@VenueNavigation)) {
            startActivity(Intent(this@VenueNavigation, ErrorActivity::class.java))
        } else {
            globalStuffs!!.isInternetAvailable
        }
        super.onResume()
    }

}
