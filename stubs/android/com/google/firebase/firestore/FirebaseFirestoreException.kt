// Stand-in for Firebase Firestore's FirebaseFirestoreException (not served): the error of a refused local write.
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String) : Exception(message)
