/*
 * Backs a list view of OfflineModel rows: each row shows a title and a description, and its icon
 * is either a bundled drawable, when the icon string contains one of four markers, or the icon
 * string itself loaded through Glide. Tapping a row opens OnlineWebActivityCri with an address
 * chosen by exact title match and shows a toast. Two lists are kept. modellist is the caller's own
 * list and is what the view displays, while arrayList is a copy taken at construction that filter
 * uses as the full source. filter rewrites modellist in place and calls notifyDataSetChanged, so
 * the list view calls getCount and getView again on the narrowed contents.
 */
package com.pelsarix.onemodeconsole.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelsarix.onemodeconsole.Models.OfflineModel;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.pelsarix.onemodeconsole.activities.OnlineWebActivityCri;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapter extends BaseAdapter {
    public Context mContext;
    public LayoutInflater inflater;
    /**
     * Copy of the constructor's list, taken once. filter rebuilds modellist only from this copy,
     * so items added to the caller's list afterwards disappear at the next filter call.
     */
    public ArrayList<OfflineModel> arrayList;
    /**
     * Same object the caller passed, not a copy. filter clears and refills it, so the caller sees
     * its own list change.
     */
    public List<OfflineModel> modellist;

    /**
     * lists must be non-null. Its contents are copied into arrayList before any filtering, so
     * arrayList starts with the full set.
     */
    public ListViewAdapter(Context context, List<OfflineModel> lists) {
        this.mContext = context;
        this.modellist = lists;
        this.inflater = LayoutInflater.from(mContext);
        this.arrayList = new ArrayList<OfflineModel>();
        this.arrayList.addAll(lists);
    }

    /**
     * Holds the three child views of one row, so a recycled row gets them back from its tag
     * instead of searching the layout again.
     */
    public static class ViewHolder {
        TextView mTitleTv, mDescTv;
        CircleImageView mIconIv;
    }

    /**
     * Reports the size of the current, possibly filtered, list; the list view asks for rows 0
     * through this count minus one.
     */
    @Override
    public int getCount() {
        try {
            return modellist.size();
        }catch (Exception e){
            return modellist.size();
        }
    }

    @Override
    public Object getItem(int position) {
        try {
            return modellist.get(position);
        }catch (Exception e){
            return modellist.get(position);
        }
    }

    /**
     * The position doubles as the id, so a model gets a different id once filter moves it to
     * another position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses a recycled row when given one, else inflates item_lists and stores a new ViewHolder
     * as its tag. It then binds the model at position and installs a new click listener every
     * time, replacing the one left from the row's previous binding.
     */
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();

            view = inflater.inflate(R.layout.item_lists, null);
            holder.mTitleTv = (TextView) view.findViewById(R.id.mainTitle);
            holder.mDescTv = (TextView) view.findViewById(R.id.mainDesc);
            holder.mIconIv = (CircleImageView) view.findViewById(R.id.mainIcon);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.mTitleTv.setText(modellist.get(position).getTitle());
        holder.mDescTv.setText(modellist.get(position).getDesc());

        // Markers are tested in order and the first one contained wins: an icon string containing
        // both "analytics" and "gmail" gets the analytics drawable. Matching is a case-sensitive
        // substring search anywhere in the string.
        if (modellist.get(position).getIcon().contains("adsense")){
            Glide.with(holder.mIconIv.getContext()).load(R.drawable.ic_adsense).into(holder.mIconIv);
        }else if (modellist.get(position).getIcon().contains("analytics")){
            Glide.with(holder.mIconIv.getContext()).load(R.drawable.ic_googleanalytics).into(holder.mIconIv);
        }else if (modellist.get(position).getIcon().contains("ads.google.com")){
            Glide.with(holder.mIconIv.getContext()).load(R.drawable.ic_googleads).into(holder.mIconIv);
        }else if (modellist.get(position).getIcon().contains("gmail")){
            Glide.with(holder.mIconIv.getContext()).load(R.drawable.ic_site_gmail).into(holder.mIconIv);
        }else {
            // No marker matched, so the icon string itself becomes Glide's image source.
            Glide.with(holder.mIconIv.getContext()).load(modellist.get(position).getIcon()).into(holder.mIconIv);
        }

        // The listener looks up modellist at tap time, not at bind time. Because
        // notifyDataSetChanged rebinds visible rows, position refers to the current filtered list.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Titles are compared with case-sensitive equals, so "play Console" must match
                // exactly, and a title with no entry below does nothing on tap. Every comparison
                // runs, but the titles tested are distinct, so at most one starts an activity.
                if (modellist.get(position).getTitle().equals("Firebase")) {
                    StartActivity(v, "Firebase", "https://console.firebase.google.com/");

                }if (modellist.get(position).getTitle().equals("Admob")) {
                    StartActivity(v, "Admob", "https://apps.admob.com/v2/home/");

                }if (modellist.get(position).getTitle().equals("play Console")) {
                    StartActivity(v, "play Console", "https://play.google.com/console");

                }if (modellist.get(position).getTitle().equals("AdSense")) {
                    StartActivity(v, "AdSense", "https://www.google.com/adsense/start/");

                }if (modellist.get(position).getTitle().equals("Gmail")) {
                    StartActivity(v, "Gmail", "https://www.gmail.com");

                }if (modellist.get(position).getTitle().equals("App Store Content")) {
                    StartActivity(v, "App Store Content", "https://appstoreconnect.apple.com");
                }

                if (modellist.get(position).getTitle().equals("Google")) {
                    StartActivity(v, "Google", "https://www.google.com");
                }

                if (modellist.get(position).getTitle().equals("Google Drive")) {
                    StartActivity(v, "Google Drive", "https://drive.google.com");
                }

                if (modellist.get(position).getTitle().equals("Google PlayStore")) {
                    StartActivity(v, "Google PlayStore", "https://play.google.com/store/apps");
                }

                if (modellist.get(position).getTitle().equals("Google Analytics")) {
                    StartActivity(v, "Google Analytics", "https://analytics.google.com");
                }

                if (modellist.get(position).getTitle().equals("Apptoid")) {
                    StartActivity(v, "Apptoid", "https://www.aptoide.com");
                }

                if (modellist.get(position).getTitle().equals("EpicGames")) {
                    StartActivity(v, "EpicGames", "https://www.epicgames.com/store");
                }

                if (modellist.get(position).getTitle().equals("Facebook Business")) {
                    StartActivity(v, "Facebook Business", "https://business.facebook.com");
                }

                if (modellist.get(position).getTitle().equals("Github")) {
                    StartActivity(v, "Github", "https://github.com");
                }

                if (modellist.get(position).getTitle().equals("GoogleAds")) {
                    StartActivity(v, "GoogleAds", "https://ads.google.com");
                }

                if (modellist.get(position).getTitle().equals("Google Cloud Plateform")) {
                    StartActivity(v, "Google Cloud Plateform", "https://console.cloud.google.com/");
                }

                if (modellist.get(position).getTitle().equals("StackOverFlow")) {
                    StartActivity(v, "StackOverFlow", "https://stackoverflow.com/");
                }

                if (modellist.get(position).getTitle().equals("StartApp")) {
                    StartActivity(v, "StartApp", "https://www.startapp.com");
                }

                if (modellist.get(position).getTitle().equals("WordPress")) {
                    StartActivity(v, "WordPress", "https://www.wordpress.com");
                }

                if (modellist.get(position).getTitle().equals("Uptodown")) {
                    StartActivity(v, "Uptodown", "https://www.uptodown.com");
                }

                if (modellist.get(position).getTitle().equals("YouTube")) {
                    StartActivity(v, "YouTube", "https://www.youtube.com");
                }

                if (modellist.get(position).getTitle().equals("YouTube Studio")) {
                    StartActivity(v, "YouTube Studio", "https://studio.youtube.com");
                }

                if (modellist.get(position).getTitle().equals("Instagram")) {
                    StartActivity(v, "Instagram", "https://instagram.com");
                }

            }
        });
        return view;
    }

    /**
     * charText must be non-null. The query and each title and description are lowercased with the
     * default locale and matched as substrings; for example "Tube" becomes "tube" and keeps the
     * rows titled "YouTube" and "YouTube Studio".
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        modellist.clear();
        // An empty query restores every item from arrayList in its original order.
        if (charText.length() == 0) {
            modellist.addAll(arrayList);
        } else {
            for (OfflineModel model : arrayList) {
                if (model.getTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                    modellist.add(model);

                }else if (model.getDesc().toLowerCase(Locale.getDefault()).contains(charText)) {
                    modellist.add(model);

                }
            }
        }
        // Without this call the list view keeps drawing the old rows against the new count.
        notifyDataSetChanged();
    }

    /**
     * Starts the web screen with the address in the "url" extra, using the tapped view's context.
     * It then shows a toast naming the page through the application context.
     */
    public void StartActivity(View v, String Name, String Url){
        v.getContext().startActivity(new Intent(v.getContext(), OnlineWebActivityCri.class)
                .putExtra("url", Url).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        HelperUnit.makeToast(Name +" Wait for 5-25s page is loading",mContext.getApplicationContext());
    }

}
