// Stand-in for Firebase Firestore's DocumentChange (not served): how one document of a followed query changed
// in the in-memory LocalStore since the previous snapshot.
package com.google.firebase.firestore

class DocumentChange internal constructor(val type: Type, val document: QueryDocumentSnapshot) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}
