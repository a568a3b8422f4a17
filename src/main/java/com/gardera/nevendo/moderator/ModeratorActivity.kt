/*
 * Shows the moderator permissions for the stored event in a two-column grid, loaded from the
 * server. onCreate reads preferences, wires the toolbar buttons and binds the adapter to the
 * shared list, then calls getData once at start and again on each swipe-to-refresh. getData sends
 * the saved token and event id, refills the list in place and notifies the adapter, or passes any
 * error body to Global().errorMessage. The refresh spinner is stopped in both the response and
 * failure callbacks.
 */
package com.gardera.nevendo.moderator

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.gardera.nevendo.ApiInterface
import com.gardera.nevendo.Global
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.UserBadge
import com.gardera.nevendo.databinding.ActivityModeratorBinding
import com.gardera.nevendo.model.ModeratorPermission
import com.google.gson.Gson

import okhttp3.ResponseBody

import org.json.JSONArray

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ModeratorActivity : AppCompatActivity() {

    private lateinit var binding: ActivityModeratorBinding
    var pref: SharedPreferences? = null
    private lateinit var scanAdapter:ScanOptionsAdapter
    /**
     * This is the same instance handed to ScanOptionsAdapter, so getData must change its contents
     * rather than reassign it, or the grid would keep showing the old items.
     */
    var list: ArrayList<ModeratorPermission> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModeratorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pref = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, 0)

        val title = intent.getStringExtra("_title")

        binding.appBar.tvToolbarTitle.setText(title)
        binding.appBar.ivleftIcon.setOnClickListener {
            finish()
        }

        binding.appBar.imageView7.setOnClickListener {

            val intent = Intent(this, UserBadge::class.java)
            startActivity(intent)
        }

        scanAdapter = ScanOptionsAdapter(list,this)

        binding.rvScanOptions.layoutManager = GridLayoutManager(this, 2)
        binding.rvScanOptions.adapter = scanAdapter


        binding.swipeToRefresh.setOnRefreshListener {
                getData()
        }

        getData()
    }

    private fun getData(){
        // A missing event id falls back to 0, and a missing token to an empty string, so the
        // non-null assertions here can only throw if pref itself is null.
        val event_id: Int? = pref?.getInt("event_id",0)
        val call = ApiInterface.createAuth(this,pref?.getString("token","")!!).getModeratorPermission(event_id!!)
        call.enqueue(object : Callback<ResponseBody>{
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {

                // The spinner is stopped before parsing, so it clears even when parsing throws.
                if(binding.swipeToRefresh.isRefreshing) binding.swipeToRefresh.isRefreshing = false

                try {
                    if (response.body() != null) {
                        list.clear()
                        val itemResponse =
                            JSONArray(response.body()!!.string())
                        // The body is read as a JSON array, turned back into text and mapped by
                        // Gson into ModeratorPermission items; a body that is not an array throws
                        // and is caught below.
                        list.addAll(Gson().fromJson(itemResponse.toString(),Array<ModeratorPermission>::class.java))
                        scanAdapter.notifyDataSetChanged()
                    } else if (response.errorBody() != null) {
                        Global().errorMessage(
                            response.code(),
                            response.errorBody()!!.string(),
                            this@ModeratorActivity
                        )
                    }

                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Network or conversion failures show their message to the user.
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()

                if(binding.swipeToRefresh.isRefreshing) binding.swipeToRefresh.isRefreshing = false
            }
        })
    }
}
