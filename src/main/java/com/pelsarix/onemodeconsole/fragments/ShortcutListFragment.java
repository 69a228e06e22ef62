/*
 * Shows the signed-in user's saved link entries from the Firebase Realtime Database node
 * "user_shortcut_cri/<uid>" and lets the user open an entry, pin it again as a home-screen
 * shortcut, or delete it. onCreateView wires the views. When a user is signed in it calls
 * runhandler, which after a delay passes the node to show_new_projects_list and setupDB. Each
 * change to the node refills mTopList and installs a new ListsAdapters. The adapter binds rows and
 * reads each row's node once to enable its click actions. The long-click dialog calls
 * createShortcut or removes the node, and onDestroyView detaches the listener recorded in
 * shortcutsReference and shortcutsListener.
 */
package com.pelsarix.onemodeconsole.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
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
import com.pelsarix.onemodeconsole.Ui.Detector;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.pelsarix.onemodeconsole.Ui.ShortcutSplashCri;
import com.pelsarix.onemodeconsole.activities.RequestDetialsActivity;
import com.pelsarix.onemodeconsole.search_fragments.Search_Links_Fragment;
import com.pelsarix.onemodeconsole.unit.WidUnit;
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
import java.util.ArrayList;
import java.util.List;

public class ShortcutListFragment extends Fragment {
    /**
     * Inflated layout; showNewList and setUpRecyclerView find their views through it, so it must
     * be set before either runs.
     */
    View root;
    ClickableTextView tipstext;
    /**
     * Phrases inside tipstext that become links; the phrase "Click here" must appear verbatim in
     * the text given to setTextWithClickableWords.
     */
    List<ClickableWord> clickableWords;
    /**
     * Replaced by a new adapter on every data change, so any reference kept from an earlier event
     * goes stale.
     */
    public ListsAdapters sAdapter;

    private RecyclerView recyclerview;
    /**
     * One list instance, cleared and refilled by the value listener and handed to each new
     * adapter, so the adapter shows exactly what the last snapshot held.
     */
    private List<ListsModel> mTopList;
    private SwipeRefreshLayout reload;
    private ProgressBar progressbasr;
    Detector mConnectionDetector;
    FirebaseUser fireuser;
    public String istdir = "";
    /**
     * Overwritten each time a long-click dialog option is chosen, so it only reflects the check
     * made at that moment.
     */
    public Boolean isConnected = false;
    FloatingActionButton Fabadd;
    /**
     * Set together with shortcutsListener in setupDB; both stay null until the first delayed load
     * runs, and that is what the null checks rely on.
     */
    private DatabaseReference shortcutsReference;
    private ValueEventListener shortcutsListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the container only supplies layout parameters and the
        // fragment manager adds the view.
        root = inflater.inflate(R.layout.fragment, container, false);

        mConnectionDetector = new Detector(getContext());
        Fabadd = root.findViewById(R.id.fab_add);

        // Read once per view creation; the refresh and search handlers test this captured value,
        // so a sign-in or sign-out after this point is not seen until the view is recreated.
        fireuser = FirebaseAuth.getInstance().getCurrentUser();

        // Needs root from the line above; it is called again on every load, so the recycler gets a
        // fresh layout manager each time.
        setUpRecyclerView();
        this.reload = (SwipeRefreshLayout) root.findViewById(R.id.swipeContainer);
        this.progressbasr = root.findViewById(R.id.fmnt_progress);
        this.tipstext = root.findViewById(R.id.tips_text);
        this.clickableWords = new ArrayList<>();
        // Pairs the phrase "Click here" with a span that opens Adder, the same screen the add
        // button opens.
        ClickableWord clickableWord1 = new ClickableWord("Click here", clickableSpan(new Intent(getContext(), Adder.class)));
        this.clickableWords.add(clickableWord1);
        tipstext.setTextWithClickableWords("Tips:- Use + button for adding your Links or Click here",this.clickableWords);

        // Created before runhandler is called, so the listener never finds it null.
        mTopList = new ArrayList<>();

        Fabadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(),Adder.class));
            }
        });

    // Signed out: nothing is loaded and the spinners are stopped straight away.
    if(fireuser == null)
        {
            progressbasr.setVisibility(View.GONE);
            root.findViewById(R.id.action_text).setVisibility(View.GONE);
            reload.setRefreshing(false);
        }
      else
        {

            // Signed in: the load starts later through runhandler, and the progress bar keeps
            // showing until that delayed task runs.
            runhandler();
            Fabadd. setImageResource(R.drawable.ic_plus);
            root.findViewById(R.id.action_text).setVisibility(View.GONE);

        }


    this.reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {



            // Uses the user captured in onCreateView, not the current one.
            if(fireuser == null)
            {

                progressbasr.setVisibility(View.GONE);
                reload.setRefreshing(false);
                Toast.makeText(getContext(), "Loing Frist for get Any Action Click on + Fab", Toast.LENGTH_LONG).show();
            }
           else
            {
                // Shown again here because runhandler hides it only when its delayed task runs.
                progressbasr.setVisibility(View.VISIBLE);
                runhandler();

            }



        }
    });
        this.reload.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
        return root;
    }


    /**
     * Builds a span that starts the given intent when tapped and draws its text underlined.
     */
    private ClickableSpan clickableSpan(Intent intents) {
        return new ClickableSpan() {
            @Override
            public void onClick(View v) {
                startActivity(intents);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
    }
    public  void runhandler(){
        // Loading starts 3000 ms after the call; the spinners are stopped when it runs, not when
        // data arrives. The current user is read again when it runs; a sign-out or a closed
        // screen in the meantime leaves the list as it is.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                progressbasr.setVisibility(View.GONE);
                reload.setRefreshing(false);
                if (FirebaseAuth.getInstance().getCurrentUser() == null || !isAdded()) {
                    return;
                }
                String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

                // The uid is appended into a single child path with a slash, which the database
                // treats as nested children.
                show_new_projects_list(FirebaseDatabase.getInstance().getReference().child("user_shortcut_cri/"+uid));
            }
        }, 3000);

    }
    /**
     * Re-fetches the recycler and sets a new layout manager before attaching the listener, so each
     * load starts from a fresh layout.
     */
    public void show_new_projects_list(DatabaseReference databaseReference) {
        setUpRecyclerView();
        setupDB(databaseReference);
    }


    public void setupDB(DatabaseReference databaseReference) {
        // The listener stays attached while the view exists and fires on every change, each time
        // rebuilding the list and adapter from scratch. A refresh replaces it rather than adding
        // another one.
        if (shortcutsListener != null) {
            shortcutsReference.removeEventListener(shortcutsListener);
        }
        shortcutsReference = databaseReference;
        shortcutsListener = databaseReference.addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                // False when the node is absent or has no value; that case shows the empty layout
                // and the tips text with a question icon instead of the list.
                if (dataSnapshot.exists()) {
                    ShortcutListFragment.this.showNewList(true);
                    tipstext.setVisibility(View.GONE);
                    // Cleared before refilling so that repeated change events replace the entries
                    // rather than append duplicates.
                    ShortcutListFragment.this.mTopList.clear();
                    // Without a query ordering, snapshot children come in key order; with the
                    // reversed layout, position 0 appears last on screen.
                    for (DataSnapshot child : dataSnapshot.getChildren()) {
                        // Maps each child's fields onto ListsModel; the list order follows the
                        // snapshot's child order.
                        ListsModel post = child.getValue(ListsModel.class);
                            ShortcutListFragment.this.mTopList.add(post);



                    }
                    ShortcutListFragment.this.sAdapter = new ListsAdapters(ShortcutListFragment.this.getContext(), ShortcutListFragment.this.mTopList);
                    ShortcutListFragment.this.recyclerview.setAdapter(ShortcutListFragment.this.sAdapter);
                    return;
                }
                ShortcutListFragment.this.showNewList(false);
                tipstext.setVisibility(View.VISIBLE);
                tipstext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_question, 0, 0, 0);
            }

            // Read errors are ignored, so the list and the spinners stay as they were.
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Exactly one of the two sibling layouts is visible: the list when hasItems is true, the empty
     * layout otherwise.
     */
    private void showNewList(boolean hasItems) {
        this.root.findViewById(R.id.empty_list_layout).setVisibility(hasItems ? View.GONE : View.VISIBLE);
        this.root.findViewById(R.id.list_layout).setVisibility(hasItems ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Null when no load ever attached a listener, for example when signed out; removing it
        // stops change events from touching this view after it is gone.
        if (shortcutsListener != null) {
            shortcutsReference.removeEventListener(shortcutsListener);
        }
        super.onDestroyView();
    }
    private void setUpRecyclerView() {
        this.recyclerview = (RecyclerView) this.root.findViewById(R.id.main_posts_list);
        this.recyclerview.setLayoutManager(getLinLayoutManager());
    }
    private LinearLayoutManager getLinLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // A reversed layout draws items from the end, so the highest list position shows first;
        // stackFromEnd anchors the content to the opposite edge.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        return linearLayoutManager;
    }
    private String getImgUrl(String link) {
        String origin = "";
        try {
            URL url = new URL(link);
            origin = url.getProtocol() + "://" + url.getHost();
        } catch (MalformedURLException e) {
        }
        return origin;
    }

