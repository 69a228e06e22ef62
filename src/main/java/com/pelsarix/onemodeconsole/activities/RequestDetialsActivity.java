/*
 * Shows the details of either a user request or a saved link or shortcut, picked from intent
 * extras in onCreate, and keeps the views in step with the Realtime Database through value
 * listeners registered by listen(). Each setup path attaches listeners for a main record and its
 * child nodes (comments, edits, likes). Some of those listeners are attached again inside the main
 * record's callback, so listen() keeps one per location and onDestroy removes them all. Clickable
 * words launch share intents, the web view screen or a comments bottom sheet, and setupliked
 * writes and removes like records both under the link and under the user. getImgUrl reduces a link
 * to scheme and host for icon lookups.
 */
package com.pelsarix.onemodeconsole.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.pelsarix.onemodeconsole.Models.ClickableWord;
import com.pelsarix.onemodeconsole.Models.Comment;
import com.pelsarix.onemodeconsole.Models.EditModel;
import com.pelsarix.onemodeconsole.Models.ListsModel;
import com.pelsarix.onemodeconsole.Models.ReqModel;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.pelsarix.onemodeconsole.swipeable.CommentViewActivity;
import com.pelsarix.onemodeconsole.unit.RetrieveUnit;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Detail screen with two modes chosen by the "locatcri" extra. "Linfo" shows a saved link or
 * shortcut, and any other value shows a user request. Data comes from Realtime Database listeners
 * that stay attached until the screen is destroyed, so the views refresh whenever the remote data
 * changes.
 */
public class RequestDetialsActivity extends AppCompatActivity {
    ImageView back_img;
    FloatingActionButton fab;
    TextView edit_req_tv;
    /**
     * id holds the "id" extra and is set only in request mode, where the edit button passes it on;
     * date and time are filled once in onCreate and later joined into the like record's time
     * stamp.
     */
    String req,id,date,time;
    TextView text_req;
    private Activity activity;
    private Context context;
    FirebaseUser fireusr;
    private SharedPreferences sp;
    /**
     * Replaced by a fresh list whenever words are set: once with "Share" in request mode, and with
     * "Share" and "Open" on every change of the link in link mode.
     */
    private List<ClickableWord> clickableWords;
    // One value listener per location; listen() replaces an earlier one there, onDestroy removes all.
    private final HashMap<DatabaseReference, ValueEventListener> listeners = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        activity = this;
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Runs before either setContentView below, so whatever it applies is in place when the
        // layout is inflated.
        HelperUnit.initTheme(context);
        // Read only here, so null means nobody was signed in when the screen opened. A null user
        // hides the edit button in link mode and turns the like button into a sign-in check; later
        // sign-in changes are not picked up while the screen is open.
        fireusr = FirebaseAuth.getInstance().getCurrentUser();

