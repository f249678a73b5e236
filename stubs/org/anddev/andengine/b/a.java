// Stand-in camera of the obfuscated AndEngine build: its size and the HUD scene over it.
package org.anddev.andengine.b;

public class a {
    public final float width, height;
    public org.anddev.andengine.d.d.b hud;

    /**
     * x and y are ignored, unlike an AndEngine camera, which keeps them as its position.
     */
    public a(float x, float y, float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void a(org.anddev.andengine.d.d.b hud) {
        this.hud = hud;
    }
}
