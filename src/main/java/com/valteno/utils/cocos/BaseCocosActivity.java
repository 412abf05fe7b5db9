/*
 * Hosts the game and ties the Android lifecycle to the banner, interstitial, wake lock and
 * game-services helper, all of which onCreate builds. Calls that arrive through ValtenoNative,
 * often off the UI thread, are moved onto it with runOnUiThread or runOnMainThread before they
 * touch views or helpers. Results go back out through ValtenoNative's native methods. The helper
 * fields are null until onCreate has run, and two volatile flags let a caller on another thread
 * wait for a network check that runs on the UI thread.
 */
package com.valteno.utils.cocos;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.valteno.game.slashpumkin.R;
import com.valteno.utils.Valteno;
import com.valteno.utils.ad.ValtenoAdItem;
import com.valteno.utils.gps.AndroidGPGSHelper;
import com.valteno.utils.gps.AndroidInterstitialAdHelper;
import com.valteno.utils.gps.base.GameHelperUtils;
import com.valteno.utils.gps.event.IGPGSListener;
import com.valteno.utils.secure.PreferenceManager;
import com.valteno.utils.widget.dialog.DialogRateAndQuit;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Cocos2d-x host activity that owns the banner, interstitial, exit dialog, wake lock and
 * game-services helper. ValtenoNative forwards calls from the native side to this instance.
 */
public class BaseCocosActivity extends Cocos2dxActivity implements IGPGSListener {

    /* google play service data */
    private AndroidGPGSHelper mGPGSHelper = null;

    /* ad data  */
    private AndroidInterstitialAdHelper mInterstitialAd = null;
    /**
     * Created once in initAdBanner and reused for its whole life, so loadAdBanner only sends a new
     * request to this same view.
     */
    private AdView mAdView = null;
    /**
     * Wrapper whose visibility showAdBanner and hideAdBanner switch; the banner is never removed
     * from the layout.
     */
    private FrameLayout mAdViewLayout = null;

    /**
     * Created lazily by getPreferenceManager or by a setup call; the first creation wins and later
     * setup calls leave it unchanged.
     */
    private PreferenceManager mPreference = null;

    /* wake lock */
    private WakeLock mWakeLock = null;

    /* dialog quit */
    private DialogRateAndQuit mDialogRateAndQuit = null;

    /**
     * Package-private so ValtenoNative.getString can read it; it is null until onCreate fills it.
     */
    String sha1Fingerprint;

    private List<ValtenoAdItem> mStartAppAds = null;

    private boolean mIsTest;

    /**
     * Written on the UI thread and read by the thread waiting in isNetworkActive, hence volatile;
     * it keeps the last result between checks.
     */
    private volatile boolean isNetworkActive = false;
    /**
     * Set true just before the network check is posted and cleared by that check, so the waiting
     * loop knows when the result is ready.
     */
    private volatile boolean mLock = false;

    /**
     * Order matters: ValtenoNative must be configured before any native call arrives, and the
     * helpers and banner must exist before onStart, onResume or a banner call dereferences them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* not a test version */
        mIsTest = false;

        /* registering ValtenoNative singleton */
        ValtenoNative.getInstance();
        // Until this runs, every ValtenoNative method that reaches the activity would throw on a
        // null app.
        ValtenoNative.configure(this);

        /* Valteno setup */
        Valteno.startApp(5, mIsTest, this);
        Valteno.checkVersionAndPrepareInterstitialAd(this, Valteno.getPreferenceDefault(this, Valteno.PRODUCT_ID_CUTE_PLAY));

