/*
 * Shows a program's sub-sessions, lets the user pick a session and one of its speakers, and posts
 * a typed question to the server, while also showing a YouTube video passed in the launching
 * intent. onCreate reads the intent, and getData then fetches a ProgramSchedule whose response
 * fills the session spinner through addSpinner and the speaker list through setData. Picking a
 * spinner item stores pos and subprogram_id and rebuilds the speaker adapter. The Ask button reads
 * the chosen speaker from that adapter, showdialog collects the text, and postQuery sends it. The
 * Quiz, Poll and QA buttons only switch which of three panels is visible.
 */
package com.gardera.nevendo

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import com.gardera.nevendo.adapter.QASpeakerAdapter
import com.gardera.nevendo.databinding.ActivityQaactivityBinding
import com.gardera.nevendo.model.ProgramSchedule
import com.gardera.nevendo.model.SpeakerMapping
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import okhttp3.ResponseBody
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Extends YouTubeBaseActivity so the player view in the layout can be initialized, and serves as
 * that player's own OnInitializedListener.
 */
class QAActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {
    /**
     * Read from the intent and 0 when the extra is missing; getData runs only for a non-zero
     * value.
     */
    private var programId: Int? = null
    /**
     * Last schedule the server returned; replaced on every successful refresh and read by the Ask
     * button and the dialog title.
     */
    private var model: ProgramSchedule? = null
    private var _speakerId: Int? = null
    private var _query: String? = null
    /**
     * 10 by default and 20 while the dialog's checkbox is ticked; sent unchanged to AskQuestion
     * and reset to 10 whenever the dialog closes.
     */
    private var _anonymous = 10
    private var programTitle: String? = null
    private lateinit var adapterForSpeaker: QASpeakerAdapter
    /**
     * Index into sub_programmes_new of the chosen spinner entry; null until the spinner reports a
     * selection.
     */
    private var pos: Int? = null
    /**
     * program_schedule_id of the selected sub-programme, sent along with each question.
     */
    private var subprogram_id: Int? = null
    private lateinit var binding: ActivityQaactivityBinding
    private val glo = Global()
    /**
     * Raw intent value at first, which setYtVideo reduces to a bare video ID before the player
     * cues it.
     */
    private var live_youtube_id: String? = null

    /**
     * Keeps initialize from running twice if setYtVideo is called again.
     */
    private var playerInitialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQaactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnQuiz.setOnClickListener {
            setQuiz()
        }
        binding.btnPoll.setOnClickListener {
            setPoll()
        }
        binding.btnQA.setOnClickListener {
            setQA()
        }
        // The refresh indicator stays on until the first getData response or failure clears it.
        binding.swipeToRefresh.isRefreshing = true

        getIntentData()

        if (programId != null && programId != 0) {
            getData(programId!!)
        }
        binding.swipeToRefresh.setOnRefreshListener {
            if (programId != null && programId != 0) {
                getData(programId!!)
            }
        }

        binding.btAsk.setOnClickListener {
            val position = pos
            // The adapter only exists after setData has run, and pos only after a spinner
            // selection, so until then the button does nothing.
            if (!::adapterForSpeaker.isInitialized || position == null) return@setOnClickListener
            // Whatever the adapter returns is used as the index of the chosen speaker within the
            // selected sub-programme's speaker list.
            val selected = adapterForSpeaker.CallbackInterface()
            _speakerId = model?.sub_programmes_new?.get(position)?.speakers?.get(selected)?.delegate?.delegate_id
            showdialog()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showdialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        // Falls back to "ASk" when the selected sub-programme has no title, and uses no title when
        // no session is selected.
        val title: String? = if (pos != null) {
            model?.sub_programmes_new?.get(pos!!)?.program_schedule_title ?: "ASk"
        } else null
        builder.setTitle(title)
        val editText = EditText(this)
        editText.hint = "Enter your query"
        editText.inputType = InputType.TYPE_CLASS_TEXT
        editText.minLines = 5
        editText.maxLines = 10
        editText.background = null
        // Turning off horizontal scrolling lets long text wrap inside the 5 to 10 visible lines.
        editText.setHorizontallyScrolling(false)
        editText.gravity = Gravity.START


        val checkBox: CheckBox
        val dialogLayout = LinearLayout(this)
        dialogLayout.gravity = Gravity.START
        dialogLayout.orientation = LinearLayout.VERTICAL
        dialogLayout.setPadding(30, 20, 30, 10)

        val editLayout = LinearLayout(this)
        editLayout.gravity = Gravity.START
        editLayout.orientation = LinearLayout.VERTICAL
        editLayout.setPadding(10, 10, 10, 10)
        editLayout.setBackgroundResource(R.drawable.all_borders)

        editLayout.addView(editText)
        checkBox = CheckBox(this)
        checkBox.hint = "Ask as anonymous"
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        checkBox.layoutParams = lp
        checkBox.setPadding(20, 20, 20, 20)
        // Only toggles the value sent with the question; the text field is unaffected.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) _anonymous = 20
            else _anonymous = 10
        }
        dialogLayout.addView(editLayout)
        dialogLayout.addView(checkBox)
        builder.setView(dialogLayout)


