/*
 * Builds one 480 by 800 rectangle at the origin and adds it in the constructor.
 */
package dorsavia.games.pearls.screens;

/** A black curtain between the game and the menu. */
public class TransitionScreen extends org.anddev.andengine.d.d.b {
    public TransitionScreen() {
        org.anddev.andengine.d.c.b curtain = new org.anddev.andengine.d.c.b(0, 0, 480, 800);
        curtain.a(0, 0, 0);
        b(curtain);
    }
}
