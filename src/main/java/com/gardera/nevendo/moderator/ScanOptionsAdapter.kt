/*
 * Shows a grid of moderator scan options from a list of ModeratorPermission and turns a tap on one
 * into the launch of a matching screen. RecyclerView asks getItemViewType, then
 * onCreateViewHolder, then onBindViewHolder. Every position reports ITEM, so each row is inflated
 * from RowScanItemBinding. The click listener then reads the permission's type and key. The list
 * is held by reference, so changes to it appear only after the caller notifies the adapter.
 */
package com.gardera.nevendo.moderator

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gardera.nevendo.R
import com.gardera.nevendo.ViewPagerActivity
import com.gardera.nevendo.barscan.CaptureActivity
import com.gardera.nevendo.databinding.RowLoadingBinding
import com.gardera.nevendo.databinding.RowScanItemBinding
import com.gardera.nevendo.model.ModeratorPermission

class ScanOptionsAdapter(private val list: ArrayList<ModeratorPermission>, private val context: Context) :
    RecyclerView.Adapter<ScanOptionsAdapter.ViewHolder>() {
    private val ITEM = 1
    var isLastPage = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder
        // ViewHolder has one constructor per binding, so this branch decides whether itemBinding
        // or loadBinding is the non-null field in the holder.
        if (viewType == ITEM) {
            val rowListBinding = RowScanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = ViewHolder(rowListBinding)
        } else {
            val rowListBinding = RowLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = ViewHolder(rowListBinding)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM -> {
                val model = list[position]
                // itemBinding is null for holders built from RowLoadingBinding, so only scan-item
                // rows get a title and a click listener.
                holder.itemBinding?.let { itemBinding ->
                    itemBinding.gridImage.setImageResource(R.mipmap.abstract_img)
                    if (model.title != null) {
                        itemBinding.gridText.text = model.title
                    }
                    // The listener captures the model bound at this position, and a later rebind
                    // of the same holder replaces the listener.
                    holder.itemView.setOnClickListener {
                        val type = model.type
                        if (type != null) {
                            // Types 10 and 20 both open ViewPagerActivity with _type fixed to 1,
                            // the real type in __type and the key as _fromPage. Type 30 opens
                            // CaptureActivity with the key under fromPage. A null type or any
                            // other value makes the tap do nothing.
                            if (type == 10 || type == 20) {
                                val in1 = Intent(context, ViewPagerActivity::class.java)
                                in1.putExtra("_type", 1)
                                in1.putExtra("__type", type)
                                in1.putExtra("_title", model.title)
                                in1.putExtra("_fromPage", model.key)
                                context.startActivity(in1)
                            }
                            if (type == 30) {
                                val in1 = Intent(context, CaptureActivity::class.java)
                                in1.putExtra("fromPage", model.key)
                                in1.putExtra("_type", type)
                                context.startActivity(in1)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return ITEM
    }

    class ViewHolder : RecyclerView.ViewHolder {
        var itemBinding: RowScanItemBinding? = null
        var loadBinding: RowLoadingBinding? = null

        constructor(itemBinding: RowScanItemBinding) : super(itemBinding.root) {
            this.itemBinding = itemBinding
        }

        constructor(loadBinding: RowLoadingBinding) : super(loadBinding.root) {
            this.loadBinding = loadBinding
        }
    }

    fun setIsLastPage(isLastPage: Boolean) {
        this.isLastPage = isLastPage
    }
}
