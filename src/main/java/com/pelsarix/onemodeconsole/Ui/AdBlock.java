package com.pelsarix.onemodeconsole.Ui;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.pelsarix.onemodeconsole.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells the browsers which requests go to ad hosts, from the host list in res/raw/headlights.txt
 * (one host a line).
 */
public class AdBlock {
    private static final String TAG = "AdBlock";
    // Loaded once and never changed afterwards, so the WebView threads can read it freely.
    private static volatile Set<String> hosts;

    public AdBlock(Context context) {
        loadHosts(context);
    }

    private static synchronized void loadHosts(Context context) {
        if (hosts != null) {
            return;
        }
        Set<String> set = new HashSet<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.headlights), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim().toLowerCase(Locale.ROOT);
                if (!line.isEmpty()) {
                    set.add(line);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not read the ad host list", e);
        }
        hosts = Collections.unmodifiableSet(set);
    }

    /**
     * True when the URL's host, or one of its parent domains, is on the list. Never throws.
     */
    public boolean isAd(String url) {
        Set<String> set = hosts;
        if (set == null || url == null || url.trim().isEmpty()) {
            return false;
        }
        String host;
        try {
            host = Uri.parse(url.trim()).getHost();
        } catch (Exception e) {
            return false;
        }
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        while (!host.isEmpty()) {
            if (set.contains(host)) {
                return true;
            }
            int dot = host.indexOf('.');
            if (dot < 0) {
                return false;
            }
            host = host.substring(dot + 1);
        }
        return false;
    }
}
