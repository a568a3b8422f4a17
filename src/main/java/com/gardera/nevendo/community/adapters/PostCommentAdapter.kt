/*
 * Renders a paged list of comments in a RecyclerView. Each row shows the author, the text, an
 * optional image, the like state, up to two recent replies and a draft reply box. Extra rows can
 * sit at the top (newer replies) and at the bottom (older replies). Every user action leaves
 * through the onClick callback as an action string, the comment or null, and an anchor view.
 * setCountRemaining stores the page number and the remaining count, which getItemCount,
 * getItemViewType and onBindViewHolder all read to place the extra rows and offset positions into
 * list.
 */
package com.gardera.nevendo.community.adapters

import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.community.CGS
import com.gardera.nevendo.community.interfaces.OnRefreshListener
import com.gardera.nevendo.community.models.PostCommentModel
import com.gardera.nevendo.community.models.PostModel
import com.gardera.nevendo.databinding.RowCommentBinding
import com.gardera.nevendo.databinding.RowCommentPostViewBinding
import com.gardera.nevendo.databinding.RowCommentReplyCountBinding
import com.gardera.nevendo.lib.RoundedBackgroundSpan
import com.gardera.nevendo.model.Delegate

class PostCommentAdapter(
    var activity: AppCompatActivity,
    var list: ArrayList<PostCommentModel>,
    olderCommentId: Int, private val postModel: PostModel,
    var onClick: (String, PostCommentModel?, View?) -> Unit
) :
    RecyclerView.Adapter<PostCommentAdapter.MyViewHolder>() {
    private var refreshListener: OnRefreshListener? = null
    /**
     * Holds the olderCommentId passed to the constructor; the default is replaced in init.
     */
    var OLDER_COMMENT_ID: Int = -1
    /**
     * Draft reply text keyed by comment_id, so a half-typed reply survives view recycling; only
     * comments with an entry show the reply box.
     */
    var rep: MutableMap<Int, String> = HashMap<Int, String>()
    /**
     * Changing these alters getItemCount and which positions are navigation rows, so every
     * position after the first may shift.
     */
    fun setCountRemaining(countRemain: Int, currentPage: Int) {
        this.countRemain = countRemain
        this.currentPage = currentPage
    }

    fun setOnRefreshListener(refreshListener: OnRefreshListener?) {
        this.refreshListener = refreshListener
    }

    private var countRemain: Int = 0
    private var currentPage: Int = 1

    init {
        OLDER_COMMENT_ID = olderCommentId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return when (viewType) {
            // Both navigation row types share one layout; onBindViewHolder sets their text and
            // action.
            VIEW_TYPE_COUNT_LATEST_REPLY, VIEW_TYPE_COUNT_OLDER_REPLY -> {
                val binding: RowCommentReplyCountBinding =
                    RowCommentReplyCountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MyViewHolder(binding)
            }

            VIEW_TYPE_POST -> {
                val binding: RowCommentPostViewBinding =
                    RowCommentPostViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MyViewHolder(binding)
            }

            else -> {
                val binding: RowCommentBinding =
                    RowCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MyViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        if (getItemViewType(position) == VIEW_TYPE_POST) {
        } else if (getItemViewType(position) == VIEW_TYPE_COMMENT) {
            val binding = holder.commentBinding
            if (binding != null) {
                binding.llcomments.visibility = View.VISIBLE
                binding.llreply.visibility = View.GONE
                // Past page one, position 0 is the latest-replies row, so the list index is one
                // less: on page 2, position 1 binds list[0].
                val model: PostCommentModel =
                    list.get(position - (if (this.currentPage > 1) 1 else 0))
                if (!model.attachments.isNullOrEmpty()) {
                    binding.imgComment.visibility = View.VISIBLE
                    // Only the first attachment is shown, with rounded corners, and tapping it
                    // opens a full image view of the same URL.
                    Glide.with(activity).load(model.attachments?.firstOrNull()?.comment_attachment_name)
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(
                                    25
                                )
                            )
                        ).into(binding.imgComment)
                    binding.imgComment.setOnClickListener {
                        GlobalStuffs.AlertImageView(
                            activity,
                            model.attachments?.firstOrNull()?.comment_attachment_name
                        )
                    }
                } else {
                    binding.imgComment.visibility = View.GONE
                }
                binding.imgUser.setOnClickListener {
                    CGS.showUserDetailsDialog(model.author, activity)
                }
                model.author?.thumbnail?.let {
                    Glide.with(activity).load(it).into(binding.imgUser)
                } ?: run {
                    Glide.with(activity).clear(binding.imgUser)
                    binding.imgUser.setImageResource(R.drawable.pfnoimage)
                }
                binding.tvUserName.text = model.author?.delegate_badge_name
                binding.tvUserName.setOnClickListener {
                    CGS.showUserDetailsDialog(model.author, activity)
                }
                binding.tvDescription.text = model.comment_description
                binding.tvLikeCount.text = model.likes_count.toString()
                binding.tvTime.text = CGS.getCreatedTime(model.created_at)
                binding.tvTime.setOnClickListener {
                    CGS.alertTimeDisplay(model.created_at, activity)
                }
                if (model.replay_count > 0) {
                    binding.llLastReply.visibility = View.VISIBLE
                    if (!model.lastreplay.isNullOrEmpty()) {
                        // Visibility is decided before the text is set: the newest reply,
                        // lastreplay[0], goes in the lower slot, tvReply2, and a second reply,
                        // lastreplay[1], goes above it in tvReply1.
                        binding.tvReply1.visibility =
                            if (model.lastreplay!!.size > 1) View.VISIBLE else View.GONE
                        binding.tvReply2.visibility =
                            if (model.lastreplay!!.isNotEmpty()) View.VISIBLE else View.GONE

                        if (model.lastreplay!!.size > 1) {
                            var model1: PostCommentModel = model.lastreplay!!.get(1)
                            replyText(binding.tvReply1, model1.comment_description, model1.author, model)
                        }
                        if (model.lastreplay!!.isNotEmpty()) {
                            var model1: PostCommentModel = model.lastreplay!!.get(0)
                            replyText(binding.tvReply2, model1.comment_description, model1.author, model)

                        }
                        // Counts only replies not already previewed: with replay_count 5 and two
                        // previews the label reads 3 followed by the replies string.
                        binding.tvReplyCount.text =
                            "${model.replay_count - model.lastreplay!!.size} ${activity.resources.getString(R.string.replies)}"
                    }
                    // Shown only when more than two replies exist, the most the preview can hold.
                    binding.tvReplyCount.visibility =
                        if (model.replay_count - 2 > 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                } else {
                    binding.llLastReply.visibility = View.GONE
                }
                binding.tvLike.let {
                    setLiked(model, it)
                }
                setReplies(model, binding)

                // The callback fires first, then the local state flips: a comment unliked with 4
                // likes becomes liked with 5, and a second tap restores 0 and 4. The count and
                // label are redrawn at once without rebinding.
                binding.tvLike.setOnClickListener {
                    onClick("like", model, null)
                    model.is_liked_count = if (model.is_liked_count == 0) 1 else 0
                    model.likes_count += if (model.is_liked_count == 0) -1 else 1
                    binding.tvLikeCount.text = model.likes_count.toString()
                    setLiked(model = model, tvLike = binding.tvLike)
                }

                binding.tvReply.setOnClickListener {
                    onClick("reply", model, null)
                }
                binding.tvReplyCount.setOnClickListener {
                    onClick("reply", model, null)
                }
                binding.imgMore.setOnClickListener {
                    // The menu action also passes the button so the host can anchor a popup to it.
                    onClick("menu", model, binding.imgMore)
                }
            }

        } else {
            val binding = holder.commentReplyBinding
            if (binding != null) {
                // The older row shows countRemain, so its label follows the last setCountRemaining
                // call.
                if (getItemViewType(position) == VIEW_TYPE_COUNT_LATEST_REPLY) {
                    binding.tvReplyCount.text = activity.resources.getString(R.string.latest_replies)
                    binding.tvReplyCount.setOnClickListener {
                        onClick("latest", null, null)
                    }
                } else {
                    binding.tvReplyCount.text =
                        "${countRemain} ${activity.resources.getString(R.string.older_replies)}"
                    binding.tvReplyCount.setOnClickListener {
                        onClick("older", null, null)
                    }
                }

            }
        }
    }

    /**
     * Builds a preview line of the author badge name followed by the reply text, with separate tap
     * targets: the name opens the author's details, the text sends a reply action for the parent
     * comment, not for the reply itself.
     */
    private fun replyText(
        textView: AppCompatTextView,
        desc: String?,
        delegate: Delegate?,
        model_comment: PostCommentModel
    ) {
        var userNameString = SpannableStringBuilder()
        // Two leading spaces and one trailing space pad the name inside its rounded background; a
        // missing delegate leaves only the padding.
        var stringName = "  ${delegate?.delegate_badge_name ?: ""} "
        userNameString.append(stringName)
        // The builder starts empty, so this range covers the whole name, from 0 to its length.
        userNameString.setSpan(
            RoundedBackgroundSpan(activity.applicationContext),
            userNameString.length - stringName.length,
            userNameString.length, 0
        )
        userNameString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Log.e("Widhet", " click")
                CGS.showUserDetailsDialog(delegate, activity)
            }

            // Overriding without calling super drops the default link colour and underline,
            // leaving only the mention colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(
                    activity,
                    R.color.mentionColor
                )
            }
        },
            userNameString.length - stringName.length,
            userNameString.length, 0)
        // String templates render a null desc as the text null.
        userNameString.append(" ${desc}")

        userNameString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Log.e("clieck", "desc")
                onClick("reply",model_comment,null)
            }

            // Left empty so the reply text keeps the TextView's normal paint and is not styled as
            // a link.
            override fun updateDrawState(ds: TextPaint) {
            }
        },
            userNameString.length - " ${desc}".length,
            userNameString.length, 0)
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(userNameString, TextView.BufferType.SPANNABLE);
        textView.visibility = View.VISIBLE
    }

    /**
     * Restores the reply box state for this comment in a possibly recycled row.
     */
    private fun setReplies(model: PostCommentModel, binding: RowCommentBinding) {
        (binding.edtReply.getTag(binding.edtReply.id) as? TextWatcher)?.let {
            // The watcher left by an earlier bind is stored in the view's tag and removed first.
            // Otherwise setText below, or later typing, would write this text into another
            // comment's draft.
            binding.edtReply.removeTextChangedListener(it)
        }
        // A comment shows the box only when it already has a draft entry in rep; nothing in this
        // method adds a first entry.
        if (rep.get(model.comment_id) != null) {
            binding.llreply.visibility=View.VISIBLE
            binding.edtReply.setText(rep.get(model.comment_id))
            binding.edtReply.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Every edit overwrites the draft for the comment this watcher was created
                    // for.
                    rep.put(model.comment_id, s.toString())
                }

            }.also { binding.edtReply.setTag(binding.edtReply.id, it) })
        }else{
            binding.llreply.visibility=View.GONE
        }
    }

    /**
     * Any is_liked_count above zero counts as liked; the label, weight and colour all switch
     * together.
     */
    private fun setLiked(model: PostCommentModel, tvLike: AppCompatTextView) {
        if (model.is_liked_count > 0) {
            tvLike.text = activity.resources.getString(R.string.liked)
            tvLike.setTypeface(null, Typeface.BOLD)
            tvLike.setTextColor(ContextCompat.getColor(activity, R.color.comment_action_selected))
        } else {
            tvLike.text = activity.resources.getString(R.string.like)
            tvLike.setTypeface(null, Typeface.NORMAL)
            tvLike.setTextColor(ContextCompat.getColor(activity, R.color.comment_action))
        }
    }

    // Past the first page the first row links to newer replies; with replies remaining the last row links to older ones.
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Example with 3 comments, page 2 and 5 remaining: itemCount is 5, position 0 is latest, 1
        // to 3 are comments and 4 is older.
        return if (currentPage > 1 && position == 0) {
            VIEW_TYPE_COUNT_LATEST_REPLY
        } else if (position == itemCount - (if (countRemain <= 0) 0 else 1)) {
            VIEW_TYPE_COUNT_OLDER_REPLY
        } else VIEW_TYPE_COMMENT
    }

    override fun getItemCount(): Int {
        // Two extra rows need both a later page and remaining replies. A later page alone, or page
        // one with replies remaining, adds one row. Page one with none remaining adds nothing.
        return if (countRemain > 0 && currentPage > 1) {
            list.size + 2
        } else if (countRemain <= 0 && currentPage == 1) {
            list.size
        } else {
            list.size + 1
        }
    }


    /**
     * Each constructor fills exactly one binding and leaves the others null; onBindViewHolder
     * picks the branch by view type and checks the matching binding for null.
     */
    class MyViewHolder : RecyclerView.ViewHolder {
        var commentPostBinding: RowCommentPostViewBinding? = null
        var commentBinding: RowCommentBinding? = null
        var commentReplyBinding: RowCommentReplyCountBinding? = null

        constructor(itemView: RowCommentReplyCountBinding) : super(itemView.root) {
            commentReplyBinding = itemView
        }

        constructor(itemView: RowCommentPostViewBinding) : super(itemView.root) {
            commentPostBinding = itemView
        }

        constructor(itemView: RowCommentBinding) : super(itemView.root) {
            commentBinding = itemView
        }
    }

    companion object {
        /**
         * Distinct view type ids compared in onCreateViewHolder and onBindViewHolder;
         * getItemViewType returns only the comment and the two count types.
         */
        const val VIEW_TYPE_POST = 102
        const val VIEW_TYPE_COMMENT = 103
        const val VIEW_TYPE_COUNT_OLDER_REPLY = 101
        const val VIEW_TYPE_COUNT_LATEST_REPLY = 104
    }
}
