/*
 * Shows one web page in a WebView for a launch URL passed as an intent extra. Around it the
 * activity adds error screens, ad blocking, file upload, downloads, night and desktop modes, and
 * long-press dialogs. onCreate first lets initWebView install the page callbacks that drive the
 * progress bar, the error layout and current_page_url, then reads the extras, normalizes the URL
 * and applies the switches. The context menu and floating button dialogs share the dialog field
 * and act on the page through refresh, setDesktopMode and setUpDb, which writes a link record to
 * Firebase Realtime Database for the signed-in user. File picks and camera photos go from
 * onShowFileChooser through startActivityForResult with request code FCR to onActivityResult,
 * which answers the page's stored callback.
 */
package com.pelsarix.onemodeconsole.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.bumptech.glide.Glide;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.AdBlock;
import com.pelsarix.onemodeconsole.Ui.AppMain;
import com.pelsarix.onemodeconsole.Ui.BrowserUnit;
import com.pelsarix.onemodeconsole.Ui.Detector;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.pelsarix.onemodeconsole.Ui.WebFinder;
import com.pelsarix.onemodeconsole.data.DataURIParser;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

/**
 * Implements OnMenuItemClickListener so the activity itself receives clicks on the Reload item it
 * adds to text-selection action modes.
 */
public class ShortcutViewActivityCri extends AppCompatActivity implements MenuItem.OnMenuItemClickListener {

    public static final String WEB_LINKS = "links";
    public static final String WEB_TITLE = "title";
    /**
     * Item id of the "Reload" entry added in onActionModeStarted, matched in onMenuItemClick.
     */
    public static final int RELOAD_ITEM_ID = 10;
    private static final String TAG = ShortcutViewActivityCri.class.getSimpleName();
    /**
     * Request code shared by the file chooser intents and the permission requests made here;
     * onActivityResult checks it before answering an upload callback.
     */
    private static final int FCR = 1;
    public static final String PREFERENCES = "PREFERENCES_NAME";
    /**
     * A static field copied once when the class is initialized, so a later change to the AppMain
     * value does not reach this class.
     */
    static boolean ASWP_CERT_VERIFICATION = AppMain.ASWP_CERT_VERIFICATION;
    // Inverts the RGB channels, alpha is kept
    private static final float[] NEGATIVE_COLOR =
            {
                    -1, 0, 0, 0, 255,
                    0, -1, 0, 0, 255,
                    0, 0, -1, 0, 255,
                    0, 0, 0, 1, 0
            };
    /**
     * Matcher consulted by shouldInterceptRequest for each resource request while the ad block
     * preference is on.
     */
    AdBlock adBlock;
    private Context context;
    String appName = "Dev Console Pro";
    String shareMessage = "Check Out this link: ";
    String about_url = "https://about.example";
    /**
     * current_page_url follows every page start, while cri_urls keeps the launch extra unchanged
     * and is the value the WebFinder hand-off checks.
     */
    String current_page_url,cri_urls;
    WebView webView;
    Detector mConnectionDetector;
    /**
     * Copied from AppMain when the activity is constructed; ASWP_PBAR decides whether
     * onProgressChanged touches the progress bar at all.
     */
    Boolean ASWP_PBAR = AppMain.ASWP_PBAR;
    Boolean ASWP_OFFLINE = AppMain.ASWP_OFFLINE;
    String connection_error_message = "Connection Error! please try later";
    /**
     * Pending callback of the current file chooser request; onShowFileChooser sets it and
     * onActivityResult answers and clears it.
     */
    private ValueCallback<Uri[]> fileUploadCallbackArray;
    private ProgressBar progressBar;
    /**
     * Single-Uri counterpart used by openFileChooser and answered in the pre-Lollipop branch of
     * onActivityResult.
     */
    private ValueCallback<Uri> fileUploadCallback;
    /**
     * True while the desktop user agent is active; onCreate and both dialog switches flip it, and
     * onPageFinished reads it to widen the viewport.
     */
    private Boolean desktopmodesValue = false;
    private boolean isChecked = false;
    String tag = "state", deepLinkingURL;
    private View offlineLayout, errorLayout;
    private Activity activity;
    private SharedPreferences sp;
    private WebView.HitTestResult hitTestResult;
    /**
     * The most recently created dialog. Click handlers read this field only when clicked, so they
     * dismiss whichever dialog was created last.
     */
    private AlertDialog dialog;
    private FloatingActionButton fabbtn;
    private boolean multiple_files = true;
    private String HitTitleweb;
    public Boolean isConnected = false;
    RelativeLayout coordinatorLayout;
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * file: URI string of the photo file prepared for the camera, handed back in onActivityResult
     * when the result carries no data.
     */
    private String cameraImagePath;
    /**
     * Non-null while the current text-selection action mode already has its Reload item, so the
     * item is added once per mode.
     */
    private ActionMode mActionMode = null;
    /**
     * Actual night state, flipped by toggleNightMode; the isNightMode field only mirrors it in
     * onCreate.
     */
    private boolean nightMode;

