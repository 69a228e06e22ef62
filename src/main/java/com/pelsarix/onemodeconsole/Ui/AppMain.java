package com.pelsarix.onemodeconsole.Ui;

/**
 * App-wide switches read by Detector and the in-app browsers.
 */
public class AppMain {
    // true would make every Detector report "connected" whatever the network state.
    public static boolean offline_app = false;
    public static boolean ASWP_CERT_VERIFICATION = true;
    // Shows the browsers' progress bar and updates their refresh/stop state from progress.
    public static boolean ASWP_PBAR = true;
    public static boolean ASWP_OFFLINE = false;
    // Empty: no URL is sent outside for lacking an entry.
    public static String[] OPEN_ALL_OUTSIDE_EXCEPT = {};
    // URLs containing one of these go to another app; web pages stay in the app.
    public static String[] OPEN_OUTSIDE_WEBVIEW = {"market://", "intent://"};
}
