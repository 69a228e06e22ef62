/*
 * Robolectric tests of sign-in, sign-out and the account screen. Signed out, Adder redirects to
 * LoginActivityCri. Its button starts a Google sign-in intent for result, and the test answers
 * that with RESULT_OK and an ID token from TestSupport.idToken. After that the activity signs in,
 * records the user under users_vf on first sign-in and starts Adder. Sign-out and account tests
 * start from a signed-in MainActivity and use the drawer header's logout and account icons. The
 * helpers drain queued started intents, so each assertion sees exactly what the action under test
 * launched.
 */
package com.pelsarix.onemodeconsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.Ui.LoginActivityCri;
import com.pelsarix.onemodeconsole.activities.ConsoleSetupActivity;
import com.pelsarix.onemodeconsole.activities.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SignInSignOutAccountTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** Opens Adder signed out, follows it to LoginActivityCri and answers the account picker. */
    private LoginActivityCri signInFromAdder(String idToken) {
        // Built while signed out, Adder is expected to start LoginActivityCri as its first launch.
        Adder adder = Robolectric.buildActivity(Adder.class).setup().get();
        Intent login = shadowOf(adder).getNextStartedActivity();
        assertEquals(LoginActivityCri.class.getName(), login.getComponent().getClassName());
        clearStarted(adder);
        LoginActivityCri activity = Robolectric.buildActivity(LoginActivityCri.class, login).setup().get();
        activity.findViewById(R.id.signInButton).performClick();
        // The sign-in button launches the picker for a result rather than with a plain start.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, picker.getAction());
        clearStarted(activity);
        // Delivers the token as the picker's result. idle() then lets the asynchronous sign-in and
        // database writes finish.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, idToken));
        TestSupport.idle();
        return activity;
    }

    /**
     * Drains the started-intent queue until it returns null; the empty loop body is all that is
     * needed.
     */
    private static void clearStarted(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }

    /**
     * Drains the queue and returns the launched class names in launch order; an empty list means
     * nothing was started.
     */
    private static List<String> startedClasses(Activity activity) {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    /**
     * Walks the view tree depth-first and collects the text of every view whose id is the snackbar
     * text id, since the tests have no direct handle on the Snackbar.
     */
    private static List<String> snackbarTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(snackbarTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void firstSignInRegistersTheUserAndOpensAdderOnce() {
        LoginActivityCri activity = signInFromAdder(TestSupport.idToken("u1", "Ann", "ann@example.com"));

        assertEquals("u1", FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals("user", TestSupport.read("users_vf/u1/user_type").getValue());
        // Exactly one start, Adder, shows the sign-in opens it once and nothing else.
        assertEquals(List.of(Adder.class.getName()), startedClasses(activity));
        assertTrue(activity.isFinishing());
        // A successful sign-in sets the restart flag to 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("restart_changed", 0));
    }

    @Test
    public void returningUserKeepsTheRecordAndASignedInUserSkipsTheScreen() {
        // A pre-existing record with type "admin" must survive sign-in unchanged, so the
        // registration step does not overwrite returning users.
        TestSupport.write("users_vf/u2", Map.of("user_type", "admin"));
        LoginActivityCri activity = signInFromAdder(TestSupport.idToken("u2", "Bob", "bob@example.com"));
        assertEquals("admin", TestSupport.read("users_vf/u2/user_type").getValue());
        assertEquals(List.of(Adder.class.getName()), startedClasses(activity));

        // Built while a user is already signed in, the login screen starts Adder at once and
        // finishes without waiting for the button.
        LoginActivityCri again = Robolectric.buildActivity(LoginActivityCri.class).setup().get();
        assertEquals(List.of(Adder.class.getName()), startedClasses(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void failedSignInShowsItsMessage() {
        // A malformed token makes sign-in fail. The snackbar then shows "Authentication Failed :"
        // followed by the error text, nothing is started and users_vf stays empty.
        LoginActivityCri activity = signInFromAdder("not-a-token");

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(snackbarTexts(activity.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.startsWith("Authentication Failed :Unreadable Google ID token")));
        assertEquals(List.of(), startedClasses(activity));
        assertNull(TestSupport.read("users_vf").getValue());
    }

    private MainActivity signedInMain() {
        TestSupport.signIn("u1", "Ann", "ann@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        clearStarted(main);
        return main;
    }

    private static View header(MainActivity main, int id) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id);
    }

    private static void signOut(MainActivity main, int button) {
        // Seeds a non-zero ncount so that the reset to 0 after sign-out can be observed.
        main.getSharedPreferences("ncount_", Context.MODE_PRIVATE).edit().putInt("ncount", 5).commit();
        // The logout icon opens an AlertDialog. The positive button is the "keep" path and the
        // negative button the "don't keep" path.
        header(main, R.id.img_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // The Home tab's delayed first load comes due after the sign-out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void keepSignsOutAndOpensAdder() {
        MainActivity main = signedInMain();
        signOut(main, DialogInterface.BUTTON_POSITIVE);

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The snackbar text is matched exactly, spelling included.
        assertTrue(snackbarTexts(main.getWindow().getDecorView()).contains("Logout Sucessfuly?"));
        assertEquals(List.of(Adder.class.getName()), startedClasses(main));
        assertTrue(main.isFinishing());
        assertEquals(0, main.getSharedPreferences("ncount_", Context.MODE_PRIVATE).getInt("ncount", -1));
    }

    @Test
    public void dontKeepAlsoClearsCookies() {
        MainActivity main = signedInMain();
        // Sets a cookie so that its removal by the negative choice can be checked.
        CookieManager.getInstance().setCookie("https://example.com", "sid=1");
        signOut(main, DialogInterface.BUTTON_NEGATIVE);

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(CookieManager.getInstance().getCookie("https://example.com"));
        assertEquals(List.of(Adder.class.getName()), startedClasses(main));
        assertEquals(0, main.getSharedPreferences("ncount_", Context.MODE_PRIVATE).getInt("ncount", -1));
    }

    /**
     * The header's account icon starts UserInfoActivity. It is built from that intent, and idle()
     * lets its data reads fill the views.
     */
    private static UserInfoActivity accountScreen(MainActivity main) {
        header(main, R.id.img_account).performClick();
        Intent info = shadowOf(main).getNextStartedActivity();
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, info).setup().get();
        TestSupport.idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void accountScreenShowsTheUserAndCountsAndPinsItsShortcut() {
        MainActivity main = signedInMain();
        // Two link entries and one report entry under u1 should appear as the counts 2 and 1
        // below.
        TestSupport.write("User links/u1", Map.of("p1", Map.of("project_name", "a"), "p2", Map.of("project_name", "b")));
        TestSupport.write("users_reported_links/u1", Map.of("r1", Map.of("report_id", "r1")));
        UserInfoActivity activity = accountScreen(main);

        assertEquals("Info : Ann", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Ann", text(activity, R.id.usr_name));
        assertEquals("ann@example.com", text(activity, R.id.usr_email));
        assertEquals("u1", text(activity, R.id.usr_id));
        assertEquals("2 Link Currently Running", text(activity, R.id.usr_value));
        assertEquals("1 Link Currently Reported", text(activity, R.id.usr_rpt));

        // Clicking menu item id 1 pins a shortcut whose intent action is "User Info" and shows the
        // success toast.
        shadowOf(activity).clickMenuItem(1);
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        assertEquals("User Info", shortcuts.getPinnedShortcuts().get(0).getIntent().getAction());
        assertEquals("Shortcut Added Successfully", ShadowToast.getTextOfLatestToast());
    }

    private static Intent tapTip(UserInfoActivity activity, int id) {
        TextView view = activity.findViewById(id);
        Spanned tip = (Spanned) view.getText();
        int at = tip.toString().indexOf("Click here");
        // The zero-length range at the start of "Click here" picks the span covering that
        // position. The first such span is fired.
        tip.getSpans(at, at, ClickableSpan.class)[0].onClick(view);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tipsOpenTheScreensTheyName() {
        UserInfoActivity activity = accountScreen(signedInMain());

        assertEquals(Adder.class.getName(), tapTip(activity, R.id.usr_value).getComponent().getClassName());
        assertEquals(ConsoleSetupActivity.class.getName(), tapTip(activity, R.id.usr_rpt).getComponent().getClassName());
    }
}
