/*
 * Shows three privacy switches for the current event and sends each change to the server. onCreate
 * builds the screen with the switches disabled. getStatus then loads the profile and sets each
 * switch from its saved value, where 20 means on. Only after that does setSwitch show the rows the
 * stored category settings allow, enable the switches and attach their listeners. Each later
 * toggle goes through setButtonToggle, which posts a single key with 20 or 10 and shows the
 * server's reply message.
 */
package com.gardera.nevendo

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.gardera.nevendo.api.APICall
import com.gardera.nevendo.databinding.ActivitySettingsBinding
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class Settings : AppCompatActivity() {
    var pref: SharedPreferences? = null
    var progressDialog: ProgressDialog? = null
    private lateinit var binding: ActivitySettingsBinding
    var globalStuffs: GlobalStuffs? = null

    private val glo = Global()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The background colour is applied only when ST.getBG returns a value for "bodyBG";
        // otherwise the layout's own background stays.
        val bg = ST.getBG("bodyBG")
        if (bg != null) {
            binding.root.setBackgroundColor(ST.parseColor(bg))
        }
        // The title falls back to "Settings" when the launching intent carries no "_title" extra.
        binding.toolbar1.tvToolbarTitle.text = intent.getStringExtra("_title") ?: "Settings"
        binding.toolbar1.ivleftIcon.setOnClickListener {
            onBackPressed()
        }
        binding.toolbar1.imageView7.setOnClickListener {
            startActivity(Intent(this, UserBadge::class.java))
        }
        globalStuffs = GlobalStuffs()

        // With no network connected, ErrorActivity is started, but this screen still finishes its
        // setup and still requests the profile.
        if (globalStuffs!!.isNetworkConnected(this)) {
            globalStuffs!!.isInternetAvailable
        } else {
            startActivity(Intent(this@Settings, ErrorActivity::class.java))
        }
        progressDialog = ProgressDialog(this)
        progressDialog!!.setMessage("Loading.....")
        progressDialog!!.setCancelable(false)
        // The switches stay disabled until the profile has loaded. If the request reports failure,
        // setSwitch never runs, so they stay disabled and have no listeners.
        binding.switch1appo.isEnabled=false
        binding.switch2chat.isEnabled=false
        binding.switch3contact.isEnabled=false
        pref = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        getStatus()
    }

   private fun getStatus() {
       // event_id falls back to 0 when none has been saved, and that 0 is passed on unchanged.
       val eventID = pref!!.getInt("event_id", 0)
       APICall().getMyProfile(this, eventID){status,message->
           binding.loader.root.visibility = View.GONE
           if(status){
               // Checked states are set here, before setSwitch attaches listeners, so filling in
               // the saved values does not post them back to the server. Any value other than 20,
               // such as 10, leaves a switch off.
               message?.let { that->
                   binding.switch1appo.isChecked = that.delegate_b2b == 20
                   binding.switch2chat.isChecked = that.delegate_chat_allow == 20
                   binding.switch3contact.isChecked = that.delegate_showinfo == 20

               }
              setSwitch()
           }

        }
   }

    private fun setSwitch() {
        // With "allow_b2b,allow_chat" stored, both rows show. The empty default splits into one
        // empty entry, so both rows are hidden. Entries are matched whole and not trimmed, so "
        // allow_chat" with a leading space does not match.
        val s = pref?.getString("category_settings", "")
        val categorySettings = s?.split(",")
        // The contact row is always shown. Each feature row is shown or hidden together with the
        // divider view that follows it.
        binding.llcontact.visibility = View.VISIBLE
        if (categorySettings != null) {
            if (categorySettings.contains("allow_b2b")) {
                binding.llappo.visibility = View.VISIBLE
                binding.viewAfterAppo.visibility = View.VISIBLE
            } else {
                binding.llappo.visibility = View.GONE
                binding.viewAfterAppo.visibility = View.GONE
            }
            if (categorySettings.contains("allow_chat")) {
                binding.llchat.visibility = View.VISIBLE
                binding.viewAfterChat.visibility = View.VISIBLE
            } else {
                binding.llchat.visibility = View.GONE
                binding.viewAfterChat.visibility = View.GONE
            }
        }

        binding.switch1appo.isEnabled = true
        binding.switch2chat.isEnabled = true
        binding.switch3contact.isEnabled = true

        // Each listener maps checked to 20 and unchecked to 10, so turning chat off posts
        // {"delegate_chat_allow": 10}. The switch keeps its new position whether or not the
        // request succeeds.
        binding.switch1appo.setOnCheckedChangeListener { buttonView, isChecked ->
            setButtonToggle("delegate_b2b", if (isChecked) 20 else 10)
        }

        binding.switch2chat.setOnCheckedChangeListener { buttonView, isChecked ->
            setButtonToggle("delegate_chat_allow", if (isChecked) 20 else 10)
        }
        binding.switch3contact.setOnCheckedChangeListener { buttonView, isChecked ->
            setButtonToggle("delegate_showinfo", if (isChecked) 20 else 10)
        }


    }

    private fun setButtonToggle(toogleName: String, status: Int) {
        val prefs: SharedPreferences =
            getSharedPreferences(GlobalStuffs.PREFNAME,
                MODE_PRIVATE
            )
        binding.loader.root.visibility = View.VISIBLE
        val eventID = prefs.getInt("event_id",0)
        // The auth token falls back to an empty string when none has been saved.
        val retrofit = ApiInterface.createAuth(this,prefs.getString(GlobalStuffs.PREFTOKEN, "")!!)
        val params = HashMap<String, Int>()
        params[toogleName] = status
        // The loader shown above is hidden on every callback path: success, error body and network
        // failure.
        retrofit.setSettings(eventID, params).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                try {
                    binding.loader.root.visibility = View.GONE
                    if (response.body() != null) {
                        // The body can be read only once. A reply without a "message" key throws a
                        // JSONException, which the catch below shows as a toast.
                        val value = response.body()!!.string()
                        val responseObject = JSONObject(value)

                        val msg: String = responseObject.getString("message")
                        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()

                    } else if (response.errorBody() != null) {

                      // A non-success reply's HTTP code and error text are passed to
                      // Global().errorMessage for display.
                      Global().errorMessage(response.code(),response.errorBody()!!.string(),applicationContext)
                    }
                } catch (e: Exception) {
                    Toast.makeText(
                        applicationContext,
                        e.localizedMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                t.printStackTrace()
                binding.loader.root.visibility = View.GONE
                Global().errorMessage(t,this@Settings)
            }
        })
    }
}
