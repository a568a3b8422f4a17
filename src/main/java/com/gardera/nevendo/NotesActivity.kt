/*
 * Screen for viewing and editing a note tied to an ID and type passed in the intent, within the
 * current event. It loads the existing note into the text field on open and on pull-to-refresh,
 * sends the field's text on Save, and closes once the server confirms with a message. Both
 * requests read the event ID and auth token from the GlobalStuffs shared preferences and build an
 * authenticated service with ApiInterface.createAuth. The swipe-refresh spinner tracks loading,
 * and the loader overlay tracks saving.
 */
package com.gardera.nevendo

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.gardera.nevendo.databinding.ActivityNotesBinding

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNotesBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Applies the background colour from ST only when a "bodyBG" value is available.
        ST.getBG("bodyBG")?.let {
            binding.root.setBackgroundColor(ST.parseColor(it))
        }
        binding.appBar.tvToolbarTitle.text = getString(R.string.notes)
        binding.appBar.ivleftIcon.setOnClickListener { finish() }
        // Both extras default to 0 when the intent does not carry them.
        val _id = intent.getIntExtra("_id", 0)
        val _type = intent.getIntExtra("_type", 0)
        getNote(_id, _type)
        binding.btSave.setOnClickListener {
            // saveNote takes (text, user_type, user_id), so _type comes before _id here. This is
            // the reverse of getNote's order.
            saveNote(binding.etNotes.text.toString(), _type, _id)
        }
        binding.swipeToRefresh.setOnRefreshListener {
            getNote(_id, _type)
        }
    }

    private fun getNote(exhibitor_Id: Int, user_type: Int) {
        val sp = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        // An event ID that was never stored reads as 0 and is sent as such.
        val currentEvent = sp.getInt("event_id", 0)
        binding.swipeToRefresh.isRefreshing = true
        val sharedValue = sp.getString(GlobalStuffs.PREFTOKEN, "")
        val apiService = ApiInterface.createAuth(this, sharedValue!!)
        // Arguments are the event ID, the ID from the intent and the type.
        val notesCall = apiService.getNotes(currentEvent, exhibitor_Id, user_type)
        notesCall.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    // The spinner is stopped before parsing, so it also stops when parsing throws.
                    binding.swipeToRefresh.isRefreshing = false
                    if (response.isSuccessful && response.body() != null) {
                        val jsonSetSlots = response.body()!!.string()
                        val jsonObject1 = JSONObject(jsonSetSlots)
                        // The note text comes from the "title" key. When it is missing or null,
                        // the field keeps whatever it already shows.
                        if (!jsonObject1.isNull("title")) {
                            val title: String = jsonObject1.getString("title")
                            binding.etNotes.setText(title)
                        }
                    }
                } catch (e: Exception) {
                    // A parse error is shown as a toast with the exception's message.
                    Toast.makeText(
                        applicationContext,
                        e.localizedMessage, Toast.LENGTH_SHORT
                    ).show()
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                t.printStackTrace()
                binding.swipeToRefresh.isRefreshing = false
                // A fresh Global instance handles the error and shows it against this activity.
                Global().errorMessage(t, this@NotesActivity)
            }
        })
    }

    private fun saveNote(s: String, user_type: Int, user_id: Int) {
        val sp = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        // The overlay stays visible until onResponse or onFailure hides it.
        binding.loader.root.visibility = View.VISIBLE
        val currentEvent = sp.getInt("event_id", 0)
        val sharedValue = sp.getString(GlobalStuffs.PREFTOKEN, "")
        val apiService = ApiInterface.createAuth(this, sharedValue!!)
        val notesCall = apiService.saveNotes(currentEvent, s, user_type, user_id)
        notesCall.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    binding.loader.root.visibility = View.GONE
                    // Only a 2xx response with a body closes the screen. If its "message" key is
                    // missing, the catch shows a toast and the screen stays open.
                    if (response.body() != null) {
                        val jsonResponses = response.body()!!.string()
                        val jsonObject = JSONObject(jsonResponses)
                        val msg: String = jsonObject.getString("message")
                        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
                        finish()
                    } else if (response.errorBody() != null) {
                        Global().errorMessage(
                            response.code(),
                            response.errorBody()!!.string(),
                            applicationContext
                        )
                    }
                } catch (e: Exception) {
                    Toast.makeText(
                        applicationContext,
                        e.localizedMessage, Toast.LENGTH_SHORT
                    ).show()
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                t.printStackTrace()
                // After a transport failure the screen stays open, so the text that was typed is
                // kept for another try.
                binding.loader.root.visibility = View.GONE
                Global().errorMessage(t, this@NotesActivity)
            }
        })
    }
}
