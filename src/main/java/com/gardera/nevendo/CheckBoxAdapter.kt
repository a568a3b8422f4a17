/*
 * Shows one CheckBox per feedback option in a RecyclerView and tracks which option ids are ticked.
 * Each bind tints, labels and presets its box, and a click toggles that box's id in one shared
 * list, which returnSelectedIndexes hands back.
 */
package com.gardera.nevendo

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.gardera.nevendo.model.FeedBackOptions

class CheckBoxAdapter(private val checkBoxList: Array<FeedBackOptions>, private val values: ArrayList<Int>, private val b: Boolean) : RecyclerView.Adapter<CheckBoxAdapter.ViewHolder>() {
    /**
     * multi is the same list object as values, not a copy, so clicks change the caller's list.
     */
    private var multi: ArrayList<Int> = values
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckBoxAdapter.ViewHolder {
        //Creating View
        val v = CheckBox(parent.context)
        //Returning the created View
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: CheckBoxAdapter.ViewHolder, position: Int) {
        val btnBG=ST.getBG("btn")
        if(btnBG!=null)
            holder.checkBox.setButtonTintList(ColorStateList.valueOf(ST.parseColor(btnBG)))
        //Setting the cb values in current position
        holder.checkBox.setText(checkBoxList.get(position).feedback_option_value)
        holder.checkBox.setId(checkBoxList.get(position).feedback_option_id)
        // This is skipped while values is empty; since values is multi, it applies once any box is
        // ticked.
        if(!values.isEmpty())
            holder.checkBox.isChecked=values.contains(checkBoxList.get(position).feedback_option_id)
        holder.checkBox.isEnabled=b
        holder.checkBox.setOnClickListener {
            if (multi.contains(holder.checkBox.id))
                // Kotlin remove here takes the element, not an index, so id 7 is removed wherever
                // it sits in the list.
                multi.remove(holder.checkBox.id)
            else
                multi.add(holder.checkBox.id)
        }
    }

    override fun getItemCount(): Int {
        //Returns the size of the checkbox list provided
        return checkBoxList.size
    }

    fun returnSelectedIndexes(): ArrayList<Int> {
        return multi
    }

    inner class ViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)
}
