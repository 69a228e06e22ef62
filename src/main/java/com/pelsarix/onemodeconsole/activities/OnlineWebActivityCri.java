/*
 * Runs an in-app browser screen. It turns the URL or search text from the launching intent into a
 * page load, then handles WebView callbacks for progress, errors, ad filtering, external links,
 * file uploads, fullscreen video and downloads. The loading state is kept twice: in the
 * isProgressed field and as a "True"/"False" string in the "Progress_" preferences. Every change
 * to it calls invalidateOptionsMenu, so onCreateOptionsMenu can switch the first toolbar icon
 * between stop, bookmark and refresh. Toolbar and long-press menus lead to bookmarks,
 * desktop/mobile switching, sharing, saving to the user database and home-screen shortcuts. File
 * chooser results return through onActivityResult to the pending ValueCallback fields.
 */
package com.pelsarix.onemodeconsole.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Icon;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.bumptech.glide.Glide;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.AdBlock;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.Ui.AppMain;
import com.pelsarix.onemodeconsole.Ui.BrowserUnit;
import com.pelsarix.onemodeconsole.Ui.Detector;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.pelsarix.onemodeconsole.Ui.ShortcutSplashCri;
import com.pelsarix.onemodeconsole.Ui.WebFinder;
import com.pelsarix.onemodeconsole.data.DataURIParser;
import com.pelsarix.onemodeconsole.data.FaviconParser;
import com.pelsarix.onemodeconsole.unit.RetrieveUnit;
import com.pelsarix.onemodeconsole.unit.WidUnit;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The activity itself is the click listener for long-press menu items and for the extra item added
 * to text-selection toolbars. onMenuItemClick tells them apart by their numeric ids.
 */
public class OnlineWebActivityCri extends AppCompatActivity implements MenuItem.OnMenuItemClickListener{

    /**
     * Key of the JSON array of bookmark titles. It sits beside the WEB_LINKS array in the
     * PREFERENCES file. An index in one list matches the same index in the other only while both
     * lists are added to and removed from together.
     */
    public static final String WEB_TITLE = "title";

    /**
     * Name of the private preferences file that holds both bookmark lists. onCreateOptionsMenu
     * reads it to choose the bookmark icon, and the bookmark menu item rewrites it.
     */
    public static final String PREFERENCES = "PREFERENCES_NAME";


    /**
     * Key of the JSON array of bookmarked URLs. Lookups compare whole strings with
     * current_page_url, so a trailing slash or a different scheme counts as a different page.
     */
    public static final String WEB_LINKS = "links";


    String tag = "state";
    private static final String TAG = "OnlineWebActivityCri";
    WebView webView;
    /**
     * Request code used by both file chooser paths. In onActivityResult, picked files are read
     * only when this code comes back with RESULT_OK.
     */
    private static final int FCR = 1;

    /**
     * Editor for the "Progress_" preferences file, whose "isProgressed" string mirrors the loading
     * state for onCreateOptionsMenu. Writes use apply, which updates the in-memory copy at once
     * and writes to disk later, so the next menu rebuild already sees the new value.
     */
    private SharedPreferences.Editor progeditor;
    private SharedPreferences spp;



    /**
     * Runs again every time invalidateOptionsMenu is called. While the stored flag contains
     * "True", item 0 shows a close icon. Otherwise it shows the bookmark icon if the current URL
     * is in the saved links, and the refresh icon if it is not or no list exists. The "False"
     * branch and the final else do the same, so the default "null" value read before any page
     * event also gets the bookmark/refresh choice.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.browser, menu);

        COmenu = menu;



        SharedPreferences sharedPreferences = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);

        links = sharedPreferences.getString(WEB_LINKS, null);


        // Falls back to the string "null" when no page event has written the flag yet. That value
        // matches neither "True" nor "False".
        isProcessing = spp.getString("isProgressed","null");
        if(isProcessing.contains("True")){
            menu.getItem(0).setIcon(R.drawable.ic_close);

        }
        else if(isProcessing.contains("False")){

            if (links != null) {

                Gson gson = new Gson();
                // A TypeToken subclass is needed because generic types are erased at runtime, so
                // Gson cannot learn the String element type from ArrayList.class alone.
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();

                ArrayList<String> arrayList = gson.fromJson(links,
                        type);

                if (arrayList.contains(current_page_url)) {

                    menu.getItem(0).setIcon(R.drawable.ic_bookmark_black_24dp);


                } else {

                    menu.getItem(0).setIcon(R.drawable.ic_refresh);

                }


            } else {

                menu.getItem(0).setIcon(R.drawable.ic_refresh);

            }

        }


        else{
            if (links != null) {

                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();

                ArrayList<String> arrayList = gson.fromJson(links,
                        type);

                if (arrayList.contains(current_page_url)) {

                    menu.getItem(0).setIcon(R.drawable.ic_bookmark_black_24dp);


                } else {

                    menu.getItem(0).setIcon(R.drawable.ic_refresh);

                }


            } else {

                menu.getItem(0).setIcon(R.drawable.ic_refresh);

            }
        }
        // The desktop item's check state and title both follow desktopmodesValue, so they stay in
        // step after each toggle rebuilds the menu.
        MenuItem myMenuItem = menu.findItem(R.id.desktop);
        if(desktopmodesValue) {
            myMenuItem.setChecked(true);
            myMenuItem.setTitle("DesktopMode");
        }
        else {
            myMenuItem.setTitle("MobileView");
            myMenuItem.setChecked(false);
        }
        return super.onCreateOptionsMenu(menu);

    }


    public boolean urlShouldOpenExternally(String url) {
        // Any URL that contains none of the "open all outside except" entries goes outside
        if (AppMain.OPEN_ALL_OUTSIDE_EXCEPT.length > 0) {
            boolean kept = false;
            // The loop does not stop at the first match. The result is the same; only more entries
            // get compared.
            for (String except : AppMain.OPEN_ALL_OUTSIDE_EXCEPT) {
                if (url.contains(except)) {
                    kept = true;
                }
            }
            if (!kept) {
                return true;
            }
        }
        // Reached when the allow list is empty or matched. A URL kept by the allow list can still
        // be sent outside if it contains any entry of this second list.
        for(int k=0;k<AppMain.OPEN_OUTSIDE_WEBVIEW.length;k++) {
            if (url.contains(AppMain.OPEN_OUTSIDE_WEBVIEW[k])) {
                return true;
            }
        }
        return false;
    }
    /**
     * Both activity and context point to this activity from the start of onCreate. Anonymous
     * listeners and dialog builders use them instead of OnlineWebActivityCri.this.
     */
    private Activity activity;

    static boolean ASWP_CERT_VERIFICATION = AppMain.ASWP_CERT_VERIFICATION;
    /**
     * Set together in onShowCustomView and cleared together in onHideCustomView. customView being
     * non-null is how a second fullscreen request is recognised and refused.
     */
    private View customView;
    private FrameLayout fullscreenHolder;


    private String  faviconUrl;

    private Context context;
    CoordinatorLayout coordinatorLayout;
    private boolean isNightMode;
    private VideoView videoView;
    private RelativeLayout contentFrame;


    /**
     * Checked at the start of each load, on errors and before manual reloads. Its answer is cached
     * in isConnected, which onPageFinished reuses without asking again.
     */
    Detector mConnectionDetector;



    private Menu COmenu;
    private MenuItem COMItem;

    /**
     * Never reassigned in this class. It adds EXTRA_ALLOW_MULTIPLE to the picker intents and lets
     * onActivityResult read several picks from ClipData.
     */
    private boolean multiple_files = true;
    public ValueCallback<Uri[]> uploadMessage;
    public static final int MULTIPLE_PERMISSIONS = 10;

    /**
     * Camera output location as a "file:" URI string, set when onShowFileChooser creates a photo
     * file. onActivityResult returns it when the result intent has no data. That is how a capture
     * written to EXTRA_OUTPUT comes back.
     */
    private String mCM;
    /**
     * Pending single-file callback from the legacy openFileChooser path. It is answered and
     * cleared only in the pre-5.0 branch of onActivityResult.
     */
    private ValueCallback<Uri> mUM;
    /**
     * Pending multi-file callback from onShowFileChooser. WebView expects each such callback to
     * receive exactly one value, with null meaning cancelled. So every path that replaces or
     * finishes it calls onReceiveValue first.
     */
    private ValueCallback<Uri[]> mUMA;



