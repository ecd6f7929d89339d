/* Stand-in for AndEngine's text options (the engine is not rebuilt). */
package org.andengine.c.f;

public class c {

    public final org.andengine.g.a.a.a align;

    public c(org.andengine.g.a.a.a pHorizontalAlign) {
        align = pHorizontalAlign;
    }
}
