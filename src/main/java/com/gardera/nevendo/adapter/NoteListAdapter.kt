/*
 * Binds a list of NoteList items into a RecyclerView, picking one of three row layouts from each
 * item's user_type or favourites_type, plus a trailing loading row while more pages are expected.
 * onCreateViewHolder inflates the layout for the type that getItemViewType returns, and
 * onBindViewHolder works out the same type again to fill the matching binding from the item's
 * exhibitor, delegate or program. Row taps and star taps go back to the caller through onClick,
 * with the action "click" or "fav". The isLastPage flag is read by both getItemCount and
 * getItemViewType, and it decides whether the extra loading row exists.
 */
package com.gardera.nevendo.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gardera.nevendo.GS
import com.gardera.nevendo.Global
import com.gardera.nevendo.R
import com.gardera.nevendo.ST
import com.gardera.nevendo.databinding.RowExhibitorsListBinding
import com.gardera.nevendo.databinding.RowLoadingBinding
import com.gardera.nevendo.databinding.RowProgramScheduleBinding
import com.gardera.nevendo.databinding.RowSpeakersBinding
import com.gardera.nevendo.model.NoteList
import com.gardera.nevendo.model.ProgramSchedule

class NoteListAdapter(
    private val noteList: ArrayList<NoteList>, private val context: Activity,
    var onClick: (data: NoteList, action: String) -> Unit
) : RecyclerView.Adapter<NoteListAdapter.ViewHolder>() {
    /**
     * These view type codes are compared with an item's user_type, or its favourites_type when
     * user_type is null, so the codes must match the values that field can hold.
     */
    private val ITEMD = 30
    private val ITEME = 20
    private val ITEMP = 40
    /**
     * An item with neither type set also maps to 0. It gets the loading layout, and
     * onBindViewHolder fills nothing into it.
     */
    private var LOADING = 0

    /**
     * Each constructor stores only its own binding, so exactly one of the four fields is non-null.
     * The bind code uses ?.let on the expected field and skips a holder whose layout does not
     * match.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var itemExhibitorBinding: RowExhibitorsListBinding? = null
        var loadBinding: RowLoadingBinding? = null
        var itemBinding: RowSpeakersBinding? = null
        var itemPgmBinding: RowProgramScheduleBinding? = null

        constructor(binding: RowExhibitorsListBinding) : super(binding.root) {
            itemExhibitorBinding = binding
        }

        constructor(binding: RowSpeakersBinding) : super(binding.root) {
            itemBinding = binding
        }

        constructor(binding: RowProgramScheduleBinding) : super(binding.root) {
            itemPgmBinding = binding
        }

        constructor(binding: RowLoadingBinding) : super(binding.root) {
            loadBinding = binding
        }

    }


    /**
     * Any viewType other than the three item codes, including LOADING, falls through to the
     * loading row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder
        if (viewType == ITEMD) {
            val binding = RowSpeakersBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            viewHolder = ViewHolder(binding)
        } else if (viewType == ITEME) {
            val binding = RowExhibitorsListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            viewHolder = ViewHolder(binding)
        } else if (viewType == ITEMP) {
            val binding = RowProgramScheduleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            viewHolder = ViewHolder(binding)
        } else {
            val binding = RowLoadingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            viewHolder = ViewHolder(binding)
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // Suppose there are 5 notes and isLastPage is false. Then getItemCount reports 6, and
        // position 5 is the loading row.
        return if (position == noteList.size && !isLastPage) {
            LOADING
        } else {
            noteList[position].user_type ?: noteList[position].favourites_type ?: 0
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The trailing loading row has no item behind it
        if (position >= noteList.size) return
        val data = noteList[position]
        // The type is worked out the same way as in getItemViewType, so the branch taken matches
        // the layout that was inflated for this position.
        val viewType = noteList[position].user_type ?: noteList[position].favourites_type ?: 0

        if (viewType == ITEME) {

            holder.itemExhibitorBinding?.let {

                // The placeholder is set when the exhibitor is null, or when company_logo is null.
                // In the second case the inner let yields null, so the elvis still runs.
                data.exhibitor?.let { mExhibit ->
                    mExhibit.company_logo?.let { url ->
                        Glide.with(holder.itemExhibitorBinding!!.ivDP.context)
                            .load(data.exhibitor?.company_logo).into(holder.itemExhibitorBinding!!.ivDP)
                    }
                } ?: holder.itemExhibitorBinding!!.ivDP.setImageResource(R.drawable.ic_baseline_person_24)

                holder.itemExhibitorBinding!!.tvName.text = data.exhibitor?.company_name
                holder.itemExhibitorBinding!!.tvPlace.text = data.exhibitor?.address

                // Holders are recycled, so both the empty-list case and the null case clear and
                // hide the booth text instead of leaving a previous row's value.
                data.exhibitor?.booth_numbers?.let {
                    if (it.isNotEmpty()) {
                        // Each booth_no is trimmed and cut at its first space. Booth numbers "A12
                        // Hall 3" and " B4 " therefore show as the booth label, then ": A12, B4".
                        holder.itemExhibitorBinding!!.tvBoothno.text =
                            context.getString(R.string.booth) + ": " + data.exhibitor?.booth_numbers!!.map { map ->
                                (map.booth_no?.trim()?.split(" ")?.get(0))
                            }.joinToString(", ")
                        holder.itemExhibitorBinding!!.tvBoothno.visibility = View.VISIBLE
                    } else {
                        holder.itemExhibitorBinding!!.tvBoothno.text = ""
                        holder.itemExhibitorBinding!!.tvBoothno.visibility = View.GONE
                    }
                } ?: run {
                    holder.itemExhibitorBinding!!.tvBoothno.text = ""
                    holder.itemExhibitorBinding!!.tvBoothno.visibility = View.GONE
                }
            }
            // A fresh listener is attached on every bind, so the callback always gets the item now
            // at this position.
            holder.itemView.setOnClickListener {
                onClick.invoke(data, "click")
            }
        } else if (viewType == ITEMD) {

            holder.itemBinding?.let {

                // As with the exhibitor logo, a delegate without a photo also falls through to the
                // placeholder icon.
                data.delegate?.let { mUser ->
                    mUser.delegate_photo?.let { url ->
                        Glide.with(holder.itemBinding!!.speakerIcon.context)
                            .load(data.delegate?.delegate_photo).into(holder.itemBinding!!.speakerIcon)
                    }
                } ?: holder.itemBinding!!.speakerIcon.setImageResource(R.drawable.ic_baseline_person_24)

                holder.itemBinding!!.speakerName.text = data.delegate?.delegate_badge_name

                // Designation and company are hidden when null or empty, so an empty line does not
                // take up space in the row.
                if (data.delegate?.delegate_designation != null && data.delegate?.delegate_designation!!.isNotEmpty()) {
                    holder.itemBinding!!.speakerDesignation.text = data.delegate?.delegate_designation
                    holder.itemBinding!!.speakerDesignation.visibility = View.VISIBLE
                } else {
                    holder.itemBinding!!.speakerDesignation.text = ""
                    holder.itemBinding!!.speakerDesignation.visibility = View.GONE
                }

                if (data.delegate?.delegate_company != null && data.delegate?.delegate_company!!.isNotEmpty()) {
                    holder.itemBinding!!.speakerCompany.text = data.delegate?.delegate_company
                    holder.itemBinding!!.speakerCompany.visibility = View.VISIBLE
                } else {
                    holder.itemBinding!!.speakerCompany.text = ""
                    holder.itemBinding!!.speakerCompany.visibility = View.GONE
                }
            }
            holder.itemView.setOnClickListener {
                onClick.invoke(data, "click")
            }
        } else if (viewType == ITEMP) {
            holder.itemPgmBinding?.let {
                // getPgmTimeLocal gets the program's start and end values, and a null result is
                // shown as empty text.
                global.getPgmTimeLocal(data.program?.program_schedule_start, data.program?.program_schedule_end)
                    .orEmpty().let { it1 ->
                        holder.itemPgmBinding!!.tvTime.text = it1
                    }
                holder.itemPgmBinding!!.tvLocalTime.visibility = View.GONE
                holder.itemPgmBinding!!.tvProgram.text = data.program?.program_schedule_title

                // When there is no description, the view is only hidden and keeps its old text,
                // which is fine because it is not visible.
                data.program?.program_schedule_description?.let {
                    holder.itemPgmBinding!!.tvDescription.text = it
                    holder.itemPgmBinding!!.tvDescription.visibility = View.VISIBLE
                } ?: holder.itemPgmBinding!!.tvDescription.let { it.visibility = View.GONE }



                // Without a venue the text is cleared, so a recycled row does not keep another
                // program's venue.
                data.program?.venue?.let {
                    holder.itemPgmBinding!!.tvVenue.text =
                        context.getString(R.string.venue) + ": " + it.venue_name
                } ?: holder.itemPgmBinding!!.tvVenue.setText("")

                // The shared item is changed here, so setFavouriteImage below always chooses the
                // selected star for program rows.
                data.program?.favourite = 10

                setFavouriteImage(holder.itemPgmBinding!!.imgFav, data.program)

                holder.itemPgmBinding!!.imgFav.setOnClickListener {
                    onClick.invoke(data, "fav")
                }

                // A null schedule type becomes 0 before it is passed to GS.getPGMIcon.
                val type = (data.program?.program_schedule_type ?: 0)

                val drawId = GS.getPGMIcon(type)
                // A non-zero result from GS.getPGMIcon is used as the drawable. With 0 the local
                // chain decides: types 20 and 40 get the break icon, types 30 and 50 get the issue
                // icon, and type 10, any other value or null ends on ic_program10.
                if (drawId != 0) {
                    holder.itemPgmBinding!!.icon.setImageResource(drawId)
                } else {
                    if (data.program?.program_schedule_type != null && data.program?.program_schedule_type == 10) {
                        holder.itemPgmBinding!!.icon.setImageResource(R.drawable.ic_program10)
                    }
                    if (data.program?.program_schedule_type != null && data.program?.program_schedule_type == 20) {
                        holder.itemPgmBinding!!.icon.setImageResource(R.drawable.ic_break_time_icon_01)
                    } else if (data.program?.program_schedule_type != null && data.program?.program_schedule_type == 40) {
                        holder.itemPgmBinding!!.icon.setImageResource(R.drawable.ic_break_time_icon_01)
                    } else if (data.program?.program_schedule_type != null && data.program?.program_schedule_type == 30) {
                        holder.itemPgmBinding!!.icon.setImageResource(R.drawable.ic_issue_icon_01)
                    } else {
                        if (data.program?.program_schedule_type != null && data.program?.program_schedule_type == 50) {
                            holder.itemPgmBinding!!.icon.setImageResource(R.drawable.ic_issue_icon_01)
                        } else {
                            holder.itemPgmBinding!!.icon.setImageResource(R.drawable.ic_program10)
                        }
                    }
                }

                holder.itemView.setOnClickListener {
                    onClick.invoke(data, "click")
                }
            }
        }
    }

    /**
     * The extra row is present only while isLastPage is false, and getItemViewType gives that row
     * the LOADING type.
     */
    override fun getItemCount(): Int {
        return if (isLastPage) noteList.size else noteList.size + 1
    }

    /**
     * The star is selected only when the program is non-null and favourite equals 10. The icon is
     * always made visible, and it is tinted only when ST.getBG("btn") gives a non-null value.
     */
    private fun setFavouriteImage(imgFav: AppCompatImageView, data: ProgramSchedule?) {
        var done = R.drawable.ic_star_unselected
        if (data != null && data.favourite != null && data.favourite == 10) {
            done = R.drawable.ic_star_selected
        }
        imgFav.setImageResource(done)
        imgFav.visibility = View.VISIBLE
        ST.getBG("btn")?.let {
            imgFav.setColorFilter(ST.parseColor(it))
        }
    }

    /**
     * This flag is declared below the methods that read it. It is still set to false when the
     * adapter is constructed, before any of those methods can run.
     */
    private var isLastPage = false

    private val global = Global()
    fun isLastPage(): Boolean {
        return isLastPage
    }

    /**
     * This setter and setLastPage do the same thing. Neither notifies the adapter, so the caller
     * must refresh the list for the loading row to appear or disappear.
     */
    fun setIsLastPage(isLastPage: Boolean) {
        this.isLastPage = isLastPage
    }

    fun setLastPage(isLastPage: Boolean) {
        this.isLastPage = isLastPage
    }

}
