/*
 * Lists the caller's ReportModel entries as item_report_list rows and lets the signed-in user
 * withdraw a report. Each row shows the name, reason, reported link and token cut to 25
 * characters, plus the full time. A tap opens a non-cancelable details dialog whose Delete button
 * calls deleteReport. The long press comes from removeReportChoice, which ReportSearchViewHolder
 * also reuses by building an instance around a single report. deleteReport clears the user's entry
 * under report_action for the reported item, chosen by report_type, and only after that succeeds
 * clears the matching users_reported_links record.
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
import com.google.firebase.database.FirebaseDatabase;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ReportViewHolder extends RecyclerView.Adapter<ReportViewHolder.ViewHolder> {


    private Context context;
    private List<ReportModel> ReportList;

    private final int limit = 100;

    /**
     * Keeps the most recently created details dialog.
     */
    private AlertDialog alertdialog;



    /**
     * The context is used for inflation, Glide, dialogs and toasts. ReportSearchViewHolder passes
     * a row's Context and a one-element list just to reach removeReportChoice.
     */
    public ReportViewHolder(Context context, List<ReportModel> ReportList) {
        this.context = context;
        this.ReportList = ReportList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {

        return ReportList.size();
    }

    /**
     * Returns at most the first 25 characters: a 30-character reason shows characters 0 to 24, and
     * one of 25 or fewer is unchanged. A null argument throws.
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

        // All shown values except action_time pass through getLinkName, so rows show 25-character
        // cuts while the details dialog shows them in full.
        final ReportModel mydata = ReportList.get(position);

        holder.pname_new.setText(getLinkName(mydata.action_link_name));
        Glide.with(context)
                .load(R.drawable.cyber_punk)
                .fitCenter()
                .into(holder.ic_launcher);
        holder.mainDesc.setText("  Reason : " + getLinkName(mydata.action_resion));
        holder.linktext.setText("  Reported : " + getLinkName(mydata.action_link));
        holder.timetext.setText(mydata.action_time);
        holder.reportToken.setText(getLinkName(mydata.report_id));


        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setTitle(getLinkName(mydata.action_link_name));

                ViewGroup viewGroup = holder.itemView.findViewById(android.R.id.content);
                View linkv = LayoutInflater.from(context).inflate(R.layout.simple_textview_cri, viewGroup, false);
                TextView linktxtv = linkv.findViewById(R.id.simple_text);

                linktxtv.setText("\n Token ID : " + mydata.report_id
                        + "\n\nReported : " + mydata.action_link
                        + "\n\nReason : "
                        + "\n\n" + mydata.action_resion
                        + "\n\nReport Date & Time : " + mydata.action_time
                );

                builder.setView(linkv);


                builder.setNegativeButton("Close", (dialog, which) -> dialog.dismiss());


                // Delete runs the same removal as the long-press choice, and with cancel disabled
                // only these two buttons close the dialog.
                builder.setPositiveButton("Delete", (dialog, which) -> deleteReport(mydata));


                builder.setCancelable(false);

                alertdialog = builder.create();
                alertdialog.show();
            }
        });

        holder.itemView.setOnLongClickListener(removeReportChoice(mydata));


    }

    /** The long press of a report row, here and in the report search: a choice to remove it. */
    View.OnLongClickListener removeReportChoice(ReportModel mydata) {
        // Returns a fresh listener per report, so each row's long press deletes the report it was
        // bound with. Index 0 deletes, while index 1 (Cancel) matches no case and only closes the
        // list.
        return view -> {

            CharSequence[] values = new CharSequence[]{"Remove Report " + getLinkName(mydata.action_link_name), "Cancel"};

            try {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setTitle("Delete?");
                builder.setItems(values, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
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

            // Returning true marks the long press handled, so no tap follows it.
            return true;
        };
    }


    private void deleteReport(ReportModel mydata) {
        // Only "public_link" and "requests" have a removal path; any other report_type falls
        // through both branches and nothing happens, with no message.
        if(mydata.report_type.equals("public_link")) {

            try {
                // Public links keep their reports under
                // universal_inks/all_links/<action_link_id>/report_action, keyed by the reporter's
                // uid. With no signed-in user getCurrentUser() is null, the call throws inside the
                // try and nothing is removed.
                FirebaseDatabase.getInstance().getReference()
                        .child("universal_inks")
                        .child("all_links")
                        .child(mydata.action_link_id)
                        .child("report_action")
                        .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .removeValue()
                        .addOnCompleteListener(task -> {

                            // once the public report is gone, drop the user's own record of it
                            if(task.isSuccessful()) {
                                FirebaseDatabase.getInstance().getReference()
                                        .child("users_reported_links")
                                        .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                        .child(mydata.action_link_id)
                                        .removeValue();

                                // The toast is shown as soon as the second removal is requested,
                                // without waiting for it to finish.
                                Toast.makeText(context, getLinkName(mydata.action_link_name) + " Report Removed Sucessfully", Toast.LENGTH_LONG).show();
                            }

                        });
            } catch (Exception e) {}

        } else if(mydata.report_type.equals("requests")) {

            try {
                // Requests keep their reports under user_requests/<action_link_id>/report_action,
                // with the same follow-up cleanup of users_reported_links as public links.
                FirebaseDatabase.getInstance().getReference()
                        .child("user_requests")
                        .child(mydata.action_link_id)
                        .child("report_action")
                        .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .removeValue()
                        .addOnCompleteListener(task -> {

                            // once the public report is gone, drop the user's own record of it
                            if(task.isSuccessful()) {
                                FirebaseDatabase.getInstance().getReference()
                                        .child("users_reported_links")
                                        .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                        .child(mydata.action_link_id)
                                        .removeValue();

                                Toast.makeText(context, getLinkName(mydata.action_link_name) + " Report Removed Sucessfully", Toast.LENGTH_LONG).show();
                            }

                        });
            } catch (Exception e) {}

        }
    }


    /**
     * One view type per position, so a holder is only reused at its own position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the title, reason, link, time, token and icon views of an item_report_list row, looked
     * up once when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView pname_new, mainDesc;
        CircleImageView ic_launcher;
        public RecyclerView recview;
        public TextView linktext, timetext;
        public TextView reportToken;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            pname_new = itemView.findViewById(R.id.mainTitle);
            mainDesc = itemView.findViewById(R.id.mainDesc);
            ic_launcher = itemView.findViewById(R.id.mainIcon);
            linktext = itemView.findViewById(R.id.link_texf);
            timetext = itemView.findViewById(R.id.time_text);
            reportToken = itemView.findViewById(R.id.report_id);

        }
    }


}
