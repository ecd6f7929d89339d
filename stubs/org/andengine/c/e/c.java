/* Stand-in for AndEngine's button sprite (the engine and its renderer are not rebuilt). */
package org.andengine.c.e;

public class c extends f {

    public c(float pX, org.andengine.opengl.c.a pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pTextureRegion, pVertexBufferObjectManager);
    }
}
