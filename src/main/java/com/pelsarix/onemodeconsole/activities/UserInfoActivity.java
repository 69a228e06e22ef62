/*
 * Shows the signed-in user's profile and two live link counts, or login tips when nobody is signed
 * in. onCreate sets up the toolbar, reads the current Firebase user once and then branches. With a
 * user, it fills name, id, email and photo, and attaches two listeners that keep the counts for
 * "User links/<uid>" and "users_reported_links/<uid>" current. Without one, it fills each field
 * with a tip whose "Click here" phrase opens Adder. clickableSpan builds the underlined tap
 * targets used by every tip, and the options menu offers one item that passes an intent for this
 * screen to WidUnit.createShortcut.
 */
package com.pelsarix.onemodeconsole.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.pelsarix.onemodeconsole.Models.ClickableWord;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.pelsarix.onemodeconsole.unit.WidUnit;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class UserInfoActivity extends AppCompatActivity  {

    private Context context;
    private Activity activity;
    private SharedPreferences sp;
    FirebaseUser fireuser;
    /**
     * Each of these views may show plain text or a tip with a tappable phrase, depending on the
     * branch and on database data.
     */
    ClickableTextView usrname,totalvalue,usremail,usrid,usrreport;
    CircleImageView usrimg;
    DatabaseReference dbref;
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        HelperUnit.initTheme(context);
        setContentView(R.layout.activity_usr_info);

        MaterialToolbar toolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A placeholder title, replaced with the display name when a user is signed in.
        getSupportActionBar().setTitle("User Info");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The back arrow closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        // Read once at creation, so signing in or out while this screen is open does not change
        // which branch ran.
        fireuser = FirebaseAuth.getInstance().getCurrentUser();
        dbref = FirebaseDatabase.getInstance().getReference();
        // The signed-out tips share this list.
        clickablewords = new ArrayList<>();
        usrimg = findViewById(R.id.activityusrinfoImageView1);
        totalvalue = findViewById(R.id.usr_value);
        usrname = findViewById(R.id.usr_name);
        usrid = findViewById(R.id.usr_id);
        usremail = findViewById(R.id.usr_email);
        usrreport = findViewById(R.id.usr_rpt);
        if (fireuser != null) {
            // Objects.toString(x, "") turns a null display name, email or photo URL into an empty
            // string, so missing values show blank rather than the text "null".
            getSupportActionBar().setTitle("Info : "+Objects.toString(fireuser.getDisplayName(), ""));
            usrid.setText(fireuser.getUid());
            usremail.setText(Objects.toString(fireuser.getEmail(), ""));
            usrname.setText(Objects.toString(fireuser.getDisplayName(), ""));
            Glide
                    .with(getApplicationContext())
                    .load(Objects.toString(fireuser.getPhotoUrl(), ""))
                    .fitCenter()
                    .into(usrimg);
            // This listener fires once with the current data and again on each change under the
            // user's node, so the count stays current while the activity lives.
            dbref.child("User links/"+fireuser.getUid()).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if(snapshot.exists()) {
                        for (DataSnapshot d : snapshot.getChildren()) {
                            // getChildrenCount counts the node's direct children, so each pass of
                            // the loop writes the same text. For example, three children give "3
                            // Link Currently Running".
                            String count = String.valueOf(snapshot.getChildrenCount());
                            totalvalue.setText(count+" Link Currently Running");
                        }
                    }else {
                        // When the user's node is absent, the tip's "Click here" opens Adder so a
                        // link can be added.
                        ClickableWord clickHere = new ClickableWord("Click here", clickableSpan(new Intent(getApplicationContext(), Adder.class)));
                        totalvalue.setTextWithClickableWords("Tips:-You have not added any link Click here for add", Collections.singletonList(clickHere));
                    }
                }

                // On a cancelled read, the count field keeps its previous text.
                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
            dbref.child("users_reported_links/"+fireuser.getUid()).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if(snapshot.exists()) {
                        for (DataSnapshot d : snapshot.getChildren()) {
                            String count = String.valueOf(snapshot.getChildrenCount());
                            usrreport.setText(count+" Link Currently Reported");
                        }
                    }else {
                        // An empty reported-links node gives a tip whose phrase opens
                        // ConsoleSetupActivity instead.
                        ClickableWord clickHere = new ClickableWord("Click here", clickableSpan(new Intent(getApplicationContext(), ConsoleSetupActivity.class)));
                        usrreport.setTextWithClickableWords("Tips:-No Record Found Click here", Collections.singletonList(clickHere));
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        } else {
            // One ClickableWord, placed in the shared list, serves all five tips, and each tip
            // text contains the exact phrase "Click here".
            ClickableWord clickHere = new ClickableWord("Click here", clickableSpan(new Intent(getApplicationContext(), Adder.class)));
            clickablewords.add(clickHere);
            usrname.setTextWithClickableWords("Tips:-No Name available Click here for the login", clickablewords);
            usrreport.setTextWithClickableWords("Tips:-no record found Click here for the login", clickablewords);
            usrid.setTextWithClickableWords("Tips:-user id isn't found Click here for the login", clickablewords);
            usremail.setTextWithClickableWords("Tips:-user email isn't found Click here for the login", clickablewords);
            totalvalue.setTextWithClickableWords("Tips:-no record found Click here for the login", clickablewords);
            // A bundled drawable takes the place of the profile photo.
            Glide
                    .with(getApplicationContext())
                    .load(R.drawable.cyber_punk)
                    .fitCenter()
                    .into(usrimg);
        }

    }
    List<ClickableWord> clickablewords;
    /**
     * Each span starts its own intent when tapped. updateDrawState keeps the default link styling
     * and forces an underline.
     */
    private ClickableSpan clickableSpan(Intent intent) {
        return new ClickableSpan() {
            @Override
            public void onClick(View textView) {

                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 1 is the value onOptionsItemSelected matches on.
        menu.add(Menu.NONE, 1, Menu.NONE, "Add in Home Screen");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            // Targets this same activity with an action string set, and passes the same "User
            // Info" text as both labels.
            Intent i = new Intent(this, UserInfoActivity.class).setAction("User Info");
            WidUnit.createShortcut("User Info", "User Info", this, i);
        }
        // super is still called for every item, including id 1.
        return super.onOptionsItemSelected(item);
    }

}
