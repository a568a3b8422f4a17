/*
 * onCreate wires the buttons and hides the content, then getData fetches the meeting and setData
 * rebuilds the profile rows and picks the buttons from the status and from which side the user is
 * on. Reject and cancel go through reasonDialog, which insists on a non-empty reason; accept calls
 * changeStatus at once. changeStatus and cancelMeeting share updateCallback, which reports the
 * answer and calls getData again, so after any server answer, though not after a network failure,
 * the screen shows the new status.
 */
package com.gardera.nevendo

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.gardera.nevendo.databinding.ActivityB2BacceptBinding
import com.gardera.nevendo.databinding.DialogB2bReasonBinding
import com.gardera.nevendo.model.B2bSummary
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
 * One B2B meeting request: who, when, where and its status, with the answers the signed-in
 * delegate may give. The receiver of a pending request accepts it (status 30) or rejects it with a
 * reason (status 40); the receiver of a confirmed meeting may still reject it. The requester
 * cancels a pending or confirmed meeting with a reason. Started with the Int extra "id" (the
 * book_meeting_id) from the meetings table and from a "b2b" push.
 */
class B2BAcceptActivity : AppCompatActivity() {
    private lateinit var binding: ActivityB2BacceptBinding
    private lateinit var prefs: SharedPreferences
    /**
     * Read from the "id" extra, 0 when the extra is missing, and sent as is to every call.
     */
    private var meetingId: Int = 0
    /**
     * Compared with the requester's delegate_id to decide the user's side; 0 when no user is
     * stored.
     */
    private var userId: Int = 0
    /**
     * The last loaded meeting, read by reasonDialog for its text; it stays null until a load
     * succeeds.
     */
    private var model: B2bSummary? = null
    private val b2b = B2B()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityB2BacceptBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prefs = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        userId = prefs.getInt("user_id", 0)
        meetingId = intent.getIntExtra("id", 0)

        binding.appBar.tvToolbarTitle.text = getString(R.string.booking_details)
        binding.appBar.ivleftIcon.setOnClickListener {
            finish()
        }

        // The accept button takes the theme colour only when ST has one for "btn"; otherwise it
        // keeps its layout colour.
        ST.getBG("btn")?.let {
            binding.btAccept.setBackgroundColor(ST.parseColor(it))
        }
        binding.btReject.setBackgroundColor(ContextCompat.getColor(this, R.color.rejectbtcolor))
        binding.btCancel.setBackgroundColor(ContextCompat.getColor(this, R.color.rejectbtcolor))

        binding.btAccept.setOnClickListener {
            changeStatus(30, "")
        }
        binding.btReject.setOnClickListener {
            reasonDialog(false)
        }
        binding.btCancel.setOnClickListener {
            reasonDialog(true)
        }

