/*
 * Shows a paged, searchable list of scan results for one item, whose id, type and slug arrive as
 * intent extras, and loads either contestant schedules or session logins depending on classType.
 * onCreate wires up the adapter, the search button, pull-to-refresh and an end-of-list scroll
 * listener, then calls getData for the first page. getData hands off to one of two loaders; each
 * one advances pageNo, tags its call with a new requestId and appends the results to the list the
 * adapter shares. resetData clears that list and pageNo before reloading, and isLoading and
 * isLastPage stop the scroll listener from requesting a page twice or past the end. In contestant
 * mode, tapping a row opens a dialog whose update button sends attendance and remarks through
 * updateData, which reloads from the first page once the server returns a body.
 */
package com.gardera.nevendo.scan

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.ApiInterface
import com.gardera.nevendo.Global
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.ST
import com.gardera.nevendo.adapter.ContestantAdapter
import com.gardera.nevendo.adapter.ScanReportAdapter
import com.gardera.nevendo.databinding.ActivityScanReportBinding
import com.gardera.nevendo.databinding.DialogAttendanceMarkBinding
import com.gardera.nevendo.model.ContestantProgramSchedules
import com.gardera.nevendo.model.ContestantProgramSchedulesModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScanReportActivity : AppCompatActivity() {
    private lateinit var binding: ActivityScanReportBinding

    var adapter: ScanReportAdapter? = null
    private var contestantAdapter: ContestantAdapter? = null
    private var sessionLoginAdaptor: SessionLoginAdaptor? = null

    var list: ArrayList<String> = ArrayList()
    /**
     * The adapter is built on this same list object, so an addAll or clear here followed by
     * notifyDataSetChanged is how rows change; reassigning the field would detach the adapter.
     */
    private var contestants: ArrayList<ContestantProgramSchedules> =
        arrayListOf()
    private var sessionLogins: ArrayList<SessionLogin> =
        arrayListOf()
    /**
     * Set when the server's current_page equals its last_page, for example 3 and 3; while true,
     * the scroll listener stops asking for pages.
     */
    private var isLastPage = false
    /**
     * True from the start of a page request until its response is handled, so scroll events during
     * a load do not start a second request.
     */
    private var isLoading = false
    /**
     * Each page request takes the next value; callbacks whose value no longer matches drop their
     * result, so responses from before a reset cannot append to the cleared list.
     */
    private var requestId = 0
    /**
     * Captured only when the search button is pressed, so every later page reuses that query even
     * if the text field has been edited since.
     */
    private var oldSearch = ""
    private var classType = 10  //10 program 20:contestant

    private var type: Int? = null
    private var id: Int? = null
    private var slug: String? = null

    /**
     * Holds the most recently opened attendance dialog so updateData can close it after a
     * successful update; each row tap replaces it.
     */
    private var dialog1: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ST.getBG("bodyBG")?.let { binding.root.setBackgroundColor(ST.parseColor(it)) }

        binding.appBar.imageView7.visibility = View.GONE
        binding.appBar.tvToolbarTitle.text = "Scan Report"
        binding.appBar.ivleftIcon.setOnClickListener {
            finish()
        }
        // Missing extras fall back to 0 for type and id, and to null for slug; all three are
        // passed to the scan and update requests.
        type = intent.getIntExtra("type", 0)
        id = intent.getIntExtra("_id", 0)
        slug = intent.getStringExtra("slug")

        binding.btSearch.setOnClickListener {
            // Takes the query first, then restarts paging so page 1 is fetched with the new
            // filter.
            oldSearch = binding.etSearch.text.toString()
            resetData()
        }

        if (classType == 20) {
            contestantAdapter = ContestantAdapter(contestants, this) { it1 ->
                val dialogBuilder = MaterialAlertDialogBuilder(this)
                val inflater = LayoutInflater.from(this)
                val dialogView = DialogAttendanceMarkBinding.inflate(inflater, null, false)
                dialogBuilder.setView(dialogView.root)
                dialogBuilder.setCancelable(true)
                dialogView.tvHead.text = it1.contestant_program_schedules_chest_no
                // listOfNotNull drops absent badge fields; with both null the name view is hidden
                // instead of showing an empty line.
                val names = listOfNotNull(
                    it1.delegate?.delegate_badge_name,
                    it1.delegate?.delegate_badge_id
                )
                if (names.isNotEmpty()) {
                    dialogView.tvName.text = names.joinToString("\n")
                    dialogView.tvName.visibility = View.VISIBLE
                } else dialogView.tvName.visibility = View.GONE
                // Only an attendance value of exactly 1 shows as checked; any other value,
                // including null, shows unchecked.
                dialogView.checkbox.isChecked = it1.attendance == 1
                dialogView.etRemarks.setText(it1.remark_note ?: "")

                // Theme colours apply only when a "btn" colour is configured; the text colour sits
                // inside that block, so "btnText" alone has no effect.
                ST.getBG("btn")?.let {
                    dialogView.tvHead.setBackgroundColor(ST.parseColor(it))
                    dialogView.checkbox.buttonTintList =
                        ColorStateList.valueOf(ST.parseColor(it))
                    ST.getBG("btnText")?.let {
                        dialogView.tvHead.setTextColor(ST.parseColor(it))
                    }
                }

                dialog1 = dialogBuilder.create()
                dialogView.btUpdate.setOnClickListener {
                    // The loader is shown before the request; updateData hides it in its response,
                    // exception and failure paths.
                    binding.loader.root.visibility = View.VISIBLE
                    // Sends the checkbox state as 1 or 0 along with the remarks text for this
                    // row's schedule id.
                    updateData(it1.contestant_program_schedules_id,
                        if (dialogView.checkbox.isChecked) 1 else 0,
                        dialogView.etRemarks.text.toString())
                }
                dialog1?.show()
            }
            binding.recyclerView.adapter = contestantAdapter
        } else {
            sessionLoginAdaptor = SessionLoginAdaptor(sessionLogins, this)
            binding.recyclerView.adapter = sessionLoginAdaptor
        }

        binding.swipeRefresh.isRefreshing = false
        binding.swipeRefresh.setOnRefreshListener {
            // The pull spinner is cleared at once; getProgramData sets it again while its request
            // is running.
            binding.swipeRefresh.isRefreshing = false
            resetData()
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Checking both flags first means a scroll during a load or after the last page
                // does nothing.
                if (!isLoading && !isLastPage) {
                    val linearLayoutManager: LinearLayoutManager =
                        binding.recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount: Int = linearLayoutManager.childCount
                    val totalItemCount: Int = linearLayoutManager.itemCount
                    val firstVisibleItemPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
                    // Loads the next page once the last visible row reaches the end, e.g. 5
                    // visible rows starting at position 15 with 20 items gives 20 >= 20; a
                    // negative first position means no row is laid out yet.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                        && firstVisibleItemPosition >= 0
                    ) getData()
                }
            }
        })
        // Starts the first load; pageNo is 0 here, so the loader requests page 1.
        getData()
    }

    private fun getData() {
        Log.e("scan ", "id:$id,type:$type ")
        // Routes to the loader that matches the adapter installed in onCreate, so each loader
        // fills the list that is actually displayed.
        if (classType == 20) {
            getContestantData()
        } else {
            getProgramData()
        }
    }

    private fun updateData(_id: Int, attendance: Int, remarks: String) {
        val sharedPreferences =
            applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        // Event id and token come from shared preferences, with defaults of 0 and an empty string;
        // the token is required to build the authenticated client.
        val eventId = sharedPreferences.getInt("event_id", 0)
        val token = sharedPreferences.getString(GlobalStuffs.PREFTOKEN, "")
        val ai = ApiInterface.createAuth(this, token!!)
        ai.updateContestantAttendance(eventId, id ?: 0, _id, remarks, attendance, type, slug)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>, response: Response<ResponseBody?>
                ) {
                    try {
                        //if success
                        response.body()?.let {
                            // When a body comes back, its text and status code go to the shared
                            // message helper, then the dialog closes and resetData reloads from
                            // page 1 so the edited row shows its new values.
                            Global().errorMessage(response.code(), it.string(), this@ScanReportActivity)
                            dialog1?.cancel()
                            resetData()
                        } ?: run {
                            //if error
                            response.errorBody()?.let {
                                // Without a body the error body is reported instead; the dialog
                                // stays open so the user can retry.
                                Global().errorMessage(response.code(), it.string(), this@ScanReportActivity)
                            }
                        }
                        binding.loader.root.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(applicationContext, e.localizedMessage ?: "Error", Toast.LENGTH_SHORT).show()
                        binding.loader.root.visibility = View.GONE
                    }
                }
                // Transport failures leave the dialog open and only hide the loader and report the
                // throwable.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    t.printStackTrace()
                    binding.loader.root.visibility = View.GONE
                    Global().errorMessage(t, this@ScanReportActivity)
                }
            })
    }

    private fun getContestantData() {
        isLoading = true
        // The page number goes up before the call, so the first request after a reset is page 1;
        // failure paths undo this.
        pageNo++
        val reqId = ++requestId
        val sharedPreferences =
            applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        val eventId = sharedPreferences.getInt("event_id", 0)
        val token = sharedPreferences.getString(GlobalStuffs.PREFTOKEN, "")
        val ai = ApiInterface.createAuth(this, token!!)
        ai.getContestantScanResults(eventId, id ?: 0, type, slug, pageNo, oldSearch)
            .enqueue(object : Callback<ContestantProgramSchedulesModel?> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onResponse(
                    call: Call<ContestantProgramSchedulesModel?>,
                    response: Response<ContestantProgramSchedulesModel?>
                ) {
                    // A stale response is ignored, e.g. reqId 2 arriving after a reset has made
                    // requestId 3.
                    if (reqId != requestId) return
                    try {
                        // A body appends its rows and updates the last-page flag both here and in
                        // the adapter.
                        response.body()?.let {
                            //main response
                            isLastPage = it.current_page == it.last_page
                            contestantAdapter?.setIsLastPage(isLastPage)
                            contestants.addAll(it.data)
                        } ?: run {
                            //error response
                            response.errorBody()?.let {
                                // Rolling the page back means the next scroll retries the same
                                // page instead of skipping it.
                                pageNo--
                                Global().errorMessage(response.code(), it.string(), this@ScanReportActivity)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        pageNo--
                        Toast.makeText(applicationContext, e.localizedMessage ?: "Error", Toast.LENGTH_SHORT).show()
                    }
                    // Cleared on every non-stale path, so the scroll listener can trigger again
                    // after an error.
                    isLoading = false
                    contestantAdapter?.notifyDataSetChanged()
                }
                @SuppressLint("NotifyDataSetChanged")
                override fun onFailure(call: Call<ContestantProgramSchedulesModel?>, t: Throwable) {
                    // Failures are ignored when stale, just as responses are; otherwise the page
                    // is rolled back and the adapter is told it is on the last page.
                    if (reqId != requestId) return
                    t.printStackTrace()
                    pageNo--
                    isLoading = false
                    contestantAdapter?.setIsLastPage(true)
                    contestantAdapter?.notifyDataSetChanged()
                    Global().errorMessage(t, this@ScanReportActivity)
                }
            })
    }

    private fun getProgramData() {
        isLoading = true
        pageNo++
        val reqId = ++requestId
        val sharedPreferences =
            applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        val eventId = sharedPreferences.getInt("event_id", 0)
        // The spinner stays on for the whole program request; a stale response returns before
        // clearing it, leaving that to the newer request's handler.
        binding.swipeRefresh.isRefreshing = true
        val token = sharedPreferences.getString(GlobalStuffs.PREFTOKEN, "")
        val ai = ApiInterface.createAuth(this, token!!)
        ai.getProgramScanResults(eventId, id ?: 0, pageNo, oldSearch, slug)
            .enqueue(object : Callback<SessionLoginModel?> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onResponse(
                    call: Call<SessionLoginModel?>, response: Response<SessionLoginModel?>
                ) {
                    if (reqId != requestId) return
                    binding.swipeRefresh.isRefreshing = false
                    try {
                        response.body()?.let {
                            // Same paging rule as the contestant loader: a matching current and
                            // last page ends further loading.
                            isLastPage = it.current_page == it.last_page
                            sessionLoginAdaptor?.setIsLastPage(isLastPage)
                            sessionLogins.addAll(it.data)
                        } ?: run {
                            //error response
                            response.errorBody()?.let {
                                pageNo--
                                Global().errorMessage(response.code(), it.string(), this@ScanReportActivity)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A parse or adapter exception rolls the page back just like an error
                        // body, so the page can be requested again.
                        pageNo--
                        Toast.makeText(applicationContext, e.localizedMessage ?: "Error", Toast.LENGTH_SHORT).show()
                    }
                    isLoading = false
                    sessionLoginAdaptor?.notifyDataSetChanged()
                }
                @SuppressLint("NotifyDataSetChanged")
                override fun onFailure(call: Call<SessionLoginModel?>, t: Throwable) {
                    if (reqId != requestId) return
                    t.printStackTrace()
                    pageNo--
                    isLoading = false
                    sessionLoginAdaptor?.setIsLastPage(true)
                    sessionLoginAdaptor?.notifyDataSetChanged()
                    Global().errorMessage(t, this@ScanReportActivity)
                    binding.swipeRefresh.isRefreshing = false
                }
            })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetData() {
        // Resetting to 0 makes the following getData ask for page 1 again.
        pageNo = 0
        if (classType == 20) {
            contestants.clear()
            contestantAdapter?.setIsLastPage(false)
            contestantAdapter?.notifyDataSetChanged()
        } else {
            sessionLogins.clear()
            sessionLoginAdaptor?.setIsLastPage(false)
            sessionLoginAdaptor?.notifyDataSetChanged()
        }
        // The new request bumps requestId, so any response still pending from before the reset is
        // discarded.
        getData()
    }

    /**
     * Holds the last page number requested; zero means nothing has loaded since the last reset.
     */
    private var pageNo = 0
}
