/*
 * Feeds a paged RecyclerView of exhibitors: each list entry becomes a row with logo, name, address
 * and booth numbers, and one extra loading row follows the last entry while more pages may come.
 * getItemCount, getItemViewType and onCreateViewHolder all depend on isLastPage, so the flag set
 * through setIsLastPage decides whether that trailing row exists. Tapping a row opens
 * ExhibitorDetailsActivity for that exhibitor.
 */
package com.gardera.nevendo.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gardera.nevendo.ExhibitorDetailsActivity
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.model.Exhibitors
import java.io.Serializable

class ExhibitorsAdaptor(private val activity: Activity, private val Items: ArrayList<Exhibitors>) :
    RecyclerView.Adapter<ExhibitorsAdaptor.ViewHolder>() {
    var globalStuffs: GlobalStuffs = GlobalStuffs()
    /**
     * While false, one row beyond the data is reserved for the loading indicator.
     */
    var isLastPage = false

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
    }

    /**
     * Only stores the flag; the trailing row appears or disappears when RecyclerView next asks for
     * the count and view types.
     */
    fun setIsLastPage(isLastPage: Boolean) {
        this.isLastPage = isLastPage
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder:ViewHolder
        val inflater: LayoutInflater
        val view: View
        if (viewType == ITEM) {
            inflater = LayoutInflater.from(parent.context)
            view = inflater.inflate(R.layout.row_exhibitors_list, parent, false)
            viewHolder = ViewHolder(view)
        } else {
            inflater = LayoutInflater.from(parent.context)
            view = inflater.inflate(R.layout.row_loading, parent, false)
            viewHolder = ViewHolder(view)
        }
        return viewHolder
    }


    /**
     * Fields are nullable because the same holder class also wraps the loading layout, where
     * findViewById returns null for any id that layout does not contain.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var name: AppCompatTextView? = null
        var place: AppCompatTextView? = null
        var thumbNail: AppCompatImageView? = null
        var tvBoothno: AppCompatTextView? = null

        init {
            name = itemView.findViewById<AppCompatTextView>(R.id.tvName);
            place = itemView.findViewById<AppCompatTextView>(R.id.tvPlace);
            tvBoothno = itemView.findViewById<AppCompatTextView>(R.id.tvBoothno);
            thumbNail = itemView.findViewById<AppCompatImageView>(R.id.ivDP);
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM){
            val agenda= Items[position]
            val builder = Glide.with(activity)
                .load(agenda.company_logo_thumb)

            builder.into(holder.thumbNail!!)
            holder.name?.text = agenda.company_name
            holder.place?.text = agenda.address

            if(agenda?.booth_numbers!=null && !agenda?.booth_numbers.isNullOrEmpty()) {
                holder.tvBoothno?.let {
                    // Only the first word of each booth number is shown
                    it.text = activity.getString(R.string.booth) + ": " + agenda.booth_numbers?.map{
                        // Example: booth_no " A12 Hall 3 " trims to "A12 Hall 3" and splits to
                        // "A12"; two entries A12 and B4 give the booth label followed by ": A12,
                        // B4".
                        it.booth_no?.trim()?.split(" ")?.get(0)
                    }?.joinToString(", ")
                }
                holder.tvBoothno?.visibility = View.VISIBLE
            }else{
                // Clearing the text matters because holders are recycled and may still carry a
                // previous exhibitor's booths.
                holder.tvBoothno?.text = ""
                holder.tvBoothno?.visibility = View.GONE
            }

            // The detail screen receives the whole model under "_model" and its exhibitor_id under
            // "_id".
            holder.itemView.setOnClickListener {
                val intent = Intent(activity, ExhibitorDetailsActivity::class.java)
                intent.putExtra("_model", agenda as Serializable)
                intent.putExtra("_id", agenda.exhibitor_id as Serializable)
                activity.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: 10 exhibitors and not the last page give 11 rows; on the last page, 10.
        return if (isLastPage) Items.size else Items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position right after the data, and only before the last page, is LOADING;
        // onBindViewHolder leaves that row untouched.
        return if (position == Items.size && !isLastPage) LOADING else ITEM
    }
}
