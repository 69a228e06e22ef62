/*
 * Turns a shared link, selected text, web-search query or viewed URI into a saved bookmark for the
 * signed-in user, without showing any screen of its own. onCreate applies the theme, reads the
 * current Firebase user and hands the launching intent to dispatchIntent. dispatchIntent pulls the
 * link out of whichever extra or data field the intent's action uses and passes it to
 * setupfirebase. setupfirebase shows a dialog filled with a title taken from the link's host, the
 * link itself and a logo. Its Add button writes a private record through BrowserUnit.setUpDb, and
 * both buttons finish the activity.
 */
package com.pelsarix.onemodeconsole.Ui;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.unit.WidUnit;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public class BackgroundAdder extends AppCompatActivity {
    private Context context;
    private Activity activity;
    private Intent intent;
    /**
     * Read once in onCreate. Null means nobody is signed in, and the Add button then refuses to
     * save.
     */
    FirebaseUser fireuser;
    private AlertDialog alertdialog;
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = BackgroundAdder.this;
        activity = BackgroundAdder.this;
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The theme is set before the dialog is built, so MaterialAlertDialogBuilder picks up the
        // chosen style.
        HelperUnit.initTheme(context);
        FirebaseAuth mAuth =  FirebaseAuth.getInstance();
        fireuser = mAuth.getCurrentUser();
        //get extra intent data and dispatch intent (used to retrieve shared link or processed text )
        Intent i = getIntent();
        dispatchIntent(i);

    }
   //shows the dialog that adds the link to firebase
    private void setupfirebase(final String text){
        MaterialAlertDialogBuilder  builder = new MaterialAlertDialogBuilder(BackgroundAdder.this);
        View dialogView = View.inflate(BackgroundAdder.this, R.layout.dialog_edit_extension, null);
        final EditText editText1 = dialogView.findViewById(R.id.dialog_edit_1);
        final  EditText editText2 = dialogView.findViewById(R.id.dialog_edit_2);
        CircleImageView circleImageView = dialogView.findViewById(R.id.mainIcon);
        TextView textView = dialogView.findViewById(R.id.linktitle);
        // The logo is looked up by protocol and host only. When text is not a valid URL, getImgUrl
        // returns "" and only the bare logo prefix is requested.
        Glide.with(getApplicationContext()).load("http://logo.clearbit.com/"+BrowserUnit.getImgUrl(text)).into(circleImageView);
        if(BrowserUnit.getImgUrl(text).startsWith("https")){
            editText1.setText( BrowserUnit.getImgUrl(text).replace("https://","").toUpperCase());
        } else if(BrowserUnit.getImgUrl(text).startsWith("http")){
            editText1.setText( BrowserUnit.getImgUrl(text).replace("http://","").toUpperCase());
        }else if(BrowserUnit.getImgUrl(text).startsWith("http://www.")){
            editText1.setText( BrowserUnit.getImgUrl(text).replace("http://www.","").toUpperCase());
        } else if(BrowserUnit.getImgUrl(text).startsWith("https://www.")){
            editText1.setText( BrowserUnit.getImgUrl(text).replace("https://www.","").toUpperCase());
        } else {
            editText1.setText( BrowserUnit.getImgUrl(text));
        }
        editText2.setText(text);
        // This TextView shows the full link and is also passed to setUpDb as the anchor view for
        // its Snackbar.
        textView.setText(editText2.getText().toString());
        builder.setPositiveButton("Add in Private", (dialog, which) -> {
            String name=editText1.getText().toString();
            String pagelinks=editText2.getText().toString();
            // Only an exactly empty or single-space field counts as empty, so a title of two
            // spaces is accepted.
            if(name.equals("") | name.equals(" ")){
                finish();
                WidUnit.imageToast(this,"Title is Empty...",R.drawable.ic_check,Gravity.BOTTOM);
            } else if(pagelinks.equals("") | pagelinks.equals(" ")){
                finish();
                WidUnit.imageToast(this,"Link is Empty...",R.drawable.ic_check,Gravity.BOTTOM);
            } else {
                if(fireuser == null){
                    WidUnit.imageToast(this,"Please Login Frist........",R.drawable.ic_check,Gravity.BOTTOM);
                    finish();
                } else {
                    // saveMode is "matrixcri", so setUpDb writes only under "User links"/uid and
                    // never makes the public copy. Every toggle is stored as "disabled" and
                    // visibility as "private".
                    BrowserUnit.setUpDb(textView,"matrixcri","User links",text,editText1.getText().toString(),"disabled","disabled","disabled","disabled","private");
                    finish();
                    WidUnit.imageToast(this,name+" Added Sucessfully",R.drawable.ic_check,Gravity.BOTTOM);
                }
            }
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> finish());
        builder.setView(dialogView);
        // With cancel turned off, the activity can only end through one of the two buttons.
        builder.setCancelable(false);
        alertdialog = builder.create();
        alertdialog.show();
       HelperUnit.setupDialog(this,alertdialog, Gravity.CENTER);
    }
    //check if intent is correct then dispatch
    private  void dispatchIntent(Intent i){
        String action = i.getAction();
        // This extra is used only by the ACTION_SEND branch.
        String url = i.getStringExtra(Intent.EXTRA_TEXT);
        // An action cleared to "" by an earlier dispatch of this intent lands here.
        if("".equals(action)){
            WidUnit.imageToast(this,"Url is null",R.drawable.ic_check,Gravity.BOTTOM);
           finish();
        } else if (i.getAction() != null&& i.getAction().equals(Intent.ACTION_PROCESS_TEXT)) {
            // The EXTRA_PROCESS_TEXT extra must be present, otherwise chars.toString() throws.
            CharSequence chars = getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
            // Clearing the action marks the intent as handled, so dispatching it again takes the
            // empty-action branch.
            getIntent().setAction("");
            setupfirebase(chars.toString());
        }else if (i.getAction() != null&& i.getAction().equals(Intent.ACTION_WEB_SEARCH)) {
            getIntent().setAction("");
            setupfirebase(i.getStringExtra(SearchManager.QUERY));
        } else if(url != null && Intent.ACTION_SEND.equals(action)) {
            getIntent().setAction("");
            setupfirebase(url);
        } else if(Intent.ACTION_VIEW.equals(action)) {
            // For ACTION_VIEW the link is the intent's data URI. A view intent without data stops
            // at requireNonNull.
            Uri uri = getIntent().getData();
            Objects.requireNonNull(uri);
            url = uri.toString();
            getIntent().setAction("");
            setupfirebase(url);
        }

    }
}
