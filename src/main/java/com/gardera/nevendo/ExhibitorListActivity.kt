/*
 * Shows a paged, searchable list of exhibitors for the event id kept in shared preferences,
 * loading one page per request. onCreate wires scrolling, swipe-to-refresh and the search button
 * and key into getData, which advances pageNo, sends the request and, on reply, appends the parsed
 * rows to the list the adapter shows. pageNo, isLoading, isLastPage, oldSearch and requestId are
 * shared by these callbacks. Each request captures requestId, so only the newest reply updates the
 * screen. reset clears the list before asking for page 1, so a new search replaces the old rows.
 */
package com.gardera.nevendo

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.adapter.ExhibitorsAdaptor
import com.gardera.nevendo.databinding.ActivityExhibitorsListBinding
import com.gardera.nevendo.lib.MultiSpinner
import com.gardera.nevendo.model.Exhibitors
import com.gardera.nevendo.model.SpinnerModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExhibitorListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityExhibitorsListBinding
    private lateinit var adapter: ExhibitorsAdaptor
    /**
     * The same ArrayList is handed to every adapter built here, so clearing or adding to it is
     * what the adapter shows.
     */
    private var list = ArrayList<Exhibitors>()
    /**
     * Last page requested. getData raises it before sending and lowers it on error, so 0 means
     * nothing has been asked yet.
     */
    var pageNo = 0
    var isLoading = false
    var isLastPage = false
    var oldSearch = ""
    /**
     * Raised by each getData; callbacks holding an older value return at once, dropping replies
     * from an earlier search or refresh.
     */
    private var requestId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExhibitorsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val _title = intent.getStringExtra("_title")
        binding.appBar.tvToolbarTitle.text = _title ?: "Exhibitors"
        binding.swipeToRefresh.setColorSchemeResources(R.color.appBarColor)
        binding.appBar.ivleftIcon.setOnClickListener { finish() }
        ST.getBG("bodyBG")?.let { binding.recyclerView.setBackgroundColor(ST.parseColor(it)) }

        adapter = ExhibitorsAdaptor(this, list)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Loads more only when no request is pending and the last page has not arrived.
                // Example: 5 children visible from position 15 with 20 items gives 20 >= 20, so
                // the next page is fetched.
                if (!isLoading && !isLastPage) {
                    // The cast relies on the LinearLayoutManager assigned further down in
                    // onCreate, before any layout pass.
                    val visibleItemCount = (binding.recyclerView.layoutManager as LinearLayoutManager).childCount
                    val totalItemCount = (binding.recyclerView.layoutManager as LinearLayoutManager).itemCount
                    val firstVisibleItemPosition =
                        (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                        getData()
                    }
                }
            }
        })
        getData()

        binding.swipeToRefresh.setOnRefreshListener {
            // Setting 0 makes getData ask for page 1, whose reply clears the list. A pending
            // request is not waited for; the requestId check drops its reply.
            pageNo = 0
            getData()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.btSearch.setOnClickListener { v ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            reset()
        }
        // Returns true for every IME action, so actions other than search are consumed too.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                reset()
            }
            return@setOnEditorActionListener true
        }
    }

    private fun reset() {
        // The term is captured only here. Later pages reuse oldSearch, so text typed without
        // searching does not affect paging.
        oldSearch = binding.etSearch.text.toString()
        adapter.setIsLastPage(false)
        list.clear()
        adapter.notifyDataSetChanged()
        pageNo = 0
        getData()
    }

    private fun getData() {
        isLoading = true
        pageNo++
        val page = pageNo
        val id = ++requestId
        val pref = getSharedPreferences("com.gardera.nevendo", MODE_PRIVATE)
        // Falls back to event id 0 when none is stored.
        val event_id = pref.getInt("event_id", 0)
        val call = ApiInterface.createAuth(this, pref.getString("token", "")!!).getExhibitorsList(
            event_id, pageNo, oldSearch
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (id != requestId) return
                if (binding.swipeToRefresh.isRefreshing) binding.swipeToRefresh.isRefreshing = false
                try {
                    if (response.body() != null) {

                        val json = JSONObject(response.body()!!.string())
                        // Compared with pageNo below to detect the end of the results.
                        var maxPage = json.getInt("last_page")
                        val s = json.getJSONArray("data").toString()
                        val k = Gson().fromJson(s, Array<Exhibitors>::class.java).toList()

                        // Page 1 drops old rows and rebinds a fresh adapter over the same list.
                        if (pageNo == 1) {
                            list.clear()
                            adapter = ExhibitorsAdaptor(this@ExhibitorListActivity, list)
                            binding.recyclerView.adapter = adapter
                        }
                        // Example: with last_page 3, the reply for page 3 sets this true and
                        // scrolling stops requesting.
                        isLastPage = pageNo == maxPage
                        adapter.setIsLastPage(isLastPage)
                        list.addAll(ArrayList(k))
                        adapter.notifyDataSetChanged()
                    } else {
                        if (response.errorBody() != null) {
                            // Rolls back the increment so the next attempt asks for the same page.
                            pageNo--
                            Global().errorMessage(
                                response.code(), response.errorBody()!!.string(),
                                applicationContext
                            )
                        }
                    }
                    isLoading = false

                } catch (e: Exception) {
                    e.printStackTrace()
                    // Restores the page number even when parsing fails after an increment.
                    pageNo = page - 1
                    isLoading = false
                    Toast.makeText(applicationContext, e.localizedMessage ?: "Error", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (id != requestId) return
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()
                pageNo--
                isLoading = false
                // Only the adapter is told there are no more pages. isLastPage stays false, so
                // scrolling can retry.
                adapter.setIsLastPage(true)
                adapter.notifyDataSetChanged()
                if (binding.swipeToRefresh.isRefreshing) binding.swipeToRefresh.isRefreshing = false
            }
        })
    }

    private fun createMultiSpinner(arr: Array<SpinnerModel>): LinearLayout {
        val customSpinner = MultiSpinner(this, null, "Test")
        customSpinner.showHint = true
        // Titles keep the order of arr, so selection index i maps to arr[i].
        val items = arrayOfNulls<String>(arr.size).apply { arr.forEachIndexed { i, m -> this[i] = m.title } }
        val s = arrayOfNulls<Int>(arr.size)
        customSpinner.setMultiSpinnerListener(object : MultiSpinner.MultiSpinnerListener {
            // Only logs the selection state
            override fun onItemsSelected(selected: BooleanArray?) {
                // Logs every index with its checked state. The id list built below is not kept.
                selected?.indices?.map { Log.e("test123", "$it, ${selected[it]}") }

                selected?.indices?.filter { selected[it] }
                selected?.indices?.filter { selected[it] }?.map { arr[it].id }
                Log.e("test123 s-", "********************")
                selected?.indices?.map { Log.e("test123 s-", "${arr[it].id}, ${selected[it]}") }
            }
        })

        customSpinner.setItems(items)

        val spinnerLayout = LinearLayout(this)
        spinnerLayout.setBackgroundResource(R.drawable.all_borders)
        spinnerLayout.addView(customSpinner)
        customSpinner.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120)
        return spinnerLayout
    }
}
