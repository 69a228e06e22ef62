/*
 * Reads the "cri_url" extra and hands it to FinderActivity's setup methods in one of two forms. A
 * URL containing ".pr" gets a trailing slash if it lacks one and is split into a ref and a path
 * for setUpPrivateView. Any other http or https URL is passed whole to setup, together with the
 * part after the com.criomc host. A non-.pr URL with any other scheme shows a Toast and finishes
 * the activity.
 */
package com.pelsarix.onemodeconsole.Ui;

import android.os.Bundle;
import android.widget.Toast;

import com.pelsarix.onemodeconsole.activities.FinderActivity;

public class WebFinder extends FinderActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a "cri_url" extra, neither setup method is called.
        if (getIntent().getStringExtra("cri_url") != null) {
            if (getIntent().getStringExtra("cri_url").contains(".pr") & getIntent().getStringExtra("cri_url").endsWith("/")) {
                String theUrl = getIntent().getStringExtra("cri_url");
                if (theUrl.startsWith("http://")) {
                    String ref = theUrl.replaceAll("/[^/]+/", "").replace("http:/", "").replace(".pr", "").trim();
                    String path = theUrl.replace(".pr/", "").replace(ref, "").replace("http://com.criomc/", "").replace("/", "").trim();
                    setUpPrivateView(ref, path);
                } else if (theUrl.startsWith("https://")) {
                    String ref = theUrl.replaceAll("/[^/]+/", "").replace("https:/", "").replace(".pr", "").trim();
                    String path = theUrl.replace(".pr/", "").replace(ref, "").replace("https://com.criomc/", "").replace("/", "").trim();
                    setUpPrivateView(ref, path);
                }
            } else if (getIntent().getStringExtra("cri_url").contains(".pr") & !getIntent().getStringExtra("cri_url").endsWith("/")) {
                // Adds the slash that the parsing relies on, so .../item.pr parses the same as
                // .../item.pr/. A .pr URL with neither scheme reaches no call and shows no
                // message.
                String theUrl = getIntent().getStringExtra("cri_url") + "/";
                if (theUrl.startsWith("http://")) {
                    String ref = theUrl.replaceAll("/[^/]+/", "").replace("http:/", "").replace(".pr", "").trim();
                    String path = theUrl.replace(".pr/", "").replace(ref, "").replace("http://com.criomc/", "").replace("/", "").trim();
                    setUpPrivateView(ref, path);
                } else if (theUrl.startsWith("https://")) {
                    String ref = theUrl.replaceAll("/[^/]+/", "").replace("https:/", "").replace(".pr", "").trim();
                    String path = theUrl.replace(".pr/", "").replace(ref, "").replace("https://com.criomc/", "").replace("/", "").trim();
                    setUpPrivateView(ref, path);
                }
            } else {
                String theUrl = getIntent().getStringExtra("cri_url");
                if (theUrl.startsWith("http://")) {
                    setup(getIntent().getStringExtra("cri_url"), theUrl.replace("http://com.criomc", ""));
                } else if (theUrl.startsWith("https://")) {
                    String path = theUrl.replace("https://com.criomc", "");
                    setup(getIntent().getStringExtra("cri_url"), path);
                } else {
                    Toast.makeText(getApplicationContext(), "Http or Https host isnot found", Toast.LENGTH_LONG).show();
                    finish();
                }

            }
        }
    }
}
