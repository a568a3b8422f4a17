/*
 * Turns SupportModel entries into RecyclerView rows for the support screen. getItemViewType picks
 * ITEM or LOADING, and onCreateViewHolder inflates the matching binding into a ViewHolder that
 * holds one of two nullable bindings. onBindViewHolder fills only ITEM rows: title, name,
 * designation and photo, tinted action icons, and the phone, email and chat actions. Fields set on
 * the support contact take priority over those of the linked delegate. Each optional view has its
 * visibility set on every bind, so recycled rows drop the previous row's state.
 */
package com.gardera.nevendo.support

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gardera.nevendo.ChatActivity
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.ST
import com.gardera.nevendo.databinding.RowLoadingBinding
import com.gardera.nevendo.databinding.RowSupportBinding
import com.gardera.nevendo.model.UserDetails
import java.io.Serializable

class SupportAdaptor(private val list: ArrayList<SupportModel>, var activity: Activity) :
    RecyclerView.Adapter<SupportAdaptor.ViewHolder>() {
    /**
     * These are view-type codes. LOADING is only returned for the position just past the last
     * item, while isLastPage is false.
     */
    private val ITEM = 1
    private var LOADING = 0
    var isLastPage = false
    var globalStuffs: GlobalStuffs = GlobalStuffs()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == ITEM) {
            val mBinding = RowSupportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(mBinding)
        } else {
            val mBinding = RowLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(mBinding)
        }

    }

    override fun getItemViewType(position: Int): Int {
        return if (position == list.size && !isLastPage)
            LOADING
        else
            ITEM
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM) {
            val model: SupportModel = list[position]

            // itemBinding is null for holders built from RowLoadingBinding, so apply does nothing
            // for them.
            holder.itemBinding?.apply {
                model.support_title?.let {
                    tvTitle.text = it
                    tvTitle.visibility = View.VISIBLE
                } ?: kotlin.run { tvTitle.visibility = View.GONE }
                tvName.text = model.support_name
                // Uses the delegate's designation when the support contact has none.
                tvsub.text = model.support_designation ?: model.delegate?.delegate_designation

                (model.support_photo ?: model.delegate?.thumbnail)?.let {
                    Glide.with(activity).load(it).into(ivDP)
                } ?: run {
                    Glide.with(activity).clear(ivDP)
                    ivDP.setImageResource(R.drawable.pfnoimage)
                }
                // Tints only the first (left) compound drawable of each action. A view with no
                // drawable there is skipped.
                ST.getBG("btn")?.let {
                    tvPhone.compoundDrawables[0]?.setTint(ST.parseColor(it))
                    tvEmail.compoundDrawables[0]?.setTint(ST.parseColor(it))
                    tvChat.compoundDrawables[0]?.setTint(ST.parseColor(it))
                }
                // Phone is shown and tappable only when present. The listener captures this row's
                // number.
                model.support_phone?.let { phone ->
                    tvPhone.text = phone
                    tvPhone.visibility = View.VISIBLE
                    tvPhone.setOnClickListener {
                        globalStuffs.CallPhone(activity, phone)
                    }
                } ?: kotlin.run { tvPhone.visibility = View.GONE }
                model.support_email?.let { email ->
                    tvEmail.text = email
                    tvEmail.visibility = View.VISIBLE
                    tvEmail.setOnClickListener {
                        globalStuffs.sendEmail(activity, email)
                    }
                } ?: kotlin.run { tvEmail.visibility = View.GONE }


                // Chat shows only when support_chat equals 10 and the delegate has a chat token.
                // For example, 10 with a null delegate hides the chat action.
                if (model.support_chat == 10 && model.delegate?.delegate_chat_token != null) {
                    tvChat.visibility = View.VISIBLE
                    tvChat.setOnClickListener {
                        model.delegate?.apply {
                            val intent = Intent(activity, ChatActivity::class.java)
                            // Built from the delegate's fields and passed serialized under
                            // "_model", together with the badge name and the uuid of the details
                            // object.
                            val details =
                                UserDetails(delegate_id, delegate_badge_name, delegate_email,
                                    delegate_chat_token, delegate_photo)
                            intent.putExtra("_model", details as Serializable)
                            intent.putExtra("name", delegate_badge_name)
                            intent.putExtra("uuid", details.uuid)
                            activity.startActivity(intent)
                        }
                    }
                } else {
                    tvChat.visibility = View.GONE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Each holder has exactly one binding set by its constructor; the other stays null, and
     * callers check for that.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var itemBinding: RowSupportBinding? = null
        var loadBinding: RowLoadingBinding? = null

        constructor(binding: RowSupportBinding) : super(binding.root) {
            itemBinding = binding
        }

        constructor(binding: RowLoadingBinding) : super(binding.root) {
            loadBinding = binding
        }


    }
}
