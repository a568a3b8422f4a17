/*
 * Runs the four-digit OTP login screen for one event. It reads the event passed in the intent,
 * styles the screen, asks the server to send an OTP for the key passed in, and wires four
 * single-character fields so focus moves forward on typing and back on delete. On submit, the
 * digits are joined and sent with the FCM token to the verify endpoint. A successful reply is
 * saved to shared preferences and the local database, then the home screen opens as a fresh task.
 * The token arrives asynchronously, either at once below API 33 or after notification permission
 * is granted, so it is null until that task succeeds.
 */
package com.gardera.nevendo

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.gardera.nevendo.databinding.ActivityLoginOtpBinding
import com.gardera.nevendo.model.Delegate
import com.gardera.nevendo.model.EventSwitching
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements View.OnKeyListener so one onKey handler covers the delete key for all four digit
 * fields.
 */
class LoginOTPActivity : AppCompatActivity(), View.OnKeyListener {
    private var model: EventSwitching? = null
    private lateinit var pref: SharedPreferences
    private val glo = Global()
    /**
     * Filled only by the completion listener in generateFCMTOken; verifyOtp sends whatever value
     * is here at submit time, including null.
     */
    private var fcm_token: String? = null
    private lateinit var binding: ActivityLoginOtpBinding
    /**
     * Taken from the "key" intent extra and used both to request the OTP and to verify it.
     */
    private var keyOtp: String? = null

