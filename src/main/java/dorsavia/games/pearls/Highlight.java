/*
 * Keeps one ring sprite per board cell at the same 60-pixel spacing as the pearls, so each ring
 * lines up with its cell's pearl. loadResources sets the region that create needs. create builds
 * all 64 rings and runs clear on them, and attachTo adds them to a layer.
 */
package dorsavia.games.pearls;

import android.content.Context;

/** Rings around the pearls of the chain. */
public final class Highlight {
    static final org.anddev.andengine.d.f.c[][] rings = new org.anddev.andengine.d.f.c[8][8];
    private static org.anddev.andengine.opengl.c.d.b ringRegion;

    public static void toggle(int column, int row) {
        // The new value comes from the ring's own visible field, so no separate state per cell is
        // kept here.
        rings[column][row].a(!rings[column][row].visible);
    }

    public static void clear() {
        for (org.anddev.andengine.d.f.c[] column : rings)
            for (org.anddev.andengine.d.f.c ring : column)
                ring.a(false);
    }

    public static void loadResources(org.anddev.andengine.opengl.c.a.a.a_2 atlas, Context context) {
        ringRegion = org.anddev.andengine.opengl.c.a.a.b.a(atlas, context, "gfx/pearls/highlight.png", 0, 0);
    }

    public static void create() {
        for (int i = 0; i < 8; i++)
            for (int j = 0; j < 8; j++)
                rings[i][j] = new org.anddev.andengine.d.f.c(i * 60, j * 60, ringRegion);
        // create must run before toggle, clear or attachTo, since every ring starts as null.
        clear();
    }

    public static void attachTo(GameLayer layer) {
        for (org.anddev.andengine.d.f.c[] column : rings)
            for (org.anddev.andengine.d.f.c ring : column)
                layer.b(ring);
    }
}