    public boolean isNightMode() {
        return nightMode;
    }

    /**
     * Reads the default shared preferences on every call, so a change of the setting applies to
     * the next request; an absent key counts as off.
     */
    public boolean isAdBlock() {
        return sp.getBoolean("profileProtected_adBlock", false);
    }
    private boolean isNightMode;

    /**
     * Flips nightMode and applies it. Where the WebView supports FORCE_DARK the engine darkens the
     * page; otherwise a paint with a color filter on a hardware layer turns the page gray and then
     * inverts it.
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

                ColorMatrix matrixGray = new ColorMatrix();
                matrixGray.setSaturation(0);

                ColorMatrix concat = new ColorMatrix();
                // setConcat(matrix, matrixGray) applies the grayscale step first and the inversion
                // second: white (255,255,255) stays white after graying, then becomes 255 - 255 =
                // 0, black, and black becomes white.
                concat.setConcat(matrix, matrixGray);

                paint.setColorFilter(new ColorMatrixColorFilter(concat));
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }
        } else {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
            } else {
                // A null paint removes the color filter while keeping the hardware layer.
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // sp is set before any page is requested, since isAdBlock reads it from
        // shouldInterceptRequest.
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        HelperUnit.initTheme(context);
        setContentView(R.layout.layout_shortcut_view_activity_cri);
        adBlock = new AdBlock(this);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        // initWebView runs before any loadUrl below, so the clients, settings and download
        // listener are already in place for the first page.
        initWebView();

        if (getIntent().getExtras() != null) {
            current_page_url = getIntent().getStringExtra("url");
            cri_urls = getIntent().getStringExtra("url");
            if(!current_page_url.contains("http://") && !current_page_url.contains("https://")){
                if(current_page_url.contains("www")){
                    webView.loadUrl("http://" + current_page_url);
                }else{
                    if(current_page_url.contains(".") && !current_page_url.contains(" ")){
                        webView.loadUrl("http://" + current_page_url);
                    }else{
                        webView.loadUrl("https://www.google.com/search?q=" + current_page_url );
                    }
                }
            }else{
                webView.loadUrl(current_page_url);
            }


        } else {
            finish();
            Toast.makeText(getApplicationContext(), "No Url Found!", Toast.LENGTH_SHORT).show();
            return;
        }

        fabbtn = findViewById(R.id.fab_add);
        // Each of the "lClickButton", "rbutton", "isNightmodeEnable" and "isDeaktopmodeEnable"
        // extras is compared with the literal "enabled" to switch its feature on.
        if (getIntent().getStringExtra("lClickButton").equals("enabled")) {
            fabbtn.setOnLongClickListener(view -> {
                // Returning false leaves the long click unconsumed.
                longpressdigalog();
                return false;
            });
        }


        // rbutton decides whether the floating button, with its tap to reload and its optional
        // long-press dialog, is shown at all.
        if (getIntent().getStringExtra("rbutton").equals("enabled")) {
            fabbtn.setVisibility(View.VISIBLE);
        } else {
            fabbtn.setVisibility(View.GONE);
        }

        offlineLayout = findViewById(R.id.offline_layout);
        errorLayout = findViewById(R.id.error_layout);


        CookieManager.getInstance().setAcceptCookie(true);

        coordinatorLayout = findViewById(R.id.content_main);
        mConnectionDetector = new Detector(getApplicationContext());
        Button tryAgain = (Button) findViewById(R.id.try_again_button);

        // A tap reloads the current page without a connectivity check; the page callbacks show the
        // error layout again if the device is offline.
        fabbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });


        // Try again goes through loadMainUrl, which checks connectivity first and reloads only
        // when online; otherwise the error layout stays visible.
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMainUrl();
            }
        });




        // toggleNightMode flips nightMode from false to true here, and the field is then synced
        // from it, so both read true afterwards.
        if (getIntent().getStringExtra("isNightmodeEnable").equals("enabled")) {
            isNightMode = true;
            toggleNightMode();
            isNightMode = isNightMode();
        } else {
            isNightMode = false;
        }


        // desktopmodesValue starts false, so the first branch always runs here: the desktop user
        // agent is set and the page just requested is reloaded with it.
        if (getIntent().getStringExtra("isDeaktopmodeEnable").equals("enabled")) {
            isConnected = true;
            if (desktopmodesValue.equals(false)) {
                setDesktopMode(webView, true);
                desktopmodesValue = true;
            } else if (desktopmodesValue.equals(true)) {
                setDesktopMode(webView, false);
                desktopmodesValue = false;
            }
        }


    }

    /**
     * Decides whether a URL leaves the WebView. When OPEN_ALL_OUTSIDE_EXCEPT is non-empty, a URL
     * stays inside only if it contains one of its entries; containing none sends it out. Next, any
     * URL containing an entry of OPEN_OUTSIDE_WEBVIEW goes out. Empty lists send nothing out.
     */
    public boolean urlShouldOpenExternally(String url) {
        if (AppMain.OPEN_ALL_OUTSIDE_EXCEPT.length > 0) {
            boolean kept = false;
            for (String s : AppMain.OPEN_ALL_OUTSIDE_EXCEPT) {
                if (url.contains(s)) {
                    kept = true;
                }
            }
            if (!kept) {
                return true;
            }
        }
        for (String s : AppMain.OPEN_OUTSIDE_WEBVIEW) {
            if (url.contains(s)) {
                return true;
            }
        }
        return false;
    }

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

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint({"SetJavaScriptEnabled",
            "JavascriptInterface",
            "AddJavascriptInterface",
    })
    private void initWebView() {
        // These page callbacks keep the progress bar, the error and offline layouts and
        // current_page_url in step with navigation, and route some URLs out of the WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Connectivity is checked at every page start. The result stays in isConnected,
                // and onPageFinished uses that stored value because it does not check again.
                isConnected = mConnectionDetector.isConnectingToInternet();
                if (!isConnected) {
                    Toast.makeText(getApplicationContext(), "check_connection", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                } else {


                    // Mail, SMS and phone links stop the load and go to whichever app handles
                    // ACTION_VIEW for them. The code below still runs for that URL, so the
                    // progress bar shows and current_page_url takes the link.
                    if ((url.contains("mailto:")) || (url.contains("sms:")) || (url.contains("tel:"))) {
                        webView.stopLoading();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }

                    super.onPageStarted(view, url, favicon);
                    progressBar.setVisibility(View.VISIBLE);
                    // current_page_url is the address the long-press dialog copies, opens, saves
                    // and uses for its icon.
                    current_page_url = url;

                    errorLayout.setVisibility(View.GONE);
                    offlineLayout.setVisibility(View.GONE);

                    // The same check runs again in onPageFinished, so a matching start URL hands
                    // over to WebFinder on whichever callback runs first.
                    if (cri_urls.contains("com.criomc")) {
                        startActivity(new Intent(getApplicationContext(), WebFinder.class).putExtra("cri_url", cri_urls));
                        finish();
                    }
                    // Rebuilds the options menu for the page now loading.
                    invalidateOptionsMenu();

                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                if (cri_urls.contains("com.criomc")) {
                    startActivity(new Intent(getApplicationContext(), WebFinder.class).putExtra("cri_url", cri_urls));
                    finish();
                }


                // isConnected here is the value left by the last check in onPageStarted or
                // onReceivedError.
                if (!isConnected) {
                    Toast.makeText(getApplicationContext(), "check_connection", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    errorLayout.setVisibility(View.GONE);
                    offlineLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    if (desktopmodesValue) {
                        // In desktop mode the page's viewport meta is rewritten to a 1024 px
                        // layout scaled to fit. On a 412 px wide screen the initial scale becomes
                        // 412 / 1024, about 0.40. The script result is not needed, hence the null
                        // callback.
                        webView.evaluateJavascript("document.querySelector('meta[name=\"viewport\"]').setAttribute('content', 'width=1024px, initial-scale=' + (document.documentElement.clientWidth / 1024));", null);
                    }
                }
                super.onPageFinished(view, url);

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A request the ad list matches gets an empty text/plain body, so it never reaches
                // the network; every other request takes the default path. WebView calls this
                // method off the main thread.
                if (isAdBlock() && adBlock.isAd(request.getUrl().toString())) {
                    return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream("".getBytes()));
                }
                return super.shouldInterceptRequest(view, request);
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Runs for failed subresources as well as main pages. Only a lost connection
                // changes the screen; other errors leave the page as the WebView shows it.
                super.onReceivedError(view, request, error);
                isConnected = mConnectionDetector.isConnectingToInternet();
                if (!isConnected) {
                    Toast.makeText(getApplicationContext(), "Check Connection", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // With verification on, the default WebViewClient handling applies; otherwise the
                // handler is cancelled and the load does not proceed.
                if (ASWP_CERT_VERIFICATION) {
                    super.onReceivedSslError(view, handler, error);
                } else {
                    handler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (urlShouldOpenExternally(url)) {
                    try {
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException exception) {
                        if (url.startsWith("intent://")) {
                            view.getContext().startActivity(
                                    new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(url.replace("intent://", "https://"))));
                        } else {
                            Toast.makeText(getApplicationContext(), "No App Found!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows the WebView's own progress reading; at 100 it resets to 0 and
                // hides, so the next load starts from empty.
                if (ASWP_PBAR) {
                    if (newProgress < 100) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(view.getProgress());
                    } else {
                        progressBar.setProgress(0);
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }


            // Has no @Override, so only a WebView that looks this method up by name reaches it.
            // EXTRA_ALLOW_MULTIPLE is added only from Jelly Bean MR2, the first level that defines
            // that extra.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                fileUploadCallback = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                if (multiple_files && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)) {
                    i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
                startActivityForResult(Intent.createChooser(i, "Chooser"), FCR);

            }

            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {

                // Missing permissions are requested, but the request is asynchronous, so the
                // chooser below opens at once whatever the user answers. Read permission is
                // requested together with write, never checked on its own.
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                if (!(ContextCompat.checkSelfPermission(ShortcutViewActivityCri.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && !(ContextCompat.checkSelfPermission(ShortcutViewActivityCri.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(ShortcutViewActivityCri.this, perms, FCR);
                } else if (!(ContextCompat.checkSelfPermission(ShortcutViewActivityCri.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(ShortcutViewActivityCri.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, FCR);
                } else if (!(ContextCompat.checkSelfPermission(ShortcutViewActivityCri.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(ShortcutViewActivityCri.this, new String[]{Manifest.permission.CAMERA}, FCR);
                }

                // Double check that we don't have any existing callbacks
                if (fileUploadCallbackArray != null) {
                    // Answering the older callback with null ends that request in the page before
                    // the new one takes its place.
                    fileUploadCallbackArray.onReceiveValue(null);
                }
                fileUploadCallbackArray = filePathCallback;

                // The camera is offered only when some app can take the picture and a target file
                // could be made; if file creation fails, takePictureIntent becomes null and only
                // the content picker remains.
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", cameraImagePath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                        Log.e(TAG, "Image file creation failed", ex);
                    }
                    if (photoFile != null) {
                        // The file: URI is kept so that onActivityResult can hand it back when the
                        // camera returns without data.
                        cameraImagePath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    } else {
                        takePictureIntent = null;
                    }
                }

                Intent intentGetContent = new Intent(Intent.ACTION_GET_CONTENT);
                intentGetContent.addCategory(Intent.CATEGORY_OPENABLE);
                intentGetContent.setType("*/*");
                if (multiple_files) {
                    intentGetContent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }
                // The chooser shows the get-content picker and adds the camera intent as an extra
                // choice; either result comes back to onActivityResult under FCR.
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, intentGetContent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                startActivityForResult(chooserIntent, FCR);
                // Returning true tells WebView that this activity owns filePathCallback and will
                // answer it.
                return true;
            }
        });


        // Makes the WebView draw the whole document rather than only the visible part, at some
        // cost in memory and drawing speed.
        WebView.enableSlowWholeDocumentDraw();
        // Registers the WebView so that a long press on it raises onCreateContextMenu.
        registerForContextMenu(webView);


        WebSettings webSettings = webView.getSettings();
        // mobileUserAgent is set by a field initializer, so it already holds its value here even
        // though it is declared further down.
        webSettings.setUserAgentString(mobileUserAgent);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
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
        // With multiple windows off, a link that asks for a new window opens in this same WebView.
        webSettings.setSupportMultipleWindows(false);
        webSettings.setEnableSmoothTransition(true);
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
        // Cache and history are cleared on every creation, so each launch starts with an empty
        // back stack and fetches its resources again.
        webView.clearCache(true);
        webView.clearHistory();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setLongClickable(true);

        // Each download goes through a bottom dialog where the file name can be edited before
        // DownloadManager takes over.
        webView.setDownloadListener(new DownloadListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Without storage permission the permission is only requested and this
                    // download goes no further; the user has to start it again after granting.
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        DownloadDialog(url, userAgent, contentDisposition, mimetype);

                    } else {
                        ActivityCompat.requestPermissions(ShortcutViewActivityCri.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }

                } else {
                    DownloadDialog(url, userAgent, contentDisposition, mimetype);
                }
            }

            public void DownloadDialog(String url, String userAgent, String contentDisposition, String mimetype) {

                // guessFileName works from the Content-Disposition header, the URL and the MIME
                // type: a URL ending in /files/report.pdf with no header gives report.pdf.
                String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
                MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(ShortcutViewActivityCri.this);

                ViewGroup viewGroup = findViewById(android.R.id.content);

                View dialogView = LayoutInflater.from(ShortcutViewActivityCri.this)
                        .inflate(R.layout.download_file_dialog, viewGroup, false);
                alert.setView(dialogView);
                alert.setCancelable(true);
                dialog = alert.create();

                final EditText userinput =
                        (EditText) dialogView
                                .findViewById(R.id.fill_edittext);
                Button yesbtn = (Button) dialogView.findViewById(R.id.download_btn);
                Button nobtn = (Button) dialogView.findViewById(R.id.cancel_btn);
                userinput.setText(filename);

                yesbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The page's cookies and user agent are copied onto the request so the
                        // download server sees the same session as the WebView.
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        String cookies = CookieManager.getInstance().getCookie(url);
                        request.addRequestHeader("cookie", cookies);
                        request.addRequestHeader("User-Agent", userAgent);
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // The name as edited in the dialog becomes the file name inside the public
                        // Downloads directory.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                                userinput.getText().toString());
                        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        dm.enqueue(request);
                        dialog.dismiss();
                    }
                });

                nobtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
                HelperUnit.setupDialog(ShortcutViewActivityCri.this, dialog, Gravity.BOTTOM);
            }

        });

    }

    /**
     * Stops any load in progress, hides the error layout and reloads the current page; the page
     * callbacks show the error layout again if the connection is still down.
     */
    private void refresh() {
        webView.stopLoading();
        errorLayout.setVisibility(View.GONE);
        webView.reload();
    }

    /**
     * The desktop and mobile user agents used by setDesktopMode and initWebView; the desktop
     * string is what makes servers send their wide layouts.
     */
    private String desktopUserAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/106.0.0.0 Safari/537.36";


    private String mobileUserAgent = "Mozilla/5.0 (Linux; Android 9; Redmi 6 Pro Build/PKQ1.180917.001; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/89.0.4389.105 Mobile Safari/537.36";

    /**
     * Switches between desktop and mobile rendering and reloads so the current page is fetched
     * again with the new user agent. Either way JavaScript, zoom, wide viewport and overview mode
     * stay on, as the setup in initWebView leaves them.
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
        // Mobile mode falls back to the WebView's default user agent
        webView.getSettings().setUserAgentString(enabled ? desktopUserAgent : null);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // The reload is what lets the new user agent take effect. Callers set desktopmodesValue
        // right after this call, before the reloaded page finishes, so onPageFinished already sees
        // the new mode.
        webView.reload();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Lollipop and later answer the array callback from onShowFileChooser; older versions
        // answer the single-Uri callback from openFileChooser. A cancelled pick leaves results
        // null, and the page receives null, which ends its request with no files.
        super.onActivityResult(requestCode, resultCode, intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Uri[] results = null;

            //Check if response is positive
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == FCR) {
                    try {
                        if (null == fileUploadCallbackArray) {
                            // Nothing is pending, so there is no callback to answer.
                            return;
                        }
                        // Neither a data Uri nor ClipData means the camera was used, so the photo
                        // path prepared in onShowFileChooser is returned. A single pick comes back
                        // as the data string, and several picks come back as ClipData items: three
                        // files give three Uris.
                        if (intent == null || intent.getData() == null && intent.getClipData() == null) {
                            if (cameraImagePath != null) {
                                results = new Uri[]{Uri.parse(cameraImagePath)};
                            }
                        } else {
                            String dataString = intent.getDataString();
                            if (dataString != null) {
                                results = new Uri[]{Uri.parse(dataString)};
                            } else {
                                if (multiple_files) {
                                    if (intent.getClipData() != null) {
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
                        // On a failure the page receives null and the callback is cleared, so the
                        // answer below is skipped.
                        Snackbar.make(coordinatorLayout, e.toString(), Snackbar.LENGTH_SHORT).show();
                        fileUploadCallbackArray.onReceiveValue(null);
                        fileUploadCallbackArray = null;
                    }
                }
            }
            if (fileUploadCallbackArray != null) {
                fileUploadCallbackArray.onReceiveValue(results);
            }
            // Clearing after every result means a pending request is answered once, never twice.
            fileUploadCallbackArray = null;
        } else {
            if (requestCode == FCR) {
                if (null == fileUploadCallback) {
                    return;
                }
                Uri result = null;
                if (intent != null && resultCode == RESULT_OK) {
                    result = intent.getData();
                }

                fileUploadCallback.onReceiveValue(result);
                fileUploadCallback = null;
            }

        }
    }

    /**
     * Makes an empty file in the public Pictures directory. createTempFile puts random digits
     * between the JPEG_<timestamp>_ prefix and .jpg, so two photos taken in the same second still
     * get distinct names. Throws IOException when the file cannot be created.
     */
    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat")
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history and leaves the activity only when there
        // is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Saves a link for the signed-in user under User links/<uid>/<key>. The key comes from push()
     * on the User links root, so it is unique across users. A signed-in user is required, as
     * getCurrentUser() is dereferenced.
     */
    private void setUpDb(View view, String saveMode, String pageUrl, String pageTitle) {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // create instance of current date.
        Calendar calendar = Calendar.getInstance();

        String cDate = null;
        String cTime = null;

        // apply pattern on the format.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // "hh:mm a" gives a 12-hour time with AM/PM, and upload_time joins it to the
        // day/month/year date with a dash.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");

        // get current date from calendar.
        cDate = dateFormat.format(calendar.getTime());
        cTime = timeFormat.format(calendar.getTime());


        String projectid = FirebaseDatabase.getInstance().getReference().child("User links").push().getKey();

        HashMap hashMap = new HashMap();
        hashMap.put("project_Id", projectid);
        // The icon URL is the logo service address followed by the page's origin from getImgUrl,
        // which is empty when the URL does not parse.
        hashMap.put("launcher_icon", "http://logo.clearbit.com/" + getImgUrl(pageUrl));
        // A missing display name or email is stored as an empty string rather than null.
        hashMap.put("owner_name", Objects.toString(FirebaseAuth.getInstance().getCurrentUser().getDisplayName(), ""));
        hashMap.put("owner_user_id", uid);
        hashMap.put("upload_time", cDate + "-" + cTime);
        hashMap.put("owner_email", Objects.toString(FirebaseAuth.getInstance().getCurrentUser().getEmail(), ""));
        hashMap.put("add_page_link", pageUrl);
        hashMap.put("project_name", pageTitle);
        hashMap.put("visibility", "private");


        // updateChildren merges these fields. The completion listener runs on success and failure
        // alike. With saveMode "publishlink" the same record is also written under
        // universal_inks/all_links. Every call in this class passes "matrixcri", so only the
        // private copy is written.
        FirebaseDatabase.getInstance().getReference().child("User links")
                .child(uid).child(projectid)
                .updateChildren(hashMap).addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(@NonNull Task task) {
                if (saveMode.equals("publishlink")) {
                    FirebaseDatabase.getInstance().getReference().child("universal_inks").child("all_links").child(projectid).updateChildren(hashMap);
                    Snackbar.make(view, pageTitle + " Page Added", Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(view, pageTitle + " Page Added", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The hit test tells what was long-pressed: image types open the image dialog, link types
        // open the link dialog, and anything else adds nothing beyond the default menu. An image
        // inside a link counts as an image.
        hitTestResult = webView.getHitTestResult();
        boolean isAnchor = hitTestResult.getType() == WebView.HitTestResult.ANCHOR_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE;
        boolean isImage = hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
        if (isImage) {
            try {
                // getExtra holds the image or link URL; when it is null, toString throws and the
                // page title is used instead.
                HitTitleweb = hitTestResult.getExtra().toString();
            } catch (Exception e) {
                HitTitleweb = webView.getTitle();
            }
            MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(this);
            ViewGroup viewGroup = findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_contextmenu_item, viewGroup, false);

            CircleImageView headImage = dialogView.findViewById(R.id.mainIcon);
            TextView header = dialogView.findViewById(R.id.linktitle);
            header.setText(hitTestResult.getExtra().toString());
            // For images the header shows the pressed image itself, loaded through Glide into the
            // round view.
            Glide.with(getApplicationContext()).load(hitTestResult.getExtra().toString()).fitCenter().into(headImage);


            // The image dialog reuses the link menu layout. It relabels the copy and open rows for
            // the image and hides the rows that only make sense for links.
            TextView saveimg = dialogView.findViewById(R.id.copylinkpage);
            saveimg.setText("Save Image");
            TextView shareimg = dialogView.findViewById(R.id.openinbrowser);
            shareimg.setText("Share Image");
            TextView refresh = dialogView.findViewById(R.id.refreshpage);
            View addprivate = dialogView.findViewById(R.id.addprivate_linear);
            View openapp = dialogView.findViewById(R.id.openapp_linear);
            View desktop = dialogView.findViewById(R.id.desktop_linear);
            TextView saveas = dialogView.findViewById(R.id.saveas);
            saveas.setOnClickListener(view -> {
                // Data URIs are decoded and saved from their contents; any other URL is saved by
                // its address.
                if (hitTestResult.getExtra().toString().startsWith("data:")) {
                    DataURIParser dataURIParser = new DataURIParser(hitTestResult.getExtra().toString());
                    HelperUnit.saveDataURI(dialog, activity, dataURIParser);
                } else {
                    HelperUnit.saveAs(dialog, activity, hitTestResult.getExtra().toString());
                }
            });

            if (isAnchor) {
                try {
                    HitTitleweb = hitTestResult.getExtra().toString();
                } catch (Exception e) {
                    HitTitleweb = webView.getTitle();
                }
                addprivate.setVisibility(View.VISIBLE);
                addprivate.setOnClickListener(view -> {
                    setUpDb(coordinatorLayout, "matrixcri", hitTestResult.getExtra().toString(), HitTitleweb);
                    dialog.dismiss();
                });

            } else {
                addprivate.setVisibility(View.GONE);
            }

            addprivate.setVisibility(View.GONE);
            openapp.setVisibility(View.GONE);
            desktop.setVisibility(View.GONE);
            saveimg.setOnClickListener(view -> {
                BrowserUnit.downloadImage(hitTestResult.getExtra(), this);
                dialog.dismiss();
            });

            shareimg.setOnClickListener(view -> {
                BrowserUnit.sharePage(hitTestResult.getExtra().toString(), this);
                dialog.dismiss();

            });

            refresh.setOnClickListener(view -> {
                refresh();
                dialog.dismiss();
            });


            // The listeners above read the dialog field only when clicked, so assigning it here,
            // after they were set, is early enough.
            alert.setView(dialogView);
            alert.setCancelable(true);
            // Create the dialog
            dialog = alert.create();
            dialog.show();
            HelperUnit.setupDialog(this, dialog, Gravity.CENTER);

        } else if (isAnchor) {
            try {
                HitTitleweb = hitTestResult.getExtra().toString();
            } catch (Exception e) {
                HitTitleweb = webView.getTitle();
            }

            MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(this);
            ViewGroup viewGroup = findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_contextmenu_item, viewGroup, false);
            CircleImageView headImage = dialogView.findViewById(R.id.mainIcon);
            TextView header = dialogView.findViewById(R.id.linktitle);
            header.setText(hitTestResult.getExtra().toString());
            // For links the header shows the logo for the link's origin rather than the link
            // target.
            Glide.with(getApplicationContext()).load("http://logo.clearbit.com/" + getImgUrl(hitTestResult.getExtra().toString())).fitCenter().into(headImage);


            TextView addPrivate = dialogView.findViewById(R.id.addinprivate);
            TextView copyLink = dialogView.findViewById(R.id.copylinkpage);
            TextView openinbrowser = dialogView.findViewById(R.id.openinbrowser);
            TextView refresh = dialogView.findViewById(R.id.refreshpage);
            Switch desktopsidemode = (Switch) dialogView.findViewById(R.id.desktopsite);
            TextView openinapp = (TextView) dialogView.findViewById(R.id.openinapp);
            TextView saveas = dialogView.findViewById(R.id.saveas);
            saveas.setOnClickListener(view -> {
                if (hitTestResult.getExtra().toString().startsWith("data:")) {
                    DataURIParser dataURIParser = new DataURIParser(hitTestResult.getExtra().toString());
                    HelperUnit.saveDataURI(dialog, activity, dataURIParser);
                } else {
                    HelperUnit.saveAs(dialog, activity, hitTestResult.getExtra().toString());
                }

            });


            openinapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the link in OnlineWebActivityCri, passing it as the "url" extra.
                    startActivity(new Intent(ShortcutViewActivityCri.this, OnlineWebActivityCri.class).putExtra("url", hitTestResult.getExtra().toString()));
                    dialog.dismiss();
                }
            });

            addPrivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setUpDb(coordinatorLayout, "matrixcri", hitTestResult.getExtra().toString(), HitTitleweb);
                    dialog.dismiss();
                }
            });


            // The switch starts at the current mode, so the setChecked calls below never change it.
            desktopsidemode.setChecked(desktopmodesValue);
            desktopsidemode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (desktopmodesValue.equals(false)) {
                            setDesktopMode(webView, true);
                            desktopmodesValue = true;
                            desktopsidemode.setChecked(true);
                            desktopsidemode.setText("Mobile View");
                        } else if (desktopmodesValue.equals(true)) {
                            setDesktopMode(webView, false);
                            desktopmodesValue = false;
                            desktopsidemode.setChecked(false);
                            desktopsidemode.setText("Desktop View");
                        }
                    } else if (!isChecked) {
                        if (desktopmodesValue.equals(false)) {
                            setDesktopMode(webView, true);
                            desktopmodesValue = true;
                            desktopsidemode.setChecked(true);
                            desktopsidemode.setText("Mobile View");
                        } else if (desktopmodesValue.equals(true)) {
                            setDesktopMode(webView, false);
                            desktopmodesValue = false;
                            desktopsidemode.setChecked(false);
                            desktopsidemode.setText("Desktop View");
                        }
                    }
                }
            });

            // Opens the link in an external app; unlike the other rows it leaves the dialog open.
            openinbrowser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(hitTestResult.getExtra().toString()));
                    startActivity(intent);
                }
            });

            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh();
                    dialog.dismiss();
                }
            });


            copyLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    String url = hitTestResult.getExtra().toString();
                    BrowserUnit.copyLink(context, url, coordinatorLayout);
                }
            });

            alert.setView(dialogView);
            alert.setCancelable(true);
            // Create the dialog
            dialog = alert.create();
            dialog.show();
            HelperUnit.setupDialog(this, dialog, Gravity.CENTER);
        }
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // RELOAD_ITEM_ID is the id of the Reload item from onActionModeStarted. Returning
        // true marks every click as handled.
        switch (item.getItemId()) {
            case RELOAD_ITEM_ID:
                refresh();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        // Only the first mode seen since the last finish gets the Reload item.
        if (mActionMode == null) {
            mActionMode = mode;
            Menu menu = mode.getMenu();
            menu.add(Menu.NONE, RELOAD_ITEM_ID, Menu.NONE, "Reload")
                    .setOnMenuItemClickListener(this);

        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        // Clearing the field lets the next selection mode receive its own Reload item.
        mActionMode = null;
        super.onActionModeFinished(mode);
    }

    private String getImgUrl(String url) {
        String newurl = "";
        try {
            URL url1 = new URL(url);
            newurl = url1.getProtocol() + "://" + url1.getHost();
        } catch (MalformedURLException e) {
            newurl = "";
        }
        return newurl;
    }

    /**
     * Dialog behind the floating button's long press. Each of its rows acts on the page now shown,
     * through current_page_url and the WebView's title.
     */
    private void longpressdigalog() {
        MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(this);

        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.item_dialog_shortcut, viewGroup, false);
        CircleImageView headImage = dialogView.findViewById(R.id.mainIcon);
        TextView header = dialogView.findViewById(R.id.linktitle);
        header.setText(webView.getTitle().toString());
        Glide.with(getApplicationContext()).load("http://logo.clearbit.com/" + getImgUrl(current_page_url)).fitCenter().into(headImage);


        TextView addPrivate = dialogView.findViewById(R.id.addinprivate);
        TextView copyLink = dialogView.findViewById(R.id.copylinkpage);
        TextView openinbrowser = dialogView.findViewById(R.id.openinbrowser);
        TextView refresh = dialogView.findViewById(R.id.refreshpage);
        TextView forward = dialogView.findViewById(R.id.goforwerdweb);
        Switch desktopsidemode = (Switch) dialogView.findViewById(R.id.desktopsite);

        addPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setUpDb(coordinatorLayout, "matrixcri", current_page_url, webView.getTitle());
                dialog.dismiss();
            }
        });


        // Like the link menu switch, it starts at the current mode, and any change of the switch
        // toggles desktop mode relative to desktopmodesValue.
        desktopsidemode.setChecked(desktopmodesValue);
        desktopsidemode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (desktopmodesValue.equals(false)) {
                        setDesktopMode(webView, true);
                        desktopmodesValue = true;
                        desktopsidemode.setChecked(true);
                    } else if (desktopmodesValue.equals(true)) {
                        setDesktopMode(webView, false);
                        desktopmodesValue = false;
                        desktopsidemode.setChecked(false);
                    }
                } else if (!isChecked) {
                    if (desktopmodesValue.equals(false)) {
                        setDesktopMode(webView, true);
                        desktopmodesValue = true;
                        desktopsidemode.setChecked(true);
                    } else if (desktopmodesValue.equals(true)) {
                        setDesktopMode(webView, false);
                        desktopmodesValue = false;
                        desktopsidemode.setChecked(false);
                    }
                }
            }
        });

        openinbrowser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Hands the current page to an external app, then closes the dialog.
                intent.setData(Uri.parse(current_page_url));
                startActivity(intent);
                dialog.dismiss();
            }
        });

        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
                dialog.dismiss();
            }
        });


        copyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                BrowserUnit.copyLink(context, current_page_url, coordinatorLayout);
            }
        });
        alert.setView(dialogView);
        // Goes forward in WebView history when there is a next page; otherwise it shows a toast
        // and only closes the dialog. The "Go Forward" row runs the same action.
        DialogInterface.OnClickListener goForward = (dialogInterface, which) -> {
            if (webView.canGoForward()) {
                webView.goForward();
            } else {
                HelperUnit.makeToast("Uable to find page for Forward", this);
            }
            dialog.dismiss();
        };
        forward.setOnClickListener(v -> goForward.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
        alert.setPositiveButton("\u00bb--Forward-->", goForward);
        alert.setNegativeButton("Cancel", (dialogInterface, which) -> {
            dialog.dismiss();
        });
        alert.setCancelable(true);
        // Create the dialog
        dialog = alert.create();
        dialog.show();
        HelperUnit.setupDialog(this, dialog, Gravity.CENTER);
    }

}
