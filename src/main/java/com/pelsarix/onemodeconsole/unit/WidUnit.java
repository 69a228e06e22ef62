/*
 * Static helpers for the app's UI that show icon toasts, match keywords, build clickable text and
 * launcher shortcuts, load ads, prompt for ratings, and show a notifications dialog backed by
 * Firebase. The notifications path runs in a fixed order. showNotificationdialog fills the static
 * view fields, runhandler waits, show_new_projects_list picks the user's database node, and
 * setupDB attaches a listener that refills reportlist and the adapter. Those statics, and the
 * shared dialog field, are overwritten on every open, so later callbacks always act on the most
 * recent dialog. Unread counts go to the "ncount" key of the "ncount_" preferences.
 */
package com.pelsarix.onemodeconsole.unit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelsarix.onemodeconsole.Models.ClickableWord;
import com.pelsarix.onemodeconsole.Models.ReportModel;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.SettingsCri.Settings_Activity_new;
import com.pelsarix.onemodeconsole.Ui.BrowserUnit;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.pelsarix.onemodeconsole.activities.ConsoleSetupActivity;
import com.pelsarix.onemodeconsole.viewholder.NotificationHandelHolder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.Objects;

public class WidUnit {
    /**
     * Domain suffixes, each with its leading dot, kept as a shared public array.
     */
    public static String[] UrlEndsWith = {".com", ".in", ".net", ".es", ".app", ".in", ".ir", ".org", ".xyz", ".co", ".pvt",".tv",".abc",".onion",".me",".be",".pro",".biz",".int",".mil",".aero",".io",".party",".edu",".gov",".cat",".asia",".mobi",".coop",".wiki",".travel",".tel",".jobs",".arpa",".tech",".us",".ai",".mi",".ui"};
    /**
     * Mixed-case entries such as "Masturb" and "YouTube" are lowercased for good once this array
     * is passed to checkInput, because that method rewrites its array in place.
     */
    public static String[] blockedWords = {"porn", "x", "bluefilm", "blue film", "spangbang", "party", "spankbang","desi","mastu","Masturb","love","yt","@","youtu","gen","fuc","YouTube","bit.ly","GenYT","netflix","bad","ugly","hate","lawda","lehson","leson","lehsun","redtube","redfox","cam","camclips"};
    /**
     * Shared by the notification dialog and the rate dialog. The rate buttons dismiss whatever
     * this field holds when they are clicked, which is the last dialog created.
     */
    public static AlertDialog dialog;
    /**
     * Read once when the notification dialog opens, and used by the refresh and load paths after
     * that.
     */
    public static FirebaseUser fireuser;
    public static List<ReportModel> reportlist;
    public static RecyclerView recyclerview;
    public static NotificationHandelHolder sAdapter;
    public static SwipeRefreshLayout reload;
    public static FloatingActionButton Fabadd;
    public static ProgressBar progressbasr;
    public static ClickableTextView tipstext;
    public static List<ClickableWord> clickablewords;
    /**
     * Written by usericon. Reset to null at the start of each call.
     */
    public static Icon mIcon;
    /**
     * Written by getIcon with either the loaded logo or the fallback drawable.
     */
    public static Icon micn=null;
    /**
     * Paired with notificationListener, so the next setupDB call knows which node to detach the
     * old listener from.
     */
    private static DatabaseReference notificationRef;
    private static ValueEventListener notificationListener;

