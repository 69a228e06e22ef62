/*
 * Lets a signed-in user write a request text and store it under user_requests in the database. The
 * text is kept as a draft in the "sp_" preferences: onCreate restores it, and onDestroy saves it
 * back when the screen was opened without extras. The floating button checks connectivity, then
 * setupdetials validates the text and writes the text, the user's details and the opening time. A
 * successful write clears the field and closes the screen. Signed-out users see placeholder
 * details, and the button offers sign-in instead. The options menu adds a home-screen shortcut
 * back to this screen.
 */
package com.pelsarix.onemodeconsole.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.Ui.Detector;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.pelsarix.onemodeconsole.unit.RetrieveUnit;
import com.pelsarix.onemodeconsole.unit.WidUnit;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class RequestAddActivity extends AppCompatActivity {

   Detector mConnectionDetector;

    public TextView dandt, name, gmail;
    public String date, time, newtext;
    public EditText edittext_req;
    public FirebaseUser fireuser;
    public Activity activity;
    public Context context;
    /**
     * Refreshed on each button tap, so it holds only the result of the latest check.
     */
    public Boolean isConnected = false;
    public FloatingActionButton fab;
    /**
     * Key of the request being written; setupdetials generates a new one on each call.
     */
    private String requestId;
    public SharedPreferences sp;
    public SharedPreferences spp;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        activity = this;
        mConnectionDetector = new Detector(this);
        sp= PreferenceManager.getDefaultSharedPreferences(context);

        HelperUnit.initTheme(context);
        // Drafts live in this separate private preferences file, apart from the default
        // preferences held in sp.
        spp = context.getSharedPreferences("sp_", Context.MODE_PRIVATE);
        editor = spp.edit();
        fireuser = FirebaseAuth.getInstance().getCurrentUser();

        setContentView(R.layout.activity_add_request);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        fab = (FloatingActionButton) findViewById(R.id.fab_add);
        edittext_req = (EditText) findViewById(R.id.write_request);
        // contains is checked first, so the "null" default is never used.
        if (spp.contains("req_text")) {

            edittext_req.setText(spp.getString("req_text", "null"));
        }

        // Captured once at creation, so it holds the restored draft, not later edits.
        newtext = edittext_req.getText().toString();
        name = (TextView) findViewById(R.id.name);
        gmail = (TextView) findViewById(R.id.usrgmail);
        dandt = (TextView) findViewById(R.id.dandt);

        // Date and time are formatted once, when the screen opens, so a request sent later still
        // carries the opening time. The screen shows them as time-date (hh:mm a, then dd/MM/yyyy),
        // and the stored _time field joins them as date_time.
        SimpleDateFormat currentDate = new SimpleDateFormat("dd/MM/yyyy");
        Date todayDate = Calendar.getInstance().getTime();
        date = currentDate.format(todayDate);


        SimpleDateFormat currentTime = new SimpleDateFormat("hh:mm a");
        Date todayTime = Calendar.getInstance().getTime();
        time = currentTime.format(todayTime);


        if (fireuser != null) {
            name.setText("User Name: " + Objects.toString(fireuser.getDisplayName(), ""));
            gmail.setText("User Email: " + Objects.toString(fireuser.getEmail(), ""));
            dandt.setText(time + "-" + date);

            // Each tap rechecks connectivity, so a restored connection lets the next tap through.
            fab.setOnClickListener(view -> {
                isConnected = mConnectionDetector.isConnectingToInternet();
                if (!isConnected) {
                    Toast.makeText(context, "Error : Check Your Connection...", Toast.LENGTH_SHORT).show();
                } else {
                    setupdetials();
                }
            });
        } else {
            dandt.setText(time + "-" + date);
            name.setText("User Name: Cri User");
            gmail.setText("User Email: nulluser@example.com");

            // A signed-out tap runs checkUserExistence and shows a snackbar whose action opens
            // Adder for sign-in. Nothing is written.
            fab.setOnClickListener(view -> {
                RetrieveUnit.checkUserExistence(RequestAddActivity.this);
                Snackbar.make(view, "Login for this action", Snackbar.LENGTH_LONG)
                        .setAction("GO & Login", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(getApplicationContext(), Adder.class));
                            }
                        }).show();
            });

        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The draft is saved only when the screen was opened without extras. After a successful
        // send, the field is cleared before finish, so an empty draft is stored.
        if (getIntent().getExtras() == null) {
            editor.putString("req_text", edittext_req.getText().toString());
            editor.commit();
        }
    }
    private void setupdetials() {
        // push().getKey() makes a new unique key on the client without writing anything. The key
        // comes from the User links reference but is used as the child name under user_requests.
        requestId = FirebaseDatabase.getInstance().getReference().child("User links").push().getKey();
        Map<String, Object> map = new HashMap<>();
        map.put("request_id", requestId);
        map.put("user_name", Objects.toString(fireuser.getDisplayName(), ""));
        map.put("user_user_id", fireuser.getUid());
        map.put("_time", date + "_" + time);
        map.put("user_email", Objects.toString(fireuser.getEmail(), ""));
        map.put("requests", edittext_req.getText().toString());
        map.put("user_image", Objects.toString(fireuser.getPhotoUrl(), ""));


        String requestText = edittext_req.getText().toString();


        // Rejects a blank field or a single space. Other whitespace-only text passes this test and
        // is judged by length.
        if (requestText.equals("") | requestText.equals(" ")) {
            WidUnit.imageToast(activity,"Enter Messages",R.drawable.cyber_punk,Gravity.BOTTOM);
            edittext_req.setError("Enter Messages");

        } else if (requestText.length() < 30) {
            WidUnit.imageToast(activity,"30 Words Required",R.drawable.cyber_punk,Gravity.BOTTOM);
            edittext_req.setError("30 Words Required and you have writen " + requestText.length()+" words.");

        } else {
            // updateChildren merges the map into the new node. The activity finishes once the
            // write succeeds; a failed write keeps the text on screen.
            FirebaseDatabase.getInstance().getReference().child("user_requests").child(requestId).updateChildren(map)
                    .addOnCompleteListener(new OnCompleteListener() {
                        @Override
                        public void onComplete(@NonNull Task task) {
                            if (task.isSuccessful()) {
                                Toast.makeText(getApplicationContext(), "Request Added", Toast.LENGTH_LONG).show();
                                edittext_req.setText("");
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), "Error...", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Item id 1 is the one onOptionsItemSelected matches.
        menu.add(Menu.NONE, 1, Menu.NONE, "Add in Home Screen");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == 1) {
            // The shortcut intent targets this activity with action "Add Request" and carries no
            // extras, so drafts are still saved when the screen is opened from it.
            WidUnit.createShortcut("Add Request","Add Request",this,
                    new Intent(this, RequestAddActivity.class).setAction("Add Request"));
        }
        return super.onOptionsItemSelected(item);
    }
}
