/*
 * Lists the entries stored under user_requests in Firebase Realtime Database, lets their authors
 * delete them and lets other signed-in users report them. onCreateView wires the views and calls
 * runhandler, which after a fixed delay attaches a value listener that rebuilds mTopList and sets
 * a new ListsAdapters on every change. For a signed-in user, each entry is first checked against
 * its report_action children so that entries that user reported stay hidden. Each bound row keeps
 * its own report_action listener in reportListeners. Once an entry reaches 100 reports its author
 * is sent a notification and the entry is removed, and removedRequests limits this to once per
 * entry. onDestroyView detaches the list listener and every row listener.
 */
package com.pelsarix.onemodeconsole.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.pelsarix.onemodeconsole.Models.ClickableWord;
import com.pelsarix.onemodeconsole.Models.ReportModel;
import com.pelsarix.onemodeconsole.Models.ReqModel;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.pelsarix.onemodeconsole.Ui.Detector;
import com.pelsarix.onemodeconsole.activities.RequestAddActivity;
import com.pelsarix.onemodeconsole.activities.RequestDetialsActivity;
import com.pelsarix.onemodeconsole.search_fragments.Search_Requests_Fragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Objects;

/**
 * The inner adapter reads mTopList, fireuser, root, recyclerview and the listener maps directly,
 * so onCreateView must set these up before any row is bound.
 */
public class FragmentRequests extends Fragment {

