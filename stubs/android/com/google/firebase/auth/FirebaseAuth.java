// Stand-in for Firebase Auth (not served): sign-in held on this machine, for this process. A custom-token
// sign-in makes a user whose uid is the token itself (the backend hands out the delegate's chat token).
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {}

    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in at once; the task is already complete, so its listeners run on the main thread. */
    @NonNull
    public Task<AuthResult> signInWithCustomToken(@NonNull String token) {
        final FirebaseUser user = new FirebaseUser(token);
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public void signOut() {
        currentUser = null;
    }
}
