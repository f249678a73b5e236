/*
 * Text plus a Share button whose click asks the activity to share the game.
 */
package dorsavia.games.pearls.screens;

import dorsavia.games.pearls.ScreenManager;
import dorsavia.games.pearls.Tutorial;
import dorsavia.games.pearls.ui.MenuButton;
import dorsavia.games.pearls.ui.MenuButtonListener;

/** About the game, with a button to share it. */
public class InfoScreen extends org.anddev.andengine.d.d.b implements MenuButtonListener {
    public static boolean isShown;
    /**
     * Built in a field initializer with this as both listener and scene, so it registers with this
     * screen as a touch area before the constructor body adds it.
     */
    public final MenuButton shareButton = new MenuButton(140, 500, "Share", this, this);

    public InfoScreen() {
        b(new org.anddev.andengine.d.e.a(40, 200, Tutorial.font,
            "Pearls\nChain a whole group of one colour to pop it."));
        b(shareButton);
    }

    @Override
    public boolean onMenuButtonClicked(MenuButton button) {
        ScreenManager.getInstance().getActivity().shareGame();
        return true;
    }
}
