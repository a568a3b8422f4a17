/*
 * Shows a paged, searchable list of abstracts for the event saved in shared preferences, with a
 * theme spinner whose entries come from a second request. onCreate wires the list adapter, search
 * button, pull-to-refresh, scroll listener and spinner, then loads the themes and the first page.
 * getAbstractList raises pageNo before each call, and its callback either replaces or appends to
 * the shared list, stepping pageNo back on errors. A requestId counter lets only the latest
 * request's callbacks change state, so an older response that arrives after a search or theme
 * change is dropped.
 */
package com.gardera.nevendo

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.adapter.AbstractAdaptor
import com.gardera.nevendo.databinding.ActivityAbstractBinding
import com.gardera.nevendo.model.AbstractModal
import com.gardera.nevendo.model.Category1
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AbstractActivity : AppCompatActivity() {
    lateinit var binding : ActivityAbstractBinding
    private var prefs: SharedPreferences? = null
    private val globalStuffs = GlobalStuffs()
    var eventID: Int? = null
    lateinit var adaptor: AbstractAdaptor
    /**
     * Shared by reference with every AbstractAdaptor built here; the callbacks mutate it in place
     * and then notify whichever adaptor is current.
     */
    var list = ArrayList<AbstractModal>()
    /**
     * isLoading and isLastPage gate the scroll listener, so no page request starts while one is in
     * flight or after the last page arrived.
     */
    var isLoading = false
    /**
     * Bumped by every getAbstractList call; each callback compares its captured value with this to
     * tell whether it is still the newest request.
     */
    private var requestId = 0
    var isLastPage = false
    /**
     * Holds the last page requested; resetting it to 0 makes the next call ask for page 1, whose
     * response clears the list.
     */
    var pageNo = 0
    private var search = ""
    /**
     * Stays empty while the placeholder entry is chosen, so no theme filter is applied; it is
     * passed unchanged to every list request.
     */
    var themeId = ""
    private lateinit var dataAdapter: ArrayAdapter<Category1>
    var catList = ArrayList<Category1>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAbstractBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar1.tvToolbarTitle.text = intent.getStringExtra("_title") ?: "Abstract"
        binding.toolbar1.ivleftIcon.setOnClickListener{onBackPressedDispatcher.onBackPressed()}
        binding.toolbar1.imageView7.setOnClickListener{startActivity(Intent(this,UserBadge::class.java))}
        // Only launches ErrorActivity; the rest of onCreate still runs and still sends its
        // requests.
        if (!globalStuffs.isNetworkConnected(this)){
            val intent = Intent(this,ErrorActivity::class.java)
            startActivity(intent)
        }

        val context = applicationContext
        prefs = context.getSharedPreferences(GlobalStuffs.PREFNAME, 0)
        eventID = prefs?.getInt("event_id", 0)

        adaptor = AbstractAdaptor(this@AbstractActivity, list)
        binding.recycler.adapter = adaptor

        dataAdapter = ArrayAdapter<Category1>(
            this@AbstractActivity, android.R.layout.simple_spinner_item, catList
        )
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = dataAdapter
        // Clears the rows at once so old results vanish before the new response, then rebinds a
        // fresh adaptor over the same list.
        binding.btnSearch.setOnClickListener {
            list.clear()
            isLastPage=false
            pageNo=0
            search=binding.edtSearch.text.toString()
            getAbstractList()
            adaptor = AbstractAdaptor(this@AbstractActivity, list)
            binding.recycler.adapter = adaptor
        }
        // Existing rows stay visible until page 1 comes back, because the page-1 branch of the
        // callback clears the list.
        binding.swipeToRefresh.setOnRefreshListener {
            pageNo=0
            getAbstractList()
        }
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!isLoading && !isLastPage) {
                    val linearLayoutManager:LinearLayoutManager = binding.recycler.getLayoutManager() as LinearLayoutManager
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    // Example: 10 visible rows, first visible at 15, 25 items in total, so 25 >=
                    // 25 loads the next page. The >= 0 check skips the -1 returned when nothing is
                    // laid out.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        getAbstractList() // method for the API request
                    }
                }
            }
        })
        // The spinner's selection listener is installed inside getAbstractThemes, so it exists
        // before any theme entries arrive.
        getAbstractThemes()
        getAbstractList()
        GlobalStuffs.setBannerAds("abstract", this)
    }
    fun getAbstractList() {
        isLoading = true
        // Incremented before the call so the callback can test which page it asked for; the error
        // and failure paths undo it so a retry asks for the same page.
        pageNo++
        val reqId = ++requestId
        val prefs = getSharedPreferences("com.gardera.nevendo", MODE_PRIVATE)
        val eventId = prefs.getInt("event_id", 0)
        var modal = ArrayList<AbstractModal>()
        val token = prefs.getString("token", "")!!
        val apiInterface = ApiInterface.createAuth(this@AbstractActivity, token)
        apiInterface.getAbstractList(eventId, pageNo, search, themeId).enqueue(object : Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A response from a superseded request is ignored entirely; the newer request now
                // owns the isLoading and pageNo state.
                if (reqId != requestId) return
                if (binding.swipeToRefresh.isRefreshing){
                    binding.swipeToRefresh.isRefreshing = false
                }
                try {
                    if (response.body() != null) {
                        val result: String = response.body()!!.string()
                        val jsonObject = JSONObject(result)
                        // The page count from the server decides isLastPage below.
                        val last_page = jsonObject.getInt("last_page")
                        val jsonArray: JSONArray =
                            jsonObject.getJSONArray("data")
                        val arrayList:Array<AbstractModal> = Gson().fromJson(jsonArray.toString(),Array<AbstractModal>::class.java)
                        modal = ArrayList(arrayList.toList())
                        // Page 1 means a new search, filter or refresh, so the old rows are
                        // dropped and a fresh adaptor is bound before appending.
                        if (pageNo == 1) {
                            list.clear()
                            adaptor = AbstractAdaptor(this@AbstractActivity, list)
                            binding.recycler.adapter = adaptor
                        }
                        // Example: pageNo 3 and last_page 3 set isLastPage true, and the scroll
                        // listener stops requesting.
                        isLastPage = pageNo == last_page
                        adaptor.setIsLastPage(isLastPage)
                        list.addAll(modal)
                        adaptor.notifyDataSetChanged()
                    } else if (response.errorBody() != null) {
                        // Rolls back the increment so the next scroll retries this page.
                        pageNo--
                        val global = Global()
                        global.errorMessage(response.code(), response.errorBody()!!.string(), applicationContext)
                    }
                    isLoading = false
                } catch (e: java.lang.Exception) {
                    // Decrements only when a body was present, because the error-body branch has
                    // already decremented before anything there could throw.
                    if (response.body() != null) pageNo--
                    isLoading = false
                    e.printStackTrace()
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (reqId != requestId) return
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()
                pageNo--
                isLoading = false
                // Only the adaptor is told this is the last page; the isLastPage field is
                // unchanged, so further scrolling can retry.
                adaptor.setIsLastPage(true)
                adaptor.notifyDataSetChanged()
                if (binding.swipeToRefresh.isRefreshing){
                    binding.swipeToRefresh.isRefreshing = false
                }
            }
        })
    }

    private fun getAbstractThemes() {
        val prefs = getSharedPreferences("com.gardera.nevendo", MODE_PRIVATE)
        val eventId = prefs.getInt("event_id", 0)
        val token = prefs.getString("token", "")!!
        val apiInterface = ApiInterface.createAuth(this@AbstractActivity, token)
        apiInterface.getAbstractThemes(eventId).enqueue(object : Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.w("getAbstractThemes", "=> " + response.code())
                try {
                    if (response.body() != null) {
                        val result: String = response.body()!!.string()
                        // The themes response is a top-level JSON array of objects with an id and
                        // a name.
                        val array = JSONArray(result)
                        for (k in 0 until array.length()) {
                            val obj = array.getJSONObject(k)
                            val data = Category1()
                            data.id = obj.getString("abstract_theme_id")
                            data.name = obj.getString("abstract_theme_name")
                            catList.add(data)
                        }
                        val data = Category1()
                        data.id = ""
                        data.name = "Theme"
                        // The placeholder goes first with an empty id, so choosing it clears the
                        // theme filter.
                        catList.add(0, data)
                        dataAdapter.notifyDataSetChanged()
                    } else if (response.errorBody() != null) {
                        val global = Global()
                        global.errorMessage(response.code(), response.errorBody()!!.string(), applicationContext)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
            }
        })

        // The first onItemSelected call is skipped, so it cannot trigger a second page-1 request
        // alongside the one onCreate already sent.
        var firstLoad = true
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
                // Every later selection resets paging and clears the rows before loading page 1
                // with the new theme.
                if (!firstLoad) {
                    isLastPage = false
                    pageNo = 0
                    list.clear()
                    adaptor.notifyDataSetChanged()
                    val pos = binding.spinner.selectedItemPosition
                    // The bounds check falls back to an empty theme id. Example: position 0 is the
                    // placeholder and also yields "".
                    themeId = if (pos >= 0 && pos < catList.size) catList[pos].id ?: "" else ""
                    getAbstractList()
                }
                firstLoad = false
            }
            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    override fun onResume() {
        // Runs on every resume, not only on creation, and before super.onResume.
        if (!globalStuffs.isNetworkConnected(this)){
            val intent = Intent(this,ErrorActivity::class.java)
            startActivity(intent)
        }
        super.onResume()
    }
}
