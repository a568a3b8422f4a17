/*
 * Lets the user request a B2B meeting by choosing a date, a time slot, a badge, a venue and an
 * optional attachment, then sending it with a multipart request. onCreate reads the target id,
 * type and redirect parameters from the intent and calls getData, which stores the B2b response in
 * model and fills the badge list, the date spinner and the venue spinner, then runs
 * checkDelegateSettings. Each date selection rebuilds timeSlots and calls getMeetingData, which
 * loads that day's bookings into history and draws one button per slot in the grid. Slot buttons
 * share selectedTime and selectedTimeIndex so the previous highlight is repainted, and the request
 * button reads every selection before calling postData.
 */
package com.gardera.nevendo

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.adapter.B2bPersonAdapter
import com.gardera.nevendo.databinding.ActivityB2BmeetingScheduleBinding
import com.gardera.nevendo.model.B2b
import com.gardera.nevendo.model.Booking
import com.gardera.nevendo.model.Delegate
import com.gardera.nevendo.model.DelegateSettings
import com.gardera.nevendo.model.Venues
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen state is held in fields that the network callbacks and view listeners both read, so the
 * order getData, date selection, getMeetingData matters: slot buttons and the request handler
 * expect model and history to be filled first.
 */
class B2BMeetingScheduleActivity : AppCompatActivity() {
    private lateinit var binding: ActivityB2BmeetingScheduleBinding
    private lateinit var adapterForPerson: B2bPersonAdapter
    /**
     * Holds the "HH:mm" text of the slot the user tapped; it stays null until a slot button is
     * clicked, the request handler refuses to send while it is null, and updateButton paints green
     * any button whose text equals it.
     */
    var selectedTime: String? = null
    private lateinit var prefs: SharedPreferences

    /**
     * Read from the "_id" intent extra with 0 as default; it is sent to both GET calls, used as
     * the exhibitor id in postData, and sent to checkDelegateSettings only when type is 30.
     */
    private var id: Int? = null
    /**
     * Read from the "type" intent extra with 0 as default; a value of 30 changes the delegate
     * settings query and makes postData send no exhibitor id.
     */
    private var type: Int? = null
    /**
     * Attachment picked through PhotoTakeActivity; while it is null postData sends no file part.
     */
    private var file: File? = null

    /**
     * Slot labels for the selected date, kept free of duplicates by timeSlots(); it is cleared on
     * refresh and on each date selection for meeting types 20 and 30, and generateTimeViews makes
     * one button per entry.
     */
    private val timeSlots = ArrayList<String>()

    /**
     * Raw "yyyy-MM-dd" strings in the same order as the display labels in the date spinner, so one
     * spinner position indexes both lists.
     */
    private val dates = ArrayList<String>()
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires; the result's "URL" extra is taken as a file path.
     */
    private val photoActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { o ->
            when (o.resultCode) {
                Activity.RESULT_OK -> {
                    val intent = o.data
                    val imagePath = intent?.extras?.getString("URL")
                    // The "!!" throws if the returned intent carries no "URL" extra.
                    val file = File(imagePath!!)
                    if (!file.exists()) {
                        Toast.makeText(applicationContext, "File Not Exists", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        binding.btUpload.text = file.name
                        // The lambda's local file shadows the field, so the qualified this is
                        // needed to store it on the activity.
                        file.let { this@B2BMeetingScheduleActivity.file = it }
                    }
                }

                Activity.RESULT_CANCELED -> {
                    Log.e("error@PhotoTake", "error@PhotoTakeCancel")
                }

                else -> {
                    Log.e("error@PhotoTake", "error@PhotoTakeELSE")
                }
            }
        }
    /**
     * Last successful B2b response; it stays null until getData succeeds, which is why the
     * listeners read it through safe calls.
     */
    private var model: B2b? = null
    /**
     * Bookings for the selected date; getMeetingData replaces it, and the slot buttons use it for
     * their colors and for the slot_block check.
     */
    private var history = ArrayList<Booking>()
    /**
     * Key/value pairs parsed from the "_redirect_params" JSON, with JSON nulls kept as null
     * values; it is forwarded unchanged to getB2bBooking and getB2bbookedSlots.
     */
    private val dynamicParams = HashMap<String, String?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityB2BmeetingScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prefs = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)

