/*
 * MenuButton's adapter calls this on release and passes its result back.
 */
package dorsavia.games.pearls.ui;

public interface MenuButtonListener {
    boolean onMenuButtonClicked(MenuButton button);
}
