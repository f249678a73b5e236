/*
 * Holds the level banner and reaches the board layer and the stars panel. start writes the level
 * number and the goal and sets the stars panel to zero stars, and onWin passes Level.stars to the
 * panel. create must run before attachTo, and attachTo before start, since start adds the banner
 * to the stored hud layer.
 */
package dorsavia.games.pearls;

/** The level's banner, the pulse of a match and the level-complete panel. */
public final class Effects {
    public static org.anddev.andengine.d.e.a banner;
    private static GameLayer board, hud;

    public static void create(GameLayer effectsLayer, GameLayer overlayLayer,
                              org.anddev.andengine.d.d.a.a background, org.anddev.andengine.d.c.b curtain,
                              org.anddev.andengine.opengl.b.a font) {
        board = effectsLayer;
        banner = new org.anddev.andengine.d.e.a(160, 380, font, "");
    }

    public static void attachTo(GameLayer hudLayer, org.anddev.andengine.d.d.b scene) {
        hud = hudLayer;
        hud.b(banner);
    }

    public static void onMatch() {
        board.a(new org.anddev.andengine.d.a.p(0.2f, 1f, 1.1f, org.anddev.andengine.f.a.a.b.a()));
    }

    public static void onWin() {
        LevelCompletePanel.show(Level.stars);
    }

    /** Shows the level's banner and its goal. */
    public static void start(boolean replay) {
        // Zero stars hides the panel left over from the previous level.
        LevelCompletePanel.show(0);
        banner.h();
        hud.b(banner);
        banner.a((replay ? "Again: level " : "Level ") + Level.number);
        // For example, level 2 asks for 20 pearls, from Level.goal's 10 + 5 * number.
        InfoPopup.show("Pop " + Level.goal() + " pearls");
    }
}
