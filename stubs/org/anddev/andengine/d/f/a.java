// Stand-in sprite base of the obfuscated AndEngine build: an entity the size of its region.
package org.anddev.andengine.d.f;

public abstract class a extends org.anddev.andengine.d.b {
    public org.anddev.andengine.opengl.c.d.b region;

    protected a(float x, float y, org.anddev.andengine.opengl.c.d.b region) {
        super(x, y, region.width, region.height);
        this.region = region;
    }
}
