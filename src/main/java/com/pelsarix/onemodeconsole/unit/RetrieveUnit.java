/*
 * Static helpers for an Android app's dialogs and a URL block check. checkUserExistence and
 * ImageViewDialog build and show Material dialogs, a login prompt and a Glide-loaded image
 * preview, and each stores the dialog it shows in the shared dialog field. checkBlockUrlFromDB
 * matches a URL against the Firebase list under app_info/blocked_urls, falling back to
 * WidUnit.checkInput with WidUnit.blockedWords, and publishes its answer through BUrl. The
 * listener it registers also refreshes the cached blockedUrls snapshot that later calls match
 * against.
 */
package com.pelsarix.onemodeconsole.unit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.LoginActivityCri;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class RetrieveUnit {
    /**
     * Shared result of checkBlockUrlFromDB.
     */
    public static String BUrl = "wtf";
    /** The last read of app_info/blocked_urls, or null before the first read arrives. */
    public static DataSnapshot blockedUrls;
    /**
     * Holds the dialog most recently built by checkUserExistence or ImageViewDialog; each call
     * replaces it, so it refers only to the latest one.
     */
    public static AlertDialog dialog;

    /**
     * Back and outside taps cannot close this prompt, so only its two buttons do; Login dismisses
     * it first and then starts LoginActivityCri from the given context.
     */
    public static void checkUserExistence(Context context) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setMessage("Do you want login ?");
        builder.setNeutralButton("Login", (di, i) -> {
            di.dismiss();
            context.startActivity(new Intent(context, LoginActivityCri.class));
        });
        builder.setPositiveButton("Close", (di, i) -> di.dismiss());
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows a cancelable dialog with a circle image and a progress bar from simple_image_view; the
     * image arrives later from Glide, and the success and failure callbacks both hide the progress
     * bar.
     */
    public static void ImageViewDialog(Context mContext, String imageUrl) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.simple_image_view, null, false);
        CircleImageView criv = view.findViewById(R.id.simple_iv_cri);
        ProgressBar cripb = view.findViewById(R.id.simple_pb_cri);


        // A non-null URL other than "" or " " is loaded and shown itself; null, "" and " " go to
        // the else branch, whose callbacks show the cyber_punk drawable instead.
        if (imageUrl != null && !imageUrl.equals("") && !imageUrl.equals(" ")) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(imageUrl)
                    .circleCrop()
                    .into(new CustomTarget<Bitmap>() {
                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Icon icon = Icon.createWithBitmap(resource);
                            criv.setImageIcon(icon);
                            cripb.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // On a failed load cyber_punk replaces the image, so the dialog does
                            // not keep spinning on a bad URL.
                            Icon icon = Icon.createWithResource(mContext, R.drawable.cyber_punk);
                            criv.setImageIcon(icon);
                            cripb.setVisibility(View.GONE);
                            super.onLoadFailed(errorDrawable);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });

        } else {

            if (imageUrl != null && imageUrl.contains("cri")) {
                Glide.with(mContext)
                        .asBitmap()
                        .load(imageUrl)
                        .circleCrop()
                        .into(new CustomTarget<Bitmap>() {
                            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Both callbacks in this branch show cyber_punk; the loaded bitmap
                                // itself is not displayed.
                                Icon icon = Icon.createWithResource(mContext, R.drawable.cyber_punk);
                                criv.setImageIcon(icon);
                                cripb.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                Icon icon = Icon.createWithResource(mContext, R.drawable.cyber_punk);
                                criv.setImageIcon(icon);
                                cripb.setVisibility(View.GONE);
                                super.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });

            } else {
                // This request is limited to 70 by 70 pixels, and as in the branch above either
                // outcome shows cyber_punk.
                Glide.with(mContext)
                        .asBitmap()
                        .load(imageUrl)
                        .circleCrop()
                        .apply(new RequestOptions().override(70, 70))
                        .into(new CustomTarget<Bitmap>() {
                            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                Icon icon = Icon.createWithResource(mContext, R.drawable.cyber_punk);
                                criv.setImageIcon(icon);
                                cripb.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                Icon icon = Icon.createWithResource(mContext, R.drawable.cyber_punk);
                                criv.setImageIcon(icon);
                                cripb.setVisibility(View.GONE);
                                super.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        }


        // The view is attached before create(), and the Glide callbacks fill it in whenever the
        // load finishes.
        builder.setView(view);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();

    }

    /**
     * Checks url now against the last read of the block list (blockedWords alone until the first
     * read has arrived) and asks the database for the list again, keeping it up to date.
     */
    public static String checkBlockUrlFromDB(final String url, final Context context) {
        // The list lives in the default Realtime Database instance at app_info/blocked_urls, with
        // children named url_0 to url_190.
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
        DatabaseReference refBlockedUrls = reference.child("app_info").child("blocked_urls");
        // Each call registers a new listener bound to its own url; on every later change each of
        // them rewrites BUrl and blockedUrls, so BUrl reflects whichever listener ran last.
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The snapshot is cached first, so later calls can match against it right away
                // even when it turns out to be empty.
                blockedUrls = dataSnapshot;
                if (dataSnapshot.exists()) {
                    // Keys url_0 through url_190 are checked, 191 in all; higher numbers are never
                    // read.
                    int max = 190;
                    int loop = 0;
                    while (loop <= max) {
                        try {
                            String path = "url_" + loop;
                            if (dataSnapshot.child(path).exists()) {
                                // Substring match: url "page/tracker/1" with url_3 = "tracker"
                                // sets BUrl to "tracker" and stops. Each earlier miss or missing
                                // key wrote checkInput's result, so with no match BUrl ends as
                                // WidUnit.checkInput(url, WidUnit.blockedWords).
                                if (url.contains(dataSnapshot.child(path).getValue().toString())) {
                                    RetrieveUnit.BUrl = dataSnapshot.child(path).getValue().toString();
                                    break;
                                } else {
                                    RetrieveUnit.BUrl = WidUnit.checkInput(url, WidUnit.blockedWords);
                                }
                            } else {
                                RetrieveUnit.BUrl = WidUnit.checkInput(url, WidUnit.blockedWords);

                            }
                            loop = loop + 1;
                        } catch (Exception ignore) {
                            // Any exception, such as a child whose value is null, stops the scan
                            // and falls back to the word check.
                            RetrieveUnit.BUrl = WidUnit.checkInput(url, WidUnit.blockedWords);
                            break;
                        }

                    }
                } else {
                    // With no list stored in the database, only the word check decides.
                    RetrieveUnit.BUrl = WidUnit.checkInput(url, WidUnit.blockedWords);

                }
            }

            // A cancelled read leaves BUrl and blockedUrls as they were.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        // The listener stays registered, so blockedUrls follows every later change.
        refBlockedUrls.addValueEventListener(listener);
        // The database reply comes later on its own callback, so the value returned now comes from
        // this direct run against the cached snapshot, or from the word check before any snapshot
        // exists.
        if (blockedUrls != null) listener.onDataChange(blockedUrls);
        else BUrl = WidUnit.checkInput(url, WidUnit.blockedWords);
        // The value may change after returning, when a registered listener runs on a later
        // database update.
        return BUrl;
    }
}
