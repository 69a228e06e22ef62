/*
 * Shows the signed-in user's liked links from user_liked/<uid> in Firebase Realtime Database, as a
 * list of up to 100 rows with the last child drawn first. When the view is created, and on each
 * swipe-to-refresh, runhandler waits three seconds. It then calls show_new_projects_list, which
 * resets the layout manager and has setupDB attach a value listener; on every change that listener
 * rebuilds mTopList and a fresh ListsAdapters, or it shows an empty layout with tips text when
 * nothing is stored. Each bound row re-reads its own entry to learn the owner id before it can
 * open RequestDetialsActivity. The floating button, a clickable phrase in the tips and the sign-in
 * snackbar all open Adder, while the search menu item swaps in Search_Links_Fragment.
 */
package com.pelsarix.onemodeconsole.fragments;

import android.content.Context;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.pelsarix.onemodeconsole.Models.ClickableWord;
import com.pelsarix.onemodeconsole.Models.ListsModel;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.pelsarix.onemodeconsole.activities.RequestDetialsActivity;
import com.pelsarix.onemodeconsole.search_fragments.Search_Links_Fragment;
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
import java.util.ArrayList;
import java.util.List;

public class LikedListFragment extends Fragment {
    public String istdir = "";
    FloatingActionButton Fabadd;
    View root;
    /**
     * Captured once in onCreateView; the refresh listener and the search menu test this cached
     * value, so a later sign-in or sign-out is not seen by them until the view is recreated.
     */
    FirebaseUser fireuser;
    /**
     * Shown with a question icon only when the liked node is empty, and hidden as soon as entries
     * arrive.
     */
    ClickableTextView tipstext;
    List<ClickableWord> clickableWords;

