/* Stand-in for AndEngine's text (the engine and its renderer are not rebuilt): keeps its string and options; draws nothing. */
package org.andengine.c.f;

public class b_2 extends org.andengine.c.a {

    public final CharSequence text;
    public final c options;

    public b_2(float pX, float pY, org.andengine.opengl.a.a pFont, CharSequence pText, c pTextOptions, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY);
        text = pText;
        options = pTextOptions;
    }
}
