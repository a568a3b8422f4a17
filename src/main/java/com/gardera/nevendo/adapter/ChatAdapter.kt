/*
 * Shows chat Messages as three kinds of rows: date separators, messages received from others and
 * messages sent by the signed-in FirebaseUser. getItemViewType sorts each message by created_by.
 * onCreateViewHolder inflates the matching binding into a ViewHolder, and onBindViewHolder fills
 * whichever binding that holder carries. Message rows change their layout by message length and
 * show created_at as a time, and sent rows show a read tick based on read_at.
 */
package com.gardera.nevendo.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.R
import com.gardera.nevendo.databinding.RowDateOnChatBinding
import com.gardera.nevendo.databinding.RowRecievedMessageBinding
import com.gardera.nevendo.databinding.RowSendMesssageBinding
import com.gardera.nevendo.model.Messages
import com.google.firebase.auth.FirebaseUser
import java.text.SimpleDateFormat

class ChatAdapter(
    private val list: ArrayList<Messages>,
    private val context: Context,
    private val user: FirebaseUser
) :
    RecyclerView.Adapter<ChatAdapter.ViewHolder>() {

    /**
     * Each constructor fills one binding and leaves the other two null, so the holder's non-null
     * field tells which row layout it wraps.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var sendMsg: RowSendMesssageBinding? = null
        var recMsg: RowRecievedMessageBinding? = null
        var chatDate: RowDateOnChatBinding? = null

        constructor(binding: RowSendMesssageBinding) : super(binding.root) {
            this.sendMsg = binding

        }

        constructor(binding: RowRecievedMessageBinding) : super(binding.root) {
            this.recMsg = binding
        }

        constructor(binding: RowDateOnChatBinding) : super(binding.root) {
            this.chatDate = binding
        }
    }

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private var msgDate = 0
    private val msgIn = 1
    private val msgOut = 2

    override fun getItemViewType(position: Int): Int {

        // A created_by of "date" marks a separator row rather than a real sender. The user's uid
        // means an outgoing message; any other value, null included, is incoming.
        return if (list[position].created_by == "date") {
            msgDate
        } else if (list[position].created_by == user.uid) {
            msgOut
        } else {
            msgIn
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var viewHolder: ViewHolder? = null

        // Any type that is neither outgoing nor incoming gets the date layout, so msgDate is
        // served by the else branch.
        if (viewType == msgOut) {
            val binding =
                RowSendMesssageBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            viewHolder = ViewHolder(binding)
        } else if (viewType == msgIn) {
            val binding = RowRecievedMessageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            viewHolder = ViewHolder(binding)
        } else {
            val binding =
                RowDateOnChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            viewHolder = ViewHolder(binding)
        }

        return viewHolder!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        // The branch is chosen from created_by again rather than from the holder's type. The ?.let
        // on each binding skips binding if the two ever disagree.
        if (list[position].created_by == "date") {
            holder.chatDate?.let {
                data.created_at?.let {
                    // Date rows show day, short month name and year from created_at. With no
                    // created_at the text is left as it was.
                    holder.chatDate!!.textGchatDateOther.text =
                        SimpleDateFormat("dd MMM, yyyy").format(it.time).toString()

                }
            }

        } else {
            if (list[position].created_by != user.uid) {
                holder.recMsg?.let {
                    if (data.message != null) {
                        // Messages over 20 characters stack vertically, with the timestamp at the
                        // end below the text. Shorter ones sit horizontally, with the timestamp at
                        // the bottom beside the text. A 25-character message stacks; a
                        // 12-character one does not.
                        if (data.message!!.length > 20) {
                            holder.recMsg!!.layoutGchatContainerOther.setOrientation(LinearLayout.VERTICAL)
                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            params.gravity = Gravity.END
                            holder.recMsg!!.textGchatTimestampOther.setLayoutParams(params)

                        } else {
                            // Both branches set orientation and params because holders are reused.
                            // Without that, a row could keep the layout of an earlier long or
                            // short message.
                            holder.recMsg!!.layoutGchatContainerOther.setOrientation(LinearLayout.HORIZONTAL)
                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            params.gravity = Gravity.BOTTOM
                            holder.recMsg!!.textGchatTimestampOther.setLayoutParams(params)

                        }
                    }

                    holder.recMsg!!.textGchatMessageOther.text = data.message
                    // Times use a 12-hour clock with AM/PM, such as "02:30 PM". A missing
                    // created_at gives an empty string, so a reused row shows no old time.
                    holder.recMsg!!.textGchatTimestampOther.text =
                        data.created_at?.let { SimpleDateFormat("hh:mm a").format(it.time).toString() }
                            ?: ""

                }
            } else {
                holder.sendMsg?.let {
                    if (data.message != null) {
                        if (data.message!!.length > 20) {
                            holder.sendMsg!!.layoutGchatContainerMe.setOrientation(LinearLayout.VERTICAL)
                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            params.gravity = Gravity.END
                            // On sent rows the params go to innerll, not to the timestamp view as
                            // on received rows.
                            holder.sendMsg!!.innerll.setLayoutParams(params)

                        } else {
                            holder.sendMsg!!.layoutGchatContainerMe.setOrientation(LinearLayout.HORIZONTAL)
                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            params.gravity = Gravity.BOTTOM
                            holder.sendMsg!!.innerll.setLayoutParams(params)
                        }
                    }


                    holder.sendMsg!!.textGchatMessageMe.text = data.message
                    data.created_at?.let {
                        holder.sendMsg!!.textGchatTimestampMe.text = SimpleDateFormat("hh:mm a").format(it.time).toString()
                    } ?: holder.sendMsg!!.textGchatTimestampMe.setText("")


                    // A non-null read_at shows the double tick tinted blue; otherwise a single
                    // tick in tick_color is shown. Both image and tint are set each time so a
                    // reused row never keeps the other state.
                    if (data.read_at != null) {
                        holder.sendMsg!!.tick.setImageResource(R.drawable.ic_baseline_done_all_24)
                        holder.sendMsg!!.tick.setColorFilter(
                            ContextCompat.getColor(context, R.color.blue)
                        )
                    } else {
                        holder.sendMsg!!.tick.setImageResource(R.drawable.ic_baseline_done_24)
                        holder.sendMsg!!.tick.setColorFilter(
                            ContextCompat.getColor(context, R.color.tick_color)
                        )
                    }
                }

            }
        }

    }
    /**
     * Counts every entry, date separators included, since they sit in the same list as messages.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}
