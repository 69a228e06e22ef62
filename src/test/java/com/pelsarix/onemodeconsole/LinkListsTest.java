/*
 * Robolectric tests for the link list screens shown by FragmentHandelShortcut and by
 * MainActivity's drawer, and for the link details screen. They check rows, taps, long-press menus,
 * reports, likes, notifications, search, pinned shortcuts, and how many database listeners stay
 * open. Data is written through TestSupport before a screen is built. host() and screen() then
 * build the host for a path and advance the main looper clock four seconds so the delayed list
 * load runs. list() and row() lay out the RecyclerView so rows exist, pick() and press() act on
 * the latest dialog, and next() takes the next started intent. The lifecycle tests compare
 * TestSupport.listeners() counts on a node while a screen is open and after it is destroyed.
 */
package com.pelsarix.onemodeconsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.pelsarix.onemodeconsole.activities.EditUrlActivityCri;
import com.pelsarix.onemodeconsole.activities.FragmentHandelShortcut;
import com.pelsarix.onemodeconsole.activities.OnlineWebActivityCri;
import com.pelsarix.onemodeconsole.activities.RequestDetialsActivity;
import com.pelsarix.onemodeconsole.fragments.CriUsersPublicSite;
import com.pelsarix.onemodeconsole.fragments.DefaultItemsFragment;
import com.pelsarix.onemodeconsole.fragments.FragmentRequests;
import com.pelsarix.onemodeconsole.fragments.FragmentUserReport;
import com.pelsarix.onemodeconsole.fragments.HomeFragment;
import com.pelsarix.onemodeconsole.fragments.LikedListFragment;
import com.pelsarix.onemodeconsole.fragments.ShortcutListFragment;
import com.pelsarix.onemodeconsole.search_fragments.Search_Links_Fragment;
import com.pelsarix.onemodeconsole.search_fragments.Search_Report_Fragment;
import com.pelsarix.onemodeconsole.Ui.Adder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class LinkListsTest {
    /**
     * The application context, used for intents, preferences and system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test so that state kept by TestSupport in one test does not reach the
        // next.
        TestSupport.reset();
    }

    /**
     * Writes one user's report on a link, keyed by the reporter's uid under the link's
     * report_action node, so a second report from the same uid replaces the first.
     */
    private static void report(String linkId, String uid) {
        Map<String, Object> r = new HashMap<>();
        r.put("userid", uid);
        r.put("action_link_id", linkId);
        r.put("report_type", "public_link");
        r.put("action_resion", "spam");
        TestSupport.write("universal_inks/all_links/" + linkId + "/report_action/" + uid, r);
    }

    private static void waitFor(BooleanSupplier done) {
        // Polls up to 150 times with a real 100 ms sleep in between, about 15 seconds in all. Each
        // round idles first, so work that finishes away from the main looper becomes visible.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            TestSupport.idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Fails if the condition never became true within the polls.
        assertTrue(done.getAsBoolean());
    }

    private static void later(int seconds) {
        // Advances the main looper clock, running callbacks posted with a delay up to that many
        // seconds ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private FragmentHandelShortcut host(String path) {
        FragmentHandelShortcut a = Robolectric.buildActivity(FragmentHandelShortcut.class,
                new Intent(app, FragmentHandelShortcut.class).putExtra("path", path)).setup().get();
        // The list screens load after a delay, as the sign-out test relies on; four seconds is
        // enough for every screen used here.
        later(4);
        return a;
    }

    /** A list screen: a path of FragmentHandelShortcut, or "liked" for the liked list shown there. */
    private ActivityController<FragmentHandelShortcut> screen(String name) {
        // The liked list has no path of its own, so the host starts on "default" and the liked
        // fragment is swapped in.
        ActivityController<FragmentHandelShortcut> c = Robolectric.buildActivity(FragmentHandelShortcut.class,
                new Intent(app, FragmentHandelShortcut.class).putExtra("path", name.equals("liked") ? "default" : name)).setup();
        if (name.equals("liked")) {
            // commitNow applies the swap at once, so the four-second wait below covers the liked
            // list's own load.
            c.get().getSupportFragmentManager().beginTransaction().replace(R.id.cmain_relative, new LikedListFragment()).commitNow();
        }
        later(4);
        return c;
    }

    /** A pull to refresh, as the list's SwipeRefreshLayout reports it. */
    private static void pull(FragmentActivity a) throws Exception {
        // SwipeRefreshLayout has no public call that fires its listener, so the private field is
        // read and called the way a pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(shown(a).getView().findViewById(R.id.swipeContainer))).onRefresh();
        later(4);
    }

    private static Fragment shown(FragmentActivity a) {
        // The fragment currently shown in the host's content container.
        return a.getSupportFragmentManager().findFragmentById(R.id.cmain_relative);
    }

    private static RecyclerView list(FragmentActivity a) {
        RecyclerView rv = shown(a).getView().findViewById(R.id.main_posts_list);
        // Measuring and laying out at a fixed screen size makes the RecyclerView create and bind
        // its view holders; without this, findViewHolderForAdapterPosition finds none.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static View row(FragmentActivity a, int position) {
        RecyclerView rv = list(a);
        TestSupport.idle();
        // Throws if nothing is bound at the position, for example on an empty list.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void pick(int item) {
        ListView items = dialog().getListView();
        // getView builds the item's view, so the click listener receives a view together with the
        // position and id.
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        TestSupport.idle();
    }

    private static void press(int button) {
        // Clicks one button of the latest dialog, for example BUTTON_POSITIVE.
        dialog().getButton(button).performClick();
        TestSupport.idle();
    }

    private static void clickWord(TextView view, String word) {
        Spanned text = (Spanned) view.getText();
        // Fires the ClickableSpan on the first letter of the word's first occurrence.
        int at = text.toString().indexOf(word);
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view);
        TestSupport.idle();
    }

    private static Intent next(Activity a) {
        // Takes the next intent the activity started, or null if none is left.
        return shadowOf(a).getNextStartedActivity();
    }

    private static MainActivity drawer(int item) {
        // Builds MainActivity and idles before opening a drawer item, so its first load has run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        navigate(main, item);
        return main;
    }

    private static void navigate(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        later(4);
    }

    @Test
    public void aRecreatedListScreenKeepsOneBackStackEntry() {
        // Recreating the activity must not add the list fragment to the back stack a second time.
        ActivityController<FragmentHandelShortcut> screen = Robolectric.buildActivity(FragmentHandelShortcut.class,
                new Intent(app, FragmentHandelShortcut.class).putExtra("path", "public")).setup();
        screen.recreate();
        assertEquals(1, screen.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void myLinksOpenDeleteDetailsAddAndSearch() {
        TestSupport.signIn("u1", "Ann", "ann@example.com");
        // The same link is written to the owner's list and to the public list, so deletion can be
        // checked in both places.
        TestSupport.write("User links/u1/-L1", TestSupport.link("-L1", "u1", "Console", "https://console.example.com", "", "public"));
        TestSupport.write("universal_inks/all_links/-L1", TestSupport.link("-L1", "u1", "Console", "https://console.example.com", "", "public"));
        FragmentHandelShortcut a = host("home");
        assertTrue(shown(a) instanceof HomeFragment);
        assertEquals("Console", ((TextView) row(a, 0).findViewById(R.id.mainTitle)).getText().toString());

        // A tap on a row opens the browser with the link's address.
        row(a, 0).performClick();
        Intent open = next(a);
        assertEquals(OnlineWebActivityCri.class.getName(), open.getComponent().getClassName());
        assertEquals("https://console.example.com", open.getStringExtra("url"));

        // Long-press menu item 1 opens the details screen for this owner and key.
        row(a, 0).performLongClick();
        pick(1);
        Intent details = next(a);
        assertEquals(RequestDetialsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("u1", details.getStringExtra("userid"));
        assertEquals("-L1", details.getStringExtra("linkid"));

        // The floating button opens the add screen.
        a.findViewById(R.id.fab_add).performClick();
        assertEquals(Adder.class.getName(), next(a).getComponent().getClassName());

        // Long-press menu item 0 asks for confirmation, and confirming deletes both copies of the
        // link.
        row(a, 0).performLongClick();
        pick(0);
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(TestSupport.read("User links/u1/-L1").exists());
        assertFalse(TestSupport.read("universal_inks/all_links/-L1").exists());

        // Search from the home list opens link search with the "myhomecri" location argument.
        shadowOf(a).clickMenuItem(R.id.search);
        TestSupport.idle();
        assertTrue(shown(a) instanceof Search_Links_Fragment);
        assertEquals("myhomecri", shown(a).getArguments().getString("dirlocation"));
    }

    @Test
    public void newCommentNotificationColoursTheBellAndPostsASystemNotification() {
        TestSupport.signIn("u1", "Ann", "ann@example.com");
        app.getSharedPreferences("ncount_", Context.MODE_PRIVATE).edit().putInt("ncount", 0).commit();
        FragmentHandelShortcut a = host("home");
        Map<String, Object> n = new HashMap<>();
        n.put("action_link", "https://console.example.com");
        n.put("action_link_name", "Bob");
        n.put("action_link_id", "-L1");
        n.put("report_id", "-N1");
        n.put("report_type", "comment");
        n.put("action_resion", "Nice link");
        // A comment notification, written after the home screen has started listening.
        TestSupport.write("user_notifocation/u1/-N1", n);

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Waits until exactly one system notification has been posted.
        waitFor(() -> shadowOf(nm).getAllNotifications().size() == 1);
        // The channel id is the link key, and the title names the commenter.
        assertNotNull(nm.getNotificationChannel("-L1"));
        assertEquals("New Comment By Bob", shadowOf(nm).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // The toolbar bell switches to the coloured icon.
        assertEquals(R.drawable.ic_bell_color, shadowOf(toolbar.getMenu().findItem(R.id.nofcn).getIcon()).getCreatedFromResId());
    }

    @Test
    public void publicLinksShowOnceEachAndMyReportHidesTheRow() {
        TestSupport.signIn("u2", "Bob", "bob@example.com");
        TestSupport.write("universal_inks/all_links/-A", TestSupport.link("-A", "u1", "Alpha", "https://alpha.example.com", "", "public"));
        TestSupport.write("universal_inks/all_links/-B", TestSupport.link("-B", "u3", "Beta", "https://beta.example.com", "", "public"));
        // -A has two reports from other users but is still listed once, so the list holds two
        // rows.
        report("-A", "u3");
        report("-A", "u4");
        FragmentHandelShortcut a = host("public");
        assertEquals(2, list(a).getAdapter().getItemCount());

        row(a, 0).performClick();
        assertEquals("https://alpha.example.com", next(a).getStringExtra("url"));

        row(a, 0).performLongClick();
        pick(1);
        Intent details = next(a);
        assertEquals("public", details.getStringExtra("infodir"));
        assertEquals("-A", details.getStringExtra("linkid"));

        // Menu item 0 opens the report dialog; the typed reason is stored under the reporter's
        // uid.
        row(a, 0).performLongClick();
        pick(0);
        ((EditText) dialog().findViewById(R.id.fill_edittext)).setText("spam");
        press(AlertDialog.BUTTON_POSITIVE);
        later(1);
        assertEquals("spam", TestSupport.read("universal_inks/all_links/-A/report_action/u2/action_resion").getValue());
        // The report is also recorded under the reporter, and the reported row then leaves that
        // user's list, so Beta moves to row 0.
        assertTrue(TestSupport.read("users_reported_links/u2/-A").exists());
        assertEquals(1, list(a).getAdapter().getItemCount());
        assertEquals("Beta", ((TextView) row(a, 0).findViewById(R.id.mainTitle)).getText().toString());
    }

    /**
     * Signs in a user, optionally gives it a user_type in users_vf, and reports row 0 of the
     * public list with the given dialog button.
     */
    private FragmentHandelShortcut reportAsUser(String uid, String type, int button) {
        TestSupport.signIn(uid, "User " + uid, uid + "@example.com");
        // With null no type record is written, so a type written earlier for the same uid stays in
        // place.
        if (type != null) {
            TestSupport.write("users_vf/" + uid, Map.of("user_type", type));
        }
        FragmentHandelShortcut a = host("public");
        row(a, 0).performLongClick();
        pick(0);
        ((EditText) dialog().findViewById(R.id.fill_edittext)).setText("bad");
        press(button);
        return a;
    }

    @Test
    public void anAccountWithoutNameReportsAPublicLink() {
        TestSupport.write("universal_inks/all_links/-A", TestSupport.link("-A", "u1", "Alpha", "https://alpha.example.com", "", "public"));
        // The account has no display name, yet the report is still stored under its uid.
        TestSupport.signInWithoutProfile("u2");
        FragmentHandelShortcut a = host("public");
        row(a, 0).performLongClick();
        pick(0);
        ((EditText) dialog().findViewById(R.id.fill_edittext)).setText("bad");
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(TestSupport.read("universal_inks/all_links/-A/report_action/u2").exists());
    }

    @Test
    public void onlyTheOwnerOrAnAdminDeletesAndOnlyAnAdminWarns() {
        TestSupport.write("universal_inks/all_links/-A", TestSupport.link("-A", "u1", "Alpha", "https://alpha.example.com", "", "public"));
        TestSupport.write("User links/u1/-A", TestSupport.link("-A", "u1", "Alpha", "https://alpha.example.com", "", "public"));

        // u2 as a plain "user" pressing neutral writes nothing. u2 pressing positive files a
        // report and leaves the owner's copy. Admin u9 pressing neutral files a report and sends
        // the owner one notification.
        reportAsUser("u2", "user", AlertDialog.BUTTON_NEUTRAL);
        assertFalse(TestSupport.read("universal_inks/all_links/-A/report_action").exists());
        reportAsUser("u2", null, AlertDialog.BUTTON_POSITIVE);
        assertTrue(TestSupport.read("universal_inks/all_links/-A/report_action/u2").exists());
        assertTrue(TestSupport.read("User links/u1/-A").exists());

        reportAsUser("u9", "admin", AlertDialog.BUTTON_NEUTRAL);
        assertTrue(TestSupport.read("universal_inks/all_links/-A/report_action/u9").exists());
        assertEquals(1, TestSupport.read("user_notifocation/u1").getChildrenCount());

        // The owner's positive press opens a confirmation, and confirming deletes both copies.
        reportAsUser("u1", null, AlertDialog.BUTTON_POSITIVE);
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(TestSupport.read("universal_inks/all_links/-A").exists());
        assertFalse(TestSupport.read("User links/u1/-A").exists());

        TestSupport.write("universal_inks/all_links/-B", TestSupport.link("-B", "u1", "Beta", "https://beta.example.com", "", "public"));
        TestSupport.write("User links/u1/-B", TestSupport.link("-B", "u1", "Beta", "https://beta.example.com", "", "public"));
        // u9 keeps its "admin" type from above, because null writes no type. Its positive press
        // deletes the second link outright, and the owner's notification count reaches two.
        reportAsUser("u9", null, AlertDialog.BUTTON_POSITIVE);
        assertFalse(TestSupport.read("universal_inks/all_links/-B").exists());
        assertFalse(TestSupport.read("User links/u1/-B").exists());
        assertEquals(2, TestSupport.read("user_notifocation/u1").getChildrenCount());
    }

    @Test
    public void aLinkWithAHundredReportsIsRemovedAndItsOwnerTold() {
        TestSupport.write("universal_inks/all_links/-A", TestSupport.link("-A", "u1", "Alpha", "https://alpha.example.com", "", "public"));
        TestSupport.write("universal_inks/all_links/-B", TestSupport.link("-B", "u1", "Beta", "https://beta.example.com", "", "public"));
        // Opens the public list and lays out its rows before reports arrive; its rows read each
        // link's report_action node, as the listener test shows.
        list(host("public"));
        // Reports from 99 distinct uids leave the link in place; the 100th removes it.
        for (int i = 0; i < 99; i++) {
            report("-A", "r" + i);
            TestSupport.idle();
        }
        assertTrue(TestSupport.read("universal_inks/all_links/-A").exists());
        report("-A", "r99");
        TestSupport.idle();
        assertFalse(TestSupport.read("universal_inks/all_links/-A").exists());
        // Only the reported link is removed, and its owner gets a single notification with the
        // removal reason.
        assertTrue(TestSupport.read("universal_inks/all_links/-B").exists());
        assertEquals(1, TestSupport.read("user_notifocation/u1").getChildrenCount());
        assertEquals("Too many reports by users",
                TestSupport.read("user_notifocation/u1").getChildren().iterator().next().child("action_resion").getValue());
    }

    @Test
    public void listsKeepOneListenerThroughRefreshesReadRowsOnceAndLetGoWhenClosed() throws Exception {
        TestSupport.signIn("u1", "Ann", "ann@example.com");
        // Fixtures for each list: a home link, a public link, a saved page with its button fields,
        // and a liked link with its directory.
        Map<String, Object> saved = TestSupport.link("-S", "u1", "Saved", "https://saved.example.com", "", "private");
        saved.put("rbutton", "enabled");
        saved.put("lClickButton", "enabled");
        Map<String, Object> liked = TestSupport.link("-P", "u3", "Panel", "https://panel.example.com", "", "public");
        liked.put("nddir", "all_links");
        TestSupport.write("User links/u1/-H", TestSupport.link("-H", "u1", "Home", "https://home.example.com", "", "private"));
        TestSupport.write("universal_inks/all_links/-A", TestSupport.link("-A", "u3", "Alpha", "https://alpha.example.com", "", "public"));
        TestSupport.write("user_shortcut_cri/u1/-S", saved);
        TestSupport.write("user_liked/u1/-P", liked);
        // screen, its list's node, and the node its rows read (for Home: its bell's node, listened to while shown)
        String[][] screens = {{"home", "User links/u1", "user_notifocation/u1"},
                {"public", "universal_inks/all_links", "universal_inks/all_links/-A/report_action"},
                {"added_in_home", "user_shortcut_cri/u1", "user_shortcut_cri/u1/-S"}, {"liked", "user_liked/u1", "user_liked/u1/-P"}};
        // Each screen is pulled twice, has row 0 bound and has its menu rebuilt, and none of these
        // may add a listener.
        for (String[] s : screens) {
            ActivityController<FragmentHandelShortcut> c = screen(s[0]);
            pull(c.get());
            pull(c.get());
            row(c.get(), 0);
            c.get().invalidateOptionsMenu();
            TestSupport.idle();
            // Exactly one listener stays on the list's node. Only Home keeps one on the second
            // node, its bell, and row binding on the other screens leaves none.
            assertEquals(s[0], 1, TestSupport.listeners(s[1]));
            assertEquals(s[0], s[0].equals("home") ? 1 : 0, TestSupport.listeners(s[2]));
            // Destroying the screen must remove every listener on both nodes.
            c.destroy();
            assertEquals(s[0], 0, TestSupport.listeners(s[1]) + TestSupport.listeners(s[2]));
        }
    }

    @Test
    public void aSignOutBeforeTheDelayedLoadLeavesSavedAndLikedListsAsTheyAre() throws Exception {
        for (String name : new String[]{"added_in_home", "liked"}) {
            TestSupport.signIn("u1", "Ann", "ann@example.com");
            FragmentHandelShortcut a = screen(name).get();
            // Signs out after the screen is built but before its delayed load; the pull must end
            // with the spinner hidden and the empty view shown.
            FirebaseAuth.getInstance().signOut();
            pull(a);
            assertEquals(View.GONE, shown(a).getView().findViewById(R.id.fmnt_progress).getVisibility());
            assertEquals(View.VISIBLE, shown(a).getView().findViewById(R.id.empty_list_layout).getVisibility());
        }
    }

    @Test
    public void aLinkWithoutAnIconIsListedAndOpensFromPublicAndSearch() {
        Map<String, Object> bare = TestSupport.link("-N", "u1", "Nameless", "https://bare.example.com", "", "public");
        // Removing the key leaves the record with no icon field at all, rather than an empty one.
        bare.remove("launcher_icon");
        TestSupport.write("universal_inks/all_links/-N", bare);
        FragmentHandelShortcut a = host("public");
        row(a, 0).performClick();
        assertEquals("https://bare.example.com", next(a).getStringExtra("url"));
        // The search screen must also list and open the link that has no icon.
        shadowOf(a).clickMenuItem(R.id.search);
        TestSupport.idle();
        row(a, 0).performClick();
        assertEquals("https://bare.example.com", next(a).getStringExtra("url"));
    }

    @Test
    public void typingInLinkSearchKeepsOneListAdapterListening() {
        TestSupport.write("universal_inks/all_links/-A", TestSupport.link("-A", "u1", "Alpha", "https://alpha.example.com", "", "public"));
        FragmentHandelShortcut a = host("public");
        shadowOf(a).clickMenuItem(R.id.search);
        TestSupport.idle();
        // The listener count before typing; every query change must reuse the same listening
        // adapter instead of adding one.
        int listening = TestSupport.listeners("universal_inks/all_links");
        SearchView search = (SearchView) ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        for (String typed : new String[]{"A", "Al", "Alp"}) {
            // Three query changes, none of them submitted.
            search.setQuery(typed, false);
        }
        TestSupport.idle();
        assertEquals(listening, TestSupport.listeners("universal_inks/all_links"));
        assertEquals("Alpha", ((TextView) row(a, 0).findViewById(R.id.mainTitle)).getText().toString());
    }

    @Test
    public void searchFromPublicLinksAndMyReportsNeedsOneBack() {
        TestSupport.signIn("u2", "Bob", "bob@example.com");
        for (String path : new String[]{"public", "user_report"}) {
            FragmentHandelShortcut a = host(path);
            Class<?> list = shown(a).getClass();
            shadowOf(a).clickMenuItem(R.id.search);
            TestSupport.idle();
            // Public links open link search and My Reports open report search; a single back
            // returns to the original list class.
            assertTrue(shown(a) instanceof Search_Links_Fragment || shown(a) instanceof Search_Report_Fragment);
            a.onBackPressed();
            TestSupport.idle();
            assertEquals(list, shown(a).getClass());
        }
    }

    @Test
    public void popularConsolesFilterOpenAndKeepTheirRowsAfterBack() {
        MainActivity main = drawer(R.id.nav_home);
        assertTrue(shown(main) instanceof DefaultItemsFragment);
        ListView list = shown(main).getView().findViewById(R.id.list);
        // The drawer's home shows the built-in console list, 23 rows when unfiltered.
        assertEquals(23, list.getAdapter().getCount());

        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        // Filtering by "git" leaves one row, and clicking it opens its address in the browser.
        search.setQuery("git", false);
        assertEquals(1, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://github.com", open.getStringExtra("url"));
        search.setQuery("", false);

        // After going to the public screen and coming back, the cleared filter shows every row
        // again.
        navigate(main, R.id.publicpage);
        main.onBackPressed();
        later(1);
        assertEquals(23, ((ListView) shown(main).getView().findViewById(R.id.list)).getAdapter().getCount());
    }

    private RequestDetialsActivity details(String infodir, String linkid, String userid) {
        // Details intents carry "Linfo" as the location, plus directory, key and owner; userid is
        // null for the public and saved-page cases here.
        Intent i = new Intent(app, RequestDetialsActivity.class).putExtra("locatcri", "Linfo")
                .putExtra("infodir", infodir).putExtra("linkid", linkid).putExtra("userid", userid);
        RequestDetialsActivity d = Robolectric.buildActivity(RequestDetialsActivity.class, i).setup().get();
        TestSupport.idle();
        return d;
    }

    @Test
    public void linkDetailShowsTheLinkAndOpensSharesAndEdits() {
        TestSupport.signIn("u2", "Bob", "bob@example.com");
        TestSupport.write("User links/u1/-P", TestSupport.link("-P", "u1", "Panel", "https://panel.example.com", "", "private"));
        // Sub-nodes for one like, one edit and one comment on the link.
        TestSupport.write("User links/u1/-P/user_liked/u3", Map.of("user_id", "u3"));
        TestSupport.write("User links/u1/-P/edited/-E", Map.of("editor_name", "Carol", "edotor_user_id", "u3", "edited_time", "10:00 AM-01/02/2024"));
        TestSupport.write("User links/u1/-P/user_comments/-C", Map.of("user_name", "Dan", "comment", "Handy", "user_image", ""));
        RequestDetialsActivity d = details("private", "-P", "u1");

        TextView fields = d.findViewById(R.id.userid);
        // The fields text shows the address, the counter shows one like, and the editor and
        // comment are shown.
        assertTrue(fields.getText().toString().contains("Link : https://panel.example.com"));
        assertEquals("1", ((TextView) d.findViewById(R.id.num_of_thumbup)).getText().toString());
        assertTrue(((TextView) d.findViewById(R.id.edited_by)).getText().toString().contains("Carol"));
        assertEquals("Dan\nHandy", ((TextView) d.findViewById(R.id.comment)).getText().toString());

        // The "Open" word opens the address in the browser.
        clickWord(d.findViewById(R.id.sharelink), "Open");
        assertEquals("https://panel.example.com", next(d).getStringExtra("url"));
        // The "Share" text carries the store page and the private link form owner.pr/id, with the
        // id's dash dropped.
        clickWord(d.findViewById(R.id.sharelink), "Share");
        Intent share = next(d).getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.pelsarix.onemodeconsole"));
        assertTrue(text.contains("u1.pr/P/"));

        // The floating button opens the edit screen with the owner's uid in nddir.
        d.findViewById(R.id.fab_add).performClick();
        Intent edit = next(d);
        assertEquals(EditUrlActivityCri.class.getName(), edit.getComponent().getClassName());
        assertEquals("u1", edit.getStringExtra("nddir"));
    }

    @Test
    public void theHeartLikesUnlikesAndLikesAgain() {
        TestSupport.signIn("u2", "Bob", "bob@example.com");
        TestSupport.write("universal_inks/all_links/-A", TestSupport.link("-A", "u1", "Alpha", "https://alpha.example.com", "", "public"));
        RequestDetialsActivity d = details("public", "-A", null);
        ImageView heart = d.findViewById(R.id.id_link_thumb_up);
        // Each tap toggles the like in two places: under the link and in the user's liked list.
        for (boolean liked : new boolean[]{true, false, true}) {
            heart.performClick();
            TestSupport.idle();
            assertEquals(liked, TestSupport.read("universal_inks/all_links/-A/user_liked/u2").exists());
            assertEquals(liked, TestSupport.read("user_liked/u2/-A").exists());
        }
        // The liked record notes the directory the link lives in, and after like, unlike, like the
        // counter reads 1.
        assertEquals("all_links", TestSupport.read("user_liked/u2/-A/nddir").getValue());
        assertEquals("1", ((TextView) d.findViewById(R.id.num_of_thumbup)).getText().toString());
    }

    @Test
    public void linkDetailKeepsOneListenerAtEachPlaceWhileOpenAndNoneOnceClosed() {
        TestSupport.signIn("u2", "Bob", "bob@example.com");
        TestSupport.write("universal_inks/all_links/-A", TestSupport.link("-A", "u1", "Alpha", "https://alpha.example.com", "", "public"));
        ActivityController<RequestDetialsActivity> c = Robolectric.buildActivity(RequestDetialsActivity.class,
                new Intent(app, RequestDetialsActivity.class).putExtra("locatcri", "Linfo").putExtra("infodir", "public").putExtra("linkid", "-A")).setup();
        TestSupport.idle();
        ImageView heart = c.get().findViewById(R.id.id_link_thumb_up);
        // A like followed by an unlike must not add listeners on the edited or like nodes.
        heart.performClick();
        TestSupport.idle();
        heart.performClick();
        TestSupport.idle();
        assertEquals(1, TestSupport.listeners("universal_inks/all_links/-A/edited"));
        assertEquals(1, TestSupport.listeners("universal_inks/all_links/-A/user_liked/u2"));
        // Destroying the screen removes every listener on the link and its sub-nodes.
        c.destroy();
        assertEquals(0, TestSupport.listeners("universal_inks/all_links/-A") + TestSupport.listeners("universal_inks/all_links/-A/edited")
                + TestSupport.listeners("universal_inks/all_links/-A/user_liked/u2"));
    }

    @Test
    public void aSavedPageIconOpensInTheImageDialog() throws Exception {
        TestSupport.signIn("u1", "Ann", "ann@example.com");
        File icon = new File(app.getFilesDir(), "icon.png");
        ImageIO.write(new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB), "png", icon);
        Map<String, Object> page = TestSupport.link("-S", "u1", "Saved", "https://saved.example.com", "file://" + icon.getPath(), "private");
        page.put("rbutton", "enabled");
        page.put("lClickButton", "enabled");
        TestSupport.write("user_shortcut_cri/u1/-S", page);
        // The "addinscreen" directory opens a saved page from user_shortcut_cri.
        RequestDetialsActivity d = details("addinscreen", "-S", null);

        // Tapping the icon opens the image dialog, which loads the image and then hides its
        // progress bar.
        d.findViewById(R.id.img_link).performClick();
        ImageView image = dialog().findViewById(R.id.simple_iv_cri);
        waitFor(() -> dialog().findViewById(R.id.simple_pb_cri).getVisibility() == View.GONE);
        // A width of 48 shows that the file's image was decoded into the dialog.
        assertEquals(48, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void savedPagesAndLikesAreCountedListedOpenedPinnedAndDeleted() {
        TestSupport.signIn("u2", "Bob", "bob@example.com");
        // A saved page of u2 and a liked private link of u1; istdir and nddir point to where the
        // liked link is stored.
        Map<String, Object> page = TestSupport.link("-S", "u2", "Saved", "https://saved.example.com", "", "private");
        page.put("rbutton", "enabled");
        page.put("lClickButton", "disabled");
        page.put("isNightmodeEnable", "disabled");
        page.put("isDeaktopmodeEnable", "disabled");
        TestSupport.write("user_shortcut_cri/u2/-S", page);
        Map<String, Object> like = TestSupport.link("-P", "u1", "Panel", "https://panel.example.com", "", "private");
        like.put("user_id", "u2");
        like.put("istdir", "User links");
        like.put("nddir", "u1");
        TestSupport.write("user_liked/u2/-P", like);

        MainActivity main = drawer(R.id.user_aaded_screen);
        View more = shown(main).getView();
        // The counters show one saved page and one liked link.
        assertEquals("1 Page Added", ((TextView) more.findViewById(R.id.num_of_added)).getText().toString());
        assertEquals("1 Page Liked", ((TextView) more.findViewById(R.id.num_of_like)).getText().toString());

        // The second card opens the liked list, and its row opens details for the private link
        // under owner u1.
        more.findViewById(R.id.cardview_msf2).performClick();
        later(4);
        assertTrue(shown(main) instanceof LikedListFragment);
        row(main, 0).performClick();
        Intent liked = next(main);
        assertEquals("private", liked.getStringExtra("infodir"));
        assertEquals("u1", liked.getStringExtra("userid"));
        main.onBackPressed();
        later(1);

        // The first card opens the saved pages list, and a row opens details with the
        // "addinscreen" directory.
        shown(main).getView().findViewById(R.id.cardview_msf1).performClick();
        later(4);
        assertTrue(shown(main) instanceof ShortcutListFragment);
        row(main, 0).performClick();
        assertEquals("addinscreen", next(main).getStringExtra("infodir"));

        // Menu item 0 pins a shortcut whose id is the page address, and a toast confirms it.
        row(main, 0).performLongClick();
        pick(0);
        waitFor(() -> "Shortcut Added Successfully".equals(ShadowToast.getTextOfLatestToast()));
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        assertEquals("https://saved.example.com", shortcuts.getPinnedShortcuts().get(0).getId());

        // Menu item 1 deletes the saved page record.
        row(main, 0).performLongClick();
        pick(1);
        assertFalse(TestSupport.read("user_shortcut_cri/u2/-S").exists());
    }

    @Test
    public void leavingTheSavedAndLikedScreenStopsItsTipsAndCounts() {
        TestSupport.signIn("u2", "Bob", "bob@example.com");
        MainActivity main = drawer(R.id.user_aaded_screen);
        // The tip text is read right after leaving the screen, and twenty seconds later it must be
        // unchanged.
        TextView tip = shown(main).getView().findViewById(R.id.empty_list_text);
        navigate(main, R.id.nav_home);
        String left = tip.getText().toString();
        later(20);
        assertEquals(left, tip.getText().toString());
        // No listeners remain on the liked or saved nodes once the screen is left.
        assertEquals(0, TestSupport.listeners("user_liked/u2") + TestSupport.listeners("user_shortcut_cri/u2"));
    }

    @Test
    public void theShortcutHostShowsTheListItsPathNames() {
        // While signed out, "home" shows the default list instead of the user's links.
        assertTrue(shown(host("home")) instanceof DefaultItemsFragment);
        TestSupport.signIn("u1", "Ann", "ann@example.com");
        // Each path, with a user signed in, mapped to the fragment class its host must show.
        Map<String, Class<?>> paths = Map.of("default", DefaultItemsFragment.class, "home", HomeFragment.class,
                "public", CriUsersPublicSite.class, "user_report", FragmentUserReport.class,
                "user_req", FragmentRequests.class, "added_in_home", ShortcutListFragment.class);
        for (Map.Entry<String, Class<?>> p : paths.entrySet()) {
            assertEquals(p.getValue(), shown(host(p.getKey())).getClass());
        }
    }
}
