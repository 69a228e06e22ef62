// Stand-in for Google Sign-In's GoogleSignIn: the account picker is the device's own activity,
// asked with ACTION_SIGN_IN; it answers with a result Intent that carries the chosen account's
// Google ID token (a JWT) under EXTRA_ID_TOKEN.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** The action of the Intent that asks the device's Google account picker for an account. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** Sign-in Intent extra (String): the web client id an ID token is asked for, if any. */
    public static final String EXTRA_SERVER_CLIENT_ID = "googleSignInServerClientId";
    /** Sign-in Intent extra (boolean): whether the account's email is asked for. */
    public static final String EXTRA_REQUEST_EMAIL = "googleSignInRequestEmail";
    /** Result Intent extra (String): the chosen account's Google ID token. */
    public static final String EXTRA_ID_TOKEN = "googleSignInIdToken";

    /** The status code of a sign-in that ended without an account (the user canceled). */
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /**
     * A completed Task: the account whose ID token the picker's result Intent carries, or a
     * failure with an ApiException (status 12501, canceled) when there is no Intent or no token.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String idToken = data == null ? null : data.getStringExtra(EXTRA_ID_TOKEN);
        if (idToken == null) {
            return Tasks.forException(new ApiException(
                    new Status(SIGN_IN_CANCELLED, "Sign-in canceled: the account picker gave no account")));
        }
        return Tasks.forResult(new GoogleSignInAccount(idToken));
    }
}
