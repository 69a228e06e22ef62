/*
 * Hosts one fragment, chosen by the "path" extra of the launching intent, inside the shared
 * app-bar layout with its tab strip hidden. Every fragment is committed onto the back stack.
 * onBackPressed uses the stack depth to close the activity when only that first fragment is left,
 * instead of popping it and leaving an empty container.
 */
package com.pelsarix.onemodeconsole.activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.pelsarix.onemodeconsole.fragments.CriUsersPublicSite;
import com.pelsarix.onemodeconsole.fragments.DefaultItemsFragment;
import com.pelsarix.onemodeconsole.fragments.FragmentRequests;
import com.pelsarix.onemodeconsole.fragments.FragmentUserReport;
import com.pelsarix.onemodeconsole.fragments.HomeFragment;
import com.pelsarix.onemodeconsole.fragments.ShortcutListFragment;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.auth.FirebaseAuth;

public class FragmentHandelShortcut extends AppCompatActivity {
    private String path;
    private Context context;
    private Activity activity;
    private SharedPreferences sp;
    MaterialToolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        sp= PreferenceManager.getDefaultSharedPreferences(this);
        HelperUnit.initTheme(context);
        setContentView(R.layout.cri_appbar);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        findViewById(R.id.tab_layout_main).setVisibility(View.GONE);
        // The extra is required: an intent without extras, or without "path", throws here.
        path = getIntent().getExtras().get("path").toString();
        // A recreated activity gets its fragment and back stack back from the saved state.
        if(savedInstanceState != null) return;
        if(path.equals("default")){
            setMyFragment(new DefaultItemsFragment());
        }else if(path.equals("home")){
            // Home needs a signed-in user. Signed-out users get the default items instead.
            // Signed-in users get a HomeFragment with dirlocation "private" in its arguments.
            if(FirebaseAuth.getInstance().getCurrentUser() == null){
                setMyFragment(new DefaultItemsFragment());
            }else {
                HomeFragment homeFragment = new HomeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("dirlocation", "private");
                homeFragment.setArguments(bundle);
                setMyFragment(homeFragment);
            }
        }else if(path.equals("public")){
            setMyFragment(new CriUsersPublicSite());
        }else if(path.equals("user_report")){
            setMyFragment(new FragmentUserReport());
        }else if(path.equals("user_req")){
            setMyFragment(new FragmentRequests());
        }else if(path.equals("added_in_home")){
            // This branch commits directly rather than through setMyFragment, and names the back
            // stack entry "" instead of null. Either way it counts as one entry.
            ShortcutListFragment fragment = new ShortcutListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("dirlocation","shrtcut_");
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.cmain_relative,fragment).addToBackStack("").commit();
        }


    }
    /**
     * Replaces the container's content and records the change on the back stack, so the first
     * fragment gives a stack depth of one.
     */
    private void setMyFragment(Fragment fragment){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.cmain_relative, fragment).addToBackStack(null);
        transaction.commit();
    }

    @Override
  public void onBackPressed(){
        // One entry means only the fragment added in onCreate remains, so back leaves the
        // activity. Deeper entries are popped one at a time.
        if(getSupportFragmentManager().getBackStackEntryCount() == 1){
            super.onBackPressed();
            finish();
        }else  {
            getSupportFragmentManager().popBackStack();
        }
    }
}
