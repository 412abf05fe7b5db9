// Stand-in for Google Play Games services' leaderboard score of the local player.
package com.google.android.gms.games.leaderboard;

public final class LeaderboardScore {
    private final long mRank;
    private final long mRawScore;

    public LeaderboardScore(long rank, long rawScore) {
        mRank = rank;
        mRawScore = rawScore;
    }

    public long getRank() {
        return mRank;
    }

    public long getRawScore() {
        return mRawScore;
    }
}
