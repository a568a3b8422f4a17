/*
 * RecyclerView adapter that shows drawer menu entries, each with its name and, when values is
 * filled, a count chosen by the entry's functionality code from positions 0 to 5. Preferences are
 * read once at construction for the guest flag, and again on every tap for token, event id and
 * category ids, which go with the tapped model to GlobalStuffs.onMenuClick.
 */
package com.gardera.nevendo.drawer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.databinding.ItemDrawerBinding
import com.gardera.nevendo.model.MenuModel

class AdapterDrawer(private val activity: Activity, var list: ArrayList<MenuModel>) :
    RecyclerView.Adapter<AdapterDrawer.ViewHolder>() {
    var globalStuffs: GlobalStuffs = GlobalStuffs()
    var pref: SharedPreferences = activity.getSharedPreferences(GlobalStuffs.PREFNAME, 0)
    /**
     * A stored user_type of 0, or none stored at all, marks the user as a guest.
     */
    var guest: Boolean = pref.getInt("user_type", 0) == 0

    var values : Array<String> = arrayOf()

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(binding: ItemDrawerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var itemBinding: ItemDrawerBinding = binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDrawerBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]

        holder.itemBinding.drawerListText.text = model.event_functionality_name

        // When values is empty the value text is not set, so a recycled row keeps whatever it
        // showed before.
        if (values.isNotEmpty()) {

            when (model.event_functionality_code) {

                "notifications" -> {
                    holder.itemBinding.drawerListValue.text = values[0]
                }

                "saved_notes" -> {
                    holder.itemBinding.drawerListValue.text = values[1]
                }

                "my_favourites" -> {
                    holder.itemBinding.drawerListValue.text = values[2]
                }

                "my_contacts_scanned" -> {
                    holder.itemBinding.drawerListValue.text = values[3]
                }

                "my_scanned_exhibitors" -> {
                    holder.itemBinding.drawerListValue.text = values[4]
                }

                "my_appointments" -> {
                    holder.itemBinding.drawerListValue.text = values[5]
                }

                else -> {
                    holder.itemBinding.drawerListValue.text = ""
                }

            }

        }


        holder.itemView.setOnClickListener {
            // Category ids come from a comma-separated string and entries that are not integers
            // become null, so "3,x" yields [3, null] and an empty string yields [null].
            globalStuffs.onMenuClick(
                activity, model, guest,
                pref.getString(GlobalStuffs.PrefToken, "")!!,
                pref.getInt("event_id", 0), pref.getString("delegate_category_ids","")?.split(",")?.map { it.toIntOrNull() } ?: listOf() )
        }
    }
}
