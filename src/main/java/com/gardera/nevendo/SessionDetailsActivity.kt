/*
 * The activity loads the details of one program schedule entry, using the id passed in the intent,
 * through an authenticated API call and fills the screen from the result. onCreate sets up the
 * toolbar, pull-to-refresh and button listeners, then calls getData. The getData callback hands
 * the response body to setData, which stores it in _model and decides which action buttons show.
 * The click listeners read _model only when clicked, so before a load succeeds they pass null
 * extras or, for quiz and poll, do nothing. The favourite star sends its toggled value to the
 * server and redraws itself only after a successful reply.
 */
package com.gardera.nevendo

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.gardera.nevendo.adapter.SessionDetailsAdapter
import com.gardera.nevendo.databinding.ActivitySessionDetailsBinding
import com.gardera.nevendo.model.Message
import com.gardera.nevendo.model.ProgramSchedule
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class SessionDetailsActivity : AppCompatActivity() {

    /**
     * Stays null until the first successful getData response reaches setData; each refresh
     * replaces it.
     */
    private var _model: ProgramSchedule? = null

    private val glo: Global = Global()
    private lateinit var adapter: SessionDetailsAdapter
    private lateinit var binding: ActivitySessionDetailsBinding
    private lateinit var prefs: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySessionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)


        val extraTitle = intent.getStringExtra("_title")
        var title = getString(R.string.program_details)
        // A missing title or the literal "Program Schedule" falls back to the localized default
        // string.
        if (extraTitle != null && extraTitle != "Program Schedule") {
            title = extraTitle
        }
        binding.toolbar1.tvToolbarTitle.text = title

        binding.toolbar1.ivleftIcon.setOnClickListener { finish() }

        binding.swipeToRefresh.setColorSchemeResources(R.color.bodyBgColor)
        binding.swipeToRefresh.isRefreshing = true
        prefs = getSharedPreferences(GlobalStuffs.PREFNAME,Context.MODE_PRIVATE)
        // The tint is applied only when the lookup returns a value.
        ST.getBG("btn")?.let { binding.imgFav.setColorFilter(ST.parseColor(it)) }

        // Kept hidden until setData checks the quiz and poll flags.
        binding.cardButtons.visibility = View.GONE

        // 0 is the default for a missing extra, and every load path treats it as "no id".
        val _id = intent.getIntExtra("_id", 0)

        binding.swipeToRefresh.setOnRefreshListener {
            // The spinner stays on only when a request is actually sent, since only getData's
            // callbacks turn it off.
            binding.swipeToRefresh.isRefreshing = _id != 0
            if (_id != 0)
                getData(_id)
            else
                Toast.makeText(applicationContext, "Model not found", Toast.LENGTH_SHORT).show()
        }
        if (_id != 0)
            getData(_id)
        else
            Toast.makeText(applicationContext, "Model not found", Toast.LENGTH_SHORT).show()
        if (_id == 0) binding.swipeToRefresh.isRefreshing = false

        binding.btnRate.setOnClickListener{
            val intent = Intent(this, RatingActivity::class.java)
            // If clicked before data has loaded, _model is null and a null extra is passed.
            intent.putExtra("_model", _model as Serializable?)
            startActivity(intent)
        }

        binding.btnQa.setOnClickListener{
            val intent = Intent(this@SessionDetailsActivity, QAActivity::class.java)
            intent.putExtra("programTitle", _model?.program_schedule_title)
            intent.putExtra("programId", _model?.program_schedule_id as Serializable?)
            intent.putExtra("_video", _model?.youtube_link)

            intent.putExtra("_model", _model as Serializable?)

            startActivity(intent)

        }

        binding.btnQuiz.setOnClickListener {
            // Quiz and poll both open PollActivity with the same extras except _fromPage, and both
            // ignore clicks until a model has loaded.
            if(_model!=null){
                val it1 = Intent(this@SessionDetailsActivity, PollActivity::class.java)
                it1.putExtra("_id", _model!!.program_schedule_id)
                it1.putExtra("_pgmName", _model!!.program_schedule_title)
                it1.putExtra("_fromPage", "quiz")
                it1.putExtra("_title", title)
                startActivity(it1)
            }
        }

        binding.btnPoll.setOnClickListener {
            if(_model!=null){
                val it1 = Intent(this@SessionDetailsActivity, PollActivity::class.java)
                it1.putExtra("_id", _model!!.program_schedule_id)
                it1.putExtra("_pgmName", _model!!.program_schedule_title)
                it1.putExtra("_fromPage", "opinion_poll")
                it1.putExtra("_title", title)
                startActivity(it1)
            }
        }
    }

    /**
     * The star is filled only when favourite equals 10. It is hidden when user_type is 0, which is
     * also the value when the preference is unset.
     */
    private fun setFavouriteImage() {
        binding.imgFav.setImageResource(
            if (_model?.favourite == 10)
                R.drawable.ic_star_selected
            else
                R.drawable.ic_star_unselected
        )

        if (prefs.getInt("user_type", 0) == 0) {
            binding.imgFav.visibility = View.GONE
        } else {
            binding.imgFav.visibility = View.VISIBLE
        }

    }

    /**
     * Called only after the server accepts the change, so the local value and the star follow the
     * server.
     */
    private fun updateFavorite(fav: Int) {
        if (_model != null) _model!!.favourite = fav
        setFavouriteImage()
    }

    private fun setFavourite() {
        // Toggles the value: 10 becomes 20, and any other value, or no model at all, becomes 10.
        // For example, favourite 20 sends 10.
        val favourite = if (_model != null && _model!!.favourite == 10) 20 else 10
        val sharedPreferences = getSharedPreferences("com.gardera.nevendo", Context.MODE_PRIVATE)
        val eventId = sharedPreferences.getInt("event_id", 0)
        // The loader stays up for the whole request and is hidden in both callbacks.
        binding.loader.root.visibility = View.VISIBLE

        ApiInterface.createAuth(this, sharedPreferences.getString("token","")!!)
            .setFavourite(eventId, 40, _model?.program_schedule_id ?: 0, favourite)
            .enqueue(object : Callback<Message> {
                override fun onResponse(call: Call<Message>, response: Response<Message>) {
                    binding.loader.root.visibility = View.GONE
                    try {
                        // On a successful body, the method shows the message, applies the new
                        // value and returns, which skips the error branch below.
                        response.body()?.let {
                            Toast.makeText(applicationContext, it.message ?: "", Toast.LENGTH_SHORT)
                                .show()
                            updateFavorite(favourite)
                            return
                        }
                        // The error body is read once with string() and passed with the status
                        // code to glo for display.
                        if (response.errorBody() != null) {
                            glo.errorMessage(
                                response.code(),
                                response.errorBody()!!.string(),
                                this@SessionDetailsActivity
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception thrown while handling the response is shown as a toast
                        // instead of escaping the callback.
                        Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<Message>, t: Throwable) {
                    glo.errorMessage(t, this@SessionDetailsActivity)
                    binding.loader.root.visibility = View.GONE
                }
            })
    }

    private fun setData(model: ProgramSchedule) {
        val prefs = getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        _model = model
        // The card is shown when at least one of quiz or poll is open, and each button is then set
        // separately. For example, quiz 10 and poll 20 show the card with only the quiz button.
        if(_model!!.program_schedule_quiz_open==10 || _model!!.program_schedule_poll_open==10){
            when{
                _model!!.program_schedule_quiz_open==10 -> binding.btnQuiz.visibility = View.VISIBLE
                else -> binding.btnQuiz.visibility = View.GONE}
            when{
                _model!!.program_schedule_poll_open==10 -> binding.btnPoll.visibility = View.VISIBLE
                else -> binding.btnPoll.visibility = View.GONE}
            binding.cardButtons.visibility = View.VISIBLE
        }else{
            binding.cardButtons.visibility = View.GONE
        }

        binding.btnRate.visibility = if(model.program_schedule_rating_open==10) View.VISIBLE else View.GONE
        // Q&A needs both the question flag at 10 and a non-zero user_type.
        binding.btnQa.visibility = if(model.program_schedule_question==10 && prefs.getInt("user_type",0)!=0) View.VISIBLE else View.GONE

        setFavouriteImage()

        // The star gets its click listener only here, so taps before the first load do nothing.
        binding.imgFav.setOnClickListener { setFavourite() }

        binding.Title.text = model.program_schedule_title

        val _cal = Calendar.getInstance()
        // The date string is parsed by glo and shown in the device's locale, for example "05 Mar
        // 2024".
        _cal.time = glo.getPgmDate(model.program_schedule_date)
        val df = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        binding.tvDate.text = df.format(_cal.time)
        binding.tvTime.text = glo.getPgmTimeLocal(
            model.program_schedule_start,
            model.program_schedule_end,
            "-"
        )


        // These params make the time label and the value full width, stacking them under the
        // vertical row set below. The local-time row is hidden.
        val lpNeutral = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding.llLocal.visibility = View.GONE

        binding.llTime1.orientation = LinearLayout.VERTICAL
        binding.lbTime1.text = getString(R.string.time)
        binding.lbTime1.layoutParams = lpNeutral
        binding.tvTime.layoutParams = lpNeutral

        // The adapter gets a copy of the list, with null turned into an empty list. A new adapter
        // is created on every refresh.
        adapter = SessionDetailsAdapter(
            ArrayList(model.sub_programmes_new ?: ArrayList()),
            this
        )

        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(false)

    }

    private fun getData(programId: Int) {
        val sharedPreferences = getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        val eventId = sharedPreferences.getInt("event_id", 0)

        ApiInterface.createAuth(this, sharedPreferences.getString("token","")!!).getProgrammeDetails(eventId, programId, 10)
            .enqueue(object : Callback<ProgramSchedule> {
                override fun onResponse(call: Call<ProgramSchedule>, response: Response<ProgramSchedule>) {

                    try {
                        // A body goes to setData. Otherwise a non-null error body is reported.
                        // When both are null, nothing is shown.
                        response.body()?.let {
                            setData(it)

                        } ?: response.errorBody()?.let {
                            glo.errorMessage(response.code(), it.string(), this@SessionDetailsActivity)
                        }
                    } catch (e: Exception) {
                        Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                        e.printStackTrace()
                    }
                    // Runs after success, a reported error or a caught exception, so the spinner
                    // never stays on after a response.
                    binding.swipeToRefresh.isRefreshing = false
                }

                override fun onFailure(call: Call<ProgramSchedule>, t: Throwable) {
                    // On a network or conversion failure, the spinner is stopped before the error
                    // is shown. _model keeps whatever it held before.
                    t.printStackTrace()
                    binding.swipeToRefresh.isRefreshing = false
                    glo.errorMessage(t, this@SessionDetailsActivity)
                }
            })
    }
}
