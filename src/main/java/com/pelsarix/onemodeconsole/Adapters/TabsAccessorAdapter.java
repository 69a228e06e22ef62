/*
 * Supplies two pager pages, titled Home and Main. The first page depends on the sign-in state at
 * the moment the pager creates it: with no signed-in user it is CriUsersPublicSite, otherwise a
 * HomeFragment whose arguments set dirlocation to private. The second page is FragmentWeb.
 */
package com.pelsarix.onemodeconsole.Adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelsarix.onemodeconsole.fragments.CriUsersPublicSite;
import com.pelsarix.onemodeconsole.fragments.FragmentWeb;
import com.pelsarix.onemodeconsole.fragments.HomeFragment;
import com.google.firebase.auth.FirebaseAuth;

public class TabsAccessorAdapter extends FragmentPagerAdapter {
    public TabsAccessorAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0 :
                if (FirebaseAuth.getInstance().getCurrentUser() == null){
                    return new CriUsersPublicSite();
                }
                else if (FirebaseAuth.getInstance().getCurrentUser() == null){
                        return new CriUsersPublicSite();
                    }

                else {
                    HomeFragment homeFragment = new HomeFragment();
                    Bundle args=new Bundle();
                    args.putString("dirlocation","private");
                    homeFragment.setArguments(args);
                    return homeFragment;
                }

            case 1 :
                return new FragmentWeb();

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of cases in getItem and getPageTitle; a larger count
        // reaches their default branches, which return null.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){

            case 0 :
                return "Home";

            case 1 :
                return "Main";

            default:
                return null;
        }
    }
}
