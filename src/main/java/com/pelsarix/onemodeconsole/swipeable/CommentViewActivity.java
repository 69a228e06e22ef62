/*
 * A bottom sheet that lists the comments under <istdir>/<nddir>/<id>/user_comments and lets a
 * signed-in user add one. The caller must supply the arguments "istdir", "nddir", "id", "user_id"
 * and "main_link", because getArguments is used without a null check. A send tap checks that the
 * text is not blank, that a user is signed in and that Detector reports a connection, and only
 * then calls setup. setup writes the comment. If the commenter is not the owner given by
 * "user_id", it then writes a notification record. The field's unsent text is saved to
 * SharedPreferences on destroy and restored on the next create.
 */
package com.pelsarix.onemodeconsole.swipeable;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsarix.onemodeconsole.Adapters.CommentsAdapter;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.Detector;
import com.pelsarix.onemodeconsole.unit.RetrieveUnit;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

public class CommentViewActivity extends BottomSheetDialogFragment {

    View view;
    EditText Edittext;
    ImageView imageviewSend;
    String commentText;
    String IstDir,NdDir;
    String ID;
    String MainUserID;

    private FirebaseUser fireuser;
    private DatabaseReference mCommentsReference;
    private String time,date;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    Detector mConnectionDetector;
    /**
     * Refreshed from mConnectionDetector on each send tap that passes the text and login checks.
     */
    public Boolean isConnected = false;
    RecyclerView recview;
    CommentsAdapter mAdapter;
    private String MainLink;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.activity_comment_view,container,false);
        mConnectionDetector = new Detector(getContext());
        // The "name" key in this file holds the comment field's text, which onDestroy saves.
        sp=getContext().getSharedPreferences("sp_", Context.MODE_PRIVATE);
        editor=sp.edit();




        fireuser = FirebaseAuth.getInstance().getCurrentUser();

        // Each key must be present; a null from any of the first three would fail the child(...)
        // calls below.
        IstDir = getArguments().getString("istdir");
        NdDir = getArguments().getString("nddir");

        view.findViewById(R.id.txtComent).setVisibility(View.VISIBLE);

        ID = getArguments().getString("id");
        MainUserID = getArguments().getString("user_id");
        MainLink = getArguments().getString("main_link");

        Edittext = view.findViewById(R.id.comment_edittext);
        imageviewSend = view.findViewById(R.id.addcomment);

        if (sp.contains("name")){

            // The "null" default is never used, because contains has just confirmed that the key
            // exists.
            Edittext.setText(sp.getString("name","null"));

        }





        // setup builds this same path again as commentsRef.
        mCommentsReference = FirebaseDatabase.getInstance().getReference().child(IstDir).child(NdDir).child(ID).child("user_comments");

        recview = (RecyclerView)view.findViewById(R.id.recycler_comments_fragment);
        // onDestroyView calls cleanupListener on this adapter.
        mAdapter = new CommentsAdapter(getContext(), mCommentsReference);

        recview.setLayoutManager(new LinearLayoutManager(getContext()));

        recview.setAdapter(mAdapter);




        imageviewSend.setOnClickListener(view -> {


            commentText = Edittext.getText().toString();
            // Only exactly "" or a single space is rejected; for example, "  " with two spaces is
            // sent as a comment.
            if (commentText.equals("") | commentText.equals(" ")) {

                Edittext.setError("Write Something");
            } else if (fireuser == null) {

                Edittext.setError("Login for Comment.");
                RetrieveUnit.checkUserExistence(getContext());
            } else {
                isConnected = mConnectionDetector.isConnectingToInternet();
                if (!isConnected) {
                    Toast.makeText(getContext(), "Error : Check Your Connection...", Toast.LENGTH_SHORT).show();
                } else {

                setup();
                // setup has already copied the text into both maps, so clearing the field here
                // does not change what is written.
                Edittext.setText("");
                }
            }
        });


        return  view;
    }




    /**
     * Builds the comment record and the notification record. The comment is written first, and the
     * owner's notification is written only after that write succeeds.
     */
    private void setup() {

        date = new SimpleDateFormat("dd/MM/yyyy").format(
                Calendar.getInstance().getTime());
        // The "hh" pattern gives a 12-hour clock, and "a" adds the AM/PM marker.
        time = new SimpleDateFormat("hh:mm a").format(
                Calendar.getInstance().getTime());


        // push().getKey() only generates a unique key on the client, so nothing is written under
        // "User links".
        String commentKey = FirebaseDatabase.getInstance().getReference().child("User links").
                push().getKey();
        HashMap value = new HashMap();
        value.put("comment_id",commentKey);
        // Objects.toString stores "" when the display name, email or photo URL is null.
        value.put("user_name",Objects.toString(fireuser.getDisplayName(), ""));
        value.put("user_id",fireuser.getUid());
        value.put("_time",time+"-"+date);
        value.put("user_email",Objects.toString(fireuser.getEmail(), ""));
        value.put("comment",Edittext.getText().toString());
        value.put("user_image",Objects.toString(fireuser.getPhotoUrl(), ""));
        value.put("link_id",ID);
        value.put("istdir",IstDir);
        value.put("nddir",NdDir);


        // Used only to generate reportKey.
        DatabaseReference commentsRef =  FirebaseDatabase.getInstance().getReference()
                .child(IstDir)
                .child(NdDir)
                .child(ID)
                .child("user_comments");

        String udate = new SimpleDateFormat("dd/MM/yyyy").format(
                Calendar.getInstance().getTime());
        String utime = new SimpleDateFormat("hh:mm a").format(
                Calendar.getInstance().getTime());

        String reportKey = commentsRef.push().getKey();
        HashMap resultmap = new HashMap();
        // Date comes before time here, the reverse of "_time" in the comment map.
        resultmap.put("action_time",udate+"-"+utime);

        resultmap.put("action_link",MainLink);
        resultmap.put("action_link_name",Objects.toString(fireuser.getDisplayName(), ""));
        resultmap.put("action_link_id",ID);
        resultmap.put("report_id",reportKey);
        resultmap.put("report_type","comment");
        resultmap.put("action_resion",Edittext.getText().toString());





        // An owner commenting on their own item gets no notification record.
        if (!fireuser.getUid().equals(MainUserID)) {
            FirebaseDatabase.getInstance().getReference().child(IstDir).child(NdDir).child(ID).child("user_comments").child(commentKey).
                    updateChildren(value).addOnCompleteListener(new OnCompleteListener() {
                @Override
                public void onComplete(@NonNull Task task) {


                    // The notification is written only if the comment write succeeded.
                    if (task.isSuccessful()) {
                        FirebaseDatabase.getInstance().getReference().child("user_notifocation").child(MainUserID).child(reportKey).
                                updateChildren(resultmap).addOnCompleteListener(new OnCompleteListener() {
                            @Override
                            public void onComplete(@NonNull Task task) {


                                // Runs whether or not the notification write succeeded;
                                // updateChildren replaces the same keys, so recent_comment always
                                // holds the latest comment's fields.
                                FirebaseDatabase.getInstance().getReference().child(IstDir).child(NdDir).child(ID).child("recent_comment").updateChildren(value);

                                Edittext.setText("");
                            }
                        });
                    }
                }
            });
        }else {

            FirebaseDatabase.getInstance().getReference().child(IstDir).child(NdDir).child(ID).child("user_comments").child(commentKey).
                    updateChildren(value).addOnCompleteListener(new OnCompleteListener() {
                @Override
                public void onComplete(@NonNull Task task) {


                    if (task.isSuccessful()) {

                        FirebaseDatabase.getInstance().getReference().child(IstDir).child(NdDir).child(ID).child("recent_comment").updateChildren(value);

                        Edittext.setText("");

                    }
                }
            });
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView builds a new adapter with its own listeners.
        mAdapter.cleanupListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // commit writes the draft to disk before returning, and onCreateView restores it on the
        // next open.
        editor.putString("name",Edittext.getText().toString());
        editor.commit();

    }
}
