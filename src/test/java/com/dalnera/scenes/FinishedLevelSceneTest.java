/*
 * Drives FinishedLevelScene.finishLevel on a fresh level and camera and checks what it leaves
 * behind. That covers the per-level score and star record in the levels preferences, running
 * totals in play_games, the values sent through the shared client, and the screen attached to the
 * level with its texts and three touchable buttons. The GameContext singleton outlives each test,
 * so start() resets the flag the scene reads.
 */
package com.dalnera.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.dalnera.game.GameActivity;
import com.dalnera.game.GameScene;
import com.dalnera.managers.GameContext;
import com.google.android.gms.common.api.GoogleApiClient;
import com.jerri.superjerritom.jiri.mouse.jerryadventure.R;

import org.andengine.c.f.b_2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinishedLevelSceneTest {

    private GameActivity activity;
    private GameScene level;
    private org.andengine.b.a.b camera;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        GameContext.getInstance().hideSideButtons = false;
    }

    /**
     * The camera spans x 100 to 900 and y 0 to 480, so its centre is (500, 240). The fixed 1000 is
     * the score the star thresholds are measured against, so 600 is 60 percent.
     */
    private FinishedLevelScene finish(int levelNumber, int score, int coins, int enemies, int blocks, int secrets) {
        level = new GameScene();
        camera = new org.andengine.b.a.b(100, 0, 800, 480);
        camera.a(new org.andengine.b.a.a.a());
        camera.p = level;
        final FinishedLevelScene scene = new FinishedLevelScene(GameContext.getInstance().vbom);
        scene.finishLevel(level, camera, levelNumber, score, 1000, coins, enemies, blocks, secrets);
        return scene;
    }

    private SharedPreferences prefs(String name) {
        return activity.getSharedPreferences(name, 0);
    }

    private void assertTotals(int score, int coins, int enemies, int blocks, int secrets, int levels) {
        final SharedPreferences totals = prefs("play_games");
        assertEquals(score, totals.getInt("totalScoreGP", -1));
        assertEquals(coins, totals.getInt("coinsCollectedGP", -1));
        assertEquals(enemies, totals.getInt("enemiesKilledGP", -1));
        assertEquals(blocks, totals.getInt("blocksDestroyedGP", -1));
        assertEquals(secrets, totals.getInt("hiddenBlocksGP", -1));
        assertEquals(levels, totals.getInt("levelsFinishedGP", -1));
    }

    private GoogleApiClient client() {
        return GameContext.getInstance().googleApiClient;
    }

    @Test
    public void finishSavesStarsTotalsPlayGamesAndShowsTheScreen() {
        final FinishedLevelScene scene = finish(1, 800, 5, 3, 2, 1);

        // Each level takes one "score,stars;" entry; here 800 of 1000 gives three stars.
        assertEquals("800,3;", prefs("levels").getString("points0", null));
        assertTotals(800, 5, 3, 2, 1, 0);

        assertEquals(6, client().leaderboardScores.size());
        assertEquals(800L, (long) client().leaderboardScores.get(activity.getString(R.string.leaderboard_total_score)));
        assertEquals(2L, (long) client().leaderboardScores.get(activity.getString(R.string.leaderboard_destroyed_blocks)));
        assertEquals(12, client().achievementSteps.size());
        assertEquals(5, (int) client().achievementSteps.get(activity.getString(R.string.achievement_10000_coins_collected)));
        assertEquals(3, (int) client().achievementSteps.get(activity.getString(R.string.achievement_5000_enemies_killed)));
        assertEquals(1, (int) client().achievementSteps.get(activity.getString(R.string.achievement_100_hidden_blocks_found)));

        assertTrue(level.children.contains(scene));
        // The screen is 480 tall and sits at the camera centre x of 500, and at y 320, which is 80
        // more than the centre y of 240.
        assertEquals(480f, scene.D(), 0f);
        assertEquals(500f, scene.x, 0f);
        assertEquals(320f, scene.y, 0f);
        assertNull(camera.hud);
        // finishLevel clears the HUD set before it and stops the camera chasing the level.
        assertNull(camera.p);
        assertEquals(activity.getString(R.string.game_finished_title), ((b_2) scene.children.get(1)).text);
        assertEquals(activity.getString(R.string.game_finished), ((b_2) scene.children.get(2)).text);
        // Children 3 to 5 are the three buttons, and all of them are registered as touch areas on
        // the level.
        assertEquals(scene.children.subList(3, 6), level.touchAreas);
        assertSame(GameContext.getInstance().middleButtonRegion, ((org.andengine.c.e.f) scene.children.get(3)).region);
        // The side buttons sit 60 either side of 400, half the camera width.
        assertEquals(340f, scene.children.get(4).x, 0f);
        assertEquals(460f, scene.children.get(5).x, 0f);
    }

    @Test
    public void firstFinishUses60And80PercentAndItsGroupsKey() {
        // 599 is below 60 percent and gets one star, while 600 and 799 get two. Level 23 is stored
        // under points1, while levels 1 to 3 share points0.
        finish(1, 599, 0, 0, 0, 0);
        finish(2, 600, 0, 0, 0, 0);
        finish(3, 799, 0, 0, 0, 0);
        finish(23, 1000, 0, 0, 0, 0);
        assertEquals("599,1;600,2;799,2;", prefs("levels").getString("points0", null));
        assertEquals("1000,3;", prefs("levels").getString("points1", null));
        assertEquals(3, prefs("play_games").getInt("levelsFinishedGP", -1));
    }

    @Test
    public void laterFinishRewritesOnlyABetterScoreWith75Percent() {
        // Each finish here beats the stored 100 except level 4, whose 800 equals the stored score.
        // 750 earns three stars at 75 percent, where a first finish at 799 earned two.
        prefs("levels").edit().putString("points0", "100,1;100,1;100,1;800,3;").commit();
        finish(1, 599, 0, 0, 0, 0);
        finish(2, 600, 0, 0, 0, 0);
        finish(3, 750, 0, 0, 0, 0);
        finish(4, 800, 0, 0, 0, 0);
        assertEquals("599,1;600,2;750,3;800,3;", prefs("levels").getString("points0", null));
    }

    @Test
    public void totalsAccumulateAndCoinsTakeTheLastLevel() {
        finish(1, 800, 5, 3, 2, 1);
        finish(2, 600, 2, 1, 4, 0);
        // Score, enemies, blocks and secrets add up (800+600, 3+1, 2+4, 1+0), but coins hold only
        // the last level's 2.
        assertTotals(1400, 2, 4, 6, 1, 1);
    }

    @Test
    public void playGamesGetsNoZeroCountsAndNothingWhenDisconnected() {
        final String totalScoreBoard = activity.getString(R.string.leaderboard_total_score);
        finish(1, 800, 0, 0, 2, 0);
        assertEquals(800L, (long) client().leaderboardScores.get(totalScoreBoard));
        // With only the block count non-zero, no achievement steps are recorded.
        assertTrue(client().achievementSteps.isEmpty());

        client().disconnect();
        finish(2, 900, 5, 3, 2, 1);
        // The leaderboard keeps the best score, so 900 would have replaced 800. It did not, which
        // shows nothing was sent while disconnected, though the local total still reached 1700.
        assertEquals(800L, (long) client().leaderboardScores.get(totalScoreBoard));
        assertTrue(client().achievementSteps.isEmpty());
        assertEquals(1700, prefs("play_games").getInt("totalScoreGP", -1));
    }

    @Test
    public void hiddenSideButtonsAreOffScreenButStillTouchable() {
        GameContext.getInstance().hideSideButtons = true;
        final FinishedLevelScene scene = finish(1, 800, 0, 0, 0, 0);
        assertEquals(-1000f, scene.children.get(4).x, 0f);
        assertEquals(-1000f, scene.children.get(5).x, 0f);
        assertEquals(scene.children.subList(3, 6), level.touchAreas);
    }
}
