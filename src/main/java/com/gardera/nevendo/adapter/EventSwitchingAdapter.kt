/*
 * Lists events that can be switched to, using a paging scheme in which one extra trailing position
 * becomes a loading row while isLastPage is false. That loading row is created but never bound.
 * Each event row shows a logo and short name and passes its EventSwitching item to the onClick
 * callback supplied by the caller, so the choice is handled outside the adapter.
 */
package com.gardera.nevendo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gardera.nevendo.databinding.RowEventSwitchingBinding
import com.gardera.nevendo.databinding.RowLoadingBinding
import com.gardera.nevendo.model.EventSwitching

class EventSwitchingAdapter (private val dataset: ArrayList<EventSwitching>, private val context: Context, var onClick : ((EventSwitching)->Unit))
    : RecyclerView.Adapter<EventSwitchingAdapter.ViewHolder>() {

        private val ITEM = 1
        private var LOADING = 0
        var isLastPage = false

        class ViewHolder: RecyclerView.ViewHolder {
            var loadBinding: RowLoadingBinding? = null
            var itemBinding: RowEventSwitchingBinding? = null

            constructor(binding: RowEventSwitchingBinding) : super(binding.root) {
                itemBinding = binding
            }

            constructor(binding: RowLoadingBinding) : super(binding.root) {
                loadBinding = binding
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return if (viewType == ITEM) {
                val binding = RowEventSwitchingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            } else {
                val binding = RowLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            }
        }


        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (getItemViewType(position) == ITEM) {
                dataset[position].let { s ->
                    holder.itemBinding?.let {
                        // Padding is in pixels and depends on position. Positions 0 and 1 get 100
                        // top, and the last item gets 80 bottom; every other row is reset to zero
                        // because views are recycled. The first branch wins, so with 2 events,
                        // position 1 gets top padding and no bottom padding.
                        if(position == 0 || position == 1) {
                            holder.itemView.setPaddingRelative(0, 100, 0, 0)
                        }
                        else if (position == dataset.size -1){
                            holder.itemView.setPaddingRelative(0, 0, 0, 80)
                        }
                        else {
                            holder.itemView.setPaddingRelative(0, 0, 0, 0)
                        }

                        Glide.with(it.ivEvents.context).load(s.event_logo).into(it.ivEvents)

                        // A missing short name only hides the view; its old text stays but is not
                        // shown.
                        s.event_short_name?.let {name->
                            it.tvName.text = name
                            it.tvName.visibility = View.VISIBLE
                        } ?: run {
                            it.tvName.visibility = View.GONE
                        }

                        // The listener is replaced on every bind so that a recycled row reports
                        // its current item.
                        holder.itemView.setOnClickListener {
                            onClick.invoke(s)
                        }
                    }
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Only the position equal to dataset.size becomes a loading row, and only before the
            // last page.
            return if (position == dataset.size && !isLastPage) {
                LOADING
            } else ITEM
        }

        override fun getItemCount(): Int {
            // One extra slot is counted for the loading row until isLastPage is set.
            return if (isLastPage) dataset.size else dataset.size + 1
        }

        fun setIsLastPage(isLastPage: Boolean) {
            this.isLastPage = isLastPage
        }
}
