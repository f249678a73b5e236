/*
 * Shows the level's remaining time as minutes and seconds beside a timer icon. create uses
 * Tutorial.font, so that font must exist first. attachTo then adds the icon, with its label, to a
 * HUD layer.
 */
package dorsavia.games.pearls;

import android.content.Context;

/** Shows the time left of the level. */
public final class LevelTimer {
    private static org.anddev.andengine.opengl.c.d.b iconRegion;
    private static org.anddev.andengine.d.f.c icon;
    static org.anddev.andengine.d.e.a label;

    public static void setTime(long millis) {
        // Whole seconds round down, and the pad keeps two digits: 65999 ms gives 65 s and the text
        // 1:05.
        long seconds = millis / 1000;
        label.a(seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60);
    }

    public static void loadResources(org.anddev.andengine.opengl.c.a.a.a_2 atlas, Context context) {
        iconRegion = org.anddev.andengine.opengl.c.a.a.b.a(atlas, context, "gfx/hud/timer.png", 0, 0);
    }

    public static void create() {
        icon = new org.anddev.andengine.d.f.c(300, 540, iconRegion);
        label = new org.anddev.andengine.d.e.a(350, 550, Tutorial.font, "");
        icon.b(label);
    }

    public static void attachTo(GameLayer hud) {
        hud.b(icon);
    }
}
