/*
 * Keeps the level's popped total in count and writes it as text into a label held by the pops
 * icon. Call loadResources(), then create(), which needs Tutorial.font, then attachTo(); reset()
 * and onPopped() need create() first.
 */
package dorsavia.games.pearls.hud;

import dorsavia.games.pearls.GameLayer;
import dorsavia.games.pearls.Globals;
import dorsavia.games.pearls.Tutorial;

/** Counts the pearls popped in the level. */
public final class PopCounter {
    public static int count;
    private static org.anddev.andengine.opengl.c.d.b iconRegion;
    private static org.anddev.andengine.d.f.c icon;
    private static org.anddev.andengine.d.e.a label;

    public static void onPopped(int pearls) {
        // Adds rather than sets: with count at 2, onPopped(3) makes it 5 and the label "5".
        count += pearls;
        label.a(String.valueOf(count));
    }

    public static void reset() {
        count = 0;
        label.a("0");
    }

    public static void loadResources() {
        iconRegion = org.anddev.andengine.opengl.c.a.a.b.a(new org.anddev.andengine.opengl.c.a.a.a_2(
            64, 64, org.anddev.andengine.opengl.c.d_2.f), Globals.context, "gfx/hud/pops.png", 0, 0);
    }

    public static void create() {
        icon = new org.anddev.andengine.d.f.c(110, 540, iconRegion);
        label = new org.anddev.andengine.d.e.a(160, 550, Tutorial.font, "0");
        icon.b(label);
    }

    public static void attachTo(GameLayer hud) {
        hud.b(icon);
    }
}
