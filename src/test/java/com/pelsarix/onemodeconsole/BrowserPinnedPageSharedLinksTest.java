/*
 * Robolectric tests for the in-app browser, the pinned-page viewer and its splash screen, and the
 * screens that route shared app links, checking what reaches the WebView, the clipboard, started
 * intents, dialogs and the database. Each test starts from TestSupport.reset() and builds an
 * activity from an intent with a "url" extra. It stands in for the WebView by calling the
 * WebViewClient or WebChromeClient callbacks directly, then triggers the action under test through
 * a menu item or dialog button. TestSupport.idle() runs before each database read, and
 * TestSupport.read() returns the node to assert on. The helpers at the bottom share activity
 * setup, page-load reporting, shared-link extraction and link opening.
 */
package com.pelsarix.onemodeconsole;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.google.firebase.database.DataSnapshot;
import com.pelsarix.onemodeconsole.Ui.AppMain;
import com.pelsarix.onemodeconsole.Ui.ShortcutSplashCri;
import com.pelsarix.onemodeconsole.Ui.WebFinder;
import com.pelsarix.onemodeconsole.activities.FinderActivity;
import com.pelsarix.onemodeconsole.activities.OnlineWebActivityCri;
import com.pelsarix.onemodeconsole.activities.RequestDetialsActivity;
import com.pelsarix.onemodeconsole.activities.ShortcutViewActivityCri;
import com.pelsarix.onemodeconsole.unit.RetrieveUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class BrowserPinnedPageSharedLinksTest {
    /**
     * The address that typed text "kotlinlang.org/docs" becomes once the browser adds a scheme, as
     * the first test asserts.
     */
    private static final String PAGE = "http://kotlinlang.org/docs";

    @Before
    public void setUp() {
        // Runs before every test so that state kept by TestSupport in one test does not reach the
        // next.
        TestSupport.reset();
    }

    @Test
    public void browserLoadsTypedTextBookmarksAndSavesThePage() {
        String uid = TestSupport.signIn("u1", "Ann", "ann@kotlinlang.org").getUid();
        OnlineWebActivityCri web = browse("kotlinlang.org/docs");
        assertEquals(PAGE, shadowOf(webView(web)).getLastLoadedUrl());
        // Reports the page as started and finished so the menu actions below work on a loaded
        // page.
        loaded(web, PAGE);

        shadowOf(web).clickMenuItem(R.id.action_bookmark);
        // Bookmarks are stored as a JSON array of addresses; after one bookmark the array holds a
        // single element.
        assertEquals("[\"" + PAGE + "\"]", web.getSharedPreferences(OnlineWebActivityCri.PREFERENCES, Context.MODE_PRIVATE)
                .getString(OnlineWebActivityCri.WEB_LINKS, null));
        shadowOf(web).clickMenuItem(R.id.action_home_page);
        TestSupport.idle();
        // only() also asserts that saving wrote exactly one child under the user's node, so a
        // double save would fail here.
        assertEquals(PAGE, only(TestSupport.read("User links/" + uid)).child("add_page_link").getValue());
        shadowOf(web).clickMenuItem(R.id.action_public_page);
        TestSupport.idle();
        // Publishing writes the page under universal_inks/all_links with visibility "public".
        assertEquals("public", only(TestSupport.read("universal_inks/all_links")).child("visibility").getValue());

        shadowOf(web).clickMenuItem(R.id.copy_link);
        assertEquals(PAGE, clip(web));
        // A mailto: address is not kept in the WebView; the activity starts another screen whose
        // intent data is that address.
        loaded(web, "mailto:ann@kotlinlang.org");
        assertEquals(Uri.parse("mailto:ann@kotlinlang.org"), shadowOf(web).getNextStartedActivity().getData());
    }

    @Test
    public void anAccountWithoutNameOrEmailSavesTheBrowsedPage() {
        // The account has a uid but no display name or email, and saving must still write the
        // link.
        String uid = TestSupport.signInWithoutProfile("u3").getUid();
        OnlineWebActivityCri web = browse("kotlinlang.org/docs");
        loaded(web, PAGE);
        shadowOf(web).clickMenuItem(R.id.action_home_page);
        TestSupport.idle();
        assertEquals(PAGE, only(TestSupport.read("User links/" + uid)).child("add_page_link").getValue());
    }

    @Test
    public void typedTextIsNormalisedIntoAnAddressOrASearch() {
        assertEquals("http://www.kotlinlang.org", loadedUrl("www.kotlinlang.org"));
        assertEquals("https://www.google.com/search?q=kotlin%20docs", loadedUrl("kotlin docs"));
    }

    @Test
    public void adHostsGetAnEmptyResponseWhenTheFilterIsOnAndNightModeStartsOn() throws Exception {
        // Both preferences are set before the activity is built so that creation already sees
        // them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("profileProtected_adBlock", true).putBoolean("nightModeOnStart", true).apply();
        OnlineWebActivityCri web = browse(PAGE);
        assertTrue(web.isNightMode());
        WebViewClient client = shadowOf(webView(web)).getWebViewClient();
        // A blocked host gets an empty body: the first read of its stream returns -1 at once.
        WebResourceResponse empty = client.shouldInterceptRequest(webView(web), request("https://pagead2.googlesyndication.com/a.js"));
        assertEquals(-1, empty.getData().read());
        // Casing of the scheme and host is ignored, so this upper-case address is still matched.
        assertNotNull(client.shouldInterceptRequest(webView(web), request("HTTPS://Ads.DoubleClick.NET/x")));
        // A host that only ends with the blocked domain's letters, with no dot before them, is not
        // matched; null lets the WebView load the request normally.
        assertNull(client.shouldInterceptRequest(webView(web), request("https://notdoubleclick.net/x")));
        // Text that does not parse as an address is passed through instead of failing.
        assertNull(client.shouldInterceptRequest(webView(web), request("not a url")));

        // The client reads the preference on each request, so turning the filter off takes effect
        // in the running activity.
        PreferenceManager.getDefaultSharedPreferences(web).edit().putBoolean("profileProtected_adBlock", false).apply();
        assertNull(client.shouldInterceptRequest(webView(web), request("https://doubleclick.net/x")));
    }

    @Test
    public void linkLongPressCopiesThePressedLink() {
        OnlineWebActivityCri web = browse(PAGE);
        loaded(web, PAGE);
        // Makes the WebView report a long press on a link to this address.
        shadowOf(webView(web)).setHitTestResult(ShadowWebView
                .createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://kotlinlang.org/pressed"));
        webView(web).showContextMenu();
        // Item 0 of the link's context menu dialog copies the pressed address.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("https://kotlinlang.org/pressed", clip(web));
    }

    @Test
    public void aCancelledFileChooserIsAnsweredInBothBrowsers() {
        // WebView expects the file chooser callback to be answered even on cancel; otherwise later
        // file inputs on the page get no chooser.
        assertCancelledChooserAnswered(browse(PAGE));
        assertCancelledChooserAnswered(shortcut(PAGE));
    }

    @Test
    public void severalPickedFilesReachThePageInBothBrowsers() {
        assertPickedFilesAnswered(browse(PAGE));
        assertPickedFilesAnswered(shortcut(PAGE));
    }

    @Test
    public void aLinkToAnyKeptSiteStaysInBothBrowsers() {
        // Sets the static keep-list for this test only. Listed sites, including their www
        // subdomain, stay in the WebView, and other addresses are taken over by the app.
        AppMain.OPEN_ALL_OUTSIDE_EXCEPT = new String[]{"kotlinlang.org", "wikipedia.org"};
        try {
            for (Activity screen : new Activity[]{browse(PAGE), shortcut(PAGE)}) {
                WebViewClient client = shadowOf(webView(screen)).getWebViewClient();
                // false means the WebView loads the address itself; true means the app handled it.
                assertFalse(client.shouldOverrideUrlLoading(webView(screen), "https://www.wikipedia.org/wiki/Cat"));
                assertTrue(client.shouldOverrideUrlLoading(webView(screen), "https://example.com/"));
            }
        } finally {
            // Restored in finally because the field is static and would otherwise change the
            // outcome of later tests.
            AppMain.OPEN_ALL_OUTSIDE_EXCEPT = new String[]{};
        }
    }

    @Test
    public void leavingDesktopModeKeepsScriptsAndZoomInBothBrowsers() {
        OnlineWebActivityCri web = browse(PAGE);
        // Turning desktop mode on and off again must leave scripts, wide viewport and zoom
        // enabled.
        shadowOf(web).clickMenuItem(R.id.desktop);
        shadowOf(web).clickMenuItem(R.id.desktop);
        assertScriptsAndZoomOn(web);

        ShortcutViewActivityCri page = desktopShortcut(PAGE);
        loaded(page, PAGE);
        // A long press on the floating button opens the page options dialog with its desktop
        // switch.
        page.findViewById(R.id.fab_add).performLongClick();
        ((Switch) ShadowDialog.getLatestDialog().findViewById(R.id.desktopsite)).setChecked(false);
        // The user agent is passed as the failure message, so a failing run shows what it
        // contained.
        assertFalse(webView(page).getSettings().getUserAgentString(), webView(page).getSettings().getUserAgentString().contains("Windows"));
        assertScriptsAndZoomOn(page);
    }

    @Test
    public void pinnedPageDesktopSwitchesStartAtTheCurrentMode() {
        ShortcutViewActivityCri page = desktopShortcut(PAGE);
        loaded(page, PAGE);
        page.findViewById(R.id.fab_add).performLongClick();
        // The switch starts from the mode the shortcut opened in, both in the button dialog and in
        // the link context menu dialog below.
        assertTrue(((Switch) ShadowDialog.getLatestDialog().findViewById(R.id.desktopsite)).isChecked());
        shadowOf(webView(page)).setHitTestResult(ShadowWebView
                .createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://kotlinlang.org/pressed"));
        webView(page).showContextMenu();
        assertTrue(((Switch) ShadowDialog.getLatestDialog().findViewById(R.id.desktopsite)).isChecked());
    }

    @Test
    public void savingAPageSendsItsCookies() {
        Context app = RuntimeEnvironment.getApplication();
        // Grants the all-files access app op and adds an external storage directory so that saving
        // gets as far as the download request.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowEnvironment.addExternalDir("storage");
        // The cookie stored for the page must travel with the download request.
        CookieManager.getInstance().setCookie(PAGE, "sid=42");
        OnlineWebActivityCri web = browse(PAGE);
        loaded(web, PAGE);
        shadowOf(web).clickMenuItem(R.id.dwnld_webpage);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        DownloadManager.Request request = shadowOf(app.getSystemService(DownloadManager.class)).getRequest(0);
        // The header is recorded with the lower-case name "cookie" and the stored value.
        assertTrue(shadowOf(request).getRequestHeaders().contains(Pair.create("cookie", "sid=42")));
    }

    @Test
    public void aPageOnTheDatabaseBlockListIsNotPublishedFromTheBrowser() {
        // Clears the static block list held by RetrieveUnit so that the entry written below is the
        // one the browser checks.
        RetrieveUnit.blockedUrls = null;
        TestSupport.signIn("u1", "Ann", "ann@kotlinlang.org");
        TestSupport.write("app_info/blocked_urls", Map.of("url_2", "spam.org"));
        OnlineWebActivityCri web = browse("https://spam.org/page");
        TestSupport.idle();
        loaded(web, "https://spam.org/page");
        shadowOf(web).clickMenuItem(R.id.action_public_page);
        TestSupport.idle();
        // The publish node never appears, so nothing was written to universal_inks/all_links.
        assertFalse(TestSupport.read("universal_inks/all_links").exists());
    }

    @Test
    public void dataPagesAreSavedWithTheirBytesAndATypedFileName() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowEnvironment.addExternalDir("storage");
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        AlertDialog save = savePage("data:image/png;base64,iVBORw0KGgo=");
        String name = ((EditText) save.findViewById(R.id.dialog_edit_1)).getText().toString();
        // The suggested name is "data_" followed by the current date and time in the form
        // YYYY-MM-DD_HH-MM-SS.
        assertTrue(name, name.matches("data_\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d"));
        // The extension comes from the MIME type in the data URI: image/png gives ".png".
        assertEquals(".png", ((EditText) save.findViewById(R.id.dialog_edit_2)).getText().toString());
        // The dialog icon is tinted with colorPrimary using SRC_IN.
        assertEquals(new PorterDuffColorFilter(ContextCompat.getColor(save.getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN),
                ((ImageView) save.findViewById(android.R.id.icon)).getColorFilter());
        save.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // The file in Downloads, named by the suggestion plus its extension, holds the decoded
        // base64 payload.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, Files.readAllBytes(new File(downloads, name + ".png").toPath()));

        // A data URI with no MIME type before the comma is offered as ".txt"; one with no comma at
        // all falls back to ".html".
        assertEquals(".txt", ((EditText) savePage("data:,Hello%20W%C3%B6rld").findViewById(R.id.dialog_edit_2)).getText().toString());
        assertEquals(".html", ((EditText) savePage("data:no comma").findViewById(R.id.dialog_edit_2)).getText().toString());
    }

    @Test
    public void pinnedPageOpensFromItsShortcutWithItsButtonsAndSavesFromItsDialog() {
        String uid = TestSupport.signIn("u1", "Ann", "ann@kotlinlang.org").getUid();
        OnlineWebActivityCri web = browse(PAGE);
        loaded(web, PAGE);
        // Opens the pin dialog. The three switches turn on the floating button, its long-press
        // menu and desktop mode.
        shadowOf(web).clickMenuItem(R.id.fpage_ss);
        AlertDialog pin = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.fill_edittext)).setText("Docs");
        ((Switch) pin.findViewById(R.id.fab_enable_switch)).setChecked(true);
        ((Switch) pin.findViewById(R.id.fab_enable_longclick_switch)).setChecked(true);
        ((Switch) pin.findViewById(R.id.fab_enable_desktopmode)).setChecked(true);
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();

        // The first pinned shortcut is the one just made, and its intent action carries the page
        // address.
        ShortcutInfo shortcut = web.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals("Docs", shortcut.getShortLabel());
        assertEquals(PAGE, shortcut.getIntent().getAction());
        // The saved shortcut record stores switch states as "enabled" strings.
        assertEquals("enabled", only(TestSupport.read("user_shortcut_cri/" + uid)).child("lClickButton").getValue());

        // Opening the shortcut's intent first shows the splash screen with the pin's name.
        ShortcutSplashCri splash = Robolectric.buildActivity(ShortcutSplashCri.class, shortcut.getIntent()).setup().get();
        assertEquals("Docs", ((TextView) splash.findViewById(R.id.shortcut_splash_name)).getText().toString());
        // Advances the clock two seconds so that the splash screen's delayed forward runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent forward = shadowOf(splash).getNextStartedActivity();
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // The mask checks that both flags are set, while other flags are still allowed.
        assertEquals(newTask, forward.getFlags() & newTask);
        ShortcutViewActivityCri page = Robolectric.buildActivity(ShortcutViewActivityCri.class, forward).setup().get();
        assertEquals(PAGE, shadowOf(webView(page)).getLastLoadedUrl());
        // Desktop mode was chosen when pinning, so the user agent names Windows and the floating
        // button is visible.
        assertTrue(webView(page).getSettings().getUserAgentString().contains("Windows"));
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.fab_add).getVisibility());

        loaded(page, PAGE);
        page.findViewById(R.id.fab_add).performLongClick();
        // The "addinprivate" action in the button dialog saves the page to the user's own links.
        ShadowDialog.getLatestDialog().findViewById(R.id.addinprivate).performClick();
        TestSupport.idle();
        assertEquals(PAGE, only(TestSupport.read("User links/" + uid)).child("add_page_link").getValue());

        // Builds a two-entry history and steps back so that there is a page to go forward to.
        shadowOf(webView(page)).pushEntryToHistory(PAGE);
        shadowOf(webView(page)).pushEntryToHistory(PAGE + "/next");
        webView(page).goBack();
        page.findViewById(R.id.fab_add).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.goforwerdweb).performClick();
        // The forward action calls goForward exactly once and closes the menu dialog.
        assertEquals(1, shadowOf(webView(page)).getGoForwardInvocations());
        assertFalse(menu.isShowing());
    }

    @Test
    public void pinnedAppLinkOpensItsDetailsThroughWebFinder() {
        // A public link record keyed "-L1"; the app link below uses the id without the leading
        // dash.
        TestSupport.write("universal_inks/all_links/-L1", Map.of("project_Id", "-L1", "project_name", "Docs",
                "add_page_link", PAGE, "launcher_icon", "", "visibility", "public"));
        // An app link loaded inside a pinned page is not shown there but handed to WebFinder.
        ShortcutViewActivityCri page = shortcut("https://com.criomc/links=L1");
        loaded(page, "https://com.criomc/links=L1");

        Intent finder = shadowOf(page).getNextStartedActivity();
        assertEquals(WebFinder.class.getName(), finder.getComponent().getClassName());
        WebFinder found = Robolectric.buildActivity(WebFinder.class, finder).setup().get();
        TestSupport.idle();
        Intent details = shadowOf(found).getNextStartedActivity();
        // WebFinder adds the dash back, finds the record, starts the details screen with its key
        // and then finishes.
        assertEquals("-L1", details.getStringExtra("linkid"));
        assertTrue(found.isFinishing());
    }

    @Test
    public void sharedPrivateLinkOpensInTheApp() {
        // A private link record stored under its owner's node.
        TestSupport.write("User links/u1/-P1", Map.of("project_Id", "-P1", "project_name", "Docs",
                "add_page_link", PAGE, "launcher_icon", "", "visibility", "private", "owner_user_id", "u1"));
        RequestDetialsActivity details = Robolectric.buildActivity(RequestDetialsActivity.class, new Intent()
                .putExtra("locatcri", "Linfo").putExtra("infodir", "private").putExtra("userid", "u1").putExtra("linkid", "-P1"))
                .setup().get();
        TestSupport.idle();

        // The private share link must lead back to the same details screen with the owner, the key
        // and the "private" directory.
        Intent opened = open(sharedLink(details));
        assertEquals(RequestDetialsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("-P1", opened.getStringExtra("linkid"));
        assertEquals("u1", opened.getStringExtra("userid"));
        assertEquals("private", opened.getStringExtra("infodir"));
    }

    @Test
    public void sharedLinkFormsReachTheirRecordsAndOthersAreNotFound() {
        // One record for each kind of shared link: a public link, a request and a private link.
        TestSupport.write("universal_inks/all_links/-L1", Map.of("project_Id", "-L1"));
        TestSupport.write("user_requests/-Q1", Map.of("request_id", "-Q1", "requests", "Need docs", "user_name", "Ann"));
        TestSupport.write("User links/u1/-P1", Map.of("project_Id", "-P1"));
        RequestDetialsActivity request = Robolectric.buildActivity(RequestDetialsActivity.class,
                new Intent().putExtra("locatcri", "cri").putExtra("id", "-Q1")).setup().get();
        TestSupport.idle();
        String shared = sharedLink(request);
        // A request's share link uses the q= form, with the leading dash dropped from its id.
        assertEquals("https://com.criomc/q=Q1", shared);

        // Under http or https, the q= and qs= forms reach requests, link= and links= reach public
        // links, and OWNER.pr/ID reaches private links.
        assertEquals("-Q1", open(shared).getStringExtra("id"));
        assertEquals("-Q1", open("http://com.criomc/qs=Q1").getStringExtra("id"));
        assertEquals("-L1", open("https://com.criomc/link=L1").getStringExtra("linkid"));
        assertEquals("-L1", open("http://com.criomc/links=L1").getStringExtra("linkid"));
        assertEquals("u1", open("http://com.criomc/u1.pr/P1").getStringExtra("userid"));
        // An unknown id starts nothing and shows one toast; an unrecognised path starts nothing
        // and shows a different toast.
        assertNull(open("https://com.criomc/link=none"));
        assertEquals("Url is not exists", ShadowToast.getTextOfLatestToast());
        assertNull(open("https://com.criomc/about"));
        assertEquals("Data not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSharedLinkOpensItsDetailsOnceThoughTheLinkChangesLater() {
        TestSupport.write("universal_inks/all_links/-L1", Map.of("project_Id", "-L1"));
        FinderActivity finder = Robolectric.buildActivity(FinderActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://com.criomc/link=L1"))).setup().get();
        TestSupport.idle();
        // The record is read once, so changing it afterwards must not start a second details
        // screen.
        assertEquals("-L1", shadowOf(finder).getNextStartedActivity().getStringExtra("linkid"));
        TestSupport.write("universal_inks/all_links/-L1/user_liked/u2", Map.of("user_id", "u2"));
        assertNull(shadowOf(finder).getNextStartedActivity());
    }

    /**
     * setup() takes the activity through create, start and resume, so the WebView has already been
     * told what to load.
     */
    private static OnlineWebActivityCri browse(String typed) {
        return Robolectric.buildActivity(OnlineWebActivityCri.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineWebActivityCri.class).putExtra("url", typed)).setup().get();
    }

    private static String loadedUrl(String typed) {
        // The last address handed to the WebView for the typed text.
        return shadowOf(webView(browse(typed))).getLastLoadedUrl();
    }

    /**
     * Shortcut options are passed as "enabled"/"disabled" strings; this plain pin turns all of
     * them off.
     */
    private static ShortcutViewActivityCri shortcut(String url) {
        Intent pin = new Intent(RuntimeEnvironment.getApplication(), ShortcutViewActivityCri.class).putExtra("url", url)
                .putExtra("rbutton", "disabled").putExtra("lClickButton", "disabled")
                .putExtra("isNightmodeEnable", "disabled").putExtra("isDeaktopmodeEnable", "disabled");
        return Robolectric.buildActivity(ShortcutViewActivityCri.class, pin).setup().get();
    }

    /**
     * Like shortcut(), but with the floating button's long press and desktop mode turned on.
     */
    private static ShortcutViewActivityCri desktopShortcut(String url) {
        Intent pin = new Intent(RuntimeEnvironment.getApplication(), ShortcutViewActivityCri.class).putExtra("url", url)
                .putExtra("rbutton", "disabled").putExtra("lClickButton", "enabled")
                .putExtra("isNightmodeEnable", "disabled").putExtra("isDeaktopmodeEnable", "enabled");
        return Robolectric.buildActivity(ShortcutViewActivityCri.class, pin).setup().get();
    }

    private static void assertScriptsAndZoomOn(Activity screen) {
        android.webkit.WebSettings settings = webView(screen).getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getUseWideViewPort());
        assertTrue(settings.supportZoom());
    }

    private static void assertPickedFilesAnswered(Activity screen) {
        // A one-slot array lets the lambda store the chooser's answer for the assertion.
        Uri[][] answer = new Uri[1][];
        shadowOf(webView(screen)).getWebChromeClient().onShowFileChooser(webView(screen), value -> answer[0] = value, null);
        ClipData picked = ClipData.newRawUri("files", Uri.parse("content://docs/1"));
        picked.addItem(new ClipData.Item(Uri.parse("content://docs/2")));
        Intent result = new Intent();
        result.setClipData(picked);
        // Returns two picked files through ClipData, and the chooser must pass both on in the same
        // order.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, result);
        assertArrayEquals(new Uri[]{Uri.parse("content://docs/1"), Uri.parse("content://docs/2")}, answer[0]);
    }

    private static void assertCancelledChooserAnswered(Activity screen) {
        boolean[] answered = new boolean[1];
        // Records whether the callback received null, which is how a cancel is reported.
        ValueCallback<Uri[]> callback = value -> answered[0] = value == null;
        shadowOf(webView(screen)).getWebChromeClient().onShowFileChooser(webView(screen), callback, null);
        // A cancelled result that carries no data intent.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(answered[0]);
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.webView);
    }

    /** What the WebView reports while it loads a page. */
    private static void loaded(Activity activity, String url) {
        // Calls started and then finished, the order in which a real WebView reports them.
        WebViewClient client = shadowOf(webView(activity)).getWebViewClient();
        client.onPageStarted(webView(activity), url, null);
        client.onPageFinished(webView(activity), url);
    }

    private static AlertDialog savePage(String dataUri) {
        OnlineWebActivityCri web = browse(dataUri);
        loaded(web, dataUri);
        shadowOf(web).clickMenuItem(R.id.dwnld_webpage);
        // The menu action opens the save dialog, which is returned for the caller to inspect.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static WebResourceRequest request(String url) {
        // A minimal GET request for a subresource; only its URL changes between calls.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static String clip(Context context) {
        // Reads the text of the first item in the primary clip.
        return context.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static DataSnapshot only(DataSnapshot parent) {
        // Asserts there is exactly one child, then returns it.
        assertEquals(1, parent.getChildrenCount());
        return parent.getChildren().iterator().next();
    }

    /** Taps "Share" on the details screen and returns the app link in the text it shares. */
    private static String sharedLink(Activity details) {
        TextView share = details.findViewById(R.id.sharelink);
        Spanned text = (Spanned) share.getText();
        // Clicks the ClickableSpan over the word "Share"; the word's five letters set the range
        // searched for spans.
        int at = text.toString().indexOf("Share");
        text.getSpans(at, at + 5, ClickableSpan.class)[0].onClick(share);
        TestSupport.idle();
        // The share goes through a chooser, and the shared text sits in the chooser's wrapped
        // intent.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        // The app link is the first http or https address on the com.criomc host; find() fails if
        // there is none.
        Matcher link = Pattern.compile("https?://com\\.criomc/\\S+").matcher(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(link.find());
        return link.group();
    }

    /** Opens a link as a browser hands it over, and returns the screen FinderActivity starts, if any. */
    private static Intent open(String link) {
        // A browsable view intent, in the form another app would send it.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Checks that the manifest routes this link to FinderActivity before the test builds that
        // activity directly.
        assertEquals(FinderActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, 0).activityInfo.name);
        FinderActivity finder = Robolectric.buildActivity(FinderActivity.class, view).setup().get();
        TestSupport.idle();
        // FinderActivity must be finishing in every case; the returned intent is null when it
        // started nothing.
        assertTrue(finder.isFinishing());
        return shadowOf(finder).getNextStartedActivity();
    }
}
