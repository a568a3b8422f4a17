// Stand-in for the Firebase Firestore backend (not served): the in-memory store behind the Firestore stand-in,
// one per process. Documents are kept by path ("users/u1/5/u2"); a collection's documents are the paths one
// segment below it. Every write re-runs the followed queries and documents and posts their snapshots (all
// current documents as ADDED on the first call, then ADDED/MODIFIED/REMOVED) to the main thread.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import java.util.Date
import java.util.Random
import java.util.TreeMap

internal object LocalStore {
    private val lock = Any()
    private val docs = TreeMap<String, Map<String, Any?>>()
    private val watches = ArrayList<Watch>()
    private val main by lazy { Handler(Looper.getMainLooper()) }
    private val random = Random()
    private var lastStamp = 0L

    private const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    fun newId(): String = synchronized(random) { (1..20).map { ID_CHARS[random.nextInt(ID_CHARS.length)] }.joinToString("") }

    fun read(path: String): Map<String, Any?>? = synchronized(lock) { docs[path] }

    fun set(path: String, data: Map<String, Any?>) = synchronized(lock) {
        docs[path] = resolve(data, WriteTime())
        refreshAll()
    }

    fun update(path: String, data: Map<String, Any?>): Boolean = synchronized(lock) {
        val old = docs[path] ?: return false
        docs[path] = old + resolve(data, WriteTime())
        refreshAll()
        true
    }

    fun snapshotOf(query: Query): QuerySnapshot = synchronized(lock) {
        val rows = run(query)
        QuerySnapshot(rows.map { QueryDocumentSnapshot(DocumentReference(it.first), it.second) }, emptyList())
    }

    fun watchQuery(query: Query, listener: EventListener<QuerySnapshot>): ListenerRegistration =
        register(QueryWatch(query, listener))

    fun watchDocument(reference: DocumentReference, listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        register(DocumentWatch(reference, listener))

    private fun register(watch: Watch): ListenerRegistration = synchronized(lock) {
        watches.add(watch)
        watch.refresh(initial = true)
        watch
    }

    private fun refreshAll() {
        for (watch in watches) watch.refresh(initial = false)
    }

    /** The documents of the query's collection that pass its filters, in its order, cut to its limit. */
    private fun run(query: Query): List<Pair<String, Map<String, Any?>>> {
        val prefix = query.collectionPath + "/"
        var rows = docs.subMap(prefix, prefix + Char.MAX_VALUE).entries
            .filter { it.key.indexOf('/', prefix.length) < 0 }
            .map { it.key to it.value }
        for ((field, value) in query.filters) {
            rows = rows.filter { it.second.containsKey(field) && same(it.second[field], value) }
        }
        if (query.orders.isNotEmpty()) {
            // A document without an ordered field is left out, as a server-side index would leave it out.
            rows = rows.filter { row -> query.orders.all { row.second.containsKey(it.first) } }
            rows = rows.sortedWith { a, b ->
                var result = 0
                for ((field, direction) in query.orders) {
                    val c = compare(a.second[field], b.second[field])
                    if (c != 0) {
                        result = if (direction == Query.Direction.DESCENDING) -c else c
                        break
                    }
                }
                result
            }
        }
        query.maxCount?.let { rows = if (query.fromEnd) rows.takeLast(it.toInt()) else rows.take(it.toInt()) }
        return rows
    }

    private fun same(a: Any?, b: Any?): Boolean =
        if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b

    private fun rank(v: Any?): Int = when (v) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is Date -> 3
        is String -> 4
        else -> 5
    }

    private fun compare(a: Any?, b: Any?): Int {
        val r = rank(a).compareTo(rank(b))
        if (r != 0) return r
        return when (a) {
            is Boolean -> a.compareTo(b as Boolean)
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is Date -> a.compareTo(b as Date)
            is String -> a.compareTo(b as String)
            else -> 0
        }
    }

    /** One clock reading per write, later than every earlier one, so messages keep their sending order. */
    private class WriteTime {
        val date: Date by lazy {
            val now = System.currentTimeMillis()
            lastStamp = if (now > lastStamp) now else lastStamp + 1
            Date(lastStamp)
        }
    }

    /** A copy of the written data with each FieldValue.serverTimestamp() replaced by the write's time. */
    private fun resolve(data: Map<*, *>, time: WriteTime): Map<String, Any?> {
        val out = LinkedHashMap<String, Any?>()
        for ((key, value) in data) {
            out[key.toString()] = when (value) {
                is FieldValue -> time.date
                is Map<*, *> -> resolve(value, time)
                is List<*> -> ArrayList(value)
                else -> value
            }
        }
        return out
    }

    private abstract class Watch : ListenerRegistration {
        @Volatile
        private var removed = false

        /** Called with the lock held; posts a snapshot when this listener has something new to see. */
        abstract fun refresh(initial: Boolean)

        protected fun deliver(event: () -> Unit) {
            main.post { if (!removed) event() }
        }

        override fun remove() {
            removed = true
            synchronized(lock) { watches.remove(this) }
        }
    }

    private class DocumentWatch(
        val reference: DocumentReference,
        val listener: EventListener<DocumentSnapshot>
    ) : Watch() {
        private var last: Map<String, Any?>? = null

        override fun refresh(initial: Boolean) {
            val now = docs[reference.path]
            if (!initial && now == last) return
            last = now
            val snapshot = DocumentSnapshot(reference, now)
            deliver { listener.onEvent(snapshot, null) }
        }
    }

    private class QueryWatch(val query: Query, val listener: EventListener<QuerySnapshot>) : Watch() {
        private var last: List<Pair<String, Map<String, Any?>>> = emptyList()

        override fun refresh(initial: Boolean) {
            val now = run(query)
            val before = last.toMap()
            val after = now.toMap()
            val changes = ArrayList<DocumentChange>()
            for ((path, data) in last) {
                if (path !in after) changes.add(DocumentChange(DocumentChange.Type.REMOVED, doc(path, data)))
            }
            for ((path, data) in now) {
                val old = before[path]
                when {
                    old == null -> changes.add(DocumentChange(DocumentChange.Type.ADDED, doc(path, data)))
                    old != data -> changes.add(DocumentChange(DocumentChange.Type.MODIFIED, doc(path, data)))
                }
            }
            if (!initial && changes.isEmpty()) return
            last = now
            val snapshot = QuerySnapshot(now.map { doc(it.first, it.second) }, changes)
            deliver { listener.onEvent(snapshot, null) }
        }

        private fun doc(path: String, data: Map<String, Any?>) = QueryDocumentSnapshot(DocumentReference(path), data)
    }
}