        // Content and buttons stay hidden until setData has a meeting, so no action can be taken
        // on an empty screen.
        binding.scroll.visibility = GONE
        binding.llButtons.visibility = GONE
        getData()
    }

    private fun getData() {
        binding.loader.root.visibility = VISIBLE
        // event_id and the token are read again on each call; the "" default keeps a missing token
        // from being null.
        val eventId = prefs.getInt("event_id", 0)
        val token = prefs.getString(GlobalStuffs.PREFTOKEN, "")
        ApiInterface.createAuth(this, token!!).getB2bBookingDetails(eventId, meetingId)
            .enqueue(object : Callback<B2bSummary> {
                override fun onResponse(call: Call<B2bSummary>, response: Response<B2bSummary>) {
                    try {
                        val body = response.body()
                        // A success with no body falls to the else branch, where nothing is shown
                        // if there is no error body either.
                        if (response.isSuccessful && body != null) {
                            setData(body)
                        } else {
                            response.errorBody()?.let {
                                Global().errorMessage(
                                    response.code(), it.string(), this@B2BAcceptActivity
                                )
                            }
                        }
                    } catch (e: Exception) {
                        Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                        e.printStackTrace()
                    }
                    // The loader is hidden after either branch, including when setData or the
                    // error handling threw.
                    binding.loader.root.visibility = GONE
                }

                override fun onFailure(call: Call<B2bSummary>, t: Throwable) {
                    t.printStackTrace()
                    Global().errorMessage(t, this@B2BAcceptActivity)
                    binding.loader.root.visibility = GONE
                }
            })
    }

    private fun setData(item: B2bSummary) {
        model = item
        // Rows are cleared first because setData runs again after each status change.
        binding.llProfile.removeAllViews()

        // The requester sees the person asked; the one asked sees the requester
        val isRequester = item.from?.delegate_id == userId
        // Example: with from.delegate_id 12 and userId 12 the contact is delegates; with userId 7
        // it is from. A null from makes the user the receiver and leaves contact null.
        val contact = if (isRequester) item.delegates else item.from

        contact?.delegate_photo?.let {
            val photo = AppCompatImageView(this)
            photo.layoutParams = LinearLayout.LayoutParams(Global().dp2px(90), Global().dp2px(90))
            photo.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
            Glide.with(this).load(it).into(photo)
            binding.llProfile.addView(photo)
        }
        // Without a contact badge name the exhibitor badge name is used; a row with no value at
        // all is skipped by addRow.
        addRow(getString(R.string.name), contact?.delegate_badge_name ?: item.exhibitors_badge?.name)
        addRow(
            getString(R.string.company),
            item.exhibitors?.company_name ?: contact?.delegate_company
        )
        addRow(getString(R.string.designation), contact?.delegate_designation)
        addRow(getString(R.string.email), contact?.delegate_email)
        addRow(getString(R.string.phone), contact?.delegate_phone)
        // Only the text before the first space is kept, so a date carrying a time shows just the
        // date.
        addRow(getString(R.string.booking_date), item.booking_date?.split(" ")?.get(0))
        addRow(getString(R.string.booking_time), item.booking_time)
        // Venue name, or venue_others when there is none, with " - " and the table appended when
        // table is set; with neither venue value the row is skipped even if a table exists.
        addRow(
            getString(R.string.venue),
            (item.venues?.venue_name ?: item.venue_others)?.let {
                "$it${if (item.table != null) " - ${item.table}" else ""}"
            }
        )
        addRow(getString(R.string.comments), item.comments)
        // addRow returns the value text, which is made to open the URL in another app; a failure
        // to start one is only logged.
        item.attachment?.let { url ->
            addRow(getString(R.string.attachment_file), getString(R.string.click_view_attachment))
                ?.setOnClickListener {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }
        if (item.meeting_status == 40) addRow(getString(R.string.reasons), item.rejection_note)

        // 40 reads "Cancelled" when the requester withdrew it, otherwise "Rejected"
        val isCancelled = item.meeting_status == 40 && item.from?.delegate_id == item.updated_by
        binding.status.text = b2b.getMeetingStatus(item.meeting_status, isCancelled)
        binding.status.setBackgroundResource(b2b.getMeetingColor(item.meeting_status, null))
        binding.status.setTextColor(
            ContextCompat.getColor(this, b2b.getMeetingColor(item.meeting_status, 10))
        )

        // Only 10 can still be accepted, while 10, 20 and 30 count as open. Example: a receiver on
        // 30 sees only Reject, a requester on 20 only Cancel, and on 40 the button row is hidden.
        val status = item.meeting_status
        val open = status == 10 || status == 20 || status == 30
        binding.btAccept.visibility = if (!isRequester && status == 10) VISIBLE else GONE
        binding.btReject.visibility = if (!isRequester && open) VISIBLE else GONE
        binding.btCancel.visibility = if (isRequester && open) VISIBLE else GONE
        binding.llButtons.visibility = if (open) VISIBLE else GONE

        binding.scroll.visibility = VISIBLE
        // Back to the top, since a reload after an update would otherwise keep the old scroll
        // position.
        binding.scroll.scrollTo(0, 0)
    }

    // One "label / value" line of the profile; nothing is added for an empty value
    private fun addRow(label: String, value: String?): AppCompatTextView? {
        // Null, empty and whitespace-only values return null, so callers using ?. attach nothing.
        if (value.isNullOrBlank()) return null
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(20, 15, 20, 15)

        val title = AppCompatTextView(this)
        title.text = label
        title.setTypeface(title.typeface, Typeface.BOLD)
        title.setTextColor(ContextCompat.getColor(this, R.color.darkGray))

        val text = AppCompatTextView(this)
        text.text = value
        text.setTextColor(ContextCompat.getColor(this, R.color.black))

        layout.addView(title)
        layout.addView(text)
        binding.llProfile.addView(
            layout,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // The value view is returned, not the row, so a caller can make the value clickable.
        return text
    }

    // Asks the reason for a rejection (cancel = false) or a cancellation (cancel = true)
    private fun reasonDialog(cancel: Boolean) {
        val dialogView = DialogB2bReasonBinding.inflate(layoutInflater, null, false)
        val dialog = MaterialAlertDialogBuilder(this)
            .setView(dialogView.root)
            .setCancelable(true)
            .create()
        dialogView.tvHead.text =
            getString(if (cancel) R.string.Cancel_Appointment else R.string.Reject_Appointment)
        model?.let { item ->
            val contact = if (item.from?.delegate_id == userId) item.delegates else item.from
            // listOfNotNull drops a missing name, but the date line is always a String and stays
            // even when it trims to empty.
            dialogView.tvMessage.text = listOfNotNull(
                contact?.delegate_badge_name,
                "${item.booking_date?.split(" ")?.get(0) ?: ""} ${item.booking_time ?: ""}".trim()
            ).joinToString("\n")
        }
        dialogView.etRemarks.hint = getString(R.string.reasons)
        ST.getBG("btn")?.let {
            dialogView.tvHead.setBackgroundColor(ST.parseColor(it))
            dialogView.btUpdate.setBackgroundColor(ST.parseColor(it))
            // Text colour is themed only when a button colour is themed too.
            ST.getBG("btnText")?.let {
                dialogView.tvHead.setTextColor(ST.parseColor(it))
                dialogView.btUpdate.setTextColor(ST.parseColor(it))
            }
        }
        dialogView.btUpdate.setOnClickListener {
            // A blank reason keeps the dialog open with an error on the field; only a non-empty
            // reason dismisses it and sends.
            val reason = dialogView.etRemarks.text?.toString()?.trim() ?: ""
            if (reason.isEmpty()) {
                dialogView.etRemarks.error = getString(R.string.select_reason)
                dialogView.etRemarks.requestFocus()
                return@setOnClickListener
            }
            dialog.dismiss()
            // A rejection is a status change to 40; a cancellation uses its own call and sends no
            // status.
            if (cancel) cancelMeeting(reason) else changeStatus(40, reason)
        }
        dialog.show()
    }

    private fun changeStatus(status: Int, reason: String) {
        binding.loader.root.visibility = VISIBLE
        val eventId = prefs.getInt("event_id", 0)
        val token = prefs.getString(GlobalStuffs.PREFTOKEN, "")
        ApiInterface.createAuth(this, token!!)
            .changeBookingStatus(eventId, meetingId, status, reason)
            .enqueue(updateCallback)
    }

    private fun cancelMeeting(reason: String) {
        binding.loader.root.visibility = VISIBLE
        val eventId = prefs.getInt("event_id", 0)
        val token = prefs.getString(GlobalStuffs.PREFTOKEN, "")
        ApiInterface.createAuth(this, token!!)
            .cancelMeeting(eventId, meetingId, reason)
            .enqueue(updateCallback)
    }

    // Shows the server's message and reloads the meeting, so its status and buttons follow
    private val updateCallback = object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            try {
                // Hidden first, so a throw while reading the body still leaves the loader hidden.
                binding.loader.root.visibility = GONE
                when {
                    response.body() != null -> {
                        // The body must be JSON with a "message" field; anything else throws and
                        // the catch shows it as a toast.
                        Toast.makeText(
                            applicationContext,
                            JSONObject(response.body()!!.string()).getString("message"),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    response.errorBody() != null -> Global().errorMessage(
                        response.code(), response.errorBody()!!.string(), this@B2BAcceptActivity
                    )
                }
            } catch (e: Exception) {
                Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
            // The reload runs after a success, an error answer or a parsing failure alike.
            getData()
        }

        // A network failure does not reload, so the screen keeps the status it had.
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            t.printStackTrace()
            binding.loader.root.visibility = GONE
            Global().errorMessage(t, this@B2BAcceptActivity)
        }
    }
}
