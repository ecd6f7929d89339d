/* Stand-in for AndEngine's rectangle (the engine and its renderer are not rebuilt): keeps its size; draws nothing. */
package org.andengine.c.b;

public class b extends org.andengine.c.a {

    private final float width, height;

    public b(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY);
        width = pWidth;
        height = pHeight;
    }

    /** Width. */
    public final float B() {
        return width;
    }

    /** Height. */
    public final float D() {
        return height;
    }
}
