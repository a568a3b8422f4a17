/*
 * Shows key/value report rows in a paged RecyclerView, appending one loading row after the list
 * until setIsLastPage(true) is called. Item rows and the loading row use separate generated view
 * bindings, and each holder keeps whichever binding it was built with.
 */
package com.gardera.nevendo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.databinding.RowLoadingBinding
import com.gardera.nevendo.databinding.RowMainReportBinding
import com.gardera.nevendo.model.MainReportItem

class MainReportAdapter(
    private val list: ArrayList<MainReportItem>,
    private val context: Context
) : RecyclerView.Adapter<MainReportAdapter.ViewHolder>() {
    /**
     * Here LOADING is 0 and ITEM is 1, the reverse of the numbering in ExhibitorsAdaptor.
     */
    private var LOADING = 0
    var isLastPage = false
    private val ITEM= 1

    fun setIsLastPage(isLastPage: Boolean) {
        this.isLastPage = isLastPage
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder:ViewHolder
        val rowBinding:RowMainReportBinding
        val loadBinding1:RowLoadingBinding
        if (viewType == ITEM){
            rowBinding=RowMainReportBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            viewHolder=ViewHolder(rowBinding)
        } else{
            loadBinding1 = RowLoadingBinding.inflate( LayoutInflater.from(parent.context), parent, false)
            viewHolder=ViewHolder(loadBinding1)
        }
        return viewHolder
    }

    /**
     * Exactly one of the two bindings is non-null, set by whichever constructor built the holder.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var itemBinding: RowMainReportBinding? = null
        var loadBinding: RowLoadingBinding? = null

        constructor(itemView: RowMainReportBinding) : super(itemView.root) {
            itemBinding = itemView
        }
        constructor(itemView: RowLoadingBinding) : super(itemView.root) {
            loadBinding = itemView
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 5 items and more pages pending, position 5 is LOADING and positions 0 to 4
        // are ITEM.
        return if (position == list.size && !isLastPage)
            LOADING
        else
            ITEM
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM){
            val agenda= list[position]
          // The let skips any holder whose itemBinding is null, which is the case for loading
          // holders.
          holder.itemBinding?.let{
                it.tvkey.text= agenda.key
                it.tvValue.text= agenda.value
            }
        }
    }

    override fun getItemCount(): Int {
        return if (isLastPage) list.size else list.size + 1
    }

}
