/* Stand-in for AndEngine's colour (the engine is not rebuilt). */
package org.andengine.g.a.c;

public final class a {

    /** Transparent. */
    public static final a i = new a(0, 0, 0, 0);
    /** Black. */
    public static final a b_3 = new a(0, 0, 0, 1);

    public final float red, green, blue, alpha;

    public a(float pRed, float pGreen, float pBlue, float pAlpha) {
        red = pRed;
        green = pGreen;
        blue = pBlue;
        alpha = pAlpha;
    }
}
