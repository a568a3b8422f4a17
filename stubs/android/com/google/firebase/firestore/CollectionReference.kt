// Stand-in for Firebase Firestore's CollectionReference (not served): a collection path in the in-memory
// LocalStore; its documents are the stored paths one segment below it.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class CollectionReference internal constructor(path: String) : Query(path) {

    val id: String
        get() = collectionPath.substringAfterLast('/')

    /** A new document with an automatic id (nothing is stored until it is written). */
    fun document(): DocumentReference = DocumentReference("$collectionPath/${LocalStore.newId()}")

    fun document(documentPath: String): DocumentReference =
        DocumentReference("$collectionPath/${documentPath.trim('/')}")

    fun add(data: Map<String, Any?>): Task<DocumentReference> {
        val reference = document()
        LocalStore.set(reference.path, data)
        return Tasks.forResult(reference)
    }
}
