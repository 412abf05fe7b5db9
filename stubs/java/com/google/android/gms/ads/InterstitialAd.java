// Stand-in for Google Mobile Ads' interstitial: no ad is fetched. It counts as loaded once loadAd
// was called; show() uses the ad up and tells the listener it was closed.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener mAdListener;
    private AdRequest mLastRequest;
    private int mLoadCount;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public void loadAd(AdRequest request) {
        mLastRequest = request;
        mLoadCount++;
        mLoaded = true;
    }

    public AdRequest getLastRequest() {
        return mLastRequest;
    }

    public int getLoadCount() {
        return mLoadCount;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        if (mAdListener != null) {
            mAdListener.onAdClosed();
        }
    }
}
