// Stand-in texture region of the obfuscated AndEngine build: the asset and its size.
package org.anddev.andengine.opengl.c.d;

public class b {
    public final String path;
    public final int width, height;

    public b(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }
}