   /**{@link Toast} with icon
    * @see Drawable Icon*/
    public static void imageToast(Activity activity, String message, int drawable, int gravity) {
        // The text is empty because the toast's view is replaced with the custom layout below.
        Toast toast = Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_SHORT);
        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View mView = inflater.inflate(R.layout.custom_toast, activity.findViewById(R.id.custom_toastRelativeLayout));
        TextView mTextView = mView.findViewById(R.id.custom_toastTextView);
        mTextView.setText(message);
        ImageView mImageView = mView.findViewById(R.id.custom_toastImageView);
        mImageView.setImageResource(drawable);
        // Overrides the short duration passed to makeText, so the toast always shows for the long
        // duration.
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(mView);
        toast.show();
    }

    /**Returns the first keyword contained in the input; the keyword array is lowercased in place
     * @see String*/
    public static String checkInput(String input, String[] arrayRes) {
        // Both sides are lowercased, so the match ignores case. For example, input "YouTube"
        // becomes "youtube".
        input = input.toLowerCase();
        for(int i=0; i < arrayRes.length; i++ ) {
            // Lowercases the caller's array itself, so the change stays after the method returns.
            arrayRes[i] = arrayRes[i].toLowerCase();
        }
        // Fixed fallback, returned when no keyword occurs in the input.
        String ret = "This is Coded By Jane Doe";
        for (String str: arrayRes) {
            // This is a substring test in array order, so the first listed keyword found wins.
            // With blockedWords, "youtube" first matches "youtu" and that is returned.
            if (input.contains(str)) {
                ret = str;
                break;
            }
        }
        return ret;
    }

    /**Loads the site logo as an {@link Icon} for shortcuts*/
    public static void getIcon(String ulr, Context context, Consumer<Icon> done) {
        // The logo is fetched asynchronously as a 70x70 circle-cropped bitmap; the result is
        // stored in the static micn and handed to done once loaded.
        Glide.with(context).asBitmap().load("http://logo.clearbit.com/"+BrowserUnit.getImgUrl(ulr)).circleCrop().apply(new RequestOptions().override(70, 70)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Kept in micn as well as passed on, so the last loaded logo stays readable from
                // the static field.
                micn = Icon.createWithBitmap(resource);
                done.accept(micn);
            }
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure the cyber_punk drawable is handed to done, so the caller gets one
                // icon whether the load succeeds or fails.
                micn  = Icon.createWithResource(context, R.drawable.cyber_punk);
                done.accept(micn);
                super.onLoadFailed(errorDrawable);
            }
        });
    }

    /**{@link List<ClickableWord>} word clickable
     * @see SpannableStringBuilder*/
    public static @NonNull SpannableStringBuilder addClickablePart(@Nullable String str , @NonNull List<ClickableWord> clickableWordList) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        for (ClickableWord idx : clickableWordList) {
            // Each word is searched in the original string. Spans go onto the builder, which
            // starts with the same text, so the indexes line up.
            int indexOfWord = str.indexOf(idx.getWord());
            while (indexOfWord != -1) {
                int endIdx = indexOfWord + idx.getWord().length();
                ssb.setSpan(idx.getClickableSpan(), indexOfWord, endIdx, 0);
                // The search resumes at the end of the last match, so matches never overlap. For
                // "aa" in "aaa", only 0–2 is spanned, because indexOf("aa", 2) returns -1.
                indexOfWord = str.indexOf(idx.getWord(), endIdx);
            }
        }
        return ssb;
    }

    public static String setup_mainScreen_String(Context context) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns "main" when the "manage_home" preference has never been set.
        return preferences.getString("manage_home","main");
    }
