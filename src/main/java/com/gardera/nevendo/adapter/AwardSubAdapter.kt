/*
 * Binds a list of Awards into rows of the item_award_sub layout, each with an image, a name and a
 * description, and opens AwardDetailsActivity when a row is tapped. onBindViewHolder picks the
 * image source through checkFilestatus, which asks GlobalS.getImageUrlFromName for a path and
 * checks that it exists. A null name or description hides its view, so a row never shows text left
 * from another award.
 */
package com.gardera.nevendo.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gardera.nevendo.AwardDetailsActivity
import com.gardera.nevendo.GlobalS
import com.gardera.nevendo.R
import com.gardera.nevendo.model.Awards

/**
 * arrayList is read on every bind and for the item count. The activity serves as Glide's lifecycle
 * owner, as the source of colors and as the starter of the detail screen.
 */
class AwardSubAdapter(var arrayList : ArrayList<Awards>, var activity: Activity) :
    RecyclerView.Adapter<AwardSubAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var imageView: AppCompatImageView = itemView.findViewById(R.id.imageView)
        var tv_name :TextView = itemView.findViewById(R.id.tv_name)
        var tv_description :TextView = itemView.findViewById(R.id.tv_description)
        /**
         * seper is the divider drawn under a row.
         */
        var seper: View = itemView.findViewById(R.id.seper)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v: View = inflater.inflate(R.layout.item_award_sub, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        val data = arrayList[position]
        // prefer the locally stored image file, fall back to loading the value directly
        data.award_image?.let {
            // checkFilestatus runs only for a non-null award_image. When it reports the file
            // exists, Glide gets the object from getImageUrlFromName; otherwise it gets the
            // award_image string itself.
            if (checkFilestatus(it))
                Glide.with(activity).load(GlobalS.getImageUrlFromName(it, activity)!!)
                    .into(holder.imageView)
            else
                Glide.with(activity).load(it).into(holder.imageView)
        } ?: run {
            // With no award_image, a light gray background and a placeholder person icon fill the
            // image.
            holder.imageView.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.lightGray
                )
            )
            holder.imageView.setImageResource(R.drawable.ic_baseline_person_24)
        }
        data.award_name?.let {
            holder.tv_name.text = it
            holder.tv_name.visibility = View.VISIBLE
        } ?: holder.tv_name.setVisibility(View.GONE)
        data.award_description?.let {
            holder.tv_description.text = it
            holder.tv_description.visibility = View.VISIBLE
        } ?: holder.tv_description.setVisibility(View.GONE)
        // The divider shows on every row but the last. With 3 awards, rows 0 and 1 show it and row
        // 2 hides it.
        if (position < arrayList.size - 1) {
            holder.seper.visibility = View.VISIBLE
        } else {
            holder.seper.visibility = View.GONE
        }
        if (position == 0) {
            holder.itemView.setPadding(10, 10, 10, 10)
        } else if (position == arrayList.size - 1) {
            holder.itemView.setPadding(10, 10, 10, 10)
        } else {
            holder.itemView.setPadding(10, 10, 10, 10)
        }
        // on item click
        holder.itemView.setOnClickListener {
            // Details open only when both description and website are non-null and non-empty;
            // otherwise the tap does nothing.
            if ((data.award_description != null && data.award_description != "")&&(data.award_website != null && data.award_website != "")) {

                // The detail screen gets string extras only. award_name travels under the key
                // "company", and awards_id is sent as its string form.
                val bundle = Bundle()
                bundle.putString("image", data.award_image)
                bundle.putString("company", data.award_name)
                bundle.putString("description", data.award_description)
                bundle.putString("id", data.awards_id.toString())
                bundle.putString("website", data.award_website)
                val intent = Intent(activity, AwardDetailsActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Returns whether the path from getImageUrlFromName exists, and logs an error when it does
     * not.
     */
    private fun checkFilestatus(filename: String): Boolean {
        return if (GlobalS.getImageUrlFromName(filename, activity)!!.exists()) {
            true
        } else {
            Log.e("file Not found", " >>")
            false
        }
    }
}