        /* init wake lock */
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Created here but not held yet: onResume acquires it and onPause releases it, so the
        // screen stays on only while the activity is in the foreground.
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, getContext().getPackageName());

        /* google play service */
        sha1Fingerprint = GameHelperUtils.getSHA1CertFingerprint(BaseCocosActivity.this);

        mGPGSHelper = new AndroidGPGSHelper(this, GameConfig.AD_MOB_DEBUG);
        // The helper gets the saved state before onStart forwards to it, so this must stay in
        // onCreate.
        mGPGSHelper.onCreate(savedInstanceState);

        /* admob */
        mInterstitialAd = new AndroidInterstitialAdHelper(this, Valteno.getAdmobInterstitialId(GameConfig.INTERSTITIAL_ID), GameConfig.AD_MOB_DEBUG);
        mInterstitialAd.onCreate(savedInstanceState);
        // Loading starts at launch so an ad may already be ready when onCallExit checks isLoaded.
        mInterstitialAd.loadAd();
        mInterstitialAd.setDelayTime(90000);
        /* initial banner */
        initAdBanner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        /* clear managed dialog */
        if (mDialogRateAndQuit != null) {
            // Clearing the field means the next onCallExit builds a fresh dialog instead of
            // reusing one tied to a destroyed activity.
            mDialogRateAndQuit.onDestroy();
            mDialogRateAndQuit = null;
        }

        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    public void onCallExit() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Shows the interstitial only when the current millisecond count leaves remainder
                // 1 modulo 4 and an ad is already loaded, so roughly one exit in four. A time
                // ending in ...005 gives remainder 1 and shows the ad; ...006 gives 2 and falls
                // through to the dialog. The ad branch wires no exit callback.
                if (System.currentTimeMillis() % 4 == 1 && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    /* show exit dialog */
                    mDialogRateAndQuit = new DialogRateAndQuit(BaseCocosActivity.this, Valteno.PRODUCT_ID_SLASH_PUMPKIN, new Runnable() {

                        @Override
                        public void run() {
                            // The dialog's runnable hands the exit back to native code rather than
                            // finishing the activity here.
                            ValtenoNative.callExitFromNative();
                        }
                    });
                    mDialogRateAndQuit.setAppPriority(Valteno.PRODUCT_ID_LICH_VAN_NIEN);
                    mDialogRateAndQuit.setValtenoIconAd(-1);
                    mDialogRateAndQuit.show();
                }

            }
        });
    }

    public void getLeaderBoardScore(final String leaderboardId) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mGPGSHelper.getLeaderBoardScore(leaderboardId, new AndroidGPGSHelper.ILeaderBoardScoreResultCallback() {

                    @Override
                    public void onResult(LeaderboardScore score) {
                        // A null score sends nothing to native code, so the native side gets no
                        // reply for that request.
                        if (score != null) {
                            // Rank and raw score are longs, cast to int to match
                            // receiveLeaderboardScoreResult's signature.
                            int rank = (int) score.getRank();
                            int bestScore = (int) score.getRawScore();
                            // send_result
                            ValtenoNative.receiveLeaderboardScoreResult(rank, bestScore);
                        }
                    }
                });
            }
        });
    }

    public void setupPreferenceManagerDefaultPackage() {
        if (mPreference == null) {
            // Default store with fixed package and name arguments, a null key and false for the
            // last flag.
            mPreference = new PreferenceManager(this, "cocos", "CutePlay", null, false);
        }
    }

    public void setupPreferenceManager(String pkg, String name, String key) {
        if (mPreference == null) {
            // Takes effect only if no manager exists yet; once any preference has been read or
            // written, this call does nothing.
            mPreference = new PreferenceManager(this, pkg, name, key);
        }
    }

    public PreferenceManager getPreferenceManager() {
        if (mPreference == null) {
            setupPreferenceManagerDefaultPackage();
        }
        return mPreference;
    }

    /**
     * Blocks the caller for at most 500 ms while the UI thread reads the connectivity state. If
     * the wait runs out first, the value from the previous check is returned, or false if none has
     * finished yet.
     */
    public boolean isNetworkActive() {
        mLock = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
                isNetworkActive = (activeNetwork != null && activeNetwork.isConnected());
                mLock = false;
            }
        });

        /* force detect network. WARN !!! DON'T RUN ON UI THREAD */
        long time = 500;
        long start = System.currentTimeMillis();
        // With start 1000 the loop ends as soon as the UI runnable clears mLock, or once the clock
        // passes 1500, whichever comes first.
        while (mLock && (time + start) > System.currentTimeMillis()) {
        }

        return isNetworkActive;
    }

    protected void onPause() {
        /* wake lock release */
        if (mWakeLock != null) {
            // Paired with the acquire in onResume, so each pause undoes exactly one resume.
            mWakeLock.release();
        }
        super.onPause();

        if (mAdView != null) {
            // The banner pauses after the activity itself, so no ad refresh runs while it is in
            // the background.
            mAdView.pause();
        }
    }

    @Override
    protected void onResume() {
        /* wake lock get */
        if (mWakeLock != null) {
            // Acquired before super.onResume so the screen is held on from the moment the game
            // resumes.
            mWakeLock.acquire();
        }
        super.onResume();

        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Depends on onCreate having built mGPGSHelper; the same holds for onStop and
        // onActivityResult.
        mGPGSHelper.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mGPGSHelper.onStop();
    }

    @Override
    protected void onActivityResult(int request, int response, Intent data) {
        super.onActivityResult(request, response, data);
        // Every activity result is passed on after super, so the helper sees the results of
        // activities it started.
        mGPGSHelper.onActivityResult(request, response, data);
    }

    // Skeleton :: Method
    @Override
    public boolean isSignIn() {
        // These listener methods call mGPGSHelper on the caller's thread; unlike
        // getLeaderBoardScore they do not post to the UI thread.
        return mGPGSHelper.isSignIn();
    }

    @Override
    public void logIn() {
        mGPGSHelper.logIn();
    }

    @Override
    public void logOut() {
        mGPGSHelper.logOut();
    }

    @Override
    public void submitScore(String leaderBoardId, long score) {
        mGPGSHelper.submitScore(leaderBoardId, score);
    }

    @Override
    public void getLeaderBoard(String leaderBoardId) {
        mGPGSHelper.getLeaderBoard(leaderBoardId);
    }

    @Override
    public void getLeaderBoards() {
        mGPGSHelper.getLeaderBoards();
    }

    @Override
    public void getAchievement() {
        mGPGSHelper.getAchievement();
    }

    @Override
    public void revealAchievement(String id, int numSteps) {
        mGPGSHelper.revealAchievement(id, numSteps);
    }

    @Override
    public void unLockAchievement(String id) {
        mGPGSHelper.unLockAchievement(id);
    }

    @Override
    public void increaseAchivement(String id, int numSteps) {
        mGPGSHelper.increaseAchivement(id, numSteps);
    }

    @Override
    public GoogleApiClient getApiClient() {
        return mGPGSHelper.getApiClient();
    }

    private void initAdBanner() {
        // The isTablet resource picks the layout: tablets get a LEADERBOARD ad at the top end
        // corner, other devices a BANNER at the top centre.
        final boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        if (isTablet) {
            adParams.gravity = Gravity.TOP | Gravity.END;
        } else {
            adParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        }

        mAdView = new AdView(this);
        mAdView.setAdSize(isTablet ? AdSize.LEADERBOARD : AdSize.BANNER);
        mAdView.setAdUnitId(Valteno.getAdmobBannerId(GameConfig.AD_ID));
        mAdView.setLayoutParams(adParams);

        mAdViewLayout = new FrameLayout(this);
        mAdViewLayout.setLayoutParams(adParams);
        mAdViewLayout.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The first request goes out at creation, so the ad is already loading before anything
        // calls showAdBanner.
        mAdView.loadAd(adRequest);

        // Added on top of the existing Cocos content view, so the banner draws over the game
        // surface.
        addContentView(mAdViewLayout, adParams);
    }

    public void showAdBanner() {
        if (GameConfig.USE_AD_MOB) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Only makes the banner visible; it sends no new request.
                    mAdViewLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void loadAdBanner() {
        if (GameConfig.USE_AD_MOB) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                }
            });
        }
    }

    public void hideAdBanner() {
        if (GameConfig.USE_AD_MOB) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mAdViewLayout.setVisibility(View.GONE);

                    // This already runs on the main thread, so loadAdBanner's runOnMainThread runs
                    // the new request inline and a replacement ad loads while the banner is
                    // hidden.
                    loadAdBanner();
                }
            });
        }
    }

    public void runOnMainThread(Runnable runnable) {
        // Runs inline on the main looper's thread to avoid a queued delay; from any other thread
        // it is posted.
        if (isMainThread()) {
            runnable.run();
        } else {
            runOnUiThread(runnable);
        }
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public void loadInterstitialAd() {
        if (GameConfig.USE_INTERSTITIAL) {
            // The null check covers calls made before onCreate has built the helper.
            if (mInterstitialAd != null)
                mInterstitialAd.loadAd();
        }
    }

    public void showInterstitialAd() {
        if (GameConfig.USE_INTERSTITIAL) {
            if (mInterstitialAd != null)
                mInterstitialAd.show();
        }
    }

    public boolean interstitialAdLoaded() {
        // False both before onCreate and while no ad has finished loading.
        return mInterstitialAd != null && mInterstitialAd.isLoaded();
    }
}
