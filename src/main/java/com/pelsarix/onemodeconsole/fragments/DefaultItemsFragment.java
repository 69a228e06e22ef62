/*
 * Shows a fixed list of 23 web consoles and services in a ListView, with a search box in the
 * options menu that filters it. onCreateView builds one OfflineModel per index from three parallel
 * arrays (title, description, icon) and hands the list to ListViewAdapter. onCreateOptionsMenu
 * then wires the SearchView so each change of query text calls adapter.filter. The adapter and
 * listView fields are set in onCreateView and read by the query listener, so the view must exist
 * before the menu is created.
 */
package com.pelsarix.onemodeconsole.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.pelsarix.onemodeconsole.Adapters.ListViewAdapter;
import com.pelsarix.onemodeconsole.Models.OfflineModel;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.BrowserUnit;

import java.util.ArrayList;

public class DefaultItemsFragment extends Fragment {
    /**
     * Backing list for the adapter. It is a field, so it outlives a single onCreateView call.
     */
    ArrayList<OfflineModel> arrayList=new ArrayList<>();

    View root;
    /**
     * Parallel arrays: entry i of each describes the same list item.
     */
    String title[],description[],icon[];
    ListView listView;
    ListViewAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.offline_list_fragment, container, false);

        // All three arrays hold 23 entries. The loop below indexes them by title.length, so a
        // shorter description or icon array would throw ArrayIndexOutOfBoundsException.
        title = new String[]{"Firebase","Admob","play Console","AdSense","Gmail","App Store Content","Google","Google Drive","Google PlayStore","Google Analytics","Apptoid","EpicGames","Facebook Business","Github","GoogleAds","Google Cloud Plateform","StackOverFlow","StartApp","WordPress","Uptodown","YouTube","YouTube Studio","Instagram"};
        // The first four entries are URLs. The rest repeat the title text.
        description = new String[]{"https://console.firebase.google.com","https://apps.admob.com/v2/home/","https://play.google.com/console","https://www.google.com/adsense/","Gmail","AppStore Content","Google","Google Drive","Google PlayStore","Google Analytics","Apptoid","EpicGames","Facebook Business","Github","GoogleAds","Google Cloud Plateform","StackOverFlow","StartApp","WordPress","Uptodown","YouTube","YouTube Studio","Instagram"};
        // Some entries come from BrowserUnit.WebImage applied to a site address. The others are
        // literal icon URLs.
        icon = new String[]{BrowserUnit.WebImage("https://firebase.com"),"https://apps.admob.com/favicon.ico","https://play.google.com/favicon.ico","https://www.google.com/adsense","https://www.gmail.com/favicon.ico",BrowserUnit.WebImage("https://appstoreconnect.apple.com"),BrowserUnit.WebImage("https://google.com"),"http://drive.google.com/favicon.ico","https://play.google.com/favicon.ico","https://analytics.google.com",BrowserUnit.WebImage("https://www.aptoide.com"),BrowserUnit.WebImage("https://www.epicgames.com/store"),"https://business.facebook.com/favicon.ico",BrowserUnit.WebImage("https://github.com"),"https://ads.google.com","https://console.cloud.google.com/favicon.ico",BrowserUnit.WebImage("https://stackoverflow.com/"),BrowserUnit.WebImage("https://www.startapp.com"),BrowserUnit.WebImage("https://www.wordpress.com"),BrowserUnit.WebImage("https://www.uptodown.com"),BrowserUnit.WebImage("https://www.youtube.com"),BrowserUnit.WebImage("https://studio.youtube.com/favicon.ico"),BrowserUnit.WebImage("https://instagram.com")};
        listView=root.findViewById(R.id.list);

        // onCreateView runs again each time the view is recreated, for example when returning from
        // the back stack. Without this clear, the same 23 items would be appended again and the
        // list would double to 46.
        arrayList.clear();
        for (int i=0;i<title.length;i++){

                arrayList.add(new OfflineModel(title[i], description[i], icon[i]));

        }
        // The adapter receives the same list object, so adapter and fragment share arrayList.
        adapter=new ListViewAdapter(getContext(),arrayList);
        listView.setAdapter(adapter);
        // Needed for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true);
        return root;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Removing items other fragments or the activity added first leaves only the search menu.
        menu.clear();inflater.inflate(R.menu.search_menu,menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning true marks submit as handled, so the SearchView takes no default
                // action. Filtering already happens on every text change.
                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {

                // An empty query passes "" to the adapter. It also clears any text filter set on
                // the ListView itself.
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter("");
                    listView.clearTextFilter();

                } else {
                    adapter.filter(newText);
                    listView.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
