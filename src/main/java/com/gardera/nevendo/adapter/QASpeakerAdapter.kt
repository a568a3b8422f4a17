/*
 * Shows speaker rows with photo, badge name, designation and company, and then works in one of two
 * modes picked by `type`. With "rating", each row shows a rating bar whose changes are written
 * back into that row's `SpeakerMapping.rating_value`. Any other `type` makes the list a
 * single-choice radio group. There the shared `index` field holds the chosen position: clicks
 * update it and rebind the old and new rows, and `CallbackInterface` hands it back to the caller.
 */
package com.gardera.nevendo.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gardera.nevendo.R
import com.gardera.nevendo.ST
import com.gardera.nevendo.databinding.RowRadioGroupBinding
import com.gardera.nevendo.model.SpeakerMapping

class QASpeakerAdapter(
    private val list: ArrayList<SpeakerMapping>,
    private val type: String,
    private val context: Context
) : RecyclerView.Adapter<QASpeakerAdapter.ViewHolder>() {

        /**
         * Starts at 0, so the first row shows as checked until the user picks another. In rating
         * mode no listener changes it, so it stays 0.
         */
        var  index=0

    class ViewHolder(val binding: RowRadioGroupBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowRadioGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataitem = list[position]

        // A placeholder icon is used when the delegate or its photo is null. The image is set on
        // every bind, so a recycled row never keeps an earlier photo.
        dataitem.delegate?.delegate_photo?.let {
            Glide.with(context).load(it).into(holder.binding.image)
        } ?: run {
            holder.binding.image.setImageResource(R.drawable.ic_baseline_image_24)
        }

        holder.binding.tvName.text = dataitem.delegate?.delegate_badge_name

        // Both branches set visibility, because holders are recycled and a hidden field from an
        // earlier row must be shown again when data exists.
        dataitem.delegate?.delegate_designation?.let {
            holder.binding.tvDesignation.text = it
            holder.binding.tvDesignation.visibility = View.VISIBLE
        } ?: run {
            holder.binding.tvDesignation.visibility = View.GONE
        }

        dataitem.delegate?.delegate_company?.let {
            holder.binding.tvCompanyName.text = it
            holder.binding.tvCompanyName.visibility = View.VISIBLE
        } ?: run {
            holder.binding.tvCompanyName.visibility = View.GONE
        }

        if (type == "rating") {
            holder.binding.radioBtn.visibility = View.GONE
            holder.binding.llRating.visibility = View.VISIBLE

              // The tints change only when `ST.getBG` gives a non-null value; otherwise the bar
              // keeps whatever tint it already has.
              val bg = ST.getBG("lightBg")
                if(bg!=null){
                    holder.binding.ratingBar.progressBackgroundTintList = ColorStateList.valueOf(
                        ST.parseColor(bg))
                }

                val bg1 = ST.getBG("btn")
                if(bg1!=null){
                    holder.binding.ratingBar.progressTintList = ColorStateList.valueOf(
                        ST.parseColor(bg1))
                }


            // Prefers the user's own `rating_value`, then `session_ratings_ratingcount`, then 0.0.
            // For example, if `rating_value` is null and the count is 3.5, the bar shows 3.5 but
            // `tvRating` stays blank, since the next lines read only `rating_value`.
            val rating = dataitem.rating_value
                ?: (dataitem.rating?.session_ratings_ratingcount ?: 0.0)

            holder.binding.ratingBar.rating = rating.toFloat()
            holder.binding.tvRating.text = dataitem.rating_value?.toString() ?: ""

            // Storing the new rate in the item makes it survive rebinding and scrolling, because
            // the bar is refilled from `rating_value` on each bind.
            holder.binding.ratingBar.setOnRatingBarChangeListener { _, rate, _ ->
                holder.binding.tvRating.text = rate.toString()
                dataitem.rating_value = rate.toDouble()
            }
        } else {
            holder.binding.llRating.visibility = View.GONE
            // The checked state comes from `index` on every bind, never from the view itself.
            holder.binding.radioBtn.isChecked = position == index

            val bg = ST.getBG("btn")
            if(bg!=null){
                holder.binding.radioBtn.buttonTintList = ColorStateList.valueOf(
                    ST.parseColor(bg))
            }


            // Both the radio button and the whole row select the item. Rebinding the previous
            // position first unchecks it. For example, with `index` 0, tapping row 3 rebinds rows
            // 0 and 3.
            holder.binding.radioBtn.setOnClickListener {
                val previousIndex = index
                index = position
                notifyItemChanged(previousIndex)
                notifyItemChanged(index)
            }

            holder.itemView.setOnClickListener {
                val previousIndex = index
                index = position
                notifyItemChanged(previousIndex)
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Returns the selected position; it is 0 if nothing was tapped.
     */
    fun CallbackInterface(): Int{
        return index
    }
}
