// Stand-in for firebase-messaging-ktx (not served): `Firebase.messaging` gives a LocalFirebaseMessaging, whose
// registration token is made on this machine (the served FirebaseMessaging would ask Google's servers for it).
package com.google.firebase.messaging.ktx

import android.app.ActivityThread
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase
import java.util.UUID

val Firebase.messaging: LocalFirebaseMessaging
    get() = LocalFirebaseMessaging.instance

/**
 * The messaging entry point as the app uses it: only the registration token. The token is a random id made
 * once per install and kept in the app's preferences (or, without an application, for this process).
 */
class LocalFirebaseMessaging private constructor() {

    private val localToken: String by lazy {
        val app = try {
            ActivityThread.currentApplication()
        } catch (e: RuntimeException) {
            null
        }
        if (app == null) {
            UUID.randomUUID().toString()
        } else {
            val prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also {
                prefs.edit().putString(KEY, it).apply()
            }
        }
    }

    /** A completed task, so its listeners run on the main thread as the real one's do. */
    val token: Task<String>
        get() = Tasks.forResult(localToken)

    companion object {
        private const val PREFS = "local_firebase_messaging"
        private const val KEY = "token"
        internal val instance by lazy { LocalFirebaseMessaging() }
    }
}
