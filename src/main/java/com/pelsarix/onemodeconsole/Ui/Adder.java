/*
 * Runs a form screen where a signed-in user enters a name, a link and an optional icon link before
 * moving on to Cri_ForwerdsActivity. Tapping the thumbnail picks a gallery image, which is
 * uploaded to Firebase Storage; its download URL is written into the icon field, which is then
 * hidden, and previewed with Glide. The three field values are kept as a draft in the "sp_"
 * preferences when the screen is destroyed and put back on the next onCreate. A Handler swaps a
 * random tip into the tips view every four seconds. Each onStart, onResume and onPause sends a
 * user who is not signed in to the login screen.
 */
package com.pelsarix.onemodeconsole.Ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.pelsarix.onemodeconsole.Models.ClickableWord;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.activities.Cri_ForwerdsActivity;
import com.pelsarix.onemodeconsole.activities.DevInfoActivity;
import com.pelsarix.onemodeconsole.activities.RatingActivity;
import com.pelsarix.onemodeconsole.activities.RequestAddActivity;
import com.pelsarix.onemodeconsole.unit.WidUnit;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class Adder extends AppCompatActivity {

    /**
     * date and time are reformatted from the clock in onCreate, onStart, onResume and onPause, so
     * they hold the moment of the latest lifecycle step.
     */
    public String difiner, Current_User_id, time, date;
    public Activity activity;
    public Context context;
    public SharedPreferences sp;
    public Button Submit;
    /**
     * App_name holds the name, VersionEdit holds the link itself (saved under "url_link"), and
     * IcLauncherET holds the uploaded icon's download URL.
     */
    public EditText App_name,VersionEdit,IcLauncherET;
    public ProgressBar IcLauncherProgress;
    public ImageView AddThumb;
    public ProgressDialog progressDialog;
    public DatabaseReference RootRef;
    /**
     * imageuri is the last image picked for upload; mFileUri takes the data URI of any activity
     * result that carries an Intent, whatever its request or result code.
     */
    public Uri imageuri, mFileUri = null;
    /**
     * Points at the storage object of the most recent upload and is replaced on each new upload.
     */
    public StorageReference reference;
    public SharedPreferences.Editor editor;
    /**
     * Private "sp_" preferences that hold the unsaved form as a draft; editor writes to this same
     * file.
     */
    public SharedPreferences spp;
    public ClickableTextView adder_tips_Tv;
    public DatabaseReference reference1;
    public Random random  ;
    /**
     * Phrases that tips can turn into tappable spans, built once in onCreate and shared by SetTips
     * and the tip dialog.
     */
    public List<ClickableWord> clickableWords;
    /**
     * Upper bound for random.nextInt, so tips 0 to 14 are drawn, one for each branch in SetTips.
     */
    public int tipCount = 15;
    // Runs the tip rotation; onDestroy removes its pending callback.
    public Handler tipsHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = Adder.this;
        activity = Adder.this;
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The theme is applied before setContentView so the inflated layout picks it up.
        HelperUnit.initTheme(Adder.this);
        setContentView(R.layout.activity_adder_cri);
        setSupportActionBar(findViewById(R.id.toolbar));

        // Draft values are read from and written to this file, which is separate from the default
        // preferences in sp.
        spp = context.getSharedPreferences("sp_", Context.MODE_PRIVATE);
        editor = spp.edit();
        IcLauncherProgress = findViewById(R.id.ic_launcher_progress);
        IcLauncherET = findViewById(R.id.thumb_link);
        VersionEdit = findViewById(R.id.version_edit);
        AddThumb = findViewById(R.id.imageview_add_thumb);
        Submit = findViewById(R.id.sbmt_btn);
        Submit.setText("Next");
        adder_tips_Tv = findViewById(R.id.adder_tips_tv);
        App_name = findViewById(R.id.project_name_edit);

        // "dd/MM/yyyy" yields text such as "05/03/2021"; "hh:mm a" below gives a 12-hour clock, so
        // 15:05 becomes "03:05 PM".
        SimpleDateFormat currentDate = new SimpleDateFormat("dd/MM/yyyy");
        date = currentDate.format(Calendar.getInstance().getTime());

        SimpleDateFormat currentTime = new SimpleDateFormat("hh:mm a");
        time = currentTime.format(Calendar.getInstance().getTime());

        progressDialog = new ProgressDialog(Adder.this);

        RootRef = FirebaseDatabase.getInstance().getReference();

        setAllClick(AddThumb);


        setzoneClick(Submit);

        // Each field is filled only if its key exists, so the "null" defaults are never shown; the
        // keys match the ones onDestroy writes.
        if (spp.contains("link_name")){
            App_name.setText( spp.getString("link_name", "null"));

        }
        if (spp.contains("url_link")){
            VersionEdit.setText( spp.getString("url_link", "null"));

        }
        if (spp.contains("url_img")){
            IcLauncherET.setText( spp.getString("url_img", "null"));

        }

        // A long press clears the stored icon link and puts back the plus image, so the next
        // submit forwards an empty ic_launcher.
        AddThumb.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getApplicationContext(), "Reset Cache Icon", Toast.LENGTH_LONG).show();
                IcLauncherET.setText("");
                AddThumb.setImageResource(R.drawable.ic_plus);
                return false;
            }
        });

        clickableWords = new ArrayList<>();
        // Each ClickableWord pairs a phrase that may appear in a tip with a span; the first eight
        // start an Intent, and the last six open a dialog with a short explanation.
        ClickableWord githubw = new ClickableWord("Github", clickableSpan(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://github.com/sampleuser"))));
        ClickableWord youtube = new ClickableWord("YouTube", clickableSpan(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://youtube.com/@exampledev"))));
        ClickableWord rate = new ClickableWord("Rate", clickableSpan(new Intent(Adder.this, RatingActivity.class)));
        ClickableWord profile = new ClickableWord("Profile", clickableSpan(new Intent(Adder.this, DevInfoActivity.class)));
        ClickableWord telegram = new ClickableWord("Telegram", clickableSpan(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://t.me/exampledev"))));
        ClickableWord instagram = new ClickableWord("Instagram", clickableSpan(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://instagram.com/sampleprofile"))));
        // Tapping "+ icon" starts a fresh Adder screen, which reloads the saved draft in its
        // onCreate.
        ClickableWord addicon = new ClickableWord("+ icon", clickableSpan(new Intent(Adder.this, Adder.class)));
        ClickableWord queries = new ClickableWord("Query Section", clickableSpan(new Intent(Adder.this, RequestAddActivity.class)));
        ClickableWord ioutd = new ClickableWord("'X'", clickableSpandlg("X is an alphabatical word who is Avilable at 24th postion in A to Z"));
        ClickableWord ifriends = new ClickableWord("Firends", clickableSpandlg("Friends "));
        ClickableWord ishared = new ClickableWord("Shared", clickableSpandlg("Transferd to another person or with friends"));
        ClickableWord ipandd = new ClickableWord("Harmfull or Pornographical", clickableSpandlg("harmfull and dangrous Graphic who is not made for child. made for 18+ Users"));
        ClickableWord ifollow = new ClickableWord("Follow", clickableSpandlg("Like any person and get their instraction in Your Life"));
        ClickableWord iranw = new ClickableWord("Read & Write is false", clickableSpandlg("No any one can read your data and can not do any modification in it."));
        clickableWords.add(githubw);
        clickableWords.add(youtube);
        clickableWords.add(rate);
        clickableWords.add(profile);
        clickableWords.add(telegram);
        clickableWords.add(instagram);
        clickableWords.add(addicon);
        clickableWords.add(queries);
        clickableWords.add(ioutd);
        clickableWords.add(ifriends);
        clickableWords.add(ishared);
        clickableWords.add(ipandd);
        clickableWords.add(ifollow);
        clickableWords.add(iranw);

        random = new Random();
        // The first tip is shown at once; runhandler1 then schedules the first swap four seconds
        // later.
        SetTips(random.nextInt(tipCount));
        runhandler1();

        // Tapping the tips view repeats its current text in a dialog, with the same phrases made
        // clickable by WidUnit.
        adder_tips_Tv.setOnClickListener(v -> {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(Adder.this);
            builder.setMessage(WidUnit.addClickablePart(adder_tips_Tv.getText().toString(), clickableWords));
            builder.show();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping every pending callback stops the runhandler1 and runhandler2 chain, which would
        // otherwise keep reposting itself after the screen is gone.
        tipsHandler.removeCallbacksAndMessages(null);

        // The draft is saved only when the screen was started without extras; the home-screen
        // shortcut sets only an action, so it still saves. commit() writes before returning, so
        // the draft is stored even if the process ends soon after.
        if (getIntent().getExtras() == null) {
            editor.putString("link_name", App_name.getText().toString());
            editor.putString("url_link", VersionEdit.getText().toString());
            editor.putString("url_img", IcLauncherET.getText().toString());
            editor.commit();

        }
    }

    /**
     * Returns an underlined span that starts the given Intent from this activity when tapped.
     */
    public ClickableSpan clickableSpan(Intent intents) {

        return new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                startActivity(intents);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

    }
    /**
     * Returns an underlined span that opens a dialog showing messagedlg when tapped.
     */
    public ClickableSpan clickableSpandlg(String messagedlg) {

        return new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                final MaterialAlertDialogBuilder alertmdlg = new MaterialAlertDialogBuilder(Adder.this);

                alertmdlg.setMessage(messagedlg);
                alertmdlg.show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

    }

    // Shows a random tip every 4 seconds, alternating with runhandler2.
    public void runhandler1() {

        tipsHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SetTips(random.nextInt(tipCount));
                runhandler2();
            }
        }, 4000);

    }

    /**
     * Mirror of runhandler1: each one posts a Runnable that shows a tip and then schedules the
     * other, so only one callback is pending at a time.
     */
    public void runhandler2() {

        tipsHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SetTips(random.nextInt(tipCount));
                runhandler1();
            }
        }, 4000);

    }

    /**
     * Maps the index to a fixed tip; an index outside 0 to 14 leaves the current text unchanged.
     * Any exception from the tips view is caught here, so the runnable that called it still goes
     * on to schedule the next swap.
     */
    public void SetTips(int i) {
        try {
            if (i == 0) {
                adder_tips_Tv.setTextWithClickableWords("Tips : Private Links only can access by you & Shared with your Firends", clickableWords);
            } else if (i == 1) {
                adder_tips_Tv.setTextWithClickableWords("Tips : You can not add any Promotonal Link in Public Section eg.YouTube", clickableWords);
            } else if (i == 2) {
                adder_tips_Tv.setTextWithClickableWords("Tips : It's Good idea that add your Promotonal Link in Private and share with your firends", clickableWords);
            } else if (i == 3) {
                adder_tips_Tv.setTextWithClickableWords("Tips : It's Importent that choose a vailed option befor uploading your links", clickableWords);

            } else if (i == 4) {
                adder_tips_Tv.setTextWithClickableWords("Tips : By mistake if you Exit from here without Setupt Complete, then Your Data Saved for Temprory, you can add that link by clicking on + icon.", clickableWords);

            } else if (i == 5) {
                adder_tips_Tv.setTextWithClickableWords("Tips : Read & Write is false if you have not publish or share with other.", clickableWords);

            } else if (i == 6) {
                adder_tips_Tv.setTextWithClickableWords("Tips : You can not add any Harmfull or Usefull link in public who contains 'X' keyword", clickableWords);

            } else if (i == 7) {
                adder_tips_Tv.setTextWithClickableWords("Tips : You can not add any Harmfull or Pornographical link in public", clickableWords);

            } else if (i == 8) {
                adder_tips_Tv.setTextWithClickableWords("Tips : if you have any quries then Open them in Query Section", clickableWords);

            } else if (i == 9) {
                adder_tips_Tv.setTextWithClickableWords("Tips : It's Better idea that you should add shortcut in home screen for quick access", clickableWords);

            } else if (i == 10) {
                adder_tips_Tv.setTextWithClickableWords("Tips : In case your old url icon automaticaly added in your new url then you can change them by long clicking on items and choose the option 'More Details : YOUR_URL_NAME' & click on pencil icon for edit then and chose an image for that url", clickableWords);

            } else if (i == 11) {
                adder_tips_Tv.setTextWithClickableWords("Tips : In case your old url icon automaticaly added in your new url then you can change them by long clicking on items and choose the option 'More Details : YOUR_URL_NAME' & click on three dots and chose option 'Reset Icon', and click on next and and click on Upload", clickableWords);

            } else if (i == 12) {
                adder_tips_Tv.setTextWithClickableWords("Tips : In case your old url icon automaticaly added in your new url then you can change them by long clicking on items and choose the option 'More Details : YOUR_URL_NAME' & Long Press on That Image after that Image Automaticaly reset and then click on next and and click on Upload", clickableWords);

            } else if (i == 13) {
                adder_tips_Tv.setTextWithClickableWords("Tips : You can Follow Us on Github & can Join our Offical Telegram group & can Subscribe Our YouTube Channel & can Rate this App & can Follow us on Instagram", clickableWords);

            } else if (i == 14) {
                adder_tips_Tv.setTextWithClickableWords("We are Glad You are Using our Services You Can Visit Our Profile.", clickableWords);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Routes the button through SubmitDoc, which checks the fields before anything is started.
     */
    public void setzoneClick(Button submit) {
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubmitDoc(v);
            }
        });
    }

    public void setAllClick(ImageView addThumb) {



        addThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseimage();

            }
        });


    }

    /**
     * Like setAllClick, any tap on the given view opens the gallery; the thumb argument is not
     * read.
     */
    public void setLinkClickListner(TextView appLink, String thumb) {
        appLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseimage();
            }
        });
    }

    /**
     * Needs a signed-in user, because getCurrentUser() is read without a null check; RetreevData
     * sends users without one to the login screen. Nothing happens when imageuri is null.
     */
    private void uploadingimage(final ImageView showim, final EditText showLink, final String filesize, Uri imageuri, String pathname, ProgressBar progressBar) {
        if (imageuri != null) {

            final String user_id = FirebaseAuth.getInstance().getCurrentUser().getUid();

            // The object path is pathname + uid + "/" + current millis + "." + extension, so
            // "package_icon/", user "u1", time 123 and a PNG give "package_icon/u1/123.png". The
            // millisecond stamp keeps each upload of the same user in its own object.
            reference = FirebaseStorage.getInstance().getReference(pathname + user_id + "/" + System.currentTimeMillis() + "." + getfiletype(imageuri));

            reference.putFile(imageuri)
                    .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                            // The download URL is a second asynchronous request made only after
                            // the file has been stored, so the success snackbar can appear before
                            // the link is known.
                            Task<Uri> firebaseURI = taskSnapshot.getStorage().getDownloadUrl();

                            // With the "Icon " prefix used by onActivityResult, this reads "Icon
                            // Setup Completed!!".
                            String message = filesize + " Setup Completed!!";


                            Snackbar.make(showim, message, Snackbar.LENGTH_LONG).show();


                            // When the download URL arrives, the link is written into the hidden
                            // field that SubmitDoc forwards as ic_launcher, and the same link is
                            // loaded as the preview. A failed request shows its message instead.
                            firebaseURI.addOnCompleteListener(new OnCompleteListener<Uri>() {
                                @Override
                                public void onComplete(@NonNull Task<Uri> task) {
                                    if (!task.isSuccessful()) {
                                        Snackbar.make(showim, filesize + " Failed " + task.getException().getMessage(), Snackbar.LENGTH_LONG).show();
                                        return;
                                    }

                                    String applicaitonlink = task.getResult().toString();
                                    showLink.setText(applicaitonlink);
                                    showLink.setVisibility(View.GONE);


                                    glide(applicaitonlink, showim, progressBar);


                                }
                            });

                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                            progressDialog.dismiss();
                            String message = filesize + " Failed " + e.getMessage();


                            Snackbar.make(showim, message, Snackbar.LENGTH_LONG).show();


                        }
                    })
                    .addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onProgress(@NonNull UploadTask.TaskSnapshot snapshot) {
                            // Percentage of bytes sent: 256 of 1024 bytes gives 25.0, shown as
                            // "25%" after the int cast drops the fraction.
                            double uploadprogress = (100.0 * snapshot.getBytesTransferred()) / snapshot.getTotalByteCount();
                            // The bar stays visible until glide reports a load result, so it
                            // covers both the upload and the preview load.
                            progressBar.setVisibility(View.VISIBLE);
                            progressDialog.setMessage("Setup Project icon  " + (int) uploadprogress + "%");
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // mFileUri is set before the request code is checked, so it changes even for results this
        // screen does not handle.
        if (data != null) {
            mFileUri = data.getData();
        }
        // Request code 5 is shared by chooseimage and ChosePrjocetFile, so a result from either is
        // uploaded as the icon.
        if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.getData() != null) {

                    // The dialog is made non-cancelable before the upload begins; the upload's
                    // failure listener is the place that dismisses it.
                    progressDialog.setCancelable(false);
                    imageuri = data.getData();
                    uploadingimage(AddThumb, IcLauncherET, "Icon ", imageuri, "package_icon/", IcLauncherProgress);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lets the user pick content of any MIME type, where chooseimage limits the choice to images
     * in the gallery.
     */
    public void ChosePrjocetFile() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("*/*");
        startActivityForResult(i, 5);
    }

    public void chooseimage() {
        Intent gallay = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(gallay, 5);
    }

    /**
     * Converts the resolver's MIME type to a file extension, e.g. "image/png" to "png"; when the
     * type is missing or unknown the result is null.
     */
    public String getfiletype(Uri imageuri) {
        ContentResolver cr = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();

        return mime.getExtensionFromMimeType(cr.getType(imageuri));
    }

    /**
     * Memory and disk caching are both switched off, so each call fetches the image from the URL
     * again and a new upload is not covered by an older cached picture. Both callbacks hide the
     * progress bar and return false, which lets Glide itself put the image or the error into the
     * view.
     */
    public void glide(String appLogos, ImageView AddThumb, ProgressBar IconLoading) {

        Glide.with(getApplicationContext()).load(appLogos)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        IconLoading.setVisibility(View.GONE);

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        IconLoading.setVisibility(View.GONE);
                        return false;
                    }
                }).into(AddThumb);

    }

    /**
     * The name is rejected only when it is empty or exactly one space. The link is also rejected
     * when it starts with a space, so " x" fails while "x " passes. The icon link is not checked
     * and may be empty.
     */
    public void SubmitDoc(View view) {
        String IcLauncherETTxt = IcLauncherET.getText().toString();
        String VersionEditTxt = VersionEdit.getText().toString();
        String App_nameTxt = App_name.getText().toString();

        if (!App_nameTxt.isEmpty() && !App_nameTxt.equals(" ")) {

            if (!VersionEditTxt.isEmpty() && !VersionEditTxt.equals(" ")&&!VersionEditTxt.startsWith(" ")) {


                startActivity();

            } else {
                Snackbar.make(view, " Add Your link.", Snackbar.LENGTH_LONG).show();
            }
        } else {
            Snackbar.make(view, " Please Set A Name.", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Forwards the three field values, with literal "null" strings for id, istdir and nddir, and
     * finishes this screen so back does not return to the form.
     */
    public void startActivity() {

        String i_cc = IcLauncherET.getText().toString();

       startActivity(new Intent(Adder.this, Cri_ForwerdsActivity.class)
               .putExtra("ic_launcher",i_cc )
               .putExtra("VersionNumber", VersionEdit.getText().toString())
               .putExtra("id", "null")
               .putExtra("istdir", "null")
               .putExtra("nddir", "null")
               .putExtra("app_name",App_name.getText().toString())
               .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
    @Override
    protected void onResume() {
        // onResume, onPause and onStart repeat the same steps: they refresh date and time and then
        // check the sign-in state.
        super.onResume();
        SimpleDateFormat currentDate = new SimpleDateFormat("dd/MM/yyyy");
        date = currentDate.format(Calendar.getInstance().getTime());

        SimpleDateFormat currentTime = new SimpleDateFormat("hh:mm a");
        time = currentTime.format(Calendar.getInstance().getTime());
        RetreevData();
    }
    @Override
     protected void onPause() {
        super.onPause();
        SimpleDateFormat currentDate = new SimpleDateFormat("dd/MM/yyyy");
        date = currentDate.format(Calendar.getInstance().getTime());

        SimpleDateFormat currentTime = new SimpleDateFormat("hh:mm a");
        time = currentTime.format(Calendar.getInstance().getTime());
        RetreevData();
    }
    @Override
    protected void onStart() {
        super.onStart();

        SimpleDateFormat currentDate = new SimpleDateFormat("dd/MM/yyyy");
        date = currentDate.format(Calendar.getInstance().getTime());

        SimpleDateFormat currentTime = new SimpleDateFormat("hh:mm a");
        time = currentTime.format(Calendar.getInstance().getTime());
        RetreevData();
    }
    /**
     * With no signed-in user it shows a toast, opens LoginActivityCri and finishes this screen; a
     * signed-in user stays here.
     */
    public void RetreevData() {


        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        if (firebaseUser == null) {
            Toast.makeText(getApplicationContext(), " Permission Denied Login Frist", Toast.LENGTH_LONG).show();

            startActivity(new Intent(this, LoginActivityCri.class));
            finish();

        } else if (firebaseUser != null) {
            String name = FirebaseAuth.getInstance().getCurrentUser().getDisplayName();
            String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item 1 (home-screen shortcut) is added only on API 25 (N_MR1) and above, and
        // onOptionsItemSelected checks the same level before handling it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            menu.add(
                    Menu.NONE,
                    1,
                    Menu.NONE,
                    "Add in Home Screen");
        }
        menu.add(
                Menu.NONE,
                2,
                Menu.NONE,
                "Reset Icon"
        );
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            if (item.getItemId() == 1) {

                // The shortcut's Intent opens Adder with the action "Adder" and no extras, so
                // onDestroy still saves the draft when it is launched this way.
                WidUnit.createShortcut("Adder", "Add Links", this, new Intent(this, Adder.class).setAction("Adder"));

            }
        }
        // Clears the icon link the same way as the long press on the thumbnail, but unlike the
        // long press it does not change the preview image.
        if (item.getItemId() == 2) {
            Toast.makeText(getApplicationContext(), "Reset Cache Icon", Toast.LENGTH_LONG).show();
            IcLauncherET.setText("");
        }
        return super.onOptionsItemSelected(item);
    }

}
