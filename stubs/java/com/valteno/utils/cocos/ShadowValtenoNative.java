// Stand-in for the game's native (C++) side under Robolectric: takes the two native calls that
// Java makes and keeps what it received. Listed in robolectric.properties.
package com.valteno.utils.cocos;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(ValtenoNative.class)
public class ShadowValtenoNative {
    public static int sExitCalls = 0;
    public static int sScoreResults = 0;
    public static int sLastRank = -1;
    public static int sLastBestScore = -1;

    @Implementation
    public static void callExitFromNative() {
        sExitCalls++;
    }

    @Implementation
    public static void receiveLeaderboardScoreResult(int rank, int bestScore) {
        sScoreResults++;
        sLastRank = rank;
        sLastBestScore = bestScore;
    }

    @Resetter
    public static void reset() {
        sExitCalls = 0;
        sScoreResults = 0;
        sLastRank = -1;
        sLastBestScore = -1;
    }
}
