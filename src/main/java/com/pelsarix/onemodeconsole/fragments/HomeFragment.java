/*
 * Shows the signed-in user's saved links in a list backed by the Firebase Realtime Database, and
 * raises local notifications for new comments. onCreateView wires the views and, for a signed-in
 * user, starts a three-second delayed load. That delayed task and swipe-to-refresh both end in
 * show_new_projects_list, which attaches a value listener that rebuilds mTopList and a fresh
 * ListsAdapters on every change. The options menu attaches a second listener that compares the
 * notification count with a stored value to swap the bell icon and post comment notifications.
 * Both listeners are held in fields so that a new attachment, or onDestroyView, can detach them.
 * The fragment's arguments must carry a "dirlocation" string, which is read both when loading and
 * when binding rows.
 */
package com.pelsarix.onemodeconsole.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelsarix.onemodeconsole.Models.ClickableWord;
import com.pelsarix.onemodeconsole.Models.ListsModel;
import com.pelsarix.onemodeconsole.Models.ReportModel;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.pelsarix.onemodeconsole.Ui.Detector;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.pelsarix.onemodeconsole.activities.OnlineWebActivityCri;
import com.pelsarix.onemodeconsole.activities.RequestDetialsActivity;
import com.pelsarix.onemodeconsole.search_fragments.Search_Links_Fragment;
import com.pelsarix.onemodeconsole.unit.RetrieveUnit;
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
import java.util.concurrent.atomic.AtomicInteger;

public class HomeFragment extends Fragment {

    FloatingActionButton Fabadd;
    FirebaseUser fireuser;
    /**
     * Rewritten from the detector's current connectivity check each time a long-press dialog
     * choice is made.
     */
    public Boolean isConnected = false;
    Detector mConnectionDetector;
    /**
     * Shared with every adapter built in setupDB: the adapter stores this same list object, and
     * the database listener clears and refills it in place.
     */
    private List<ListsModel> mTopList;
    View root;
    private RecyclerView recyclerview;
    ClickableTextView tipstext;
    List<ClickableWord> clickableWords;
    private SwipeRefreshLayout reload;
    private ProgressBar progressbasr;
    /**
     * Replaced by a new adapter on each data change under the links node, so a reference taken
     * earlier may point to an adapter that is no longer attached.
     */
    public ListsAdapters sAdapter;
    Activity activity;

