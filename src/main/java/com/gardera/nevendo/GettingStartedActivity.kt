package com.gardera.nevendo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gardera.nevendo.databinding.ActivityGettingStartedBinding

/*
 * The welcome screen shown before login when the build carries a `login_banner_bg` drawable.
 * EventSwitchingActivity starts it for a result (with `_model`, the chosen event) and goes on to
 * LoginEmailActivity once btStart answers RESULT_OK; going back returns RESULT_CANCELED and stays
 * on the event list.
 */
class GettingStartedActivity : AppCompatActivity() {
    private lateinit var binding: ActivityGettingStartedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGettingStartedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The banner is looked up by name: only some builds carry it
        val id = resources.getIdentifier("login_banner_bg", "drawable", packageName)
        if (id != 0) binding.root.setBackgroundResource(id)

        binding.btStart.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }
}
