/* Stand-in for AndEngine's camera (the engine and its renderer are not rebuilt): keeps its centre, HUD and chased entity. */
package org.andengine.b.a;

public class b {

    private final float centerX, centerY;
    public org.andengine.b.a.a.a hud;
    /** The chased entity. */
    public org.andengine.c.a p;

    public b(float pX, float pY, float pWidth, float pHeight) {
        centerX = pX + pWidth / 2;
        centerY = pY + pHeight / 2;
    }

    /** Sets the HUD. */
    public final void a(org.andengine.b.a.a.a pHUD) {
        hud = pHUD;
    }

    /** Centre x. */
    public final float m() {
        return centerX;
    }

    /** Centre y. */
    public final float n() {
        return centerY;
    }
}
