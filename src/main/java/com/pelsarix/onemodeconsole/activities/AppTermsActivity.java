/*
 * Opens the address from the launching intent's "url" extra in a single WebView after
 * HelperUnit.initTheme runs; any exception while inflating the layout or loading is caught and
 * ignored, leaving the screen as it stands.
 */
package com.pelsarix.onemodeconsole.activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;

public class AppTermsActivity extends AppCompatActivity {
    private Context context;
    private SharedPreferences sp;
    private Activity activity;
    private WebView web;



    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        HelperUnit.initTheme(context);

       try {
           setContentView(R.layout.activity_nrmlweb);
           web = findViewById(R.id.nrmlweb);
           // A plain WebViewClient keeps followed links inside this WebView instead of handing
           // them to another app.
           web.setWebViewClient(new WebViewClient());
           web.loadUrl(getIntent().getStringExtra("url"));
       }catch (Exception ex){

       }




    }



}
