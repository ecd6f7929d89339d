/*
 * Builds the end-of-level overlay scene and, in finishLevel, records the result. finishLevel first
 * folds the level's counts into running totals kept in the play_games preferences. It sends them
 * to Play Games when a connected client exists, then stores the level's score and a 1 to 3 rating
 * in the levels preferences. Finally it adds title texts and buttons and hands the scene to the
 * level scene. The constructor must run first, because finishLevel places items using the
 * halfWidth set there.
 */
package com.dalnera.scenes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.jerri.superjerritom.jiri.mouse.jerryadventure.R;
import com.dalnera.game.GameScene;
import com.dalnera.managers.GameContext;

import org.andengine.c.f.b_2;

public final class FinishedLevelScene extends org.andengine.c.b.b {

    /**
     * Last stored score of this level as text; reset to "0" on each finishLevel call and replaced
     * only when a stored entry for the level is read.
     */
    private String bestScore = "0";
    /**
     * Half the camera width, set in the constructor; texts and buttons are centered on it or
     * offset from it.
     */
    private float halfWidth;

    boolean finished = false;
    GoogleApiClient playGamesClient;
    private Activity activity;

    private org.andengine.c.e.f overlay;

    /**
     * Sizes the scene to the camera from GameContext and caches the Play Games client and activity
     * from there, so GameContext must be filled before construction.
     */
    public FinishedLevelScene(org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(0, 0, GameContext.getInstance().cameraWidth, GameContext.getInstance().cameraHeight, pVertexBufferObjectManager);

        a(org.andengine.g.a.c.a.i);

        playGamesClient = GameContext.getInstance().googleApiClient;
        activity = GameContext.getInstance().activity;

        final float backgroundWidth = GameContext.getInstance().cameraWidth;
        final float backgroundHeight = GameContext.getInstance().cameraHeight;
        halfWidth = backgroundWidth / 2;

        final org.andengine.c.b.b background = new org.andengine.c.b.b(B() / 2, D() / 2, backgroundWidth, backgroundHeight, pVertexBufferObjectManager);
        background.a(org.andengine.g.a.c.a.b_3);
        background.h(0.5f);

        c(background);

        h(0.0F);
    }