        // The refresh indicator shows from the start and is cleared when getData's callback
        // finishes.
        binding.swipeToRefresh.isRefreshing = true
        binding.swipeToRefresh.setColorSchemeResources(R.color.appBarColor)
        binding.appBar.tvToolbarTitle.text = "B2B Meetings"
        binding.appBar.ivleftIcon.setOnClickListener {
            finish()
        }
        binding.tvMessage.text = ""
        // getIntExtra returns a default of 0 when the extra is missing, so the later id!! and
        // type!! calls do not throw.
        id = intent.getIntExtra("_id", 0)
        type = intent.getIntExtra("type", 0)
        val params = intent.getStringExtra("_redirect_params")
        if (params != null) {
            // A params string of {"a":"1","b":null} yields a→"1" and b→null; malformed JSON is
            // caught, leaving whatever keys were read before the failure.
            try {
                val jsonObject = JSONObject(params)

                val keys: Iterator<String> = jsonObject.keys()

                while (keys.hasNext()) {
                    val key: String = keys.next()
                    val value: String? =
                        if (jsonObject.isNull(key)) null else jsonObject.getString(key)
                    dynamicParams[key] = value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // The date listener is installed before getData assigns the spinner adapter, so the first
        // selection already builds slots and loads bookings.
        setDate()
        getData(id!!, type!!)
        binding.swipeToRefresh.setOnRefreshListener {
            // Clearing the slots lets the reloaded configuration rebuild them instead of adding to
            // labels from the earlier load.
            timeSlots.clear()
            getData(id!!, type!!)
        }
        binding.btUpload.setOnClickListener {
            val photoIntent = Intent(applicationContext, PhotoTakeActivity::class.java)
            photoIntent.putExtra("_type", 1)
            photoActivityResult.launch(photoIntent)
        }
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        setVenue()
        binding.btRequest.setOnClickListener {
            // The adapter's CallbackInterface() result is used as an index into model.delegates;
            // an empty delegate list shows an alert and aborts the request.
            val position: Int = adapterForPerson.CallbackInterface()
            val exhibitorBadgeId = (model!!.delegates ?: ArrayList()).let {
                if (it.isEmpty()) {
                    alertMessage("Exhibitor Badges not found")
                    return@setOnClickListener
                } else model!!.delegates!![position] as Delegate?
            }?.delegate_id
            // The spinner position indexes dates directly because getData fills both lists in the
            // same order.
            if (dates.isNotEmpty() && binding.SpinnerDate.selectedItemPosition >= 0) {
                val date =
                    dates[binding.SpinnerDate.selectedItemPosition]
                if (selectedTime == null) {
                    alertMessage("Please choose a timeslot"); return@setOnClickListener
                }

                var othersName: String? = null
                // EtOthers is visible only when setVenue saw the last venue entry selected, so a
                // visible field means a free-text venue name is required.
                if (binding.EtOthers.visibility == VISIBLE) {
                    if (binding.EtOthers.text?.trim()?.isEmpty() == true) {
                        binding.EtOthers.requestFocus()
                        alertMessage("Please enter a venue name")
                        return@setOnClickListener
                    } else othersName = binding.EtOthers.text.toString()
                }

                // Falls back to 0 when the spinner position lies outside model.venue; with venues
                // [A, B] plus the appended "Others" entry, position 2 picks the entry whose
                // venue_id is 0.
                val venId =
                    if (binding.spinnerVenue.selectedItemPosition >= 0 && (model?.venue?.size
                            ?: 0) > binding.spinnerVenue.selectedItemPosition
                    ) model!!.venue!![binding.spinnerVenue.selectedItemPosition].venue_id
                    else 0

                // The selected badge's delegate_id is sent as the team value, and the comment text
                // is sent as the message.
                postData(
                    id!!,
                    venId ?: 0,
                    othersName,
                    exhibitorBadgeId!!,
                    date,
                    selectedTime!!,
                    binding.tvComment.text.toString()
                )

            } else {
                alertMessage("Please choose a date"); return@setOnClickListener
            }
        }
    }

    /**
     * Runs after each successful getData and asks whether either side has B2B appointments turned
     * off; only for type 30 are the extra flag 1 and id sent, otherwise both are null. A
     * from_delegate value of 20 shows a dialog that cannot be dismissed and whose OK closes the
     * screen, while a to_delegate value of 20 shows a toast naming the first delegate badge and
     * closes the screen at once.
     */
    private fun checkDelegateSettings() {
        binding.loader.root.visibility = VISIBLE
        val eventId = prefs.getInt("event_id", 0)
        val token = prefs.getString(GlobalStuffs.PREFTOKEN, "")
        ApiInterface.createAuth(this, token!!).checkDelegateSettings(
            eventId,
            if (type == 30) 1 else null,
            if (type == 30) id else null,
        ).enqueue(object : Callback<DelegateSettings> {
            override fun onResponse(
                call: Call<DelegateSettings>,
                response: Response<DelegateSettings>
            ) {
                try {
                    binding.loader.root.visibility = GONE
                    // A body is handled before an error body; when the call succeeds but neither
                    // flag is 20, nothing more happens and the loader is simply hidden.
                    when {
                        response.body() != null -> {
                            response.body().apply {
                                if (this?.from_delegate?.delegate_b2b == 20) {
                                    val builder = AlertDialog.Builder(this@B2BMeetingScheduleActivity)
                                    builder.setTitle("Alert")
                                    builder.setMessage("Please enable appointments from app settings")
                                    builder.setPositiveButton("OK"){_,_->
                                        finish()
                                    }
                                    builder.setCancelable(false)
                                    builder.show()
                                } else if (this?.to_delegate?.delegate_b2b == 20) {
                                    Toast.makeText(
                                        this@B2BMeetingScheduleActivity,
                                        "${model?.delegates?.getOrNull(0)?.delegate_badge_name} disabled appointments option",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    finish()
                                }
                            }
                        }
                        response.errorBody() != null ->
                            Global().errorMessage(
                                response.code(),
                                response.errorBody()!!.string(),
                                applicationContext
                            )
                    }
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                        .show()
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<DelegateSettings>, t: Throwable) {
                t.printStackTrace()
                binding.loader.root.visibility = GONE
                Global().errorMessage(t, this@B2BMeetingScheduleActivity)
            }

        })
    }

    /**
     * Shows a centered dialog whose single Ok button only dismisses it; the request handler uses
     * it for each validation failure.
     */
    private fun alertMessage(message: String?) {
        MaterialAlertDialogBuilder(
            this,
            apps.corbelbiz.iscaisef.R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered
        )
            .setTitle("Alert")
            .setMessage(message)
            .setPositiveButton("Ok") { _, _ -> }
            .show()
    }

    /**
     * Installs the date spinner listener, which on each selection shows the date's message,
     * rebuilds timeSlots and then loads that date's bookings.
     */
    private fun setDate() {

        binding.SpinnerDate.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, p1: View?, p2: Int, p3: Long) {
                Log.e(">>>>>>", "p2= $p2 ${model?.meeting_type} ${dates[p2]}")
                // The per-date message comes from model.data keyed by the raw "yyyy-MM-dd" string,
                // not by the display label.
                val message = model?.data?.get(dates[p2])?.message
                if (model != null && model?.data != null && model?.data?.get(dates[p2]) != null && message != null) {
                    binding.tvMessageDate.text = message
                    binding.tvMessageDate.visibility = VISIBLE
                } else {
                    binding.tvMessageDate.visibility = GONE
                }
                // Meeting types 20 and 30 take ranges from meeting_time for that date, where each
                // range's first and last entries are "HH:mm" bounds; other types use the single
                // start_time/end_time pair for every day. Duration falls back to 60 minutes when
                // it is missing or not a number.
                if (model != null && (model?.meeting_type == 20) || (model != null && model?.meeting_type == 30)) {
                    timeSlots.clear()
                    model?.meeting_time?.get(dates[p2])?.forEach {
                        Log.e(">>>>", " $it ${it.first()}")

                        // Only the first two colon-separated parts are read, so "09:30" and
                        // "09:30:00" both give hour 9 and minute 30.
                        val start = it.first().split(":")
                        val end = it.last().split(":")
                        val startHour = start[0].toInt()
                        val startMinute = start[1].toInt()
                        val endHour = end[0].toInt()
                        val endMinute = end[1].toInt()
                        val startTime = startHour to startMinute
                        val endTime = endHour to endMinute
                        timeSlots(startTime, endTime, model?.duration?.toIntOrNull() ?: 60)
                    }

                } else if (model?.start_time != null && model?.end_time != null) {
                    val start = model?.start_time!!.split(":")
                    val end = model?.end_time!!.split(":")
                    val startHour = start[0].toInt()
                    val startMinute = start[1].toInt()
                    val endHour = end[0].toInt()
                    val endMinute = end[1].toInt()
                    val startTime = startHour to startMinute
                    val endTime = endHour to endMinute
                    timeSlots(startTime, endTime, model?.duration?.toIntOrNull() ?: 60)
                }

                // Old buttons are removed right away so slots from the previous date do not stay
                // visible while the new bookings load.
                if (p2 < dates.size) {
                    binding.grid.removeAllViews()
                    getMeetingData(dates[p2]);
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>) {
                TODO("Not yet implemented")
            }
        }
    }

    /**
     * Shows the free-text venue field when the last spinner entry, which is "Others" when
     * venue_others is not 20, is selected. With three venues plus "Others" the size is 4, so
     * position 3 shows the field. If model.venue is null the bound becomes -1 and any selection
     * shows it.
     */
    private fun setVenue() {
        binding.spinnerVenue.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, p1: View?, position: Int, p3: Long) {
                if (model?.venue_others == 20) binding.EtOthers.visibility = GONE
                else {
                    val count = model?.venue ?: ArrayList()
                    if (position >= count.size.dec()) {
                        binding.EtOthers.visibility = VISIBLE
                    } else binding.EtOthers.visibility = GONE
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>) {
                TODO("Not yet implemented")
            }
        }
    }

    /**
     * Adds "HH:mm" labels from start up to, but not including, end, stepping by durationInMinutes
     * and skipping labels already present. For 09:00–10:30 with 30 minutes it adds 09:00, 09:30
     * and 10:00, then reaches 10:30 and stops. For 09:00–10:00 with 45 minutes it adds 09:00 and
     * 09:45.
     */
    private fun timeSlots(
        start: Pair<Int, Int>,
        end: Pair<Int, Int>,
        durationInMinutes: Int
    ) {
        var currentTime = start
        Log.e(">>>> timeSlots", "$currentTime $end $durationInMinutes")
        // Compares (hour, minute) pairs in order, so 09:50 is before 10:10 because its hour is
        // smaller, even though its minute is larger.
        while (currentTime.first < end.first || (currentTime.first <= end.first && currentTime.second < end.second)) {
            val formattedHour = String.format("%02d", currentTime.first)
            val formattedMinute = String.format("%02d", currentTime.second)
            val index = "$formattedHour:$formattedMinute"

            if (!timeSlots.contains(index)) timeSlots.add(index)
            var newMinute = currentTime.second + durationInMinutes
            var newHour = currentTime.first

            // Carries whole hours out of the minutes: 09:45 plus 30 gives minute 75, which becomes
            // 10:15.
            if (newMinute >= 60) {
                newHour += newMinute / 60
                newMinute %= 60
            }

            currentTime = newHour to newMinute

            // Stops as soon as the stepped time reaches or passes end, so a slot never starts at
            // or after the end bound.
            if (currentTime.first > end.first || (currentTime.first >= end.first && currentTime.second >= end.second)) break
        }
    }

    /**
     * Lays out one button per slot in five equal-weight columns (column index % 5); child order
     * matches slot order, which selectedTimeIndex depends on through getChildAt.
     */
    private fun generateTimeViews() {
        timeSlots.forEachIndexed { index, ts ->
            val layoutParams = GridLayout.LayoutParams().apply {
                width = GridLayout.LayoutParams.WRAP_CONTENT
                height = GridLayout.LayoutParams.WRAP_CONTENT
                setMargins(10, 10, 10, 10)
                columnSpec = GridLayout.spec(index % 5, GridLayout.FILL, 1f)
            }
            binding.grid.addView(generateTimeSlots(ts, index), layoutParams)
        }
    }

    /**
     * Builds a slot button whose tag is its grid index. A click first checks whether slot_block is
     * 10: among confirmed (30) bookings at this time it prefers one where the current user is the
     * exhibitor badge or the creator, and if any such booking is found it shows a message and
     * refuses the slot. Otherwise the button turns green, selectedTime is set, the previously
     * chosen button is repainted by updateButton, and its index is stored. updateButton at
     * creation gives the button its initial color.
     */
    private fun generateTimeSlots(ts: String, index: Int) = MaterialButton(this).apply {
        cornerRadius = 15
        strokeWidth = 1
        minimumWidth = 10
        minEms = 10
        minWidth = 0
        offsetLeftAndRight(10)
        setPadding(0, 0, 0, 0)
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        tag = index
        text = ts
        setOnClickListener {
            if (model?.slot_block == 10) {
                with(history.filter { it.booking_time == ts && it.meeting_status == 30 }) {
                    // This local shadows the prefs field and holds the stored user id, with 0 when
                    // none is saved.
                    val prefs =
                        prefs.getInt("user_id", 0)

                    val b =
                        find { it.exhibitor_badge_id == prefs || it.created_by == prefs }
                            ?: firstOrNull()

                    b?.run {
                        if (exhibitor_badge_id == prefs || created_by == prefs) Toast.makeText(
                            applicationContext,
                            getString(R.string.already_have_confirmed_appointments),
                            Toast.LENGTH_SHORT
                        ).show()
                        else Toast.makeText(
                            applicationContext,
                            "User has blocked this slot",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                }
            }
            setBackgroundColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.green))
            selectedTime = text.toString()
            // The previous button is repainted after selectedTime changes, so updateButton no
            // longer sees it as selected and returns it to its booking color.
            if (tag != selectedTimeIndex && selectedTimeIndex >= 0) {
                val view = binding.grid.getChildAt(selectedTimeIndex)
                if (view is MaterialButton) updateButton(view)
            }
            selectedTimeIndex = tag as Int
        }
        updateButton(this)
    }

    /**
     * Colors a slot button: green when its text equals selectedTime, otherwise by the first
     * booking in history with the same time: 10 requested, 20 booked, 30 confirmed, 40 rejected,
     * and any other status or no booking gives white with a light gray outline. Text is black in
     * every case.
     */
    private fun updateButton(b: MaterialButton) {
        val time = b.text.toString()
        if (selectedTime != time) {
            // find returns only the first booking for this time, so when several share a time the
            // earliest one in history decides the color.
            with(history.find { it.booking_time == time }) {
                if (this != null) {
                    if (meeting_status == 10) {
                        b.strokeColor = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@B2BMeetingScheduleActivity, R.color.requested
                            )
                        )
                        b.setTextColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.black))
                        b.setBackgroundColor(
                            ContextCompat.getColor(
                                this@B2BMeetingScheduleActivity,
                                R.color.requested
                            )
                        )
                    } else if (meeting_status == 20) {
                        b.strokeColor = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@B2BMeetingScheduleActivity, R.color.booked
                            )
                        )
                        b.setTextColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.black))
                        b.setBackgroundColor(
                            ContextCompat.getColor(
                                this@B2BMeetingScheduleActivity,
                                R.color.booked
                            )
                        )
                    } else if (meeting_status == 30) {
                        b.strokeColor = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@B2BMeetingScheduleActivity, R.color.confirmed
                            )
                        )
                        b.setTextColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.black))
                        b.setBackgroundColor(
                            ContextCompat.getColor(
                                this@B2BMeetingScheduleActivity,
                                R.color.confirmed
                            )
                        )
                    } else if (meeting_status == 40) {
                        b.strokeColor = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@B2BMeetingScheduleActivity, R.color.rejected
                            )
                        )
                        b.setTextColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.black))
                        b.setBackgroundColor(
                            ContextCompat.getColor(
                                this@B2BMeetingScheduleActivity,
                                R.color.rejected
                            )
                        )
                    } else {
                        b.strokeColor = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@B2BMeetingScheduleActivity,
                                R.color.lightGray
                            )
                        )
                        b.setTextColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.black))
                        b.setBackgroundColor(
                            ContextCompat.getColor(
                                this@B2BMeetingScheduleActivity,
                                R.color.white
                            )
                        )
                    }
                } else {
                    b.strokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@B2BMeetingScheduleActivity, R.color.lightGray
                        )
                    )
                    b.setTextColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.black))
                    b.setBackgroundColor(
                        ContextCompat.getColor(
                            this@B2BMeetingScheduleActivity,
                            R.color.white
                        )
                    )
                }
            }
        } else {
            b.strokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@B2BMeetingScheduleActivity, R.color.green
                )
            )
            b.setTextColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.black))
            b.setBackgroundColor(
                ContextCompat.getColor(
                    this@B2BMeetingScheduleActivity,
                    R.color.green
                )
            )
        }
    }

    /**
     * Fetches the booking configuration for the event, target id and type, stores it in model, and
     * builds every list the screen depends on. Both success and handled errors end by clearing the
     * refresh indicator.
     */
    private fun getData(ID: Int, type: Int) {
        Log.e("redirectParams", " $dynamicParams")
        val eventId = prefs.getInt("event_id", 0)
        val token = prefs.getString("token", "")
        ApiInterface.createAuth(this, token!!).getB2bBooking(eventId, ID, type, dynamicParams)
            .enqueue(object : Callback<B2b> {
                override fun onResponse(
                    call: Call<B2b>,
                    response: Response<B2b>
                ) {
                    try {

                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                with(response.body()!!) {
                                    // The also block assigns the response to the model field and
                                    // then reads it back, so the net effect is model set to the
                                    // response body.
                                    model = this@B2BMeetingScheduleActivity.also {
                                        it.model = this
                                    }.model
                                    val message = model?.message
                                    if (model != null && message != null) {
                                        binding.tvMessage.text = message
                                        binding.tvMessage.visibility = VISIBLE
                                    } else {
                                        binding.tvMessage.text = ""
                                        binding.tvMessage.visibility = GONE
                                    }
                                    // Runs on every successful load, so a refresh also repeats the
                                    // delegate settings check.
                                    checkDelegateSettings()
                                    adapterForPerson = B2bPersonAdapter(
                                        ArrayList<Delegate?>(delegates ?: ArrayList()),
                                        this@B2BMeetingScheduleActivity
                                    )
                                    binding.recyclerView.adapter = adapterForPerson
                                    if (adapterForPerson.itemCount == 0) {
                                        binding.tvNoBadges.visibility = VISIBLE
                                        binding.recyclerView.visibility = GONE
                                    } else {
                                        binding.tvNoBadges.visibility = GONE
                                        binding.recyclerView.visibility = VISIBLE
                                    }
                                    // listDate holds display labels in the "EEEE, dd MMMM yyyy"
                                    // pattern, while dates holds the matching "yyyy-MM-dd" keys,
                                    // added in the same order.
                                    val listDate = ArrayList<String>()
                                    dates.clear()
                                    if ((model != null && model?.meeting_type == 20) || (model != null && model?.meeting_type == 30)) {
                                        // For meeting types 20 and 30 the dates are exactly the
                                        // keys of meeting_time, in the map's iteration order.
                                        model?.meeting_time?.forEach { (dateStr, _) ->
                                            val date = SimpleDateFormat(
                                                "yyyy-MM-dd", Locale.ENGLISH
                                            ).parse(dateStr)!!
                                            val formattedDate = SimpleDateFormat(
                                                "EEEE, dd MMMM yyyy", Locale.ENGLISH
                                            ).format(date)
                                            listDate.add(formattedDate)
                                            dates.add(dateStr)
                                        }
                                    } else {
                                        // Whole days between event start and end by integer
                                        // division: a start at 10:00 on one day and an end at
                                        // 18:00 two days later gives 2 days 8 hours, which becomes
                                        // 2.
                                        val days = (SimpleDateFormat(
                                            "yyyy-MM-dd HH:mm:ss",
                                            Locale.ENGLISH
                                        ).parse(event_end_date!!)!!.time - SimpleDateFormat(
                                            "yyyy-MM-dd HH:mm:ss",
                                            Locale.ENGLISH
                                        ).parse(event_start_date!!)!!.time) / (1000 * 60 * 60 * 24) % 365
                                        val calendar = Calendar.getInstance().also {
                                            it.time = SimpleDateFormat(
                                                "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH
                                            ).parse(event_start_date!!)!!
                                        }
                                        // The range is inclusive, so the example of 2 yields three
                                        // dates, including the start day and the end day.
                                        for (i in 0..days) {
                                            val formattedDate = SimpleDateFormat(
                                                "EEEE, dd MMMM yyyy", Locale.ENGLISH
                                            ).format(calendar.time)
                                            listDate.add(formattedDate)
                                            val undoFormattedDate = SimpleDateFormat(
                                                "yyyy-MM-dd", Locale.ENGLISH
                                            ).format(calendar.time)
                                            dates.add(undoFormattedDate)
                                            calendar.add(Calendar.DATE, 1)
                                        }
                                    }

                                    val spinnerArrayAdapter = ArrayAdapter<String?>(
                                        this@B2BMeetingScheduleActivity,
                                        android.R.layout.simple_spinner_item,
                                        listDate
                                    )
                                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                    // Assigning the adapter leads the listener from setDate to
                                    // select an entry, which builds slots and loads bookings.
                                    binding.SpinnerDate.adapter = spinnerArrayAdapter

                                    // For other meeting types the no-slot notice is shown unless
                                    // start_time, end_time and duration are all present.
                                    if (!((model != null && model?.meeting_type == 20) || (model != null && model?.meeting_type == 30))) {
                                        if (start_time != null && end_time != null && duration != null) binding.noSLot.visibility =
                                            android.view.View.GONE
                                        else binding.noSLot.visibility = android.view.View.VISIBLE
                                    }

                                    // Types 20 and 30 with no meeting_time hide the date spinner
                                    // and disable requests, since no date keys exist.
                                    if ((model != null && model?.meeting_type == 20) || (model != null && model?.meeting_type == 30)) {
                                        if (model?.meeting_time == null) {
                                            binding.noSLot.visibility = VISIBLE
                                            binding.SpinnerDate.visibility = GONE
                                            binding.btRequest.isEnabled = false
                                        }
                                    }

                                    // When the response has a venue list, "Others" is added to
                                    // that same list, so model.venue also gains it and setVenue
                                    // and the request handler see it; its id 0 is what postData
                                    // sends for a free-text venue.
                                    val venue = this.venue ?: ArrayList()
                                    if (venue_others != 20) venue.add(
                                        Venues(
                                            0,
                                            getString(R.string.others),
                                            null,
                                            null,
                                            null
                                        )
                                    )

                                    val venueAdapter =
                                        ArrayAdapter(
                                            this@B2BMeetingScheduleActivity,
                                            android.R.layout.simple_spinner_item,
                                            venue
                                        )
                                    venueAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                    binding.spinnerVenue.adapter = venueAdapter
                                }
                            }
                        } else {
                            val responseErrorBody = response.errorBody()
                            if (responseErrorBody != null) {
                                Global().errorMessage(
                                    response.code(),
                                    responseErrorBody.string(),
                                    this@B2BMeetingScheduleActivity
                                )
                            }
                        }
                    } catch (e: Exception) {
                        Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                        e.printStackTrace()
                    }
                    // Runs after both a handled success and a handled error, so the refresh
                    // indicator never stays on after a response.
                    binding.swipeToRefresh.isRefreshing = false
                }

                override fun onFailure(call: Call<B2b>, t: Throwable) {
                    binding.swipeToRefresh.isRefreshing = false
                    Global().errorMessage(t, this@B2BMeetingScheduleActivity)
                }
            })
    }

    /**
     * Grid child index of the highlighted slot button; -1 means none has been chosen yet.
     */
    var selectedTimeIndex: Int = -1

    /**
     * Disables requests until this date's bookings arrive; an unsuccessful response or a failed
     * call leaves the button disabled and the grid empty.
     */
    private fun getMeetingData(selectedDate: String) {
        binding.btRequest.isEnabled = false
        val eventId = prefs.getInt("event_id", 0)
        val token = prefs.getString("token", "")
        ApiInterface.createAuth(this, token!!)
            .getB2bbookedSlots(eventId, selectedDate, id, type, dynamicParams)
            .enqueue(object : Callback<Array<Booking>> {
                override fun onResponse(
                    call: Call<Array<Booking>>, response: Response<Array<Booking>>
                ) {
                    try {
                        if (response.isSuccessful) {
                            // A null body keeps the previous history, but the grid is still
                            // rebuilt from it.
                            response.body()?.let { history = ArrayList(it.toList()) }
                            binding.grid.removeAllViews()
                            generateTimeViews()
                            binding.btRequest.isEnabled = true
                        }
                    } catch (e: Exception) {
                        Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<Array<Booking>>, t: Throwable) {
                    Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()
                    t.printStackTrace()
                }
            })
    }


    /**
     * Sends the meeting request as multipart form parts, adding the attachment under
     * "attachment_file" with its file name when file is set. A body reply shows its "message"
     * value and closes the screen, while an error body goes to Global().errorMessage.
     */
    private fun postData(
        Exhibitor_id: Int,
        Venue: Int,
        venue_others: String?,
        team: Int,
        bookingdate: String,
        timeslot: String,
        message: String
    ) {
        binding.loader.root.visibility = VISIBLE
        val eventId = prefs.getInt("event_id", 0)
        // asRequestBody is called without a media type, so the part carries no content type of its
        // own.
        val requestFile: RequestBody? = file?.asRequestBody()
        val body: MultipartBody.Part? =
            if (file != null && file?.name != null) MultipartBody.Part.createFormData(
                "attachment_file",
                file?.name!!,
                requestFile!!
            )
            else null
        val token = prefs.getString("token", "")
        // A type of 30 sends the exhibitor id as the text "null"
        val exhibitorId: Int? = if (type != 30) Exhibitor_id else null
        ApiInterface.createAuth(this, token!!).requestMeeting(
            eventId,
            "$exhibitorId".toRequestBody(),
            "$Venue".toRequestBody(),
            venue_others?.toRequestBody(),
            "$team".toRequestBody(),
            bookingdate.toRequestBody(),
            timeslot.toRequestBody(),
            message.toRequestBody(),
            body
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>, response: Response<ResponseBody>
            ) {
                try {
                    binding.loader.root.visibility = GONE
                    when {
                        // The reply must be JSON with a "message" key; otherwise the exception is
                        // caught, shown as a toast, and the screen stays open.
                        response.body() != null -> Toast.makeText(
                            applicationContext,
                            JSONObject(response.body()!!.string()).getString("message"),
                            Toast.LENGTH_SHORT
                        ).show().also { finish() }
                        response.errorBody() != null -> Global().errorMessage(
                            response.code(), response.errorBody()!!.string(), applicationContext
                        )
                    }
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                        .show()
                    e.printStackTrace()
                }
                binding.swipeToRefresh.isRefreshing = false
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                binding.loader.root.visibility = GONE
                binding.swipeToRefresh.isRefreshing = false
                Global().errorMessage(t, this@B2BMeetingScheduleActivity)
            }
        })
    }

    /**
     * Adds nothing beyond the superclass's resume behavior.
     */
    override fun onResume() {
        super.onResume()
    }
}
