// Stand-in for Firebase Auth (a sign-in service): it signs in with a Google ID token and keeps the
// signed-in user in this process until signOut.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    /** Only a field type in the app; nothing registers one. */
    public interface AuthStateListener {
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null when signed out. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs in with the Google ID token the credential carries. The returned Task is already
     * complete; its listeners run on the main looper. A token that cannot be read fails the Task
     * and leaves the user as it was.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user;
        try {
            user = FirebaseUser.fromGoogleIdToken(credential.idToken);
        } catch (IllegalArgumentException e) {
            return Tasks.forException(e);
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult());
    }

    public void signOut() {
        currentUser = null;
    }
}
