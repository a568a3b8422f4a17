/*
 * Shows a paged, pull-to-refresh list of notifications for the stored event. pageNo, isLoading and
 * isLastPage hold the paging state. getData bumps pageNo before each request, and the callbacks
 * either append that page to List or roll pageNo back on errors. The scroll listener, the first
 * load and swipe refresh all call getData. currentCall holds the newest request, so starting
 * another cancels the old one and stale callbacks are ignored. The adapter is built over List
 * itself, so adding to List and calling notifyDataSetChanged is how rows appear.
 */
package com.gardera.nevendo

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.adapter.NotificationAdapter
import com.gardera.nevendo.databinding.ActivityNotificationListBinding
import com.gardera.nevendo.model.Notification
import com.gardera.nevendo.model.NotificationList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationListActivity : AppCompatActivity() {
    var globalStuffs: GlobalStuffs? = null
    var pref: SharedPreferences? = null
    private var guest: Boolean? = null

    /**
     * Blocks scroll-triggered loads while a request is running.
     */
    var isLoading: Boolean = false
    /**
     * Stops scroll-triggered loads once the server's last page has arrived.
     */
    var isLastPage: Boolean = false
    /**
     * The page most recently requested; 0 before the first load.
     */
    var pageNo: Int = 0
    var notificationAdapter: NotificationAdapter? = null
    /**
     * Backing list shared with the adapter; it is mutated in place, never reassigned.
     */
    var List: ArrayList<Notification> = ArrayList()
    private var currentCall: Call<NotificationList>? = null

    private lateinit var binding: ActivityNotificationListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        globalStuffs = GlobalStuffs()
        pref = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, 0)
        guest = pref?.getBoolean(GlobalStuffs.Prefguest, false)


        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isTaskRoot) {
                    finish()
                    val intent = Intent(this@NotificationListActivity, HomeScreenActivity::class.java)
                    startActivity(intent)
                } else finish()
            }
        })

        val title = intent.getStringExtra("_title")
        binding.toolbar1.tvToolbarTitle.text = if (title!=null) title else "Notifications"
        binding.toolbar1.ivleftIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.toolbar1.imageView7.setOnClickListener {
            if (!guest!!) {
                startActivity(Intent(this, UserBadge::class.java))
            } else globalStuffs?.GuestAlert(this)
        }

        val clr = ST.getBG("bodyBG")
        if (clr!=null) binding.root.setBackgroundColor(ST.parseColor(clr))


        notificationAdapter = NotificationAdapter(List, this)
        binding.lvnoti.adapter = notificationAdapter

        // load the next page once the end of the list becomes visible
        binding.lvnoti.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (!isLoading && !isLastPage) {
                    val layoutManager = binding.lvnoti.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    // Example: 10 items with 6 visible starting at index 4 gives 6 + 4 >= 10, so
                    // the next page loads. The >= 0 check skips the -1 returned when no row is
                    // laid out.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0) {
                        getData()
                    }
                }
            }
        })

        // Requests page 1.
        getData()
        binding.swipeToRefresh.setOnRefreshListener {
            // Resetting to 0 makes getData request page 1, whose callback clears List. Unlike
            // scrolling, this bypasses the isLoading check and cancels any page still in flight.
            pageNo = 0
            getData()
        }
    }




    private fun getData() {
        isLoading = true
        // Incremented before sending so pageNo equals the page being fetched; the error paths
        // decrement it so the same page is asked for again.
        pageNo++

        val pref = getSharedPreferences("com.gardera.nevendo", MODE_PRIVATE)
        val event_id = pref.getInt("event_id", 0)
        val token = pref.getString("token", "")

        val apiInterface1 = ApiInterface.createAuth(this, token!!)
        val call = apiInterface1.getNotificationsList(event_id, pageNo)
        // A cancelled call still reaches onFailure, where the currentCall check discards it.
        currentCall?.cancel()
        currentCall = call
        call.enqueue(object : Callback<NotificationList?> {
            override fun onResponse(
                call: Call<NotificationList?>,
                response: Response<NotificationList?>
            ) {
                // Drops responses from any call that has since been replaced.
                if (call != currentCall) return
                if (binding.swipeToRefresh.isRefreshing) binding.swipeToRefresh.isRefreshing = false
                try {

                    val resource = response.body()
                    var notNull = false
                    if (resource != null) {
                        val last_page = resource.last_page

                        // Page 1 means a first load or refresh, so old rows are cleared and a
                        // fresh adapter is attached over the same List.
                        if (pageNo == 1) {
                            List.clear()
                            notificationAdapter = NotificationAdapter(List, this@NotificationListActivity)
                            binding.lvnoti.adapter = notificationAdapter
                        }

                        // Only an exact match with the server's last_page ends paging; a null
                        // last_page keeps it open. Example: with last_page 3, once page 3 is added
                        // the scroll listener stops requesting.
                        isLastPage = (last_page != null && pageNo == last_page)
                        notificationAdapter?.setIsLastPage(isLastPage)
                        if (resource.data != null) List.addAll(resource.data!!)
                        if (notificationAdapter!= null) {
                            notificationAdapter?.notifyDataSetChanged()
                            notNull = true
                        }
                    }

                    // notNull stays false only when the body was null. pageNo is rolled back only
                    // if an error body exists; otherwise the page number stays advanced.
                    if (!notNull) {
                        val errorBody = response.errorBody()
                        if (errorBody != null) {
                            pageNo--
                            Global().errorMessage(
                                response.code(), errorBody.string(),
                                applicationContext
                            )
                        }
                    }
                    // Cleared on both the success and error-body paths so scrolling can trigger
                    // the next request.
                    isLoading = false

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    // Also cleared on exceptions so loading does not stay blocked.
                    isLoading = false

                    val message = e.localizedMessage ?: "Error"
                    Toast.makeText(
                        applicationContext, message,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }


            override fun onFailure(call: Call<NotificationList?>, t: Throwable) {
                if (call != currentCall) return
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()

                // Rolls back to the previous page so a later scroll retries it.
                pageNo--
                isLoading = false

                // Only the adapter is told it is on the last page; the activity's isLastPage flag
                // is unchanged, so the scroll listener can still retry.
                notificationAdapter?.setIsLastPage(true)
                notificationAdapter?.notifyDataSetChanged()
                if (binding.swipeToRefresh.isRefreshing) binding.swipeToRefresh.isRefreshing=false
            }
        })
    }
}
