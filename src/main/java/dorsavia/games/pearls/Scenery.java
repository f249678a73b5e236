/*
 * Loads the background image into its own 512 by 1024 atlas and adds it as a sprite at the origin
 * of a background. loadResources must come before attach, which needs the region.
 */
package dorsavia.games.pearls;

import android.content.Context;

/** The background art. */
public final class Scenery {
    private static org.anddev.andengine.opengl.c.d.b region;

    public static void loadResources(Context context, org.anddev.andengine.c.a_2 engine) {
        org.anddev.andengine.opengl.c.a.a.a_2 atlas = new org.anddev.andengine.opengl.c.a.a.a_2(512, 1024,
            org.anddev.andengine.opengl.c.d_2.f);
        region = org.anddev.andengine.opengl.c.a.a.b.a(atlas, context, "gfx/scenery/background.png", 0, 0);
        engine.i().a(atlas);
    }

    public static void attach(org.anddev.andengine.d.d.a.a background) {
        background.b(new org.anddev.andengine.d.f.c(0, 0, region));
    }
}
