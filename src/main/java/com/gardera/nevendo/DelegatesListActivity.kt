/*
 * Shows a paged, searchable list of delegates or speakers for the stored event, with optional
 * category filters built as spinners from a server response. onCreate reads intent extras into
 * flags, the title and dynamicParams, wires scrolling, pull-to-refresh and search, then loads
 * filters and the first page. Spinner choices are kept in map, which both the category request and
 * every list request send. resetData starts a new search generation and getData appends pages into
 * lists, which the adapter shows by reference. isLoading and isLastPage stop the scroll listener
 * from asking for more pages while one is in flight or none remain.
 */
package com.gardera.nevendo

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.adapter.DelegateAdaptor
import com.gardera.nevendo.databinding.ActivityDelegatesListBinding
import com.gardera.nevendo.model.Categories
import com.gardera.nevendo.model.Delegate
import com.gardera.nevendo.model.Options
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DelegatesListActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDelegatesListBinding
    private lateinit var adapters: DelegateAdaptor
    /**
     * Number of the last page requested: getData increments it before the call and failed calls
     * decrement it again, so the next attempt asks for the same page; 0 means nothing has been
     * requested since the last reset.
     */
    private var pageNo = 0
    /**
     * True from the moment a page request is sent until its response is handled; the scroll
     * listener requests nothing while it is set.
     */
    private var isLoading: Boolean = false
    private var isLastPage: Boolean = false
    /**
     * Passed by reference to every DelegateAdaptor created here, so clearing or adding to it
     * changes what the adapter shows once notifyDataSetChanged runs.
     */
    private var lists: ArrayList<Delegate> = ArrayList()
    /**
     * Search text sent with each page request; it changes only in resetData, so typing without
     * searching does not alter later pages of the current list.
     */
    private var oldSearch = ""
    private val glo = Global()
    private var category_id: String? = null
    private var show_category: Boolean? = null
    /**
     * When true, a spinner choice reloads the filter list and drops later selections, and rebuilt
     * spinners restore their choice from map.
     */
    private var category_refresh: Boolean = false
    private var params: JSONObject? = null
    private var type: String? = null
    private var pref: SharedPreferences? = null
    private var isGuest: Boolean? = null
    private var fromFab: String? = null
    /**
     * Category name to selected option id, in insertion order (mutableMapOf keeps it), sent with
     * both filter and list requests.
     */
    private val map: MutableMap<String, String> = mutableMapOf()
    private var redirectParams: String? = null
    private var redirect: String? = null
    /**
     * Extra request parameters, filled first from _redirect_params and then from _data params, so
     * a key present in both ends with the _data value.
     */
    private val dynamicParams = HashMap<String, String?>()
    /**
     * Bumped by resetData; getData captures it so list responses from before the latest reset are
     * ignored.
     */
    private var requestGen = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDelegatesListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The refresh indicator stays on until the first filter or list response clears it.
        binding.swipeToRefresh.isRefreshing = true

        pref = getSharedPreferences("com.gardera.nevendo", MODE_PRIVATE)
        // A missing user_type reads as 0, so the user counts as a guest.
        isGuest = pref?.getInt("user_type", 0) == 0
        binding.appBar.ivleftIcon.setOnClickListener{
            finish()
        }
        category_id = intent.getStringExtra("category_id")
        redirectParams = intent.getStringExtra("_redirect_params")
        redirect = intent.getStringExtra("_redirect")
        // JSON nulls are stored as null values; if parsing fails partway, the keys read before the
        // failure stay in dynamicParams.
        redirectParams?.let {
            try {
                val json = JSONObject(it)
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = if (!json.isNull(key)) json.getString(key) else null
                    dynamicParams[key] = value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        intent.getStringExtra("_data")?.let {
            val json = JSONObject(it)
            if (!json.isNull("show_category"))
                show_category = json.getBoolean("show_category")
            if (!json.isNull("category_refresh"))
                category_refresh = json.getBoolean("category_refresh")
            // Values are read with getString, so numbers or booleans in params are sent in their
            // string form.
            if (!json.isNull("params")) {
                params = json.getJSONObject("params")
                val jsonObject = params
                val keysArray = jsonObject?.names()

                if (keysArray != null) {
                    for (i in 0 until keysArray.length()) {
                        val key = keysArray.getString(i)
                        val value = jsonObject.getString(key)

                        dynamicParams[key] = value
                    }
                }
            }
        }
        type = intent.getStringExtra("_type")
        var mainTitle = intent.getStringExtra("_title")
        // Without a _title extra the title comes from the local database for the current event,
        // and falls back to "Delegates" if that is null too.
        if (mainTitle ==null){
            val db = DBHelper(this)
            mainTitle =db.getMobileTitle(pref!!.getInt("event_id", 0), "Delegates")
        }
        fromFab = intent.getStringExtra("fromFab")
        binding.appBar.tvToolbarTitle.text = mainTitle?:"Delegates"

        val bgColor = ST.getBG("bodyBG")
        bgColor?.let {
            binding.swipeToRefresh.setBackgroundColor(ST.parseColor(it))
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!isLoading && !isLastPage) {
                    val linearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()

                    // Loads the next page when the last item is on screen, e.g. 10 visible
                    // children starting at position 40 of 50 gives 50 >= 50; the position check
                    // skips the -1 reported when nothing is laid out.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        getData()
                    }
                }
            }
        })

        // Built on the same lists instance that getData fills; isGuest is always set above, so the
        // non-null assertion holds.
        adapters = DelegateAdaptor(lists, this, isGuest!!, fromFab, redirect,redirectParams)
        binding.recyclerView.adapter = adapters

        binding.swipeToRefresh.setOnRefreshListener {
            resetData()
        }
        binding.btSearch.setOnClickListener { it ->
            val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(it.windowToken, 0)
            resetData()
        }

        // Returns true for every editor action, so all of them are consumed, but only the search
        // action hides the keyboard and reloads.
        binding.etSearch.setOnEditorActionListener { it, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(it.windowToken, 0)
                resetData()
            }
            true
        }
        // Speakers lists get no category filters; every other type requests them before the first
        // page.
        if (type != "speakers")
            getFilterData()
        getData()
    }


    /**
     * Fetches the categories for the event using the current selections in map, so the server can
     * return options that depend on earlier choices; unlike getData it has no generation check, so
     * each response rebuilds the spinners.
     */
    private fun getFilterData() {
        ApiInterface.createAuth(this,
            pref?.getString("token", "")!!
        ).getCategoryList(pref?.getInt("event_id", 0)!!, map, fromFab)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (binding.swipeToRefresh.isRefreshing)
                        binding.swipeToRefresh.isRefreshing = false
                    try {
                        if (response.body() != null) {
                            // The body stream can be read once, so its text is kept in result
                            // before parsing.
                            val result = response.body()!!.string()
                            val jsonArray = JSONArray(result)
                            val filters = Gson().fromJson(
                                jsonArray.toString(),
                                Array<Categories>::class.java
                            )

                            setItems(filters)
                        } else {
                            response.errorBody()?.let { glo.errorMessage(response.code(), it.string(), this@DelegatesListActivity) }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()
                    if (binding.swipeToRefresh.isRefreshing)
                        binding.swipeToRefresh.isRefreshing = false
                }
            })
    }

    /**
     * A non-empty list shows the filter area, then show_category false hides it in any case; an
     * empty or null list leaves the visibility as it was.
     */
    private fun setItems(filters: Array<Categories>?) {
        if (!filters.isNullOrEmpty()) {
            binding.llForSpinner.visibility = View.VISIBLE
        }
        show_category?.let {
            if (!it) binding.llForSpinner.visibility = View.GONE
        }
        // Spinners are laid out two per row: an even index starts a new row and an odd index
        // completes it and adds it. With 3 filters, row [0,1] is added inside the loop and row [2]
        // after it.
        binding.llForSpinner.removeAllViews()
        var llLayout: LinearLayout? = null
        var i = 0
        filters?.forEach {
            val myLinear = addSpinner(it, i)
            if (i % 2 == 0) {
                llLayout = addHLinearLayout()
                llLayout?.addView(myLinear)
            } else {
                llLayout?.addView(myLinear)
                llLayout?.let { it1 -> binding.llForSpinner.addView(it1) }
                llLayout = null
            }
            i++
        }
        if (llLayout != null)
            llLayout?.let { binding.llForSpinner.addView(it) }
    }

    /**
     * Horizontal row that holds up to two spinner boxes, with a top margin between rows.
     */
    private fun addHLinearLayout(): LinearLayout {
        val linearLayout = LinearLayout(this)
        linearLayout.gravity = Gravity.CENTER
        linearLayout.orientation = LinearLayout.HORIZONTAL
        val llParam =  LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParam.setMargins(10, 10, 10, 0)
        linearLayout.layoutParams = llParam
        return linearLayout
    }

    private fun addSpinner(model: Categories, index: Int): LinearLayout {
        // Inserts a placeholder at position 0 whose label is the category title and whose id is
        // empty, so picking it stores an empty id in map; it changes the model's own options list.
        model.options?.add(0, Options(model.title, ""))
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            model.options!!
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        val spinner = AppCompatSpinner(this)
        val myLinear = LinearLayout(this)
        myLinear.gravity = Gravity.CENTER
        myLinear.orientation = LinearLayout.VERTICAL
        val param =  LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1f
        )
        param.setMargins(10, 0, 10, 0)
        myLinear.layoutParams = param
        myLinear.setBackgroundResource(R.drawable.edt_border)
        myLinear.setPaddingRelative(20, 0, 20, 0)
        spinner.adapter = adapter
        // Restores the earlier choice by id; indexOfFirst returns -1 when no option matches, which
        // is coerced to 0, the placeholder. Without a stored choice, the placeholder's empty id is
        // stored.
        if (category_refresh) {
            if (map[model.name!!] != null) {
                val pos: Int = model.options?.indexOfFirst {
                    it.id == map[model.name]?.toString()
                } ?: 0
                spinner.setSelection(pos.coerceAtLeast(0), false)
                if (model.options!!.isNotEmpty())
                    map[model.name!!] =
                        model.options!![pos.coerceAtLeast(0)].id!!.toString()
            } else {
                if (model.options!!.isNotEmpty())
                    map[model.name!!] =
                        model.options!![0].id!!.toString()
                spinner.setSelection(0, false)
            }

        }

        spinner.gravity = Gravity.CENTER
        spinner.prompt = model.title
        spinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
                ) {
                    // p2 indexes the options including the placeholder, so position 0 stores an
                    // empty id.
                    map[model.name!!] =
                        model.options!![p2].id!!.toString()
                    if (category_refresh) {
                        // Selections of the categories after this one no longer apply
                        val keysToRemove = map.keys.toList()
                        if (keysToRemove.isNotEmpty()) {
                            val size = keysToRemove.size
                            for (j in index + 1 until size) {
                                map.remove(keysToRemove[j])
                            }
                        }
                        // Reloads the filters so dependent spinners reflect the new choice, then
                        // resetData reloads the list from page 1.
                        getFilterData()
                    }
                    resetData()
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }

        spinner.setPadding(10, 20, 10, 20)
        myLinear.addView(spinner)
        return myLinear
    }

    /**
     * Captures the search text and bumps requestGen so in-flight list responses are dropped, then
     * empties the list and sets pageNo to 0, so getData requests page 1.
     */
    private fun resetData() {
        oldSearch = binding.etSearch.text.toString()
        requestGen++
        pageNo = 0
        lists.clear()
        adapters.setIsLastPage(false)
        adapters.notifyDataSetChanged()
        getData()
    }

    /**
     * Marks loading, advances pageNo and records the current generation before sending. The
     * speakers or delegates endpoint gets the same page, search, selections, fromFab and
     * dynamicParams.
     */
    private fun getData() {
        Log.e(">>>>>>", " $isLastPage, $pageNo $isLoading $redirect $fromFab")
        isLoading = true
        pageNo++
        val gen = requestGen
        val call: Call<ResponseBody>? = if (type == "speakers")
            ApiInterface.createAuth(this, pref?.getString("token", "")!!
            ).getSpeakersList(pref?.getInt("event_id", 0)!!, pageNo, oldSearch, map, fromFab, dynamicParams)
            else ApiInterface.createAuth(this, pref?.getString("token", "")!!
        ).getDelegatesList(pref?.getInt("event_id", 0)!!, pageNo, oldSearch, map, fromFab, dynamicParams)

        call?.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // A response from before the latest reset is ignored entirely, so it cannot
                    // add stale rows to the new list.
                    if (gen != requestGen) return
                    if (binding.swipeToRefresh.isRefreshing)
                        binding.swipeToRefresh.isRefreshing = false
                    try {
                        if (response.body() != null) {
                            val result = response.body()!!.string()
                            val main = JSONObject(result)
                            // When the requested page equals last_page, e.g. page 3 of 3,
                            // isLastPage becomes true and scrolling stops requesting.
                            val total = main.getInt("last_page")
                            val jsonArray = main.getJSONArray("data")
                            val delegates = Gson().fromJson(
                                jsonArray.toString(),
                                Array<Delegate>::class.java
                            )
                            // This local list shadows the field, which is why the field is reached
                            // through this@DelegatesListActivity below.
                            val lists = ArrayList(delegates.toList())

                            // On the first page the shared list is emptied and a fresh adapter is
                            // attached around it.
                            if (pageNo == 1) {
                                this@DelegatesListActivity.lists.clear()
                                adapters = DelegateAdaptor(
                                    this@DelegatesListActivity.lists,
                                    this@DelegatesListActivity,
                                    isGuest!!,
                                    fromFab,
                                    redirect,
                                    redirectParams
                                )
                                binding.recyclerView.adapter = adapters
                            }
                            isLastPage = pageNo == total
                            adapters.setIsLastPage(isLastPage)
                            this@DelegatesListActivity.lists.addAll(lists)
                        } else {
                            response.errorBody()?.let {
                                // An error response rolls pageNo back so the next scroll retries
                                // that page.
                                pageNo -= 1
                                glo.errorMessage(response.code(), it.string(), this@DelegatesListActivity)
                            }
                        }
                        isLoading = false
                        adapters.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        pageNo -= 1
                        isLoading = false
                    }
                }

                // On network failure the page is rolled back and the adapter is told it is on the
                // last page, but the activity's isLastPage is unchanged, so further scrolling can
                // still request the page again.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    if (gen != requestGen) return
                    Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()
                    pageNo -= 1
                    isLoading = false
                    adapters.setIsLastPage(true)
                    adapters.notifyDataSetChanged()
                    if (binding.swipeToRefresh.isRefreshing)
                        binding.swipeToRefresh.isRefreshing = false
                }
            })
    }
}
