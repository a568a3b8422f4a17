/*
 * Feeds a RecyclerView from a list of LogisticsModel, turning each entry into a pickup card row.
 * getItemViewType picks a type code, onCreateViewHolder inflates either the row binding or the
 * loading binding for it, and onBindViewHolder fills the row. Binding formats the date and time,
 * shows or hides the optional phone, contact, file and modified-time views, and adds a drop-down
 * arrow that opens an AlertDialog of drop-off points. The caller owns the mutable list and the
 * isLastPage flag, and the adapter reads both on every call.
 */
package com.gardera.nevendo.pickup

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.CNTS
import com.gardera.nevendo.Global
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.ST
import com.gardera.nevendo.databinding.RowDelegatePickupBinding
import com.gardera.nevendo.databinding.RowLoadingBinding

class DelegatePickupAdaptor(var list: ArrayList<LogisticsModel>, var activity: Activity): RecyclerView.Adapter<DelegatePickupAdaptor.ViewHolder>() {
    var globalStuffs: GlobalStuffs =
        GlobalStuffs()
    var glo: Global =
        Global()
    /**
     * View type codes: onCreateViewHolder treats only ITEM as a data row, and any other value,
     * such as LOADING, gets the loading row.
     */
    private val ITEM = 1

    private var LOADING = 0
    /**
     * Starts true, so LOADING is reported only after the caller sets it to false, and then only
     * for position == list.size.
     */
    var isLastPage=true

    /**
     * Each holder is built from exactly one binding, so the other stays null; onBindViewHolder
     * reaches the row through the safe call itemBinding?.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var itemBinding: RowDelegatePickupBinding?=null
        var loadBinding: RowLoadingBinding?=null

        constructor(binding:RowDelegatePickupBinding) : super(binding.root) {
            itemBinding = binding
        }
        constructor(binding:RowLoadingBinding) : super(binding.root) {
            loadBinding = binding
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int):
            ViewHolder {
        return if (viewType == ITEM) {
            var binding = RowDelegatePickupBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
            ViewHolder(binding)
        } else {

            var binding = RowLoadingBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
            ViewHolder(binding)
        }
    }
    override fun getItemViewType(position: Int): Int {
        // Example: with 5 items and isLastPage false, position 5 is LOADING and positions 0 to 4
        // are ITEM.
        return if (position == list.size && !isLastPage) LOADING
        else ITEM
    }

    private fun showDialog(locations: Array<String>) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.drop_off_points)
        // The item listener is empty, so picking a point only closes the dialog.
        builder.setItems(locations) { dialog, which ->

        }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This read happens before the type check, so position must lie inside list.
        var data=list.get(position)
        if (getItemViewType(position) == ITEM) {
            val dm = list.get(position)
            holder.itemBinding?.apply {
                // Codes 10 and 20 both yield R.string.pickup_public; null or any other code leaves
                // the text empty.
                tvType.text = if(data.delegate_pick_ups_type !=null && data.delegate_pick_ups_type == 10) activity.getString(R.string.pickup_public) else
                    if(data.delegate_pick_ups_type !=null && data.delegate_pick_ups_type == 20) activity.getString(R.string.pickup_public) else ""
                tvDate.text = data.delegate_pick_ups_date?.let {
                    GlobalStuffs().string2dateString(it,
                        CNTS.YMD,"dd MMM yyyy")
                }?:""
                // Reformats a 24-hour time into 12-hour form, e.g. "14:30:00" becomes "02:30 PM";
                // a null time shows an empty string.
                tvTime.text = data.delegate_pick_ups_time?.let {
                    GlobalStuffs().string2dateString(it,
                        "HH:mm:ss","hh:mm a")
                }?:""
                tvVehNo.text = data.delegate_pick_ups_vehicleno?:"-"
                tvPlace.text = data.delegate_pick_ups_location?:"-"
                val dropoff = data.delegate_pick_ups_dropoff
                // Holders are reused, so the else branch removes any arrow left from an earlier
                // row that had drop-off points.
                if (dropoff != null && dropoff.isNotEmpty()) {
                    holder.itemBinding!!.tvPlace.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(activity,R.drawable.ic_baseline_keyboard_arrow_down_24),
                        null
                    )
                    holder.itemBinding!!.tvPlace.setOnClickListener {
                        showDialog(data.delegate_pick_ups_dropoff!!)
                    }
                } else{
                    holder.itemBinding!!.tvPlace.setCompoundDrawables(null,
                        null, null, null)
                    holder.itemBinding!!.tvPlace.setOnClickListener(null)
                }

                tvName.text=data.delegate_pick_ups_drivername
                // Each optional field sets visibility both ways: present means VISIBLE with a
                // click action, and null means GONE, so a recycled holder keeps no stale view.
                data.delegate_pick_ups_driverphone?.let { phone ->
                    tvPhone.text=phone
                    tvPhone.visibility=View.VISIBLE
                    tvPhone.setOnClickListener {
                        globalStuffs.CallPhone(activity, phone)
                    }
                }?: run{tvPhone.visibility = View.GONE}
                data.delegate_pick_ups_file?.let { file ->
                    imgFile.visibility=View.VISIBLE
                    imgFile.setOnClickListener {
                    globalStuffs.openView(file, activity)
                    }
                }?: run{imgFile.visibility=View.GONE}

                data.delegate_pick_ups_contact?.let { ph ->
                    tvContact.visibility=View.VISIBLE
                    tvContact.text=ph
                    tvContact.setOnClickListener {
                        globalStuffs.CallPhone(activity, ph)
                    }
                }?: run{tvContact.visibility=View.GONE}
                data.updated_at?.let {
                    // Parses an ISO-style timestamp with milliseconds and a literal Z, reformats
                    // it with CNTS.DDMMYHMA, and prefixes the modified_at label.
                    tvModified.text=activity.getString(R.string.modified_at)+" "+GlobalStuffs().string2dateString(it,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",CNTS.DDMMYHMA)
                    tvModified.visibility=View.VISIBLE
                }?:run{tvModified.visibility=View.GONE}
                //for theme
                ST.setCardHeader(childLayout)
                ST.setTextViewDrawable("btn",  tvPhone, tvContact)
            }
        }
        // The first row gets 20 of top padding and the last row 20 of bottom padding, while the
        // rest get 5 each side; a one-item list takes only the first-row branch.
        if (position == 0) {
            holder.itemView.setPadding( 0,20,0,5)
        } else if (position == (list.size - 1)) {
            holder.itemView.setPadding( 0,5,0,20)
        } else {
            holder.itemView.setPadding( 0,5,0,5)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
