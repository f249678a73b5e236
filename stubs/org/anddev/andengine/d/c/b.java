// Stand-in rectangle of the obfuscated AndEngine build.
package org.anddev.andengine.d.c;

public class b extends org.anddev.andengine.d.b {
    public b(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
