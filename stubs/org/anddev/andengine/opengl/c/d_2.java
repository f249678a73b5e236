// Stand-in texture options of the obfuscated AndEngine build.
package org.anddev.andengine.opengl.c;

public class d_2 {
    public static final d_2 f = new d_2();
}
