/*
 * Shows the bookmarks that OnlineWebActivityCri keeps in its shared preferences as a list, and
 * opens a tapped one in that activity under the "url" extra. onCreateView builds the list view, an
 * adapter over the shared bookmarks list and the swipe handler. loadBookmarks rebuilds that list
 * from two parallel gson string lists (links and titles), then refreshes the adapter, the empty
 * view and the spinner. It runs on every onResume and on each swipe, and needs the adapter,
 * emptyList and swipeToRefresh fields that onCreateView sets first.
 */
package com.pelsarix.onemodeconsole.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.activities.OnlineWebActivityCri;

import java.util.ArrayList;
import java.util.List;

/**
 * The "Main" tab: lists the bookmarks saved by OnlineWebActivityCri and opens a tapped one there.
 */
public class FragmentWeb extends Fragment {
    // Each entry is {title, link}.
    private final List<String[]> bookmarks = new ArrayList<>();
    /**
     * Wraps the bookmarks list itself, so loadBookmarks only changes that list in place and then
     * notifies; it never sets a new adapter.
     */
    private ArrayAdapter<String[]> adapter;
    private LinearLayout emptyList;
    private SwipeRefreshLayout swipeToRefresh;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.uses_fragment, container, false);
        ListView listView = root.findViewById(R.id.listView);
        emptyList = root.findViewById(R.id.emptyList);
        swipeToRefresh = root.findViewById(R.id.swipeToRefresh);

        // Each row puts bookmark[0] into R.id.title and bookmark[1] into R.id.link, and reuses
        // convertView when the list hands back a recycled row.
        adapter = new ArrayAdapter<String[]>(requireContext(), R.layout.bookmark_list_row, bookmarks) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.bookmark_list_row, parent, false);
                String[] bookmark = getItem(position);
                ((TextView) row.findViewById(R.id.title)).setText(bookmark[0]);
                ((TextView) row.findViewById(R.id.link)).setText(bookmark[1]);
                return row;
            }
        };
        listView.setAdapter(adapter);
        // The click reads bookmarks at the tapped position; this matches the row shown because the
        // adapter and the click share the same list.
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(getContext(), OnlineWebActivityCri.class)
                        .putExtra("url", bookmarks.get(position)[1])));
        // A swipe reloads the list, and loadBookmarks turns the spinner off again when it is done.
        swipeToRefresh.setOnRefreshListener(this::loadBookmarks);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bookmarks may have changed in the browser meanwhile.
        loadBookmarks();
    }

    private void loadBookmarks() {
        SharedPreferences prefs = requireContext()
                .getSharedPreferences(OnlineWebActivityCri.PREFERENCES, Context.MODE_PRIVATE);
        List<String> links = readList(prefs, OnlineWebActivityCri.WEB_LINKS);
        List<String> titles = readList(prefs, OnlineWebActivityCri.WEB_TITLE);
        // The list is cleared before refilling, so a reload never duplicates entries.
        bookmarks.clear();
        // The two lists are parallel; a link without a usable title shows the link as its title.
        for (int i = 0; i < links.size(); i++) {
            String link = links.get(i);
            // A blank link is skipped, but its title is still looked up by the stored index i,
            // which keeps the pairs aligned; e.g. links ["", "a.org"] with titles ["x", "A"] gives
            // the single bookmark {"A", "a.org"}.
            if (link == null || link.trim().isEmpty()) {
                continue;
            }
            // A titles list shorter than the links list gives null here, and the link is then used
            // as the title.
            String title = i < titles.size() ? titles.get(i) : null;
            if (title == null || title.trim().isEmpty()) {
                title = link;
            }
            bookmarks.add(new String[]{title.trim(), link});
        }
        adapter.notifyDataSetChanged();
        // The empty view is shown exactly when no usable link is left after filtering.
        emptyList.setVisibility(bookmarks.isEmpty() ? View.VISIBLE : View.GONE);
        swipeToRefresh.setRefreshing(false);
    }

    /** The gson list stored under the key, or an empty list when there is none. */
    private static List<String> readList(SharedPreferences prefs, String key) {
        // A key that was never written gives the empty list, so a first start shows the empty
        // view.
        String json = prefs.getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }
}
