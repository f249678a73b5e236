/*
 * Tracks the current level's progress and its HUD label. addPop adds pearls and points and
 * recomputes timeLeft from BonusPopup.levelStartTime. isComplete then turns timeLeft into stars
 * and records the pending Play Games scores and achievements. The goal and the time limit grow
 * with number, and reset clears the counters for a new attempt.
 */
package dorsavia.games.pearls;

import android.content.Context;

/** The level being played: its number, goal, time, pops, score and stars. */
public final class Level {
    /** The level number; level 1 is the tutorial level. */
    public static int number = 1;
    /** Milliseconds left of the level's time. */
    public static long timeLeft;
    /** Stars 0 to 3, set when the level is complete. */
    public static int stars;
    static int pops, score;
    private static org.anddev.andengine.opengl.c.d.b panelRegion;
    private static org.anddev.andengine.d.f.c panel;
    private static org.anddev.andengine.d.e.a label;

    /** Pearls to pop. */
    static int goal() {
        // For example, level 1 needs 15 pearls and level 4 needs 30.
        return 10 + 5 * number;
    }

    static long timeLimit() {
        // For example, level 1 allows 70000 ms and level 3 allows 90000.
        return 60000 + 10000 * number;
    }

    public static void addPop(int count, boolean bonus) {
        pops += count;
        // Points grow with the square of the pop: 3 pearls give 90 and 5 give 250, plus 100 for a
        // bonus.
        score += count * count * 10 + (bonus ? 100 : 0);
        // timeLeft changes only here and in reset, so it holds the time at the last pop; Math.max
        // keeps it from going below zero.
        timeLeft = Math.max(0, timeLimit() - (System.currentTimeMillis() - BonusPopup.levelStartTime));
        if (bonus)
            PlayGamesData.getInstance().unlocked[1] = true;
        refresh();
    }

    /** Whether the goal is met; if so, the stars, the pending scores and the first achievement. */
    public static boolean isComplete(int count) {
        if (pops < goal())
            return false;
        // Thirds of the limit set the stars. With 70000 ms, more than 46666 left gives 3, more
        // than 23333 gives 2, and anything else gives 1.
        stars = timeLeft * 3 > timeLimit() * 2 ? 3 : timeLeft * 3 > timeLimit() ? 2 : 1;
        PlayGamesData data = PlayGamesData.getInstance();
        // Math.max keeps the best score and the furthest level still waiting to be sent; number +
        // 1 is the level now reached.
        data.firstPendingScore = Math.max(data.firstPendingScore, score);
        data.secondPendingScore = Math.max(data.secondPendingScore, number + 1);
        data.unlocked[0] = true;
        // Saved at once, so the pending values survive a restart of the app.
        data.save();
        return true;
    }

    /** Starts the level afresh, whether a replay or a new level. */
    public static void reset(boolean replay) {
        // Clearing the counters and timeLeft gives a fresh attempt, and refresh updates the label
        // at once.
        pops = 0;
        score = 0;
        stars = 0;
        timeLeft = timeLimit();
        refresh();
    }

    public static void advance() {
        number++;
    }

    private static void refresh() {
        // For example, the label reads "Level 2  7/20  340".
        label.a("Level " + number + "  " + pops + "/" + goal() + "  " + score);
    }

    public static void loadResources(org.anddev.andengine.opengl.c.a.a.a_2 atlas, Context context) {
        panelRegion = org.anddev.andengine.opengl.c.a.a.b.a(atlas, context, "gfx/hud/level.png", 0, 0);
    }

    public static void create(org.anddev.andengine.opengl.b.a font) {
        panel = new org.anddev.andengine.d.f.c(0, 480, panelRegion);
        label = new org.anddev.andengine.d.e.a(10, 490, font, "");
        panel.b(label);
    }

    public static void attachTo(GameLayer hud) {
        hud.b(panel);
    }
}