    /**
     * Enters or leaves fullscreen for custom views such as HTML5 video. From Android 11 the insets
     * controller is used: entering hides only the status bar, leaving shows both status and
     * navigation bars, and in both cases a swipe brings the bars back for a moment. Older versions
     * set window flags instead.
     */
    private void setCustomFullscreen(boolean fullscreen) {
        if(fullscreen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController controller = getWindow().getInsetsController();
                if(controller != null) {
                    controller.hide(WindowInsets.Type.statusBars());//hide only status bar
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);//can pull system status bar for temporally
                }
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController controller = getWindow().getInsetsController();
                if(controller != null) {
                    controller.show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());//show status and navigation bars
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);//can pull system status bar for temporally
                }
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            }

        }
    }
    //true while the desktop viewport is applied after each page load
    private Boolean desktopmodesValue = false;
    private ProgressBar progressBar;

    private boolean isChecked = false;



    /**
     * A 4x5 ColorMatrix in row order. Each colour channel becomes 255 minus itself and alpha
     * passes through unchanged. Example: the pixel (200, 30, 90, 255) maps to (55, 225, 165, 255).
     */
    private static final float[] NEGATIVE_COLOR = {
            -1, 0, 0, 0, 255, // red
            0, -1, 0, 0, 255, // green
            0, 0, -1, 0, 255, // blue
            0, 0, 0, 1, 0
    };

    /**
     * The WebView's current night state, changed only by toggleNightMode. The isNightMode() method
     * returns this field, not the boolean field that shares its name.
     */
    private boolean nightMode;

    public boolean isNightMode() {
        return nightMode;
    }



    /**
     * Starts as the raw intent text. Each onPageStarted replaces it with the URL actually loading,
     * so after the first load it holds the prefixed or search URL. Bookmarks, sharing, publishing,
     * saving and shortcuts all read it.
     */
    String current_page_url = "";
    /**
     * Holds the launch URL unchanged for the life of the activity. The page callbacks test this
     * value, not the current page, when deciding whether to hand off to WebFinder.
     */
    private String cri_urls;





    Boolean ASWP_OFFLINE = AppMain.ASWP_OFFLINE;
    /**
     * sharepost adds another space after this prefix, so the shared text is "Check Out this link:"
     * followed by two spaces and the URL.
     */
    String shareMessage = "Check Out this link: ";
    private View errorLayout, offlineLayout;

    String connection_error_message = "Connection Error! please try later";
    /**
     * In-memory loading flag. The refresh item reads it to choose between stopping and reloading.
     * Every page event writes it together with the "isProgressed" preference.
     */
    private boolean isProgressed = false;


    /**
     * Shared by the download dialog and both shortcut dialogs, and passed to the HelperUnit save
     * calls. Each new dialog overwrites it, so a button handler dismisses whichever dialog was
     * created last.
     */
    private AlertDialog dialog;
    String isProcessing;



    /**
     * Opens the system share chooser with plain text. The toolbar uses it for the current page and
     * the long-press menu uses it for an image address.
     */
    private void sharepost(String url) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage + " " + url);
        startActivity(Intent.createChooser(intent, "How do you want to share?"));
    }


    /**
     * Default preferences, read for "nightModeOnStart" at creation and for the ad-block switch on
     * every intercepted request.
     */
    private SharedPreferences sp;

    /**
     * The order of steps matters. spp and progeditor must exist before initWebView, because
     * WebView callbacks write the progress flag. initWebView must finish before the first loadUrl,
     * so the clients, settings and download listener are in place. The error layouts, favicon
     * parser and connection detector used by page callbacks are looked up after loading starts.
     * This works because those callbacks arrive later on the main thread, after onCreate has
     * returned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        HelperUnit.initTheme(context);


        // Created before initWebView and before any load, so shouldInterceptRequest always finds
        // it.
        adBlock = new AdBlock(this);
        spp = getSharedPreferences("Progress_", Context.MODE_PRIVATE);
        progeditor = spp.edit();
        setContentView(R.layout.layout_web_view_activity_cri);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("DevConsole pro");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OnlineWebActivityCri.this.finish();
                // The flag is reset even though the activity is finishing, because the preference
                // outlives this screen. A leftover "True" would show the close icon on the next
                // browser screen.
                progeditor.putString("isProgressed","False");
                progeditor.apply();
                invalidateOptionsMenu();
            }
        });

        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);

        initWebView();


        // Any extras at all pass this test. The "url" extra is then used directly, so callers that
        // send extras must include it.
        if (getIntent().getExtras() != null) {


            current_page_url = getIntent().getStringExtra("url");
            cri_urls = getIntent().getStringExtra("url");
            // Starts reading the database block list, so it is there when the page is published.
            RetrieveUnit.checkBlockUrlFromDB(current_page_url, this);

            if (current_page_url.contains("http://") || current_page_url.contains("https://")) {

                webView.loadUrl(current_page_url);
            } else {
                if (current_page_url.contains("www")) {
                    String newUrlW = "http://" + current_page_url;
                    webView.loadUrl(newUrlW);
                } else {

                    if (current_page_url.contains(".") && !current_page_url.contains(" ")) {
                        String newUrlW = "http://" + current_page_url;
                        webView.loadUrl(newUrlW);
                    } else {
                        String newUrlW = "https://www.google.com/search?q=" + Uri.encode(current_page_url);

                        webView.loadUrl(newUrlW);

                    }

                }
            }
        } else {

            // Without extras there is nothing to load, so the screen closes. The toast uses the
            // application context, which stays valid after finish.
            finish();

            Toast.makeText(getApplicationContext(), "No Url Found!", Toast.LENGTH_SHORT).show();


        }

        // isNightMode starts false, so only the stored preference turns night mode on here.
        // toggleNightMode flips nightMode from false to true, and the field is then read back from
        // it.
        if (sp.getBoolean("nightModeOnStart", false)) {
            isNightMode = true;
        }
        if (isNightMode) {
            toggleNightMode();
            isNightMode = isNightMode();
        }

        faviconHelper = new FaviconParser(context);

        offlineLayout = findViewById(R.id.offline_layout);
        errorLayout = findViewById(R.id.error_layout);

        // Cookies are accepted for all pages. The download button later copies them from
        // CookieManager into each DownloadManager request.
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);



        coordinatorLayout = findViewById(R.id.coordinator);


        mConnectionDetector = new Detector(getApplicationContext());
        // reload button on error
        Button button = (Button) findViewById(R.id.try_again_button);
        // Checks connectivity again and reloads the WebView's current entry, not the original
        // intent URL.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadMainUrl();
            }
        });

        //full screen webview
        contentFrame = findViewById(R.id.content_main);


    }

    /**
     * Used by the error-page button and the refresh item. Offline, it shows the error layout and
     * leaves the WebView alone. Online, refresh stops any load, hides the error layout and
     * reloads.
     */
    private void loadMainUrl() {

        isConnected = mConnectionDetector.isConnectingToInternet();

        if (!isConnected) {

            Toast.makeText(getApplicationContext(), "check_connection", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        } else {

            refresh();

        }
    }


    //for Ad block
    public boolean isAdBlock() {
        // Read on every intercepted request, so a change to "profileProtected_adBlock" affects the
        // next request without restarting the activity.
        return sp.getBoolean("profileProtected_adBlock", false);
    }

    private AdBlock adBlock;
    //end ad block

    public Boolean isConnected = false;
    /**
     * Installs the page client, the chrome client, long-press menu registration, settings and the
     * download listener. It is called once from onCreate, before the first load.
     */
    private void initWebView() {
        webView.setWebViewClient(new WebViewClient() {





            // Runs once per navigation. It checks connectivity again, marks loading in both places
            // and rebuilds the menu. Then it shows the error layout if offline, or records the
            // page and hides the error views if online.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                isConnected = mConnectionDetector.isConnectingToInternet();
                isProgressed = true;
                progeditor.putString("isProgressed","True");
                progeditor.apply();
                invalidateOptionsMenu();

                // Offline, the page URL is not recorded and the progress bar is hidden. The
                // WebView's load is not stopped here.
                if (!isConnected) {

                    Toast.makeText(getApplicationContext(), "check_connection", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);

                } else {
                    //mailto, sms and tel links are handed to an external app

                    if(url.contains("mailto:") || url.contains("sms:") || url.contains("tel:"))
                    {
                        // The scheme test matches anywhere in the URL. After the hand-off,
                        // execution continues below, so the URL is still recorded as
                        // current_page_url and the progress bar is shown.
                        webView.stopLoading();  // Stop further execution
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }

                    super.onPageStarted(view, url, favicon);

                    progressBar.setVisibility(View.VISIBLE);

                    current_page_url = url;

                    errorLayout.setVisibility(View.GONE);

                    offlineLayout.setVisibility(View.GONE);

                    // cri_urls never changes, so a launch URL containing "com.criomc" redirects to
                    // WebFinder at the first page start, and this activity finishes.
                    if (cri_urls.contains("com.criomc")) {

                        startActivity(new Intent(getApplicationContext(), WebFinder.class).putExtra("cri_url", cri_urls));
                        finish();

                    }

                    invalidateOptionsMenu();
                }
            }
            // Clears the loading flag in both places first, so the toolbar leaves the close icon
            // even when the page failed. Connectivity is not checked here; isConnected comes from
            // the last start or error callback.
            @Override
            public void onPageFinished(WebView view, String url) {
                isProgressed = false;
                progeditor.putString("isProgressed","False");
                progeditor.apply();
                invalidateOptionsMenu();

                if (!isConnected) {

                    Toast.makeText(getApplicationContext(), "check_connection", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);

                } else {

                    errorLayout.setVisibility(View.GONE);
                    offlineLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);

                }
                // This check sits outside the connectivity test, so it runs whether or not the
                // device is online.
                if (cri_urls.contains("com.criomc")) {

                    startActivity(new Intent(getApplicationContext(), WebFinder.class).putExtra("cri_url", cri_urls));
                    finish();

                }

                // Rewrites the page's viewport meta tag so the page lays out 1024 CSS pixels wide
                // and starts zoomed out to fit. Example: a view 412 CSS pixels wide gives
                // initial-scale 412 / 1024, about 0.40. On a page with no viewport meta,
                // querySelector returns null and the script fails inside the page. The result
                // callback is null, so nothing reports it.
                if(desktopmodesValue) {
                    webView.evaluateJavascript(
                            "document.querySelector('meta[name=\"viewport\"]').setAttribute('content', 'width=1024px, initial-scale=' + (document.documentElement.clientWidth / 1024));",
                            null
                    );
                }

                // The subtitle shows the URL that finished loading, which after redirects can
                // differ from the one the load started with.
                getSupportActionBar().setSubtitle(url);
                super.onPageFinished(view, url);

            }
            //error page
            @Override

            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {

                // This form is called for any failed resource, such as an image or iframe, not
                // just the main page. So the error layout and the loading flag are changed only
                // when the device is actually offline; other errors leave the rendered page as it
                // is.
                super.onReceivedError(view, req, rerr);

                isConnected = mConnectionDetector.isConnectingToInternet();

                if (!isConnected) {

                    Toast.makeText(getApplicationContext(), "check_connection", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    isProgressed = false;
                    progeditor.putString("isProgressed","False");
                    progeditor.apply();
                    invalidateOptionsMenu();

                }
            }
            // Called on a WebView background thread for every resource request, not on the main
            // thread. A request the ad list matches gets an empty text/plain response, so the page
            // receives nothing in place of the ad. Returning the superclass result lets the
            // WebView fetch the resource normally.
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                if(isAdBlock()) {

                    if (adBlock.isAd(request.getUrl().toString())) {
                        return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream("".getBytes()));
                    }

                }

                return super.shouldInterceptRequest(view, request);

            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Certificate errors always cancel the load
                super.onReceivedSslError(view, handler, error);
            }
            // Returning true stops the WebView from loading the URL itself. Returning the
            // superclass result keeps navigation inside the WebView.
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // Prevent external linking if not required/wanted
                if (!urlShouldOpenExternally(url)) return super.shouldOverrideUrlLoading(view, url);

                try {
                    //Prompt for an app to open the url here
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ex) {
                    if(url.startsWith("intent://")) {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("intent://", "https://"))));
                    } else Toast.makeText(getApplicationContext(), "No App Found!", Toast.LENGTH_SHORT).show();
                }
                return true;
            }

        });


        //Add a webChromeClient to WebView to track the progress changes as page is rendering

        webView.setWebChromeClient(new WebChromeClient() {

            //Code for progress Bar
            @Override
            public void onProgressChanged(WebView view, int progress) {

                // Does nothing unless AppMain enables the progress bar. Below 100 the load counts
                // as in progress; at 100 the bar is reset and hidden and the flag cleared. Each
                // call writes the preference and rebuilds the menu.
                if (ASWP_PBAR) {

                    if (progress < 100) {

                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(view.getProgress());

                        isProgressed =  true;
                        progeditor.putString("isProgressed","True");
                        progeditor.apply();
                        invalidateOptionsMenu();



                    } else {
                        progressBar.setProgress(0);
                        progressBar.setVisibility(View.GONE);

                        isProgressed = false;
                        progeditor.putString("isProgressed","False");
                        progeditor.apply();
                        invalidateOptionsMenu();


                    }

                }
            }

            // Hidden callback used by WebViews before Android 5.0. It has no @Override because the
            // public WebChromeClient does not declare it. The callback waits in mUM until
            // onActivityResult answers it with one Uri or null.
            @SuppressLint("ObsoleteSdkInt")

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUM = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                //EXTRA_ALLOW_MULTIPLE needs API 18
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    if (multiple_files) {
                        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    }
                }
                startActivityForResult(Intent.createChooser(i, "Chooser"), FCR);
            }

            //For Android 5.0+
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {

                // Permission requests are asynchronous and the answer is not awaited. The chooser
                // below opens right away, whatever the user later decides.
                String[] permission = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };
                // If both storage write and camera are missing, all three permissions are
                // requested. If only storage is missing, write and read are requested. If only
                // camera is missing, only camera is requested.
                if (!(ContextCompat.checkSelfPermission(OnlineWebActivityCri.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        && !(ContextCompat.checkSelfPermission(OnlineWebActivityCri.this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(OnlineWebActivityCri.this,
                            permission,
                            1);
                } else if (!(ContextCompat.checkSelfPermission(OnlineWebActivityCri.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {

                    ActivityCompat.requestPermissions(OnlineWebActivityCri.this,
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            },
                            1);
                } else if (!(ContextCompat.checkSelfPermission(OnlineWebActivityCri.this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(OnlineWebActivityCri.this,
                            new String[]{
                                    Manifest.permission.CAMERA,
                            },
                            1);
                }
                // A request still pending is answered with null before the new callback replaces
                // it, because WebView expects every callback to be answered once.
                if (mUMA != null) {
                    mUMA.onReceiveValue(null);
                }
                mUMA = filePathCallback;
                // The camera option is added only when a camera app resolves and a photo file
                // could be created. mCM then holds that file's URI, because a camera writing to
                // EXTRA_OUTPUT returns no data URI for onActivityResult to read.
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", mCM);
                    } catch (IOException ex) {
                        Log.e(TAG, "Image file creation failed", ex);
                    }
                    if (photoFile != null) {
                        mCM = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    } else {
                        takePictureIntent = null;
                    }
                }

                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("*/*");
                if (multiple_files) {
                    contentSelectionIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }

                // The camera intent, if there is one, appears as an extra choice beside the
                // document picker in the system chooser.
                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                // Returning true tells WebView that this class now owns the request and will
                // answer mUMA.
                startActivityForResult(chooserIntent, FCR);
                return true;
            }

            private int mOriginalOrientation = 0;
            private int mOriginalSystemUiVisibility;



            // Shows page content such as HTML5 video full screen. It places the supplied view in a
            // new FrameLayout on top of the window's decor view, keeps the screen on and hides the
            // status bar. A second request while one is showing is refused at once through its own
            // callback.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {

                if (view == null) {
                    return;
                }

                // if a view already exists then immediately terminate the new one
                if (customView != null && callback != null) {
                    callback.onCustomViewHidden();
                    return;
                }

                customView = view;
                fullscreenHolder = new FrameLayout(context);
                fullscreenHolder.addView(customView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                FrameLayout decor = (FrameLayout) getWindow().getDecorView();
                decor.addView(fullscreenHolder, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                customView.setKeepScreenOn(true);

                setCustomFullscreen(true);
                // When the custom view's focused child is a VideoView, listeners are attached so
                // the fullscreen layer is removed when playback ends.
                if (view instanceof FrameLayout){
                    FrameLayout frameLayout = (FrameLayout) view;
                    View focusedChild = frameLayout.getFocusedChild();
                    if (focusedChild instanceof VideoView){
                        videoView = (VideoView) focusedChild;
                        videoView.setOnErrorListener(new VideoCompletionListener());
                        videoView.setOnCompletionListener(new VideoCompletionListener());

                    }
                }

                super.onShowCustomView(view, callback);

            }



            // Undoes onShowCustomView. It removes the holder, releases keep-screen-on, restores
            // the bars, clears the fields and detaches the video listeners so a finished VideoView
            // no longer calls back. Focus returns to the main content frame. It uses customView
            // directly, so it relies on a custom view being on screen.
            @Override
            public void onHideCustomView() {
                FrameLayout decor = (FrameLayout) getWindow().getDecorView();
                decor.removeView(fullscreenHolder);

                customView.setKeepScreenOn(false);

                setCustomFullscreen(false);
                fullscreenHolder = null;
                customView = null;

                if (videoView != null) {
                    videoView.setOnErrorListener(null);
                    videoView.setOnCompletionListener(null);
                    videoView = null;
                }
                contentFrame.requestFocus();

                super.onHideCustomView();

            }


            // Leaves fullscreen when the video ends
            private class VideoCompletionListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

                /**
                 * Returning false does not consume the error, so the VideoView falls back to its
                 * own error handling.
                 */
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return false;
                }

                /**
                 * Calls the enclosing chrome client's onHideCustomView, which leaves fullscreen as
                 * if the page had exited it.
                 */
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onHideCustomView();
                }
            }

        });




        // Makes a long press on the WebView call onCreateContextMenu below.
        registerForContextMenu(webView);

        WebSettings webSettings = webView.getSettings();
        // Pages start with the mobile user agent. setDesktopMode switches between it and
        // desktopUserAgent.
        webSettings.setUserAgentString(mobileUserAgent);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Content and file URLs may be loaded, but scripts in file URLs get no access to other
        // files or to web origins.
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLightTouchEnabled(true);
        webSettings.setAllowFileAccess(true);

        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // With multiple windows off, window.open and target="_blank" links load in this same
        // WebView.
        webSettings.setSupportMultipleWindows(false);
        webSettings.setEnableSmoothTransition(true);
        // Enable Javascript


        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        WebView.enableSlowWholeDocumentDraw();
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);


        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // Cache and history are cleared each time the activity is created. Every launch fetches
        // pages fresh, and Back cannot reach pages from before this launch.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);


        // Safe Browsing exists only from Android 8.0, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(true);
        }

        downloadsDir = new File("/sdcard/MatrixCri/Downloads");


        // The folder is created only when external storage is mounted. Any exception shows its
        // message in a long toast.
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                if (!downloadsDir.exists()) {
                    downloadsDir.mkdir();
                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();

        }


        // Called when the WebView reaches content it will not display. From Android 6.0 the write
        // permission is checked at runtime. Without it, the permission is requested and this
        // download is dropped, so the user must start it again after granting.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url,
                                        final String userAgent,
                                        final String contentDisposition,
                                        final String mimeType,
                                        long contentLength) {



                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED) {
                        //Permission is available
                        DownloadDialog(url, userAgent, contentDisposition, mimeType);
                    } else {
                        //Permission is not available
                        String permission[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        requestPermissions(permission, 1);
                    }
                } else {
                    DownloadDialog(url, userAgent, contentDisposition, mimeType);
                }


            }

            // Shows a bottom dialog with a suggested file name the user can edit. Only the
            // download button enqueues work; cancel just closes the dialog.
            public void DownloadDialog(final String url,
                                       final String userAgent,
                                       final String contentDisposition,
                                       final String mimeType) {

                try {
                    File offlinePageDir = new File("sdcard/MatrixCri/Offline Page/");

                    if (!offlinePageDir.exists()) {
                        offlinePageDir.mkdirs();

                    }

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();

                }

                File matrixcri = new File(Environment.DIRECTORY_DOWNLOADS + "/MatrixCri");

                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    if (!matrixcri.exists()) {
                        matrixcri.mkdir();
                    }
                }


                // Built from the Content-Disposition header, the URL path and the MIME type. For
                // example, a URL ending in "/files/report.pdf" with no header gives "report.pdf".
                final String filename = URLUtil.guessFileName(url, contentDisposition, mimeType);


                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                ViewGroup viewGroup = findViewById(android.R.id.content);
                final View dialogView = LayoutInflater.from(activity).inflate(R.layout.download_file_dialog, viewGroup, false);
                builder.setView(dialogView);
                builder.setCancelable(true);



                dialog = builder.create();
                final EditText name = (EditText) dialogView.findViewById(R.id.fill_edittext);
                final Button dbtn = (Button) dialogView.findViewById(R.id.download_btn);
                final Button cbtn = (Button) dialogView.findViewById(R.id.cancel_btn);
                name.setText(filename);

                dbtn.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {


                        // The page's cookies and user agent are copied onto the request, because
                        // DownloadManager fetches outside the WebView and has no session of its
                        // own. The file goes to the public Documents folder under the name in the
                        // edit box, and its notification stays after completion.
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
                        request.addRequestHeader("User-Agent", userAgent);
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOCUMENTS, name.getText().toString());
                        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

                        manager.enqueue(request);



                        dialog.dismiss();

                    }
                });


                cbtn.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {

                        dialog.dismiss();

                    }
                });


                dialog.show();


                HelperUnit.setupDialog(OnlineWebActivityCri.this, dialog, Gravity.BOTTOM);


            }


        });

    }

    /**
     * Each toolbar item is handled in its own if block. Items without an early return continue to
     * the superclass call at the end, which also handles ids not listed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        COMItem = item;


        if (item.getItemId() == R.id.refresh) {

            // The same item stops a load in progress and otherwise reloads. This matches the close
            // or refresh icon chosen in onCreateOptionsMenu.
            if(isProgressed) {

                webView.stopLoading();
                progressBar.setVisibility(View.GONE);

            }
            else {

                loadMainUrl();

            }

        }

        // Bookmarks toggle between two parallel JSON lists in PREFERENCES. If both keys exist, the
        // current URL and the first title equal to the page title are removed when the URL is
        // present; otherwise both are appended. If either key is absent, both lists restart
        // holding only this page, replacing what the other key held.
        if (item.getItemId() == (R.id.action_bookmark)) {
            SharedPreferences sharedPreferences = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            String link = sharedPreferences.getString(WEB_LINKS, null);
            String titles = sharedPreferences.getString(WEB_TITLE, null);


            String bookmarkMessage = "Favorite";
            if (link != null && titles != null) {

                Gson gson1 = new Gson();
                Type type1 = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> arrayList = gson1.fromJson(link,
                        type1);

                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> titleList = gson.fromJson(titles,
                        type);

                if (arrayList.contains(current_page_url)) {

                    arrayList.remove(current_page_url);
                    titleList.remove(webView.getTitle().trim());


                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    String strJson = new Gson().toJson(arrayList);
                    editor.putString(WEB_LINKS, strJson);
                    String strJson_title = new Gson().toJson(titleList);
                    editor.putString(WEB_TITLE, strJson_title);
                    editor.apply();

                    bookmarkMessage = "Favorite Removed";

                } else {

                    arrayList.add(current_page_url);
                    titleList.add(webView.getTitle().trim());
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    String strJson = new Gson().toJson(arrayList);
                    editor.putString(WEB_LINKS, strJson);

                    String strJsont = new Gson().toJson(titleList);
                    editor.putString(WEB_TITLE, strJsont);


                    editor.apply();

                }
            } else {

                ArrayList<String> arrayList = new ArrayList<String>();
                ArrayList<String> arrayListtitle = new ArrayList<String>();

                arrayList.add(current_page_url);
                // Unlike the other branches, the title is stored without trimming.
                arrayListtitle.add(webView.getTitle());


                SharedPreferences.Editor editor = sharedPreferences.edit();
                String strJson = new Gson().toJson(arrayList);
                editor.putString(WEB_LINKS, strJson);


                String strJson_title = new Gson().toJson(arrayListtitle);
                editor.putString(WEB_TITLE, strJson_title);
                editor.apply();

            }

            Snackbar.make(coordinatorLayout, bookmarkMessage, Snackbar.LENGTH_SHORT).show();
            invalidateOptionsMenu();

        }

        // Needs a signed-in Firebase user; without one, a snackbar offers to open Adder. Signed-in
        // users have the page saved through BrowserUnit.setUpDb with "matrixcri", "private" and
        // "disabled" in all four option slots.
        if (item.getItemId() == (R.id.action_home_page)) {

            if (FirebaseAuth.getInstance().getCurrentUser() == null) {

                Snackbar.make(coordinatorLayout, "Login for Access this feature.", Snackbar.LENGTH_SHORT)
                        .setAction("GO & Login", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                startActivity(new Intent(getApplicationContext(), Adder.class));

                            }
                        }).show();


            } else {

                BrowserUnit.setUpDb(coordinatorLayout, "matrixcri", "User links", current_page_url, webView.getTitle(), "disabled", "disabled", "disabled", "disabled", "private");

            }

        }


        if (item.getItemId() == R.id.forwerds) {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        }
        // setDesktopMode runs before the flag changes, but its reload finishes asynchronously. So
        // when onPageFinished runs it already sees the new flag and applies or skips the 1024px
        // viewport.
        if (item.getItemId() == R.id.desktop) {
            if (desktopmodesValue) {

                setDesktopMode(webView, false);
                desktopmodesValue = false;

            } else {
                setDesktopMode(webView, true);
                desktopmodesValue = true;
            }
            invalidateOptionsMenu();
        }

        if (item.getItemId() == R.id.share) {
            sharepost(current_page_url);
            return true;
        }

        if (item.getItemId() == R.id.action_goback) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
            return true;
        }

        // Opens the WebView's current URL in any app that views it. A null URL does nothing.
        if (item.getItemId() == R.id.open_pagewith) {
            String externalUrl = webView.getUrl();
            if (externalUrl != null && externalUrl.startsWith(externalUrl)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl)));
            }
            return true;
        }

        if (item.getItemId() == R.id.copy_link) {
            //Copies the current URL to the clipboard
            BrowserUnit.copyLink(activity, webView.getUrl(), coordinatorLayout);
        }

        // Also needs sign-in. A URL that passes both checks is saved with "publishlink" and
        // "public". Otherwise a toast and a snackbar say it cannot be published, and the
        // snackbar's action saves it privately, as the home-page item does.
        if (item.getItemId() == R.id.action_public_page) {

            if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                Snackbar.make(coordinatorLayout, "Login for Access this feature.", Snackbar.LENGTH_SHORT)
                        .setAction("GO & Login", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                startActivity(new Intent(getApplicationContext(), Adder.class));

                            }
                        }).show();


            } else {


                // The single | does not short-circuit, so the database check and the WidUnit word
                // check both run every time.
                if (
                        current_page_url.contains(RetrieveUnit.checkBlockUrlFromDB(current_page_url, this))
                                |
                                current_page_url.contains(WidUnit.checkInput(current_page_url, WidUnit.blockedWords))
                ) {

                    Toast.makeText(getApplicationContext(), "You Trying to Publish a link.it's maybe a harmfull Link.Try this link Add in Main or your home page. it's cann't be published.", Toast.LENGTH_SHORT).show();
                    Snackbar.make(coordinatorLayout, "You Trying to Publish a link.it's maybe a harmfull Link.Try this link Add in Main or your home page. it's cann't be published.", Snackbar.LENGTH_SHORT)
                            .setAction("Try Private", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    BrowserUnit.setUpDb(coordinatorLayout, "matrixcri", "User links", current_page_url, webView.getTitle(), "disabled", "disabled", "disabled", "disabled", "private");


                                }
                            }).show();



                } else {


                    BrowserUnit.setUpDb(coordinatorLayout, "publishlink", "User links", current_page_url, webView.getTitle(), "disabled", "disabled", "disabled", "disabled", "public");

                }

            }


        }


        // The four shortcut option strings are reset before the dialog opens. Choices from an
        // earlier attempt that was not reset therefore do not carry into this shortcut.
        if (item.getItemId() == R.id.fpage_ss) {

            RefreshButtonEnableSwitch = "disabled";
            isDeaktopmodeEnable = "disabled";
            ShortcutNightEnable = "disabled";
            LongClickEnableSwitch = "disabled";

                    createShortcut();

            return true;
        }


        // A data: URL is parsed and saved from its inline content; any other URL is saved by
        // address. Both calls receive the shared dialog field.
        if (item.getItemId() == R.id.dwnld_webpage) {
            if (current_page_url.startsWith("data:")) {
                DataURIParser dataURIParser = new DataURIParser(current_page_url);
                HelperUnit.saveDataURI(dialog, activity, dataURIParser);
            } else {
                HelperUnit.saveAs(dialog, activity, current_page_url);

            }

        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Stops any load in progress before reloading, and hides the error layout so the page is
     * visible again.
     */
    private void refresh() {

        webView.stopLoading();
        errorLayout.setVisibility(View.GONE);
        webView.reload();
    }

    /**
     * Desktop browser user agent. It makes servers send their desktop layouts, which the viewport
     * script in onPageFinished then scales to fit.
     */
    private String desktopUserAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/106.0.0.0 Safari/537.36";


    /**
     * Sets the user agent, reapplies the viewport and zoom settings and reloads, so the server
     * sees the new agent. It does not change desktopmodesValue; the caller sets that flag.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        if (enabled) {
            try {
                webView.getSettings().setUserAgentString(desktopUserAgent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                webView.getSettings().setUserAgentString(mobileUserAgent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // These repeat initWebView's values. Wide viewport together with overview mode lets a wide
        // desktop layout open zoomed out.
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);

        settings.setPluginState(WebSettings.PluginState.ON);
        webView.reload();


    }

    /**
     * Passes chooser results to whichever callback is pending. On Android 5.0 and later, results
     * starts as null, so a cancel, a failure or a different request code still answers mUMA with
     * null and clears it. Before 5.0, mUM gets the single data URI only for FCR with RESULT_OK,
     * and null otherwise.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
            super.onActivityResult(requestCode, resultCode, intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                if (requestCode == FCR) {
                    try {
                        if (mUMA == null) {
                            return;
                        }
                        // && binds tighter than ||. The test is "no intent" or "neither data nor
                        // clip data", which is the case of a camera capture written to
                        // EXTRA_OUTPUT, so mCM is returned.
                        if (intent == null || intent.getData() == null && intent.getClipData() == null) {
                            if (mCM != null) {
                                results = new Uri[]{Uri.parse(mCM)};
                            }
                        } else {
                            String dataString = intent.getDataString();
                            if (dataString != null) {
                                results = new Uri[]{Uri.parse(dataString)};
                            } else {
                                if (multiple_files) {
                                    if (intent.getClipData() != null) {
                                        // Example: three files picked with EXTRA_ALLOW_MULTIPLE
                                        // arrive as ClipData with three items and become a
                                        // three-element array in selection order.
                                        final int numSelectedFiles = intent.getClipData().getItemCount();
                                        results = new Uri[numSelectedFiles];
                                        for (int i = 0; i < numSelectedFiles; i++) {
                                            results[i] = intent.getClipData().getItemAt(i).getUri();
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {

                        Snackbar.make(coordinatorLayout, e.toString(), Snackbar.LENGTH_SHORT).show();
                        // After an exception the callback is answered with null and cleared here,
                        // so the null check below skips it and it is not answered twice.
                        mUMA.onReceiveValue(null);
                        mUMA = null;
                    }
                }
            }
            // Every Lollipop-and-later result ends here, with null when nothing was picked.
            if (mUMA != null) mUMA.onReceiveValue(results);
            mUMA = null;
        } else {
            if (requestCode == FCR) {
                if (null == mUM) return;
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                mUM.onReceiveValue(result);
                mUM = null;
            }
        }
    }

    /**
     * Creates an empty, uniquely named file in the public Pictures folder for the camera to write
     * into. The name is "JPEG_", the time in yyyyMMdd_HHmmss form, an underscore, random digits
     * added by createTempFile, and ".jpg". It throws IOException when the file cannot be created
     * there.
     */
    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Back steps through WebView history first. Only when no history is left does the activity
     * close; then the shared progress flag is reset so the next screen does not start with a
     * leftover "True".
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
            progeditor.putString("isProgressed","False");
            progeditor.apply();
            invalidateOptionsMenu();
        }
    }




    /**
     * Shows a plain cancellable dialog about one shortcut option. The message is a fixed sentence,
     * a newline, a space and s.
     */
    private void setInstraction(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("if you eanble this feature your are eligable to accecss these features\n"
                + " " + s);

        builder.setCancelable(true);

        AlertDialog alert = builder.create();

        alert.show();

    }


    /**
     * Saved when the long-press menu opens, so onMenuItemClick can read the pressed link or image
     * address after the user picks an item.
     */
    private WebView.HitTestResult hitTestResult;
    private File downloadsDir;


    /**
     * Links get Copy Link, Refresh and Download Page; images get Save Image, Share Image, Refresh
     * and Copy Link. An image inside a link (SRC_IMAGE_ANCHOR_TYPE) takes the image menu, and
     * getExtra then gives the image source. Other targets add no items, so no menu appears.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        hitTestResult = webView.getHitTestResult();

        if (hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE
                || hitTestResult.getType() == WebView.HitTestResult.ANCHOR_TYPE) {
            // Menu options for an href.
            menu.setHeaderTitle(hitTestResult.getExtra());

            menu.add(0, 21, 0, "Copy Link").setOnMenuItemClickListener(this);

            menu.add(0, 23, 0, "Refresh").setOnMenuItemClickListener(this);
            menu.add(0, 24, 0, "Download Page").setOnMenuItemClickListener(this);
        } else if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            menu.setHeaderTitle(hitTestResult.getExtra());
            menu.add(0, 26, 0, "Save Image").setOnMenuItemClickListener(this);
            menu.add(0, 27, 0, "Share Image").setOnMenuItemClickListener(this);
            menu.add(0, 28, 0, "Refresh").setOnMenuItemClickListener(this);
            menu.add(0, 21, 0, "Copy Link").setOnMenuItemClickListener(this);


        }
    }


    /**
     * Serves both the long-press menu and the text-selection toolbar. Ids 23 and 28 both reload
     * the page; 21 copies, 26 downloads, 27 shares and 24 saves, each using the address held in
     * hitTestResult. Returning true marks every click as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == 21) {

            BrowserUnit.copyLink(activity, hitTestResult.getExtra(), coordinatorLayout);
        } else if (item.getItemId() == 23) {

            refresh();
        } else if (item.getItemId() == 28) {

            refresh();
        } else if (item.getItemId() == 26) {

            try {
                // Exceptions thrown while starting the image download are shown as a long toast
                // with their message.
                BrowserUnit.downloadImage(hitTestResult.getExtra(), activity);
            } catch (Exception e) {

                Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();

            }
        } else if (item.getItemId() == 27) {

            sharepost(hitTestResult.getExtra().toString());
        } else if (item.getItemId() == 24) {


            // A link that is itself a data: URI is decoded and saved from its content. Any other
            // address is saved by URL, which saves the link's target, not the page on screen.
            if (hitTestResult.getExtra().toString().startsWith("data:")) {
                DataURIParser dataURIParser = new DataURIParser(hitTestResult.getExtra().toString());
                HelperUnit.saveDataURI(dialog, activity, dataURIParser);
            } else {
                HelperUnit.saveAs(dialog, activity, hitTestResult.getExtra().toString());

            }

        }
        return true;
    }

    private ActionMode mActionMode = null;

    /**
     * Adds a Refresh item with id 28 to text-selection toolbars. mActionMode makes sure it is
     * added only once per mode, and onActionModeFinished clears it for the next selection.
     */
    @Override
    public void onActionModeStarted(ActionMode mode) {


        if (mActionMode == null) {
            mActionMode = mode;
            mode.getMenu().add(0, 28, 0, "Refresh").setOnMenuItemClickListener(this);


        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        mActionMode = null;

        super.onActionModeFinished(mode);

    }

    /**
     * Flips nightMode and applies it. Where the WebView supports FORCE_DARK, the engine darkens
     * the page. Otherwise the whole WebView is drawn through a hardware layer whose paint greys
     * and then inverts every pixel. Turning off undoes whichever method applies, with
     * FORCE_DARK_OFF or a layer with no paint.
     */
    public void toggleNightMode() {
        nightMode = !nightMode;
        if (nightMode) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
            } else {
                Paint paint = new Paint();
                ColorMatrix matrix = new ColorMatrix();
                matrix.set(NEGATIVE_COLOR);

                ColorMatrix matrixGrayScale = new ColorMatrix();
                matrixGrayScale.setSaturation(0);

                ColorMatrix matrixConcat = new ColorMatrix();
                // setConcat(a, b) applies b first, so pixels are greyed and then inverted.
                // Example: pure red (255, 0, 0) greys to about (54, 54, 54) using the 0.213 red
                // weight, then inverts to about (201, 201, 201).
                matrixConcat.setConcat(matrix, matrixGrayScale);

                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrixConcat);
                paint.setColorFilter(filter);

                // Apply the Paint to the View.
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }

        } else {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
            } else {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            }
        }
    }

    //FaviconParser
    private FaviconParser faviconHelper;

    /**
     * Downloads and decodes an image, blocking the calling thread. It does network I/O on that
     * thread, so it must not run on the main thread, where Android throws
     * NetworkOnMainThreadException. It returns null when the connection fails or the bytes cannot
     * be decoded as an image.
     */
    public static Bitmap getBitmapFromURL(URL src) {
        Bitmap myBitmap = null;
        try {

            HttpURLConnection connection = (HttpURLConnection) src.openConnection();

            connection.setDoInput(true);

            connection.connect();

            InputStream input = connection.getInputStream();

            myBitmap = BitmapFactory.decodeStream(input);

        } catch (IOException e) {

            e.printStackTrace();

        }

        return myBitmap;

    }


    /**
     * Shortcut options stored as "enabled" or "disabled" strings. The dialog switches set them,
     * and they are copied into the shortcut intent extras and the database row. They are reset to
     * "disabled" before the dialog opens, on Cancel, and after a database save.
     */
    private String ShortcutNightEnable = "disabled";
    private String RefreshButtonEnableSwitch = "disabled";
    private String LongClickEnableSwitch = "disabled";

    private String isDeaktopmodeEnable = "disabled";

    /**
     * Builds a home-screen shortcut that reopens the current page through ShortcutSplashCri with
     * the chosen options. Before Android 8.0 it uses the launcher's INSTALL_SHORTCUT broadcast
     * with a fixed drawable icon. From 8.0 it asks ShortcutManager to pin a shortcut, using the
     * page favicon when the WebView has one. Both branches show the same option dialog, and any
     * exception while building ends in a toast.
     */
    public void createShortcut() {

        try {

            Icon shortcutIcon = null;

            // The icon is the WebView's favicon, or the bundled drawable when the page has none.
            // Only the 8.0 pinned path uses this icon.
            if (webView.getFavicon() != null) {
                
                faviconHelper.getFavicon(current_page_url);
                shortcutIcon = Icon.createWithBitmap(webView.getFavicon());
            } else {
                shortcutIcon = Icon.createWithResource(getApplicationContext(), R.drawable.cyber_punk);
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                ViewGroup viewGroup = findViewById(android.R.id.content);

                final View dialogView = LayoutInflater.from(activity).inflate(R.layout.custom_add_site_home, viewGroup, false);

                final EditText name = (EditText) dialogView.findViewById(R.id.fill_edittext);


                ImageView page_image = (ImageView) dialogView.findViewById(R.id.page_image);


                ImageView fab_enable_instraction = (ImageView) dialogView.findViewById(R.id.fab_enable_instraction);

                ImageView dstpm = (ImageView) dialogView.findViewById(R.id.dstpm);

                ImageView black_and_white_theme = (ImageView) dialogView.findViewById(R.id.bwtheme);
                black_and_white_theme.setOnClickListener(v -> {

                    setInstraction("Web Page Always open in Black & White Theme");
                });


                dstpm.setOnClickListener(v -> {

                    setInstraction("Web Page Always open in Desktop Mode");
                });

                ImageView long_click_fab_instraction = (ImageView) dialogView.findViewById(R.id.long_click_fab_instraction);
                long_click_fab_instraction.setOnClickListener(v -> {

                    setInstraction(" Desktop Mode,Copy Link,Save Private Page,Go Forward Page,Refresh,All Small Browsers Feature on a single Button Long Press");
                });


                fab_enable_instraction.setOnClickListener(v -> {

                    setInstraction("You are able to reload or refresh page again");
                });

                final Switch _enable_nightmode = (Switch) dialogView.findViewById(R.id.fab_enable_nightmode);


                final Switch longclickswitch = (Switch) dialogView.findViewById(R.id.fab_enable_longclick_switch);


                // The long-press switch starts locked and unlocks only while the refresh switch is
                // on.
                longclickswitch.setEnabled(false);

                final Switch refreshenableswitch = (Switch) dialogView.findViewById(R.id.fab_enable_switch);

                // Calling setChecked with the state a switch already has does not fire its
                // listener again, because CompoundButton notifies only on a change. So these
                // listeners do not call themselves in a loop.
                _enable_nightmode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {
                            _enable_nightmode.setChecked(true);
                            ShortcutNightEnable = "enabled";
                        } else if (!isChecked) {
                            _enable_nightmode.setChecked(false);
                            ShortcutNightEnable = "disabled";
                        }
                    }
                });

                final Switch enabledesktopswitch = (Switch) dialogView.findViewById(R.id.fab_enable_desktopmode);
                enabledesktopswitch.setText("Enable Automatic Handel Desktop & Mobile Mode");

                enabledesktopswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {
                            enabledesktopswitch.setChecked(true);
                            isDeaktopmodeEnable = "enabled";
                        } else if (!isChecked) {
                            enabledesktopswitch.setChecked(false);

                            isDeaktopmodeEnable = "disabled";
                        }
                    }
                });

                // Turning long-press on forces refresh on and locks that switch. Turning
                // long-press off unlocks refresh and leaves it on. Example: refresh on, long-press
                // on, then long-press off leaves RefreshButtonEnableSwitch "enabled" and
                // LongClickEnableSwitch "disabled".
                longclickswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                        if (isChecked) {
                            longclickswitch.setChecked(true);
                            refreshenableswitch.setChecked(true);
                            refreshenableswitch.setEnabled(false);
                            RefreshButtonEnableSwitch = "enabled";
                            LongClickEnableSwitch = "enabled";
                        } else if (!isChecked) {

                            longclickswitch.setChecked(false);

                            refreshenableswitch.setEnabled(true);
                            refreshenableswitch.setChecked(true);
                            RefreshButtonEnableSwitch = "enabled";
                            LongClickEnableSwitch = "disabled";

                        }
                    }
                });


                // Turning refresh off locks long-press again. This branch can only be reached
                // while long-press is off, because turning long-press on locks this switch.
                refreshenableswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                        if (isChecked) {
                            refreshenableswitch.setChecked(true);
                            longclickswitch.setEnabled(true);

                            RefreshButtonEnableSwitch = "enabled";

                        } else if (!isChecked) {

                            refreshenableswitch.setChecked(false);
                            longclickswitch.setEnabled(false);

                            RefreshButtonEnableSwitch = "disabled";


                        }
                    }
                });

                // The preview image is always loaded from an external logo lookup built from
                // BrowserUnit.getImgUrl. faviconUrl joins the page URL and "favicon.ico" with
                // exactly one slash: a URL ending in "/a/" or in "/a" both give
                // ".../a/favicon.ico". When the WebView has no favicon, faviconUrl is set empty.
                if (webView.getFavicon() != null) {

                    if (current_page_url.endsWith("/")) {

                        Glide.with(getApplicationContext()).load("http://logo.clearbit.com/" + BrowserUnit.getImgUrl(current_page_url)).
                                fitCenter().
                                into(page_image);

                        faviconUrl = current_page_url + "favicon.ico";

                    } else {

                        Glide.with(getApplicationContext()).load("http://logo.clearbit.com/" + BrowserUnit.getImgUrl(current_page_url)).
                                fitCenter().
                                into(page_image);

                        faviconUrl = current_page_url + "/" + "favicon.ico";

                    }
                } else {
                    Glide.with(getApplicationContext()).load("http://logo.clearbit.com/" + BrowserUnit.getImgUrl(current_page_url)).
                            fitCenter().
                            into(page_image);
                    faviconUrl = "";

                }
                name.setText(webView.getTitle());
                builder.setView(dialogView);
                builder.setPositiveButton("Add", (dialogInterface, i) -> {


                    // Only a name that is empty or exactly one space is refused; two spaces or
                    // other whitespace pass. The single | evaluates all three tests.
                    if (name.getText().toString().equals("") | name.getText().toString().isEmpty() | name.getText().toString().equals(" ")) {
                        Toast.makeText(getApplicationContext(), "Page isnot completely loaded", Toast.LENGTH_LONG).show();
                        dialog.dismiss();

                    } else {


                        // The page URL doubles as the intent action. The extras carry the URL, the
                        // four option strings, the name and the image key for ShortcutSplashCri.
                        Intent shortcutIntent = new Intent(this, ShortcutSplashCri.class);
                        shortcutIntent.setAction(current_page_url);
                        shortcutIntent.putExtra("url", current_page_url);
                        shortcutIntent.putExtra("rbutton", RefreshButtonEnableSwitch);
                        shortcutIntent.putExtra("isDeaktopmodeEnable", isDeaktopmodeEnable);
                        shortcutIntent.putExtra("isNightmodeEnable", ShortcutNightEnable);
                        shortcutIntent.putExtra("lClickButton", LongClickEnableSwitch);
                        shortcutIntent.putExtra("page_name", name.getText().toString());


                        shortcutIntent.putExtra("page_image", BrowserUnit.getImgUrl(current_page_url));

                        // Legacy install broadcast, read by launchers that support it. It always
                        // uses the bundled drawable and returns no result, so the success toast
                        // below appears whatever the launcher does.
                        Intent addIntent = new Intent();
                        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name.getText().toString());
                        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.cyber_punk));
                        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                        getApplicationContext().sendBroadcast(addIntent);

                        // With a signed-in user, the shortcut and its options are also saved
                        // through BrowserUnit.setUpDb and the options are reset. Without one, only
                        // a toast appears, and the options keep their values until the next dialog
                        // resets them.
                        if (FirebaseAuth.getInstance().getCurrentUser() != null) {


                            BrowserUnit.setUpDb(coordinatorLayout, "matrixcri", "user_shortcut_cri", current_page_url, name.getText().toString(), LongClickEnableSwitch, RefreshButtonEnableSwitch, ShortcutNightEnable, isDeaktopmodeEnable, "private");
                            RefreshButtonEnableSwitch = "disabled";
                            isDeaktopmodeEnable = "disabled";
                            ShortcutNightEnable = "disabled";
                            LongClickEnableSwitch = "disabled";


                        } else {
                            Toast.makeText(getApplicationContext(), "Filed to retreeving database login frist", Toast.LENGTH_SHORT).show();

                        }
                        Toast.makeText(getApplicationContext(), "Shortcut Added Successfully", Toast.LENGTH_SHORT).show();


                    }
                });
                builder.setNegativeButton("Cancel", (dialogInterface, i) -> {
                    dialog.dismiss();

                    RefreshButtonEnableSwitch = "disabled";
                    isDeaktopmodeEnable = "disabled";
                    ShortcutNightEnable = "disabled";
                    LongClickEnableSwitch = "disabled";
                });
                // Not cancellable, so the dialog closes only through Add or Cancel. Backing out
                // therefore always goes through the option reset in Cancel.
                builder.setCancelable(false);
                dialog = builder.create();
                dialog.show();


                HelperUnit.setupDialog(this, dialog, Gravity.CENTER);


            } else {

                ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

                // If the launcher cannot pin shortcuts, no dialog is shown and only a console line
                // is printed.
                if (shortcutManager.isRequestPinShortcutSupported()) {

                    final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    final View dialogView = LayoutInflater.from(activity).inflate(R.layout.custom_add_site_home, viewGroup, false);

                    final EditText name = (EditText) dialogView.findViewById(R.id.fill_edittext);


                    ImageView page_image = (ImageView) dialogView.findViewById(R.id.page_image);


                    ImageView fab_enable_instraction = (ImageView) dialogView.findViewById(R.id.fab_enable_instraction);

                    ImageView dstpm = (ImageView) dialogView.findViewById(R.id.dstpm);

                    ImageView black_and_white_theme = (ImageView) dialogView.findViewById(R.id.bwtheme);
                    black_and_white_theme.setOnClickListener(v -> {

                        setInstraction("Web Page Always open in Black & White Theme");
                    });


                    dstpm.setOnClickListener(v -> {

                        setInstraction("Web Page Always open in Desktop Mode");
                    });

                    ImageView long_click_fab_instraction = (ImageView) dialogView.findViewById(R.id.long_click_fab_instraction);
                    long_click_fab_instraction.setOnClickListener(v -> {

                        setInstraction(" Desktop Mode,Copy Link,Save Private Page,Go Forward Page,Refresh,All Small Browsers Feature on a single Button Long Press");
                    });


                    fab_enable_instraction.setOnClickListener(v -> {

                        setInstraction("You are able to reload or refresh page again");
                    });

                    final Switch _enable_nightmode = (Switch) dialogView.findViewById(R.id.fab_enable_nightmode);


                    final Switch longclickswitch = (Switch) dialogView.findViewById(R.id.fab_enable_longclick_switch);


                    longclickswitch.setEnabled(false);

                    final Switch refreshenableswitch = (Switch) dialogView.findViewById(R.id.fab_enable_switch);

                    _enable_nightmode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            if (isChecked) {
                                _enable_nightmode.setChecked(true);
                                ShortcutNightEnable = "enabled";
                            } else if (!isChecked) {
                                _enable_nightmode.setChecked(false);
                                ShortcutNightEnable = "disabled";
                            }
                        }
                    });

                    final Switch enabledesktopswitch = (Switch) dialogView.findViewById(R.id.fab_enable_desktopmode);
                    enabledesktopswitch.setText("Enable Automatic Handel Desktop & Mobile Mode");

                    enabledesktopswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            if (isChecked) {
                                enabledesktopswitch.setChecked(true);
                                isDeaktopmodeEnable = "enabled";
                            } else if (!isChecked) {
                                enabledesktopswitch.setChecked(false);

                                isDeaktopmodeEnable = "disabled";
                            }
                        }
                    });

                    longclickswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                            if (isChecked) {
                                longclickswitch.setChecked(true);
                                refreshenableswitch.setChecked(true);
                                refreshenableswitch.setEnabled(false);
                                RefreshButtonEnableSwitch = "enabled";
                                LongClickEnableSwitch = "enabled";
                            } else if (!isChecked) {

                                longclickswitch.setChecked(false);

                                refreshenableswitch.setEnabled(true);
                                refreshenableswitch.setChecked(true);
                                RefreshButtonEnableSwitch = "enabled";
                                LongClickEnableSwitch = "disabled";

                            }
                        }
                    });


                    refreshenableswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                            if (isChecked) {
                                refreshenableswitch.setChecked(true);
                                longclickswitch.setEnabled(true);

                                RefreshButtonEnableSwitch = "enabled";

                            } else if (!isChecked) {

                                refreshenableswitch.setChecked(false);
                                longclickswitch.setEnabled(false);

                                RefreshButtonEnableSwitch = "disabled";


                            }
                        }
                    });

                    if (webView.getFavicon() != null) {

                        if (current_page_url.endsWith("/")) {

                            Glide.with(getApplicationContext()).load("http://logo.clearbit.com/" + BrowserUnit.getImgUrl(current_page_url)).
                                    fitCenter().
                                    into(page_image);

                            faviconUrl = current_page_url + "favicon.ico";

                        } else {

                            Glide.with(getApplicationContext()).load("http://logo.clearbit.com/" + BrowserUnit.getImgUrl(current_page_url)).
                                    fitCenter().
                                    into(page_image);

                            faviconUrl = current_page_url + "/" + "favicon.ico";

                        }
                    } else {
                        Glide.with(getApplicationContext()).load("http://logo.clearbit.com/" + BrowserUnit.getImgUrl(current_page_url)).
                                fitCenter().
                                into(page_image);
                        faviconUrl = "";

                    }
                    name.setText(webView.getTitle());
                    builder.setView(dialogView);
                    // Copied into a final local so the lambda below can use it. shortcutIcon is
                    // assigned in more than one place, so it is not effectively final.
                    final Icon finalShortcutIcon = shortcutIcon;
                    builder.setPositiveButton("Add", (dialogInterface, i) -> {


                        if (name.getText().toString().equals("") | name.getText().toString().isEmpty() | name.getText().toString().equals(" ")) {
                            Toast.makeText(getApplicationContext(), "Page isnot completely loaded", Toast.LENGTH_LONG).show();
                            dialog.dismiss();

                        } else {
                            // The shortcut id is the chosen name, so two shortcuts with the same
                            // name share one id. ShortcutInfo requires its intent to have an
                            // action, which the page URL provides.
                            ShortcutInfo pinShortcutInfo =
                                    new ShortcutInfo.Builder(getApplicationContext(), name.getText().toString())
                                            .setShortLabel(name.getText().toString())
                                            .setLongLabel(name.getText().toString())

                                            .setIcon(finalShortcutIcon)
                                            .setIntent(new Intent(this, ShortcutSplashCri.class)
                                                    .setAction(current_page_url)
                                                    .putExtra("url", current_page_url)
                                                    .putExtra("rbutton", RefreshButtonEnableSwitch)
                                                    .putExtra("isDeaktopmodeEnable", isDeaktopmodeEnable)
                                                    .putExtra("isNightmodeEnable", ShortcutNightEnable)
                                                    .putExtra("lClickButton", LongClickEnableSwitch)
                                                    .putExtra("page_name", name.getText().toString())

                                                    .putExtra("page_image", BrowserUnit.getImgUrl(current_page_url)))
                                            .build();


                            // This only asks the launcher, which confirms with the user. No
                            // callback is passed, so the toast below reports success before the
                            // user answers.
                            shortcutManager.requestPinShortcut(pinShortcutInfo, null);

                            if (FirebaseAuth.getInstance().getCurrentUser() != null) {


                                BrowserUnit.setUpDb(coordinatorLayout, "matrixcri", "user_shortcut_cri", current_page_url, name.getText().toString(), LongClickEnableSwitch, RefreshButtonEnableSwitch, ShortcutNightEnable, isDeaktopmodeEnable, "private");
                                RefreshButtonEnableSwitch = "disabled";
                                isDeaktopmodeEnable = "disabled";
                                ShortcutNightEnable = "disabled";
                                LongClickEnableSwitch = "disabled";


                            } else {
                                Toast.makeText(getApplicationContext(), "Filed to retreeving database login frist", Toast.LENGTH_SHORT).show();

                            }
                            Toast.makeText(getApplicationContext(), "Shortcut Added Successfully", Toast.LENGTH_SHORT).show();
                            // On this path the options are reset whether or not the database save
                            // ran, unlike the pre-8.0 branch.
                            RefreshButtonEnableSwitch = "disabled";
                            isDeaktopmodeEnable = "disabled";
                            ShortcutNightEnable = "disabled";
                            LongClickEnableSwitch = "disabled";

                        }
                    });
                    builder.setNegativeButton("Cancel", (dialogInterface, i) -> {
                        dialog.dismiss();
                        RefreshButtonEnableSwitch = "disabled";
                        isDeaktopmodeEnable = "disabled";
                        ShortcutNightEnable = "disabled";
                        LongClickEnableSwitch = "disabled";
                    });
                    builder.setCancelable(false);
                    dialog = builder.create();
                    dialog.show();


                    HelperUnit.setupDialog(this, dialog, Gravity.CENTER);
                } else {
                    System.out.println("failed_to_add");

                }

            }


        } catch (Exception e) {

            System.out.println("failed_to_add");
            Toast.makeText(getApplicationContext(), "Faild: " + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Raw JSON of saved bookmark URLs, read again on each onCreateOptionsMenu call.
     */
    String links;

    /**
     * Mobile WebView user agent. It is applied at start and restored when desktop mode is turned
     * off.
     */
    private String mobileUserAgent = "Mozilla/5.0 (Linux; Android 9; Redmi 6 Pro Build/PKQ1.180917.001; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/89.0.4389.105 Mobile Safari/537.36";

    String appName = "Dev Console Pro";


    String about_url ="https://about.example";



    /**
     * Copied from AppMain when the activity is created. When false, onProgressChanged does
     * nothing, and the bar is driven only by the page start, finish and error callbacks.
     */
    Boolean ASWP_PBAR = AppMain.ASWP_PBAR;


}
