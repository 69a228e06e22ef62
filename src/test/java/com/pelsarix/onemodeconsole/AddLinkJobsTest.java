/*
 * Robolectric tests that drive adding, publishing, editing and sharing a link through the
 * activities, then check the stored entries, toasts and screen text. Adder takes a name, a link
 * and an icon and passes them as extras to Cri_ForwerdsActivity, which stores the link under "User
 * links/<uid>" and, when public, also under "universal_inks/all_links". Edits go from
 * RequestDetialsActivity through EditUrlActivityCri back into Cri_ForwerdsActivity, and a page
 * shared by another app arrives in BackgroundAdder. Each test starts from TestSupport.reset(),
 * most sign in as "u1", and each action is followed by TestSupport.idle() before the results are
 * read.
 */
package com.pelsarix.onemodeconsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.DataSnapshot;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.Ui.BackgroundAdder;
import com.pelsarix.onemodeconsole.Ui.LoginActivityCri;
import com.pelsarix.onemodeconsole.activities.Cri_ForwerdsActivity;
import com.pelsarix.onemodeconsole.activities.EditUrlActivityCri;
import com.pelsarix.onemodeconsole.activities.RequestDetialsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Jobs J8 (add a link), J9 (private or public), J10 (edit a link) and J30 (share into the app). */
@RunWith(RobolectricTestRunner.class)
public class AddLinkJobsTest {
    /**
     * Its host, upper-cased, is the name the share dialog proposes (see
     * aPageSharedFromAnotherAppIsAddedInPrivate).
     */
    private static final String LINK = "https://www.wikipedia.org/wiki/Cat";

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void adderUploadsAnIconAndHandsTheLinkToStepTwo() throws Exception {
        TestSupport.signIn("u1", "Ann", "ann@mail.org");
        // Every Adder check in this test runs on this one instance, so the icon upload, the menu
        // actions and the submit build on each other in order.
        Adder adder = Robolectric.buildActivity(Adder.class, new Intent(RuntimeEnvironment.getApplication(), Adder.class)).setup().get();
        // The tips text must already be set right after setup.
        assertTrue(((TextView) adder.findViewById(R.id.adder_tips_tv)).getText().toString().length() > 0);

        // Three bytes are enough; the file only has to exist for the picker result to point at it.
        File icon = new File(adder.getFilesDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            out.write(new byte[]{1, 2, 3});
        }
        adder.findViewById(R.id.imageview_add_thumb).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(adder).getNextStartedActivityForResult();
        // Adder must start the picker with request code 5, and the result below is sent back under
        // that same code.
        assertEquals(5, pick.requestCode);
        shadowOf(adder).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(icon)));
        TestSupport.idle();
        EditText thumb = adder.findViewById(R.id.thumb_link);
        String url = thumb.getText().toString();
        // The uploaded icon must come back as a file: URL inside the signed-in user's folder, here
        // "u1", and that file must exist.
        assertTrue(url, url.startsWith("file:") && url.contains("/storage/package_icon/u1/"));
        assertTrue(new File(Uri.parse(url).getPath()).isFile());

        // Menu item 2 and a long click on the thumbnail both clear the icon link; the field is
        // refilled in between so the second clear can be seen.
        shadowOf(adder).clickMenuItem(2);
        assertEquals("", thumb.getText().toString());
        thumb.setText(url);
        adder.findViewById(R.id.imageview_add_thumb).performLongClick();
        assertEquals("", thumb.getText().toString());
        // Menu item 1 pins a shortcut whose id is "Adder".
        shadowOf(adder).clickMenuItem(1);
        assertEquals("Adder", adder.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getId());

        ((EditText) adder.findViewById(R.id.project_name_edit)).setText("Wiki");
        ((EditText) adder.findViewById(R.id.version_edit)).setText(LINK);
        // Submit hands the link on as "VersionNumber" and the name as "app_name", an empty
        // "ic_launcher" because the icon link was cleared, and the string "null" as "id", which
        // marks a new link; Adder then finishes.
        adder.findViewById(R.id.sbmt_btn).performClick();
        Intent next = shadowOf(adder).getNextStartedActivity();
        assertEquals(Cri_ForwerdsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LINK, next.getStringExtra("VersionNumber"));
        assertEquals("Wiki", next.getStringExtra("app_name"));
        assertEquals("", next.getStringExtra("ic_launcher"));
        assertEquals("null", next.getStringExtra("id"));
        assertTrue(adder.isFinishing());
    }

    @Test
    public void adderShowsTheFailureWhenTheIconLinkCannotBeRead() throws Exception {
        TestSupport.signIn("u1", "Ann", "ann@mail.org");
        Adder adder = Robolectric.buildActivity(Adder.class).setup().get();
        File icon = new File(adder.getFilesDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            out.write(new byte[]{1, 2, 3});
        }
        adder.findViewById(R.id.imageview_add_thumb).performClick();
        // The picker result is sent back without checking the request code, which the test above
        // already covers.
        shadowOf(adder).receiveResult(shadowOf(adder).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(icon)));
        File uploads = new File(adder.getFilesDir(), "storage/package_icon/u1");
        // Looper tasks run one at a time until the uploaded file appears, so it can be deleted
        // before Adder reads its link; a plain idle would run the upload and the read together.
        while (uploads.list() == null || uploads.list().length == 0) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        new File(uploads, uploads.list()[0]).delete();
        TestSupport.idle();
        assertEquals("", ((EditText) adder.findViewById(R.id.thumb_link)).getText().toString());
        // The expected message has two spaces after "Icon".
        assertTrue(screenText(adder).contains("Icon  Failed Object does not exist"));
    }

    @Test
    public void adderStopsChangingTipsOnceClosed() {
        TestSupport.signIn("u1", "Ann", "ann@mail.org");
        ActivityController<Adder> controller = Robolectric.buildActivity(Adder.class).setup();
        TextView tips = controller.get().findViewById(R.id.adder_tips_tv);
        // The activity is destroyed and the tips cleared, then ten seconds of looper time pass;
        // any tip written after destroy would make the text non-empty.
        controller.pause().stop().destroy();
        tips.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("", tips.getText().toString());
    }

    @Test
    public void adderShowsItsMessageForAnEmptyNameOrLink() {
        TestSupport.signIn("u1", "Ann", "ann@mail.org");
        Adder adder = Robolectric.buildActivity(Adder.class).setup().get();
        // With both fields empty only the name message is expected; with a name but no link, the
        // link message. Neither click may start another activity.
        adder.findViewById(R.id.sbmt_btn).performClick();
        TestSupport.idle();
        assertTrue(screenText(adder).contains("Please Set A Name."));
        ((EditText) adder.findViewById(R.id.project_name_edit)).setText("Wiki");
        adder.findViewById(R.id.sbmt_btn).performClick();
        TestSupport.idle();
        assertTrue(screenText(adder).contains("Add Your link."));
        assertNull(shadowOf(adder).getNextStartedActivity());
    }

    @Test
    public void stepTwoSavesPrivateOnlyForTheUserAndPublicAlsoForEveryone() {
        TestSupport.signIn("u1", "Ann", "ann@mail.org");
        // Radio button 1 is private. The link must then be stored once under the user's own node,
        // with the owner name from sign-in, and nothing in the shared list.
        Cri_ForwerdsActivity privately = stepTwo("Wiki", LINK);
        privately.findViewById(R.id.radio_button_forwerds1).performClick();
        privately.findViewById(R.id.btn_upload).performClick();
        TestSupport.idle();
        DataSnapshot mine = TestSupport.read("User links/u1");
        assertEquals(1, mine.getChildrenCount());
        DataSnapshot saved = mine.getChildren().iterator().next();
        assertEquals("private", saved.child("visibility").getValue());
        assertEquals("Ann", saved.child("owner_name").getValue());
        assertFalse(TestSupport.read("universal_inks/all_links").exists());
        assertEquals("Wiki Web is Private", toastText());

        Cri_ForwerdsActivity publicly = stepTwo("Wiki", LINK);
        // Radio button 2 is public. The new key in "universal_inks/all_links" must also be the key
        // of the user's own copy, so both records share one id.
        publicly.findViewById(R.id.radio_button_forwerds2).performClick();
        publicly.findViewById(R.id.btn_upload).performClick();
        TestSupport.idle();
        DataSnapshot everyone = TestSupport.read("universal_inks/all_links");
        assertEquals(1, everyone.getChildrenCount());
        String pid = everyone.getChildren().iterator().next().getKey();
        assertEquals("public", TestSupport.read("User links/u1/" + pid + "/visibility").getValue());
        assertEquals(LINK, TestSupport.read("universal_inks/all_links/" + pid + "/add_page_link").getValue());
        assertEquals("Wiki SetUp Sucessfully", toastText());
        assertTrue(publicly.isFinishing());
    }

    @Test
    public void publicIsRefusedForABlockedWordOrADatabaseBlockedUrl() {
        TestSupport.signIn("u1", "Ann", "ann@mail.org");
        Map<String, Object> blocked = new HashMap<>();
        // "spam.org" goes into the blocked URL list; the second entry uses the unblocked LINK, so
        // only its name can refuse it.
        blocked.put("url_2", "spam.org");
        TestSupport.write("app_info/blocked_urls", blocked);

        for (String[] entry : new String[][]{{"Spam", "https://spam.org/page"}, {"hate page", LINK}}) {
            Cri_ForwerdsActivity step = stepTwo(entry[0], entry[1]);
            step.findViewById(R.id.radio_button_forwerds2).performClick();
            // Choosing public for a refused entry leaves that button disabled, so the upload has
            // no option and only shows the prompt; nothing is stored under the user for either
            // entry.
            assertFalse(entry[1], step.findViewById(R.id.radio_button_forwerds2).isEnabled());
            step.findViewById(R.id.btn_upload).performClick();
            TestSupport.idle();
            assertTrue(screenText(step).contains("Chose Options Before Uploading"));
        }
        assertFalse(TestSupport.read("User links/u1").exists());
    }

    @Test
    public void editFromTheDetailScreenSavesTheChangeWithItsHistory() {
        TestSupport.signIn("u1", "Ann", "ann@mail.org");
        // The private entry "-Lp1" is written directly, so the detail screen has something to
        // show.
        TestSupport.write("User links/u1/-Lp1", TestSupport.link("-Lp1", "u1", "Wiki", LINK, "", "private"));

        RequestDetialsActivity detail = Robolectric.buildActivity(RequestDetialsActivity.class, detailIntent()).setup().get();
        TestSupport.idle();
        detail.findViewById(R.id.fab_add).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(EditUrlActivityCri.class.getName(), edit.getComponent().getClassName());
        // Submitting the form unchanged just closes it and starts no second step.
        EditUrlActivityCri unchanged = Robolectric.buildActivity(EditUrlActivityCri.class, edit).setup().get();
        TestSupport.idle();
        assertEquals("Wiki", ((EditText) unchanged.findViewById(R.id.project_name_edit)).getText().toString());
        assertEquals(LINK, ((EditText) unchanged.findViewById(R.id.version_edit)).getText().toString());
        unchanged.findViewById(R.id.sbmt_btn).performClick();
        assertTrue(unchanged.isFinishing());
        assertNull(shadowOf(unchanged).getNextStartedActivity());

        // The same edit intent opens a fresh form. A changed name carries the id "-Lp1" into step
        // two, so that entry is updated rather than a new one added.
        EditUrlActivityCri changed = Robolectric.buildActivity(EditUrlActivityCri.class, edit).setup().get();
        TestSupport.idle();
        ((EditText) changed.findViewById(R.id.project_name_edit)).setText("Cats");
        changed.findViewById(R.id.sbmt_btn).performClick();
        Intent next = shadowOf(changed).getNextStartedActivity();
        assertEquals("-Lp1", next.getStringExtra("id"));
        Cri_ForwerdsActivity step = Robolectric.buildActivity(Cri_ForwerdsActivity.class, next).setup().get();
        TestSupport.idle();
        // Upload is pressed without choosing a radio button, and the edit is still saved.
        step.findViewById(R.id.btn_upload).performClick();
        TestSupport.idle();

        assertEquals("Cats", TestSupport.read("User links/u1/-Lp1/project_name").getValue());
        DataSnapshot history = TestSupport.read("user_edit_link_hist/u1/-Lp1");
        assertEquals("Cats", history.child("editedlink_name").getValue());
        // The history record's edit_id is also the key of the matching "edited" record under the
        // link itself, which names the editor.
        String editId = history.child("edit_id").getValue().toString();
        assertEquals("u1", TestSupport.read("User links/u1/-Lp1/edited/" + editId + "/editor_user_id").getValue());
        RequestDetialsActivity after = Robolectric.buildActivity(RequestDetialsActivity.class, detailIntent()).setup().get();
        TestSupport.idle();
        // The edit was made by the signed-in user, so the detail screen shows "You" as the editor.
        assertTrue(((TextView) after.findViewById(R.id.edited_by)).getText().toString().startsWith("Edited by : You"));
    }

    @Test
    public void uploadWaitsForTheEditedEntryToBeRead() {
        TestSupport.signIn("u1", "Ann", "ann@mail.org");
        TestSupport.write("User links/u1/-Lp1", TestSupport.link("-Lp1", "u1", "Wiki", LINK, "", "private"));
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), Cri_ForwerdsActivity.class)
                .putExtra("ic_launcher", "").putExtra("VersionNumber", LINK).putExtra("id", "-Lp1")
                .putExtra("istdir", "User links").putExtra("nddir", "u1").putExtra("app_name", "Cats");
        // Only create() is run, and the first upload click comes before the entry has been read.
        // The name counts as saved only after the second click, which follows an idle.
        Cri_ForwerdsActivity step = Robolectric.buildActivity(Cri_ForwerdsActivity.class, edit).create().get();
        step.findViewById(R.id.radio_button_forwerds1).performClick();
        step.findViewById(R.id.btn_upload).performClick();
        TestSupport.idle();
        step.findViewById(R.id.btn_upload).performClick();
        TestSupport.idle();
        assertEquals("Cats", TestSupport.read("User links/u1/-Lp1/project_name").getValue());
    }

    @Test
    public void anEditFormClosedBeforeItsEntryChangesStaysClosed() {
        TestSupport.signIn("u1", "Ann", "ann@mail.org");
        Map<String, Object> entry = TestSupport.link("-Lp1", "u1", "Wiki", LINK, "", "private");
        // The stored entry lacks launcher_icon. After the form is destroyed, a direct write to the
        // entry must read back unchanged.
        entry.remove("launcher_icon");
        TestSupport.write("User links/u1/-Lp1", entry);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), EditUrlActivityCri.class)
                .putExtra("istdir", "User links").putExtra("nddir", "u1").putExtra("id", "-Lp1");
        ActivityController<EditUrlActivityCri> controller = Robolectric.buildActivity(EditUrlActivityCri.class, edit).setup();
        TestSupport.idle();
        controller.pause().stop().destroy();
        TestSupport.write("User links/u1/-Lp1", Map.of("project_name", "Cats"));
        assertEquals("Cats", TestSupport.read("User links/u1/-Lp1/project_name").getValue());
    }

    @Test
    public void aPageSharedFromAnotherAppIsAddedInPrivate() {
        TestSupport.signIn("u1", "Ann", "ann@mail.org");
        AlertDialog dialog = share();
        View content = dialog.findViewById(R.id.dialog_edit_1).getRootView();
        // The dialog proposes the link's host in upper case as the name, and the full link as the
        // address.
        assertEquals("WWW.WIKIPEDIA.ORG", ((EditText) content.findViewById(R.id.dialog_edit_1)).getText().toString());
        assertEquals(LINK, ((EditText) content.findViewById(R.id.dialog_edit_2)).getText().toString());
        // Accepting the dialog stores the link as private for the user only.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        DataSnapshot mine = TestSupport.read("User links/u1");
        assertEquals(1, mine.getChildrenCount());
        DataSnapshot saved = mine.getChildren().iterator().next();
        assertEquals(LINK, saved.child("add_page_link").getValue());
        assertEquals("WWW.WIKIPEDIA.ORG", saved.child("project_name").getValue());
        assertEquals("private", saved.child("visibility").getValue());
        assertFalse(TestSupport.read("universal_inks/all_links").exists());
    }

    @Test
    public void signedOutUsersAreAskedToSignIn() {
        // A signed-out user opening Adder is sent to LoginActivityCri, and Adder finishes. Sharing
        // instead shows a toast and stores nothing.
        Adder adder = Robolectric.buildActivity(Adder.class).setup().get();
        assertEquals(LoginActivityCri.class.getName(), shadowOf(adder).getNextStartedActivity().getComponent().getClassName());
        assertTrue(adder.isFinishing());

        share().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals("Please Login Frist........", toastText());
        assertFalse(TestSupport.read("User links").exists());
    }

    private Cri_ForwerdsActivity stepTwo(String name, String link) {
        // The extras match a new link from Adder: no icon, and the string "null" for id, istdir
        // and nddir.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Cri_ForwerdsActivity.class)
                .putExtra("ic_launcher", "").putExtra("VersionNumber", link).putExtra("id", "null")
                .putExtra("istdir", "null").putExtra("nddir", "null").putExtra("app_name", name);
        Cri_ForwerdsActivity step = Robolectric.buildActivity(Cri_ForwerdsActivity.class, intent).setup().get();
        TestSupport.idle();
        return step;
    }

    private static Intent detailIntent() {
        // Opens the private entry "-Lp1" of "u1" in the mode "Linfo".
        return new Intent(RuntimeEnvironment.getApplication(), RequestDetialsActivity.class).putExtra("locatcri", "Linfo")
                .putExtra("infodir", "private").putExtra("linkid", "-Lp1").putExtra("userid", "u1");
    }

    /** Another app's "share" of a page: the activity the system picks and the dialog it shows. */
    private AlertDialog share() {
        // setPackage limits the lookup to this app, and the check below proves that
        // BackgroundAdder is what answers a text/plain ACTION_SEND.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, LINK)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(BackgroundAdder.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(send, 0).activityInfo.name);
        Robolectric.buildActivity(BackgroundAdder.class, send).setup();
        TestSupport.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String toastText() {
        // The toast text is read from its own view's custom_toastTextView.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toastTextView)).getText().toString();
    }

    private static String screenText(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    private static String text(View view) {
        // Walks the view tree depth first and collects each TextView's text on its own line.
        // Buttons and edit fields are TextViews too, so their text is included in the contains
        // checks.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