    /**
     * levelNumber is 1-based. Levels are stored in groups of 20, one prefs key per group. For
     * example, level 23 goes to key "points1", entry index 2.
     */
    public final void finishLevel(final GameScene levelScene, final org.andengine.b.a.b camera, final int levelNumber,
                    final int score, final int totalScore, final int coins, final int enemyKilled, final int blockDestroyed, final int secretsFound) {
        finished = true;
        GameContext.getInstance().levelFinished = true;

        bestScore = "0";
        final SharedPreferences levelPrefs = GameContext.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        // Reads this level's group entry before anything is written; storedPoints is reused both
        // for the update and for appending. Example: level 23 gives (23 - 1) / 20 = 1, key
        // "points1".
        String storedPoints = levelPrefs.getString("points" + (levelNumber - 1) / 20, "");
        // An empty string splits to one empty element, and String.split drops trailing empties, so
        // "500,2;300,1;" yields two entries.
        String[] points = storedPoints.split(";");

        final SharedPreferences playGamesPrefs = GameContext.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = playGamesPrefs.edit();
        int levelsFinished = 0;
        // Score, enemies, blocks and secrets are added to the stored totals; coins is stored as
        // passed, not added to a prior total.
        int newTotalScore = score + playGamesPrefs.getInt("totalScoreGP", 0);
        int newTotalEnemies = enemyKilled + playGamesPrefs.getInt("enemiesKilledGP", 0);
        int newTotalBlocksDestroyed = blockDestroyed + playGamesPrefs.getInt("blocksDestroyedGP", 0);
        int newTotalSecrets = secretsFound + playGamesPrefs.getInt("hiddenBlocksGP", 0);

        // Liczymy liczbę ukończonych poziomów
        for (int i = 0; i < 4; i++) {
            String levelPoints = levelPrefs.getString("points" + i, "");
            if (!levelPoints.equals("")) {
                levelsFinished += levelPoints.split(";").length;
            }
        }

        editor.putInt("levelsFinishedGP", levelsFinished);
        editor.putInt("totalScoreGP", newTotalScore);
        editor.putInt("coinsCollectedGP", coins);
        editor.putInt("enemiesKilledGP", newTotalEnemies);
        editor.putInt("blocksDestroyedGP", newTotalBlocksDestroyed);
        editor.putInt("hiddenBlocksGP", newTotalSecrets);

        // commit() writes synchronously, so the totals are saved before any network submission.
        editor.commit();

        // Wysyłanie wyników i osiągnięć do Google Play Games
        if (playGamesClient != null && playGamesClient.isConnected()) {
            Games.Leaderboards.submitScore(playGamesClient, activity.getString(R.string.leaderboard_total_score), newTotalScore);
            Games.Leaderboards.submitScore(playGamesClient, activity.getString(R.string.leaderboard_collected_coins), coins);
            Games.Leaderboards.submitScore(playGamesClient, activity.getString(R.string.leaderboard_destroyed_blocks), newTotalBlocksDestroyed);
            Games.Leaderboards.submitScore(playGamesClient, activity.getString(R.string.leaderboard_killed_enemies), newTotalEnemies);
            Games.Leaderboards.submitScore(playGamesClient, activity.getString(R.string.leaderboard_finished_levels), levelsFinished);
            Games.Leaderboards.submitScore(playGamesClient, activity.getString(R.string.leaderboard_hidden_blocks_found), newTotalSecrets);

            // Only positive counts are sent as increments; each call advances every tier of that
            // achievement by the same amount.
            if (coins > 0) {
                Games.Achievements.increment(playGamesClient, activity.getString(R.string.achievement_100_coins_collected), coins);
                Games.Achievements.increment(playGamesClient, activity.getString(R.string.achievement_1000_coins_collected), coins);
                Games.Achievements.increment(playGamesClient, activity.getString(R.string.achievement_10000_coins_collected), coins);
            }
            if (enemyKilled > 0) {
                Games.Achievements.increment(playGamesClient, activity.getString(R.string.achievement_10_enemies_killed), enemyKilled);
                Games.Achievements.increment(playGamesClient, activity.getString(R.string.achievement_100_enemies_killed), enemyKilled);
                Games.Achievements.increment(playGamesClient, activity.getString(R.string.achievement_1000_enemies_killed), enemyKilled);
                Games.Achievements.increment(playGamesClient, activity.getString(R.string.achievement_5000_enemies_killed), enemyKilled);
            }
            if (secretsFound > 0) {
                Games.Achievements.increment(playGamesClient, activity.getString(R.string.achievement_5_hidden_blocks_found), secretsFound);
                Games.Achievements.increment(playGamesClient, activity.getString(R.string.achievement_10_hidden_blocks_found), secretsFound);
                Games.Achievements.increment(playGamesClient, activity.getString(R.string.achievement_25_hidden_blocks_found), secretsFound);
                Games.Achievements.increment(playGamesClient, activity.getString(R.string.achievement_50_hidden_blocks_found), secretsFound);
                Games.Achievements.increment(playGamesClient, activity.getString(R.string.achievement_100_hidden_blocks_found), secretsFound);
            }
        }

        // Zapis wyniku i oceny poziomu (1-3); istniejący wpis nadpisujemy tylko lepszym wynikiem
        String newPoints = String.valueOf(score) + ",";
        // 1-based position within the group; level 23 gives 22 % 20 + 1 = 3.
        int levelInGroup = (levelNumber - 1) % 20 + 1;
        // True only when the group holds at least that many entries and is not empty; an empty
        // group splits to [""] of length 1, so level 1 with nothing stored still takes the append
        // branch.
        if (points.length >= levelInGroup && !points[0].equals("")) {
            // Takes the score part of the "score,rating" entry; Integer.valueOf below throws if
            // that part is not a number.
            bestScore = points[(levelNumber - 1) % 20].split(",")[0];
            if (score > Integer.valueOf(bestScore)) {
                // Rating here: 3 at 75% of totalScore or more, 2 from 60%, else 1; with totalScore
                // 1000, a score of 700 gives "700,2".
                if (score >= totalScore * 6f / 10) {
                    if (score >= totalScore * 7.5f / 10) {
                        newPoints += "3";
                    } else {
                        newPoints += "2";
                    }
                } else {
                    newPoints += "1";
                }
                // Rebuilds the whole group string with every entry followed by ';', keeping the
                // same layout the append branch produces.
                points[(levelNumber - 1) % 20] = newPoints;
                newPoints = "";
                for (String entry : points) {
                    newPoints += entry + ";";
                }
            } else {
                // A score not above the stored one leaves the group string unchanged, rating
                // included.
                newPoints = storedPoints;
            }
        } else {
            // Rating for a first entry: 3 from 80% of totalScore, 2 from 60%, else 1; with
            // totalScore 1000, a score of 790 gives "790,2".
            if (score >= totalScore * 6f / 10) {
                if (score >= totalScore * 8f / 10) {
                    newPoints += "3";
                } else {
                    newPoints += "2";
                }
            } else {
                newPoints += "1";
            }

            // Appending assumes this level is the next one in its group. The entry index then
            // matches (levelNumber - 1) % 20 only if levels are finished in order.
            newPoints = storedPoints + newPoints + ";";
        }
        // Written under the same group key that was read at the start, replacing the whole group
        // string.
        levelPrefs.edit().putString("points" + (levelNumber - 1) / 20, newPoints).commit();

        // Title and message texts are centered horizontally on halfWidth at fixed heights 400 and
        // 220.
        b_2 menuText = new b_2(halfWidth, 400f, GameContext.getInstance().font, GameContext.getInstance().activity.getString(R.string.game_finished_title), new org.andengine.c.f.c(org.andengine.g.a.a.a.CENTER), GameContext.getInstance().vbom);
        menuText.g(0.75f);
        c(menuText);

        menuText = new b_2(halfWidth, 220f, GameContext.getInstance().font, GameContext.getInstance().activity.getString(R.string.game_finished), new org.andengine.c.f.c(org.andengine.g.a.a.a.CENTER), GameContext.getInstance().vbom);
        menuText.g(0.6f);
        c(menuText);

        // Przyciski ekranu końca poziomu
        final GameContext manager = GameContext.getInstance();
        org.andengine.opengl.d.e vbom = manager.vbom;
        new org.andengine.c.e.c(halfWidth - 200, manager.leftButtonRegion, vbom);

        org.andengine.c.e.c shop = new org.andengine.c.e.c(halfWidth, manager.middleButtonRegion, vbom);

        new org.andengine.c.e.c(halfWidth + 200, manager.rightButtonRegion, vbom);

        // Ustawianie przycisków na ekranie
        float leftButtonX = halfWidth - 60f;
        float rightButtonX = halfWidth + 60f;
        // With hideSideButtons set, both small buttons are still created but placed at x = -1000,
        // far left of the scene.
        if (GameContext.getInstance().hideSideButtons) {
            leftButtonX = -1000f;
            rightButtonX = -1000f;
        }

        org.andengine.c.e.c leftSmallButton = new org.andengine.c.e.c(leftButtonX, manager.leftSmallButtonRegion, vbom);

        org.andengine.c.e.c rightSmallButton = new org.andengine.c.e.c(rightButtonX, manager.rightSmallButtonRegion, vbom);

        c(shop);
        leftSmallButton.g(0.6f);
        rightSmallButton.g(0.6f);
        c(leftSmallButton);
        c(rightSmallButton);

        levelScene.a((org.andengine.c.c.d) shop);
        levelScene.a((org.andengine.c.c.d) leftSmallButton);
        levelScene.a((org.andengine.c.c.d) rightSmallButton);

        camera.a((org.andengine.b.a.a.a) null);
        camera.p = null;

        // Pozycja ekranu względem kamery
        b(camera.m(), camera.n() + 80f);

        if (overlay != null) {
            levelScene.a((org.andengine.c.c.d) overlay);
        }
        levelScene.c(this);
    }
}
