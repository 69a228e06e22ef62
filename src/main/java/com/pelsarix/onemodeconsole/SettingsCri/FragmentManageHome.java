/*
 * Lets the user pick which home page to use with two switches, public and default, and stores the
 * choice under the manage_home key in the default shared preferences. On creation, the value from
 * WidUnit.setup_mainScreen_String sets the starting checked and enabled state. The click listeners
 * then turn their own switch on or off and keep the two flags in step. A switch that is on
 * disables the other one, and every click ends with a call to HelperUnit.setuploginsucess.
 */
package com.pelsarix.onemodeconsole.SettingsCri;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.pelsarix.onemodeconsole.unit.WidUnit;

public class FragmentManageHome extends PreferenceFragmentCompat {
    /**
     * Record which switch is on, and the listeners read them to decide whether a click turns their
     * switch on or off. Both can be false at once, for example after the active switch is turned
     * off.
     */
    boolean publicOn=false,defaultOn=false;
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_manage_home, rootKey);
        final SharedPreferences sharedPreferences
                = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SwitchPreference publicSwitch = (SwitchPreference) findPreference("home_page_public");
        final SwitchPreference defaultSwitch = (SwitchPreference) findPreference("home_page_default");
        // The current value sets the start state: Public checks the public switch and disables the
        // default one, default does the mirror, and any other value leaves both flags false with
        // the switches as the XML defines them.
        if (WidUnit.setup_mainScreen_String(getContext()).equals("Public")){
            publicSwitch.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    sharedPreferences.edit().putString("manage_home","main").apply();
                    defaultSwitch.setChecked(false);
                    findPreference("home_page_default").setEnabled(true);
                    HelperUnit.setuploginsucess(getContext());
                    return false;
                }
            });
            // A disabled preference ignores clicks, so disabling the other switch means only one
            // of the two can be turned on at a time.
            findPreference("home_page_default").setEnabled(false);
            findPreference("home_page_public").setEnabled(true);
            publicOn=true;
            defaultOn=false;
            publicSwitch.setChecked(true);
            defaultSwitch.setChecked(false);
        }
        else if(WidUnit.setup_mainScreen_String(getContext()).equals("default")) {
            findPreference("home_page_default").setEnabled(true);
            findPreference("home_page_public").setEnabled(false);
            defaultSwitch.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    sharedPreferences.edit().putString("manage_home","main").apply();
                    publicSwitch.setChecked(false);
                    findPreference("home_page_public").setEnabled(true);
                    HelperUnit.setuploginsucess(getContext());
                    return false;
                }
            });
            publicOn=false;
            defaultOn=true;
            publicSwitch.setChecked(false);
            defaultSwitch.setChecked(true);
        }
        // These replace the listeners above. Each click flips this switch, updates both flags and
        // the stored value, and locks or frees the other switch.
        publicSwitch.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (!publicOn) {
                    // Setting the checked state explicitly keeps the switch in step with publicOn
                    // rather than relying on the switch's own toggle.
                    publicSwitch.setChecked(true);
                    findPreference("home_page_default").setEnabled(false);
                    publicOn=true;
                    defaultOn=false;
                    sharedPreferences.edit().putString("manage_home", "Public").apply();
                }else if (publicOn){
                    // Worked case: starting from Public, publicOn is true, so the first click
                    // lands here, unchecks the switch, frees the default switch and stores main; a
                    // later click on the default switch then takes its first branch and stores
                    // default.
                    publicSwitch.setChecked(false);
                    findPreference("home_page_default").setEnabled(true);
                    publicOn=false;
                    defaultOn=false;
                    sharedPreferences.edit().putString("manage_home", "main").apply();

                }
                // Runs after both branches, so each click on this switch triggers it once the new
                // value has been stored.
                HelperUnit.setuploginsucess(getContext());
                return false;
            }
        });
        defaultSwitch.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Follows the same logic as the public switch but stores default when turning on;
                // turning off also stores main, so main is the value meaning neither switch is on.
                if (!defaultOn) {
                    defaultSwitch.setChecked(true);
                    findPreference("home_page_public").setEnabled(false);
                    defaultOn=true;
                    publicOn=false;
                    sharedPreferences.edit().putString("manage_home", "default").apply();
                }else if (defaultOn){
                    defaultSwitch.setChecked(false);
                    findPreference("home_page_public").setEnabled(true);
                    defaultOn=false;
                    publicOn=false;
                    sharedPreferences.edit().putString("manage_home", "main").apply();
                }
                // As with the public switch, this runs after either branch and the listener
                // returns false, leaving the click unconsumed.
                HelperUnit.setuploginsucess(getContext());
                return false;
            }
        });
    }
}
