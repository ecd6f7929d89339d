/* Stand-in for Google Play Games' leaderboards and achievements (game services are not served here): they go to the client's stand-in. */
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {

    public static final Leaderboards Leaderboards = new Leaderboards();
    public static final Achievements Achievements = new Achievements();

    public static final class Leaderboards {

        /** Keeps the best score per leaderboard. */
        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            client.leaderboardScores.merge(leaderboardId, score, Math::max);
        }
    }

    public static final class Achievements {

        /** Adds the steps to the achievement's count. */
        public void increment(GoogleApiClient client, String achievementId, int numSteps) {
            client.achievementSteps.merge(achievementId, numSteps, Integer::sum);
        }
    }
}
