/*
 * Confirms a link entry passed in through the Intent (name, page link, icon) and saves it to the
 * Firebase Realtime Database as private or public. onCreate reads the extras and fills the owner
 * fields through checkupexistsdata, from the stored entry when an id is given and from the
 * signed-in user otherwise. It then derives an icon URL if none was passed and wires the radio
 * group and the Upload button. The radio listener screens a public choice against the database
 * block list and WidUnit word checks. Upload runs finalsetupof, which writes the entry under its
 * owner, an edit record when editing and, for public entries, a copy under a shared node, then
 * closes the screen.
 */
package com.pelsarix.onemodeconsole.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.pelsarix.onemodeconsole.Models.ListsModel;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.Detector;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.pelsarix.onemodeconsole.unit.RetrieveUnit;
import com.pelsarix.onemodeconsole.unit.WidUnit;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

public class Cri_ForwerdsActivity extends AppCompatActivity {
    private Context context;
    private Activity activity;
    /**
     * Warning views shown when a public choice is refused; both are hidden when the screen opens.
     */
    private TextView warntextv, warntextv1;
    /**
     * Current_User_id stays null until an owner is known, which the Upload button checks;
     * CurentTime is the stored upload time on an edit, or is built from date and time for a new
     * entry.
     */
    private String date, time, CurentTime, UserEmail, Owner_name, projectid, Current_User_id, EditId;
    private SharedPreferences sp;
    Intent intent;
    RadioGroup rgroup;
    Button Upload;
    /**
     * visibility holds "private", "public", or "" for no accepted choice; idChecker is the "id"
     * extra, where the literal text "null" marks a new entry rather than an edit.
     */
    String visibility = "", Ic_Launcher, app_name, idChecker, pageLink;
    /**
     * Built only in finalsetupof when editing, and read again inside its completion callback.
     */
    private HashMap<String, Object> editmap;
    ProgressDialog progressDialog;
    public Boolean isConnected = false;
    Detector mConnectionDetector;
    String[] blocklist;
    FirebaseUser fireusr;

