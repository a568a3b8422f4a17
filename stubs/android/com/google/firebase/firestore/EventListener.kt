// Stand-in for Firebase Firestore's EventListener and ListenerRegistration (not served): the callback that
// receives snapshots of the in-memory LocalStore on the main thread, and the handle that stops it.
package com.google.firebase.firestore

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}
