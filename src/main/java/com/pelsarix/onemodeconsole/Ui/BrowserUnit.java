/*
 * Static link helpers shared by the screens: copying to the clipboard, opening and sharing a page,
 * deriving a logo URL from a link's host, saving a link record to Firebase Realtime Database, and
 * queuing a download. getImgUrl is the common base. It reduces a link to protocol and host, and
 * the logo URL in WebImage and in setUpDb's record are built from it. setUpDb needs a signed-in
 * Firebase user and reports its outcome through a Snackbar on the view it is given.
 */
package com.pelsarix.onemodeconsole.Ui;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

public class BrowserUnit {

    public static final String MIME_TYPE_TEXT_PLAIN = "text/plain";

    public static final String URL_ENCODING = "UTF-8";

    public static void copyLink(Context c, String url, View view)
    {

        // Before Honeycomb only the text-only clipboard exists. Later versions go through
        // ClipData. Both paths confirm with a Toast and a Snackbar on view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
        {
            ClipboardManager clipboard = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(url);
            Toast.makeText(c.getApplicationContext(),"Copied" ,Toast.LENGTH_SHORT).show();
            Snackbar.make(view,"Copied",Snackbar.LENGTH_LONG).show();
        }
        else
        {

            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text label",url);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(c.getApplicationContext(),"Copied" ,Toast.LENGTH_SHORT).show();
            Snackbar.make(view,"Copied",Snackbar.LENGTH_LONG).show();
        }

    }

    // Open the page
    public static void openInBrowser(Context context, String url) {
        Intent openURL = new Intent();
        openURL.setAction(Intent.ACTION_VIEW);
        openURL.setData(Uri.parse(url));
        // startActivity throws ActivityNotFoundException when no app handles the parsed URI.
        context.startActivity(openURL);
    }

    // Share the page
    public static void sharePage(String sharedlink,Context context){
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType(MIME_TYPE_TEXT_PLAIN);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, sharedlink);
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(sharingIntent, "How do you want to share?"));
    }
    public static String WebImage(String link){
        String logoUrl = "";
        try {
            // getImgUrl catches its own MalformedURLException, so this always yields the logo
            // prefix plus the host part. For an invalid link that host part is "", leaving the
            // bare prefix.
            logoUrl = ("http://logo.clearbit.com/"+getImgUrl(link));
        } catch (Exception e){

        }
        return logoUrl;
    }
    // Reduces a link to protocol and host, or "" if it is not a valid URL
    public  static  String getImgUrl(String link){
        String result = "";
        try {
            URL url = new URL(link);
            result = (url.getProtocol()+"://"+url.getHost());
        }catch (MalformedURLException e){

        }
        return result;
    }

    /**
     * Writes one link record under referncere/uid/new key. The current user must have a display
     * name and an email, otherwise toString() throws. When saveMode is "publishlink", the same
     * record is also copied under universal_inks/all_links after the first write completes.
     */
    public static  void setUpDb(View view, String saveMode, final String referncere, String pageLink,
                                String title, String longClickButton, String refreshButton,String nightMode,String desktopmode, String visibilty_mode){
        // There must be a signed-in user, otherwise getCurrentUser() returns null and getUid()
        // throws.
        String user_id = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // upload_time is stored as the date in dd/MM/yyyy and the 12-hour time with AM/PM, joined
        // by "-".
        String saveCurrentDate =new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        String saveCurrentTime = new SimpleDateFormat("hh:mm a").format(Calendar.getInstance().getTime());



        // The key always comes from push() on "User links", whatever referncere is. push() only
        // generates the unique key and writes nothing there.
        String projectid = FirebaseDatabase.getInstance().getReference().child("User links").push().getKey();
        HashMap link = new HashMap();
        link.put("project_Id",projectid);
        link.put("launcher_icon",("http://logo.clearbit.com/"+BrowserUnit.getImgUrl(pageLink)));
        // A missing display name or email is stored as "" rather than failing.
        link.put("owner_name",Objects.toString(FirebaseAuth.getInstance().getCurrentUser().getDisplayName(), ""));
        link.put("owner_user_id",user_id);
        link.put("upload_time",saveCurrentDate+"-"+saveCurrentTime);
        link.put("owner_email",Objects.toString(FirebaseAuth.getInstance().getCurrentUser().getEmail(), ""));
        link.put("add_page_link",pageLink);
        link.put("project_name", title);
        link.put("visibility",visibilty_mode);
        link.put("lClickButton",longClickButton);
        link.put("rbutton",refreshButton);
        link.put("isNightmodeEnable",nightMode);
        link.put("isDeaktopmodeEnable",desktopmode);
        FirebaseDatabase.getInstance().getReference().child(referncere).child(user_id).child(projectid)
                .updateChildren(link).addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(Task task) {
                if (saveMode.equals("publishlink")){
                    FirebaseDatabase.getInstance().getReference().child("universal_inks").child("all_links").child(projectid).updateChildren(link);
                    Snackbar.make(view,title+" Page Added",Snackbar.LENGTH_LONG).show();
                } else {
                    Snackbar.make(view,title+" Page Added",Snackbar.LENGTH_LONG).show();
                }


            }
        });
    }


    public  static  void downloadImage(String url, Context context){
        try {
            // No destination is set, so DownloadManager chooses where the file goes. Any
            // exception, such as an unparsable URL, is swallowed, so the Toast only appears after
            // a successful enqueue.
            DownloadManager.Request mRequest= new DownloadManager.Request(Uri.parse(url));

            mRequest.allowScanningByMediaScanner();

            mRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            //class object of Download Manager
            DownloadManager mManager= (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
            //Adds the download request in the Queue and starts downloading
            mManager.enqueue(mRequest);
            Toast.makeText(context.getApplicationContext(),"Image Download Started...",Toast.LENGTH_LONG).show();

        }catch(Exception exc){

        }
    }

}
