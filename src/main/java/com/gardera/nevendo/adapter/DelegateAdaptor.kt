/*
 * Shows delegates in a paged RecyclerView list and turns a tap into one of three outcomes,
 * depending on how the screen was opened. While isLastPage is false, getItemCount adds one
 * trailing slot, and getItemViewType marks exactly that slot as LOADING. onCreateViewHolder
 * inflates a loading row for it, and onBindViewHolder leaves it unbound. With fromFab set to "b2b"
 * or "chat", the hosting Activity acts as a picker: rows are greyed to match the checks in the
 * click handler, and a valid choice goes back through setResult and finish. Otherwise a tap opens
 * either the meeting scheduler or the delegate details screen.
 */
package com.gardera.nevendo.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gardera.nevendo.B2BMeetingScheduleActivity
import com.gardera.nevendo.DelegateDetailsActivity
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.databinding.RowLoadingBinding
import com.gardera.nevendo.databinding.RowSpeakersBinding
import com.gardera.nevendo.model.Delegate

/**
 * The Activity is kept rather than a plain Context because the click handler calls setResult,
 * finish and startActivity on it.
 */
class DelegateAdaptor(private val sp: ArrayList<Delegate>, private val context: Activity, private val isGuest:Boolean, private val fromFab: String?, private val redirect:String? = null, private val redirectParams:String? = null) : RecyclerView.Adapter<DelegateAdaptor.ViewHolder>() {
    private val ITEM = 1
    private var LOADING = 0
    /**
     * Both getItemCount and getItemViewType read isLastPage, so changing it changes the row count.
     * For example, with 5 delegates and isLastPage false there are 6 rows, and position 5 is the
     * loading row.
     */
    var isLastPage = false

