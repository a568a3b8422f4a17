/*
 * Shows a paged, searchable, sortable feed of community posts and lets the user preview
 * attachments, like posts and delete them. getPosts is the only loader: it advances pageNo and
 * sends the current sort and search text, then starts a fresh postslist on page 1 or appends later
 * pages. The search box, sort menu, mention and hashtag taps, swipe refresh and deletion all reset
 * paging and call it again. setListview rebuilds the adapter around postslist and attaches the
 * scroll listener that asks for further pages. A requestId counter lets only the newest request
 * change state, and a terms flow can fetch, show and record acceptance.
 */
package com.gardera.nevendo.community

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.GSC
import com.gardera.nevendo.Global
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.ST
import com.gardera.nevendo.community.adapters.PostAdapter
import com.gardera.nevendo.community.lib.MyPagerPreview
import com.gardera.nevendo.community.lib.PagerIndicator
import com.gardera.nevendo.community.lib.tags.SocialView
import com.gardera.nevendo.community.models.PostModel
import com.gardera.nevendo.databinding.CommunityActivityPostBinding
import com.google.gson.GsonBuilder
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostActivity : AppCompatActivity() {
    private lateinit var binding: CommunityActivityPostBinding
    /**
     * Replaced with a new instance, not cleared, when page 1 arrives, so the adapter has to be
     * rebuilt through setListview to see the new list.
     */
    private var postslist: ArrayList<PostModel> = ArrayList<PostModel>()
    private lateinit var adapter: PostAdapter
    /**
     * True from the start of getPosts until its response or failure arrives; while it is set, the
     * scroll listener requests nothing.
     */
    private var isLoading: Boolean = false
    private var isLastPage: Boolean = false
    /**
     * Total reported by the server in the last parsed response; compared with postslist.size to
     * set isLastPage, and keeps its old value when a response fails.
     */
    private var recordCount = 0
    private lateinit var myPagerPreview: MyPagerPreview
    /**
     * Number of the last page requested; 0 means nothing is loaded yet, and getPosts increments it
     * before sending, so the first request asks for page 1.
     */
    private var pageNo: Int = 0
    /**
     * Incremented by every getPosts call; each callback compares the id it captured with this
     * value and returns early once a newer request has started.
     */
    private var requestId = 0
    /**
     * Parsed to an Int in the scroll listener; infinite scrolling starts only after at least this
     * many items are loaded.
     */
    private var pagesize: String="10"
    private var sort: String = Utils.SORTBY.LATEST
    private var loginType: String = "30"
    private var termsAgreed: Boolean = false
    private lateinit var pref: SharedPreferences
    private val glo: Global = Global()
    var removedPos = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommunityActivityPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val tvTitle = binding.toolbar.toolbar1.findViewById<AppCompatTextView>(R.id.tvToolbarTitle)
        val title: String? = intent.getStringExtra("_title")
        // Falls back to the community string when the launching intent carries no _title extra.
        tvTitle.text = title ?: getString(R.string.community)

        val btleft =
            binding.toolbar.toolbar1.findViewById<AppCompatImageView>(R.id.ivleftIcon)
        val activity=this
              btleft.setOnClickListener { activity.finish() }
        val imgsearch =
            binding.toolbar.toolbar1.findViewById<AppCompatImageView>(R.id.imageView_sub)
        imgsearch.visibility = View.VISIBLE
        imgsearch.setImageResource(R.drawable.ic_search)
        imgsearch.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        // Toggles the search card. Hiding it also clears the text and reloads from page 1, because
        // getPosts sends edtSearch as a filter and leftover text would keep filtering.
        imgsearch.setOnClickListener { view ->
            if (binding.cardSearch.visibility == View.VISIBLE) {
                binding.edtSearch.setText("")
                pageNo = 0
                binding.cardSearch.visibility = View.GONE
                getPosts()
            } else {
                binding.cardSearch.visibility = View.VISIBLE
            }
        }
        // Restarts at page 1 with the current search text; the old rows are replaced only when the
        // page 1 response arrives.
        binding.btsearch.setOnClickListener {
            pageNo = 0
            getPosts()
        }

        // Back closes the innermost layer first: the preview, then the search card (clearing it
        // and reloading as the search icon does), and only then the activity.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.rl.rrPreview.visibility==View.VISIBLE){
                 closePreview()
                }else if (binding.cardSearch.visibility==View.VISIBLE){
                    binding.edtSearch.setText("")
                    pageNo = 0
                    binding.cardSearch.visibility = View.GONE
                    getPosts()
                }else{
                finish()
            }}

        })


        val imageView7 = binding.toolbar.toolbar1.findViewById<AppCompatImageView>(R.id.imageView7)
        imageView7.setImageResource(R.drawable.ic_more_vert)
        imageView7.setOnClickListener { view ->
            val popup = PopupMenu(activity, imageView7)
            popup.menuInflater.inflate(R.menu.menu, popup.menu)
            // Checks the menu entry that matches the current sort so the popup shows the active
            // order.
            if (sort == Utils.SORTBY.LATEST) popup.menu.findItem(R.id.order_latest)
                .setChecked(true) else
                if (sort == Utils.SORTBY.OLDEST) popup.menu.findItem(R.id.order_oldest)
                    .setChecked(true) else
                    if (sort == Utils.SORTBY.MY_POSTS) popup.menu.findItem(R.id.order_my_post)
                        .setChecked(true)
            // Each sort choice calls resetList before fetching, so pageNo returns to 0 and the
            // rows in the old order are cleared before page 1 of the new order arrives.
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.order_latest -> {
                        sort = Utils.SORTBY.LATEST
                        resetList()
                        getPosts()
                        return@setOnMenuItemClickListener true
                    }

                    R.id.order_oldest -> {
                        sort = Utils.SORTBY.OLDEST
                        resetList()
                        getPosts()
                        return@setOnMenuItemClickListener true
                    }

                    R.id.order_my_post -> {
                        sort = Utils.SORTBY.MY_POSTS
                        resetList()
                        getPosts()
                        return@setOnMenuItemClickListener true
                    }

                    else -> return@setOnMenuItemClickListener super.onOptionsItemSelected(item)
                }
            }

            popup.show() //showing popup menu
        } //closing the setOnClickListener method
        // Must be assigned before getPosts and the button handlers run, since they read the token
        // and event_id from it.
        pref = getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        binding.recycler.setHasFixedSize(false)

        // Users without access get the registration prompt instead of the new-post screen.
        binding.fabAdd.setOnClickListener { v ->
            if (!GlobalStuffs.validatehasAccess(pref)) {
                GlobalStuffs.AlertRegisterComplete(activity, loginType)
            } else {
                val intent = Intent(activity, PostNewActivity::class.java)
                startActivity(intent)
                Anim.bottomIn(activity)
            }
        }
        // The list and add button start hidden and are shown once terms count as agreed.
        binding.recycler.visibility = View.GONE
        binding.fabAdd.visibility = View.GONE
        ST.setButtonColor(binding.fabAdd)
        // The grey tint only marks missing access; the button stays clickable and leads to the
        // registration prompt.
        if (!GlobalStuffs.validatehasAccess(pref)) binding.fabAdd.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.medium_grey))
        // Creates the first adapter over an empty list, so the lateinit adapter exists before any
        // getPosts response calls into it.
        resetList()
        binding.rl.imgClose.setOnClickListener { v -> closePreview() }
        // Empty placeholder so myPagerPreview is initialised before any preview is opened.
        myPagerPreview = MyPagerPreview(this, arrayOf(), true, null, null)
        // Pull to refresh starts over at page 0 with a new list; it loads posts when terms are
        // agreed, otherwise it fetches the terms first.
        binding.swipeRefresh.setOnRefreshListener {
            Log.e("swipeRefresh", "setOnRefreshListener")
            binding.swipeRefresh.isRefreshing = true
            postslist = java.util.ArrayList<PostModel>()
            pageNo = 0
            if (termsAgreed) {
                getPosts()
                binding.recycler.visibility = View.VISIBLE
                binding.fabAdd.visibility = View.VISIBLE
            } else getTerms()
        }
        // Terms are marked agreed here directly, so the first page is requested without a terms
        // check.
        termsAgreed = true
        binding.recycler.visibility = View.VISIBLE
        binding.fabAdd.visibility = View.VISIBLE
        getPosts()
    }


    /**
     * Sends the delete for the current event; the loading dialog cannot be dismissed while the
     * call runs. On success the list is cleared and reloaded from page 1; otherwise the server
     * error is shown.
     */
    private fun deletePOST(model: PostModel, pos: Int) {
        val pDialog = Utils.getLoadingBar(this)
        pDialog.setCancelable(false)
        val eventId = pref.getInt("event_id", 0)
        CommunityApiInterface.createAuth(this@PostActivity, pref.getString("token", "")!!)
            .deletePost(eventId, model.post_id)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    if (response.isSuccessful) {
                        // resetList empties the visible rows at once, and reloadData then fetches
                        // page 1 so the deleted post no longer appears.
                        resetList()
                        reloadData(pos)
                        GSC.toast(
                            applicationContext,
                            resources.getString(R.string.post_deleted_successfully)
                        )
                        pDialog.cancel()
                    } else if (response.errorBody() != null) {
                        pDialog.cancel()
                        glo.errorMessage(
                            response.code(),
                            response.errorBody()!!.string(), this@PostActivity
                        )
                    }
                    // Restores cancelability once the response has been handled, whichever branch
                    // ran.
                    pDialog.setCancelable(true)
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    t.printStackTrace()
                    Log.e("error onFailure", t.message.toString())
                    pDialog.setCancelable(true)
                    pDialog.cancel()
                    glo.errorMessage(t, this@PostActivity)
                }
            })
    }

    /**
     * Restarts at page 1 with a new list and stores the given index in the public removedPos.
     */
    private fun reloadData(idxRemoved: Int) {
        pageNo = 0
        postslist = ArrayList()
        removedPos = idxRemoved
        getPosts()
    }

    /**
     * Clears the list in place and rebuilds the adapter so the empty placeholder shows right away.
     */
    private fun resetList() {
        pageNo = 0
        postslist.clear()
        setListview()
    }

    private fun setListview() {
        binding.llEmpty.visibility= if(postslist.size>0) View.GONE else View.VISIBLE
        // Item clicks open the preview, the delete menu item asks for confirmation, mention and
        // hashtag taps fill the search, and a like tag is sent through ApiHelper.
        adapter = PostAdapter(this@PostActivity, postslist, object : PostAdapter.OnItemClickListener{
            override fun onItemClick(item: PostModel?) {
                item?.let { setPreview(it) }
            }

            override fun onMenuClick(item: PostModel, menu_item: PostAdapter.MENUITEM?, pos: Int) {
                if (menu_item == PostAdapter.MENUITEM.DELETE) {
                    val builder = AlertDialog.Builder(this@PostActivity)
                    val dialogView =
                        layoutInflater.inflate(R.layout.community_layout_delete, null)
                    builder.setView(dialogView)
                    val alertDialog: androidx.appcompat.app.AlertDialog = builder.create()
                    // Confirming closes the dialog before deleting; cancelling only closes it.
                    dialogView.findViewById<View>(R.id.bt_delete).setOnClickListener { alertDialog.cancel()
                        deletePOST(item, pos)
                    }
                    dialogView.findViewById<View>(R.id.bt_cancel)
                        .setOnClickListener { alertDialog.cancel() }
                    alertDialog.show()
                }
            }

        },object : OnClickListener{
            override fun onClickMention(view: SocialView, text: CharSequence) {
                binding.cardSearch.visibility = View.VISIBLE
                // The tapped mention or hashtag, with its prefix, becomes the search text, and
                // reloadData(0) fetches page 1 filtered by it.
                binding.edtSearch.setText("@" + text)
                reloadData(0)
            }

            override fun onClickHastag(view: SocialView, text: CharSequence) {
                Log.e("onClickHastag", " >>" + text)
                binding.cardSearch.visibility = View.VISIBLE
                binding.edtSearch.setText("#" + text)
                reloadData(0)
            }


        },pref, { tag, post ->
            if(tag.equals("like")) {
                ApiHelper.setLikePost(
                    this,
                    pref.getInt("event_id", 0),
                    pref.getString("token", "")!!,
                    post.post_id,
                    if (post.is_liked_count == 0) 10 else 20
                )
            }
        })

        // The adapter gets the stored token, or "-" when none is saved.
        adapter.token = pref.getString(GlobalStuffs.PREFTOKEN, "-")
        adapter.setIsLastPage(isLastPage)
        binding.recycler.adapter = adapter
        binding.recycler.setNestedScrollingEnabled(false)
        binding.recycler.setHasFixedSize(false)
        binding.recycler.setItemViewCacheSize(50)
        binding.recycler.setDrawingCacheEnabled(true)
        // Loads the next page once the end of the list becomes visible
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager: LinearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()
                if (!isLoading && !isLastPage) {
                    // Example: with 10 items loaded, first visible position 6 and 4 children on
                    // screen, 6 + 4 = 10 >= 10, so the next page is requested; position -1,
                    // meaning no visible item, blocks it.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && pastVisiblesItems >= 0) {
                        val pagesizein = pagesize.toInt()
                        // With fewer items than pagesize the first page was already short, so no
                        // further page is fetched.
                        if (totalItemCount >= pagesizein) {
                            getPosts()
                        }
                    }
                }
            }
        })
    }

    /**
     * Opens the overlay, hides the add button and builds a pager over the post's attachments;
     * attachments must be non-null, or the !! throws.
     */
    private fun setPreview(item: PostModel) {
        binding.rl.rrPreview.visibility = View.VISIBLE
        binding.fabAdd.hide()
        myPagerPreview = MyPagerPreview(
            this@PostActivity,
            item.attachments!!,
            true,
            null,
            item
        )
        val indicator = findViewById<PagerIndicator>(R.id.pagerIndicator1)
        // The indicator is bound only when there is at least one attachment; the pager always
        // starts at the first page.
        if (item.attachments!!.size > 0) {
            indicator.setDefaultSelectedIndicatorSize(7f, 7f, PagerIndicator.Unit.DP)
            binding.rl.viewPager.setAdapter(myPagerPreview)
            indicator.setViewPager(binding.rl.viewPager, item.attachments)
        } else {
            binding.rl.viewPager.setAdapter(myPagerPreview)
        }
        binding.rl.viewPager.setCurrentItem(0)
    }

    /**
     * Swaps in an empty pager before hiding the overlay so the previous post's pages are dropped,
     * then brings the add button back.
     */
    private fun closePreview() {
        myPagerPreview = MyPagerPreview(this, arrayOf(), true, null, null)
        binding.rl.viewPager.adapter = myPagerPreview
        binding.rl.rrPreview.visibility = View.GONE
        binding.fabAdd.show()
        binding.rl.viewPager.removeAllViews()
    }


    /**
     * Callbacks for mention and hashtag taps inside a SocialView, implemented in setListview.
     */
    interface OnClickListener {
        fun onClickMention(view: SocialView, text: CharSequence)
        fun onClickHastag(view: SocialView, text: CharSequence)
    }

    private fun getPosts() {
        // Set before the request so scroll events cannot start a second page while this one is in
        // flight.
        isLoading = true
        // Resets elsewhere set pageNo to 0, so this increment makes their first request page 1.
        pageNo++
        val reqId = ++requestId
        binding.swipeRefresh.isRefreshing = true

        CommunityApiInterface.createAuth(this@PostActivity, pref.getString("token", "")!!)
            .getPosts(pref.getInt("event_id", 0),sort,binding.edtSearch.text.toString(),   pageNo)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // Drops a response that belongs to an older request, for example a page still
                    // loading when a new search started.
                    if (reqId != requestId) return
                    // Stays empty when the call fails or parsing throws, so the steps after the
                    // try still clear the loading state.
                    val list: ArrayList<PostModel> = java.util.ArrayList<PostModel>()
                    try {
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                val string = response.body()!!.string()
                                val obj = JSONObject(string)
                                recordCount = obj.getInt("total")
                                val gson = GsonBuilder().setPrettyPrinting().create()
                                val jsonArray = obj.getJSONArray("data")
                                val lenArray = jsonArray.length()
                                if (lenArray > 0) {
                                    for (i in 0 until lenArray) {
                                        list.add(
                                            gson.fromJson(
                                                jsonArray.getJSONObject(i).toString(),
                                                PostModel::class.java
                                            )
                                        )
                                    }
                                }
                            }
                        } else if (response.errorBody() != null) {
                            glo.errorMessage(
                                response.code(),
                                response.errorBody()!!.string(), this@PostActivity
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(
                            applicationContext,
                            e.localizedMessage, Toast.LENGTH_SHORT
                        ).show()
                        Log.e("error", e.message.toString())
                    }
                    // Page 1 starts a new list, while later pages append. Example: total 23 and
                    // pages of 10 give sizes 10, 20 and 23, and after page 3, 23 <= 23 sets
                    // isLastPage.
                    if (pageNo == 1) postslist = java.util.ArrayList<PostModel>()
                    postslist.addAll(list)
                    isLoading = false
                    isLastPage = recordCount <= postslist.size
                    Log.e("isLastPage", "" + isLastPage)
                    adapter.setIsLastPage(isLastPage)
                    adapter.notifyDataSetChanged()
                    binding.swipeRefresh.isRefreshing = false
                    Log.e("COUNT", "" + adapter.itemCount)
                    // The page 1 list is a new instance, so a new adapter is built around it;
                    // later pages only need notifyDataSetChanged.
                    if (pageNo == 1) setListview()
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    if (reqId != requestId) return
                    t.printStackTrace()
                    // Undoes the increment from the start of getPosts so the next attempt asks for
                    // the same page.
                    pageNo -= 1
                    isLoading = false
                    binding.swipeRefresh.isRefreshing = false
                    glo.errorMessage(t, this@PostActivity)
                    Log.e("error onFailure", t.message.toString())
                }
            })
    }

    /**
     * Fetches the terms for the stored event. A null terms field means nothing needs accepting and
     * the list is shown; otherwise the text and its version go to the dialog.
     */
    private fun getTerms() {
        val pref = this.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        val eventId = pref.getInt("event_id", 0)
        CommunityApiInterface.createAuth(this@PostActivity, pref.getString(GlobalStuffs.PREFTOKEN, "")!!)
            .getTerms(eventId).enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try {
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                val string = response.body()!!.string()
                                val obj = JSONObject(string)
                                if (obj.isNull("terms")) {
                                    termsAgreed = true
                                    binding.recycler.visibility = View.VISIBLE
                                    binding.fabAdd.visibility = View.VISIBLE
                                } else {
                                    alertDialogTerms(obj.getString("terms"), obj.getInt("version"))
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    t.printStackTrace()
                    Global().errorMessage(t, this@PostActivity)
                }
            })
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must agree, which sends the
     * version through updateTerms, or cancel, which closes the activity.
     */
    private fun alertDialogTerms(terms: String, version: Int) {
        val builder = AlertDialog.Builder(this@PostActivity)
        builder.setCancelable(false)
        builder.setTitle(resources.getString(R.string.terms_conditions))
        // The terms text is rendered as HTML.
        builder.setMessage(Html.fromHtml(terms))
        builder.setPositiveButton(R.string.i_agree) { dialog, _ ->
            dialog.dismiss()
            updateTerms(version)
        }
        builder.setNegativeButton(
            R.string.cancel
        ) { dialog, _ ->
            dialog.dismiss()
            finish()
        }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Records acceptance of the given version for the stored event; it shows the list and button
     * but does not load posts itself.
     */
    private fun updateTerms(version: Int) {
        val pref = this.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        val eventId = pref.getInt("event_id", 0)
        CommunityApiInterface.createAuth(this@PostActivity, pref.getString(GlobalStuffs.PREFTOKEN, "")!!)
            .setTerms(version, eventId).enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try {
                        // Retrofit returns a body only for successful responses, so a non-null
                        // body counts as accepted.
                        if (response.body() != null) {
                            termsAgreed = true
                            binding.recycler.visibility = View.VISIBLE
                            binding.fabAdd.visibility = View.VISIBLE
                        } else if (response.errorBody() != null) {
                            Global().errorMessage(
                                response.code(),
                                response.errorBody()!!.string(), applicationContext
                            )
                        }
                    } catch (e: Exception) {
                        Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    t.printStackTrace()
                    Global().errorMessage(t, this@PostActivity)
                }
            })
    }
}
