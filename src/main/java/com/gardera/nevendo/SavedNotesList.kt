/*
 * Shows a server-fetched list of note entries (scanned list, favourites or notes, chosen by the
 * "_type" extra) and lets the user open details or toggle a program's favourite flag. onCreate
 * reads the intent extras and builds the adapter around the shared `list`, then calls setParams
 * and getData in that order so the first request already carries the copied params. getData
 * replaces the contents of `list` in place. setFavourite sends the flipped flag and then either
 * edits or removes the matching row in that same list, so the adapter only needs
 * notifyDataSetChanged.
 */
package com.gardera.nevendo

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.gardera.nevendo.adapter.NoteListAdapter
import com.gardera.nevendo.databinding.ActivitySavednotesBinding
import com.gardera.nevendo.model.Message
import com.gardera.nevendo.model.NoteList
import com.gardera.nevendo.model.ProgramSchedule
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SavedNotesList : AppCompatActivity() {

    /**
     * Created in onCreate before any request is enqueued, so the callbacks' `adapter!!` finds it
     * set.
     */
    private var adapter: NoteListAdapter? = null
    private lateinit var binding: ActivitySavednotesBinding
    /**
     * The one instance handed to the adapter; it is cleared and refilled, never reassigned, so the
     * adapter keeps seeing the current rows.
     */
    private val list: ArrayList<NoteList> = arrayListOf()
    private lateinit var globalStuffs: GlobalStuffs
    private lateinit var pref: SharedPreferences
    /**
     * Set in onCreate before the adapter exists; the click handler's `!!` relies on that.
     */
    private var isGuest: Boolean? = null
    /**
     * Picks the endpoint in getData and decides in setFavourite whether an unfavourited row is
     * removed or only updated.
     */
    private var _type: String? = null
    /**
     * Stays null unless a non-zero "_user_type" is passed, and is sent only with the scanned-list
     * request.
     */
    private var user_type: Int? = null
    private var glo = Global()
    /**
     * Filled once by setParams and sent unchanged with every list request, including swipe
     * refreshes.
     */
    private val dynamicParams = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySavednotesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        _type = intent.getStringExtra("_type")
        val bgColor = ST.getBG("bodyBG") // Dynamic body color
        bgColor?.let {
            binding.root.setBackgroundColor(
                ST.parseColor(
                    it
                )
            )
        }
        val title = intent.getStringExtra("_title")
        val userType = intent.getIntExtra("_user_type", 0)
        // 0 is getIntExtra's default, so a missing extra and an explicit 0 both leave user_type
        // null.
        if (userType != 0) {
            user_type = userType
        }
        binding.toolbar1.tvToolbarTitle.text = title
        binding.toolbar1.ivleftIcon.setOnClickListener {
            finish()
        }
        binding.toolbar1.imageView7.setOnClickListener {
            startActivity(Intent(this, UserBadge::class.java))
        }
        globalStuffs = GlobalStuffs()
        pref = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, 0)
        // A user counts as a guest when no "user_type" is stored or the stored value is 0.
        isGuest = pref.getInt("user_type", 0) == 0
        // Action "fav" toggles the program's favourite. Any other action opens a detail screen for
        // each of program, exhibitor and delegate that is non-null, so an item carrying several of
        // them starts several activities.
        adapter = NoteListAdapter(list, this@SavedNotesList) { id, action ->
            if (action == "fav") {
                id.program?.let {
                    setFavourite(it)
                }
            } else {
                id.program?.let {
                    if (isGuest!!) {
                        GlobalStuffs().GuestAlert(this@SavedNotesList)
                    } else if (it.program_schedule_type != 20 && it.program_schedule_type != 30) {
                        val i =
                            Intent(this@SavedNotesList, SessionDetailsActivity::class.java)
                        // Passes the Activity's own title property, which is separate from the
                        // local `title` read from "_title".
                        i.putExtra("_title", this@SavedNotesList.title)
                        i.putExtra("_id", it.program_schedule_id)
                        i.putExtra("_model", it)
                        startActivity(i)
                    }
                }
                // Unlike programs and delegates, exhibitors open without the guest check.
                id.exhibitor?.let {
                    val i = Intent(this, ExhibitorDetailsActivity::class.java)
                    i.putExtra("_model", it)
                    i.putExtra("_id", it.exhibitor_id)
                    startActivity(i)
                }
                id.delegate?.let {
                    if (isGuest!!) {
                        GlobalStuffs().GuestAlert(this@SavedNotesList)
                    } else {
                        val intent =
                            Intent(this@SavedNotesList, DelegateDetailsActivity::class.java)
                        intent.putExtra("photo", it.delegate_photo)
                        intent.putExtra("name", it.delegate_badge_name)
                        intent.putExtra("_id", it.delegate_id)
                        intent.putExtra("_type", 30)
                        intent.putExtra("model", it)
                        startActivity(intent)
                    }
                }
            }
        }
        // getData loads the whole list in one call and makes no further-page request, so the
        // adapter is put on its last page from the start.
        adapter!!.setIsLastPage(true)
        binding.lvList.adapter = adapter
        setParams()
        binding.swipeRefresh.setOnRefreshListener { getData() }
        getData()
        GlobalStuffs.setBannerAds("notes", this@SavedNotesList)
        // Retrofit delivers callbacks on the main thread after onCreate returns, so showing the
        // loader after the enqueue still comes before the callbacks hide it.
        binding.loader.root.visibility = View.VISIBLE
    }
    /**
     * Copies every entry of the "params" object in the "_data" JSON extra into dynamicParams. For
     * example, {"params":{"day":2,"hall":"A"}} yields day→"2" and hall→"A", because getString
     * turns numbers into text. A missing extra or a null "params" leaves the map empty. Malformed
     * JSON is only logged, and the map keeps whatever was copied before the error.
     */
    private fun setParams() {
        try {
            val jsonStr = intent.getStringExtra("_data")
            if (jsonStr != null) {
                val jsonObject = JSONObject(jsonStr)
                if (!jsonObject.isNull("params")) {
                    val previousParams = jsonObject.getJSONObject("params")
                    val keysArray = previousParams.names()
                    if (keysArray != null) {
                        for (i in 0 until keysArray.length()) {
                            val key = keysArray.getString(i)
                            val value = previousParams.getString(key)
                            dynamicParams[key] = value
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    private fun getData() {
        val event_id = pref.getInt("event_id", 0)
        // The empty default keeps `!!` from throwing when no token is stored.
        val token = pref.getString(GlobalStuffs.PREFTOKEN, "")!!
        val client = ApiInterface.createAuth(this, token)
        // Any other value, including a null `_type`, falls through to the notes list.
        val call = when (_type) {
            "scannedlist" -> client.getScannedList(event_id, dynamicParams, user_type)
            "my_favourites" -> client.getFavouriteList(event_id, dynamicParams)
            else -> client.getNotesList(event_id, dynamicParams)
        }
        call.enqueue(object :
            Callback<Array<NoteList>> {
            override fun onResponse(
                call: Call<Array<NoteList>>,
                response: Response<Array<NoteList>>
            ) {
                try {
                    binding.loader.root.visibility = View.GONE
                    binding.swipeRefresh.isRefreshing = false
                    // A body replaces the rows wholesale, so repeated refreshes never append
                    // duplicates.
                    if (response.body() != null) {
                        list.clear()
                        list.addAll(response.body()!!)
                        adapter!!.notifyDataSetChanged()
                        binding.loader.root.visibility = View.GONE
                    } else {
                        // On an error response the previous rows stay on screen.
                        if (response.errorBody() != null) {
                            Global().errorMessage(
                                response.code(),
                                response.errorBody()!!.string(),
                                applicationContext
                            )
                        }
                    }
                } catch (ex: Exception) {
                    Toast.makeText(applicationContext, ex.localizedMessage, Toast.LENGTH_SHORT)
                        .show()
                    ex.printStackTrace();
                }
                // Runs after both the success and the exception paths, so the loader is hidden
                // either way.
                binding.loader.root.visibility = View.GONE
            }

            // A transport failure leaves the list unchanged.
            override fun onFailure(call: Call<Array<NoteList>>, t: Throwable) {
                t.printStackTrace()
                binding.loader.root.visibility = View.GONE
                Global().errorMessage(t, this@SavedNotesList)
            }
        })
    }

    private fun setFavourite(data: ProgramSchedule) {
        // Example: favourite 10 sends 20. Any other value, such as 20 or null, sends 10.
        val isfav = if (data.favourite == 10) 20 else 10
        val pref = getSharedPreferences("com.gardera.nevendo", 0)
        val event_id = pref.getInt("event_id", 0)
        binding.loader.root.visibility = View.VISIBLE
        val token = pref.getString("token", "")!!
        ApiInterface.createAuth(this, token).setFavourite(event_id, 40, data.program_schedule_id, isfav)
            .enqueue(object : Callback<Message> {
                override fun onResponse(call: Call<Message>, response: Response<Message>) {
                    binding.loader.root.visibility = View.GONE
                    try {
                        var isupdated = false
                        if (response.body() != null) {
                            Toast.makeText(
                                applicationContext,
                                response.body()!!.message ?: "",
                                Toast.LENGTH_SHORT
                            ).show()
                                // Only the first row with the same program_schedule_id is touched.
                                val position = list.indexOfFirst { it.program?.program_schedule_id == data.program_schedule_id }
                                if (position >= 0) {
                                    // Example: un-favouriting in the "my_favourites" view drops
                                    // the row. In other views the row stays and shows the new
                                    // flag.
                                    if (_type == "my_favourites") {
                                        list.removeAt(position)
                                    } else {
                                        list[position].program?.favourite = isfav
                                    }
                                }
                                // With a body and an adapter present, isupdated becomes true, so
                                // the error branch below is skipped.
                                adapter?.let {
                                    it.notifyDataSetChanged()
                                    isupdated = true
                                }
                        }
                        if (!isupdated) {
                            if (response.errorBody() != null) {
                                // On a 400 error the local row still takes the new flag before the
                                // server's error message is shown.
                                if (response.code() == 400) {
                                    list.find { it.program?.program_schedule_id == data.program_schedule_id }?.apply {
                                        program?.favourite = isfav
                                    }
                                    adapter?.notifyDataSetChanged()
                                }
                                glo.errorMessage(
                                    response.code(),
                                    response.errorBody()!!.string(),
                                    this@SavedNotesList
                                )
                            }
                        }
                    } catch (ex: Exception) {
                        Toast.makeText(applicationContext, ex.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                        ex.printStackTrace()
                    }
                }

                // The list and flags are left unchanged when the request never completes.
                override fun onFailure(call: Call<Message>, t: Throwable) {
                    glo.errorMessage(t, this@SavedNotesList)
                    binding.loader.root.visibility = View.GONE
                }
            })
    }
}
