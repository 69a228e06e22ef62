/*
 * Reuses the Adder form to edit an existing link entry. onCreate reads the "istdir", "nddir" and
 * "id" extras, listens on the database node at that path, and fills the name, link and icon fields
 * from the ListsModel stored there. It also records the loaded values in webname, weburl and
 * webimg. Submit checks connectivity and calls SubmitDoc, which validates the fields. SubmitDoc
 * finishes without change when all three fields still equal the loaded values, and otherwise calls
 * startActivity to pass the edited values to Cri_ForwerdsActivity and close.
 */
package com.pelsarix.onemodeconsole.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.pelsarix.onemodeconsole.Models.ListsModel;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.Ui.BrowserUnit;
import com.pelsarix.onemodeconsole.Ui.Detector;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class EditUrlActivityCri extends Adder {
    String UrId;
    String fristdir, Seconddir;
    /**
     * These hold the values as last loaded, which SubmitDoc compares with the form to detect an
     * unchanged entry. webimg is set to "" whenever no icon address is shown.
     */
    String webname  , webimg ,weburl;
    public  Boolean isConnected = false;
    Detector mConnectionDetector;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        mConnectionDetector = new Detector(this);
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        HelperUnit.initTheme(this);
            fristdir = getIntent().getExtras().get("istdir").toString();
            Seconddir = getIntent().getExtras().get("nddir").toString();
            UrId = getIntent().getExtras().get("id").toString();
            // The node read is <istdir>/<nddir>/<id>. addValueEventListener fires once with the
            // current data and again on every later change while attached, so the fields and
            // loaded values are rewritten each time.
            FirebaseDatabase.getInstance().getReference().child( getIntent().getExtras().get("istdir").toString() )
                    .child( getIntent().getExtras().get("nddir").toString() )
                    .child( getIntent().getExtras().get("id").toString() )
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            // When the node is missing, only a toast appears. The fields are left
                            // untouched and webname and weburl stay null.
                            if (snapshot.exists()) {
                                ListsModel listsModel = snapshot.getValue(ListsModel.class);
                                webname = listsModel.project_name;
                                weburl = listsModel.add_page_link;
                                App_name.setText(listsModel.project_name);
                                VersionEdit.setText(listsModel.add_page_link);
                                // An icon value starting with "http" is loaded as given. Any other
                                // non-empty value is replaced by a logo-service address built from
                                // the page link. An empty or missing icon shows the bundled
                                // drawable.
                                if (snapshot.exists() && snapshot.child("launcher_icon").exists()) {
                                    if (!listsModel.launcher_icon.equals("")) {
                                        if (listsModel.launcher_icon.startsWith("http")) {
                                            Glide.with( getApplicationContext() )
                                                    .load(listsModel.launcher_icon)
                                                    .fitCenter()
                                                    .into(AddThumb);
                                            IcLauncherET.setText(listsModel.launcher_icon);
                                            webimg = listsModel.launcher_icon;
                                        } else if (!listsModel.launcher_icon.startsWith("http")) {
                                            Glide.with( getApplicationContext() )
                                                    .load("http://logo.clearbit.com/" + BrowserUnit.getImgUrl("https://www." + listsModel.add_page_link))
                                                    .fitCenter()
                                                    .into(AddThumb);
                                            IcLauncherET.setText("http://logo.clearbit.com/" + BrowserUnit.getImgUrl("https://www." + listsModel.add_page_link));
                                            webimg = "http://logo.clearbit.com/" + BrowserUnit.getImgUrl("https://www." + listsModel.add_page_link);
                                        }
                                    } else {
                                        // On this path IcLauncherET is not set, so it keeps its
                                        // previous text. If that text is empty, it matches webimg
                                        // "" in the unchanged check.
                                        Glide.with( getApplicationContext() )
                                                .load(R.drawable.cyber_punk)
                                                .fitCenter()
                                                .into(AddThumb);
                                        webimg = "";
                                    }
                                } else {
                                    webimg = "";
                                    Glide.with( getApplicationContext() )
                                            .load(R.drawable.cyber_punk)
                                            .fitCenter()
                                            .into(AddThumb);
                                }
                            } else {
                                Toast.makeText( getApplicationContext(), " Doest not exists", Toast.LENGTH_LONG ).show();
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {

                        }
                    });

      Submit.setOnClickListener(view -> {
          isConnected = mConnectionDetector.isConnectingToInternet();
          if (!isConnected) {
              Toast
                      .makeText(context, "Error : Check Your Connection...", Toast.LENGTH_SHORT)
                      .show();
          } else {
              SubmitDoc( view );
          }
       });

    }

    /**
     * The checks run in order: name, then link, then unchanged; only the first failing one
     * reports.
     */
    @Override
    public void SubmitDoc(View view) {
        String ImgUrl = IcLauncherET.getText().toString();
        String link = VersionEdit.getText().toString();
        String AppName = App_name.getText().toString();
        if ( AppName.isEmpty() || AppName.equals(" ") ) {
                Snackbar.make(view, " Please Set A Name.", Snackbar.LENGTH_LONG).show();
                App_name.setError("Please Set A Name");
            } else if ( link.isEmpty() || link.equals(" ") || link.startsWith(" ") ) {
                Snackbar.make(view, " Add Your link.", Snackbar.LENGTH_LONG).show();
                VersionEdit.setError("Add Your link");
            } else if ( link.equals(weburl) & AppName.equals(webname) & ImgUrl.equals(webimg)){
               finish();
            }else {
                startActivity();
            }
    }


    @Override
    public void startActivity() {
        String ImgUrl = IcLauncherET.getText().toString();
        startActivity( new Intent( EditUrlActivityCri.this, Cri_ForwerdsActivity.class )
                .putExtra( "ic_launcher", ImgUrl )
                .putExtra( "VersionNumber", VersionEdit.getText().toString() )
                .putExtra( "id", UrId )
                .putExtra( "istdir", getIntent().getExtras().get( "istdir" ).toString() )
                .putExtra( "nddir", getIntent().getExtras().get( "nddir" ).toString() )
                .putExtra( "app_name", App_name.getText().toString()));
        finish();

    }

}
