/*
 * Fills one chat-list row per Conversations entry. onBindViewHolder reads the entry's peer (user)
 * and lastMessage, sets or hides the photo, name, preview, time, read tick and unread badge, then
 * sets a click listener that starts ChatActivity with the peer's details as extras. activity
 * supplies the context for Glide, colours and navigation, and color, when not null, tints the
 * badge.
 */
package com.gardera.nevendo.adapter

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gardera.nevendo.ChatActivity
import com.gardera.nevendo.R
import com.gardera.nevendo.databinding.RowChatBinding
import com.gardera.nevendo.model.Conversations
import java.text.SimpleDateFormat

/**
 * One row per conversation: the peer's photo and name, the last message with its time, a tick
 * when that message is ours (blue double tick once read), and the unread count tinted with
 * `color`. A tap opens the chat with that peer.
 */
class ConversationAdapter(
    private val list: ArrayList<Conversations>,
    private val activity: Activity,
    private val color: Int?
) : RecyclerView.Adapter<ConversationAdapter.ViewHolder>() {

    /**
     * The holder keeps the generated binding, so binds reach the views without lookups.
     */
    class ViewHolder(val binding: RowChatBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        val binding = holder.binding
        val user = data.user

        binding.tvHeading.text = user?.name ?: ""
        // An empty photo string counts as missing. Clearing the view's Glide request first means a
        // late image from an earlier bind cannot replace the placeholder.
        user?.photo?.takeIf { it.isNotEmpty() }?.let {
            Glide.with(activity).load(it).into(binding.img)
        } ?: run {
            Glide.with(activity).clear(binding.img)
            binding.img.setImageResource(R.drawable.pfnoimage)
        }

        val last = data.lastMessage
        binding.tvDescription.text = last?.message ?: ""
        // A message from today shows hour and minute with AM/PM; an older one shows the two-digit
        // day and the short month name, both in the default locale. A missing message or timestamp
        // leaves the field empty.
        binding.time.text = last?.created_at?.let {
            if (DateUtils.isToday(it.time)) SimpleDateFormat("hh:mm a").format(it)
            else SimpleDateFormat("dd MMM").format(it)
        } ?: ""

        // The tick belongs to messages we sent, i.e. not written by the peer.
        if (last != null && last.created_by != user?.uuid) {
            // With a null user the comparison is against null, so any message with a non-null
            // created_by gets a tick.
            binding.tick.visibility = View.VISIBLE
            // Each branch sets both the icon and its tint, so a recycled row never mixes a double
            // tick with the unread colour.
            if (last.read_at != null) {
                binding.tick.setImageResource(R.drawable.ic_baseline_done_all_24)
                binding.tick.setColorFilter(ContextCompat.getColor(activity, R.color.blue))
            } else {
                binding.tick.setImageResource(R.drawable.ic_baseline_done_24)
                binding.tick.setColorFilter(ContextCompat.getColor(activity, R.color.tick_color))
            }
        } else {
            binding.tick.visibility = View.GONE
        }

        // A null count is treated as 0, which hides the badge.
        val unread = data.unreadCount ?: 0
        if (unread > 0) {
            binding.unreadCount.visibility = View.VISIBLE
            binding.unreadCount.text = unread.toString()
            // With a null color the badge keeps the tint from its layout.
            color?.let { binding.unreadCount.backgroundTintList = ColorStateList.valueOf(it) }
        } else {
            binding.unreadCount.visibility = View.GONE
        }

        // The listener captures the user and entry from this bind. user may be null, in which case
        // the name and uuid extras are null too.
        holder.itemView.setOnClickListener {
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra("_model", user)
            intent.putExtra("name", user?.name)
            intent.putExtra("uuid", user?.uuid)
            intent.putExtra("location", data.location)
            activity.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
