/*
 * Lists Delegate entries as rows with a radio button, and keeps a single selected row tracked by
 * its position in index. Tapping a row or its radio button moves the selection and rebinds the old
 * and new rows. CallbackInterface lets the caller read the chosen position.
 */
package com.gardera.nevendo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.databinding.RowB2bScheduleBinding
import com.gardera.nevendo.model.Delegate

class B2bPersonAdapter(
    private val list: ArrayList<Delegate>, private val context: Context
) :
    RecyclerView.Adapter<B2bPersonAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowB2bScheduleBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    /**
     * Position of the selected delegate. Starting at 0 preselects the first row.
     */
    var index = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowB2bScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = list[position]

        data.delegate_badge_name?.let {
            holder.binding.name.text = data.delegate_badge_name
            holder.binding.name.visibility = View.VISIBLE
        } ?: holder.binding.name.setVisibility(View.GONE)

        // A null designation also clears the text before hiding the view.
        data.delegate_designation?.let {
            holder.binding.designation.text = data.delegate_designation
            holder.binding.designation.visibility = View.VISIBLE
        }
            ?: holder.binding.designation.let { it.setText(""); it.setVisibility(View.GONE) }

        data.delegate_company?.let {
            holder.binding.company.text = data.delegate_company
            holder.binding.company.visibility = View.VISIBLE
        }
            ?: holder.binding.company.setVisibility(View.GONE)

        // Only the row at index is checked; every other bound row is unchecked.
        holder.binding.radioButton.isChecked = position == index

        holder.itemView.setOnClickListener {
            // Saving the old index first lets both rows rebind. With index 2 and a tap on row 5,
            // row 2 redraws unchecked and row 5 redraws checked; tapping the selected row just
            // rebinds it.
            val pos = index
            index = position
            notifyItemChanged(pos)
            notifyItemChanged(index)

        }
        // The radio button is clickable itself and takes its own taps, so it repeats the row's
        // handler.
        holder.binding.radioButton.setOnClickListener {
            val pos = index
            index = position
            notifyItemChanged(pos)
            notifyItemChanged(index)

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns the currently selected position, for the caller to read once the user has chosen.
     */
    fun CallbackInterface(): Int {
        return index
    }
}