        // Both strings are taken when the screen is created, so a like tapped much later still
        // records this moment. time uses a 12-hour clock with an AM/PM marker, and setupliked
        // joins them as hh:mm a-dd/MM/yyyy.
        date = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        time = new SimpleDateFormat("hh:mm a").format(Calendar.getInstance().getTime());
 // The "locatcri" extra picks the mode; getExtras() and every extra read in this activity must be
 // present, because toString() is called on each result. "Linfo" inflates the link layout, and any
 // other value opens the request screen for the "id" extra.
 if (getIntent().getExtras().get("locatcri").toString().equals("Linfo")){
     setContentView(R.layout.activity_info_shortcut);
     MaterialToolbar toolbar = findViewById(R.id.toolbar);
     setSupportActionBar(toolbar);
     toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
     toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             finish();
         }
     });
     // infodir picks the data source: "addinscreen" reads the signed-in user's shortcut, "public"
     // reads the shared link list, and "private" reads the links stored under the "userid" extra.
     // Any other value leaves the layout with only its toolbar wired.
     if (getIntent().getExtras().get("infodir").toString().equals("addinscreen")){
         setupInfoShortCut();

     }else if (getIntent().getExtras().get("infodir").toString().equals("public")){
         setupLinksInfo("universal_inks","all_links");

     }else if (getIntent().getExtras().get("infodir").toString().equals("private")){
         setupLinksInfo("User links",getIntent().getExtras().get("userid").toString());

     }

 }else {
     setContentView(R.layout.activity_info_req);
     MaterialToolbar toolbar = findViewById(R.id.toolbar);
     setSupportActionBar(toolbar);
     toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
     toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             finish();
         }
     });
     // Names the child of user_requests that every request-mode listener below reads.
     id = getIntent().getExtras().get("id").toString();
     edit_req_tv = findViewById(R.id.edited);
     back_img = findViewById(R.id.back_img);
     fab = findViewById(R.id.fab_add);
     text_req = findViewById(R.id.text_request);
     back_img.setOnClickListener(v -> finish());

     ClickableTextView share_link = findViewById(R.id.sharelink);
     clickableWords = new ArrayList<>();
     // The share span is built once; its handler reads the id extra again at tap time.
     ClickableWord shareWord = new ClickableWord("Share", shreReqSpan());
     clickableWords.add(shareWord);

     EditText comment_edittext = findViewById(R.id.comment_edittext);
     ImageView userimgview = findViewById(R.id.userimg);
     TextView commentText = findViewById(R.id.comment);
     CardView commentCard = findViewById(R.id.comcard1);

     share_link.setTextWithClickableWords("Share", clickableWords);
     // Not focusable, so a tap never brings up a keyboard and only fires the click listener bound
     // later, which opens the comments sheet.
     comment_edittext.setFocusable(false);

     // Every comment child is written into the same preview views in turn, so the card ends up
     // showing the last child in the snapshot's key order. With no comments at all, the card is
     // hidden. A child that fails to map to Comment shows the exception as a toast, and the loop
     // goes on to the next child.
     listen(FirebaseDatabase.getInstance().getReference().child("user_requests").child(getIntent().getExtras().get("id").toString()).child("user_comments"), new ValueEventListener() {
         @Override
         public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
             if (dataSnapshot.exists()){
                 for (DataSnapshot commentSnapshot : dataSnapshot.getChildren()){
                     try {
                         Comment model = commentSnapshot.getValue(Comment.class);

                         Glide.with(getApplicationContext()).load(model.user_image).fitCenter().into(userimgview);
                         commentText.setText(model.user_name + "\n" + model.comment);
                         userimgview.setOnClickListener(view -> {
                             RetrieveUnit.ImageViewDialog(context, model.user_image);
                         });
                     }catch (Exception e){
                         Toast.makeText(getApplicationContext(),e.toString(),Toast.LENGTH_LONG).show();
                     }
                 }
             }else {
                 commentCard.setVisibility(View.GONE);
             }
         }

         @Override
         public void onCancelled(@NonNull DatabaseError databaseError) {

         }
     });

        // Main request listener. When the node exists it fills the title, avatar and body, then
        // rebinds the edit button and both comment openers to the fresh model. When the node is
        // missing it shows a toast and finishes the screen.
        listen(FirebaseDatabase.getInstance().getReference().child("user_requests").child(getIntent().getExtras().get("id").toString()), new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()){
                    try {
                        ReqModel model = dataSnapshot.getValue(ReqModel.class);
                        getSupportActionBar().setTitle(model.user_name);

                        if (dataSnapshot.child("user_image").exists()){
                            String image = dataSnapshot.child("user_image").getValue().toString();
                            Glide.with(getApplicationContext()).load(image).fitCenter().into(back_img);
                        }
                        // Text in editor_requests takes precedence over the original requests
                        // text. Either way the same metadata suffix (seven newlines, sender, id,
                        // time) is appended. The comment openers strip exactly that suffix again,
                        // so the two strings must change together. For a body "Hi", the view shows
                        // "Hi" plus the suffix, and replace turns it back into "Hi".
                        if (dataSnapshot.child("editor_requests").exists()){
                            text_req.setText(dataSnapshot.child("editor_requests").getValue().toString() + "\n\n\n\n\n\n\nMessage By : " + model.user_name + "\n\n ID : " + model.request_id +"\n\n Time : " + model._time);
                        }else {
                            text_req.setText(model.requests + "\n\n\n\n\n\n\nMessage By : " + model.user_name + "\n\n ID : " + model.request_id +"\n\n Time : " + model._time);
                        }
                        // The edit screen always receives the original requests text under the
                        // "requsest" key, never the editor's text.
                        fab.setOnClickListener(v -> {
                            startActivity(new Intent(getApplicationContext(),EditRequestActivity.class)
                                    .putExtra("id",id)
                                    .putExtra("requsest",model.requests));
                        });

                        // The card and the comment box open the same bottom sheet with identical
                        // arguments. In request mode nddir is passed empty, while link mode passes
                        // the second path segment.
                        commentCard.setOnClickListener(view -> {
                            CommentViewActivity commentViewActivity = new CommentViewActivity();

                            Bundle bundle = new Bundle();
                            bundle.putString("id",getIntent().getExtras().get("id").toString());
                            bundle.putString("istdir","user_requests");
                            bundle.putString("nddir","");
                            bundle.putString("user_id",model.user_user_id);
                            // main_link is the shown text minus the metadata suffix. If the suffix
                            // rebuilt here differs from the displayed one in any character,
                            // nothing is removed and the sheet gets the full text.
                            bundle.putString("main_link",text_req.getText().toString().replace("\n\n\n\n\n\n\nMessage By : " + model.user_name + "\n\n ID : " + model.request_id +"\n\n Time : " + model._time,""));
                            commentViewActivity.setArguments(bundle);
                            commentViewActivity.show(getSupportFragmentManager(),"CommentsFragmentSheet");
                        });

                        comment_edittext.setOnClickListener(view -> {
                            CommentViewActivity commentViewActivity = new CommentViewActivity();

                            Bundle bundle = new Bundle();
                            bundle.putString("id",getIntent().getExtras().get("id").toString());
                            bundle.putString("istdir","user_requests");
                            bundle.putString("nddir","");
                            bundle.putString("user_id",model.user_user_id);
                            bundle.putString("main_link",text_req.getText().toString().replace("\n\n\n\n\n\n\nMessage By : " + model.user_name + "\n\n ID : " + model.request_id +"\n\n Time : " + model._time,""));
                            commentViewActivity.setArguments(bundle);
                            commentViewActivity.show(getSupportFragmentManager(),"CommentsFragmentSheet");
                        });
                    }catch (Exception e){
                        Toast.makeText(getApplicationContext(),e.toString(),Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(),"This requests isnot exists",Toast.LENGTH_LONG).show();
                    finish();
                }
                // Attached from inside the request callback, so it is registered again on every
                // change of the request, including the missing-request case after finish().
                // listen() drops the earlier listener at this path each time.
                listen(FirebaseDatabase.getInstance().getReference().child("user_requests").child(getIntent().getExtras().get("id").toString()).child("users_edited"), new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()){
                            // Each edit child overwrites the same label, so the last child in key
                            // order is the one shown. "You" replaces the editor name when
                            // editor_user_id equals the signed-in uid.
                            for (DataSnapshot ds : dataSnapshot.getChildren()){
                                try {
                                    EditModel model = ds.getValue(EditModel.class);

                                    if (fireusr != null){

                                        if (fireusr.getUid().equals(model.editor_user_id)){
                                            edit_req_tv.setText("Edited by : " + "You" +"\nEdit time : "+model.edited_time);
                                            edit_req_tv.setVisibility(View.VISIBLE);
                                        }else {
                                            edit_req_tv.setText("Edited by : " + model.editor_name + "\nEdit time : " + model.edited_time);
                                            edit_req_tv.setVisibility(View.VISIBLE);
                                        }
                                    }else {
                                        edit_req_tv.setText("Edited by : " + model.editor_name + "\nEdit time : " + model.edited_time);
                                        edit_req_tv.setVisibility(View.VISIBLE);
                                    }

                                }catch (Exception e){
                                    Toast.makeText(getApplicationContext(),"Error : "+e.toString(),Toast.LENGTH_LONG).show();
                                }
                            }
                        }else {
                            // With no edit records the label stays hidden.
                            edit_req_tv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
 }
    }

    @Override
    protected void onDestroy() {
        // Removes every listener that listen() recorded, including nested ones; without this,
        // callbacks would keep reaching views of a destroyed screen.
        for (DatabaseReference ref : listeners.keySet()) {
            ref.removeEventListener(listeners.get(ref));
        }
        super.onDestroy();
    }

    /**
     * Adds listener at ref, first removing the one this screen added there before, so a listener
     * re-added on each change of a parent node does not pile up.
     */
    private void listen(DatabaseReference ref, ValueEventListener listener) {
        // addValueEventListener returns the listener it was given, so the map stores the live one.
        // The new listener is added before the previous one at the same key is removed.
        ValueEventListener old = listeners.put(ref, ref.addValueEventListener(listener));
        if (old != null) {
            ref.removeEventListener(old);
        }
    }

    /**
     * Shares a plain-text link made of a fixed prefix, the marker MatrixCri and the request id.
     * replace removes "MatrixCri-", so an id starting with a dash loses both marker and dash: id
     * "-Nx1" ends in "q=Nx1", while id "Nx1" ends in "q=MatrixCriNx1". trim then strips only outer
     * whitespace.
     */
    private ClickableSpan shreReqSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                String requestId = getIntent().getExtras().get("id").toString();

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, ("https://com.criomc/q=MatrixCri" + requestId).replace("MatrixCri-","").trim());
                startActivity(Intent.createChooser(shareIntent, "How do you want to share?"));
            }

            // super applies the default link styling, and the underline is then set so the word
            // reads as a link.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
    }

    /**
     * Opens the link in OnlineWebActivityCri under the "url" extra. The link is captured when the
     * span is built, which is why link mode builds a new span on every change.
     */
    private ClickableSpan clickableSpan(String main_link) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                startActivity(new Intent(context, OnlineWebActivityCri.class).putExtra("url",main_link));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
    }

    /**
     * Each tap reads app_info/dev_console once and builds the text only when the read returns. If
     * the read is cancelled, onCancelled is empty and nothing is shared.
     */
    private ClickableSpan shareClickSpan(String istdir,String nddir) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                FirebaseDatabase.getInstance().getReference().child("app_info").child("dev_console").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // With an app_url present, the shared text is a promotional paragraph
                        // carrying that URL, then the link, then a closing note. Without it, only
                        // a newline and the link are sent.
                        if (dataSnapshot.exists() && dataSnapshot.child("app_url").exists()){
                            String appdurl= dataSnapshot.child("app_url").getValue().toString();
                            String text = "\uD83D\uDC47\uD83D\uDC47Download this Awsome App Developed by NOVA TEAM❤️, In this app you can save your importatnt urls and links \n\n App Download Url\uD83D\uDC47\uD83D\uDC47\n\n "+appdurl+"\n";

                            // For "User links" the link embeds nddir (the owner's id), then
                            // ".pr/", then the marker, the "linkid" extra and a trailing slash.
                            // For the public list it uses the "links=" form. In both forms
                            // "MatrixCri-" is removed as in shreReqSpan.
                            if (istdir.equals("User links")){
                                String linkId = getIntent().getExtras().get("linkid").toString();

                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(Intent.EXTRA_TEXT, text+"\nMy Url is this\uD83D\uDC47\uD83D\uDC47" + ("https://com.criomc/"+nddir+".pr/MatrixCri" + linkId+"/").replace("MatrixCri-","").trim()+"\n\n\uD83D\uDC46\uD83D\uDC46I have saved my all urls and links i want share my saved url to you if you have installed the NOVA DevConsole app then open this url, otherwise install the app from above given link because my sahred links is working only in NOVA devconsole app, this is the privacy of NOVA TEAM❤️, so that you must install this awsome app");
                                startActivity(Intent.createChooser(shareIntent, "How do you want to share?"));
                            }else {
                                String linkId = getIntent().getExtras().get("linkid").toString();

                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(Intent.EXTRA_TEXT, text+"\n My Url is this\uD83D\uDC47\uD83D\uDC47" + ("https://com.criomc/links=MatrixCri" + linkId).replace("MatrixCri-","").trim()+"\n\n\uD83D\uDC46\uD83D\uDC46I have saved my all urls and links i want share my saved url to you if you have installed the NOVA DevConsole app then open this url, otherwise install the app from above given link because my sahred links is working only in NOVA devconsole app, this is the privacy of NOVA TEAM❤️, so that you must install this awsome app");
                                startActivity(Intent.createChooser(shareIntent, "How do you want to share?"));
                            }
                        }
                        else {
                            if (istdir.equals("User links")){
                                String linkId = getIntent().getExtras().get("linkid").toString();

                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(Intent.EXTRA_TEXT, "\n"+ ("https://com.criomc/"+nddir+".pr/MatrixCri" + linkId+"/").replace("MatrixCri-","").trim());
                                startActivity(Intent.createChooser(shareIntent, "How do you want to share?"));
                            }else {
                                String linkId = getIntent().getExtras().get("linkid").toString();

                               Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(Intent.EXTRA_TEXT, "\n" + ("https://com.criomc/links=MatrixCri" + linkId).replace("MatrixCri-","").trim());
                                startActivity(Intent.createChooser(shareIntent, "How do you want to share?"));
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
    }

    /**
     * Link mode. istdir and nddir are the first two path segments and the "linkid" extra the
     * third, so public links read universal_inks/all_links/linkid and private ones User
     * links/userid/linkid. The like count, the comment preview and the main record each get a
     * lasting listener.
     */
    private void setupLinksInfo(String istdir,String nddir) {
        CircleImageView img_link = findViewById(R.id.img_link);
        ClickableTextView userid = findViewById(R.id.userid);
        TextView editedby = findViewById(R.id.edited_by);
        EditText comment_edittext = findViewById(R.id.comment_edittext);
        ImageView userimgview = findViewById(R.id.userimg);
        TextView commentText = findViewById(R.id.comment);
        CardView commentCard = findViewById(R.id.comcard1);
        ImageView LikeImg = findViewById(R.id.id_link_thumb_up);
        TextView text_like_inc = findViewById(R.id.num_of_thumbup);
        ClickableTextView share_pop_alert = findViewById(R.id.sharelink);

        comment_edittext.setFocusable(false);

        listen(FirebaseDatabase.getInstance().getReference().child(istdir).child(nddir).child(getIntent().getExtras().get("linkid").toString()).child("user_liked"), new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The count is the number of children under user_liked; the loop sets that same
                // value once per child. An absent node shows 0.
                if (dataSnapshot.exists()){
                    for (DataSnapshot child : dataSnapshot.getChildren()){
                        text_like_inc.setText(String.valueOf(dataSnapshot.getChildrenCount()));
                    }
                }else{
                    text_like_inc.setText("0");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        // Same preview rule as in request mode: the last comment child in key order is shown, and
        // no comments hides the card.
        listen(FirebaseDatabase.getInstance().getReference().child(istdir).child(nddir).child(getIntent().getExtras().get("linkid").toString()).child("user_comments"), new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()){
                    for (DataSnapshot commentSnapshot : dataSnapshot.getChildren()){
                        try {
                            Comment model = commentSnapshot.getValue(Comment.class);

                            Glide.with(getApplicationContext()).load(model.user_image).fitCenter().into(userimgview);
                            commentText.setText(model.user_name + "\n" + model.comment);
                            userimgview.setOnClickListener(view -> {
                                RetrieveUnit.ImageViewDialog(context,model.user_image);
                            });
                        }catch (Exception e){
                            Toast.makeText(getApplicationContext(),e.toString(),Toast.LENGTH_LONG).show();
                        }
                    }
                }else {
                    commentCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        // Main link listener. It rebuilds the details text, the clickable words, the icon, the
        // like button, the edit label listener and the comment and edit handlers from the current
        // ListsModel on every change.
        listen(FirebaseDatabase.getInstance().getReference().child(istdir).child(nddir).child(getIntent().getExtras().get("linkid").toString()), new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    try {
                        ListsModel model = dataSnapshot.getValue(ListsModel.class);
                        getSupportActionBar().setTitle(model.project_name);
                        userid.setText("Link ID : "+model.project_Id+"\n\n"+"Adder Name : "+model.owner_name+"\n\n"+"Link Name : "+model.project_name+"\n\n"+"Link : "+model.add_page_link+"\n\n"+"Date & Time : "+model.upload_time+"\n\n"+"Visibility : "+model.visibility+"\n\n");

                        // A new word list is built on each change, so "Open" always points at the
                        // current add_page_link.
                        clickableWords = new ArrayList<>();
                        ClickableWord shereClickableWord = new ClickableWord("Share",shareClickSpan(istdir,nddir));
                        ClickableWord openWord = new ClickableWord("Open",clickableSpan(model.add_page_link));
                        clickableWords.add(shereClickableWord);
                        clickableWords.add(openWord);

                        share_pop_alert.setTextWithClickableWords("Open Share", clickableWords);

                        if (model.launcher_icon != null && !model.launcher_icon.equals("")) {

                            if (model.launcher_icon.startsWith("http")) {
                                Glide.with(getApplicationContext()).load(model.launcher_icon).fitCenter().into(img_link);
                                // The icon URL passed here is stored in the like record, so the
                                // liked list shows the same image as this screen.
                                setupliked(LikeImg,istdir,nddir,model.visibility,model.add_page_link,model.project_name,model.launcher_icon);

                                img_link.setOnClickListener(view -> {
                                    RetrieveUnit.ImageViewDialog(context, model.launcher_icon);
                                });
                            }else if (!model.launcher_icon.startsWith("http")) {

                                Glide.with(getApplicationContext()).load("http://logo.clearbit.com/" + getImgUrl("https://www." + model.add_page_link)).fitCenter().into(img_link);
                                setupliked(LikeImg,istdir,nddir,model.visibility,model.add_page_link,model.project_name,"http://logo.clearbit.com/" + getImgUrl("https://www." + model.add_page_link));

                                img_link.setOnClickListener(view -> {
                                    RetrieveUnit.ImageViewDialog(context, "http://logo.clearbit.com/" + getImgUrl("https://www." + model.add_page_link));
                                });
                            }
                        }
                        else {
                            Glide.with(getApplicationContext()).load(R.drawable.cyber_punk).fitCenter().into(img_link);
                            setupliked(LikeImg,istdir,nddir,model.visibility,model.add_page_link,model.project_name,model.launcher_icon);

                            img_link.setOnClickListener(view -> {
                                RetrieveUnit.ImageViewDialog(context, "");
                            });
                        }

                        // The edit button is shown only to a signed-in user and is hidden
                        // otherwise.
                        if (fireusr != null){
                            findViewById(R.id.fab_add).setVisibility(View.VISIBLE);
                        }else {
                            findViewById(R.id.fab_add).setVisibility(View.GONE);
                        }

                        // Attached again on every change of the link; listen() replaces the
                        // previous listener at this path, so there is one per screen.
                        listen(FirebaseDatabase.getInstance().getReference().child(istdir).child(nddir).child(getIntent().getExtras().get("linkid").toString()).child("edited"), new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                if (dataSnapshot.exists()){
                                    for (DataSnapshot ds : dataSnapshot.getChildren()){
                                        try {
                                            EditModel model = ds.getValue(EditModel.class);
                                            if (fireusr != null){

                                                // Only an editor_user_id equal to the signed-in uid
                                                // shows "You"; every other case shows editor_name,
                                                // and the last child in key order wins.
                                                if (fireusr.getUid().equals(model.editor_user_id)){

                                                    editedby.setText("Edited by : " + "You" +"\nEdit Time : "+model.edited_time);
                                                    editedby.setVisibility(View.VISIBLE);
                                                }else if (!fireusr.getUid().equals(model.editor_user_id)){

                                                    editedby.setText("Edited by : " + model.editor_name + "\nEdit Time : " + model.edited_time);
                                                    editedby.setVisibility(View.VISIBLE);
                                                }else {

                                                    editedby.setText("Edited by : " + model.editor_name + "\nEdit Time : " + model.edited_time);
                                                    editedby.setVisibility(View.VISIBLE);
                                                }
                                            }else {

                                                editedby.setText("Edited by : " + model.editor_name + "\nEdit Time : " + model.edited_time);
                                                editedby.setVisibility(View.VISIBLE);
                                            }

                                        }catch (Exception e){
                                            Toast.makeText(getApplicationContext(),e.toString(),Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }else {
                                    // No edit records hides the label.
                                    editedby.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });

                        // Both openers pass the path segments, link id, owner id and link, so the
                        // sheet can address the same node this screen reads.
                        commentCard.setOnClickListener(view -> {
                            CommentViewActivity commentViewActivity = new CommentViewActivity();

                            Bundle bundle = new Bundle();
                            bundle.putString("id",getIntent().getExtras().get("linkid").toString());
                            bundle.putString("istdir",istdir);
                            bundle.putString("nddir",nddir);
                            bundle.putString("user_id",model.owner_user_id);
                            bundle.putString("main_link",model.add_page_link);
                            commentViewActivity.setArguments(bundle);
                            commentViewActivity.show(getSupportFragmentManager(),"CommentsFragmentSheet");
                        });

                        comment_edittext.setOnClickListener(view -> {
                            CommentViewActivity commentViewActivity = new CommentViewActivity();

                            Bundle bundle = new Bundle();
                            bundle.putString("id",getIntent().getExtras().get("linkid").toString());
                            bundle.putString("istdir",istdir);
                            bundle.putString("nddir",nddir);
                            bundle.putString("user_id",model.owner_user_id);
                            bundle.putString("main_link",model.add_page_link);
                            commentViewActivity.setArguments(bundle);
                            commentViewActivity.show(getSupportFragmentManager(),"CommentsFragmentSheet");
                        });

                        // The edit screen gets the same three path parts this screen listens to.
                        findViewById(R.id.fab_add).setOnClickListener(view -> {
                            startActivity(new Intent(RequestDetialsActivity.this,EditUrlActivityCri.class).putExtra("istdir",istdir).putExtra("nddir",nddir).putExtra("id",getIntent().getExtras().get("linkid").toString()));
                        });
                    } catch (Exception e) {
                    }
                } else {
                    // the link no longer exists: drop it from the user's liked list
                    if (fireusr != null){
                        // Only a signed-in user reaches this, because the entry is keyed by uid.
                        // Without a user, the screen stays open on whatever it last showed.
                        FirebaseDatabase.getInstance().getReference().child("user_liked").child(fireusr.getUid()).child(getIntent().getExtras().get("linkid").toString()).removeValue();
                        finish();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    /**
     * Binds the like button. With a signed-in user it watches that user's own entry under the
     * link's user_liked node and swaps the icon and click action on each change. Without one, a
     * tap only runs RetrieveUnit.checkUserExistence. It is called from the link listener on each
     * change, so listen() replaces the previous watcher at this path.
     */
    private void setupliked(ImageView linkThumbUp, String istdir, String nddir, String visibility, String add_page_link, String project_name,String launcher_icon) {
        if (fireusr != null){

            listen(FirebaseDatabase.getInstance().getReference().child(istdir).child(nddir).child(getIntent().getExtras().get("linkid").toString()).child("user_liked").child(fireusr.getUid()), new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // Liked state: a tap removes the entry under the link and the one under
                    // user_liked, and shows the outline icon at once, before this listener fires
                    // again.
                    if (dataSnapshot.exists()){
                        linkThumbUp.setImageResource(R.drawable.ic_heart_multiple);
                        linkThumbUp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FirebaseDatabase.getInstance().getReference().child(istdir).child(nddir).child(getIntent().getExtras().get("linkid").toString()).child("user_liked").child(fireusr.getUid()).removeValue();
                                // The per-user entry is removed at once (nothing happens if it
                                // is absent), so a later read cannot remove a like made again
                                // in the meantime.
                                FirebaseDatabase.getInstance().getReference().child("user_liked").child(fireusr.getUid()).child(getIntent().getExtras().get("linkid").toString()).removeValue();
                                linkThumbUp.setImageResource(R.drawable.ic_heart_multiple_outline);
                            }
                        });
                    }else {
                        // Not-liked state: the filled icon is shown before any write finishes. The
                        // record is written first under the link and then, once that write
                        // completes, under user_liked/uid/linkid. onComplete runs on success and
                        // on failure, so the second write and the toast follow either way.
                        linkThumbUp.setImageResource(R.drawable.ic_heart_multiple_outline);
                        linkThumbUp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                linkThumbUp.setImageResource(R.drawable.ic_heart_multiple);
                                HashMap<String,Object> likeRecord = new HashMap<>();
                                // Display name and email fall back to "" when the account has
                                // none.
                                likeRecord.put("user_name",Objects.toString(fireusr.getDisplayName(), ""));
                                likeRecord.put("user_id",fireusr.getUid());
                                // Uses the stamp formatted in onCreate, not the tap time.
                                likeRecord.put("_time",time+"-"+date);
                                likeRecord.put("user_email",Objects.toString(fireusr.getEmail(), ""));
                                likeRecord.put("istdir",istdir);
                                likeRecord.put("nddir",nddir);
                                likeRecord.put("project_name",project_name);
                                likeRecord.put("add_page_link",add_page_link);
                                likeRecord.put("visibility",visibility);
                                likeRecord.put("launcher_icon",launcher_icon);
                                likeRecord.put("project_Id",getIntent().getExtras().get("linkid").toString());

                                FirebaseDatabase.getInstance().getReference().child(istdir).child(nddir).child(getIntent().getExtras().get("linkid").toString()).child("user_liked").child(fireusr.getUid()).updateChildren(likeRecord).addOnCompleteListener(new OnCompleteListener() {
                                    @Override
                                    public void onComplete(@NonNull Task task) {
                                        FirebaseDatabase.getInstance().getReference().child("user_liked").child(fireusr.getUid()).child(getIntent().getExtras().get("linkid").toString()).updateChildren(likeRecord);

                                        Toast.makeText(getApplicationContext(),"Thanks for feedback",Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        });
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }else {
            // The icon is left unchanged for a signed-out user; the tap only triggers the account
            // check.
            linkThumbUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RetrieveUnit.checkUserExistence(RequestDetialsActivity.this);

                }
            });
        }
    }

    /**
     * Shortcut mode reads the signed-in user's shortcut at user_shortcut_cri/uid/linkid.
     * getCurrentUser() must be non-null here because getUid() is called on it directly. Likes,
     * comments, edits, share and the other sections are hidden, because this mode only shows the
     * record.
     */
    private void setupInfoShortCut() {
        CircleImageView img_link = findViewById(R.id.img_link);
        ClickableTextView userid = findViewById(R.id.userid);
        String user_id = FirebaseAuth.getInstance().getCurrentUser().getUid();

        findViewById(R.id.fab_add).setVisibility(View.GONE);

        findViewById(R.id.comcard1).setVisibility(View.GONE);
        findViewById(R.id.cmllnrar2).setVisibility(View.GONE);
        findViewById(R.id.edited_by).setVisibility(View.GONE);
        findViewById(R.id.sharelink).setVisibility(View.GONE);
        findViewById(R.id.linear_lds).setVisibility(View.GONE);


        // A missing node does nothing, leaving the details blank.
        listen(FirebaseDatabase.getInstance().getReference().child("user_shortcut_cri/"+user_id).child(getIntent().getExtras().get("linkid").toString()), new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    try {
                        ListsModel model = dataSnapshot.getValue(ListsModel.class);
                        getSupportActionBar().setTitle(model.project_name);
                        // rbutton and lClickButton must both exist. A missing one throws inside
                        // the try, and the toast then shows the exception instead of the details,
                        // after the title has already been set.
                        userid.setText("Link ID : "+model.project_Id+"\n\n"+"Adder Name : "+model.owner_name+"\n\n"+"Link Name : "+model.project_name+"\n\n"+"Link : "+model.add_page_link+"\n\n"+"Date & Time : "+model.upload_time+"\n\n"+"Visibility : "+model.visibility+"\n\n"+"Refresh Button : "+dataSnapshot.child("rbutton").getValue().toString()+"\n\n"+"Long Press Refresh Button : "+dataSnapshot.child("lClickButton").getValue().toString());

                        // Unlike link mode, add_page_link goes to getImgUrl unchanged, so it must
                        // carry its own scheme. Without one, getImgUrl returns "" and the lookup
                        // uses the bare service prefix. A null launcher_icon throws here and ends
                        // in the toast.
                        if (model.launcher_icon.equals("")){
                            Glide.with(getApplicationContext()).load("http://logo.clearbit.com/" + getImgUrl(model.add_page_link)).fitCenter().into(img_link);
                            img_link.setOnClickListener(view -> {
                                RetrieveUnit.ImageViewDialog(context, "http://logo.clearbit.com/" + getImgUrl(model.add_page_link));
                            });
                        }else {
                            Glide.with(getApplicationContext()).load(model.launcher_icon).fitCenter().into(img_link);
                            img_link.setOnClickListener(view -> {
                                RetrieveUnit.ImageViewDialog(context, model.launcher_icon);
                            });
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(),e.toString(),Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    private String getImgUrl(String url){
        String imgUrl;
        try{
            URL u = new URL(url);
            imgUrl = u.getProtocol() +"://"+u.getHost();
        } catch (MalformedURLException e) {
            imgUrl = "";
        }
        return imgUrl;
    }

}
