/*
 * One eagerly built instance holds mutable public fields shared by the activity, scenes, dialogs
 * and tests. GameActivity.onCreate fills them, and until it runs the object fields are null.
 */
package com.dalnera.managers;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

/** What the scenes and dialogs share; the start activity fills it. */
public final class GameContext {

    private static final GameContext INSTANCE = new GameContext();

    public Activity activity;
    public GoogleApiClient googleApiClient;
    public org.andengine.opengl.d.e vbom;
    public org.andengine.opengl.a.a font;
    public int cameraWidth;
    public int cameraHeight;
    public org.andengine.opengl.c.a leftButtonRegion;
    public org.andengine.opengl.c.a middleButtonRegion;
    public org.andengine.opengl.c.a rightButtonRegion;
    public org.andengine.opengl.c.a leftSmallButtonRegion;
    public org.andengine.opengl.c.a rightSmallButtonRegion;
    /**
     * When true, the finished-level screen moves its two side buttons to x -1000, off screen, yet
     * still registers them as touch areas.
     */
    public boolean hideSideButtons;
    public boolean levelFinished;

    public static GameContext getInstance() {
        return INSTANCE;
    }
}
