/* Stand-in for AndEngine's touch area (the engine is not rebuilt): a marker, nothing is touched here. */
package org.andengine.c.c;

public interface d {
}
