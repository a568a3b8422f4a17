/*
 * Shows a rating screen for a programme schedule passed in the intent, refreshes that schedule
 * from the server, lets the user pick a sub-programme from a spinner and lists its speakers for
 * rating. The latest ProgramSchedule is held in model and the spinner index in pos, and setData
 * rebuilds the speaker list and adapter from both whenever either changes. postRating sends the
 * speakers whose rating_value is set as indexed multipart form fields and closes the screen when
 * the server returns a body. The event id and auth token are read from shared preferences on each
 * request.
 */
package com.gardera.nevendo

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.gardera.nevendo.adapter.QASpeakerAdapter
import com.gardera.nevendo.databinding.ActivityRatingBinding
import com.gardera.nevendo.model.Message
import com.gardera.nevendo.model.ProgramSchedule
import com.gardera.nevendo.model.SpeakerMapping
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RatingActivity : AppCompatActivity() {
    private val glo: Global = Global()
    /**
     * Starts as the intent extra and is replaced by every non-null server response.
     */
    private var model: ProgramSchedule? = null
    /**
     * Null until the user picks from the spinner; every reader treats null as index 0.
     */
    private var pos: Int? = null
    /**
     * Replaced with a fresh list on each setData call, so postRating works on the speakers
     * currently shown.
     */
    private var speakers: ArrayList<SpeakerMapping> = ArrayList()
    private var adapterForSpeaker: QASpeakerAdapter? = null
    private lateinit var binding: ActivityRatingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRatingBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // as? gives null instead of throwing when the extra is missing or of another type, and the
        // fallbacks below then request schedule id 0.
        model = intent.getSerializableExtra("_model") as? ProgramSchedule

        binding.appBar.tvToolbarTitle.text = "Rating"
        binding.appBar.ivleftIcon.setOnClickListener {
            finish()
        }
        binding.btSubmit.setOnClickListener {
            postRating()
        }

        binding.swipeToRefresh.setOnRefreshListener {
            getData(model?.program_schedule_id ?: 0)
        }
        // Runs first on the intent model so the title and speakers appear before the network reply
        // arrives.
        setData()
        getData(model?.program_schedule_id ?: 0)
    }

    private fun getData(serialNo: Int) {
        val sp: SharedPreferences = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        val eventId = sp.getInt("event_id", 0)
        val token = sp.getString("token", "")

        // The reply comes back through the callback: a body replaces model, rebuilds the spinner,
        // shows the submit button and redraws the speakers.
        ApiInterface.createAuth(this, token!!).getProgrammeDetails(eventId, serialNo, 10).enqueue(object : Callback<ProgramSchedule> {
            override fun onResponse(call: Call<ProgramSchedule>, response: Response<ProgramSchedule>) {
                try {
                    val programModel = response.body()
                    if (programModel != null) {
                        model = programModel
                        // pos is not reset here, so after a refresh setData keeps the earlier
                        // index and falls back to an empty speaker list if that index no longer
                        // exists.
                        addSpinner(programModel)
                        binding.btSubmit.visibility = View.VISIBLE
                        setData()

                    } else {
                        val error = response.errorBody()
                        if (error != null) {
                            // the body can only be read once
                            val errorText = error.string()
                            Log.e("model error", errorText)
                            glo.errorMessage(response.code(), errorText, this@RatingActivity)

                        }
                    }
                } catch (ex: Exception) {
                    Toast.makeText(applicationContext, ex.localizedMessage, Toast.LENGTH_SHORT).show()
                    Log.e("error", ex.message.toString())
                    ex.printStackTrace()
                }
                // Reached after success and after caught errors, so the refresh indicator always
                // stops once a response arrives.
                binding.swipeToRefresh.isRefreshing = false
            }

            override fun onFailure(call: Call<ProgramSchedule>, t: Throwable) {
                t.printStackTrace()
                binding.swipeToRefresh.isRefreshing = false
                glo.errorMessage(t, this@RatingActivity)
            }
        })
    }

    /**
     * Sub-programmes with a null title get no spinner entry, so a spinner position matches a
     * sub_programmes_new index only when every title is present.
     */
    private fun addSpinner(model: ProgramSchedule) {
        val subProgramSchedule: MutableList<String> = ArrayList()

        model.sub_programmes_new?.let {
            for (programSchedule in it) {
                programSchedule.program_schedule_title?.let { it1 ->
                    subProgramSchedule.add(it1)
                }
            }
        }

        val languageAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, subProgramSchedule)
        binding.sessionSpinner.adapter = languageAdapter
        binding.sessionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                pos = position
                setData()

            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    private fun setData() {
        binding.tvPgm.text = model?.program_schedule_title
        // getOrNull turns a missing model, list or index into an empty list. For example, pos 2
        // with two sub-programmes gives no speakers, so the warning shows and submit is disabled.
        speakers = ArrayList(model?.sub_programmes_new?.getOrNull(pos ?: 0)?.speakers ?: ArrayList())


        if (speakers.isEmpty()) {
            binding.tvWarning.visibility = View.VISIBLE
            binding.tvSpeakerChoose.visibility = View.GONE
            binding.btSubmit.isEnabled = false
        } else {
            binding.tvWarning.visibility = View.GONE
            binding.tvSpeakerChoose.visibility = View.VISIBLE
            binding.btSubmit.isEnabled = true
        }

        // A new adapter is built on every call, so the list always reflects the current speakers
        // object.
        adapterForSpeaker = QASpeakerAdapter(speakers, "rating", this)
        binding.radioRecyclerView.adapter = adapterForSpeaker

    }

    private fun postRating() {
        // Only speakers with a rating value are sent. If none qualify, the toast tells apart an
        // empty speaker list from unrated speakers.
        val speakerList: MutableList<SpeakerMapping> = speakers.filter { it.rating_value != null }.toMutableList()

        if (speakerList.isEmpty()) {
            if (speakers.isEmpty()) Toast.makeText(applicationContext,"No Speakers Found", Toast.LENGTH_SHORT).show()
            else Toast.makeText(applicationContext,"Nothing Changed Please update Rating", Toast.LENGTH_SHORT).show()
            return
        }

        binding.loader.root.visibility = View.VISIBLE

        // The rating goes to the selected sub-programme's id, not the parent schedule's, and falls
        // back to 0 when model or the list is null.
        val serialNo: Int = model?.sub_programmes_new?.get(pos ?: 0)?.program_schedule_id ?: 0

        // param
        val requestBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Two rated speakers produce rating[0], speakerid[0], rating[1], speakerid[1]. A speaker
        // without a delegate is sent with speakerid 0.
        speakerList.forEachIndexed { index, it ->
            requestBuilder.addFormDataPart("rating[${index}]", "${it.rating_value ?: 0.0}")
            requestBuilder.addFormDataPart("speakerid[${index}]", "${it.delegate?.delegate_id ?: 0}")
        }
        val requestBody = requestBuilder.build()

        val sp = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        val eventId = sp.getInt("event_id", 0)
        val token = sp.getString(GlobalStuffs.PREFTOKEN, "")

        ApiInterface.createAuth(this, token!!).sessionRatingResponse(eventId, serialNo, requestBody).enqueue(object : retrofit2.Callback<Message> {
            override fun onResponse(call: Call<Message>, response: retrofit2.Response<Message>) {
                try {
                    val message = response.body()
                    if (message != null) {
                        // success
                        Toast.makeText(applicationContext, message.message ?: "Updated Successfully", Toast.LENGTH_SHORT).show()
                        // The screen closes only when a body is returned. Error responses keep it
                        // open so the user can resubmit.
                        finish()
                    } else {
                        // failed
                        val errorBody = response.errorBody()
                        if (errorBody != null) {
                            Log.e("json", "error Body")
                            Global().errorMessage(response.code(), errorBody.string(), this@RatingActivity)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("json", "error catch")
                    Toast.makeText(applicationContext, e.localizedMessage ?: "Error", Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                } finally {
                    // The finally block hides the loader on every outcome of onResponse, while
                    // onFailure hides it separately.
                    binding.loader.root.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<Message>, t: Throwable) {
                t.printStackTrace()
                binding.loader.root.visibility = View.GONE
                Global().errorMessage(t, this@RatingActivity)
            }
        })
    }
}
