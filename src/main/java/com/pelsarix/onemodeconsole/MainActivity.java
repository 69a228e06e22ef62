/*
 * Hosts the app's main screen: a two-tab pager, a navigation drawer whose content view shrinks and
 * slides as the drawer opens, and a drawer header that shows the signed-in Firebase user or
 * placeholders. onCreate reads the current Firebase user once into fireuser, and the launcher
 * shortcut, drawer indicator, header and logout flow all branch on that snapshot. Drawer items
 * either replace the fragment in cmain_relative, adding to the back stack, or start other
 * activities. A Realtime Database listener compares the server's version and package name with the
 * installed app and raises a non-cancelable dialog through checkDialog, which hands its buttons
 * back through shared fields.
 */
package com.pelsarix.onemodeconsole;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelsarix.onemodeconsole.SettingsCri.Settings_Activity_new;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.pelsarix.onemodeconsole.activities.AboutAppActivity;
import com.pelsarix.onemodeconsole.activities.AppTermsActivity;
import com.pelsarix.onemodeconsole.activities.DevInfoActivity;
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
import com.pelsarix.onemodeconsole.unit.RetrieveUnit;
import com.pelsarix.onemodeconsole.unit.WidUnit;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.itsaky.androidide.logsender.LogSender;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class MainActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Scale of the content view when the drawer is fully open: at slideOffset 1 the content
     * shrinks by 1 - 0.85 = 0.15, to 85% of its size.
     */
    private static final float END_SCALE = 0.85f;
    private MaterialToolbar toolbar;
    /**
     * Snapshot of the signed-in user taken in onCreate; null means nobody is signed in. It is not
     * refreshed later, so createShort, initNavigation and the logout button all act on the sign-in
     * state at creation time.
     */
    private FirebaseUser fireuser;
    private DrawerLayout drawerlayout;
    private GoogleApiClient googleApiClient;
    private NavigationView nav_view_cri;
    private CoordinatorLayout contentView;
    private ViewPager viewpager;
    private TabsAccessorAdapter mytabsAccessorAdapter;
    private TabLayout tablayout;
    MaterialAlertDialogBuilder builder;
    /**
     * Reassigned together with exitalert and checkalert on each checkDialog call; checkversion
     * attaches click listeners to those buttons right after calling it, so they refer to the most
     * recently built dialog.
     */
    private AlertDialog dialog;
    Button exitalert, checkalert;
    private Context context, appContext;
    private Activity activity;
    /**
     * sp is the default preference file, read for restart_changed; spp is the private ncount_ file
     * holding the ncount counter and my_app_url, written through editor.
     */
    private SharedPreferences sp, spp;
    SharedPreferences.Editor editor;
    /**
     * Initialised to true; onCreate runs the app rater only while this is true.
     */
    Boolean rateActive = true;
    List<ShortcutInfo> shortcutList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        spp = getSharedPreferences("ncount_", MODE_PRIVATE);
        editor = spp.edit();
        HelperUnit.initTheme(context);
        setContentView(R.layout.activity_main);
        // Read before createShort and initNavigation, which both branch on fireuser.
        fireuser = FirebaseAuth.getInstance().getCurrentUser();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerlayout = findViewById(R.id.drawer_layout);
        nav_view_cri = findViewById(R.id.nav_view);
        contentView = findViewById(R.id.content_view);
        viewpager = findViewById(R.id.view_pager_main);
        mytabsAccessorAdapter = new TabsAccessorAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mytabsAccessorAdapter);
        tablayout = findViewById(R.id.tab_layout_main);
        // Shortcut creation and header setup are each wrapped so an exception in either still lets
        // the rest of onCreate run.
        try {
            createShort();
        } catch (Exception e) {
            //ignore the exception
        }
        try {
            initNavigation();
        } catch (Exception e) {
            //ignore the exception
        }
        if (rateActive) {
            WidUnit.AppRater.app_rate(this);
        }
        LogSender.startLogging(this);
        WidUnit.show_setings.app_setupshow(this);
        // Registers the database listener; its dialogs can appear at any later moment while the
        // listener stays registered.
        checkversion();
        // Both indicator branches below disable the drawer hamburger and show a custom home-as-up
        // icon. With the indicator disabled, the toggle passes toolbar navigation clicks to its
        // toolbar navigation click listener instead of opening the drawer, which is why that
        // listener is set further down to open it.
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerlayout, toolbar, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerlayout);
            }
        };
        // Google sign-in client with the email scope, auto-managed by this activity's lifecycle;
        // connection failures go to onConnectionFailed. logOut needs this client to sign out of
        // Google after Firebase.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        if (fireuser == null) {
            toggle.setDrawerIndicatorEnabled(false);
            toggle.setHomeAsUpIndicator(R.drawable.ic_drawer);
        } else {
            // A missing photo URL becomes an empty string rather than null. The bitmap is
            // circle-cropped to 70 by 70 pixels; if loading fails, the ic_drawer icon is used, the
            // same one shown when nobody is signed in.
            String userPhoto = Objects.toString(FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl(), "");
            // use the user's photo as the drawer indicator
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(userPhoto)
                    .circleCrop()
                    .apply(new RequestOptions().override(70, 70))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, final Transition<? super Bitmap> transition) {
                            toggle.setDrawerIndicatorEnabled(false);
                            Drawable drawable = new BitmapDrawable(getResources(), resource);
                            toggle.setHomeAsUpIndicator(drawable);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            toggle.setDrawerIndicatorEnabled(false);
                            toggle.setHomeAsUpIndicator(R.drawable.ic_drawer);
                            super.onLoadFailed(errorDrawable);
                        }

                        // Left empty, so the indicator keeps whatever drawable it was last given.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }
        // Needed because the disabled drawer indicator leaves the navigation icon click to this
        // listener.
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerlayout.openDrawer(GravityCompat.START);
            }
        });
        // The toggle and the slide animation added next are both registered, so each of them
        // receives every drawer event.
        drawerlayout.setDrawerListener(toggle);
        animateNavigationDrawer();
        // Syncs the indicator with the drawer's current open or closed state once the indicator
        // settings are in place.
        toggle.syncState();
        nav_view_cri.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                onItemNavigationClicked(item);
                return true;
            }
        });
        // Creates one tab per adapter page (two), titled by getPageTitle.
        tablayout.setupWithViewPager(viewpager);
        // Icons are matched to tabs by index, so this array needs at least as many entries as
        // getCount returns; position 0 gets ic_project and position 1 gets ic_web.
        int[] tabIcon = new int[]{
                R.drawable.ic_project,
                R.drawable.ic_web
        };
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            if (tablayout.getTabAt(i) != null) {
                tablayout.getTabAt(i).setIcon(tabIcon[i]);
            }
        }
        try {
            invalidateOptionsMenu();
        } catch (Exception e) {
        }
    }

    /**
     * Converts density-independent pixels to pixels by the screen density; with a density of 2.0,
     * 16 dp gives 32 px.
     */
    public float pxFromDp(final float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }



    /**
     * Handles a drawer item: fragment destinations replace the content of cmain_relative, other
     * destinations start an activity or a browser view, and the drawer is closed afterwards for
     * every id, including ids not matched here.
     */
    private void onItemNavigationClicked(MenuItem item) {
        int id = item.getItemId();
        // The home item depends on the main-screen setting: any value other than default shows
        // DefaultItemsFragment, while default shows HomeFragment with dirlocation set to private.
        if (id == R.id.nav_home) {
            if (!WidUnit.setup_mainScreen_String(getApplicationContext()).equals("default")) {
                setMyFragment(new DefaultItemsFragment());
            } else if (WidUnit.setup_mainScreen_String(getApplicationContext()).equals("default")) {
                HomeFragment homeFragment = new HomeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("dirlocation", "private");
                homeFragment.setArguments(bundle);
                setMyFragment(homeFragment);
            } else {
                setMyFragment(new DefaultItemsFragment());
            }
        } else if (id == R.id.publicpage) {
            // A signed-in user gets the public site unless the main-screen setting is Public, in
            // which case the private HomeFragment is shown instead; a signed-out user always gets
            // the public site.
            if (FirebaseAuth.getInstance().getCurrentUser() != null && !WidUnit.setup_mainScreen_String(getApplicationContext()).equals("Public")) {
                setMyFragment(new CriUsersPublicSite());
            } else if (FirebaseAuth.getInstance().getCurrentUser() != null && WidUnit.setup_mainScreen_String(getApplicationContext()).equals("Public")) {
                HomeFragment homeFragment = new HomeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("dirlocation", "private");
                homeFragment.setArguments(bundle);
                setMyFragment(homeFragment);
            } else {
                setMyFragment(new CriUsersPublicSite());
            }

        } else if (id == R.id.user_report_nav) {
            setMyFragment(new FragmentUserReport());
        } else if (id == R.id.nav_slideshow) {
            startActivity(new Intent(getApplicationContext(), DevInfoActivity.class).putExtra("locatcri", "cri").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (id == R.id.about_app) {
            // The info pages load local HTML from the app's assets, passed in the url extra.
            startActivity(new Intent(getApplicationContext(), AboutAppActivity.class).putExtra("url", "file:///android_asset/about_app.html").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (id == R.id.user_req) {
            setMyFragment(new FragmentRequests());
        } else if (id == R.id.user_aaded_screen) {
            // Uses the same container as setMyFragment, but FragmentMoreMode receives dirlocation
            // shrtcut_ and the back-stack entry is named with an empty string instead of null.
            FragmentMoreMode moreModeFragment = new FragmentMoreMode();
            Bundle bundle = new Bundle();
            bundle.putString("dirlocation", "shrtcut_");
            moreModeFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction().replace(R.id.cmain_relative, moreModeFragment).addToBackStack("");
            fragmentTransaction.commit();
        } else if (id == R.id.share_app) {
            setMyFragment(new ShareAppActivity());
        } else if (id == R.id.tconditions) {
            startActivity(new Intent(getApplicationContext(), AppTermsActivity.class).putExtra("url", "file:///android_asset/termscondition.html").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (id == R.id.rate_app) {
            startActivity(new Intent(getApplicationContext(), RatingActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (id == R.id.myChnl) {
            Intent viewIntent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://video.example/channel"));
            startActivity(viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (id == R.id.myPrivacy) {
            startActivity(new Intent(getApplicationContext(), AppTermsActivity.class).putExtra("url", "file:///android_asset/privacy.html").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        drawerlayout.closeDrawer(GravityCompat.START);
    }


    /**
     * Makes the content view shrink and slide along with the drawer. Scaling happens around the
     * view's centre, which moves its left edge inward by width * (1 - scale) / 2, so that amount
     * is subtracted from the drawer's visible width to keep the content's left edge against the
     * drawer's edge. Example: slideOffset 0.5, drawer 300 px, content 1000 px gives scale 1 -
     * 0.075 = 0.925, xoffset 150, xoffsetdiff 37.5 and a translation of 112.5.
     */
    private void animateNavigationDrawer() {
        //nav listner
        drawerlayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                final float diffscaledOffset = slideOffset * (1 - END_SCALE);
                final float offset = 1 - diffscaledOffset;
                contentView.setScaleX(offset);
                contentView.setScaleY(offset);
                final float xoffset = drawerView.getWidth() * slideOffset;
                final float xoffsetdiff = contentView.getWidth() * diffscaledOffset / 2;
                final float xtranslation = xoffset - xoffsetdiff;
                contentView.setTranslationX(xtranslation);
            }
        });
    }

    /**
     * Replaces whatever fragment sits in cmain_relative and records the step on the back stack, so
     * Back returns to the previous fragment; commit schedules the change rather than applying it
     * immediately.
     */
    private void setMyFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.cmain_relative, fragment).addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Fills the first drawer header view and wires its buttons. With a user, the photo, display
     * name and email come from fireuser, each null replaced by an empty string; without one, a
     * bundled image and fixed placeholder texts are shown. Tapping the photo opens
     * RetrieveUnit.ImageViewDialog with the photo URL, or with an empty string when signed out.
     */
    private void initNavigation() {
        View headeritems = nav_view_cri.getHeaderView(0);
        CircleImageView navimage = headeritems.findViewById(R.id.imageView);
        TextView navgmail = headeritems.findViewById(R.id.textView);
        TextView nav_account = headeritems.findViewById(R.id.name_tv);
        CircleImageView usrinfo = headeritems.findViewById(R.id.img_account);
        CircleImageView settingsBtn = headeritems.findViewById(R.id.imag_settings);
        CircleImageView logoutbtn = headeritems.findViewById(R.id.img_logout);
        settingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Settings_Activity_new.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
        if (fireuser != null) {
            Glide.with(getApplicationContext()).load(Objects.toString(fireuser.getPhotoUrl(), "")).
                    fitCenter().into(navimage);
            nav_account.setText(Objects.toString(fireuser.getDisplayName(), ""));
            navgmail.setText(Objects.toString(fireuser.getEmail(), ""));
            navimage.setOnClickListener(view -> RetrieveUnit.ImageViewDialog(context, Objects.toString(fireuser.getPhotoUrl(), "")));
        } else {
            //in anonymous
            Glide.with(getApplicationContext()).load(R.drawable.cyber_punk).fitCenter().into(navimage);
            navgmail.setText("nulluser@gmail.com");
            nav_account.setText("null_user");
            navimage.setOnClickListener(view -> RetrieveUnit.ImageViewDialog(context, ""));
        }
        // Signed out, the logout button only shows a snackbar and opens Adder. Signed in, it asks
        // whether to keep web data: Keep signs out and resets ncount to 0; Don't Keep signs out,
        // then flushes and removes all WebView cookies and resets ncount only when removal reports
        // success; Cancel just closes the dialog.
        logoutbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fireuser == null) {
                    Snackbar.make(view, "Action isnot Assemble", Snackbar.LENGTH_LONG).setAction("Yes", null).show();
                    startActivity(new Intent(context, Adder.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                    builder.setTitle("Confirm?");
                    builder.setMessage("Do you want keep old Web Data like : WebLogin etc ");
                    builder.setPositiveButton("Keep", (d, which) -> {
                        d.dismiss();
                        // If logOut throws, the catch swallows it and the ncount reset is skipped.
                        try {
                            logOut(view);
                            editor.putInt("ncount", 0);
                            editor.commit();
                        } catch (Exception ignored) {
                        }
                    });
                    builder.setNeutralButton("Cancel", (d, which) -> {
                        d.dismiss();
                    });
                    builder.setNegativeButton("Don't Keep", (d, which) -> {
                        logOut(view);
                        d.dismiss();
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.flush();
                        // Cookie removal reports its result asynchronously, so the counter reset
                        // runs inside this callback, after removal has finished.
                        cookieManager.removeAllCookies(success -> {
                            if (success) {
                                System.out.println("All cookies have been removed.");
                                editor.putInt("ncount", 0);
                                editor.commit();
                            } else {
                                System.out.println("Failed to remove cookies.");
                            }
                        });

                    });
                    builder.show();
                }
            }
        });
        usrinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), UserInfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }


    /**
     * Listens on app_info/dev_console in the Realtime Database. The listener stays registered, so
     * it runs on the first load and again on every server change, each time possibly showing new
     * dialogs. The version check runs first and the package-name check second, and both can show a
     * dialog from one snapshot.
     */
    private void checkversion() {
        final DatabaseReference devConsoleRef = FirebaseDatabase.getInstance().getReference().child("app_info").child("dev_console");
        devConsoleRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    try {
                        String serverPackageName = "";
                        String serverVersion = "";
                        String update_msg = "";
                        String msg_title = "";
                        // Version strings are compared as plain text against the installed
                        // versionName, so any difference in either direction shows the update
                        // dialog, e.g. server 2.1 against installed 2.0. Three dots in the server
                        // text become a blank line, so Fixes...Speed shows as two paragraphs. If
                        // update_msg or msg_title is absent, getValue returns null and the call
                        // throws; the catch below swallows that, and the package-name check is
                        // skipped for that snapshot.
                        if (dataSnapshot.exists() && dataSnapshot.child("version").exists()) {
                            serverVersion = dataSnapshot.child("version").getValue().toString();
                            update_msg = dataSnapshot.child("update_msg").getValue().toString().replace("...", "\n\n");
                            msg_title = dataSnapshot.child("msg_title").getValue().toString().replace("...", "\n\n");
                            if (!serverVersion.equals(getappversion())) {
                                // checkDialog must run first because it creates the buttons that
                                // the listeners below are attached to.
                                checkDialog(msg_title, update_msg, "Later", "Check Update", "What's New!");
                                exitalert.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                // A server-provided app_url is also saved as my_app_url in spp;
                                // without one, the button opens the store page for this package
                                // through the market scheme.
                                if (dataSnapshot.exists() && dataSnapshot.child("app_url").exists()) {
                                    String app_main_url = dataSnapshot.child("app_url").getValue().toString();
                                    editor.putString("my_app_url", app_main_url).apply();
                                    checkalert.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app_main_url)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        }
                                    });
                                } else {
                                    checkalert.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pelsarix.onemodeconsole")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        }
                                    });
                                }
                            }

                        }
                        if (dataSnapshot.exists() && dataSnapshot.child("pkg_name").exists()) {
                            serverPackageName = dataSnapshot.child("pkg_name").getValue().toString();
                            // On a package-name mismatch the exit button finishes this activity
                            // instead of only dismissing the dialog; because checkDialog builds a
                            // non-cancelable dialog, Back and outside taps do not close it.
                            if (!getapppackagename().equals(serverPackageName)) {
                                checkDialog("Error Caught From Package Name", "Package Name is missmatch form database server or you are using a invaild app", "Exit", "Download Orginal", "What Happen?");
                                exitalert.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                                if (dataSnapshot.exists() && dataSnapshot.child("app_url").exists()) {
                                    String app_main_url = dataSnapshot.child("app_url").getValue().toString();
                                    checkalert.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app_main_url)));
                                        }
                                    });
                                } else {
                                    checkalert.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pelsarix.onemodeconsole")));
                                        }
                                    });
                                }
                            }

                        }

                    } catch (
                            Exception e) {
                    }
                }
            }

            // Left empty, so a cancelled read shows nothing.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }

        });
    }

    /**
     * Builds and shows the dialog used by checkversion. The layout is inflated against the content
     * view for its layout parameters but is not attached to it. The title, message, caption and
     * both button labels come from the arguments, and the new dialog and its two buttons are
     * stored in the dialog, checkalert and exitalert fields for the caller to wire up, overwriting
     * earlier values.
     */
    private void checkDialog(String msg_title, String update_msg, String nobtn, String okbtn, String caption) {
        builder = new MaterialAlertDialogBuilder(context);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.check_update_dlg, viewGroup, false);
        TextView alerttitle = dialogView.findViewById(R.id.alert_title);
        TextView alertmsg = dialogView.findViewById(R.id.alert_msg);
        ((TextView) dialogView.findViewById(R.id.checkupdatedlgTextView2)).setText(caption);
        alertmsg.setText(update_msg);
        alerttitle.setText(msg_title);
        builder.setView(dialogView);
        builder.setCancelable(false);
        dialog = builder.create();
        checkalert = dialogView.findViewById(R.id.alert_update_btn);
        exitalert = dialogView.findViewById(R.id.alert_exit_btn);
        checkalert.setText(okbtn);
        exitalert.setText(nobtn);
        dialog.show();
        // Called after show, passing bottom gravity for the dialog that is now showing.
        HelperUnit.setupDialog(MainActivity.this, dialog, Gravity.BOTTOM);
    }

    /**
     * Reads the installed versionName from the package manager; checkversion compares it with the
     * server's version string.
     */
    public String getappversion() {
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info.versionName.toString();
    }

    /**
     * Returns the package name from this app's own PackageInfo, which checkversion compares with
     * the server's pkg_name.
     */
    public String getapppackagename() {
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info.packageName;
    }

    /**
     * Signs out of Firebase immediately, then out of the Google client built in onCreate. Only
     * after Google reports success does it show a snackbar on the given view, open Adder and
     * finish this activity; on failure it shows a short Error toast and the activity stays open,
     * though Firebase is already signed out.
     */
    public void logOut(View view) {
        FirebaseAuth.getInstance().signOut();
        Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(@NonNull Status status) {
                if (status.isSuccess()) {
                    Snackbar.make(view, "Logout Sucessfuly?", Snackbar.LENGTH_LONG).setAction("Yes", null).show();
                    startActivity(new Intent(getApplicationContext(), Adder.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();

                }
            }
        });

    }

    /**
     * Connection failures of the auto-managed Google client arrive here and are not acted on.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * While the default preferences hold restart_changed = 1, HelperUnit.triggerRebirth is called
     * on each resume; any exception from it or from the menu refresh is swallowed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (sp.getInt("restart_changed", 0) == 1) {

            try {
                HelperUnit.triggerRebirth(this);
                invalidateOptionsMenu();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Writes ncount = 0 when getString returns null for it; if the read throws, the catch skips
     * the write.
     */
    @SuppressLint({"Range", "WrongConstant"})
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (spp.getString("ncount", null) == null) {
                editor.putInt("ncount", 0);
                editor.commit();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Publishes a single dynamic launcher shortcut with id Adder that opens Adder.
     * setDynamicShortcuts replaces the whole dynamic set, so each call leaves exactly this one
     * shortcut. On API 25 and later, a signed-in user's circle-cropped 70 by 70 photo becomes its
     * icon once Glide delivers it, and ic_plus is used when signed out or when the load fails.
     * Older versions instead broadcast the legacy launcher install-shortcut intent, and any
     * exception there is swallowed.
     */
    private void createShort() {
        appContext = getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            if (fireuser == null) {
                ShortcutInfo shortcut = new ShortcutInfo.Builder(this, "Adder")
                        .setShortLabel("Add")
                        .setLongLabel("Add Link")
                        .setIcon(Icon.createWithResource(appContext, R.drawable.ic_plus))
                        .setIntent(new Intent(this, Adder.class).setAction("User Info"))
                        .build();
                shortcutManager.setDynamicShortcuts(Arrays.asList(shortcut));
            } else {
                String userphoto = Objects.toString(FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl(), "");
                // use the user's photo as the shortcut icon
                Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(userphoto)
                        .circleCrop()
                        .apply(new RequestOptions().override(70, 70))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, final Transition<? super Bitmap> transition) {
                                Icon icon = Icon.createWithBitmap(resource);
                                ShortcutInfo shortcut = new ShortcutInfo.Builder(MainActivity.this, "Adder")
                                        .setShortLabel("Add")
                                        .setLongLabel("Add Link")
                                        .setIcon(icon)
                                        .setIntent(new Intent(MainActivity.this, Adder.class).setAction("User Info"))
                                        .build();
                                shortcutManager.setDynamicShortcuts(Arrays.asList(shortcut));
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                ShortcutInfo shortcut = new ShortcutInfo.Builder(MainActivity.this, "Adder")
                                        .setShortLabel("Add")
                                        .setLongLabel("Add Link")
                                        .setIcon(Icon.createWithResource(appContext, R.drawable.ic_plus))
                                        .setIntent(new Intent(MainActivity.this, Adder.class).setAction("User Info"))
                                        .build();
                                shortcutManager.setDynamicShortcuts(Arrays.asList(shortcut));
                                super.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        });

            }

        } else {
            try {
                Intent shortcutIntent = new Intent(getApplicationContext(), Adder.class);
                shortcutIntent.setAction("Adder");
                Intent addIntent = new Intent();
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Add Link");
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                        Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.ic_plus));
                addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                sendBroadcast(addIntent);
            } catch (Exception e) {
            }
        }

    }


    /**
     * Supplies the two main pages. FragmentPagerAdapter calls getItem only when no fragment exists
     * yet for a position, so the choice for page 0 is made from the sign-in state and the
     * main-screen setting at that moment.
     */
    public class TabsAccessorAdapter extends FragmentPagerAdapter {
        public TabsAccessorAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Page 0: signed out shows the public site; signed in, a Public setting also shows the
            // public site, default shows DefaultItemsFragment, and any other value shows
            // HomeFragment with dirlocation private. Page 1 is the web page. The default case is
            // not requested while getCount returns 2.
            switch (i) {
                case 0:
                    if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                        return new CriUsersPublicSite();
                    } else {
                        if (FirebaseAuth.getInstance().getCurrentUser() != null && WidUnit.setup_mainScreen_String(getApplicationContext()).equals("Public")) {
                            return new CriUsersPublicSite();
                        } else {
                            if (WidUnit.setup_mainScreen_String(getApplicationContext()).equals("default")) {
                                return new DefaultItemsFragment();
                            } else {
                                HomeFragment homeFragment = new HomeFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("dirlocation", "private");
                                homeFragment.setArguments(bundle);
                                return homeFragment;
                            }
                        }
                    }
                case 1:
                    return new FragmentWeb();
                default:
                    return new HomeFragment();
            }
        }

        /**
         * Must stay no larger than the tab icon array in onCreate, which is indexed by tab
         * position.
         */
        @Override
        public int getCount() {
            return 2;
        }

        /**
         * Position 1 is titled Main; position 0 and any other position get Home.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 1:
                    return "Main";
                default:
                    return "Home";
            }
        }
    }
}
