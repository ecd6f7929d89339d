/* Stand-in for AndEngine's scene (the engine and its renderer are not rebuilt): keeps its touch areas; draws nothing. */
package org.andengine.c.c;

import java.util.ArrayList;
import java.util.List;

public class e extends org.andengine.c.a {

    public final List<d> touchAreas = new ArrayList<>();

    public e() {
        super(0, 0);
    }

    /** Registers a touch area. */
    public final void a(d pTouchArea) {
        touchAreas.add(pTouchArea);
    }
}
