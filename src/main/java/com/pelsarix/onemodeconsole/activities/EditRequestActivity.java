/*
 * Reuses the request-entry screen of RequestAddActivity to edit an existing request. onCreate
 * fills the text box from the "requsest" extra, stamps the current time and date, and shows the
 * signed-in user's name and email. With a signed-in user, the send button checks connectivity and
 * calls setupdetials. Without one, it calls RetrieveUnit.checkUserExistence and shows a Snackbar
 * that opens Adder. setupdetials validates the edit and writes an edit record under the request's
 * users_edited child; only after that write succeeds does it replace the request's own text and
 * finish.
 */
package com.pelsarix.onemodeconsole.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.Ui.Detector;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.pelsarix.onemodeconsole.unit.RetrieveUnit;
import com.pelsarix.onemodeconsole.unit.WidUnit;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

public class EditRequestActivity extends RequestAddActivity {
    /**
     * This is the request text as received. It is compared with the edited text to detect no
     * change, and stripped from it to get the added part.
     */
    private String                      oldtext;
    public SharedPreferences            sp;
    public Context                      context;
    public Activity                     activity;
    public Boolean isConnected = false;
    Detector mConnectionDetector;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this ;
        mConnectionDetector = new Detector(this);
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        HelperUnit.initTheme(this);
        fireuser = FirebaseAuth.getInstance().getCurrentUser();
        // The launching intent must carry the "requsest" and "id" extras. If either is missing,
        // getExtras().get(...).toString() throws.
        edittext_req.setText(getIntent().getExtras().get("requsest").toString());
        newtext = edittext_req.getText().toString();
        oldtext = getIntent().getExtras().get("requsest").toString();
        // Both values are captured once, when the screen opens. The record therefore holds the
        // opening time, not the send time, in the form hh:mm plus AM/PM marker, a dash, then
        // dd/MM/yyyy.
        date = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        time = new SimpleDateFormat("hh:mm a").format(Calendar.getInstance().getTime());
        if (fireuser != null) {
                // Objects.toString with a "" default makes a null display name or email show as
                // empty text instead of "null".
                name.setText("User Name: "+Objects.toString(fireuser.getDisplayName(), ""));
                gmail.setText("User Email: "+Objects.toString(fireuser.getEmail(), ""));
                dandt.setText(time + "-" + date);

            //when user click on send button
            fab.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Connectivity is re-checked on every tap, not once at start.
                    isConnected = mConnectionDetector.isConnectingToInternet();
                    if (!isConnected) {
                        Toast
                                .makeText(context, "Error : Check Your Connection...", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        setupdetials();
                    }
                }
            });


        } else {

            // The signed-out path shows placeholder name and email, and its button never reaches
            // setupdetials.
            dandt.setText(time + "-" + date);
            name.setText("User Name: Cri User");
            gmail.setText("User Email: nulluser@mail.example");
            fab.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                 // checkUserExistence runs before the Snackbar. The Snackbar's action starts Adder
                 // from the application context.
                 RetrieveUnit.checkUserExistence(EditRequestActivity.this);
                    Snackbar.make(view, "Login for this action", Snackbar.LENGTH_LONG)
                            .setAction("GO & Login", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent (getApplicationContext() , Adder.class));
                                }
                            }).show();
                }
            });

        }
    }

    /**
     * Requires fireuser to be non-null, which holds because only the signed-in listener calls it.
     */
    private void setupdetials() {
        DatabaseReference rootRef= FirebaseDatabase.getInstance().getReference();
        // push().getKey() makes a unique, time-ordered key on the device without writing anything.
        // The same key becomes both the record's edit_id and its child name.
        final String editKey = rootRef.child("user_requests")
                .child(getIntent().getExtras().get("id").toString())
                .push().getKey();

        String editedText = edittext_req.getText().toString();
        // Example: old "abc", edited "abc def" gives " def". If the old text no longer appears
        // intact, nothing is removed and the whole edited text is stored.
        String addedText= editedText.replace(oldtext, "");
        // The record is filled before validation, so it is built even when a check below rejects
        // the input.
        HashMap <String,Object>editRecord = new HashMap<>();
        editRecord.put("request_id",getIntent().getExtras().get("id").toString());
        editRecord.put("editor_name", Objects.toString(fireuser.getDisplayName(), ""));
        editRecord.put("editor_user_id",fireuser.getUid());
        editRecord.put("edited_time", time + "-" + date);
        editRecord.put("edit_id",editKey);
        editRecord.put("editor_user_email",Objects.toString(fireuser.getEmail(), ""));
        editRecord.put("editor_requests",edittext_req.getText().toString());
        editRecord.put("editor_user_image", Objects.toString(fireuser.getPhotoUrl(), ""));
        editRecord.put("old_requ",oldtext);
        editRecord.put("new_added_text",addedText);

         // Only an exactly empty string or a single space is rejected here. Two spaces pass on to
         // the length check.
         if (editedText.equals("") | editedText.equals(" ")) {
            WidUnit.imageToast(activity, "Enter Messages",R.drawable.cyber_punk,Gravity.BOTTOM);
            edittext_req.setError("Enter Messages");
        }else if (editedText.length() < 30) {
            WidUnit.imageToast(activity, "30 Words Required",R.drawable.cyber_punk,Gravity.BOTTOM);
            edittext_req.setError("30 Words Required and you have writen " + editedText.length() + " words.");
         } else if (oldtext.equals(editedText)){
             finish();
         } else {
                // The write goes to user_requests/<id>/users_edited/<editKey>, so each edit adds a
                // new child instead of replacing earlier ones.
                FirebaseDatabase.getInstance().getReference().child("user_requests")
                        .child(getIntent().getExtras().get("id").toString())
                        .child("users_edited")
                        .child(editKey)
                        .updateChildren(editRecord)
                        .addOnCompleteListener(new OnCompleteListener(){

                            @Override
                            public void onComplete(@NonNull Task task) {
                                // This runs when the write completes; a failed write keeps the
                                // edit on screen.
                                if (!task.isSuccessful()) {
                                    Toast.makeText(getApplicationContext(),"Error...",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // This second write updates the request's own old_requests and
                                // requests fields. It has no completion listener, so the toast and
                                // finish() follow without waiting for it.
                                HashMap <String,Object>update = new HashMap<>();
                                update.put("old_requests",oldtext);
                                update.put("requests",edittext_req.getText().toString());
                                FirebaseDatabase.getInstance().getReference().child("user_requests")
                                        .child(getIntent().getExtras().get("id").toString())
                                        .updateChildren(update);
                                Toast.makeText(getApplicationContext(),"Edited",Toast.LENGTH_LONG).show();
                                finish();
                            }
                        });

                    }

            }


}
