/*
 * Builds a panel background and three star sprites at fixed positions and turns them on according
 * to a star count. loadResources must run before create, and create ends with show(0). Effects
 * calls show with 0 at level start and with Level.stars on a win.
 */
package dorsavia.games.pearls;

import android.content.Context;

/** The panel with the stars of a complete level. */
public final class LevelCompletePanel {
    public static org.anddev.andengine.opengl.c.a.a.a_2 texture;
    public static org.anddev.andengine.d.f.c background, firstStar, secondStar, thirdStar;
    private static org.anddev.andengine.opengl.c.d.b panelRegion, starRegion;

    /** Shows the panel with this many stars; none hides it. */
    static void show(int stars) {
        background.a_(90, 250);
        // Each sprite gets a comparison result. With 2 stars, background, firstStar and secondStar
        // get true and thirdStar gets false; with 0, all four get false.
        background.a(stars > 0);
        firstStar.a(stars >= 1);
        secondStar.a(stars >= 2);
        thirdStar.a(stars >= 3);
    }

    public static void loadResources(Context context) {
        texture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512, org.anddev.andengine.opengl.c.d_2.f);
        panelRegion = org.anddev.andengine.opengl.c.a.a.b.a(texture, context, "gfx/panel/panel.png", 0, 0);
        starRegion = org.anddev.andengine.opengl.c.a.a.b.a(texture, context, "gfx/panel/star.png", 0, 0);
    }

    public static void create() {
        background = new org.anddev.andengine.d.f.c(90, 250, panelRegion);
        firstStar = new org.anddev.andengine.d.f.c(120, 300, starRegion);
        secondStar = new org.anddev.andengine.d.f.c(210, 300, starRegion);
        thirdStar = new org.anddev.andengine.d.f.c(300, 300, starRegion);
        show(0);
    }
}
