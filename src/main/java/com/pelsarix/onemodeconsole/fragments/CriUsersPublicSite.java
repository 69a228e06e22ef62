/*
 * Shows the public list of shared links stored in the Firebase Realtime Database and lets users
 * open, report, inspect or delete entries; entries the signed-in user has already reported are
 * hidden. onCreateView sets up the tips, the add button and the refresh gesture, then runhandler
 * waits three seconds before show_new_projects_list attaches a value listener through setupDB.
 * Each data change refills mTopList and installs a new ListsAdapters, whose rows open the link on
 * tap and offer report, warning and delete flows on long press that end in ReportDB or deleteDB.
 * The linksReference/linksListener pair holds the one live list listener, and onDestroyView must
 * detach it; removedLinks and fireuser are shared by the fragment and its adapter.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.pelsarix.onemodeconsole.Models.ClickableWord;
import com.pelsarix.onemodeconsole.Models.ListsModel;
import com.pelsarix.onemodeconsole.Models.ReportModel;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.pelsarix.onemodeconsole.Ui.Detector;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.pelsarix.onemodeconsole.activities.ConsoleSetupActivity;
import com.pelsarix.onemodeconsole.activities.OnlineWebActivityCri;
import com.pelsarix.onemodeconsole.activities.RequestDetialsActivity;
import com.pelsarix.onemodeconsole.search_fragments.Search_Links_Fragment;
import com.pelsarix.onemodeconsole.unit.RetrieveUnit;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Objects;

public class CriUsersPublicSite extends Fragment {
    View root;
    private RecyclerView recyclerview;
    /**
     * Replaced with a new adapter on every list change and after each report, so holding a
     * reference to an older instance gives a stale adapter.
     */
    public ListsAdapters sAdapter;
    Detector mConnectionDetector;
    /**
     * Refreshed from the detector each time a long-press dialog choice is made, so it only
     * reflects connectivity at the moment of the last choice.
     */
    public Boolean isConnected = false;
    /**
     * The one list the listener refills and every adapter is built on, so the adapter shows
     * whatever the last onDataChange left here.
     */
    private List<ListsModel> mTopList;
    private String actionuser_id;
    ClickableTextView tipstext, action_text;
    private ProgressBar progressbasr;
    private SwipeRefreshLayout reload;
    /**
     * Read once when the view is created; a sign-in or sign-out later in the fragment's life is
     * not picked up until the view is recreated.
     */
    FirebaseUser fireuser;
    /**
     * Shared by both tip texts; each text contains only one of the two phrases, so each view
     * resolves its own clickable word from the same list.
     */
    List<ClickableWord> clickableWords;
    /**
     * Project ids whose automatic removal this fragment instance has already started; Set.add
     * returns false for a duplicate, which keeps repeated binds of the same row from sending the
     * owner notification again.
     */
    private final Set<String> removedLinks = new HashSet<>();
    FloatingActionButton Fabadd;
    /**
     * Kept together with linksListener so the exact reference the listener was added to can remove
     * it later.
     */
    private DatabaseReference linksReference;
    private ValueEventListener linksListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view must be inflated before setUpRecyclerView runs, because every lookup in this
        // fragment goes through root.findViewById.
        root = inflater.inflate(R.layout.fragment, container, false);
        mConnectionDetector = new Detector(getContext());
        Fabadd = root.findViewById(R.id.fab_add);
        fireuser = FirebaseAuth.getInstance().getCurrentUser();
        setUpRecyclerView();
        reload = root.findViewById(R.id.swipeContainer);
        progressbasr = root.findViewById(R.id.fmnt_progress);
        tipstext = root.findViewById(R.id.tips_text);
        action_text = root.findViewById(R.id.action_text);
        clickableWords = new ArrayList<>();
        ClickableWord clickableWord1 = new ClickableWord("Click Here", clickableSpan(new Intent(getContext(), ConsoleSetupActivity.class)));
        ClickableWord clickableWord2 = new ClickableWord("Click here", clickableSpan(new Intent(getContext(), Adder.class)));
        clickableWords.add(clickableWord2);
        clickableWords.add(clickableWord1);
        action_text.setTextWithClickableWords("Tips:- Don't know that how to use this app? Click Here", clickableWords);
        tipstext.setTextWithClickableWords("Tips:- Use + button for adding your Links or Click here", clickableWords);
        mTopList = new ArrayList<ListsModel>();
        // The second setFlags call replaces the flags set by the first, so the started intent
        // carries FLAG_ACTIVITY_CLEAR_TASK.
        Fabadd.setOnClickListener(v -> startActivity(new Intent(getContext(), Adder.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)));
        // The first load is not immediate: the list listener is attached only after the
        // three-second delay in runhandler.
        runhandler();
        // Signed-out users get the how-to tip in action_text; signed-in users get the plus icon on
        // the button and neither tip.
        if (fireuser == null) {
            tipstext.setVisibility(View.GONE);
            tipstext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_question, 0, 0, 0);
            root.findViewById(R.id.action_text).setVisibility(View.VISIBLE);
        } else {
            Fabadd.setImageResource(R.drawable.ic_plus);
            tipstext.setVisibility(View.GONE);
            root.findViewById(R.id.action_text).setVisibility(View.GONE);

        }
        // A pull-to-refresh shows the progress bar and schedules another delayed load; the delayed
        // runnable hides both indicators again.
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                progressbasr.setVisibility(View.VISIBLE);
                runhandler();
            }
        });
        reload.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected callbacks are
        // not called, so the search action would not appear.
        setHasOptionsMenu(true);
        return root;
    }

    private ClickableWord clickHereWord(Intent intent) {
        return new ClickableWord("Click here", clickableSpan(intent));
    }

    /**
     * Wraps an intent in an underlined span; setFlags mutates the captured intent, so every click
     * of the same span starts that one intent object with FLAG_ACTIVITY_NEW_TASK.
     */
    private ClickableSpan clickableSpan(final Intent intents) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
    }

    /**
     * Posts the load on a Handler bound to the calling thread's looper, which is the main thread
     * here, so the view calls in the runnable run on the UI thread. Each call posts its own
     * runnable; two quick refreshes cause two loads, but setupDB keeps only the last listener.
     */
    private void runhandler() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressbasr.setVisibility(View.GONE);
                reload.setRefreshing(false);
                // A screen closed in the meantime adds no listener.
                if (!isAdded()) {
                    return;
                }
                show_new_projects_list();
            }
        }, 3000);

    }

    /**
     * Rebuilds the layout manager, then reattaches the list listener to the
     * universal_inks/all_links node.
     */
    public void show_new_projects_list() {
        setUpRecyclerView();
        DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference().child("universal_inks").child("all_links");
        setupDB(mDatabase);

    }


    /**
     * addValueEventListener delivers the current node contents right away and again on every later
     * change, including changes made by ReportDB, deleteDB and the automatic removal in the
     * adapter.
     */
    private void setupDB(DatabaseReference mDatabase) {
        // A refresh replaces the list listener rather than adding another one.
        if (linksListener != null) {
            linksReference.removeEventListener(linksListener);
        }
        linksReference = mDatabase;
        linksListener = mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A missing or childless node reports exists() as false, which switches to the
                // empty layout and leaves mTopList untouched.
                if (dataSnapshot.exists()) {
                    setVisibility(R.id.list_layout, View.VISIBLE);
                    setVisibility(R.id.empty_list_layout, View.GONE);
                    // Clearing first keeps repeated callbacks from piling up duplicate rows.
                    mTopList.clear();
                    for (final DataSnapshot zoneSnapshot : dataSnapshot.getChildren()) {
                        ListsModel toplistmodel = zoneSnapshot.getValue(ListsModel.class);
                        // Reports are stored under report_action keyed by the reporter's uid, so
                        // once a user reports a link it drops out of that user's list on the next
                        // change; signed-out users see every entry.
                        if (fireuser == null || !zoneSnapshot.child("report_action").child(fireuser.getUid()).exists()) {
                            mTopList.add(toplistmodel);
                        }
                    }
                    // The layout manager lays items out in reverse and stacks from the end, so the
                    // last child in database order is drawn at the top of the screen.
                    sAdapter = new ListsAdapters(getContext(), mTopList);
                    recyclerview.setAdapter(sAdapter);
                } else {
                    setVisibility(R.id.list_layout, View.GONE);
                    setVisibility(R.id.empty_list_layout, View.VISIBLE);
                }
            }

            // Read errors are ignored; the list keeps whatever it last showed.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Detaching here stops list callbacks from touching root and the recycler after the view is
     * gone; linksReference is always set whenever linksListener is, since setupDB assigns both
     * together.
     */
    @Override
    public void onDestroyView() {
        if (linksListener != null) {
            linksReference.removeEventListener(linksListener);
        }
        super.onDestroyView();
    }

    /**
     * Looks the id up under root, so it only works while the fragment's view exists.
     */
    private void setVisibility(final int listLayout, final int visibility) {
        root.findViewById(listLayout).setVisibility(visibility);
    }

    /**
     * Passing true shows the list and hides the empty layout; false does the reverse.
     */
    private void showNewList(final boolean totalList) {
        root.findViewById(R.id.empty_list_layout).setVisibility(totalList ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.list_layout).setVisibility(totalList ? View.VISIBLE : View.GONE);
    }

    /**
     * Called on every load, so each refresh installs a fresh reversed layout manager.
     */
    private void setUpRecyclerView() {
        recyclerview = root.findViewById(R.id.main_posts_list);
        recyclerview.setLayoutManager(getLinLayoutManager());
    }

    private LinearLayoutManager getLinLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        manager.setReverseLayout(true);
        manager.setStackFromEnd(true);
        return manager;
    }

    /**
     * Needs a signed-in user: both getCurrentUser() and fireuser are dereferenced. The report is
     * written under all_links/<id>/report_action/<uid>, so a second report by the same user merges
     * into and overwrites the first rather than adding a child. report_id is a push key generated
     * locally and only stored as a field. action_time has the form dd/MM/yyyy-hh:mm a, a 12-hour
     * time with an AM/PM marker.
     */
    private void ReportDB(ListsModel mydata, String getreport) {
        DatabaseReference actionreport = FirebaseDatabase.getInstance().getReference().child("universal_inks/all_links").child(mydata.project_Id).child("report_action");
        String ActionDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        String ActionTime = new SimpleDateFormat("hh:mm a").format(Calendar.getInstance().getTime());
        HashMap<String, String> hashlinkaction = new HashMap<>();
        hashlinkaction.put("action_time", ActionDate + "-" + ActionTime);
        hashlinkaction.put("userid", FirebaseAuth.getInstance().getCurrentUser().getUid());
        hashlinkaction.put("username", Objects.toString(FirebaseAuth.getInstance().getCurrentUser().getDisplayName(), ""));
        hashlinkaction.put("action_link", mydata.add_page_link);
        hashlinkaction.put("action_link_name", mydata.project_name);
        hashlinkaction.put("action_link_id", mydata.project_Id);
        hashlinkaction.put("report_id", actionreport.push().getKey());
        hashlinkaction.put("report_type", "public_link");
        hashlinkaction.put("action_id", FirebaseAuth.getInstance().getCurrentUser().getUid());
        hashlinkaction.put("action_resion", getreport);
        // OnCompleteListener runs on success and on failure alike, so the mirror copy, the adapter
        // rebuild and the confirmation snackbar happen either way.
        actionreport.child(fireuser.getUid()).updateChildren(hashlinkaction).
                addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(@NonNull Task task) {
                        // Mirrors the same map under users_reported_links/<uid>/<projectId>; the
                        // list listener also fires from the report write and hides the entry for
                        // this user.
                        FirebaseDatabase.getInstance().getReference().child("users_reported_links").child(fireuser.getUid()).child(mydata.project_Id).updateChildren(hashlinkaction);
                        sAdapter = new ListsAdapters(getContext(), mTopList);
                        recyclerview.setAdapter(sAdapter);
                        Snackbar.make(root, "Report has been sent", Snackbar.LENGTH_LONG).show();

                    }
                });
    }

    /**
     * Deletes in two steps: the owner's copy under "User links/<owner>/<id>" first, and only when
     * that succeeds the public entry under all_links. A failed first step shows "Error..."; a
     * failed second step shows nothing. Removing the public entry fires the list listener, which
     * rebuilds the list without it.
     */
    private void deleteDB(ListsModel mydata, ListsAdapters.ViewHolder holder) {
        DatabaseReference rootReference = FirebaseDatabase.getInstance().getReference();
        rootReference.child("User links/" + mydata.owner_user_id).
                child(mydata.project_Id).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    rootReference.child("universal_inks").child("all_links").child(mydata.project_Id).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                Toast.makeText(holder.itemView.getContext(), mydata.project_name + " Deleted Sucessfully", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {
                    Toast.makeText(holder.itemView.getContext(), "Error...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps items from the activity or an earlier fragment from appearing twice
        // next to this menu.
        menu.clear();
        inflater.inflate(R.menu.home_search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Replaces the content of cmain_relative and records the transaction on the back stack under
     * the literal name "null", so Back returns to this list; getActivity() must be non-null, that
     * is, the fragment must be attached.
     */
    private void setMyFragment(Fragment myfragment) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.cmain_relative, myfragment).addToBackStack("null");
        fragmentTransaction.commit();
    }

    /**
     * The search item opens Search_Links_Fragment with dirlocation set to "public"; both cases
     * return the superclass result rather than true.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()) {
            case R.id.search:
                Fragment myfragment = new Search_Links_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("dirlocation", "public");
                myfragment.setArguments(bundle);
                setMyFragment(myfragment);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inner (non-static) class so rows can reach the fragment's root, removedLinks, startActivity,
     * ReportDB and deleteDB.
     */
    public class ListsAdapters extends RecyclerView.Adapter<ListsAdapters.ViewHolder> {

        private Context context;
        /**
         * Upper bound on rows shown, whatever the list size.
         */
        private final int limit = 50000;
        private List<ListsModel> TopList;

        public ListsAdapters(Context context, List<ListsModel> list) {
            this.context = context;
            this.TopList = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_lists, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView pname_new;
            public TextView mainDesc;
            public RecyclerView recview;
            CircleImageView ic_launcher;

            public ViewHolder(View itemView) {
                super(itemView);
                pname_new = itemView.findViewById(R.id.mainTitle);
                mainDesc = itemView.findViewById(R.id.mainDesc);
                ic_launcher = itemView.findViewById(R.id.mainIcon);
            }
        }

        @Override
        public int getItemCount() {
            // Caps the row count at limit: a list of 60000 entries shows 50000 rows, one of 120
            // shows all 120.
            return TopList.size() > limit ? limit : TopList.size();
        }

        /**
         * Returning the position gives every row its own view type, so a holder is never reused at
         * a different position and each row gets its own inflated holder.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final ListsModel mydata = TopList.get(position);
            holder.pname_new.setText(mydata.project_name);
            // The stored icon is used only when launcher_icon is non-null, is neither "" nor a
            // single space, and the link does not contain "com.criomc"; add_page_link must be
            // non-null because contains is called on it. In every other case the bundled drawable
            // is loaded and the icon click opens the image dialog with an empty string.
            if (mydata.launcher_icon != null && !mydata.launcher_icon.equals("") && !mydata.launcher_icon.equals(" ") && !mydata.add_page_link.contains("com.criomc")) {
                HelperUnit.CriGlide(context,mydata.launcher_icon,holder.ic_launcher);
                holder.ic_launcher.setOnClickListener(j-> RetrieveUnit.ImageViewDialog(context, mydata.launcher_icon));
            } else {
                if (mydata.add_page_link.contains("com.criomc")) {
                    Glide.with(context)
                            .load(R.drawable.cyber_punk)
                            .fitCenter()
                            .into(holder.ic_launcher);
                    holder.ic_launcher.setOnClickListener(j->RetrieveUnit.ImageViewDialog(context, ""));
                } else {
                    Glide.with(context)
                            .load(R.drawable.cyber_punk)
                            .fitCenter()
                            .into(holder.ic_launcher);
                    holder.ic_launcher.setOnClickListener(j-> RetrieveUnit.ImageViewDialog(context, ""));
                }
            }
            holder.mainDesc.setText(mydata.add_page_link);
            // A tap opens the link in OnlineWebActivityCri, passed in the "url" extra.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, OnlineWebActivityCri.class)
                            .putExtra("url", mydata.add_page_link)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            });
            // a public link with 100 or more reports notifies its owner once and is removed; read
            // once per bind, as each new report rebuilds the list and binds the row again
            FirebaseDatabase.getInstance().getReference().child("universal_inks/all_links")
                    .child(mydata.project_Id).child("report_action").
                    addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            if (dataSnapshot.exists()) {
                                // Each child of report_action is one reporter's uid, so the child
                                // count is the number of distinct reporters; 100 children give
                                // reportCount 100 and pass the check, 99 do not.
                                int reportCount = Integer.valueOf(String.valueOf(dataSnapshot.getChildrenCount()));
                                if (reportCount >= 100 && removedLinks.add(mydata.project_Id)) {
                                    DatabaseReference actionlink_delet = FirebaseDatabase.getInstance().getReference().child("universal_inks/all_links").child(mydata.project_Id).child("report_action");
                                    String ActionDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    String ActionTime = new SimpleDateFormat("hh:mm a").format(Calendar.getInstance().getTime());
                                    // The push key is generated client-side and used both as the
                                    // notification's node name and as its report_id field.
                                    String reportkey = actionlink_delet.push().getKey();
                                    HashMap<String, String> hashmap = new HashMap<>();
                                    hashmap.put("action_time", ActionDate + "-" + ActionTime);
                                    hashmap.put("action_link", mydata.add_page_link);
                                    hashmap.put("action_link_name", mydata.project_name);
                                    hashmap.put("action_link_id", mydata.project_Id);
                                    hashmap.put("report_id", reportkey);
                                    hashmap.put("report_type", "requests");
                                    hashmap.put("action_resion", "Too many reports by users");
                                    // The public entry is removed once the notification write
                                    // completes, whether or not that write succeeded; the removal
                                    // then fires the list listener, which drops the row.
                                    FirebaseDatabase.getInstance().getReference().child("user_notifocation").child(mydata.owner_user_id).child(reportkey).updateChildren(hashmap).addOnCompleteListener(new OnCompleteListener() {
                                        @Override
                                        public void onComplete(@NonNull Task task) {
                                            FirebaseDatabase.getInstance().getReference().child("universal_inks").child("all_links").child(mydata.project_Id).removeValue();
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                        }
                    });

            // Time and key are fixed when the row is bound, not when an action is taken, so every
            // admin notification sent from this binding carries the bind time and the same key,
            // and a repeat overwrites the same notification node.
            String ActionDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
            String ActionTime = new SimpleDateFormat("hh:mm a").format(Calendar.getInstance().getTime());
            String notification_reportkey = FirebaseDatabase.getInstance().getReference().child("universal_inks/all_links").child(mydata.project_Id).child("report_action").push().getKey();
            // Shared by every dialog opened from this binding, so values put by an earlier action,
            // such as removed_reason, stay in later writes unless overwritten.
            HashMap<String, String> hashmap_link_notification = new HashMap<>();
            holder.itemView.setOnLongClickListener(p -> {
                // Index 0 opens the report dialog, 1 opens the details screen, and 2 (Cancel)
                // matches no branch, so it only closes the dialog.
                final CharSequence[] dialogList = {"Report : " + getLinkName(mydata), "\nMore Details : " + getLinkName(mydata), "\nCancel"};
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
                builder.setTitle("Your Action?");
                builder.setItems(dialogList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Connectivity is checked for every choice, so offline users get the error
                        // toast even after choosing Cancel.
                        isConnected = mConnectionDetector.isConnectingToInternet();
                        if (!isConnected) {
                            Toast.makeText(holder.itemView.getContext(), "Error : Check Your Connection...", Toast.LENGTH_SHORT).show();
                        } else {
                            if (which == 0) {
                                // Report dialog with a reason field and three buttons: Warning
                                // sends an admin notice plus a report, Report may delete or
                                // report, and cancle just closes.
                                MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(getContext());
                                ViewGroup viewGroup = root.findViewById(android.R.id.content);
                                View dialogViews = LayoutInflater.from(getContext()).inflate(R.layout.activity_cri_edittext, viewGroup, false);
                                EditText reasonInput = dialogViews.findViewById(R.id.fill_edittext);
                                reasonInput.setHint("");
                                builder2.setMessage("Admin Report can delete Data Directly.and its unrestoreable.\nAdmin can give a Warning that is like other user report and warning cannot delete any data");
                                builder2.setNeutralButton("Warning", (dialog1, which1) -> {
                                    if (fireuser != null) {
                                        // Admin status is read from users_vf/<uid>/user_type; this
                                        // is a persistent value listener, so it stays attached and
                                        // runs again whenever that node changes.
                                        FirebaseDatabase.getInstance().getReference().child("users_vf").child(FirebaseAuth.getInstance().getCurrentUser().getUid()).addValueEventListener(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(DataSnapshot dataSnapshot) {
                                                if (dataSnapshot.exists()) {
                                                    if (dataSnapshot.child("user_type").exists()) {
                                                        if (dataSnapshot.child("user_type").getValue().toString().equals("admin")) {
                                                            // The reason is read when the admin check answers,
                                                            // not when the button was pressed.
                                                            String getreport = reasonInput.getText().toString();
                                                            if (TextUtils.isEmpty(getreport)) {
                                                                Snackbar.make(root, "Write the Reason", Snackbar.LENGTH_LONG).show();
                                                            } else {
                                                                hashmap_link_notification.put("deleted_by", Objects.toString(fireuser.getDisplayName(), ""));
                                                                hashmap_link_notification.put("deleter_email", Objects.toString(fireuser.getEmail(), ""));
                                                                hashmap_link_notification.put("deleter_name", Objects.toString(fireuser.getDisplayName(), ""));
                                                                hashmap_link_notification.put("action_time", ActionDate + "-" + ActionTime);
                                                                hashmap_link_notification.put("userid", FirebaseAuth.getInstance().getCurrentUser().getUid());
                                                                hashmap_link_notification.put("username", Objects.toString(FirebaseAuth.getInstance().getCurrentUser().getDisplayName(), ""));
                                                                hashmap_link_notification.put("action_link", mydata.add_page_link);
                                                                hashmap_link_notification.put("action_link_name", mydata.project_name);
                                                                hashmap_link_notification.put("action_link_id", mydata.project_Id);
                                                                hashmap_link_notification.put("report_id", notification_reportkey);
                                                                hashmap_link_notification.put("report_type", "public_link");
                                                                hashmap_link_notification.put("action_id", FirebaseAuth.getInstance().getCurrentUser().getUid());
                                                                hashmap_link_notification.put("action_resion", getreport);
                                                                // The owner is notified first, and the report is
                                                                // filed under the link only once that write
                                                                // completes.
                                                                FirebaseDatabase.getInstance().getReference().child("user_notifocation").child(mydata.owner_user_id).child(notification_reportkey).updateChildren(hashmap_link_notification).addOnCompleteListener(new OnCompleteListener() {
                                                                    @Override
                                                                    public void onComplete(@NonNull Task task) {
                                                                        ReportDB(mydata, getreport);
                                                                    }
                                                                });
                                                            }
                                                        } else {
                                                            Snackbar.make(root, "This action only for admins", Snackbar.LENGTH_LONG).show();
                                                        }
                                                    } else {
                                                        Snackbar.make(root, "This action only for admins", Snackbar.LENGTH_LONG).show();
                                                    }
                                                } else {
                                                    Snackbar.make(root, "This action only for admins", Snackbar.LENGTH_LONG).show();
                                                }
                                            }

                                            @Override
                                            public void onCancelled(DatabaseError databaseError) {
                                            }
                                        });

                                    } else {
                                        // Signed-out users are sent through the existence check
                                        // and offered a snackbar action that opens Adder.
                                        RetrieveUnit.checkUserExistence(getContext());
                                        Snackbar.make(root, "Login for this action", Snackbar.LENGTH_LONG).setAction("GO & Login", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                startActivity(new Intent(getContext(), Adder.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                                                        setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                            }
                                        }).show();
                                    }
                                });
                                builder2.setPositiveButton("Report", (dialog2, which2) -> {
                                    // An empty reason stops every path here before any user or
                                    // admin check.
                                    String getreport = reasonInput.getText().toString();
                                    if (TextUtils.isEmpty(getreport)) {
                                        Snackbar.make(root, "Write the Reason", Snackbar.LENGTH_LONG).show();
                                    } else {
                                        if (fireuser != null) {
                                            // The owner reporting their own link is offered a
                                            // confirmed delete instead of a report; any exception
                                            // thrown by deleteDB is swallowed.
                                            if (fireuser.getUid().equals(mydata.owner_user_id)) {
                                                MaterialAlertDialogBuilder confirmBuilder = new MaterialAlertDialogBuilder(getContext());
                                                confirmBuilder.setTitle("Confirm?");
                                                confirmBuilder.setMessage("Confirm Do you want delete " + getLinkName(mydata));
                                                confirmBuilder.setPositiveButton("Delete", (dialog3, which3) -> {
                                                    dialog3.dismiss();
                                                    try {
                                                        deleteDB(mydata, holder);
                                                    } catch (Exception e) { }
                                                });
                                                confirmBuilder.setNegativeButton("Cancel", (dialog3, which3) -> {
                                                    dialog3.dismiss();
                                                });
                                                confirmBuilder.show();
                                            } else {
                                                hashmap_link_notification.put("removed_reason", getreport);
                                                // Like the warning path, this listener stays
                                                // attached. Admins notify the owner and then delete
                                                // the link; any other user, including one with no
                                                // users_vf record or no user_type field, files an
                                                // ordinary report.
                                                FirebaseDatabase.getInstance().getReference().child("users_vf").child(FirebaseAuth.getInstance().getCurrentUser().getUid()).addValueEventListener(new ValueEventListener() {
                                                    @Override
                                                    public void onDataChange(DataSnapshot dataSnapshot) {
                                                        if (dataSnapshot.exists()) {
                                                            if (dataSnapshot.child("user_type").exists()) {
                                                                if (dataSnapshot.child("user_type").getValue().toString().equals("admin")) {
                                                                    hashmap_link_notification.put("deleted_by", Objects.toString(fireuser.getDisplayName(), ""));
                                                                    hashmap_link_notification.put("deleter_email", Objects.toString(fireuser.getEmail(), ""));
                                                                    hashmap_link_notification.put("deleter_name", Objects.toString(fireuser.getDisplayName(), ""));
                                                                    hashmap_link_notification.put("action_time", ActionDate + "-" + ActionTime);
                                                                    hashmap_link_notification.put("userid", FirebaseAuth.getInstance().getCurrentUser().getUid());
                                                                    hashmap_link_notification.put("username", Objects.toString(FirebaseAuth.getInstance().getCurrentUser().getDisplayName(), ""));
                                                                    hashmap_link_notification.put("action_link", mydata.add_page_link);
                                                                    hashmap_link_notification.put("action_link_name", mydata.project_name);
                                                                    hashmap_link_notification.put("action_link_id", mydata.project_Id);
                                                                    hashmap_link_notification.put("report_id", notification_reportkey);
                                                                    hashmap_link_notification.put("report_type", "public_link");
                                                                    hashmap_link_notification.put("action_id", FirebaseAuth.getInstance().getCurrentUser().getUid());
                                                                    hashmap_link_notification.put("action_resion", getreport);
                                                                    FirebaseDatabase.getInstance().getReference().child("user_notifocation").child(mydata.owner_user_id).child(notification_reportkey).updateChildren(hashmap_link_notification).addOnCompleteListener(new OnCompleteListener() {
                                                                        @Override
                                                                        public void onComplete(@NonNull Task task) {
                                                                            deleteDB(mydata, holder);
                                                                        }
                                                                    });
                                                                } else {
                                                                    ReportDB(mydata, getreport);
                                                                }
                                                            } else {
                                                                ReportDB(mydata, getreport);
                                                            }
                                                        } else {
                                                            ReportDB(mydata, getreport);
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancelled(@NonNull DatabaseError databaseError) {
                                                    }
                                                });
                                            }
                                        } else {
                                            RetrieveUnit.checkUserExistence(getContext());
                                            Snackbar.make(root, "Login for this action", Snackbar.LENGTH_LONG).setAction("GO & Login", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    startActivity(new Intent(getContext(), Adder.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                                }
                                            }).show();
                                        }
                                    }
                                });
                                builder2.setNegativeButton("cancle", (dialog1, which1) -> {
                                    builder2.setCancelable(true);
                                });
                                // The reason field must be set as the dialog's view before show
                                // builds and displays it.
                                builder2.setView(dialogViews).create();
                                builder2.show();
                                builder2.setCancelable(true);
                            } else if (which == 1) {
                                // Opens the details screen with locatcri "Linfo", infodir "public"
                                // and the link id.
                                startActivity(new Intent(context, RequestDetialsActivity.class)
                                        .putExtra("locatcri", "Linfo").putExtra("infodir", "public")
                                        .putExtra("linkid", mydata.project_Id));
                            }
                        }
                    }
                });
                builder.show();
                // Returning true consumes the long press, so the row's tap listener does not also
                // fire.
                return true;
            });
        }

        private String getImgUrl(String s) {
            String home = "";
            try {
                URL aURL = new URL(s);
                home = aURL.getProtocol() + "://" + aURL.getHost();
            } catch (MalformedURLException e) {
            }
            return home;
        }

        /**
         * Truncates names longer than 25 characters to their first 25 for dialog text; a
         * 30-character name keeps its first 25 characters, and project_name must be non-null.
         */
        private String getLinkName(ListsModel mydata) {
            return mydata.project_name.length() > 25 ? mydata.project_name.substring(0,25) : mydata.project_name;
        }
    }


}
