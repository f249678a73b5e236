// Stand-in texture atlas of the obfuscated AndEngine build.
package org.anddev.andengine.opengl.c.a.a;

public class a_2 {
    public a_2(int width, int height, org.anddev.andengine.opengl.c.d_2 options) {
    }
}
