/*
 * Builds a sharing screen as a Fragment whose tappable views either open a link to the app or send
 * the installed APK through a chooser. onCreateView inflates the layout and wires each view id.
 * APK clicks are bound at once, while link clicks are bound later by a live database listener on
 * app_info/dev_console. Each database listener is kept in a list so onDestroyView can detach it
 * from the same node. A card and an analog clock in the layout swap visibility on each tap.
 */
package com.pelsarix.onemodeconsole.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.pelsarix.onemodeconsole.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareAppActivity extends Fragment  {

    View view;
    CardView cardview;
    AnalogClock analogclocck;
    /**
     * Gets one entry per call to setOnClickListener_share_app, which is three per view creation,
     * so onDestroyView can remove each of them.
     */
    private final List<ValueEventListener> appUrlListeners = new ArrayList<>();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the Fragment attaches the returned view to the container
        // itself.
        view = LayoutInflater.from(getContext()).inflate(R.layout.activity_share_app,container,false);
        setOnClickListener_share_app(R.id.activityshareappCardView1);
        setOnClickListener_share_app(R.id.share_app2_tv);
        setOnClickListener_share_app(R.id.share_app2_iv);

        // activityshareappCardView1 is passed to both binders, and a view keeps only one click
        // listener. The APK listener set here therefore holds only until the first database
        // callback replaces it with a link listener.
        setOnClickListener_shareApk(R.id.activityshareappCardView1);
        setOnClickListener_shareApk(R.id.share_app1_tv);
        setOnClickListener_shareApk(R.id.share_app1_iv);

        cardview = view.findViewById(R.id.clockcard1);
        analogclocck = view.findViewById(R.id.analogclock);

        // The card and clock act as a toggle: tapping the card shows the clock, and tapping the
        // clock brings the card back.
        cardview.setOnClickListener(view -> {
            cardview.setVisibility(View.GONE);
            analogclocck.setVisibility(View.VISIBLE);
        });

        analogclocck.setOnClickListener(view -> {
            cardview.setVisibility(View.VISIBLE);
            analogclocck.setVisibility(View.GONE);
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removal has to target the same app_info/dev_console path the listeners were added to;
        // otherwise they stay registered after this view is gone.
        for (ValueEventListener listener : appUrlListeners) {
            FirebaseDatabase.getInstance().getReference().child("app_info").child("dev_console").removeEventListener(listener);
        }
        // Cleared so that a later onCreateView starts from an empty list and no listener is
        // removed twice.
        appUrlListeners.clear();
        super.onDestroyView();
    }

    /**
     * The listener stays registered until the view is destroyed, and every change to
     * app_info/dev_console rebinds the click. If the node or its app_url child is absent, the
     * click falls back to the store page. Until the first callback, and after a cancel, this call
     * sets no link listener.
     */
    private void setOnClickListener_share_app(int id){
        appUrlListeners.add(FirebaseDatabase.getInstance().getReference().child("app_info").child("dev_console").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if(snapshot.exists()) {
                    if (snapshot.exists() && snapshot.child("app_url").exists()) {
                        String url = snapshot.child("app_url").getValue().toString();
                        // The url is read when the callback runs, and each later change to the
                        // node replaces this click listener with one for the new value.
                        view.findViewById(id).setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url))));
                    } else {
                        view.findViewById(id).setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.pelsarix.onemodeconsole"))));
                    }
                }else {
                    view.findViewById(id).setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.pelsarix.onemodeconsole"))));
                }
            }

            // A cancelled read leaves whatever click listener the view already has.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        }));

    }

    /**
     * Bound immediately, with no wait for database data.
     */
    private void setOnClickListener_shareApk(int id){
        view.findViewById(id).setOnClickListener(view -> shareApk());
    }

    /**
     * Sends plain text with a store link built from the package name, such as
     * "...details?id=com.pelsarix.onemodeconsole".
     */
    public void share_app(){
        String packageName = getContext().getPackageName();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Buy this best app at: https://play.google.com/store/apps/details?id=" + packageName);
        intent.setType("text/plain");
        startActivity(intent);
    }

    public void shareApk() {
        Intent share = new Intent(Intent.ACTION_SEND);
        // publicSourceDir is the path of the installed APK. If that file does not exist, the
        // method returns without starting anything.
        File file = new File(getContext().getApplicationInfo().publicSourceDir);
        if (file.exists()) {
            share.setType("application/vnd.android.package-archive");
            // FileProvider.getUriForFile throws IllegalArgumentException when no provider with
            // authority "<package>.provider" covers this path, so the app's provider configuration
            // has to include the APK's directory.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", file));
            // Lets the receiving app read the content URI without holding a permission of its own.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_SUBJECT, "Send app with ...");
            share.putExtra(Intent.EXTRA_TEXT, "Send app with ...");
            startActivity(Intent.createChooser(share, "Send app with ..."));
        }
    }

}
