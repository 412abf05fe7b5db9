package com.valteno.utils.gps.event;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Game services calls shared by the activity and the helper it forwards to.
 */
public interface IGPGSListener {
    boolean isSignIn();

    void logIn();

    void logOut();

    void submitScore(String leaderBoardId, long score);

    void getLeaderBoard(String leaderBoardId);

    void getLeaderBoards();

    void getAchievement();

    void revealAchievement(String id, int numSteps);

    void unLockAchievement(String id);

    void increaseAchivement(String id, int numSteps);

    GoogleApiClient getApiClient();
}
