/*
 * Turns an incoming deep-link URL into a database record and opens RequestDetialsActivity for it.
 * onCreate shows a blocking progress dialog and sorts the link. URLs containing ".pr" are split
 * into a user id and a link key for setUpPrivateView. Other URLs go to setup, which picks a
 * database node from the query marker in the path. Each lookup is a single-value read. Its
 * callback either starts the details screen with the found id or shows a toast, and finishes this
 * activity in both cases. The dialog stays on screen until one of these paths finishes the
 * activity.
 */
package com.pelsarix.onemodeconsole.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class FinderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The dialog cannot be cancelled, so the user waits until a lookup result or an error
        // toast ends the activity.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        progressDialog.setMessage("Checking Please Wait..");
        progressDialog.setCancelable(false);

        // Only links delivered as intent data are parsed.
        if (getIntent().getData() != null) {
            try {
                // A URL that does not contain the host string is rejected at once, before any
                // database read.
                if (!getIntent().getData().toString().contains("com.criomc")) {
                    Toast.makeText(getApplicationContext(), "Could not find any data from it", Toast.LENGTH_LONG).show();
                    finish();
                } else if (getIntent().getData().toString().contains(".pr") & (getIntent().getData().toString().endsWith("/"))) {
                    String url = getIntent().getData().toString();
                    if (url.startsWith("http://")) {
                        String userId = url.replaceAll("/[^/]+/", "").replace("http:/", "").replace(".pr", "").trim();
                        String newPath = url.replace(".pr/", "")
                                .replace(userId, "")
                                .replace("http://com.criomc/", "")
                                .replace("/", "").trim();

                        setUpPrivateView(userId, newPath);

                    } else if (url.startsWith("https://")) {
                        // Same parsing as the http branch; only the scheme prefix differs.
                        String userId = url.replaceAll("/[^/]+/", "").replace("https:/", "").replace(".pr", "").trim();
                        String newPath = url.replace(".pr/", "")
                                .replace(userId, "")
                                .replace("https://com.criomc/", "")
                                .replace("/", "").trim();

                        setUpPrivateView(userId, newPath);
                    }
                } else if (getIntent().getData().toString().contains(".pr") & (!getIntent().getData().toString().endsWith("/"))) {
                    // Appending '/' gives the last segment a closing slash, which the segment
                    // regex needs in order to match it.
                    String url = getIntent().getData().toString() + "/";
                    if (url.startsWith("http://")) {
                        String userId = url.replaceAll("/[^/]+/", "").replace("http:/", "").replace(".pr", "").trim();
                        String newPath = url.replace(".pr/", "")
                                .replace(userId, "")
                                .replace("http://com.criomc/", "")
                                .replace("/", "").trim();
                        setUpPrivateView(userId, newPath);

                    } else if (url.startsWith("https://")) {
                        String userId = url.replaceAll("/[^/]+/", "").replace("https:/", "").replace(".pr", "").trim();
                        String newPath = url.replace(".pr/", "")
                                .replace(userId, "")
                                .replace("https://com.criomc/", "")
                                .replace("/", "").trim();

                        setUpPrivateView(userId, newPath);
                    }
                } else {
                    // Public links: the text after the host, such as /q=123, is passed to setup
                    // together with the full URL, and setup chooses the node from the marker.
                    String url = getIntent().getData().toString();
                    if (url.startsWith("http://")) {

                        String newPath = getIntent().getData().toString().replace("http://com.criomc", "");

                        setup(getIntent().getData().toString(), newPath);

                    } else if (url.startsWith("https://")) {

                        String newPath = getIntent().getData().toString().replace("https://com.criomc","");
                        setup(getIntent().getData().toString(), newPath);
                    } else {
                        // A URL with neither scheme gets a toast and the activity closes without a
                        // database read.
                        Toast.makeText(getApplicationContext(), "Http or Https host isnot found", Toast.LENGTH_LONG).show();
                        finish();
                    }

                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                finish();
            }
        }


    }

    /**
     * Maps the marker in CompletePath to a database node and reads subPath there once. The marker,
     * with its leading slash, is replaced by '-', so /link=55 becomes key -55 under
     * universal_inks/all_links and /q=123 becomes -123 under user_requests. The four tests do not
     * overlap: /links= does not contain /link=, and /qs= does not contain /q=. Their order
     * therefore does not matter.
     */
    public void setup(String CompletePath, String subPath) {

        if (CompletePath.contains("/link=")) {
            FirebaseDatabase.getInstance().getReference().child("universal_inks")
                    .child("all_links")
                    .child(subPath.replace("/link=", "-").trim()).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        // A found link opens the details screen in public link mode ("Linfo",
                        // "public"), passing the stored project_Id as linkid.
                        startActivity(new Intent(getApplicationContext(), RequestDetialsActivity.class)
                                .putExtra("locatcri", "Linfo")
                                .putExtra("infodir", "public")
                                .putExtra("linkid", snapshot.child("project_Id").getValue().toString()));
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "Url is not exists", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    Toast.makeText(getApplicationContext(), error.toException().toString(), Toast.LENGTH_LONG).show();
                    finish();
                }
            });
        } else if (CompletePath.contains("/links=")) {
            FirebaseDatabase.getInstance().getReference().child("universal_inks")
                    .child("all_links")
                    .child(subPath.replace("/links=", "-").trim()).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        startActivity(new Intent(getApplicationContext(), RequestDetialsActivity.class)
                                .putExtra("locatcri", "Linfo")
                                .putExtra("infodir", "public")
                                .putExtra("linkid", snapshot.child("project_Id").getValue().toString()));
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "Query is not exists", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    Toast.makeText(getApplicationContext(), error.toException().toString(), Toast.LENGTH_LONG).show();
                    finish();
                }
            });
        } else if (CompletePath.contains("/q=")) {
            // Request links read user_requests directly instead of the all_links table.
            FirebaseDatabase.getInstance().getReference().child("user_requests").child(subPath.replace("/q=", "-").trim()).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        // Request hits pass request_id under the "id" extra with mode "cri"
                        // instead of the link extras.
                        startActivity(new Intent(getApplicationContext(), RequestDetialsActivity.class)
                                .putExtra("locatcri", "cri")
                                .putExtra("id", snapshot.child("request_id").getValue().toString()));
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "Could not find any Query from it", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    Toast.makeText(getApplicationContext(), error.toException().toString(), Toast.LENGTH_LONG).show();
                    finish();
                }
            });
        } else if (CompletePath.contains("/qs=")) {
            FirebaseDatabase.getInstance().getReference().child("user_requests").child(subPath.replace("/qs=", "-").trim()).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        startActivity(new Intent(getApplicationContext(), RequestDetialsActivity.class)
                                .putExtra("locatcri", "cri")
                                .putExtra("id", snapshot.child("request_id").getValue().toString()));
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "Could not find any Query from it", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    Toast.makeText(getApplicationContext(), error.toException().toString(), Toast.LENGTH_LONG).show();
                    finish();
                }
            });
        } else {
            // A URL without any known marker ends here without a database read.
            Toast.makeText(getApplicationContext(), "Data not found", Toast.LENGTH_LONG).show();
            finish();
        }

    }

    /**
     * Reads User links/UserId/-UniversalIdPath once. The parsed path carries no '-', so it is
     * prefixed here. A hit opens the details screen in private link mode with both the project_Id
     * and the owner's UserId, because the private entry is addressed by both.
     */
    public void setUpPrivateView(String UserId, String UniversalIdPath) {
        FirebaseDatabase.getInstance().getReference().child("User links")
                .child(UserId)
                .child("-" + UniversalIdPath)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        if (snapshot.exists()) {
                            startActivity(new Intent(getApplicationContext(), RequestDetialsActivity.class)
                                    .putExtra("locatcri", "Linfo")
                                    .putExtra("infodir", "private")
                                    .putExtra("linkid", snapshot.child("project_Id").getValue().toString())
                                    .putExtra("userid", UserId));
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), "Could not find any Query from it", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // A cancelled read shows the error text and closes the activity, so the
                        // screen does not stay behind the blocking dialog.
                        Toast.makeText(getApplicationContext(), error.toException().toString(), Toast.LENGTH_LONG).show();
                        finish();
                    }

                });
    }
}
