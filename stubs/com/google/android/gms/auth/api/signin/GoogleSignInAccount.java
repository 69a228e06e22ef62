// Stand-in for Google Sign-In's GoogleSignInAccount: the account chosen in the account picker.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    /** The account's Google ID token (a JWT) that the picker handed back. */
    public String getIdToken() {
        return idToken;
    }
}
