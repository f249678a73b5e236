// Stand-in sprite of the obfuscated AndEngine build.
package org.anddev.andengine.d.f;

public class c extends a {
    public c(float x, float y, org.anddev.andengine.opengl.c.d.b region) {
        super(x, y, region);
    }
}
