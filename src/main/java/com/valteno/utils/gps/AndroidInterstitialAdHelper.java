/*
 * Owns one interstitial ad per instance and decides when it may be loaded and shown. Static flags
 * shared by all instances gate showing: sCanShow turns showing off, sIsOneShow makes leaving the
 * app through an ad turn it off, and sLastShow holds the time of the last show. onCreate creates
 * the InterstitialAd, so it must run before loadAd, show or isLoaded. onLoad sends a new request
 * at most once every ten seconds. show and, when no listener is set, closing an ad both call
 * onLoad to fetch the next ad.
 */
package com.valteno.utils.gps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valteno.utils.gps.event.IAdsListener;
import com.valteno.utils.gps.event.InterstitialAdListener;

public class AndroidInterstitialAdHelper implements IAdsListener
{
    /**
     * Not read or written anywhere in this class.
     */
    public static int mCurrentOpenApp = -1;
    private static boolean sIsOneShow = false;
    private static boolean sCanShow = true;
    public static long sLastShow = 0;
    /**
     * Default shortest gap between shows, 60000 ms, checked by isLoaded against sLastShow.
     */
    private static final long DELAY_SHOW = 60 * 1000;
    /**
     * Shortest gap between two load requests, 10000 ms, checked in onLoad.
     */
    private static final long WAIT_TIME = 10 * 1000;
    private final Activity mActivity;
    private final String mAdId;
    private InterstitialAd mInterstitialAd;
    private InterstitialAdListener mListener = null;
    private AndroidAdmobConfig mConfig = null;
    private String mDeviceTest = null;
    private long mLastLoadAd = 0;
    private long mDelayTime = DELAY_SHOW;
    /**
     * Volatile because the UI thread writes these values while the thread calling isLoaded polls
     * them.
     */
    private volatile boolean mLock = false;
    private volatile boolean mIsLoaded = false;

    /**
     * The config adds test devices to requests when its isTest flag is set; the null check comes
     * after the fields are assigned.
     */
    public AndroidInterstitialAdHelper(Activity activity, String adId, AndroidAdmobConfig config)
    {
        this.mAdId = adId;
        this.mActivity = activity;
        this.mConfig = config;
        if (this.mAdId == null)
        {
            throw new IllegalArgumentException("adId must be difference from null");
        }

    }

    /**
     * Leaves mConfig null, so requests from this instance never carry test devices.
     */
    public AndroidInterstitialAdHelper(Activity activity, String adId, boolean isDebug)
    {
        this.mActivity = activity;
        this.mAdId = adId;
        if (this.mAdId == null)
        {
            throw new IllegalArgumentException("adId must be difference from null");
        }
    }

    /**
     * When true, an ad click that leaves the app sets sCanShow to false for all instances until
     * reset is called.
     */
    public static void setOneShow(boolean oneShow)
    {
        sIsOneShow = oneShow;
    }

    public static void reset()
    {
        sIsOneShow = false;
        sCanShow = true;
    }

    /**
     * Zero or a negative value restores the default: setDelayTime(0) gives 60000 ms, while
     * setDelayTime(30000) keeps 30000 ms.
     */
    public void setDelayTime(long delay)
    {
        if (delay <= 0)
        {
            this.mDelayTime = DELAY_SHOW;
        }
        else
        {
            this.mDelayTime = delay;
        }

    }

    /**
     * Turns showing off for every instance until reset runs.
     */
    public static void noneShowAd()
    {
        sCanShow = false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        mInterstitialAd = new InterstitialAd(mActivity);
        mInterstitialAd.setAdUnitId(this.mAdId);
        this.setAdListener();
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onResume()
    {

    }

    @Override
    public void onStop()
    {

    }

    @Override
    public void onDestroy()
    {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

    }

    @Override
    public void onPause()
    {

    }

    public void setListener(InterstitialAdListener listener)
    {
        this.mListener = listener;
    }

    public void setAdListener()
    {
        AdListener adListener = new AdListener()
        {

            @Override
            public void onAdClosed()
            {
                // A registered listener takes over the reload after an ad closes; without one, the
                // helper requests the next ad itself.
                if (mListener != null)
                {
                    mListener.onAdClosed();
                }
                else
                {
                    onLoad();
                }
            }

            @Override
            public void onAdLeftApplication()
            {
                if (sIsOneShow)
                {
                    sCanShow = false;
                }
            }

        };

        mInterstitialAd.setAdListener(adListener);
    }


    @Override
    public boolean show()
    {
        // The result is false in every case and does not report whether an ad appeared.
        if (sCanShow)
        {
            mActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mInterstitialAd.isLoaded())
                    {
                        mInterstitialAd.show();
                        // Saves the show time that isLoaded compares with mDelayTime.
                        sLastShow = System.currentTimeMillis();
                    }
                    else
                    {
                        // Asking for an ad that is not ready starts a load instead, subject to the
                        // ten-second limit in onLoad.
                        onLoad();
                    }
                }
            });
        }
        return false;
    }

    @Override
    public void hide()
    {

    }

    public void setDeviceTest(String device)
    {
        this.mDeviceTest = device;
    }

    /**
     * Reports true only when an ad is ready and the delay since the last show has passed, for
     * example with sLastShow 1000, mDelayTime 60000 and the clock at 50000, 61000 < 50000 fails
     * and the result is false.
     */
    public boolean isLoaded()
    {
        if (sCanShow)
        {
            // The lock is raised and the answer cleared before the task is posted, so the loop
            // below waits for the UI thread's answer.
            mLock = true;
            mIsLoaded = false;
            mActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    mLock = false;
                    // Reading isLoaded on the UI thread is why this check is posted.
                    mIsLoaded = sLastShow + mDelayTime < System.currentTimeMillis() && mInterstitialAd.isLoaded();
                }
            });

            long start = System.currentTimeMillis();

            // Wait up to 500 ms for the UI thread to report the ad state
            while (mLock && start + 500 > System.currentTimeMillis()) ;
            // If the UI thread has not answered within 500 ms, mIsLoaded is still false. When
            // called on the UI thread, runOnUiThread runs the task at once, so no wait happens.
            return mIsLoaded;
        }
        return false;
    }

    private void onLoad()
    {
        // For example, with mLastLoadAd at 0 the first call passes; a second call less than 10000
        // ms later is skipped, and so is any call while an ad is already loaded.
        if (mLastLoadAd + WAIT_TIME <= System.currentTimeMillis() && !mInterstitialAd.isLoaded())
        {
            // The time is taken before the request is sent, so failed loads also count toward the
            // ten-second limit.
            mLastLoadAd = System.currentTimeMillis();
            AdRequest.Builder builder = new AdRequest.Builder();

            // Test devices are added only when a config exists and its isTest flag is set.
            if (mConfig != null && mConfig.isTest)
            {
                for (String deviceId : mConfig.mTestDevice)
                {
                    builder.addTestDevice(deviceId);
                }
            }

            AdRequest adRequest = builder.build();
            mInterstitialAd.loadAd(adRequest);
        }

    }

    @Override
    public void loadAd()
    {
        // Loading is posted to the UI thread, so loadAd can be called from any thread.
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                onLoad();
            }
        });
    }
}
