/*
 * Connects an activity to Google Play Games through a GameHelper, covering sign-in, leaderboards
 * and achievements. onCreate creates and sets up the GameHelper, and every other call except
 * setRequestedClients uses it, so onCreate must come first. The host must also forward onStart,
 * onStop and onActivityResult to it. Score submissions and achievement updates are dropped without
 * notice when no player is signed in. Screens that need the UI are launched through the activity's
 * UI thread.
 */
package com.valteno.utils.gps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.valteno.utils.gps.base.GameHelper;
import com.valteno.utils.gps.event.IGPGSListener;

public class AndroidGPGSHelper implements IGPGSListener, GameHelper.GameHelperListener
{
    /**
     * The value chosen from these flags goes to the GameHelper constructor through
     * mRequestedClients.
     */
    public static final int CLIENT_GAMES = 1;
    public static final int CLIENT_PLUS = 2;
    public static final int CLIENT_ALL = 11;

    private static final String TAG = AndroidGPGSHelper.class.getSimpleName();
    /**
     * Request codes for the Play Games screens started with startActivityForResult; the results
     * come back through the activity's onActivityResult.
     */
    private static final int REQUEST_ACHIEVEMENTS = 10000;
    private static final int REQUEST_LEADERBOARDS = 10001;
    private static final int REQUEST_LEADERBOARD = 10002;
    private final Activity mActivity;
    /**
     * Read only when onCreate first builds the GameHelper, so a later setRequestedClients call has
     * no effect on a helper that already exists.
     */
    protected int mRequestedClients = CLIENT_GAMES;
    private GameHelper mGameHelper;
    private boolean isDebug = false;


    public AndroidGPGSHelper(Activity activity, boolean isDebug)
    {
        this.mActivity = activity;
        this.isDebug = isDebug;
    }

    /**
     * Asynchronous: the callback runs later with the current player's all-time score on the public
     * leaderboard, or with null.
     */
    public void getLeaderBoardScore(String id, final ILeaderBoardScoreResultCallback callback)
    {
        PendingResult<Leaderboards.LoadPlayerScoreResult> pendingScore = Games.Leaderboards.loadCurrentPlayerLeaderboardScore(mGameHelper.getApiClient(), id, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC);
        pendingScore.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>()
        {
            @Override
            public void onResult(Leaderboards.LoadPlayerScoreResult loadPlayerScoreResult)
            {
                // Only a non-null result whose status code is 0 delivers a score; any other
                // outcome delivers null. The score itself can still be null if the player has
                // none.
                if (loadPlayerScoreResult != null && loadPlayerScoreResult.getStatus().getStatusCode() == 0) {
                    LeaderboardScore score = loadPlayerScoreResult.getScore();
                    callback.onResult(score);
                    return;
                }
                callback.onResult(null);
            }
        });
    }

    @Override
    public GoogleApiClient getApiClient()
    {
        return this.mGameHelper.getApiClient();
    }

    @Override
    public void onSignInFailed()
    {
    }

    @Override
    public void onSignInSucceeded()
    {
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // The helper is built only on the first call, so a second onCreate keeps the same
        // GameHelper and its debug setting, though setup runs again each time.
        if (mGameHelper == null)
        {
            mGameHelper = new GameHelper(mActivity, mRequestedClients);
            mGameHelper.enableDebugLog(isDebug);
        }
        mGameHelper.setup(this);
    }

    /**
     * Needs onCreate to have run, because mGameHelper is null before that.
     */
    public void setMaxAutoSignInAttempts(int attempts)
    {
        mGameHelper.setMaxAutoSignInAttempts(attempts);
    }

    public void onStart()
    {
        // Passes the activity itself so the GameHelper can act on it when the connection starts.
        mGameHelper.onStart(mActivity);
    }

    public void onStop()
    {
        mGameHelper.onStop();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Forwarding every result lets the GameHelper finish sign-in steps that needed another
        // activity; the request codes above are handed on as well.
        mGameHelper.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public boolean isSignIn()
    {
        return mGameHelper.isSignedIn();
    }

    @Override
    public void logIn()
    {
        // Exceptions thrown while posting the sign-in task are discarded; errors inside the task
        // itself run later on the UI thread and are not caught here.
        try
        {
            mActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // A sign-in started by the user, unlike the automatic attempts limited by
                    // setMaxAutoSignInAttempts.
                    mGameHelper.beginUserInitiatedSignIn();
                }
            });

        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void logOut()
    {
        try
        {
            mActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    mGameHelper.signOut();
                }
            });

        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void revealAchievement(String id, int numSteps)
    {
    }

    @Override
    public void submitScore(String leaderBoardId, long score)
    {
        // When no player is signed in the score is dropped, not queued.
        if (mGameHelper.isSignedIn())
        {
            Games.Leaderboards.submitScore(mGameHelper.getApiClient(), leaderBoardId, score);
        }
    }

    @Override
    public void getLeaderBoard(final String leaderBoardId)
    {
        if (mGameHelper.isSignedIn())
        {
            mActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Opens one leaderboard filtered to all-time scores; the request code is
                    // REQUEST_LEADERBOARD.
                    mActivity.startActivityForResult(Games.Leaderboards
                            .getLeaderboardIntent(mGameHelper.getApiClient(), leaderBoardId, LeaderboardVariant.TIME_SPAN_ALL_TIME),
                            REQUEST_LEADERBOARD);
                }
            });
        }
    }

    @Override
    public void getAchievement()
    {
        if (mGameHelper.isSignedIn())
        {
            mActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Opens the achievements screen with the REQUEST_ACHIEVEMENTS code.
                    mActivity.startActivityForResult(
                            Games.Achievements.getAchievementsIntent(mGameHelper.getApiClient()),
                            REQUEST_ACHIEVEMENTS);
                }
            });
        }
    }

    @Override
    public void getLeaderBoards()
    {
        if (mGameHelper.isSignedIn())
        {
            mActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Opens the list of all leaderboards with the REQUEST_LEADERBOARDS code.
                    mActivity.startActivityForResult(
                            Games.Leaderboards.getAllLeaderboardsIntent(mGameHelper.getApiClient()),
                            REQUEST_LEADERBOARDS);
                }
            });
        }
    }

    @Override
    public void unLockAchievement(String id)
    {
        if (mGameHelper.isSignedIn())
        {
            Games.Achievements.unlock(mGameHelper.getApiClient(), id);
        }
    }

    @Override
    public void increaseAchivement(String id, int numSteps)
    {
        if (mGameHelper.isSignedIn())
        {
            // Adds numSteps to an incremental achievement; nothing is sent without a signed-in
            // player.
            Games.Achievements.increment(mGameHelper.getApiClient(), id, numSteps);
        }
    }

    /**
     * Must be called before onCreate to have any effect, since the value is read only when the
     * GameHelper is built.
     */
    public void setRequestedClients(int requestedClients)
    {
        this.mRequestedClients = requestedClients;
    }

    /**
     * Receives the result of getLeaderBoardScore; a null argument means no score could be loaded.
     */
    public static interface ILeaderBoardScoreResultCallback
    {
        void onResult(LeaderboardScore leaderboardScore);
    }
}
