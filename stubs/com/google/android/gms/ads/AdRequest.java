// Stand-in for Google Mobile Ads' AdRequest (an ad service): a request for an ad. No ad service is
// reached, so every load answers ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

public class AdRequest {
    /** The code a load reports when no ad is available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
