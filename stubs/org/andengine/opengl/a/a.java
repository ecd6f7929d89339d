/* Stand-in for AndEngine's font (the engine and its renderer are not rebuilt): holds nothing. */
package org.andengine.opengl.a;

public class a {
}
