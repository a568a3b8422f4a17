// Stand-in for Firebase Firestore (not served): an in-memory document store on this machine, shared by the
// whole process. Paths, queries and snapshot listeners behave as the app's chat code expects of the real one.
// The server's documents, the chat profiles users/{uuid}, are written through getInstance() by the backend
// stand-in (stubs/backend, ChatProfiles) when it hands out a chat identity, as the real server writes them.
package com.google.firebase.firestore

class FirebaseFirestore private constructor() {

    fun collection(collectionPath: String): CollectionReference = CollectionReference(collectionPath.trim('/'))

    companion object {
        private val shared by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared
    }
}