    private String getImgUrl(String link) {
        String imgUrl = "";
        try {
            URL src = new URL(link);
            imgUrl = src.getProtocol() + "://" + src.getHost();
        } catch (MalformedURLException e) {
        }

        return imgUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        mConnectionDetector = new Detector(this);

        sp = PreferenceManager.getDefaultSharedPreferences(context);

        HelperUnit.initTheme(context);
        // date uses day/month/year and time uses a 12-hour clock with an AM/PM marker; both are
        // read once, when the screen is created.
        date = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        time = new SimpleDateFormat("hh:mm a").format(Calendar.getInstance().getTime());
        fireusr = FirebaseAuth.getInstance().getCurrentUser();
        setContentView(R.layout.activity_cri__forwerds);
        warntextv = findViewById(R.id.warntextview);
        warntextv1 = findViewById(R.id.warntextview2);
        warntextv1.setVisibility(View.GONE);
        HelperUnit.setupVisibilty(this, View.GONE, R.id.warntextview);
        MaterialToolbar toolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The Intent must carry the app_name, VersionNumber, id and ic_launcher extras; calling
        // get(...).toString() on a missing one throws a NullPointerException.
        getSupportActionBar().setTitle("Confrimation : " + getIntent().getExtras().get("app_name").toString());
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        intent = getIntent();
        idChecker = intent.getStringExtra("id");
        Ic_Launcher = intent.getStringExtra("ic_launcher");
        // The page link arrives in the "VersionNumber" extra and feeds the icon derivation, the
        // block checks and the saved add_page_link field.
        pageLink = getIntent().getExtras().get("VersionNumber").toString();
        app_name = getIntent().getExtras().get("app_name").toString();
        // Starts reading the database block list, so it is there when public is chosen.
        RetrieveUnit.checkBlockUrlFromDB(pageLink, this);

        // Must run before the Upload listener can fire, because it fills the owner fields (for an
        // edit only once the stored entry is read, which Upload waits for) and may preset visibility
        // from the stored entry.
        checkupexistsdata();
        // Without an icon, derive one from the link's host
        if (Ic_Launcher.equals("")) {
            if (pageLink.startsWith("http") && !pageLink.toLowerCase().contains("youtu")) {
                Ic_Launcher = "http://logo.clearbit.com/" + getImgUrl(pageLink);
            } else if (pageLink.toLowerCase().contains("youtu")) {
                // Any link containing "youtu" gets one fixed logo, whatever its scheme.
                Ic_Launcher = "http://logo.clearbit.com/youtube.com";
            } else if (!pageLink.startsWith("http") & pageLink.contains(WidUnit.checkInput(pageLink, WidUnit.UrlEndsWith))) {
                Ic_Launcher = "http://logo.clearbit.com/" + (getImgUrl("https://www." + pageLink));
            } else {
                // A single space, not an empty string, is stored as the icon when none can be
                // derived.
                Ic_Launcher = " ";
            }
        }
        rgroup = findViewById(R.id.radiogroup_forwerds);
        Upload = findViewById(R.id.btn_upload);
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it while the startup wait or a save is
        // running.
        progressDialog.setCancelable(false);

        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Private is always accepted and clears any warning left by an earlier refused
                // public choice.
                if (checkedId == R.id.radio_button_forwerds1) {
                    visibility = "private";
                    Snackbar.make(Upload, " Making Private", Snackbar.LENGTH_LONG).show();
                    warntextv.setVisibility(View.GONE);
                    warntextv1.setVisibility(View.GONE);
                } else if (checkedId == R.id.radio_button_forwerds2) {
                    // Public is allowed only when both pageLink and app_name pass the block-list
                    // lookup and the blockedWords check; the lookup is called again here with the
                    // listener's own arguments.
                    if (!pageLink.contains(RetrieveUnit.checkBlockUrlFromDB(pageLink, Cri_ForwerdsActivity.this)) && (!pageLink.contains(WidUnit.checkInput(pageLink, WidUnit.blockedWords)))) {
                        if (!app_name.contains(RetrieveUnit.checkBlockUrlFromDB(app_name, Cri_ForwerdsActivity.this)) && (!app_name.contains(WidUnit.checkInput(app_name, WidUnit.blockedWords)))) {
                            // & binds tighter than |, so each pair is tested on its own; the
                            // choice is refused when the name and the link share a marker, e.g.
                            // both contain "yt". The matching is case-sensitive.
                            if (app_name.contains("youtu") & pageLink.contains("youtu") | app_name.contains("yt") & pageLink.contains("yt") | app_name.contains("genyt") & pageLink.contains("genyt") | app_name.contains("youtube") & pageLink.contains("youtube")) {
                                Snackbar.make(Upload, "it seems you are adding a YouTube Link in public. please Add this link in private", Snackbar.LENGTH_LONG).show();
                                // A refused public choice disables that button for the rest of
                                // this screen. clearCheck fires this listener again with -1, which
                                // matches neither branch, so visibility ends up "".
                                findViewById(R.id.radio_button_forwerds2).setEnabled(false);
                                group.clearCheck();
                                warntextv1.setText(pageLink + "\n\nit seems you are adding a YouTube Link in public. please Add this link in private");

                                warntextv1.setVisibility(View.VISIBLE);
                                warntextv.setText(pageLink + "\n\nit seems you are adding a YouTube Link in public. please Add this link in private");

                                warntextv.setVisibility(View.VISIBLE);
                                visibility = "";
                            } else {
                                // Accepted public choice; Upload will also copy the entry to the
                                // shared node.
                                visibility = "public";
                                Snackbar.make(Upload, " Making Public", Snackbar.LENGTH_LONG).show();
                                warntextv.setVisibility(View.GONE);
                                warntextv1.setVisibility(View.GONE);
                            }
                        } else {
                            // The link passed its checks but the name failed the block-list or
                            // word check, so public is refused and only the second warning view is
                            // shown.
                            Snackbar.make(Upload, "Which Site You Are Want Making Public Mybe are Harmful WebSite.\nThis Site can be only private", Snackbar.LENGTH_LONG).show();
                            warntextv1.setText(pageLink + "\n\nWhich Site You Are Want Making Public Mybe are Harmful WebSite.\nThis Site can be only private" + "\nYour Link name is InVailed for Public Section.Add This in Private");
                            warntextv1.setVisibility(View.VISIBLE);
                            findViewById(R.id.radio_button_forwerds2).setEnabled(false);
                            group.clearCheck();
                            visibility = "";

                        }
                    } else {
                        // The link itself failed a check; the warning text depends on
                        // case-sensitive markers such as "yt" or "YT" found in pageLink.
                        Snackbar.make(Upload, "Which Site You Are Want Making Public Mybe are Harmful WebSite.\nThis Site can be only private", Snackbar.LENGTH_LONG).show();
                        if (pageLink.contains("youtu") | pageLink.contains("yt") | pageLink.contains("YouTub") | pageLink.contains("YouTu") | pageLink.contains("YouTube") | pageLink.contains("YT") | pageLink.contains("GenYT")) {
                            warntextv.setText(pageLink + "\n\nYou are trying to publish a Promotional YouTube Link in Public Section.Add This in Private");
                            warntextv.setVisibility(View.VISIBLE);
                        } else {
                            warntextv.setText(pageLink + "\n\nYou are trying to publish a Harmful Link in Public Section.Add This in Private");
                            warntextv.setVisibility(View.VISIBLE);
                        }
                        findViewById(R.id.radio_button_forwerds2).setEnabled(false);
                        group.clearCheck();
                        visibility = "";
                    }
                }
            }
        });
        Upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty visibility means no accepted choice has been made yet.
                if (visibility.equals("")) {
                    Snackbar.make(view, " Chose Options Before Uploading", Snackbar.LENGTH_LONG).show();
                } else if (Current_User_id == null) {
                    // The stored entry's owner is not read yet, or its read was refused.
                    Snackbar.make(view, " Link Not Loaded Yet, Try Again", Snackbar.LENGTH_LONG).show();
                } else {
                    // Connectivity is checked again on each click, so no write is attempted while
                    // offline.
                    isConnected = mConnectionDetector.isConnectingToInternet();
                    if (!isConnected) {
                        Toast.makeText(context, "Error : Check Your Connection...", Toast.LENGTH_SHORT).show();
                    } else {
                        progressDialog.show();
                        finalsetupof(view);
                    }
                }
            }
        });
    }


    /**
     * For an edit, the entry path is built from the istdir, nddir and id extras.
     * addValueEventListener keeps listening, so each later change to the stored entry runs
     * onDataChange again and overwrites the owner fields and visibility. A stored private entry
     * disables the public button and a stored public entry disables the private one, so an edit
     * keeps its visibility. If no entry exists at that path, the signed-in user becomes the owner
     * as for a new entry, and onCancelled leaves every field unset.
     */
    private void checkupexistsdata() {

        if (!idChecker.equals("null")) {
            FirebaseDatabase.getInstance().getReference()
                    .child(getIntent().getExtras().get("istdir").toString())
                    .child(getIntent().getExtras().get("nddir").toString())
                    .child(getIntent().getExtras().get("id").toString())
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            if (snapshot.exists()) {
                                ListsModel value = snapshot.getValue(ListsModel.class);
                                Owner_name = value.owner_name;
                                UserEmail = value.owner_email;
                                Current_User_id = value.owner_user_id;
                                CurentTime = value.upload_time;
                                // Presetting visibility lets Upload go ahead on an edit without a
                                // new radio choice.
                                visibility = value.visibility;
                                if (value.visibility.equals("private")) {
                                    findViewById(R.id.radio_button_forwerds2).setEnabled(false);
                                    findViewById(R.id.radio_button_forwerds1).setEnabled(true);
                                } else {
                                    findViewById(R.id.radio_button_forwerds2).setEnabled(true);
                                    findViewById(R.id.radio_button_forwerds1).setEnabled(false);
                                }
                            } else {
                                Owner_name = Objects.toString(FirebaseAuth.getInstance().getCurrentUser().getDisplayName(), "");
                                UserEmail = Objects.toString(FirebaseAuth.getInstance().getCurrentUser().getEmail(), "");
                                Current_User_id = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                // Upload time combines both strings, in the form "dd/MM/yyyy·
                                // hh:mm a".
                                CurentTime = date + "\u00b7 " + time;
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                        }
                    });
        } else {
            // A new entry is owned by the signed-in user, and a missing name or email becomes "".
            Owner_name = Objects.toString(FirebaseAuth.getInstance().getCurrentUser().getDisplayName(), "");
            UserEmail = Objects.toString(FirebaseAuth.getInstance().getCurrentUser().getEmail(), "");
            Current_User_id = FirebaseAuth.getInstance().getCurrentUser().getUid();
            CurentTime = date + "\u00b7 " + time;
        }

    }

    /**
     * Each time the screen starts, including on return from the background, a "Please Wait" dialog
     * blocks input for 1000 ms.
     */
    @Override
    protected void onStart() {
        super.onStart();
        progressDialog.show();
        progressDialog.setMessage("Please Wait");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 1000);
    }

    private void finalsetupof(View view) {
        // push() makes a fresh client-side key without writing anything; it becomes the project id
        // for a new entry, or the edit record's id when editing.
        DatabaseReference newRef = FirebaseDatabase.getInstance().getReference().child("User links").push();
        if (!idChecker.equals("null")) {
            projectid = idChecker;
        } else {
            projectid = newRef.getKey();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("project_Id", projectid);
        map.put("launcher_icon", Ic_Launcher);
        map.put("owner_name", Owner_name);
        map.put("owner_user_id", Current_User_id);
        map.put("upload_time", CurentTime);
        map.put("owner_email", UserEmail);
        map.put("add_page_link", pageLink);
        map.put("project_name", app_name);
        map.put("visibility", visibility);
        // projectid equals idChecker only on an edit, because a new entry takes the fresh push key
        // instead.
        if (projectid.equals(idChecker)) {
            EditId = newRef.getKey();
            editmap = new HashMap<>();
            editmap.put("project_Id", getIntent().getExtras().get("id").toString());
            editmap.put("editor_name", Objects.toString(fireusr.getDisplayName(), ""));
            editmap.put("editor_user_id", fireusr.getUid());
            // edited_time puts time before date, the reverse of upload_time.
            editmap.put("edited_time", time + "-" + date);
            editmap.put("editor_user_email", Objects.toString(fireusr.getEmail(), ""));
            editmap.put("editedlink", pageLink);
            editmap.put("editedlink_name", app_name);
            editmap.put("edit_id", EditId);
            // The history record is keyed by the editor's uid and the project id, so a later edit
            // by the same user merges over the same record.
            FirebaseDatabase.getInstance().getReference().child("user_edit_link_hist").child(fireusr.getUid()).child(projectid).updateChildren(editmap);

        }
        // The entry goes under the owner's uid, which on an edit is the stored owner and not
        // necessarily the editor; updateChildren merges, so children such as earlier "edited"
        // records stay.
        FirebaseDatabase.getInstance().getReference().child("User links").child(Current_User_id).child(projectid).updateChildren(map)
                .addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        // The task result is not examined, so the follow-up writes and the finish
                        // run once the write completes, whatever its outcome.
                        if (projectid.equals(idChecker))
                            FirebaseDatabase.getInstance().getReference().child("User links").child(Current_User_id).child(projectid).child("edited").child(EditId).updateChildren(editmap);
                        if (visibility.equals("public")) {
                            if (projectid.equals(idChecker))
                                FirebaseDatabase.getInstance().getReference().child("universal_inks/all_links").child(projectid).child("edited").child(EditId).updateChildren(editmap);
                            // A public entry's screen closes only after the shared copy's write
                            // completes.
                            FirebaseDatabase.getInstance().getReference().child("universal_inks/all_links").child(projectid).updateChildren(map).addOnCompleteListener(new OnCompleteListener() {
                                @Override
                                public void onComplete(Task task) {
                                    Snackbar.make(view, " SetUp Sucessfully", Snackbar.LENGTH_LONG).show();
                                    finish();
                                    WidUnit.imageToast(Cri_ForwerdsActivity.this, app_name + " SetUp Sucessfully", R.drawable.ic_check, Gravity.BOTTOM);
                                }
                            });
                        } else {
                            // A private entry closes right after the owner write, and nothing is
                            // written to the shared node.
                            Snackbar.make(view, "Web is Private", Snackbar.LENGTH_LONG).show();
                            WidUnit.imageToast(Cri_ForwerdsActivity.this, app_name + " Web is Private", R.drawable.ic_check, Gravity.BOTTOM);
                            finish();
                        }
                    }
                });
    }
}
