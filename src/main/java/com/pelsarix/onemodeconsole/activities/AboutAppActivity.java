/*
 * Builds an about screen: a WebView showing either the address in the launching intent's "url"
 * extra or a bundled asset page, above several ClickableTextView rows whose linked phrases open
 * ConsoleSetupActivity or RequestAddActivity. onCreate fills one shared list of ClickableWord
 * entries, each pairing a phrase with an underlined span from clickableSpan(), and hands that same
 * list to every row. checkDialog and checkUpdateDialog build Material dialogs from inflated
 * layouts and keep them in the builder and dialog fields, which each call replaces. getappversion
 * and getapppackagename read this app's own PackageInfo.
 */
package com.pelsarix.onemodeconsole.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.pelsarix.onemodeconsole.Models.ClickableWord;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class AboutAppActivity extends AppCompatActivity {


    private Context context;
    private SharedPreferences sp;
    private Activity activity;
    /**
     * Recreated on every call to checkDialog or checkUpdateDialog, so it only ever holds the
     * builder of the latest dialog.
     */
    MaterialAlertDialogBuilder builder;
    private AlertDialog dialog;
    private WebView About_WebView;
    /**
     * Bound to the activity layout in onCreate; checkDialog rebinds the same fields to the copies
     * inside its dialog, so later uses reach whichever was bound last.
     */
    ClickableTextView use_this_app, app_version, aboutUpdate, prblm_face, queryText;

    /**
     * Filled once in onCreate and passed unchanged to every row here and in checkDialog, so each
     * row gets all four phrase/span pairs.
     */
    List<ClickableWord> clickableWords;
    Button checkalert, exitalert;

    ImageView backbtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        // HelperUnit.initTheme runs before setContentView, so anything it changes about the theme
        // can still affect the layout inflated next.
        HelperUnit.initTheme(context);
        setContentView(R.layout.activity_about_app);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        About_WebView = (WebView) findViewById(R.id.about_web);
        // The toolbar arrow and backbtn are two separate back paths, and both simply finish this
        // activity.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        clickableWords = new ArrayList<>();
        // The intents are only targets; the span starts them through this activity's
        // startActivity, so no new-task flag is needed even though they are built from the
        // application context.
        ClickableWord clickableWord = new ClickableWord("App Version", clickableSpan(new Intent(getApplicationContext(), ConsoleSetupActivity.class)));
        ClickableWord clickableWord1 = new ClickableWord("Click here to know", clickableSpan(new Intent(getApplicationContext(), ConsoleSetupActivity.class)));
        // The concatenation gives "feedback.click here", which is the exact text later set on
        // prblm_face.
        ClickableWord clickableWord2 = new ClickableWord("feedback." + "click here", clickableSpan(new Intent(getApplicationContext(), RequestAddActivity.class)));
        ClickableWord clickableWord3 = new ClickableWord("Click here and Request", clickableSpan(new Intent(getApplicationContext(), RequestAddActivity.class)));
        clickableWords.add(clickableWord);
        clickableWords.add(clickableWord1);
        clickableWords.add(clickableWord2);

        clickableWords.add(clickableWord3);

        app_version = findViewById(R.id.app_version);
        aboutUpdate = findViewById(R.id.aboutUpdate);
        use_this_app = findViewById(R.id.uses_app);
        prblm_face = findViewById(R.id.prblm_facing);
        queryText = findViewById(R.id.aboutInsta);
        backbtn = findViewById(R.id.aboutBack);
        backbtn.setOnClickListener(v -> finish());

        // The version name gets ".0" appended, e.g. versionName "1.2" is shown as "App
        // Version:1.2.0".
        app_version.setTextWithClickableWords("App Version:" + getappversion() + ".0", clickableWords);

        aboutUpdate.setTextWithClickableWords("Click here for check app update", clickableWords);
        use_this_app.setTextWithClickableWords("Click here to know how to use this app", clickableWords);


        // When a "url" extra is present it replaces the bundled page; any exception thrown by
        // loadUrl is caught and ignored, leaving the WebView as it was.
        if (getIntent().hasExtra("url")) {
            String url = getIntent().getExtras().get("url").toString();
            try {
                About_WebView.loadUrl(url);
            } catch (Exception ex) {

            }
        } else {

            About_WebView.loadUrl("file:///android_asset/about_app.html");

        }


        prblm_face.setTextWithClickableWords("feedback." + "click here", clickableWords);
        queryText.setTextWithClickableWords("Click here and Request new Feature", clickableWords);


    }


    /**
     * Each call returns a new span bound to its own intent: a tap starts that intent, and the
     * drawing keeps the default link styling but forces an underline.
     */
    private ClickableSpan clickableSpan(Intent intent) {


        return new ClickableSpan() {


            @Override
            public void onClick(@NonNull View widget) {
                startActivity(intent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
    }


    /**
     * Always reports that no update is available; nothing is queried.
     */
    private void checkUpdate() {

        Toast.makeText(getApplicationContext(), "No Recent Update Available", Toast.LENGTH_LONG).show();

    }

    /**
     * Inflates the activity layout a second time, passing the content view only for layout
     * parameters (attachToRoot false), so the copy lives solely inside the dialog. Because the row
     * fields are rebound to that copy, onCreate's rows are no longer referenced afterwards.
     * setCancelable(false) stops the back key and outside taps from dismissing it, and the
     * dialog's back button finishes the whole activity.
     */
    private void checkDialog() {

        builder = new MaterialAlertDialogBuilder(context);
        ViewGroup viewGroup = findViewById(android.R.id.content);

//then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(this).inflate(R.layout.activity_about_app, viewGroup, false);
        app_version = (ClickableTextView) dialogView.findViewById(R.id.app_version);
        aboutUpdate = (ClickableTextView) dialogView.findViewById(R.id.aboutUpdate);
        use_this_app = (ClickableTextView) dialogView.findViewById(R.id.uses_app);
        prblm_face = dialogView.findViewById(R.id.prblm_facing);
        queryText = dialogView.findViewById(R.id.aboutInsta);
        backbtn = dialogView.findViewById(R.id.aboutBack);
        backbtn.setOnClickListener(v -> finish());

        app_version.setTextWithClickableWords("App Version:" + getappversion() + ".0", clickableWords);

        aboutUpdate.setTextWithClickableWords("Click here for check app update", clickableWords);
        use_this_app.setTextWithClickableWords("Click here to know how to use this app", clickableWords);
        // This longer text still contains the phrase "feedback.click here" that the shared list
        // links to RequestAddActivity.
        prblm_face.setTextWithClickableWords("If You have any problems regarding the app." + "please give your feedback.click here &" + " Send the report", clickableWords);
        queryText.setTextWithClickableWords("Click here and Request new Feature", clickableWords);

        builder.setView(dialogView);
        builder.setCancelable(false);
//finally creating the alert dialog and displaying it
        dialog = builder.create();
        dialog.show();
        // Positions the dialog at the bottom; checkUpdateDialog passes Gravity.CENTER instead.
        HelperUnit.setupDialog(this, dialog, Gravity.BOTTOM);

    }


    /**
     * Looks up this package's PackageInfo with no extra flags; a lookup exception is only printed
     * before versionName is returned.
     */
    public String getappversion() {
        PackageInfo packageInfo = null;
        try {

            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return packageInfo.versionName.toString();
    }

    /**
     * Same lookup as getappversion, but returns the package name taken from PackageInfo.
     */
    public String getapppackagename() {
        PackageInfo packageInfo = null;
        try {

            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return packageInfo.packageName;
    }

    /**
     * Fills the title, message and optional text from the arguments and labels the two buttons
     * with updateBtnTxt and cancelBtnbTxt; the buttons are kept in checkalert and exitalert. Like
     * checkDialog, it is non-cancelable and replaces builder and dialog.
     */
    private void checkUpdateDialog(String alertTitle, String alertdlgMsg
            , String cancelBtnbTxt, String updateBtnTxt, String alrtoptiopnal) {

        builder = new MaterialAlertDialogBuilder(context);
        ViewGroup viewGroup = findViewById(android.R.id.content);

//then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(this).inflate(R.layout.check_update_dlg, viewGroup, false);
        TextView alertT, alertmsg, alertopte;
        alertT = dialogView.findViewById(R.id.alert_title);
        alertmsg = dialogView.findViewById(R.id.alert_msg);
        alertopte = dialogView.findViewById(R.id.checkupdatedlgTextView2);
        alertopte.setText(alrtoptiopnal);
        alertmsg.setText(alertdlgMsg);
        alertT.setText(alertTitle);
        builder.setView(dialogView);
        builder.setCancelable(false);
        dialog = builder.create();
        checkalert = dialogView.findViewById(R.id.alert_update_btn);
        exitalert = dialogView.findViewById(R.id.alert_exit_btn);
        checkalert.setText(updateBtnTxt);
        exitalert.setText(cancelBtnbTxt);

        dialog.show();
        HelperUnit.setupDialog(this, dialog, Gravity.CENTER);
    }


}
