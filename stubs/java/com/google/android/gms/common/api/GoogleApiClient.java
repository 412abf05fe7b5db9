// Stand-in for Google Play services' API client. One local player: connect() signs in at once and
// tells the connection callbacks; a client built without any API fails with API_UNAVAILABLE.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class GoogleApiClient {
    private final List<Api> mApis;
    private final ConnectionCallbacks mCallbacks;
    private final OnConnectionFailedListener mFailedListener;
    private boolean mConnected;

    private GoogleApiClient(Builder builder) {
        mApis = new ArrayList<Api>(builder.mApis);
        mCallbacks = builder.mCallbacks;
        mFailedListener = builder.mFailedListener;
    }

    /**
     * Calls onConnected synchronously inside connect(); the real client connects asynchronously.
     */
    public void connect() {
        if (mConnected) {
            return;
        }
        if (mApis.isEmpty()) {
            mFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.API_UNAVAILABLE));
            return;
        }
        mConnected = true;
        mCallbacks.onConnected(null);
    }

    public void disconnect() {
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final List<Api> mApis = new ArrayList<Api>();
        private final ConnectionCallbacks mCallbacks;
        private final OnConnectionFailedListener mFailedListener;

        public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
            mCallbacks = callbacks;
            mFailedListener = failedListener;
        }

        public Builder addApi(Api api) {
            mApis.add(api);
            return this;
        }

        /**
         * Builds with no API added, which the real Builder rejects with an exception.
         */
        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