    View root;
    private RecyclerView recyclerview;
    public ListsAdapters sAdapter;
    private SwipeRefreshLayout reload;
    /**
     * Backing list for every ListsAdapters instance; each list snapshot clears and refills it. The
     * adapter stores this same list object rather than a copy.
     */
    private List<ReqModel> mTopList;
    private ProgressBar progressbasr;
    ClickableTextView tipstext;
    FloatingActionButton Fabadd;
    Detector mConnectionDetector;
    /**
     * Refreshed from Detector just before each dialog action runs; false until the first check.
     */
    public Boolean isConnected = false;
    /**
     * Read once per onCreateView; null means no signed-in user. In that case report filtering is
     * skipped, refresh and search are blocked, and long presses open nothing.
     */
    FirebaseUser fireuser;
    List<ClickableWord> clickableWords;
    /**
     * The one list listener currently on user_requests, kept so that setupDB and onDestroyView can
     * detach it.
     */
    private ValueEventListener requestsListener;
    /**
     * Request ids that have already been sent the too-many-reports notification. Set.add returns
     * false for a repeated id, so a later report snapshot for the same entry cannot notify or
     * delete a second time. The set lives with the fragment instance and is not cleared in
     * onDestroyView.
     */
    private final Set<String> removedRequests = new HashSet<>();
    /**
     * One report_action listener per request id, keyed so that rebinding the same entry swaps its
     * listener instead of stacking a second one.
     */
    private final Map<String, ValueEventListener> reportListeners = new HashMap<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment, container, false);
        // Kept for the connection checks in the long-press dialogs.
        mConnectionDetector = new Detector(getContext());
        Fabadd = root.findViewById(R.id.fab_add);
        fireuser = FirebaseAuth.getInstance().getCurrentUser();
        // The RecyclerView and its layout manager are set here, and again before each load by
        // show_new_projects_list.
        setUpRecyclerView();
        reload = root.findViewById(R.id.swipeContainer);
        progressbasr = root.findViewById(R.id.fmnt_progress);
        tipstext = root.findViewById(R.id.tips_text);
        clickableWords = new ArrayList<>();
        // The phrase "Click here" inside the tip text becomes a link that opens RequestAddActivity
        // through clickableSpan.
        ClickableWord cl = new ClickableWord("Click here", clickableSpan(new Intent(getContext(), RequestAddActivity.class)));
        clickableWords.add(cl);
        tipstext.setTextWithClickableWords("Tips:- Use + button for adding your Requests or Click here", clickableWords);
        mTopList = new ArrayList<>();
        Fabadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), RequestAddActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
        // The first load waits the same delay as a swipe refresh, so the progress bar shows for
        // that whole time before any data is requested.
        runhandler();
        Fabadd.setImageResource(R.drawable.ic_plus);
        root.findViewById(R.id.action_text).setVisibility(View.GONE);
        // A swipe reload only fetches again when a user is signed in. Without one, the spinner and
        // progress bar stop at once and a toast points to the add button.
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (fireuser==null){
                    progressbasr.setVisibility(View.GONE);
                    reload.setRefreshing(false);
                    Toast.makeText(getContext(), "Loing Frist for get Any Action Click on + Fab", Toast.LENGTH_LONG).show();
                }else {
                    progressbasr.setVisibility(View.VISIBLE);
                    runhandler();
                }


            }

        });
        reload.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Without this call the fragment gets no onCreateOptionsMenu or onOptionsItemSelected
        // callbacks, so the search item would not appear.
        setHasOptionsMenu(true);
        return root;
    }

    /**
     * Builds the link span for the tip text. A tap starts the given intent, and updateDrawState
     * keeps the default link drawing while forcing an underline.
     */
    private ClickableSpan clickableSpan(Intent intents) {
        return new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(intents
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
    }

    /**
     * A no-argument Handler posts to the calling thread's looper, here the main thread, and the
     * Runnable runs after 3000 ms. The spinner and progress bar are hidden at that moment, not
     * when data arrives. Each call queues its own delayed load.
     */
    private void runhandler() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressbasr.setVisibility(View.GONE);
                reload.setRefreshing(false);
                show_new_projects_list();


            }

        }, 3000);

    }

    /**
     * Resets the RecyclerView's layout manager and attaches a fresh list listener. The adapter
     * itself is only set once a snapshot arrives.
     */
    public void show_new_projects_list() {
        setUpRecyclerView();
        setupDB(FirebaseDatabase.getInstance().getReference().child("user_requests"));
    }


    /**
     * The value listener fires with the whole user_requests subtree when attached and again after
     * any change beneath it, including deletions and new reports. Each firing rebuilds mTopList
     * from scratch.
     */
    private void setupDB(DatabaseReference mReference) {
        // A refresh replaces the list listener rather than adding another one.
        if (requestsListener != null) {
            mReference.removeEventListener(requestsListener);
        }
        requestsListener = mReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A missing node means there are no entries at all, so the empty layout and the
                // question-mark tip are shown instead of the list.
                if (snapshot.exists()) {
                    showNewList(true);
                    tipstext.setVisibility(View.GONE);
                    mTopList.clear(); // for the upcoming data base we clear all the arraylist
                    // new updated data will automatically add (because this is value listener and whenever the data changes we iterate and update the arraylist)
                    for (DataSnapshot mSnapshot : snapshot.getChildren()) {

                        // Each child maps to a ReqModel, and its request_id is used as the path
                        // key for every later read and write about that entry.
                        ReqModel toplistmodel = mSnapshot.getValue(ReqModel.class);

                        // signed-in users don't see requests they reported themselves
                        if (fireuser != null) {
                            // This is a one-time read per entry, and the entry is added only after
                            // its own reply arrives. Example: with three entries where this user
                            // has a report under the second, that read finds a ReportModel whose
                            // userid equals the uid, so the entry is skipped and two rows remain.
                            FirebaseDatabase.getInstance().getReference().child("user_requests").child(toplistmodel.request_id).child("report_action").addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    if (snapshot.exists()) {
                                        boolean reportedByUser = false;
                                        for (DataSnapshot mDatasnapshot : snapshot.getChildren()) {
                                            ReportModel report = mDatasnapshot.getValue(ReportModel.class);
                                            if (report.userid.equals(fireuser.getUid())) {
                                                reportedByUser = true;
                                            }
                                        }
                                        if (!reportedByUser) {
                                            mTopList.add(toplistmodel);
                                        }
                                    } else {
                                        mTopList.add(toplistmodel);
                                    }

                                    // The adapter is rebuilt after each entry's check completes,
                                    // so the visible list grows as the replies come in.
                                    sAdapter = new ListsAdapters(getContext(), mTopList);
                                    recyclerview.setAdapter(sAdapter);
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {

                                }
                            });

                        } else {
                            // For a signed-out user every entry is added synchronously, so the
                            // adapter set after the loop already holds the full list.
                            mTopList.add(toplistmodel);
                        }

                    }

                    // For a signed-in user this adapter is set before any check has replied. It
                    // can therefore hold fewer rows than the adapters built later in the check
                    // callbacks.
                    sAdapter = new ListsAdapters(getContext(), mTopList);
                    recyclerview.setAdapter(sAdapter);


                } else {
                    showNewList(false);
                    tipstext.setVisibility(View.VISIBLE);
                    tipstext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_question, 0, 0, 0);

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });

    }

    /**
     * Shows exactly one of the two layouts: true shows the list and hides the empty state, and
     * false does the reverse.
     */
    private void showNewList(boolean show) {
        root.findViewById(R.id.empty_list_layout).setVisibility(show ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.list_layout).setVisibility(show ? View.VISIBLE : View.GONE);

    }

    private void setUpRecyclerView() {
        recyclerview = root.findViewById(R.id.main_posts_list);
        recyclerview.setLayoutManager(getLinLayoutManager());
    }

    /**
     * A vertical list with reverseLayout, which places adapter position 0 at the bottom and later
     * positions above it. stackFromEnd is set alongside it.
     */
    private LinearLayoutManager getLinLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);

        return layoutManager;
    }

    /**
     * Removes the whole user_requests/<request_id> node. The list listener then fires without that
     * child, and the rebuild drops the row.
     */
    private void deleteDB(ListsAdapters.ViewHolder holder, ReqModel model) {
        FirebaseDatabase.getInstance().getReference().child("user_requests/" + model.request_id).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
            }
        });
    }


    /**
     * Binds ReqModel entries to item_requests rows and holds each row's report watch plus the
     * long-press delete and report dialogs.
     */
    public class ListsAdapters extends RecyclerView.Adapter<ListsAdapters.ViewHolder> {
        /**
         * Upper bound on the number of rows shown; entries past it in the list are never bound.
         */
        private final int limit = 100;

        private List<ReqModel> TopList;
        private Context context;

        public ListsAdapters(Context context, List<ReqModel> TopList) {
            this.context = context;
            this.TopList = TopList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_requests, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Example: 150 entries give 100 rows, 40 entries give 40, and an empty list gives 0.
         */
        @Override
        public int getItemCount() {
            if (TopList.size() > limit) {
                return limit;
            } else {
                return TopList.size();
            }
        }

        /**
         * Returning the position gives every row its own view type. RecyclerView pools holders by
         * view type, so a holder made for one position is only reused for that same position, and
         * onCreateViewHolder runs for each new position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The same holder can be bound again for its position, which is why the report
            // listener below replaces any earlier one.
            final ReqModel mydata = TopList.get(position);

            holder.user_name_item.setText("By : " + mydata.user_name);
            holder.user_requests.setText("Message : " + mydata.requests);
            // Every row shows the same bundled drawable as its icon.
            Glide.with(context).load(R.drawable.cyber_punk).into(holder.ic_launcher);
            // a request with 100 or more reports notifies its owner once and is removed; a new bind
            // replaces the request's report listener rather than adding another one
            DatabaseReference reportsReference = FirebaseDatabase.getInstance().getReference().child("user_requests").child(mydata.request_id).child("report_action");
            if (reportListeners.containsKey(mydata.request_id)) {
                reportsReference.removeEventListener(reportListeners.get(mydata.request_id));
            }
            reportListeners.put(mydata.request_id, reportsReference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        // The long child count passes through its decimal string to an Integer, so
                        // a count outside the int range would throw rather than wrap.
                        int reportCount = Integer.valueOf(String.valueOf(snapshot.getChildrenCount()));
                        // Reports are stored one child per reporter uid, so this counts reporters.
                        // Example: at 99 reports nothing happens. At 100, removedRequests.add
                        // succeeds and the owner is notified. A later snapshot showing 101 finds
                        // the id already in the set and stops.
                        if (reportCount >= 100 && removedRequests.add(mydata.request_id)) {
                            DatabaseReference reportsRef = FirebaseDatabase.getInstance().getReference().child("user_requests").child(mydata.request_id).child("report_action");
                            // The notification time is the day/month/year date and a 12-hour time
                            // with an AM/PM marker, joined by a dash. Both come from the device
                            // clock and the default locale.
                            String Action_time_date = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                            String Action_time_time = new SimpleDateFormat("hh:mm a").format(Calendar.getInstance().getTime());
                            // push().getKey() only generates a new unique key on the client.
                            // Nothing is written under report_action here; the key just names the
                            // notification entry.
                            String reportId = reportsRef.push().getKey();
                            HashMap<String, Object> notification = new HashMap<>();
                            notification.put("action_time", Action_time_date + "-" + Action_time_time);
                            notification.put("action_link", mydata.requests);
                            notification.put("action_link_name", mydata.user_name);
                            notification.put("action_link_id", mydata.request_id);
                            notification.put("report_id", reportId);
                            notification.put("report_type", "requests");
                            notification.put("action_resion", "Too many reports by users");
                            // The notification goes under user_notifocation/<owner uid>/<key>. The
                            // entry is deleted only after that write completes, and the deletion
                            // runs whether the write succeeded or failed.
                            FirebaseDatabase.getInstance().getReference().child("user_notifocation").child(mydata.user_user_id).child(reportId).updateChildren(notification).addOnCompleteListener(new OnCompleteListener() {
                                @Override
                                public void onComplete(@NonNull Task task) {
                                    deleteDB(holder, mydata);
                                }
                            });

                        }

                    }

                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            }));

            // A tap opens RequestDetialsActivity with the request id under "id" and "cri" under
            // "locatcri".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    startActivity(new Intent(context, RequestDetialsActivity.class)
                            .putExtra("id", mydata.request_id)
                            .putExtra("locatcri", "cri")
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));

                }
            });

            // A long press gives the author a delete menu and any other signed-in user a report
            // menu. With no signed-in user nothing opens, but the press is still consumed by
            // returning true.
            holder.itemView.setOnLongClickListener(v -> {
                if (fireuser != null) {
                    if (fireuser.getUid().equals(mydata.user_user_id)) {
                        final CharSequence[] items = {"Delete ", "Cancel"};
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
                        builder.setTitle("Delete?");
                        builder.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int item) {
                                // The connection is checked after an item is picked, so when
                                // offline even Cancel shows the error toast. When online, Cancel
                                // (index 1) just closes the menu.
                                isConnected = mConnectionDetector.isConnectingToInternet();
                                if (!isConnected) {
                                    // Internet Connection is not present
                                    Toast.makeText(holder.itemView.getContext(), "Error : Check Your Connection...", Toast.LENGTH_SHORT).show();

                                } else {
                                    if (item == 0) {

                                        // Removing the node makes the list listener fire again and
                                        // rebuild mTopList without it. The toast reflects only
                                        // this write's outcome.
                                        FirebaseDatabase.getInstance().getReference().child("user_requests/" + mydata.request_id).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {
                                                if (task.isSuccessful()) {
                                                    Toast.makeText(holder.itemView.getContext(), "Deleted Sucessfully", Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(holder.itemView.getContext(), "Error...", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });

                                    }
                                }
                            }
                        });
                        builder.show();

                    } else {
                        // Non-authors see a report option, and picking it opens a second dialog
                        // with a reason field.
                        final CharSequence[] items = {"Report ", "Cancel"};
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
                        builder.setTitle("Your Action?");
                        builder.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int item) {
                                isConnected = mConnectionDetector.isConnectingToInternet();
                                if (!isConnected) {
                                    // Internet Connection is not present
                                    Toast.makeText(holder.itemView.getContext(), "Error : Check Your Connection...", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (item == 0) {
                                        // The reason dialog is built from activity_cri_edittext.
                                        // Its positive button dismisses the dialog in every case,
                                        // so an empty reason only shows a snackbar, and the user
                                        // must long-press again to retry.
                                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
                                        ViewGroup viewGroup = root.findViewById(android.R.id.content);
                                        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.activity_cri_edittext, viewGroup, false);
                                        EditText editText = dialogView.findViewById(R.id.fill_edittext);
                                        editText.setHint("");
                                        builder.setPositiveButton("Report", (dialog, which) -> {
                                            if (TextUtils.isEmpty(editText.getText().toString())) {
                                                Snackbar.make(root, "Write the Reason", BaseTransientBottomBar.LENGTH_LONG).show();
                                            } else {
                                                if (fireuser != null) {

                                                    if (fireuser.getUid().equals(mydata.user_user_id)) {


                                                        FirebaseDatabase.getInstance().getReference().child("user_requests/" + mydata.request_id).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {

                                                            @Override

                                                            public void onComplete(@NonNull Task<Void> task) {

                                                                if (task.isSuccessful()) {

                                                                    Toast.makeText(context, mydata.requests + " Deleted Sucessfully", Toast.LENGTH_LONG).show();

                                                                } else {

                                                                    Toast.makeText(holder.itemView.getContext(), "Error...", Toast.LENGTH_SHORT).show();

                                                                }

                                                            }

                                                        });


                                                    } else {
                                                        // The report record is written to three places: the
                                                        // owner's notifications under the pushed key,
                                                        // report_action keyed by the reporter's uid, and
                                                        // users_reported_links keyed by reporter and then
                                                        // request id. Because report_action is keyed by uid,
                                                        // a second report from the same user overwrites the
                                                        // first instead of raising the count.
                                                        DatabaseReference reportsRef = FirebaseDatabase.getInstance().getReference().child("user_requests").child(mydata.request_id).child("report_action");
                                                        String Action_time_date = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                                        String Action_time_time = new SimpleDateFormat("hh:mm a").format(Calendar.getInstance().getTime());
                                                        String reportId = reportsRef.push().getKey();
                                                        HashMap<String, Object> notification = new HashMap<>();
                                                        notification.put("action_time", Action_time_date + "-" + Action_time_time);
                                                        // Reporter identity fields. A missing display name
                                                        // is stored as an empty string through
                                                        // Objects.toString.
                                                        notification.put("userid", FirebaseAuth.getInstance().getCurrentUser().getUid());
                                                        notification.put("username", Objects.toString(FirebaseAuth.getInstance().getCurrentUser().getDisplayName(), ""));
                                                        notification.put("action_link", mydata.requests);
                                                        notification.put("action_link_name", mydata.user_name);
                                                        notification.put("action_link_id", mydata.request_id);
                                                        notification.put("report_id", reportId);
                                                        notification.put("report_type", "requests");
                                                        notification.put("action_id", FirebaseAuth.getInstance().getCurrentUser().getUid());
                                                        notification.put("action_resion", editText.getText().toString());

                                                        FirebaseDatabase.getInstance().getReference().child("user_notifocation").child(mydata.user_user_id).child(reportId).updateChildren(notification);
                                                        // Writing under user_requests also fires the list
                                                        // listener, which reruns the per-entry report check.
                                                        // On that rebuild the reported entry drops out of
                                                        // this user's list.
                                                        reportsRef.child(fireuser.getUid()).updateChildren(notification).addOnCompleteListener(new OnCompleteListener() {
                                                            @Override
                                                            public void onComplete(@NonNull Task task) {
                                                                // users_reported_links is written only after the
                                                                // report_action write finishes, and nothing waits on
                                                                // this write's own result.
                                                                FirebaseDatabase.getInstance().getReference().child("users_reported_links").child(fireuser.getUid()).child(mydata.request_id).updateChildren(notification);
                                                                // once the report write completes, refresh the adapter and show snack bar
                                                                sAdapter = new ListsAdapters(getContext(), mTopList);
                                                                recyclerview.setAdapter(sAdapter);
                                                                Snackbar.make(root, "Report has been sent", BaseTransientBottomBar.LENGTH_LONG).show();


                                                            }
                                                        });
                                                    }

                                                } else {
                                                    // Shown when no user is signed in; the action opens
                                                    // the Adder activity.
                                                    Snackbar.make(root, "Login for this action", BaseTransientBottomBar.LENGTH_LONG)
                                                            .setAction("GO & Login", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    startActivity(new Intent(getContext(), Adder.class)
                                                                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                                                }
                                                            }).show();
                                                }

                                            }
                                        });
                                        builder.setNegativeButton("cancle", (dialog, which) -> {
                                            builder.setCancelable(true);
                                        });
                                        builder.setView(dialogView).create();
                                        builder.show();
                                        builder.setCancelable(true);


                                    }

                                }

                            }
                        });
                        builder.show();
                    }

                }
                return true;
            });
        }


        /**
         * Looks up the three row views once per holder so that later binds can reuse them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView user_name_item;
            public TextView user_requests;
            CircleImageView ic_launcher;

            public ViewHolder(View itemView) {
                super(itemView);
                user_name_item = (TextView) itemView.findViewById(R.id.user_name);
                user_requests = (TextView) itemView.findViewById(R.id.user_requests);
                ic_launcher = (CircleImageView) itemView.findViewById(R.id.mainIcon);


            }


        }
    }


    /**
     * Detaches the list listener and each per-request report listener from the same paths they
     * were added on, then empties the map so the next view starts with no entries. removedRequests
     * and the requestsListener field keep their values.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the list and report listeners are added again when the view is created again
        if (requestsListener != null) {
            FirebaseDatabase.getInstance().getReference().child("user_requests").removeEventListener(requestsListener);
        }
        for (Map.Entry<String, ValueEventListener> entry : reportListeners.entrySet()) {
            FirebaseDatabase.getInstance().getReference().child("user_requests").child(entry.getKey()).child("report_action").removeEventListener(entry.getValue());
        }
        reportListeners.clear();
    }

    /**
     * Clears whatever the host already placed in the menu and inflates home_search_menu, so only
     * that menu's items show while this fragment is active.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.home_search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Replaces the content of cmain_relative with the given fragment and records the transaction
     * on the back stack, so Back returns to this list.
     */
    private void setMyFragment(Fragment fragment) {
        FragmentManager mFragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.cmain_relative, fragment).addToBackStack(null);
        mFragmentTransaction.commit();
    }


    /**
     * Search needs a signed-in user; otherwise a snackbar offers to open Adder. When a user is
     * signed in, Search_Requests_Fragment replaces the content of cmain_relative with
     * "dirlocation" set to "requests_cri", and its back-stack entry lets Back return here. Every
     * item, search included, is also passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.search) {
            if (fireuser == null) {
                Snackbar.make(root, "Login Frist", BaseTransientBottomBar.LENGTH_LONG)
                        .setAction("GO & Login", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(getContext(), Adder.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            }
                        }).show();
            } else {
                Fragment fragment = new Search_Requests_Fragment();
                Bundle arguments = new Bundle();
                arguments.putString("dirlocation", "requests_cri");
                fragment.setArguments(arguments);
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.cmain_relative, fragment)
                        .addToBackStack("")
                        .commit();
            }

        }
        return super.onOptionsItemSelected(item);

    }


}
