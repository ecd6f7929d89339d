/* Stand-in for AndEngine's horizontal alignment (the engine is not rebuilt). */
package org.andengine.g.a.a;

public enum a {
    CENTER
}
