/* Stand-in for AndEngine's HUD (the engine and its renderer are not rebuilt): a scene shown over the camera. */
package org.andengine.b.a.a;

public class a extends org.andengine.c.c.e {
}
