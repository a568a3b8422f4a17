/*
 * Shows the signed-in delegate's B2B meetings for the current event as a paged, sortable table,
 * loaded from the server and filtered by direction, meeting status and event date. onCreate wires
 * the views and filter listeners, and onResume fetches page 1, so the table reloads each time the
 * screen comes back to the foreground. Every filter change goes through reset, which recomputes
 * from and meetingStatus, rewinds pageNo to 0 and calls getData(1). getData moves pageNo, sends
 * the request and passes a successful body to setData, which rebuilds the header row and one row
 * per meeting. pageNo, sortIndex, sortOrder, selectedChips, meetingStatus and from are the state
 * every request reads.
 */
package com.gardera.nevendo

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.gardera.nevendo.databinding.ActivityB2bSummaryBinding
import com.gardera.nevendo.model.B2bSummary
import com.gardera.nevendo.model.B2bSummaryModel
import com.gardera.nevendo.model.Delegate
import com.google.android.material.chip.Chip
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class B2bSummaryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityB2bSummaryBinding
    private var pref: SharedPreferences? = null
    /**
     * Defaults to 0 when absent; tableRows compares it with from.delegate_id to tell which side of
     * a meeting the user is on.
     */
    private var userId: Int? = null
    /**
     * Permission tokens split from the comma-separated category_settings preference; they decide
     * whether the FAB is shown and whether its click does anything.
     */
    var myPermissions: Array<String>? = null
    /**
     * Page shown last, counted from 1. It is set to 0 before getData(1) so that the first request
     * asks for page 1, and it is rolled back when a request fails.
     */
    private var pageNo: Int = 0
    /**
     * Stays null until a checkbox changes, so the first load sends no direction filter.
     */
    private var from: Int? = null

    // Opens the meeting scheduler for the delegate picked from the delegate list
    private val getResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // A missing intent, missing extras or a "model" extra that is not a Delegate ends
                // here without opening anything.
                val data = result.data
                if (data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        val delegate = extras.getSerializable("model") as? Delegate
                        if (delegate != null) {
                            val intent =
                                Intent(this, B2BMeetingScheduleActivity::class.java)
                            // The scheduler receives the picked delegate's id as "_id", together
                            // with the fixed type 30.
                            intent.putExtra("_id", delegate.delegate_id)
                            intent.putExtra("type", 30)
                            startActivity(intent)
                        }
                    }
                }
            }
        }

    /**
     * Runs after onCreate on first start and again on return from the accept, delegate-list and
     * scheduler screens, so the table always reflects the latest server data with the current
     * filters and sort.
     */
    override fun onResume() {
        super.onResume()
        // Rewinding to 0 makes getData(1) request page 1, whatever page was shown before.
        pageNo = 0
        getData(1)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityB2bSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val title = intent.getStringExtra("_title")
        binding.apply {
            appBar.tvToolbarTitle.text = title ?: "My Meetings"
            appBar.ivleftIcon.setOnClickListener {
                finish()
            }

        }


        pref = getSharedPreferences("com.gardera.nevendo", 0)
        userId = pref?.getInt("user_id", 0)

        // A missing setting gives an empty string, which split turns into a one-element array
        // holding an empty string, so neither permission matches.
        myPermissions = pref?.getString("category_settings", "")
        ?.split(",")
        ?.toTypedArray() ?: arrayOf()

        binding.apply {


            // When ST.getBG("btn") yields a value, it is applied to the FAB, both paging buttons
            // and both direction checkboxes.
            ST.getBG("btn")?.let {

                fab.backgroundTintList = ColorStateList.valueOf(ST.parseColor(it))
                btNext.setBackgroundColor(ST.parseColor(it))
                btPrev.setBackgroundColor(ST.parseColor(it))
                cbIncoming.buttonTintList = ColorStateList.valueOf(ST.parseColor(it))
                cbOutgoing.buttonTintList = ColorStateList.valueOf(ST.parseColor(it))

            }

        }

        // The FAB is shown only when both allow_b2b_create and allow_b2b are present.
        myPermissions?.let { permissions ->
            if (permissions.contains("allow_b2b_create") &&
                permissions.contains("allow_b2b")
            ) {
                binding.fab.visibility = View.VISIBLE
            } else {
                binding.fab.visibility = View.GONE
            }
        }


            binding.fab.setOnClickListener {
                // The click checks only allow_b2b, so it works whenever the FAB is visible.
                val permissions = myPermissions ?: return@setOnClickListener
                if (permissions.contains("allow_b2b")) {
                    val intent = Intent(this, DelegatesListActivity::class.java)
                    intent.putExtra("fromFab", "b2b")
                    intent.putExtra("from_page ", "b2b")
                    // If reading the delegates functionality throws, the outer catch skips the
                    // launch. A missing or malformed "data" key only drops the _data extra, and
                    // the list still opens.
                    try {
                        val jsonObject =
                            DBHelper(this).getEventFunctionalitiesJson("delegates")
                        if (jsonObject != null) {
                            try {
                                intent.putExtra(
                                    "_data",
                                    jsonObject.getJSONObject("data").toString()
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // The chosen delegate comes back through getResult, which opens the
                        // scheduler.
                        getResult.launch(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else
                    Toast.makeText(this, "Appointments not available", Toast.LENGTH_SHORT).show()
            }


            // Order matters: reset maps position i in this list to checkStatusList[i], so pending
            // is 10, confirmed is 30 and rejected is 40.
            checkedList.addAll(
                arrayListOf(
                    binding.legends.cbPending,
                    binding.legends.cbConfirmed,
                    binding.legends.cbRejected
                )
            )

            generateDateChips()

            // The loader stays up until the request started by onResume finishes.
            binding.loader.root.visibility = View.VISIBLE


            // Both buttons move relative to pageNo; setData disables them at the first and last
            // page.
            binding.btNext.setOnClickListener {
                getData(1)
            }

            binding.btPrev.setOnClickListener {
                getData(-1)

            }

            // All five checkboxes share one listener, and every path through it either calls reset
            // or re-checks another box.
            arrayOf<AppCompatCheckBox>(
                binding.cbIncoming,
                binding.cbOutgoing,
                binding.legends.cbConfirmed,
                binding.legends.cbPending,
                binding.legends.cbRejected
            )
                .forEach { cb ->
                    cb.setOnCheckedChangeListener { buttonView, isChecked ->
                        // At least one of incoming / outgoing always stays checked
                        if (!isChecked) {
                            // Checking the other box fires that box's own listener, which runs
                            // reset, so returning here avoids a second request. For example,
                            // unchecking incoming while outgoing is off switches to outgoing only
                            // (from = 10).
                            if (buttonView == binding.cbIncoming && !binding.cbOutgoing.isChecked) {
                                binding.cbOutgoing.isChecked = true
                                return@setOnCheckedChangeListener
                            }

                            if (buttonView == binding.cbOutgoing && !binding.cbIncoming.isChecked) {
                                binding.cbIncoming.isChecked = true
                                return@setOnCheckedChangeListener
                            }


                        }
                        reset()
                    }
                }



        }

    /**
     * Raw date strings from EVENTDATES for the chips currently selected, sent as the dates filter
     * in each request.
     */
    private var selectedChips = arrayListOf<String>()

    /**
     * Filled in onCreate with the three status boxes, in the order that matches checkStatusList.
     */
    private var checkedList = arrayListOf<AppCompatCheckBox>()

    /**
     * Recomputes the direction and status filters from the checkboxes, then reloads from page 1.
     */
    private fun reset() {
        // 10 = outgoing only, 20 = incoming only, null = both
        val from = if (binding.cbOutgoing.isChecked && binding.cbIncoming.isChecked)
            null
        else if (binding.cbOutgoing.isChecked) {
            10
        } else if (binding.cbIncoming.isChecked) {
            20
        } else {
            null
        }

        this.from = from



        // No status box checked and all three checked both leave meetingStatus empty, so the
        // request carries no status filter.
        if (!binding.legends.cbConfirmed.isChecked && !binding.legends.cbPending.isChecked &&
            !binding.legends.cbRejected.isChecked
        ) {
            meetingStatus.clear()

            pageNo = 0
            getData(1)
            return
        }

        if (binding.legends.cbConfirmed.isChecked && binding.legends.cbPending.isChecked &&
            binding.legends.cbRejected.isChecked
            ) {
            meetingStatus.clear()

            pageNo = 0
            getData(1)
            return
        }

        meetingStatus.clear()

        // Example: with only confirmed and rejected checked, meetingStatus becomes [30, 40].
        for ((i,box) in checkedList.withIndex()) {
            if (box.isChecked)
                meetingStatus.add(checkStatusList[i])

        }


        pageNo = 0

        getData(1)
    }

    /**
     * Builds one toggle chip per event date from the EVENTDATES preference, in stored order.
     */
    private fun generateDateChips() {
        val dates =
            getSharedPreferences("com.gardera.nevendo", 0).getString("EVENTDATES", "")

        // Empty entries are dropped, so trailing or doubled commas produce no chip.
        val d = dates?.split(",")
            ?.filter { it.isNotEmpty() }
            ?.toTypedArray()

        d?.forEachIndexed { i, date ->
                val chip = Chip(this)
                chip.text = GlobalStuffs().dateString2Tab(date)
                // The chip id is the date's position in the split list.
                chip.id = i
                chip.setTextColor(ContextCompat.getColorStateList(this, R.color.black))
                chip.setChipBackgroundColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this,
                            R.color.lightGray
                        )
                    )
                )
                chip.setOnClickListener {


                    // Clicking toggles the date in selectedChips and switches the chip between its
                    // grey and selected look.
                    if (selectedChips.contains(date)) {
                        selectedChips.remove(date)
                        chip.setTextColor(ContextCompat.getColorStateList(this, R.color.black))
                        chip.setChipBackgroundColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    this,
                                    R.color.lightGray
                                )
                            )
                        )
                    } else {
                        selectedChips.add(date)
                        // The selected colours are applied only when the theme JSON has
                        // app_theme_data; otherwise the chip keeps its grey look even though its
                        // date is selected.
                        if (!ST.AppTheme!!.isNull("app_theme_data")) {
                            chip.setTextColor(ContextCompat.getColorStateList(this, R.color.white))

                            chip.setChipBackgroundColor(
                                ColorStateList.valueOf(
                                    ST.parseColor(
                                        ST.AppTheme!!.getJSONObject("app_theme_data")
                                            .getString("card_header_bg")
                                    )
                                )
                            )

                        }

                    }

                    // Every toggle refetches page 1 with the new date set.
                    reset()
                }

                binding.chipGrp.addView(chip)
            }
        }

    /**
     * The order of these titles fixes the column indexes 0 to 4 that sortIndex, colCenter and
     * header's sortable check all refer to.
     */
    private val headerTitles = arrayListOf(
        "Time",
        "Contact",
        "Company",
        "Venue",
        "Status"
    )

    /**
     * p is the page step: 1 for next or a fresh load after pageNo is reset to 0, and -1 for
     * previous.
     */
    private fun getData(p: Int) {
        binding.loader.root.visibility = View.VISIBLE
        Log.e("getData", "${meetingStatus} ${from}")
        val eventId = pref?.getInt("event_id", 0)
        // pageNo moves before the response arrives and is moved back by p if the request fails.
        pageNo += p

        var sortkey: String? = null

        // Only the sortable columns map to a key. Example: sortIndex 2 sends "company"; any other
        // index leaves sortkey null.
        when (sortIndex) {
            0 -> {
                sortkey = "time"
            }
            2 -> {
                sortkey = "company"
            }
            4 ->{
                sortkey = "status"
            }
        }


        val reqData = arrayListOf<Any?>(
            eventId,
            pageNo,
            if (sortOrder) 20 else 10,
            sortkey,
            selectedChips
        )

        val token = pref?.getString("token", "")

        val apiInterface = ApiInterface.createAuth(this, token!!)
        // order is 10 when sortOrder is false and 20 otherwise. The initial state (sortIndex 0,
        // sortOrder true) therefore sends "time" with 20.
        apiInterface.getB2bSummary(
            id = eventId!!,
            page = pageNo,
            order = if (sortOrder == false) 10 else 20,
            sort = sortkey,
            dates = selectedChips,
            meeting_status = meetingStatus,
            from = from
        ).enqueue(object : Callback<B2bSummaryModel> {
            override fun onResponse(
                call: Call<B2bSummaryModel>,
                response: Response<B2bSummaryModel>
            ) {
                try {
                    // A non-success status and a successful response with an empty body both take
                    // the else branch and roll pageNo back.
                    if (response.isSuccessful && response.body() != null) {
                        val body = response.body()
                        if (body != null) {
                            setData(body)
                        }
                    } else {
                        // The rollback keeps pageNo equal to the page still on screen, so the next
                        // click steps from the right place.
                        pageNo -= p
                    }


                } catch (e: Exception) {
                    // Exceptions thrown while rendering in setData are shown as a toast; pageNo is
                    // not rolled back in this path.
                    Toast.makeText(
                        applicationContext,
                        e.localizedMessage,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    e.printStackTrace()
                }

                // The loader is hidden on every response path, whether rendering succeeded or
                // failed.
                binding.loader.root.visibility = View.GONE

            }

            override fun onFailure(call: Call<B2bSummaryModel>, t: Throwable) {
                t.printStackTrace()

                // Rolls back the optimistic page move made before the request.
                pageNo -= p

                binding.loader.root.visibility = View.GONE
            }
        })

    }


    /**
     * Clears and rebuilds the whole table, including the header, so the sort arrows are recreated
     * from the current sortIndex and sortOrder.
     */
    private fun setData(models: B2bSummaryModel) {
        binding.tableLayoutForB2b.removeAllViews()
        val headerRow = TableRow(this)


        ST.getBG("btn")?.let {
            headerRow.setBackgroundColor(ST.parseColor(it))
        }


        headerTitles.forEachIndexed { index, it ->
            headerRow.addView(header(it, index))
        }




        binding.tableLayoutForB2b.addView(headerRow)

        binding.pageNo.text = "Page: ${models.current_page}/${models.last_page}"
        // The server's current_page replaces the local counter, with 1 used when it is null.
        pageNo = models.current_page ?: 1
        // Previous is disabled on page 1, and next is disabled when current_page equals last_page.
        binding.btPrev.isEnabled = pageNo != 1
        binding.btNext.isEnabled = models.last_page != models.current_page
        for (summary in models.data) {
            val tableRows = tableRows(summary)
            binding.tableLayoutForB2b.addView(tableRows)

        }


    }

    /**
     * Builds one header cell; the sortable columns 0, 2 and 4 also get an arrow and a click
     * handler that changes the sort.
     */
    private fun header(title: String, index: Int): LinearLayout {
        val layout = LinearLayout(this)
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.orientation = LinearLayout.HORIZONTAL

        val header = AppCompatTextView(this)
        val lp =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1F)

        header.layoutParams = lp

        header.text = title
        header.setPadding(20, 20, 20, 20)


        // Cells whose index is in colCenter have their text centred; header and rowItem use the
        // same rule.
        if (colCenter.contains(index)) header.gravity = Gravity.CENTER
        layout.setBackgroundResource(R.drawable.border)
        layout.addView(header)

        // Only these columns are sortable
        if (index == 0 || index == 2 || index == 4) {
            val arrow = AppCompatImageView(this)
                arrow.setImageResource(b2b.getArrowImage(index == sortIndex, sortOrder))
                arrow.tag = "arrow"
                header.setOnClickListener {

                    // oldIndex becomes -1 when the same column is clicked again, meaning that no
                    // other arrow needs resetting.
                    var oldIndex = sortIndex
                    if (index == sortIndex) {
                        sortOrder = !sortOrder
                        oldIndex = -1
                    } else {
                        sortIndex = index
                        // A newly chosen column always starts with sortOrder false, which getData
                        // sends as order 10.
                        sortOrder = false
                    }


                    // The clicked arrow updates at once; the whole header is rebuilt anyway when
                    // the response arrives.
                    arrow.setImageResource(b2b.getArrowImage(true, sortOrder))


                    // The header row is child 0 because setData adds it before any meeting row.
                    if (oldIndex != -1) {
                        (binding.tableLayoutForB2b.getChildAt(0) as TableRow)
                            .getChildAt(oldIndex)
                            .findViewWithTag<AppCompatImageView>("arrow")?.setImageResource(
                                b2b.getArrowImage(false, sortOrder)
                            )
                    }


                // A sort change always restarts at page 1.
                pageNo = 0
                getData(1)
            }

            layout.addView(arrow)
        }




        header.setTextColor(ContextCompat.getColor(this, R.color.white))
        return layout
    }

    private val colCenter = arrayListOf(0, 1, 2, 5)

    /**
     * Builds a body cell with the same layout as a header cell, plus black text and a minimum
     * height of 100.
     */
    private fun rowItem(title: String, index: Int): LinearLayout {
        val layout = LinearLayout(this)
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.orientation = LinearLayout.HORIZONTAL

        val header = AppCompatTextView(this)
        val lp =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT, 1F)
        header.layoutParams = lp
        header.text = title
        header.setPadding(20, 20, 20, 20)
        header.setTextColor(ContextCompat.getColor(this, R.color.black))

        if (colCenter.contains(index)) header.gravity = Gravity.CENTER
        layout.setBackgroundResource(R.drawable.border)
        layout.minimumHeight = 100
        layout.addView(header)

        header.setTextColor(ContextCompat.getColor(this, R.color.black))
        return layout
    }

    private val b2b = B2B()

    /**
     * Index of the sorted column, matching the headerTitles positions.
     */
    private var sortIndex = 0
    /**
     * Sort direction: true is sent as order 20 and false as order 10.
     */
    private var sortOrder = true
    /**
     * Status codes matched by position to checkedList.
     */
    private val checkStatusList = arrayListOf(10, 30, 40)

    /**
     * Builds one table row for a meeting, with cells in headerTitles order, a status-based
     * background and a tap action.
     */
    private fun tableRows(item: B2bSummary): TableRow {
        val row = TableRow(this)

        // When the user sent the request, the contact shown is delegates; otherwise it is from.
        val isValidOneToOne = item.from?.delegate_id == userId

        // Show the other party of the meeting
        val contact = if (isValidOneToOne) item.delegates else item.from

        // Only status 40 can be a web update, and only when the sender is the one who last updated
        // the meeting.
        val isWebUpdate = if (item.meeting_status == 40) {
            item.from?.delegate_id == item.updated_by
        } else {
            false
        }

        // Example: venue_name null, venue_others "Hall B" and table "3" give "Hall B - 3". The
        // time cell keeps only the text of booking_date before its first space, followed by
        // booking_time.
        val rowContent = arrayListOf<String?>(
            "${
                item.booking_date
                    ?.split(" ")?.get(0)
            } ${item.booking_time}",
            contact?.delegate_badge_name,
            item.exhibitors?.company_name ?: contact?.delegate_company,
            "${item.venues?.venue_name ?: item.venue_others}${if (item.table != null) " - ${item.table}" else ""}",
            b2b.getMeetingStatus(
                item.meeting_status,
                isWebUpdate
            )
        )


        // The row background comes from the meeting status alone.
        row.setBackgroundResource(b2b.getMeetingColor(item.meeting_status, null))
        row.minimumHeight = 100

        for ((index, i) in rowContent.withIndex()) {
            // Null values in rowContent appear as empty cells.
            row.addView(rowItem(i ?: "", index))
            // Tapping the row opens the accept screen. Without book_meeting_id, that screen opens
            // with no "id" extra.
            row.setOnClickListener {

                val intent = Intent(applicationContext, B2BAcceptActivity::class.java)
                val bookingId = item.book_meeting_id
                if (bookingId != null) {
                    intent.putExtra("id", bookingId)
                }
                startActivity(intent)
            }
        }

        return row
    }

    /**
     * Status codes sent as meeting_status; reset fills this list, and it is empty when no status
     * filter applies.
     */
    private var meetingStatus = ArrayList<Int>()

}
