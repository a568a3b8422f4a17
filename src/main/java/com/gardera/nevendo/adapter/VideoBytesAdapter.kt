/*
 * Shows a list of VideoBytesModel items as cards inflated from item_video_bytes. Each card shows
 * an optional title and description, a thumbnail loaded with Glide, and a badge chosen from the
 * URL's extension. Tapping a card passes the item's URL to GlobalStuffs.OpenUrl with the adapter's
 * activity. The adapter reads arrayList directly, so code that changes the list must notify the
 * adapter itself.
 */
package com.gardera.nevendo.adapter

import android.app.Activity
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.model.VideoBytesModel
import java.util.Locale

class VideoBytesAdapter(var activity: Activity, var arrayList: ArrayList<VideoBytesModel>)
    : RecyclerView.Adapter<VideoBytesAdapter.ViewHolder>() {

    var globalStuffs: GlobalStuffs = GlobalStuffs()

    /**
     * Looks up each row's views once, when the row is inflated, so binding can reuse them without
     * searching the layout again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgVideo: AppCompatImageView = itemView.findViewById(R.id.imgVideo)
        var img_play: AppCompatImageView = itemView.findViewById(R.id.img_play)
        var tvTitle: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
        var tvDescription: AppCompatTextView = itemView.findViewById(R.id.tvDescription)
        var parentCard: CardView = itemView.findViewById(R.id.card)
        var gridView: RecyclerView = itemView.findViewById(R.id.gridView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video_bytes, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val videoBytesModel = arrayList[position]

        // Visibility is set in both branches because holders are recycled: a row with a null title
        // must hide a view that an earlier row made visible, and the reverse.
        if (videoBytesModel.video_bites_title != null) {
            holder.tvTitle.text = videoBytesModel.video_bites_title
            holder.tvTitle.visibility = View.VISIBLE
        } else {
            holder.tvTitle.visibility = View.GONE
        }

        if (videoBytesModel.video_bites_description != null) {
            holder.tvDescription.text = videoBytesModel.video_bites_description
            holder.tvDescription.visibility = View.VISIBLE
        } else {
            holder.tvDescription.visibility = View.GONE
        }



        Glide
                .with(activity)
                .load(videoBytesModel.video_bites_thumbnail)
                .into(holder.imgVideo)

        // The extension is the text after the last dot, lowercased, so "notes.PDF" gets the PDF
        // icon and "clip.mp4" gets the YouTube icon. A null URL makes the whole chain null, which
        // does not equal "pdf", so it also gets the YouTube icon.
        if (videoBytesModel.video_bites_url?.split(".")?.last()?.lowercase(Locale.ROOT) == "pdf") {
            holder.img_play.setImageResource(R.drawable.ic_pdf)
            // Clearing the filter keeps a recycled holder's white tint from a YouTube row off the
            // PDF icon.
            holder.img_play.clearColorFilter()
        } else {
            holder.img_play.setImageResource(R.drawable.ic_youtube)
            try {
                holder.img_play.setColorFilter(ContextCompat.getColor(activity, R.color.white), PorterDuff.Mode.SRC_IN)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        holder.parentCard.setOnClickListener {
            globalStuffs.OpenUrl(activity, videoBytesModel.video_bites_url)
        }


        // setPadding takes pixels. The first row gets a 20 px top and the last row a 20 px bottom,
        // while adjoining rows get 5 + 5 between them. With a single item only the first branch
        // runs.
        if(position == 0) {
            holder.itemView.setPadding(20, 20, 20, 5)
        } else if(position == arrayList.size - 1) {
            holder.itemView.setPadding(20, 5, 20, 20)
        } else {
            holder.itemView.setPadding(20, 5, 20, 5)
        }

    }

    override fun getItemCount() = arrayList.size


}
