/* Stand-in for AndEngine's vertex buffer object manager (the engine and its renderer are not rebuilt): holds nothing. */
package org.andengine.opengl.d;

public class e {
}
