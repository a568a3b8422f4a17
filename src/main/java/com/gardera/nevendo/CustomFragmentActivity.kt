/*
 * Shows one fragment in a single frame, chosen by the "_code" intent extra, with the toolbar title
 * taken from "_title". Quiz and opinion-poll codes open a schedule fragment set up by a JSON
 * payload. "scoring" hides the toolbar and opens a scoring fragment for the "_id" extra. Any other
 * or missing code leaves the frame empty.
 */
package com.gardera.nevendo

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gardera.nevendo.databinding.ActivityCustomFragmentBinding
import com.gardera.nevendo.fragments.ScheduleFragment
import com.gardera.nevendo.ui.scoring.ScoringFragment
import org.json.JSONObject

class CustomFragmentActivity : AppCompatActivity() {
    lateinit var binding: ActivityCustomFragmentBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing title becomes an empty string, so the toolbar shows blank text.
        var _title = intent.getStringExtra("_title")?:""
        binding.toolbar1.tvToolbarTitle.text = _title
        binding.toolbar1.ivleftIcon.setOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run before the
            // activity finishes.
            onBackPressedDispatcher.onBackPressed()
        }
        intent.getStringExtra("_code")?.let { code->
            when(code){
                "quiz","opinion_poll"->{
                    // Create Required Json
                    val json = JSONObject()
                    json.put("event_functionality_code", code)
                    val data = JSONObject()
                    val params = JSONObject()
                    params.put("from_page", code)
                    params.put("api", "sessionOpen")
                    // For example, "quiz" gives "program_schedule_quiz_open", and "opinion_poll"
                    // gives the poll type.
                    params.put("type", if(code=="quiz") "program_schedule_quiz_open" else "program_schedule_poll_open")
                    data.put("show_venue", false)
                    data.put("params", params)
                    json.put("data", data)
                    // Only the "data" object is serialized and passed. The code travels as a
                    // separate argument.
                    if (savedInstanceState == null) {
                        supportFragmentManager.beginTransaction().add(R.id.frameLayout, ScheduleFragment.newInstance("", data.toString(), _title, code, null))
                            .commitAllowingStateLoss()
                    }
                }
                "scoring"->{
                    // Defaults to 0 when the intent carries no "_id".
                    val shareID   =        intent.getIntExtra("_id",0)
                    binding.toolbar1.root.visibility = View.GONE
                    binding.toolbar1.imageView7.visibility = View.GONE
                    if (savedInstanceState == null) {
                        supportFragmentManager.beginTransaction().add(R.id.frameLayout,ScoringFragment.newInstance(shareID))
                            .commitAllowingStateLoss()
                    }
                }
            }
        }
    }
}
