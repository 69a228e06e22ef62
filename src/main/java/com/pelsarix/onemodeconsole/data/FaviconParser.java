package com.pelsarix.onemodeconsole.data;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Looks up a stored favicon for a page. The app stores none, so there is never one to return.
 */
public class FaviconParser {

    public FaviconParser(Context context) {
    }

    /** The stored favicon of the URL's site, or null; never blocks and never throws. */
    @Nullable
    public Bitmap getFavicon(String url) {
        return null;
    }
}
