package com.pelsarix.onemodeconsole.SettingsCri;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;

/**
 * The settings screen. With the extra "finfo" = "try-it" it opens the home page choice directly.
 */
public class Settings_Activity_new extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelperUnit.initTheme(this);
        setContentView(R.layout.activity_settings_new);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // After a re-creation the fragment manager restores the fragment shown before.
        if (savedInstanceState == null) {
            Fragment fragment = "try-it".equals(getIntent().getStringExtra("finfo"))
                    ? new FragmentManageHome() : new SettingsFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * The root settings (R.xml.preference_setting). Its entries with app:fragment open their
     * fragment in content_frame by the library's own fallback.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.preference_setting, rootKey);
            ListPreference theme = findPreference("sp_theme");
            theme.setOnPreferenceChangeListener((preference, newValue) -> {
                // The theme is read on start, so MainActivity is asked to offer a restart.
                if (!newValue.equals(theme.getValue())) {
                    HelperUnit.setuploginsucess(requireContext());
                }
                return true;
            });
        }
    }
}
