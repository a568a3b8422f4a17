/*
 * Feeds a paged list of community posts into a RecyclerView and wires each row's taps to links,
 * profiles, likes, a delete/report popup and the comments screen. The adapter reads from the
 * shared list and from isLastPage: while more pages may come, one extra loading row sits after the
 * last post. Binding fills a post row from its PostModel, hands attachments to MyPagerPreview with
 * a PagerIndicator, and sends likes to onClick and deletes to OnItemClickListener. Like taps
 * change the model in place, so the list and the UI stay in step without a rebind.
 */
package com.gardera.nevendo.community.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.community.Anim
import com.gardera.nevendo.community.CGS
import com.gardera.nevendo.community.PostActivity
import com.gardera.nevendo.community.PostCommentsActivity
import com.gardera.nevendo.community.PostReportActivity
import com.gardera.nevendo.community.lib.MyPagerPreview
import com.gardera.nevendo.community.lib.PagerIndicator
import com.gardera.nevendo.community.models.PostModel
import com.gardera.nevendo.databinding.RowLoadingBinding
import com.gardera.nevendo.databinding.RowPostBinding
import com.gardera.nevendo.model.Delegate

import java.io.Serializable
import java.util.ArrayList

/**
 * Posts are read by adapter position, so the owner must call a notify method after changing list
 * or isLastPage.
 */
