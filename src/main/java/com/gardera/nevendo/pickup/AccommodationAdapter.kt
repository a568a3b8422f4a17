/*
 * Lists accommodation bookings, filling each card from an AccommodationModel with contact, file
 * link, check-in and check-out times, room, address, note and last-modified time. Each optional
 * field either fills and shows its view or hides it, and both cases set visibility, so a recycled
 * card does not keep the state of the item it showed before. Date strings are reformatted through
 * GlobalStuffs.string2dateString with output patterns from CNTS. After the texts are set, the card
 * layout and contact view are passed to ST.
 */
package com.gardera.nevendo.pickup

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gardera.nevendo.CNTS
import com.gardera.nevendo.Global
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.ST
import com.gardera.nevendo.databinding.RowAccommodationBinding
import com.gardera.nevendo.databinding.RowLoadingBinding

class AccommodationAdapter(var list: ArrayList<AccommodationModel>, var activity: Activity) :
    RecyclerView.Adapter<AccommodationAdapter.ViewHolder>() {
    var globalStuffs = GlobalStuffs()
    var glo = Global()
    private val ITEM = 1
    private val LOADING = 0
    var isLastPage = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder
        if (viewType == ITEM) {
            val rowBinding =
                RowAccommodationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = ViewHolder(rowBinding)
        } else {
            val rowListBinding =
                RowLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = ViewHolder(rowListBinding)
        }

        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // LOADING is reported only at position list.size while isLastPage is false. getItemCount
        // returns list.size, so every bound position is below that and reports ITEM.
        return if (position == list.size && !isLastPage) LOADING else ITEM
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var model: AccommodationModel? = null
        model = list[position]
        when (getItemViewType(position)) {
            ITEM -> {
                val model = list[position]
                val delegate_accommodation_contact = model.delegate_accommodation_contact

                holder.itemBinding?.let {
                    // A non-null contact is shown as text, and a tap hands it to
                    // GlobalStuffs.CallPhone with the activity. A null contact hides the view.
                    delegate_accommodation_contact?.let { phone ->
                        it.tvContact.visibility = View.VISIBLE
                        it.tvContact.text = phone
                        it.tvContact.setOnClickListener {
                            globalStuffs.CallPhone(activity, phone)
                        }
                    } ?: run {
                        it.tvContact.visibility = View.GONE
                    }

                    val delegate_accommodation_file = model.delegate_accommodation_file
                    // The listener captures the file value and passes it with the activity to
                    // GlobalStuffs.openView on each tap.
                    delegate_accommodation_file?.let {
                        holder.itemBinding?.imgFile?.visibility = View.VISIBLE
                        holder.itemBinding?.imgFile?.setOnClickListener {
                            globalStuffs.openView(delegate_accommodation_file, activity)
                        }
                    } ?: run {
                        holder.itemBinding?.imgFile?.visibility = View.GONE
                    }

                    // Check-in feeds two views: tvDate gets the day only as dd MMM yyyy, and
                    // tvCheckIn gets the CNTS.DDMMY_HMA form, both read from yyyy-MM-dd HH:mm:ss.
                    // If check-in is null, or the second conversion returns null, tvDate is
                    // cleared and tvCheckIn is set to an empty string.
                    it.tvCheckIn.text = model.delegate_accommodation_check_in?.let { checkIn ->
                        holder.itemBinding?.tvDate?.text = GlobalStuffs().string2dateString(
                            checkIn,
                            "yyyy-MM-dd HH:mm:ss",
                            "dd MMM yyyy"
                        )
                        GlobalStuffs().string2dateString(
                            checkIn,
                            "yyyy-MM-dd HH:mm:ss",
                            CNTS.DDMMY_HMA
                        ) ?: run {
                            holder.itemBinding?.tvDate?.text = ""
                            ""
                        }
                    } ?: run {
                        holder.itemBinding?.tvDate?.text = ""
                        ""
                    }

                    // Check-out fills only tvCheckOut, and falls back to an empty string when the
                    // value is null or the conversion returns null.
                    it.tvCheckOut.text = model.delegate_accommodation_check_out?.let {
                        GlobalStuffs().string2dateString(
                            it,
                            "yyyy-MM-dd HH:mm:ss",
                            CNTS.DDMMY_HMA
                        )
                    } ?: ""


                    it.tvRoom.text = model.delegate_accommodation_room
                    it.tvAddress.text = model.delegate_accommodation_address
                    model.delegate_accommodation_note?.let { note ->
                        it.tvNote.text = note
                        it.llNotes.visibility = View.VISIBLE
                    } ?: run {
                        it.llNotes.visibility = View.GONE
                    }

                    // updated_at is parsed with a different input pattern (a literal T,
                    // milliseconds and a trailing Z) and is shown after the modified_at string and
                    // a space.
                    model.updated_at?.let { time ->
                        it.tvModified.text = activity.getString(R.string.modified_at) + " " +
                                GlobalStuffs().string2dateString(time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", CNTS.DDMMYHMA)
                        it.tvModified.visibility = View.VISIBLE
                    } ?: run {
                        it.tvModified.visibility = View.GONE
                    }

                    ST.setCardHeader(it.childLayout)
                    ST.setTextViewDrawable("btn", it.tvContact)
                }
            }
        }

        // setPadding takes pixels. These values give 20 px at the top and bottom of the whole list
        // and 10 px (5 + 5) between neighbouring cards. Position 0 is tested first, so in a
        // one-item list that row gets a top of 20 and a bottom of 5.
        if (position == 0) {
            holder.itemView.setPadding(0, 20, 0, 5)
        } else if (position == list.size - 1) {
            holder.itemView.setPadding(0, 5, 0, 20)
        } else {
            holder.itemView.setPadding(0, 5, 0, 5)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Exactly one of itemBinding and loadBinding is set, chosen by the constructor used, and
     * onBindViewHolder fills only holders built with itemBinding.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var itemBinding: RowAccommodationBinding? = null
        var loadBinding: RowLoadingBinding? = null

        constructor(itemBinding: RowAccommodationBinding) : super(itemBinding.root) {
            this.itemBinding = itemBinding
        }

        constructor(loadBinding: RowLoadingBinding) : super(loadBinding.root) {
            this.loadBinding = loadBinding
        }
    }

}
