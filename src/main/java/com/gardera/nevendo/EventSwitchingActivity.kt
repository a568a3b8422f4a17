/*
 * Shows a paged list of events for this app and moves on to a login flow once the user picks one.
 * Each getData call requests the next page. Page one rebuilds the adapter, and later pages are
 * appended to it. A single scroll listener, added by setScroll, calls getData again near the end
 * of the list. Picking an event stores its id, fetches its details, then opens either a
 * getting-started screen through getResult or the email login screen. The request callbacks and
 * the scroll listener share pageNo, isLoading and isLastPage, and pageNo is rolled back when a
 * page fails.
 */
package com.gardera.nevendo

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.adapter.EventSwitchingAdapter
import com.gardera.nevendo.api.APICall
import com.gardera.nevendo.community.Anim
import com.gardera.nevendo.databinding.ActivityEventSwitchingBinding
import com.gardera.nevendo.model.EventSwitching
import com.gardera.nevendo.model.EventSwitchingModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EventSwitchingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEventSwitchingBinding
    /**
     * Holds the last page requested; getData increments it before each request, so 0 means nothing
     * is loaded and the next call asks for page 1.
     */
    var pageNo = 0
    private var lists = ArrayList<EventSwitching>()
    var isLoading: Boolean = false
    private lateinit var adapter: EventSwitchingAdapter
    var isLastPage: Boolean = false
    private var scrollListenerAdded = false
    /**
     * Set by loginActivity so the getResult callback can pass the same event on to the email login
     * screen.
     */
    private var model: EventSwitching? = null
    /**
     * When the getting-started screen returns RESULT_OK, the stored model goes on to
     * LoginEmailActivity; the loader is hidden whatever the result.
     */
    private val getResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val i = Intent(this, LoginEmailActivity::class.java)
                .putExtra("_model", model)
            startActivity(i)
            Anim.rightIn(this)
        }
        setLoaderBg(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventSwitchingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.swipeToRefresh.setColorSchemeResources(R.color.appBarColor)
        // Resetting pageNo to 0 makes the next request page 1, which clears the list and builds a
        // fresh adapter.
        binding.swipeToRefresh.setOnRefreshListener {
            binding.swipeToRefresh.isRefreshing = true
            pageNo = 0
            getData()
        }

        getData()
    }

    /**
     * Always clears the loader background, and hides the loader only when hideLoader is true.
     */
    private fun setLoaderBg(hideLoader: Boolean = false, message: String? = null) {
        binding.loader.root.background = null
        if (hideLoader)
            binding.loader.root.visibility = View.GONE
    }

    /**
     * Resets paging the same way as pull-to-refresh.
     */
    private fun onRetryClick(di: DialogInterface, i: Int) {
        isLoading = true
        pageNo = 0
        getData()
    }

    private fun getData() {
        isLoading = true
        // Example: with page 2 loaded, pageNo is 2 and this call requests page 3.
        pageNo += 1

        try {
            // The drawable is looked up by name at runtime; 0 means it does not exist, so the
            // background is left unchanged.
            val id = resources.getIdentifier("splash", "drawable", packageName)
            if (id != 0)
                binding.loader.root.setBackgroundResource(id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.loader.root.visibility = View.VISIBLE
        // Sends the last package segment as the app key, e.g. "com.gardera.nevendo" gives
        // "nevendo".
        val name = packageName.split(".").last()
        val requestedPage = pageNo

        ApiInterface.create(this).getEventsList(name, pageNo).enqueue(object : Callback<EventSwitchingModel> {
            override fun onResponse(
                call: Call<EventSwitchingModel>,
                response: Response<EventSwitchingModel>
            ) {
                // Ignores a response once pageNo has moved on, e.g. when a refresh reset paging
                // while page 3 was still loading.
                if (requestedPage != pageNo) return
                try {
                    response.body()?.let { body ->
                        if (pageNo == 1) {
                            lists.clear()
                            adapter = EventSwitchingAdapter(lists, this@EventSwitchingActivity) {
                                getAppEventDetails(it)
                            }
                            binding.rvEvents.adapter = adapter
                        }

                        // Equality check: with last_page 4, loading the fourth page sets
                        // isLastPage and stops further scroll loads.
                        isLastPage = pageNo == body.last_page
                        adapter.setIsLastPage(isLastPage)

                        lists.addAll(body.data)

                        // setScroll is guarded by scrollListenerAdded, so repeated refreshes do
                        // not stack listeners.
                        if (pageNo == 1) {
                            setScroll()
                        }

                        // A single event is opened right away
                        if (adapter.itemCount == 1) {
                            // The delay lets the RecyclerView lay out its first row before that
                            // row's holder is looked up. The click then goes through the adapter
                            // to getAppEventDetails, and the loader stays visible.
                            Handler(Looper.getMainLooper()).postDelayed({
                                val holder = binding.rvEvents.findViewHolderForAdapterPosition(0)
                                holder?.itemView?.performClick()
                            }, 200)
                        } else {
                            binding.loader.root.background = null
                            binding.loader.root.visibility = View.GONE
                        }
                    } ?: let {
                        response.errorBody()?.let {
                            Global().errorMessage(response.code(), it.string(), this@EventSwitchingActivity)
                            adapter = EventSwitchingAdapter(lists, this@EventSwitchingActivity) { getAppEventDetails(it) }
                            binding.rvEvents.adapter = adapter
                        }
                        setLoaderBg(true)
                        pageNo -= 1
                    }
                    binding.swipeToRefresh.isRefreshing = false
                    isLoading = false

                    adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                    isLoading = false
                    pageNo -= 1
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<EventSwitchingModel>, t: Throwable) {
                t.printStackTrace()
                // Applies the same stale-page check as onResponse before rolling pageNo back.
                if (requestedPage != pageNo) return
                isLoading = false
                pageNo -= 1
                setLoaderBg(true, "Check Internet Connection.")
                binding.swipeToRefresh.isRefreshing = false
            }
        })
    }

    /**
     * Saves the event id under "event_id" in shared preferences, then fetches the event's details.
     * On success it goes to loginActivity; otherwise it shows a toast. The loader is hidden after
     * the callback in both cases.
     */
    fun getAppEventDetails(model: EventSwitching) {
        val id: Int = model.event_id
        binding.loader.root.visibility = View.VISIBLE
        val pr = getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        pr.edit().apply {
            putInt("event_id", model.event_id)
            putInt("event_id", id)
            apply()
        }
        APICall().getAppEventDetails(this, id) { b, _ ->
            if (b) {
                loginActivity(model)
            } else {
                GSC.toast(applicationContext, "Check Internet Connection..")
                setLoaderBg(true, "Check Internet Connection")
            }
            binding.loader.root.visibility = View.GONE
        }
    }

    /**
     * If a drawable named login_banner_bg exists, this launches GettingStartedActivity through
     * getResult and returns. If it is missing, or the lookup or launch throws, it opens
     * LoginEmailActivity directly.
     */
    private fun loginActivity(model: EventSwitching) {
        this.model = model
        try {
            val id = resources.getIdentifier("login_banner_bg", "drawable", packageName)
            if (id != 0) {
                val i = Intent(this, GettingStartedActivity::class.java)
                i.putExtra("_model", model)
                try {
                    getResult.launch(i)
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.loader.root.visibility = View.GONE
        val i = Intent(this, LoginEmailActivity::class.java)
            .putExtra("_model", model)

        startActivity(i)
    }

    // Loads the next page once the end of the list is reached
    private fun setScroll() {
        if (scrollListenerAdded) return
        scrollListenerAdded = true
        binding.rvEvents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Skips while a request is in flight or no pages remain, which keeps one scroll
                // from firing several requests.
                if (isLoading || isLastPage) {
                    return
                }
                val layoutManager: LinearLayoutManager =
                    binding.rvEvents.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Example: 5 visible rows from position 15 out of 20 items gives 20 ≥ 20, so the
                // next page loads. The position is −1 while no rows are laid out.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                    getData()
                }
            }
        })
    }
}
