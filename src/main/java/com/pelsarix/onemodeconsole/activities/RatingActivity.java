package com.pelsarix.onemodeconsole.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.pelsarix.onemodeconsole.unit.WidUnit;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class RatingActivity extends AppCompatActivity {
    ImageView imgback;
    Button button,Cancelbutton;
    RatingBar ratingBar;
    private Context context;
    private Activity activity;
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        sp= PreferenceManager.getDefaultSharedPreferences(this);
        HelperUnit.initTheme(context);
        setContentView(R.layout.activity_app_rating);

        imgback = findViewById(R.id.back_btn);
        imgback.setOnClickListener(v -> finish());

        Cancelbutton = findViewById(R.id.cancle_btn);
        Cancelbutton.setOnClickListener(v -> finish());
        ratingBar = findViewById(R.id.rating);
        button = findViewById(R.id.ratingbar_submit);

        // Shown on each open, before the database read completes.
        WidUnit.imageToast(this,"Thanks", R.drawable.cyber_punk, Gravity.END);
        FirebaseDatabase.getInstance().getReference().child("app_info")
                .child("dev_console")
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if(snapshot.exists()){
                            // The outer test already covers snapshot.exists(), so this test only
                            // decides on app_url. Both fallback branches use the same market link.
                            if(snapshot.exists() && snapshot.child("app_url").exists()) {
                                String url = snapshot.child("app_url").getValue().toString();
                                button.setOnClickListener(view -> {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                });
                            }else {
                                button.setOnClickListener(view -> {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pelsarix.onemodeconsole")));
                                });
                            }
                        }else {
                            button.setOnClickListener(view -> {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pelsarix.onemodeconsole")));
                            });
                        }
                    }

                    // A cancelled read leaves the button with whatever handler it already had, or
                    // none if no data ever arrived.
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });

    }
}
