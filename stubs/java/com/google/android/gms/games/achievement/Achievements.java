// Stand-in for Google Play Games services' achievements: unlocks and increments of the local
// player are kept per achievement id.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Achievements {
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    private final Set<String> mUnlocked = new HashSet<String>();
    private final Map<String, Integer> mSteps = new HashMap<String, Integer>();

    public void unlock(GoogleApiClient client, String id) {
        mUnlocked.add(id);
    }

    /**
     * Ignores the client and only adds up steps locally; the real service sends the increment
     * through the client.
     */
    public void increment(GoogleApiClient client, String id, int numSteps) {
        Integer steps = mSteps.get(id);
        mSteps.put(id, (steps == null ? 0 : steps) + numSteps);
    }

    public boolean isUnlocked(String id) {
        return mUnlocked.contains(id);
    }

    public int getCurrentSteps(String id) {
        Integer steps = mSteps.get(id);
        return steps == null ? 0 : steps;
    }

    public Intent getAchievementsIntent(GoogleApiClient client) {
        return new Intent(ACTION_SHOW_ACHIEVEMENTS);
    }
}
