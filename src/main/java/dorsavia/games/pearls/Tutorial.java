/*
 * Shows one of two fixed hints on a panel that carries a text child. The order is loadResources(),
 * then create(), then attachTo(); show() passes true to the panel's a(), and reset() passes false.
 */
package dorsavia.games.pearls;

import android.content.Context;

/** The hints of the tutorial level. */
public final class Tutorial {
    /**
     * Set from outside; PopCounter, MenuButton and InfoScreen read it too, so it must be set
     * before any of them build their labels.
     */
    public static org.anddev.andengine.opengl.b.a font;
    private static org.anddev.andengine.opengl.c.d.b panelRegion;
    static org.anddev.andengine.d.f.c panel;
    static org.anddev.andengine.d.e.a hint;

    public static void onLonePearl() {
        show("Chain two or more pearls of one colour");
    }

    public static void onBadSelection() {
        show("Chain the whole group to pop it");
    }

    private static void show(String text) {
        hint.a(text);
        panel.a(true);
    }

    public static void reset() {
        panel.a(false);
    }

    public static void prepare() {
        reset();
    }

    public static void loadResources(org.anddev.andengine.opengl.c.a.a.a_2 atlas, Context context) {
        panelRegion = org.anddev.andengine.opengl.c.a.a.b.a(atlas, context, "gfx/hud/hint.png", 0, 0);
    }

    public static void create() {
        panel = new org.anddev.andengine.d.f.c(0, 700, panelRegion);
        hint = new org.anddev.andengine.d.e.a(10, 720, font, "");
        panel.b(hint);
    }

    public static void attachTo(GameLayer hud) {
        hud.b(panel);
    }
}
