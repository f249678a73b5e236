// Stand-in font of the obfuscated AndEngine build.
package org.anddev.andengine.opengl.b;

public class a {
    public final float size;
    public final int color;

    public a(float size, int color) {
        this.size = size;
        this.color = color;
    }
}
