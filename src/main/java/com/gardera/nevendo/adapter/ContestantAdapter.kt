/*
 * Binds a list of contestant schedules to rows and adds one extra loading row at the end while
 * isLastPage is false. getItemCount and getItemViewType both read that flag, so the row count and
 * the row types agree. onCreateViewHolder picks a binding from the type, and onBindViewHolder
 * fills only item rows from the passed-in list, which this class only reads.
 */
package com.gardera.nevendo.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gardera.nevendo.R
import com.gardera.nevendo.databinding.RowDelegateLoginBinding
import com.gardera.nevendo.databinding.RowLoadingBinding
import com.gardera.nevendo.model.ContestantProgramSchedules

/**
 * Paged list of a programme's contestants: chest number, name, designation and company, with a
 * "Present" badge and a white card for those marked present (grey otherwise). While more pages
 * remain, a loading row closes the list. A tap on a contestant goes to onClick.
 */
class ContestantAdapter(
    private val list: ArrayList<ContestantProgramSchedules>,
    private val activity: Activity,
    private val onClick: (ContestantProgramSchedules) -> Unit
) : RecyclerView.Adapter<ContestantAdapter.ViewHolder>() {
    /**
     * These are the type codes that getItemViewType returns; onCreateViewHolder builds the loading
     * row for any type other than ITEM.
     */
    private val ITEM = 1
    private val LOADING = 0
    /**
     * Once true, the trailing loading row drops out of both getItemCount and getItemViewType.
     */
    var isLastPage = false

    /**
     * One holder class serves both row kinds. Exactly one of the two bindings is set, depending on
     * which constructor built it, and the other stays null.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var itemBinding: RowDelegateLoginBinding? = null
        var loadBinding: RowLoadingBinding? = null

        constructor(binding: RowDelegateLoginBinding) : super(binding.root) {
            itemBinding = binding
        }

        constructor(binding: RowLoadingBinding) : super(binding.root) {
            loadBinding = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == ITEM) {
            ViewHolder(RowDelegateLoginBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            ViewHolder(RowLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the slot just past the data is a loading row, and only while more pages remain.
        // Example: with 10 contestants and isLastPage false, position 10 is LOADING; with
        // isLastPage true, getItemCount is 10, so position 10 is never asked for.
        return if (position == list.size && !isLastPage) LOADING else ITEM
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The loading row has nothing to bind, and returning here also keeps list[position] from
        // being read at position == list.size, which is past the end.
        if (getItemViewType(position) != ITEM) return
        val item = list[position]
        holder.itemBinding?.let { b ->
            b.preTitle.text = item.contestant_program_schedules_chest_no ?: ""
            b.speakerName.text = item.delegate?.delegate_badge_name ?: ""

            // With no thumbnail a placeholder icon is set explicitly, so a recycled view does not
            // keep the previous contestant's photo.
            item.delegate?.thumbnail?.let {
                Glide.with(b.speakerIcon.context).load(it).into(b.speakerIcon)
            } ?: b.speakerIcon.setImageResource(R.drawable.ic_baseline_person_24)

            val designation = item.delegate?.delegate_designation
            b.speakerDesignation.text = designation ?: ""
            // A missing or empty designation hides the line instead of leaving a blank gap;
            // company follows the same rule below.
            b.speakerDesignation.visibility = if (designation.isNullOrEmpty()) View.GONE else View.VISIBLE
            val company = item.delegate?.delegate_company
            b.speakerCompany.text = company ?: ""
            b.speakerCompany.visibility = if (company.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Only an attendance of exactly 1 counts as present; any other value, or null, hides
            // the badge and greys the card.
            val present = item.attendance == 1
            b.btCount.text = "Present"
            b.btCount.visibility = if (present) View.VISIBLE else View.GONE
            b.card.setCardBackgroundColor(
                ContextCompat.getColor(activity, if (present) R.color.white else R.color.lightGrey)
            )
            // The listener is set again on every bind, so a recycled view reports the contestant
            // it now shows.
            holder.itemView.setOnClickListener { onClick(item) }
        }
    }

    override fun getItemCount(): Int {
        // The extra slot is the loading row and matches the LOADING case in getItemViewType; for
        // example, 10 items give a count of 11 until the last page.
        return if (isLastPage) list.size else list.size + 1
    }

    /**
     * This only stores the flag and does not itself notify the adapter of any change.
     */
    fun setIsLastPage(isLastPage: Boolean) {
        this.isLastPage = isLastPage
    }
}
