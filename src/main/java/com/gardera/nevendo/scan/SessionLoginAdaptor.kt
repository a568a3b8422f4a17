/*
 * Feeds a RecyclerView from the shared `sp` list of SessionLogin rows, with one extra loading row
 * at the end until `isLastPage` is set. `getItemCount` adds that extra position, `getItemViewType`
 * marks it as LOADING, and `onCreateViewHolder` inflates the matching binding. `onBindViewHolder`
 * fills only item rows, showing or hiding each optional field. The caller grows `sp` and calls
 * `setIsLastPage` once paging ends.
 */
package com.gardera.nevendo.scan

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.community.CGS
import com.gardera.nevendo.databinding.RowDelegateLoginBinding
import com.gardera.nevendo.databinding.RowLoadingBinding

class SessionLoginAdaptor(
    private val sp: ArrayList<SessionLogin>,
    private val context: Activity,
) : RecyclerView.Adapter<SessionLoginAdaptor.ViewHolder>() {
    /**
     * Used here only to format the last-login date.
     */
    val glo = GlobalStuffs()
    private val ITEM = 1
    private val LOADING = 0
    /**
     * While false, the list ends with a loading row; with 10 entries, the count is 11 and position
     * 10 is LOADING.
     */
    var isLastPage = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than ITEM gets the loading layout.
        return if (viewType == ITEM) {
            val binding = RowDelegateLoginBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ViewHolder(binding)
        } else {
            val binding = RowLoadingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position one past the data is LOADING, so positions inside `sp` are always
        // items.
        return if (position == sp.size && !isLastPage) {
            LOADING
        } else {
            ITEM
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Loading rows carry no data; their holder has a null `itemBinding`, which the next check
        // also guards against.
        if (getItemViewType(position) == ITEM) {
            val itemBinding = holder.itemBinding
            if (itemBinding != null) {
                val item: SessionLogin = sp[position]

                // A null or zero count hides the badge, so it appears only for counts of 1 or
                // more.
                if (item.login_count != null && item.login_count!! > 0) {
                    itemBinding.btCount.visibility = View.VISIBLE
                    itemBinding.btCount.text = (item.login_count ?: 0).toString()
                } else {
                    itemBinding.btCount.visibility = View.GONE
                }



                // Shows the date from the last session login, converted by `glo` using the two CGS
                // formats.
                itemBinding.preTitle.text = glo.string2dateString(
                    item.session_logins_last?.session_login_details_date,
                    CGS.TIME_FORMAT_1, CGS.TIME_FORMAT_2
                ).toString()
                itemBinding.speakerName.text = item.delegate?.delegate_badge_name?:""

                // With no thumbnail, the default person icon is set, so a recycled row never keeps
                // the previous delegate's image.
                item.delegate?.thumbnail?.let {
                    Glide.with(itemBinding.speakerIcon.context)
                        .load(item.delegate?.thumbnail)
                        .into(itemBinding.speakerIcon)
                } ?: run {
                    itemBinding.speakerIcon.setImageResource(R.drawable.ic_baseline_person_24)
                }

                // Blank text is cleared and hidden as well as null text, so recycled rows don't
                // show stale designations.
                if (item.delegate?.delegate_designation != null && item.delegate?.delegate_designation!!.isNotEmpty()) {
                    itemBinding.speakerDesignation.text =
                        item.delegate?.delegate_designation
                    itemBinding.speakerDesignation.visibility = View.VISIBLE
                } else {
                    itemBinding.speakerDesignation.text = ""
                    itemBinding.speakerDesignation.visibility = View.GONE
                }
                if (item.delegate?.delegate_company != null && item.delegate?.delegate_company!!.isNotEmpty()) {
                    itemBinding.speakerCompany.text =
                        item.delegate?.delegate_company
                    itemBinding.speakerCompany.visibility = View.VISIBLE
                } else {
                    itemBinding.speakerCompany.text = ""
                    itemBinding.speakerCompany.visibility = View.GONE
                }

                // Resets the card to white on every bind.
                itemBinding.card.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // Reserves one slot for the loading row until the last page is reached.
        return if (isLastPage) sp.size else sp.size + 1
    }

    fun setIsLastPage(isLp: Boolean) {
        isLastPage = isLp
    }

    /**
     * Each holder wraps exactly one of the two bindings; the other stays null.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var itemBinding: RowDelegateLoginBinding? = null
        var loadBinding: RowLoadingBinding? = null

        constructor(itemBinding: RowDelegateLoginBinding) : super(itemBinding.root) {
            this.itemBinding = itemBinding
        }

        constructor(loadBinding: RowLoadingBinding) : super(loadBinding.root) {
            this.loadBinding = loadBinding
        }

    }
}
