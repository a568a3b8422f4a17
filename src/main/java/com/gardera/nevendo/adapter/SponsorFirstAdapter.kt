/*
 * Shows sponsor categories as cards, each holding a nested list of that category's sponsors drawn
 * by SponsorSecondAdapter. onBindViewHolder passes each category to the holder's setData, which
 * sets the header text and builds the nested adapter. When isCollapsible is true, setData also
 * draws an arrow and toggles the category on header taps. Expanded state is kept in each
 * CategorySponsorModel's isExpanded field, so it stays with the data when recycled rows are
 * rebound.
 */
package com.gardera.nevendo.adapter

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.ST
import com.gardera.nevendo.databinding.ItemSponsorBinding
import com.gardera.nevendo.model.CategorySponsorModel
import com.gardera.nevendo.model.SponsorModel

class SponsorFirstAdapter(
    var arrayList: ArrayList<CategorySponsorModel>,
    var isCollapsible: Boolean,
    var activity: Activity
) : RecyclerView.Adapter<SponsorFirstAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ItemSponsorBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun setCollapse(sponsor: CategorySponsorModel) {
            binding.tvCatName.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(
                    activity, if(sponsor.isExpanded) R.drawable.ic_baseline_keyboard_arrow_down_24 else R.drawable.ic_arrow_up
                ), null
            )
            ST.setCardHeader(binding.tvCatName)
        }

        private fun setAdapter(sponsor: CategorySponsorModel) {
            // A null sponsors array becomes an empty one, so the nested list just shows no rows.
            val sponsorList = sponsor.sponsors ?: arrayOf<SponsorModel>()
            // A collapsed category gets an empty list rather than a hidden view: collapsible and
            // not expanded gives zero rows, and any other case copies every sponsor.
            val sponsorSecondAdapter = SponsorSecondAdapter(
                if (!sponsor.isExpanded && isCollapsible) ArrayList() else ArrayList(sponsorList.toList()),
                activity,
                sponsor.sponsor_category_name
            )
            binding.recyclerTwo.adapter = sponsorSecondAdapter
            // Runs after every adapter swap, so it works on the rows of the adapter just set.
            GlobalStuffs.setRecyclerViewHeightBasedOnChildren(binding.recyclerTwo)
            ST.setCardHeader(binding.tvCatName)
        }

        fun setData(sponsor: CategorySponsorModel) {
            binding.tvCatName.text = sponsor.sponsor_category_name
            setAdapter(sponsor)
            if(isCollapsible){
                binding.tvCatName.gravity = Gravity.START
                setCollapse(sponsor)
                binding.tvCatName.setOnClickListener{
                    // Flips the flag stored on the model, then redraws the arrow and rebuilds the
                    // nested adapter. Both calls read isExpanded, so the flip must come first.
                    sponsor.isExpanded = !sponsor.isExpanded
                    setCollapse(sponsor)
                    setAdapter(sponsor)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSponsorBinding.inflate(LayoutInflater.from(parent.context), parent, false))


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sponsor = arrayList[position]
        holder.setData(sponsor)
        // With a single item, position 0 matches first and gets 30 top and 10 bottom. With three
        // items, the middle one gets 10 on both sides.
        if (position==0){
            holder.itemView.setPadding(30,30,30,10)
        }else if (position== arrayList.size-1){
            holder.itemView.setPadding(30,10,30,30)
        }else {
            holder.itemView.setPadding(30,10,30,10)
        }
    }

    override fun getItemCount(): Int = arrayList.size

}
