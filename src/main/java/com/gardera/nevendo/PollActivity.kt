/*
 * Shows the questions of one session as either a poll or a quiz, one question at a time, depending
 * on the "_fromPage" extra. onCreate calls getDataApi, which fetches the question list into model,
 * resets index to 0 and renders it with setDataPoll or setDataQuiz. Submit posts the checked
 * option with postPollResponse or postQuiz, and a successful reply increments index and
 * re-renders. model, index, selectedOption and the single CountDownTimer are shared by both flows.
 * The timer disables submission when the poll's or quiz's end time passes.
 */
package com.gardera.nevendo

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.gardera.nevendo.databinding.ActivityPollBinding
import com.gardera.nevendo.databinding.RowPollBinding
import com.gardera.nevendo.model.SessionPoll

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PollActivity : AppCompatActivity() {

    lateinit var binding: ActivityPollBinding
    /**
     * Last fetched response, shared by both flows. The poll flow reads its poll list and the quiz
     * flow reads its quiz list. Replaced on every successful fetch.
     */
    private var model: SessionPoll? = null
    /**
     * "quiz" selects the quiz endpoints and views. Any other value, including a missing extra,
     * selects the poll flow.
     */
    private var fromPage: String? = null
    /**
     * Id of the checked radio button, which is the option id. It is cleared whenever a question is
     * rendered, and the submit handler refuses to post while it is null.
     */
    private var selectedOption: Int? = null
    /**
     * Comes from the "_id" extra, defaulting to 0, and is sent with every fetch and post.
     */
    private var programId: Int = 0

    //Index to show moved to next questions
    private var index = -1
    /**
     * Poll duration in milliseconds, derived from poll_time. It is only tested for null before
     * starting a poll countdown and is not reset between questions.
     */
    var timerVal: Long? = null
    /**
     * The one active countdown. It is cancelled before being replaced and in onDestroy, so two
     * timers never write to tvTimer at once.
     */
    private var timer: CountDownTimer? = null
    /**
     * Absolute device time in epoch milliseconds when the quiz closes, set by getDataQuiz and read
     * by setTimer. It is -1 when the quiz has no questions, so the remaining time is negative.
     */
    private var endTime: Long = -1

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPollBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ST.getBG("bodyBG")?.let {
            binding.root.setBackgroundColor(ST.parseColor(it))
        }
        // Toolbar title is passed in by the caller; a missing extra leaves it null.
        val title = intent.getStringExtra("_title")
        binding.appBar.tvToolbarTitle.text = title
        fromPage = intent.getStringExtra("_fromPage")
        programId = intent.getIntExtra("_id", 0)


        binding.appBar.ivleftIcon.setOnClickListener {
            finish()
        }
        binding.appBar.imageView7.visibility = View.GONE
        // Initial load. A swipe refresh repeats it, and because both fetch callbacks set index to
        // 0, refreshing returns to the first question.
        getDataApi()
        binding.swipeRefresh.setOnRefreshListener {
            getDataApi()
        }

        // Back first closes a fullscreen image if one is open, using imgZoom visibility as the
        // flag; only otherwise does it finish the activity.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.imgZoom.visibility == View.VISIBLE) {
                    hideImageFullscreen()
                } else finish()
            }
        })


        binding.imgClose.setOnClickListener {
            hideImageFullscreen()
        }

        // Submit routes by mode and current index. A missing selection or an index outside the
        // list ends at the "Please select an option" toast.
        binding.btSubmit.setOnClickListener {

            if (selectedOption != null) {

                if (fromPage == "quiz") {
                    // A null quiz list compares against -1, which index never falls below. So an
                    // out-of-range or missing quiz skips this block and falls through to the poll
                    // check below.
                    if (index < (model?.quiz?.size ?: -1)) {
                        // The question id falls back to 0 when the entry has no id.
                        val questionId = model?.quiz?.get(index)?.quiz_questions_id ?: 0
                        postQuiz(questionId, selectedOption ?: 0)
                        return@setOnClickListener
                    }
                }
                // Reached in poll mode, and also in quiz mode when the quiz block above did not
                // return.
                if (index < (model?.poll?.size ?: -1)) {
                    val questionId = model?.poll?.get(index)?.event_poll_group_id ?: 0
                    postPollResponse(questionId, selectedOption ?: 0)
                    return@setOnClickListener
                }
            }
            // Shown both when nothing is checked and when index is outside every list.
            Toast.makeText(applicationContext, "Please select an option", Toast.LENGTH_SHORT)
                .show()
        }

    }

    /**
     * Single dispatch point for loading, used by onCreate, swipe refresh and setDataPoll after the
     * last poll.
     */
    private fun getDataApi() {
        if (fromPage == "quiz") getDataQuiz() else getDataPoll()
    }

    /**
     * Post poll responses
     * @param selectedQuestion Selected question id
     */
    private fun postPollResponse(selectedQuestion: Int, selectedOption: Int) {
        val sharedPreferences =
            applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        val eventId = sharedPreferences.getInt("event_id", 0)
        // Shows the refresh spinner as a busy indicator while the post is in flight.
        binding.swipeRefresh.isRefreshing = true

        val token = sharedPreferences.getString(GlobalStuffs.PREFTOKEN, "")!!
        val call = ApiInterface.createAuth(this, token).postPoll(
            eventId,
            programId,
            groupId = selectedQuestion,
            optionId = selectedOption
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    // Retrofit returns a null body for non-2xx replies, so null here means the
                    // server rejected the answer.
                    val model = response.body()
                    if (model == null) {
                        val errorBody = response.errorBody()
                        errorBody?.let {
                            binding.swipeRefresh.isRefreshing = false
                            Global().errorMessage(response.code(), it.string(), this@PollActivity)
                        }
                    } else {
                        binding.swipeRefresh.isRefreshing = false
                        Log.e("json", model.toString())
                        // Moves past the answered poll. If it was the last one, setDataPoll sees
                        // index reaching the list size and reloads the list.
                        index++
                        setDataPoll()
                    }
                } catch (e: Exception) {
                    binding.swipeRefresh.isRefreshing = false
                    Toast.makeText(applicationContext, e.localizedMessage ?: "Error", Toast.LENGTH_SHORT)
                        .show()
                    e.printStackTrace()
                }
            }

            // Network or conversion failure. The index stays put, so the same poll remains on
            // screen for another try.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                binding.swipeRefresh.isRefreshing = false
                t.printStackTrace()
                Global().errorMessage(t, this@PollActivity)
            }
        })
    }

    /**
     * Get list of poll questions and options
     */
    private fun getDataPoll() {
        val sharedPreferences =
            applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        val eventId = sharedPreferences.getInt("event_id", 0)

        val token = sharedPreferences.getString(GlobalStuffs.PREFTOKEN, "")!!
        val call = ApiInterface.createAuth(this, token).getSessionPoll(eventId, programId)
        call.enqueue(object : Callback<SessionPoll> {
            override fun onResponse(call: Call<SessionPoll>, response: Response<SessionPoll>) {
                try {
                    val model = response.body()
                    if (model == null) {
                        val errorBody = response.errorBody()
                        errorBody?.let {
                            Global().errorMessage(response.code(), it.string(), this@PollActivity)
                        }
                    } else {
                        this@PollActivity.model = model
                        // Always restarts at the first poll, so already-answered polls reappear
                        // with their saved answer and disabled options.
                        index = 0
                        setDataPoll()
                    }
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, e.localizedMessage ?: "Error", Toast.LENGTH_SHORT)
                        .show()
                    e.printStackTrace()
                }
                // Placed after the try block so the spinner stops for success, an error body and a
                // caught exception alike.
                binding.swipeRefresh.isRefreshing = false
            }

            override fun onFailure(call: Call<SessionPoll>, t: Throwable) {
                t.printStackTrace()
                Global().errorMessage(t, this@PollActivity)
                binding.swipeRefresh.isRefreshing = false
            }
        })
    }

    /**
     * Set poll questions and options
     */
    private fun setDataPoll() {
        // The previous poll's countdown must stop first; otherwise its onFinish would later
        // disable submission for the new poll.
        timer?.cancel()
        timer = null
        if (model?.poll.isNullOrEmpty()) {
            binding.btSubmit.isEnabled = false
            Toast.makeText(
                applicationContext, "No Questions Found",
                Toast.LENGTH_SHORT
            )
                .show()
            binding.llForQuestions.removeAllViews()
            showError("No Questions Found")
            return
        }
        // Example: with 2 polls, answering the second makes index 2, and 2 <= 2 reloads via
        // getDataApi, which resets index to 0.
        if ((model?.poll?.size ?: 0) <= index) {
            getDataApi()
            return
        }
        binding.llForQuestions.removeAllViews()
        // Also calls timer?.start(), but timer was nulled above, so no countdown is started here.
        showError(null)
        // Cleared so an option id from the previous question cannot be submitted for this one.
        selectedOption = null
        // Options stay editable only while the poll has no answer yet
        var canAnswer = false
        model?.poll?.let { polls ->
            val data = polls[index]
            // A poll with a stored answer is shown read-only.
            canAnswer = data.answers == null
            val pollBinding = RowPollBinding.inflate(layoutInflater)
            data.poll_name?.let {
                pollBinding.question.text = it
            }
            data.options?.forEach {
                val radioButton = RadioButton(this).apply {
                    layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                }
                radioButton.text = it.option_name
                // Using the option id as the view id makes the group's checkedId equal to the
                // option id that is posted. Options without an id keep the button's default id.
                it.event_poll_option_id?.let { id -> radioButton.id = id }
                ST.getBG("btn")
                    ?.let { color ->
                        radioButton.buttonTintList = ColorStateList.valueOf(
                            ST.parseColor(color)
                        )
                    }
                // Pre-checks the option matching the saved answer by comparing option ids.
                if (data.answers?.event_poll_answers_answerid != null && data.answers!!.event_poll_answers_answerid == radioButton.id) {
                    radioButton.isChecked = true
                }
                radioButton.isEnabled = canAnswer

                pollBinding.rgForOptions.addView(radioButton)
            }
            binding.llForQuestions.addView(pollBinding.root)

            // Attached after the buttons are added and pre-checked, so a saved answer does not
            // fill selectedOption; only a user tap does.
            pollBinding.rgForOptions.setOnCheckedChangeListener { _, checkedId ->
                selectedOption = checkedId
            }

            // End times are parsed as GMT, so the server strings are treated as UTC.
            val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("GMT")
            }
            // Local value shadowing the endTime field; it is null when the poll has no end time or
            // it fails to parse.
            val endTime = data.poll_end_time?.let { utcFormat.parse(it)?.time }
            val answeredTime = data.poll_time
            // poll_time is in minutes; for example, 5 becomes 300000 ms.
            answeredTime?.let { timerVal = it.times(60000).toLong() }
            // The countdown runs only when a duration is known and the end time parsed. It counts
            // down to poll_end_time, not by timerVal.
            if (timerVal != null) {
                endTime?.let {
                    // Example: end 10:05:00 UTC and now 10:03:30 UTC give 90000 ms, and the first
                    // tick shows "00:01:30". A non-positive value makes CountDownTimer call
                    // onFinish at once.
                    val resTime: Long = it - System.currentTimeMillis()
                    timer = object : CountDownTimer(resTime, 1000) {
                        @SuppressLint("SetTextI18n")
                        override fun onTick(millisUntilFinished: Long) {
                            val seconds = millisUntilFinished / 1000
                            val minutes = seconds / 60
                            // Formats as hours:minutes:seconds, deriving hours and the remainders
                            // from the whole seconds left.
                            val secondsDisplay = String.format("%02d:%02d:%02d", minutes / 60, minutes % 60, seconds % 60)
                            binding.tvTimer.text = "Time Left:  $secondsDisplay"
                        }

                        @SuppressLint("SetTextI18n")
                        override fun onFinish() {
                            binding.btSubmit.isEnabled = false
                            binding.tvTimer.text = "Ended"
                            for (i in 0 until pollBinding.rgForOptions.childCount) {
                                pollBinding.rgForOptions.getChildAt(i).isEnabled = false
                            }
                        }
                    }.start()
                }

            }
        }

        // Set after rendering. A running countdown may still disable it later in onFinish.
        binding.btSubmit.isEnabled = canAnswer

    }

    /**
     * A non-null message replaces the question area with the error text. Null shows the questions
     * again and (re)starts the current timer, which is how the quiz countdown built by setTimer
     * begins.
     */
    private fun showError(error: String?) {
        error?.let {
            binding.tvError.text = error
            binding.tvError.visibility = VISIBLE
            binding.scrollView.visibility = GONE
        } ?: run {
            binding.tvError.visibility = GONE
            binding.scrollView.visibility = VISIBLE
            timer?.start()
        }

    }

    /**
     * Builds the quiz countdown from endTime but does not start it; showError(null) does. The
     * remaining time is recomputed from the current clock on every call, so each re-render keeps
     * the same end point.
     */
    private fun setTimer() {
        timer?.cancel()
        // With endTime at -1 the value is negative, so once started the timer finishes immediately
        // and shows "Ended".
        val resTime: Long = endTime - System.currentTimeMillis()
        timer = object : CountDownTimer(resTime, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                val minutes = seconds / 60
                val hours = minutes / 60
                val secondsDisplay = String.format("%02d:%02d:%02d", hours, minutes % 60, seconds % 60)
                binding.tvTimer.text = "Time Left:  $secondsDisplay"
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                binding.btSubmit.isEnabled = false
                binding.tvTimer.text = "Ended"
            }
        }
    }

    /**
     * Stops the countdown so its callbacks do not touch the binding after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    /**
     * Set Quiz questions
     */
    @SuppressLint("SetTextI18n")
    private fun setDataQuiz() {
        // Must run before showError(null) below, which starts it. The early returns for empty or
        // completed quizzes leave the new timer unstarted, and the old one has been cancelled
        // here.
        setTimer()
        selectedOption = null
        val quiz = model?.quiz
        if (quiz.isNullOrEmpty()) {
            binding.btSubmit.isEnabled = false
            Toast.makeText(
                applicationContext, "No Questions Found",
                Toast.LENGTH_SHORT
            )
                .show()
            binding.llForQuestions.removeAllViews()
            showError("No Questions Found")
            return
        }
        // Example: with 3 questions, answering the third makes index 3, which is treated as
        // completion rather than a reload.
        if (index >= (model?.quiz?.size ?: -1)) {
            binding.btSubmit.isEnabled = false
            Toast.makeText(
                applicationContext, "All Questions Completed",
                Toast.LENGTH_SHORT
            )
                .show()
            binding.llForQuestions.removeAllViews()
            showError("All Questions Completed")
            return
        }
        // Re-enabled here because postQuiz disables submit while posting, and a finished timer may
        // also have disabled it.
        binding.btSubmit.isEnabled = true
        showError(null)

        //Show count initially is one and next questions 1+1 = 2
        binding.tvCount.text = "${index + 1} of ${quiz.size}"
        val data = quiz[index]
        val quizBinding = RowPollBinding.inflate(layoutInflater)
        quizBinding.question.text = data.quiz_questions_description ?: ""
        // The question image is optional. Tapping it opens the same image fullscreen.
        data.quiz_questions_image?.let { image ->
            Glide.with(this).load(image).into(quizBinding.img)
            quizBinding.img.setOnClickListener {
                setImageFullscreen(image)
            }
        }
        data.options?.forEach { option ->
            val radioButton = RadioButton(this).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            }
            radioButton.text = option.quiz_options_description
            // The option id becomes the view id so the checked id can be posted directly; a
            // missing id becomes 0.
            radioButton.id = option.quiz_options_id ?: 0
            ST.getBG("btn")?.let { color ->
                radioButton.buttonTintList = ColorStateList.valueOf(
                    ST.parseColor(color)
                )
            }
            radioButton.isEnabled = true
            quizBinding.rgForOptions.addView(radioButton)
            // An option image is added to the RadioGroup as a separate LinearLayout after its
            // button. It is not checkable but appears between the options.
            option.quiz_options_image?.let { image ->
                val linear = LinearLayout(this)
                val linearParam = LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                linear.layoutParams = linearParam
                linear.gravity = Gravity.CENTER
                val layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                val imageView = AppCompatImageView(this)
                imageView.layoutParams = layoutParams
                // Caps the height at 200 pixels, and adjustViewBounds keeps the image's aspect
                // ratio within that cap.
                imageView.maxHeight = 200
                imageView.adjustViewBounds = true

                Glide.with(this).load(image).into(imageView)
                imageView.setOnClickListener {
                    setImageFullscreen(image)
                }
                linear.addView(imageView)
                quizBinding.rgForOptions.addView(linear)
            }
        }

        // Clears the previous question only after the new view is fully built, then shows the new
        // one.
        binding.llForQuestions.removeAllViews()
        binding.llForQuestions.addView(quizBinding.root)
        quizBinding.rgForOptions.setOnCheckedChangeListener { _, checkedId ->
            selectedOption = checkedId
        }
    }

    /**
     * Get list of Quizzes
     */
    private fun getDataQuiz() {
        val sharedPreferences = getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        val eventId = sharedPreferences.getInt("event_id", 0)

        val token = sharedPreferences.getString(GlobalStuffs.PREFTOKEN, "")!!
        val call = ApiInterface.createAuth(this, token).getSessionQuiz(eventId, programId)
        call.enqueue(object : Callback<SessionPoll> {
            override fun onResponse(call: Call<SessionPoll>, response: Response<SessionPoll>) {
                try {
                    val model = response.body()
                    if (model == null) {
                        val errorBody = response.errorBody()
                        errorBody?.let {
                            Global().errorMessage(response.code(), it.string(), this@PollActivity)
                        }
                    } else {

                        this@PollActivity.model = model
                        // Stops the previous question's countdown before endTime changes.
                        timer?.cancel()
                        // Example: a first question ending at 12:10:00 with server current_time
                        // 12:07:30 gives 150000 ms, added to the device's current time. Measuring
                        // against the server's own time means a wrong device clock does not shift
                        // the deadline.
                        val endTime = model.quiz?.getOrNull(0)?.let { data ->
                            val formatter =
                                SimpleDateFormat(
                                    "yyyy-MM-dd'T'HH:mm:ss",
                                    Locale.getDefault()
                                ).apply {
                                    timeZone =
                                        TimeZone.getTimeZone("GMT")
                                }
                            // A missing end time or an unparsable string throws here and is
                            // reported as a toast by the catch below. By then model has already
                            // been replaced but index has not been reset.
                            val end =
                                formatter.parse(data.quiz_questions_end_time!!)!!.time - formatter.parse(
                                    model.current_time
                                )!!.time
                            Calendar.getInstance().apply {
                                add(Calendar.MILLISECOND, end.toInt())
                            }.timeInMillis
                        } ?: kotlin.run { -1L }
                        this@PollActivity.endTime = endTime
                        index = 0
                        setDataQuiz()
                    }
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, e.localizedMessage ?: "Error", Toast.LENGTH_SHORT)
                        .show()
                    e.printStackTrace()
                }
                // Clears the spinner after success, an error body or a caught exception.
                binding.swipeRefresh.isRefreshing = false
            }

            override fun onFailure(call: Call<SessionPoll>, t: Throwable) {
                t.printStackTrace()
                Global().errorMessage(t, this@PollActivity)
                binding.swipeRefresh.isRefreshing = false
            }
        })
    }

    /**
     * Post Quiz responses
     * @param selectedQuestion Selected question id
     */
    private fun postQuiz(selectedQuestion: Int, answerId: Int) {
        val sharedPreferences = getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        val eventId = sharedPreferences.getInt("event_id", 0)
        binding.swipeRefresh.isRefreshing = true
        binding.btSubmit.isEnabled = false
        val token = sharedPreferences.getString(GlobalStuffs.PREFTOKEN, "")!!
        // The question id is sent as login_id and the answer id as type, as the API method names
        // them.
        val call = ApiInterface.createAuth(this, token).postQuiz(
            eventId,
            programId,
            login_id = selectedQuestion,
            type = answerId
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                binding.swipeRefresh.isRefreshing = false
                // Restored before any re-render; setDataQuiz then sets its own button state for
                // the next question or the completed screen.
                binding.btSubmit.isEnabled = true

                try {
                    val model = response.body()
                    if (model == null) {
                        val errorBody = response.errorBody()
                        errorBody?.let {
                            Global().errorMessage(response.code(), it.string(), this@PollActivity)
                        }
                    } else {
                        // Advances and re-renders. After the last question this shows "All
                        // Questions Completed".
                        index++
                        setDataQuiz()
                    }
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, e.localizedMessage ?: "Error", Toast.LENGTH_SHORT)
                        .show()
                    e.printStackTrace()
                }
            }

            // On failure the same question stays on screen with submit enabled again for another
            // attempt.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                binding.swipeRefresh.isRefreshing = false
                binding.btSubmit.isEnabled = true
                t.printStackTrace()
                Global().errorMessage(t, this@PollActivity)
            }
        })
    }

    /**
     * Set Image to fullscreen on click
     * @param url image url
     */
    private fun setImageFullscreen(url: String) {
        binding.imgZoom.visibility = View.VISIBLE
        binding.imgClose.visibility = View.VISIBLE
        Glide.with(this@PollActivity).load(url).into(binding.imgZoom)
    }

    /**
     * Hide Image from fullscreen
     */
    private fun hideImageFullscreen() {
        binding.imgZoom.visibility = View.GONE
        binding.imgClose.visibility = View.GONE
    }
}
