// Stand-in for Firebase Firestore's @DocumentId (not served): marks the model field that toObject fills with
// the document's id.
package com.google.firebase.firestore

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class DocumentId
