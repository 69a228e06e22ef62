/*
 * Binds each ReqModel from the Firebase query in the options into an item_lists row labelled with
 * the requester and the request text, using the bundled icon. A tap opens RequestDetialsActivity
 * with the request_id as "id" and a fixed "locatcri" extra of "cri". onBindViewHolder needs the
 * Context kept by onCreateViewHolder for Glide and the Intent, so rows must be created before they
 * are bound.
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
import com.pelsarix.onemodeconsole.Models.ReqModel;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.activities.RequestDetialsActivity;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class RequestSearchHolder extends FirebaseRecyclerAdapter<ReqModel, RequestSearchHolder.myviewholder> {

    public RecyclerView recview;
    /**
     * Null until onCreateViewHolder runs for the first row.
     */
    private Context context;


    public RequestSearchHolder(@NonNull FirebaseRecyclerOptions<ReqModel> options) {
        super(options);
    }

    @Override
    protected void onBindViewHolder(@NonNull myviewholder holder, int position, @NonNull ReqModel model) {
        // Any exception during binding is ignored, so the row keeps what was set before the
        // failure.
        try {

            // The labels are joined by string concatenation, so a null field shows as the text
            // "null" after its label.
            holder.pname_new.setText("Request By : " + model.user_name);
            holder.mainDesc.setText("Request : " + model.requests);

            Glide.with(context)
                    .load(R.drawable.cyber_punk)
                    .fitCenter()
                    .into(holder.ic_launcher);


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    holder.itemView.getContext().startActivity(new Intent(context, RequestDetialsActivity.class)
                            .putExtra("id", model.request_id)
                            .putExtra("locatcri", "cri")
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

                    );
                }
            });

        } catch (Exception e) {

        }

    }

    @NonNull
    @Override
    public myviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lists, parent, false);
        context = view.getContext();

        return new myviewholder(view);
    }

    /**
     * The position doubles as the view type, so a holder is only reused at that position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the title, subtitle and icon views of one item_lists row.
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