/**Get {@link Icon} of the signed-in user's photo, or null*/
    public static Icon usericon(Context context) {
        mIcon=null;
        // With nobody signed in, this returns null at once and starts no image load.
        if(FirebaseAuth.getInstance().getCurrentUser()==null){
            mIcon=null;
            return mIcon;
        }
        // A null photo Uri turns into the empty string here instead of the literal "null".
        String photoUrl = Objects.toString(FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl(), "");
        Glide.with(context.getApplicationContext()).asBitmap().load(photoUrl).circleCrop().apply(new RequestOptions().override(70, 70)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mIcon = Icon.createWithBitmap(resource);
            }
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                mIcon=null;
                super.onLoadFailed(errorDrawable);
            }
        });
        // Returns mIcon as it stands when this method returns. onResourceReady assigns it later,
        // from the Glide callback.
        return mIcon;
    }

    /**Adds a launcher shortcut: install broadcast below Android 8 (API 26),
     * pinned shortcut through {@link ShortcutManager} from Android 8 on*/
    public static void createShortcut(String SHORTCUT_TITLE,String longLabel,Context context,Intent launchIntent) {
        try {
            // Below API 26, the shortcut is requested from the launcher by broadcast, always with
            // the cyber_punk icon.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Intent shortcutintent = new Intent();
                shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
                shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, SHORTCUT_TITLE);
                shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                        Intent.ShortcutIconResource.fromContext(context.getApplicationContext(),
                                R.drawable.cyber_punk));
                shortcutintent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                context.sendBroadcast(shortcutintent);
            }else{
                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                Icon icon;
                // Uses the cyber_punk drawable whenever usericon gives null, for example when no
                // user is signed in.
                if(usericon(context)==null){
                    icon = Icon.createWithResource(context.getApplicationContext(),R.drawable.cyber_punk);
                }else{
                    icon=usericon(context);
                }
                // The title is also the ShortcutInfo id, so two shortcuts with the same title
                // share one id.
                if (shortcutManager.isRequestPinShortcutSupported()) {ShortcutInfo pinShortcutInfo =
                        new ShortcutInfo.Builder(context.getApplicationContext(), SHORTCUT_TITLE).setShortLabel(SHORTCUT_TITLE).setLongLabel(longLabel)
                                .setIcon(icon).setIntent(launchIntent).build();
                    // The toast appears as soon as the request is made, before the launcher has
                    // handled the pin request.
                    Toast.makeText(context.getApplicationContext(),"Shortcut Added Successfully",Toast.LENGTH_SHORT).show();
                    shortcutManager.requestPinShortcut(pinShortcutInfo, null);
                }else{
                    // When the launcher can't pin shortcuts, only a console line is written and
                    // the user sees nothing.
                    System.out.println("failed_to_add");
                }
            }
        }catch (Exception e){
            System.out.println("failed_to_add");
            // Any exception from either branch ends here and is shown to the user in a short
            // toast.
            Toast.makeText(context.getApplicationContext(),"Faild: "+e.toString(),Toast.LENGTH_SHORT).show();
        }
    }

    /**ads setup
     * @see InterstitialAd reloads after each close*/
    public static void setInterestitialsAds(final InterstitialAd mInterstitialAd) {
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // The first load starts before the listener is attached. onAdClosed then starts each later
        // load.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
            @Override
            public void onAdOpened() {

            }
            @Override
            public void onAdLeftApplication() {

            }
            @Override
            public void onAdClosed() {
                // Loading again on close means an ad can be ready for the next show call.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }
    /**ads setup*/
    public static void setRewardAds(RewardedVideoAd mRewardedVideoAd) {
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Each close queues the next rewarded ad, as the interstitial listener does.
                loadRewardedVideoAds(mRewardedVideoAd);
            }

            @Override
            public void onRewarded(RewardItem reward) {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }

        });
        // Loads only after the listener is set, so the callbacks for this first load reach it.
        loadRewardedVideoAds(mRewardedVideoAd);
    }

    /**ads setup*/
    public static void loadRewardedVideoAds(RewardedVideoAd rewardedVideoAd) {
        rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
    }

    /**Show a material {@link AlertDialog} with the signed-in user's notifications*/
    public static void showNotificationdialog(Context context, View v) {
        MaterialAlertDialogBuilder mBuilder = new MaterialAlertDialogBuilder(context);
        ViewGroup viewGroup = v.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.fragment, viewGroup, false);
        // These statics are replaced on each open, so a new dialog cuts off list and view
        // references from an earlier one.
        clickablewords=new ArrayList<>();
        tipstext = (ClickableTextView) dialogView.findViewById(R.id.tips_text);
        tipstext.setVisibility(View.GONE);
        Fabadd = dialogView.findViewById(R.id.fab_add);
        fireuser = FirebaseAuth.getInstance().getCurrentUser();
        // Must run before any load: setupDB later sets the adapter on the recyclerview that this
        // assigns.
        setUpRecyclerView(dialogView);
        reload = dialogView.findViewById(R.id.swipeContainer);
        progressbasr = (ProgressBar) dialogView.findViewById(R.id.fmnt_progress);
        reportlist = new ArrayList<>();
        Fabadd.setVisibility(View.GONE);
        // Uses the same preferences file and key that setupDB writes, so Clear All and loading
        // keep one count.
        final SharedPreferences.Editor editor = v.getContext().getSharedPreferences("ncount_", Context.MODE_PRIVATE).edit();

        // Signed-out users get the progress and refresh indicators stopped. Signed-in users get a
        // delayed load through runhandler. Exceptions are swallowed so the dialog still shows.
        try {if(fireuser==null){progressbasr.setVisibility(View.GONE);dialogView.findViewById(R.id.action_text).setVisibility(View.GONE);reload.setRefreshing(false);}else{runhandler(dialogView);dialogView.findViewById(R.id.action_text).setVisibility(View.GONE);}} catch (Exception e) {}
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {try {
                // Uses fireuser as read when the dialog opened, so signing in while the dialog is
                // open still takes the signed-out branch here.
                if(fireuser==null){progressbasr.setVisibility(View.GONE);reload.setRefreshing(false);Toast.makeText(dialogView.getContext(),"Loing Frist for get Any Action Click on + Fab",Toast.LENGTH_LONG).show();}else{progressbasr.setVisibility(View.VISIBLE);runhandler(dialogView);}} catch (Exception e) {}
            }
        });
        reload.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Puts the last adapter built by setupDB back on the list before the dialog goes.
        mBuilder.setNeutralButton("Close it", (di, i) -> {di.dismiss(); recyclerview.setAdapter(sAdapter); });
        // Deletes the user's node and sets the stored count to 0. The attached listener then sees
        // the empty node and writes 0 again.
        mBuilder.setPositiveButton("Clear All", (di, i)->{deleteReport(dialogView);di.dismiss();editor.putInt("ncount",0);editor.commit();});

        mBuilder.setView(dialogView);
        // Not cancelable, so only the two buttons close the dialog.
        mBuilder.setCancelable(false);
        dialog=mBuilder.create();
        dialog.show();
        HelperUnit.setupDialog(context,dialog,Gravity.CENTER);
}

    /**Hides the progress and loads the list after a 3 second delay*/
    public static void runhandler(View dialogView) {
        // The no-argument Handler binds to the calling thread's looper, so this must be called on
        // a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    progressbasr.setVisibility(View.GONE);
                    reload.setRefreshing(false);
                    // Runs after the 3000 ms delay, once the indicators are hidden, and attaches
                    // the database listener.
                    show_new_projects_list(dialogView);
                } catch (Exception e) {

                }
            }
        },3000);
    }


    /**Loads the signed-in user's notifications into the list*/
    public static void show_new_projects_list(View dialogView) {
        if(fireuser==null){progressbasr.setVisibility(View.GONE);reload.setRefreshing(false);}else{
        // The uid is read fresh from FirebaseAuth, while the null check above uses the fireuser
        // cached at dialog open.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The node name must match the one deleteReport removes, or Clear All would clear a
        // different path.
        final DatabaseReference notificationsRef = FirebaseDatabase.getInstance().getReference().child("user_notifocation").child(uid);
        setupDB(notificationsRef,dialogView);
        }

    }

    /**Underlined {@link ClickableSpan}; clicking starts the intent*/
    public static ClickableSpan clickableSpan(Intent intent) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Starts the activity from the clicked view's own context.
                view.getContext().startActivity(intent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the default link colour from super, and makes sure the word is underlined.
                ds.setUnderlineText(true);
            }
        };
    }

    /**Listens to the notifications node, fills the list and stores the count
     * @see String*/
    public static void setupDB(DatabaseReference notificationsRef,View dialogView) {
        final SharedPreferences.Editor editor = dialogView.getContext().getSharedPreferences("ncount_", Context.MODE_PRIVATE).edit();
        // A value listener stays attached and fires on every change under the node. Each load or
        // refresh first removes the one that the previous load added.
        if (notificationListener != null) notificationRef.removeEventListener(notificationListener);
        notificationRef = notificationsRef;
        notificationListener = notificationsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A missing node means no notifications: the else branch shows the empty tip and
                // sets the count to 0.
                if (snapshot.exists()) {
                    try {
                        showNewList(true, dialogView);
                        tipstext.setVisibility(View.GONE);
                        // Cleared before refilling, because the listener fires again on every
                        // change and would otherwise append duplicates.
                        reportlist.clear();

                        for (DataSnapshot postsnapshot : snapshot.getChildren()) {
                            // This is the total child count, so the value is the same on every
                            // pass. With 5 children, 5 is written and committed five times.
                            int count = Integer.valueOf(String.valueOf(snapshot.getChildrenCount()));
                            ReportModel report = postsnapshot.getValue(ReportModel.class);
                            reportlist.add(report);
                            editor.putInt("ncount", count);
                            editor.commit();
                        }
                        // A new adapter is built from the refilled list on every change, and it is
                        // also what the Close button reattaches.
                        sAdapter = new NotificationHandelHolder(dialogView.getContext(), reportlist);
                        recyclerview.setAdapter(sAdapter);
                    } catch (Exception e) {
                        Toast.makeText(dialogView.getContext(), "Exp4: " + e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else {try {
                    showNewList(false, dialogView);
                    tipstext.setVisibility(View.VISIBLE);
                    clickablewords = new ArrayList<>();
                    // Makes the word "Notification" in the tip a link that opens
                    // ConsoleSetupActivity.
                    ClickableWord clw = new ClickableWord("Notification", clickableSpan(new Intent(dialogView.getContext(), ConsoleSetupActivity.class)));
                    clickablewords.add(clw);
                    tipstext.setTextWithClickableWords("Notification is not avilable", clickablewords);
                    tipstext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_question, 0, 0, 0);
                    // Resets the stored count so a badge reading "ncount" shows none.
                    editor.putInt("ncount", 0);
                    editor.commit();
                } catch (Exception e) { }
            }}
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    public static void showNewList(boolean show, View dialogView) {
        // Exactly one of the empty layout and the list layout is visible at a time.
        dialogView.findViewById(R.id.empty_list_layout).setVisibility(show ? View.GONE : View.VISIBLE);
        dialogView.findViewById(R.id.list_layout).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**Setup {@link RecyclerView} with {@link LinearLayoutManager}*/
    public static void setUpRecyclerView(View v) {
        recyclerview = (RecyclerView) v.findViewById(R.id.main_posts_list);
        recyclerview.setLayoutManager(getLinLayoutManager(v.getContext()));
    }

    /**Vertical {@link LinearLayoutManager} showing the newest items first
     * @see Context*/
    public static LinearLayoutManager getLinLayoutManager(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Reverse layout puts the last adapter item at the top. The children read last from the
        // database therefore appear first.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        return linearLayoutManager;
    }

    /**Deletes the signed-in user's notifications from the database*/
    public static void deleteReport(View v) {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        String uid;
        // A signed-out user skips this, and nothing happens and nothing is shown.
        if (firebaseUser != null) {
            uid = firebaseUser.getUid();
            try {
                DatabaseReference reportdb=FirebaseDatabase.getInstance().getReference().child("user_notifocation").child(uid);
                // Removes the whole per-user node. Only success is reported; a failed task gives
                // no message.
                reportdb.removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()){
                            Toast.makeText(v.getContext()," Cleard Sucessfully",Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**Asks the user to rate the app after a few launches*/
    public static class AppRater{
        private final static String appname = "DevConsole Pro";
        private final static String packageName = "com.pelsarix.onemodeconsole";
        /**
         * With this threshold, the rate dialog first appears on the fourth counted launch.
         */
        private final static int usesBeforeRateLaunch = 4;
        public static void app_rate(@NonNull final Activity mContext) {
            SharedPreferences pref = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
            // Once "dntshow" is true, the launch count stops growing and nothing is shown.
            if (pref.getBoolean("dntshow", false)) {
                return;
            }
            final SharedPreferences.Editor editor = pref.edit();
            // The count goes up by one on every call. Calls 4, 5 and so on each show the dialog
            // until the user chooses Rate or No, thanks.
            long launch_count = pref.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);
            if (launch_count >= usesBeforeRateLaunch) {
                    showRateDialog(mContext,editor);
            }
            // Commits the new count. The dialog's buttons commit "dntshow" later, through this
            // same editor.
            editor.commit();
        }

        public static void mtest(){
                    
        }



        /**rate app for dialog box properties*/
        public static void showRateDialog(@NonNull final Activity mContext, SharedPreferences.Editor editor) {
            MaterialAlertDialogBuilder mBuilder = new MaterialAlertDialogBuilder(mContext);
            ViewGroup viewGroup = mContext.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.rating_dialog, viewGroup, false);

            final Button b1 = (Button)dialogView.findViewById(R.id.ratingbar_submit);
            b1.setText("Rate");
            // The Rate target comes from app_info/dev_console/app_url when it exists. Otherwise
            // the market URI for packageName is used.
            DatabaseReference d1 = FirebaseDatabase.getInstance().getReference().child("app_info").child("dev_console");
                // The listener stays attached, so any later change to the node resets the Rate
                // button's click action.
                d1.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists()){
                            if (snapshot.exists() && snapshot.child("app_url").exists()){
                                String app_url =  snapshot.child("app_url").getValue().toString();
                            b1.setOnClickListener(v -> {mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app_url)));dialog.dismiss();editor.putBoolean("dntshow", true);editor.commit();});
                            }else b1.setOnClickListener(v -> {mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + (packageName))));dialog.dismiss();editor.putBoolean("dntshow", true);editor.commit();});
                        }else b1.setOnClickListener(v -> {mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + (packageName))));dialog.dismiss();editor.putBoolean("dntshow", true);editor.commit();});
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
            Button b2 = (Button)dialogView.findViewById(R.id.remind_me_leter);
            b2.setText("Remind me later");
            // Only dismisses, so "dntshow" stays false and the dialog returns on the next counted
            // launch.
            b2.setOnClickListener(v -> dialog.dismiss());
            Button b3 = (Button)dialogView.findViewById(R.id.cancle_btn);
            b3.setText("No, thanks");
            // Records the refusal so later app_rate calls return at once.
            b3.setOnClickListener(v -> {if(editor!=null){editor.putBoolean("dntshow", true);editor.commit();}dialog.dismiss();});
            TextView tv = (TextView)dialogView.findViewById(R.id.message);
            tv.setText("Jane Doe");
            mBuilder.setView(dialogView);
            // Cancelable here, unlike the notification dialog, so back or an outside tap closes it
            // without saving a choice.
            mBuilder.setCancelable(true);
            dialog = mBuilder.create();
            dialog.show();
            HelperUnit.setupDialog(mContext,dialog,Gravity.CENTER);
        }
    }

    /**Suggests the home page setting after a few launches*/
    public static class show_setings{
        private final static String appname = "DevConsole Pro";
        private final static String packageName = "com.pelsarix.onemodeconsole";
        /**
         * A separate threshold: the home-page tip first shows on the eighth counted launch.
         */
        private final static int usesBeforeRateLaunch = 8;
        public static void app_setupshow(@NonNull final Activity mContext) {
            // Its own preferences file, so "dntshow" and "launch_count" here don't share values
            // with AppRater's keys of the same name.
            SharedPreferences pref = mContext.getSharedPreferences("app_manage_home", Context.MODE_PRIVATE);
                   if (pref.getBoolean("dntshow", false)) {
                            return;}
                    final SharedPreferences.Editor editor = pref.edit();
                    long launch_count = pref.getLong("launch_count", 0) + 1;
                    editor.putLong("launch_count", launch_count);
                    if (launch_count >= usesBeforeRateLaunch) {
                        MaterialAlertDialogBuilder mBuilder = new MaterialAlertDialogBuilder(mContext);
                        mBuilder.setTitle("Feature");
                        mBuilder.setMessage("You Can Change Your Home Page as Public Page.Press Try it and Choose Option Manage Home Page and Check them.");
                        // Cancel only dismisses, so the tip shows again on every later launch
                        // until the positive button is used.
                        mBuilder.setNeutralButton("Cancel", (di, i)->{di.dismiss();});
                        // Stores the opt-out before opening settings. The "finfo" extra tells
                        // Settings_Activity_new that the user came from this tip, and the NEW_TASK
                        // flag is set on the intent.
                        mBuilder.setPositiveButton("Try it & don't show again", (di, i)->{if(editor!=null){editor.putBoolean("dntshow", true);editor.commit();}di.dismiss();mContext.startActivity(new Intent(mContext , Settings_Activity_new.class).putExtra("finfo","try-it").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));});
                        mBuilder.setCancelable(true);
                        AlertDialog dialog = mBuilder.create();
                        dialog.show();
                        HelperUnit.setupDialog(mContext,dialog,Gravity.CENTER);
                    }
                    // Commits the new launch count, including when the dialog was not shown.
                    editor.commit();
        }
    }
}