class PostAdapter(
	var activity: AppCompatActivity,
	var list: ArrayList<PostModel>,
	private val listener: OnItemClickListener?,
	private val mentionListener: PostActivity.OnClickListener,
	var pref: SharedPreferences,
	var onClick: (actionName: String?, item: PostModel) -> Unit,
) : RecyclerView.Adapter<PostAdapter.MyViewHolder>() {
	enum class MENUITEM {
		DELETE,
		REPORT
	}

	var token: String? = null

	/**
	 * While false, getItemCount adds one loading row after the posts; setIsLastPage updates it.
	 */
	var isLastPage = false

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
		// Any type other than ITEM gets the loading layout, which leaves itemBinding null in the
		// holder.
		return if (viewType == ITEM) {
			MyViewHolder(RowPostBinding.inflate(LayoutInflater.from(parent.context), parent, false))
		} else {
			MyViewHolder(RowLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
		}
	}

	@SuppressLint("SetTextI18n")
	override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
		if (getItemViewType(position) == ITEM) {
			val itemBinding: RowPostBinding? = holder.itemBinding
			if (itemBinding != null) {
				val model = list[position]
				// A post_id of 0 gets no text, counts or menus filled in; such a row only shows
				// its attachment pager, and only when attachments is not null.
				if (model.post_id != 0) {
					itemBinding.tvTitle.text = model.post_title
					itemBinding.tvDesc.text = model.post_description
					itemBinding.tvDesc.setOnHyperlinkClickListener { view, text ->
						var mention = text.toString()
						val intent = Intent(Intent.ACTION_VIEW)
						// bare web addresses get a scheme so they open in a browser
						if (Patterns.WEB_URL.matcher(text.toString()).matches()) {
							if (!mention.startsWith("http")) {
								mention = "https://${mention}"
							}
						}
						intent.data = Uri.parse(mention)
						// Failures from startActivity, such as having no app that can handle the
						// address, are printed and the tap is ignored.
						try {
							activity.startActivity(intent)
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}
					itemBinding.tvDesc.setOnHashtagClickListener { view, text -> mentionListener.onClickHastag(view!!, text!!) }
					itemBinding.tvDesc.setOnMentionClickListener { view, text -> mentionListener.onClickMention(view!!, text) }
					val user = model.author
					itemBinding.tvUserName.text = model.author?.delegate_badge_name
					itemBinding.tvUserName.setOnClickListener { CGS.showUserDetailsDialog(model.author, activity) }
					// The result reads like "<date>, <designation>". With no designation it is
					// only the formatted creation date.
					val subTitleText =
						CGS.string2dateStrPost(activity, model.created_at) + if (user?.delegate_designation != null) ", " + user.delegate_designation else ""
					itemBinding.tvUserSub.text = subTitleText
					// A count of zero shows blank text instead of "0".
					itemBinding.tvCommentCount.text = if (model.comments_count > 0) model.comments_count.toString() else ""
					itemBinding.shareCount.text = if (model.share_count > 0) model.share_count.toString() else ""
					itemBinding.viewCount.text = if (model.views_count > 0) model.views_count.toString() else ""
					try {
						val thumbnailUrl = model.author?.thumbnail
						if (model.author != null && thumbnailUrl != null) {
							Glide.with(activity).load(thumbnailUrl).into(itemBinding.imgUser)
						} else {
							Glide.with(activity).clear(itemBinding.imgUser)
							itemBinding.imgUser.setImageResource(R.drawable.pfnoimage)
						}
					} catch (e: Exception) {
						e.printStackTrace()
					}
					itemBinding.imgUser.setOnClickListener { CGS.showUserDetailsDialog(model.author, activity) }
					setLiked(model, itemBinding)
					// A fresh adapter is set even when there are no attachments, so a reused row
					// never shows the previous post's pages.
					val preview = MyPagerPreview(activity, model.attachments!!, false, listener, model)
					itemBinding.rrAttachments.visibility = if (model.attachments!!.isNotEmpty()) View.VISIBLE else View.GONE
					if (model.attachments!!.isNotEmpty()) {
						itemBinding.pagerIndicator.setDefaultSelectedIndicatorSize(7f, 7f, PagerIndicator.Unit.DP)
						itemBinding.viewPager.adapter = preview
						itemBinding.pagerIndicator.setViewPager(itemBinding.viewPager, model.attachments)
					} else {
						itemBinding.viewPager.adapter = preview
					}
					setRank(model.author, itemBinding)
				} else if (model.attachments != null) {
					val preview = MyPagerPreview(activity, model.attachments!!, false, listener, model)
					itemBinding.pagerIndicator.setDefaultSelectedIndicatorSize(7f, 7f, PagerIndicator.Unit.DP)
					itemBinding.viewPager.adapter = preview
					itemBinding.pagerIndicator.setViewPager(itemBinding.viewPager, model.attachments)
				}
				itemBinding.imgMore.setOnClickListener { v ->
					// wrap the popup in a wrapper with custom styling
					val wrapper = ContextThemeWrapper(activity, R.style.Popup_Community)
					val popup = PopupMenu(wrapper, v)
					popup.menuInflater.inflate(R.menu.post_menu, popup.menu)
					// Preferences are read again at tap time under GlobalStuffs.PREFNAME. They
					// decide both the author check and the access checks below.
					val pref = activity.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
					// For the post's author, Delete is shown and Report is hidden. For anyone else
					// the menu resource's own visibility stands.
					if (model.author != null && GlobalStuffs.isPostAuthor(model.author!!, pref)) {
						popup.menu.findItem(R.id.menu_delete).isVisible = true
						popup.menu.findItem(R.id.menu_report).isVisible = false
					}
					popup.setOnMenuItemClickListener { item: MenuItem ->
						if (item.itemId == R.id.menu_report) {
							// If validatehasAccess returns false, the click is consumed and
							// nothing happens.
							if (!GlobalStuffs.validatehasAccess(pref)) {
								return@setOnMenuItemClickListener true
							}
							val intent: Intent = Intent(activity, PostReportActivity::class.java)
							intent.putExtra("__type", 1)
							intent.putExtra("__post_id", model.post_id)
							activity.startActivity(intent)
						}
						if (item.itemId == R.id.menu_delete) {
							if (!GlobalStuffs.validatehasAccess(pref)) {
								return@setOnMenuItemClickListener true
							}
							if (listener != null) {
								// The position is the one captured when this row was bound. The
								// listener handles the actual removal.
								listener.onMenuClick(model, MENUITEM.DELETE, position)
							}
						}
						true
					}
					popup.show()
				}
				itemBinding.llComment.setOnClickListener {
					val i = Intent(activity, PostCommentsActivity::class.java)
					// The whole model goes to the comments screen as a Serializable extra, with
					// "__page" set to 1.
					i.putExtra("__model", model as Serializable)
					i.putExtra("__page", 1)
					activity.startActivity(i)
					Anim.rightIn(activity)
				}
			}
		}
	}

	private fun setRank(user: Delegate?, holder: RowPostBinding) {
		val rank = CGS.getRank(user, activity)
		holder.imgUserRank.text = rank
	}

	/**
	 * Paints the like count and colours from model state and sets the like tap handler. The
	 * handler calls this method again after each toggle to repaint.
	 */
	private fun setLiked(model: PostModel, holder: RowPostBinding) {
		// With no likes, the count shows a single space.
		val count = if (model.likes_count > 0) model.likes_count.toString() else " "
		holder.tvLikeCount.text = count
		holder.likeImg.setColorFilter(ContextCompat.getColor(activity, if (model.is_liked_count == 0) R.color.black else R.color.row_action_selected))
		holder.tvLikeCount.setTextColor(ContextCompat.getColor(activity, if (model.is_liked_count != 0) R.color.row_action_selected else R.color.black))

		holder.llLike.setOnClickListener {
			// onClick receives the model before its like state is flipped.
			onClick.invoke("like", model)
			model.is_liked_count = if (model.is_liked_count == 0) 1 else 0
			// The count moves in the same direction as the new state. For example, 5 likes with
			// is_liked_count 0 becomes liked with 6 likes, and a second tap brings it back to 5.
			val count1 = model.likes_count.plus(if (model.is_liked_count == 0) -1 else 1)
			model.likes_count = count1
			holder.tvLikeCount.text = model.likes_count.toString()
			setLiked(model, holder)
		}
	}

	/**
	 * The owner gets DELETE through onMenuClick. The same listener is passed to MyPagerPreview for
	 * attachment taps.
	 */
	interface OnItemClickListener {
		fun onItemClick(item: PostModel?)
		fun onMenuClick(item: PostModel, menu: MENUITEM?, pos: Int)
	}

	override fun getItemViewType(position: Int): Int {
		// Only the slot just past the data is a loading row. With 10 posts and more pages to come,
		// position 10 is LOADING.
		return if (position == list.size && !isLastPage) LOADING else ITEM
	}

	override fun getItemCount(): Int {
		return if (isLastPage) list.size else list.size + 1
	}

	fun setIsLastPage(isLastPage: Boolean) {
		this.isLastPage = isLastPage
	}

	/**
	 * Which constructor built the holder decides which binding is set. Post rows have itemBinding
	 * and loading rows leave it null.
	 */
	class MyViewHolder : RecyclerView.ViewHolder {
		var itemBinding: RowPostBinding? = null
		private var itemLoadingBinding: RowLoadingBinding? = null

		constructor(itemBinding: RowPostBinding) : super(itemBinding.root) {
			this.itemBinding = itemBinding
		}
		constructor(itemBinding: RowLoadingBinding) : super(itemBinding.root) {
			this.itemLoadingBinding = itemBinding
		}
	}

	companion object {
		private const val ITEM = 0
		private const val LOADING = 1
	}
}
