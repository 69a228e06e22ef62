/*
 * Binds each ReportModel from the Firebase query in the options into an item_lists row, with the
 * link name as title, the reason as subtitle and the bundled icon. onBindViewHolder uses the row
 * Context recorded in onCreateViewHolder for Glide, the Intent and the removal dialog, so binding
 * relies on creation running first. Removal is delegated to ReportViewHolder, which picks the
 * database path from the report's type.
 */
package com.pelsarix.onemodeconsole.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsarix.onemodeconsole.Models.ReportModel;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.activities.OnlineWebActivityCri;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;

/**
 * Search results for reports from a Firebase query. A tap opens the reported link in
 * OnlineWebActivityCri; a long press offers to remove the report.
 */
public class ReportSearchViewHolder extends FirebaseRecyclerAdapter<ReportModel, ReportSearchViewHolder.myviewholder> {


    public RecyclerView recview;
    /**
     * Null until the first row is created.
     */
    private Context context;


    public ReportSearchViewHolder(@NonNull FirebaseRecyclerOptions<ReportModel> options) {
        super(options);
    }

    @Override
    protected void onBindViewHolder(@NonNull myviewholder holder, int position, @NonNull ReportModel model) {
        // An exception anywhere in binding is caught and dropped, leaving the row partly set up.
        try {

            holder.pname_new.setText(model.action_link_name);
            holder.mainDesc.setText(model.action_resion);

            Glide.with(context)
                    .load(R.drawable.cyber_punk)
                    .fitCenter()
                    .into(holder.ic_launcher);


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    holder.itemView.getContext().startActivity(new Intent(context, OnlineWebActivityCri.class)
                            .putExtra("url", model.action_link)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    );
                }
            });
            // A long press offers the same removal as a row in My reports.
            holder.itemView.setOnLongClickListener(new ReportViewHolder(context, Collections.singletonList(model)).removeReportChoice(model));

        } catch (Exception e) {

        }

    }

    @NonNull
    @Override
    public myviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating against the parent without attaching lets RecyclerView add the row itself; the
        // row's Context is kept for the bind step.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lists, parent, false);
        context = view.getContext();

        return new myviewholder(view);
    }

    /**
     * Giving each position its own view type keeps holders from being reused across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the title, subtitle and icon views of one item_lists row, looked up once at creation.
     */
    class myviewholder extends RecyclerView.ViewHolder {
        public TextView pname_new, mainDesc;

        CircleImageView ic_launcher;

        public myviewholder(@NonNull View itemView) {
            super(itemView);

            pname_new = (TextView) itemView.findViewById(R.id.mainTitle);
            mainDesc = (TextView) itemView.findViewById(R.id.mainDesc);
            ic_launcher = itemView.findViewById(R.id.mainIcon);

        }
    }

}
