// Stand-in for Google Play services' connection result: the error code of a failed connection.
package com.google.android.gms.common.api;

public final class ConnectionResult {
    public static final int API_UNAVAILABLE = 16;

    private final int mErrorCode;

    public ConnectionResult(int errorCode) {
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
