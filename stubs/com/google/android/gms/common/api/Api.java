// Stand-in for Google Play services' Api: names a service a GoogleApiClient may use, O being the
// type of that service's options.
package com.google.android.gms.common.api;

public final class Api<O> {
    public Api() {
    }
}
