/*
 * Static UI helpers: image loading with Glide, theme choice from preferences, restart prompting,
 * dialog tinting and placement, save-to-Downloads dialogs, soft-keyboard control and file-name
 * derivation from URLs. The two save dialogs share one layout and one flow. They propose a name
 * and an extension, check the user's edit, confirm storage permission through SPCUnit, then write
 * the bytes or queue a DownloadManager request, and finally pass the dialog to setupDialog after
 * show(). The static sp is reloaded by each method that uses it. The static alertdialog always
 * holds the most recently built save dialog, and the button handlers dismiss through that field.
 */
package com.pelsarix.onemodeconsole.Ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.data.DataURIParser;
import com.pelsarix.onemodeconsole.unit.SPCUnit;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class HelperUnit {
    private static SharedPreferences sp;
    /**
     * Reassigned by saveDataURI and saveAs. Their Cancel and OK handlers dismiss whatever dialog
     * this field holds at click time.
     */
    public static  AlertDialog alertdialog;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_1 = 1234;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_2 = 12345;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_3 = 123456;
    public static void CriGlide(Context context,String url,CircleImageView imageView){
        // The application context ties the load to the app's lifetime rather than to a screen.
        Glide.with(context.getApplicationContext()).load(url).into(imageView);



    }
    // Loads the image and falls back to a default avatar if loading fails
    public static void CriGlideWithListener(Context context, String url, CircleImageView imageView){
        Glide.with(context.getApplicationContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imageView.setImageResource(R.drawable.cyber_punk);
                        // true keeps Glide from putting its (empty) error drawable over the fallback.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }


    public static void setuploginsucess(Context context){
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Sets the "restart_changed" flag to 1. triggerRebirth resets it to 0.
        sp.edit().putInt("restart_changed",1).apply();
    }
    //Sets Theme
    public static void initTheme(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        // "1", "4" and any unknown value give SimpleTheme, "2" gives CriThemes and "3" gives the
        // night theme. setTheme only affects views inflated after it, so callers run this early in
        // onCreate.
        String theme = sp.getString("sp_theme", "1");
        switch (Objects.requireNonNull(theme)) {
            case "1":
                context.setTheme(R.style.SimpleTheme);
                break;

            case "2":
                context.setTheme(R.style.CriThemes);
                break;

            case "3":
                context.setTheme(R.style.AppTheme_night);
                break;
            case "4":
                context.setTheme(R.style.SimpleTheme);
                break;
            default:
                context.setTheme(R.style.SimpleTheme);
                break;
        }
    }
    public static void triggerRebirth(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putInt("restart_changed",0).apply();
        // The "restoreOnRestart" flag is set before the user chooses, so it stays true even if
        // they cancel.
        sp.edit().putBoolean("restoreOnRestart",true).apply();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle("Restsrt the App");
        builder.setIcon(R.drawable.ic_account);
        builder.setMessage("You must restart Matrix to apply changes Close now?");
        builder.setPositiveButton("Restart",(dialog,which) -> {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            ComponentName componentName = intent.getComponent();
            // makeRestartActivityTask relaunches the launcher activity as the root of a fresh
            // task. System.exit(0) then ends the current process.
            Intent mainIntent = Intent.makeRestartActivityTask(componentName);
            context.startActivity(mainIntent);
            System.exit(0);
        });
        builder.setNegativeButton("Cancel",(dialog, which) -> dialog.cancel());
        AlertDialog dialog = builder.create();
        dialog.show();
        setupDialog(context,dialog, Gravity.BOTTOM);
    }
    public static void setupVisibilty(Activity activity, int mode,int viewId){
        activity.findViewById(viewId).setVisibility(mode);
    }
    public static void setupToggel(Context context,Dialog a){
        Window window = a.getWindow();
        Objects.requireNonNull(window);
        //Sets up the dialog to be at the bottom
        window.setGravity(Gravity.BOTTOM);
    }
    //Sets up the dialog
    public static void setupDialog(Context context, Dialog dialog, int gravity){
        //resolves colorPrimary from the theme
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme =  context.getTheme();
        // With resolveRefs true, typedValue.data holds the final color value of colorPrimary for
        // the context's theme.
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
        @ColorInt int color = typedValue.data;
        // Gets the dialog Icon and tints it with that color
        ImageView dialogIcon = ((ImageView) dialog.findViewById(android.R.id.icon));
        if(dialogIcon != null){
            dialogIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        //Positions the dialog
        window.setGravity(gravity);
    }

    //Displays a toast
    public  static void makeToast(String text, Context activity){
        Toast.makeText(activity.getApplicationContext(),text,Toast.LENGTH_LONG).show();
    }
    //Asks for a file name and saves the data URI content to the downloads directory
    public static void saveDataURI(AlertDialog dialog, Activity activity, DataURIParser dataURIParser){
        byte[] data = dataURIParser.getImagedata();
        String filename = dataURIParser.getFilename();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        View dialogview = View.inflate(activity, R.layout.dialog_edit_extension,null);
        CircleImageView  circleImageView = dialogview.findViewById(R.id.mainIcon);
        TextView textView = dialogview.findViewById(R.id.linktitle);
        final EditText editText_1 = dialogview.findViewById(R.id.dialog_edit_1);
        final EditText editText_2 = dialogview.findViewById(R.id.dialog_edit_2);
        // The name runs up to the first dot and the extension starts at the last one. For example,
        // "a.b.png" gives "a" and ".png". A filename with no dot makes substring throw.
        editText_1.setText(filename.substring(0, filename.indexOf(".")));
        String extension = filename.substring(filename.lastIndexOf("."));
        // An extension longer than 8 characters leaves the extension field empty. OK then reports
        // "Empty" unless the user types one.
        if(extension.length() > 8){
            //Do Nothing
        } else {
            try {
                // A ".bin" extension is offered as ".html", with the link's logo as the icon.
                // Image extensions preview the data itself.
                if(extension.contains("bin")) {
                    editText_2.setText(".html");
                    Glide.with(activity.getApplicationContext())
                            .load("http://logo.clearbit.com/"+ BrowserUnit.getImgUrl(dataURIParser.toString())).into(circleImageView);
                } else {
                    if(extension.contains("png")|extension.contains("jpg")|extension.contains("mpeg")|extension.contains("jpeg")){
                        Glide.with(activity.getApplicationContext())
                                .load(dataURIParser.toString()).into(circleImageView);
                        editText_2.setText(extension);
                    } else {
                        editText_2.setText(extension);
                    }
                }

            }catch (Exception e){
                System.out.println(e.toString());
            }

        }
        builder.setView(dialogview);
        textView.setText(dataURIParser.toString());
        builder.setPositiveButton("Ok",(dialog1,which) -> {
            String name = editText_1.getText().toString().trim();
            String extesion = editText_2.getText().toString().trim();
            String FileName = name+extesion;
            // Both fields must be non-blank after trim, and the extension must start with a dot.
            // For example, "photo" and ".png" save as "photo.png" in the public Downloads
            // directory.
            if (!name.isEmpty()&!extesion.isEmpty()&extesion.startsWith(".")) {
                    if (SPCUnit.checkPermissionStorage(activity)) {
                        try {
                            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), FileName);
                            FileOutputStream os = new FileOutputStream(file);
                            os.write(data);
                        } catch (Exception ex) {
                            System.out.println("Error Downloading File: "+ex.toString());
                            ex.printStackTrace();
                        }
                        alertdialog.dismiss();
                    } else {
                        // Without storage permission, nothing is written on this click. Only the
                        // permission request is made.
                        SPCUnit.requestPermission(activity);
                    }
            } else {
                makeToast("Empty",activity);
            }
        });
        builder.setNegativeButton("Cancel",(dialog12, which) -> alertdialog.dismiss());
        alertdialog = builder.create();
        alertdialog.show();
        setupDialog(activity,alertdialog,Gravity.CENTER);
    }
    //Asks for a file name and downloads the link with DownloadManager
    public static void saveAs(AlertDialog dialog, Activity activity, String url){
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            View dialogview = View.inflate(activity, R.layout.dialog_edit_extension,null);
            CircleImageView circleImageView = dialogview.findViewById(R.id.mainIcon);
            final EditText editText_1 = dialogview.findViewById(R.id.dialog_edit_1);
            final EditText editText_2 = dialogview.findViewById(R.id.dialog_edit_2);
            TextView textView = dialogview.findViewById(R.id.linktitle);
            // With no MIME type given, guessFileName uses a .bin extension when it cannot read one
            // from the URL. The branch below maps that to .html.
            String filename = URLUtil.guessFileName(url, null, null);
            // The proposed name is not the guessed file name but the host plus a timestamp from
            // fileName(url).
            editText_1.setText(fileName(url));
            String extension = filename.substring(filename.lastIndexOf("."));
            if(extension.length() > 8){
                //Do Nothing
            } else {
                try {
                    if(extension.contains("bin")) {
                        editText_2.setText(".html");
                        Glide.with(activity.getApplicationContext())
                                .load("http://logo.clearbit.com/"+ BrowserUnit.getImgUrl(url)).into(circleImageView);
                    } else {
                        if(extension.contains("png")|extension.contains("jpg")|extension.contains("mpeg")|extension.contains("jpeg")){
                            Glide.with(activity.getApplicationContext())
                                    .load(url).into(circleImageView);
                            editText_2.setText(extension);
                        } else {
                            editText_2.setText(extension);
                        }
                    }

                }catch (Exception e){
                    System.out.println(e.toString());
                }

            }
            builder.setView(dialogview);
            textView.setText(url);
            // Applies the same name and extension check as saveDataURI. The target is
            // Downloads/name+extension, written by DownloadManager instead of directly.
            builder.setPositiveButton("OK", (dialog12, which) -> {
                String name = editText_1.getText().toString().trim();
                String extesion = editText_2.getText().toString().trim();
                String FileName = name+extesion;
                if (!name.isEmpty()&!extesion.isEmpty()&extesion.startsWith(".")) {
                    if (SPCUnit.checkPermissionStorage(activity)) {
                        Uri source = Uri.parse(url);
                        DownloadManager.Request request = new DownloadManager.Request(source);
                        // Cookies the WebView holds for this url are sent in the cookie header.
                        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, FileName);
                        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                        dm.enqueue(request);
                        hideSoftKeyboard(editText_2,activity);
                        alertdialog.dismiss();
                    } else {
                        SPCUnit.requestPermission(activity);
                    }
                } else {
                    makeToast("Empty",activity);
                }
            });
            builder.setNegativeButton("Cancel",(dialog1, which) -> {
                hideSoftKeyboard(editText_2,activity);
                alertdialog.dismiss();
            });
            alertdialog = builder.create();
            alertdialog.show();
            setupDialog(activity,alertdialog,Gravity.CENTER);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void showSoftKeyboard(final View view, final Activity a) {
        // The Handler is bound to the calling thread's Looper. The 50 ms delay lets the view be
        // attached before it asks for focus. The keyboard only opens if focus is granted.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (view.requestFocus()) {
                InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 50);
    }

    public static void hideSoftKeyboard (View v, Context a){
        InputMethodManager imm = (InputMethodManager)a.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is closed for the window that v belongs to, so v must be attached.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static String fileName(String url) {

        String pattern = "yyyy-MM-dd_HH-mm-ss";

        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());

        Date date = new Date();

        String timestamp = formatter.format(date);

        // A URL with no host fails requireNonNull.
        String myHost = Uri.parse(url).getHost();
        Objects.requireNonNull(myHost);
        myHost = myHost.replace("www.", "").trim();

        String host = myHost.replace(".", "_").trim();

        return host + "_" + timestamp.trim();
    }
    public  static String domain(String url) {
        if (url == null) {
            return "";
        }

        try {
            String host = Uri.parse(url).getHost();
            Objects.requireNonNull(host);
            host = host.replace("www.", "").trim();
            return host;

        } catch (Exception e) {
            return "";
        }
    }

}
