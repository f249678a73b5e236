/*
 * SpriteButton calls these from its touch handler and ignores what they return.
 */
package dorsavia.games.pearls.ui;

public interface SpriteButtonListener {
    boolean onButtonDown(SpriteButton button);

    boolean onButtonUp(SpriteButton button);
}
