/*
 * Shows one post, or one comment, as a header, with a paged list of its comments or replies below
 * and a composer for posting text, a photo, or both. onCreate reads the post, and optionally a
 * comment, from intent extras. It then wires a PostCommentAdapter whose string actions drive
 * paging, replies, likes and the item menu. getComments fetches the page in COMMENT_PAGE and swaps
 * the adapter's whole list, and a Timer started in onResume and cancelled in onPause repeats that
 * fetch every 10 seconds. A photo picked through PhotoTakeActivity is held in file until
 * postComment uploads it.
 */
package com.gardera.nevendo.community

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gardera.nevendo.Global
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.PhotoTakeActivity
import com.gardera.nevendo.R
import com.gardera.nevendo.community.adapters.PostCommentAdapter
import com.gardera.nevendo.community.lib.MyPagerPreview
import com.gardera.nevendo.community.lib.PagerIndicator
import com.gardera.nevendo.community.models.PostCommentModel
import com.gardera.nevendo.community.models.PostModel
import com.gardera.nevendo.databinding.CommunityActivityPostCommentsBinding
import com.gardera.nevendo.databinding.CommunityLayoutCapturePhotoBinding
import com.gardera.nevendo.databinding.CommunityLayoutDeleteBinding
import com.gardera.nevendo.databinding.RowCommentBinding
import com.gardera.nevendo.databinding.RowPostBinding
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class PostCommentsActivity : AppCompatActivity() {

    /**
     * Created once in onCreate. Its callback lambda receives an action string, the tapped comment
     * (nullable) and the tapped view.
     */
    private var adapter: PostCommentAdapter? = null
    private var commentModel: PostCommentModel? = null
    private var postModel: PostModel? = null
    /**
     * Zero means this screen lists top-level comments of the post. Non-zero means it lists replies
     * to that comment, and getComments and postComment both pass it as the parent.
     */
    private var COMMENT_ID = 0
    private var POST_ID = 0
    /**
     * Starts from the "__page" extra. "older" increases it, "latest" decreases it but never below
     * 1, and getComments hides the composer whenever it is above 1.
     */
    private var COMMENT_PAGE = 1

    lateinit var binding: CommunityActivityPostCommentsBinding
    private var current_page = 0
    /**
     * Number of comments after the current page, passed to the adapter with COMMENT_PAGE after
     * each response.
     */
    private var count_remain = 0
    private var pref: SharedPreferences? = null
    /**
     * Replaced wholesale by each successful response rather than appended to, so only one page is
     * ever held.
     */
    private var list: ArrayList<PostCommentModel> = arrayListOf()
    var timer: Timer? = null
    /**
     * Passed to AlertRegisterComplete when a user without access taps the post button.
     */
    private var login_type = "30"

    /**
     * Photo chosen for the next comment. It is set by photoActivityResult, deleted from disk by
     * the imgDelete button, and attached by postComment when not null.
     */
    var file: File? = null
    private var lastCommentId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommunityActivityPostCommentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        findViewById<AppCompatTextView>(R.id.tvToolbarTitle).setText(getResources().getString(R.string.comments))
        findViewById<AppCompatImageView>(R.id.ivleftIcon).setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Both the system back and the toolbar's left icon end here, so every exit plays the same
        // left_in/right_out transition.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
                overridePendingTransition(R.anim.left_in, R.anim.right_out)
            }
        })

        pref = getSharedPreferences(GlobalStuffs.PREFNAME, 0)

        // The safe casts turn a missing or wrong-typed extra into null instead of throwing.
        postModel = intent.getSerializableExtra("__model") as? PostModel
        commentModel = intent.getSerializableExtra("__comment_model") as? PostCommentModel

        // Must stop before anything below, which dereferences postModel with !!.
        if (postModel == null) {
            Toast.makeText(applicationContext, "Post not Found", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        POST_ID = postModel!!.post_id
        COMMENT_ID = if (commentModel != null) commentModel!!.comment_id else 0
        COMMENT_PAGE = intent.getIntExtra("__page", 1)

        // Each action maps to one behaviour. "menu" opens the popup for the comment, "older" and
        // "latest" move COMMENT_PAGE and refetch, "reply" opens a nested screen, and "like" sends
        // the like request.
        adapter = PostCommentAdapter(this,
            list,
            COMMENT_ID,
            postModel!!) { action: String, m: PostCommentModel?, v: View? ->
            when (action) {
                "menu" -> {
                    showMenu(v, m!!)
                }

                "older" -> {
                    // getComments(1) also scrolls the scroll view to the top once the new page
                    // arrives.
                    binding.swipeRefresh.isRefreshing = true
                    COMMENT_PAGE += 1
                    getComments(1)
                }

                "latest" -> {
                    binding.swipeRefresh.isRefreshing = true
                    COMMENT_PAGE -= 1
                    if (COMMENT_PAGE < 1) {
                        COMMENT_PAGE = 1
                    }
                    getComments(1)
                }

                "reply" -> {
                    commentActivity(m!!)
                }

                "like" -> {
                    // The action code is 10 when is_liked_count is 0 and 20 otherwise. Unlike
                    // setLiked, this branch does not change m locally.
                    ApiHelper.setLikeComment(
                        this,
                        pref!!.getInt("event_id", 0),
                        pref!!.getString("token", "")!!,
                        m!!.comment_post_id,
                        m.comment_id,
                        if (m.is_liked_count == 0) 10 else 20
                    )
                }

                else -> {
                }
            }
        }

        binding.recyclerView.adapter = adapter
        // Only the list reference is reset; COMMENT_PAGE keeps its value, so the same page is
        // fetched again.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = true
            list = ArrayList()
            getComments(1)
        }

        // onResume's timer fires at delay 0 too, so the first page is usually requested twice on
        // launch.
        getComments(1)

        setCreateComment()

        // With a comment passed in, that comment is the header and the list holds its replies;
        // otherwise the post itself is the header.
        if (COMMENT_ID != 0 && commentModel != null) {
            setCommentDetails(commentModel!!)
        } else if (POST_ID != 0) {
            setPostDetails(postModel!!)
        }

        binding.llPost.imgComment.setOnClickListener { showAlert() }
        binding.llPost.imgPick.setOnClickListener { showAlert() }
        // Deletes the picked photo file from disk and clears the reference, so the next
        // postComment sends no image part.
        binding.llPost.imgDelete.setOnClickListener {
            binding.llPost.rrImgCommentPost.visibility = View.GONE
            binding.llPost.imgComment.setImageBitmap(null)
            file?.delete()
            file = null
        }
    }

    /**
     * Builds a read-only post header, with its like and comment actions and more button hidden,
     * and appends it to llPreview. It throws if m.attachments is null.
     */
    private fun setPostDetails(m: PostModel) {
        val b = RowPostBinding.inflate(layoutInflater)

        b.tvTitle.text = m.post_title
        b.tvDesc.text = m.post_description
        val author = m.author
        b.tvUserName.text = author?.delegate_badge_name

        b.tvUserName.setOnClickListener { CGS.showUserDetailsDialog(author, this) }
        b.imgUser.setOnClickListener { CGS.showUserDetailsDialog(author, this) }

        // The subtitle is the formatted creation date, followed by ", " and the designation when
        // the author has one; without an author or designation, only the date is shown.
        b.tvUserSub.text = CGS.string2dateStrPost(this, m.created_at) + if (author?.delegate_designation != null) ", ${author?.delegate_designation}" else ""
        b.imgUserRank.text = CGS.getRank(author,this)

        author?.thumbnail?.let {
            Glide.with(this).load(it).into(b.imgUser)
        } ?: b.imgUser.setImageResource(R.drawable.pfnoimage)

        b.llAction.visibility = View.GONE
        b.imgMore.visibility = View.GONE

        // The pager gets an adapter even with no attachments. The indicator is sized and bound
        // only when there is at least one attachment.
        val adapter2 = MyPagerPreview(this, m.attachments!!, false, null, m)
        b.rrAttachments.visibility = if (m.attachments!!.isNotEmpty()) View.VISIBLE else View.GONE
        if (m.attachments!!.isNotEmpty()) {
            b.pagerIndicator.setDefaultSelectedIndicatorSize(7f, 7f, PagerIndicator.Unit.DP)
            b.viewPager.adapter = adapter2
            b.pagerIndicator.setViewPager(b.viewPager, m.attachments)
        } else {
            b.viewPager.adapter = adapter2
        }

        binding.llPreview.addView(b.root)
    }

    /**
     * Runs from onCreate and again on every response carrying a non-null "main" object.
     * removeAllViews below makes each call replace the header instead of stacking another row.
     */
    private fun setCommentDetails(m: PostCommentModel) {
        val b = RowCommentBinding.inflate(layoutInflater)

        b.tvDescription.text = m.comment_description
        val author = m.author
        b.tvUserName.text = author?.delegate_badge_name

        b.tvUserName.setOnClickListener { CGS.showUserDetailsDialog(author, this) }

        b.tvTime.text = CGS.getCreatedTime(m.created_at)
        b.tvTime.setOnClickListener { CGS.alertTimeDisplay(m.created_at, this) }

        setLiked(m, b.tvLike, b.tvLikeCount)

        // Only the first attachment is shown, loaded with 100-pixel rounded corners, and a tap
        // opens it in GlobalStuffs.AlertImageView.
        if (m.attachments != null && !m.attachments.isNullOrEmpty()) {
            b.imgComment.visibility = View.VISIBLE
            Glide.with(this).load(m.attachments?.firstOrNull()?.comment_attachment_name)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(100))).into(b.imgComment)
            b.imgComment.setOnClickListener { GlobalStuffs.AlertImageView(this, m.attachments?.firstOrNull()?.comment_attachment_name) }
        } else {
            b.imgComment.visibility = View.GONE
        }

        author?.thumbnail?.let {
            Glide.with(this).load(it).into(b.imgUser)
        } ?: b.imgUser.setImageResource(R.drawable.pfnoimage)

        // The header comment has no menu, reply control, separator or spacing.
        b.imgMore.visibility = View.GONE
        b.tvReply.visibility = View.GONE
        b.replyIcon.visibility = View.GONE

        b.seperator.visibility = View.GONE
        b.spacing.visibility = View.GONE
        binding.llPreview.removeAllViews()
        binding.llPreview.addView(b.root)
    }

    /**
     * Styles the like label from is_liked_count and sets a click handler that flips the state
     * locally. The request code is computed before the flip. For example, with is_liked_count 0
     * and likes_count 4, code 10 is sent, the flag becomes 1 and the count becomes 5. The
     * recursive call then restyles the label and sets a new listener.
     */
    private fun setLiked(m: PostCommentModel, viewLike: AppCompatTextView, viewLikeCount: AppCompatTextView) {
        // color change
        if (m.is_liked_count > 0) {
            viewLike.text = resources.getString(R.string.liked)
            viewLike.setTypeface(null, Typeface.BOLD)
            viewLike.setTextColor(ContextCompat.getColor(this, R.color.comment_action_selected))
        } else {
            viewLike.text = resources.getString(R.string.like)
            viewLike.setTypeface(null, Typeface.NORMAL)
            viewLike.setTextColor(ContextCompat.getColor(this, R.color.comment_action))
        }
        viewLike.setOnClickListener {
            ApiHelper.setLikeComment(this, pref!!.getInt("event_id", 0), pref!!.getString("token", "")!!, m.comment_post_id, m.comment_id, if (m.is_liked_count == 0) 10 else 20)
            m.is_liked_count = if (m.is_liked_count == 0) 1 else 0
            m.likes_count = m.likes_count + if (m.is_liked_count == 0) -1 else +1
            viewLikeCount.text = m.likes_count.toString()
            setLiked(m, viewLike, viewLikeCount)
        }
    }
    
    /**
     * Redraws the current adapter contents first, then refetches. A pos of 1 scrolls to the top on
     * arrival, and any other value does not.
     */
    internal fun refreshData(pos: Int) {
        adapter!!.notifyDataSetChanged()
        getComments(pos)
    }

    /**
     * Access is checked twice: once here to grey out the composer and disable input, and again on
     * each tap, where a user without access gets the registration alert instead.
     */
    private fun setCreateComment() {
        if (!GlobalStuffs.validatehasAccess(pref!!)) {
            binding.llPost.edtReply.isEnabled = false
            ImageViewCompat.setImageTintList(binding.llPost.imgPick, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.medium_grey)))
            binding.llPost.btpost.setBackgroundColor(ContextCompat.getColor(this, R.color.medium_grey))
        } else {
            binding.llPost.edtReply.addTextChangedListener(NoOpTextWatcher())
        }

        binding.llPost.btpost.setOnClickListener {
            if (!GlobalStuffs.validatehasAccess(pref!!)) {
                binding.llPost.edtReply.isEnabled = false
                GlobalStuffs.AlertRegisterComplete(this@PostCommentsActivity, login_type)
            } else {
                val txt = binding.llPost.edtReply.text.toString().trim()
                // A comment needs trimmed text, a picked photo, or both. Text that is only
                // whitespace counts as empty.
                if (txt != "" || file != null) {
                    postComment(POST_ID, COMMENT_ID, txt)
                } else {
                    Toast.makeText(
                        this@PostCommentsActivity.applicationContext,
                        getString(R.string.enter_description) + "/" + getString(R.string.choose_photo),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Runs after both the post and the empty-input toast branches, but not in the
                // no-access branch.
                GlobalStuffs.hideKeyboard(this@PostCommentsActivity)
            }
        }
    }

    /**
     * A new Timer is created on every resume, because the one cancelled in onPause cannot be
     * scheduled again. TimerTask runs on the timer's own thread, so the fetch is posted to the UI
     * thread, and change 0 keeps the scroll position.
     */
    private fun setTimer() {
        timer = Timer()
        timer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                runOnUiThread { getComments(0) }
            }
        }, 0, 10000)
    }

    override fun onPause() {
        super.onPause()
        timer?.cancel()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        setTimer()
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, which launch
     * requires. On RESULT_OK it reads the "URL" extra as a file path and throws if that extra is
     * absent.
     */
    private val photoActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            Activity.RESULT_CANCELED -> {
                Log.e("error@PhotoTake", "error@PhotoTakeCancel")
            }

            Activity.RESULT_OK -> {
                val url = it.data?.extras?.getString("URL")
                val attachmentFile = File(url!!)
                if (!attachmentFile.exists()) {
                    Toast.makeText(applicationContext, "File Not Exists", Toast.LENGTH_SHORT).show()
                } else {
                    file = attachmentFile
                    setReplyImage()
                }
            }

            else -> {
                Log.e("error@PhotoTake", "error@PhotoTakeELSE")
            }
        }
    }

    /**
     * Corner radius passed to getRoundedCornerBitmap for the composer's preview.
     */
    private var borders = 25
    internal fun setReplyImage() {
        if (file != null) {
            // decodeFile returns null for unreadable or non-image files, and the method then
            // returns, leaving file set but the preview unchanged.
            val bitmap: Bitmap = BitmapFactory.decodeFile(file!!.path) ?: return
            binding.llPost.imgComment.setImageBitmap(GlobalStuffs.getRoundedCornerBitmap(bitmap, borders))
            binding.llPost.rrImgCommentPost.visibility = View.VISIBLE
        } else {
            binding.llPost.imgComment.setImageBitmap(null)
            binding.llPost.rrImgCommentPost.visibility = View.GONE
        }
    }

    /**
     * Fetches page COMMENT_PAGE of comments for the post, or of replies when COMMENT_ID is
     * non-zero. It reads optional "main", "data" and the paging fields from the JSON. For example,
     * with total 45 and per_page 20, page 1 of 3 leaves 45 - 20 = 25, and page 3, being last_page,
     * leaves 0.
     */
    fun getComments(change: Int) {
        val page = COMMENT_PAGE
        val comment_id = COMMENT_ID
        val post_id = POST_ID

        // The composer appears only on the first page, whether showing the newest comments or the
        // newest replies.
        binding.llPost.root.visibility = if (COMMENT_PAGE > 1) View.GONE else View.VISIBLE

        val call =
            if (comment_id == 0) CommunityApiInterface.createAuth(this, pref!!.getString("token", "")!!)
                .getComments(pref!!.getInt("event_id", 0), post_id, page)
            else CommunityApiInterface.createAuth(this, pref!!.getString("token", "")!!)
                .getComments(pref!!.getInt("event_id", 0), post_id, comment_id, page)

        // Retrofit on Android delivers these callbacks on the main thread by default, so the view
        // updates below touch the UI from that thread.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    val responseModel = response.body()
                    if (responseModel != null) {
                        val resp = responseModel.string()
                        val js = JSONObject(resp)
                        // If parsing fails here, list and count_remain keep their previous values,
                        // and the adapter below is still given them and redrawn.
                        try {
                            val grp: Gson = GsonBuilder().setPrettyPrinting().create()
                            if (js.isNull("main") == false) {
                                val main: PostCommentModel = grp.fromJson(js.getJSONObject("main").toString(), PostCommentModel::class.java)
                                setCommentDetails(main)
                            }

                            val post: Array<PostCommentModel> = grp.fromJson(js.getJSONArray("data").toString(), Array<PostCommentModel>::class.java)
                            list = ArrayList(post.toList())
                            current_page = js.getInt("current_page")
                            val last_page = js.getInt("last_page")
                            val per_page = js.getInt("per_page")
                            val total = js.getInt("total")
                            // comments left after the current page
                            count_remain = if (current_page == last_page) 0 else total - (current_page * per_page)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        adapter!!.list = list
                        adapter!!.setCountRemaining(count_remain, COMMENT_PAGE)
                        runOnUiThread {

                            adapter!!.notifyDataSetChanged()

                        }

                        scrollToView(change == 1)

                        binding.swipeRefresh.isRefreshing = false
                    } else {
                        binding.swipeRefresh.isRefreshing = false
                        // Without a body, the HTTP code and error text go to
                        // Global().errorMessage; if there is no error body either, only the
                        // spinner stops.
                        if (response.errorBody() != null) {
                            (Global()).errorMessage(response.code(), response.errorBody()!!.string(), applicationContext)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.swipeRefresh.isRefreshing = false
                    Toast.makeText(this@PostCommentsActivity.applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    Log.e("error", e.message.toString())
                }
            }

            // A network failure only logs and stops the spinner; the list keeps its current page.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                Log.e("error onFailure", t.message.toString())
                binding.swipeRefresh.isRefreshing = false
            }
        })
    }

    /**
     * Scrolls to the top only when forced. The timer's periodic refresh passes false, so a
     * reader's position survives it.
     */
    private fun scrollToView(force: Boolean) {
        if (force) binding.scrollView.smoothScrollTo(0, 0)
    }

    private fun setReplyText() {
    }

    /**
     * Opens another instance of this screen for the comment's replies, from page 1. The post goes
     * along as well, because onCreate finishes at once without it.
     */
    private fun commentActivity(m: PostCommentModel) {
        val i = Intent(this, PostCommentsActivity::class.java)
        i.putExtra("__page", 1)
        i.putExtra("__comment_model", m)
        i.putExtra("__model", postModel)
        startActivity(i)
        Anim.rightIn(this)
    }

    /**
     * Delete is shown only to the comment's author and Report only to others; a comment without an
     * author gets neither. The listener returns false after handling either item.
     */
    private fun showMenu(v: View?, model: PostCommentModel) {
        val popup = PopupMenu(this, v!!)
        val menu = popup.menu
        popup.menuInflater.inflate(R.menu.post_menu, menu)

        if (model.author != null) {
            if (GlobalStuffs.isPostAuthor(model.author!!, pref!!.getInt("user_id", 0))) {
                menu.findItem(R.id.menu_delete).isVisible = true
                popup.menu.findItem(R.id.menu_report).isVisible = false
            } else {
                menu.findItem(R.id.menu_delete).isVisible = false
                popup.menu.findItem(R.id.menu_report).isVisible = true
            }
        } else {
            menu.findItem(R.id.menu_delete).isVisible = false
            menu.findItem(R.id.menu_report).isVisible = false
        }

        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_delete -> {
                    val alertDialog = AlertDialog.Builder(this)
                    val viewLayout = CommunityLayoutDeleteBinding.inflate(layoutInflater)
                    alertDialog.setView(viewLayout.root)
                    val alertD = alertDialog.create()
                    viewLayout.btDelete.setOnClickListener {
                        // The confirmation dialog is dismissed before the delete request starts.
                        alertD.cancel();deleteComment(model)
                    }
                    viewLayout.btCancel.setOnClickListener(View.OnClickListener { alertD.cancel() })
                    alertD.show()
                }

                R.id.menu_report -> {
                    val intent = Intent(this, PostReportActivity::class.java)
                    // The report screen receives type 2 with the comment's post id and the full
                    // comment model.
                    intent.putExtra("__type", 2)
                    intent.putExtra("__post_id", model.comment_post_id)
                    intent.putExtra("__comment_model", model)
                    startActivity(intent)
                }
            }

            false
        }
        popup.show();
    }

    /**
     * Returns silently without access. Camera passes _type 0 and gallery passes _type 1, and both
     * results come back to photoActivityResult.
     */
    private fun showAlert() {
        if (!GlobalStuffs.validatehasAccess(pref!!)) return

        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setCancelable(true)
        val dialogBinding = CommunityLayoutCapturePhotoBinding.inflate(layoutInflater)
        alertDialog.setView(dialogBinding.root)
        val alertD = alertDialog.create()
        dialogBinding.llCamera.setOnClickListener {
            alertD.cancel()
            val i = Intent(applicationContext, PhotoTakeActivity::class.java)
            i.putExtra("_type", 0)
            photoActivityResult.launch(i)
        }

        dialogBinding.llGallery.setOnClickListener {
            alertD.cancel()
            val i = Intent(applicationContext, PhotoTakeActivity::class.java)
            i.putExtra("_type", 1)
            photoActivityResult.launch(i)
        }
        alertD.show()
    }

    /**
     * Sends the text, the parent comment id (only when commentId is above 0, otherwise null), and
     * at most one image under the form name "comment_files[0]". The non-cancelable loading bar is
     * handed to PostCommentCallback with this activity.
     */
    private fun postComment(post: Int, commentId: Int, comment: String) {
        val loadingBar = Utils.getLoadingBar(this)
        loadingBar.setCancelable(false)

        val event_id = pref!!.getInt("event_id", 0)

        val imgFiles = ArrayList<MultipartBody.Part>()
        if (file != null && file!!.name != null) {
            imgFiles.add(
                MultipartBody.Part.createFormData(
                    "comment_files[${0}]",
                    file?.name.toString(),
                    file?.asRequestBody(null)!!
                )
            )
        }

        CommunityApiInterface.createAuth(this, pref!!.getString("token", "")!!)
            .createComment(
                event_id,
                post,
                comment.toRequestBody(null),
                if (commentId > 0) commentId.toString().toRequestBody(null) else null,
                imgFiles,
            )
            .enqueue(PostCommentCallback(loadingBar, this))
    }

    /**
     * The request is keyed by the comment's post id and comment id, and the loading bar goes to
     * DeleteCommentCallback.
     */
    private fun deleteComment(model: PostCommentModel) {
        val loadingBar = Utils.getLoadingBar(this)
        loadingBar.setCancelable(false)

        val event_id = pref!!.getInt("event_id", 0)

        CommunityApiInterface.createAuth(this, pref!!.getString("token", "")!!)
            .deleteComment(event_id, model.comment_post_id, model.comment_id)
            .enqueue(DeleteCommentCallback(loadingBar, this))
    }

}
