/*
 * Shows a list of strings, one per report row, by setting each string as the row's text. It keeps
 * the same two view types as the paged adapters: position `list.size` counts as a loading row
 * while `isLastPage` is false, and every other position is a report row.
 */
package com.gardera.nevendo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.databinding.RowLoadingBinding
import com.gardera.nevendo.databinding.RowScanReportBinding

class ScanReportAdapter(private val list: ArrayList<String>,
                        private val context: Context
): RecyclerView.Adapter<ScanReportAdapter.ViewHolder>() {
    /**
     * View-type codes compared in `onCreateViewHolder` and `onBindViewHolder`.
     */
    private val ITEM = 1
    private var LOADING = 0
    var isLastPage = false

    /**
     * Holds either a report-row binding or a loading binding; only the one passed to the
     * constructor is set.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        //rows
        var itemBinding: RowScanReportBinding? = null
        var loadBinding: RowLoadingBinding?=null
        constructor(binding: RowScanReportBinding) : super(binding.root) {
            itemBinding = binding
        }
        constructor(binding: RowLoadingBinding) : super(binding.root) {
            loadBinding = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        if (viewType == ITEM) {
            val view = RowScanReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            return ViewHolder(view)
        } else {
            val loading = RowLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            return ViewHolder(loading)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position just past the last string can be a loading row, and only before the
        // last page.
        if (position == list.size && !isLastPage) {
            return LOADING
        }
        return ITEM
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Checking the type first stops a loading position from being used as an index into the
        // list.
        if (getItemViewType(position) == ITEM) {
            val dataitem = list[position]
            holder.itemBinding?.let { it ->
                it.tvreport.text= dataitem
            }
        }
    }

    /**
     * The count equals the number of strings, with no extra slot added.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Only stores the flag; it does not notify the adapter.
     */
    fun setIsLastPage(isLastPage: Boolean) {
        this.isLastPage = isLastPage
    }
}
