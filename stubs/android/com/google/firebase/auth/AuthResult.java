// Stand-in for Firebase Auth's sign-in result (not served): what the local FirebaseAuth's sign-in task yields.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {
    @Nullable
    FirebaseUser getUser();
}
