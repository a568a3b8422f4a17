// Stand-in for Firebase Firestore's FieldValue (not served): a placeholder that the in-memory LocalStore
// replaces, when it stores the write, with the store's own clock time (a java.util.Date).
package com.google.firebase.firestore

class FieldValue private constructor() {
    companion object {
        @JvmStatic
        fun serverTimestamp(): FieldValue = FieldValue()
    }
}