    /**
     * Preferences file "ncount_"; its "ncount" int is the baseline the notification listener
     * compares against.
     */
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    /**
     * Kept together with linksListener so a later attachment, or onDestroyView, removes the
     * listener from the same reference it was added to.
     */
    private DatabaseReference linksReference;
    private ValueEventListener linksListener;
    /**
     * Same pairing for the notification listener created in onCreateOptionsMenu.
     */
    private DatabaseReference notificationsReference;
    private ValueEventListener notificationsListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment, container, false);
        mConnectionDetector = new Detector(getContext());
        sp = getContext().getSharedPreferences("ncount_", Context.MODE_PRIVATE);
        editor = sp.edit();

        // Kept for the deletion toast, which runs from a database callback after both dialogs have
        // closed.
        activity = getActivity();
        Fabadd = root.findViewById(R.id.fab_add);

        fireuser = FirebaseAuth.getInstance().getCurrentUser();

        // The RecyclerView gets its layout manager here, before any data arrives;
        // show_new_projects_list sets a fresh one again before each attachment.
        setUpRecyclerView();

        reload = root.findViewById(R.id.swipeContainer);
        progressbasr = root.findViewById(R.id.fmnt_progress);
        tipstext = root.findViewById(R.id.tips_text);
        clickableWords = new ArrayList<>();

        // The phrase "Click here" inside the tips text becomes a link that opens Adder through
        // clickableSpan.
        ClickableWord clickableWord = new ClickableWord("Click here", clickableSpan(new Intent(getContext(), Adder.class)));

        clickableWords.add(clickableWord);
        tipstext.setTextWithClickableWords("Tips:- Use + button for adding your Links or Click here", clickableWords);


        // Created before any load can run, since loads only start after the three-second delay in
        // runhandler.
        mTopList = new ArrayList<>();

        Fabadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens Adder from the floating button; the signed-out search action opens the
                // same screen.
                startActivity(new Intent(getContext(), Adder.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
        // Signed out, nothing loads, and the spinner and action text are hidden at once.
        if (fireuser == null) {

            progressbasr.setVisibility(View.GONE);

            root.findViewById(R.id.action_text).setVisibility(View.GONE);
            reload.setRefreshing(false);

        } else {
            // Signed in, the spinner stays visible until runhandler's delayed task hides it.
            runhandler();
            Fabadd.setImageResource(R.drawable.ic_plus);
            root.findViewById(R.id.action_text).setVisibility(View.GONE);
        }

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Signed out, the refresh indicator stops immediately and a toast prompts instead
                // of loading.
                if (fireuser == null) {

                    progressbasr.setVisibility(View.GONE);
                    reload.setRefreshing(false);
                    Toast.makeText(getContext(), "Loing Frist for get Any Action Click on + Fab", Toast.LENGTH_LONG).show();

                } else {
                    // Each pull shows the spinner again and posts another delayed load.
                    // Overlapping pulls each reach setupDB, which detaches the previous listener
                    // first, so only one listener remains.
                    progressbasr.setVisibility(View.VISIBLE);
                    runhandler();
                }
            }
        });
        reload.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Needed for onCreateOptionsMenu to run, and that is where the notification listener is
        // attached.
        setHasOptionsMenu(true);
        return root;
    }

    /**
     * Builds the span for the tips link: a tap starts the given intent unchanged, and drawing
     * keeps the default link style with the underline forced on.
     */
    private ClickableSpan clickableSpan(final Intent intents) {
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

    /**
     * Posts the load on a Handler bound to the calling thread's looper (the main thread here)
     * after 3000 ms. The spinner and refresh indicator are cleared first, even when nothing is
     * loaded afterwards.
     */
    private void runhandler() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                progressbasr.setVisibility(View.GONE);
                reload.setRefreshing(false);
                // Reads the current user again when the delay ends rather than using fireuser; a
                // sign-out or a closed screen in the meantime leaves the list as it is.
                if (FirebaseAuth.getInstance().getCurrentUser() == null || !isAdded()) {
                    return;
                }
                String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                // Requires arguments with a "dirlocation" entry. Only "private" loads, from "User
                // links/<uid>" of the current user; any other value leaves the list empty with the
                // spinner hidden.
                if (getArguments().getString("dirlocation").equals("private")) {
                    show_new_projects_list(FirebaseDatabase.getInstance().getReference().child("User links/" + uid));

                }
            }
        }, 3000);
    }

    /**
     * Resets the layout manager, then attaches the value listener; callers pass a node whose
     * children are ListsModel records.
     */
    public void show_new_projects_list(DatabaseReference databaseReference) {
        setUpRecyclerView();
        setupDB(databaseReference);
    }

    /**
     * addValueEventListener stays registered while the view exists, so every later change under
     * this node rebuilds the whole list and replaces the adapter. A refresh replaces the listener
     * rather than adding another one.
     */
    private void setupDB(DatabaseReference databaseReference) {
        if (linksListener != null) {
            linksReference.removeEventListener(linksListener);
        }
        linksReference = databaseReference;
        linksListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A node with data switches to the list layout and hides the tips. A node with no
                // data shows the empty layout and the tips text, with a question icon at its
                // start.
                if (dataSnapshot.exists()) {
                    showNewList(true);
                    tipstext.setVisibility(View.GONE);
                    // Clearing first keeps rows from doubling, since each change delivers the
                    // whole node again: three stored links give three rows after every update, not
                    // six.
                    mTopList.clear();
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        ListsModel mydata = snapshot.getValue(ListsModel.class);
                        mTopList.add(mydata);
                    }

                    // A new adapter is set on every change instead of notifying the old one; each
                    // adapter wraps the same refilled mTopList.
                    sAdapter = new ListsAdapters(getContext(), mTopList);
                    recyclerview.setAdapter(sAdapter);

                } else {
                    showNewList(false);
                    tipstext.setVisibility(View.VISIBLE);
                    tipstext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_question, 0, 0, 0);

                }

            }

            // A cancelled read leaves the current list and layouts untouched.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Exactly one of the two layouts is visible: true shows the list, false shows the empty state.
     */
    private void showNewList(boolean isValid) {
        root.findViewById(R.id.empty_list_layout).setVisibility(isValid ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.list_layout).setVisibility(isValid ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("WrongConstant")
    private void setUpRecyclerView() {
        recyclerview = root.findViewById(R.id.main_posts_list);
        recyclerview.setLayoutManager(getLinLayoutManager());
    }

    /**
     * Vertical layout with reverseLayout set, so position 0 sits at the bottom and later positions
     * stack above it.
     */
    private LinearLayoutManager getLinLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        return linearLayoutManager;

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first drops any items added earlier, so the menu holds only home_search_menu's
        // items.
        menu.clear();
        menuInflater.inflate(R.menu.home_search_menu, menu);
        final MenuItem notificationItem = menu.findItem(R.id.nofcn);
        if (fireuser != null) {
            String uid = fireuser.getUid();
            // Only for a signed-in user. The listener keeps running, so the bell icon updates
            // while the menu exists; a new menu replaces it rather than adding another one.
            if (notificationsListener != null) {
                notificationsReference.removeEventListener(notificationsListener);
            }
            notificationsReference = FirebaseDatabase.getInstance().getReference().child("user_notifocation").child(uid);
            notificationsListener = notificationsReference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (dataSnapshot.exists()) {
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            // The count is the total number of children under the user's node, and
                            // it is the same on every pass of the loop. For example, with five
                            // stored notifications and a saved ncount of 3, every pass takes the
                            // "new" branch.
                            int count = Integer.valueOf(String.valueOf(dataSnapshot.getChildrenCount()));
                            ReportModel mydata = snapshot.getValue(ReportModel.class);
                            // With no saved "ncount" key, neither the icon nor any notification
                            // changes. A count above the saved value colours the bell and posts
                            // one notification for each child whose report_type is "comment". An
                            // equal or lower count, such as 3 against 3, restores the plain icon.
                            if (sp.contains("ncount")) {
                                if (count > sp.getInt("ncount", 0)) {
                                    if (mydata.report_type.equals("comment")) {
                                        createNotificationForComment(mydata);
                                    }
                                    notificationItem.setIcon(R.drawable.ic_bell_color);
                                } else {
                                    notificationItem.setIcon(R.drawable.icnotification);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onStart() {

        super.onStart();

    }

    @Override
    public void onDestroyView() {
        // Both listeners write into the views or the menu, so they are detached when the view goes
        // away.
        if (linksListener != null) {
            linksReference.removeEventListener(linksListener);
        }
        if (notificationsListener != null) {
            notificationsReference.removeEventListener(notificationsListener);
        }
        super.onDestroyView();
    }

    /**
     * Replaces whatever occupies cmain_relative with the given fragment and keeps this one on the
     * back stack, so Back returns here.
     */
    private void setMyFragment(Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.cmain_relative, fragment).addToBackStack(null);
        ft.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {


            // Shows the notifications dialog; any exception it throws is swallowed, and the click
            // still falls through to the superclass.
            case R.id.nofcn: {
                try {
                    WidUnit.showNotificationdialog(getContext(), root);
                } catch (Exception c) {
                }
            }
            break;
            case R.id.search:

                // Search needs a signed-in user. Signed out, a snackbar offers to open Adder.
                // Signed in, Search_Links_Fragment takes over cmain_relative with "dirlocation"
                // set to "myhomecri" and is added to the back stack.
                if (fireuser == null) {
                    Snackbar.make(root, "Login Frist", Snackbar.LENGTH_LONG)
                            .setAction("GO & Login", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(getContext(), Adder.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                }
                            }).show();
                } else {
                    Fragment fragment = new Search_Links_Fragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("dirlocation", "myhomecri");
                    fragment.setArguments(bundle);
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.cmain_relative, fragment)
                            .addToBackStack("").commit();
                }
                break;

        }


        // Always returns the superclass result, even for the items handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The channel id is the item's action_link_id, so on Android O and later each distinct id gets
     * its own high-importance channel, and the builder posts into that same channel.
     */
    private void createNotificationForComment(ReportModel model) {
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getContext(), model.action_link_id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setLights(Color.BLUE, 500, 500)
                .setVibrate(new long[]{500, 500, 500})
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle("New Comment By " + model.action_link_name)
                .setContentText(model.action_resion)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(model.action_link_id, model.action_link_id, NotificationManager.IMPORTANCE_HIGH);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }
        // The site logo becomes both the large icon and the big picture
        Glide.with(getContext())
                .asBitmap()
                .load("http://logo.clearbit.com/" + model.action_link)
                .into(new CustomTarget<Bitmap>() {
                    // On success, the loaded bitmap is attached and the notification is posted.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        notificationBuilder.setLargeIcon(resource);
                        notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(resource));
                        Notification notification = notificationBuilder.build();
                        // Each post takes a fresh ID, so notifications stack instead of replacing
                        // one another.
                        notificationManager.notify(NotificationID.getID(), notification);
                    }

                    // On failure, the same notification is posted without an image, so either
                    // outcome yields one notification.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        notificationManager.notify(NotificationID.getID(), notificationBuilder.build());
                    }

                    // Nothing to release, since the bitmap is only handed to the builder.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    /**
     * Binds ListsModel rows. It reads the fragment's arguments, dialogs and connection detector,
     * so it is an inner class tied to this fragment instance.
     */
    public class ListsAdapters extends RecyclerView.Adapter<ListsAdapters.ViewHolder> {

        private Context context;
        private List<ListsModel> TopList;
        /**
         * Rows beyond this limit are never shown: 620 items give 500 rows, positions 0 to 499.
         */
        private final int limit = 500;

        public ListsAdapters(Context context, List<ListsModel> list) {
            this.context = context;
            TopList = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View viewItem = LayoutInflater.from(context).inflate(R.layout.item_lists, parent, false);
            return new ListsAdapters.ViewHolder(viewItem);
        }

        @Override
        public int getItemCount() {
            if (TopList.size() > limit) {
                return limit;
            } else {
                return TopList.size();
            }
        }

        private String getImgUrl(String urls) {
            String getIconUrl = "";
            URL url = null;
            try {
                url = new URL(urls);
                String protocol = url.getProtocol();
                String hosts = url.getHost();
                getIconUrl = protocol + "://" + hosts;
            } catch (MalformedURLException e) {
            }
            return getIconUrl;
        }


        /**
         * Names of 25 or more characters are cut to their first 25, so a 30-character name loses
         * its last five; shorter names pass through unchanged. Used in the dialog labels and the
         * deletion toast.
         */
        private String getLinkName(ListsModel listsModel) {
            String titles;
            if (listsModel.project_name.length() >= 25) {
                titles = listsModel.project_name.substring(0, 25);
            } else {
                titles = listsModel.project_name;
            }
            return titles;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            final ListsModel mydata = TopList.get(position);
            holder.pname_new.setText(mydata.project_name);
            // A missing, empty or single-space launcher_icon counts as no icon. Links containing
            // "com.criomc" always use the built-in drawable and open an empty image dialog.
            if (mydata.launcher_icon != null && !mydata.launcher_icon.equals("") && !mydata.launcher_icon.equals(" ")) {
                if (!mydata.add_page_link.contains("com.criomc")) {
                    HelperUnit.CriGlide(context, mydata.launcher_icon, holder.ic_launcher);
                    holder.ic_launcher.setOnClickListener(view -> RetrieveUnit.ImageViewDialog(context, mydata.launcher_icon));

                } else {
                    Glide.with(context)
                            .load(R.drawable.cyber_punk)
                            .fitCenter()
                            .into(holder.ic_launcher);
                    holder.ic_launcher.setOnClickListener(view -> RetrieveUnit.ImageViewDialog(context, ""));

                }
            } else {
                if (mydata.add_page_link.contains("com.criomc")) {
                    Glide.with(context)
                            .load(R.drawable.cyber_punk)
                            .fitCenter()
                            .into(holder.ic_launcher);
                    holder.ic_launcher.setOnClickListener(view -> RetrieveUnit.ImageViewDialog(context, ""));
                } else {
                    Glide.with(context)
                            .load(R.drawable.cyber_punk)
                            .fitCenter()
                            .into(holder.ic_launcher);
                    holder.ic_launcher.setOnClickListener(view -> RetrieveUnit.ImageViewDialog(context, ""));
                }

            }
            // The owner's name fills the second text line.
            holder.mainDesc.setText(mydata.getowner_name());

            // Rows get tap and long-press handlers only for "private"; for any other dirlocation
            // they stay inert.
            if (getArguments().getString("dirlocation").equals("private")) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // A tap opens the link's add_page_link in OnlineWebActivityCri.
                        startActivity(new Intent(context, OnlineWebActivityCri.class).putExtra("url", mydata.add_page_link).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                });
                // Long-press offers Delete, More Details and Cancel, each labelled with the
                // shortened name. Returning true consumes the press, so no tap follows.
                holder.itemView.setOnLongClickListener(view -> {
                    final CharSequence[] items = new CharSequence[]{
                            "\nDelete : " + getLinkName(mydata),
                            "\nMore Details : " + getLinkName(mydata),
                            "\nCancel"};
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getContext());
                    materialAlertDialogBuilder.setTitle("Delete?");
                    materialAlertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Connectivity is checked for every choice, Cancel included, so while
                            // offline any choice only shows the error toast.
                            isConnected = mConnectionDetector.isConnectingToInternet();
                            if (!isConnected) {
                                Toast.makeText(holder.itemView.getContext(), "Error : Check Your Connection...", Toast.LENGTH_SHORT).show();
                            } else {

                                // Delete asks again in a second dialog before touching the
                                // database.
                                if (i == 0) {
                                    MaterialAlertDialogBuilder builder1 = new MaterialAlertDialogBuilder(getContext());
                                    builder1.setTitle("Confirm?");
                                    builder1.setMessage("Confirm Do you want delete " + getLinkName(mydata));
                                    builder1.setPositiveButton("Delete",
                                            (dialog, which) -> {
                                                dialog.dismiss();
                                                try {
                                                    DatabaseReference rootReference = FirebaseDatabase.getInstance().getReference();
                                                    // Removes the owner's copy at "User
                                                    // links/<owner>/<project id>" first. Only if that
                                                    // succeeds is the entry under
                                                    // "universal_inks/all_links" removed, and the toast
                                                    // appears only after both succeed. A failed first
                                                    // step shows "Error..."; a failed second step shows
                                                    // nothing. When the owner is the signed-in user, the
                                                    // setupDB listener on that node redraws the list.
                                                    rootReference.child("User links/" + mydata.owner_user_id).child(mydata.project_Id).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {

                                                        @Override
                                                        public void onComplete(@NonNull Task<Void> task) {
                                                            if (task.isSuccessful()) {
                                                                rootReference.child("universal_inks").child("all_links").child(mydata.project_Id).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                                                                    @Override
                                                                    public void onComplete(@NonNull Task<Void> task) {
                                                                        if (task.isSuccessful()) {
                                                                            WidUnit.imageToast(activity, getLinkName(mydata) + " Deleted Sucessfully", R.drawable.ic_check, Gravity.BOTTOM);
                                                                        }
                                                                    }
                                                                });
                                                            } else {
                                                                Toast.makeText(holder.itemView.getContext(), "Error...", Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    });
                                                } catch (Exception f) {
                                                }
                                            });

                                    builder1.setNegativeButton("Cancel",
                                            (dialog, which) -> {
                                                dialog.dismiss();
                                            });
                                    builder1.show();
                                } else if (i == 1) {
                                    // More Details opens RequestDetialsActivity with the link and
                                    // owner ids and the "Linfo" and "private" markers. Choice 2,
                                    // Cancel, matches neither branch and only closes the dialog.
                                    startActivity(new Intent(context, RequestDetialsActivity.class).putExtra("locatcri", "Linfo").putExtra("infodir", "private").putExtra("linkid", mydata.project_Id).putExtra("userid", mydata.owner_user_id).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                }
                            }
                        }
                    });
                    materialAlertDialogBuilder.show();
                    return true;
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes each position its own view type, so RecyclerView never
            // reuses a holder from another position.
            return position;
        }

        /**
         * Holds the views for one row; onBindViewHolder sets only the title, description and icon.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView pname_new, mainDesc;
            public RecyclerView recview;
            public LinearLayout linearads;
            CircleImageView ic_launcher;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                pname_new = (TextView) itemView.findViewById(R.id.mainTitle);
                mainDesc = (TextView) itemView.findViewById(R.id.mainDesc);
                ic_launcher = itemView.findViewById(R.id.mainIcon);
                linearads = itemView.findViewById(R.id.adsbanners);

            }
        }
    }



    /**
     * Process-wide source of notification IDs: the first call returns 101, then 102, and so on.
     * AtomicInteger keeps concurrent callers from getting the same value, and the sequence
     * restarts at 100 with each new process.
     */
    static class NotificationID {
        private final static AtomicInteger counter = new AtomicInteger(100);

        public static int getID() {
            return counter.incrementAndGet();
        }
    }
}
