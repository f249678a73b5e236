/*
 * Either button calls ScreenManager.closeCurrent(); only restartButton, told apart by identity,
 * then asks the activity to restart the level, and every click reports true.
 */
package dorsavia.games.pearls.screens;

import dorsavia.games.pearls.ScreenManager;
import dorsavia.games.pearls.ui.MenuButton;
import dorsavia.games.pearls.ui.MenuButtonListener;

/** Over the game: Resume closes it, Restart replays the level. */
public class PauseScreen extends org.anddev.andengine.d.d.b implements MenuButtonListener {
    public final MenuButton resumeButton = new MenuButton(140, 300, "Resume", this, this);
    public final MenuButton restartButton = new MenuButton(140, 420, "Restart", this, this);

    public PauseScreen() {
        b(resumeButton);
        b(restartButton);
    }

    @Override
    public boolean onMenuButtonClicked(MenuButton button) {
        ScreenManager.closeCurrent();
        // Resume needs no branch of its own: closing is all it does.
        if (button == restartButton)
            ScreenManager.getInstance().getActivity().restartLevel();
        return true;
    }
}
