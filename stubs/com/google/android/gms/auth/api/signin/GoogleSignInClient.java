// Stand-in for Google Sign-In's GoogleSignInClient: makes the Intent that asks the device's Google
// account picker for an account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /**
     * An Intent with action GoogleSignIn.ACTION_SIGN_IN, carrying what the options ask for
     * (GoogleSignIn.EXTRA_SERVER_CLIENT_ID, GoogleSignIn.EXTRA_REQUEST_EMAIL). The picker answers
     * with GoogleSignIn.EXTRA_ID_TOKEN in its result Intent.
     */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN)
                .putExtra(GoogleSignIn.EXTRA_SERVER_CLIENT_ID, options.serverClientId)
                .putExtra(GoogleSignIn.EXTRA_REQUEST_EMAIL, options.requestEmail);
    }
}
