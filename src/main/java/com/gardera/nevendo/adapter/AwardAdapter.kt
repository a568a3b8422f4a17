/*
 * Lists award categories. Each row shows the category name and a nested RecyclerView of that
 * category's awards. Every bind creates a new AwardSubAdapter over a fresh copy of the category's
 * awards. The outer padding pattern gives the first and last rows a 20 px outer edge.
 */
package com.gardera.nevendo.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.R
import com.gardera.nevendo.ST
import com.gardera.nevendo.model.Awards
import com.gardera.nevendo.model.AwardsModel

class AwardAdapter(var arrayList: ArrayList<AwardsModel>, var activity: Activity) :
    RecyclerView.Adapter<AwardAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_award,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val modal = arrayList[position]
        // A null name hides the header. Visibility is set in both cases because recycled rows keep
        // the previous row's state.
        modal.award_categories_name?.let {
            holder.tv_cat_name.text = it
            holder.tv_cat_name.isVisible = true
        } ?: holder.tv_cat_name.run { isVisible = false }
        ST.setCardHeader(holder.tv_cat_name)

        // First row: 20 px top. Last row: 20 px bottom. Between rows: 10 px. A single row takes
        // the first branch.
        if (position == 0) {
            holder.itemView.setPadding(20, 20, 20, 10)
        } else if (position == arrayList.size - 1) {
            holder.itemView.setPadding(20, 10, 20, 20)
        } else {
            holder.itemView.setPadding(20, 10, 20, 10)
        }
        // A null awards list becomes empty, so a recycled row clears the nested list instead of
        // showing another category's awards.
        val tempList = arrayList[position].awards?.toList() ?: ArrayList()
        val awardsList = ArrayList<Awards>(tempList)
        val listAdapter = AwardSubAdapter(awardsList, activity)
        // A new adapter on every bind replaces the nested list's contents outright.
        holder.recyclerView.adapter = listAdapter
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_two)
        var tv_cat_name: AppCompatTextView = itemView.findViewById(R.id.tv_cat_name)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}
