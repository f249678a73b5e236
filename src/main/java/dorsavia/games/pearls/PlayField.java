/*
 * Owns the layer the pearls are drawn on, a fixed pool of letter sprites, one per character of
 * letterLayout, and two reward texts. create must follow loadResources, because the Board.reset it
 * calls builds pearls from pearlRegions and adds them to layer. Pearls take letters from the pool
 * through giveLetter. selected holds the chain being drawn, and reset clears it and passes false
 * to each reward.
 */
package dorsavia.games.pearls;

import android.content.Context;

import java.util.ArrayList;

import org.anddev.andengine.d.f.c;

/** The pearls' layer, the chain being drawn, the bonus letters and their rewards. */
public final class PlayField {
    public static final ArrayList<Pearl> selected = new ArrayList<Pearl>();
    public static final ArrayList<org.anddev.andengine.d.f.a> letters = new ArrayList<org.anddev.andengine.d.f.a>();
    public static final ArrayList<Reward> rewards = new ArrayList<Reward>();
    /** The bonus letters that pearls may carry. */
    public static final String letterLayout = "PEARLS";
    static final org.anddev.andengine.opengl.c.d.b[] pearlRegions = new org.anddev.andengine.opengl.c.d.b[6];
    static GameLayer layer;
    private static org.anddev.andengine.opengl.c.d.b letterRegion;

    public static void loadResources(org.anddev.andengine.opengl.c.a.a.a_2 atlas, Context context) {
        for (int color = 1; color <= 5; color++)
            pearlRegions[color] = org.anddev.andengine.opengl.c.a.a.b.a(atlas, context,
                "gfx/pearls/pearl_" + color + ".png", 0, 0);
        letterRegion = org.anddev.andengine.opengl.c.a.a.b.a(atlas, context, "gfx/pearls/letter.png", 0, 0);
    }

    public static void create() {
        layer = new GameLayer();
        letters.clear();
        // The pool size comes from letterLayout's length, here 6, and is rebuilt only by create.
        for (int k = 0; k < letterLayout.length(); k++) {
            c letter = new c(0, 0, letterRegion);
            letter.a(false);
            letters.add(letter);
        }
        rewards.clear();
        rewards.add(new Reward("Bonus!"));
        rewards.add(new Reward("Super!"));
        // Board.reset needs layer and the letter pool, so it runs after both are built.
        Board.reset();
        for (org.anddev.andengine.d.b item : letters)
            layer.b(item);
        for (org.anddev.andengine.d.b item : rewards)
            layer.b(item);
    }

    public static void attachTo(GameLayer parent) {
        parent.b(layer);
    }

    public static void reset() {
        selected.clear();
        for (Reward reward : rewards)
            reward.a(false);
    }

    /** A free letter goes to the pearl, if any is free. */
    static void giveLetter(Pearl pearl) {
        for (int k = 0; k < letters.size(); k++) {
            // The first letter whose visible field is false is taken, scanning from index 0.
            if (!letters.get(k).visible) {
                letters.get(k).a(true);
                pearl.hasLetter = true;
                pearl.letterIndex = k;
                // Moving the pearl to its own cell places the letter on it.
                pearl.moveTo(pearl.column, pearl.row);
                return;
            }
        }
    }

    /** The word shown when a popped letter wins a reward. */
    public static final class Reward extends org.anddev.andengine.d.e.a {
        Reward(String text) {
            // Uses Tutorial.font, so that font must exist before PlayField.create.
            super(170, 200, Tutorial.font, text);
            a(false);
        }

        /** Shows the reward and starts its fade again. */
        public void show() {
            a(true);
            d(1);
            a(new org.anddev.andengine.d.a.p(1f, 1f, 0f, org.anddev.andengine.f.a.a.b.a()));
        }
    }
}
