/* Stand-in for AndEngine's texture region (the engine and its renderer are not rebuilt): holds nothing. */
package org.andengine.opengl.c;

public class a {
}
