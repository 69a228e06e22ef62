// Stand-in for Firebase Auth's AuthResult: the result of a successful sign-in. The app only uses
// it as a type argument; the user is then read with FirebaseAuth.getCurrentUser().
package com.google.firebase.auth;

public class AuthResult {
    AuthResult() {
    }
}
