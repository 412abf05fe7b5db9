/*
 * Checks the Play Games wrapper AndroidGPGSHelper and the GameHelper beneath it as the Games API
 * behaves in this test setup: connecting on start, scores, achievements, the leaderboard and
 * achievement screens, sign-out and debug logging. AndroidGPGSHelper is driven through onCreate
 * and then onStart, which signs it in, and it drops its calls once logOut has run. The GameHelper
 * tests call setup with mListener before onStart; mListener counts sign-in outcomes in mSucceeded
 * and mFailed, which each test reads as running totals across all the helpers it creates.
 */
package com.valteno.utils.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.valteno.utils.gps.base.GameHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {

    private Activity mActivity;
    private int mSucceeded;
    private int mFailed;
    private LeaderboardScore mScore;
    private boolean mScoreAnswered;

    private final GameHelper.GameHelperListener mListener = new GameHelper.GameHelperListener() {
        @Override
        public void onSignInFailed() {
            mFailed++;
        }

        @Override
        public void onSignInSucceeded() {
            mSucceeded++;
        }
    };

    @Before
    public void createActivity() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * mScoreAnswered is reset first so a later check can tell whether the callback ran at all,
     * apart from whether it brought a null score.
     */
    private void loadScore(AndroidGPGSHelper helper, String id) {
        mScoreAnswered = false;
        helper.getLeaderBoardScore(id, new AndroidGPGSHelper.ILeaderBoardScoreResultCallback() {
            @Override
            public void onResult(LeaderboardScore leaderboardScore) {
                mScoreAnswered = true;
                mScore = leaderboardScore;
            }
        });
    }

    @Test
    public void gameServicesJob() {
        AndroidGPGSHelper helper = new AndroidGPGSHelper(mActivity, false);
        helper.onCreate(null);
        helper.onStart();
        assertTrue(helper.isSignIn());
        helper.logIn();
        assertTrue(helper.isSignIn());

        // After two submissions to one board, the board holds 120 rather than the later 80, and
        // the only player ranks 1.
        helper.submitScore("job_board", 120);
        helper.submitScore("job_board", 80);
        loadScore(helper, "job_board");
        assertEquals(1, mScore.getRank());
        assertEquals(120, mScore.getRawScore());

        helper.unLockAchievement("job_unlock");
        // Step increments add up: 2 and then 3 give 5 current steps.
        helper.increaseAchivement("job_steps", 2);
        helper.increaseAchivement("job_steps", 3);
        assertTrue(Games.Achievements.isUnlocked("job_unlock"));
        assertEquals(5, Games.Achievements.getCurrentSteps("job_steps"));

        ShadowActivity shadow = shadowOf(mActivity);
        // Each screen starts for result with its own request code: 10002 for a single board with
        // its id as an extra, 10001 for all boards and 10000 for achievements.
        helper.getLeaderBoard("job_board");
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(10002, started.requestCode);
        assertEquals(Leaderboards.ACTION_SHOW_LEADERBOARD, started.intent.getAction());
        assertEquals("job_board", started.intent.getStringExtra(Leaderboards.EXTRA_LEADERBOARD_ID));
        helper.getLeaderBoards();
        started = shadow.getNextStartedActivityForResult();
        assertEquals(10001, started.requestCode);
        assertEquals(Leaderboards.ACTION_SHOW_LEADERBOARDS, started.intent.getAction());
        helper.getAchievement();
        started = shadow.getNextStartedActivityForResult();
        assertEquals(10000, started.requestCode);
        // a screen's result is not a sign-in step
        helper.onActivityResult(10000, Activity.RESULT_CANCELED, new Intent());
        assertTrue(helper.isSignIn());

        helper.logOut();
        assertFalse(helper.isSignIn());
        // signed out: scores, unlocks and screens are dropped
        helper.submitScore("job_board_out", 50);
        helper.unLockAchievement("job_unlock_out");
        helper.getLeaderBoards();
        // Once signed out, the score callback still runs but with null, while the unlock and the
        // screen request leave no trace.
        loadScore(helper, "job_board_out");
        assertTrue(mScoreAnswered);
        assertNull(mScore);
        assertFalse(Games.Achievements.isUnlocked("job_unlock_out"));
        assertNull(shadow.getNextStartedActivityForResult());
    }

    @Test
    public void noAutomaticSignInOnceAttemptsAreUsedUp() {
        // a client built without the games API can't connect, so every attempt fails
        GameHelper failing = new GameHelper(mActivity, AndroidGPGSHelper.CLIENT_PLUS);
        // Two allowed attempts cap the automatic tries, so three starts give only two failure
        // callbacks and no connection.
        failing.setup(mListener);
        failing.setMaxAutoSignInAttempts(2);
        failing.onStart(mActivity);
        failing.onStart(mActivity);
        failing.onStart(mActivity);
        assertEquals(2, mFailed);
        assertFalse(failing.isSignedIn());

        GameHelper helper = new GameHelper(mActivity, AndroidGPGSHelper.CLIENT_GAMES);
        helper.setup(mListener);
        // With zero attempts allowed, onStart does not connect, so no success is counted.
        helper.setMaxAutoSignInAttempts(0);
        helper.onStart(mActivity);
        assertFalse(helper.isSignedIn());
        assertEquals(0, mSucceeded);

        // the user's own sign-in connects whatever the attempts
        helper.beginUserInitiatedSignIn();
        assertTrue(helper.isSignedIn());
        assertEquals(1, mSucceeded);
    }

    @Test
    public void signOutKeepsTheNextStartSignedOut() {
        GameHelper helper = new GameHelper(mActivity, AndroidGPGSHelper.CLIENT_ALL);
        helper.setup(mListener);
        helper.onStart(mActivity);
        assertTrue(helper.isSignedIn());
        // onStop disconnects, and the next onStart reconnects on its own while the user has not
        // signed out.
        helper.onStop();
        assertFalse(helper.isSignedIn());
        helper.onStart(mActivity);
        assertTrue(helper.isSignedIn());

        // After signOut, a stop and a start stay signed out and only beginUserInitiatedSignIn
        // connects again; the total of 3 successes is the two starts plus that user sign-in.
        helper.signOut();
        assertFalse(helper.isSignedIn());
        helper.onStop();
        helper.onStart(mActivity);
        assertFalse(helper.isSignedIn());

        helper.beginUserInitiatedSignIn();
        assertTrue(helper.isSignedIn());
        assertEquals(3, mSucceeded);
    }

    @Test
    public void debugLinesOnlyWhenEnabled() {
        // Without enableDebugLog nothing is logged under the GameHelper tag; calling
        // enableDebugLog(true) before setup makes the same start write lines there.
        GameHelper quiet = new GameHelper(mActivity, AndroidGPGSHelper.CLIENT_GAMES);
        quiet.setup(mListener);
        quiet.onStart(mActivity);
        assertTrue(ShadowLog.getLogsForTag("GameHelper").isEmpty());

        GameHelper loud = new GameHelper(mActivity, AndroidGPGSHelper.CLIENT_GAMES);
        loud.enableDebugLog(true);
        loud.setup(mListener);
        loud.onStart(mActivity);
        assertFalse(ShadowLog.getLogsForTag("GameHelper").isEmpty());
    }
}
