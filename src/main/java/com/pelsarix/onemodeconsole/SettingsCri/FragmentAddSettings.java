/*
 * Adds home-screen shortcuts to the app from a settings screen built from an XML preference
 * resource. Each preference key gets a click listener that calls WidUnit.createShortcut with two
 * labels, the context and an Intent for the shortcut to launch. Six of the eight entries open
 * FragmentHandelShortcut and pick their destination through a path extra. The other two open
 * UserInfoActivity or Adder directly.
 */
package com.pelsarix.onemodeconsole.SettingsCri;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.activities.FragmentHandelShortcut;
import com.pelsarix.onemodeconsole.activities.UserInfoActivity;
import com.pelsarix.onemodeconsole.unit.WidUnit;

public class FragmentAddSettings extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Each key looked up below must exist in this XML resource; otherwise findPreference
        // returns null and setting the listener throws a NullPointerException.
        setPreferencesFromResource(R.xml.preference_homescreenshortcut, rootKey);
        findPreference("default_shortcut").setOnPreferenceClickListener(preference -> {
            // The FragmentHandelShortcut entries share one target class and differ only in their
            // action and path extra, here action Populer Pages with path default.
            WidUnit.createShortcut("Populer Pages","Populer Pages",getContext(),new Intent(getContext(),FragmentHandelShortcut.class)
                    .putExtra("path","default").setAction("Populer Pages"));
            // Returning false leaves the click unconsumed, so the preference library carries on
            // with its own click handling after the shortcut is requested.
            return false;
        });


        findPreference("public_shortcut").setOnPreferenceClickListener(preference -> {
            WidUnit.createShortcut("Public Pages","Public Pages",getContext(),new Intent(getContext(),FragmentHandelShortcut.class)
                    .putExtra("path","public").setAction("Public Pages"));

            return false;
        });

        findPreference("yourreport_shortcut").setOnPreferenceClickListener(preference -> {
            WidUnit.createShortcut("Report Pages","Report Pages",getContext(),new Intent(getContext(),FragmentHandelShortcut.class)
                    .setAction("Report Pages").putExtra("path","user_report"));
            return false;
        });

        findPreference("addedscreen_shortcut").setOnPreferenceClickListener(preference -> {
            WidUnit.createShortcut("Cri","Cri",getContext(),new Intent(getContext(),FragmentHandelShortcut.class)
                    .setAction("Cri").putExtra("path","added_in_home"));
            return false;
        });

        findPreference("user_req_shortcut").setOnPreferenceClickListener(preference -> {
            WidUnit.createShortcut("Cri Request","Cri Request",getContext(),new Intent(getContext(),FragmentHandelShortcut.class)
                    .setAction("Cri Request").putExtra("path","user_req"));
            return false;
        });

        findPreference("user_info_shortcut").setOnPreferenceClickListener(preference -> {
            // Unlike the path-based entries, this shortcut targets UserInfoActivity directly and
            // carries no path extra.
            WidUnit.createShortcut("User Info","User Info",getContext(),new Intent(getContext(), UserInfoActivity.class)
                    .setAction("User Info"));
            return false;
        });


        findPreference("add_link_shortcut").setOnPreferenceClickListener(preference -> {
            // Here the two label arguments differ, Adder and Add Links, and the intent opens Adder
            // with no extras.
            WidUnit.createShortcut("Adder","Add Links",getContext(),new Intent(getContext(), Adder.class).setAction("Adder"));
            return false;
        });

        findPreference("your_link_shortcut").setOnPreferenceClickListener(preference -> {
            // The last entry reuses FragmentHandelShortcut with path home, following the same
            // action-plus-path pattern as the entries above.
            WidUnit.createShortcut("Home","Home",getContext(),new Intent(getContext(), FragmentHandelShortcut.class)
                    .putExtra("path","home").setAction("Home"));
            return false;
        });

    }
}
