// Stand-in for Firebase Firestore's DocumentReference (not served): one document path in the in-memory
// LocalStore, with writes (set, update), a read (get) and a snapshot listener.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(val path: String) {

    val id: String
        get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference("$path/${collectionPath.trim('/')}")

    /** Replaces the whole document. */
    fun set(data: Map<String, Any?>): Task<Void> {
        LocalStore.set(path, data)
        return Tasks.forResult(null)
    }

    /** Changes the given fields of an existing document; fails when there is no document. */
    fun update(data: Map<String, Any?>): Task<Void> =
        if (LocalStore.update(path, data)) Tasks.forResult(null)
        else Tasks.forException(FirebaseFirestoreException("No document to update: $path"))

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(this, LocalStore.read(path)))

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        LocalStore.watchDocument(this, listener)
}
