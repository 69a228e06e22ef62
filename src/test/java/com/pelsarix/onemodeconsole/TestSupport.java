package com.pelsarix.onemodeconsole;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Shared steps of the job tests: a clean database and account, a signed-in user, reads and writes. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Signed out, with the database holding only the server's seed. */
    public static void reset() {
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.resetForTests();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Google ID token (a JWT) that the device's account picker gives for this account. */
    public static String idToken(String uid, String name, String email) {
        return idToken(uid, name, email, "https://example.com/" + uid + ".png");
    }

    /** A null claim is left out of the token. */
    private static String idToken(String uid, String name, String email, String picture) {
        try {
            JSONObject claims = new JSONObject().put("sub", uid).put("name", name).put("email", email)
                    .put("picture", picture);
            int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
            return Base64.encodeToString("{\"alg\":\"RS256\"}".getBytes(), flags) + "."
                    + Base64.encodeToString(claims.toString().getBytes(), flags) + ".signature";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static FirebaseUser signIn(String uid, String name, String email) {
        return signInWithToken(idToken(uid, name, email));
    }

    /** An account whose token carries only its id: no name, email or photo. */
    public static FirebaseUser signInWithoutProfile(String uid) {
        return signInWithToken(idToken(uid, null, null, null));
    }

    private static FirebaseUser signInWithToken(String token) {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null));
        idle();
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /** The value at a slash-separated database path as it is now. */
    public static DataSnapshot read(String path) {
        final DataSnapshot[] result = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return result[0];
    }

    /** How many listeners the database holds at exactly this slash-separated path now. */
    public static int listeners(String path) {
        try {
            Field registrations = FirebaseDatabase.class.getDeclaredField("registrations");
            Field query = Class.forName(FirebaseDatabase.class.getName() + "$Registration").getDeclaredField("query");
            Field queryPath = Query.class.getDeclaredField("path");
            registrations.setAccessible(true);
            query.setAccessible(true);
            queryPath.setAccessible(true);
            int n = 0;
            for (Object r : (List<?>) registrations.get(FirebaseDatabase.getInstance())) {
                n += path.equals(String.join("/", (List<String>) queryPath.get(query.get(r)))) ? 1 : 0;
            }
            return n;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A link record as the app writes it under User links and universal_inks/all_links. */
    public static Map<String, Object> link(String id, String owner, String name, String url, String icon, String visibility) {
        Map<String, Object> m = new HashMap<>();
        m.put("project_Id", id);
        m.put("launcher_icon", icon);
        m.put("owner_name", owner + " name");
        m.put("owner_user_id", owner);
        m.put("upload_time", "01/02/2024-10:00 AM");
        m.put("owner_email", owner + "@example.com");
        m.put("add_page_link", url);
        m.put("project_name", name);
        m.put("visibility", visibility);
        return m;
    }

    /** Writes as the app does, with updateChildren at a path. */
    public static void write(String path, Map<String, ?> values) {
        FirebaseDatabase.getInstance().getReference().child(path).updateChildren(values);
        idle();
    }
}
