/*
 * Exercises the AdMob interstitial and banner helpers against the ad SDK classes as they behave
 * under Robolectric, where InterstitialAd and AdView report load counts, last requests and pause
 * state. Each test builds a fresh helper in createInterstitial after clearing the helper's static
 * show flags and last-show time, because those statics outlive a single test. The helper's own
 * InterstitialAd is read by reflection so a test can count its loads and drive its listener. The
 * interstitial rules checked are a 10 s minimum between load requests, no request while an ad is
 * loaded, a delay after the last show, and static switches that stop ads until reset.
 */
package com.valteno.utils.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.valteno.utils.gps.event.InterstitialAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private Activity mActivity;
    private AndroidInterstitialAdHelper mHelper;
    private InterstitialAd mAd;
    private int mClosed;

    @Before
    public void createInterstitial() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        AndroidInterstitialAdHelper.reset();
        // A last show at time 0 lies far in the past, so the show delay cannot hold back isLoaded
        // at the start of a test.
        AndroidInterstitialAdHelper.sLastShow = 0;
        AndroidAdmobConfig config = new AndroidAdmobConfig();
        config.isTest = true;
        config.addTestDevice("device-1");
        mHelper = new AndroidInterstitialAdHelper(mActivity, "unit", config);
        mHelper.onCreate(null);
        mAd = ReflectionHelpers.getField(mHelper, "mInterstitialAd");
    }

    /** As if the last request were more than 10 s ago. */
    private void waitPastRequestLimit() {
        // Setting mLastLoadAd to 0 makes the last request look long ago, so the next loadAd passes
        // the 10 s limit without the test sleeping.
        ReflectionHelpers.setField(mHelper, "mLastLoadAd", 0L);
    }

    @Test
    public void interstitialJob() {
        assertFalse(mHelper.isLoaded());
        mHelper.loadAd();
        assertEquals(1, mAd.getLoadCount());
        assertTrue(mHelper.isLoaded());
        // a test config's devices reach the request
        assertEquals(Collections.singletonList("device-1"), mAd.getLastRequest().getTestDevices());

        waitPastRequestLimit();
        // show displays the loaded ad and its close triggers a new load, giving count 2; the SDK
        // ad is loaded again, but the helper reports not loaded because sLastShow is now recent.
        mHelper.show();
        // shown and closed: the next ad is loaded at once, but held back for the delay
        assertEquals(2, mAd.getLoadCount());
        assertTrue(mAd.isLoaded());
        assertFalse(mHelper.isLoaded());
    }

    @Test
    public void loadsAtMostOncePer10sAndNotWhileLoaded() {
        mHelper.setListener(new InterstitialAdListener() {
            @Override
            public void onAdClosed() {
                mClosed++;
            }
        });
        mHelper.loadAd();
        mHelper.loadAd();
        assertEquals(1, mAd.getLoadCount());

        // While the SDK ad is loaded, loadAd makes no request; once it has been shown it is no
        // longer loaded, yet the 10 s limit still blocks until waitPastRequestLimit clears it.
        mAd.show();
        mHelper.loadAd();
        assertEquals(1, mAd.getLoadCount());
        waitPastRequestLimit();
        mHelper.loadAd();
        assertEquals(2, mAd.getLoadCount());

        // The second request left the ad loaded again, so even past the limit no third request is
        // made and the count stays 2.
        waitPastRequestLimit();
        mHelper.loadAd();
        assertEquals(2, mAd.getLoadCount());
    }

    @Test
    public void delayAfterLastShow() {
        mHelper.loadAd();
        // With a 90 s delay, a show 80 s ago blocks and one 95 s ago allows; delay 0 does not
        // switch the check off, since 50 s ago still blocks and 61 s ago allows, so a floor
        // between 50 and 61 s applies.
        mHelper.setDelayTime(90000);
        AndroidInterstitialAdHelper.sLastShow = System.currentTimeMillis() - 80000;
        assertFalse(mHelper.isLoaded());
        AndroidInterstitialAdHelper.sLastShow = System.currentTimeMillis() - 95000;
        assertTrue(mHelper.isLoaded());

        mHelper.setDelayTime(0);
        AndroidInterstitialAdHelper.sLastShow = System.currentTimeMillis() - 50000;
        assertFalse(mHelper.isLoaded());
        AndroidInterstitialAdHelper.sLastShow = System.currentTimeMillis() - 61000;
        assertTrue(mHelper.isLoaded());
    }

    @Test
    public void showLoadsWhenNothingIsLoadedAndListenerTakesOverClose() {
        // With nothing loaded, show requests a load instead of showing anything, giving one
        // request.
        mHelper.show();
        assertEquals(1, mAd.getLoadCount());

        mHelper.setListener(new InterstitialAdListener() {
            @Override
            public void onAdClosed() {
                mClosed++;
            }
        });
        // With a listener set, the close goes to the listener and the helper starts no new load,
        // so the count stays 1 and the SDK ad is left unloaded.
        waitPastRequestLimit();
        mHelper.show();
        assertEquals(1, mClosed);
        assertEquals(1, mAd.getLoadCount());
        assertFalse(mAd.isLoaded());
    }

    @Test
    public void noneShowAdAndOneShowStopAdsUntilReset() {
        mHelper.loadAd();
        // After noneShowAd, isLoaded is false and show does nothing, so the SDK ad stays loaded;
        // reset lifts the block.
        AndroidInterstitialAdHelper.noneShowAd();
        assertFalse(mHelper.isLoaded());
        mHelper.show();
        assertTrue(mAd.isLoaded());
        AndroidInterstitialAdHelper.reset();
        assertTrue(mHelper.isLoaded());

        // onAdLeftApplication on its own changes nothing; after setOneShow(true) the same callback
        // stops ads just like noneShowAd until the next reset.
        AdListener listener = ReflectionHelpers.getField(mAd, "mAdListener");
        listener.onAdLeftApplication();
        assertTrue(mHelper.isLoaded());
        AndroidInterstitialAdHelper.setOneShow(true);
        listener.onAdLeftApplication();
        assertFalse(mHelper.isLoaded());
        AndroidInterstitialAdHelper.reset();
        assertTrue(mHelper.isLoaded());
    }

    @Test
    public void bannerJob() {
        AdView adView = new AdView(mActivity);
        // The banner sends a request in onCreate, switches the AdView between INVISIBLE and
        // VISIBLE, and passes pause, resume and destroy on to the AdView.
        AndroidAdmobBannerHelper banner = new AndroidAdmobBannerHelper(mActivity, adView, false);
        banner.onCreate(null);
        assertTrue(adView.getLastRequest() != null);

        banner.hideAds();
        assertEquals(View.INVISIBLE, adView.getVisibility());
        banner.showAds();
        assertEquals(View.VISIBLE, adView.getVisibility());

        banner.onPause();
        assertTrue(adView.isPaused());
        banner.onResume();
        assertFalse(adView.isPaused());
        banner.onDestroy();
        assertTrue(adView.isDestroyed());
    }
}
