/* Stand-in for AndEngine's entity (the engine and its renderer are not rebuilt): keeps position, scale, alpha, colour and children; draws nothing. */
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

public class a {

    public float x, y, scale = 1, alpha = 1;
    public org.andengine.g.a.c.a color;
    public final List<a> children = new ArrayList<>();

    public a(float pX, float pY) {
        b(pX, pY);
    }

    /** Position. */
    public final void b(float pX, float pY) {
        x = pX;
        y = pY;
    }

    /** Scale. */
    public final void g(float pScale) {
        scale = pScale;
    }

    /** Alpha. */
    public final void h(float pAlpha) {
        alpha = pAlpha;
    }

    /** Colour. */
    public final void a(org.andengine.g.a.c.a pColor) {
        color = pColor;
    }

    /** Attaches a child. */
    public final void c(a pChild) {
        children.add(pChild);
    }
}
