/*
 * Drives the app's launch path, main screen, drawer, dialogs, shortcut and crash screen under
 * Robolectric, checking each from what a user would see or start. Each test seeds state through
 * shared preferences or TestSupport, starts activities with Robolectric.buildActivity, then runs
 * queued main-looper work. It then reads started intents through shadowOf and dialogs through
 * ShadowDialog. The helpers main, tab, next and click wrap those steps. Started intents are often
 * fed back into buildActivity, so a test proves both that the intent was sent and that its target
 * can start from it.
 */
package com.pelsarix.onemodeconsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.pelsarix.onemodeconsole.SettingsCri.FragmentManageHome;
import com.pelsarix.onemodeconsole.SettingsCri.Settings_Activity_new;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.Ui.SplashScreen;
import com.pelsarix.onemodeconsole.activities.AboutAppActivity;
import com.pelsarix.onemodeconsole.activities.AppTermsActivity;
import com.pelsarix.onemodeconsole.activities.ConsoleSetupActivity;
import com.pelsarix.onemodeconsole.activities.DevInfoActivity;
import com.pelsarix.onemodeconsole.activities.OnlineWebActivityCri;
import com.pelsarix.onemodeconsole.activities.RatingActivity;
import com.pelsarix.onemodeconsole.activities.ShareAppActivity;
import com.pelsarix.onemodeconsole.activities.UserInfoActivity;
import com.pelsarix.onemodeconsole.fragments.CriUsersPublicSite;
import com.pelsarix.onemodeconsole.fragments.DefaultItemsFragment;
import com.pelsarix.onemodeconsole.fragments.FragmentMoreMode;
import com.pelsarix.onemodeconsole.fragments.FragmentRequests;
import com.pelsarix.onemodeconsole.fragments.FragmentUserReport;
import com.pelsarix.onemodeconsole.fragments.FragmentWeb;
import com.pelsarix.onemodeconsole.fragments.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * Robolectric's runner gives each test an Android framework on the JVM, so views, dialogs,
 * preferences and activity lifecycles here are real framework objects backed by shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Serves as the context for the intents and shared preferences that the tests build and seed.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test; drawerHeaderOpensPhotoAccountSettingsAndLogsOut also calls it
        // mid-test before building a second main screen in its reset state.
        TestSupport.reset();
    }

    /** MainActivity started as the splash screen starts it. */
    private MainActivity main() {
        // setup() takes the activity through create, start and resume and makes its window
        // visible, so views and the first dialogs exist on return.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)).setup().get();
        // Lets work the activity queued while starting run, so tabs, dialogs and counters are
        // settled before the caller checks them.
        TestSupport.idle();
        return main;
    }

    private static Fragment tab(MainActivity main, int position) {
        // FragmentPagerAdapter tags each page fragment as "android:switcher:" plus the pager's
        // view id plus ":" plus its position, so this finds page 0 or 1 without touching the
        // adapter; it yields null for a page not yet created.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager_main + ":" + position);
    }

    private Intent next(MainActivity main) {
        // getNextStartedActivity removes the oldest recorded intent from the shadow's queue, so
        // each call consumes one start; it returns null when nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void click(Dialog dialog, int id) {
        // performClick runs the listener synchronously, and the idle afterwards lets anything the
        // listener posted finish before the caller asserts.
        dialog.findViewById(id).performClick();
        TestSupport.idle();
    }

    private void signedInWithHome(String manageHome) {
        TestSupport.signIn("u1", "Ann", "ann@example.com");
        // commit writes synchronously, so the value is stored before main() builds an activity
        // that reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("manage_home", manageHome).commit();
    }

    @Test
    public void launcherSplashOpensMainWithPublicHomeBookmarksAndDrawer() {
        // The links and titles are parallel JSON arrays; index 0 of each becomes the one bookmark
        // row checked below.
        app.getSharedPreferences(OnlineWebActivityCri.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(OnlineWebActivityCri.WEB_LINKS, "[\"https://console.example\"]")
                .putString(OnlineWebActivityCri.WEB_TITLE, "[\"Console\"]").commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Starting from the package's launcher intent keeps the test on the path a launcher tap
        // takes.
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // Advances the main looper's fake clock by two seconds, so any delayed hand-off from the
        // splash screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with the two flags checks that both are set while ignoring any other flags on
        // the intent.
        assertEquals(newTask, toMain.getFlags() & newTask);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        TestSupport.idle();

        // With no server data or launch counts seeded, a plain launch shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(tab(main, 0) instanceof CriUsersPublicSite);
        ListView bookmarks = ((FragmentWeb) tab(main, 1)).getView().findViewById(R.id.listView);
        // Asks the adapter for row 0 directly, so the check does not depend on the list having
        // laid out child rows.
        View row = bookmarks.getAdapter().getView(0, null, bookmarks);
        assertEquals("Console", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // A click on the row must start a screen carrying the row's link in the "url" extra.
        bookmarks.performItemClick(row, 0, 0);
        assertEquals("https://console.example", next(main).getStringExtra("url"));
        ViewGroup toolbar = main.findViewById(R.id.toolbar);
        // Clicks each ImageButton child of the toolbar, which reaches the navigation icon without
        // needing an id for it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        View root = main.getWindow().getDecorView();
        // Thirty steps of 20 ms give 600 ms of fake time, with a draw after each step to push the
        // slide forward.
        for (int i = 0; i < 30; i++) {
            // Robolectric draws no frames of its own, and the drawer slides only as it is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The bitmap matches the decor view's size so the whole window, drawer included, is
            // drawn.
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        assertTrue(main.<DrawerLayout>findViewById(R.id.drawer_layout).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void homeTabFollowsManageHome() {
        // Each value is followed by a fresh main(), since the preference is read when the activity
        // starts: "Public", "default" and "main" select three different page-0 fragments.
        signedInWithHome("Public");
        assertTrue(tab(main(), 0) instanceof CriUsersPublicSite);
        signedInWithHome("default");
        assertTrue(tab(main(), 0) instanceof DefaultItemsFragment);
        signedInWithHome("main");
        Fragment home = tab(main(), 0);
        assertTrue(home instanceof HomeFragment);
        assertEquals("private", home.getArguments().getString("dirlocation"));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        signedInWithHome("main");
        MainActivity main = main();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Each pair is a drawer item id and the fragment class that must then occupy
        // R.id.cmain_relative.
        Object[][] fragments = {{R.id.nav_home, DefaultItemsFragment.class}, {R.id.publicpage, CriUsersPublicSite.class},
                {R.id.user_report_nav, FragmentUserReport.class}, {R.id.user_req, FragmentRequests.class},
                {R.id.user_aaded_screen, FragmentMoreMode.class}, {R.id.share_app, ShareAppActivity.class}};
        for (Object[] item : fragments) {
            // performIdentifierAction runs the item's selection listener as a tap would; 0 passes
            // no flags.
            nav.getMenu().performIdentifierAction((Integer) item[0], 0);
            TestSupport.idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.cmain_relative);
            assertEquals(item[1], shown.getClass());
            // A replacement fragment needs a clickable root with a background; a transparent,
            // non-clickable root would let the screen beneath show through and take taps.
            assertTrue(shown.getView().isClickable() && shown.getView().getBackground() != null);
        }
        // Each triple is an item id, the activity it must start, and the bundled asset page
        // expected in "url", or null where no extra is checked.
        Object[][] screens = {{R.id.nav_slideshow, DevInfoActivity.class, null}, {R.id.about_app, AboutAppActivity.class, "about_app.html"},
                {R.id.rate_app, RatingActivity.class, null}, {R.id.tconditions, AppTermsActivity.class, "termscondition.html"},
                {R.id.myPrivacy, AppTermsActivity.class, "privacy.html"}};
        for (Object[] item : screens) {
            nav.getMenu().performIdentifierAction((Integer) item[0], 0);
            Intent started = next(main);
            assertEquals(((Class<?>) item[1]).getName(), started.getComponent().getClassName());
            if (item[2] != null) {
                assertEquals("file:///android_asset/" + item[2], started.getStringExtra("url"));
            }
            // Starting each target from the captured intent checks it can come up with exactly the
            // extras it was given.
            Robolectric.buildActivity((Class<? extends android.app.Activity>) item[1], started).setup();
        }
        nav.getMenu().performIdentifierAction(R.id.myChnl, 0);
        // This item starts a view intent whose data is the channel address rather than an activity
        // of this app.
        assertEquals("https://video.example/channel", next(main).getDataString());
    }

    @Test
    public void drawerHeaderOpensPhotoAccountSettingsAndLogsOut() {
        signedInWithHome("main");
        MainActivity main = main();
        View header = main.<NavigationView>findViewById(R.id.nav_view).getHeaderView(0);
        header.findViewById(R.id.imageView).performClick();
        // The photo click shows a dialog whose layout holds the simple_iv_cri image view.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.simple_iv_cri) != null);
        header.findViewById(R.id.img_account).performClick();
        // next(main) must return the intent the account icon started; a null would make the build
        // fail.
        Robolectric.buildActivity(UserInfoActivity.class, next(main)).setup();
        header.findViewById(R.id.imag_settings).performClick();
        Robolectric.buildActivity(Settings_Activity_new.class, next(main)).setup();

        TestSupport.reset();
        // A second main screen built after the reset; its logout icon must start Adder.
        MainActivity signedOut = main();
        signedOut.<NavigationView>findViewById(R.id.nav_view).getHeaderView(0).findViewById(R.id.img_logout).performClick();
        assertEquals(Adder.class.getName(), next(signedOut).getComponent().getClassName());
    }

    @Test
    public void anAccountWithoutNameEmailOrPhotoOpensMainAndItsInfo() {
        TestSupport.signInWithoutProfile("u2");
        MainActivity main = main();
        main.<NavigationView>findViewById(R.id.nav_view).getHeaderView(0).findViewById(R.id.img_account).performClick();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, next(main)).setup().get();
        TestSupport.idle();
        // With no name, email or photo, the info screen still shows the account's id.
        assertEquals("u2", ((TextView) info.findViewById(R.id.usr_id)).getText().toString());
        // The "no links" tip is shown again after a link comes and goes; it keeps one link.
        TestSupport.write("User links/u2", Map.of("p1", TestSupport.link("p1", "u2", "Console", "https://console.example", "", "private")));
        FirebaseDatabase.getInstance().getReference().child("User links/u2").removeValue();
        TestSupport.idle();
        TextView links = info.findViewById(R.id.usr_value);
        // getSpans over the whole text counts every clickable span in it; expecting exactly one
        // guards against the tip being added again on each change.
        assertEquals(1, ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class).length);
    }

    @Test
    public void aboutAndSetupScreensLoadTheGivenOrBundledPage() {
        // The "from" extra marks a start from the drawer; the screen then loads its bundled about
        // page.
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class,
                new Intent(app, AboutAppActivity.class).putExtra("from", "drawer")).setup().get();
        assertEquals("file:///android_asset/about_app.html", shadowOf(about.<WebView>findViewById(R.id.about_web)).getLastLoadedUrl());
        ConsoleSetupActivity given = Robolectric.buildActivity(ConsoleSetupActivity.class,
                new Intent(app, ConsoleSetupActivity.class).putExtra("url", "https://video.example/setup")).setup().get();
        assertEquals("https://video.example/setup", shadowOf(given.<WebView>findViewById(R.id.setupweb)).getLastLoadedUrl());
        // Started with no extras, so it has no given page and must fall back to what it loads on
        // its own.
        ActivityController<ConsoleSetupActivity> closed = Robolectric.buildActivity(ConsoleSetupActivity.class).setup();
        TestSupport.idle();
        WebView closedWeb = closed.get().findViewById(R.id.setupweb);
        // The screen is destroyed before the server write below, so a listener still attached to
        // it would load the new address; the assertion requires that it does not.
        closed.pause().stop().destroy();
        TestSupport.write("app_info/dev_console", Map.of("app_setup_video_id", "https://video.example/new"));
        assertNotEquals("https://video.example/new", shadowOf(closedWeb).getLastLoadedUrl());
    }

    @Test
    public void newerServerVersionOffersTheUpdate() {
        // Seeds a server version the test expects to be newer than the installed one, which must
        // raise the update dialog on launch.
        TestSupport.write("app_info/dev_console", Map.of("version", "0.2.0"));
        MainActivity main = main();
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("Update available", ((TextView) update.findViewById(R.id.alert_title)).getText().toString());
        // The two blank lines in the message separate the seeded release notes.
        assertEquals("Bug fixes\n\nFaster lists", ((TextView) update.findViewById(R.id.alert_msg)).getText().toString());
        click(update, R.id.alert_update_btn);
        // The update button opens this package's store page as a view intent.
        assertEquals("https://play.google.com/store/apps/details?id=com.pelsarix.onemodeconsole", next(main).getDataString());
        click(update, R.id.alert_exit_btn);
        assertFalse(update.isShowing());
    }

    @Test
    public void otherPackageNameOffersTheOriginalAndExit() {
        TestSupport.write("app_info/dev_console", Map.of("pkg_name", "com.example.copy"));
        MainActivity main = main();
        Dialog mismatch = ShadowDialog.getLatestDialog();
        // A server package name that differs from the app's own raises this dialog instead of the
        // update one.
        assertEquals("Error Caught From Package Name", ((TextView) mismatch.findViewById(R.id.alert_title)).getText().toString());
        // "Exit" sits under "Download Orginal", so the long label cannot squeeze it.
        assertTrue(mismatch.findViewById(R.id.alert_exit_btn).getTop() >= mismatch.findViewById(R.id.alert_update_btn).getBottom());
        click(mismatch, R.id.alert_exit_btn);
        // Exit here closes the whole main activity, not only the dialog.
        assertTrue(main.isFinishing());
    }

    @Test
    public void eighthLaunchRatingAndSettingsPromptsCloseThemselves() {
        // Both counters start at 7, so this launch makes 8, where the rating and home-page prompts
        // must both appear.
        app.getSharedPreferences("apprater", 0).edit().putLong("launch_count", 7).commit();
        app.getSharedPreferences("app_manage_home", 0).edit().putLong("launch_count", 7).commit();
        MainActivity main = main();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Exactly two dialogs, rating first and the settings prompt second.
        assertEquals(2, shown.size());
        Dialog rating = shown.get(0);
        AlertDialog settings = (AlertDialog) shown.get(1);
        // "Remind me later" closes the rating dialog but must leave the settings prompt open.
        click(rating, R.id.remind_me_leter);
        assertFalse(rating.isShowing());
        assertTrue(settings.isShowing());

        settings.getButton(Dialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(settings.isShowing());
        // Accepting stores dntshow, so this prompt is not shown again, and starts settings with
        // "finfo" set to "try-it".
        assertTrue(app.getSharedPreferences("app_manage_home", 0).getBoolean("dntshow", false));
        Intent tryIt = next(main);
        assertEquals("try-it", tryIt.getStringExtra("finfo"));
        Settings_Activity_new screen = Robolectric.buildActivity(Settings_Activity_new.class, tryIt).setup().get();
        // That extra makes the settings screen open straight onto FragmentManageHome.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FragmentManageHome);
    }

    @Test
    public void promptsStartAtTheFourthAndEighthLaunchAndStopWhenDeclined() {
        // The counters go 2 and 5, then 3 and 6 on the first launch (no prompt), and 4 and 7 on
        // the second (rating only). On the third, the declined rating stays at 4 while the home
        // counter reaches 8 and shows its prompt.
        app.getSharedPreferences("apprater", 0).edit().putLong("launch_count", 2).commit();
        app.getSharedPreferences("app_manage_home", 0).edit().putLong("launch_count", 5).commit();
        main();
        assertNull(ShadowDialog.getLatestDialog());
        main();
        Dialog rating = ShadowDialog.getLatestDialog();
        // getShownDialogs keeps every dialog shown so far, so the count is cumulative across
        // launches: one after the second, two after the third.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        click(rating, R.id.cancle_btn);
        assertTrue(app.getSharedPreferences("apprater", 0).getBoolean("dntshow", false));
        main();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // The home prompt is an AlertDialog, whose message sits in the framework's
        // android.R.id.message view.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("Home Page"));
        assertEquals(4, app.getSharedPreferences("apprater", 0).getLong("launch_count", 0));
        assertEquals(8, app.getSharedPreferences("app_manage_home", 0).getLong("launch_count", 0));
    }

    @Test
    public void dynamicShortcutOpensAdder() {
        main();
        // Starting main must leave exactly one dynamic shortcut registered.
        List<ShortcutInfo> shortcuts = app.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(1, shortcuts.size());
        assertEquals("Adder", shortcuts.get(0).getId());
        Intent open = shortcuts.get(0).getIntent();
        assertEquals("User Info", open.getAction());
        assertEquals(Adder.class.getName(), open.getComponent().getClassName());
        Robolectric.buildActivity(Adder.class, open).setup();
    }

    @Test
    public void crashScreenOffersTheTraceByEmail() {
        // startsWith also matches nested or anonymous classes of Applications, whose names carry a
        // "$" suffix.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith(Applications.class.getName()));
        Intent intent = new Intent(app, DebugActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("error", "java.lang.ArithmeticException: divide by zero\n\tat com.pelsarix.onemodeconsole.X.y(X.java:1)\n");
        // getSavedIntent returns the intent the PendingIntent wraps, so DebugActivity starts with
        // exactly the extras it carries.
        PendingIntent pending = PendingIntent.getActivity(app, 11111, intent, PendingIntent.FLAG_ONE_SHOT);
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, shadowOf(pending).getSavedIntent()).setup().get();
        Intent chooser = shadowOf(debug).getNextStartedActivity();
        // DebugActivity starts a chooser right away; its EXTRA_INTENT holds the plain-text send
        // intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("crash.reports@mail.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The exception class is turned into a readable phrase, and the exception's message
        // follows it after a newline and a colon.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("Invalid arithmetical operation\n: divide by zero"));
    }
}
