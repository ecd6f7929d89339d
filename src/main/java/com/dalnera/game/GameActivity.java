/*
 * Starts the game: onCreate writes the screen size, renderer objects, button regions and a Play
 * Games client into the shared GameContext, then shows the cookie notice. onStart and onStop
 * connect and disconnect that client, so it is connected only while the activity is visible.
 */
package com.dalnera.game;

import android.app.Activity;
import android.os.Bundle;

import com.dalnera.dialogs.CookieConsentDialog;
import com.dalnera.managers.GameContext;
import com.google.android.gms.common.api.GoogleApiClient;

/** The start: fills GameContext, builds the Play Games client and shows the cookie notice. */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Later readers take these values from the singleton, so they must be set here before any
        // scene or dialog is built.
        final GameContext context = GameContext.getInstance();
        context.activity = this;
        context.cameraWidth = 800;
        context.cameraHeight = 480;
        context.vbom = new org.andengine.opengl.d.e();
        context.font = new org.andengine.opengl.a.a();
        context.leftButtonRegion = new org.andengine.opengl.c.a();
        context.middleButtonRegion = new org.andengine.opengl.c.a();
        context.rightButtonRegion = new org.andengine.opengl.c.a();
        context.leftSmallButtonRegion = new org.andengine.opengl.c.a();
        context.rightSmallButtonRegion = new org.andengine.opengl.c.a();
        context.googleApiClient = new GoogleApiClient.Builder(this).build();
        new CookieConsentDialog(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GameContext.getInstance().googleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GameContext.getInstance().googleApiClient.disconnect();
    }
}
