package com.valteno.utils.gps.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.valteno.utils.gps.AndroidGPGSHelper;

/**
 * Signs the player in to game services on one client. onStart signs in by itself while automatic
 * attempts remain; a sign-in the user asks for always connects; signOut keeps onStart from signing
 * in again until the user signs in.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    static final String TAG = "GameHelper";

    public static final int DEFAULT_MAX_SIGN_IN_ATTEMPTS = 3;

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private final Activity mActivity;
    private final int mRequestedClients;
    private GoogleApiClient mGoogleApiClient = null;
    private GameHelperListener mListener = null;
    private boolean mDebugLog = false;

    /** Cleared by signOut, set again by a sign-in the user asks for. */
    private boolean mConnectOnStart = true;
    /** Automatic sign-ins that did not succeed since the last success. */
    private int mAutoSignInAttempts = 0;
    private int mMaxAutoSignInAttempts = DEFAULT_MAX_SIGN_IN_ATTEMPTS;

    public GameHelper(Activity activity, int requestedClients) {
        mActivity = activity;
        mRequestedClients = requestedClients;
    }

    public void enableDebugLog(boolean enabled) {
        mDebugLog = enabled;
    }

    public void setMaxAutoSignInAttempts(int max) {
        mMaxAutoSignInAttempts = max;
    }

    /**
     * Builds the client for the requested clients. Calling it again keeps the client and only
     * changes the listener.
     */
    public void setup(GameHelperListener listener) {
        mListener = listener;
        if (mGoogleApiClient != null) {
            return;
        }
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(mActivity, this, this);
        if ((mRequestedClients & AndroidGPGSHelper.CLIENT_GAMES) != 0) {
            builder.addApi(Games.API);
        }
        mGoogleApiClient = builder.build();
        debugLog("setup: clients " + mRequestedClients);
    }

    public GoogleApiClient getApiClient() {
        return mGoogleApiClient;
    }

    public boolean isSignedIn() {
        return mGoogleApiClient != null && mGoogleApiClient.isConnected();
    }

    public void onStart(Activity activity) {
        if (!mConnectOnStart) {
            debugLog("onStart: signed out by the user, no automatic sign-in");
        } else if (mAutoSignInAttempts >= mMaxAutoSignInAttempts) {
            debugLog("onStart: automatic sign-in attempts used up (" + mMaxAutoSignInAttempts + ")");
        } else {
            mAutoSignInAttempts++;
            mGoogleApiClient.connect();
        }
    }

    public void onStop() {
        mGoogleApiClient.disconnect();
    }

    /**
     * This helper starts no sign-in screen of its own: the client signs in when it connects. The
     * results of other screens (leaderboards, achievements) are not sign-in steps and are left
     * alone.
     */
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        debugLog("onActivityResult: request " + requestCode + " is not a sign-in step of this helper");
    }

    public void beginUserInitiatedSignIn() {
        mConnectOnStart = true;
        if (isSignedIn()) {
            notifyListener(true);
            return;
        }
        mGoogleApiClient.connect();
    }

    public void signOut() {
        mConnectOnStart = false;
        mGoogleApiClient.disconnect();
        debugLog("signOut");
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        mAutoSignInAttempts = 0;
        debugLog("onConnected");
        notifyListener(true);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        debugLog("onConnectionFailed: error " + result.getErrorCode());
        notifyListener(false);
    }

    private void notifyListener(boolean success) {
        if (mListener != null) {
            if (success) {
                mListener.onSignInSucceeded();
            } else {
                mListener.onSignInFailed();
            }
        }
    }

    private void debugLog(String message) {
        if (mDebugLog) {
            Log.d(TAG, message);
        }
    }
}
