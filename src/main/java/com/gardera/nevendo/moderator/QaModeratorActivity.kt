/*
 * Shows a moderator's paged list of audience questions for one session, loaded from the server,
 * and lets the moderator show or hide single questions, unhide all of them, or advance to the next
 * question. onCreate reads the session id from the intent and wires swipe-refresh, the scroll
 * listener and the buttons to getData, changeStatus and displayNextQuestion. Each of those sends
 * an authenticated Retrofit call and applies the reply to the one list that backs the adapter. The
 * scroll listener and getData share the paging state in pageNo, isLoading and isLastPage, and a
 * one-minute timer clears isLastPage after the end is reached so scrolling can fetch again.
 */
package com.gardera.nevendo.moderator

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.ApiInterface
import com.gardera.nevendo.Global
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.ST
import com.gardera.nevendo.SessionSettingsActivity
import com.gardera.nevendo.adapter.QaModeratorAdapter
import com.gardera.nevendo.databinding.ActivityQaModeratorBinding
import com.gardera.nevendo.model.QAModeratorModel
import com.gardera.nevendo.model.QaModeratorItem
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QaModeratorActivity : AppCompatActivity() {

    private lateinit var binding: ActivityQaModeratorBinding
    /**
     * Session id taken from the intent extra "_id", or 0 when it is absent; every load is skipped
     * while it is 0.
     */
    var id: Int? = null
    var isLastPage = false
    var isLoading = false
    /**
     * Pages fetched since the last reset: getData increments it before a request and decrements it
     * on failure, so a value of 1 on reply means a first page and the list is cleared.
     */
    var pageNo = 0
    private lateinit var adapter: QaModeratorAdapter
    var list: ArrayList<QaModeratorItem> = ArrayList()
    /**
     * 60,000 ms, used as both the total time and the tick interval, so the timer reaches onFinish
     * once after a minute.
     */
    var timerVal = 1000L * 60L
    var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQaModeratorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.swipeRefresh.isRefreshing = true
        id = intent.getIntExtra("_id", 0)
        val programName: String? = intent.getStringExtra("_pgmName")

        val bodyBG = ST.getBG("bodyBG")
        bodyBG?.let { binding.swipeRefresh.setBackgroundColor(ST.parseColor(it)) }

        programName?.let { binding.tvSessionName.text = it }
        binding.appBar.imageView7.visibility = View.GONE
        binding.appBar.tvToolbarTitle.text = "Session Q&A Details"
        binding.appBar.ivleftIcon.setOnClickListener {
            this.finish()
        }
        binding.btUnHide.setOnClickListener {
            id?.let {
                if (it != 0) {
                    binding.swipeRefresh.isRefreshing = true
                    // Resetting to 0 makes getData's increment yield 1, so the reply replaces the
                    // list instead of appending.
                    pageNo = 0
                    getData(true, null)
                }
            }
        }
        binding.btSettings.setOnClickListener {
            val i = Intent(this, SessionSettingsActivity::class.java)
            i.putExtra("_id", id as Serializable?)
            startActivity(i)
        }
        // Initial load with no cursor, so the server returns the first page.
        id?.let { if (it != 0) getData(false, null) }
        binding.btShowNext.setOnClickListener {
            displayNextQuestion()
        }
        binding.rvQA.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Stops overlapping requests and stops fetching past the end until the timer
                // clears isLastPage.
                if (isLoading || isLastPage) return
                val layoutManager = binding.rvQA.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // With 10 children shown, first visible position 40 and 50 items, 10 + 40 >= 50
                // and a page is loaded; the second check rules out the -1 that an empty layout
                // returns.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                    // The id of the last loaded question is sent as the cursor for the next page,
                    // or 0 when the list is empty.
                    val lastQuestionID: Int? = list.lastOrNull()?.program_queries_id ?: 0
                    getData(false, lastQuestionID)
                }
            }
        })
        binding.swipeRefresh.setOnRefreshListener {
            id?.let {
                if (it != 0) {
                    pageNo = 0
                    getData(false, null)
                }
            }
        }
        binding.rvQA.layoutManager = LinearLayoutManager(this@QaModeratorActivity)
        // The adapter holds this same list instance, so edits to list followed by a notify call
        // show on screen; its callback passes a question id and status to changeStatus.
        adapter = QaModeratorAdapter(list, this@QaModeratorActivity) { id, status ->
            changeStatus(id, status)
        }
        binding.rvQA.adapter = adapter
    }

    override fun onDestroy() {
        // Cancelling stops the pending onFinish from running after the activity is gone.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    private fun displayNextQuestion() {
        val prefs = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        val eventId = prefs.getInt("event_id", 0)
        val access = prefs.getString(GlobalStuffs.PREFTOKEN, "")

        val apiInterface = ApiInterface.createAuth(this, access!!)
        val call = apiInterface.showNext(eventId, id!!)
        call.enqueue(object : Callback<QaModeratorItem?> {
            override fun onResponse(
                call: Call<QaModeratorItem?>,
                response: Response<QaModeratorItem?>
            ) {
                try {
                    val qaModeratorItem = response.body()
                    if (qaModeratorItem != null) {
                        // The returned item is looked up by program_queries_id to find where it
                        // sits in the loaded list.
                        val currentIndex =
                            list.indexOfFirst { it.program_queries_id == qaModeratorItem.program_queries_id }
                        // The first item with show status 20 is set to 10 locally and redrawn,
                        // before the returned item is written in its own slot.
                        val currentShowQuestion = list.find { it.program_queries_show_status == 20 }
                        val questionIndex = list.indexOf(currentShowQuestion)
                        currentShowQuestion?.program_queries_show_status = 10
                        if (questionIndex != -1)
                            adapter.notifyItemChanged(questionIndex)
                        // If the returned question is not in the loaded pages yet, the list is
                        // left as it is.
                        if (currentIndex != -1) {
                            list[currentIndex] = qaModeratorItem
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        // A reply with no body is reported through Global using the HTTP code and
                        // the error body text.
                        response.errorBody()?.let {
                            Global().errorMessage(
                                response.code(),
                                it.string(),
                                this@QaModeratorActivity
                            )
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<QaModeratorItem?>, t: Throwable) {
                t.printStackTrace()
                Global().errorMessage(t, this@QaModeratorActivity)
            }
        })
    }

    private fun getData(unhide: Boolean, lastQuestionID: Int?) {
        isLoading = true
        // Incremented before the request, so every failure path below must undo it.
        pageNo++
        val prefs = getSharedPreferences("com.gardera.nevendo", MODE_PRIVATE)
        val eventId = prefs.getInt("event_id", 0)
        val access = prefs.getString("token", "")
        val apiInterface = ApiInterface.createAuth(this, access!!)

        // The unhide call ignores the cursor; both calls pass 1 as the third argument.
        val call = if (!unhide) apiInterface.getQuestionsList(eventId, id!!, 1, lastQuestionID)
        else apiInterface.unhideAllQuestions(eventId, id!!, 1)
        call.enqueue(object : Callback<QAModeratorModel?> {
            override fun onResponse(
                call: Call<QAModeratorModel?>,
                response: Response<QAModeratorModel?>
            ) {
                // The refresh spinner is turned off for any reply, whether it succeeded or not.
                if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
                try {
                    val qaModeratorModel = response.body()

                    if (qaModeratorModel != null) {

                        // An unhide or a first page replaces the list, while later pages append to
                        // it.
                        if (unhide || pageNo == 1) list.clear()
                        // With per_page 20, a reply of 7 items marks the last page; a full reply
                        // of 20 does not, so the next scroll asks again. A null data or per_page
                        // throws here and is caught below.
                        isLastPage = qaModeratorModel.data!!.size < qaModeratorModel.per_page!!
                        adapter.setIsLastPage(isLastPage)
                        if (isLastPage) {
                            // Allow paging again once the timer runs out
                            timer?.cancel()
                            timer = object : CountDownTimer(timerVal, timerVal) {
                                override fun onTick(millisUntilFinished: Long) {}
                                override fun onFinish() {
                                    isLastPage = false
                                }
                            }
                            timer?.start()
                        }
                        // Items are added after the clear above, so a refresh shows only the new
                        // page.
                        qaModeratorModel.data?.let { list.addAll(it) }
                        adapter.notifyDataSetChanged()
                    } else {
                        response.errorBody()?.let {
                            // pageNo is only rolled back when an error body is present.
                            pageNo--
                            Global().errorMessage(response.code(), it.string(), applicationContext)
                        }
                    }
                    isLoading = false
                } catch (e: Exception) {
                    // Undoes the increment and releases the loading flag so the next scroll or
                    // refresh can retry.
                    pageNo--
                    isLoading = false
                    e.printStackTrace()
                    Toast.makeText(applicationContext, e.localizedMessage ?: "Error", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<QAModeratorModel?>, t: Throwable) {
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()
                pageNo--
                isLoading = false
                // Only the adapter is told this is the last page; the isLastPage field stays
                // unchanged, so the scroll listener can still retry.
                adapter.setIsLastPage(true)
                adapter.notifyDataSetChanged()
                if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
            }
        })
    }

    private fun changeStatus(id: Int?, status: Int?) {
        val prefs = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        val eventId = prefs.getInt("event_id", 0)
        val access = prefs.getString(GlobalStuffs.PREFTOKEN, "")
        val apiInterface = ApiInterface.createAuth(this, access!!)
        // this.id is the session, while the parameter id is the question chosen in the adapter; a
        // null id or status throws before the call is sent.
        val call = apiInterface.showOrHideQuestions(eventId, this.id!!, id!!, status!!)
        call.enqueue(object : Callback<QaModeratorItem?> {
            override fun onResponse(
                call: Call<QaModeratorItem?>,
                response: Response<QaModeratorItem?>
            ) {
                try {
                    val qaModeratorItem = response.body()
                    if (qaModeratorItem != null) {
                        val index =
                            list.indexOfFirst { it.program_queries_id == qaModeratorItem.program_queries_id }
                        if (index != -1) {
                            // The server's version of the question replaces the local one, so the
                            // row shows the status the server returned.
                            list[index] = qaModeratorItem
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        response.errorBody()?.let {
                            Global().errorMessage(
                                response.code(),
                                it.string(),
                                this@QaModeratorActivity
                            )
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }

            // Network failures are passed to Global as the Throwable, and the list is left
            // unchanged.
            override fun onFailure(call: Call<QaModeratorItem?>, t: Throwable) {
                t.printStackTrace()
                Global().errorMessage(t, this@QaModeratorActivity)
            }
        })
    }
}
