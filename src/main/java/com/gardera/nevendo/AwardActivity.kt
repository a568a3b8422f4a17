/*
 * Lists the awards for the event id stored in shared preferences. onCreate reads the guest flag,
 * sets up the toolbar and binds an AwardAdapter to arrayList before calling getData. getData sends
 * an authenticated Retrofit request, and its callback refills that same list and notifies the
 * adapter. Error bodies and transport failures are passed to Global.errorMessage.
 */
package com.gardera.nevendo

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.gardera.nevendo.adapter.AwardAdapter
import com.gardera.nevendo.databinding.ActivityAwardBinding
import com.gardera.nevendo.model.AwardsModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AwardActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAwardBinding
    /**
     * The adapter shares this list. The list is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the current data.
     */
    private val arrayList = ArrayList<AwardsModel>()
    private var adapter: AwardAdapter? = null
    private var pref: SharedPreferences? = null
    private var guest: Boolean? = null
    private var globalStuffs: GlobalStuffs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAwardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        globalStuffs = GlobalStuffs()
        pref = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, 0)
        guest = pref?.getBoolean(GlobalStuffs.Prefguest, false)

        val _title = intent.getStringExtra("_title")

        binding.toolbar1.tvToolbarTitle.text = _title ?: "Awards"
        binding.toolbar1.ivleftIcon.setOnClickListener { finish() }
        binding.toolbar1.imageView7.setOnClickListener {
            // onCreate sets guest from getBoolean with a false default before this listener can
            // fire, so it is not null here.
            if (!guest!!) {
                startActivity(Intent(this, UserBadge::class.java))
            } else {
                globalStuffs!!.GuestAlert(this)
            }
        }

        adapter = AwardAdapter(arrayList, this)
        binding.recyclerOne.adapter = adapter

        getData()
    }

    private fun getData() {
        // A missing event_id reads as 0, and that value is still sent in the request.
        val event_id = pref?.getInt("event_id", 0)
        val token = pref?.getString(GlobalStuffs.PREFTOKEN, "")
        val apiInterface = ApiInterface.createAuth(this, token!!)

        // enqueue runs the request asynchronously; on Android, Retrofit delivers the callbacks on
        // the main thread, so the adapter can be notified directly.
        val call: Call<Array<AwardsModel>> = apiInterface.getAwardsList(event_id!!)
        call.enqueue(object : Callback<Array<AwardsModel>> {
            override fun onResponse(call: Call<Array<AwardsModel>>,
                                    response: Response<Array<AwardsModel>>) {
                try {
                    val gamesList = response.body()
                    // A null body means a non-successful response. In that case the error body, if
                    // present, is read as text and passed with the status code to Global.
                    if (gamesList != null) {
                        arrayList.clear()
                        arrayList.addAll<AwardsModel>(gamesList)
                        adapter!!.notifyDataSetChanged()
                    } else {
                        val error = response.errorBody()
                        error?.let {
                            val global = Global()
                            global.errorMessage(response.code(), it.string(), applicationContext)
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }

            // This is reached for network or conversion failures rather than HTTP error codes.
            override fun onFailure(call: Call<Array<AwardsModel>>, t: Throwable) {
                t.printStackTrace()
                val global = Global()
                global.errorMessage(t, this@AwardActivity)
            }
        })
    }
}
