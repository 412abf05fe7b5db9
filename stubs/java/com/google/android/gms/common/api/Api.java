// Stand-in for Google Play services' API descriptor: a service a client is built for.
package com.google.android.gms.common.api;

public final class Api {
    public Api() {
    }
}
