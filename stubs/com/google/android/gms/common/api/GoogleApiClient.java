/*
 * Stand-in for Google Play services' client (sign-in and game services are not served here):
 * it connects at once and keeps, per id, the best leaderboard score and the summed achievement
 * steps that Games sends through it.
 */
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient {

    public final Map<String, Long> leaderboardScores = new HashMap<>();
    public final Map<String, Integer> achievementSteps = new HashMap<>();
    private boolean connected;

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
