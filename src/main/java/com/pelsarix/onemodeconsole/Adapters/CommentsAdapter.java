/*
 * Shows the comments under a database reference in a RecyclerView and lets the post's owner or the
 * comment's author delete or edit a comment. The constructor's child listener keeps two parallel
 * lists, keys and Comment values, in step with the database and tells the adapter about each
 * insert, change or removal. onBindViewHolder fills a row with a body that expands and collapses
 * through clickable words, loads the avatar, routes long presses to showCommentActions and watches
 * the comment's "edited" history to show or hide holder.linear. Edits go through setup, which
 * updates the comment and then appends a history entry. Every listener registered here stays
 * attached until cleanupListener runs.
 */
package com.pelsarix.onemodeconsole.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsarix.onemodeconsole.Models.ClickableWord;
import com.pelsarix.onemodeconsole.Models.Comment;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.pelsarix.onemodeconsole.Ui.Detector;
import com.pelsarix.onemodeconsole.unit.RetrieveUnit;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class CommentsAdapter extends RecyclerView.Adapter<CommentViewHolder> {

    /**
     * Used to inflate rows and to show the toast when the child listener is cancelled.
     */
    private Context mContext;
    /**
     * Kept with mChildEventListener so cleanupListener detaches the listener from the same
     * reference it was added to.
     */
    private DatabaseReference mDatabaseReference;
    private ChildEventListener mChildEventListener;

    /**
     * Database keys in the same order as mComments: index i in both lists is the same comment,
     * which is how change and removal events find their row.
     */
    private List<String> mCommentIds = new ArrayList<>();
    private List<Comment> mComments = new ArrayList<>();
    /**
     * The rows bound so far, whose "edited" listeners cleanupListener removes.
     */
    private Set<CommentViewHolder> mBoundHolders = new HashSet<>();
    Activity activity;
    /**
     * Replaced with a new list on every bind; each span keeps its own reference, so a later bind
     * doesn't alter rows already bound.
     */
    List<ClickableWord> clickableWords;
    boolean flagview = false;
    /**
     * Refreshed from the Detector each time an option is picked in the action dialog.
     */
    public Boolean isConnected = false;
    private static final int ONE_VALUE = 1;
    /**
     * List.indexOf returns -1 for a key that isn't listed, so comparing against this skips events
     * for unknown keys.
     */
    private static final int WRONG_COMMENT_INDEX = -1;
    /**
     * Overwritten on each bind, so these fields only hold the words of the most recently bound
     * row.
     */
    private ClickableWord readMoreWord;
    private ClickableWord lessViewWord;
    /**
     * Holds the most recently opened edit dialog; the save button dismisses whatever this field
     * holds when it is clicked.
     */
    private AlertDialog editalertdialog;
    /**
     * Recreated on every call to showCommentActions.
     */
    Detector mConnectionDetector;
    /**
     * Re-read at every bind; long-press handlers and setup read this field.
     */
    FirebaseUser fireuser;

    public CommentsAdapter(final Context context, DatabaseReference ref) {
        mContext = context;
        mDatabaseReference = ref;

        // Create child event listener
        ChildEventListener childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
                // The key is not part of the mapped Comment, so it is stored separately in
                // mCommentIds.
                Comment comment = dataSnapshot.getValue(Comment.class);

                // Update RecyclerView
                mCommentIds.add(dataSnapshot.getKey());
                mComments.add(comment);
                // With three comments already listed, the new one sits at index 3, which is the
                // new size 4 minus ONE_VALUE.
                notifyItemInserted(mComments.size() - ONE_VALUE);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {
                Comment newComment = dataSnapshot.getValue(Comment.class);
                String commentKey = dataSnapshot.getKey();

                // Linear scan by key; a change for a key that was never added is dropped.
                int commentIndex = mCommentIds.indexOf(commentKey);
                if (commentIndex > WRONG_COMMENT_INDEX) {
                    // Replace with the new data
                    mComments.set(commentIndex, newComment);

                    // Update the RecyclerView
                    notifyItemChanged(commentIndex);
                }
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                String commentKey = dataSnapshot.getKey();

                int commentIndex = mCommentIds.indexOf(commentKey);
                if (commentIndex > WRONG_COMMENT_INDEX) {
                    // Remove data from the list
                    mCommentIds.remove(commentIndex);
                    mComments.remove(commentIndex);

                    // Update the RecyclerView
                    notifyItemRemoved(commentIndex);
                }
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey) {
                Comment movedComment = dataSnapshot.getValue(Comment.class);
                String commentKey = dataSnapshot.getKey();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                // The lists keep whatever they held; only the exception text is shown.
                Toast.makeText(mContext, databaseError.toException().toString(), Toast.LENGTH_SHORT).show();
            }
        };
        ref.addChildEventListener(childEventListener);

        // Store reference to listener so it can be removed later
        mChildEventListener = childEventListener;

    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_comments_adapter, parent, false);
        return new CommentViewHolder(view);
    }

    /**
     * Builds the span behind "...Read More" or "...Less View": a tap replaces the body with msg
     * and re-applies the same word list, so the opposite phrase in msg becomes the tappable one.
     */
    private ClickableSpan clickableSpan(final String msg, final ClickableTextView bodyView) {
        // Copies the field into a local so the span keeps this bind's list after the next bind
        // replaces clickableWords.
        final List<ClickableWord> words = clickableWords;
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                bodyView.setTextWithClickableWords(msg, words);
                flagview = true;

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default link underline.
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * Reads the post node once, then offers Delete, Edit or Cancel to the post owner or the
     * comment author; other signed-in users and signed-out users are sent to Adder.
     */
    private void showCommentActions(FirebaseUser fireuser, final Comment comment, final CommentViewHolder holder) {

        // Used inside the dialog click, so connectivity is tested when an option is picked, not
        // when the dialog opens.
        mConnectionDetector = new Detector(holder.itemView.getContext());

        // Post owner or comment author may delete or edit; others are sent to the Adder screen
        FirebaseDatabase.getInstance().getReference().child(comment.istdir).child(comment.nddir).child(comment.link_id)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // If the post node is gone, the long press does nothing.
                        if (snapshot.exists()) {
                            // The owner's id is read as text and compared with the signed-in
                            // user's uid below; requests keep it in user_user_id.
                            String postOwnerId = snapshot.child(comment.istdir.equals("user_requests") ? "user_user_id" : "owner_user_id").getValue().toString();
                            if (fireuser != null) {
                                // The post owner gets the dialog even for comments written by
                                // other users.
                                if (fireuser.getUid().equals(postOwnerId)) {
                                    try {
                                        // Order matters: index 0 is Delete and index 1 is Edit;
                                        // Cancel at index 2 has no branch, so choosing it only
                                        // closes the list.
                                        CharSequence[] options = new CharSequence[]{
                                                "\nDelete",
                                                "\nEdit",
                                                "\nCancel"
                                        };
                                        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(holder.itemView.getContext());
                                        builder.setTitle("Chose Your Action?");
                                        builder.setItems(options, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                isConnected = mConnectionDetector.isConnectingToInternet();
                                                if (!isConnected) {

                                                    Toast.makeText(holder.itemView.getContext(), "Error : Check Your Connection...",
                                                            Toast.LENGTH_SHORT).show();

                                                } else {

                                                    if (i == 0) {
                                                        // Removes only this comment's node under
                                                        // user_comments; the toast appears only when the
                                                        // removal succeeds.
                                                        FirebaseDatabase.getInstance().getReference()
                                                                .child(comment.istdir).child(comment.nddir).child(comment.link_id).child("user_comments").child(comment.comment_id).removeValue()
                                                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                                    @Override
                                                                    public void onComplete(@NonNull Task<Void> task) {
                                                                        if (task.isSuccessful()) {
                                                                            Toast.makeText(holder.itemView.getContext(), comment.comment + " : Deleted Sucessfuly", Toast.LENGTH_LONG).show();
                                                                        }
                                                                    }
                                                                });
                                                    } else if (i == 1) {

                                                        final MaterialAlertDialogBuilder editBuilder = new MaterialAlertDialogBuilder(holder.itemView.getContext());
                                                        // The view is inflated with a null parent because
                                                        // the dialog supplies its own container.
                                                        final View view = View.inflate(holder.itemView.getContext(), R.layout.dialog_edit_cmnt, null);
                                                        final EditText editcmnt = view.findViewById(R.id.comment_edittext);
                                                        editcmnt.setText(comment.comment);
                                                        // Captured right after prefilling, so it equals the
                                                        // current comment text and lets an unchanged save
                                                        // skip the write.
                                                        String oldtxt = editcmnt.getText().toString();

                                                        ImageView addcomment_button = view.findViewById(R.id.addcomment);
                                                        addcomment_button.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {

                                                                String newtxt = editcmnt.getText().toString();

                                                                // Only the empty string and exactly " " are rejected
                                                                // here.
                                                                if (newtxt.equals("") | newtxt.equals(" ")) {
                                                                    editcmnt.setError("Write Something");
                                                                } else {
                                                                    // This is the method's parameter, fixed when the
                                                                    // long press happened, not the field.
                                                                    if (fireuser == null) {

                                                                        editcmnt.setError("Login for Comment.");

                                                                    } else {

                                                                        // Unchanged text closes the dialog without writing.
                                                                        if (oldtxt.equals(newtxt)) {
                                                                            editalertdialog.dismiss();
                                                                        } else {
                                                                            // The dialog is dismissed right away; setup's write
                                                                            // completes later in the background.
                                                                            setup(comment.comment_id, comment.istdir, comment.nddir, editcmnt, comment.link_id, comment.comment);
                                                                            editalertdialog.dismiss();
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        });

                                                        editBuilder.setView(view);
                                                        // Stored in the field because the button's click
                                                        // handler was created before the dialog existed and
                                                        // dismisses it through this field.
                                                        editalertdialog = editBuilder.create();

                                                        editalertdialog.show();
                                                    }

                                                }
                                            }
                                        });
                                        // Any exception while building or showing the dialog is
                                        // caught and dropped.
                                        builder.create().show();
                                    } catch (Exception e) {

                                    }
                                } else if (fireuser.getUid().equals(comment.user_id)) {

                                    // Same Delete, Edit and Cancel flow as the owner's branch
                                    // above, with the same connectivity check and empty and
                                    // unchanged text handling.
                                    try {

                                        CharSequence[] options = new CharSequence[]{
                                                "\nDelete",
                                                "\nEdit",
                                                "\nCancel"
                                        };
                                        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(holder.itemView.getContext());
                                        builder.setTitle("Chose Your Action?");
                                        builder.setItems(options, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                isConnected = mConnectionDetector.isConnectingToInternet();
                                                if (!isConnected) {

                                                    Toast.makeText(holder.itemView.getContext(), "Error : Check Your Connection...",
                                                            Toast.LENGTH_SHORT).show();

                                                } else {

                                                    if (i == 0) {
                                                        FirebaseDatabase.getInstance().getReference()
                                                                .child(comment.istdir).child(comment.nddir).child(comment.link_id).child("user_comments").child(comment.comment_id).removeValue()
                                                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                                    @Override
                                                                    public void onComplete(@NonNull Task<Void> task) {
                                                                        if (task.isSuccessful()) {
                                                                            Toast.makeText(holder.itemView.getContext(),
                                                                                    comment.comment + " : Deleted Sucessfuly",
                                                                                    Toast.LENGTH_LONG).show();
                                                                        }
                                                                    }
                                                                });
                                                    } else if (i == 1) {

                                                        final MaterialAlertDialogBuilder editBuilder = new MaterialAlertDialogBuilder(holder.itemView.getContext());
                                                        final View view = View.inflate(holder.itemView.getContext(), R.layout.dialog_edit_cmnt, null);
                                                        final EditText editcmnt = view.findViewById(R.id.comment_edittext);
                                                        editcmnt.setText(comment.comment);
                                                        String oldtxt = editcmnt.getText().toString();

                                                        ImageView addcomment_button = view.findViewById(R.id.addcomment);
                                                        addcomment_button.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                String newtxt = editcmnt.getText().toString();

                                                                if (newtxt.equals("") | newtxt.equals(" ")) {
                                                                    editcmnt.setError("Write Something");
                                                                } else {
                                                                    if (fireuser == null) {

                                                                        editcmnt.setError("Login for Comment.");

                                                                    } else {

                                                                        if (oldtxt.equals(newtxt)) {
                                                                            editalertdialog.dismiss();
                                                                        } else {
                                                                            setup(comment.comment_id, comment.istdir, comment.nddir, editcmnt, comment.link_id, comment.comment);
                                                                            editalertdialog.dismiss();
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        });

                                                        editBuilder.setView(view);
                                                        editalertdialog = editBuilder.create();

                                                        editalertdialog.show();
                                                    }

                                                }
                                            }
                                        });
                                        builder.create().show();
                                    } catch (Exception e) {

                                    }
                                } else {

                                      // Signed-in users who neither own the post nor wrote the
                                      // comment are sent to Adder.
                                      holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), Adder.class));

                                }
                            } else {
                                // Without a signed-in user, the toast is shown and Adder is
                                // opened.
                                Toast.makeText(holder.itemView.getContext(), "Please Login", Toast.LENGTH_LONG).show();
                                holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), Adder.class));
                            }
                        }

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
    }

    /**
     * Merges the edited text into the comment node, then writes the same values as a new entry
     * under the comment's "edited" history.
     */
    private void setup(final String comment_id, String IstDir, String NdDir, final EditText edittext,
                       String LinkId, final String oldcomment) {
        // push().getKey() generates a unique, time-ordered key on the device without writing
        // anything; it is fixed here so the history write below uses it.
        String edit_id = FirebaseDatabase.getInstance().getReference().child(IstDir).child(NdDir).child(LinkId)
                .child("user_comments").child(comment_id).child("edited").push().getKey();
        // current date and time
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String date = df.format(Calendar.getInstance().getTime());

        // 12-hour clock with an AM/PM marker; edited_time is then stored as time, a hyphen and the
        // date, following the pattern "hh:mm a-dd/MM/yyyy".
        df = new SimpleDateFormat("hh:mm a");
        String time = df.format(Calendar.getInstance().getTime());

        HashMap<String, Object> cmnt = new HashMap<>();
        cmnt.put("edited_time", time + "-" + date);
        // The text is read now, before the completion handler clears the EditText.
        cmnt.put("comment", edittext.getText().toString());
        // Stores "" instead of null when the user has no photo URL; reads the fireuser field set
        // by the latest bind.
        cmnt.put("user_image", Objects.toString(fireuser.getPhotoUrl(), ""));
        cmnt.put("istdir", IstDir);
        cmnt.put("nddir", NdDir);
        // Keeps the pre-edit text, so the history entry holds both the old and the new version.
        cmnt.put("old_comment", oldcomment);
        // updateChildren changes only the keys in the map; the comment's other fields keep their
        // values.
        FirebaseDatabase.getInstance().getReference().child(IstDir).child(NdDir).child(LinkId)
                .child("user_comments").child(comment_id).updateChildren(cmnt).addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(@NonNull Task task) {

                edittext.setText("");
                // The same map becomes the history entry; this write is what the row's "edited"
                // listener sees, making holder.linear visible.
                FirebaseDatabase.getInstance().getReference().child(IstDir).child(NdDir).child(LinkId)
                        .child("user_comments").child(comment_id).child("edited")
                        .child(edit_id).updateChildren(cmnt);

            }
        });

    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, int position) {

        // Re-read on each bind so sign-in changes made after the adapter was built are picked up.
        fireuser = FirebaseAuth.getInstance().getCurrentUser();
        clickableWords = new ArrayList<>();
        final Comment comment = mComments.get(position);
        holder.authorView.setText(comment.user_name);

        // Tapping "...Read More" shows the full comment followed by " ...Less View".
        readMoreWord = new ClickableWord("...Read More", clickableSpan(comment.comment + " ...Less View", holder.bodyView));
        clickableWords.add(readMoreWord);

        // A 40-character comment shows its first 25 characters plus "  ...Read More"; tapping that
        // shows all 40 plus " ...Less View", and tapping that returns to the 25-character form.
        if (comment.comment.length() > 25) {
            holder.bodyView.setTextWithClickableWords(comment.comment.substring(0, 25) + "  ...Read More", clickableWords);
            // Added to the same list the read-more span captured, so after expanding, "...Less
            // View" is clickable too.
            lessViewWord = new ClickableWord("...Less View", clickableSpan(comment.comment.substring(0, 25) + "  ...Read More", holder.bodyView));

            clickableWords.add(lessViewWord);

        } else {
            // Comments of 25 characters or fewer are shown whole; the list holds only
            // readMoreWord, so nothing is clickable unless that phrase appears in the text.
            holder.bodyView.setTextWithClickableWords(comment.comment, clickableWords);

        }

        holder.authorView.setText(comment.user_name);
        // Glide is given the application context, so the load follows the application's lifecycle
        // rather than an activity's.
        Glide.with(holder.itemView.getContext().getApplicationContext()).load(comment.user_image).into(holder.commenterImage);

        // Tapping the avatar opens the comment's image in a dialog.
        holder.commenterImage.setOnClickListener(view -> RetrieveUnit.ImageViewDialog(holder.itemView.getContext(), comment.user_image));

        // The author, body and whole row share the same long-press action; returning false leaves
        // the event marked as not consumed.
        holder.authorView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // Reads the fireuser field at press time, which holds the user fetched by the most
                // recent bind of any row.
                showCommentActions(fireuser, comment, holder);

                return false;
            }
        });

        holder.bodyView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                showCommentActions(fireuser, comment, holder);

                return false;
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                showCommentActions(fireuser, comment, holder);

                return false;
            }
        });

        // The "edited" child decides whether holder.linear is shown. At least one history entry
        // makes it visible; no entries hide it. The listener keeps firing as entries are added or
        // removed, until the row is bound again or cleanupListener runs.
        if (holder.editedListener != null) {
            // A recycled holder still carries the listener for its previous comment; detaching it
            // stops that comment's history from toggling this row.
            holder.editedReference.removeEventListener(holder.editedListener);
        }
        // The set ignores duplicates, so a holder bound many times is listed once and
        // cleanupListener removes its latest listener.
        mBoundHolders.add(holder);
        holder.editedReference = FirebaseDatabase.getInstance().getReference().child(comment.istdir).child(comment.nddir).child(comment.link_id)
                .child("user_comments").child(comment.comment_id).child("edited");
        // addValueEventListener returns the listener it was given, which is stored for later
        // removal.
        holder.editedListener = holder.editedReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                if (snapshot.exists()) {

                    // Sets VISIBLE once per entry; one entry or many give the same result.
                    for (DataSnapshot data : snapshot.getChildren()) {

                        try {

                            holder.linear.setVisibility(View.VISIBLE);

                        } catch (Exception e) {
                            Toast.makeText(holder.itemView.getContext(), "Error : " + e.toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {

                    // No history entries: the edited marker is hidden.
                    holder.linear.setVisibility(View.GONE);

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows mComments, which changes only inside the child listener's callbacks.
        return mComments.size();
    }

    /**
     * Detaches the child listener registered in the constructor and the rows' "edited" listeners.
     * After this, database changes no longer reach the two lists or the rows.
     */
    public void cleanupListener() {
        // Null only if the constructor never finished registering.
        if (mChildEventListener != null) {
            mDatabaseReference.removeEventListener(mChildEventListener);
        }
        // Every holder in the set has both fields set, because it is added and assigned in the
        // same bind; the set is never cleared, so later calls remove the same listeners again.
        for (CommentViewHolder holder : mBoundHolders) {
            holder.editedReference.removeEventListener(holder.editedListener);
        }
    }

}