/**
 * Non-static inner class so its rows can call the fragment's startActivity, getContext,
 * mConnectionDetector and createShortcut.
 */
public class ListsAdapters extends RecyclerView.Adapter<ListsAdapters.ViewHolder> {
    private Context context;
    /**
     * Caps the rows shown; with 150 entries getItemCount returns 100, so list positions 100 to 149
     * are never bound.
     */
    private final int limit = 100;
    private List<ListsModel> TopList;

    public ListsAdapters(Context context, List<ListsModel> itemlist) {
        this.context = context;
        this.TopList = itemlist;
    }

    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, the one passed in when the adapter was built.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_lists, parent, false));
    }

    public int getItemCount() {
        if (this.TopList.size() > limit) {
            return limit;
        }
        return this.TopList.size();
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ListsModel mydata = this.TopList.get(position);
        holder.pname_new.setText(mydata.project_name);
        // A missing or empty icon gets the built-in drawable. A non-blank icon is loaded only when
        // the link lacks "com.criomc". Otherwise the image is left as the layout set it.
        if (mydata.launcher_icon == null || mydata.launcher_icon.equals("")) {
            Glide.with(this.context).load(R.drawable.cyber_punk).fitCenter().into(holder.ic_launcher);
        } else if (!mydata.launcher_icon.equals("") && !mydata.launcher_icon.equals(" ") && !mydata.add_page_link.contains("com.criomc")) {
            HelperUnit.CriGlide(this.context, mydata.launcher_icon,holder.ic_launcher);
        }
        holder.mainDesc.setText(mydata.getowner_name());

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // Each bound row reads its own node under the current user's path once; a change there
        // rebuilds the adapter and so reads it again. Click and long-click handlers are only
        // installed once that node exists, and its snapshot later supplies the two button values
        // for re-adding.
        FirebaseDatabase.getInstance().getReference().child("user_shortcut_cri/"+uid).child(mydata.project_Id).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(@NonNull DataSnapshot datasnap) {
                if(datasnap.exists()) {
                    // If the row's node does not exist, no handlers are set here, so tapping that
                    // row does nothing.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {


                            // Opens the detail screen with three string extras; "linkid" carries
                            // the entry's project_Id.
                            startActivity(new Intent(ListsAdapters.this.context, RequestDetialsActivity.class).putExtra("locatcri", "Linfo").putExtra("infodir", "addinscreen").putExtra("linkid", mydata.project_Id));
                        }
                    });
                    holder.itemView.setOnLongClickListener(view -> {
                        // The dialog index selects the action: 0 pins again, 1 deletes, 2 (Cancel)
                        // matches neither branch and does nothing.
                        CharSequence[] options = {"Add Again : " + mydata.project_name, "\nDelete : " + mydata.project_name, "Cancel"};
                        final MaterialAlertDialogBuilder builder= new MaterialAlertDialogBuilder(getContext());
                        builder.setTitle("Action?");
                        builder.setItems(options, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Checked when an option is chosen, before the index is looked at,
                                // so even Cancel shows the connection toast while offline.
                                isConnected = mConnectionDetector.isConnectingToInternet();

                                if (!isConnected) {
                                   Toast.makeText(holder.itemView.getContext(), "Error : Check Your Connection...", Toast.LENGTH_SHORT).show();
                               }else if (i == 0) {
                                    // The button values come from the snapshot read when the row
                                    // was bound, not from the current database state.
                                    createShortcut(mydata.add_page_link ,mydata.project_name, datasnap.child("lClickButton").getValue().toString(),datasnap.child("rbutton").getValue().toString(), mydata.isDeaktopmodeEnable, mydata.isNightmodeEnable);
                                } else if (i == 1) {
                                    // Deletes under owner_user_id from the entry, not under the
                                    // current uid; when that is the node being listened to, the
                                    // value listener rebuilds the list after removal.
                                    FirebaseDatabase.getInstance().getReference().child("user_shortcut_cri/"+mydata.owner_user_id).child(mydata.project_Id).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                                        public void onComplete(Task<Void> task) {
                                            if (task.isSuccessful()) {
                                                Toast.makeText(ListsAdapters.this.context, mydata.project_name + " Deleted Sucessfully", Toast.LENGTH_LONG).show();
                                                return;
                                            }
                                           Toast.makeText(holder.itemView.getContext(),"Error...", Toast.LENGTH_SHORT).show();

                                        }
                                    });
                                }

                            }
                        });
                        builder.show();
                        return true;
                    });

                }
            }

            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }


    /**
     * Holds the title, description and icon views that onBindViewHolder fills; recview is never
     * assigned here.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mainDesc;
        public RecyclerView recview;
        public TextView pname_new;
        CircleImageView ic_launcher;

        public ViewHolder(View itemView) {
            super(itemView);
            this.pname_new = (TextView) itemView.findViewById(R.id.mainTitle);
            this.mainDesc = (TextView) itemView.findViewById(R.id.mainDesc);
            this.ic_launcher = (CircleImageView) itemView.findViewById(R.id.mainIcon);


        }


    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    public int getItemViewType(int position) {
        return position;
    }
}
    /**
     * "leftButton" is stored as lClickButton and "rightButton" as rbutton; keep that mapping in both
     * branches.
     */
    public void createShortcut(String link, String page_name, String leftButton, String rightButton, String isDeaktopmodeEnable, String isNightmodeEnable) {
        try {
            // Below Oreo the shortcut is installed by broadcast; from Oreo on, ShortcutManager pin
            // requests are used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Pre-Oreo launchers install shortcuts through a broadcast
                final Intent shortcutIntent = new Intent(getContext(), ShortcutSplashCri.class);
                // The link doubles as the intent action, and the extras carry everything
                // ShortcutSplashCri reads when the shortcut is opened.
                shortcutIntent.setAction(link);
                shortcutIntent.putExtra("url", link);
                shortcutIntent.putExtra("rbutton", rightButton);
                shortcutIntent.putExtra("isDeaktopmodeEnable", isDeaktopmodeEnable);
                shortcutIntent.putExtra("isNightmodeEnable", isNightmodeEnable);
                shortcutIntent.putExtra("lClickButton", leftButton);
                shortcutIntent.putExtra("page_name", page_name);
                shortcutIntent.putExtra("page_image", getImgUrl(link));


                final Intent addIntent = new Intent();
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, page_name);
                // The pre-Oreo shortcut always uses the built-in drawable; only the Oreo path uses
                // a fetched icon.
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(getContext(), R.drawable.cyber_punk));
                addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");

                getActivity().sendBroadcast(addIntent);
            } else WidUnit.getIcon(link, getContext(), icon -> {
                ShortcutManager shortcutManager = getActivity().getSystemService(ShortcutManager.class);

                if (shortcutManager.isRequestPinShortcutSupported()) {
                    // The link is the shortcut id, so pinning the same link twice refers to the
                    // same shortcut id.
                    ShortcutInfo PinShortcutInfo =
                            new ShortcutInfo.Builder(getContext(), link)
                                    .setShortLabel(page_name)
                                    .setLongLabel(page_name)
                                    .setIcon(icon)
                                    .setIntent(new Intent(getContext(), ShortcutSplashCri.class)
                                            .setAction(link)
                                            .putExtra("url", link)
                                            .putExtra("rbutton", rightButton)
                                            .putExtra("lClickButton", leftButton)
                                            .putExtra("page_name", page_name)
                                            .putExtra("page_image", getImgUrl(link))
                                            .putExtra("isDeaktopmodeEnable", isDeaktopmodeEnable)
                                            .putExtra("isNightmodeEnable", isNightmodeEnable))
                                    .build();

                    // Passing no callback means the success toast shows as soon as the request is
                    // sent, before the launcher or user confirms the pin.
                    shortcutManager.requestPinShortcut(PinShortcutInfo, null);
                    Toast.makeText(getContext(), "Shortcut Added Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    System.out.println("failed_to_add");
                    Toast.makeText(getContext(), "failed to add", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            System.out.println("failed_to_add");
            Toast.makeText(getContext(), "Faild: Try Again", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items added by the activity or other fragments, so only the search menu shows.
        menu.clear();
        inflater.inflate(R.menu.home_search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    /**
     * Swaps the fragment in cmain_relative and adds the swap to the back stack so Back returns
     * here.
     */
    private void setMyFragment(Fragment some_fragment) {
        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.cmain_relative, some_fragment).addToBackStack(null);
        ft.commit();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.search) {


                // Tests the user captured in onCreateView; signed out, a snackbar offers the Adder
                // screen instead of search.
                if(fireuser == null)
                {
                    Snackbar.make(root, "Login Frist", Snackbar.LENGTH_LONG).setAction("GO & Login", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getContext(),Adder.class));
                        }
                    }).show();
                }
                else {
                    Fragment searchFragment = new Search_Links_Fragment();
                    Bundle bundle =new Bundle();
                    // Tells Search_Links_Fragment through its arguments, key "dirlocation", which
                    // list it was opened from.
                    bundle.putString("dirlocation","myshortcut");
                    searchFragment.setArguments(bundle);
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(R.id.cmain_relative, searchFragment).addToBackStack("");
                    transaction.commit();
                }
        }

        // Returns the base result even after handling search, so the selection is not reported as
        // consumed by this fragment.
        return super.onOptionsItemSelected(item);
    }}
