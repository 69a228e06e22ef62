/*
 * Lists the records under "user_requests" through a FirebaseUI adapter and swaps in a new adapter
 * with a name-prefix query each time the search field's text changes or is submitted. onCreateView
 * builds the first, unfiltered adapter and sets up the list, the tips line and pull-to-refresh.
 * onCreateOptionsMenu wires the SearchView, which drives processsearch. The lifecycle callbacks
 * start and stop whichever adapter the reqAdapter field holds at that moment. A signed-out user
 * gets a Snackbar that offers to open Adder, but sees the same query.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsarix.onemodeconsole.Models.ClickableWord;
import com.pelsarix.onemodeconsole.Models.ReqModel;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.pelsarix.onemodeconsole.viewholder.ListsAdaptersViewHolder;
import com.pelsarix.onemodeconsole.viewholder.RequestSearchHolder;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

public class Search_Requests_Fragment extends Fragment {

    View view;
    FloatingActionButton FabPost;

    /**
     * Reassigned by processsearch on every query, so onStart, onPause, onStop and onResume always
     * act on the newest adapter.
     */
    RequestSearchHolder reqAdapter;
    FirebaseRecyclerOptions<ReqModel> optionsRequ;
    SwipeRefreshLayout swipe;
    ClickableTextView tipstv;
    RecyclerView recview;

    String Tags;
    TextView TagsCatch;

    FirebaseUser cuser;


    Snackbar snackbar;

    ListsAdaptersViewHolder adapter;
    /**
     * Gates the refresh listener: pull-to-refresh calls startListening only while this is false.
     */
    boolean resumed = false;
    private SwipeRefreshLayout reload;

    /**
     * processsearch appends one entry on each signed-in call and hands the whole list to tipstv.
     */
    List<ClickableWord> clickableWords;


    public Search_Requests_Fragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment,container,false);

        // Read once per view; processsearch checks this cached value rather than asking
        // FirebaseAuth again.
        cuser = FirebaseAuth.getInstance().getCurrentUser();

        // Any exception here is swallowed, so a missing view leaves recview or tipstv null and the
        // calls below fail into their own empty catch.
        try{
            recview = (RecyclerView)view.findViewById(R.id.main_posts_list);
            recview.setLayoutManager( new LinearLayoutManager(getContext()));
            tipstv = (ClickableTextView) view.findViewById(R.id.action_text);
            clickableWords = new ArrayList<>();


            // Both branches build the same unfiltered query; the signed-out branch only adds the
            // Snackbar.
            if (cuser != null) {


                optionsRequ= new FirebaseRecyclerOptions.Builder<ReqModel>()
                        .setQuery(FirebaseDatabase.getInstance().getReference().child("user_requests"),ReqModel.class).build();

            }else {

                Snackbar.make(view, "Login Frist", BaseTransientBottomBar.LENGTH_LONG)
                        .setAction("GO & Login", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The Snackbar action opens the Adder activity.
                                startActivity(new Intent(getContext(),Adder.class));
                            }
                        }).show();

                optionsRequ= new FirebaseRecyclerOptions.Builder<ReqModel>()
                        .setQuery(FirebaseDatabase.getInstance().getReference().child("user_requests"),ReqModel.class).build();

            }


            tipstv.setText("Tips : Click on any request for detials & editing");
            tipstv.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_question, 0, 0, 0);


        }catch (Exception e){

        }

        try {


            // The adapter fetches nothing until startListening, which onStart calls after this
            // view is returned.
            reqAdapter= new RequestSearchHolder(optionsRequ);
            recview.setAdapter(reqAdapter);


            // The adapter fills the list as data arrives, so the progress view is hidden at once.
            view.findViewById(R.id.fmnt_progress).setVisibility(View.GONE);
            swipe=(SwipeRefreshLayout) view.findViewById(R.id.swipeContainer);
            swipe.setRefreshing(false);



            // Without this, onCreateOptionsMenu is not called and the SearchView never gets its
            // listener.
            setHasOptionsMenu(true);

            view.findViewById(R.id.fab_add).setVisibility(View.GONE);

            view.findViewById(R.id.empty_list_layout).setVisibility(View.GONE);
            view.findViewById(R.id.tips_text).setVisibility(View.GONE);

            // Same view as swipe, since both are looked up by swipeContainer.
            reload= view.findViewById(R.id.swipeContainer);
            reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    try {
                        // The spinner is cleared at once; the listener does not wait for any data.
                        reload.setRefreshing(false);
                        if(!resumed){
                            reqAdapter.startListening();

                        }
                    }catch (Exception e){

                    }
                }
            });
            reload.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);


        }catch (Exception e){

        }

        return view;
    }

    /**
     * Builds the span for the "Click here" words in the tips line: a tap starts the given intent,
     * and the text is drawn underlined.
     */
    private ClickableSpan clickableSpan(Intent intents) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                startActivity(intents);

            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Removes any items already in the menu, so only search_menu's items are shown.
        menu.clear();
        inflater.inflate(R.menu.search_menu, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.search)
                .getActionView();
        // Opens the search field without the user tapping the icon.
        searchView.onActionViewExpanded();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String newText) {
                try {
                    processsearch(newText);

                }catch (Exception e){

                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }


            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    // The current adapter is started here, then processsearch stops it and
                    // replaces it.
                    reqAdapter.startListening();
                    processsearch(newText);

                }catch (Exception e){

                }
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void processsearch(String s) {
        try {
            if (cuser != null) {
                optionsRequ= new FirebaseRecyclerOptions.Builder<ReqModel>()
                        .setQuery(FirebaseDatabase.getInstance().getReference().child("user_requests")
                                .orderByChild("user_name").startAt(s).endAt(s + "\uf8ff"), ReqModel.class).build();


                ClickableWord clickHereWord = new ClickableWord("Click here", clickableSpan
                        (new Intent(getContext(),Adder.class)));

                // Each call adds another entry with the same "Click here" words before the tips
                // text is rebuilt.
                clickableWords.add(clickHereWord);
                tipstv.setTextWithClickableWords("Tips :- Do you want to add new Link "+"Click here",clickableWords);

            }else {

                Snackbar.make(view, "Login Frist", BaseTransientBottomBar.LENGTH_LONG)
                        .setAction("GO & Login", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                startActivity(new Intent(getContext(),Adder.class));
                            }
                        }).show();

                optionsRequ= new FirebaseRecyclerOptions.Builder<ReqModel>()
                        .setQuery(FirebaseDatabase.getInstance().getReference().child("user_requests")
                                .orderByChild("user_name").startAt(s).endAt(s + "\uf8ff"),ReqModel.class).build();

            }


            // A new adapter is started here because onStart has already run by the time a query
            // arrives; the one it replaces stops listening first.
            reqAdapter.stopListening();
            reqAdapter= new RequestSearchHolder(optionsRequ);
            reqAdapter.startListening();
            // The new adapter is already listening when it is attached, so rows appear as soon as
            // the query's data arrives.
            recview.setAdapter(reqAdapter);
        }catch (Exception e){

        }
    }


    /**
     * Starts listening on whichever adapter is current. onPause and onStop stop it again and
     * onResume restarts it; each of the three sets resumed.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            reqAdapter.startListening();
        }catch (Exception e){

        }
    }


    @Override
    public void onStop() {
        super.onStop();
        try {
            reqAdapter.stopListening();
            resumed = true;
        }catch (Exception e){

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Stopping here and in onStop means the adapter may be stopped twice when the fragment
            // goes to the background.
            reqAdapter.stopListening();
            resumed = true;
        }catch (Exception e){

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Also runs right after onStart when the fragment first appears, so startListening can
            // be called twice in a row.
            reqAdapter.startListening();
            resumed = true;
        }catch (Exception e){

        }

    }


}
