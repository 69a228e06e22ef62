/*
 * Lists the links the signed-in user has reported, read from the Firebase Realtime Database path
 * users_reported_links/<uid>. When a user is signed in, onCreateView and a pull-to-refresh both
 * call runhandler, which waits three seconds, hides the spinners and calls show_new_projects_list.
 * That method builds the per-user path and hands it to setupDB, which keeps one value listener on
 * it. Each update either fills the RecyclerView or shows an empty state with a tip whose "Click
 * here" opens ConsoleSetupActivity. The search menu item swaps this fragment for
 * Search_Report_Fragment on the back stack.
 */
package com.pelsarix.onemodeconsole.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsarix.onemodeconsole.Models.ClickableWord;
import com.pelsarix.onemodeconsole.Models.ReportModel;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.pelsarix.onemodeconsole.activities.ConsoleSetupActivity;
import com.pelsarix.onemodeconsole.search_fragments.Search_Report_Fragment;
import com.pelsarix.onemodeconsole.viewholder.ReportViewHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentUserReport extends Fragment {
    private SwipeRefreshLayout reload;
    private RecyclerView recyclerview;
    View root;
    private ProgressBar progressbasr;
    /**
     * Refilled in place on every data change; a new adapter is built over it each time.
     */
    private List<ReportModel> reportlist;
    List<ClickableWord> clickablewords;
    public ReportViewHolder sAdapter;
    FloatingActionButton Fabadd;
    FirebaseUser fireuser;
    ClickableTextView tipstext;
    /**
     * Kept together with reportsListener so that the same reference can later detach that
     * listener.
     */
    private DatabaseReference reportsReference;
    private ValueEventListener reportsListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        root = inflater.inflate(R.layout.fragment, container, false);
        clickablewords = new ArrayList<>();
        tipstext = (ClickableTextView) root.findViewById(R.id.tips_text);
        tipstext.setVisibility(View.GONE);
        Fabadd = (FloatingActionButton) root.findViewById(R.id.fab_add);
        fireuser = FirebaseAuth.getInstance().getCurrentUser();
        // Needs only root, so it can run before reportlist is created; show_new_projects_list
        // calls it again on every load.
        setUpRecyclerView();
        reload = (SwipeRefreshLayout) root.findViewById(R.id.swipeContainer);
        progressbasr = (ProgressBar) root.findViewById(R.id.fmnt_progress);
        reportlist = new ArrayList<>();
        Fabadd.setVisibility(View.GONE);
        // Signed out: the spinner is hidden and nothing is loaded. Signed in: the load is
        // scheduled after a delay. action_text is hidden in both cases.
        try {
            if (fireuser == null) {
                progressbasr.setVisibility(View.GONE);
                root.findViewById(R.id.action_text).setVisibility(View.GONE);
                reload.setRefreshing(false);
            } else {
                runhandler();
                root.findViewById(R.id.action_text).setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Toast.makeText(getContext(), "Exp1: " + ex.toString(), Toast.LENGTH_LONG).show();
        }
        // Uses the user captured when the view was created; a signed-out user gets a toast and the
        // refresh indicator is stopped.
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    if (fireuser == null) {
                        progressbasr.setVisibility(View.GONE);
                        reload.setRefreshing(false);
                        Toast.makeText(getContext(), "Loing Frist for get Any Action Click on + Fab", Toast.LENGTH_LONG).show();
                    } else {
                        progressbasr.setVisibility(View.VISIBLE);
                        runhandler();
                    }
                } catch (Exception ex) {
                    Toast.makeText(getContext(), "Exp2: " + ex.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Colours of the refresh indicator
        reload.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        setHasOptionsMenu(true);
        return root;
    }

    private void runhandler() {
        // The no-argument Handler posts to the looper of the thread that calls it, here the UI
        // thread. The spinner and refresh indicator are hidden when the 3000 ms delay ends, before
        // the database answers; the rows arrive later through the listener.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            progressbasr.setVisibility(View.GONE);
                            reload.setRefreshing(false);
                            show_new_projects_list();
                        } catch (Exception ex) {
                            Toast.makeText(getContext(), "Exp3: " + ex.toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, 3000);
    }

    public void show_new_projects_list() {
        // Each load gets a fresh layout manager, so the scroll position starts over.
        setUpRecyclerView();
        // The uid is read at load time, so each account reads only its own child, e.g.
        // users_reported_links/abc123 for uid abc123.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DatabaseReference reportedLinksRef = FirebaseDatabase
                .getInstance()
                .getReference()
                .child("users_reported_links/" + uid);
        setupDB(reportedLinksRef);
    }

    /**
     * Wraps an intent in an underlined span whose tap starts that intent from this fragment.
     */
    private ClickableSpan clickableSpan(final Intent intents) {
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

    private void setupDB(DatabaseReference reportedLinksRef) {
        // The listener stays attached and fires again on every change under this path, rebuilding
        // the list each time. A refresh replaces it rather than adding another one, and
        // onDestroyView removes it.
        if (reportsListener != null) {
            reportsReference.removeEventListener(reportsListener);
        }
        reportsReference = reportedLinksRef;
        reportsListener = reportedLinksRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A path with no data, such as a user who has reported nothing yet, takes the else
                // branch and shows the empty state.
                if (dataSnapshot.exists()) {
                    try {
                        showNewList(true);
                        tipstext.setVisibility(View.GONE);
                        reportlist.clear();
                        // Each child is turned into a ReportModel by the database's bean mapping,
                        // in the order the snapshot gives its children.
                        for (DataSnapshot child : dataSnapshot.getChildren()) {
                            ReportModel model = child.getValue(ReportModel.class);
                            reportlist.add(model);
                        }
                        // A new adapter is made over the whole list on every update instead of
                        // notifying the old one of changes.
                        sAdapter = new ReportViewHolder(getContext(), reportlist);
                        recyclerview.setAdapter(sAdapter);
                    } catch (Exception ex) {
                        Toast.makeText(getContext(), "Exp4: " + ex.toString(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        showNewList(false);
                        tipstext.setVisibility(View.VISIBLE);
                        // Rebuilt on every empty update so the tip never holds more than one
                        // clickable word.
                        clickablewords = new ArrayList<>();
                        ClickableWord word = new ClickableWord("Click here",
                                clickableSpan(new Intent(getContext(), ConsoleSetupActivity.class)));
                        clickablewords.add(word);
                        // The text of the clickable word, "Click here", also appears in this
                        // sentence.
                        tipstext.setTextWithClickableWords("Tips:- Click here to know that " +
                                "how to report any Link", clickablewords);
                        tipstext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_question,
                                0, 0, 0);
                    } catch (Exception ex) {
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * true shows the list and hides the empty layout; false does the reverse.
     */
    private void showNewList(boolean set) {
        root.findViewById(R.id.empty_list_layout).setVisibility(set ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.list_layout).setVisibility(set ? View.VISIBLE : View.GONE);
    }

    private void setUpRecyclerView() {
        recyclerview = (RecyclerView) root.findViewById(R.id.main_posts_list);
        recyclerview.setLayoutManager(getLinLayoutManager());
    }

    /**
     * With reverse layout the last element of reportlist is drawn first, so reports A, B, C read
     * C, B, A from the top; stack-from-end sets which edge the items are anchored to.
     */
    private LinearLayoutManager getLinLayoutManager() {
        LinearLayoutManager linlayoutmanager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        linlayoutmanager.setReverseLayout(true);
        linlayoutmanager.setStackFromEnd(true);
        return linlayoutmanager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Added again by the next load when the view is created again.
        if (reportsListener != null) {
            reportsReference.removeEventListener(reportsListener);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clears items put in by the host activity or other fragments, so only the search menu is
        // shown.
        menu.clear();
        inflater.inflate(R.menu.home_search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Replaces whatever is in cmain_relative and records the change on the back stack, so Back
     * brings this fragment back.
     */
    private void setMyFragment(Fragment in_fragments) {
        FragmentTransaction stransaction = getActivity().
                getSupportFragmentManager().
                beginTransaction();
        stransaction.replace(R.id.cmain_relative, in_fragments).addToBackStack(null);
        stransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.search) {
            Fragment frags = new Search_Report_Fragment();
            Bundle bundle = new Bundle();
            // Tells the search fragment which data set to search, using the key and value exactly
            // as given here.
            bundle.putString("dirlocation", "user_repor");
            frags.setArguments(bundle);
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.cmain_relative, frags)
                    .addToBackStack("")
                    .commit();
        }
        return super.onOptionsItemSelected(item);
    }
}
