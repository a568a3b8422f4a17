/*
 * Shows a paged list of notifications with an extra loading row at the end while more pages may
 * follow. Whether that footer exists is controlled by `isLastPage`: it decides both the item count
 * and the view type for position `list.size`. Notification rows show the title, the formatted time
 * and a colour based on read status. Tapping a row marks it read locally and opens the details
 * screen with the notification attached.
 */
package com.gardera.nevendo.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.NotificationDetailsActivity
import com.gardera.nevendo.R
import com.gardera.nevendo.databinding.RowLoadingBinding
import com.gardera.nevendo.databinding.RowNotificationBinding
import com.gardera.nevendo.model.Notification
import java.io.Serializable
import java.util.ArrayList

@Suppress("CAST_NEVER_SUCCEEDS")
class NotificationAdapter(
    private val list: ArrayList<Notification>,
    private val context: Context
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private val LOADING = 0
    private val ITEM = 1
    /**
     * While false, one loading row is shown after the last notification. Callers set it to true
     * once no more pages remain.
     */
    var isLastPage = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder
        // Any type other than ITEM gets the loading layout, so each holder carries exactly one of
        // the two bindings.
        if (viewType == ITEM) {
            val itemBinding =
                RowNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = ViewHolder(itemBinding)
        } else {
            val loadBinding =
                RowLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = ViewHolder(loadBinding)
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // Only the slot just past the data is the loading row. With 10 notifications and more
        // pages pending, position 10 is LOADING and positions 0 to 9 are ITEM.
        return if (position == list.size && !isLastPage) LOADING else ITEM
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // Loading rows need no binding, so nothing is done for them.
        if (viewType == ITEM) {
            val notification = list[position]
            val item = holder.itemBinding

            item?.let {
                notification.notification_title?.let { data ->
                    it.notititle.text = data
                } ?: run {
                    it.notititle.text = ""
                }

                notification.created_at?.let { date ->
                    val ref_time = GlobalStuffs.getDayDateAndTime(date)
                    it.notitime.text = ref_time
                } ?: run {
                    it.notitime.text = ""
                }

                // Status 20 shows a green title. Any other value, including null, shows black,
                // which also resets recycled rows.
                notification.notification_details_status?.let { status ->
                    if (status == 20) {
                        it.notititle.setTextColor(ContextCompat.getColor(context, R.color.green))
                    } else {
                        it.notititle.setTextColor(ContextCompat.getColor(context, R.color.black))
                    }
                } ?: run {
                    it.notititle.setTextColor(ContextCompat.getColor(context, R.color.black))
                }

                holder.itemView.setOnClickListener {
                    // The adapter position is read at click time rather than bind time, so the
                    // status update hits the row's current index. NO_POSITION means the row is
                    // being removed, and the click is ignored.
                    val pos = holder.absoluteAdapterPosition
                    if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                    // Sets the status to 10 so the next bind draws the title black and the row
                    // stays marked as read.
                    list[pos].notification_details_status = 10

                    item.notititle.setTextColor(ContextCompat.getColor(context, R.color.black))
                    val intent = Intent(context, NotificationDetailsActivity::class.java)
                    intent.putExtra("id", notification.notification_id as Serializable?)
                    // The whole model is passed as a Serializable extra, so Notification must
                    // implement Serializable or this cast throws.
                    intent.putExtra("model", notification as Serializable)
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Adds one for the loading row while more pages are expected. For example, 10 items give
        // 11 rows, or 10 on the last page.
        return if (isLastPage) list.size else list.size + 1
    }

    fun setIsLastPage(isLastPage: Boolean) {
        this.isLastPage = isLastPage
    }

    class ViewHolder : RecyclerView.ViewHolder {
        var itemBinding: RowNotificationBinding? = null
        var loadBinding: RowLoadingBinding? = null

        constructor(itemBinding: RowNotificationBinding) : super(itemBinding.root) {
            this.itemBinding = itemBinding
        }

        constructor(loadBinding: RowLoadingBinding) : super(loadBinding.root) {
            this.loadBinding = loadBinding
        }
    }


}