    private SwipeRefreshLayout reload;
    private ProgressBar progressbasr;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment, container, false);
        Fabadd = root.findViewById(R.id.fab_add);
        fireuser = FirebaseAuth.getInstance().getCurrentUser();


        // Wires the recycler now so it has a layout manager before any data arrives; each later
        // load wires it again.
        setUpRecyclerView();
        reload = root.findViewById(R.id.swipeContainer);
        progressbasr = (ProgressBar) root.findViewById(R.id.fmnt_progress);
        tipstext = root.findViewById(R.id.tips_text);

        clickableWords = new ArrayList<>();
        // The span's intent is built here with the current context and opens the same Adder screen
        // as the floating button.
        ClickableWord clickHere = new ClickableWord("Click here", clickableSpan(new Intent(getContext(), Adder.class)));
        clickableWords.add(clickHere);
        tipstext.setTextWithClickableWords("Tips:- Use + button for adding your Links or Click here", clickableWords);

        // Must exist before the first delayed load, since the database listener clears and refills
        // this list in place.
        mTopList = new ArrayList<>();
        Fabadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), Adder.class));

            }
        });

        // Signed out: nothing is loaded, so the progress bar and the refresh spinner are dismissed
        // at once.
        if (fireuser == null) {
            progressbasr.setVisibility(View.GONE);
            root.findViewById(R.id.action_text).setVisibility(View.GONE);
            reload.setRefreshing(false);
        } else {
            // Signed in: the first load starts here, and the progress bar stays visible until the
            // delayed runnable fires.
            runhandler();
            Fabadd.setImageResource(R.drawable.ic_plus);
            root.findViewById(R.id.action_text).setVisibility(View.GONE);
        }

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull either dismisses the spinner with a sign-in prompt or shows progress
                // and restarts the three-second delayed load.
                if (fireuser == null) {
                    progressbasr.setVisibility(View.GONE);
                    reload.setRefreshing(false);

                    Toast.makeText(getContext(), "Loing Frist for get Any Action Click on + Fab", Toast.LENGTH_LONG).show();
                } else {
                    progressbasr.setVisibility(View.VISIBLE);

                    runhandler();
                }
            }
        });
        // The refresh spinner cycles through these four colours while it turns.
        reload.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        return root;
    }

    /**
     * Builds a span that starts the given intent when tapped and forces an underline on top of the
     * default link styling.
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


    private RecyclerView recyclerview;
    private List<ListsModel> mTopList;

    // Loads the liked list after a short delay
    public void runhandler() {
        // Handler() binds to the calling thread's looper, here the main thread, so the runnable
        // may touch views; after 3000 ms it hides progress and the spinner whether or not a load
        // follows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressbasr.setVisibility(View.GONE);
                reload.setRefreshing(false);
                // Reads the current user again rather than using fireuser; a sign-out or a closed
                // screen in the meantime leaves the list as it is.
                if (FirebaseAuth.getInstance().getCurrentUser() == null || !isAdded()) {
                    return;
                }
                String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                DatabaseReference database_ref = FirebaseDatabase.getInstance().getReference().child("user_liked/" + uid);
                show_new_projects_list(database_ref);

            }
        }, 3000);
    }


    /**
     * Re-applies a fresh layout manager, then replaces the database listener; within this fragment
     * it is called only from runhandler.
     */
    public void show_new_projects_list(DatabaseReference database_ref) {
        setUpRecyclerView();

        setupDB(database_ref);


    }

    /**
     * Replaced by a new instance on every data change, each one wrapping the same mTopList.
     */
    public ListsAdapters sAdapter;
    private DatabaseReference likedReference;
    private ValueEventListener likedListener;

    public void setupDB(DatabaseReference database_ref) {
        // The listener stays attached while the view exists and fires on every change under
        // user_liked/<uid>, rebuilding the whole list each time. A refresh replaces it rather than
        // adding another one.
        if (likedListener != null) {
            likedReference.removeEventListener(likedListener);
        }
        likedReference = database_ref;
        likedListener = database_ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // exists() is false when the node has no children, for instance when nothing has
                // been liked or the last entry was removed; that switches to the empty layout.
                if (snapshot.exists()) {
                    showNewList(true);
                    tipstext.setVisibility(View.GONE);
                    mTopList.clear();
                    // Children arrive in key order, and with the reversed layout the last child
                    // shows at the top. Clearing first makes each change replace the list rather
                    // than append to it.
                    for (DataSnapshot child : snapshot.getChildren()) {


                        ListsModel model = child.getValue(ListsModel.class);

                        mTopList.add(model);


                    }


                    // A new adapter is set instead of notifying the old one, so every row is bound
                    // again and repeats its own single read of its entry.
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


    @Override
    public void onDestroyView() {
        // Detaches the live listener so later database changes cannot touch views of a destroyed
        // layout.
        if (likedListener != null) {
            likedReference.removeEventListener(likedListener);
        }
        super.onDestroyView();
    }

    /**
     * Exactly one of the two layouts is visible: the list when true, the empty placeholder when
     * false.
     */
    private void showNewList(boolean hasItems) {
        root.findViewById(R.id.empty_list_layout).setVisibility(hasItems ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.list_layout).setVisibility(hasItems ? View.VISIBLE : View.GONE);
    }


    private void setUpRecyclerView() {
        recyclerview = root.findViewById(R.id.main_posts_list);
        recyclerview.setLayoutManager(getLinLayoutManager());
    }

    /**
     * Reverse layout draws position 0 at the bottom, so with three items index 2 appears first at
     * the top.
     */
    private LinearLayoutManager getLinLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        return linearLayoutManager;
    }

    public class ListsAdapters extends RecyclerView.Adapter<ListsAdapters.ViewHolder> {

        private Context context;

        // creating a variable for our array list and context.
        private List<ListsModel> TopList;
        /**
         * Caps the rows: with 150 entries getItemCount returns 100, so only positions 0 to 99, the
         * first children in key order, are bound.
         */
        private final int limit = 100;

        // creating a constructor class for our adapter.
        public ListsAdapters(Context context, List<ListsModel> list) {
            this.context = context;
            this.TopList = list;
        }

        @NonNull
        @Override
        public ListsAdapters.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // passing our layout file for displaying our card item
            View view = LayoutInflater.from(context).inflate(R.layout.item_lists, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes each row its own view type, so RecyclerView never
            // reuses a holder from another position and inflates a view for every row.
            return position;
        }


        @Override
        public int getItemCount() {
            return TopList.size() > limit ? limit : TopList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ListsAdapters.ViewHolder holder, int position) {
            // setting data to our card item
            ListsModel mydata = TopList.get(position);
            holder.pname_new.setText(mydata.project_name);
            // A missing or empty icon or a link containing "com.criomc" gets the bundled
            // placeholder; an icon of a single space loads nothing, leaving the image view as
            // inflated.
            if (mydata.launcher_icon == null || mydata.launcher_icon.equals("")) {
                Glide.with(context)
                        .load(R.drawable.cyber_punk).fitCenter()
                        .into(holder.ic_launcher);
            } else if (mydata.add_page_link.contains("com.criomc")) {
                Glide.with(context)
                        .load(R.drawable.cyber_punk).fitCenter()
                        .into(holder.ic_launcher);

            } else if (!mydata.launcher_icon.equals("") && !mydata.launcher_icon.equals(" ") && !mydata.add_page_link.contains("com.criomc")) {
                HelperUnit.CriGlide(context, mydata.launcher_icon, holder.ic_launcher);

            }

            // The description line shows the raw link text.
            holder.mainDesc.setText(mydata.add_page_link);

            String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
            // Re-reads this entry once for its owner (nddir); the row only becomes clickable once
            // that read succeeds and the entry still exists.
            FirebaseDatabase.getInstance().getReference().child("user_liked/" + uid).child(mydata.project_Id).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        // The nddir value becomes the owner id handed to the details screen.
                        String userid = snapshot.child("nddir").getValue().toString();


                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Extras: a fixed Linfo value under locatcri, the owner id, the
                                // entry's visibility as infodir and its project id as linkid.
                                startActivity(new Intent(context, RequestDetialsActivity.class)
                                        .putExtra("locatcri", "Linfo")
                                        .putExtra("userid", userid)
                                        .putExtra("infodir", mydata.visibility)
                                        .putExtra("linkid", mydata.project_Id));

                            }
                        });


                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });

        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            // creating a variable for our image view and text views.
            CircleImageView ic_launcher;
            TextView mainDesc;
            public TextView pname_new;
            public RecyclerView recview;

            /**
             * Looks up the title, description and icon views once for each inflated row.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                pname_new = itemView.findViewById(R.id.mainTitle);

                mainDesc = itemView.findViewById(R.id.mainDesc);

                ic_launcher = itemView.findViewById(R.id.mainIcon);

            }
        }
    }

    /**
     * Keeps only the scheme and host of a URL, dropping any port, path and query; a malformed URL
     * yields an empty string.
     */
    private String getImgUrl(String url) {
        String picurl = "";

        try {
            URL parsedUrl = new URL(url);

            String host = parsedUrl.getHost();
            String protocol = parsedUrl.getProtocol();

            picurl = protocol + "://" + host;

        } catch (MalformedURLException e) {
        }
        return picurl;

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first drops items added by the activity or other fragments, leaving only the
        // search menu.
        menu.clear();
        inflater.inflate(R.menu.home_search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Replaces whatever fragment sits in cmain_relative and records the change on the back stack
     * so Back restores the previous one.
     */
    private void setMyFragment(Fragment fragment) {
        // create a FragmentManager
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // create a FragmentTransaction to begin the transaction and replace the Fragment
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.cmain_relative, fragment).addToBackStack(null);
        fragmentTransaction.commit(); // save the changes
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.search) {
            // Uses the cached fireuser: when signed out, a snackbar appears whose action opens
            // Adder instead of the search screen.
            if (fireuser == null) {
                Snackbar.make(root, "Login Frist", Snackbar.LENGTH_LONG)
                        .setAction("GO & Login", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(getContext(), Adder.class));
                            }
                        })
                        .show();
            } else {
                Search_Links_Fragment searchFragment = new Search_Links_Fragment();
                Bundle args = new Bundle();
                // The search fragment receives dirlocation set to myshortcut, replaces this
                // fragment in cmain_relative, and Back returns here.
                args.putString("dirlocation", "myshortcut");
                searchFragment.setArguments(args);

                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.cmain_relative,
                        searchFragment).addToBackStack("").commit();
            }


        }

        // Every item, search included, returns the superclass result.
        return super.onOptionsItemSelected(item);
    }


}
