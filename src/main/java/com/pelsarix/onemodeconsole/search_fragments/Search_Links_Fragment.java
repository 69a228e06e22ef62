/*
 * Lists link records from a Firebase Realtime Database node chosen by the "dirlocation" argument,
 * and filters them by a name prefix typed into the toolbar search. onCreateView picks the node and
 * binds a ListsAdaptersViewHolder to the list. The "public" value reads a shared node, while
 * "myhomecri" and "myshortcut" read nodes keyed by the signed-in user's uid. Each query from the
 * SearchView goes through processsearch, which rebuilds the options for the same node with an
 * ordered range query and swaps in a new adapter. The lifecycle callbacks start and stop whichever
 * adapter the field holds, so it must stay the one bound to recview; most steps sit in empty
 * catches, so a failing step leaves the screen as it was.
 */
package com.pelsarix.onemodeconsole.search_fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsarix.onemodeconsole.Models.ClickableWord;
import com.pelsarix.onemodeconsole.Models.ListsModel;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.pelsarix.onemodeconsole.activities.ConsoleSetupActivity;
import com.pelsarix.onemodeconsole.viewholder.ListsAdaptersViewHolder;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

public class  Search_Links_Fragment extends Fragment {


    View view;
    RecyclerView recview;
    /**
     * The adapter currently attached to recview. processsearch replaces it, and onStart, onResume,
     * onPause and onStop act on whichever instance is held here at that moment.
     */
    ListsAdaptersViewHolder adapter;

