/*
 * Shows a paged list of Q&A items for a moderator, with one extra loading row at the end while
 * `isLastPage` is false. Each row shows the question, program title, speaker and author. The card
 * colour reflects the item's show status and show count. Hide, Show and Pin buttons pass the item
 * id and an action code to `onClick` (20 hide, 10 show, 30 pin, 40 unpin) and also update the
 * local list. `oldIndex` tracks the one row whose show status is 20, so that showing another row
 * resets it to 10.
 */
package com.gardera.nevendo.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gardera.nevendo.R
import com.gardera.nevendo.databinding.RowLoadingBinding
import com.gardera.nevendo.databinding.RowQaListBinding
import com.gardera.nevendo.model.QaModeratorItem

class QaModeratorAdapter(
    private val list: ArrayList<QaModeratorItem>,
    private val context: Context,
    var onClick: (Int?, Int?) -> Unit
) : RecyclerView.Adapter<QaModeratorAdapter.ViewHolder>() {

    /**
     * `ITEM` and `LOADING` are the view-type codes returned by `getItemViewType` and checked in
     * `onCreateViewHolder`.
     */
    private val ITEM = 1
    private var LOADING = 0
    var isLastPage = false
    /**
     * The position of the row currently marked as shown (status 20). It is set both while binding
     * and when Show is clicked.
     */
    var oldIndex: Int? = null

    /**
     * Only the binding that matches the constructor used is non-null, so callers test which one is
     * present.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var itemBinding: RowQaListBinding? = null
        var loadBinding: RowLoadingBinding? = null

        constructor(binding: RowQaListBinding) : super(binding.root) {
            this.itemBinding = binding
        }

        constructor(binding: RowLoadingBinding) : super(binding.root) {
            this.loadBinding = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == ITEM) {
            ViewHolder(RowQaListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            ViewHolder(RowLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 items and `isLastPage` false, `getItemCount` is 6 and position 5 is the loading
        // row.
        return if (position == list.size && !isLastPage) LOADING else ITEM
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) != ITEM) return

        val dataitem = list[position]
        // Loading holders have a null `itemBinding`, so binding stops here for them.
        val binding = holder.itemBinding ?: return

        dataitem.author?.delegate_photo?.let { url ->
            Glide.with(context).load(url).into(binding.ivPic)
        }

        binding.tvSubName.text = dataitem.programs?.program_schedule_title ?: ""
        binding.tvName.text = dataitem.speakers?.delegate_badge_name ?: ""
        binding.tvQuestion.text = dataitem.program_queries_question ?: ""
        binding.tvDelName.text = dataitem.author?.delegate_badge_name ?: ""
        binding.tvDelCompany.text = dataitem.author?.delegate_company ?: ""
        binding.tvDelDesignation.text = dataitem.author?.delegate_designation ?: ""

        // The public icon appears only when `show_member` is 10. A pin order of 0 means unpinned.
        binding.icPublic.visibility = if (dataitem.program_queries_show_member == 10) View.VISIBLE else View.GONE
        binding.btPin.text = if (dataitem.program_queries_pin_order == 0) "Pin" else "Unpin"

        // Card background logic
        if (binding.parentCard.tag == null) binding.parentCard.tag = binding.parentCard.cardBackgroundColor
        // The tag keeps the card's first colour before any recolouring, so that rows which are
        // neither shown nor counted get it back. Status 20 paints the card pista green, and a
        // positive show count paints it `qaBlack`.
        if (dataitem.program_queries_show_status == 20) {
            oldIndex = position
            binding.parentCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.pistaGreen))
        } else {
            val count = dataitem.program_queries_show_count
            if (count != null && count > 0 && dataitem.program_queries_show_status != 20) {
                binding.parentCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.qaBlack))
            } else {
                binding.parentCard.setCardBackgroundColor(binding.parentCard.tag as ColorStateList)
            }
        }

        // Hide button
        binding.btHide.setOnClickListener {
            // Reports code 20, then drops the row from the local list.
            onClick(dataitem.program_queries_id, 20)
            list.removeAt(position)
            notifyItemRemoved(position)
            notifyDataSetChanged()
        }

        // Show button
        binding.btShow.setOnClickListener {
            // The previously shown row, if still in range, is set back to status 10 and rebound.
            // This row is then marked 20 and painted green at once.
            val index = oldIndex
            oldIndex = position
            if (index != null && index < list.size) {
                list[index].program_queries_show_status = 10
                notifyItemChanged(index)
            }
            onClick(dataitem.program_queries_id, 10)
            binding.parentCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.pistaGreen))
            dataitem.program_queries_show_status = 20
            notifyItemChanged(oldIndex!!)
        }

        // Pin button
        binding.btPin.setOnClickListener {
            // Toggles the pin state: an unpinned item sends 30 and stores 30, and a pinned one
            // sends 40 and stores 0. The button text is flipped directly rather than by rebinding.
            val pinOrder = if (dataitem.program_queries_pin_order == 0) 30 else 40
            onClick(dataitem.program_queries_id, pinOrder)
            dataitem.program_queries_pin_order = if (pinOrder == 30) pinOrder else 0
            binding.btPin.text = if (pinOrder == 30) "Unpin" else "Pin"
        }
    }

    /**
     * The extra slot is the loading row, which is dropped once the last page is reached.
     */
    override fun getItemCount(): Int = if (isLastPage) list.size else list.size + 1

    /**
     * Only stores the flag. Since the item count depends on it, the loading row stays until the
     * adapter is next notified.
     */
    fun setIsLastPage(isLastPage: Boolean) {
        this.isLastPage = isLastPage
    }
}
