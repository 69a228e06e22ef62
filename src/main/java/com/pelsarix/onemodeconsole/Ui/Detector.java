/*
 * Answers whether the device counts as online. It checks the active network through
 * ConnectivityManager, or reports true whenever AppMain.offline_app was set when this Detector was
 * built.
 */
package com.pelsarix.onemodeconsole.Ui;

import android.content.Context;
import android.net.ConnectivityManager;

public class Detector {
    private Context mContext;
    /**
     * Captured once at construction, so later changes to AppMain.offline_app do not affect an
     * existing Detector.
     */
    private Boolean offline_app = AppMain.offline_app;

    public Detector(Context context) {
        this.mContext = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (connectivity.getActiveNetworkInfo() != null
                && connectivity.getActiveNetworkInfo().isConnected()) || offline_app;
    }
}
