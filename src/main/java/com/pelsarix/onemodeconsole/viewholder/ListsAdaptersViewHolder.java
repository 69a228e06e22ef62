/*
 * Binds a Firebase-backed list of ListsModel entries into item_lists rows, each showing a project
 * name, an owner name and an icon. A tap on a row opens OnlineWebActivityCri with the entry's
 * add_page_link as the "url" extra. FirebaseRecyclerAdapter supplies the models from the query in
 * the options. onCreateViewHolder inflates the row and records its Context, which onBindViewHolder
 * then needs for Glide and for the Intent, so binding depends on creation having run first.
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
import com.pelsarix.onemodeconsole.Models.ListsModel;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.activities.OnlineWebActivityCri;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.MalformedURLException;
import java.net.URL;

public class ListsAdaptersViewHolder extends FirebaseRecyclerAdapter<ListsModel, ListsAdaptersViewHolder.myviewholder> {

    public RecyclerView recview;
    /**
     * Set in onCreateViewHolder from the inflated row, and null until the first row is created.
     */
    private Context context;


    public ListsAdaptersViewHolder(@NonNull FirebaseRecyclerOptions<ListsModel> options) {
        super(options);
    }

    private String getImgUrl(String url) {
        try {
            URL aURL = new URL(url);
            return aURL.getProtocol() + "://" + aURL.getHost();
        } catch (MalformedURLException e) {
        }
        return "";
    }

    @Override
    protected void onBindViewHolder(@NonNull myviewholder holder, int position, @NonNull ListsModel model) {
        // Any exception thrown while binding is caught and ignored, so the row keeps whatever was
        // set before the failure.
        try {
            holder.pname_new.setText(model.project_name);
            holder.mainDesc.setText(model.owner_name);

            // A missing, empty or single-space icon value falls back to the bundled drawable
            // instead of a remote load.
            if (model.launcher_icon != null && !model.launcher_icon.equals("") && !model.launcher_icon.equals(" ")) {
                Glide.with(context)
                        .load(model.launcher_icon)
                        .fitCenter()
                        .into(holder.ic_launcher);
            } else {
                Glide.with(context)
                        .load(R.drawable.cyber_punk)
                        .fitCenter()
                        .into(holder.ic_launcher);
            }


            // A rebind replaces this listener, so a tap uses the model from the latest bind that
            // reached this line.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    holder.itemView.getContext().startActivity(new Intent(context, OnlineWebActivityCri.class)
                            .putExtra("url", model.add_page_link)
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
     * Returning the position as the view type gives every position its own type, so a holder is
     * only reused for the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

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
