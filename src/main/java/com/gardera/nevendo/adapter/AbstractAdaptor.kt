/*
 * RecyclerView adapter that lists abstracts and appends a loading row for paging. While isLastPage
 * is false, the count is list.size + 1, and the extra position at index list.size gets the loading
 * view type. The caller flips the flag through setIsLastPage or setLastPage once no more pages
 * remain. Item rows show a QR image and HTML-rendered text, hide any null field, and open
 * AbstractViewActivity with the abstract's id on tap.
 */
package com.gardera.nevendo.adapter

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gardera.nevendo.AbstractViewActivity
import com.gardera.nevendo.databinding.ItemAbstractBinding
import com.gardera.nevendo.databinding.RowLoadingBinding
import com.gardera.nevendo.model.AbstractModal
import java.io.Serializable

class AbstractAdaptor(
    var activity: Activity,
    var list: ArrayList<AbstractModal>
) :
    RecyclerView.Adapter<AbstractAdaptor.ViewHolder>() {

    private val ITEM: Int = 1
    private var LOADING: Int = 0
    private var isLastPage = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than ITEM gets a loading-row holder, whose itemBinding stays null.
        return if (viewType == ITEM)
            ViewHolder(
                ItemAbstractBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        else
            ViewHolder(
                RowLoadingBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
    }

    private fun toHtml(html: String): Spanned {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The loading row is skipped here because list has no element at that index; reading
        // list[position] would throw.
        if (getItemViewType(position) == ITEM) {
            val modal = list[position]
            holder.itemBinding?.let {
                Glide.with(it.imgImage.context).load(modal.abstract_qrcode).into(it.imgImage)
                // For each optional field, a non-null value shows the rendered text and a null
                // value hides the view. Both branches are needed because recycled views keep their
                // earlier visibility.
                modal.abstract_heading?.let { txt2 ->
                    it.tv2.text = toHtml(txt2)
                    it.tv2.isVisible = true
                } ?: it.tv2.run { isVisible = false }
                modal.abstract_objective?.let { txt3 ->
                    it.tv3.text = toHtml(txt3)
                    it.tv3.isVisible = true
                } ?: it.tv3.run { isVisible = false }
                modal.author?.let { txt1 ->
                    it.tv1.text = toHtml(txt1)
                    it.tv1.isVisible = true
                } ?: it.tv1.run { isVisible = false  }
                modal.abstract_code?.let { txt1 ->
                    it.tvCode.text = txt1
                    it.tvCode.isVisible = true
                } ?: it.tvCode.run { isVisible = false }
            }
            holder.itemView.setOnClickListener {
                val i = Intent(holder.itemView.context, AbstractViewActivity::class.java)
                // The id is passed as a nullable Serializable under "_id".
                i.putExtra("_id", modal.abstract_id as Serializable?)
                holder.itemView.context.startActivity(i)
            }

        }
        // Outer edges get 20 px and inner gaps get 5 px. The loading row sits at list.size, not
        // list.size - 1, so it gets the middle padding. A single item matches position 0 first and
        // keeps a 5 px bottom.
        if (position == 0) {
            holder.itemView.setPadding(20, 20, 20, 5)
        } else if (position == list.size - 1) {
            holder.itemView.setPadding(20, 5, 20, 20)
        } else {
            holder.itemView.setPadding(20, 5, 20, 5)
        }
    }

    override fun getItemCount(): Int {
        // For example, 10 items on a page that is not the last give 11 rows, and row 10 is the
        // loading row.
        return if (isLastPage) list.size else list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == list.size && !isLastPage) LOADING else ITEM
    }

    fun isLastPage(): Boolean {
        return isLastPage
    }

    fun setIsLastPage(isLastPage: Boolean) {
        this.isLastPage = isLastPage
    }

    fun setLastPage(isLastPage: Boolean) {
        this.isLastPage = isLastPage
    }

    /**
     * Each holder carries exactly one of the two bindings, set by whichever constructor was used;
     * the other stays null.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var itemBinding: ItemAbstractBinding? = null
        var loadBinding: RowLoadingBinding? = null

        constructor(binding: ItemAbstractBinding) : super(binding.root) {
            itemBinding = binding
        }

        constructor(binding: RowLoadingBinding) : super(binding.root) {
            loadBinding = binding
        }

    }
}