        // Set up the buttons
        builder.setPositiveButton(
            "OK"
        ) { dialog, which ->
            _query = editText.text.toString()
            // An empty query just shows a toast, and the dialog still closes because AlertDialog
            // buttons dismiss it by default.
            if (_query!!.isEmpty()) {
                Toast.makeText(this, "Please enter your query", Toast.LENGTH_SHORT).show()
            } else postQuery()
            dialogLayout.removeAllViews()
            // Reset after either outcome so the next dialog starts from the default value,
            // matching its unticked checkbox.
            _anonymous = 10

        }

        builder.setNegativeButton("Cancel") { dialog, which ->
            _anonymous = 10
            dialog.cancel()
        }
        // Back presses and outside touches are ignored, so the dialog can only close through OK or
        // Cancel.
        builder.setCancelable(false)
        val dialog = builder.create()
        // Button colors are set once the dialog is showing, because getButton returns the buttons
        // only after that; if no color comes back, the defaults stay.
        dialog.setOnShowListener {
            val color = ST.getBG("btn") ?: return@setOnShowListener
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ST.parseColor(color))
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ST.parseColor(color))

        }
        dialog.show()
    }


    /**
     * Sends the question with the event id from preferences (0 if unset) and the stored program,
     * speaker, text, anonymous value and sub-programme; the loader stays visible until the
     * response or the failure callback runs.
     */
    private fun postQuery() {
        val pref = getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        binding.loader.root.visibility = View.VISIBLE
        val eventId = pref.getInt("event_id", 0)
        val service =
            ApiInterface.createAuth(this, pref.getString(GlobalStuffs.PREFTOKEN, "")!!)
        val call: Call<ResponseBody> = service.AskQuestion(
            eventId,
            programId!!,
            _speakerId!!,
            _query!!,
            _anonymous,
            subprogram_id!!
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    binding.loader.root.visibility = View.GONE
                    if (response.body() != null) {
                        val apiResponse = response.body()!!.string()
                        // The body must parse as a JSON array; anything else throws and falls into
                        // the catch, which shows the exception message instead of the success
                        // toast.
                        val jsonArray = JSONArray(apiResponse)
                        Toast.makeText(
                            applicationContext,
                            "Query has been submitted successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // A non-2xx response has no body, so the server's error text is passed on
                        // with the status code.
                        if (response.errorBody() != null) {
                            Global().errorMessage(
                                response.code(),
                                response.errorBody()!!.string(), applicationContext
                            )
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                        .show()
                    e.printStackTrace()
                }

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                binding.loader.root.visibility = View.GONE
                Global().errorMessage(t, this@QAActivity)
            }

        })
    }

    /**
     * Fetches the schedule for the given program; success rebuilds the spinner and speaker list,
     * while errors are logged and reported.
     */
    private fun getData(programId: Int) {
        val pref = getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        val eventId = pref.getInt("event_id", 0)
        val service =
            ApiInterface.createAuth(this, pref.getString("token", "")!!)
        val call = service.getProgrammeDetails(eventId, programId, 10)
        call.enqueue(object : Callback<ProgramSchedule> {
            override fun onResponse(
                call: Call<ProgramSchedule?>,
                response: Response<ProgramSchedule?>
            ) {

                try {
                    val apiResponse = response.body()
                    if (apiResponse != null) {
                        model = apiResponse
                        // The spinner is filled first, and setData is then called directly so
                        // speakers for the current pos appear without waiting for a spinner
                        // selection.
                        addSpinner(model!!)
                        binding.btAsk.visibility = View.VISIBLE
                        setData(model!!)


                    } else {
                        if (response.errorBody() != null) {
                            // the error body can only be read once
                            val errorText = response.errorBody()!!.string()
                            Log.e("model error", errorText.toString())
                            glo.errorMessage(
                                response.code(),
                                errorText, this@QAActivity
                            )
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                        .show()
                    Log.e("error", e.message.toString())
                    e.printStackTrace()
                }

                // Runs after both the success and the error branch, so a pull-to-refresh never
                // stays spinning after a response.
                binding.swipeToRefresh.isRefreshing = false

            }

            override fun onFailure(call: Call<ProgramSchedule?>, t: Throwable) {
                t.printStackTrace()
                binding.swipeToRefresh.isRefreshing = false
                glo.errorMessage(t, this@QAActivity)
            }

        })
    }

    private fun getIntentData() {
        // Defaults to 0 when the extra is missing, and onCreate treats that as no program.
        programId = intent.getIntExtra("programId", 0)
        programTitle = intent.getStringExtra("programTitle")
        live_youtube_id = intent.getStringExtra("_video")
        // Must run after live_youtube_id is read, since it decides from that value whether to show
        // the player at all.
        setYtVideo()
        binding.tvPgm.text = programTitle
    }

    /**
     * Shows the speakers of the sub-programme at pos, or at index 0 if none is selected. With two
     * sub-programmes and pos 5, getOrNull yields null, so the list is empty, the warning shows and
     * Ask is disabled.
     */
    private fun setData(model: ProgramSchedule) {
        val position = pos ?: 0
        val speakers: ArrayList<SpeakerMapping> =
            model.sub_programmes_new?.getOrNull(position)?.speakers ?: ArrayList()
        val speakerList = speakers.toList()
        if (speakerList.isNotEmpty()) {
            binding.tvWarning.visibility = View.GONE
            binding.tvSpeakerChoose.visibility = View.VISIBLE
            binding.btAsk.isEnabled = true
        } else {
            binding.tvWarning.visibility = View.VISIBLE
            binding.tvSpeakerChoose.visibility = View.GONE
            binding.btAsk.isEnabled = false
        }
        // A new adapter is built on every call, so a speaker chosen in another session does not
        // carry over.
        adapterForSpeaker = QASpeakerAdapter(ArrayList(speakerList), "qa", this)

        binding.radioRecyclerView.adapter = adapterForSpeaker
        binding.tvPgm.text = model.program_schedule_title

    }

    private fun setQuiz() {
        binding.llForQuiz.visibility = View.VISIBLE
        binding.llForQA.visibility = View.GONE
        binding.llForPoll.visibility = View.GONE
    }

    private fun setQA() {
        binding.llForQA.visibility = View.VISIBLE
        binding.llForQuiz.visibility = View.GONE
        binding.llForPoll.visibility = View.GONE
    }

    private fun setPoll() {
        binding.llForPoll.visibility = View.VISIBLE
        binding.llForQA.visibility = View.GONE
        binding.llForQuiz.visibility = View.GONE
    }

    /**
     * Lists the sub-programme titles in order, leaving out null titles, and updates the selection
     * state whenever the user picks one.
     */
    private fun addSpinner(model: ProgramSchedule) {
        val list: ArrayList<String> = ArrayList()
        model.sub_programmes_new?.forEach {
            val title = it.program_schedule_title
            if (title != null) list.add(title)
        }
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            list
        )
        binding.sessionSpinner.adapter = adapter
        binding.sessionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                pos = position
                // Stores the selected sub-programme's id for postQuery, then rebuilds the speaker
                // list for that session.
                subprogram_id = model.sub_programmes_new?.get(pos!!)?.program_schedule_id
                setData(model)

            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }

    /**
     * Shows a centered Material dialog with the given message; its OK button only closes it.
     */
    private fun alertMessage(message: String) {
        MaterialAlertDialogBuilder(this, apps.corbelbiz.iscaisef.R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered)
            .setTitle("Alert")
            .setMessage(message)
            .setPositiveButton(("Ok")) { dialog, which ->

            }
            .show()
    }

    /**
     * Reduces the video value to an ID: an http value containing "watch" keeps its v query
     * parameter, and any other http value keeps the text after its last slash, so a path ending
     * "/abc123" gives "abc123". Values not starting with "http" are used as they are, and a null
     * value hides the player.
     */
    private fun setYtVideo() {
        if (live_youtube_id != null) {
            if (live_youtube_id!!.startsWith("http")) {
                if (live_youtube_id!!.contains("watch")) {
                    live_youtube_id = Uri.parse(live_youtube_id).getQueryParameter("v")
                } else {
                    live_youtube_id = live_youtube_id!!.split('/').last()
                }
            }

            if (!playerInitialized) {
                // Passing this activity as the listener routes the result to the two callbacks
                // below.
                binding.player.initialize(GS.YOUTUBE_KEY, this)
                playerInitialized = true
            }
            binding.player.visibility = View.VISIBLE
        } else binding.player.visibility = View.GONE

    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?,
        player: YouTubePlayer?,
        wasRestored: Boolean
    ) {
        Log.e("onInitializationSuccess", "onInitializationSuccess")
        // A restored player already has its video, so cueVideo only runs on a fresh start; cueing
        // loads the video without starting playback.
        if (!wasRestored && live_youtube_id != null && player != null) {
            player.cueVideo(live_youtube_id)
        }
    }

    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider?,
        errorReason: YouTubeInitializationResult?
    ) {
        Log.e("Error", " err $errorReason")
        // Only errors the user cannot resolve get a toast; recoverable ones are only logged.
        if (errorReason != null && !errorReason.isUserRecoverableError)
            Toast.makeText(this, errorReason.toString(), Toast.LENGTH_LONG).show()
    }

}