    /**
     * Each holder carries exactly one of the two bindings, chosen by the constructor, and the
     * other stays null. This is why binding code goes through itemBinding?.let.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var loadBinding: RowLoadingBinding? = null
        var itemBinding: RowSpeakersBinding? = null
        constructor(binding: RowSpeakersBinding) : super(binding.root) {
            itemBinding = binding
        }
        constructor(binding: RowLoadingBinding) : super(binding.root) {
            loadBinding = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == ITEM) {
            val binding = RowSpeakersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        } else {
            val binding = RowLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position just past the list is a loading row. With sp.size 3 and isLastPage
        // false, position 3 is LOADING. Once isLastPage is true, the count drops to 3, so position
        // 3 is never asked for.
        return if (position == sp.size && !isLastPage) {
            LOADING
        } else ITEM
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val list = sp
        // Loading rows get nothing bound, since their holder has no itemBinding.
        if (getItemViewType(position) == ITEM) {
            list[position].let { s ->
                holder.itemBinding?.let {
                    // Without a thumbnail, a default person icon is set explicitly; otherwise a
                    // recycled row would keep the previous delegate's image.
                    if(s.thumbnail!=null) {
                        Glide.with(it.speakerIcon.context).load(s.thumbnail).into(it.speakerIcon)
                    }else {
                        it.speakerIcon.setImageResource(R.drawable.ic_baseline_person_24)
                    }
                    it.speakerName.text = s.delegate_badge_name
                    // A null or empty designation clears the text and hides the view, so a
                    // recycled row shows nothing stale; the company block below follows the same
                    // rule.
                    if (s.delegate_designation != null && s.delegate_designation!!.isNotEmpty()) {
                        it.speakerDesignation.text = s.delegate_designation
                        it.speakerDesignation.visibility = View.VISIBLE
                    }
                    else{
                        it.speakerDesignation.text= ""
                        it.speakerDesignation.visibility = View.GONE
                    }

                    if (s.delegate_company != null && s.delegate_company!!.isNotEmpty()) {
                        it.speakerCompany.text = s.delegate_company
                        it.speakerCompany.visibility = View.VISIBLE
                    }
                    else{
                        it.speakerCompany.text= ""
                        it.speakerCompany.visibility = View.GONE
                    }

                    // The card colour mirrors the early returns in the click handler. In b2b mode,
                    // delegate_b2b 20 or category settings without "allow_b2b" grey the card. In
                    // chat mode, delegate_chat_allow 20, a null chat token or settings without
                    // "allow_chat" grey it. Null category_settings makes contains(...) == false
                    // evaluate to false, so it alone does not grey the card.
                    if(fromFab == "b2b" && s.delegate_b2b == 20) {
                        it.card.setCardBackgroundColor(ContextCompat.getColor(context,R.color.lightGray))
                    } else if(fromFab == "chat" && s.delegate_chat_allow == 20) {
                        it.card.setCardBackgroundColor(ContextCompat.getColor(context,R.color.lightGray))
                    } else if(fromFab == "chat" && s.delegate_chat_token == null) {
                        it.card.setCardBackgroundColor(ContextCompat.getColor(context,R.color.lightGray))
                    } else if (fromFab == "chat" && s.category_settings?.contains("allow_chat") == false) {
                        it.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.lightGray))
                    } else if (fromFab == "b2b" && s.category_settings?.contains("allow_b2b") == false) {
                        it.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.lightGray))
                    } else {
                        it.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    }
                }


                // The checks run in order, and the first match returns. Guests are stopped before
                // any mode check.
                holder.itemView.setOnClickListener {
                    if(isGuest){
                        GlobalStuffs().GuestAlert(context)
                        return@setOnClickListener
                    }
                    if(fromFab == "b2b" && s.delegate_b2b == 20){
                        Toast.makeText(context,"${s.delegate_badge_name} disabled appointments option", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    if(fromFab == "chat" && s.delegate_chat_allow == 20){
                        Toast.makeText(context,"${s.delegate_badge_name} disabled chat option", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    if(fromFab == "chat" && s.category_settings?.contains("allow_chat") == false){
                        Toast.makeText(context,"Chat not available", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    if(fromFab == "b2b" && s.category_settings?.contains("allow_b2b") == false){
                        Toast.makeText(context,"Appointment not available", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // A b2b pick succeeds only when the settings contain "allow_b2b" and
                    // delegate_b2b is 10. Other cases, such as null settings, fall through to the
                    // navigation at the end.
                    if(fromFab == "b2b" && s.category_settings?.contains("allow_b2b") == true && s.delegate_b2b == 10){
                        // user_id defaults to 0 when nothing is stored. A delegate whose id equals
                        // the stored id is treated as the current user and refused.
                        if(context.getSharedPreferences("com.gardera.nevendo", Context.MODE_PRIVATE).getInt("user_id", 0) == s.delegate_id){
                            Toast.makeText(context,"Self appointment is not allowed", Toast.LENGTH_SHORT).show()

                        }
                        else{
                            val i = Intent()
                            // The delegate goes back to the caller as a Serializable extra under
                            // "model", and the picker Activity then closes.
                            i.putExtra("model", s as java.io.Serializable)
                            context.setResult(Activity.RESULT_OK, i)
                            context.finish()
                        }
                        return@setOnClickListener
                    }
                    if(fromFab == "chat" && s.category_settings?.contains("allow_chat") == true && s.delegate_chat_allow == 10){
                        if(context.getSharedPreferences("com.gardera.nevendo", Context.MODE_PRIVATE).getInt("user_id", 0) == s.delegate_id){
                            Toast.makeText(context,"Self chat is not allowed", Toast.LENGTH_SHORT).show()

                        }
                        else{
                            // A chat pick also needs a chat token, which is returned as "uuid".
                            // Without one, a toast shows and the Activity stays open.
                            s.delegate_chat_token?.let { it ->
                                val i = Intent()
                                i.putExtra("model", s as java.io.Serializable)
                                i.putExtra("uuid", it)
                                context.setResult(Activity.RESULT_OK, i)
                                context.finish()

                            } ?: Toast.makeText(context,"Chat is not available", Toast.LENGTH_SHORT).show()
                        }
                        return@setOnClickListener
                    }
                    // This is reached outside picker mode, or when no picker check matched. A
                    // redirect of "b2b" opens scheduling and forwards redirectParams; any other
                    // value opens the details screen.
                    if (redirect == "b2b") {
                        val intent = Intent(context, B2BMeetingScheduleActivity::class.java)
                        intent.putExtra("_id", s.delegate_id)
                        intent.putExtra("type", 30)
                        intent.putExtra("_redirect_params", redirectParams)
                        context.startActivity(intent)
                    } else {
                        val intent = Intent(context, DelegateDetailsActivity::class.java)
                        intent.putExtra("photo", s.delegate_photo)
                        intent.putExtra("name", s.delegate_badge_name)
                        intent.putExtra("_id", s.delegate_id)
                        intent.putExtra("_type", 30)
                        intent.putExtra("model", s as java.io.Serializable)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra row is counted for the loading footer until the last page is reached.
        return if (isLastPage) sp.size else sp.size + 1
    }

    /**
     * Callers must still notify the adapter after this, because it only changes the flag that
     * getItemCount and getItemViewType read.
     */
    fun setIsLastPage(isLastPage: Boolean) {
        this.isLastPage = isLastPage
    }
}
