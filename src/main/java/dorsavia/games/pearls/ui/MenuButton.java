/*
 * A SpriteButton with the BUTTON region and a text label 20 px in from its corner. An inner
 * adapter ignores presses and forwards releases to the MenuButtonListener. Graphics.load() and
 * Tutorial.font must be ready before construction, since the super call and the label read them.
 */
package dorsavia.games.pearls.ui;

import dorsavia.games.pearls.Tutorial;
import dorsavia.games.pearls.resources.Graphics;

/** A button with a word on it. */
public class MenuButton extends SpriteButton {
    public final org.anddev.andengine.d.e.a label;

    public MenuButton(float x, float y, String text, final MenuButtonListener listener,
                      org.anddev.andengine.d.d.b scene) {
        super(x, y, Graphics.getInstance().getRegion("BUTTON"), new SpriteButtonListener() {
            @Override
            public boolean onButtonDown(SpriteButton button) {
                return false;
            }

            @Override
            public boolean onButtonUp(SpriteButton button) {
                return listener.onMenuButtonClicked((MenuButton) button);
            }
        }, scene);
        label = new org.anddev.andengine.d.e.a(x + 20, y + 20, Tutorial.font, text);
        b(label);
    }

    public void setText(String text) {
        label.a(text);
    }
}
