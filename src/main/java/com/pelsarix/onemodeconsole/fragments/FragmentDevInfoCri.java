/*
 * Inflates the activitiy_dev_info layout as this fragment's whole view and adds no behaviour of
 * its own.
 */
package com.pelsarix.onemodeconsole.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pelsarix.onemodeconsole.R;

public class FragmentDevInfoCri extends Fragment {
    View view;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view= LayoutInflater.from(getContext()).inflate(R.layout.activitiy_dev_info,container,false);
        return view;
    }
}
