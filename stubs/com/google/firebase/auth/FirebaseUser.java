// Stand-in for Firebase Auth's FirebaseUser: the user made from the claims of a Google ID token.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    private FirebaseUser(String uid, String displayName, String email, Uri photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    /**
     * Reads a Google ID token, a JWT (base64url header.payload.signature): uid = "sub", and the
     * "name", "email" and "picture" claims. The signature is not checked. A claim that is missing
     * gives null, as the real service does.
     *
     * @throws IllegalArgumentException when the token is missing or unreadable, or has no "sub"
     */
    static FirebaseUser fromGoogleIdToken(String idToken) {
        if (idToken == null || idToken.isEmpty()) {
            throw new IllegalArgumentException("Unreadable Google ID token: no token was given");
        }
        String[] parts = idToken.split("\\.", -1);
        if (parts.length != 3) {
            throw new IllegalArgumentException(
                    "Unreadable Google ID token: not a JWT (header.payload.signature)");
        }
        JSONObject claims;
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            throw new IllegalArgumentException(
                    "Unreadable Google ID token: the payload is not base64url-encoded JSON", e);
        }
        String sub = claim(claims, "sub");
        if (sub == null || sub.isEmpty()) {
            throw new IllegalArgumentException("Unreadable Google ID token: it has no \"sub\" claim");
        }
        String picture = claim(claims, "picture");
        return new FirebaseUser(sub, claim(claims, "name"), claim(claims, "email"),
                picture == null ? null : Uri.parse(picture));
    }

    private static String claim(JSONObject claims, String name) {
        return claims.isNull(name) ? null : claims.optString(name);
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
