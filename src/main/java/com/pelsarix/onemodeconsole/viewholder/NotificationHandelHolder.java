/*
 * Shows up to 100 ReportModel entries from a list handed in by the caller as item_lists rows with
 * the bundled icon, and lets the signed-in user read and delete each one. A tap opens a
 * non-cancelable dialog with the full details, laid out one way for "comment" entries and another
 * way for other report types. That dialog's Delete button calls deleteReport, and a long press
 * offers the same deletion from a two-item list. deleteReport removes the entry under
 * user_notifocation for the current user's uid and shows a toast only when the database reports
 * success.
 */
package com.pelsarix.onemodeconsole.viewholder;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsarix.onemodeconsole.Models.ReportModel;
import com.pelsarix.onemodeconsole.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NotificationHandelHolder extends RecyclerView.Adapter<NotificationHandelHolder.ViewHolder> {


    private Context context;
    private List<ReportModel> ReportList;

    /**
     * Upper bound on the rows shown; getItemCount caps at it, so with 150 reports only positions 0
     * to 99 are bound.
     */
    private final int limit = 100;

    /**
     * Holds the most recently created details dialog.
     */
    private AlertDialog alertdialog;



    public NotificationHandelHolder(Context context, List<ReportModel> ReportList) {
        this.context = context;
        this.ReportList = ReportList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lists, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {

        if(ReportList.size() > limit) {
            return limit;
        } else {
            return ReportList.size();
        }

    }

    /**
     * Cuts a title to its first 25 characters for dialog titles and toasts: a 40-character name
     * gives characters 0 to 24, while a name of 25 or fewer comes back whole.
     */
    private String getLinkName(String link) {
        if(link.length() >= 25) {
            return link.substring(0, 25);
        } else {
            return link;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final ReportModel mydata = ReportList.get(position);

        // The row title shows the full action_link_name; only dialog titles and toasts use the
        // 25-character cut.
        holder.pname_new.setText(mydata.action_link_name);
        Glide.with(context)
                .load(R.drawable.cyber_punk)

                .fitCenter()
                .into(holder.ic_launcher);
        holder.mainDis.setText("Tap to View : " + mydata.action_resion);


        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setTitle(getLinkName(mydata.action_link_name));

                ViewGroup viewGroup = holder.itemView.findViewById(android.R.id.content);
                View linkv = LayoutInflater.from(context).inflate(R.layout.simple_textview_cri, viewGroup, false);
                TextView linktxtv = linkv.findViewById(R.id.simple_text);
                // Entries whose report_type is exactly "comment" get the commenter layout; any
                // other type gets the report layout with token and reporter.
                if (mydata.report_type.equals("comment")) {
                    linktxtv.setText("\n\nUrl : " + mydata.action_link
                            + "\n\nCommented : "
                            + "\n\n" + mydata.action_resion
                            + "\n\nBy : " + mydata.action_link_name
                            + "\n\nDate & Time : " + mydata.action_time

                    );
                } else {

                    linktxtv.setText("\n Token ID : " + mydata.report_id
                            + "\n\n Reported By : " + mydata.username
                            + "\n\nReported : " + mydata.action_link
                            + "\n\nReason : "
                            + "\n\n" + mydata.action_resion
                            + "\n\nReport Date & Time : " + mydata.action_time
                    );

                }

                builder.setView(linkv);


                builder.setNegativeButton("Close", (dialog, which) -> dialog.dismiss());


                builder.setPositiveButton("Delete", (dialog, which) -> {

                    deleteReport(mydata);
                });


                // With cancel disabled, the back key and outside taps do nothing, so only Close or
                // Delete ends the dialog.
                builder.setCancelable(false);

                alertdialog = builder.create();
                alertdialog.show();
            }
        });

        // Returning true consumes the long press, so the tap listener does not also open the
        // details dialog.
        holder.itemView.setOnLongClickListener(view -> {

            CharSequence[] values = new CharSequence[]{"Clear : " + getLinkName(mydata.action_link_name), "Cancel"};

            // Errors while building or showing the choice dialog are swallowed, and the long press
            // still counts as handled.
            try {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setTitle("Clear?");
                builder.setItems(values, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                // Index 0 is the Clear entry; picking Cancel at index 1 matches no
                                // case and just lets the list dialog close.
                                switch (item) {
                                    case 0:
                                        deleteReport(mydata);
                                        break;
                                }
                            }

                        }
                );
                builder.show();
            } catch (Exception e) {

            }

            return true;
        });


    }


    private void deleteReport(ReportModel mydata) {

        // Without a signed-in user nothing is removed and no message appears.
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if(currentUser != null) {

            try {
                // Removal is asynchronous: the toast waits for the completion callback, and a
                // failed task shows nothing.
                FirebaseDatabase.getInstance().getReference()
                        .child("user_notifocation")
                        .child(currentUser.getUid())
                        .child(mydata.report_id)
                        .removeValue()
                        .addOnCompleteListener(task -> {

                            if(task.isSuccessful()) {
                                Toast.makeText(context, getLinkName(mydata.action_link_name) + " Report Removed Sucessfully", Toast.LENGTH_LONG).show();
                            }

                        });
            } catch (Exception e) {}

        }
    }


    /**
     * Each position is its own view type, so holders are never shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView pname_new, mainDis;
        CircleImageView ic_launcher;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            pname_new = itemView.findViewById(R.id.mainTitle);
            mainDis = itemView.findViewById(R.id.mainDesc);
            ic_launcher = itemView.findViewById(R.id.mainIcon);

        }
    }


}
