/*
 * Robolectric tests that drive the request, comment, report, notification and search screens
 * against the database state kept by TestSupport. Each test seeds records with the write helpers,
 * signs a user in, and launches an activity through Robolectric. It then clicks views, list rows
 * or dialog items and idles the main looper so queued work runs, and finally reads database paths
 * back to check writes, deletes and notifications. The dialog helpers always act on the most
 * recently shown dialog, and nextStarted takes started intents one at a time, so the order of
 * clicks and reads matters. Seeded data uses paths such as user_requests/-A1 that tests share, so
 * each test begins from TestSupport's reset state.
 */
package com.pelsarix.onemodeconsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.activities.ConsoleSetupActivity;
import com.pelsarix.onemodeconsole.activities.EditRequestActivity;
import com.pelsarix.onemodeconsole.activities.FragmentHandelShortcut;
import com.pelsarix.onemodeconsole.activities.RequestAddActivity;
import com.pelsarix.onemodeconsole.activities.RequestDetialsActivity;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RequestsCommentsReportsSearchTest {
    /**
     * Shared request text of 47 characters. The add screen accepts the full text but refuses its
     * first 29 characters, and as a comment it is longer than the 25 characters a comment row
     * shows before its Read More link.
     */
    private static final String LONG = "Please add a console for the routers in our lab";

    /**
     * Runs before every test so records, sign-in and other TestSupport state from one test do not
     * leak into the next, since many tests reuse the same ids.
     */
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Builds a map from alternating keys and values; for example map("a", "1", "b", "2") gives
     * {a=1, b=2}. An odd number of arguments throws ArrayIndexOutOfBoundsException at kv[i + 1],
     * and a repeated key keeps its last value.
     */
    private static Map<String, Object> map(String... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * Seeds one request record at user_requests/<id> with a fixed time, an empty image and an
     * email built from the uid. Its request_id matches its key, as a request sent from the add
     * screen also has.
     */
    private static void request(String id, String uid, String name, String text) {
        TestSupport.write("user_requests/" + id, map("request_id", id, "user_user_id", uid, "user_name", name,
                "requests", text, "_time", "01/01/2024_10:00 AM", "user_email", uid + "@example.com", "user_image", ""));
    }

    /**
     * Seeds a comment under user_comments of the given request. Its link_id and istdir fields
     * point back to that request.
     */
    private static void comment(String request, String id, String uid, String name, String text) {
        TestSupport.write("user_requests/" + request + "/user_comments/" + id, map("comment_id", id, "user_id", uid,
                "user_name", name, "comment", text, "link_id", request, "istdir", "user_requests", "nddir", "",
                "user_image", "", "_time", "10:00 AM-01/01/2024"));
    }

    /**
     * Only builds a report map and does not write it; callers store it under notification or
     * reported-link paths. report_id is "-R" plus the id, so report("-L1", ...) yields "-R-L1",
     * the same key the notification test writes it under.
     */
    private static Map<String, Object> report(String id, String type, String name) {
        return map("action_link_id", id, "report_type", type, "action_link_name", name, "action_link", "link " + name,
                "action_resion", "spam", "report_id", "-R" + id, "action_time", "01/01/2024", "userid", "x");
    }

    /**
     * Advances the main looper's clock by the given seconds and runs every posted task that falls
     * due in that window, including delayed ones that TestSupport.idle alone may not reach.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Opens FragmentHandelShortcut with a "path" extra choosing the list to show ("user_req",
     * "user_report" or "home"). setup() takes the activity through create, start and resume, and
     * the four-second idle lets delayed loading finish before the caller looks at rows.
     */
    private static FragmentHandelShortcut host(String path) {
        FragmentHandelShortcut a = Robolectric.buildActivity(FragmentHandelShortcut.class,
                new Intent(RuntimeEnvironment.getApplication(), FragmentHandelShortcut.class).putExtra("path", path)).setup().get();
        idleFor(4);
        return a;
    }

    /** A pull to refresh, as the list's SwipeRefreshLayout reports it. */
    private static void pull(Activity a) throws Exception {
        // SwipeRefreshLayout gives no public getter for its listener, so reflection reads the
        // private mListener field. Calling onRefresh directly acts like a finished pull gesture. A
        // renamed field makes getDeclaredField throw NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(a.findViewById(R.id.swipeContainer))).onRefresh();
        idleFor(4);
    }

    /**
     * Measures and lays out the RecyclerView at a fixed 1080 by 4000 pixel size so it creates and
     * binds its rows. getChildCount and the row helpers below then see only the rows that were
     * laid out. Call it again after data changes to see the new rows.
     */
    private static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * Searches the view tree depth first for a TextView (EditText included) whose text contains
     * the given string. A substring is enough, so "Beta" also matches "Beta request ...".
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts rows, not occurrences: a row holding the text twice adds one. Only rows attached
     * after the last layout are looked at.
     */
    private static int count(RecyclerView rv, String text) {
        int n = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            n += hasText(rv.getChildAt(i), text) ? 1 : 0;
        }
        return n;
    }

    /**
     * Returns the first row holding the text. When none does, it throws AssertionError so the test
     * fails with the missing text in its message.
     */
    private static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (hasText(rv.getChildAt(i), text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * Takes the latest dialog Robolectric saw shown; the cast throws ClassCastException if that
     * dialog is not an androidx AlertDialog.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks entry number item in the latest dialog's list, passing a null view and id 0, then
     * idles so the handler's database writes finish before the caller reads them.
     */
    private static void pick(int item) {
        dialog().getListView().performItemClick(null, item, 0);
        TestSupport.idle();
    }

    /**
     * Takes a DialogInterface button constant such as AlertDialog.BUTTON_POSITIVE and clicks that
     * button on the latest dialog.
     */
    private static void press(int button) {
        dialog().getButton(button).performClick();
        TestSupport.idle();
    }

    /**
     * Finds the first occurrence of the word and fires the first ClickableSpan covering it. If the
     * text is missing or carries no span there, indexing [0] throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void clickWord(TextView tv, String word) {
        int at = tv.getText().toString().indexOf(word);
        ((Spanned) tv.getText()).getSpans(at, at + word.length(), ClickableSpan.class)[0].onClick(tv);
        TestSupport.idle();
    }

    /**
     * Removes and returns the oldest activity intent the application started and not yet taken.
     * Each call takes one, so a test must read intents in the order they were started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Opens the request screen for the given id with the "locatcri" extra set to "cri", as every
     * test here does, and idles until it has loaded.
     */
    private static RequestDetialsActivity detail(String id) {
        RequestDetialsActivity a = Robolectric.buildActivity(RequestDetialsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RequestDetialsActivity.class)
                        .putExtra("id", id).putExtra("locatcri", "cri")).setup().get();
        TestSupport.idle();
        return a;
    }

    /** Opens the comments sheet the way the request screen does and gives its list. */
    private static View comments(String id) {
        RequestDetialsActivity a = detail(id);
        a.findViewById(R.id.comment_edittext).performClick();
        TestSupport.idle();
        View sheet = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CommentsFragmentSheet")).getView();
        // Lays out the comment list once so its rows exist. The sheet is returned so callers can
        // also reach its input box and send button.
        list(sheet, R.id.recycler_comments_fragment);
        return sheet;
    }

    /**
     * Gets the SearchView serving as the action view of the toolbar's search item, so tests can
     * type queries into it.
     */
    private static SearchView searchView(FragmentHandelShortcut a) {
        return (SearchView) ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
    }

    @Test
    public void requestsListOpensAddAndDetailAndReportHidesTheRequest() {
        request("-A1", "z", "Zed", "Alpha request " + LONG);
        request("-B1", "z", "Zed", "Beta request " + LONG);
        TestSupport.signIn("x", "Xena", "x@example.com");
        FragmentHandelShortcut a = host("user_req");
        RecyclerView rv = list(a.getWindow().getDecorView(), R.id.main_posts_list);
        assertEquals(2, rv.getChildCount());

        // The add button's intent is taken first, before the row click adds the detail intent
        // behind it.
        a.findViewById(R.id.fab_add).performClick();
        assertEquals(RequestAddActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(rv, "Beta").performClick();
        Intent open = nextStarted();
        assertEquals(RequestDetialsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("-B1", open.getStringExtra("id"));

        row(rv, "Alpha").performLongClick();
        // Entry 0 of the long-press menu opens a second dialog asking for a reason; the reason
        // typed there becomes action_resion in every record checked below.
        pick(0);
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.fill_edittext)).setText("offensive");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("offensive", TestSupport.read("user_requests/-A1/report_action/x/action_resion").getValue());
        assertEquals("-A1", TestSupport.read("users_reported_links/x/-A1/action_link_id").getValue());
        // The author z gets one notification whose report_type names the section, here "requests".
        DataSnapshot note = TestSupport.read("user_notifocation/z").getChildren().iterator().next();
        assertEquals("requests", note.child("report_type").getValue());

        TestSupport.write("user_requests/-B1/report_action/y", map("userid", "y", "action_resion", "dull"));
        // Lays out again so rows bound after the new report are what gets counted.
        rv = list(a.getWindow().getDecorView(), R.id.main_posts_list);
        assertEquals(0, count(rv, "Alpha"));
        assertEquals(1, count(rv, "Beta"));
    }

    @Test
    public void aPullToRefreshLeavesOneListenerOnTheRequests() throws Exception {
        request("-A1", "z", "Zed", "Alpha request " + LONG);
        request("-B1", "z", "Zed", "Beta request " + LONG);
        TestSupport.signIn("x", "Xena", "x@example.com");
        FragmentHandelShortcut a = host("user_req");
        pull(a);
        request("-C1", "y", "Yan", "Gamma request " + LONG);
        RecyclerView rv = list(a.getWindow().getDecorView(), R.id.main_posts_list);
        assertEquals(3, rv.getChildCount());
        assertEquals(1, count(rv, "Gamma"));
    }

    @Test
    public void theAuthorDeletesAndAHundredReportsRemoveARequest() {
        request("-A1", "x", "Xena", "Alpha request " + LONG);
        request("-B1", "z", "Zed", "Beta request " + LONG);
        TestSupport.signIn("x", "Xena", "x@example.com");
        FragmentHandelShortcut a = host("user_req");
        RecyclerView rv = list(a.getWindow().getDecorView(), R.id.main_posts_list);

        row(rv, "Alpha").performLongClick();
        assertEquals("Delete ", dialog().getListView().getAdapter().getItem(0).toString());
        pick(0);
        assertFalse(TestSupport.read("user_requests/-A1").exists());

        Map<String, Object> reports = new HashMap<>();
        // Keys u0 to u98 make 99 reports in one write, one short of the count at which the request
        // goes.
        for (int i = 0; i < 99; i++) {
            reports.put("u" + i, map("userid", "u" + i));
        }
        TestSupport.write("user_requests/-B1/report_action", reports);
        assertTrue(TestSupport.read("user_requests/-B1").exists());
        // The single report from u99 brings the total to 100.
        TestSupport.write("user_requests/-B1/report_action/u99", map("userid", "u99"));
        assertFalse(TestSupport.read("user_requests/-B1").exists());
        assertEquals(1, TestSupport.read("user_notifocation/z").getChildrenCount());
        DataSnapshot note = TestSupport.read("user_notifocation/z").getChildren().iterator().next();
        assertEquals("Too many reports by users", note.child("action_resion").getValue());
    }

    @Test
    public void aClosedRequestsListLeavesNoReportListenerBehind() {
        request("-B1", "z", "Zed", "Beta request " + LONG);
        TestSupport.signIn("x", "Xena", "x@example.com");
        ActivityController<FragmentHandelShortcut> first = Robolectric.buildActivity(FragmentHandelShortcut.class,
                new Intent(RuntimeEnvironment.getApplication(), FragmentHandelShortcut.class).putExtra("path", "user_req")).setup();
        idleFor(4);
        list(first.get().getWindow().getDecorView(), R.id.main_posts_list);
        first.pause().stop().destroy();
        list(host("user_req").getWindow().getDecorView(), R.id.main_posts_list);

        Map<String, Object> reports = new HashMap<>();
        for (int i = 0; i < 100; i++) {
            reports.put("u" + i, map("userid", "u" + i));
        }
        TestSupport.write("user_requests/-B1/report_action", reports);
        assertFalse(TestSupport.read("user_requests/-B1").exists());
        assertEquals(1, TestSupport.read("user_notifocation/z").getChildrenCount());
    }

    @Test
    public void addRequestSendsAndLeavesNoDraftAndPinsAShortcut() {
        TestSupport.signIn("x", "Xena", "x@example.com");
        ActivityController<RequestAddActivity> c = Robolectric.buildActivity(RequestAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RequestAddActivity.class)).setup();
        RequestAddActivity a = c.get();
        shadowOf(a).clickMenuItem(1);
        ShortcutInfo pin = a.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals("Add Request", pin.getId());
        assertEquals("Add Request", pin.getIntent().getAction());

        ((EditText) a.findViewById(R.id.write_request)).setText(LONG);
        a.findViewById(R.id.fab_add).performClick();
        TestSupport.idle();
        DataSnapshot sent = TestSupport.read("user_requests").getChildren().iterator().next();
        assertEquals(LONG, sent.child("requests").getValue());
        assertEquals("x", sent.child("user_user_id").getValue());
        assertEquals(sent.getKey(), sent.child("request_id").getValue());
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        // Read after destroy because the draft is stored as the screen shuts down; null as the
        // default would show a missing key apart from an emptied one.
        assertEquals("", a.getSharedPreferences("sp_", Context.MODE_PRIVATE).getString("req_text", null));
    }

    @Test
    public void anAccountWithoutNameEmailOrPhotoRequestsEditsCommentsAndReports() {
        request("-B1", "z", "Zed", "Beta request " + LONG);
        TestSupport.signInWithoutProfile("n");
        RequestAddActivity add = Robolectric.buildActivity(RequestAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RequestAddActivity.class)).setup().get();
        ((EditText) add.findViewById(R.id.write_request)).setText(LONG);
        add.findViewById(R.id.fab_add).performClick();
        TestSupport.idle();
        String id = null;
        // The new request's pushed key is unknown, so it is found among all requests by its author
        // uid "n"; "-B1" belongs to z and is skipped.
        for (DataSnapshot r : TestSupport.read("user_requests").getChildren()) {
            if ("n".equals(r.child("user_user_id").getValue())) id = r.getKey();
        }

        detail(id).findViewById(R.id.fab_add).performClick();
        // The detail screen's edit button started EditRequestActivity, and that same intent
        // launches it here so its extras reach it.
        EditRequestActivity edit = Robolectric.buildActivity(EditRequestActivity.class, nextStarted()).setup().get();
        ((EditText) edit.findViewById(R.id.write_request)).setText(LONG + " and more");
        edit.findViewById(R.id.fab_add).performClick();
        TestSupport.idle();
        assertEquals(LONG + " and more", TestSupport.read("user_requests/" + id + "/requests").getValue());

        View sheet = comments(id);
        ((EditText) sheet.findViewById(R.id.comment_edittext)).setText("Mine");
        sheet.findViewById(R.id.addcomment).performClick();
        TestSupport.idle();
        row(list(sheet, R.id.recycler_comments_fragment), "Mine").performLongClick();
        TestSupport.idle();
        // On one's own comment the long-press menu puts editing at entry 1; entry 0 is delete in
        // the author test below.
        pick(1);
        Dialog editComment = ShadowDialog.getLatestDialog();
        ((EditText) editComment.findViewById(R.id.comment_edittext)).setText("Mine, edited");
        editComment.findViewById(R.id.addcomment).performClick();
        TestSupport.idle();
        DataSnapshot comment = TestSupport.read("user_requests/" + id + "/user_comments").getChildren().iterator().next();
        assertEquals("Mine, edited", comment.child("comment").getValue());

        FragmentHandelShortcut a = host("user_req");
        row(list(a.getWindow().getDecorView(), R.id.main_posts_list), "Beta").performLongClick();
        pick(0);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.fill_edittext)).setText("offensive");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("offensive", TestSupport.read("user_requests/-B1/report_action/n/action_resion").getValue());
    }

    @Test
    public void aShortRequestIsRefusedAndKeptAsADraft() {
        TestSupport.signIn("x", "Xena", "x@example.com");
        ActivityController<RequestAddActivity> c = Robolectric.buildActivity(RequestAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RequestAddActivity.class)).setup();
        EditText text = c.get().findViewById(R.id.write_request);
        text.setText(LONG.substring(0, 29));
        c.get().findViewById(R.id.fab_add).performClick();
        TestSupport.idle();
        assertEquals("30 Words Required and you have writen 29 words.", text.getError().toString());
        assertFalse(TestSupport.read("user_requests").exists());
        c.pause().stop().destroy();

        RequestAddActivity again = Robolectric.buildActivity(RequestAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RequestAddActivity.class)).setup().get();
        assertEquals(LONG.substring(0, 29), ((EditText) again.findViewById(R.id.write_request)).getText().toString());
    }

    @Test
    public void requestDetailShowsTextEditCommentAndShares() {
        request("-A1", "z", "Zed", LONG);
        TestSupport.write("user_requests/-A1/users_edited/-E1", map("editor_user_id", "x", "editor_name", "Xena",
                "edited_time", "11:00 AM-01/01/2024"));
        comment("-A1", "-C1", "y", "Yan", "Seconded");
        TestSupport.signIn("x", "Xena", "x@example.com");
        RequestDetialsActivity a = detail("-A1");

        assertTrue(((TextView) a.findViewById(R.id.text_request)).getText().toString().startsWith(LONG + "\n"));
        assertEquals("Edited by : You\nEdit time : 11:00 AM-01/01/2024", ((TextView) a.findViewById(R.id.edited)).getText().toString());
        assertEquals("Yan\nSeconded", ((TextView) a.findViewById(R.id.comment)).getText().toString());

        clickWord(a.findViewById(R.id.sharelink), "Share");
        // The share intent is a chooser, so the shared text lives in the wrapped EXTRA_INTENT. Its
        // link ends with the request id without its leading dash, "-A1" giving "q=A1".
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/q=A1"));
        a.findViewById(R.id.fab_add).performClick();
        Intent edit = nextStarted();
        assertEquals(EditRequestActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the current text under the "requsest" key, spelled as in the code
        // that reads it.
        assertEquals(LONG, edit.getStringExtra("requsest"));
    }

    @Test
    public void requestDetailKeepsOneEditListenerAndLetsGoWhenClosed() {
        request("-A1", "z", "Zed", LONG);
        ActivityController<RequestDetialsActivity> c = Robolectric.buildActivity(RequestDetialsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RequestDetialsActivity.class)
                        .putExtra("id", "-A1").putExtra("locatcri", "cri")).setup();
        TestSupport.idle();
        request("-A1", "z", "Zed", LONG + " again");
        assertEquals(1, TestSupport.listeners("user_requests/-A1/users_edited"));
        c.destroy();
        FirebaseDatabase.getInstance().getReference().child("user_requests/-A1").removeValue();
        TestSupport.idle();
        assertFalse("This requests isnot exists".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void editRequestWritesTheEditThenTheText() {
        request("-A1", "x", "Xena", LONG);
        TestSupport.signIn("x", "Xena", "x@example.com");
        detail("-A1").findViewById(R.id.fab_add).performClick();
        EditRequestActivity e = Robolectric.buildActivity(EditRequestActivity.class, nextStarted()).setup().get();
        ((EditText) e.findViewById(R.id.write_request)).setText(LONG + " and switches");
        e.findViewById(R.id.fab_add).performClick();
        TestSupport.idle();

        DataSnapshot edit = TestSupport.read("user_requests/-A1/users_edited").getChildren().iterator().next();
        assertEquals(" and switches", edit.child("new_added_text").getValue());
        assertEquals("x", edit.child("editor_user_id").getValue());
        assertEquals(LONG + " and switches", TestSupport.read("user_requests/-A1/requests").getValue());
        assertEquals(LONG, TestSupport.read("user_requests/-A1/old_requests").getValue());
    }

    @Test
    public void commentOnARequestNotifiesItsAuthorAndReadsMore() {
        request("-A1", "z", "Zed", LONG);
        TestSupport.signIn("x", "Xena", "x@example.com");
        View sheet = comments("-A1");
        ((EditText) sheet.findViewById(R.id.comment_edittext)).setText(LONG);
        sheet.findViewById(R.id.addcomment).performClick();
        TestSupport.idle();

        DataSnapshot sent = TestSupport.read("user_requests/-A1/user_comments").getChildren().iterator().next();
        assertEquals(LONG, sent.child("comment").getValue());
        assertEquals(LONG, TestSupport.read("user_requests/-A1/recent_comment/comment").getValue());
        DataSnapshot note = TestSupport.read("user_notifocation/z").getChildren().iterator().next();
        assertEquals("comment", note.child("report_type").getValue());
        TextView body = row(list(sheet, R.id.recycler_comments_fragment), "Xena").findViewById(R.id.comment_body);
        assertEquals(LONG.substring(0, 25) + "  ...Read More", body.getText().toString());
        clickWord(body, "...Read More");
        assertEquals(LONG + " ...Less View", body.getText().toString());
    }

    @Test
    public void readMoreAndLessViewKeepToTheirOwnRow() {
        request("-A1", "z", "Zed", LONG);
        comment("-A1", "-C1", "x", "Xena", "First comment that is rather long");
        comment("-A1", "-C2", "y", "Yan", "Second comment that is long as well");
        RecyclerView rv = list(comments("-A1"), R.id.recycler_comments_fragment);
        for (String name : new String[]{"Xena", "Yan"}) {
            TextView body = row(rv, name).findViewById(R.id.comment_body);
            String shortText = body.getText().toString();
            clickWord(body, "...Read More");
            clickWord(body, "...Less View");
            assertEquals(shortText, body.getText().toString());
        }
    }

    @Test
    public void aRowShownAgainForAnotherCommentFollowsOnlyThatCommentsEdits() {
        request("-A1", "z", "Zed", LONG);
        for (int i = 10; i < 30; i++) {
            comment("-A1", "-C" + i, "y", "Yan", "Comment number " + i);
        }
        // All rows are bound at first; made short and scrolled to its end, the list binds rows of
        // the first comments to the last ones.
        RecyclerView rv = comments("-A1").findViewById(R.id.recycler_comments_fragment);
        // A 200-pixel height fits only a few rows. Scrolling to position 19, the last, and laying
        // out again makes the list rebind rows that first held the early comments.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 200);
        rv.scrollToPosition(19);
        rv.layout(0, 0, 1080, 200);
        for (int i = 10; i < 30; i++) {
            if (count(rv, "number " + i) == 0) {
                TestSupport.write("user_requests/-A1/user_comments/-C" + i + "/edited/-E1", map("edited_time", "11:00 AM-01/01/2024"));
            }
        }
        for (int i = 0; i < rv.getChildCount(); i++) {
            assertEquals(View.GONE, rv.getChildAt(i).findViewById(R.id.edited_by_linear).getVisibility());
        }
    }

    @Test
    public void onlyTheRequestAuthorOrTheCommenterMayDeleteOrEditAComment() {
        request("-A1", "z", "Zed", LONG);
        comment("-A1", "-C1", "x", "Xena", "Mine");
        comment("-A1", "-C2", "y", "Yan", "Theirs");

        TestSupport.signIn("w", "Wes", "w@example.com");
        row(list(comments("-A1"), R.id.recycler_comments_fragment), "Mine").performLongClick();
        TestSupport.idle();
        assertEquals(Adder.class.getName(), nextStarted().getComponent().getClassName());

        TestSupport.signIn("x", "Xena", "x@example.com");
        row(list(comments("-A1"), R.id.recycler_comments_fragment), "Mine").performLongClick();
        TestSupport.idle();
        pick(1);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.comment_edittext)).setText("Mine, edited");
        edit.findViewById(R.id.addcomment).performClick();
        TestSupport.idle();
        assertEquals("Mine, edited", TestSupport.read("user_requests/-A1/user_comments/-C1/comment").getValue());
        assertEquals("Mine", TestSupport.read("user_requests/-A1/user_comments/-C1/old_comment").getValue());
        assertTrue(TestSupport.read("user_requests/-A1/user_comments/-C1/edited").exists());

        TestSupport.signIn("z", "Zed", "z@example.com");
        row(list(comments("-A1"), R.id.recycler_comments_fragment), "Theirs").performLongClick();
        TestSupport.idle();
        pick(0);
        assertFalse(TestSupport.read("user_requests/-A1/user_comments/-C2").exists());
    }

    @Test
    public void notificationsListCountOpenDeleteClearAndClearAll() {
        TestSupport.signIn("x", "Xena", "x@example.com");
        TestSupport.write("user_notifocation/x/-R-L1", report("-L1", "comment", "Nice link"));
        TestSupport.write("user_notifocation/x/-R-L2", report("-L2", "requests", "Old request"));
        TestSupport.write("user_notifocation/x/-R-L3", report("-L3", "requests", "Third one"));
        FragmentHandelShortcut a = host("home");
        shadowOf(a).clickMenuItem(R.id.nofcn);
        AlertDialog list = dialog();
        idleFor(4);
        // A default of -1 separates a missing count from a stored zero.
        assertEquals(3, a.getSharedPreferences("ncount_", 0).getInt("ncount", -1));
        // The notification list is inside the dialog's window, so the rows are looked up from that
        // window's decor view and not from the activity's.
        RecyclerView rv = list(list.getWindow().getDecorView(), R.id.main_posts_list);
        assertEquals(3, rv.getChildCount());

        row(rv, "Nice link").performClick();
        assertTrue(hasText(dialog().getWindow().getDecorView(), "Commented :"));
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(TestSupport.read("user_notifocation/x/-R-L1").exists());
        row(list(list.getWindow().getDecorView(), R.id.main_posts_list), "Old request").performLongClick();
        pick(0);
        assertFalse(TestSupport.read("user_notifocation/x/-R-L2").exists());
        assertTrue(TestSupport.read("user_notifocation/x/-R-L3").exists());

        list.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(TestSupport.read("user_notifocation/x").exists());
        assertEquals(0, a.getSharedPreferences("ncount_", 0).getInt("ncount", -1));
    }

    @Test
    public void noNotificationsOffersTheSetupScreen() {
        TestSupport.signIn("x", "Xena", "x@example.com");
        FragmentHandelShortcut a = host("home");
        shadowOf(a).clickMenuItem(R.id.nofcn);
        AlertDialog list = dialog();
        idleFor(4);
        clickWord(list.findViewById(R.id.tips_text), "Notification");
        assertEquals(ConsoleSetupActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void myReportsListAndRemoveReportsOnRequestsAndLinks() {
        TestSupport.signIn("x", "Xena", "x@example.com");
        TestSupport.write("user_requests/-Q1/report_action/x", map("userid", "x"));
        TestSupport.write("universal_inks/all_links/-L1/report_action/x", map("userid", "x"));
        TestSupport.write("users_reported_links/x/-Q1", report("-Q1", "requests", "Some request"));
        TestSupport.write("users_reported_links/x/-L1", report("-L1", "public_link", "Some link"));
        FragmentHandelShortcut a = host("user_report");
        RecyclerView rv = list(a.getWindow().getDecorView(), R.id.main_posts_list);
        assertEquals(2, rv.getChildCount());

        row(rv, "Some request").performLongClick();
        pick(0);
        row(list(a.getWindow().getDecorView(), R.id.main_posts_list), "Some link").performLongClick();
        pick(0);
        assertFalse(TestSupport.read("user_requests/-Q1/report_action/x").exists());
        assertFalse(TestSupport.read("universal_inks/all_links/-L1/report_action/x").exists());
        assertFalse(TestSupport.read("users_reported_links/x").exists());
    }

    @Test
    public void aReportFoundBySearchIsRemovedByALongPress() {
        TestSupport.signIn("x", "Xena", "x@example.com");
        TestSupport.write("user_requests/-Q1/report_action/x", map("userid", "x"));
        TestSupport.write("users_reported_links/x/-Q1", report("-Q1", "requests", "Some request"));
        FragmentHandelShortcut a = host("user_report");
        shadowOf(a).clickMenuItem(R.id.search);
        TestSupport.idle();
        row(list(a.getWindow().getDecorView(), R.id.main_posts_list), "Some request").performLongClick();
        pick(0);
        assertFalse(TestSupport.read("user_requests/-Q1/report_action/x").exists());
        assertFalse(TestSupport.read("users_reported_links/x").exists());
    }

    @Test
    public void requestSearchListsAllAtOnceFiltersByPrefixAndOpensTheRequest() {
        request("-A1", "z", "Alice", LONG);
        request("-B1", "z", "Bob", LONG);
        TestSupport.signIn("x", "Xena", "x@example.com");
        FragmentHandelShortcut a = host("user_req");
        shadowOf(a).clickMenuItem(R.id.search);
        TestSupport.idle();
        assertEquals(2, list(a.getWindow().getDecorView(), R.id.main_posts_list).getChildCount());

        searchView(a).setQuery("Al", false);
        TestSupport.idle();
        RecyclerView rv = list(a.getWindow().getDecorView(), R.id.main_posts_list);
        assertEquals(1, rv.getChildCount());
        row(rv, "Alice").performClick();
        assertEquals("-A1", nextStarted().getStringExtra("id"));
    }

    @Test
    public void linkAndReportSearchesListAtOnceAndMatchOnlyTheirPrefix() {
        TestSupport.signIn("x", "Xena", "x@example.com");
        TestSupport.write("User links/x/-P1", map("project_name", "Router", "launcher_icon", "", "owner_name", "Xena", "add_page_link", "https://r.example"));
        TestSupport.write("User links/x/-P2", map("project_name", "Switch", "launcher_icon", "", "owner_name", "Xena", "add_page_link", "https://s.example"));
        TestSupport.write("users_reported_links/x/-Q1", report("-Q1", "requests", "Spam request"));
        TestSupport.write("users_reported_links/x/-Q2", report("-Q2", "requests", "Rude request"));
        for (String[] path : new String[][]{{"home", "Switch"}, {"user_report", "Spam request"}}) {
            FragmentHandelShortcut a = host(path[0]);
            shadowOf(a).clickMenuItem(R.id.search);
            TestSupport.idle();
            assertEquals(path[0], 2, list(a.getWindow().getDecorView(), R.id.main_posts_list).getChildCount());
            searchView(a).setQuery("S", false);
            TestSupport.idle();
            RecyclerView rv = list(a.getWindow().getDecorView(), R.id.main_posts_list);
            assertEquals(path[0], 1, rv.getChildCount());
            assertNotNull(row(rv, path[1]));
        }
    }

    @Test
    public void eachSearchStopsTheListItReplaces() {
        TestSupport.signIn("x", "Xena", "x@example.com");
        for (String path : new String[]{"home", "user_report", "user_req"}) {
            FragmentHandelShortcut a = host(path);
            shadowOf(a).clickMenuItem(R.id.search);
            TestSupport.idle();
            FirebaseRecyclerAdapter<?, ?> shown = (FirebaseRecyclerAdapter<?, ?>) list(a.getWindow().getDecorView(), R.id.main_posts_list).getAdapter();
            searchView(a).setQuery("S", false);
            TestSupport.idle();
            assertFalse(path, shown.getSnapshots().isListening(shown));
        }
    }
}
