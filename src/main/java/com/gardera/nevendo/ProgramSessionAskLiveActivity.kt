/*
 * Shows a live-session screen where the user picks a sub-session and one of its speakers from two
 * linked spinners, types a question and posts it, while a YouTube player above it cues the live
 * stream when an id is known. onCreate reads ids from the intent, wires the buttons, then calls
 * setBottomBar and getJSON. getJSON's response fills programSessions and the live ids, calls
 * setBottomBar again and ends in setData, which rebuilds the spinners. The speaker spinner is
 * refilled from programSessions each time a sub-session is chosen, so the send handler can index
 * both lists by the spinners' current positions. JSONPost sends the question, and a true status
 * lets exit clear the form.
 */
package com.gardera.nevendo

import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.VolleyLog
import com.android.volley.toolbox.JsonObjectRequest
import com.gardera.nevendo.databinding.ActivityBusinessSessionAskLiveBinding
import com.gardera.nevendo.model.Delegate
import com.gardera.nevendo.model.ProgramSession
import com.gardera.nevendo.model.ZoomSession
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class ProgramSessionAskLiveActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {

    private lateinit var binding: ActivityBusinessSessionAskLiveBinding
    /**
     * Filled only by getJSON, and only with sessions whose question flag is "10". Spinner
     * positions index straight into this list, so its order must match the adapter built from it
     * in setData.
     */
    var programSessions = ArrayList<ProgramSession>()
    var pref: SharedPreferences? = null

    var pgm_id: String? = null
    var live_meeting_id: String? = null
    /**
     * Starts as the intent's "_video" extra and may be overwritten by getJSON. setBottomBar turns
     * a full link into its "v" query parameter, and onInitializationSuccess cues whatever value is
     * left.
     */
    var live_youtube_id: String? = null
    var video: String? = null
    var pDialog: ProgressDialog? = null

    var globalStuffs: GlobalStuffs? = null

    /**
     * Keeps the player from being initialized more than once, even though setBottomBar runs both
     * from onCreate and after each schedule response.
     */
    var playerInitialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBusinessSessionAskLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pgm_id = intent.getStringExtra("_id")
        video = intent.getStringExtra("_video")
        // The same extra is read twice: video keeps the raw value, while live_youtube_id is the
        // copy that later gets rewritten.
        live_youtube_id = intent.getStringExtra("_video")

        binding.llQuery.visibility = View.GONE
        pDialog = ProgressDialog(this)
        globalStuffs = GlobalStuffs()

        val tvSessionName = findViewById<AppCompatTextView>(R.id.tvToolbarTitle)
        tvSessionName.setMaxLines(1)
        tvSessionName.text = GlobalStuffs.sessionName

        findViewById<AppCompatTextView>(R.id.tvTitle).text = GlobalStuffs.sessionName

        findViewById<View>(R.id.ivleftIcon).setOnClickListener { onBackPressed() }

        (findViewById<View>(R.id.imageView7)).setOnClickListener {
            val intent = Intent(this@ProgramSessionAskLiveActivity, UserBadge::class.java)
            startActivity(intent)
        }

        pref = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        binding.btOk.setOnClickListener {
            // Visibility flag sent with the query, "20" by default and "10" when the checkbox is
            // ticked; JSONPost receives it as showMember.
            var question = "20"
            // selectedItemPosition is -1 while a spinner has no items, for example before getJSON
            // answers or for a session without speakers. These checks keep the indexing below from
            // running on an empty list.
            if (binding.spinnerSubSession.selectedItemPosition == -1) {
                GSC.toast(this,"Please Choose a Session")
            } else if (binding.spinnerSpeaker.selectedItemPosition == -1) {
                GSC.toast(this,"Please Choose a Speaker")
            } else if (binding.etQuery.text.toString().contentEquals("")) {
                GSC.toast(this,"Please enter a query")
            } else {
                if (binding.checkbox.isChecked) {
                    question = "10"
                }
                // Both ids come from the selected rows: the sub-session's id, and the delegate_id
                // of the chosen speaker within that same session's speaker list.
                JSONPost(binding.etQuery.text.toString(), programSessions[binding.spinnerSubSession.selectedItemPosition].id, programSessions[binding.spinnerSubSession.selectedItemPosition].speakers?.get(binding.spinnerSpeaker.selectedItemPosition)?.delegate_id!!, question)
            }
        }

        setBottomBar()
        getJSON()
    }

    /**
     * Sends the question through AskQuestionRequest and keeps the progress dialog up until one of
     * the callbacks runs. The response comes back as a string and is parsed here. A true "status"
     * calls exit, false shows a retry toast, and unparsable JSON is only logged, with the dialog
     * already hidden.
     */
    private fun JSONPost( query: String, sessionId: String?, delegateId: Int?, showMember: String) {
        pDialog!!.setMessage("Loading...")

        var url = GlobalStuffs.session_queryURL

        pDialog!!.show()
        val stringRequest = AskQuestionRequest(url, sessionId,delegateId,query,showMember,this@ProgramSessionAskLiveActivity, { response ->
            pDialog!!.hide()
            Log.d("SendPatch", "respone$response")
            try {
                Log.d("SendPatch", "response$response")
                val jobj = JSONObject(response)
                Log.d("checkPatched", "status obj" + jobj.getBoolean("status"))
                if (jobj.getBoolean("status")) {
                    exit()
                } else {
                    GSC.toast(applicationContext, "Try again...")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                Log.d("SendPatch", "error>>$e")
            }
        }, { obj: VolleyError ->
            obj.printStackTrace()
            pDialog!!.hide()
            GSC.toast(applicationContext, "Try again...")
        })

        // Five-second timeout with Volley's default retry count and backoff multiplier; the
        // request is queued under the "api" tag.
        stringRequest.retryPolicy = DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

        AppController.getInstance().addToRequestQueue(stringRequest,"api")
    }


    /**
     * Runs only after the server reports success. It clears the query text and scrolls the form
     * back to the top, and the spinner selections stay as they were.
     */
    fun exit() {
        GSC.toast(applicationContext, "Query posted  successfully")
        binding.etQuery.setText("")
        binding.scroll.fullScroll(ScrollView.FOCUS_UP)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, including the first one after onCreate. Without a network
        // connection the error screen opens on top of this activity, which is not finished.
        if (globalStuffs!!.isNetworkConnected(this)) {
            globalStuffs!!.isInternetAvailable
        } else {
            startActivity(Intent(this@ProgramSessionAskLiveActivity, ErrorActivity::class.java))
        }
    }


    /**
     * A getter that does work: each read builds a status URL from the stored token and pgm_id and
     * posts it. A true status hides the query layout and rebuilds the spinners through setData.
     * Otherwise the layout is also hidden, and an invalid-token message is passed on to
     * GlobalStuffs.InvalidToken.
     */
    val queryStatus: Unit
        get() {
            pDialog?.hide()
            pDialog?.dismiss()
            var url: String = GlobalStuffs.seminar_query_statusURL
            url += "&token=" + pref!!.getString(GlobalStuffs.PrefToken, "")
            url += "&main_seminar_id=" + pgm_id

            pDialog!!.show()

            val jsonObjectRequest = JsonObjectRequest(Request.Method.POST, url, null,
                    Response.Listener { response ->
                        Log.d("status", "urlprDet${url.substringBefore("&token=")}  urlprDe response>>>>>>>>>>>>$response")
                        try {
                            if (response.getBoolean("status")) {
                                findViewById<View>(R.id.llQuery).visibility = View.GONE
                                setData()
                            } else {

                                findViewById<View>(R.id.llQuery).visibility = View.GONE
                                val msg = response.getString("msg")
                                if (msg.contentEquals(GlobalStuffs.Invalid_Token)) {
                                    GlobalStuffs.InvalidToken(this)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            Log.d("pat", "erorr$e")
                        }
                    }, Response.ErrorListener { error -> VolleyLog.d("cat", "urlEveDet Error: " + error.message) })


            // Two-second timeout with up to 10 retries and the default backoff multiplier.
            jsonObjectRequest.setRetryPolicy(DefaultRetryPolicy(
                    2000,
                    10,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))

            AppController.getInstance().addToRequestQueue(jsonObjectRequest)
        }


    /**
     * Loads the sub-session schedule for GlobalStuffs.mainSessionID, not pgm_id, with device_type
     * 10. The response handler clears programSessions first, so a refresh replaces the list
     * instead of adding to it.
     */
    fun getJSON() {
        pDialog!!.setMessage("Loading...")
        var url: String = GlobalStuffs.session_scheduleURL
        url += "&token=" + pref!!.getString(GlobalStuffs.PrefToken, "")
        url += "&id=" + GlobalStuffs.mainSessionID
        url += "&device_type=10"

        pDialog!!.show()

        val jsonObjectRequest = JsonObjectRequest(Request.Method.POST, url, null,
                Response.Listener { it ->
                    var response = it
                    programSessions.clear()
                    // The logged URL is cut before "&token=" so the stored token does not appear
                    // in the log.
                    Log.d("cat", "urlprDet${url.substringBefore("&token=")}  urlprDe response>>>>>>>>>>>>$response")
                    try {
                        if (response.getBoolean("status")) {
                            val ar = response.getJSONArray("info")
                            val size = ar.length()
                            for (i in 0 until size) {
                                val programSession = ProgramSession()
                                val ee = ar.getJSONObject(i)
                                programSession.id = ee.getString("id")
                                programSession.name = ee.getString("name")
                                programSession.note = ee.getString("note")
                                programSession.question = ee.getString("question")
                                // Only sessions flagged "10" are kept, and only for them are
                                // feedback, pdf, speakers and zoom_session read. Every other entry
                                // is skipped. For example, info entries flagged "10", "20", "10"
                                // give two spinner rows.
                                if (programSession.question == "10") {
                                    programSession.feedback = ee.getString("feedback")
                                    programSession.pdf = ee.getString("pdf")
                                    val delegateList = ArrayList<Delegate>()
                                    if (!ee.isNull("speakers")) {
                                        val res = ee.getString("speakers")
                                        // speakers is read as a string and decoded by Gson into
                                        // Delegate objects. A null field leaves an empty list
                                        // rather than null, so the speaker spinner gets an empty
                                        // adapter.
                                        val list: List<Delegate> = Gson().fromJson(res, Array<Delegate>::class.java).toList()
                                        delegateList.addAll(list)
                                    }
                                    programSession.speakers = delegateList

                                    val zoomsessionList = ArrayList<ZoomSession>()
                                    if (!ee.isNull("zoom_session")) {
                                        val arrr = ee.getJSONArray("zoom_session")
                                        val sz = arrr.length()
                                        for (j in 0 until sz) {
                                            val ziZoomSession = arrr.getJSONObject(j)
                                            val zoomSession = ZoomSession()
                                            zoomSession.type = ziZoomSession.getString("type")
                                            // A "zoom" entry is kept only when zoom_id is not
                                            // null. Any other type needs a url that is neither
                                            // null nor empty. Entries that fail these checks are
                                            // dropped without notice.
                                            if (zoomSession.type == "zoom") {
                                                if (!ziZoomSession.isNull("zoom_id")) {
                                                    zoomSession.zoom_id = ziZoomSession.getString("zoom_id")
                                                    zoomsessionList.add(zoomSession)
                                                }
                                            } else {
                                                if (!ziZoomSession.isNull("url")) {
                                                    val url = ziZoomSession.getString("url")
                                                    if (!url.contentEquals("")) {
                                                        zoomSession.url = ziZoomSession.getString("url")
                                                        zoomsessionList.add(zoomSession)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    programSession.zoomList = zoomsessionList

                                    programSessions.add(programSession)
                                }
                            }

                            // live_subsession is optional. When it is missing, live_youtube_id
                            // keeps its earlier value, which at first is the intent extra. When it
                            // is present, a null or empty youtube_id sets the id to null, and
                            // setBottomBar then hides the player.
                            if (!response.isNull("live_subsession")) {
                                val ee = response.getJSONObject("live_subsession")
                                // meeting_id is stored unchanged, whether it is a link or a bare
                                // id.
                                if (!ee.isNull("meeting_id") && ee.getString("meeting_id") != "") {
                                    val live = ee.getString("meeting_id")
                                    if (live.startsWith("http")) {
                                        live_meeting_id = live
                                    } else {
                                        live_meeting_id = live
                                    }
                                }

                                if (!ee.isNull("youtube_id") && ee.getString("youtube_id") != "") {
                                    live_youtube_id = ee.getString("youtube_id")
                                } else {
                                    live_youtube_id = null
                                }
                            }
                            setBottomBar()
                            pDialog!!.hide()
                            pDialog!!.dismiss()
                        } else {
                            pDialog!!.hide()
                            pDialog!!.dismiss()

                            val msg = response.getString("msg")
                            if (msg.contentEquals(GlobalStuffs.Invalid_Token)) {
                                GlobalStuffs.InvalidToken(this)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Log.d("pat", "erorr$e")
                        pDialog!!.hide()
                        pDialog!!.dismiss()
                    }
                    // Runs after the success branch, the false-status branch and the JSONException
                    // path alike. The spinners always show programSessions as it now stands, which
                    // may be empty or only partly filled.
                    setData()
                    // Both listeners stop the swipe-refresh indicator, so it never stays spinning
                    // after a response or an error.
                    binding.swipeToRefresh.isRefreshing = false
                },
                Response.ErrorListener { error ->
                    VolleyLog.d("cat", "urlEveDet Error: " + error.message)
                    pDialog!!.hide()
                    pDialog!!.dismiss()
                    binding.swipeToRefresh.isRefreshing = false
                })


        jsonObjectRequest.setRetryPolicy(DefaultRetryPolicy(
                2000,
                10,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))

        AppController.getInstance().addToRequestQueue(jsonObjectRequest)
    }

    /**
     * Builds the sub-session adapter, and ArrayAdapter shows each ProgramSession by its toString.
     * Setting an adapter with items makes the spinner select position 0, which fires
     * onItemSelected and fills the speaker spinner. An empty list fires nothing, so the speaker
     * spinner keeps its previous adapter.
     */
    private fun setData() {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, programSessions)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerSubSession.adapter = adapter
        binding.spinnerSubSession.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Log.d("spinnerSubSession1", " " + position + ' ' + programSessions[position].speakers?.size)
                // Falls back to an empty list when speakers is null. Choosing such a session
                // empties the speaker spinner, and its position of -1 is then caught by the send
                // button.
                val adapter = ArrayAdapter(this@ProgramSessionAskLiveActivity, android.R.layout.simple_spinner_item, programSessions[position].speakers ?: ArrayList<Delegate>())
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.spinnerSpeaker.adapter = adapter
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Normalizes the video id, then shows or hides the player. A value starting with "http" is
     * parsed as a URI and replaced by its "v" parameter, so a watch link ending in ?v=abc becomes
     * "abc". A bare id is used as it is.
     */
    private fun setBottomBar() {

        if (live_youtube_id != null) {
            if (live_youtube_id!!.startsWith("http")) {
                val uri: Uri = Uri.parse(live_youtube_id)
                val id = uri.getQueryParameter("v")
                Log.e("Watch == ", " $id")
                live_youtube_id = id
            }

            if (!playerInitialized) {
                // initialize runs asynchronously, and the id is cued later in
                // onInitializationSuccess. Because of the playerInitialized guard, an id that
                // getJSON sets after the first initialization is not passed to the player here
                // again.
                binding.player.initialize(GS.YOUTUBE_KEY, this)
                playerInitialized = true
            }
            binding.player.visibility = View.VISIBLE

        } else {
            // A null id hides the player and shows the "No Live Sessions Running" text in its
            // place.
            binding.player.visibility = View.GONE
            binding.tvError.text = "No Live Sessions Running"
        }


    }


    /**
     * b is the wasRestored flag. The id is cued only for a freshly created player, and cueVideo
     * loads the video without starting playback.
     */
    override fun onInitializationSuccess(provider: YouTubePlayer.Provider?, youTubePlayer: YouTubePlayer?, b: Boolean) {
        if (!b) {
            live_youtube_id?.let { youTubePlayer?.cueVideo(it) }
        }
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider?, youTubeInitializationResult: YouTubeInitializationResult?) {
        Log.e("Error", " err $youTubeInitializationResult")
        // A user-recoverable error is only logged. Any other result is also shown to the user as a
        // long toast of its text.
        if (youTubeInitializationResult != null && !youTubeInitializationResult.isUserRecoverableError) {
            val errorMessage = youTubeInitializationResult.toString()
            Toast.makeText(this, " $errorMessage", Toast.LENGTH_LONG).show()
        }
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