    TextView TagsCatch;
    FloatingActionButton FabPost;
    FirebaseUser cuser;
    Snackbar snackbar;
    SwipeRefreshLayout swipe;
    ClickableTextView tipstv;
    /**
     * Words that tipstv renders as links. processsearch appends a "Click here" entry with its
     * target intent before setting the tip text that contains those words.
     */
    List<ClickableWord> clickableWords;
    FirebaseRecyclerOptions<ListsModel> options;
    private SwipeRefreshLayout reload;
    String Tags;
    /**
     * Becomes true once onResume, onPause or onStop has run; the swipe-refresh handler calls
     * startListening only while this is still false.
     */
    boolean resumed=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment, container,false );
        // Read once here and reused by processsearch, so the uid-keyed nodes stay those of the
        // user seen when the view was created.
        cuser = FirebaseAuth.getInstance().getCurrentUser();

        try{
            recview = view.findViewById(R.id.main_posts_list);
            recview.setLayoutManager(new LinearLayoutManager(getContext()));
        } catch (Exception e){
        }

        try{
            tipstv=view.findViewById(R.id.action_text);
            clickableWords=new ArrayList<>();
            // If getArguments() is null or has no "dirlocation", this call throws and the catch
            // swallows it. In that case, or when the value matches none of the three branches,
            // options stays null.
            if(getArguments().getString("dirlocation").equals("public")){
                // In the public branch signing in is optional: the prompt is shown, but the shared
                // list is still queried below.
                if(cuser==null){
                    Snackbar.make(view,"Do You Want Login?",Snackbar.LENGTH_LONG).setAction("GO & Login", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getContext(), Adder.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));

                        }
                    }).show();

                }
                tipstv.setText("Tips :- Frist letter must be same as link name");
                tipstv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_question, 0, 0, 0);
                options = new FirebaseRecyclerOptions.Builder<ListsModel>()
                        .setQuery(FirebaseDatabase.getInstance().getReference().child("universal_inks").child("all_links"), ListsModel.class)
                        .build();
            } else  if (getArguments().getString("dirlocation").equals("myhomecri")){
                // The private nodes are keyed by uid, so without a user no query is built and
                // options stays null for the adapter step below; only the login prompt is shown.
                if (cuser!=null){
                    options = new FirebaseRecyclerOptions.Builder<ListsModel>()
                            .setQuery(FirebaseDatabase.getInstance().getReference().child("User links/" + cuser.getUid()), ListsModel.class)
                            .build();
                } else{
                    Snackbar.make(view,"Login Frist",Snackbar.LENGTH_LONG).setAction("GO & Login", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getContext(), Adder.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));

                        }
                    }).show();
                }
                tipstv.setText("Tips :- Private link only you can access.");
                tipstv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_question, 0, 0, 0);
            } else  if (getArguments().getString("dirlocation").equals("myshortcut")){
                if (cuser!=null){
                    options = new FirebaseRecyclerOptions.Builder<ListsModel>()
                            .setQuery(FirebaseDatabase.getInstance().getReference().child("user_shortcut_cri/" + cuser.getUid()), ListsModel.class)
                            .build();
                }else{
                    Snackbar.make(view,"Login Frist",Snackbar.LENGTH_LONG).setAction("GO & Login", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getContext(), Adder.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));

                        }
                    }).show();
                }

                tipstv.setText("Tips :- Private link only you can access.");
                tipstv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_question, 0, 0, 0);
            }
        }catch (Exception e){}

        try{
            // options can be null here, after an unknown dirlocation or a missing user in a
            // private branch. Any exception raised is swallowed and recview keeps no adapter.
            adapter = new ListsAdaptersViewHolder(options);
            recview.setAdapter(adapter);
        }catch (Exception e){}
        try{
            view.findViewById(R.id.fmnt_progress).setVisibility(View.GONE);
            swipe=view.findViewById(R.id.swipeContainer);
            swipe.setRefreshing(false);
            // Required so that onCreateOptionsMenu runs and the search field is added to the
            // toolbar.
            setHasOptionsMenu(true);
            view.findViewById(R.id.fab_add).setVisibility(View.GONE);
            view.findViewById(R.id.empty_list_layout).setVisibility(View.GONE);
            view.findViewById(R.id.tips_text).setVisibility(View.GONE);
            reload = view.findViewById(R.id.swipeContainer);
            // Pulling down only hides the spinner. It starts the adapter only if resumed is still
            // false, that is, before the first onResume, onPause or onStop.
            reload.setOnRefreshListener (new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    try{
                        reload.setRefreshing(false);
                        if(!resumed)adapter.startListening();
                    }catch (Exception e){}

                }
            });

            reload.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
        }catch (Exception e){}

        return view;
    }

    /**
     * Wraps an intent in an underlined span that starts it when tapped; processsearch pairs these
     * spans with "Click here" in the tip text.
     */
    private ClickableSpan clickableSpan(Intent intents){
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {

                startActivity(intents);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes any items already in the menu, so only the items from search_menu are shown.
        menu.clear();
        inflater.inflate(R.menu.search_menu, menu);

        MenuItem item = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) item.getActionView();
        // Expands the search field at once, so it is open without a tap on the icon.
        searchView.onActionViewExpanded();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                try{
                    processsearch(s);

                }catch (Exception e){}

                // Returning false leaves the default handling of the event to SearchView as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                try{
                    // Starts the current adapter just before processsearch stops and replaces it
                    // with one filtered by s.
                    adapter.startListening();
                    processsearch(s);
                }catch (Exception e){}

                return false;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
    private void processsearch(String s) {
        try{
            // Mirrors the branches of onCreateView: the same three dirlocation values select the
            // same nodes, now ordered by project_name, and the tip text is replaced by a version
            // with a link.
            if(getArguments().getString("dirlocation").equals("public")){
                if(cuser==null){
                    Snackbar.make(view,"Do You Want Login?",Snackbar.LENGTH_LONG).setAction("GO & Login", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getContext(), Adder.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                    }).show();
                    // Only a signed-out user in the public branch gets this link, whose span opens
                    // ConsoleSetupActivity.
                    clickableWords.add(new ClickableWord("Click here",clickableSpan(new Intent(getContext(), ConsoleSetupActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))));
                    tipstv.setTextWithClickableWords("Tips :- Don't know that how to setup Click here",clickableWords);
                }

                options = new FirebaseRecyclerOptions.Builder<ListsModel>()
                        .setQuery(FirebaseDatabase.getInstance().getReference().child("universal_inks").child("all_links").orderByChild("project_name").startAt(s).endAt(s + "\uf8ff"), ListsModel.class)
                        .build();
            } else if (getArguments().getString("dirlocation").equals("myhomecri")) {
                if(cuser!=null){
                    options = new FirebaseRecyclerOptions.Builder<ListsModel>()
                            .setQuery(FirebaseDatabase.getInstance().getReference().child("User links/" + cuser.getUid()).orderByChild("project_name").startAt(s).endAt(s + "\uf8ff"), ListsModel.class)
                            .build();
                    // For signed-in users in the private branches, the tip link opens Adder
                    // instead.
                    clickableWords.add(new ClickableWord("Click here",clickableSpan(new Intent(getContext(), Adder.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))));
                    tipstv.setTextWithClickableWords("Tips :- Do you want to add new Link Click here",clickableWords);
                }else{
                    Snackbar.make(view,"Login Frist",Snackbar.LENGTH_LONG).setAction("GO & Login", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getContext(), Adder.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                    }).show();
                }

            } else  if (getArguments().getString("dirlocation").equals("myshortcut")){
                if(cuser!=null){
                    options = new FirebaseRecyclerOptions.Builder<ListsModel>()
                            .setQuery(FirebaseDatabase.getInstance().getReference().child("user_shortcut_cri/" + cuser.getUid()).orderByChild("project_name").startAt(s).endAt(s + "\uf8ff"), ListsModel.class)
                            .build();
                    clickableWords.add(new ClickableWord("Click here",clickableSpan(new Intent(getContext(), Adder.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))));
                    tipstv.setTextWithClickableWords("Tips :- Do you want to add new Link Click here",clickableWords);
                }else{
                    Snackbar.make(view,"Login Frist",Snackbar.LENGTH_LONG).setAction("GO & Login", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getContext(), Adder.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                    }).show();
                }

            }
            // The new adapter must start listening itself, because onStart has already run and
            // will not start it. The adapter it replaces stops listening first.
            adapter.stopListening();
            adapter = new ListsAdaptersViewHolder(options);
            adapter.startListening();
            recview.setAdapter(adapter);



        }catch (Exception e){}
    }
    @Override
    public void onStart() {
        super.onStart();
        try{
            // Starts the adapter built in onCreateView, or the latest one built by a search; if it
            // is null, the exception is swallowed.
            adapter.startListening();
        }catch (Exception e){}
    }

    @Override
    public void onStop() {
        super.onStop();
        try{
            resumed=true;
            // Stopping here and in onPause detaches the Firebase listeners while the fragment is
            // not visible; onStart and onResume attach them again.
            adapter.stopListening();
        }catch (Exception e){}
    }

    @Override
    public void onPause() {
        super.onPause();
        try{
            adapter.stopListening();
            resumed=true;
        }catch (Exception e){}
    }

    @Override
    public void onResume() {
        super.onResume();
        try{
            // Also sets resumed, so from this point the swipe handler no longer starts the
            // adapter.
            adapter.startListening();
            resumed=true;
        }catch (Exception e){}
    }
}
