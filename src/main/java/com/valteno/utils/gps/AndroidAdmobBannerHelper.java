/*
 * Keeps one banner AdView in step with its host activity's lifecycle and lets callers load, show
 * or hide it. onCreate starts the first load, and onResume, onPause and onDestroy pass straight to
 * the AdView. The load, show and hide calls are posted to the activity's UI thread, so they may be
 * called from any thread.
 */
package com.valteno.utils.gps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valteno.utils.gps.event.IAdmobBannerListener;

public class AndroidAdmobBannerHelper implements IAdmobBannerListener{
    private final Activity mActivity;
    private final AdView mAdView;

    /**
     * The activity is used only to reach its UI thread. The AdView must already exist, such as one
     * inflated from the activity's layout.
     */
    public AndroidAdmobBannerHelper(Activity activity, AdView adView, boolean isDebug) {
        this.mActivity = activity;
        this.mAdView = adView;
    }

    public void onCreate(Bundle savedInstanceState) {
        loadAds();
    }

    public void onStart() {
    }

    /**
     * The null checks here cover only the lifecycle calls; loadAds, showAds and hideAds use the
     * view directly.
     */
    public void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    public void onActivityResult(int request, int response, Intent
            data) {
    }

    public void loadAds() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Builds a plain request with no test devices or other options.
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        });
    }

    public void showAds() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideAds() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE hides the banner but keeps its space in the layout, so the views
                // around it do not move.
                mAdView.setVisibility(View.INVISIBLE);
            }
        });
    }

}
