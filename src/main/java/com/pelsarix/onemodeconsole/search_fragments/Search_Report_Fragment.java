/*
 * Shows the signed-in user's reported links from a Firebase Realtime Database node keyed by uid,
 * and narrows them by a name prefix typed into the toolbar search. onCreateView builds
 * FirebaseRecyclerOptions for that node and binds a ReportSearchViewHolder to the list.
 * processsearch rebuilds the options with an ordered range query on action_link_name and swaps in
 * a new adapter. The lifecycle callbacks start and stop whichever adapter reporAdapter holds, so
 * it must stay the one attached to recview; without a user no options are built and a login prompt
 * opening Adder is shown instead.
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
import com.pelsarix.onemodeconsole.Models.ReportModel;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.pelsarix.onemodeconsole.viewholder.ListsAdaptersViewHolder;
import com.pelsarix.onemodeconsole.viewholder.ReportSearchViewHolder;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

public class  Search_Report_Fragment extends Fragment {


    View view;
    RecyclerView recview;
    ListsAdaptersViewHolder adapter;
    /**
     * The adapter attached to recview. processsearch replaces it, and the lifecycle callbacks act
     * on the instance held here at that moment.
     */
    ReportSearchViewHolder reporAdapter;
    TextView TagsCatch;
    FloatingActionButton FabPost;
    FirebaseUser cuser;
    Snackbar snackbar;
    SwipeRefreshLayout swipe;
    ClickableTextView tipstv;
    List<ClickableWord> clickableWords;
    FirebaseRecyclerOptions<ReportModel> optionsReport;
    private SwipeRefreshLayout reload;
    String Tags;
    /**
     * Set to true by onResume, onPause and onStop; the swipe handler starts the adapter only while
     * this is still false.
     */
    boolean resumed=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment, container,false );
        // Read once and reused by processsearch, so the node stays the one for the user seen when
        // the view was created.
        cuser = FirebaseAuth.getInstance().getCurrentUser();

        try{
            recview = view.findViewById(R.id.main_posts_list);
            recview.setLayoutManager(new LinearLayoutManager(getContext()));
        } catch (Exception e){
        }

        try{
            tipstv=view.findViewById(R.id.action_text);
            clickableWords=new ArrayList<>();
            // The node is keyed by uid, so a query can only be built for a signed-in user;
            // otherwise optionsReport stays null.
            if (cuser!=null){
                optionsReport= new FirebaseRecyclerOptions.Builder<ReportModel>()
                        .setQuery(FirebaseDatabase.getInstance().getReference().child("users_reported_links/" + cuser.getUid()), ReportModel.class)
                        .build();
            }else{
                Snackbar.make(view,"Login Frist",Snackbar.LENGTH_LONG).setAction("GO & Login", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No flags are set on this intent, so Adder is started on top of the
                        // current back stack.
                        startActivity(new Intent(getContext(), Adder.class));
                    }
                }).show();

            }

            tipstv.setText("Tips :- Long Press Any Report for remove");
            tipstv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_question, 0, 0, 0);
        }catch (Exception e){}

        try{
           // With no user, optionsReport is null here; any exception that follows is swallowed and
           // recview is left without an adapter.
           reporAdapter = new ReportSearchViewHolder(optionsReport);
            recview.setAdapter(reporAdapter);
        }catch (Exception e){}
        try{
            view.findViewById(R.id.fmnt_progress).setVisibility(View.GONE);
            swipe=view.findViewById(R.id.swipeContainer);
            swipe.setRefreshing(false);
            // Required so that onCreateOptionsMenu runs and adds the search field.
            setHasOptionsMenu(true);
            view.findViewById(R.id.fab_add).setVisibility(View.GONE);
            view.findViewById(R.id.empty_list_layout).setVisibility(View.GONE);
            view.findViewById(R.id.tips_text).setVisibility(View.GONE);
            reload = view.findViewById(R.id.swipeContainer);
            // Pulling down only clears the spinner, plus a startListening call while resumed is
            // still false.
            reload.setOnRefreshListener (new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    try{
                        reload.setRefreshing(false);
                        if(!resumed)reporAdapter.startListening();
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
     * Builds an underlined span that starts the given intent when tapped; processsearch links it
     * to "Click here" in the tip text.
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
        // Removes any items already present, so only the items from search_menu are shown.
        menu.clear();
        inflater.inflate(R.menu.search_menu, menu);

        MenuItem item = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) item.getActionView();
        // Opens the search field immediately rather than waiting for a tap.
        searchView.onActionViewExpanded();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                try{
                    processsearch(s);

                }catch (Exception e){}

                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                try{
                    // Starts the current adapter, which processsearch then stops and replaces with
                    // one filtered by s.
                    reporAdapter.startListening();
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
            if(cuser!=null){
                optionsReport = new FirebaseRecyclerOptions.Builder<ReportModel>()
                        .setQuery(FirebaseDatabase.getInstance().getReference().child("users_reported_links/" + cuser.getUid()).orderByChild("action_link_name").startAt(s).endAt(s + "\uf8ff"), ReportModel.class)
                        .build();
                // Each successful search appends another "Click here" entry to the shared list
                // before the tip text is set.
                clickableWords.add(new ClickableWord("Click here",clickableSpan(new Intent(getContext(), Adder.class))));
                tipstv.setTextWithClickableWords("Tips :- Do you want to add new Link Click here",clickableWords);
            }else{
                Snackbar.make(view,"Login Frist",Snackbar.LENGTH_LONG).setAction("GO & Login", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getContext(), Adder.class));
                    }
                }).show();
            }
            // Runs even without a user, so a null optionsReport makes this step fail into the
            // catch and the previous list stays bound. The adapter being replaced stops first.
            reporAdapter.stopListening();
            reporAdapter = new ReportSearchViewHolder(optionsReport);
            reporAdapter.startListening();
            recview.setAdapter(reporAdapter);
        }catch (Exception e){}
    }
    @Override
    public void onStart() {
        super.onStart();
        try{
            // Starts the adapter from onCreateView, or the latest one from a search; a null
            // adapter throws into the catch.
            reporAdapter.startListening();
        }catch (Exception e){}
    }

    @Override
    public void onStop() {
        super.onStop();
        try{


            // Detaches the Firebase listeners while stopped; onStart and onResume attach them
            // again.
            reporAdapter.stopListening();
            resumed=true;
        }catch (Exception e){}
    }

    @Override
    public void onPause() {
        super.onPause();
        try{
            reporAdapter.stopListening();
            resumed=true;


        }catch (Exception e){}
    }

    @Override
    public void onResume() {
        super.onResume();
        try{
            reporAdapter.startListening();
            resumed=true;

        }catch (Exception e){}
    }
}
