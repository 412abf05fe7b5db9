// Stand-in for Google Play services' API descriptor: a named service a client is built for.
package com.google.android.gms.common.api;

public final class Api {
    private final String mName;

    public Api(String name) {
        mName = name;
    }
}
