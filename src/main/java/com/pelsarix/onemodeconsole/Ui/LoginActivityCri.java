/*
 * Signs a user in with a Google account and then with Firebase, and sends signed-in users on to
 * Adder. A tap on the sign-in button opens Google's sign-in screen. onActivityResult turns the
 * returned account's ID token into a Firebase credential, signs in, and then reads the user's node
 * under users_vf once. If that node is missing, a user_type entry of "user" is written first, and
 * the activity moves on only after that write succeeds. onStart skips all of this when Firebase
 * already has a current user.
 */
package com.pelsarix.onemodeconsole.Ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsarix.onemodeconsole.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

public class LoginActivityCri extends AppCompatActivity {
    public static final int SIGN_IN_CODE = 777;
    private SignInButton signInButton;
    private FirebaseAuth.AuthStateListener firebaseAuthListener;
    private GoogleApiClient googleApiClient;
    private FirebaseAuth firebaseAuth;
    /**
     * Built in onCreate before the click listener is attached, because the listener reads it to
     * get the sign-in intent.
     */
    GoogleSignInClient googleSignInClient;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login_activity_cri);
        // Asks Google for an ID token for the given web client, plus the email. onActivityResult
        // depends on that token, since it is the only account value passed to GoogleAuthProvider.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com").requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);
        signInButton = findViewById(R.id.signInButton);
        signInButton.setSize(SignInButton.SIZE_WIDE);
        signInButton.setColorScheme(SignInButton.COLOR_DARK);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = googleSignInClient.getSignInIntent();
                // Request code 100 is the value onActivityResult matches, so changing one without
                // the other means the sign-in result is ignored.
                startActivityForResult(intent, 100);
            }
        });
        firebaseAuth = FirebaseAuth.getInstance();
        firebaseAuth.getCurrentUser();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are only passed to the superclass.
        if (requestCode == 100) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // A failed or cancelled Google sign-in gives an unsuccessful task, so nothing is shown
            // and the user stays on this screen.
            if (task.isSuccessful()) {
                displayToast("Google sign in successful");
                try {
                    GoogleSignInAccount account =
                            task.getResult(ApiException.class);
                    if (account != null) {
                        // Only the ID token goes into the credential; the access-token argument is
                        // null.
                        AuthCredential credential =
                                GoogleAuthProvider.getCredential
                                        (account.getIdToken(), null);
                        firebaseAuth.signInWithCredential(credential)
                                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                                    @Override
                                    public void onComplete(Task<AuthResult> task) {
                                        if (task.isSuccessful()) {

                                            HashMap<String, Object> user_type_hashmap = new HashMap<String, Object>();
                                            user_type_hashmap.put("user_type", "user");
                                            // Runs only after Firebase sign-in has succeeded, so
                                            // the current user's uid can key the user's record
                                            // under users_vf.
                                            FirebaseDatabase.getInstance()
                                                    .getReference()
                                                    .child("users_vf")
                                                    .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                                    .addListenerForSingleValueEvent(new ValueEventListener() {
                                                        @Override
                                                        public void onDataChange(DataSnapshot snapshot) {

                                                            // An existing record means the user has signed in
                                                            // before, so nothing is written and the flow goes
                                                            // straight to Adder.
                                                            if (snapshot.exists()) {
                                                                startActivity(
                                                                        new Intent(getApplicationContext(), Adder.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                                );
                                                                // HelperUnit.setuploginsucess is called in both
                                                                // branches, right after Adder is started and before
                                                                // this activity finishes.
                                                                HelperUnit.setuploginsucess(LoginActivityCri.this);
                                                                finish();
                                                                displayToast("Login successful");
                                                            } else {
                                                                // First login: register the user record before continuing
                                                                FirebaseDatabase.getInstance()
                                                                        .getReference().child("users_vf")
                                                                        .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                                                        .updateChildren(user_type_hashmap)
                                                                        .addOnCompleteListener(new OnCompleteListener() {
                                                                            @Override
                                                                            public void onComplete(Task task) {
                                                                                // If the write fails, nothing happens and the user
                                                                                // stays on the login screen.
                                                                                if (task.isSuccessful()) {
                                                                                    startActivity(
                                                                                            new Intent(getApplicationContext(), Adder.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                                                    );
                                                                                    HelperUnit.setuploginsucess(LoginActivityCri.this);
                                                                                    finish();
                                                                                    displayToast("Login successful");
                                                                                }

                                                                            }
                                                                        });
                                                            }

                                                        }

                                                        @Override
                                                        public void onCancelled(DatabaseError error) {

                                                        }
                                                    });
                                        } else {
                                            // Shows Firebase's own error text, taken from the
                                            // failed task's exception.
                                            displayToast("Authentication Failed :" + task.getException().getMessage());
                                        }
                                    }
                                });
                    }
                } catch (ApiException e) {
                    // Reached when getResult throws. Unlike the other messages, this one shows the
                    // exception text in a long Toast rather than a Snackbar.
                    Toast.makeText(getApplicationContext(), "error " + e.toString(), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows a Snackbar, not a Toast, anchored to signInButton. It therefore needs onCreate to have
     * set that field first.
     */
    private void displayToast(String msg) {
        Snackbar.make(signInButton, msg,
                Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A user kept by Firebase from an earlier session bypasses the button entirely. This check
        // runs on every start, including right after onCreate.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            Intent loggedInUser = new Intent(LoginActivityCri.this, Adder.class);
            loggedInUser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            loggedInUser.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(loggedInUser);
            finish();
        }
    }
}
