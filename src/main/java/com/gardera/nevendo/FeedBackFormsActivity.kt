/*
 * Shows feedback questions fetched from the server for the stored event, lets the user answer
 * them, checks required answers and posts the answers back. onCreate reads optional query
 * parameters from the "_data" intent extra into dynamicParams, and then getFeedback loads the
 * questions. getFeedback fills list and builds one row binding per question into arr, in the same
 * order. The submit handler walks list and arr side by side by index, colours missing required
 * answers red and turns each row into a JSON object for postFeedback. Pull-to-refresh clears the
 * rows and reloads, and the server's edit flag decides whether the rows and the submit button take
 * input.
 */
package com.gardera.nevendo

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gardera.nevendo.databinding.ActivityFeedBackFormsBinding
import com.gardera.nevendo.databinding.RowFeedBackFormsQuestionBinding
import com.gardera.nevendo.model.FeedBackForm
import com.gardera.nevendo.model.FeedBackModel

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedBackFormsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFeedBackFormsBinding
    /**
     * Holds the last successful response body; its edit flag is read again for every row and radio
     * button while rows are built.
     */
    private var model: FeedBackModel? = null
    /**
     * Questions in server order. Submit reads arr at the same index, so list and arr must keep the
     * same size and order.
     */
    var list = ArrayList<FeedBackForm>()


    /**
     * One inflated row per question, in the same order as list. It is null until the first
     * response arrives and is replaced by a new list on each successful load.
     */
    var arr: ArrayList<RowFeedBackFormsQuestionBinding>? = null
    /**
     * Set by any question that fails the required checks during one submit pass, and reset to
     * false at the start of each pass.
     */
    private var error = false
    private var isDraggable = false
    /**
     * Query values sent with getFeedback. A JSON null in the incoming params is kept here as a
     * Kotlin null rather than being dropped.
     */
    val dynamicParams = HashMap<String, String?>()
    var params: JSONObject? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedBackFormsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.swipeToRefresh.setColorSchemeResources(R.color.appBarColor)
        // Shows the spinner before the first load. Only getFeedback's onResponse or onFailure
        // turns it off.
        binding.swipeToRefresh.isRefreshing = true
        val btnColor = ST.getBG("btn")
        btnColor?.let { binding.swipeToRefresh.setColorSchemeColors(ST.parseColor(btnColor)) }

        // Falls back to a fixed title when the launching intent has no "_title" extra.
        binding.appBar.tvToolbarTitle.text = intent.getStringExtra("_title") ?: "Feedback Forms"
        binding.appBar.ivleftIcon.setOnClickListener { finish() }

        val paramsString = intent.getStringExtra("_data")
        // Without "_data", dynamicParams stays empty and the questions are requested with no extra
        // query values.
        if (null != paramsString) {
            val dataObject = JSONObject(paramsString)
            // Params are read only when both "data" and "data.params" are present and non-null. A
            // "data" value that is not an object makes getJSONObject throw, and onCreate does not
            // catch it.
            if (!dataObject.isNull("data")
                && !dataObject.getJSONObject("data")
                    .isNull("params")
            ) {
                val params1 =
                    dataObject.getJSONObject("data").getJSONObject("params")
                params = params1
                val iterator = params1.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value: String?
                    value = if (!params1.isNull(key)) {
                        params1.getString(key)
                    } else null
                    dynamicParams[key] = value
                }
            }
        }

        getFeedback()

        binding.swipeToRefresh.setOnRefreshListener {
            // The old rows must be removed before reloading, because getFeedback only adds views
            // and never clears llForQuestions itself.
            binding.llForQuestions.removeAllViews()
            getFeedback()
        }

        // feedback_type: 10 text, 20 single choice, 30 multi-select, 40 star rating.
        // feedback_required / remark_required 10 marks a mandatory answer, remark_required 30 hides the remarks.
        binding.btSubmit.setOnClickListener {
            // Clears the flag left by an earlier attempt so that each tap validates from scratch.
            error = false
            // Shows the loader at once. Every exit path (the validation error here, or any
            // postFeedback callback) hides it again.
            binding.loader.root.visibility = View.VISIBLE
            val array = JSONArray()
            // Before the first response, list is empty, so the loop does nothing and an empty
            // array goes to postFeedback.
            list.forEachIndexed { index, feedback: FeedBackForm ->
                var secondObj = JSONObject()
                // The row at the same index as the question. This works only because getFeedback
                // adds to list and arr in one loop.
                val secondObjBinding = arr!![index]
                // For text questions, the remarks field holds the answer itself, so this field is
                // what gets checked.
                if (feedback.feedback_type != null && feedback.feedback_type == 10) {
                    if (secondObjBinding.remarks.text!!
                            .trim().isEmpty()
                    ) {
                        // An empty answer counts as an error only when the question is mandatory.
                        // An empty optional answer keeps whatever colour the label already had.
                        if (feedback.feedback_required != null && feedback.feedback_required == 10) {
                            error = true
                            secondObjBinding.question.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.red
                                )
                            )
                        }
                    } else {
                        // Each pass recolours answered questions black, so labels that turned red
                        // on an earlier attempt clear once they are filled.
                        secondObjBinding.question.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.black
                            )
                        )
                    }
                } else if (feedback.feedback_type != null && feedback.feedback_type == 20) {
                    // The group's checked id is -1 when nothing is selected. Otherwise it is the
                    // option id given to the radio button in getFeedback.
                    if (secondObjBinding.rgForOptions.checkedRadioButtonId == -1) {
                        if (feedback.feedback_required != null && feedback.feedback_required == 10) {
                            error = true
                            secondObjBinding.question.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.red
                                )
                            )
                        }
                    } else {
                        secondObjBinding.question.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.black
                            )
                        )
                    }

                    // The remark of a single-choice question is checked on its own, so a selected
                    // option with a missing mandatory remark still fails.
                    if (feedback.remark_required != null && feedback.remark_required == 10) {
                        if (secondObjBinding.remarks.text!!.trim().isEmpty()) {
                            error = true
                            secondObjBinding.llRemarksTitle.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.red
                                )
                            )
                        } else {
                            secondObjBinding.llRemarksTitle.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.black
                                )
                            )
                        }
                    } else {
                        secondObjBinding.llRemarksTitle.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.black
                            )
                        )
                    }
                } else if (feedback.feedback_type != null && feedback.feedback_type == 40) {
                    // A rating of 0 counts as no answer, so a mandatory star question needs at
                    // least part of a star.
                    if (feedback.feedback_required != null && feedback.feedback_required == 10) {
                        if (secondObjBinding.rBar.rating == 0f) {
                            error = true
                            secondObjBinding.question.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.red
                                )
                            )
                        }
                    }
                        // Same remark rule as for single choice: the remarks title, not the
                        // question, turns red when a mandatory remark is empty.
                        if (feedback.remark_required != null && feedback.remark_required == 10) {
                            if (secondObjBinding.remarks.text!!.trim().isEmpty()) {
                                error = true
                                secondObjBinding.llRemarksTitle.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        R.color.red
                                    )
                                )
                            } else {
                                secondObjBinding.llRemarksTitle.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        R.color.black
                                    )
                                )
                            }
                        } else {
                            secondObjBinding.llRemarksTitle.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.black
                                )
                            )
                        }
                } else if (feedback.feedback_type != null && feedback.feedback_type == 30) {
                    // Collects the option ids checked in the adapter; these are sent as
                    // feedback_multiselect.
                    val selectedOptions = JSONArray()

                    // Walks the view chain built in getFeedback: llForMulti, then a vertical
                    // LinearLayout, then the RecyclerView with its CheckBoxAdapter. If any cast
                    // fails, no options are collected and no error is raised.
                    if (secondObjBinding.llForMulti.childCount > 0) {
                        val containerLayout = secondObjBinding.llForMulti.getChildAt(0) as? LinearLayout
                        val recyclerView = containerLayout?.getChildAt(0) as? RecyclerView
                        val adapter = recyclerView?.adapter as? CheckBoxAdapter
                        adapter?.returnSelectedIndexes()?.let {
                            // Passes when the question is optional or at least one box is checked.
                            // For example, a mandatory question with ids [3, 5] ticked gives
                            // feedback_multiselect [3,5].
                            if (feedback.feedback_required == null || feedback.feedback_required != 10 || it.isNotEmpty()) {
                                it.forEach { id ->
                                    selectedOptions.put(id)
                                }
                                secondObjBinding.question.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        R.color.black
                                    )
                                )
                            } else {
                                error = true
                                secondObjBinding.question.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        R.color.red
                                    )
                                )
                            }
                        }
                    }

                    secondObj.put("feedback_id", feedback.feedback_id)
                    // remark_required 30 leaves out remarks here, matching the hidden remarks
                    // field.
                    if (feedback.remark_required == null || feedback.remark_required != 30) {
                        secondObj.put("remarks", secondObjBinding.remarks.text)
                    }
                    secondObj.put("feedback_multiselect", selectedOptions)
                    Log.e("values", selectedOptions.toString())
                }

                // After the first failure, this block is skipped for every later question too. No
                // object is built for them, but in that case the array is never posted.
                if (!error) {
                    // For every type, the object gets the question id, the checked option id if
                    // any, a non-zero rating and the remarks text. For example, a rating question
                    // answered with 4 stars gives {"feedback_id":…, "feedback_rating":4.0,
                    // "remarks":…}.
                    secondObj.put("feedback_id", feedback.feedback_id)

                    // For question types without radio buttons, rgForOptions has no children, so
                    // the -1 check leaves the option id out.
                    if (secondObjBinding.rgForOptions.checkedRadioButtonId != -1) {
                        secondObj.put(
                            "feedback_option_id",
                            secondObjBinding.rgForOptions.checkedRadioButtonId
                        )
                    }

                    if (secondObjBinding.rBar.rating != 0f) {
                        secondObj.put("feedback_rating", secondObjBinding.rBar.rating)
                    }

                    secondObj.put("remarks", secondObjBinding.remarks.text)

                    secondObjBinding.question.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.black
                        )
                    )
                }

                if (secondObj.length() > 0) array.put(secondObj)
            }

            // On failure, the red labels stay visible so the user can see which questions still
            // need answers. Nothing is posted.
            if (error) {
                binding.loader.root.visibility = View.GONE
                Toast.makeText(
                    applicationContext,
                    "Please fill the required fields shown in red",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                postFeedback(array)
            }

        }
    }

    private fun getFeedback() {
        // The auth token and event id come from the app's private preferences. If they are
        // missing, an empty token and event id 0 are sent.
        val sp = getSharedPreferences("com.gardera.nevendo", MODE_PRIVATE)
        ApiInterface.createAuth(this@FeedBackFormsActivity, sp.getString("token", "")!!)
            .getFeedback(sp.getInt("event_id", 0), dynamicParams)
            .enqueue(object : Callback<FeedBackModel> {
                override fun onResponse(
                    call: Call<FeedBackModel>,
                    response: Response<FeedBackModel>
                ) {
                    // The spinner stops before the body is checked, so it stops on error responses
                    // as well.
                    binding.swipeToRefresh.isRefreshing = false
                    try {
                        if (response.body() != null) {
                            // Starts a fresh row list for this load. Rows from a previous load are
                            // dropped here, and their views were removed by the refresh handler.
                            arr = ArrayList()
                            model = response.body()
                            // list is replaced only when the response has a feedback array.
                            // Otherwise the previous questions stay in list.
                            model?.feedback?.let {
                                list.clear()
                                list.addAll(it)
                            }

                            for (i in list.indices) {
                                val secondObj = list[i]
                                // Question numbers shown to the user start at 1, while list
                                // indices start at 0.
                                val question = i + 1
                                val secondObjBinding = RowFeedBackFormsQuestionBinding
                                    .inflate(layoutInflater)

                                // When a "btn" value is present, it tints the filled, background
                                // and secondary parts of the rating bar.
                                val progressColor = ST.getBG("btn")
                                if (progressColor != null) {
                                    secondObjBinding.rBar.progressTintList = ColorStateList.valueOf(
                                        ST.parseColor(progressColor)
                                    )
                                    secondObjBinding.rBar.backgroundTintList =
                                        ColorStateList.valueOf(
                                            ST.parseColor(progressColor)
                                        )
                                    secondObjBinding.rBar.secondaryProgressTintList =
                                        ColorStateList.valueOf(
                                            ST.parseColor(progressColor)
                                        )
                                }

                                // The unfilled part of the rating bar gets the "lightBg" value
                                // when one is present, which replaces the "btn" background tint
                                // set just above.
                                val backgroundColor = ST.getBG("lightBg")
                                if (backgroundColor != null) {
                                    secondObjBinding.rBar.progressBackgroundTintList =
                                        ColorStateList.valueOf(
                                            ST.parseColor(backgroundColor)
                                        )
                                }

                                // edit 20 means the answers are read-only
                                if (model?.edit != 20) {
                                    secondObjBinding.question.isEnabled = true
                                    secondObjBinding.rBar.isEnabled = true
                                    secondObjBinding.remarks.isEnabled = true
                                    // The submit button is set once per row, so its final state
                                    // follows the edit flag of the response; with no rows it keeps
                                    // its previous state.
                                    binding.btSubmit.isEnabled = true
                                } else {
                                    secondObjBinding.question.isEnabled = false
                                    secondObjBinding.rBar.isEnabled = false
                                    secondObjBinding.remarks.isEnabled = false
                                    binding.btSubmit.isEnabled = false
                                }

                                // Builds the label from the required marker, number and name. For
                                // example, index 0, required 10 and name "Venue" give "*  Q1.
                                // Venue", while an optional question gets a leading space instead
                                // of the star.
                                secondObjBinding.question.text = StringBuilder()
                                    .append(if (secondObj.feedback_required == 10) "*" else " ")
                                    .append(" Q")
                                    .append(question)
                                    .append(". ")
                                    .append(secondObj.feedback_name)
                                    .toString()

                                // Pre-fills earlier answers: the remarks text and the rating.
                                // Radio and multi-select choices are restored further down.
                                if (secondObj.feedback_values != null) {
                                    secondObjBinding.remarks.setText(secondObj.feedback_values?.remarks)
                                    secondObj.feedback_values?.feedback_rating?.let {
                                        secondObjBinding.rBar.rating = it.toFloat()
                                    }
                                }

                                if (secondObj.feedback_type != null && secondObj.feedback_type == 20) {
                                    secondObj.feedback_options?.forEach { secondObjOption ->
                                        val rb =
                                            RadioButton(this@FeedBackFormsActivity)
                                        rb.layoutParams = RelativeLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                        rb.text = secondObjOption.feedback_option_value
                                        // Using the server option id as the view id makes the
                                        // group's checkedRadioButtonId equal the option id sent on
                                        // submit. A null id throws here, and the catch below shows
                                        // it as a toast.
                                        rb.id = secondObjOption.feedback_option_id!!

                                        val checkColor = ST.getBG("btn")
                                        if (checkColor != null) {
                                            rb.buttonTintList =
                                                ColorStateList.valueOf(ST.parseColor(checkColor))
                                        }

                                        // Checks the option that matches the saved answer's option
                                        // id.
                                        if (secondObj.feedback_values != null && secondObj.feedback_values?.feedback_option_id == rb.id) {
                                            rb.isChecked = true
                                        }
                                        // Each radio button is disabled on its own, since the
                                        // group view itself is not disabled above.
                                        rb.isEnabled =
                                            model?.edit != 20

                                        secondObjBinding.rgForOptions.addView(rb)
                                    }
                                }

                                if (secondObj.feedback_type != null && secondObj.feedback_type == 30) {
                                    val rv = RecyclerView(this@FeedBackFormsActivity)
                                    rv.layoutManager =
                                        LinearLayoutManager(this@FeedBackFormsActivity)
                                    rv.layoutParams = LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )

                                    // Option ids from the saved answer, passed to the adapter so
                                    // the matching boxes start checked.
                                    val selectedIndexes = ArrayList<Int>()
                                    if (secondObj.feedback_values?.feedback_options_values != null) {
                                        secondObj.feedback_values?.feedback_options_values?.forEach {
                                            it.feedback_value_options_optionid?.let { option ->
                                                selectedIndexes.add(
                                                    option
                                                )
                                            }
                                        }
                                    }

                                    // The adapter gets the options (an empty array when there are
                                    // none), the preselected ids and whether boxes can be changed.
                                    rv.adapter =
                                        CheckBoxAdapter(
                                            secondObj.feedback_options ?: arrayOf(),
                                            selectedIndexes,
                                            model?.edit != 20
                                        )
                                    // Runs after the adapter is set so the height can be measured
                                    // from its items.
                                    GlobalStuffs.setRecyclerViewHeightBasedOnChildren(rv)

                                    // This wrapper is the first child of llForMulti that the
                                    // submit handler looks for. Changing this nesting breaks how
                                    // submit finds the adapter.
                                    val ll = LinearLayout(this@FeedBackFormsActivity)
                                    ll.orientation = LinearLayout.VERTICAL
                                    ll.addView(rv)
                                    secondObjBinding.llForMulti.addView(ll)
                                }

                                if (secondObj.feedback_type != null && secondObj.feedback_type == 40) {
                                    // The rating bar is made visible only for star questions, but
                                    // submit still reads its rating for every type.
                                    secondObjBinding.rBar.visibility = View.VISIBLE
                                }

                                // Added before the visibility tweaks below; only the order
                                // relative to list matters for submit.
                                arr!!.add(secondObjBinding)

                                if (secondObj.feedback_type != null && secondObj.feedback_type == 10) {
                                    // Text questions hide only the remarks title, because the
                                    // remarks field below it is the answer box.
                                    secondObjBinding.llRemarksTitle.visibility = View.GONE
                                }

                                if (secondObj.remark_required != null && secondObj.remark_required == 10) {
                                    // Marks mandatory remarks with a star, like the question
                                    // label.
                                    secondObjBinding.llRemarksTitle.text =
                                        "* " + getString(R.string.remarks)
                                }

                                // remark_required 30 hides both the title and the field, except
                                // for text questions, whose field is their answer.
                                if (secondObj.remark_required != null && secondObj.remark_required == 30 && (secondObj.feedback_type == null || secondObj.feedback_type != 10)) {
                                    secondObjBinding.llRemarksTitle.visibility = View.GONE
                                    secondObjBinding.remarks.visibility = View.GONE
                                }

                                binding.llForQuestions.addView(secondObjBinding.root)
                            }
                        } else {
                            // A null body with an error body goes to the shared error handler with
                            // the status code. If both are missing, nothing is shown.
                            if (response.errorBody() != null) {
                                Global().errorMessage(
                                    response.code(),
                                    response.errorBody()!!.string(),
                                    applicationContext
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception while building rows, such as a null option id, stops the
                        // remaining rows from being added and shows a toast.
                        e.printStackTrace()
                        Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                override fun onFailure(call: Call<FeedBackModel>, t: Throwable) {
                    t.printStackTrace()
                    binding.swipeToRefresh.isRefreshing = false
                    // Falls back to the throwable's string form when it has no message, so the
                    // toast is never empty.
                    Toast.makeText(applicationContext, t.localizedMessage ?: t.toString(), Toast.LENGTH_SHORT)
                        .show()
                }
            })
    }

    private fun postFeedback(data: JSONArray) {
        val sp = getSharedPreferences("com.gardera.nevendo", MODE_PRIVATE)
        // Uses the same token and event id lookup as getFeedback, and sends the built answer array
        // as the body.
        ApiInterface.createAuth(this@FeedBackFormsActivity, sp.getString("token", "")!!)
            .postFeedback(sp.getInt("event_id", 0), data)
            .enqueue(
                object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        try {
                            // The loader is hidden before the response is parsed, so it is hidden
                            // on success, on error and on a parse exception.
                            binding.loader.root.visibility = View.GONE
                            if (response.isSuccessful && response.body() != null) {
                                val bodyString = response.body()!!.string()
                                val json = JSONObject(bodyString)
                                // getString throws when the body has no "message" key. The catch
                                // then shows the exception text and the activity stays open.
                                val msg = json.getString("message")
                                Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT)
                                    .show()
                                // Closes the screen only after a successful post with a readable
                                // message.
                                finish()
                            } else if (response.errorBody() != null) {
                                // A failed response without an error body gives no feedback to the
                                // user apart from the hidden loader.
                                Global().errorMessage(
                                    response.code(),
                                    response.errorBody()!!.string(),
                                    applicationContext
                                )
                            }
                        } catch (e: Exception) {
                            Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                                .show()
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // On a network failure the form stays filled in, so the user can tap
                        // submit again.
                        binding.loader.root.visibility = View.GONE
                        Toast.makeText(applicationContext, t.localizedMessage ?: t.toString(), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            )
    }

    /**
     * Builds a non-cancelable dialog that shows an indeterminate spinner beside a message in the
     * app-bar colour, sized to its content.
     */
    private fun setProgressDialog(context: Context, message: String): AlertDialog {
        // Padding in pixels, used around the row and as the gap between the spinner and the text.
        val llPadding = 30
        val ll = LinearLayout(this)
        ll.orientation = LinearLayout.HORIZONTAL
        ll.setPadding(llPadding, llPadding, llPadding, llPadding)
        ll.gravity = Gravity.CENTER
        var llParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        ll.layoutParams = llParam
        // The spinner takes the centred params object created above before llParam is reassigned,
        // so the spinner and the text end up with separate params objects.
        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        progressBar.setPadding(0, 0, llPadding, 0)
        progressBar.layoutParams = llParam
        llParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        val tvText = TextView(context)
        tvText.text = message
        tvText.setTextColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.appBarColor
            )
        )
        tvText.layoutParams = llParam
        ll.addView(progressBar)
        ll.addView(tvText)
        val builder = AlertDialog.Builder(context)
        // Not cancelable, so back presses and outside taps do not dismiss it; only code holding
        // the returned dialog can close it.
        builder.setCancelable(false)
        builder.setView(ll)
        val dialog = builder.create()
        // The window may be null right after create(). The attributes are copied first so that
        // only the width and height change.
        val window = dialog.window
        if (window != null) {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = layoutParams
        }
        return dialog
    }
}
