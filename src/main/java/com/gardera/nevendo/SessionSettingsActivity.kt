/*
 * Shows one session's settings as coloured toggle buttons and lets the user flip each one on the
 * server. onCreate reads the session id and calls getData, whose response goes to setData, which
 * calls generateButton once for each settings key. A button press opens alertMessage, and
 * confirming it calls updateSettings, which clears the buttons and rebuilds them from the server's
 * reply through setData again. The id field and the llButtons container are the state these
 * methods share.
 */
package com.gardera.nevendo

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.gardera.nevendo.databinding.ActivitySessionSettingsBinding
import com.gardera.nevendo.model.SessionSettings
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SessionSettingsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySessionSettingsBinding
    /**
     * Buttons are created only after getData ran with a nonzero id, so this is set before
     * updateSettings dereferences it with !!.
     */
    var id: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySessionSettingsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        binding.appBar.imageView7.visibility = View.GONE
        binding.appBar.tvToolbarTitle.setText("Session Settings")
        binding.appBar.ivleftIcon.setOnClickListener{
            finish()
        }
        // A missing extra yields 0, which means no request is made and the button area stays
        // empty.
        id = intent.getIntExtra("_id",0)
        if(id!=0){
            getData(id!!)
        }
    }
    private fun getData(id: Int){
        val prefs: SharedPreferences = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        // A missing event id becomes 0 and a missing token an empty string, and the request is
        // sent anyway.
        val event_id: Int = prefs.getInt("event_id", 0)
        val token: String = prefs.getString(GlobalStuffs.PREFTOKEN, "")!!
        val ai: ApiInterface = ApiInterface.createAuth(this, token)
        val call: Call<SessionSettings> = ai.getSessionDetails(event_id, id)
        call.enqueue(object : Callback<SessionSettings?> {
            override fun onResponse(
                call: Call<SessionSettings?>,
                response: Response<SessionSettings?>
            ) {
                try {
                    val settings: SessionSettings? = response.body()
                    // When the body is null, the error body and status code go to
                    // Global().errorMessage; a null body without an error body shows nothing.
                    if (settings != null) {
                        setData(settings)
                    } else {
                        response.errorBody()?.let { Global().errorMessage(response.code(), it.string(), this@SessionSettingsActivity) }
                    }
                } catch (e: Exception) {
                    // Catches failures while reading the body or building buttons, so a malformed
                    // reply becomes a short toast.
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<SessionSettings?>, t: Throwable) {
                t.printStackTrace()
                Global().errorMessage(t,this@SessionSettingsActivity)
            }
        })
    }
    /**
     * k is the key sent back to the server, t the label and v the current value. Each call appends
     * to llButtons, so the container must be cleared before a rebuild.
     */
    private fun generateButton(k: String,t: String,v: Int){
        val button = MaterialButton(this)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(15, 0, 15, 0)
        button.layoutParams = params
        button.setTextColor(Color.WHITE)
        button.text = t
        // A value of 10 marks the setting as open; confirming toggles between 10 and 20
        button.setBackgroundColor(ContextCompat.getColor(this, if (v==10) R.color.green else R.color.RED))
        button.setOnClickListener{
            // The dialog shows only the first word of the label, so "Registration Desk" becomes
            // "Registration".
            alertMessage(k,getFirstWord(t),v)
        }
        binding.llButtons.addView(button)
    }
    /**
     * The request is made only when Ok is pressed. Cancel just dismisses the dialog and sends
     * nothing.
     */
    private fun alertMessage(k: String,t: String,v: Int){
        MaterialAlertDialogBuilder(this)
            .setTitle(t)
            .setMessage("Are you sure you want to ${if (v==10) "close " else "open "}$t?")
            .setPositiveButton("Ok") { dialog, which ->
                updateSettings(k, if (v==10) 20 else 10)
            }
            .setNegativeButton("Cancel") { dialog, which ->
                dialog.dismiss()
            }
            .show()
    }
    private fun updateSettings(k: String,v: Int){
        val prefs: SharedPreferences = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        val event_id: Int = prefs.getInt("event_id", 0)
        val token: String = prefs.getString(GlobalStuffs.PREFTOKEN, "")!!
        val ai: ApiInterface = ApiInterface.createAuth(this, token)
        // The new value has already been flipped by alertMessage: 10 becomes 20, and any other
        // value, not only 20, becomes 10.
        val call: Call<SessionSettings> = ai.changeSessionSettings(event_id, id!!, v, k)
        call.enqueue(object : Callback<SessionSettings?> {
            override fun onResponse(
                call: Call<SessionSettings?>,
                response: Response<SessionSettings?>
            ) {
                try {
                    val settings: SessionSettings? = response.body()
                    if (settings != null) {
                        // Clears the old buttons first; otherwise every update would append a
                        // second full set.
                        binding.llButtons.removeAllViews()
                        setData(settings)
                    } else {
                        response.errorBody()?.let { Global().errorMessage(response.code(), it.string(), this@SessionSettingsActivity) }
                    }
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<SessionSettings?>, t: Throwable) {
                t.printStackTrace()
                Global().errorMessage(t,this@SessionSettingsActivity)
            }
        })
    }
    private fun setData(settings: SessionSettings) {
        // A null key map produces no buttons, and entries whose value is null are skipped. Buttons
        // appear in the map's iteration order.
        settings.keys?.let { keys ->
            for (key in keys.keys) {
                keys[key]?.let { scheduleKey ->
                    generateButton(
                        k = key,
                        t = scheduleKey.title,
                        v = scheduleKey.value
                    )
                }
            }
        }
    }
    /**
     * Splits only on the first space, so "  Q&A Session " is trimmed to "Q&A Session" and returns
     * "Q&A". A label with no space comes back whole.
     */
    private fun getFirstWord(str: String): String {
        val trimmedStr = str.trim()
        val spaceIndex = trimmedStr.indexOf(' ')
        return if (spaceIndex != -1) {
            trimmedStr.substring(0, spaceIndex)
        } else {
            trimmedStr
        }
    }

}
