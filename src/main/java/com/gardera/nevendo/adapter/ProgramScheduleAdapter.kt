/*
 * Shows program schedule entries in one of two row styles, chosen by the constructor's `layout`
 * value. `layout` 0 uses the full row, with time, description, venue, favourite star and type
 * icon; any other value uses the plain row, with time, a session button and a stage-dependent card
 * colour. The same `layout` value is read in both onCreateViewHolder and onBindViewHolder. The two
 * must agree, or the binding the bind step dereferences is null. User actions are not handled
 * here: they are passed to the caller through `onClick` with the tag "click" or "fav".
 */
package com.gardera.nevendo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.GS
import com.gardera.nevendo.Global
import com.gardera.nevendo.R
import com.gardera.nevendo.ST
import com.gardera.nevendo.databinding.RowProgramScheduleBinding
import com.gardera.nevendo.databinding.RowProgramSchedulePlainBinding
import com.gardera.nevendo.model.ProgramSchedule
import java.util.ArrayList

class ProgramScheduleAdapter(private val context: Context?, private val dataset: ArrayList<ProgramSchedule>, private val isGuest : Boolean, var layout : Int = 0, var onClick : (ProgramSchedule, String) -> Unit) : RecyclerView.Adapter<ProgramScheduleAdapter.ViewHolder>() {

    private val glo = Global()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder : ViewHolder
        // viewType is ignored, so every row in one adapter instance uses the same layout.
        if(layout == 0) {
            val itemBinding =
                RowProgramScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = ViewHolder(itemBinding)
        }else{
            val itemBinding =
                RowProgramSchedulePlainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = ViewHolder(itemBinding)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null time string from the helper shows as empty text, so a recycled row never keeps an
        // old time.
        val data = dataset[position]

        //set time
        val pgmTime = glo.getPgmTimeLocal(data.program_schedule_start, data.program_schedule_end)
        (pgmTime ?: "").let {
            if(layout == 0){
                holder.layout0!!.tvTime.text = it
            }else{
                holder.layout1!!.tvTime.text = it
            }
        }

        if(layout == 0){
            // The local-time field is always hidden in the full layout.
            holder.layout0!!.tvLocalTime.visibility = View.GONE

            //set title
            holder.layout0!!.tvProgram.text = data.program_schedule_title

            //set description
            data.program_schedule_description?.let {
                holder.layout0!!.tvDescription.text = it
                holder.layout0!!.tvDescription.visibility = View.VISIBLE
            }?:run{
                holder.layout0!!.tvDescription.visibility = View.GONE
            }

            //set venue
            data.venue?.let {
                // Builds text such as "Venue: Main Hall" from the string resource plus the venue
                // name. A null venue clears the text.
                holder.layout0!!.tvVenue.text = context!!.getString(R.string.venue) + ": " + it.venue_name
            }?:run{
                holder.layout0!!.tvVenue.text = ""
            }

            //show/hide favourite & set favourite
            if(isGuest){
                //hide favourite image
                holder.layout0!!.imgFav.visibility = View.GONE
            }else {
                //set favourite image
                setFavouriteImage(holder.layout0!!.imgFav, data)
                // Sends "fav" so the caller can toggle the favourite. The star is not redrawn here
                // until the row is bound again.
                holder.layout0!!.imgFav.setOnClickListener {
                    onClick.invoke(data,"fav")
                }
            }

            //set icon
            val icon = GS.getPGMIcon(data.program_schedule_type?: 0)
            // A non-zero result from GS.getPGMIcon is used directly as a drawable resource. Zero
            // falls back to the type-based choice below, where a null type is passed as 0.
            if(icon != 0){
                holder.layout0!!.icon.setImageResource(icon)
            }else{
                when (data.program_schedule_type) {
                    20, 40 -> holder.layout0!!.icon.setImageResource(R.drawable.ic_break_time_icon_01)
                    30, 50 -> holder.layout0!!.icon.setImageResource(R.drawable.ic_issue_icon_01)
                    else -> holder.layout0!!.icon.setImageResource(R.drawable.ic_program10)
                }
            }

        }else{
            //set title
            holder.layout1!!.tvProgram.text = data.program_schedule_title

            //show/hide session button
            data?.judge?.let {
                // The session button appears only when judge is 10. A null judge or any other
                // value hides it.
                if(it == 10){
                    holder.layout1!!.btSession.visibility = View.VISIBLE
                    // The check-circle icon shows until submit_status is 20. At 20 the icon is
                    // removed.
                    if(data.submit_status == null || data.submit_status != 20) {
                        holder.layout1!!.btSession.setIcon(ContextCompat.getDrawable(context!!,R.drawable.ic_check_circle_outline))
                    }else{
                        holder.layout1!!.btSession.setIcon(null)
                    }
                }else{
                    holder.layout1!!.btSession.visibility = View.GONE
                }
            } ?: run{
                holder.layout1!!.btSession.visibility = View.GONE
            }

            context?.let {
                // Stage 20 gets a grey card and every other stage gets white. When context is null
                // the colour is left unchanged.
                if(data?.program_schedule_stage == 20){
                    holder.layout1!!.ll.setCardBackgroundColor(ContextCompat.getColor(context, R.color.footerLightGrey))
                }else{
                    holder.layout1!!.ll.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                }
            }
        }

        //report item click
        holder.itemView.setOnClickListener {
            // Both layouts report a whole-row tap with the tag "click".
            onClick.invoke(data,"click")
        }
    }

    private fun setFavouriteImage(imgFav : AppCompatImageView, data: ProgramSchedule) {
        // Only favourite value 10 counts as selected. Null or any other value shows the unselected
        // star.
        if (data.favourite != null && data.favourite == 10) {
            //selected
            imgFav.setImageResource(R.drawable.ic_star_selected)
        } else {
            imgFav.setImageResource(R.drawable.ic_star_unselected)
        }
        imgFav.visibility = View.VISIBLE
        // The star is tinted with the theme's "btn" background colour when ST has one. Otherwise
        // it keeps its drawable colours.
        var btnFillColor = ST.getBG("btn")
        if (btnFillColor != null) {
            imgFav.setColorFilter(ST.parseColor(btnFillColor))
        }
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    /**
     * Exactly one of the two bindings is set, matching the constructor used in onCreateViewHolder.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var layout0 : RowProgramScheduleBinding? = null
        var layout1 : RowProgramSchedulePlainBinding? = null

        constructor(itemBinding: RowProgramScheduleBinding) : super(itemBinding.root) {
            this.layout0 = itemBinding
        }

        constructor(itemBinding: RowProgramSchedulePlainBinding) : super(itemBinding.root) {
            this.layout1 = itemBinding
        }
    }
}
