package com.gardera.nevendo.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.GSC
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.databinding.RowSessionDetailsBinding
import com.gardera.nevendo.model.ProgramSchedule

class SessionDetailsAdapter(
    private val dataset: ArrayList<ProgramSchedule>,
    private val context: Activity,
) : RecyclerView.Adapter<SessionDetailsAdapter.ViewHolder>() {
    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder.
    class ViewHolder(val binding: RowSessionDetailsBinding) : RecyclerView.ViewHolder(binding.root)

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // create a new view

        val binding = RowSessionDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        val schedule = dataset[position]
        holder.binding.title.text = schedule.program_schedule_title
        val list = schedule.speakers ?: arrayListOf()
        val sessionSpeakerAdapter = SessionSpeakerAdapter(
            list,
            context,
            context.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
                .getInt("user_type", 0) == 0
        )
        holder.binding.title.text = schedule.program_schedule_title
        holder.binding.recyclerView.adapter = sessionSpeakerAdapter
        holder.binding.title.setOnClickListener {
            val description = schedule.program_schedule_description
            if (description != null) {
                val builder = AlertDialog.Builder(
                    context, R.style.AlertDialogTheme
                )
                builder.setTitle(schedule.program_schedule_title)
                builder.setMessage(description).setCancelable(false).setPositiveButton(
                    "OK"
                ) { _, _ -> }
                val alert = builder.create()
                alert.show()
            } else {
                GSC.toast(context.applicationContext, "Synopsis not available")
            }
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = dataset.size

}