    /**
     * Sent with each OTP request; nothing in this class changes it from 0.
     */
    private var attempt: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // First, update logo and banner background before applying theme colors
        if (binding.llLeft != null) {
            try {
                // 1. Update logo dynamically
                val logoResId = resources.getIdentifier("login_logo", "drawable", packageName)
                if (logoResId != 0) {
                    binding.imgLeft?.setImageResource(logoResId)
                }

                // 2. Update background dynamically
                val bgResId = resources.getIdentifier(
                    "login_banner_bg",
                    "drawable",
                    packageName
                )
                if (bgResId != 0) {
                    binding.llLeft?.setBackgroundResource(bgResId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Apply dynamic theme colors
        val borderColor = ST.getBG("btn")
        if (borderColor != null) {
            val color = ST.parseColor(borderColor)
            binding.eto1.setBoxStrokeColor(color)
            binding.eto2.setBoxStrokeColor(color)
            binding.eto3.setBoxStrokeColor(color)
            binding.eto4.setBoxStrokeColor(color)
        }

        // The safe cast yields null when the extra is missing or of another type, which the null
        // check below turns into a toast and finish.
        model = intent.getSerializableExtra("_model") as? EventSwitching
        pref = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        // Below API 33 posting notifications needs no runtime grant, so the token is fetched here;
        // on 33 and up askNotificationPermission fetches it once permission is held or granted.
        if (Build.VERSION.SDK_INT < 33) {
            generateFCMTOken()
        }
        askNotificationPermission()
        // The pattern gives a two-digit day, an English short month name, a comma and a four-digit
        // year for each end of the event range.
        val simpleDateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH)
        val format = simpleDateFormat.format(glo.str2EventDate(model?.event_start_date))
        val simpleDateFormat2 = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH)
        val format2 = simpleDateFormat2.format(glo.str2EventDate(model?.event_end_date))
        if (model == null) {
            Toast.makeText(applicationContext, "Event Not Found", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // The OTP label is replaced only when the event's mobilesettings map exists and holds a
        // "login_otp_label" entry.
        if (model!!.mobilesettings != null && model!!.mobilesettings!!["login_otp_label"] != null) binding.tvOtpLabel.text =
            model!!.mobilesettings!!["login_otp_label"]

        binding.tvName.text = "Welcome to " + model!!.event_name
        binding.tvDate.text = "$format - $format2"

        // Apply dynamic theme colors to date text
        val textPrimary = ST.getBG("text_primary")
        if (textPrimary != null) {
            binding.tvDate.setTextColor(ST.parseColor(textPrimary))
        }

        if (model!!.event_logo != null && model!!.event_logo!!.isNotEmpty()) {
            binding.loginPageEventLogo.visibility = View.VISIBLE
            Glide.with(this).load(model!!.event_logo).into(binding.loginPageEventLogo)
        }
        // keyOtp has to be set before sendOtp runs, because sendOtp reads it with a non-null
        // assertion.
        keyOtp = intent.getStringExtra("key")
        sendOtp()
        // All four fields share this activity's onKey, which handles backspace on empty fields.
        binding.et1.setOnKeyListener(this)
        binding.et2.setOnKeyListener(this)
        binding.et3.setOnKeyListener(this)
        binding.et4.setOnKeyListener(this)

        // Setup the text watchers
        binding.et1.addTextChangedListener(GenericTextWatcher2(binding.et1, binding.et2))
        binding.et2.addTextChangedListener(GenericTextWatcher2(binding.et2, binding.et3))
        binding.et3.addTextChangedListener(GenericTextWatcher2(binding.et3, binding.et4))
        binding.et4.addTextChangedListener(GenericTextWatcher2(binding.et4, null))

        binding.btnLogin.setOnClickListener { 
            // The check is on the total length, so it rejects any entry with fewer than four
            // characters across the fields rather than checking each field.
            val otp = binding.et1.text.toString() + "" + binding.et2.text + "" + binding.et3.text + "" + binding.et4.text
            if (otp.length < 4) {
                Toast.makeText(applicationContext, "Please enter OTP", Toast.LENGTH_SHORT).show()
            } else {
                verifyOtp(otp, model!!.event_id)
            }
        }
    }

    private fun generateFCMTOken() {
        // The listener runs later on completion; a failed fetch only logs a warning and leaves
        // fcm_token unchanged.
        Firebase.messaging.token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(
                    "token failed",
                    "Fetching FCM registration token failed",
                    task.exception
                )
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            fcm_token = task.result
        }
        // Create the notification channel
        if (Build.VERSION.SDK_INT >= 26) {
            val channelId = resources.getString(R.string.default_notification_channel_id)
            val channelTitle = resources.getString(R.string.default_notification_channel_name)
            val channel = NotificationChannel(
                channelId,
                channelTitle,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            channel.enableVibration(true)
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            val notificationManager = getSystemService(
                NotificationManager::class.java
            )
            notificationManager?.createNotificationChannel(channel)
        }
    }

    private fun sendOtp() {
        val api = ApiInterface.create(this)
        // When no event is loaded, 0 is sent as the event id.
        api.sendOtp(keyOtp!!, attempt, model?.event_id ?: 0).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    // A successful send shows nothing; only a failed response's JSON "message" is
                    // shown to the user.
                    if (response.isSuccessful) {
                    } else {
                        if (response.errorBody() != null) {
                            val s = response.errorBody()!!.string()
                            // If the error body is not JSON or lacks "message", the exception is
                            // caught below and its own message is shown.
                            val obj = JSONObject(s)
                            Toast.makeText(
                                applicationContext,
                                obj.getString("message"),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } catch (e: Exception) {
                    // Reached for parse errors in the error body; the fallback text is used only
                    // when the exception has no message.
                    e.printStackTrace()
                    Toast.makeText(
                        applicationContext,
                        e.localizedMessage ?: "Unable to send OTP",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                Toast.makeText(
                    applicationContext,
                    t.localizedMessage ?: "Unable to send OTP",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })


    }

    private fun verifyOtp(otp: String, eventId: Int) {
        // The loader is shown for the whole request and hidden first in both onResponse and
        // onFailure.
        binding.loader.root.visibility = View.VISIBLE
        val api = ApiInterface.create(this)
        api.verifyOtp(keyOtp ?: "", otp, fcm_token, eventId)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    binding.loader.root.visibility = View.GONE
                    try {
                        // Retrofit gives a body only for successful responses and an error body
                        // otherwise, so normally just one of the two branches below runs.
                        if (response.body() != null) {
                            val s = response.body()!!.string()
                            val jsonObject = JSONObject(s)
                            // The reply must hold "data" with "info", "type" and "token"; any
                            // missing key throws and ends in the catch toast, so no session is
                            // saved.
                            val data = jsonObject.getJSONObject("data")
                            val delegateJson = data.getJSONObject("info")
                            val delegate = Gson().fromJson(delegateJson.toString(), Delegate::class.java)

                            val editor = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE).edit()
                            editor.putInt("user_type", data.getInt("type"))
                            editor.putString("token", data.getString("token"))
                            editor.putString("user_name", delegate.delegate_badge_name)
                            editor.putInt("user_id", delegate.delegate_id)
                            editor.putString("email", delegate.delegate_email)
                            editor.putString("user_photo", delegate.delegate_photo)
                            editor.putInt("event_id", model?.event_id ?: 0)
                            editor.putString("start_date", model?.event_start_date)
                            editor.putString("end_date", model?.event_end_date)
                            // The category list is stored as one comma-joined string, for example
                            // ["a","b"] becomes "a,b"; a null list stores null.
                            editor.putString("category_settings", delegate.category_settings?.joinToString (","))
                            editor.apply()

                            val db = DBHelper(this@LoginOTPActivity)
                            // The full "data" object and the event's dates are also kept in the
                            // local database under the event id, alongside the preference copies
                            // above.
                            db.addData(eventId, "user_details", data.toString())
                            db.addData(eventId, "start_date", model?.event_start_date ?: "")
                            db.addData(eventId, "end_date", model?.event_end_date ?: "")

                            val intent = Intent(this@LoginOTPActivity, HomeScreenActivity::class.java)
                            // Clearing the task removes this screen and those before it, so back
                            // does not return to login.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                        }
                        if (response.errorBody() != null) {
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            Log.e("error", jsonObject.getString("message"))
                            Toast.makeText(
                                applicationContext,
                                jsonObject.getString("message"),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("error", e.localizedMessage.toString())
                        Toast.makeText(
                            applicationContext,
                            e.localizedMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // Network or conversion failures only hide the loader and show the throwable's
                // message; nothing is stored.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    binding.loader.root.visibility = View.GONE
                    Log.e("error", t.localizedMessage.toString())
                    Toast.makeText(applicationContext, t.localizedMessage, Toast.LENGTH_SHORT)
                        .show()
                }
            })
    }

    private fun askNotificationPermission() {
        // This is only necessary for API 33+ (Android 13) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // When permission is already held, the token is fetched at once; otherwise the
            // launcher's result decides.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // FCM SDK (and your app) can post notifications.
                generateFCMTOken();
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * registerForActivityResult must run before the activity is started; a property initializer
     * satisfies this because it runs at construction.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            generateFCMTOken();
        }
    }

    /**
     * Backspace on an empty field clears the previous field and moves focus to it. Backspace on a
     * field with text returns false so the default deletion runs. On et1 it always clears the
     * field.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // The key-up half of each press is consumed, so one press acts only once.
            if (event.action != KeyEvent.ACTION_DOWN) {
                return true
            }
            when (v.id) {
                R.id.et4 -> if (binding.et4.text?.isEmpty() == true) {
                    binding.et3.setText("")
                    binding.et3.requestFocus()
                    return true
                } else {
                    return false
                }
                R.id.et3 -> if (binding.et3.text?.isEmpty() == true) {
                    binding.et2.setText("")
                    binding.et2.requestFocus()
                    return true
                } else {
                    return false
                }
                R.id.et2 -> if (binding.et2.text?.isEmpty() == true) {
                    binding.et1.setText("")
                    binding.et1.requestFocus()
                    return true
                } else {
                    return false
                }
                R.id.et1 -> {
                    binding.et1.setText("")
                    return true
                }
            }
            // Backspace from any other view is consumed without action; other keys return false
            // and are handled normally.
            return true
        }
        return false
    }

    /**
     * Holds the field it watches and the one to focus next; a null next view means no move.
     */
    private class GenericTextWatcher2(private val view: View, private val nextView: View?) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            // Move focus to next view when a character is entered
            if (editable.toString().length == 1) {
                nextView?.requestFocus()
            }
        }
    }
}
