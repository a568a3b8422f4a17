// Stand-in for Firebase Firestore's Query (not served): a filtered, ordered and limited view of one collection
// of the in-memory LocalStore, read once (get) or followed (addSnapshotListener).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    internal val collectionPath: String,
    internal val filters: List<Pair<String, Any?>> = emptyList(),
    internal val orders: List<Pair<String, Direction>> = emptyList(),
    internal val maxCount: Long? = null,
    internal val fromEnd: Boolean = false
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun whereEqualTo(field: String, value: Any?): Query =
        Query(collectionPath, filters + (field to value), orders, maxCount, fromEnd)

    fun orderBy(field: String, direction: Direction): Query =
        Query(collectionPath, filters, orders + (field to direction), maxCount, fromEnd)

    fun limit(limit: Long): Query = Query(collectionPath, filters, orders, limit)

    fun limitToLast(limit: Long): Query = Query(collectionPath, filters, orders, limit, true)

    fun get(): Task<QuerySnapshot> = Tasks.forResult(LocalStore.snapshotOf(this))

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        LocalStore.watchQuery(this, listener)
}
