/*
 * Carries one Firestore message record; every field has a default, so a no-argument constructor
 * exists.
 */
package com.gardera.nevendo.model

import com.google.firebase.firestore.DocumentId
import java.io.Serializable
import java.util.Date

/**
 * Firestore fills documentId from the document's ID.
 */
data class Messages(
    @DocumentId
    val documentId: String? = null,
    var message: String? = null,
    var read_at: Date? = null,
    var file: String? = null,
    var created_at: Date? = null,
    var created_by: String? = null,
): Serializable
