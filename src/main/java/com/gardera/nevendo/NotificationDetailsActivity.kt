/*
 * Shows one notification's title, content and creation time. The screen is filled first from a
 * Notification passed in the launching intent, then, when a nonzero "id" extra is given, refreshed
 * from the server. onCreate reads the guest flag, wires the toolbar and back handling, then hands
 * data to setData either directly or through getData's asynchronous callback. setData is the only
 * method that writes the text views, so both paths render the same way and a later server response
 * overwrites the intent copy.
 */
package com.gardera.nevendo

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.gardera.nevendo.databinding.ActivityNotificationDataBinding
import com.gardera.nevendo.model.Notification
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationDetailsActivity : AppCompatActivity() {
    var globalStuffs: GlobalStuffs? = null
    var pref: SharedPreferences? = null
    private var guest: Boolean? = null
    var status: String? = null
    var id: Int? = null
    private lateinit var binding: ActivityNotificationDataBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationDataBinding.inflate(layoutInflater)
        setContentView(binding.root)

        globalStuffs = GlobalStuffs()
        pref = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, 0)
        // Defaults to false when the preference was never stored; it is read once here, so the
        // badge button uses the value from creation time.
        guest = pref?.getBoolean(GlobalStuffs.Prefguest, false)


        binding.toolbar1.tvToolbarTitle.text="Notification Details"
        // Routes through the dispatcher so the toolbar arrow runs the same callback as the system
        // back gesture.
        binding.toolbar1.ivleftIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When nothing sits beneath this screen in the task, back opens HomeScreenActivity
                // instead of leaving the app; otherwise it only finishes.
                if (isTaskRoot) {
                    finish()
                    val intent = Intent(this@NotificationDetailsActivity, HomeScreenActivity::class.java)
                    startActivity(intent)
                } else finish()
            }
        })
        binding.toolbar1.imageView7.setOnClickListener {
            // Guest users get GuestAlert instead of the badge screen.
            if (!guest!!) {
                startActivity(Intent(this, UserBadge::class.java))
            } else globalStuffs?.GuestAlert(this)
        }


        // A missing extra yields 0.
        id = intent.getIntExtra("id", 0)
        status = intent.getStringExtra("status")
        val model = intent.getSerializableExtra("model") as? Notification
        if (model != null) {
            setData(model)
        }

        // getIntExtra never returns null, so this reduces to id != 0; with id 0 only the intent's
        // model, if any, is shown.
        if (id==null || id!=0) {
            id?.let { getData(it) }
        }
    }

    private fun getData(id: Int) {
        val pref = getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        // The request is still sent when event_id falls back to 0 and the token to an empty
        // string.
        val event_id = pref.getInt("event_id", 0)
        val token = pref.getString(GlobalStuffs.PREFTOKEN, "")

        val apiInterface1 = ApiInterface.createAuth(this, token!!)
        val call = apiInterface1.getNotification(event_id,id)
        call.enqueue(object : Callback<Notification?> {
            override fun onResponse(
                call: Call<Notification?>,
                response: Response<Notification?>
            ) {
                try {
                    val resource = response.body()
                    // A null body sends control to the error-body branch; when both are null,
                    // nothing is shown and the intent data stays.
                    if (resource != null) {
                        setData(resource)
                    } else {
                        val errorBody = response.errorBody()
                        if (errorBody != null) {
                            Global().errorMessage(response.code(), errorBody.string(),
                                applicationContext
                            )
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Exceptions from setData or from reading the error body end up here as a
                    // toast.
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                        .show()
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<Notification?>, t: Throwable) {
                t.printStackTrace()
                // Network failures and unparsable responses are reported through
                // Global().errorMessage.
                Global().errorMessage(t, this@NotificationDetailsActivity)
            }
        })
    }


    /**
     * Each field sets its visibility both ways. For example, content hidden because the intent
     * model had none is shown again when the server copy has it.
     */
    private fun setData(noti: Notification) {
        if (noti.notification_title != null) {
            binding.notititle.setText(noti.notification_title)
            binding.notititle.setVisibility(View.VISIBLE)
        } else binding.notititle.setVisibility(View.GONE)

        if (noti.notification_content != null) {
            binding.noticontent.setText(noti.notification_content)
            binding.noticontent.setVisibility(View.VISIBLE)
        } else binding.noticontent.setVisibility(View.GONE)

        val createdAt = noti.created_at
        if (createdAt!=null){
            val formatteddate = GlobalStuffs.getDayDateAndTime(createdAt)
            binding.notitime.setText(formatteddate)
            binding.notitime.setVisibility(View.VISIBLE)
        } else binding.notitime.setVisibility(View.GONE)

        // notidate is always hidden; the formatted day, date and time all go into notitime.
        binding.notidate.setVisibility(View.GONE)
    }
}
