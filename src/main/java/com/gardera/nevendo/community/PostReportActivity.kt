/*
 * Shows a report form for a community post or comment and sends the report to the server. onCreate
 * reads the intent extras and preferences, adds one radio button per fixed reason, and sets the
 * submit button to call validateContent. validateContent checks the free-text reason field and
 * then calls reportContent, which checks that a reason was picked and sends one of two API calls.
 * The screen closes after a successful response and shows an error message otherwise. selectedPos
 * is the state shared between the radio button clicks and the submit path.
 */
package com.gardera.nevendo.community

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.gardera.nevendo.GSC
import com.gardera.nevendo.Global
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.community.models.PostCommentModel
import com.gardera.nevendo.databinding.CommunityActivityPostReportBinding
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostReportActivity : AppCompatActivity() {
    private lateinit var binding: CommunityActivityPostReportBinding
    var pref: SharedPreferences? = null
    /**
     * Fixed reason labels; selectedPos indexes into this array, and the label at that index
     * becomes the reason sent unless the others field is shown.
     */
    private var data =
        arrayOf("Exposed Private Information", "Violence, Abuse and Spam", "Harassment", "Nudity", "False News", "Others")
    /**
     * -1 means no reason picked yet, and reportContent refuses to send while it stays -1.
     */
    private var selectedPos = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommunityActivityPostReportBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        binding!!.toolbar.tvToolbarTitle.text = resources.getString(R.string.report)
        binding!!.toolbar.ivleftIcon.setOnClickListener { finish() }

        // pref is set here, before the submit listener exists, so the pref!! reads in
        // reportContent run only after it holds a value.
        pref = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        val type = intent.getIntExtra("__type", 0)
        val postId = intent.getIntExtra("__post_id", 0)
        // commentId falls back to 0 when the extra is missing or of another type, which is the
        // case for post reports.
        val commentId = if (intent.getSerializableExtra("__comment_model") is PostCommentModel) {
            (intent.getSerializableExtra("__comment_model") as PostCommentModel).comment_id
        } else {
            0
        }
        binding!!.btSubmit.setOnClickListener { validateContent(type, postId, commentId) }
        setButtons()
    }

    /**
     * Only when the others layout is visible must its text be non-empty; otherwise the check is
     * skipped and the picked label is used.
     */
    private fun validateContent(type: Int, postId: Int, commentId: Int) {
        if(binding!!.llOthers.visibility == View.VISIBLE) {
            binding!!.edtOthers.text.toString()
            val other: CharSequence? = binding!!.edtOthers.text
            if (other == null || other.length == 0) {
                GSC.toast(
                    applicationContext,
                    resources.getString(R.string.enter_other_reason)
                )
                return
            }
        }
        reportContent(type, postId, commentId)
    }

    private fun setButtons() {
        // selectedPos is still -1 when this runs from onCreate, so every button starts unchecked;
        // each click stores that button's index, for example tapping "Harassment" sets selectedPos
        // to 2.
        for ((pos, datum) in data.withIndex()) {
            val rb = RadioButton(this)
            rb.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            rb.text = datum
            rb.isChecked = pos == selectedPos
            rb.setOnClickListener { selectedPos = pos }
            binding!!.rbGroup.addView(rb)
        }
    }

    private fun reportContent(type: Int, postId: Int, commentId: Int) {
        if (selectedPos == -1) {
            GSC.toast(
                applicationContext,
                resources.getString(R.string.select_reason)
            )
            return
        }
        // The event id defaults to 0 and the token to an empty string when they are missing from
        // preferences.
        val eventId = pref!!.getInt("event_id", 0)
        val apiInterface = CommunityApiInterface.createAuth(
            this,
            pref!!.getString("token", "")!!
        )
        // The text typed in the others field replaces the label as the reason, but a label must
        // still have been picked to get past the check above.
        val reason = if (binding!!.llOthers.visibility == View.VISIBLE) binding!!.edtOthers.text.toString() else data[selectedPos]
        // A type of 1 sends a post report; any other value, including the default 0, sends a
        // comment report with commentId.
        val call = if (type == 1) apiInterface.reportPost(eventId,
            postId,
            reason,
            binding!!.edtRemarks.text.toString()
        )
        else apiInterface.reportComment(eventId, postId, commentId, reason, binding!!.edtRemarks.text.toString())
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    // A successful response closes the screen even if it has no body or no
                    // message; the message is only shown when present.
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            val jObject = JSONObject(response.body()!!.string())
                            if (!jObject.isNull("message")) {
                                GSC.toast(
                                    this@PostReportActivity,
                                    jObject.getString("message")
                                )
                            }
                        }
                        finish()
                    } else {
                        // For an HTTP error status the code and error body go to
                        // Global().errorMessage and the screen stays open.
                        if (response.errorBody() != null) {
                            Global().errorMessage(
                                response.code(),
                                response.errorBody()!!.string(),
                                this@PostReportActivity
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Parsing errors in the body, for example a body that is not JSON, end up
                    // here.
                    Toast.makeText(
                        this@PostReportActivity,
                        e.localizedMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                    e.printStackTrace()
                }
            }

            // Called when no response arrives at all, such as a network failure.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                Global().errorMessage(t, this@PostReportActivity)
            }
        })
    }
}
