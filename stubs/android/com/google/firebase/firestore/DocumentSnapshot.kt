// Stand-in for Firebase Firestore's DocumentSnapshot, QueryDocumentSnapshot and SnapshotMetadata (not served):
// a copy of one document of the in-memory LocalStore as it was when the snapshot was taken.
package com.google.firebase.firestore

import java.util.Date

open class DocumentSnapshot internal constructor(
    val reference: DocumentReference,
    internal val fields: Map<String, Any?>?
) {
    val id: String
        get() = reference.id

    /** Writes are applied by the local store at once, so nothing is ever pending. */
    val metadata: SnapshotMetadata = SnapshotMetadata(false)

    fun exists(): Boolean = fields != null

    fun getString(field: String): String? = fields?.get(field) as String?

    fun getDate(field: String): Date? = fields?.get(field) as Date?

    /** The document mapped onto [valueType], or null when the document does not exist. */
    open fun <T> toObject(valueType: Class<T>): T? = fields?.let { DocumentMapper.toObject(it, id, valueType) }
}

/** A document that a query returned, so it always exists. */
class QueryDocumentSnapshot internal constructor(reference: DocumentReference, fields: Map<String, Any?>) :
    DocumentSnapshot(reference, fields) {

    override fun <T> toObject(valueType: Class<T>): T = DocumentMapper.toObject(fields!!, id, valueType)
}

class SnapshotMetadata internal constructor(private val pendingWrites: Boolean) {
    fun hasPendingWrites(): Boolean = pendingWrites
}
