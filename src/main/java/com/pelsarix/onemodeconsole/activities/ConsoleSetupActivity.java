/*
 * Plays a setup video in a JavaScript-enabled WebView and offers a reload button and a login tip
 * link. The address comes from the "url" extra when present; otherwise a Realtime Database
 * listener on app_info/dev_console chooses between a full URL, a YouTube embed built from an id,
 * and a fixed storage video. The WebViewClient and the reload button share the isConnected flag,
 * refreshed from mConnectionDetector, to toggle the progress bar and the my_setup_rel view.
 * onDestroy removes the database listener that onCreate registers.
 */
package com.pelsarix.onemodeconsole.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.pelsarix.onemodeconsole.Models.ClickableWord;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.pelsarix.onemodeconsole.Ui.Detector;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class ConsoleSetupActivity extends AppCompatActivity {


    private Context context;
    private SharedPreferences sp;
    private Activity activity;
    View criRL;
    ImageButton reloadBtn;

    private WebView webview;
    Detector mConnectionDetector;
    /**
     * Overwritten on create, on each reload tap and on every page start and finish, so it holds
     * the latest connectivity result.
     */
    public Boolean isConnected = false;

    private ProgressBar cripb;



    private ClickableTextView critextview;
    Boolean preparedplayer = false;



    List<ClickableWord> clickablewords;
    /**
     * Kept so onDestroy can remove this exact listener; it stays null when the "url" extra path is
     * taken, which onDestroy checks.
     */
    private ValueEventListener setupVideoListener;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        HelperUnit.initTheme(context);
        setContentView(R.layout.activity_console_setup);
        mConnectionDetector = new Detector(getApplicationContext());
        isConnected = mConnectionDetector.isConnectingToInternet();
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        criRL = findViewById(R.id.my_setup_rel);
        reloadBtn = findViewById(R.id.reloadbtn);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cripb = findViewById(R.id.activityconsolesetupProgressBar1);

        webview = findViewById(R.id.setupweb);
        // Script must run for script-driven pages such as the YouTube embed player; the
        // method-level SuppressLint silences the lint warning for this call.
        webview.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = webview.getSettings();
        webSettings.setDisplayZoomControls(false);
        webSettings.setLightTouchEnabled(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // Makes the WebView honour the page's viewport meta tag instead of a fixed device-width
        // layout.
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        // File URLs may be opened, but script in a file page can reach neither other file URLs nor
        // content from other origins.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setEnableSmoothTransition(true);
        // With an explicit address the database is never read and setupVideoListener remains null.
        if (getIntent().hasExtra("url")) {
            webview.loadUrl(getIntent().getExtras().get("url").toString());
        } else {

            // The setup video comes from the database: a full URL, a YouTube id, or empty for the default video
            setupVideoListener = FirebaseDatabase.getInstance().getReference().child("app_info").child("dev_console").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {

                    // The listener stays registered until onDestroy, so the WebView loads again
                    // whenever this value changes while the screen is open.
                    String ytvidid;
                    if (snapshot.exists()) {
                        if (snapshot.exists() && snapshot.child("app_setup_video_id").exists()) {
                            ytvidid = snapshot.child("app_setup_video_id").getValue().toString();
                            // contains matches "http" anywhere in the value, so both http and
                            // https addresses qualify.
                            if (ytvidid.contains("http")) {

                                webview.loadUrl(ytvidid);

                            } else if (ytvidid.equals("") | ytvidid.equals(" ")) {

                                String url = "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/setup_console%2Fsetup_video.mp4?alt=media&token=YOUR_DOWNLOAD_TOKEN";
                                webview.loadUrl(url);
                            } else {
                                String url = "http://www.youtube.com/embed/" + ytvidid + "?autoplay=1&vq=small";
                                webview.loadUrl(url);
                            }
                        } else {
                            String url = "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/setup_console%2Fsetup_video.mp4?alt=media&token=YOUR_DOWNLOAD_TOKEN";
                            webview.loadUrl(url);
                        }
                    } else {
                        String url = "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/setup_console%2Fsetup_video.mp4?alt=media&token=YOUR_DOWNLOAD_TOKEN";
                        webview.loadUrl(url);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });


        }
        // Offline, the progress bar is hidden and my_setup_rel shown with a toast; online, the
        // progress bar is shown and the current page reloads, with onPageFinished hiding it again.
        reloadBtn.setOnClickListener(v -> {
            isConnected = mConnectionDetector.isConnectingToInternet();
            if (!isConnected) {
                cripb.setVisibility(View.GONE);
                criRL.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), "Check Your Connection", Toast.LENGTH_LONG).show();
            } else {
                cripb.setVisibility(View.VISIBLE);
                webview.reload();

            }

        });
        // Each page start shows the progress bar; each finish hides it and shows my_setup_rel only
        // when the fresh connectivity check fails.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                isConnected = mConnectionDetector.isConnectingToInternet();
                cripb.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                cripb.setVisibility(View.GONE);
                isConnected = mConnectionDetector.isConnectingToInternet();
                if (!isConnected) {

                    cripb.setVisibility(View.GONE);
                    criRL.setVisibility(View.VISIBLE);
                } else {

                    criRL.setVisibility(View.GONE);
                    cripb.setVisibility(View.GONE);

                }

                super.onPageFinished(view, url);
            }
        });
        critextview = findViewById(R.id.golohinsetup);
        clickablewords = new ArrayList<>();
        // The single phrase "Click here" is linked to the Adder screen and appears inside the tip
        // text set below.
        ClickableWord clickableWord = new ClickableWord("Click here", clickableSpan(new Intent(getApplicationContext(), Adder.class)));

        clickablewords.add(clickableWord);
        critextview.setTextWithClickableWords("Tips:- Click here for Login", clickablewords);

    }

    @Override
    protected void onDestroy() {
        if (setupVideoListener != null) {
            FirebaseDatabase.getInstance().getReference().child("app_info").child("dev_console").removeEventListener(setupVideoListener);
        }
        super.onDestroy();
    }


    /**
     * Same span as in AboutAppActivity: a tap starts the given intent through this activity, and
     * the drawing forces an underline.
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

}
