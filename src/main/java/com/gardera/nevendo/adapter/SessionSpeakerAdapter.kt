package com.gardera.nevendo.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gardera.nevendo.DelegateDetailsActivity
import com.gardera.nevendo.Global
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.databinding.RowSessionSpeakerBinding
import com.gardera.nevendo.model.SpeakerMapping
import java.io.Serializable

class SessionSpeakerAdapter(
    private val list: ArrayList<SpeakerMapping>,
    private val context: Activity,
    private val isGuest: Boolean
) : RecyclerView.Adapter<SessionSpeakerAdapter.ViewHolder>() {
    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder.
    class ViewHolder(val binding: RowSessionSpeakerBinding) : RecyclerView.ViewHolder(binding.root)

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // create a new view

        val binding = RowSessionSpeakerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        val speaker = list[position]
        speaker.delegate?.delegate_photo?.let {
            Glide.with(context).load(it).into(holder.binding.image)
        } ?: holder.binding.image.setImageResource(R.drawable.ic_baseline_person_24)
        holder.binding.tvName.text= speaker.delegate?.delegate_badge_name ?: ""

        speaker.delegate?.delegate_designation?.let {
            holder.binding.tvDesignation.text = it
            holder.binding.tvDesignation.visibility= View.VISIBLE
        }?: run {

            holder.binding.tvDesignation.visibility= View.GONE

        }


        speaker.delegate?.delegate_company?.let {
            holder.binding.tvCompanyName.text = it
            holder.binding.tvCompanyName.visibility= View.VISIBLE
        }?: run {

            holder.binding.tvCompanyName.visibility= View.GONE

        }

        speaker.speaker_ppt?.let { ppt ->
            holder.binding.ppt.visibility = View.VISIBLE
            holder.binding.ppt.setOnClickListener {
                Global().openView(ppt, context)
            }
        } ?: run {
            holder.binding.ppt.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            if (isGuest) {
                GlobalStuffs().GuestAlert(context)
            } else {
                Intent(context, DelegateDetailsActivity::class.java).apply {
                    putExtra("_id", speaker.delegate?.delegate_id)
                    putExtra("_type", 30)
                    putExtra("_model", speaker as Serializable)
                    context.startActivity(this)
                }
            }

        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = list.size

}
