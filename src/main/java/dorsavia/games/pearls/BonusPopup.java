/*
 * Shows a short score message in a box on InfoPopup's HUD and closes it after 1.5 seconds.
 * loadResources, then create (after InfoPopup.create, which builds the HUD), then prepare must run
 * in that order. prepare registers an update check against shownAt. levelStartTime is read by
 * Level to work out the time left, and resumeTime feeds start.
 */
package dorsavia.games.pearls;

import android.content.Context;

/** Shows the points of a pop for a moment, on the camera's HUD. */
public final class BonusPopup {
    public static boolean isShowing;
    public static long levelStartTime, resumeTime;
    public static org.anddev.andengine.opengl.c.a.a.a_2 texture;
    private static long shownAt;
    private static org.anddev.andengine.opengl.c.d.b boxRegion;
    private static org.anddev.andengine.d.f.c box;
    static org.anddev.andengine.d.e.a label;

    /** Colour 0 is a bonus letter; other pops score count * count * 10. */
    public static void show(int color, int count) {
        // For example, a pop of 4 pearls shows +160, which matches the count * count * 10 that
        // Level.addPop adds.
        open(color == 0 ? "Bonus +100" : "+" + count * count * 10);
    }

    private static void open(String text) {
        label.a(text);
        box.a(true);
        isShowing = true;
        // This timestamp is what the update check registered in prepare measures from.
        shownAt = System.currentTimeMillis();
    }

    public static void close() {
        box.a(false);
        isShowing = false;
    }

    /** A popup left open when play stopped closes a moment after it resumes. */
    public static void start() {
        // When resumeTime is later than the opening, this restarts the 1.5 s count from the
        // resume.
        shownAt = resumeTime;
    }

    /** Shows the stars of a complete level. */
    public static void update(int result) {
        // A result of zero leaves the popup as it is.
        if (result > 0)
            open(result + " stars");
    }

    public static void refresh() {
        // Brings the box back in line with the stored isShowing flag.
        box.a(isShowing);
    }

    public static void loadResources(Context context, org.anddev.andengine.c.a_2 engine) {
        texture = new org.anddev.andengine.opengl.c.a.a.a_2(256, 128, org.anddev.andengine.opengl.c.d_2.f);
        boxRegion = org.anddev.andengine.opengl.c.a.a.b.a(texture, context, "gfx/popup/bonus.png", 0, 0);
    }

    public static void create(org.anddev.andengine.b.a camera, org.anddev.andengine.opengl.b.a font) {
        box = new org.anddev.andengine.d.f.c(140, 100, boxRegion);
        label = new org.anddev.andengine.d.e.a(160, 120, font, "");
        box.b(label);
        // The box hangs from InfoPopup's HUD, so InfoPopup.create must have run first or hud is
        // null.
        InfoPopup.hud.b(box);
    }

    /** Closes the popup 1.5 s after it opened. */
    public static void prepare() {
        // Closing first clears any leftover message before the check is registered.
        close();
        ScreenManager.getInstance().getEngine().registerUpdate(new Runnable() {
            @Override
            public void run() {
                // For example, a popup opened at t = 10000 ms closes on the first check after t =
                // 11500.
                if (isShowing && System.currentTimeMillis() - shownAt > 1500)
                    close();
            }
        });
    }
}
