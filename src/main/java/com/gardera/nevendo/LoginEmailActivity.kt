/*
 * Shows the login screen for an event passed in as the "_model" extra and sends the entered ID to
 * the login endpoint to get an OTP key. onCreate inflates the binding, applies optional branding
 * drawables and colours, fills in the event name, dates and logo from the model, and wires the
 * guest, proceed and register buttons. If the extra is missing, the activity shows a toast and
 * finishes before any model field is read. Proceed checks for non-empty input and then calls
 * validate(), which opens LoginOTPActivity with the returned key or shows the server's error
 * message as a toast.
 */
package com.gardera.nevendo

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.gardera.nevendo.databinding.ActivityLoginEmailBinding
import com.gardera.nevendo.model.EventSwitching
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class LoginEmailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginEmailBinding
    private var model: EventSwitching? = null
    private var hint: String? = null
    private val glo = Global()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back press only finishes this activity, so the previous screen in the task is shown
        // again.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // llLeft is nullable, so the banner views exist only in some layout variants;
        // getIdentifier returns 0 for a missing drawable, so each image is applied only when it is
        // packaged, and any exception here is swallowed.
        if (binding.llLeft != null) {
            try {
                val context = this
                val logoResId = context.resources.getIdentifier("login_logo", "drawable", context.packageName)
                if (logoResId != 0) {
                    binding.imgLeft?.setImageResource(logoResId)
                }
                val bgResId = context.resources.getIdentifier("login_banner_bg", "drawable", context.packageName)
                if (bgResId != 0) {
                    binding.llLeft?.setBackgroundResource(bgResId)
                }
            } catch (e: Exception) { }
        }


        // When a "btn" colour string is returned, it tints the email field's hint and box stroke.
        ST.getBG("btn")?.let { colorString ->
            val colorStateList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(
                    ST.parseColor(colorString),
                    R.color.black
                )
            )

            binding.etEmailId.defaultHintTextColor = colorStateList
            binding.etEmailId.boxStrokeColor = ST.parseColor(colorString)
        }
        // Guest entry stores user_type 0, token "guest", the guest flag and category ids "0", then
        // clears the whole back stack (NEW_TASK | CLEAR_TASK) so that HomeScreenActivity becomes
        // the only screen.
        binding.btGuest.setOnClickListener{
            var pref = this.getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE).edit()
            pref.putInt("user_type",0)
            pref.putString("token","guest")
            pref.putBoolean(GlobalStuffs.Prefguest, true)
            pref.putString("delegate_category_ids","0")
            pref.apply()
            val intent = Intent(this,HomeScreenActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
        // The safe cast yields null when the extra is absent or has another type, which leads to
        // the finish below.
        model = intent.getSerializableExtra("_model") as? EventSwitching
        if(model != null){
            // The guest button is shown only when guest_enable equals 10; any other value,
            // including null, hides it.
            if(model!!.guest_enable != 10)
                binding.btGuest.visibility = View.GONE
            else
                binding.btGuest.visibility = View.VISIBLE
            if (model!!.guest_button_text != null){
                binding.btGuest.text = model!!.guest_button_text
            }
            // When login_placeholder is present, it replaces both hint texts and is kept in hint
            // for the empty-input toast.
            val lable = model!!.mobilesettings?.get("login_placeholder")
            if (lable != null) {
                hint = lable
                binding.tvHint.text = lable
                binding.etEmailId.hint = lable
            }
        }
        // Returning here keeps the later !! dereferences from running on a null model.
        if(model == null){
            Toast.makeText(applicationContext, "Event Not Found", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // Both dates use the "dd MMM, yyyy" pattern with English month names and are joined as
        // "start - end".
        val dateFormatter  = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH)
        val start_date = dateFormatter.format(glo.str2EventDate(model!!.event_start_date))
        val formatter2: DateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH)
        val end_date = formatter2.format(glo.str2EventDate(model!!.event_end_date))
        binding.tvName.text = "Welcome to " + model!!.event_name
        binding.tvDate.text = "$start_date - $end_date"
        ST.getBG("text_primary")?.let { color ->
            binding.tvDate.setTextColor(ST.parseColor(color))
        }

        // Glide loads the logo only for a non-empty URL; otherwise the view keeps the visibility
        // set by the layout.
        model!!.event_logo?.let { logoUrl ->
            if (logoUrl.isNotEmpty()) {
                binding.loginPageEventLogo.visibility = View.VISIBLE  // Ensure it's visible
                Glide.with(this)
                    .load(logoUrl)
                    .into(binding.loginPageEventLogo)
            }
        }
        binding.btProceed.setOnClickListener {
            // Blank or whitespace-only input shows a toast naming the placeholder label, or "Email
            // ID/Delegate ID" when there is none, and no request is sent.
            if(binding.etEmailId2.text?.trim()!!.isEmpty()){
                Toast.makeText(applicationContext,"Please Enter "+(hint?:"Email ID/Delegate ID"), Toast.LENGTH_SHORT).show()
                binding.etEmailId.requestFocus()
                return@setOnClickListener
            }
            validate()
        }
        // The register button appears only when registration_enable is exactly 10, and its text
        // falls back to "Register".
        binding.register.visibility = if(model != null && model!!.registration_enable != null && model!!.registration_enable == 10) View.VISIBLE else View.GONE
        if(model != null && model!!.registration_enable != null && model!!.registration_enable == 10){
            binding.register.text = model!!.registration_button_text ?: "Register"
        }
        binding.register.setOnClickListener {
            // Opens WebViewActivity on the event's spot-registration page, built from the base URL
            // and event_unique, and passes the model along.
            val it = Intent(this,WebViewActivity::class.java)
            it.putExtra("_title",getString(R.string.register))
            it.putExtra("_url",GS.BASE_URL + model?.event_unique + "/spotregistration?source=mobile_app")
            it.putExtra("_type","registration")
            it.putExtra("_model", model)
            startActivity(it)
        }
    }

    /**
     * Requires model and its event_id to be non-null, which onCreate ensures before the proceed
     * listener can run; the loader is shown until either callback hides it.
     */
    private fun validate() {
        binding.loader.root.visibility = View.VISIBLE
        ApiInterface.create(this).tryLogin(binding.etEmailId2.text.toString(), model!!.event_id!!)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    r: Response<ResponseBody?>
                ) {
                    binding.loader.root.visibility = View.GONE
                    try {
                        // A successful body must contain data.key; if it is missing, a
                        // JSONException is thrown, which the catch below turns into a toast.
                        if (r.body() != null) {
                            val js = JSONObject(r.body()!!.string())
                            val key = js.getJSONObject("data").getString("key")
                            Toast.makeText(
                                applicationContext,
                                "OTP generated successfully",
                                Toast.LENGTH_SHORT
                            ).show()
                            val it = Intent(this@LoginEmailActivity, LoginOTPActivity::class.java)
                            it.putExtra("_model", model)
                            it.putExtra("key", key)
                            startActivity(it)
                        }
                        // Retrofit fills errorBody only for non-2xx responses; their "message"
                        // field is shown to the user.
                        if (r.errorBody() != null) {
                            val jsonObject1 = JSONObject(r.errorBody()!!.string())
                            Log.e("error1", jsonObject1.toString())
                            Toast.makeText(
                                applicationContext,
                                jsonObject1.getString("message"),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        Toast.makeText(
                            applicationContext,
                            ex.localizedMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                        Log.e("error", ex.message.toString())
                    }
                }

                // Called for network or conversion failures, where no response exists; it hides
                // the loader and shows the throwable's message.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    t.printStackTrace()
                    binding.loader.root.visibility = View.GONE
                    Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()
                }
            })
    }
}
