// Stand-in for Firebase Realtime Database (not served): the app only switches on disk persistence, so this
// in-memory stand-in holds just that setting (nothing else of the database is used).
package com.google.firebase.database

class FirebaseDatabase private constructor() {
    @Volatile
    private var persistence = false

    fun setPersistenceEnabled(isEnabled: Boolean) {
        persistence = isEnabled
    }

    companion object {
        private val shared by lazy { FirebaseDatabase() }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = shared
    }
}
