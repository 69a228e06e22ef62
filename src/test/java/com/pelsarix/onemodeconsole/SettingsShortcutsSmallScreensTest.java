/*
 * Robolectric tests that drive the settings screens, the drawer destinations and shortcut pinning
 * from the user's side. Most tests build MainActivity, click a view, drawer item or preference,
 * and then pass the captured started intent to start(). start() checks the target class and builds
 * that activity. State is shared through the default SharedPreferences and the database tree that
 * TestSupport seeds and reads. TestSupport.reset() runs before every test. TestSupport.idle()
 * follows each interaction so posted work and data callbacks finish before the assertions. Checks
 * read stored preference values, WebView URLs, pinned ShortcutInfo entries, toasts and dialogs.
 */
package com.pelsarix.onemodeconsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.ConnectivityManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.pelsarix.onemodeconsole.SettingsCri.FragmentAddSettings;
import com.pelsarix.onemodeconsole.SettingsCri.FragmentManageHome;
import com.pelsarix.onemodeconsole.SettingsCri.Settings_Activity_new;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.activities.AboutAppActivity;
import com.pelsarix.onemodeconsole.activities.AppTermsActivity;
import com.pelsarix.onemodeconsole.activities.ConsoleSetupActivity;
import com.pelsarix.onemodeconsole.activities.DevInfoActivity;
import com.pelsarix.onemodeconsole.activities.FragmentHandelShortcut;
import com.pelsarix.onemodeconsole.activities.RatingActivity;
import com.pelsarix.onemodeconsole.activities.RequestAddActivity;
import com.pelsarix.onemodeconsole.activities.ShareAppActivity;
import com.pelsarix.onemodeconsole.activities.UserInfoActivity;
import com.pelsarix.onemodeconsole.fragments.CriUsersPublicSite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsShortcutsSmallScreensTest {
    /**
     * Store URI with the market scheme that the rating screen is expected to open once the stored
     * app_url child has been removed.
     */
    private static final String MARKET = "market://details?id=com.pelsarix.onemodeconsole";
    /**
     * Exact URL expected in the setup WebView when the stored video id is blank or deleted; it is
     * compared verbatim.
     */
    private static final String STORAGE_VIDEO = "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/setup_console%2Fsetup_video.mp4?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The default preferences file is the one the screens under test write to, so assertions read
     * their stored values directly.
     */
    private final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void setUp() {
        TestSupport.reset();
        // Starts the restart flag at 0, so a later value of 1 proves that the settings screen set
        // it.
        sp.edit().putInt("restart_changed", 0).commit();
    }

    /**
     * Runs MainActivity through create, start and resume, then discards the next queued started
     * intent, so later getNextStartedActivity calls only see what the test's own clicks launch.
     */
    private ActivityController<MainActivity> main() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idle();
        shadowOf(c.get()).getNextStartedActivity();
        return c;
    }

    /**
     * Fires a drawer item through the menu so the NavigationView's listener handles it. Returns
     * the next started intent, or null when the item shows a fragment instead of starting an
     * activity (the share_app case).
     */
    private Intent fromDrawer(MainActivity m, int item) {
        ((NavigationView) m.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        TestSupport.idle();
        return shadowOf(m).getNextStartedActivity();
    }

    /**
     * Checks the routing before building the activity, so a wrong target fails with a readable
     * class-name mismatch. A null intent throws NullPointerException here.
     */
    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        TestSupport.idle();
        return a;
    }

    private Settings_Activity_new settings(Intent intent) {
        return start(Settings_Activity_new.class, intent);
    }

    private Settings_Activity_new settingsFromMain() {
        MainActivity m = main().get();
        m.findViewById(R.id.imag_settings).performClick();
        return settings(shadowOf(m).getNextStartedActivity());
    }

    /**
     * Returns whichever preference fragment currently fills content_frame. After a click that
     * opens a sub-screen, calling it again yields the new page.
     */
    private static PreferenceFragmentCompat page(FragmentActivity a) {
        return (PreferenceFragmentCompat) a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void click(PreferenceFragmentCompat page, String key) {
        page.findPreference(key).performClick();
        TestSupport.idle();
    }

    /**
     * Finds the first occurrence of word in the view's Spanned text and fires the first
     * ClickableSpan over that range, then returns the activity that span started. If no span
     * covers the word, the [0] index throws.
     */
    private static Intent clickWord(Activity a, int viewId, String word) {
        TextView tv = a.findViewById(viewId);
        Spanned text = (Spanned) tv.getText();
        int at = text.toString().indexOf(word);
        text.getSpans(at, at + word.length(), ClickableSpan.class)[0].onClick(tv);
        return shadowOf(a).getNextStartedActivity();
    }

    private static String loaded(Activity a, int webId) {
        return shadowOf((WebView) a.findViewById(webId)).getLastLoadedUrl();
    }

    /**
     * Resolves colorPrimary through the activity's theme, following references. data then holds
     * the colour int that the theme chose.
     */
    private static int colorPrimary(Activity a) {
        TypedValue v = new TypedValue();
        a.getTheme().resolveAttribute(R.attr.colorPrimary, v, true);
        return v.data;
    }

    /**
     * Seeds the setup-video id at app_info/dev_console, which the open setup screen picks up
     * without being rebuilt.
     */
    private static void setVideo(Object id) {
        Map<String, Object> m = new HashMap<>();
        m.put("app_setup_video_id", id);
        TestSupport.write("app_info/dev_console", m);
    }

    @Test
    public void settingsStoreThemeAdFilterAndNightModeAndAskForRestart() {
        PreferenceFragmentCompat root = page(settingsFromMain());
        click(root, "sp_theme");
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the third row of the theme list dialog, which the assertion below expects to be
        // stored as "3".
        choices.performItemClick(choices.getChildAt(2), 2, 2);
        TestSupport.idle();
        click(root, "profileProtected_adBlock");
        click(root, "nightModeOnStart");

        assertEquals("3", sp.getString("sp_theme", null));
        assertTrue(sp.getBoolean("profileProtected_adBlock", false));
        assertTrue(sp.getBoolean("nightModeOnStart", false));
        assertEquals(1, sp.getInt("restart_changed", 0));
    }

    @Test
    public void eachThemeValueGivesItsTheme() {
        int light = app.getColor(R.color.colorPrimary);
        // Each value is paired with the colorPrimary it should produce: "2" and "3" give their own
        // colours, while "1", "4" and the unknown "9" give the app's light colorPrimary.
        String[] values = {"1", "2", "3", "4", "9"};
        int[] colors = {light, 0xFF6A1B9A, 0xFF37474F, light, light};
        for (int i = 0; i < values.length; i++) {
            sp.edit().putString("sp_theme", values[i]).commit();
            // A fresh settings activity is built for every value so each one reads the
            // just-committed sp_theme. The value is the failure message, so a mismatch names it.
            assertEquals(values[i], colors[i], colorPrimary(settings(new Intent(app, Settings_Activity_new.class))));
        }
    }

    @Test
    public void manageHomeSwitchSetsHomePageAndMainOffersRestart() {
        TestSupport.signIn("u1", "Ann", "ann@example.com");
        ActivityController<MainActivity> mc = main();
        mc.get().findViewById(R.id.imag_settings).performClick();
        Settings_Activity_new s = settings(shadowOf(mc.get()).getNextStartedActivity());
        // Stops MainActivity so that restart().resume() below replays its return to the foreground
        // after the home choice changed.
        mc.pause().stop();
        click(page(s), "manage_home_screen");
        PreferenceFragmentCompat home = page(s);
        assertTrue(home instanceof FragmentManageHome);
        click(home, "home_page_public");

        assertEquals("Public", sp.getString("manage_home", null));
        // Turning on the public switch disables the default one, so at most one home choice can be
        // active.
        assertFalse(home.findPreference("home_page_default").isEnabled());
        mc.restart().resume();
        TestSupport.idle();
        TextView restart = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("You must restart Matrix to apply changes Close now?", restart.getText().toString());
        // A newly built MainActivity puts CriUsersPublicSite in the first pager tab once "Public"
        // is stored.
        assertTrue(tab0(main().get()) instanceof CriUsersPublicSite);
    }

    /**
     * Uses the "android:switcher:<pagerId>:<position>" tag that FragmentPagerAdapter gives its
     * fragments, so position 0 is the first tab.
     */
    private static Fragment tab0(MainActivity m) {
        return m.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager_main + ":0");
    }

    @Test
    public void eachSwitchSavesItsHomePageAndTurnsOffAgainFromAnySavedChoice() {
        // The finfo extra "try-it" opens settings straight on the home-page screen, so page()
        // returns the switches directly.
        Intent tryIt = new Intent(app, Settings_Activity_new.class).putExtra("finfo", "try-it");
        PreferenceFragmentCompat home = page(settings(tryIt));
        click(home, "home_page_default");
        assertEquals("default", sp.getString("manage_home", null));
        // Switching the default page off again stores "main", not an empty value.
        click(home, "home_page_default");
        assertEquals("main", sp.getString("manage_home", null));

        // A saved "default" must come back as a checked default switch with the public switch
        // disabled.
        sp.edit().putString("manage_home", "default").commit();
        home = page(settings(tryIt));
        assertTrue(((SwitchPreference) home.findPreference("home_page_default")).isChecked());
        assertFalse(home.findPreference("home_page_public").isEnabled());
        // The default switch is turned off first so the public switch is enabled again before it
        // is clicked. The same order, in reverse, applies at the next step.
        click(home, "home_page_default");
        click(home, "home_page_public");
        assertEquals("Public", sp.getString("manage_home", null));
        click(home, "home_page_public");
        click(home, "home_page_default");
        assertEquals("default", sp.getString("manage_home", null));
    }

    @Test
    public void homeScreenShortcutsPinTheScreensTheyName() {
        Settings_Activity_new s = settingsFromMain();
        click(page(s), "home_screen_shortcuts");
        PreferenceFragmentCompat shortcuts = page(s);
        assertTrue(shortcuts instanceof FragmentAddSettings);
        // Eight shortcut preferences are clicked in turn. Only the latest toast is checked, while
        // every pin is checked below.
        String[] keys = {"default_shortcut", "public_shortcut", "yourreport_shortcut", "addedscreen_shortcut",
                "user_req_shortcut", "your_link_shortcut", "user_info_shortcut", "add_link_shortcut"};
        for (String key : keys) {
            click(shortcuts, key);
        }

        assertEquals("Shortcut Added Successfully", ShadowToast.getTextOfLatestToast());
        Map<String, String> pinned = new HashMap<>();
        for (ShortcutInfo info : app.getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
            Intent i = info.getIntent();
            // Maps shortcut id to "<target class> <path extra>". Concatenation turns a missing
            // path extra into the text "null", which the last two assertions expect.
            pinned.put(info.getId(), i.getComponent().getClassName() + " " + i.getStringExtra("path"));
        }
        String host = FragmentHandelShortcut.class.getName() + " ";
        assertEquals(8, pinned.size());
        // The shortcut ids are matched exactly as the code spells them, such as "Populer Pages".
        assertEquals(host + "default", pinned.get("Populer Pages"));
        assertEquals(host + "public", pinned.get("Public Pages"));
        assertEquals(host + "user_report", pinned.get("Report Pages"));
        assertEquals(host + "added_in_home", pinned.get("Cri"));
        assertEquals(host + "user_req", pinned.get("Cri Request"));
        assertEquals(host + "home", pinned.get("Home"));
        assertEquals(UserInfoActivity.class.getName() + " null", pinned.get("User Info"));
        assertEquals(Adder.class.getName() + " null", pinned.get("Adder"));
    }

    @Test
    public void aboutShowsItsPageAndItsWordsOpenWhatTheyName() {
        AboutAppActivity a = start(AboutAppActivity.class, fromDrawer(main().get(), R.id.about_app));
        assertEquals("file:///android_asset/about_app.html", loaded(a, R.id.about_web));
        // The version line is itself a link: its "App Version" span opens the setup screen, as the
        // next assertion checks.
        assertEquals("App Version:0.1.5.0", ((TextView) a.findViewById(R.id.app_version)).getText().toString());
        String setup = ConsoleSetupActivity.class.getName(), request = RequestAddActivity.class.getName();
        assertEquals(setup, clickWord(a, R.id.app_version, "App Version").getComponent().getClassName());
        assertEquals(setup, clickWord(a, R.id.uses_app, "Click here to know").getComponent().getClassName());
        assertEquals(request, clickWord(a, R.id.prblm_facing, "feedback.click here").getComponent().getClassName());
        assertEquals(request, clickWord(a, R.id.aboutInsta, "Click here and Request").getComponent().getClassName());

        // An intent built without the drawer loads the same asset page.
        AboutAppActivity plain = start(AboutAppActivity.class, new Intent(app, AboutAppActivity.class));
        assertEquals("file:///android_asset/about_app.html", loaded(plain, R.id.about_web));
    }

    @Test
    public void termsAndPrivacyShowTheirAssets() {
        MainActivity m = main().get();
        assertEquals("file:///android_asset/termscondition.html",
                loaded(start(AppTermsActivity.class, fromDrawer(m, R.id.tconditions)), R.id.nrmlweb));
        assertEquals("file:///android_asset/privacy.html",
                loaded(start(AppTermsActivity.class, fromDrawer(m, R.id.myPrivacy)), R.id.nrmlweb));
    }

    @Test
    public void developerLinksOpenTheirPagesAndMail() {
        DevInfoActivity d = start(DevInfoActivity.class, fromDrawer(main().get(), R.id.nav_slideshow));
        Intent git = clickWord(d, R.id.dev_github_link, "Github");
        assertEquals(Intent.ACTION_VIEW, git.getAction());
        assertEquals("https://github.com/example-dev", git.getDataString());
        assertEquals("https://instagram.com/example_dev?", clickWord(d, R.id.dev_facebook_link, "IGD").getDataString());
        // The mail link starts a chooser whose EXTRA_INTENT holds the ACTION_SEND carrying the
        // address.
        Intent mail = clickWord(d, R.id.shubham_gmail, "Gmail").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("dev@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void ratingSubmitOpensTheAppUrlOrTheStorePage() {
        RatingActivity r = start(RatingActivity.class, fromDrawer(main().get(), R.id.rate_app));
        // With the seeded app_url present, submit opens that https store page.
        r.findViewById(R.id.ratingbar_submit).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.pelsarix.onemodeconsole",
                shadowOf(r).getNextStartedActivity().getDataString());

        // Deleting app_url makes the next submit fall back to MARKET.
        FirebaseDatabase.getInstance().getReference().child("app_info/dev_console/app_url").removeValue();
        TestSupport.idle();
        r.findViewById(R.id.ratingbar_submit).performClick();
        assertEquals(MARKET, shadowOf(r).getNextStartedActivity().getDataString());
    }

    @Test
    public void setupVideoPlaysTheStoredVideoAndReloads() {
        AboutAppActivity a = start(AboutAppActivity.class, fromDrawer(main().get(), R.id.about_app));
        ConsoleSetupActivity c = start(ConsoleSetupActivity.class, clickWord(a, R.id.uses_app, "Click here to know"));
        // The default stored video id is turned into this embed URL on first load.
        assertEquals("https://www.youtube.com/embed/aqz-KE-bpKQ", loaded(c, R.id.setupweb));
        WebView web = c.findViewById(R.id.setupweb);
        c.findViewById(R.id.reloadbtn).performClick();
        // While a network is available, each reload press calls WebView.reload() once.
        assertEquals(1, shadowOf(web).getReloadInvocations());

        // With no active network, the press does not reload, so the count stays 1. It shows the
        // my_setup_rel overlay and a connection toast instead.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        c.findViewById(R.id.reloadbtn).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertEquals(View.VISIBLE, c.findViewById(R.id.my_setup_rel).getVisibility());
        assertEquals("Check Your Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setupVideoIdMayBeAUrlAYouTubeIdOrEmptyForTheStoredDefault() {
        // Opened without going through the About screen. Each setVideo write below changes the
        // loaded URL while the activity stays open.
        ConsoleSetupActivity c = start(ConsoleSetupActivity.class, new Intent(app, ConsoleSetupActivity.class));
        setVideo("abc123");
        // A bare id is wrapped into an embed URL with autoplay and small-quality parameters.
        assertEquals("http://www.youtube.com/embed/abc123?autoplay=1&vq=small", loaded(c, R.id.setupweb));
        setVideo("https://example.com/v.mp4");
        // A value that is already a URL is loaded unchanged.
        assertEquals("https://example.com/v.mp4", loaded(c, R.id.setupweb));
        // Whitespace-only counts as empty and falls back to STORAGE_VIDEO.
        setVideo(" ");
        assertEquals(STORAGE_VIDEO, loaded(c, R.id.setupweb));
        // A valid id is set first so that the fallback seen next is caused by deleting the key,
        // not by a leftover blank value.
        setVideo("abc123");
        FirebaseDatabase.getInstance().getReference().child("app_info/dev_console/app_setup_video_id").removeValue();
        TestSupport.idle();
        assertEquals(STORAGE_VIDEO, loaded(c, R.id.setupweb));
    }

    @Test
    public void shareAppCardsOpenTheAppUrlAndShareTheApkAsAReadableContentUri() {
        MainActivity m = main().get();
        // share_app swaps a fragment into cmain_relative instead of starting an activity, so the
        // returned intent is ignored.
        fromDrawer(m, R.id.share_app);
        Fragment share = m.getSupportFragmentManager().findFragmentById(R.id.cmain_relative);
        assertTrue(share instanceof ShareAppActivity);
        share.requireView().findViewById(R.id.share_app2_tv).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.pelsarix.onemodeconsole",
                shadowOf(m).getNextStartedActivity().getDataString());

        share.requireView().findViewById(R.id.share_app1_tv).performClick();
        // The APK card starts a chooser; its EXTRA_INTENT is the real send intent.
        Intent send = shadowOf(m).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/vnd.android.package-archive", send.getType());
        // The read-grant flag lets the receiving app open the content Uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri apk = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", apk.getScheme());
        try (Cursor c = app.getContentResolver().query(apk, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            // The SIZE column must equal the length of the installed APK at publicSourceDir, so
            // the provider serves that very file.
            assertEquals(new File(app.getApplicationInfo().publicSourceDir).length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
