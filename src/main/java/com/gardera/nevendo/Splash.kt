/*
 * A startup screen that prepares local data, then routes the user after a fixed two-second wait.
 * onCreate stores the "page" and "id" extras and a rooted-device flag, initialises Firebase,
 * copies two databases, and loads the event's text colour into ST through setSTData before
 * starting the timer thread. nextActivity runs on that background thread. On a rooted device it
 * closes the app. Otherwise a saved token leads to the home screen or to the page the extras name,
 * and a missing token leads to EventSwitchingActivity.
 */
package com.gardera.nevendo

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.gardera.nevendo.databinding.ActivitySplashScreenBinding
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

class Splash : AppCompatActivity() {
    var id: String? = null
    var page: String? = null
    var mAuth: FirebaseAuth? = null
    private lateinit var prefs: SharedPreferences
    var isRooted:Boolean =false
    private lateinit var binding: ActivitySplashScreenBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        mAuth = FirebaseAuth.getInstance()
        prefs = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        page = intent.getStringExtra("page")
        id = intent.getStringExtra("id")
        // If the root check throws, isRooted stays false and startup goes on.
        try{
            val rootUtil = RootUtil()
             isRooted = rootUtil.isDeviceRooted()
        }catch (e:Exception){
            e.printStackTrace()
        }



        FirebaseApp.initializeApp(this)
        try {
            // Any exception from enabling persistence is only logged, and startup continues
            // without it.
            FirebaseDatabase.getInstance().setPersistenceEnabled(true)
        }catch (e:Exception){
            e.printStackTrace()
        }

        // A failure to copy the main database only logs and shows a toast, so startup carries on.
        if (!GlobalS.copyDatabase(this, GlobalStuffs.DBNAME)) {
            Log.e("Copy data", " error")
            GSC.toast(applicationContext,"Failed to copy Database")
        }

        // A failure to copy the offline database returns early, so the timer thread never starts
        // and the screen stays open.
        if (!GlobalS.copyDatabase(this, GlobalStuffs.DBNAME_OFFLINE)) {
            Log.e("Copy data", " error ${GlobalStuffs.DBNAME_OFFLINE}")
            GSC.toast(applicationContext,"Failed to copy Database")
            return
        }
        setSTData(false)
        // Because nextActivity is called in finally, navigation still happens if the sleep is
        // interrupted.
        object : Thread() {
            override fun run() {
                try {
                    sleep((2 * 1000).toLong())
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } finally {
                    nextActivity()
                }
            }
        }.start()

        // The token result is not stored here; only a failed fetch is logged.
        Firebase.messaging.token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("TAG", "Fetching FCM registration token failed", task.exception)
            }
        }
    }

    private fun setSTData(isUpdate: Boolean) {
        val eventID = prefs.getInt("event_id", 0)
        val helper = DBHelper(this)
        // migrate runs on every start, even when no event is saved.
        helper.migrate()
        // An event_id of 0 means no event is selected, so no theme is loaded.
        if (eventID != 0) {
            val details = helper.getEventDetails(eventID)
            if (details != null) {
                ST.AppTheme = helper.getEventAppTheme(eventID)
                try {
                    if (ST.AppTheme != null) {
                        // ST.AppThemeText changes only when app_theme_data has a non-null,
                        // non-empty text_primary. A missing app_theme_data object throws, and the
                        // catch below swallows it.
                        if (!ST.AppTheme!!.getJSONObject("app_theme_data")
                                .isNull("text_primary")
                        ) {
                            val colorText = ST.AppTheme!!.getJSONObject("app_theme_data")
                                .getString("text_primary")
                            if (!colorText.contentEquals("")) {
                                ST.AppThemeText = ST.parseColor(colorText)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun nextActivity() {
        // Checking the app is on rooted device
        try {

            // This method runs on the timer thread, so the exit call is posted to the UI thread.
            // The return below stops the navigation on that thread.
            runOnUiThread {
              if(isRooted){
                  GlobalStuffs().exitApp(this)
              }
            }
            if(isRooted)
             return
        }
        catch (e:Exception){
            e.printStackTrace()
        }

        Log.d("token", "token present: " + !prefs.getString(GlobalStuffs.PrefToken, "").isNullOrEmpty())
        // Any non-empty saved token counts as signed in. The default destination is
        // HomeScreenActivity, used for an unknown or missing page.
        if (!prefs.getString(
                GlobalStuffs.PrefToken,
                ""
            ).contentEquals("")
        ) {
            var intent = Intent(this, HomeScreenActivity::class.java)
            when (page) {
                "notifications" -> {
                    // For "notifications" and "b2b", id must be numeric, because toInt throws on
                    // anything else. Without an id, the list or summary screen opens instead.
                    if (id != null) intent = Intent(
                        applicationContext,
                        NotificationDetailsActivity::class.java
                    ).putExtra(
                        "id",
                        id!!.toInt()
                    )
                    else intent = Intent(
                        applicationContext,
                        NotificationListActivity::class.java
                    )
                }
                "b2b" -> {
                    if (id != null) intent = Intent(
                        applicationContext,
                        B2BAcceptActivity::class.java
                    ).putExtra("id", id!!.toInt())
                    else intent = Intent(
                        applicationContext,
                        B2bSummaryActivity::class.java
                    )
                }
                "chat" -> {
                    // Unlike the other pages, chat passes id on as a String.
                    intent = Intent(applicationContext, ConversationsActivity::class.java)
                    if (id != null) intent.putExtra("id", id!!).also { intent = it }
                }
            }
            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return to
            // this splash screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            val intent = Intent(this, EventSwitchingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
        }
    }

}
