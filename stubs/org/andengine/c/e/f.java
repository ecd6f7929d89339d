/* Stand-in for AndEngine's sprite (the engine and its renderer are not rebuilt): keeps its texture region; draws nothing. */
package org.andengine.c.e;

public class f extends org.andengine.c.a implements org.andengine.c.c.d {

    public final org.andengine.opengl.c.a region;

    public f(float pX, org.andengine.opengl.c.a pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, 0);
        region = pTextureRegion;
    }
}
