// Stand-in for Firebase Firestore's QuerySnapshot (not served): the documents a query matched in the in-memory
// LocalStore, and the changes since the listener's previous snapshot.
package com.google.firebase.firestore

class QuerySnapshot internal constructor(
    private val results: List<QueryDocumentSnapshot>,
    val documentChanges: List<DocumentChange>
) : Iterable<QueryDocumentSnapshot> {

    val documents: List<DocumentSnapshot>
        get() = results

    override fun iterator(): Iterator<QueryDocumentSnapshot> = results.iterator()
}
